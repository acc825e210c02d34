package com.drarovan.ramona.core;

/**
 * Interface for objects which defines an automation of a property.
 *
 * The automation may or may not be triggered by some other object. Therefore, the model object to
 * which the property belongs is not part of the interface.
 */
public interface IPropertyAutomation
{
    /**
     * Returns the property the automation is associated with.
     *
     * @return associated property
     */
    Property<?> getProperty() ;
}
