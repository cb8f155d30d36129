/*
 * Runs menu commands off the caller's thread. The worker, started by its constructor, waits for a
 * submitted item and delivers it to the item's parent. A submission arriving while it is busy gets
 * its own ActionThread instead.
 */
package unnamed;

import calrarel.CalraRel;

final class TaskWorker extends Thread 
{
	private TreeItem menuItem;
	private boolean busy;

	static {
		CalraRel.classLoaded("gq");
	}

	public TaskWorker() {
		this.start();
	}

	public final synchronized void submit(TreeItem mi) {
		if (this.busy) {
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
					this.busy = false;
					// busy is false only while the worker waits, and the loop re-waits on wakeups
					// that bring no item.
					while (this.menuItem == null) {
						this.wait();
					}
				} catch (Exception err) {
					err.printStackTrace();
				}
				this.busy = true;
				item = this.menuItem;
				// Clearing the slot before delivery lets the next submission be stored.
				this.menuItem = null;
			}
			try {
				item.getParent().deliverCommand(item);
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
