package unnamed;

import calrarel.CalraRel;

/**
 * A run of text in a RichTextView: its characters (with the view's line-break marks), colour,
 * whether it is a link, and where the layout put it (left in pixels, top and bottom in lines'
 * pixels).
 */
final class Paragraph {
    StringBuffer text;
    int color;
    boolean isLink;
    int left, top, bottom;

    static {
        CalraRel.classLoaded("Paragraph");
    }

    Paragraph(RichTextView view) {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("Paragraph");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
