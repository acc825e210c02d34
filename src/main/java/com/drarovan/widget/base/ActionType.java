/*
 * A single action type whose texts come from localization keys under "action.<id>.": the name from
 * ".name", the menu text from ".menu" and the short name from ".short". Each falls back to the
 * display name, and localeChanged drops all three cached texts.
 */
package com.drarovan.widget.base;

import com.drarovan.base.descriptions.Describable;
import com.drarovan.base.descriptions.DescriptionProvider;
import com.drarovan.base.localization.LocalizationKeyDescriptionProvider;

public class ActionType extends ActionTypeOrActionTypeArray implements Describable {
    private String mMenuItemText;

    public ActionType(String id) {
        super(id);
    }

    public ActionType(String id, boolean canBeRepeated) {
        super(id, canBeRepeated);
    }

    public ActionType(String id, ActionCategory category) {
        super(id, category);
    }

    public ActionType(String id, ActionCategory category, boolean canBeRepeated) {
        super(id, category, canBeRepeated);
    }

    public ActionType(String id, String iconName) {
        super(id, iconName);
    }

    public ActionType(String id, String iconName, boolean canBeRepeated) {
        super(id, iconName, canBeRepeated);
    }

    public ActionType(String id, ActionCategory category, String iconName) {
        // This form fixes canBeRepeated to true.
        super(id, category, iconName, true);
    }

    public ActionType(String id, ActionCategory category, String iconName, boolean canBeRepeated) {
        super(id, category, iconName, canBeRepeated);
    }

    public ActionType(String id, ActionCategory category, String iconName, boolean canBeRepeated, boolean includeInTelemetry) {
        super(id, category, iconName, canBeRepeated, includeInTelemetry);
    }

    @Override
    protected String getLocalizationKeyPrefix() {
        return "action." + getId() + ".";
    }

    public String getMenuItemText() {
        // Example: id "copy" looks up "action.copy.menu"; if that key is missing, the menu text
        // becomes getName(), which itself falls back to "copy". The result stays cached until
        // localeChanged.
        if (this.mMenuItemText == null) {
            this.mMenuItemText = GUIApplication.i18n("action." + getId() + ".menu", false);
            if (this.mMenuItemText == null) {
                this.mMenuItemText = getName();
            }
        }
        return this.mMenuItemText;
    }

    @Override
    public void localeChanged() {
        super.localeChanged();
        // Clears the menu text after the parent has cleared the name and short name, so all three
        // are looked up again.
        this.mMenuItemText = null;
    }

    @Override
    public DescriptionProvider getDescriptionProvider() {
        // Builds a new provider on each call, keyed by "action.<id>".
        return new LocalizationKeyDescriptionProvider(GUIApplication.getInstance(), "action." + getId());
    }

    @Override
    public ActionType enableTelemetry() {
        // The cast holds because the parent returns this; it keeps chained calls typed as
        // ActionType.
        return (ActionType) super.enableTelemetry();
    }
}
