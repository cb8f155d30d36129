package unnamed;

import calrarel.CalraRel;

final class TaskWorker extends Thread 
{
	private TreeItem menuItem;
	private boolean isReady;

	static {
		CalraRel.classLoaded("gq");
	}

	public TaskWorker() {
		this.start();
	}

	public final void submit(TreeItem mi) {
		if (this.isReady) {
			ActionThread thread = new ActionThread(this, mi);
			thread.start();
		} else {
			this.menuItem = mi;
			synchronized (this) {
				this.notifyAll();
			}
		}
	}

	public final void run() {
		do {
			synchronized (this) {
				try {
					this.isReady = false;
					this.wait();
				} catch (Exception err) {
					err.printStackTrace();
				}
				this.isReady = true;
			}
			try {
				this.menuItem.getParent().addChild(this.menuItem);
			} catch (Exception err) {
				err.printStackTrace();
			}
		} while (true);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("gq");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
