package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

/**
 * A command: a menu row owned by the widget whose listener it reaches. A command with
 * sub-commands opens a sub-menu instead.
 */
public class TreeItem extends LabelItem {
    public boolean visible = true;
    private BaseWidget owner;
    private Vector children;

    static {
        CalraRel.classLoaded("TreeItem");
    }

    public TreeItem(BaseWidget owner, String label) {
        super(label, null);
        this.owner = owner;
    }

    public final BaseWidget getParent() {
        return owner;
    }

    /** The sub-commands, or null when there are none. */
    public final Vector getChildren() {
        return children;
    }

    public final void add(TreeItem subCommand) {
        if (children == null) {
            children = new Vector();
        }
        children.addElement(subCommand);
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("TreeItem");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
