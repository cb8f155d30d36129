/*
 * Action that asks the ConnectContext stored at construction to refresh when run; that context
 * must be non-null by then.
 */
package unnamed;

import calrarel.CalraRel;

final class ConnectRefreshAction implements Action
{
	private ConnectContext context;

	static
	{
		CalraRel.classLoaded("o");
	}

	ConnectRefreshAction(final ConnectContext context)
	{
		this.context = context;
	}

	@Override
	public final void run()
	{
		context.refresh();
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("o");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
