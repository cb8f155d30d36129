/*
 * Returns the open dialog's text: the info screen's text as is, or the message dialog's private
 * lines read by reflection; null for any other dialog or none.
 */
package unnamed;

import java.lang.reflect.Field;

// The text of the game's open dialog, for the tests.
final class GameDialogs {

	static String dialogText() throws Exception {
		if (Game.activeDialog == Game.infoScreen)
			return Game.infoScreen.text;
		if (Game.activeDialog != Game.messageDialog)
			return null;
		Field f = MessageScreen.class.getDeclaredField("text");
		f.setAccessible(true);
		StringBuffer sb = new StringBuffer();
		String[] lines = (String[]) f.get(Game.messageDialog);
		// Lines are joined by single spaces, so a message broken into lines compares as one
		// string.
		for (int i = 0; i < lines.length; i++)
			sb.append(i > 0 ? " " : "").append(lines[i]);
		return sb.toString();
	}
}
