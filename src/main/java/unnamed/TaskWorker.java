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

	public final synchronized void submit(TreeItem mi) {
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
			TreeItem item;
			synchronized (this) {
				try {
					this.isReady = false;
					while (this.menuItem == null) {
						this.wait();
					}
				} catch (Exception err) {
					err.printStackTrace();
				}
				this.isReady = true;
				item = this.menuItem;
				this.menuItem = null;
			}
			try {
				item.getParent().addChild(item);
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
