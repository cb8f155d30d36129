package unnamed;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * An image in the flow of a RichTextView, and where the layout put it.
 */
final class IconEntry {
    Image image;
    int left, top;

    static {
        CalraRel.classLoaded("IconEntry");
    }

    IconEntry(RichTextView view) {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("IconEntry");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
