package unnamed;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;

import testhost.Host;

// The messenger's soft-key menu as a user works it, for the tests.
final class SoftKeys {

	/** Waits until a widget of class c is the top layer of the display. */
	static void waitTop(final Class c) throws Exception {
		assertTrue("top is " + c.getName(), Host.waitFor(new Callable() {
			public Object call() {
				return Boolean.valueOf(c.isInstance(BaseWidget.display.top()));
			}
		}, 8000));
	}

	/** Opens the soft-key menu and picks the row with this label. */
	static void choose(String label) throws Exception {
		Host.key(-6);
		waitTop(PopupMenu.class);
		PopupMenu m = (PopupMenu) BaseWidget.display.top();
		int i = 0;
		while (!((TreeItem) m.children.elementAt(i)).label.equals(label)) {
			i++;
		}
		for (int k = m.selectedIndex; k < i; k++) {
			Host.key(-2);
		}
		Host.key(-5);
	}
}
