/*
 * Holds the selected-pill relationship for a tag entry widget and tells both the subclass hook and
 * registered listeners when it changes. Listeners live in a static map keyed by widget, created on
 * the first registration, and the widget's entry is dropped when its last listener goes or when it
 * is disposed. A change stores the new pill and attaches it when ownership is STRONG. It then
 * calls selectedTagPillChanged, fires the listeners, and only then detaches the old pill.
 */
package com.drarovan.widget.tags;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.tags.iface.ITagEntryWidgetBase;
import com.drarovan.widget.tags.iface.ITagPillWidget;
import com.drarovan.widget.text.TextFieldWidget;
import com.drarovan.widget.theme.TagEntryStyle;

import java.util.HashMap;

public abstract class TagEntryWidgetBase extends TextFieldWidget
                                          implements ITagEntryWidgetBase
{
  protected TagEntryWidgetBase()
  {
  }

  
  /////
  ///// Functional Interface (generated)
  ///
  
  @Override
  public void dispose()
  {
    assert TagWidgetsModule.check(!hasBeenDisposed());
    // Removing this widget's entry keeps the shared static map from holding disposed widgets.
    if (gSelectedTagPillListenersMap != null)
    gSelectedTagPillListenersMap.remove(this);
    super.dispose();

  }

  @Override 
  public TagEntryWidget clone()
  {
    return new ObjectCloner().cloneObject((TagEntryWidget)this);
  }
  
  @Override
  public TagEntryWidgetClass<? extends TagEntryWidget> getDefinition()
  {
    return TagEntryWidgetClass.CLASS_DEFINITION;
  }
  
  @Override 
  public TagEntryStyle getStyle()
  {
    return (TagEntryStyle)(super.getStyle());
  }
  

  /////
  ///// Functional Interface (generated)
  ///
    
  @Override
  public TagPillWidget getSelectedTagPill()
  {
    assert(checkIsObjectManagerThread());
    return mSelectedTagPill;
  }

  @Override
  public OneToOneRelationship<? extends TagPillWidget> getSelectedTagPillRelationship()
  {
    assert(checkIsObjectManagerThread());
    return new OneToOneRelationship<TagPillWidget>(this, getDefinition().getSelectedTagPillRelationshipDefinition());
  }

  @Override
  public void setSelectedTagPill(ITagPillWidget value)
  {
    assert(checkIsObjectManagerThread());
    assert TagWidgetsModule.check((value == null) || value instanceof TagPillWidget);
    assert(checkIsObjectManagerThread());
    doSetSelectedTagPill((TagPillWidget) value);
  }

  protected void doSetSelectedTagPill(TagPillWidget value)
  {
    assert (value == null) || value instanceof TagPillWidget;
    assert(checkIsObjectManagerThread());
    final boolean _isStrong = getDefinition().getSelectedTagPillRelationshipDefinition().getOwnership() == Ownership.STRONG;
    // A change is detected when null becomes non-null, or when the old pill is not equal to the
    // new value. Setting the same pill twice therefore does nothing, and so does clearing when
    // nothing is selected.
    if ((mSelectedTagPill == null && value != null) || (mSelectedTagPill != null && !mSelectedTagPill.equals(value)))
    {
      TagPillWidget _oldValue = mSelectedTagPill;
      mSelectedTagPill = value;
      // Under STRONG ownership the new pill gets this widget as its parent and is reported through
      // descendantAdded.
      if (value != null && _isStrong)
      {
        value.setParentRelationship(getDefinition().getSelectedTagPillRelationshipDefinition(), this);
        descendantAdded(value); 
      }
      // The hook runs after the field is updated and before the listeners, so overrides see the
      // new mSelectedTagPill along with the old value.
      selectedTagPillChanged(_oldValue);
      if (gSelectedTagPillListenersMap != null)
      {
        ValueChangedEventListenerList<TagPillWidget> _listeners = gSelectedTagPillListenersMap.get(this);
        if (_listeners != null)
        {
          OneToOneRelationship _relationship = new OneToOneRelationship<TagPillWidget>(this, getDefinition().getSelectedTagPillRelationshipDefinition()); 
          _listeners.fireValueChanged(_relationship, value, _oldValue);
        }
      }
      // The old pill is detached last, after the listeners have received both values.
      if (_oldValue != null && _isStrong)
        _oldValue.setParentRelationship(null, null);
    }
  }

  /**
   * The hook does nothing here beyond the thread assert, and TagEntryWidget overrides it to update
   * the pills' selected state.
   */
  protected void selectedTagPillChanged(TagPillWidget oldValue)
  {
    assert(checkIsObjectManagerThread());
  }

  @Override
  public void addSelectedTagPillListener(EventListener<? super ValueChangedEvent<ITagPillWidget>> listener)
  {
    assert TagWidgetsModule.check(listener != null);
    assert(checkIsObjectManagerThread());
    assert TagWidgetsModule.check(!hasBeenDisposed());
    if (gSelectedTagPillListenersMap == null)
    {
      // The map is created lazily and shared by all instances, so widgets without listeners cost
      // no entry.
      gSelectedTagPillListenersMap = new HashMap<TagEntryWidgetBase, ValueChangedEventListenerList<TagPillWidget>>();
    }
    ValueChangedEventListenerList<TagPillWidget> _listeners = gSelectedTagPillListenersMap.get(this);
    if (_listeners == null)
    {
      _listeners = new ValueChangedEventListenerList<TagPillWidget>();
      gSelectedTagPillListenersMap.put(this, _listeners); 
    }
    // The double cast is needed because the stored list is typed on TagPillWidget, while callers
    // pass listeners for ITagPillWidget events.
    _listeners.addListener((EventListener)(Object)listener);
  }

  @Override
  public void removeSelectedTagPillListener(EventListener<? super ValueChangedEvent<ITagPillWidget>> listener)
  {
    assert TagWidgetsModule.check(listener != null);
    assert(checkIsObjectManagerThread());
    assert TagWidgetsModule.check(gSelectedTagPillListenersMap != null);
    if (gSelectedTagPillListenersMap != null)
    {
      ValueChangedEventListenerList<TagPillWidget> _listeners = gSelectedTagPillListenersMap.get(this);
      if (_listeners != null)
      {
        _listeners.removeListener((EventListener)(Object)listener);
        // When the last listener goes, the entry is removed, so the map holds only widgets that
        // still have listeners.
        if (_listeners.getListenerCount() == 0)
        {
          gSelectedTagPillListenersMap.remove(this); 
        }
      }
    }
  }

  @Override
  public void checkInvariant() throws InvariantFailedException
  {
    super.checkInvariant();
    return;
  }

  protected final void initTagEntryWidgetProperties()
  {
     
  }

  protected TagPillWidget mSelectedTagPill;
  /**
   * This is a static map shared across all instances, keyed through HashMap and so through each
   * widget's equals and hashCode.
   */
  private static HashMap<TagEntryWidgetBase, com.drarovan.base.values.ValueChangedEventListenerList<TagPillWidget>>
    gSelectedTagPillListenersMap;

}
