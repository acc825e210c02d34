package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.DoubleAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * Generated class.
 *
 * Contains methods to access the class instance of ConnectionWidget,
 * and contains the default implementation for the structural behavior.
 * <p>
 *
 * @param <T>  The Java wrapper class for ConnectionWidget.
 *
 * @generated
 */
public class ConnectionWidgetClass<T extends ConnectionWidget> extends WidgetClass<T> {

    public static final String CLASS_NAME = "connection_widget";
    public static final String FULL_CLASS_NAME = "base_widgets.connection_widget";


    public static final int CLASS_ID = 2088;
  

    public static final ConnectionWidgetClass<ConnectionWidget> CLASS_DEFINITION;
    static {
        CLASS_DEFINITION = new ConnectionWidgetClass<>();
    }


    
public static final String START_X_ATTRIBUTE_NAME = "start_x";
public static final int START_X_ATTRIBUTE_ID = 7614;
private static DoubleAttributeDefinition START_X_DEFINITION;

public static final String START_Y_ATTRIBUTE_NAME = "start_y";
public static final int START_Y_ATTRIBUTE_ID = 7615;
private static DoubleAttributeDefinition START_Y_DEFINITION;

public static final String END_X_ATTRIBUTE_NAME = "end_x";
public static final int END_X_ATTRIBUTE_ID = 7616;
private static DoubleAttributeDefinition END_X_DEFINITION;

public static final String END_Y_ATTRIBUTE_NAME = "end_y";
public static final int END_Y_ATTRIBUTE_ID = 7617;
private static DoubleAttributeDefinition END_Y_DEFINITION;

     

    /**
     * Constructor.
     */
    private ConnectionWidgetClass () {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Constructor.
     *
     * @param className the class name.
     * @param classId the class framework id.
     */
    protected ConnectionWidgetClass(String className, int classId) {
        super(className, classId);
    }


    /**
     * Initializes the parent class.
     */
    @Override
    public void initParentClass() {
        setParentClass(WidgetClass.CLASS_DEFINITION); 
    }

    /**
     * Adds members of this class to the input list.
     */
    @Override
    protected void doAddMembers(List<MemberDefinition> members) {
        super.doAddMembers(members);
         
        addMember(getStartXAttributeDefinition(), members);
        addMember(getStartYAttributeDefinition(), members);
        addMember(getEndXAttributeDefinition(), members);
        addMember(getEndYAttributeDefinition(), members);
        
    }

    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class<? extends ConnectionWidget> getJavaClass() {
        return ConnectionWidget.class;
    }
  
    /**
     * {@inheritDoc}
     */
    @Override
    protected ConnectionWidget allocate() {
        return new ConnectionWidget();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasDefaultConstructor() {
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ConnectionWidget newInstance() {
        return ConnectionWidget.create();
    }

    /**
     * Gets whether or not this class is abstract.
     *
     * @return {@code true} if this class is abstract,
     *         {@code false} if instances of it can be created.
     */
    @Override
    public boolean isAbstract() {
        return false;
    }

    /**
     * Gets the {@link DoubleAttributeDefinition} of the 'start_x' attribute defined on this class.
     *
     * @return The DoubleAttributeDefinition instance defining the attribute.
     */
    public DoubleAttributeDefinition getStartXAttributeDefinition() {

        if (START_X_DEFINITION == null) {
            START_X_DEFINITION = new DoubleAttributeDefinition(START_X_ATTRIBUTE_NAME, START_X_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0, 0x18a, null, null);
        } 
        assert BaseWidgetsModule.check(START_X_DEFINITION != null);
        return START_X_DEFINITION;

    }

    /**
     * Gets the {@link DoubleAttributeDefinition} of the 'start_y' attribute defined on this class.
     *
     * @return The DoubleAttributeDefinition instance defining the attribute.
     */
    public DoubleAttributeDefinition getStartYAttributeDefinition() {

        if (START_Y_DEFINITION == null) {
            START_Y_DEFINITION = new DoubleAttributeDefinition(START_Y_ATTRIBUTE_NAME, START_Y_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0, 0x18a, null, null);
        } 
        assert BaseWidgetsModule.check(START_Y_DEFINITION != null);
        return START_Y_DEFINITION;

    }

    /**
     * Gets the {@link DoubleAttributeDefinition} of the 'end_x' attribute defined on this class.
     *
     * @return The DoubleAttributeDefinition instance defining the attribute.
     */
    public DoubleAttributeDefinition getEndXAttributeDefinition() {

        if (END_X_DEFINITION == null) {
            END_X_DEFINITION = new DoubleAttributeDefinition(END_X_ATTRIBUTE_NAME, END_X_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0, 0x18a, null, null);
        } 
        assert BaseWidgetsModule.check(END_X_DEFINITION != null);
        return END_X_DEFINITION;

    }

    /**
     * Gets the {@link DoubleAttributeDefinition} of the 'end_y' attribute defined on this class.
     *
     * @return The DoubleAttributeDefinition instance defining the attribute.
     */
    public DoubleAttributeDefinition getEndYAttributeDefinition() {

        if (END_Y_DEFINITION == null) {
            END_Y_DEFINITION = new DoubleAttributeDefinition(END_Y_ATTRIBUTE_NAME, END_Y_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0, 0x18a, null, null);
        } 
        assert BaseWidgetsModule.check(END_Y_DEFINITION != null);
        return END_Y_DEFINITION;

    }


    /**
     * Sets the attribute value for the given attribute id on the given object.
     * <p>
     * Does not fire any event for attribute listeners.
     *
     * @param object The object
     * @param attributeId The framework id of the attribute to initialize
     * @param value The attribute value
     */
    @Override
    protected void initDoubleAttributeValue(T object, int attributeId,  double value) {
        assert BaseWidgetsModule.check(null != object);
        assert BaseWidgetsModule.check(0 != attributeId);

        switch (attributeId) {
            
            case OPACITY_ATTRIBUTE_ID:
                object.mOpacity = value;
                break;
            
            case START_X_ATTRIBUTE_ID:
                object.mStartX = value;
                break;
            
            case START_Y_ATTRIBUTE_ID:
                object.mStartY = value;
                break;
            
            case END_X_ATTRIBUTE_ID:
                object.mEndX = value;
                break;
            
            case END_Y_ATTRIBUTE_ID:
                object.mEndY = value;
                break;
            
            default:    
                super.initDoubleAttributeValue(object, attributeId, value);
                break;
        }
    }

    /**
     * Gets the current value of the attribute with the given attribute id on the given object.
     *
     * @param object The object
     * @param attributeId The framework id of the attribute to query
     * 
     */
    @Override
    public double getDoubleAttributeValue(T object, int attributeId) {
        assert BaseWidgetsModule.check(null != object);
        assert BaseWidgetsModule.check(0 != attributeId);

        switch (attributeId) {
            
            case OPACITY_ATTRIBUTE_ID:
                    return object.getOpacity();
            
            case START_X_ATTRIBUTE_ID:
                    return object.getStartX();
            
            case START_Y_ATTRIBUTE_ID:
                    return object.getStartY();
            
            case END_X_ATTRIBUTE_ID:
                    return object.getEndX();
            
            case END_Y_ATTRIBUTE_ID:
                    return object.getEndY();
            
            default:
                return super.getDoubleAttributeValue(object, attributeId);
        }
    }

    /**
     * Sets the value for an attribute with the given attribute id on the given object.
     *
     * @param object The object
     * @param attributeId The framework id of the attribute to set
     * @param newValue The new value for the attribute
     * 
     */
    @Override
    public void setDoubleAttributeValue(T object, int attributeId, double newValue) {
        assert BaseWidgetsModule.check(null != object);
        assert BaseWidgetsModule.check(0 != attributeId);

        switch (attributeId) {
            
            case OPACITY_ATTRIBUTE_ID:
                object.setOpacity(newValue);
                break;
            
            case START_X_ATTRIBUTE_ID:
                object.setStartX(newValue);
                break;
            
            case START_Y_ATTRIBUTE_ID:
                object.setStartY(newValue);
                break;
            
            case END_X_ATTRIBUTE_ID:
                object.setEndX(newValue);
                break;
            
            case END_Y_ATTRIBUTE_ID:
                object.setEndY(newValue);
                break;
            
            default:
                super.setDoubleAttributeValue(object, attributeId, newValue);
                break;
        }
    }

    /**
     * Sets the value for an attribute with the given attribute id on the given object.
     *
     * @param object The object
     * @param attributeId The framework id of the attribute to set
     * @param newValue The new value for the attribute
     */
    @Override
    public void doSetDoubleAttributeValue(T object, int attributeId, double newValue) {
        assert BaseWidgetsModule.check(null != object);
        assert BaseWidgetsModule.check(0 != attributeId);

        switch (attributeId) {
            
            case OPACITY_ATTRIBUTE_ID:
                object.doSetOpacity(newValue);
                break;
            
            case START_X_ATTRIBUTE_ID:
                object.doSetStartX(newValue);
                break;
            
            case START_Y_ATTRIBUTE_ID:
                object.doSetStartY(newValue);
                break;
            
            case END_X_ATTRIBUTE_ID:
                object.doSetEndX(newValue);
                break;
            
            case END_Y_ATTRIBUTE_ID:
                object.doSetEndY(newValue);
                break;
            
            default:
                super.doSetDoubleAttributeValue(object, attributeId, newValue);
                break;
        }
    }

    /**
     * Add a listener for attribute value changes.
     *
     * @param object The object you want to register a listener to
     * @param attributeId The attribute you want to add a listener to
     * @param listener The listener you want to add
     */
    @Override
    public void addDoubleAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Double>> listener) {
        assert BaseWidgetsModule.check(null != object);
        assert BaseWidgetsModule.check(0 != attributeId);
        switch (attributeId) {
            
            case OPACITY_ATTRIBUTE_ID:
                object.addOpacityListener(listener);
                break;
            
            case START_X_ATTRIBUTE_ID:
                object.addStartXListener(listener);
                break;
            
            case START_Y_ATTRIBUTE_ID:
                object.addStartYListener(listener);
                break;
            
            case END_X_ATTRIBUTE_ID:
                object.addEndXListener(listener);
                break;
            
            case END_Y_ATTRIBUTE_ID:
                object.addEndYListener(listener);
                break;
            
            default:
                super.addDoubleAttributeListener(object, attributeId, listener);
                break;
        }
    }

    /**
     * Remove a listener for attribute value changes.
     *
     * @param object The object you want to unregister the listener from
     * @param attributeId The attribute you want to remove the listener from
     * @param listener The listener you want to remove
     */
    @Override
    public void removeDoubleAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Double>> listener) {
        assert BaseWidgetsModule.check(null != object);
        assert BaseWidgetsModule.check(0 != attributeId);
        switch (attributeId) {
            
            case OPACITY_ATTRIBUTE_ID:
                object.removeOpacityListener(listener);
                break;
            
            case START_X_ATTRIBUTE_ID:
                object.removeStartXListener(listener);
                break;
            
            case START_Y_ATTRIBUTE_ID:
                object.removeStartYListener(listener);
                break;
            
            case END_X_ATTRIBUTE_ID:
                object.removeEndXListener(listener);
                break;
            
            case END_Y_ATTRIBUTE_ID:
                object.removeEndYListener(listener);
                break;
            
            default:
                super.removeDoubleAttributeListener(object, attributeId, listener);
                break;
        }
    }


}
