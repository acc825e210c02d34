/*
 * Describes radio menu widgets to the reflection layer and routes its generic, id-based attribute
 * calls to the widget's own fields and accessors. The single shared CLASS_DEFINITION is what
 * RadioMenuWidgetBase.getDefinition returns, and its two attribute definitions are built lazily
 * and kept in static fields. Each dispatch method handles the two attribute ids itself and passes
 * any other id up to CellWidgetClass, so inherited cell-widget attributes keep working.
 * doAddMembers asks the parent class for its members first, then appends selected_choice and
 * choices.
 */
package com.drarovan.widget.menu;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.AnyAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.CellWidgetClass;

import java.util.List;

public class RadioMenuWidgetClass<T extends RadioMenuWidget>
    extends CellWidgetClass<T>
{
    public static final String CLASS_NAME = "radio_menu_widget";
    public static final String FULL_CLASS_NAME = "menu_widgets.radio_menu_widget";
    public static final int CLASS_ID = 2305;

    /**
     * Shared definition instance for plain RadioMenuWidget objects; the private constructor means
     * it is the only instance built with CLASS_NAME and CLASS_ID.
     */
    public static final RadioMenuWidgetClass<RadioMenuWidget> CLASS_DEFINITION = new RadioMenuWidgetClass<RadioMenuWidget>();

    //--------------------------------------------------------------------------------
    //--- Constructor -------------------------------------------------------------
    //--------------------------------------------------------------------------------

    private RadioMenuWidgetClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }

    //--------------------------------------------------------------------------------
    //--- Archetype -------------------------------------------------------------
    //--------------------------------------------------------------------------------

    /** Constructor for an extended class. */
    protected RadioMenuWidgetClass(String name, int id)
    {
        // Lets a subclass definition register under its own name and id while inheriting the
        // attribute handling below.
        super(name, id);
    }

    /** Sets the parent class of this class. */
    @Override
    public void initParentClass()
    {
        setParentClass(CellWidgetClass.CLASS_DEFINITION);
    }

    /**
     * The order matters: the parent's members go into memberList before this class's two
     * attributes, so inherited members come first.
     */
    @Override
    protected void doAddMembers(List<MemberDefinition> memberList)
    {
        super.doAddMembers(memberList);

        // Calling the getters here also creates the lazy attribute definitions if nothing has
        // asked for them yet.
        addMember(getSelectedChoiceAttributeDefinition(), memberList);
        addMember(getChoicesAttributeDefinition(), memberList);

    }

    //--------------------------------------------------------------------------------
    //--- Invariants ---------------------------------------------------------------
    //--------------------------------------------------------------------------------

    @Override
    public void addInvariants()
    {
        super.addInvariants();
        //no invariant so far
    }

    /**
     * Returns the Java class which represents instances of this class.
     */
    @Override
    public Class<? extends RadioMenuWidget> getJavaClass()
    {
        return RadioMenuWidget.class;
    }

    /**
     * Returns a bare object from the constructor, whereas newInstance goes through
     * RadioMenuWidget.create.
     */
    @Override
    protected RadioMenuWidget allocate() {
        return new RadioMenuWidget();
    }

    //--------------------------------------------------------------------------------
    //--- newInstance ------------------------------------------------------------
    //--------------------------------------------------------------------------------

    /** Returns true if this is a concrete class with default constructor. */
    @Override
    public boolean hasDefaultConstructor()
    {
        // Always true for this class, which tells callers that newInstance may be used.
        return true;
    }

    @Override
    public RadioMenuWidget newInstance() {
        return RadioMenuWidget.create();
    }

    //--------------------------------------------------------------------------------
    //--- Selected_choice ----------------------------------------------------------
    //--------------------------------------------------------------------------------

    public static final String SELECTED_CHOICE_ATTRIBUTE_NAME = "selected_choice";
    public static final int SELECTED_CHOICE_ATTRIBUTE_ID = 8291;

    /**
     * Created on the first call to getSelectedChoiceAttributeDefinition and then reused. Because
     * the field is static, subclass definitions get the same object.
     */
    private static AnyAttributeDefinition SELECTED_CHOICE_DEFINITION = null;

    public AnyAttributeDefinition getSelectedChoiceAttributeDefinition()
    {
        if (SELECTED_CHOICE_DEFINITION == null)
            SELECTED_CHOICE_DEFINITION = new AnyAttributeDefinition(SELECTED_CHOICE_ATTRIBUTE_NAME, SELECTED_CHOICE_ATTRIBUTE_ID, CLASS_DEFINITION, 394);

        assert MenuWidgetsModule.check(SELECTED_CHOICE_DEFINITION != null);
        return SELECTED_CHOICE_DEFINITION;
    }

    //--------------------------------------------------------------------------------
    //--- Choices ------------------------------------------------------------------
    //--------------------------------------------------------------------------------

    public static final String CHOICES_ATTRIBUTE_NAME = "choices";
    public static final int CHOICES_ATTRIBUTE_ID = 8292;

    /**
     * Built lazily like SELECTED_CHOICE_DEFINITION and shared the same way.
     */
    private static AnyAttributeDefinition CHOICES_DEFINITION = null;

    public AnyAttributeDefinition getChoicesAttributeDefinition()
    {
        if (CHOICES_DEFINITION == null)
            CHOICES_DEFINITION = new AnyAttributeDefinition(CHOICES_ATTRIBUTE_NAME, CHOICES_ATTRIBUTE_ID, CLASS_DEFINITION, 394);

        assert MenuWidgetsModule.check(CHOICES_DEFINITION != null);
        return CHOICES_DEFINITION;
    }

    //--------------------------------------------------------------------------------
    //--- Attribute functions ------------------------------------------------------
    //--------------------------------------------------------------------------------

    /** Initializes any attribute for the given object. */
    @Override
    protected void initAnyAttributeValue(T theObject, int theAttributeId, Object theValue)
    {
        assert MenuWidgetsModule.check(theObject != null);
        assert MenuWidgetsModule.check(theAttributeId != 0);
        // Writes the field directly and skips doSetSelectedChoice and doSetChoices, so no changed
        // callback runs and no listener fires. For example, id 8291 with value "b" just sets
        // mSelectedChoice to "b". Any other id, such as an inherited one, goes to CellWidgetClass.
        switch (theAttributeId)
        {
            case SELECTED_CHOICE_ATTRIBUTE_ID:
                theObject.mSelectedChoice = theValue;
                break;

            case CHOICES_ATTRIBUTE_ID:
                theObject.mChoices = theValue;
                break;

            default:
                super.initAnyAttributeValue(theObject, theAttributeId, theValue);
        }
    }

    /** Gets any attribute for the given object. */
    @Override
    public Object getAnyAttributeValue(T theObject, int theAttributeId)
    {
        assert MenuWidgetsModule.check(theObject != null);
        assert MenuWidgetsModule.check(theAttributeId != 0);
        // Reads go through the widget's getters, so their object-manager-thread assertion also
        // applies to reflective access.
        switch (theAttributeId)
        {
            case SELECTED_CHOICE_ATTRIBUTE_ID:
                return theObject.getSelectedChoice();

            case CHOICES_ATTRIBUTE_ID:
                return theObject.getChoices();

            default:
                return super.getAnyAttributeValue(theObject, theAttributeId);
        }
    }

    /** Sets any attribute for the given object. */
    @Override
    public void setAnyAttributeValue(T theObject, int theAttributeId, Object theValue)
    {
        assert MenuWidgetsModule.check(theObject != null);
        assert MenuWidgetsModule.check(theAttributeId != 0);
        // Ids 8291 and 8292 are handled differently. selected_choice goes through
        // setSelectedChoice, which hands the value to an automated "selected_choice" Value if one
        // exists and drops it when that Value is not settable. choices has no such hook and goes
        // straight to doSetChoices.
        switch (theAttributeId)
        {
            case SELECTED_CHOICE_ATTRIBUTE_ID:
                theObject.setSelectedChoice(theValue);
                break;

            case CHOICES_ATTRIBUTE_ID:
                theObject.setChoices(theValue);
                break;

            default:
                super.setAnyAttributeValue(theObject, theAttributeId, theValue);
        }
    }

    /** Sets any attribute for the given object without checking of type. Should only be called internaly after a check. */
    @Override
    public void doSetAnyAttributeValue(T theObject, int theAttributeId, Object theValue)
    {
        assert MenuWidgetsModule.check(theObject != null);
        assert MenuWidgetsModule.check(theAttributeId != 0);
        // Calls the internal setters directly, so any automated value on selected_choice is
        // bypassed. Those setters still compare old and new values and only notify when the value
        // actually changes: setting null over null does nothing.
        switch (theAttributeId)
        {
            case SELECTED_CHOICE_ATTRIBUTE_ID:
                theObject.doSetSelectedChoice(theValue);
                break;

            case CHOICES_ATTRIBUTE_ID:
                theObject.doSetChoices(theValue);
                break;

            default:
                super.doSetAnyAttributeValue(theObject, theAttributeId, theValue);
        }
    }

    /** Adds a listener to the given object for any attribute. */
    @Override
    public void addAnyAttributeListener(T theObject, int theAttributeId, EventListener<? super ValueChangedEvent<Object>> theListener)
    {
        assert MenuWidgetsModule.check(theObject != null);
        assert MenuWidgetsModule.check(theAttributeId != 0);
        // The widget creates a per-instance listener list in its static map when the first
        // listener is added. That entry is removed again when dispose runs or when the last
        // listener is removed.
        switch (theAttributeId)
        {
            case SELECTED_CHOICE_ATTRIBUTE_ID:
                theObject.addSelectedChoiceListener(theListener);
                break;

            case CHOICES_ATTRIBUTE_ID:
                theObject.addChoicesListener(theListener);
                break;

            default:
                super.addAnyAttributeListener(theObject, theAttributeId, theListener);
        }
    }

    //--------------------------------------------------------------------------------
    //--- Remove any listeners -----------------------------------------------------
    //--------------------------------------------------------------------------------

    /** Removes a listener from the given object. */
    @Override
    public void removeAnyAttributeListener(T theObject, int theAttributeId, EventListener<? super ValueChangedEvent<Object>> theListener)
    {
        assert MenuWidgetsModule.check(theObject != null);
        assert MenuWidgetsModule.check(theAttributeId != 0);
        // Removal mirrors addAnyAttributeListener id for id, so a listener must be removed with
        // the same attribute id it was added under.
        switch (theAttributeId)
        {
            case SELECTED_CHOICE_ATTRIBUTE_ID:
                theObject.removeSelectedChoiceListener(theListener);
                break;

            case CHOICES_ATTRIBUTE_ID:
                theObject.removeChoicesListener(theListener);
                break;

            default:
                super.removeAnyAttributeListener(theObject, theAttributeId, theListener);
        }
    }
}
