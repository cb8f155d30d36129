/*
 * Keeps the user-interface strings in one static key/value table filled from a stream. load must
 * run before any call to get, because get reads the table directly. format fills placeholder
 * characters in a label with arguments.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import calrarel.CalraRel;

public final class Labels {

    public static Hashtable labels;

    static {
        CalraRel.classLoaded("jl");
    }

    public static void load(InputStream is) throws IOException {
        labels = new Hashtable();
        DataInputStream dis = new DataInputStream(is);
        // Reads key/value pairs until the stream reports no more available bytes. A key that
        // appears twice keeps its last value.
        while (dis.available() != 0) {
            String key = dis.readUTF();
            String val = dis.readUTF();
            labels.put(key, val);
        }
    }

    public static String get(String id) {
        String label = (String) labels.get(id);
        if (label == null) {
            // A missing key is an error rather than a silent empty label. Calling get before load,
            // or after the cleaning routine, fails on the null table instead.
            throw new RuntimeException(new StringBuffer("Label not found: ").append(id).toString());
        }
        return label;
    }

    public static String format(String source, String[] parms) {
        StringBuffer buf = new StringBuffer(source);
        for (int i = 0; i < buf.length(); i++) {
            for (int j = 0; j < 3 && i < buf.length(); j++) {
                if (buf.charAt(i) == (char) j) {
                    buf.deleteCharAt(i);
                    buf.insert(i, parms[j]);
                }
            }
        }
        return buf.toString();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("jl");
    }

    public static void staticSuperCleaningRoutine() {
        // After this, get fails until load runs again.
        labels = null;
    }
}
