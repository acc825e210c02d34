package com.drarovan.widget.menu.iface;

/**
 * An IRadioMenuWidget is multiple {@link IRadioMenuItemWidgetBase} as one widget.<br>
 * One of the values from the {@link #getChoices()} is the selected value {@link #getSelectedChoice()} of the IRadioMenuWidget.<br>
 * To display this selection, the text of the item corresponding to the {@link #getSelectedChoice()} is displayed.<br>
 * When the user points a mouse cursor on this widget, a popup menu is displayed and presents all values in the {@link #getChoices()} literal as menu item texts, therefore each
 * item acts as a radio button (usually has a ball before its text)<br>
 * The item that corresponds to the {@link #getSelectedChoice()} value is selected in that popup menu.<br>
 */
public interface IRadioMenuWidget extends IRadioMenuWidgetBase {

}
