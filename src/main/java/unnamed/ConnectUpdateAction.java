/*
 * Action that passes the ConnectContext stored at construction to the static ConnectContext.update
 * when run.
 */
package unnamed;

import calrarel.CalraRel;

final class ConnectUpdateAction implements Action
{
	private ConnectContext context;

	static
	{
		CalraRel.classLoaded("m");
	}

	ConnectUpdateAction(final ConnectContext context)
	{
		this.context = context;
	}

	@Override
	public final void run()
	{
		ConnectContext.update(context);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("m");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
