/*
 * Form for setting presence: a combo box of eight statuses, with a custom text field and a
 * busy-icon checkbox shown only while the custom entry is selected. The set command maps the
 * selected index to a status string, or to the custom text, and passes it with the checkbox state
 * to the session, then saves the custom text to settings. Both the set and cancel commands close
 * the form, and any other command is ignored.
 */
package unnamed;

import calrarel.CalraRel;

import shm.mobile.shmessenger.Main;

public final class PresenceStatusForm extends Form 
				implements IndexListener, Focusable
{
	private final TreeItem settingsButton; 
	private final TreeItem cancelButton;
	private ComboBox statusCombo;
	private TextInputField customStatusField;
	private CheckBox busyIcon;

	static {
		CalraRel.classLoaded("go");
	}

	public PresenceStatusForm(Painter display) 
	{
		super(display, new ColumnLayout());
		settingsButton = new TreeItem(this, Labels.get("settingsSet"));
		cancelButton = new TreeItem(this, Labels.get("shGUICmdCancel"));
		this.setTitle(Labels.get("statusTitle"));
		this.setListener(this);
		this.addCommand(this.settingsButton);
		this.setDefaultCommand(this.cancelButton);
		this.statusCombo = new ComboBox(this, Labels.get("statusComboCaption"));
		this.statusCombo.addItem(Labels.get("statusAvailable"));
		this.statusCombo.addItem(Labels.get("statusBusy"));
		this.statusCombo.addItem(Labels.get("statusSteppedOut"));
		this.statusCombo.addItem(Labels.get("statusBeRightBack"));
		this.statusCombo.addItem(Labels.get("statusNotAtDesk"));
		this.statusCombo.addItem(Labels.get("statusOnThePhone"));
		this.statusCombo.addItem(Labels.get("statusComboCustom"));
		this.statusCombo.addItem(Labels.get("statusComboInvisible"));
		this.statusCombo.setIndexListener(this);
		this.customStatusField = new TextInputField(this, Labels.get("statusCustomCaption"), true);
		// The custom text field starts with the value saved by the last set command.
		String string = (String)Main.settings.get("customStatus");
		if (string != null) 
			this.customStatusField.setText(string);
		
		this.busyIcon = new CheckBox(this, Labels.get("statusCbBusyIcon"));
		// Only the combo is added here; onIndexChanged adds or removes the other two items.
		this.addItem(this.statusCombo);
	}

	public final void onCommand(TreeItem tree) {
		if (!tree.equals(this.cancelButton)) {
			if (!tree.equals(this.settingsButton)) {
				return;
			}
			if (Main.session != null) {
				shm.mobile.shmessenger.Session c = Main.session;
				String string = null;
				// Indexes follow the order of the addItem calls in the constructor.
				switch (this.statusCombo.getSelectedIndex()) {
				case 0: {
					string = "AVAILABLE";
					break;
				}
				case 1: {
					string = "BUSY";
					break;
				}
				case 2: {
					string = "STEPPEDOUT";
					break;
				}
				case 3: {
					string = "BRB";
					break;
				}
				case 4: {
					string = "NOTATDESK";
					break;
				}
				case 5: {
					string = "ONPHONE";
					break;
				}
				case 6: {
					string = this.customStatusField.getText();
					break;
				}
				case 7: {
					string = "INVISIBLE";
				}
				default: {
					break;
				}
				}
				// An index outside 0 to 7 leaves the status null.
				c.setStatus(string, this.busyIcon.isChecked());
			}
			// The custom text is saved even when another status is chosen or no session exists.
			if (this.customStatusField.getText() != null) 
				Main.settings.put("customStatus", this.customStatusField.getText());
			
		}
		AppController.instance.closeForm();
	}

	/**
	 * Index 6 adds the field at position 1 and the checkbox at 2, and the item-count check
	 * prevents adding them twice; any other index removes them, highest position first so position
	 * 1 is still valid.
	 */
	public final void onIndexChanged(int i) {
		if (i == 6) {
			if (this.getItemCount() == 1) {
				this.addItem(this.customStatusField);
				this.addItem(this.busyIcon);
			}
		} else if (this.getItemCount() > 1) {
			this.removeItem(2);
			this.removeItem(1);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("go");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
