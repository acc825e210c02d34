/*
 * Shared base for single action types and action type arrays. It holds the fixed id, category and
 * repeat flag, the icon name and a telemetry flag, and resolves localized names lazily. Subclasses
 * supply the key prefix that determineName builds on. getName caches its result unless the
 * application asks it not to, and localeChanged clears the cached names so the next read looks
 * them up again.
 */
package com.drarovan.widget.base;

import com.drarovan.projects.GuiToolkitCoreProject;

import java.util.Comparator;

public abstract class ActionTypeOrActionTypeArray {
    /**
     * Orders by localized name, ignoring case, so a comparison can trigger a name lookup on either
     * side.
     */
    public static Comparator<ActionTypeOrActionTypeArray> NAME_COMPARATOR = new Comparator<ActionTypeOrActionTypeArray>() {
        @Override
        public int compare(ActionTypeOrActionTypeArray o1, ActionTypeOrActionTypeArray o2) {
            return o1.getName().compareToIgnoreCase(o2.getName());
        }
    };
    private final ActionCategory mCategory;
    private final boolean mCanBeRepeated;
    private String mIconName;
    private final String mId;
    private boolean mIsTelemetryEnabled;
    private String mName;
    private String mShortName;

    /**
     * The shorter constructors fill in GENERAL, true for repeatable, an empty icon name and
     * telemetry off.
     */
    public ActionTypeOrActionTypeArray(String id) {
        this(id, true);
    }

    public ActionTypeOrActionTypeArray(String id, boolean canBeRepeated) {
        this(id, ActionCategory.GENERAL, canBeRepeated);
    }

    public ActionTypeOrActionTypeArray(String id, ActionCategory category) {
        this(id, category, true);
    }

    public ActionTypeOrActionTypeArray(String id, ActionCategory category, boolean canBeRepeated) {
        this(id, category, "", canBeRepeated);
    }

    public ActionTypeOrActionTypeArray(String id, String iconName, boolean canBeRepeated) {
        this(id, ActionCategory.GENERAL, iconName, canBeRepeated);
    }

    public ActionTypeOrActionTypeArray(String id, String iconName) {
        this(id, ActionCategory.GENERAL, iconName, true);
    }

    public ActionTypeOrActionTypeArray(String id, ActionCategory category, String iconName, boolean canBeRepeated) {
        this(id, category, iconName, canBeRepeated, false);
    }

    public ActionTypeOrActionTypeArray(String id, ActionCategory category, String iconName, boolean canBeRepeated, boolean isTelemetryEnabled) {
        // These checks sit in assert statements, so with assertions disabled a null or empty id,
        // or a null category, is stored without complaint.
        assert GuiToolkitCoreProject.nick(id != null);
        assert GuiToolkitCoreProject.nick(!id.isEmpty());
        assert GuiToolkitCoreProject.nick(category != null);
        this.mId = id;
        this.mCategory = category;
        this.mIconName = iconName;
        this.mCanBeRepeated = canBeRepeated;
        this.mIsTelemetryEnabled = isTelemetryEnabled;
    }

    public String getId() {
        return this.mId;
    }

    public ActionCategory getCategory() {
        return this.mCategory;
    }

    public boolean canBeRepeated() {
        return this.mCanBeRepeated;
    }

    /**
     * Both interaction checks return false here; subclasses may override them.
     */
    public boolean canBeInvokedDuringDragAndDrop() {
        return false;
    }

    public boolean canBeInvokedDuringAllMouseOrTouchInteractions() {
        return false;
    }

    public final String getName() {
        // When the application sets shouldPreventCachingLocalizedStrings, the name is recomputed
        // on every call, though it is still written to mName.
        if (this.mName == null || GUIApplication.getInstance().shouldPreventCachingLocalizedStrings()) {
            this.mName = determineName();
        }
        return this.mName;
    }

    protected String determineName() {
        String key = getLocalizationKeyPrefix() + "name";
        // Example: an ActionType with id "copy" looks up "action.copy.name" with null params; if
        // the key is missing, the id "copy" is used.
        String result = GUIApplication.i18n(key, getLocalizationParams());
        if (result == null) {
            return this.mId;
        }
        return result;
    }

    public String getIconName() {
        return this.mIconName;
    }

    public String getShortName() {
        if (this.mShortName == null) {
            // Falls back to getName() when the key is missing. Unlike getName, the result is
            // cached even when the application asks that localized strings not be cached.
            this.mShortName = GUIApplication.i18n("action." + getId() + ".short", false);
            if (this.mShortName == null) {
                this.mShortName = getName();
            }
        }
        return this.mShortName;
    }

    protected abstract String getLocalizationKeyPrefix();

    protected Object[] getLocalizationParams() {
        return null;
    }

    @Override
    public String toString() {
        // Returns the cached field, so it is null before getName first runs and again after
        // localeChanged.
        return this.mName;
    }

    public void localeChanged() {
        this.mName = null;
        this.mShortName = null;
    }

    public ActionTypeOrActionTypeArray enableTelemetry() {
        // Returns this so calls can be chained; no method in this class switches telemetry off
        // again.
        this.mIsTelemetryEnabled = true;
        return this;
    }

    public final boolean isTelemetryEnabled() {
        return this.mIsTelemetryEnabled;
    }
}
