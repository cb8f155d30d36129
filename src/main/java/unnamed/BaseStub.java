/*
 * Abstract base that reports its loading to CalraRel and creates a PlaceholderComponent, both at
 * class initialization and on demand.
 */
package unnamed;

import calrarel.CalraRel;

public abstract class BaseStub 
{
	static
	{
		CalraRel.classLoaded("gs");
		new PlaceholderComponent();
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("gs");
		new PlaceholderComponent();
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
