/*
 * Base for named definitions, holding a fixed name and a metadata map from keys to values that is
 * created only when first needed. The model is reached through the module definition each subclass
 * supplies.
 */
package com.drarovan.ramona.reflection;

import com.drarovan.base.descriptions.Describable;
import com.drarovan.ramona.model_interface.IDefinition;

import java.util.HashMap;
import java.util.Map;

public abstract class Definition
  implements IDefinition, Describable
{
  private final String mName;
  /**
   * Stays null until the first addMetaData call, so every reader checks for null first.
   */
  private Map<String, Object> mMetaData;
  
  protected Definition(String name)
  {
    this.mName = name;
  }
  
  public final String getName()
  {
    return this.mName;
  }
  
  public boolean canBeReduced()
  {
    return true;
  }
  
  public Model getModel()
  {
    return getModuleDefinition().getModel();
  }
  
  public abstract ModuleDefinition getModuleDefinition();
  
  public Object getMetaDataValue(String key)
  {
    if (this.mMetaData == null) {
      return null;
    }
    return this.mMetaData.get(key);
  }
  
  public String getStringMetadata(String key)
  {
    Object value = getMetaDataValue(key);
    // A missing key, a stored null and a non-String value all yield null.
    if (!(value instanceof String)) {
      return null;
    }
    return (String)value;
  }
  
  public boolean getBooleanMetaDataValue(String key, boolean unspecifiedDefault)
  {
    if (this.mMetaData == null) {
      return unspecifiedDefault;
    }
    // A non-Boolean value stored under this key throws ClassCastException. A missing key or stored
    // null falls back to unspecifiedDefault.
    Boolean value = (Boolean)this.mMetaData.get(key);
    if (value == null) {
      return unspecifiedDefault;
    }
    return value.booleanValue();
  }
  
  public boolean getBooleanMetaDataValue(String key)
  {
    return getBooleanMetaDataValue(key, false);
  }
  
  public void addMetaData(String key, Object data)
  {
    if (this.mMetaData == null) {
      this.mMetaData = new HashMap();
    }
    // Storing under an existing key overwrites the earlier value.
    this.mMetaData.put(key, data);
  }
}
