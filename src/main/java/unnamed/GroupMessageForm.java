/*
 * Form that sends one message to several groups: a text field, a fixed label, then one check box
 * per group added by setGroups. groupIds runs parallel to the check boxes, so the box at item
 * index i belongs to groupIds[i - 2]. On send, each checked group gets the message through
 * Main.session. Both commands close the form through AppController.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

import shm.mobile.shmessenger.Group;
import shm.mobile.shmessenger.Main;

public final class GroupMessageForm extends Form implements Focusable
{
    private TextInputField messageField;
    private RichTextView groupsLabel;
    private final TreeItem sendCommand;
    private final TreeItem cancelCommand;
    private int[] groupIds;

    static {
        CalraRel.classLoaded("hf");
    }
    
    public GroupMessageForm(Component parent)
    {
        super(parent, new ColumnLayout());
        sendCommand = new TreeItem(this, Labels.get("imCmdSend"));
        cancelCommand = new TreeItem(this, Labels.get("shGUICmdCancel"));
        setTitle(Labels.get("grpMsgTitle"));
        messageField = new TextInputField(this, Labels.get("grpMsgMessage"), true);
        groupsLabel = new RichTextView(this);
        groupsLabel.setText(Labels.get("grpMsgGroups"));
        groupsLabel.setEditable(false);
        addItem(messageField);
        addItem(groupsLabel);
        addCommand(sendCommand);
        addCommand(cancelCommand);
        setDefaultCommand(cancelCommand);
        setListener(this);
    }
    
    /**
     * Removal runs from the end down to index 2 so earlier indices do not shift; five items are
     * removed as 4, 3, then 2.
     */
    public final void setGroups(Vector groups)
    {
        // the first two items are the message field and the group list
        for (int i = getItemCount() - 1; i > 1; --i) {
            removeItem(i);
        }
        // groupIds is replaced whole and sized to the new list, keeping it in step with the check
        // boxes added below.
        groupIds = new int[groups.size()];
        
        for (int i = 0; i < groups.size(); ++i) {
            Group group = (Group) groups.elementAt(i);
            addItem(new CheckBox(this, group.name));
            groupIds[i] = group.id;
        }
    }
    
    /**
     * An empty message sends nothing but still closes the form. Every item from index 2 on must be
     * a CheckBox added by setGroups, and its label is passed as the third argument of
     * sendGroupMessage.
     */
    public final void onCommand(TreeItem cmd)
    {
        if (cmd.equals(sendCommand)) {
            if (!messageField.getText().equals("")) {
                Vector children = getItems();
                for (int i = 2; i < children.size(); ++i) {
                    CheckBox cb = (CheckBox) children.elementAt(i);
                    if (cb.isChecked()) {
                        Main.session.sendGroupMessage(groupIds[i - 2], messageField.getText(), cb.getText());
                    }
                }
            }
            AppController.instance.closeForm();
            return;
        }
        
        if (cmd.equals(cancelCommand)) {
            AppController.instance.closeForm();
        }
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("hf");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
