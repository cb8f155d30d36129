/*
 * Reads images from a stream of length-prefixed blobs. An instance reads its stream in order, so
 * each readImage call consumes the next entry. loadImageAt skips id entries by their own lengths
 * and then decodes the one after them, so id 0 reads the first image. A zero length yields null
 * instead of an image.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class ImagePackReader {
	private DataInputStream input;

	static {
		CalraRel.classLoaded("jv");
	}

	public ImagePackReader(InputStream input) {
		this.input = new DataInputStream(input);
	}

	public final Image readImage() {
		return readImage(input);
	}
	
	/* GFX stream has the following structure:
	 * short length_0;
	 * ubyte[length_0] image_0;
	 * short length_1;
	 * ubyte[length_1] image_1;
	 * ...
	 */
	private static Image readImage(DataInputStream input) {
		try {
			// Two bytes, high byte first; 0x01 then 0x2C give a length of 300.
			int length = (input.read()<<8) + input.read();
			byte[] temp = new byte[length];
			input.readFully(temp);
			Image out = null;
			if (length != 0) out = Image.createImage(temp, 0, length);
			return out;
		} catch (Throwable ok) { throw sneakyThrow(ok); }
	}

	public static Image loadImageAt(InputStream input, int id) throws IOException {
		DataInputStream in = new DataInputStream(input);
		int length = 0;
		for (int i=0;i<id;i++) {
			length = (in.read() << 8) + in.read();
			// Skips the body of each earlier entry by the length just read.
			in.skip(length);
		}

		return readImage(in);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jv");
	}

	public static void staticSuperCleaningRoutine() {}

	/* rethrows any throwable without declaring it */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to an erased type variable is unchecked, so a checked exception escapes without
		// being declared; the return type lets callers write throw.
		throw (T) thrown;
	}
}
