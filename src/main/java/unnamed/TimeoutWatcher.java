package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class TimeoutWatcher extends Thread
{
	private Vector vector;

	static
	{
		CalraRel.classLoaded("gp");
	}

	@SuppressWarnings("unchecked")
	TimeoutWatcher()
	{
		this.vector = new Vector();
	}

	final synchronized void addEntry(MarqueeLink entry)
	{
		this.vector.addElement(entry);
		synchronized (this)
		{
			this.notify();
		}
	}

	final synchronized void removeEntry(MarqueeLink entry)
	{
		this.vector.removeElement(entry);
	}

	public final void run()
	{
		while (true)
		{
			try
			{
				synchronized (this)
				{
					if (this.vector.size() == 0 || System.currentTimeMillis() > BaseWidget.display.lastActivityTime + 1000 * 60)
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
				for (int i = 0; i < this.vector.size(); ++i)
				{
					MarqueeLink link = (MarqueeLink) this.vector.elementAt(i);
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
