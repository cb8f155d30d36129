/*
 * Stacks a form's children from top to bottom. layout sizes the owner from its minimum dimensions
 * or from the offered size, gives every child the inner width less both horizontal gaps, then
 * totals the content height. setPosition walks down from a y, placing each child one child height
 * plus spacing below the previous one. setOwner must run before layout, update or setPosition,
 * since all of them read the owner.
 */
package unnamed;

import calrarel.CalraRel;

public final class ColumnLayout extends Widget {
	private int spacing;

	static {
		CalraRel.classLoaded("jx");
	}
	
	public ColumnLayout() { this(2); }
	public ColumnLayout(int spacing) { this.spacing = spacing; }
	
	protected final void setOwner(Form form) { owner = form; }

	public final void layout(int width, int height) {
		// A minimum of -1 means no fixed size, so the offered size is used.
		owner.width = owner.minWidth == -1 ? width : owner.minWidth;
		owner.height = owner.minHeight == -1 ? height : owner.minHeight;
		
		owner.innerWidth = owner.width;
		// Reserves 4 pixels of width for the scrollbar.
		if (owner.hasScrollbar) owner.innerWidth -= 4;

		for (int i=0;i<owner.children.size();i++) {
			BaseWidget w = (BaseWidget) owner.children.elementAt(i);
			w.setSize(owner.innerWidth - 2 * owner.gapX, owner.height - 2 * owner.gapY);
		}
		
		computeHeight();
	}

	public final void update() {
		computeHeight();
	}
	
	private void computeHeight() {
		BaseWidget w;
		// Both vertical gaps, plus each child height, plus spacing only between neighbours; gaps
		// 5, children 20 and 30, spacing 2 give 10+20+2+30 = 62, and no children give just 2 *
		// gapY.
		owner.contentHeight = 2 * owner.gapY;
		for (int i=0;i<owner.children.size();i++) {
			w = (BaseWidget) owner.children.elementAt(i);
			owner.contentHeight += w.height;
			if (i < owner.children.size() - 1) owner.contentHeight += spacing;
		}
	}

	public final void setPosition(int x, int y) {
		BaseWidget w;
		for (int i=0;i<owner.children.size();i++) {
			w = (BaseWidget) owner.children.elementAt(i);
			w.setPosition(x, y);
			y += w.height + spacing;
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jx");
	}

	public static void staticSuperCleaningRoutine() {}
}
