/*
 * Action category identified by an id string, with a priority assigned at most once and a display
 * name resolved by localization on demand.
 */
package com.drarovan.widget.base;

import com.drarovan.projects.GuiToolkitCoreProject;

import java.util.Comparator;

public class ActionCategory {

    public static final ActionCategory GENERAL = new ActionCategory("general");

    public static final Comparator<ActionCategory> HIGEST_PRIORITY_FIRST_COMPARATOR = new Comparator<ActionCategory>() {
        @Override
        public int compare(final ActionCategory o1, final ActionCategory o2) {
            // Subtraction yields descending order: priorities 5 and 2 give 2 - 5 = -3, so the
            // category with 5 sorts first.
            return o2.getPriority() - o1.getPriority();
        }
    };

    public ActionCategory(final String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }

    /**
     * Higher priority sorts first. -1 until a priority has been set.
     */
    public int getPriority() {
        return mPriority;
    }

    /**
     * Package-private and one-shot: the priority must be non-negative and still at its initial -1.
     */
    void setPriority(final int priority) {
        assert GuiToolkitCoreProject.nick(priority >= 0);
        assert GuiToolkitCoreProject.nick(mPriority == -1);
        mPriority = priority;
    }

    public String getName() {
        // The name is cached unless the application asks to prevent caching. For id "general" the
        // key is "category.general.name"; a missing translation falls back to the id.
        if (mName == null
                || GUIApplication.getInstance().shouldPreventCachingLocalizedStrings()) {
            final String key = "category." + mId + ".name";
            mName = GUIApplication.i18n(key);
            if (mName == null) {
                mName = mId;
            }
        }
        return mName;
    }

    @Override
    public String toString() {
        // Returns the cached name, which is null until getName has been called.
        return mName;
    }

    private final String mId;
    private String mName;
    private int mPriority = -1;
}
