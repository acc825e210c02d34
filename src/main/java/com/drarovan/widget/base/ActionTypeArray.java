/*
 * A group of indexed action types under one id, with its name key under "action_array.<id>.".
 * addActions turns each element into an Action on a widget, and each Action reports its element's
 * index to one shared invoker.
 */
package com.drarovan.widget.base;

import com.drarovan.projects.GuiToolkitCoreProject;

public class ActionTypeArray extends ActionTypeOrActionTypeArray {
    private final IndexedActionType[] mActionTypes;

    public ActionTypeArray(String id, int size) {
        this(id, true, size);
    }

    public ActionTypeArray(String id, boolean canBeRepeated, int size) {
        this(id, ActionCategory.GENERAL, canBeRepeated, size);
    }

    public ActionTypeArray(String id, ActionCategory category, int size) {
        this(id, category, true, size);
    }

    public ActionTypeArray(String id, ActionCategory category, boolean canBeRepeated, int size) {
        super(id, category, canBeRepeated);
        // Builds one element per index, each sharing the array's category and repeat flag. Size 0
        // gives an empty array; a negative size throws NegativeArraySizeException.
        this.mActionTypes = new IndexedActionType[size];
        for (int i = 0; i < size; i++) {
            this.mActionTypes[i] = new IndexedActionType(this, i, category, canBeRepeated);
        }
    }

    public int getSize() {
        return this.mActionTypes.length;
    }

    public IndexedActionType getActionTypeAt(int index) {
        return this.mActionTypes[index];
    }

    public IndexedActionType[] getActionTypes() {
        // Returns the internal array itself, so writes by a caller change this object.
        return this.mActionTypes;
    }

    @Override
    protected String getLocalizationKeyPrefix() {
        return "action_array." + getId() + ".";
    }

    public void addActions(Widget widget, IndexedActionRunnable invoker) {
        assert GuiToolkitCoreProject.nick(widget != null);
        assert GuiToolkitCoreProject.nick(invoker != null);
        for (int i = 0; i < this.mActionTypes.length; i++) {
            final IndexedActionType actionType = this.mActionTypes[i];
            // Each runnable captures its own element, so invoking an action passes that element's
            // getIndex() to invokeIndexedAction.
            widget.addAction(Action.create(actionType, new Runnable() {
                @Override
                public void run() {
                    invoker.invokeIndexedAction(actionType.getIndex());
                }
            }));
        }
    }

    @Override
    public ActionTypeArray enableTelemetry() {
        return (ActionTypeArray) super.enableTelemetry();
    }
}
