package com.drarovan.ramona.reflection;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.core.Attribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.IAttributeDefinition;
import com.drarovan.ramona.undo.UndoableAttributeChange;

/**
 * This class defines a model object attribute, which is a property that consists of a single pre-defined value.
 * <p>
 * This class is the base class for all types of model object attributes.
 * <p>
 * A default value can optionally be provided for the attribute.
 */
public abstract class AttributeDefinition<T>
    extends PropertyDefinition<T>
    implements IAttributeDefinition
{
    /**
     * Gets the member function object that is used to access the attribute.
     * <p>
     * This method is implemented by classes that extend this class. It returns an instance of the specific type of
     * member function object that the subclass uses.
     */
    @Override
    public abstract Attribute<T> getMember (ModelObject object);

    // @brief Override of Property::isRequired
    //
    // An attribute is required when it is not transient and has no default value.
    @Override
    public final boolean isRequired ()
    {
        // For example, a non-transient attribute constructed with a null default is required, and
        // giving it a default makes it optional.
        return !isTransient () && !hasADefaultValue ();
    }

    // @brief Adds a listener that observes changes to the value of the attribute.
    //
    // @param object The object containing the attribute.
    // @param listener The listener to notify about value changes.
    public abstract void
        addListener (ModelObject object, EventListener<? super ValueChangedEvent<T>> listener);

    // @brief Removes a listener previously added by addListener.
    //
    // @param object The object containing the attribute to observe.
    // @param listener The listener that was previously added.
    public abstract void removeListener (ModelObject object, EventListener<? super ValueChangedEvent<T>> listener);


    // @brief Gets the value of the attribute from a model object.
    //
    // @param object The ModelObject to get the attribute value from.
    @Override
    public abstract T getValue (ModelObject object);

    // @brief Sets the value of the attribute on a model object.
    //
    // By default the attribute cannot be changed and this throws UnsupportedOperationException.
    @Override
    public void setValue (ModelObject object, T value)
    {
        // This base implementation is for read-only attributes. A settable subclass must override
        // it, or this assertion fails.
        assert RamonaCoreJavaProject.nick (!isSettable ());
        throw new UnsupportedOperationException ("The value of the " + getName () + " attribute cannot be changed");
    }

    // @brief Returns true if the attribute can have the null value.
    public boolean canBeNull ()
    {
        // Subclasses that accept null must override this, because checkInvariant rejects null
        // values otherwise.
        return false;
    }

    @Override
    public final boolean hasADefaultValue ()
    {
        // A null default means "no default", so a default of null cannot be told apart from having
        // none.
        return mDefaultValue != null;
    }

    // @brief Override of Property::isAtDefaultValue()
    //
    // See Property::isAtDefaultValue() for more information.
    @Override
    public boolean isAtDefaultValue (ModelObject object)
    {
        // Call this only when a default exists. It uses equals on the current value, so a null
        // current value throws NullPointerException.
        assert RamonaCoreJavaProject.nick (hasADefaultValue ());
        return getValue (object).equals (mDefaultValue);
    }

    // @brief Returns the default value, or null if there is no default value.
    public Object getDefaultValue ()
    {
        return mDefaultValue;
    }


    // @brief Protected constructor.
    //
    // This class must be instantiated using a subclass.
    //
    // @param name  See PropertyDefinition::PropertyDefinition.
    // @param ID    See PropertyDefinition::PropertyDefinition.
    // @param owner See PropertyDefinition::PropertyDefinition.
    // @param defaultValue An optional default value, or null.
    // @param flags See PropertyDefinition::PropertyDefinition.
    protected AttributeDefinition (String name, int ID, ClassDefinition<? extends ModelObject> owner,
        Object defaultValue, int flags)
    {
        super (name, ID, owner, flags);
        // The default is stored as Object and is not checked against T here.
        mDefaultValue = defaultValue;
    }

    // @brief Creates an UndoableAttributeChange object for a change of the attribute's value.
    //
    // If this type of attribute can't be undoable, an exception is thrown.
    //
    // @param attributePath The path to the changed attribute.
    // @param oldValue The old value of the attribute.
    // @param newValue The new value of the attribute.
    public abstract UndoableAttributeChange createUndoableChange (String attributePath, T oldValue, T newValue);

    @Override
    public void checkInvariant (ModelObject object) throws InvariantFailedException
    {
        // Base class invariants are checked first, then the null rule for this attribute.
        super.checkInvariant (object);

        // This runs only when assertions are enabled. It reads the value, so getValue must work on
        // the object being checked.
        assert RamonaCoreJavaProject.nick (canBeNull () || getValue (object) != null,
            "An attribute can't have a null value: " + getName () + " in class "
            + getClassDefinition ().getFullName ());
    }

    private final Object mDefaultValue;
}
