/*
 * Action that ends its connection context and then clears the shared static connecting flag, in
 * that order, so the flag stays set while end runs.
 */
package unnamed;

import calrarel.CalraRel;

final class ConnectEndAction implements Action
{
	private ConnectContext context;

	static
	{
		CalraRel.classLoaded("n");
	}

	ConnectEndAction(final ConnectContext context)
	{
		this.context = context;
	}

	@Override
	public final void run()
	{
		ConnectContext.end(context);
		ConnectContext.connecting = false;
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("n");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
