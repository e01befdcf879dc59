/*
 * Creates output channels bound to a handler and four event listeners.
 */
package unnamed;

import android.os.Handler;

public interface ChannelFactory {
    OutputChannel[] createChannels(Handler handler, ChannelListener onCrashing, ChannelListener onError, ChannelListener onUnderrun, ChannelListener onVolumeChanged);
}
