/*
 * Screen that shows a word-wrapped message in a frame near the bottom of the display with up to
 * three options. setMessage must run before paint, since paint reads the wrapped lines it stores.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class MessageScreen extends Screen
{
	private String[] text;

	static
	{
		CalraRel.classLoaded("p");
	}

	public final void setMessage(final String msg, final Option option1,
			final Option option2, final Option option3)
	{
		// Wraps to the screen width less 40 pixels.
		text = TextRenderer.font.wrap(msg, Game.screenWidth - 40);
		firstOption = option1;
		secondOption = option2;
		thirdOption = option3;
	}

	@Override
	public final void paint(final Graphics g)
	{
		Frame.drawFrame(8, Game.screenHeight - 102,
				Game.screenWidth - 16, 69, g);

		// Centres the block around screenHeight - 75; three lines of 12 pixels start at
		// screenHeight - 87.
		int curY = Game.screenHeight - 25 - 50
				- (text.length >> 1) * TextRenderer.font.lineHeight();

		for (int i = 0; i < text.length; ++i, curY += TextRenderer.font
				.lineHeight())
		{
			TextRenderer.font.drawString(g, text[i], Game.centerX, curY, TextRenderer.CENTER);
		}

		// The superclass paint runs after the message text is drawn.
		super.paint(g);
	}

	@Override
	public final void update()
	{
		super.update();
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("p");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
