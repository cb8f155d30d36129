package unnamed;

import calrarel.CalraRel;

/**
 * The contacts screen: the gateway's notices as lines and the files it offers by URL as
 * download rows. Its BytesDispatcher takes the session's packets.
 */
public final class Roster extends Form {
	private final BytesDispatcher dispatcher;

	static {
		CalraRel.classLoaded("Roster");
	}

	public Roster(Component parent) {
		super(parent, new ColumnLayout());
		setTitle(Labels.get("rosterTitle"));
		dispatcher = new BytesDispatcher(this);
	}

	public final BytesHandler getHandler() {
		return dispatcher;
	}

	public final void addNotice(String text) {
		RichTextView line = new RichTextView(this);
		line.setText(text);
		addItem(line);
	}

	final void addDownload(String url, long size) {
		DownloadHandler row = new DownloadHandler(this, this);
		row.setLink(url, size);
		addItem(row);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Roster");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
