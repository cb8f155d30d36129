package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

import shm.mobile.shmessenger.Group;
import shm.mobile.shmessenger.Main;

public final class GroupMessageForm extends Form implements Focusable
{
    private TextInputField messageField;
    private RichTextView groupList;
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
        groupList = new RichTextView(this);
        groupList.setText(Labels.get("grpMsgGroups"));
        groupList.setEditable(false);
        addItem((BaseWidget) messageField);
        addItem(groupList);
        addCommand(sendCommand);
        addCommand(cancelCommand);
        setDefaultCommand(cancelCommand);
        setListener((Focusable) this);
    }
    
    public final void setGroups(Vector groups)
    {
        // the first two items are the message field and the group list
        for (int i = getItemCount() - 1; i > 1; --i) {
            removeItem(i);
        }
        groupIds = new int[groups.size()];
        
        for (int i = 0; i < groups.size(); ++i) {
            Group it = (Group) groups.elementAt(i);
            addItem(new CheckBox(this, it.name));
            groupIds[i] = it.id;
        }
    }
    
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
