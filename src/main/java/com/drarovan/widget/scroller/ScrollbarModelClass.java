/*
 * Describes ScrollbarModel to the reflection layer and turns generic, id-based access into calls
 * on its typed members. The constants give each attribute, operation and signal a name and a
 * numeric id. The getters build the matching definition objects on first use and cache them in
 * static fields, and doAddMembers registers them after the parent's members. Each dispatch method
 * switches on an id and calls the matching field, getter, setter, listener or fire method of the
 * ScrollbarModel instance; ids it does not own go to AutomatableClass. The switch labels and the
 * definitions use the same id constants, so the two must be changed together.
 */
package com.drarovan.widget.scroller;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.Int64AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OperationDefinition;
import com.drarovan.ramona.reflection.ParameterDefinition;
import com.drarovan.ramona.reflection.SignalDefinition;
import com.drarovan.ramona.type.Int64Type;
import com.drarovan.ramona.type.VoidType;
import com.drarovan.widget.base.AutomatableClass;
import com.drarovan.widget.scroller.event.ScrollbarModelLengthsChangedEvent;
import com.drarovan.widget.scroller.event.ScrollbarModelUserInteractedWithScrollbarEvent;

import java.util.List;

/**
 * The "unchecked" entry covers the raw EventListener parameters and the casts of signal events and
 * operation arguments below.
 */
@SuppressWarnings({"unused","unchecked", "ThrowableResultOfMethodCallIgnored"})
public class ScrollbarModelClass<T extends ScrollbarModel> extends AutomatableClass<T> {

    public static final String CLASS_NAME = "scrollbar_model";
    // Prefixes the module name to CLASS_NAME, giving "scroller_widgets.scrollbar_model".
    public static final String FULL_CLASS_NAME = "scroller_widgets." + CLASS_NAME;
    public static final int CLASS_ID = 2344;
    // The one shared description built with the private constructor. Every definition below names
    // it as its owner, so subclass descriptions reuse these same member definitions rather than
    // getting their own.
    public static final ScrollbarModelClass<ScrollbarModel> CLASS_DEFINITION = new ScrollbarModelClass<ScrollbarModel>();

    public static final String POSITION_ATTRIBUTE_NAME = "position";
    // The ids must be compile-time constants because they serve as case labels in the dispatch
    // switches. Labels within one switch must be distinct, which 8360 to 8369 are.
    public static final int POSITION_ATTRIBUTE_ID = 8360;
    // Stays null until getPositionAttributeDefinition is first called, which creates and caches
    // it; the other definition fields below follow the same rule.
    private static Int64AttributeDefinition POSITION_DEFINITION = null;
                            
    public static final String CENTER_POSITION_ATTRIBUTE_NAME = "center_position";
    public static final int CENTER_POSITION_ATTRIBUTE_ID = 8361;
    private static Int64AttributeDefinition CENTER_POSITION_DEFINITION = null;
                            
    public static final String TOTAL_LENGTH_ATTRIBUTE_NAME = "total_length";
    public static final int TOTAL_LENGTH_ATTRIBUTE_ID = 8362;
    private static Int64AttributeDefinition TOTAL_LENGTH_DEFINITION = null;
                            
    public static final String VISIBLE_LENGTH_ATTRIBUTE_NAME = "visible_length";
    public static final int VISIBLE_LENGTH_ATTRIBUTE_ID = 8363;
    private static Int64AttributeDefinition VISIBLE_LENGTH_DEFINITION = null;
                            
    public static final String CAN_SCROLL_ATTRIBUTE_NAME = "can_scroll";
    public static final int CAN_SCROLL_ATTRIBUTE_ID = 8364;
    private static BoolAttributeDefinition CAN_SCROLL_DEFINITION = null;
                            
    public static final String CAN_SCROLL_UP_OR_LEFT_ATTRIBUTE_NAME = "can_scroll_up_or_left";
    public static final int CAN_SCROLL_UP_OR_LEFT_ATTRIBUTE_ID = 8365;
    private static BoolAttributeDefinition CAN_SCROLL_UP_OR_LEFT_DEFINITION = null;
                            
    public static final String CAN_SCROLL_DOWN_OR_RIGHT_ATTRIBUTE_NAME = "can_scroll_down_or_right";
    public static final int CAN_SCROLL_DOWN_OR_RIGHT_ATTRIBUTE_ID = 8366;
    private static BoolAttributeDefinition CAN_SCROLL_DOWN_OR_RIGHT_DEFINITION = null;
                            

    public static final String UPDATE_LENGTHS_OPERATION_NAME = "update_lengths";
    public static final int UPDATE_LENGTHS_OPERATION_ID = 8367;
    // Cached by getUpdateLengthsOperationDefinition; calls to this operation are carried out by
    // invokeOperation under UPDATE_LENGTHS_OPERATION_ID.
    private static OperationDefinition UPDATE_LENGTHS_DEFINITION = null;
                                
    public static final String USER_INTERACTED_WITH_SCROLLBAR_SIGNAL_NAME = "user_interacted_with_scrollbar";
    public static final int USER_INTERACTED_WITH_SCROLLBAR_SIGNAL_ID = 8368;
    // Each signal definition is typed by the event class that createSignalEvent builds for that
    // signal's id.
    private static SignalDefinition<ScrollbarModelUserInteractedWithScrollbarEvent> USER_INTERACTED_WITH_SCROLLBAR_DEFINITION = null;
    public static final String LENGTHS_CHANGED_SIGNAL_NAME = "lengths_changed";
    public static final int LENGTHS_CHANGED_SIGNAL_ID = 8369;
    private static SignalDefinition<ScrollbarModelLengthsChangedEvent> LENGTHS_CHANGED_DEFINITION = null;
                                

    // Used only to create CLASS_DEFINITION, so no other plain instance of this class can be made
    // from outside.
    private ScrollbarModelClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    // Lets a subclass describe a derived model under its own name and id while inheriting the
    // members and dispatch logic here.
    protected ScrollbarModelClass(String className, int classId) {
        super(className, classId);
    }

    @Override
    public void initParentClass() {
        // Links this description into the hierarchy, so the default branches of the switches below
        // reach the AutomatableClass description.
        setParentClass(AutomatableClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> membersList) {
        // Parent members are added first, so inherited members come before these in the list. The
        // order of the calls after it fixes the order of this class's own members.
        super.doAddMembers(membersList);
        addMember(getPositionAttributeDefinition(), membersList);
        addMember(getCenterPositionAttributeDefinition(), membersList);
        addMember(getTotalLengthAttributeDefinition(), membersList);
        addMember(getVisibleLengthAttributeDefinition(), membersList);
        addMember(getCanScrollAttributeDefinition(), membersList);
        addMember(getCanScrollUpOrLeftAttributeDefinition(), membersList);
        addMember(getCanScrollDownOrRightAttributeDefinition(), membersList);
        addMember(getUpdateLengthsOperationDefinition(), membersList);
        addMember(getUserInteractedWithScrollbarOperationDefinition(), membersList);
        addMember(getLengthsChangedOperationDefinition(), membersList);
    }

    @Override
    public void addInvariants() {
        // Adds no invariants of its own, so only the inherited ones apply.
        super.addInvariants();
    }
    
    @Override
    public Class<? extends ScrollbarModel> getJavaClass() {
        return ScrollbarModel.class;
    }

    @Override
    protected ScrollbarModel allocate() {
        // Always returns a plain ScrollbarModel. A subclass built through the protected
        // constructor keeps this result unless it overrides allocate and getJavaClass.
        return new ScrollbarModel();
    }

    @Override
    public boolean isAbstract() {
        // Returning false means instances of this description may be created through allocate.
        return false;
    }

    public Int64AttributeDefinition getPositionAttributeDefinition() {
        // Created on the first call and reused after that. Position is the only attribute here
        // with a non-null default, -1L. Its bounds are Long.MIN_VALUE and Long.MAX_VALUE, so the
        // definition itself puts no limit on the value.
        if (POSITION_DEFINITION == null) {
            POSITION_DEFINITION = new Int64AttributeDefinition(POSITION_ATTRIBUTE_NAME, POSITION_ATTRIBUTE_ID, 
                    CLASS_DEFINITION, -1L, 394, Long.MIN_VALUE, Long.MAX_VALUE);
        }
        // check is wrapped in assert, so the condition is evaluated only when assertions are
        // enabled; otherwise nothing is checked here.
        assert ScrollerWidgetsModule.check(POSITION_DEFINITION != null);
        return POSITION_DEFINITION;
    }

    public Int64AttributeDefinition getCenterPositionAttributeDefinition() {
        if (CENTER_POSITION_DEFINITION == null) {
            // Same pattern as position, but with a null default.
            CENTER_POSITION_DEFINITION = new Int64AttributeDefinition(CENTER_POSITION_ATTRIBUTE_NAME, CENTER_POSITION_ATTRIBUTE_ID, 
                    CLASS_DEFINITION, null, 394, Long.MIN_VALUE, Long.MAX_VALUE);
        }
        assert ScrollerWidgetsModule.check(CENTER_POSITION_DEFINITION != null);
        return CENTER_POSITION_DEFINITION;
    }

    public Int64AttributeDefinition getTotalLengthAttributeDefinition() {
        if (TOTAL_LENGTH_DEFINITION == null) {
            // Total and visible length pass 385 where the two position attributes pass 394; the
            // meaning of that argument is set by Int64AttributeDefinition.
            TOTAL_LENGTH_DEFINITION = new Int64AttributeDefinition(TOTAL_LENGTH_ATTRIBUTE_NAME, TOTAL_LENGTH_ATTRIBUTE_ID, 
                    CLASS_DEFINITION, null, 385, Long.MIN_VALUE, Long.MAX_VALUE);
        }
        assert ScrollerWidgetsModule.check(TOTAL_LENGTH_DEFINITION != null);
        return TOTAL_LENGTH_DEFINITION;
    }

    public Int64AttributeDefinition getVisibleLengthAttributeDefinition() {
        if (VISIBLE_LENGTH_DEFINITION == null) {
            VISIBLE_LENGTH_DEFINITION = new Int64AttributeDefinition(VISIBLE_LENGTH_ATTRIBUTE_NAME, VISIBLE_LENGTH_ATTRIBUTE_ID, 
                    CLASS_DEFINITION, null, 385, Long.MIN_VALUE, Long.MAX_VALUE);
        }
        assert ScrollerWidgetsModule.check(VISIBLE_LENGTH_DEFINITION != null);
        return VISIBLE_LENGTH_DEFINITION;
    }

    public BoolAttributeDefinition getCanScrollAttributeDefinition() {
        if (CAN_SCROLL_DEFINITION == null) {
            // The three boolean flags default to false. In this class they are written only
            // through initBoolAttributeValue and doSetBoolAttributeValue.
            CAN_SCROLL_DEFINITION = new BoolAttributeDefinition(CAN_SCROLL_ATTRIBUTE_NAME, CAN_SCROLL_ATTRIBUTE_ID, 
                    CLASS_DEFINITION, false, 385);
        }
        assert ScrollerWidgetsModule.check(CAN_SCROLL_DEFINITION != null);
        return CAN_SCROLL_DEFINITION;
    }

    public BoolAttributeDefinition getCanScrollUpOrLeftAttributeDefinition() {
        if (CAN_SCROLL_UP_OR_LEFT_DEFINITION == null) {
            CAN_SCROLL_UP_OR_LEFT_DEFINITION = new BoolAttributeDefinition(CAN_SCROLL_UP_OR_LEFT_ATTRIBUTE_NAME, CAN_SCROLL_UP_OR_LEFT_ATTRIBUTE_ID, 
                    CLASS_DEFINITION, false, 385);
        }
        assert ScrollerWidgetsModule.check(CAN_SCROLL_UP_OR_LEFT_DEFINITION != null);
        return CAN_SCROLL_UP_OR_LEFT_DEFINITION;
    }

    public BoolAttributeDefinition getCanScrollDownOrRightAttributeDefinition() {
        if (CAN_SCROLL_DOWN_OR_RIGHT_DEFINITION == null) {
            CAN_SCROLL_DOWN_OR_RIGHT_DEFINITION = new BoolAttributeDefinition(CAN_SCROLL_DOWN_OR_RIGHT_ATTRIBUTE_NAME, CAN_SCROLL_DOWN_OR_RIGHT_ATTRIBUTE_ID, 
                    CLASS_DEFINITION, false, 385);
        }
        assert ScrollerWidgetsModule.check(CAN_SCROLL_DOWN_OR_RIGHT_DEFINITION != null);
        return CAN_SCROLL_DOWN_OR_RIGHT_DEFINITION;
    }

    public OperationDefinition getUpdateLengthsOperationDefinition() {
        if (UPDATE_LENGTHS_DEFINITION == null) {
            // The parameters are declared with visible_length first and total_length second.
            // invokeOperation reads args in that same order, so reordering one without the other
            // would swap the lengths.
            UPDATE_LENGTHS_DEFINITION = new OperationDefinition(UPDATE_LENGTHS_OPERATION_NAME, 
                    UPDATE_LENGTHS_OPERATION_ID, CLASS_DEFINITION, VoidType.getInstance(), 
                    new ParameterDefinition[]{
                    new ParameterDefinition("visible_length", Int64Type.getInstance()),
                    new ParameterDefinition("total_length", Int64Type.getInstance())}, false);
        }
        assert ScrollerWidgetsModule.check(UPDATE_LENGTHS_DEFINITION != null);
        return UPDATE_LENGTHS_DEFINITION;
    }


    // Despite the "Operation" in its name, it returns the signal definition, which declares no
    // parameters.
    public SignalDefinition<ScrollbarModelUserInteractedWithScrollbarEvent> getUserInteractedWithScrollbarOperationDefinition() {
        if (USER_INTERACTED_WITH_SCROLLBAR_DEFINITION == null) {
            USER_INTERACTED_WITH_SCROLLBAR_DEFINITION = new SignalDefinition<>(USER_INTERACTED_WITH_SCROLLBAR_SIGNAL_NAME, 
                    USER_INTERACTED_WITH_SCROLLBAR_SIGNAL_ID, CLASS_DEFINITION, VoidType.getInstance(), 
                    new ParameterDefinition[]{}, false);
                    
        }
        assert ScrollerWidgetsModule.check(USER_INTERACTED_WITH_SCROLLBAR_DEFINITION != null);
        return USER_INTERACTED_WITH_SCROLLBAR_DEFINITION;
    }
    public SignalDefinition<ScrollbarModelLengthsChangedEvent> getLengthsChangedOperationDefinition() {
        if (LENGTHS_CHANGED_DEFINITION == null) {
            // Declares the same two parameters, in the same order, as update_lengths.
            // createSignalEvent reads them from args by position.
            LENGTHS_CHANGED_DEFINITION = new SignalDefinition<>(LENGTHS_CHANGED_SIGNAL_NAME, 
                    LENGTHS_CHANGED_SIGNAL_ID, CLASS_DEFINITION, VoidType.getInstance(), 
                    new ParameterDefinition[]{
                    new ParameterDefinition("visible_length", Int64Type.getInstance()),
                    new ParameterDefinition("total_length", Int64Type.getInstance())}, false);
                    
        }
        assert ScrollerWidgetsModule.check(LENGTHS_CHANGED_DEFINITION != null);
        return LENGTHS_CHANGED_DEFINITION;
    }


    @Override
    protected void initInt64AttributeValue(T object, int attributeId, long value) {
        // Preconditions: object is non-null and attributeId is non-zero. They are enforced only
        // when assertions are enabled.
        assert ScrollerWidgetsModule.check(object != null);
        assert ScrollerWidgetsModule.check(attributeId != 0);
        // Writes the model fields directly instead of calling setters, so nothing a setter does
        // beyond storing the value happens during initialisation. Ids not listed here go to the
        // superclass.
        switch(attributeId) {
            case POSITION_ATTRIBUTE_ID:
                object.mPosition = value;
                break;
            case CENTER_POSITION_ATTRIBUTE_ID:
                object.mCenterPosition = value;
                break;
            case TOTAL_LENGTH_ATTRIBUTE_ID:
                object.mTotalLength = value;
                break;
            case VISIBLE_LENGTH_ATTRIBUTE_ID:
                object.mVisibleLength = value;
                break;
                
            default:
                super.initInt64AttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public long getInt64AttributeValue(T object, int attributeId) {
        assert ScrollerWidgetsModule.check(object != null);
        assert ScrollerWidgetsModule.check(attributeId != 0);
        // Reads go through the model's getters, so the result is whatever those getters return,
        // not necessarily the raw field.
        switch(attributeId) {
            case POSITION_ATTRIBUTE_ID:
                return object.getPosition();
            case CENTER_POSITION_ATTRIBUTE_ID:
                return object.getCenterPosition();
            case TOTAL_LENGTH_ATTRIBUTE_ID:
                return object.getTotalLength();
            case VISIBLE_LENGTH_ATTRIBUTE_ID:
                return object.getVisibleLength();
            default:
                return super.getInt64AttributeValue(object, attributeId);
        }
    }

    @Override
    public void setInt64AttributeValue(T object, int attributeId, long value) {
        assert ScrollerWidgetsModule.check(object != null);
        assert ScrollerWidgetsModule.check(attributeId != 0);
        // Only the two position attributes are handled on this path. Total and visible length fall
        // through to the superclass; in this class they are written only by
        // doSetInt64AttributeValue and initInt64AttributeValue.
        switch(attributeId) {
            case POSITION_ATTRIBUTE_ID:
                object.setPosition(value);
                break;
            case CENTER_POSITION_ATTRIBUTE_ID:
                object.setCenterPosition(value);
                break;

            default:
                super.setInt64AttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public void doSetInt64AttributeValue(T object, int attributeId, long value) {
        assert ScrollerWidgetsModule.check(object != null);
        assert ScrollerWidgetsModule.check(attributeId != 0);
        // Unlike setInt64AttributeValue, this covers all four long attributes, each through the
        // model's matching doSet method.
        switch(attributeId) {
            case POSITION_ATTRIBUTE_ID:
                object.doSetPosition(value);
                break;
            case CENTER_POSITION_ATTRIBUTE_ID:
                object.doSetCenterPosition(value);
                break;
            case TOTAL_LENGTH_ATTRIBUTE_ID:
                object.doSetTotalLength(value);
                break;
            case VISIBLE_LENGTH_ATTRIBUTE_ID:
                object.doSetVisibleLength(value);
                break;
            
            default:
                super.doSetInt64AttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public void addInt64AttributeListener(T object, int attributeId, 
            EventListener<? super ValueChangedEvent<Long>> eventListener) {

        assert ScrollerWidgetsModule.check(object != null);
        assert ScrollerWidgetsModule.check(attributeId != 0);
        // Attaches the listener to the single attribute named by attributeId, so it receives
        // ValueChangedEvent<Long> from that attribute only.
        switch(attributeId) {
            case POSITION_ATTRIBUTE_ID:
                object.addPositionListener(eventListener);
                break;
            case CENTER_POSITION_ATTRIBUTE_ID:
                object.addCenterPositionListener(eventListener);
                break;
            case TOTAL_LENGTH_ATTRIBUTE_ID:
                object.addTotalLengthListener(eventListener);
                break;
            case VISIBLE_LENGTH_ATTRIBUTE_ID:
                object.addVisibleLengthListener(eventListener);
                break;

            default:
                super.addInt64AttributeListener(object, attributeId, eventListener);
                break;
        }
    }

    @Override
    public void removeInt64AttributeListener(T object, int attributeId, 
            EventListener<? super ValueChangedEvent<Long>> eventListener) {

        assert ScrollerWidgetsModule.check(object != null);
        assert ScrollerWidgetsModule.check(attributeId != 0);
        // Removal mirrors addInt64AttributeListener. The listener is looked up on the attribute
        // chosen by attributeId, so the id used to add it must be passed again.
        switch(attributeId) {
            case POSITION_ATTRIBUTE_ID:
                object.removePositionListener(eventListener);
                break;
            case CENTER_POSITION_ATTRIBUTE_ID:
                object.removeCenterPositionListener(eventListener);
                break;
            case TOTAL_LENGTH_ATTRIBUTE_ID:
                object.removeTotalLengthListener(eventListener);
                break;
            case VISIBLE_LENGTH_ATTRIBUTE_ID:
                object.removeVisibleLengthListener(eventListener);
                break;

            default:
                super.removeInt64AttributeListener(object, attributeId, eventListener);
                break;
        }
    }

    @Override
    protected void initBoolAttributeValue(T object, int attributeId, boolean value) {
        assert ScrollerWidgetsModule.check(object != null);
        assert ScrollerWidgetsModule.check(attributeId != 0);
        // Applies the same direct-field initialisation as for the long attributes to the three
        // flags.
        switch(attributeId) {
            case CAN_SCROLL_ATTRIBUTE_ID:
                object.mCanScroll = value;
                break;
            case CAN_SCROLL_UP_OR_LEFT_ATTRIBUTE_ID:
                object.mCanScrollUpOrLeft = value;
                break;
            case CAN_SCROLL_DOWN_OR_RIGHT_ATTRIBUTE_ID:
                object.mCanScrollDownOrRight = value;
                break;
                
            default:
                super.initBoolAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public boolean getBoolAttributeValue(T object, int attributeId) {
        assert ScrollerWidgetsModule.check(object != null);
        assert ScrollerWidgetsModule.check(attributeId != 0);
        // The flags are reached here for reading, doSet and listeners only. There is no
        // setBoolAttributeValue override, so a plain set of a flag is handled by the superclass.
        switch(attributeId) {
            case CAN_SCROLL_ATTRIBUTE_ID:
                return object.canScroll();
            case CAN_SCROLL_UP_OR_LEFT_ATTRIBUTE_ID:
                return object.canScrollUpOrLeft();
            case CAN_SCROLL_DOWN_OR_RIGHT_ATTRIBUTE_ID:
                return object.canScrollDownOrRight();
            default:
                return super.getBoolAttributeValue(object, attributeId);
        }
    }

    @Override
    public void doSetBoolAttributeValue(T object, int attributeId, boolean value) {
        assert ScrollerWidgetsModule.check(object != null);
        assert ScrollerWidgetsModule.check(attributeId != 0);
        // All three flags are routed to the model's doSet methods; other ids go to the superclass.
        switch(attributeId) {
            case CAN_SCROLL_ATTRIBUTE_ID:
                object.doSetCanScroll(value);
                break;
            case CAN_SCROLL_UP_OR_LEFT_ATTRIBUTE_ID:
                object.doSetCanScrollUpOrLeft(value);
                break;
            case CAN_SCROLL_DOWN_OR_RIGHT_ATTRIBUTE_ID:
                object.doSetCanScrollDownOrRight(value);
                break;
            
            default:
                super.doSetBoolAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public void addBoolAttributeListener(T object, int attributeId, 
            EventListener<? super ValueChangedEvent<Boolean>> eventListener) {

        assert ScrollerWidgetsModule.check(object != null);
        assert ScrollerWidgetsModule.check(attributeId != 0);
        // Each flag has its own listener list on the model, so a listener added under one id hears
        // nothing from the other two flags.
        switch(attributeId) {
            case CAN_SCROLL_ATTRIBUTE_ID:
                object.addCanScrollListener(eventListener);
                break;
            case CAN_SCROLL_UP_OR_LEFT_ATTRIBUTE_ID:
                object.addCanScrollUpOrLeftListener(eventListener);
                break;
            case CAN_SCROLL_DOWN_OR_RIGHT_ATTRIBUTE_ID:
                object.addCanScrollDownOrRightListener(eventListener);
                break;

            default:
                super.addBoolAttributeListener(object, attributeId, eventListener);
                break;
        }
    }

    @Override
    public void removeBoolAttributeListener(T object, int attributeId, 
            EventListener<? super ValueChangedEvent<Boolean>> eventListener) {

        assert ScrollerWidgetsModule.check(object != null);
        assert ScrollerWidgetsModule.check(attributeId != 0);
        // Must be given the same id the listener was added under, or the removal reaches a
        // different flag's listeners.
        switch(attributeId) {
            case CAN_SCROLL_ATTRIBUTE_ID:
                object.removeCanScrollListener(eventListener);
                break;
            case CAN_SCROLL_UP_OR_LEFT_ATTRIBUTE_ID:
                object.removeCanScrollUpOrLeftListener(eventListener);
                break;
            case CAN_SCROLL_DOWN_OR_RIGHT_ATTRIBUTE_ID:
                object.removeCanScrollDownOrRightListener(eventListener);
                break;

            default:
                super.removeBoolAttributeListener(object, attributeId, eventListener);
                break;
        }
    }

    @Override
    public Object invokeOperation(T object, int operationId, List<?> args) {
        assert ScrollerWidgetsModule.check(object != null);
        assert ScrollerWidgetsModule.check(operationId != 0);
        // Example: operation id 8367 with args [20L, 100L] calls updateLengths(20, 100), visible
        // length first. args needs at least two elements, each a Long, or the get or the cast
        // throws.
        switch(operationId) {
            case UPDATE_LENGTHS_OPERATION_ID:
                object.updateLengths(
                    (Long)args.get(0), 
                    (Long)args.get(1));
                // The operation is declared with VoidType, so the generic result is null.
                return null;

            default:
                return super.invokeOperation(object, operationId, args);
        }
    }

    @Override
    protected Object createSignalEvent(T object, int signalId, Object[] args) {
        assert ScrollerWidgetsModule.check(object != null);
        assert ScrollerWidgetsModule.check(signalId != 0);       
        // Builds the event object that fireSignal later receives for the same id. For
        // LENGTHS_CHANGED, args[0] is the visible length and args[1] the total length, so args
        // {20L, 100L} yields an event carrying 20 and 100.
        switch(signalId) {
        case USER_INTERACTED_WITH_SCROLLBAR_SIGNAL_ID:
            // This signal declares no parameters, so args is not read and the event carries only
            // the model.
            return new ScrollbarModelUserInteractedWithScrollbarEvent(object);
        case LENGTHS_CHANGED_SIGNAL_ID:
            return new ScrollbarModelLengthsChangedEvent(object,
                    (Long)args[0],
                    (Long)args[1]);
        default:
             return null;
        }
    }


    @Override
    protected void fireSignal(T object, int signalId, Object event) {
        assert ScrollerWidgetsModule.check(object != null);
        assert ScrollerWidgetsModule.check(signalId != 0);       
        // event must be the object createSignalEvent produced for this signalId, because each case
        // casts it to that signal's event type.
        assert ScrollerWidgetsModule.check(event != null);       
        switch(signalId) {
        case USER_INTERACTED_WITH_SCROLLBAR_SIGNAL_ID:
            // Delivery to the registered listeners is left to the model's fire method.
            object.fireUserInteractedWithScrollbar((ScrollbarModelUserInteractedWithScrollbarEvent)event);
            break;
        case LENGTHS_CHANGED_SIGNAL_ID:
            object.fireLengthsChanged((ScrollbarModelLengthsChangedEvent)event);
            break;
        default:
             // Signals not declared by this class are fired by the superclass description.
             super.fireSignal(object, signalId, event);
        }
    }

    @Override
    protected void addSignalListener(T object, int signalId, EventListener eventListener) {
        assert ScrollerWidgetsModule.check(object != null);
        assert ScrollerWidgetsModule.check(signalId != 0);        
        // The listener type is raw, so nothing here checks that it accepts the event type of the
        // signal it is registered for.
        switch(signalId) {
        case USER_INTERACTED_WITH_SCROLLBAR_SIGNAL_ID:
            object.addUserInteractedWithScrollbarListener(eventListener);
            break;
        case LENGTHS_CHANGED_SIGNAL_ID:
            object.addLengthsChangedListener(eventListener);
            break;
        default:
            super.addSignalListener(object, signalId, eventListener);
        }
    }

    @Override
    protected void removeSignalListener(T object, int signalId, EventListener eventListener) {
        assert ScrollerWidgetsModule.check(object != null);
        assert ScrollerWidgetsModule.check(signalId != 0);        
        // Mirrors addSignalListener; the listener is removed from the list of the signal named by
        // signalId, with other ids passed to the superclass.
        switch(signalId) {
        case USER_INTERACTED_WITH_SCROLLBAR_SIGNAL_ID:
            object.removeUserInteractedWithScrollbarListener(eventListener);
            break;
        case LENGTHS_CHANGED_SIGNAL_ID:
            object.removeLengthsChangedListener(eventListener);
            break;
        default:
            super.removeSignalListener(object, signalId, eventListener);
        }
    }
}
