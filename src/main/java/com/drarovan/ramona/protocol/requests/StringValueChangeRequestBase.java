package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.StringAttribute;

/**
 * Holds the String payload. mValue starts as "" rather than null, so an object built only through
 * the protected constructor carries an empty string.
 */
public abstract class StringValueChangeRequestBase extends AttributeValueChangeRequest implements IStringValueChangeRequestBase
{
  /** The value to set on the attribute {@link StringValueChangeRequestClass#VALUE_ATTRIBUTE_ID
   * value} */
  protected String mValue = "";

  /** This constructor is protected.
   * Use the {@link StringValueChangeRequest#create(int, int, String) static method}
   * instead if you are handwriting code. */
  protected StringValueChangeRequestBase()
  {
    super();
  }

  final protected void initStringValueChangeRequestProperties(
    String value
  )
  {
    mValue = value;
  }

  @Override
  public StringValueChangeRequest clone()
  {
    // The cast throws ClassCastException for any subclass that is not a StringValueChangeRequest.
    return new ObjectCloner().cloneObject((StringValueChangeRequest)this);
  }

  @Override
  public StringValueChangeRequestClass<? extends StringValueChangeRequest> getDefinition()
  {
    return StringValueChangeRequestClass.CLASS_DEFINITION;
  }
  /** Returns the value attribute of this change request. */
  protected StringAttribute getValueAttribute()
  {
    // Must be called on the object manager thread. A new wrapper is built on every call.
    assert checkIsObjectManagerThread();
    return new StringAttribute(this, getDefinition().getValueAttributeDefinition());
  }

  /** The value to set on the attribute {@link StringValueChangeRequestClass#VALUE_ATTRIBUTE_ID
   * value} */
  @Override
  public String getValue()
  {
    return mValue;
  }

}
