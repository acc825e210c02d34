package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.StringArrayAttribute;

/**
 * Holds the String[] payload for StringArrayValueChangeRequest. mValue stays null until it is set.
 */
public abstract class StringArrayValueChangeRequestBase extends AttributeValueChangeRequest implements IStringArrayValueChangeRequestBase
{
  /**
  * The value to set on the attribute {@link StringArrayValueChangeRequestClass#VALUE_ATTRIBUTE_ID
  * value}
  * */
  protected String[] mValue = null;

  /**
  * This constructor is protected. Use the
  * {@link StringArrayValueChangeRequest#create(int, int, String[])}
  * static method instead if you are handwriting code.
  */
  protected StringArrayValueChangeRequestBase()
  {
    super();
  }

  protected final void initStringArrayValueChangeRequestProperties(
    String[] value
  )
  {
    mValue = value;
  }

  @Override
  public StringArrayValueChangeRequest clone()
  {
    // The cast throws ClassCastException for any subclass that is not a
    // StringArrayValueChangeRequest.
    return new ObjectCloner().cloneObject((StringArrayValueChangeRequest)this);
  }

  @Override
  public StringArrayValueChangeRequestClass<? extends StringArrayValueChangeRequest>
  getDefinition()
  {
    // Always returns the shared singleton, whatever the runtime subclass, unless a subclass
    // overrides this.
    return StringArrayValueChangeRequestClass.CLASS_DEFINITION;
  }

  /**
  * Returns the value attribute of this change request.
  */
  protected StringArrayAttribute getValueAttribute()
  {
    // Must be called on the object manager thread. A new wrapper is built on every call.
    assert checkIsObjectManagerThread();
    return new StringArrayAttribute(this, getDefinition().getValueAttributeDefinition());
  }

  /**
  * The value to set on the attribute {@link StringArrayValueChangeRequestClass#VALUE_ATTRIBUTE_ID
  * value} */
  @Override
  public String[] getValue()
  {
    return mValue;
  }

}
