/*
 * Runs one file-stream plugin method call as a coroutine, with label choosing the operation. The
 * operations are reading a chunk from a session, skipping input, closing input, reading bytes from
 * a file URI, writing a chunk, and closing output, each done through SafStreamJni. invoke makes a
 * fresh copy through create, binding the scope as receiver, then runs invokeSuspend on it.
 * invokeSuspend reads the arguments, makes the native call and launches a reply on the main
 * dispatcher carrying either the data or the caught exception. The plugin result is therefore
 * delivered by the reply objects, while invokeSuspend itself always returns UnitValue.
 */
package unnamed;

import com.fluttercavalry.saf_stream.SafStreamJni;

public final class SafStreamCoroutine extends SuspendBlock implements BinaryFunction {
    /**
     * Labels 0 to 4 each select one operation; any other value behaves like 5, closing the output
     * stream.
     */
    public final int label;
    public final PluginCall methodCall;
    public final PluginResult result;
    /**
     * Set only in create, so an instance built directly by the constructor has a null receiver.
     */
    public Object receiver;

    public SafStreamCoroutine(PluginCall methodCall, PluginResult result, ResumeHandle completion, int kind) {
        super(2, completion);
        this.label = kind;
        this.methodCall = methodCall;
        this.result = result;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        switch (label) {
            // Every label takes the same path: copy with create, then start the copy with
            // UnitValue.
            case 0: return ((SafStreamCoroutine) create((ResumeHandle) completion, (Scope) scope)).invokeSuspend(UnitValue.INSTANCE);
            case 1: return ((SafStreamCoroutine) create((ResumeHandle) completion, (Scope) scope)).invokeSuspend(UnitValue.INSTANCE);
            case 2: return ((SafStreamCoroutine) create((ResumeHandle) completion, (Scope) scope)).invokeSuspend(UnitValue.INSTANCE);
            case 3: return ((SafStreamCoroutine) create((ResumeHandle) completion, (Scope) scope)).invokeSuspend(UnitValue.INSTANCE);
            case 4: return ((SafStreamCoroutine) create((ResumeHandle) completion, (Scope) scope)).invokeSuspend(UnitValue.INSTANCE);
            default: return ((SafStreamCoroutine) create((ResumeHandle) completion, (Scope) scope)).invokeSuspend(UnitValue.INSTANCE);
        }
    }

    @Override
    public final ResumeHandle create(ResumeHandle completion, Object scope) {
        switch (label) {
            case 0: {
                PluginCall cl = methodCall;
                SafStreamCoroutine copy;
                copy = new SafStreamCoroutine(cl, result, completion, 0);
                copy.receiver = scope;
                return copy;
            }
            case 1: {
                PluginCall cl = methodCall;
                SafStreamCoroutine copy;
                copy = new SafStreamCoroutine(cl, result, completion, 1);
                copy.receiver = scope;
                return copy;
            }
            case 2: {
                PluginCall cl = methodCall;
                SafStreamCoroutine copy;
                copy = new SafStreamCoroutine(cl, result, completion, 2);
                copy.receiver = scope;
                return copy;
            }
            case 3: {
                PluginCall cl = methodCall;
                SafStreamCoroutine copy;
                copy = new SafStreamCoroutine(cl, result, completion, 3);
                copy.receiver = scope;
                return copy;
            }
            case 4: {
                PluginCall cl = methodCall;
                SafStreamCoroutine copy;
                copy = new SafStreamCoroutine(cl, result, completion, 4);
                copy.receiver = scope;
                return copy;
            }
            default: {
                PluginCall cl = methodCall;
                SafStreamCoroutine copy;
                copy = new SafStreamCoroutine(cl, result, completion, 5);
                copy.receiver = scope;
                return copy;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        switch (label) {
            case 0: {
                // Sits outside the try, so anything it throws propagates instead of becoming an
                // ErrorReply.
                ResultChecks.throwOnFailure(value);
                try {
                    String sessionId = (String) methodCall.argument("session");
                    // A missing session argument makes getClass() throw NullPointerException
                    // inside the try, which is reported through ErrorReply.
                    sessionId.getClass();
                    Integer bufferSize = (Integer) methodCall.argument("bufferSize");
                    // Without bufferSize, the chunk size defaults to 4 * 1024 * 1024 = 4194304
                    // bytes.
                    byte[] data = SafStreamJni.readChunk(sessionId, bufferSize != null ? bufferSize.intValue() : 4 * 1024 * 1024);
                    Coroutines.launch((Scope) receiver, MainDispatch.dispatcher, new BytesReply(result, data, null, 0), 2);
                } catch (Exception e) {
                    // Any Exception, including ClassCastException from a wrongly typed argument,
                    // is sent back as an error reply; Errors are not caught.
                    Coroutines.launch((Scope) receiver, MainDispatch.dispatcher, new ErrorReply(result, e, null, 1), 2);
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                ResultChecks.throwOnFailure(value);
                try {
                    String sessionId = (String) methodCall.argument("session");
                    sessionId.getClass();
                    Object count = methodCall.argument("count");
                    count.getClass();
                    // The count only needs to be a Number, so a Long argument also works;
                    // intValue() truncates it to int.
                    long skipped = SafStreamJni.skipInput(sessionId, ((Number) count).intValue());
                    Coroutines.launch((Scope) receiver, MainDispatch.dispatcher, new SkipReply(result, skipped, null), 2);
                } catch (Exception e) {
                    Coroutines.launch((Scope) receiver, MainDispatch.dispatcher, new ErrorReply(result, e, null, 2), 2);
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                ResultChecks.throwOnFailure(value);
                try {
                    String sessionId = (String) methodCall.argument("session");
                    sessionId.getClass();
                    SafStreamJni.closeInputStream(sessionId);
                    Coroutines.launch((Scope) receiver, MainDispatch.dispatcher, new DoneReply(0, null, result), 2);
                } catch (Exception e) {
                    Coroutines.launch((Scope) receiver, MainDispatch.dispatcher, new ErrorReply(result, e, null, 3), 2);
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                ResultChecks.throwOnFailure(value);
                try {
                    String fileUri = (String) methodCall.argument("fileUri");
                    fileUri.getClass();
                    Number start = (Number) methodCall.argument("start");
                    // start is optional and defaults to offset 0; a missing count is passed to the
                    // native read as -1.
                    long offset = start != null ? start.longValue() : 0L;
                    Integer count = (Integer) methodCall.argument("count");
                    byte[] data = SafStreamJni.readFileBytes(fileUri, offset, count != null ? count.intValue() : -1);
                    Coroutines.launch((Scope) receiver, MainDispatch.dispatcher, new BytesReply(result, data, null, 1), 2);
                } catch (Exception e) {
                    Coroutines.launch((Scope) receiver, MainDispatch.dispatcher, new ErrorReply(result, e, null, 5), 2);
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                ResultChecks.throwOnFailure(value);
                try {
                    String sessionId = (String) methodCall.argument("session");
                    sessionId.getClass();
                    // data must arrive as a byte array; a missing or differently typed value fails
                    // inside the try and is reported as an error.
                    byte[] data = (byte[]) methodCall.argument("data");
                    data.getClass();
                    SafStreamJni.writeChunk(sessionId, data);
                    Coroutines.launch((Scope) receiver, MainDispatch.dispatcher, new DoneReply(2, null, result), 2);
                } catch (Exception e) {
                    Coroutines.launch((Scope) receiver, MainDispatch.dispatcher, new ErrorReply(result, e, null, 9), 2);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                ResultChecks.throwOnFailure(value);
                try {
                    String sessionId = (String) methodCall.argument("session");
                    sessionId.getClass();
                    // Like the other branches, the reply is launched before returning UnitValue,
                    // so the caller's result completes later on the main dispatcher.
                    SafStreamJni.closeOutputStream(sessionId);
                    Coroutines.launch((Scope) receiver, MainDispatch.dispatcher, new DoneReply(3, null, result), 2);
                } catch (Exception e) {
                    Coroutines.launch((Scope) receiver, MainDispatch.dispatcher, new ErrorReply(result, e, null, 10), 2);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
