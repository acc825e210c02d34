/*
 * Base class for widgets that keeps a set of observable properties: the parent widget, an ordered
 * child list, visibility, shown state, enabled state, focus state, opacity, background color and
 * tooltip text. For each single-value property, a public or protected setter calls a protected
 * doSet method. That method compares the new value with the stored one, stores it, calls an
 * overridable empty changed hook, and then notifies any listeners registered for this widget.
 * Listeners are kept in static maps, one per property, keyed by widget. A map is created on the
 * first registration by any widget, and a widget's entry is dropped when its last listener is
 * removed or when it is disposed. Attribute and relationship objects are built fresh on each call
 * from the definition returned by getDefinition, and every access is asserted to run on the
 * object-manager thread.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ListChangedListenerList;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.base.iface.IWidget;
import com.drarovan.widget.base.iface.IWidgetBase;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.iface.IColorStyle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Property values live in protected per-instance fields, while listeners live only in the static
 * maps, so a widget that nobody listens to holds no listener storage of its own.
 */
public abstract class WidgetBase extends Automatable implements IWidgetBase {
  protected WidgetBase() {
    super();
  }

  protected final void initWidgetProperties() {

  }
  
  @Override
  public void dispose() {
    // Disposing twice is rejected by this check; each following block removes this widget's entry
    // from one of the nine static listener maps, so the shared maps no longer reference the widget
    // once it is disposed.
    assert BaseWidgetsModule.check(!hasBeenDisposed());

    if (gParentWidgetListenersMap != null) {
      gParentWidgetListenersMap.remove(this);
    }

    if (gChildWidgetsListenersMap != null) {
      gChildWidgetsListenersMap.remove(this);
    }

    if (gIsVisibleListenersMap != null) {
      gIsVisibleListenersMap.remove(this);
    }

    if (gIsShownListenersMap != null) {
      gIsShownListenersMap.remove(this);
    }

    if (gIsEnabledListenersMap != null) {
      gIsEnabledListenersMap.remove(this);
    }

    if (gFocusStateListenersMap != null) {
      gFocusStateListenersMap.remove(this);
    }

    if (gOpacityListenersMap != null) {
      gOpacityListenersMap.remove(this);
    }

    if (gBackgroundColorListenersMap != null) {
      gBackgroundColorListenersMap.remove(this);
    }

    if (gTooltipTextListenersMap != null) {
      gTooltipTextListenersMap.remove(this);
    }

    super.dispose();
  }
  
  @Override
  public abstract Widget clone();
  
  @Override
  public WidgetClass<? extends Widget> getDefinition() {
    // Throws when not overridden. Every attribute and relationship getter below calls this, and so
    // does every setter that notifies a registered listener; the background color setter calls it
    // on every call. A concrete subclass therefore has to override it for those paths to work.
    throw new IllegalStateException();
  }
  
  @Override
  public Widget getParentWidget() {
    assert checkIsObjectManagerThread();
    return mParentWidget;
  }
  
  @Override
  public OneToOneRelationship<? extends Widget> getParentWidgetRelationship() {
    assert checkIsObjectManagerThread();
    // A new relationship object is built from this widget and the definition on each call, so two
    // calls do not return the same instance.
    return new OneToOneRelationship<>(this, 
      getDefinition().getParentWidgetRelationshipDefinition());
  }
  
  @Override
  public void setParentWidget(IWidget value) {
    assert checkIsObjectManagerThread();
    // Only null or a Widget is accepted, because the cast on the next call narrows IWidget to
    // Widget.
    assert BaseWidgetsModule.check(value == null || (value instanceof Widget));
    assert checkIsObjectManagerThread();
    doSetParentWidget((Widget) value);
  }
  
  /**
   * Updates and announces only this widget's own parent field; it does not add this widget to, or
   * remove it from, the child list of the old or new parent.
   */
  protected void doSetParentWidget(Widget value) {
    assert value == null || (value instanceof Widget);
    assert checkIsObjectManagerThread();
    // A change is seen when going from null to a widget, or when the current parent is not equal
    // to the new value, which includes setting it to null; null to null and an equal parent leave
    // everything untouched, and no hook or event runs.
    if ((mParentWidget == null && value != null) || 
      (mParentWidget != null && !mParentWidget.equals(value))) {

      final Widget _oldValue = mParentWidget;
      // The field is written before the hook and the listeners run, so both observe the new parent
      // while receiving the old one as an argument.
      mParentWidget = value;
      parentWidgetChanged(_oldValue);
      // A missing map means no widget has registered a parent listener yet, and a missing entry
      // means this widget has none; in either case no relationship object is built.
      if (gParentWidgetListenersMap != null) {
        final ValueChangedEventListenerList<Widget> _listeners = 
          gParentWidgetListenersMap.get(this);
        if (_listeners != null) {
          final OneToOneRelationship _relationship = 
            new OneToOneRelationship<>(this, 
            getDefinition().getParentWidgetRelationshipDefinition());
          // Listeners receive the relationship, then the new value, then the old value.
          _listeners.fireValueChanged(_relationship, 
            value, _oldValue);
        }
      }
    }
  }
  
  /**
   * Override point, empty here, called after the parent field has changed and before listeners are
   * notified.
   */
  protected void parentWidgetChanged(Widget oldValue) {
    assert checkIsObjectManagerThread();
  }
  
  @Override
  public void addParentWidgetListener(EventListener<? super ValueChangedEvent<IWidget>> 
  listener) {
    assert BaseWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert BaseWidgetsModule.check(!hasBeenDisposed());

    // The shared map is created on the first registration by any widget, and this widget's list on
    // its own first registration.
    if (gParentWidgetListenersMap == null) {
      gParentWidgetListenersMap = new HashMap<>();
    }
    ValueChangedEventListenerList<Widget> _listeners = gParentWidgetListenersMap.get(this);
    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<>();
      gParentWidgetListenersMap.put(this, _listeners);
    }
    // The raw cast lets a listener typed on IWidget events sit in a list typed on Widget.
    _listeners.addListener((EventListener) listener);
  }
  
  @Override
  public void removeParentWidgetListener(EventListener<? super ValueChangedEvent<IWidget>> 
  listener) {
    assert BaseWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    // Removing a listener before any widget has ever registered one trips this check, while the
    // guard below still returns quietly when the map is missing.
    assert BaseWidgetsModule.check(gParentWidgetListenersMap != null);

    if (gParentWidgetListenersMap != null) {
      final ValueChangedEventListenerList<Widget> _listeners = 
        gParentWidgetListenersMap.get(this);
      if (_listeners != null) {
        _listeners.removeListener((EventListener) listener);
        // The entry is dropped together with the last listener, so the static map references this
        // widget only while it has listeners.
        if (_listeners.getListenerCount() == 0) {
          gParentWidgetListenersMap.remove(this);
        }
      }
    }
  }
  /**
   * Static and shared by all widgets, keyed by widget; as a plain HashMap it relies on every call
   * being made on the object-manager thread, as asserted in each method.
   */
  private static HashMap<WidgetBase, ValueChangedEventListenerList<Widget>> 
    gParentWidgetListenersMap;

  protected Widget mParentWidget;

  @Override
  public List<? extends Widget> getChildWidgets() {
    assert checkIsObjectManagerThread();
    // Returns a read-only view of the live list, so later adds and removes show through it. A
    // clear replaces the list, so a view taken earlier keeps showing the old children. When no
    // child has ever been added, a shared empty list is returned.
    return mChildWidgets == null ? Collections.EMPTY_LIST 
      : Collections.unmodifiableList(mChildWidgets);
  }
  
  @Override
  public OneToManyRelationship<? extends Widget> getChildWidgetsRelationship() {
    assert checkIsObjectManagerThread();
    return new OneToManyRelationship<>(this, 
      getDefinition().getChildWidgetsRelationshipDefinition());
  }
  
  @Override
  public int getChildWidgetCount() {
    assert checkIsObjectManagerThread();
    // Returns 0 both before the first add and after a clear, because the list is null in both
    // cases.
    return mChildWidgets == null ? 0 : mChildWidgets.size();
  }

  @Override
  public Widget getChildWidgetAt(int index) {
    assert BaseWidgetsModule.check(index >= 0);
    // The valid range is 0 to count minus one, so any index is out of range when there are no
    // children.
    assert BaseWidgetsModule.check(index < getChildWidgetCount());
    assert checkIsObjectManagerThread();
    return mChildWidgets.get(index);
  }
  
  @Override
  public int getChildWidgetIndex(IWidget childWidget) {
    assert BaseWidgetsModule.check(childWidget != null);
    assert BaseWidgetsModule.check(childWidget instanceof Widget);
    assert checkIsObjectManagerThread();
    // Returns -1 both when there is no list and when the widget is not in it, the latter matching
    // List.indexOf.
    return mChildWidgets == null ? -1 : mChildWidgets.indexOf(childWidget);
  }
  
  public void addChildWidget(Widget childWidget, int index) {
    assert checkIsObjectManagerThread();
    doAddChildWidget(childWidget, index);
  }
  
  /**
   * Appends at the end: the index is the current count, so with two children the new one goes to
   * index 2.
   */
  public final void addChildWidget(Widget childWidget) {
    assert checkIsObjectManagerThread();
    addChildWidget(childWidget, getChildWidgetCount());
  }

  public void clearChildWidgets() {
    assert checkIsObjectManagerThread();
    doClearChildWidgets();
  }
  
  public void removeChildWidget(Widget childWidget) {
    assert checkIsObjectManagerThread();
    // The index is looked up here and passed along with the widget, so that the removal can
    // announce the position before the child is taken out.
    doRemoveChildWidget(childWidget, mChildWidgets.indexOf(childWidget));
  }
  
  /**
   * A null child is rejected with an exception even when assertions are off. Duplicate children
   * and an out-of-range index are only caught by assertions, and the valid index range includes
   * the count itself, which means appending.
   */
  public void doAddChildWidget(Widget childWidget, int index) {
    if (childWidget == null) {
      throw new IllegalArgumentException();
    }
    assert BaseWidgetsModule.check((mChildWidgets == null) || 
      !mChildWidgets.contains(childWidget));
    assert BaseWidgetsModule.check(index >= 0 && index <= 
      getChildWidgetCount());
    assert checkIsObjectManagerThread();

    // The list is created on the first add, with the capacity returned by the overridable
    // getChildWidgetsInitialSize.
    if (mChildWidgets == null) {
      final int initialSize = getChildWidgetsInitialSize();
      mChildWidgets = new ArrayList<>(initialSize);
    }

    // Later children shift up by one: adding at index 1 to [a, b] gives [a, new, b].
    mChildWidgets.add(index, childWidget);

    // Listeners hear of the insertion after it has happened, as one item at the given index.
    if (gChildWidgetsListenersMap != null) {
      final ListChangedListenerList<Widget> _listeners = gChildWidgetsListenersMap.get(this);
      if (_listeners != null) {
        final OneToManyRelationship _relationship = new OneToManyRelationship<>(this, 
          getDefinition().getChildWidgetsRelationshipDefinition());
        _listeners.fireInsertedItems(_relationship, index, 
          1);
      }
    }
  }

  /**
   * Only the starting capacity of the list; the list still grows beyond it.
   */
  protected int getChildWidgetsInitialSize() {
    return 10;
  }

  protected void doRemoveChildWidget(Widget childWidget, int index) {
    assert BaseWidgetsModule.check(childWidget != null);
    assert BaseWidgetsModule.check(mChildWidgets != null);
    assert BaseWidgetsModule.check(mChildWidgets.contains(childWidget));
    assert BaseWidgetsModule.check((index >= 0) && (index < mChildWidgets.size()));
    // The index and the widget have to agree, which removeChildWidget ensures by finding the index
    // with indexOf.
    assert BaseWidgetsModule.check(mChildWidgets.get(index).equals(childWidget));
    assert checkIsObjectManagerThread();

    // The about-to-remove event fires before the child is taken out, so listeners can still read
    // it at the given index.
    if (gChildWidgetsListenersMap != null) {
      final ListChangedListenerList<Widget> _listeners = gChildWidgetsListenersMap.get(this);
      if (_listeners != null) {
        final OneToManyRelationship _relationship = new OneToManyRelationship<>(this, 
          getDefinition().getChildWidgetsRelationshipDefinition());
        _listeners.fireAboutToRemoveItems(_relationship, index, 
          1);
      }
    }

    // Removes by position, using the int overload of List.remove, not by object.
    mChildWidgets.remove(index);
  }
  
  protected void doClearChildWidgets() {
    assert checkIsObjectManagerThread();

    // With no list, or an empty one, nothing happens and no event fires.
    if ((mChildWidgets != null) && !mChildWidgets.isEmpty()) {
      if (gChildWidgetsListenersMap != null) {
        final ListChangedListenerList<Widget> _listeners = gChildWidgetsListenersMap.get(this);
        if (_listeners != null) {
          final OneToManyRelationship _relationship = new OneToManyRelationship<>(this, 
            getDefinition().getChildWidgetsRelationshipDefinition());
          // A single event covers the whole range: three children give start 0 and count 3.
          _listeners.fireAboutToRemoveItems(_relationship, 0, 
            mChildWidgets.size());
        }
      }

      // The list is dropped rather than emptied. The count therefore returns to 0, the next add
      // builds a fresh list, and any view handed out earlier still shows the old children.
      mChildWidgets = null;
    }
  }

  public void addChildWidgetListener(ListChangedListener<? super Widget> listener) {
    assert BaseWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert BaseWidgetsModule.check(!hasBeenDisposed());

    if (gChildWidgetsListenersMap == null) {
      gChildWidgetsListenersMap = new HashMap<>();
    }
    ListChangedListenerList<Widget> _listeners = gChildWidgetsListenersMap.get(this);
    if (_listeners == null) {
      _listeners = new ListChangedListenerList<>();
      gChildWidgetsListenersMap.put(this, _listeners);
    }
    // The child-list relationship is handed to the listener list together with the listener on
    // each registration.
    _listeners.addListChangedListener((ListValue<Widget>) getChildWidgetsRelationship(), listener);
  }
  
  public void removeChildWidgetListener(ListChangedListener<? super Widget> listener) {
    assert BaseWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert BaseWidgetsModule.check(gChildWidgetsListenersMap != null);

    if (gChildWidgetsListenersMap != null) {
      final ListChangedListenerList<Widget> _listeners = 
        gChildWidgetsListenersMap.get(this);
      if (_listeners != null) {
        _listeners.removeListChangedListener((ListValue<Widget>) getChildWidgetsRelationship(), 
          listener);
        // Emptiness is checked here with hasListeners, whereas the value-property lists check
        // their listener count.
        if (!_listeners.hasListeners()) {
          gChildWidgetsListenersMap.remove(this);
        }
      }
    }
  }
  /**
   * Static child-list listener map, shared by all widgets and keyed by widget like the
   * value-property maps.
   */
  private static HashMap<WidgetBase, ListChangedListenerList<Widget>> gChildWidgetsListenersMap;
  
  protected List<Widget> mChildWidgets;

  @Override
  public BoolAttribute getIsVisibleAttribute() {
    assert checkIsObjectManagerThread();
    return new BoolAttribute(this, 
      getDefinition().getIsVisibleAttributeDefinition());
  }
  
  @Override
  public boolean isVisible() {
    assert checkIsObjectManagerThread();
    return mIsVisible;
  }
  
  @Override
  public void setIsVisible(boolean value) {
    assert checkIsObjectManagerThread();
    doSetIsVisible(value);
  }
  
  /**
   * Setting the current value is a no-op, with no hook call and no event.
   */
  protected void doSetIsVisible(boolean value) {
    assert checkIsObjectManagerThread();
    if (value != mIsVisible) {
      final boolean _oldValue = mIsVisible;
      mIsVisible = value;
      // The hook runs after the field is stored and before listeners are notified, the same order
      // used by every property setter here.
      isVisibleChanged(_oldValue);
      if (gIsVisibleListenersMap != null) {
        final ValueChangedEventListenerList<Boolean> _listeners = 
          gIsVisibleListenersMap.get(this);
        if (_listeners != null) {
          final BoolAttribute _attribute = 
            getIsVisibleAttribute();
          _listeners.fireValueChanged(_attribute, 
            value, _oldValue);
        }
      }
    }
  }
  
  /**
   * Override point, empty here, that receives the previous visibility.
   */
  protected void isVisibleChanged(boolean oldValue) {
    assert checkIsObjectManagerThread();
  }

  @Override
  public void addIsVisibleListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert BaseWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert BaseWidgetsModule.check(!hasBeenDisposed());

    if (gIsVisibleListenersMap == null) {
      gIsVisibleListenersMap = new HashMap<>();
    }
    ValueChangedEventListenerList<Boolean> _listeners = 
      gIsVisibleListenersMap.get(this);
    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<>();
      gIsVisibleListenersMap.put(this, _listeners);
    }
    _listeners.addListener(listener);
  }
  
  @Override
  public void removeIsVisibleListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert checkIsObjectManagerThread();
    assert BaseWidgetsModule.check(gIsVisibleListenersMap != null);

    if (gIsVisibleListenersMap != null) {
      final ValueChangedEventListenerList<Boolean> _listeners = 
        gIsVisibleListenersMap.get(this);
      if (_listeners != null) {
        _listeners.removeListener(listener);
        if (_listeners.getListenerCount() == 0) {
          gIsVisibleListenersMap.remove(this);
        }
      }
    }
  }
  private static HashMap<WidgetBase, ValueChangedEventListenerList<Boolean>> 
    gIsVisibleListenersMap;

  /**
   * Widgets start visible.
   */
  protected boolean mIsVisible = true;
  
  @Override
  public BoolAttribute getIsShownAttribute() {
    assert checkIsObjectManagerThread();
    return new BoolAttribute(this, 
      getDefinition().getIsShownAttributeDefinition());
  }
  
  @Override
  public boolean isShown() {
    assert checkIsObjectManagerThread();
    return mIsShown;
  }

  /**
   * Protected, so only this class and its subclasses change the shown state, unlike visibility and
   * enabled state, which have public setters.
   */
  protected void setIsShown(boolean value) {
    assert checkIsObjectManagerThread();
    doSetIsShown(value);
  }
  
  protected void doSetIsShown(boolean value) {
    assert checkIsObjectManagerThread();
    if (value != mIsShown) {
      final boolean _oldValue = mIsShown;
      mIsShown = value;
      isShownChanged(_oldValue);
      if (gIsShownListenersMap != null) {
        final ValueChangedEventListenerList<Boolean> _listeners = 
          gIsShownListenersMap.get(this);
        if (_listeners != null) {
          final BoolAttribute _attribute = 
            getIsShownAttribute();
          _listeners.fireValueChanged(_attribute, 
            value, _oldValue);
        }
      }
    }
  }

  protected void isShownChanged(boolean oldValue) {
    assert checkIsObjectManagerThread();
  }

  @Override
  public void addIsShownListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert BaseWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert BaseWidgetsModule.check(!hasBeenDisposed());

    if (gIsShownListenersMap == null) {
      gIsShownListenersMap = new HashMap<>();
    }
    ValueChangedEventListenerList<Boolean> _listeners = 
      gIsShownListenersMap.get(this);
    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<>();
      gIsShownListenersMap.put(this, _listeners);
    }
    _listeners.addListener(listener);
  }
  
  @Override
  public void removeIsShownListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert checkIsObjectManagerThread();
    assert BaseWidgetsModule.check(gIsShownListenersMap != null);

    if (gIsShownListenersMap != null) {
      final ValueChangedEventListenerList<Boolean> _listeners = 
        gIsShownListenersMap.get(this);
      if (_listeners != null) {
        _listeners.removeListener(listener);
        if (_listeners.getListenerCount() == 0) {
          gIsShownListenersMap.remove(this);
        }
      }
    }
  }
  private static HashMap<WidgetBase, ValueChangedEventListenerList<Boolean>> 
    gIsShownListenersMap;

  /**
   * Starts false and changes only through setIsShown, or through subclasses writing this protected
   * field directly.
   */
  protected boolean mIsShown = false;
  
  @Override
  public BoolAttribute getIsEnabledAttribute() {
    assert checkIsObjectManagerThread();
    return new BoolAttribute(this, 
      getDefinition().getIsEnabledAttributeDefinition());
  }
  
  @Override
  public boolean isEnabled() {
    assert checkIsObjectManagerThread();
    return mIsEnabled;
  }
  
  @Override
  public void setIsEnabled(boolean value) {
    assert checkIsObjectManagerThread();
    doSetIsEnabled(value);
  }
  
  protected void doSetIsEnabled(boolean value) {
    assert checkIsObjectManagerThread();
    if (value != mIsEnabled) {
      final boolean _oldValue = mIsEnabled;
      mIsEnabled = value;
      isEnabledChanged(_oldValue);
      if (gIsEnabledListenersMap != null) {
        final ValueChangedEventListenerList<Boolean> _listeners = 
          gIsEnabledListenersMap.get(this);
        if (_listeners != null) {
          final BoolAttribute _attribute = 
            getIsEnabledAttribute();
          _listeners.fireValueChanged(_attribute, 
            value, _oldValue);
        }
      }
    }
  }
  
  protected void isEnabledChanged(boolean oldValue) {
    assert checkIsObjectManagerThread();
  }
  
  @Override
  public void addIsEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert BaseWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert BaseWidgetsModule.check(!hasBeenDisposed());

    if (gIsEnabledListenersMap == null) {
      gIsEnabledListenersMap = new HashMap<>();
    }
    ValueChangedEventListenerList<Boolean> _listeners = 
      gIsEnabledListenersMap.get(this);
    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<>();
      gIsEnabledListenersMap.put(this, _listeners);
    }
    _listeners.addListener(listener);
  }
  
  @Override
  public void removeIsEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert checkIsObjectManagerThread();
    assert BaseWidgetsModule.check(gIsEnabledListenersMap != null);

    if (gIsEnabledListenersMap != null) {
      final ValueChangedEventListenerList<Boolean> _listeners = 
        gIsEnabledListenersMap.get(this);
      if (_listeners != null) {
        _listeners.removeListener(listener);
        if (_listeners.getListenerCount() == 0) {
          gIsEnabledListenersMap.remove(this);
        }
      }
    }
  }
  private static HashMap<WidgetBase, ValueChangedEventListenerList<Boolean>> 
    gIsEnabledListenersMap;

  /**
   * Widgets start enabled.
   */
  protected boolean mIsEnabled = true;

  @Override
  public EnumAttribute<FocusState> getFocusStateAttribute() {
    assert checkIsObjectManagerThread();
    return new EnumAttribute<>(this, 
      getDefinition().getFocusStateAttributeDefinition());
  }
  
  @Override
  public FocusState getFocusState() {
    assert checkIsObjectManagerThread();
    return mFocusState;
  }

  /**
   * Protected like setIsShown, so the focus state is set from within the class hierarchy only.
   */
  protected void setFocusState(FocusState value) {
    assert checkIsObjectManagerThread();
    doSetFocusState(value);
  }
  
  protected void doSetFocusState(FocusState value) {
    assert checkIsObjectManagerThread();
    // Null is not allowed: besides this assertion, the equals call on the next line would throw
    // NullPointerException.
    assert value != null;
    // Values are compared with equals, so setting the current constant again fires nothing.
    if (!value.equals(mFocusState)) {
      final FocusState _oldValue = mFocusState;
      mFocusState = value;
      focusStateChanged(_oldValue);
      if (gFocusStateListenersMap != null) {
        final ValueChangedEventListenerList<FocusState> _listeners = 
          gFocusStateListenersMap.get(this);
        if (_listeners != null) {
          final EnumAttribute<FocusState> _attribute = 
            getFocusStateAttribute();
          _listeners.fireValueChanged(_attribute, 
            value, _oldValue);
        }
      }
    }
  }

  protected void focusStateChanged(FocusState oldValue) {
    assert checkIsObjectManagerThread();
  }

  @Override
  public void addFocusStateListener(EventListener<? super ValueChangedEvent<FocusState>> 
  listener) {
    assert BaseWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert BaseWidgetsModule.check(!hasBeenDisposed());

    if (gFocusStateListenersMap == null) {
      gFocusStateListenersMap = new HashMap<>();
    }
    ValueChangedEventListenerList<FocusState> _listeners = 
      gFocusStateListenersMap.get(this);
    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<>();
      gFocusStateListenersMap.put(this, _listeners);
    }
    _listeners.addListener(listener);
  }
  
  @Override
  public void removeFocusStateListener(EventListener<? super ValueChangedEvent<FocusState>> 
  listener) {
    assert checkIsObjectManagerThread();
    assert BaseWidgetsModule.check(gFocusStateListenersMap != null);

    if (gFocusStateListenersMap != null) {
      final ValueChangedEventListenerList<FocusState> _listeners = 
        gFocusStateListenersMap.get(this);
      if (_listeners != null) {
        _listeners.removeListener(listener);
        if (_listeners.getListenerCount() == 0) {
          gFocusStateListenersMap.remove(this);
        }
      }
    }
  }
  private static HashMap<WidgetBase, ValueChangedEventListenerList<FocusState>> 
    gFocusStateListenersMap;

  /**
   * Every widget starts unfocused.
   */
  protected FocusState mFocusState = FocusState.NOT_FOCUSED;

  @Override
  public DoubleAttribute getOpacityAttribute() {
    assert checkIsObjectManagerThread();
    return new DoubleAttribute(this, 
      getDefinition().getOpacityAttributeDefinition());
  }
  
  @Override
  public double getOpacity() {
    assert checkIsObjectManagerThread();
    return mOpacity;
  }
  
  @Override
  public void setOpacity(double value) {
    assert checkIsObjectManagerThread();
    // Clamps to the range 0 to 1 before storing: 1.7 becomes 1.0 and -0.3 becomes 0.0. NaN is left
    // unchanged by both Math.max and Math.min.
    double _validValue = Math.max(value, 0.0);
    _validValue = Math.min(_validValue, 1.0);
    doSetOpacity(_validValue);
  }
  
  protected void doSetOpacity(double value) {
    // Callers other than setOpacity must pass a value that is already in range, because only these
    // checks guard it.
    assert BaseWidgetsModule.check(value >= 0.0);
    assert BaseWidgetsModule.check(value <= 1.0);
    assert checkIsObjectManagerThread();
    // Exact double comparison, so any difference, however small, counts as a change and fires an
    // event.
    if (value != mOpacity) {
      final double _oldValue = mOpacity;
      mOpacity = value;
      opacityChanged(_oldValue);
      if (gOpacityListenersMap != null) {
        final ValueChangedEventListenerList<Double> _listeners = 
          gOpacityListenersMap.get(this);
        if (_listeners != null) {
          final DoubleAttribute _attribute = 
            getOpacityAttribute();
          _listeners.fireValueChanged(_attribute, 
            value, _oldValue);
        }
      }
    }
  }

  protected void opacityChanged(double oldValue) {
    assert checkIsObjectManagerThread();
  }

  @Override
  public void addOpacityListener(EventListener<? super ValueChangedEvent<Double>> listener) {
    assert BaseWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert BaseWidgetsModule.check(!hasBeenDisposed());

    if (gOpacityListenersMap == null) {
      gOpacityListenersMap = new HashMap<>();
    }
    ValueChangedEventListenerList<Double> _listeners = gOpacityListenersMap.get(this);
    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<>();
      gOpacityListenersMap.put(this, _listeners);
    }
    _listeners.addListener(listener);
  }
  
  @Override
  public void removeOpacityListener(EventListener<? super ValueChangedEvent<Double>> listener) {
    assert checkIsObjectManagerThread();
    assert BaseWidgetsModule.check(gOpacityListenersMap != null);

    if (gOpacityListenersMap != null) {
      final ValueChangedEventListenerList<Double> _listeners = 
        gOpacityListenersMap.get(this);
      if (_listeners != null) {
        _listeners.removeListener(listener);
        if (_listeners.getListenerCount() == 0) {
          gOpacityListenersMap.remove(this);
        }
      }
    }
  }
  private static HashMap<WidgetBase, ValueChangedEventListenerList<Double>> 
    gOpacityListenersMap;

  /**
   * Widgets start fully opaque.
   */
  protected double mOpacity = 1.0;
  
  @Override
  public ColorStyle getBackgroundColor() {
    assert checkIsObjectManagerThread();
    return mBackgroundColor;
  }
  
  @Override
  public OneToOneRelationship<? extends ColorStyle> getBackgroundColorRelationship() {
    assert checkIsObjectManagerThread();
    return new OneToOneRelationship<>(this, 
      getDefinition().getBackgroundColorRelationshipDefinition());
  }
  
  @Override
  public void setBackgroundColor(IColorStyle value) {
    assert checkIsObjectManagerThread();
    assert BaseWidgetsModule.check(value == null || (value instanceof ColorStyle));
    assert checkIsObjectManagerThread();
    doSetBackgroundColor((ColorStyle) value);
  }
  
  protected void doSetBackgroundColor(ColorStyle value) {
    assert value == null || (value instanceof ColorStyle);
    assert checkIsObjectManagerThread();
    // Read on every call, even when the value does not change, so this setter always needs a
    // working getDefinition.
    final boolean _isStrong = getDefinition().
      getBackgroundColorRelationshipDefinition().getOwnership() == Ownership.STRONG;
    // The same change test as for the parent widget: null to a color, or a color not equal to the
    // new value, which includes clearing it to null.
    if ((mBackgroundColor == null && value != null) || 
      (mBackgroundColor != null && !mBackgroundColor.equals(value))) {

      final ColorStyle _oldValue = mBackgroundColor;
      mBackgroundColor = value;
      // With strong ownership, the new color is given this widget as its parent and reported as an
      // added descendant before the hook and listeners run.
      if (value != null && _isStrong) {
        value.setParentRelationship(getDefinition().getBackgroundColorRelationshipDefinition(), 
          this);
        descendantAdded(value);
      }

      backgroundColorChanged(_oldValue);
      if (gBackgroundColorListenersMap != null) {
        final ValueChangedEventListenerList<ColorStyle> _listeners = 
          gBackgroundColorListenersMap.get(this);
        if (_listeners != null) {
          final OneToOneRelationship _relationship = 
            new OneToOneRelationship<>(this, 
            getDefinition().getBackgroundColorRelationshipDefinition());
          _listeners.fireValueChanged(_relationship, 
            value, _oldValue);
        }
      }

      // The old color is detached only after listeners have been notified, so during notification
      // it still points at this widget as its parent.
      if (_oldValue != null && _isStrong) {
        _oldValue.setParentRelationship(null, 
          null);
      }
    }
  }
  
  /**
   * Override point, empty here, called with the previous color after the new one has been stored
   * and, if owned, attached.
   */
  protected void backgroundColorChanged(ColorStyle oldValue) {
    assert checkIsObjectManagerThread();
  }
  
  @Override
  public void addBackgroundColorListener(
    EventListener<? super ValueChangedEvent<IColorStyle>> listener) {
    
    assert BaseWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert BaseWidgetsModule.check(!hasBeenDisposed());

    if (gBackgroundColorListenersMap == null) {
      gBackgroundColorListenersMap = new HashMap<>();
    }
    ValueChangedEventListenerList<ColorStyle> _listeners = 
      gBackgroundColorListenersMap.get(this);
    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<>();
      gBackgroundColorListenersMap.put(this, _listeners);
    }
    // The raw cast lets a listener typed on IColorStyle events sit in a list typed on ColorStyle.
    _listeners.addListener((EventListener) listener);
  }
  
  @Override
  public void removeBackgroundColorListener(
    EventListener<? super ValueChangedEvent<IColorStyle>> listener) {
    
    assert BaseWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert BaseWidgetsModule.check(gBackgroundColorListenersMap != null);

    if (gBackgroundColorListenersMap != null) {
      final ValueChangedEventListenerList<ColorStyle> _listeners = 
        gBackgroundColorListenersMap.get(this);
      if (_listeners != null) {
        _listeners.removeListener((EventListener) listener);
        if (_listeners.getListenerCount() == 0) {
          gBackgroundColorListenersMap.remove(this);
        }
      }
    }
  }
  private static HashMap<WidgetBase, ValueChangedEventListenerList<ColorStyle>> 
    gBackgroundColorListenersMap;

  /**
   * Null means no background color is set.
   */
  protected ColorStyle mBackgroundColor;

  @Override
  public StringAttribute getTooltipTextAttribute() {
    assert checkIsObjectManagerThread();
    return new StringAttribute(this, 
      getDefinition().getTooltipTextAttributeDefinition());
  }
  
  @Override
  public String getTooltipText() {
    assert checkIsObjectManagerThread();
    return mTooltipText;
  }

  @Override
  public void setTooltipText(String value) {
    assert checkIsObjectManagerThread();
    doSetTooltipText(value);
  }

  protected void doSetTooltipText(String value) {
    assert checkIsObjectManagerThread();
    // Null is not allowed: besides this assertion, the equals call on the next line would throw
    // NullPointerException.
    assert value != null;
    // Compared with equals, so an equal string held in a different object does not count as a
    // change.
    if (!value.equals(mTooltipText)) {
      final String _oldValue = mTooltipText;
      mTooltipText = value;
      tooltipTextChanged(_oldValue);
      if (gTooltipTextListenersMap != null) {
        final ValueChangedEventListenerList<String> _listeners = 
          gTooltipTextListenersMap.get(this);
        if (_listeners != null) {
          final StringAttribute _attribute = 
            getTooltipTextAttribute();
          _listeners.fireValueChanged(_attribute, 
            value, _oldValue);
        }
      }
    }
  }

  protected void tooltipTextChanged(String oldValue) {
    assert checkIsObjectManagerThread();
  }

  @Override
  public void addTooltipTextListener(EventListener<? super ValueChangedEvent<String>> listener) {
    assert BaseWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert BaseWidgetsModule.check(!hasBeenDisposed());

    if (gTooltipTextListenersMap == null) {
      gTooltipTextListenersMap = new HashMap<>();
    }
    ValueChangedEventListenerList<String> _listeners = 
      gTooltipTextListenersMap.get(this);
    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<>();
      gTooltipTextListenersMap.put(this, _listeners);
    }
    _listeners.addListener(listener);
  }
  
  @Override
  public void removeTooltipTextListener(EventListener<? super ValueChangedEvent<String>> listener) 
  {
    assert checkIsObjectManagerThread();
    assert BaseWidgetsModule.check(gTooltipTextListenersMap != null);

    if (gTooltipTextListenersMap != null) {
      final ValueChangedEventListenerList<String> _listeners = 
        gTooltipTextListenersMap.get(this);
      if (_listeners != null) {
        _listeners.removeListener(listener);
        if (_listeners.getListenerCount() == 0) {
          gTooltipTextListenersMap.remove(this);
        }
      }
    }
  }
  private static HashMap<WidgetBase, ValueChangedEventListenerList<String>> 
    gTooltipTextListenersMap;

  protected String mTooltipText = "";

  @Override
  public void checkInvariant() throws InvariantFailedException {
    // Adds no checks of its own; only the superclass invariant is verified.
    super.checkInvariant();

  }
}
