/*
 * Background thread that scrolls each registered MarqueeLink once per second and reverses a link's
 * direction when scrollLeft or scrollRight reports that it can move no further. It sleeps while no
 * links are registered or the display has been idle for over a minute, and addEntry notifies it.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class TimeoutWatcher extends Thread
{
	private Vector links;

	static
	{
		CalraRel.classLoaded("gp");
	}

	@SuppressWarnings("unchecked")
	TimeoutWatcher()
	{
		this.links = new Vector();
	}

	final synchronized void addEntry(MarqueeLink entry)
	{
		this.links.addElement(entry);
		synchronized (this)
		{
			this.notify();
		}
	}

	final synchronized void removeEntry(MarqueeLink entry)
	{
		this.links.removeElement(entry);
	}

	public final void run()
	{
		while (true)
		{
			try
			{
				synchronized (this)
				{
					// The wait has no timeout, so after an idle minute the thread stays parked
					// until something notifies it, such as addEntry.
					if (this.links.size() == 0 || System.currentTimeMillis() > BaseWidget.display.lastActivityTime + 1000 * 60)
						this.wait();
				}
			}
			catch (Exception e)
			{}
			try
			{
				Thread.sleep(1000);
			}
			catch (Exception e)
			{}
			synchronized (this)
			{
				for (int i = 0; i < this.links.size(); ++i)
				{
					MarqueeLink link = (MarqueeLink) this.links.elementAt(i);
					// scrollState 1 scrolls left and −1 scrolls right; a failed move flips the
					// sign, and other values are skipped.
					if (link.scrollState == 1)
					{
						if (!link.scrollLeft())
							link.scrollState = -link.scrollState;
						continue;
					}
					if (link.scrollState != -1 || link.scrollRight())
						continue;
					link.scrollState = -link.scrollState;
				}
			}
		}
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("gp");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
