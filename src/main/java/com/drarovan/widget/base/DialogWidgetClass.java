/*
 * Reflective metadata for dialog widgets: one shared class definition adds title, title icon name,
 * title visibility and input-blocking attributes, a close_dialog operation and a dialog_closed
 * signal to the inherited panel widget members. Each member definition is built on the first call
 * to its getter, cached in a static field, and handed to the member list by doAddMembers. The
 * generic get, set, raw-set and listener methods pick a widget field or method by numeric member
 * id and pass any id they do not handle to the parent class definition. Signal delivery goes in
 * two steps: createSignalEvent turns raw arguments into an event, and fireSignal hands that event
 * to the widget.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.OperationDefinition;
import com.drarovan.ramona.reflection.ParameterDefinition;
import com.drarovan.ramona.reflection.SignalDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;
import com.drarovan.ramona.type.Int32Type;
import com.drarovan.ramona.type.VoidType;
import com.drarovan.widget.base.event.DialogWidgetDialogClosedEvent;
import com.drarovan.widget.theme.DialogStyle;
import com.drarovan.widget.theme.DialogStyleClass;

import java.util.List;

/**
 * The type parameter lets a subclass definition reuse this id dispatch for a more specific dialog
 * widget type, and the protected constructor lets it supply its own class name and id.
 */
public class DialogWidgetClass<T extends DialogWidget> extends PanelWidgetClass<T> {
    public static final String CLASS_NAME = "dialog_widget";

    public static final String FULL_CLASS_NAME =
            "base_widgets.dialog_widget";

    public static final int CLASS_ID = 2116;

    /**
     * Single shared definition for plain dialog widgets; every member definition below names it as
     * its owning class.
     */
    public static final DialogWidgetClass<DialogWidget> CLASS_DEFINITION =
            new DialogWidgetClass<DialogWidget>();

    /**
     * Private so that, within this class, only the shared CLASS_DEFINITION is built with the
     * dialog's own name and id.
     */
    private DialogWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    protected DialogWidgetClass(String name, int classId) {
        super(name, classId);
    }

    @Override
    public void initParentClass() {
        // Links the definition to the panel widget definition, the same class this one extends in
        // Java.
        setParentClass(PanelWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> members) {
        // The parent's members go into the list first, so the dialog's six members are appended
        // after everything inherited from the panel widget.
        super.doAddMembers(members);

        addMember(getTitleAttributeDefinition(), members);
        addMember(getTitleIconNameAttributeDefinition(), members);
        addMember(getIsTitleVisibleAttributeDefinition(), members);
        addMember(getShouldBlockInputInOtherWindowsAttributeDefinition(), members);
        addMember(getCloseDialogOperationDefinition(), members);
        addMember(getDialogClosedOperationDefinition(), members);
    }

    @Override
    public void addInvariants() {
        // Adds no dialog-specific invariants; only the panel widget's invariants apply.
        super.addInvariants();
    }

    @Override
    public Class<? extends DialogWidget> getJavaClass() {
        return DialogWidget.class;
    }

    /**
     * Builds a bare instance with the constructor, while newInstance goes through
     * DialogWidget.create(); hasDefaultConstructor reports that such creation is available.
     */
    @Override
    protected DialogWidget allocate() {
        return new DialogWidget();
    }

    @Override
    public boolean hasDefaultConstructor() {
        return true;
    }

    @Override
    public DialogWidget newInstance() {
        return DialogWidget.create();
    }

    /*
     * attribute title
     */

    public static final String TITLE_ATTRIBUTE_NAME = "title";
    public static final int TITLE_ATTRIBUTE_ID = 7690;

    /**
     * Null until getTitleAttributeDefinition first runs; the field is static, so every instance of
     * this definition class and its subclasses shares one title definition.
     */
    private static StringAttributeDefinition TITLE_DEFINITION = null;

    public StringAttributeDefinition getTitleAttributeDefinition() {
        if (TITLE_DEFINITION == null) {
            // Arguments start with the attribute name, the id 7690 and the owning
            // CLASS_DEFINITION; the rest are passed to StringAttributeDefinition unchanged.
            TITLE_DEFINITION = new StringAttributeDefinition(TITLE_ATTRIBUTE_NAME, TITLE_ATTRIBUTE_ID,
                    CLASS_DEFINITION, "", null, 0, Integer.MAX_VALUE,
                    394);
        }
        // BaseWidgetsModule.check runs only when assertions are enabled, so without -ea this line
        // has no effect.
        assert BaseWidgetsModule.check(TITLE_DEFINITION != null);
        return TITLE_DEFINITION;
    }

    /*
     * attribute title_icon_name
     */

    public static final String TITLE_ICON_NAME_ATTRIBUTE_NAME = "title_icon_name";
    public static final int TITLE_ICON_NAME_ATTRIBUTE_ID = 7691;

    private static StringAttributeDefinition TITLE_ICON_NAME_DEFINITION = null;

    public StringAttributeDefinition getTitleIconNameAttributeDefinition() {
        if (TITLE_ICON_NAME_DEFINITION == null) {
            // Built with the same argument shape as the title definition, differing only in name
            // and id.
            TITLE_ICON_NAME_DEFINITION = new StringAttributeDefinition(TITLE_ICON_NAME_ATTRIBUTE_NAME,
                    TITLE_ICON_NAME_ATTRIBUTE_ID, CLASS_DEFINITION, "", null, 0, Integer.MAX_VALUE, 394);
        }
        assert BaseWidgetsModule.check(TITLE_ICON_NAME_DEFINITION != null);
        return TITLE_ICON_NAME_DEFINITION;
    }

    /*
     * attribute is_title_visible
     */

    public static final String IS_TITLE_VISIBLE_ATTRIBUTE_NAME =
            "is_title_visible";
    public static final int IS_TITLE_VISIBLE_ATTRIBUTE_ID = 7692;

    private static BoolAttributeDefinition IS_TITLE_VISIBLE_DEFINITION =
            null;

    public BoolAttributeDefinition getIsTitleVisibleAttributeDefinition() {
        if (IS_TITLE_VISIBLE_DEFINITION == null) {
            // Boolean counterpart of the string definitions: name, id 7692, the owning class, then
            // the value true and the same trailing number.
            IS_TITLE_VISIBLE_DEFINITION = new BoolAttributeDefinition(
                    IS_TITLE_VISIBLE_ATTRIBUTE_NAME, IS_TITLE_VISIBLE_ATTRIBUTE_ID,
                    CLASS_DEFINITION, true, 394);
        }
        assert BaseWidgetsModule.check(IS_TITLE_VISIBLE_DEFINITION != null);
        return IS_TITLE_VISIBLE_DEFINITION;
    }

    /*
     * attribute should_block_input_in_other_windows
     */

    public static final String SHOULD_BLOCK_INPUT_IN_OTHER_WINDOWS_ATTRIBUTE_NAME
            = "should_block_input_in_other_windows";
    public static final int SHOULD_BLOCK_INPUT_IN_OTHER_WINDOWS_ATTRIBUTE_ID =
            7693;

    /**
     * Lazily filled by the getter below, like the other cached definitions.
     */
    private static BoolAttributeDefinition
            SHOULD_BLOCK_INPUT_IN_OTHER_WINDOWS_DEFINITION = null;

    public BoolAttributeDefinition getShouldBlockInputInOtherWindowsAttributeDefinition() {
        if (SHOULD_BLOCK_INPUT_IN_OTHER_WINDOWS_DEFINITION == null) {
            SHOULD_BLOCK_INPUT_IN_OTHER_WINDOWS_DEFINITION = new BoolAttributeDefinition(
                    SHOULD_BLOCK_INPUT_IN_OTHER_WINDOWS_ATTRIBUTE_NAME,
                    SHOULD_BLOCK_INPUT_IN_OTHER_WINDOWS_ATTRIBUTE_ID, CLASS_DEFINITION,
                    true, 394);
        }
        assert BaseWidgetsModule.check(SHOULD_BLOCK_INPUT_IN_OTHER_WINDOWS_DEFINITION
                != null);
        return SHOULD_BLOCK_INPUT_IN_OTHER_WINDOWS_DEFINITION;
    }

    /*
     * relationship style
     */

    public static final String STYLE_RELATIONSHIP_NAME = "style";
    public static final int STYLE_RELATIONSHIP_ID = 7722;

    /**
     * The wildcard element type matches the return type of the overridden getter below.
     */
    private static OneToOneRelationshipDefinition<? extends DialogStyle> STYLE_DEFINITION =
            null;

    /**
     * Overrides the inherited style relationship so that a dialog's style points at the dialog
     * style class with shared ownership; the relationship name is passed a second time as a later
     * argument.
     */
    @Override
    public OneToOneRelationshipDefinition<? extends DialogStyle> getStyleRelationshipDefinition() {
        if (STYLE_DEFINITION == null) {
            STYLE_DEFINITION = new OneToOneRelationshipDefinition<DialogStyle>(
                    STYLE_RELATIONSHIP_NAME, STYLE_RELATIONSHIP_ID, CLASS_DEFINITION,
                    DialogStyleClass.CLASS_DEFINITION, Ownership.SHARED, STYLE_RELATIONSHIP_NAME,
                    true, 394);
        }
        assert BaseWidgetsModule.check(STYLE_DEFINITION != null);
        return STYLE_DEFINITION;
    }

    /*
     * operation close_dialog
     */

    public static final String CLOSE_DIALOG_OPERATION_NAME = "close_dialog";
    public static final int CLOSE_DIALOG_OPERATION_ID = 7694;

    private static OperationDefinition CLOSE_DIALOG_DEFINITION = null;

    public OperationDefinition getCloseDialogOperationDefinition() {
        if (CLOSE_DIALOG_DEFINITION == null) {
            // close_dialog takes a single Int32 parameter named exit_code and returns void, so
            // invokeOperation expects an Integer at index 0 of its argument list.
            CLOSE_DIALOG_DEFINITION = new OperationDefinition(CLOSE_DIALOG_OPERATION_NAME,
                    CLOSE_DIALOG_OPERATION_ID, CLASS_DEFINITION, VoidType.getInstance(),
                    new ParameterDefinition[]{new ParameterDefinition("exit_code",
                            Int32Type.getInstance())}, false);
        }
        assert BaseWidgetsModule.check(CLOSE_DIALOG_DEFINITION != null);
        return CLOSE_DIALOG_DEFINITION;
    }

    /*
     * signal dialog_closed
     */

    public static final String DIALOG_CLOSED_SIGNAL_NAME = "dialog_closed";
    public static final int DIALOG_CLOSED_SIGNAL_ID = 7695;

    private static SignalDefinition<DialogWidgetDialogClosedEvent>
            DIALOG_CLOSED_DEFINITION = null;

    /**
     * Despite its name this getter returns the dialog_closed signal definition, and doAddMembers
     * calls it under that name.
     */
    public SignalDefinition<DialogWidgetDialogClosedEvent> getDialogClosedOperationDefinition() {
        if (DIALOG_CLOSED_DEFINITION == null) {
            // The signal declares the same single Int32 exit_code parameter as close_dialog,
            // matching the one-argument event built in createSignalEvent.
            DIALOG_CLOSED_DEFINITION = new SignalDefinition<DialogWidgetDialogClosedEvent>(
                    DIALOG_CLOSED_SIGNAL_NAME,
                    DIALOG_CLOSED_SIGNAL_ID, CLASS_DEFINITION, VoidType.getInstance(),
                    new ParameterDefinition[]{new ParameterDefinition("exit_code",
                            Int32Type.getInstance())}, false);
        }
        assert BaseWidgetsModule.check(DIALOG_CLOSED_DEFINITION != null);
        return DIALOG_CLOSED_DEFINITION;
    }

    /**
     * Writes the backing fields directly instead of calling the setters. Inherited ids are
     * handled here alongside the dialog's own ids, and any other id goes to the parent.
     */
    @Override
    protected void initBoolAttributeValue(T object, int attributeId,
            boolean value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        // Inherited boolean ids such as visible, shown and enabled are handled here together with
        // the dialog's own; for example id 7692 writes mIsTitleVisible.
        switch (attributeId) {
            case IS_VISIBLE_ATTRIBUTE_ID:
            object.mIsVisible = value;
            break;

            case IS_SHOWN_ATTRIBUTE_ID:
            object.mIsShown = value;
            break;

            case IS_ENABLED_ATTRIBUTE_ID:
            object.mIsEnabled = value;
            break;

            case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
            object.mIgnoreBorderMargins = value;
            break;

            case IS_TITLE_VISIBLE_ATTRIBUTE_ID:
            object.mIsTitleVisible = value;
            break;

            case SHOULD_BLOCK_INPUT_IN_OTHER_WINDOWS_ATTRIBUTE_ID:
            object.mShouldBlockInputInOtherWindows = value;
            break;

            case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
            object.mIsHorizExpandable = value;
            break;

            case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
            object.mIsVertExpandable = value;
            break;

            case IS_SELECTION_FOCUSED_ATTRIBUTE_ID:
            object.mIsSelectionFocused = value;
            break;

            // Any boolean id not listed, for instance one added by a deeper ancestor, is handled
            // by the panel widget definition.
            default:
            super.initBoolAttributeValue(object, attributeId, value);
            break;
        }
    }

    @Override
    public boolean getBoolAttributeValue(T object, int attributeId) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        // Reads through the widget's public getters, not its fields, so whatever those getters
        // compute is what callers see.
        switch (attributeId) {
            case IS_VISIBLE_ATTRIBUTE_ID:
            return object.isVisible();

            case IS_SHOWN_ATTRIBUTE_ID:
            return object.isShown();

            case IS_ENABLED_ATTRIBUTE_ID:
            return object.isEnabled();

            case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
            return object.getIgnoreBorderMargins();

            case IS_TITLE_VISIBLE_ATTRIBUTE_ID:
            return object.isTitleVisible();

            case SHOULD_BLOCK_INPUT_IN_OTHER_WINDOWS_ATTRIBUTE_ID:
            return object.shouldBlockInputInOtherWindows();

            case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
            return object.isHorizExpandable();

            case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
            return object.isVertExpandable();

            case IS_SELECTION_FOCUSED_ATTRIBUTE_ID:
            return object.isSelectionFocused();

            default:
            return super.getBoolAttributeValue(object, attributeId);
        }
    }

    @Override
    public void setBoolAttributeValue(T object, int attributeId, boolean value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        // Goes through the public setters, whereas doSetBoolAttributeValue below calls the
        // widget's doSet variants for the same ids.
        switch (attributeId) {
            case IS_VISIBLE_ATTRIBUTE_ID:
            object.setIsVisible(value);
            break;

            case IS_ENABLED_ATTRIBUTE_ID:
            object.setIsEnabled(value);
            break;

            case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
            object.setIgnoreBorderMargins(value);
            break;

            case IS_TITLE_VISIBLE_ATTRIBUTE_ID:
            object.setIsTitleVisible(value);
            break;

            case SHOULD_BLOCK_INPUT_IN_OTHER_WINDOWS_ATTRIBUTE_ID:
            object.setShouldBlockInputInOtherWindows(value);
            break;

            case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
            object.setIsHorizExpandable(value);
            break;

            case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
            object.setIsVertExpandable(value);
            break;

            case IS_SELECTION_FOCUSED_ATTRIBUTE_ID:
            object.setIsSelectionFocused(value);
            break;

            default:
            super.setBoolAttributeValue(object, attributeId, value);
            break;
        }
    }

    @Override
    public void doSetBoolAttributeValue(T object, int attributeId, boolean value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        // Same id-to-attribute mapping as setBoolAttributeValue, but each case calls the matching
        // doSet method on the widget.
        switch (attributeId) {
            case IS_VISIBLE_ATTRIBUTE_ID:
            object.doSetIsVisible(value);
            break;

            case IS_SHOWN_ATTRIBUTE_ID:
            object.doSetIsShown(value);
            break;

            case IS_ENABLED_ATTRIBUTE_ID:
            object.doSetIsEnabled(value);
            break;

            case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
            object.doSetIgnoreBorderMargins(value);
            break;

            case IS_TITLE_VISIBLE_ATTRIBUTE_ID:
            object.doSetIsTitleVisible(value);
            break;

            case SHOULD_BLOCK_INPUT_IN_OTHER_WINDOWS_ATTRIBUTE_ID:
            object.doSetShouldBlockInputInOtherWindows(value);
            break;

            case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
            object.doSetIsHorizExpandable(value);
            break;

            case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
            object.doSetIsVertExpandable(value);
            break;

            case IS_SELECTION_FOCUSED_ATTRIBUTE_ID:
            object.doSetIsSelectionFocused(value);
            break;

            default:
            super.doSetBoolAttributeValue(object, attributeId, value);
            break;
        }
    }

    @Override
    public void addBoolAttributeListener(T object, int attributeId,
            EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        // Each id adds the listener to the widget's listener set for that attribute; unknown ids
        // are passed up the hierarchy.
        switch (attributeId) {
            case IS_VISIBLE_ATTRIBUTE_ID:
            object.addIsVisibleListener(listener);
            break;

            case IS_SHOWN_ATTRIBUTE_ID:
            object.addIsShownListener(listener);
            break;

            case IS_ENABLED_ATTRIBUTE_ID:
            object.addIsEnabledListener(listener);
            break;

            case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
            object.addIgnoreBorderMarginsListener(listener);
            break;

            case IS_TITLE_VISIBLE_ATTRIBUTE_ID:
            object.addIsTitleVisibleListener(listener);
            break;

            case SHOULD_BLOCK_INPUT_IN_OTHER_WINDOWS_ATTRIBUTE_ID:
            object.addShouldBlockInputInOtherWindowsListener(listener);
            break;

            case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
            object.addIsHorizExpandableListener(listener);
            break;

            case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
            object.addIsVertExpandableListener(listener);
            break;

            case IS_SELECTION_FOCUSED_ATTRIBUTE_ID:
            object.addIsSelectionFocusedListener(listener);
            break;

            default:
            super.addBoolAttributeListener(object, attributeId, listener);
            break;
        }
    }

    @Override
    public void removeBoolAttributeListener(T object, int attributeId,
            EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        // Mirrors the add cases id for id, so a listener added through addBoolAttributeListener
        // can be removed with the same id.
        switch (attributeId) {
            case IS_VISIBLE_ATTRIBUTE_ID:
            object.removeIsVisibleListener(listener);
            break;

            case IS_SHOWN_ATTRIBUTE_ID:
            object.removeIsShownListener(listener);
            break;

            case IS_ENABLED_ATTRIBUTE_ID:
            object.removeIsEnabledListener(listener);
            break;

            case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
            object.removeIgnoreBorderMarginsListener(listener);
            break;

            case IS_TITLE_VISIBLE_ATTRIBUTE_ID:
            object.removeIsTitleVisibleListener(listener);
            break;

            case SHOULD_BLOCK_INPUT_IN_OTHER_WINDOWS_ATTRIBUTE_ID:
            object.removeShouldBlockInputInOtherWindowsListener(listener);
            break;

            case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
            object.removeIsHorizExpandableListener(listener);
            break;

            case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
            object.removeIsVertExpandableListener(listener);
            break;

            case IS_SELECTION_FOCUSED_ATTRIBUTE_ID:
            object.removeIsSelectionFocusedListener(listener);
            break;

            default:
            super.removeBoolAttributeListener(object, attributeId, listener);
            break;
        }
    }


    @Override
    protected void initStringAttributeValue(T object, int attributeId,
            String value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        // The tooltip id is inherited but written directly here, like the dialog's own title
        // (7690) and title icon name (7691).
        switch (attributeId) {
            case TOOLTIP_TEXT_ATTRIBUTE_ID:
            object.mTooltipText = value;
            break;

            case TITLE_ATTRIBUTE_ID:
            object.mTitle = value;
            break;

            case TITLE_ICON_NAME_ATTRIBUTE_ID:
            object.mTitleIconName = value;
            break;

            default:
            super.initStringAttributeValue(object, attributeId, value);
            break;
        }
    }

    @Override
    public String getStringAttributeValue(T object, int attributeId) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        // Returns what the widget's getters give; for example id 7691 returns getTitleIconName().
        switch (attributeId) {
            case TOOLTIP_TEXT_ATTRIBUTE_ID:
            return object.getTooltipText();

            case TITLE_ATTRIBUTE_ID:
            return object.getTitle();

            case TITLE_ICON_NAME_ATTRIBUTE_ID:
            return object.getTitleIconName();

            default:
            return super.getStringAttributeValue(object, attributeId);
        }
    }

    @Override
    public void setStringAttributeValue(T object, int attributeId,
            String value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        // Uses the public string setters; the raw doSet variants are used by
        // doSetStringAttributeValue below.
        switch (attributeId) {
            case TOOLTIP_TEXT_ATTRIBUTE_ID:
            object.setTooltipText(value);
            break;

            case TITLE_ATTRIBUTE_ID:
            object.setTitle(value);
            break;

            case TITLE_ICON_NAME_ATTRIBUTE_ID:
            object.setTitleIconName(value);
            break;

            default:
            super.setStringAttributeValue(object, attributeId, value);
            break;
        }
    }

    @Override
    public void doSetStringAttributeValue(T object, int attributeId,
            String value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        // Same three string ids as the other string methods, routed to the widget's doSet methods.
        switch (attributeId) {
            case TOOLTIP_TEXT_ATTRIBUTE_ID:
            object.doSetTooltipText(value);
            break;

            case TITLE_ATTRIBUTE_ID:
            object.doSetTitle(value);
            break;

            case TITLE_ICON_NAME_ATTRIBUTE_ID:
            object.doSetTitleIconName(value);
            break;

            default:
            super.doSetStringAttributeValue(object, attributeId, value);
            break;
        }
    }

    @Override
    public void addStringAttributeListener(T object, int attributeId,
            EventListener<? super ValueChangedEvent<String>> listener) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        // Per-attribute string listeners are registered on the widget; other ids go to the parent.
        switch (attributeId) {
            case TOOLTIP_TEXT_ATTRIBUTE_ID:
            object.addTooltipTextListener(listener);
            break;

            case TITLE_ATTRIBUTE_ID:
            object.addTitleListener(listener);
            break;

            case TITLE_ICON_NAME_ATTRIBUTE_ID:
            object.addTitleIconNameListener(listener);
            break;

            default:
            super.addStringAttributeListener(object, attributeId, listener);
            break;
        }
    }

    @Override
    public void removeStringAttributeListener(T object, int attributeId,
            EventListener<? super ValueChangedEvent<String>> listener) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        // Mirrors addStringAttributeListener so removal by id reaches the same per-attribute
        // listener set.
        switch (attributeId) {
            case TOOLTIP_TEXT_ATTRIBUTE_ID:
            object.removeTooltipTextListener(listener);
            break;

            case TITLE_ATTRIBUTE_ID:
            object.removeTitleListener(listener);
            break;

            case TITLE_ICON_NAME_ATTRIBUTE_ID:
            object.removeTitleIconNameListener(listener);
            break;

            default:
            super.removeStringAttributeListener(object, attributeId, listener);
            break;
        }
    }

    @Override
    public Object invokeOperation(T object, int operationId, List<?> args) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(operationId != 0);

        switch (operationId) {
            case CLOSE_DIALOG_OPERATION_ID: {
            // args must hold an Integer at index 0: an empty list throws IndexOutOfBoundsException
            // and a value of another type throws ClassCastException.
            object.closeDialog(((java.lang.Integer) args.get(0)));
            // close_dialog returns void, so the reflective call returns null.
            return null;
        }

            default:
            return super.invokeOperation(object, operationId, args);
        }
    }

    @Override
    protected Object createSignalEvent(T object, int signalId, Object[] args) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(signalId != 0);

        switch (signalId) {
            case DIALOG_CLOSED_SIGNAL_ID:
                // Wraps the raw exit code in an event tied to the widget; for example args {1}
                // gives an event carrying exit code 1.
                return new DialogWidgetDialogClosedEvent(object, ((java.lang.Integer) args[0]));

            default:
                // Ids other than dialog_closed produce null here; the parent is not asked.
                return null;
        }
    }

    @Override
    protected void fireSignal(T object, int signalId, Object event) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(signalId != 0);
        // event must be non-null, normally the object returned by createSignalEvent for the same
        // signal id.
        assert BaseWidgetsModule.check(event != null);

        switch (signalId) {
            case DIALOG_CLOSED_SIGNAL_ID:
            // The cast relies on the event coming from createSignalEvent for
            // DIALOG_CLOSED_SIGNAL_ID; any other event type throws ClassCastException.
            object.fireDialogClosed(((DialogWidgetDialogClosedEvent) event));
            break;

            default:
            super.fireSignal(object, signalId, event);
            break;
        }
    }

    @Override
    protected void addSignalListener(T object, int signalId,
            EventListener listener) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(signalId != 0);

        switch (signalId) {
            case DIALOG_CLOSED_SIGNAL_ID:
            // The untyped listener is handed to the widget as is; no type check is done here.
            object.addDialogClosedListener(listener);
            break;

            default:
            super.addSignalListener(object, signalId, listener);
            break;
        }
    }

    @Override
    protected void removeSignalListener(T object, int signalId,
            EventListener listener) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(signalId != 0);

        switch (signalId) {
            case DIALOG_CLOSED_SIGNAL_ID:
            // Removal is routed by the same signal id used to add the listener.
            object.removeDialogClosedListener(listener);
            break;

            default:
            super.removeSignalListener(object, signalId, listener);
            break;
        }
    }
}
