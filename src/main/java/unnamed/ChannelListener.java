package unnamed;

/**
 * Told of one kind of channel event.
 */
public interface ChannelListener {
}
