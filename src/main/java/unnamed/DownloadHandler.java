package unnamed;

import calrarel.CalraRel;

final class DownloadHandler extends DownloadLink
{
	static {
		CalraRel.classLoaded("gm");
	}

	DownloadHandler(Roster d, Component component) {
		super(component);
	}

	protected final void startDownload(String url, long l) {
		new FileDownloadThread(this, url, l).start();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("gm");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
