/*
 * Holds a private copy of a byte array as a DataSource: the constructor copies the caller's bytes,
 * and getData returns that internal copy itself rather than another copy.
 */
package unnamed;

import calrarel.CalraRel;

public final class ByteData implements DataSource {
    
    private byte[] data;

    static {
        CalraRel.classLoaded("jg");
    }

    public ByteData(byte[] data) {
        this(data, 0, data.length);
    }

    private ByteData(byte[] data, int offset, int length) {
        this.data = new byte[length];
        // The caller's array can change later without affecting this object, because only the new
        // array is kept.
        System.arraycopy(data, 0, this.data, 0, length);
    }

    public final byte[] getData() {
        return data;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("jg");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
