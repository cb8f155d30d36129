/*
 * Base type for items that a Form lays out, updates and positions, and it records the Form that
 * owns it through setOwner.
 */
package unnamed;

import calrarel.CalraRel;

public abstract class Widget {

    protected Form owner;

    static {
        CalraRel.classLoaded("jj");
    }

    public abstract void layout(int x, int y);

    public abstract void update();

    public abstract void setPosition(int rootX, int rootY);

    protected void setOwner(Form list) {
        this.owner = list;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("jj");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
