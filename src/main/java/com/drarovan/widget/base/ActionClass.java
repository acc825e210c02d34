/*
 * Describes the Action type to the reflection layer and routes generic requests, addressed by
 * member id, to the matching Action methods. It declares the class name and id, two boolean
 * attributes, three string attributes, one operation and one signal. A single shared instance,
 * CLASS_DEFINITION, is named as owner by every member definition. The getters build each
 * definition on first use, and doAddMembers registers them after the parent's members. Most by-id
 * methods switch on the id, handle the ids declared here and pass any other id up to
 * AutomatableClass, so subclasses built through the protected constructor keep the same routing.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OperationDefinition;
import com.drarovan.ramona.reflection.ParameterDefinition;
import com.drarovan.ramona.reflection.SignalDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;
import com.drarovan.ramona.type.VoidType;
import com.drarovan.widget.base.event.ActionInvokedEvent;

import java.util.List;

public class ActionClass<T extends Action> extends AutomatableClass<T> {
    public static final int CLASS_ID = 2099;
    public static final String CLASS_NAME = "action";
    /**
     * Shared description instance, built through the private constructor; every member definition
     * below passes it as its owning class, whichever ActionClass instance called the getter.
     */
    public static final ActionClass<Action> CLASS_DEFINITION = new ActionClass<>();
    public static final String FULL_CLASS_NAME = "base_widgets.action";
    public static final int INVOKED_SIGNAL_ID = 7660;
    public static final String INVOKED_SIGNAL_NAME = "invoked";
    public static final int INVOKE_OPERATION_ID = 7659;
    public static final String INVOKE_OPERATION_NAME = "invoke";
    public static final int ICON_NAME_ATTRIBUTE_ID = 7657;
    public static final String ICON_NAME_ATTRIBUTE_NAME = "icon_name";
    /**
     * Each definition field stays null until its getter first runs. Being static, one definition
     * object serves every ActionClass instance, including subclass descriptions.
     */
    private static StringAttributeDefinition ICON_NAME_DEFINITION = null;
    public static final int IS_APPLICABLE_ATTRIBUTE_ID = 7654;
    public static final String IS_APPLICABLE_ATTRIBUTE_NAME = "is_applicable";
    private static BoolAttributeDefinition IS_APPLICABLE_DEFINITION = null;
    public static final int IS_ENABLED_ATTRIBUTE_ID = 7653;
    public static final String IS_ENABLED_ATTRIBUTE_NAME = "is_enabled";
    private static BoolAttributeDefinition IS_ENABLED_DEFINITION = null;
    public static final int MENU_ITEM_TEXT_ATTRIBUTE_ID = 7655;
    public static final String MENU_ITEM_TEXT_ATTRIBUTE_NAME = "menu_item_text";
    private static StringAttributeDefinition MENU_ITEM_TEXT_DEFINITION = null;
    public static final int SHORT_NAME_ATTRIBUTE_ID = 7658;
    public static final String SHORT_NAME_ATTRIBUTE_NAME = "short_name";
    private static StringAttributeDefinition SHORT_NAME_DEFINITION = null;
    private static SignalDefinition<ActionInvokedEvent> INVOKED_DEFINITION = null;
    private static OperationDefinition INVOKE_DEFINITION = null;

    /**
     * Called only when initializing CLASS_DEFINITION, so code outside this class cannot build a
     * second description under the "action" name and id.
     */
    private ActionClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Lets a subclass describe its own class under another name and id while inheriting the action
     * members and the id routing below.
     */
    protected ActionClass(String className, int classId) {
        super(className, classId);
    }

    @Override
    public void initParentClass() {
        // Links this description to the AutomatableClass description, matching the Java
        // superclass.
        setParentClass(AutomatableClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> members) {
        // The parent's members go first. This class then adds its own in a fixed order:
        // is_enabled, is_applicable, menu_item_text, icon_name, short_name, the invoke operation
        // and the invoked signal.
        super.doAddMembers(members);
        addMember(getIsEnabledAttributeDefinition(), members);
        addMember(getIsApplicableAttributeDefinition(), members);
        addMember(getMenuItemTextAttributeDefinition(), members);
        addMember(getIconNameAttributeDefinition(), members);
        addMember(getShortNameAttributeDefinition(), members);
        addMember(getInvokeOperationDefinition(), members);
        addMember(getInvokedOperationDefinition(), members);
    }

    @Override
    public void addInvariants() {
        // Adds no invariants of its own, so only those of the parent apply.
        super.addInvariants();
    }

    @Override
    public Class<? extends Action> getJavaClass() {
        return Action.class;
    }

    @Override
    protected Action allocate() {
        // Creates a plain Action, the same class that getJavaClass reports.
        return new Action();
    }

    @Override
    public boolean isAbstract() {
        // Reports the class as concrete; allocate supplies its instances.
        return false;
    }

    public BoolAttributeDefinition getIsEnabledAttributeDefinition() {
        // Created on the first call and kept in the static field, so later calls return the same
        // object. The check sits inside an assert statement and is evaluated only when assertions
        // are enabled.
        if (IS_ENABLED_DEFINITION == null) {
            IS_ENABLED_DEFINITION = new BoolAttributeDefinition(IS_ENABLED_ATTRIBUTE_NAME, IS_ENABLED_ATTRIBUTE_ID, CLASS_DEFINITION, true, 387);
        }
        assert BaseWidgetsModule.check(IS_ENABLED_DEFINITION != null);
        return IS_ENABLED_DEFINITION;
    }

    public BoolAttributeDefinition getIsApplicableAttributeDefinition() {
        if (IS_APPLICABLE_DEFINITION == null) {
            IS_APPLICABLE_DEFINITION = new BoolAttributeDefinition(IS_APPLICABLE_ATTRIBUTE_NAME, IS_APPLICABLE_ATTRIBUTE_ID, CLASS_DEFINITION, true, 387);
        }
        assert BaseWidgetsModule.check(IS_APPLICABLE_DEFINITION != null);
        return IS_APPLICABLE_DEFINITION;
    }

    public StringAttributeDefinition getMenuItemTextAttributeDefinition() {
        if (MENU_ITEM_TEXT_DEFINITION == null) {
            // The three string definitions pass the same trailing arguments and differ only in
            // name and id.
            MENU_ITEM_TEXT_DEFINITION = new StringAttributeDefinition(MENU_ITEM_TEXT_ATTRIBUTE_NAME, MENU_ITEM_TEXT_ATTRIBUTE_ID, CLASS_DEFINITION, null, null, 0, Integer.MAX_VALUE, 394);
        }
        assert BaseWidgetsModule.check(MENU_ITEM_TEXT_DEFINITION != null);
        return MENU_ITEM_TEXT_DEFINITION;
    }

    public StringAttributeDefinition getIconNameAttributeDefinition() {
        if (ICON_NAME_DEFINITION == null) {
            ICON_NAME_DEFINITION = new StringAttributeDefinition(ICON_NAME_ATTRIBUTE_NAME, ICON_NAME_ATTRIBUTE_ID, CLASS_DEFINITION, null, null, 0, Integer.MAX_VALUE, 394);
        }
        assert BaseWidgetsModule.check(ICON_NAME_DEFINITION != null);
        return ICON_NAME_DEFINITION;
    }

    public StringAttributeDefinition getShortNameAttributeDefinition() {
        if (SHORT_NAME_DEFINITION == null) {
            SHORT_NAME_DEFINITION = new StringAttributeDefinition(SHORT_NAME_ATTRIBUTE_NAME, SHORT_NAME_ATTRIBUTE_ID, CLASS_DEFINITION, null, null, 0, Integer.MAX_VALUE, 394);
        }
        assert BaseWidgetsModule.check(SHORT_NAME_DEFINITION != null);
        return SHORT_NAME_DEFINITION;
    }

    public OperationDefinition getInvokeOperationDefinition() {
        if (INVOKE_DEFINITION == null) {
            // The operation has no parameters and VoidType as its result, which is why
            // invokeOperation ignores its arguments and returns null.
            INVOKE_DEFINITION = new OperationDefinition(INVOKE_OPERATION_NAME, INVOKE_OPERATION_ID, CLASS_DEFINITION, VoidType.getInstance(), new ParameterDefinition[0], false);
        }
        assert BaseWidgetsModule.check(INVOKE_DEFINITION != null);
        return INVOKE_DEFINITION;
    }

    public SignalDefinition<ActionInvokedEvent> getInvokedOperationDefinition() {
        if (INVOKED_DEFINITION == null) {
            // The "invoked" signal definition, built lazily like the attributes, also with no
            // parameters and VoidType.
            INVOKED_DEFINITION = new SignalDefinition<>(INVOKED_SIGNAL_NAME, INVOKED_SIGNAL_ID, CLASS_DEFINITION, VoidType.getInstance(), new ParameterDefinition[0], false);
        }
        assert BaseWidgetsModule.check(INVOKED_DEFINITION != null);
        return INVOKED_DEFINITION;
    }

    @Override
    protected void initBoolAttributeValue(T owner, int attributeId, boolean value) {
        // Initialization writes the owner's fields directly rather than calling setIsEnabled or
        // setIsApplicable, so none of the setter code runs on this path.
        assert BaseWidgetsModule.check(owner != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case IS_ENABLED_ATTRIBUTE_ID:
                owner.mIsEnabled = value;
                return;
            case IS_APPLICABLE_ATTRIBUTE_ID:
                owner.mIsApplicable = value;
                return;
            // Any id not declared here goes to AutomatableClass, which receives the same owner and
            // value.
            default:
                super.initBoolAttributeValue(owner, attributeId, value);
                return;
        }
    }

    @Override
    public boolean getBoolAttributeValue(T owner, int attributeId) {
        assert BaseWidgetsModule.check(owner != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case IS_ENABLED_ATTRIBUTE_ID:
                // Reads go through the owner's public getters, not its fields.
                return owner.isEnabled();
            case IS_APPLICABLE_ATTRIBUTE_ID:
                return owner.isApplicable();
            default:
                return super.getBoolAttributeValue(owner, attributeId);
        }
    }

    @Override
    public void setBoolAttributeValue(T owner, int attributeId, boolean value) {
        assert BaseWidgetsModule.check(owner != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case IS_ENABLED_ATTRIBUTE_ID:
                // The set path calls the owner's set methods, while doSetBoolAttributeValue calls
                // its doSet methods; each route must keep pointing at its own pair.
                owner.setIsEnabled(value);
                return;
            case IS_APPLICABLE_ATTRIBUTE_ID:
                owner.setIsApplicable(value);
                return;
            default:
                super.setBoolAttributeValue(owner, attributeId, value);
                return;
        }
    }

    @Override
    public void doSetBoolAttributeValue(T owner, int attributeId, boolean value) {
        assert BaseWidgetsModule.check(owner != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case IS_ENABLED_ATTRIBUTE_ID:
                // Routes to doSetIsEnabled and doSetIsApplicable, the counterparts of the setters
                // used by setBoolAttributeValue.
                owner.doSetIsEnabled(value);
                return;
            case IS_APPLICABLE_ATTRIBUTE_ID:
                owner.doSetIsApplicable(value);
                return;
            default:
                super.doSetBoolAttributeValue(owner, attributeId, value);
                return;
        }
    }

    @Override
    public void addBoolAttributeListener(T owner, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert BaseWidgetsModule.check(owner != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case IS_ENABLED_ATTRIBUTE_ID:
                // Registration is keyed by attribute id; removing a listener later must pass the
                // same id to reach the matching remove method on the owner.
                owner.addIsEnabledListener(listener);
                return;
            case IS_APPLICABLE_ATTRIBUTE_ID:
                owner.addIsApplicableListener(listener);
                return;
            default:
                super.addBoolAttributeListener(owner, attributeId, listener);
                return;
        }
    }

    @Override
    public void removeBoolAttributeListener(T owner, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert BaseWidgetsModule.check(owner != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case IS_ENABLED_ATTRIBUTE_ID:
                owner.removeIsEnabledListener(listener);
                return;
            case IS_APPLICABLE_ATTRIBUTE_ID:
                owner.removeIsApplicableListener(listener);
                return;
            default:
                super.removeBoolAttributeListener(owner, attributeId, listener);
                return;
        }
    }

    @Override
    protected void initStringAttributeValue(T owner, int attributeId, String value) {
        assert BaseWidgetsModule.check(owner != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case MENU_ITEM_TEXT_ATTRIBUTE_ID:
                // As with the boolean attributes, the value is stored straight into the field
                // without calling the setter; it is not checked, so null is stored as given.
                owner.mMenuItemText = value;
                return;
            case ICON_NAME_ATTRIBUTE_ID:
                owner.mIconName = value;
                return;
            case SHORT_NAME_ATTRIBUTE_ID:
                owner.mShortName = value;
                return;
            default:
                super.initStringAttributeValue(owner, attributeId, value);
                return;
        }
    }

    @Override
    public String getStringAttributeValue(T owner, int attributeId) {
        assert BaseWidgetsModule.check(owner != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case MENU_ITEM_TEXT_ATTRIBUTE_ID:
                // Each string id maps to one owner getter; an unknown id is answered by the
                // parent.
                return owner.getMenuItemText();
            case ICON_NAME_ATTRIBUTE_ID:
                return owner.getIconName();
            case SHORT_NAME_ATTRIBUTE_ID:
                return owner.getShortName();
            default:
                return super.getStringAttributeValue(owner, attributeId);
        }
    }

    @Override
    public void setStringAttributeValue(T owner, int attributeId, String value) {
        assert BaseWidgetsModule.check(owner != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case MENU_ITEM_TEXT_ATTRIBUTE_ID:
                // The value is passed on unchecked, so null reaches the owner's setter.
                owner.setMenuItemText(value);
                return;
            case ICON_NAME_ATTRIBUTE_ID:
                owner.setIconName(value);
                return;
            case SHORT_NAME_ATTRIBUTE_ID:
                owner.setShortName(value);
                return;
            default:
                super.setStringAttributeValue(owner, attributeId, value);
                return;
        }
    }

    @Override
    public void doSetStringAttributeValue(T owner, int attributeId, String value) {
        assert BaseWidgetsModule.check(owner != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case MENU_ITEM_TEXT_ATTRIBUTE_ID:
                // Uses the owner's doSet methods, the counterparts of the setters used in
                // setStringAttributeValue.
                owner.doSetMenuItemText(value);
                return;
            case ICON_NAME_ATTRIBUTE_ID:
                owner.doSetIconName(value);
                return;
            case SHORT_NAME_ATTRIBUTE_ID:
                owner.doSetShortName(value);
                return;
            default:
                super.doSetStringAttributeValue(owner, attributeId, value);
                return;
        }
    }

    @Override
    public void addStringAttributeListener(T owner, int attributeId, EventListener<? super ValueChangedEvent<String>> listener) {
        assert BaseWidgetsModule.check(owner != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case MENU_ITEM_TEXT_ATTRIBUTE_ID:
                // Listener routing for the three string attributes follows the same id mapping as
                // get and set.
                owner.addMenuItemTextListener(listener);
                return;
            case ICON_NAME_ATTRIBUTE_ID:
                owner.addIconNameListener(listener);
                return;
            case SHORT_NAME_ATTRIBUTE_ID:
                owner.addShortNameListener(listener);
                return;
            default:
                super.addStringAttributeListener(owner, attributeId, listener);
                return;
        }
    }

    @Override
    public void removeStringAttributeListener(T owner, int attributeId, EventListener<? super ValueChangedEvent<String>> listener) {
        assert BaseWidgetsModule.check(owner != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case MENU_ITEM_TEXT_ATTRIBUTE_ID:
                // Removal dispatches on the id just as registration does, so a listener added
                // under one id is removed only through that same id.
                owner.removeMenuItemTextListener(listener);
                return;
            case ICON_NAME_ATTRIBUTE_ID:
                owner.removeIconNameListener(listener);
                return;
            case SHORT_NAME_ATTRIBUTE_ID:
                owner.removeShortNameListener(listener);
                return;
            default:
                super.removeStringAttributeListener(owner, attributeId, listener);
                return;
        }
    }

    @Override
    public Object invokeOperation(T owner, int operationId, List<?> arguments) {
        assert BaseWidgetsModule.check(owner != null);
        assert BaseWidgetsModule.check(operationId != 0);
        switch (operationId) {
            case INVOKE_OPERATION_ID:
                // The arguments list is not read, because invoke takes none; null is returned
                // because the operation's result type is VoidType.
                owner.invoke();
                return null;
            default:
                return super.invokeOperation(owner, operationId, arguments);
        }
    }

    @Override
    protected Object createSignalEvent(T owner, int signalId, Object[] arguments) {
        assert BaseWidgetsModule.check(owner != null);
        assert BaseWidgetsModule.check(signalId != 0);
        switch (signalId) {
            case INVOKED_SIGNAL_ID:
                // The event is built from the owner alone; the arguments array is not read.
                return new ActionInvokedEvent(owner);
            default:
                return null;
        }
    }

    @Override
    protected void fireSignal(T owner, int signalId, Object event) {
        assert BaseWidgetsModule.check(owner != null);
        assert BaseWidgetsModule.check(signalId != 0);
        assert BaseWidgetsModule.check(event != null);
        switch (signalId) {
            case INVOKED_SIGNAL_ID:
                // The cast requires the event that was created for this signal; any other object
                // throws ClassCastException here.
                owner.fireInvoked((ActionInvokedEvent) event);
                return;
            default:
                super.fireSignal(owner, signalId, event);
                return;
        }
    }

    @Override
    protected void addSignalListener(T owner, int signalId, EventListener listener) {
        assert BaseWidgetsModule.check(owner != null);
        assert BaseWidgetsModule.check(signalId != 0);
        switch (signalId) {
            case INVOKED_SIGNAL_ID:
                // The raw listener is handed to the owner as it is; its event type is not checked
                // here.
                owner.addInvokedListener(listener);
                return;
            default:
                super.addSignalListener(owner, signalId, listener);
                return;
        }
    }

    @Override
    protected void removeSignalListener(T owner, int signalId, EventListener listener) {
        assert BaseWidgetsModule.check(owner != null);
        assert BaseWidgetsModule.check(signalId != 0);
        switch (signalId) {
            case INVOKED_SIGNAL_ID:
                // Removal mirrors addSignalListener, so the same signal id must be used to reach
                // removeInvokedListener.
                owner.removeInvokedListener(listener);
                return;
            default:
                super.removeSignalListener(owner, signalId, listener);
                return;
        }
    }
}
