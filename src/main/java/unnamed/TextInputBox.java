/*
 * Provides the platform's full-screen text entry for a TextInputField. It uses one plain box and
 * one password box, both shared through static fields. The constructor must run once before show,
 * because show relies on the static instance and the boxes it creates. When OK is pressed, the
 * entered text goes back to the field and the display returns to the main canvas.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import calrarel.CalraRel;

public final class TextInputBox implements CommandListener {

    static {
        CalraRel.classLoaded("ji");
    }

    /**
     * One shared command object, added to both boxes and matched again in commandAction.
     */
    private static Command okCommand = new Command(Labels.get("shGUICmdOK"), Command.OK, 0);

    private TextInputField listener;

    private static TextInputBox instance;

    private static TextBox textBox;

    private static TextBox passwordBox;

    private static TextBox activeBox;

    /**
     * Both boxes accept up to 512 characters and report to this object. The last instance
     * constructed becomes the one show uses.
     */
    TextInputBox() {
        textBox = new TextBox("", "", 512, TextField.ANY);
        // show picks this box only when mode is exactly TextField.PASSWORD.
        passwordBox = new TextBox("", "", 512, TextField.PASSWORD);
        passwordBox.setConstraints(TextField.PASSWORD);
        textBox.addCommand(okCommand);
        textBox.setCommandListener(this);
        passwordBox.addCommand(okCommand);
        passwordBox.setCommandListener(this);
        instance = this;
    }

    /**
     * Reuses the chosen box, replacing its title and text, and records which field gets the
     * result.
     */
    public static void show(TextInputField  listener, String title, String value, int mode) {
        if (mode == TextField.PASSWORD) {
            activeBox = passwordBox;
        } else {
            activeBox = textBox;
        }
        activeBox.setTitle(title);
        activeBox.setString(value);
        instance.listener = listener;
        Painter.display.setCurrent(activeBox);
    }

    public final void commandAction(Command cmd, Displayable displayable) {
        // If previewCommandAction returns true, the command is treated as handled and OK is not
        // processed here.
        if (!CalraRel.previewCommandAction(this, cmd, displayable) &&
                cmd.equals(okCommand)) {
            // Reads the box that show last displayed.
            listener.resetText(activeBox.getString());
            Painter.display.setCurrent(Painter.mainCanvas);
        }
    }

    /**
     * Rebuilds the OK command from the current labels; the boxes are not recreated here.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ji");
        okCommand = new Command(Labels.get("shGUICmdOK"), Command.OK, 0);
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
        textBox = null;
        passwordBox = null;
        activeBox = null;
    }
}
