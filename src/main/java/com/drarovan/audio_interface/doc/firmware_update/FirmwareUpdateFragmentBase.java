/*
 * Holds the three string attributes of a firmware update fragment (file name, target and version)
 * and reports changes to them. Each setter goes through a do-setter that ignores equal values and
 * notifies the model via aboutToChangeAttributeValue. It then stores the new value, calls an
 * overridable changed hook and fires that attribute's listeners. Listeners are not stored on the
 * object: each attribute has a static map from object to listener list. The map is created on
 * first add, and an object's entry is dropped when its last listener is removed or the object is
 * disposed. Every accessor asserts it runs on the object manager thread.
 */
package com.drarovan.audio_interface.doc.firmware_update;

import com.drarovan.audio_interface.doc.ControlPanelDocumentModule;
import com.drarovan.audio_interface.doc.iface.firmware_update.IFirmwareUpdateFragmentBase;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.StringAttribute;

import java.util.HashMap;

public abstract class FirmwareUpdateFragmentBase extends ModelObject implements IFirmwareUpdateFragmentBase
{
  protected FirmwareUpdateFragmentBase()
  {
    super();
  }
 
  /**
   * Assigns the three fields directly, with no null check, change hook or listener event; called
   * from initFirmwareUpdateFragment during creation, before any listener can be registered.
   */
  protected final void initFirmwareUpdateFragmentProperties(String fileName, String target, String version)
  {
    mFileName = fileName;
    mTarget = target;
    mVersion = version;
  }

  @Override
  public void dispose()
  {
    // Drops this object's entries from all three static maps before the parent dispose; otherwise
    // the shared maps would keep the disposed object and its listeners reachable.
    assert ControlPanelDocumentModule.check(!hasBeenDisposed());
    if (gFileNameListenersMap != null)
    {
      gFileNameListenersMap.remove(this);
    }
    if (gTargetListenersMap != null)
    {
      gTargetListenersMap.remove(this);
    }
    if (gVersionListenersMap != null)
    {
      gVersionListenersMap.remove(this);
    }
    super.dispose();
  }

  @Override
  public FirmwareUpdateFragment clone()
  {
    // Copies through ObjectCloner; the cast assumes the runtime object is a
    // FirmwareUpdateFragment, which holds for objects made by that subclass.
    return new ObjectCloner().cloneObject((FirmwareUpdateFragment) this);
  }
  
  @SuppressWarnings("unchecked")
  @Override
  public FirmwareUpdateFragmentClass<? extends FirmwareUpdateFragment> getDefinition()
  {
    // Returns the shared singleton, so every attribute definition used below comes from
    // FirmwareUpdateFragmentClass.
    return FirmwareUpdateFragmentClass.CLASS_DEFINITION;
  }


  // Attributes

  private static HashMap<FirmwareUpdateFragmentBase,ValueChangedEventListenerList<String>> gFileNameListenersMap;

  @Override
  public StringAttribute getFileNameAttribute()
  {
    assert checkIsObjectManagerThread();
    // Builds a new StringAttribute on every call, pairing this object with the file name
    // definition; doSetFileName passes one to listeners.
    return new StringAttribute(this, getDefinition().getFileNameAttributeDefinition());
  }

  @Override
  public String getFileName()
  {
    assert checkIsObjectManagerThread();
    return mFileName;
   }

  @Override
  public void setFileName(String value)
  {
    assert checkIsObjectManagerThread();
    doSetFileName(value);
  }

  protected void doSetFileName(String value)
  {
    assert checkIsObjectManagerThread();
    // With assertions off, a null value throws NullPointerException at the equals call below.
    assert ControlPanelDocumentModule.check(value != null);
    // Setting the current value is a no-op. For example, with mFileName "a.bin",
    // setFileName("a.bin") triggers no model notice, no hook and no listener.
    if (!value.equals(mFileName))
    {
      // Runs before the field changes and receives the new value while mFileName still holds the
      // old one.
      aboutToChangeAttributeValue(getDefinition().getFileNameAttributeDefinition(), this, value);
      String _oldValue = mFileName;
      mFileName = value;
      // The hook runs after the store and before listeners, so it sees the new value in the field
      // and the old one as its argument.
      fileNameChanged(_oldValue);
      if (gFileNameListenersMap != null)
      {
        // Only objects with at least one registered listener have an entry; others skip firing.
        ValueChangedEventListenerList<String> _listeners = gFileNameListenersMap.get(this);
        if (_listeners != null)
        {
          StringAttribute _attribute = getFileNameAttribute();
          _listeners.fireValueChanged(_attribute, value, _oldValue);
        }
      }
    }
  }
  
  /**
   * Empty hook for subclasses; called only when the value actually changed.
   */
  protected void fileNameChanged(String oldValue)
  {
    assert checkIsObjectManagerThread();
  }

  @Override
  public void addFileNameListener(EventListener<? super ValueChangedEvent<String>> listener)
  {
    assert ControlPanelDocumentModule.check(listener != null);
    assert checkIsObjectManagerThread();
    // Adding to a disposed object is asserted against, since dispose has already dropped its map
    // entry.
    assert ControlPanelDocumentModule.check(!hasBeenDisposed());
    // Both the map and this object's list are created on first use.
    if (gFileNameListenersMap == null)
    {
      gFileNameListenersMap = new HashMap<>();
    }
    ValueChangedEventListenerList<String> _listeners = gFileNameListenersMap.get(this);
    if (_listeners == null)
    {
      _listeners = new ValueChangedEventListenerList<>();
      gFileNameListenersMap.put(this, _listeners);
    }
    _listeners.addListener(listener);
  }

  @Override
  public void removeFileNameListener(EventListener<? super ValueChangedEvent<String>> listener)
  {
    assert checkIsObjectManagerThread();
    // Asserts a listener was added at some point; with assertions off, a missing map or entry is
    // ignored.
    assert ControlPanelDocumentModule.check(gFileNameListenersMap != null);
    if (gFileNameListenersMap != null)
    {
      ValueChangedEventListenerList<String> _listeners = gFileNameListenersMap.get(this);
      if (_listeners != null)
      {
        _listeners.removeListener(listener);
        // Removes the emptied list so the map holds no entry for an object without listeners.
        if (_listeners.getListenerCount() == 0)
        {
          gFileNameListenersMap.remove(this);
        }
      }
    }
  }

  /**
   * Starts empty, not null, so the equality check in doSetFileName works before any value is set.
   */
  protected String mFileName = "";

  /**
   * Same scheme as for file names: static, keyed by object, shared by all fragments and created in
   * addTargetListener.
   */
  private static HashMap<FirmwareUpdateFragmentBase,ValueChangedEventListenerList<String>> gTargetListenersMap;

  @Override
  public StringAttribute getTargetAttribute()
  {
    assert checkIsObjectManagerThread();
    return new StringAttribute(this, getDefinition().getTargetAttributeDefinition());
  }

  @Override
  public String getTarget()
  {
    assert checkIsObjectManagerThread();
    return mTarget;
   }

  @Override
  public void setTarget(String value)
  {
    assert checkIsObjectManagerThread();
    doSetTarget(value);
  }

  protected void doSetTarget(String value)
  {
    assert checkIsObjectManagerThread();
    assert ControlPanelDocumentModule.check(value != null);
    // Same flow as doSetFileName: equal values are ignored and null is asserted against.
    if (!value.equals(mTarget))
    {
      aboutToChangeAttributeValue(getDefinition().getTargetAttributeDefinition(), this, value);
      String _oldValue = mTarget;
      mTarget = value;
      targetChanged(_oldValue);
      if (gTargetListenersMap != null)
      {
        ValueChangedEventListenerList<String> _listeners = gTargetListenersMap.get(this);
        if (_listeners != null)
        {
          StringAttribute _attribute = getTargetAttribute();
          _listeners.fireValueChanged(_attribute, value, _oldValue);
        }
      }
    }
  }
  
  /**
   * Empty hook, called after mTarget changed and before listeners fire.
   */
  protected void targetChanged(String oldValue)
  {
    assert checkIsObjectManagerThread();
  }

  @Override
  public void addTargetListener(EventListener<? super ValueChangedEvent<String>> listener)
  {
    assert ControlPanelDocumentModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert ControlPanelDocumentModule.check(!hasBeenDisposed());
    if (gTargetListenersMap == null)
    {
      gTargetListenersMap = new HashMap<>();
    }
    ValueChangedEventListenerList<String> _listeners = gTargetListenersMap.get(this);
    if (_listeners == null)
    {
      _listeners = new ValueChangedEventListenerList<>();
      gTargetListenersMap.put(this, _listeners);
    }
    _listeners.addListener(listener);
  }

  @Override
  public void removeTargetListener(EventListener<? super ValueChangedEvent<String>> listener)
  {
    assert checkIsObjectManagerThread();
    assert ControlPanelDocumentModule.check(gTargetListenersMap != null);
    if (gTargetListenersMap != null)
    {
      ValueChangedEventListenerList<String> _listeners = gTargetListenersMap.get(this);
      if (_listeners != null)
      {
        _listeners.removeListener(listener);
        if (_listeners.getListenerCount() == 0)
        {
          // Same cleanup as for file names.
          gTargetListenersMap.remove(this);
        }
      }
    }
  }

  /**
   * The default "" keeps the equality check in doSetTarget free of null.
   */
  protected String mTarget = "";

  /**
   * Version listeners per object, handled like the other two maps.
   */
  private static HashMap<FirmwareUpdateFragmentBase,ValueChangedEventListenerList<String>> gVersionListenersMap;

  @Override
  public StringAttribute getVersionAttribute()
  {
    assert checkIsObjectManagerThread();
    return new StringAttribute(this, getDefinition().getVersionAttributeDefinition());
  }

  @Override
  public String getVersion()
  {
    assert checkIsObjectManagerThread();
    return mVersion;
   }

  @Override
  public void setVersion(String value)
  {
    assert checkIsObjectManagerThread();
    doSetVersion(value);
  }

  protected void doSetVersion(String value)
  {
    assert checkIsObjectManagerThread();
    assert ControlPanelDocumentModule.check(value != null);
    // An equal version changes nothing and fires nothing.
    if (!value.equals(mVersion))
    {
      aboutToChangeAttributeValue(getDefinition().getVersionAttributeDefinition(), this, value);
      String _oldValue = mVersion;
      mVersion = value;
      versionChanged(_oldValue);
      if (gVersionListenersMap != null)
      {
        ValueChangedEventListenerList<String> _listeners = gVersionListenersMap.get(this);
        if (_listeners != null)
        {
          StringAttribute _attribute = getVersionAttribute();
          _listeners.fireValueChanged(_attribute, value, _oldValue);
        }
      }
    }
  }
  
  /**
   * Called with the previous version after mVersion already holds the new one.
   */
  protected void versionChanged(String oldValue)
  {
    assert checkIsObjectManagerThread();
  }

  @Override
  public void addVersionListener(EventListener<? super ValueChangedEvent<String>> listener)
  {
    assert ControlPanelDocumentModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert ControlPanelDocumentModule.check(!hasBeenDisposed());
    if (gVersionListenersMap == null)
    {
      gVersionListenersMap = new HashMap<>();
    }
    ValueChangedEventListenerList<String> _listeners = gVersionListenersMap.get(this);
    if (_listeners == null)
    {
      _listeners = new ValueChangedEventListenerList<>();
      gVersionListenersMap.put(this, _listeners);
    }
    _listeners.addListener(listener);
  }

  @Override
  public void removeVersionListener(EventListener<? super ValueChangedEvent<String>> listener)
  {
    assert checkIsObjectManagerThread();
    assert ControlPanelDocumentModule.check(gVersionListenersMap != null);
    if (gVersionListenersMap != null)
    {
      ValueChangedEventListenerList<String> _listeners = gVersionListenersMap.get(this);
      if (_listeners != null)
      {
        _listeners.removeListener(listener);
        // The last version listener is gone, so the object's entry is removed.
        if (_listeners.getListenerCount() == 0)
        {
          gVersionListenersMap.remove(this);
        }
      }
    }
  }

  /**
   * Empty by default, like the other two fields.
   */
  protected String mVersion = "";

}
