/*
 * Holds, in final fields, a byte array and a start offset together with a ResourceOwner and a
 * value of type T.
 */
package app.resource;

public class TaggedBuffer<T>
{
    private final byte[] data;
    private final int offset;
    private final ResourceOwner owner;
    private final T value;

    public TaggedBuffer(byte[] data, int offset, ResourceOwner owner, T value) {
        this.data = data;
        this.offset = offset;
        this.owner = owner;
        this.value = value;
    }
}
