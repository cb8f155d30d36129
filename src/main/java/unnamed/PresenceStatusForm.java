package unnamed;

import calrarel.CalraRel;

import shm.mobile.shmessenger.Main;

public final class PresenceStatusForm extends FormScreen 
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
		settingsButton = new TreeItem(this, MText.get("settingsSet"));
		cancelButton = new TreeItem(this, MText.get("shGUICmdCancel"));
		this.setTitle(MText.get("statusTitle"));
		this.setActionListener((Focusable)this);
		this.setLeftCommand(this.settingsButton);
		this.setRightCommand(this.cancelButton);
		this.statusCombo = new ComboBox(this, MText.get("statusComboCaption"));
		this.statusCombo.addItem((Object)MText.get("statusAvailable"));
		this.statusCombo.addItem((Object)MText.get("statusBusy"));
		this.statusCombo.addItem((Object)MText.get("statusSteppedOut"));
		this.statusCombo.addItem((Object)MText.get("statusBeRightBack"));
		this.statusCombo.addItem((Object)MText.get("statusNotAtDesk"));
		this.statusCombo.addItem((Object)MText.get("statusOnThePhone"));
		this.statusCombo.addItem((Object)MText.get("statusComboCustom"));
		this.statusCombo.addItem((Object)MText.get("statusComboInvisible"));
		this.statusCombo.setIndexListener(this);
		this.customStatusField = new TextInputField(this, MText.get("statusCustomCaption"), true);
		String string = (String)Main.settings.get("customStatus");
		if (string != null) 
			this.customStatusField.setText(string);
		
		this.busyIcon = new CheckBox(this, MText.get("statusCbBusyIcon"));
		this.add((BaseWidget) this.statusCombo);
	}

	public final void onAction(TreeItem tree) {
		if (!tree.equals(this.cancelButton)) {
			if (!tree.equals(this.settingsButton)) {
				return;
			}
			if (Main.session != null) {
				shm.mobile.shmessenger.Session c = Main.session;
				String string = null;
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
				c.setStatus(string, this.busyIcon.isChecked());
			}
			if (this.customStatusField.getText() != null) 
				Main.settings.put("customStatus", this.customStatusField.getText());
			
		}
		AppController.instance.closeForm();
	}

	public final void onIndexChanged(int i) {
		if (i == 6) {
			if (this.getWidgetCount() == 1) {
				this.add((BaseWidget) this.customStatusField);
				this.add((BaseWidget) this.busyIcon);
			}
		} else if (this.getWidgetCount() > 1) {
			this.removeWidget(2);
			this.removeWidget(1);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("go");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
