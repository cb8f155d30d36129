/*
 * Action that calls execute on the Menu given at construction when run; that menu must be non-null
 * by then.
 */
package unnamed;

import calrarel.CalraRel;

final class MenuExecuteAction implements Action
{
	private Menu menu;

	static
	{
		CalraRel.classLoaded("r");
	}

	MenuExecuteAction(final Menu menu)
	{
		this.menu = menu;
	}

	@Override
	public final void run()
	{
		menu.execute();
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("r");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
