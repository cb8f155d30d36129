package unnamed;

import java.io.InputStream;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * Loads the game's images from the suite's resources and writes its log lines.
 */
public final class ImageLoader {

	static {
		CalraRel.classLoaded("ImageLoader");
	}

	/** The image at path ("/gui/item.png"), or null if it can't be read. */
	public static Image load(String path) {
		try {
			InputStream in = CalraRel.getResourceAsStream(Object.class, path, "ImageLoader");
			if (in == null) {
				log("no image " + path);
				return null;
			}
			try {
				return Image.createImage(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			log("image " + path + ": " + e);
			return null;
		}
	}

	public static void log(String text) {
		CalraRel.out.println(text);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ImageLoader");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
