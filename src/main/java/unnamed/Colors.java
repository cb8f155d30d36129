package unnamed;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * The toolkit's colours, its sound settings and its images. The images come from one image pack
 * (records of a 16-bit length and the image bytes, read with ImagePackReader) in the order of load(); an empty
 * record stands for no image.
 */
public final class Colors {
    static final String PACK = "/shm/mobile/shgui/res/gfx/widgets.gfx";

    public static int backgroundColor = 0xFFFFFF;
    public static int textColor = 0x000000;
    public static int labelColor = 0x505050;
    public static int labelText = 0x000000;
    public static int checkTextColor = 0x000000;
    public static int cursorColor = 0x0000FF;
    public static int linkColor = 0x0000C0;
    public static int panelBackground = 0xF0F0F0;
    public static int tabBarLine = 0x808080;
    public static int tabText = 0x404040;
    public static int selectedTabText = 0x000000;
    public static int unreadTabText = 0xC00000;
    public static int selectionColor = 0xC8D8F0;
    public static int scrollColor = 0x606060;
    public static int scrollTrackColor = 0xD0D0D0;
    public static int softKeyBackground = 0x303030;
    public static int softKeyText = 0xFFFFFF;

    /** Whether the error box and the question box play their sounds. */
    public static boolean errorSoundSetting = true;
    public static boolean questionSoundSetting = true;

    public static Image backgroundImage;
    /** Frame images, stretched with Painter.drawBox. */
    public static Image popupFrame, formBackground, fieldFrame, focusFrame, fieldBackground, panelFrame, barFrame;
    public static Image checkedImage, uncheckedImage, fieldArrow, questionIcon;
    /** 64 x 16, cut in caps and middle by TabPanel. */
    public static Image tabImage, selectedTabImage;
    /** At least 96 x 24: ProgressBar draws rows 0-7 and 16-23. */
    public static Image barImage;

    static {
        CalraRel.classLoaded("Colors");
        load();
    }

    private static void load() {
        ImagePackReader pack = new ImagePackReader(CalraRel.getResourceAsStream(new Object().getClass(), PACK, "Colors"));
        backgroundImage = pack.readImage();
        popupFrame = pack.readImage();
        formBackground = pack.readImage();
        fieldFrame = pack.readImage();
        focusFrame = pack.readImage();
        fieldBackground = pack.readImage();
        panelFrame = pack.readImage();
        barFrame = pack.readImage();
        checkedImage = pack.readImage();
        uncheckedImage = pack.readImage();
        fieldArrow = pack.readImage();
        questionIcon = pack.readImage();
        tabImage = pack.readImage();
        selectedTabImage = pack.readImage();
        barImage = pack.readImage();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("Colors");
        load();
    }

    public static void staticSuperCleaningRoutine() {
        backgroundColor = 0xFFFFFF;
        textColor = 0x000000;
        labelColor = 0x505050;
        labelText = 0x000000;
        checkTextColor = 0x000000;
        cursorColor = 0x0000FF;
        linkColor = 0x0000C0;
        panelBackground = 0xF0F0F0;
        tabBarLine = 0x808080;
        tabText = 0x404040;
        selectedTabText = 0x000000;
        unreadTabText = 0xC00000;
        selectionColor = 0xC8D8F0;
        scrollColor = 0x606060;
        scrollTrackColor = 0xD0D0D0;
        softKeyBackground = 0x303030;
        softKeyText = 0xFFFFFF;
        errorSoundSetting = true;
        questionSoundSetting = true;
        backgroundImage = popupFrame = formBackground = fieldFrame = focusFrame = fieldBackground = null;
        panelFrame = barFrame = checkedImage = uncheckedImage = fieldArrow = questionIcon = null;
        tabImage = selectedTabImage = barImage = null;
    }
}
