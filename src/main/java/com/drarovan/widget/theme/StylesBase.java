/*
 * Keeps an ordered list of Style objects owned by a model object and reports every change to it.
 * Public methods assert the object-manager thread and hand off to the do* methods. Those methods
 * call the model hooks (aboutToInsertItem, aboutToRemoveItem, aboutToRemoveAllItems) before
 * changing the list, set or clear each item's parent link, and fire the listeners registered for
 * this object. Listeners live in one static map shared by all instances and keyed by the owning
 * object, so an object has no entry until someone listens to it. The list is created on the first
 * add and set back to null when cleared, so a null list and an empty list both mean there are no
 * styles.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ListChangedListenerList;
import com.drarovan.base.values.ListValue;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.widget.theme.iface.IStyle;
import com.drarovan.widget.theme.iface.IStylesBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public abstract class StylesBase extends ModelObject implements IStylesBase {
   protected StylesBase() {
   }

   protected final void initStylesProperties() {
   }

  /**
   * Removes this object's entry from the shared static listener map before the superclass
   * disposal, so the map no longer refers to a disposed object.
   */
  public void dispose()
  {
    assert(WidgetThemeModule.check(!hasBeenDisposed()));
  
    // delete listeners
    if (gStylesListenersMap != null)
    {
      gStylesListenersMap.remove(this);
    }
  
    super.dispose();
  }

  
   public abstract Styles clone();

  /**
   * The base version always throws. Every method here that builds a relationship (adding,
   * removing, clearing, listening) calls getDefinition, so a concrete subclass must override it.
   */
  public StylesClass<? extends Styles> getDefinition()
  {
    throw new IllegalStateException();
  }

  public java.util.List<? extends com.drarovan.widget.theme.Style> getStyles()
  {
    assert(checkIsObjectManagerThread());
    // Returns a read-only view rather than the list itself, so callers cannot skip the hooks and
    // notifications in doAddStyle and doRemoveStyle. A null list is reported as an empty one.
    return (mStyles == null ? java.util.Collections.emptyList() : java.util.Collections.unmodifiableList(mStyles));
  }

  public com.drarovan.ramona.core.OneToManyRelationship<? extends com.drarovan.widget.theme.Style> getStylesRelationship()
  {
    assert(checkIsObjectManagerThread());
    // A new relationship handle is built on each call from this object and the styles relationship
    // definition.
    return new com.drarovan.ramona.core.OneToManyRelationship<>(this, getDefinition().getStylesRelationshipDefinition());
  }
  
  public int getStyleCount()
  {
    assert(checkIsObjectManagerThread());
    return mStyles == null ? 0 : mStyles.size(); 
  }
  
  public com.drarovan.widget.theme.Style getStyleAt(int index)
  {
    assert(WidgetThemeModule.check(index >= 0));
    // With no list allocated the count is 0, so any index fails this check when assertions are on.
    assert(WidgetThemeModule.check(index < getStyleCount()));
    assert(checkIsObjectManagerThread());
    return mStyles.get(index);
  }
  
    public int getStyleIndex(com.drarovan.widget.theme.iface.IStyle item)
  {
    assert(WidgetThemeModule.check(item != null));
    assert(WidgetThemeModule.check(item instanceof com.drarovan.widget.theme.Style));
    assert(checkIsObjectManagerThread());
    return (mStyles == null ? -1 : mStyles.indexOf(item));
  }

  public void addStyle(Style newItem, int index)
  {
    assert(checkIsObjectManagerThread());
    doAddStyle(newItem, index);
  }
  
  public final void addStyle(Style newItem)
  {
    assert(checkIsObjectManagerThread());
    // Appending uses the current count as the index. For example, with three styles the new one
    // goes to index 3.
    int index = getStyleCount();
    addStyle(newItem, index);
  }
  
  public void clearStyles()
  {
    assert(checkIsObjectManagerThread());
    doClearStyles();
  }
  
  public void removeStyle(Style item, boolean isDeleting)
  {
    assert(checkIsObjectManagerThread());
    // indexOf yields -1 for an item that is not in the list, and doRemoveStyle's range assertion
    // rejects that index.
    int index = mStyles.indexOf(item);
    doRemoveStyle(item, index, isDeleting);
  }

   public void doAddStyle(Style item, int index)
  {
    // Null is refused with an exception even when assertions are off, unlike the preconditions
    // below, which only run with assertions on.
    if (item == null)
    {
      throw(new IllegalArgumentException());
    }

    // Check for correct model state.
    assert(WidgetThemeModule.check(mStyles == null || !mStyles.contains(item)));
    // An item may have only one parent, so it must be detached before it is added here.
    assert(WidgetThemeModule.check(item.getParent() == null));
    assert(WidgetThemeModule.check(index >= 0 && index <= getStyleCount()));
    assert(checkIsObjectManagerThread());

    // Allocate the list if necessary.
    if (mStyles == null)
    {
      mStyles = new ArrayList<Style>(10);
    }
    
    // The model hook runs before the list changes, so it sees the state from before the insert.
    aboutToInsertItem(getDefinition().getStylesRelationshipDefinition(), this, item, index);
    
    // Add the new item.
    mStyles.add(index, item);
    
    // Set the parent reference.
    item.setParentRelationship(getDefinition().getStylesRelationshipDefinition(), this);

    // The item has been added.
    descendantAdded(item);
    
    // Notify listeners.
    if (gStylesListenersMap != null)
    {
      ListChangedListenerList<Style> listenerList = gStylesListenersMap.get(this);
      if (listenerList != null)
      {
        OneToManyRelationship<Style> relationship = new OneToManyRelationship<Style>(this, getDefinition().getStylesRelationshipDefinition());
        // Reports one item inserted at index. For example, inserting at 2 reports (2, 1). This
        // fires only after the item is in the list and has its parent set.
        listenerList.fireInsertedItems(relationship, index, 1);
      }
    }
  }
  
  protected void doRemoveStyle(Style item, int index, boolean isDeleting)
  {
    // Check for correct model state.
    assert(WidgetThemeModule.check(item != null));
    assert(WidgetThemeModule.check(mStyles != null));
    assert(WidgetThemeModule.check(mStyles.contains(item)));
    assert(WidgetThemeModule.check(item.getParent() == this));
    assert(WidgetThemeModule.check(index >= 0 && index < mStyles.size()));
    assert(WidgetThemeModule.check(mStyles.get(index).equals(item)));
    assert(checkIsObjectManagerThread());
    
    // The hook runs while the item is still at index, before any listener hears of the removal.
    aboutToRemoveItem(getDefinition().getStylesRelationshipDefinition(), this, item, index, isDeleting);
    
    // Inform the listeners.
    if (gStylesListenersMap != null)
    {
      ListChangedListenerList<Style> listenerList = gStylesListenersMap.get(this);
      if (listenerList != null)
      {
        OneToManyRelationship<Style> relationship = new OneToManyRelationship<Style>(this, getDefinition().getStylesRelationshipDefinition());
        // Listeners are told before the item leaves the list, so the index they receive still
        // points at it.
        listenerList.fireAboutToRemoveItems(relationship, index, 1);
      }
    }
    
    // Remove the item from the list.
    mStyles.remove(index);
    
    // Clear the item's parent reference.
    item.setParentRelationship(null, null);
  }
  
  protected void doClearStyles()
  {
    assert(checkIsObjectManagerThread());
    if (mStyles != null && !mStyles.isEmpty())
    {
      aboutToRemoveAllItems(getDefinition().getStylesRelationshipDefinition(), this);
      
      // Notify all the listeners of the pending removal, if they care.
      if (gStylesListenersMap != null)
      {
        ListChangedListenerList<Style> listenerList = gStylesListenersMap.get(this);
        if (listenerList != null)
        {
          OneToManyRelationship<Style> relationship = new OneToManyRelationship<Style>(this, getDefinition().getStylesRelationshipDefinition());
          // The whole range is announced at once while the items are still in place. For example,
          // four styles give (0, 4).
          listenerList.fireAboutToRemoveItems(relationship, 0, mStyles.size());
        }
      }
      
      // Each item's parent link is cleared before the list is dropped. The list is then set to
      // null rather than emptied, so the next add allocates a fresh one.
      for (Style item : mStyles)
      {
        item.setParentRelationship(null, null);
      }
      mStyles = null;
    }
  }

  public void addStyleListener(ListChangedListener<? super Style> listener)
  {
    assert(WidgetThemeModule.check(listener != null));
    assert(checkIsObjectManagerThread());
    assert(WidgetThemeModule.check(!hasBeenDisposed()));
    
    // The shared map is created when the first listener is added to any instance.
    if (gStylesListenersMap == null)
    {
      gStylesListenersMap = new HashMap<StylesBase, ListChangedListenerList<Style>>();
    }
  
    // Check if the listeners list exists.
    ListChangedListenerList<Style> listenerList = gStylesListenersMap.get(this);
    if (listenerList == null)
    {
      // Create the list of listeners.
      listenerList = new ListChangedListenerList<Style>();
      gStylesListenersMap.put(this, listenerList);
    }
    
    // Add the listener to the existing list.
    listenerList.addListChangedListener((ListValue<Style>) getStylesRelationship(), listener);
  }
  
  public void removeStyleListener(ListChangedListener<? super Style> listener)
  {
    assert(WidgetThemeModule.check(listener != null));
    assert(checkIsObjectManagerThread());
    assert(WidgetThemeModule.check(gStylesListenersMap != null));
    if (gStylesListenersMap != null)
    {
      // Check if the listeners list exists.
      ListChangedListenerList<Style> listenerList = gStylesListenersMap.get(this);
      if (listenerList != null)
      {
        // Remove the listener from the existing list.
        listenerList.removeListChangedListener((ListValue<Style>) getStylesRelationship(), listener);
        
        // If the list is empty, remove it from the hash map.
        if (!listenerList.hasListeners())
        {
          // Removing the entry once it has no listeners stops the shared map from holding this
          // object. dispose removes the entry as well.
          gStylesListenersMap.remove(this);
        }
      }
    }
  }

  /**
   * A single map for all instances, with entries only for objects that have at least one listener.
   * Because it is static, entries are removed explicitly in dispose and removeStyleListener.
   */
  private static HashMap<StylesBase, ListChangedListenerList<Style>> gStylesListenersMap = null;
 /**
  * The owned styles, in order. The field is null until the first add and again after a clear, and
  * StylesClass can also assign it directly.
  */
 protected List<Style> mStyles;
}
