package app.resource;

/**
 * The holder a {@link TaggedBuffer} is tagged with; the buffer only keeps it, it calls nothing
 * on it.
 */
public interface ResourceOwner {
}
