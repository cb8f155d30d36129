/*
 * Persists a Hashtable of String keys and values in a named record store, as one record of
 * alternating writeUTF key and value entries. saveStore serializes the table, deletes the existing
 * records and adds the new one. loadStore reads that record back. It returns an empty table when
 * the store holds other than exactly one record, or when a step fails.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

import calrarel.CalraRel;

public final class RecordStorage {
    public static Hashtable loadStore(String name) {
        Hashtable ht = new Hashtable();
        RecordStore store = null;
        try {
            store = CalraRel.openRecordStore(name, false, "jo");
            RecordEnumeration enumr = store.enumerateRecords(null, null, false);
            // Zero records, or more than one, count as no data, and the empty table is returned.
            if (enumr.numRecords() != 1) {
                store.closeRecordStore();
                return ht;
            }
            byte[] data = null;
            if ((data = enumr.nextRecord()) == null) {
                throw new NullPointerException();
            }
            DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
            // Pairs are read until the bytes run out. A record that ends mid-pair throws, and the
            // caught result is the pairs already added.
            while (dis.available() != 0) {
                String key = dis.readUTF();
                String el = dis.readUTF();
                ht.put(key, el);
            }
            dis.close();
            store.closeRecordStore();
        } catch (Exception e) {
            System.err.println(new StringBuffer().append("Store name: ").append(name).toString());
            e.printStackTrace();
        } finally {
            try {
                // Closing here runs even after the close in the try. A repeated close, or a null
                // store when opening failed, throws and is ignored.
                store.closeRecordStore();
            } catch (Exception e) {
            }
        }
        return ht;
    }

    /**
     * All old records are deleted before the new one is added, so a later loadStore finds exactly one
     * record.
     */
    public static void saveStore(String name, Hashtable ht) {
        RecordStore store = null;
        try {
            store = CalraRel.openRecordStore(name, true, "jo");
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            Enumeration enum2 = ht.keys();
            while (enum2.hasMoreElements()) {
                String key = (String) enum2.nextElement();
                dos.writeUTF(key);
                // A value that is not a String throws before any record is deleted, so the stored
                // data stays as it was.
                dos.writeUTF((String) ht.get(key));
            }
            byte[] data = bos.toByteArray();
            RecordEnumeration enumr = store.enumerateRecords(null, null, false);
            for (int i = 0; i < enumr.numRecords(); i++) {
                store.deleteRecord(enumr.nextRecordId());
            }
            store.addRecord(data, 0, data.length);
            store.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
            // Closes the store on failure, since the close at the end of the try may not have been
            // reached.
            try {
                store.closeRecordStore();
            } catch (Exception ex) {
            }
        }
    }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("jo"); }

    public static void staticSuperCleaningRoutine() { }

    static { CalraRel.classLoaded("jo"); }

}
