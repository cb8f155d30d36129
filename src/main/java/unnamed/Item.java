/*
 * Inventory item model plus static helpers that draw item icons from one sheet image loaded at
 * class setup. The constructor takes the name, cost and target kind from static tables indexed by
 * type, so type must be within 0 to 15. Icons sit in a single 16-pixel column, one per row,
 * starting two rows down.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import calrarel.CalraRel;

public final class Item
{
	static
	{
		CalraRel.classLoaded("t");
	}

	private static Image sheet = ImageLoader.load("/gui/item.png");

	public static String[] names =
	{
		"Phục hồi HP", "Teleport", "Bắn x2", "Di chuyển x2", "Tàng hình",
		"Ngưng gió", "Bom phá đất", "Lựu đạn", "Bom hủy diệt", "Tơ nhện",
		"HP đồng đội", "Đạn trái phá", "Túi đựng item 1", "Túi đựng item 2",
		"Rock man", "Cyber girl"
	};
	private static byte[] kinds =
	{
		2, 99, 1, 1,
		1, 1, 1, 1,
		1, 1, 1, 1,
		-1, -1, -1, -1
	};

	private static byte[] costs =
	{
		0, 0, 30, 20,
		20, 20, 30, 10,
		10, 30, 30, 10,
		50, 50, 10, 10
	};

	public byte type;
	public String title;
	public byte quantity;
	public short power;
	public byte used;
	public byte stack;

	public byte cost;
	public byte targetKind;
	public boolean targeted;
	public boolean permanent;

	private static int padding = 2;
	static int columns = 3;

	public Item(final byte type, final byte quantity, final short power)
	{
		this.type = type;
		this.quantity = quantity;
		used = 0;
		stack = 0;
		this.power = power;
		title = names[type];
		cost = costs[type];
		targetKind = kinds[type];

		// Types 0 and 1 become permanent with quantity forced to 99, overriding the argument;
		// types 12 and 13 are marked targeted; every other type keeps its given quantity.
		switch (this.type)
		{
		case 0:
			permanent = true;
			this.quantity = 99;
			break;
		case 1:
			permanent = true;
			this.quantity = 99;
			break;
		case 12:
			targeted = true;
			break;
		case 13:
			targeted = true;
			break;
		default:
			break;
		}
	}

	public static void drawIcon(final Graphics g, final int type, final int x,
			final int y)
	{
		// Addition binds tighter than shift, so the source row is (type + 2) * 16; type 0 reads
		// from y = 32 and type 3 from y = 80.
		g.drawRegion(sheet, 0, type + 2 << 4, 16, 16, Sprite.TRANS_NONE, x, y,
				0);
	}

	public final void draw(final Graphics g, final int x, final int y)
	{
		g.drawRegion(sheet, 0, type + 2 << 4, 16, 16, Sprite.TRANS_NONE, x, y,
				0);
	}

	public static void drawGrid(final Graphics g, final int[] items,
			final int index, final int x0, final int y0)
	{
		int curX = 0;
		int curY = 0;

		// Cells step 18 pixels, icon plus padding, and wrap after columns cells; with 3 columns,
		// index 4 lands at x0 + 18, y0 + 18.
		for (int i = 0; i < items.length; ++i)
		{
			final int x = x0 + curX * (16 + padding);
			final int y = y0 + curY * (16 + padding);

			if (index >= 0 && i == index)
			{
				// The selected cell blinks: frameCounter % 5 of 3 or 4 gives yellow, 0 to 2 gives
				// red, as an 18-pixel square centred on the icon.
				g.setColor(Game.frameCounter % 5 > 2 ? 0xffff00 : 0xff0000);
				g.fillRect(x - padding / 2, y - padding / 2, 16 + padding,
						16 + padding);
			}

			g.drawRegion(sheet, 0, items[i] + 2 << 4, 16, 16,
					Sprite.TRANS_NONE, x, y, 0);

			++curX;

			if (curX > columns - 1)
			{
				curX = 0;
				++curY;
			}
		}
	}

	/**
	 * Reruns the static setup: reports the tag again, reloads the sheet and rebuilds the tables.
	 */
	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("t");
		sheet = ImageLoader.load("/gui/item.png");
		names = new String[]
		{
			"Phục hồi HP", "Teleport", "Bắn x2", "Di chuyển x2", "Tàng hình",
			"Ngưng gió", "Bom phá đất", "Lựu đạn", "Bom hủy diệt", "Tơ nhện",
			"HP đồng đội", "Đạn trái phá", "Túi đựng item 1", "Túi đựng item 2",
			"Rock man", "Cyber girl"
		};
		kinds = new byte[]
		{
			2, 99, 1, 1,
			1, 1, 1, 1,
			1, 1, 1, 1,
			-1, -1, -1, -1
		};
		costs = new byte[]
		{
			0, 0, 30, 20,
			20, 20, 30, 10,
			10, 30, 30, 10,
			50, 50, 10, 10
		};
		padding = 2;
		columns = 3;
	}

	/**
	 * After this, constructing an Item or drawing an icon fails until staticClinitSuperClone runs
	 * again.
	 */
	public static void staticSuperCleaningRoutine()
	{
		sheet = null;
		kinds = null;
		costs = null;
		padding = 0;
		columns = 0;
	}
}
