/*
 * Starts the messenger once and drives its widget toolkit with key and pointer events through
 * Host. The tests work on forms the messenger opens and on small Forms they build. A
 * MessageListener added at start records each message text in requests, which the rich text test
 * reads to see which links were opened. closeLayers runs after each test, hiding layers down to
 * the tab panel and selecting the accounts tab, so every test starts there.
 */
package unnamed;

import static unnamed.SoftKeys.choose;
import static unnamed.SoftKeys.waitTop;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileReader;
import java.io.BufferedReader;
import java.lang.reflect.Field;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.microedition.lcdui.TextBox;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;
import org.microemu.device.ui.CommandUI;

import shm.mobile.shmessenger.Group;
import testhost.Host;

// The widget toolkit in the running messenger: soft keys, forms, text entry, tabs, dialogs, rich text,
// the bar's threads and the labels.
public class WidgetToolkitTest {
	/**
	 * Negative key codes for Host.key; digits and '#' and '*' are passed as chars.
	 */
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, SELECT = -5, SOFT_L = -6, SOFT_R = -7;
	static Painter p;
	static AppController ac;
	/**
	 * Filled by the MessageListener from start; the rich text test clears it before counting
	 * opened links.
	 */
	static final Vector requests = new Vector();

	@BeforeClass
	public static void start() throws Exception {
		Host.start("shm.mobile.shmessenger.Main");
		p = BaseWidget.display;
		ac = AppController.instance;
		Message.addListener(new MessageListener() {
			public void showMessage(int level, String title, String text, Throwable t) {
				requests.addElement(text);
			}
		});
	}

	/** Closes whatever a test left open, so the next starts on the accounts tab. */
	@After
	public void closeLayers() {
		// Hides layers from the top until the tab panel is top, so menus, dialogs and forms a
		// failing test left open do not block the next test.
		while (p.top() != ac.screenList) {
			p.hide(p.top());
		}
		ac.screenList.selectTab(ac.accounts);
	}

	/**
	 * kind 0 presses, 1 drags and any other value releases; the 50 ms pause gives the toolkit time
	 * to handle each event before the next.
	 */
	static void pointer(int kind, int x, int y) throws Exception {
		if (kind == 0) {
			Host.press(x, y);
		} else if (kind == 1) {
			Host.drag(x, y);
		} else {
			Host.release(x, y);
		}
		Thread.sleep(50);
	}

	static void waitTrue(String what, Callable c) throws Exception {
		assertTrue(what, Host.waitFor(c, 5000));
	}

	/**
	 * Waits on the MIDP Displayable, unlike waitTop, which looks at the toolkit's own layers;
	 * needed while a native TextBox has the screen.
	 */
	static void waitCurrent(final Class c) throws Exception {
		waitTrue("current is " + c.getName(), new Callable() {
			public Object call() {
				return Boolean.valueOf(c.isInstance(Host.current()));
			}
		});
	}



	/**
	 * A listener that keeps every command it is given and the thread the last one ran on, so a
	 * test can tell which worker delivered it.
	 */
	static class Recorder implements Focusable {
		final Vector got = new Vector();
		Thread thread;

		public void onCommand(TreeItem c) {
			thread = Thread.currentThread();
			got.addElement(c);
		}
	}

	static Callable sizeIs(final Vector v, final int n) {
		return new Callable() {
			public Object call() {
				return Boolean.valueOf(v.size() == n);
			}
		};
	}

	/**
	 * Reads a field declared on o's own class by reflection, private or not; inherited fields are
	 * not found. MessengerTransportsTest uses it too.
	 */
	static Object get(Object o, String field) throws Exception {
		Field f = o.getClass().getDeclaredField(field);
		f.setAccessible(true);
		return f.get(o);
	}

	@Test
	public void softKeysOpenMenusAndRunCommands() throws Exception {
		// The menu choice switches to the transfers tab, and two LEFT presses go back past the
		// roster to accounts.
		choose(Labels.get("fileTransfersTitle"));
		waitTrue("transfers tab", new Callable() {
			public Object call() {
				return Boolean.valueOf(ac.getScreenId() == AppController.SCREEN_TRANSFERS);
			}
		});
		Host.key(LEFT);
		Host.key(LEFT);
		assertEquals(AppController.SCREEN_ACCOUNTS, ac.getScreenId());
		Host.key(SOFT_R); // the accounts screen's default command: edit
		waitTop(AccountLoginForm.class);
		choose(Labels.get("shGUICmdCancel"));
		waitTop(TabPanel.class);

		Form f = new Form(p, new ColumnLayout());
		Recorder r = new Recorder();
		// More holds A and B, so SOFT_L opens a menu with More, SELECT opens its two-row sub-menu,
		// and DOWN then SELECT runs B.
		TreeItem more = new TreeItem(f, "More"), a = new TreeItem(f, "A"), b = new TreeItem(f, "B");
		more.add(a);
		more.add(b);
		f.addCommand(more);
		f.setListener(r);
		p.show(f);
		Host.key(SOFT_L);
		PopupMenu m = (PopupMenu) p.top();
		// The menu's bottom edge meets the top of the soft-key bar, at height minus barHeight.
		assertEquals("the menu sits on the soft-key bar", p.height - p.barHeight, m.y + m.height);
		Host.key(SELECT);
		assertNotSame("sub-menu", m, p.top());
		assertEquals(2, ((PopupMenu) p.top()).children.size());
		Host.key(DOWN);
		Host.key(SELECT);
		waitTrue("sub-command reached onCommand", sizeIs(r.got, 1));
		assertSame(b, r.got.elementAt(0));
		assertSame(f, p.top());
		// A new TaskWorker given a command as it starts still delivers it to the Recorder.
		new TaskWorker().submit(a);   // a command handed over as the worker starts
		waitTrue("a new worker runs it", sizeIs(r.got, 2));
		p.hide(f);
	}

	@Test
	public void formsLayOutFocusScrollAndFling() throws Exception {
		choose(Labels.get("grpMsgTitle"));
		waitTop(GroupMessageForm.class);
		final GroupMessageForm f = (GroupMessageForm) p.top();
		Vector groups = new Vector();
		// Twenty groups make the group form taller than the screen, so it gets a scrollbar.
		for (int i = 0; i < 20; i++) {
			groups.addElement(new Group(i, "Group " + i));
		}
		f.setGroups(groups);
		Vector items = f.getItems();
		for (int i = 1; i < items.size(); i++) {
			BaseWidget above = (BaseWidget) items.elementAt(i - 1), w = (BaseWidget) items.elementAt(i);
			// ColumnLayout puts each item 2 pixels below the bottom of the one above it.
			assertEquals("stacked by ColumnLayout", above.y + above.height + 2, w.y);
		}
		assertTrue(f.hasScrollbar);
		BaseWidget first = (BaseWidget) items.elementAt(0), last = (BaseWidget) items.lastElement();
		assertTrue(first.focused);
		// One DOWN per item moves the focus from the first item to the last, and the form scrolls
		// until the last is in view and the first is above the top.
		for (int i = 1; i < items.size(); i++) {
			Host.key(DOWN);
		}
		assertTrue(last.focused);
		assertTrue("scrolled to the last item", last.y + last.height <= f.y + f.height && first.y < f.y);

		int before = first.y;
		// A press and three drags of 10 pixels each move the content 30 pixels down with the
		// pointer; the release then keeps it moving as a fling.
		pointer(0, 20, 100);
		pointer(1, 20, 110);
		pointer(1, 20, 120);
		pointer(1, 20, 130);
		assertEquals(before + 30, first.y);
		final int afterDrag = first.y;
		pointer(2, 20, 130);
		final BaseWidget top = first;
		waitTrue("the fling goes on after the release", new Callable() {
			public Object call() {
				return Boolean.valueOf(top.y > afterDrag);
			}
		});
		Host.key(SOFT_R); // a CheckBox has the focus: the form's default command, cancel
		waitTop(TabPanel.class);
	}

	@Test
	public void textEntryMultiTapSymbolsBoxAndPaste() throws Exception {
		choose(Labels.get("grpMsgTitle"));
		waitTop(GroupMessageForm.class);
		final TextInputField t = (TextInputField) ((GroupMessageForm) p.top()).getItems().elementAt(0);
		// Two presses of 2 within the multi-tap interval step a to b; pendingChar returning to 0
		// shows the pause committed the letter.
		Host.key('2');
		Host.key('2');
		assertEquals("b", t.getText());
		waitTrue("a pause commits", new Callable() {
			public Object call() {
				return Boolean.valueOf(t.pendingChar == 0);
			}
		});
		// Each # steps the case mode, shown in Painter.hintText: Abc, then ABC.
		Host.key('#');
		assertEquals("Abc", Painter.hintText);
		Host.key('#');
		assertEquals("ABC", Painter.hintText);
		// In ABC, 3, a pause over 700 ms and 3 again are two first taps, so two D's follow the b.
		Host.key('3');
		Thread.sleep(800); // past 700 ms the same key starts a new letter
		Host.key('3');
		assertEquals("bDD", t.getText());
		// * opens the symbol picker as a CommitTimer layer; one DOWN and SELECT insert the comma.
		Host.key('*');
		waitTop(CommitTimer.class);
		Host.key(DOWN);
		Host.key(SELECT);
		assertEquals("bDD,", t.getText());

		Form f = new Form(p, new ColumnLayout());
		TextField copy = new TextField(f, "Title", 1);
		// SOFT_R on the shown TextField copies its text, which the paste into the group message
		// field then appends.
		copy.setText("hello", 0);
		f.addItem(copy);
		p.show(f);
		Host.key(SOFT_R);
		p.hide(f);
		choose(Labels.get("shGUICmdPaste"));
		waitTrue("pasted", new Callable() {
			public Object call() {
				return Boolean.valueOf(t.getText().equals("bDD,hello"));
			}
		});

		// SELECT on the field opens a native TextBox. Firing its first command accepts the text,
		// writes "typed" into the field and returns to the toolkit's canvas.
		Host.key(SELECT);
		waitCurrent(TextBox.class);
		TextBox box = (TextBox) Host.current();
		box.setString("typed");
		Host.display().commandAction(((CommandUI) Host.display().getCurrentUI().getCommandsUI().elementAt(0)).getCommand(), box);
		assertEquals("typed", t.getText());
		waitCurrent(PainterCanvas.class);
		choose(Labels.get("shGUICmdCancel"));
		waitTop(TabPanel.class);

		// On the login form the second field is masked, and its TextBox uses the PASSWORD
		// constraint.
		Host.key(SOFT_R);
		waitTop(AccountLoginForm.class);
		Host.key(DOWN);
		Host.key(SELECT);
		waitCurrent(TextBox.class);
		assertEquals("the masked field asks in a password box", javax.microedition.lcdui.TextField.PASSWORD,
				((TextBox) Host.current()).getConstraints());
		Host.display().commandAction(((CommandUI) Host.display().getCurrentUI().getCommandsUI().elementAt(0)).getCommand(), Host.current());
		waitCurrent(PainterCanvas.class);
		choose(Labels.get("shGUICmdCancel"));
		waitTop(TabPanel.class);
	}

	@Test
	public void abcCapitalizesTheFirstLetterAfterEarlierLetters() throws Exception {
		choose(Labels.get("grpMsgTitle"));
		waitTop(GroupMessageForm.class);
		TextInputField t = (TextInputField) ((GroupMessageForm) p.top()).getItems().elementAt(0);
		// Two presses of 4 give h; after the pause, three give i. # then switches to Abc, and 2
		// gives A even though letters come before it.
		Host.key('4');
		Host.key('4');
		Thread.sleep(800);
		Host.key('4');
		Host.key('4');
		Host.key('4');
		Host.key('#');
		Host.key('2');
		assertEquals("hiA", t.getText());
		choose(Labels.get("shGUICmdCancel"));
		waitTop(TabPanel.class);
	}

	@Test
	public void tabsSwitchMarkUnreadAndRemove() throws Exception {
		final TabPanel tabs = ac.screenList;
		// RIGHT from accounts reaches the roster; a tap and release at 22,3 on the tab strip
		// brings accounts back.
		Host.key(RIGHT);
		assertEquals(AppController.SCREEN_ROSTER, ac.getScreenId());
		pointer(0, 22, 3);
		pointer(2, 22, 3);
		assertEquals(AppController.SCREEN_ACCOUNTS, ac.getScreenId());
		// showTransfers(false) adds the transfers tab marked unread; reaching it with two RIGHT
		// presses clears the mark.
		ac.showTransfers(false);
		assertTrue("unread", ac.transfers.unread);
		Host.key(RIGHT);
		Host.key(RIGHT);
		assertFalse(ac.transfers.unread);
		choose(Labels.get("imCmdAvatarHide"));
		waitTrue("tab removed", new Callable() {
			public Object call() {
				return Boolean.valueOf(!tabs.containsTab(ac.transfers));
			}
		});
		// Once the transfers tab is hidden, the roster tab left of it is active, and LEFT returns
		// to accounts.
		assertEquals(AppController.SCREEN_ROSTER, ac.getScreenId());
		Host.key(LEFT);
	}

	@Test
	public void dialogsConfirmAndShowErrors() throws Exception {
		// SOFT_R on the new bar is Stop, which opens a ConfirmDialog; No keeps the bar and Yes
		// removes it.
		ac.showTransfers(true);
		final ProgressBar bar = ac.transfers.addTransfer("a.txt", 100);
		Host.key(SOFT_R); // Stop
		waitTop(ConfirmDialog.class);
		Recorder r = new Recorder();
		TextLabel probe = new TextLabel(ac.transfers, "probe");
		probe.setListener(r);
		// A command shown while the dialog holds the worker still reaches its listener, on an
		// ActionThread.
		PopupMenu.showMenuItem(new TreeItem(probe, "x"));
		waitTrue("busy worker: the command runs anyway", sizeIs(r.got, 1));
		assertTrue(r.thread instanceof ActionThread);
		Host.key(SOFT_R); // no
		waitTop(TabPanel.class);
		assertTrue(ac.transfers.getItems().contains(bar));
		Host.key(SOFT_R);
		waitTop(ConfirmDialog.class);
		Host.key(SOFT_L); // yes
		waitTrue("removed", new Callable() {
			public Object call() {
				return Boolean.valueOf(!ac.transfers.getItems().contains(bar));
			}
		});
		// showError pushes an ErrorSound layer at once, so no wait is needed before checking it;
		// SOFT_R closes it.
		Painter.showError("Oops");
		assertTrue(p.top() instanceof ErrorSound);
		Host.key(SOFT_R);
		waitTop(TabPanel.class);
		// The tab showTransfers added is removed here, since closeLayers only selects the accounts
		// tab.
		ac.screenList.removeTab(ac.transfers);
	}

	@Test
	public void richTextTickerAndWidgetsShowAndChange() throws Exception {
		Form f = new Form(p, new ColumnLayout());
		RichTextView v = new RichTextView(f);
		v.appendText("Visit www.example.com/page now and read the rest of this rather long line of text", 0);
		MarqueeLink m = new MarqueeLink(f);
		m.setText("A ticker text much longer than any phone screen can show at once http://x.org/y");
		CheckBox c = new CheckBox(f, "Check");
		f.addItem(v);
		f.addItem(m);
		f.addItem(c);
		p.show(f);
		assertTrue("wrapped", v.height >= 2 * v.getLineHeight());
		requests.removeAllElements();
		Host.key(SELECT);
		waitTrue("link opened", sizeIs(requests, 1));
		assertTrue(((String) requests.elementAt(0)).endsWith("http://www.example.com/page"));
		// With the link gone SELECT opens nothing, so the count stays 1 after a pause.
		v.setText("The link is gone");
		Host.key(SELECT);
		Thread.sleep(300);
		assertEquals("no link left to open", 1, requests.size());
		final MarqueeLink ml = m;
		// The ticker's private scrollX goes negative as its text moves left.
		waitTrue("ticker scrolls", new Callable() {
			public Object call() throws Exception {
				return Boolean.valueOf(((Integer) get(ml, "scrollX")).intValue() < 0);
			}
		});
		// A pointer release on the ticker opens its link; one on the CheckBox toggles it.
		pointer(2, 10, m.y + 2);
		waitTrue("ticker link opened", sizeIs(requests, 2));
		assertTrue(((String) requests.elementAt(1)).endsWith("http://x.org/y"));
		pointer(2, 10, c.y + 2);
		assertTrue(c.isChecked());
		p.hide(f);

		choose(Labels.get("statusTitle"));
		waitTop(PresenceStatusForm.class);
		PresenceStatusForm s = (PresenceStatusForm) p.top();
		for (int i = 0; i < 6; i++) {
			Host.key(RIGHT);
		}
		assertEquals("custom status adds its field and box", 3, s.getItemCount());
		// SELECT on the choice row opens a PopupMenu, and its first row, not custom, drops the
		// form back to one item.
		Host.key(SELECT);
		waitTop(PopupMenu.class);
		Host.key(SELECT); // the first choice
		final PresenceStatusForm form = s;
		waitTrue("the first choice removes them", new Callable() {
			public Object call() {
				return Boolean.valueOf(form.getItemCount() == 1);
			}
		});
		ac.closeForm();
	}

	@Test
	public void barClockIdleTimerAndKeyRepeat() throws Exception {
		// The bar clock text is HH:MM; while the minute is 0 any clock text passes.
		waitTrue("clock", new Callable() {
			public Object call() {
				return Boolean.valueOf(p.clockText.matches("\\d\\d:\\d\\d") || Painter.getCalendar(p).get(java.util.Calendar.MINUTE) == 0);
			}
		});
		Form f = new Form(p, new ColumnLayout());
		final TextInputField t = new TextInputField(f);
		f.addItem(t);
		for (int i = 0; i < 8; i++) {
			f.addItem(new TextLabel(f, "Row " + i));
		}
		t.setText("abc");
		p.show(f);
		// RIGHT in the text field shows the cursor, and the idle timer hides it no sooner than 1.5
		// s later.
		Host.key(RIGHT);
		assertTrue(t.cursorVisible);
		long shown = System.currentTimeMillis();
		waitTrue("idle hides the cursor", new Callable() {
			public Object call() {
				return Boolean.valueOf(!t.cursorVisible);
			}
		});
		assertTrue("not before the interval", System.currentTimeMillis() - shown >= 1500);
		// DOWN is held 700 ms through the display's own keyPressed and keyReleased, and the repeat
		// moves the focus at least three rows down from the text field.
		Host.display().keyPressed(DOWN);
		Thread.sleep(700);
		Host.display().keyReleased(DOWN);
		int at = 0;
		while (!((BaseWidget) f.getItems().elementAt(at)).focused) {
			at++;
		}
		assertTrue("held key repeated: " + at, at >= 3);
		p.hide(f);
	}

	@Test
	public void labelsCoverTheCode() throws Exception {
		// Scans the main sources for literal Labels.get keys and checks that each key exists in
		// Labels.labels; keys built at run time are not seen.
		Pattern get = Pattern.compile("Labels\\.get\\(\"([^\"]+)\"\\)");
		File[] dirs = { new File("src/main/java/unnamed"), new File("src/main/java/shm/mobile/shmessenger") };
		for (int d = 0; d < dirs.length; d++) {
			File[] files = dirs[d].listFiles();
			for (int i = 0; i < files.length; i++) {
				BufferedReader in = new BufferedReader(new FileReader(files[i]));
				for (String line; (line = in.readLine()) != null;) {
					for (Matcher m = get.matcher(line); m.find();) {
						assertNotNull(files[i].getName() + " asks " + m.group(1), Labels.labels.get(m.group(1)));
					}
				}
				in.close();
			}
		}
		// format puts f.txt into the message and leaves no NUL character behind.
		String msg = Labels.format(AppController.errSendFileMsg, new String[] { "f.txt" });
		assertTrue(msg.indexOf("f.txt") >= 0 && msg.indexOf('\0') < 0);
		try {
			// An unknown key throws a RuntimeException whose message names the key.
			Labels.get("noSuchLabel");
			fail();
		} catch (RuntimeException e) {
			assertEquals("Label not found: noSuchLabel", e.getMessage());
		}
	}

	@Test
	public void removingTheFocusedItemMovesTheFocus() throws Exception {
		Form f = new Form(p, new ColumnLayout());
		TextLabel a = new TextLabel(f, "a"), b = new TextLabel(f, "b"), c = new TextLabel(f, "c");
		f.addItem(a);
		f.addItem(b);
		f.addItem(c);
		p.show(f);
		// DOWN moves the focus from a to b. Removing the focused b hands the focus to c, and
		// removing c, now last, hands it back to a, laid out at the form's top gap.
		Host.key(DOWN);
		assertTrue(b.focused);
		f.removeItem(b);
		assertTrue("the next takes the focus", c.focused);
		f.removeItem(c);
		assertTrue("the last gone: the one before", a.focused);
		assertEquals(f.y + f.gapY, a.y);
		p.hide(f);
	}
}
