/*
 * Provides the shared behaviour for a title-bar container widget that holds three child widget
 * slots (left-or-top controls, title, right-or-bottom controls) and three boolean flags
 * (horizontal, title always centered, expandable). Every public setter hands off to a protected
 * doSet method. That method ignores unchanged values, stores the new one and, for strongly owned
 * children, parents the new child. It then calls an overridable change hook, notifies listeners
 * and finally unparents the old child. Listeners are kept in lazily created static HashMaps shared
 * by all instances and keyed by widget, one map per property. A widget's entry is dropped when its
 * last listener is removed or when the widget is disposed. Every accessor asserts it runs on the
 * object manager thread, and the shared maps are plain HashMaps with no locking.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.structure.iface.ITitleBarLayoutWidgetBase;

import java.util.HashMap;

/**
 * Abstract: concrete subclasses override the protected change hooks to react to property changes,
 * and clone assumes the runtime object is a TitleBarLayoutWidget.
 */
public abstract class TitleBarLayoutWidgetBase extends ContainerWidget implements ITitleBarLayoutWidgetBase {
   protected TitleBarLayoutWidgetBase() {
      super();
   }

   /**
    * Final and empty, so subclasses cannot hook in here; calling it changes nothing, and each
    * field's starting value comes from its own initializer.
    */
   protected final void initTitleBarLayoutWidgetProperties() {
   }

   @Override
   public void dispose() {
      // Disposing twice trips this assertion when assertions are enabled; without assertions the
      // map removals below simply find nothing to remove.
      assert StructureWidgetsModule.check(!hasBeenDisposed());
      // Each map is created only by the first add call for its property, so it may still be null
      // here; removing this widget's entry stops the class-wide map from holding a disposed widget
      // and its listeners.
      if (gLeftOrTopControlsWidgetListenersMap != null) {
         gLeftOrTopControlsWidgetListenersMap.remove(this);
      }
      if (gTitleWidgetListenersMap != null) {
         gTitleWidgetListenersMap.remove(this);
      }
      if (gRightOrBottomControlsWidgetListenersMap != null) {
         gRightOrBottomControlsWidgetListenersMap.remove(this);
      }
      if (gIsHorizontalListenersMap != null) {
         gIsHorizontalListenersMap.remove(this);
      }
      if (gShouldTitleAlwaysBeCenteredListenersMap != null) {
         gShouldTitleAlwaysBeCenteredListenersMap.remove(this);
      }
      if (gIsExpandableListenersMap != null) {
         gIsExpandableListenersMap.remove(this);
      }
      super.dispose();
   }

   @Override
   public com.drarovan.widget.structure.TitleBarLayoutWidget  clone() {
      // The cast to TitleBarLayoutWidget throws ClassCastException if this object is some other
      // subclass of this base.
      return new com.drarovan.ramona.core.ObjectCloner().cloneObject((com.drarovan.widget.structure.TitleBarLayoutWidget)this);
   }

   @Override
   public TitleBarLayoutWidgetClass<? extends TitleBarLayoutWidget> getDefinition() {
      // Every instance returns the same static definition, and all relationship and attribute
      // definitions used below are looked up through it.
      return TitleBarLayoutWidgetClass.CLASS_DEFINITION;
   }

   @Override
   public Widget getLeftOrTopControlsWidget() {
      assert checkIsObjectManagerThread();
      return mLeftOrTopControlsWidget;
   }

   @Override
   public OneToOneRelationship<? extends Widget> getLeftOrTopControlsWidgetRelationship() {
      assert checkIsObjectManagerThread();
      // A new relationship wrapper is built on every call rather than cached, pairing this widget
      // with the slot's definition.
      return new OneToOneRelationship<>(this, getDefinition().getLeftOrTopControlsWidgetRelationshipDefinition());
   }

   @Override
   public void setLeftOrTopControlsWidget(com.drarovan.widget.base.iface.IWidget  value) {
      assert checkIsObjectManagerThread();
      // Only Widget instances are accepted, because the cast on the next call would fail for any
      // other IWidget implementation.
      assert StructureWidgetsModule.check(value == null || value instanceof Widget);
      assert checkIsObjectManagerThread();
      doSetLeftOrTopControlsWidget((Widget)value);
   }

   protected void doSetLeftOrTopControlsWidget(Widget value) {
      assert value == null || value instanceof Widget;
      assert checkIsObjectManagerThread();
      // Ownership is read from the class definition on each call; only a STRONG relationship makes
      // this widget the parent of the child placed in the slot.
      boolean _isStrong = getDefinition().getLeftOrTopControlsWidgetRelationshipDefinition().getOwnership() == Ownership.STRONG;
      // Nothing happens when the value is unchanged: null replaced by null, or a child replaced by
      // one that equals() it, skips the hook and the event. For example, with A stored, setting A
      // again is a no-op, while setting null runs the whole path with A as the old value.
      if ((mLeftOrTopControlsWidget == null && value != null) || (mLeftOrTopControlsWidget != null && !mLeftOrTopControlsWidget.equals(value))) {
         Widget _oldValue = mLeftOrTopControlsWidget;
         mLeftOrTopControlsWidget = value;
         if (value != null && _isStrong) {
            // The new child is parented and reported as a descendant before the hook and listeners
            // run, so they already see it attached.
            value.setParentRelationship(getDefinition().getLeftOrTopControlsWidgetRelationshipDefinition(), this);
            descendantAdded(value);
         }
         // The field already holds the new value when the hook runs; the hook only receives the
         // old one.
         leftOrTopControlsWidgetChanged(_oldValue);
         if (gLeftOrTopControlsWidgetListenersMap != null) {
            ValueChangedEventListenerList<Widget> _listeners = gLeftOrTopControlsWidgetListenersMap.get(this);
            if (_listeners != null) {
               // Listeners get the relationship as the event source, together with the new and old
               // children.
               OneToOneRelationship _relationship = new OneToOneRelationship<>(this, getDefinition().getLeftOrTopControlsWidgetRelationshipDefinition());
               _listeners.fireValueChanged(_relationship, value, _oldValue);
            }
         }
         // The old child is detached only after listeners have run, so during notification it
         // still reports this widget as its parent.
         if (_oldValue != null && _isStrong) {
            (_oldValue).setParentRelationship(null, null);
         }
      }
   }

   /**
    * Empty by default; subclasses override it to react after the slot changes and before listeners
    * are told.
    */
   protected void leftOrTopControlsWidgetChanged(Widget oldValue) {
      assert checkIsObjectManagerThread();
   }

   @Override
   public void addLeftOrTopControlsWidgetListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.base.iface.IWidget > > listener) {
      assert StructureWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert StructureWidgetsModule.check(!hasBeenDisposed());
      // The map is created on the first registration for this property by any widget; until then
      // the setters skip notification entirely.
      if (gLeftOrTopControlsWidgetListenersMap == null) {
         gLeftOrTopControlsWidgetListenersMap = new HashMap<TitleBarLayoutWidgetBase, ValueChangedEventListenerList<Widget> >();
      }
      ValueChangedEventListenerList<Widget> _listeners = gLeftOrTopControlsWidgetListenersMap.get(this);
      if (_listeners == null) {
         _listeners = new ValueChangedEventListenerList<Widget>();
         gLeftOrTopControlsWidgetListenersMap.put(this, _listeners);
      }
      // The raw cast lets a listener typed on IWidget events go into a list whose element type is
      // Widget.
      _listeners.addListener((com.drarovan.base.values.EventListener) listener);
   }

   @Override
   public void removeLeftOrTopControlsWidgetListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.base.iface.IWidget > > listener) {
      assert StructureWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      // Removing before any listener was ever added for this property trips the assertion when
      // assertions are on; without assertions the guard below makes it a no-op.
      assert StructureWidgetsModule.check(gLeftOrTopControlsWidgetListenersMap != null);
      if (gLeftOrTopControlsWidgetListenersMap != null) {
         ValueChangedEventListenerList<Widget> _listeners = gLeftOrTopControlsWidgetListenersMap.get(this);
         if (_listeners != null) {
            _listeners.removeListener((com.drarovan.base.values.EventListener) listener);
            // An emptied list is dropped, so the shared map keeps no entry for this widget; a
            // later add creates a new list.
            if (_listeners.getListenerCount() == 0) {
               gLeftOrTopControlsWidgetListenersMap.remove(this);
            }
         }
      }
   }

   /**
    * Static and shared across every instance, keyed by widget via its equals and hashCode; entries
    * leave only through remove-listener or dispose.
    */
   private static HashMap<TitleBarLayoutWidgetBase, ValueChangedEventListenerList<Widget> > gLeftOrTopControlsWidgetListenersMap;
   /**
    * Writing this field directly bypasses parenting, the change hook and listener notification.
    */
   protected Widget mLeftOrTopControlsWidget;

   @Override
   public Widget getTitleWidget() {
      assert checkIsObjectManagerThread();
      return mTitleWidget;
   }

   @Override
   public OneToOneRelationship<? extends Widget> getTitleWidgetRelationship() {
      assert checkIsObjectManagerThread();
      return new OneToOneRelationship<>(this, getDefinition().getTitleWidgetRelationshipDefinition());
   }

   @Override
   public void setTitleWidget(com.drarovan.widget.base.iface.IWidget  value) {
      assert checkIsObjectManagerThread();
      assert StructureWidgetsModule.check(value == null || value instanceof Widget);
      assert checkIsObjectManagerThread();
      doSetTitleWidget((Widget)value);
   }

   /**
    * Same sequence as the left-or-top slot: compare, store, parent if strong, hook, notify, then
    * unparent the old title.
    */
   protected void doSetTitleWidget(Widget value) {
      assert value == null || value instanceof Widget;
      assert checkIsObjectManagerThread();
      boolean _isStrong = getDefinition().getTitleWidgetRelationshipDefinition().getOwnership() == Ownership.STRONG;
      // Equality via equals(): swapping in an equal but distinct widget fires nothing and leaves
      // the old object parented.
      if ((mTitleWidget == null && value != null) || (mTitleWidget != null && !mTitleWidget.equals(value))) {
         Widget _oldValue = mTitleWidget;
         mTitleWidget = value;
         if (value != null && _isStrong) {
            // The title child is parented through the title relationship definition, so it knows
            // which slot of this widget holds it.
            value.setParentRelationship(getDefinition().getTitleWidgetRelationshipDefinition(), this);
            descendantAdded(value);
         }
         titleWidgetChanged(_oldValue);
         if (gTitleWidgetListenersMap != null) {
            ValueChangedEventListenerList<Widget> _listeners = gTitleWidgetListenersMap.get(this);
            if (_listeners != null) {
               OneToOneRelationship _relationship = new OneToOneRelationship<>(this, getDefinition().getTitleWidgetRelationshipDefinition());
               _listeners.fireValueChanged(_relationship, value, _oldValue);
            }
         }
         // Unparenting after notification means listeners see the old title still attached when
         // they handle the event.
         if (_oldValue != null && _isStrong) {
            (_oldValue).setParentRelationship(null, null);
         }
      }
   }

   protected void titleWidgetChanged(Widget oldValue) {
      assert checkIsObjectManagerThread();
   }

   @Override
   public void addTitleWidgetListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.base.iface.IWidget > > listener) {
      assert StructureWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert StructureWidgetsModule.check(!hasBeenDisposed());
      // Listener storage for the title slot is separate from the other slots, so each slot's
      // listeners hear only that slot's changes.
      if (gTitleWidgetListenersMap == null) {
         gTitleWidgetListenersMap = new HashMap<TitleBarLayoutWidgetBase, ValueChangedEventListenerList<Widget> >();
      }
      ValueChangedEventListenerList<Widget> _listeners = gTitleWidgetListenersMap.get(this);
      if (_listeners == null) {
         _listeners = new ValueChangedEventListenerList<Widget>();
         gTitleWidgetListenersMap.put(this, _listeners);
      }
      _listeners.addListener((com.drarovan.base.values.EventListener) listener);
   }

   @Override
   public void removeTitleWidgetListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.base.iface.IWidget > > listener) {
      assert StructureWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert StructureWidgetsModule.check(gTitleWidgetListenersMap != null);
      if (gTitleWidgetListenersMap != null) {
         ValueChangedEventListenerList<Widget> _listeners = gTitleWidgetListenersMap.get(this);
         if (_listeners != null) {
            _listeners.removeListener((com.drarovan.base.values.EventListener) listener);
            if (_listeners.getListenerCount() == 0) {
               gTitleWidgetListenersMap.remove(this);
            }
         }
      }
   }

   /**
    * Shared by all instances; created lazily by the first title listener added on any widget.
    */
   private static HashMap<TitleBarLayoutWidgetBase, ValueChangedEventListenerList<Widget> > gTitleWidgetListenersMap;
   protected Widget mTitleWidget;

   @Override
   public Widget getRightOrBottomControlsWidget() {
      assert checkIsObjectManagerThread();
      return mRightOrBottomControlsWidget;
   }

   @Override
   public OneToOneRelationship<? extends Widget> getRightOrBottomControlsWidgetRelationship() {
      assert checkIsObjectManagerThread();
      return new OneToOneRelationship<>(this, getDefinition().getRightOrBottomControlsWidgetRelationshipDefinition());
   }

   @Override
   public void setRightOrBottomControlsWidget(com.drarovan.widget.base.iface.IWidget  value) {
      assert checkIsObjectManagerThread();
      assert StructureWidgetsModule.check(value == null || value instanceof Widget);
      assert checkIsObjectManagerThread();
      doSetRightOrBottomControlsWidget((Widget)value);
   }

   /**
    * Follows the same ordered steps as the other two slots, using the right-or-bottom relationship
    * definition throughout.
    */
   protected void doSetRightOrBottomControlsWidget(Widget value) {
      assert value == null || value instanceof Widget;
      assert checkIsObjectManagerThread();
      boolean _isStrong = getDefinition().getRightOrBottomControlsWidgetRelationshipDefinition().getOwnership() == Ownership.STRONG;
      // Example: with B stored, setting null stores null, calls the hook with B, fires (null, B),
      // then detaches B if ownership is strong.
      if ((mRightOrBottomControlsWidget == null && value != null) || (mRightOrBottomControlsWidget != null && !mRightOrBottomControlsWidget.equals(value))) {
         Widget _oldValue = mRightOrBottomControlsWidget;
         mRightOrBottomControlsWidget = value;
         if (value != null && _isStrong) {
            value.setParentRelationship(getDefinition().getRightOrBottomControlsWidgetRelationshipDefinition(), this);
            descendantAdded(value);
         }
         rightOrBottomControlsWidgetChanged(_oldValue);
         if (gRightOrBottomControlsWidgetListenersMap != null) {
            ValueChangedEventListenerList<Widget> _listeners = gRightOrBottomControlsWidgetListenersMap.get(this);
            if (_listeners != null) {
               OneToOneRelationship _relationship = new OneToOneRelationship<>(this, getDefinition().getRightOrBottomControlsWidgetRelationshipDefinition());
               _listeners.fireValueChanged(_relationship, value, _oldValue);
            }
         }
         // Detaching is skipped for weak ownership, since only strong ownership parented the child
         // in the first place.
         if (_oldValue != null && _isStrong) {
            (_oldValue).setParentRelationship(null, null);
         }
      }
   }

   protected void rightOrBottomControlsWidgetChanged(Widget oldValue) {
      assert checkIsObjectManagerThread();
   }

   @Override
   public void addRightOrBottomControlsWidgetListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.base.iface.IWidget > > listener) {
      assert StructureWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert StructureWidgetsModule.check(!hasBeenDisposed());
      if (gRightOrBottomControlsWidgetListenersMap == null) {
         gRightOrBottomControlsWidgetListenersMap = new HashMap<TitleBarLayoutWidgetBase, ValueChangedEventListenerList<Widget> >();
      }
      ValueChangedEventListenerList<Widget> _listeners = gRightOrBottomControlsWidgetListenersMap.get(this);
      if (_listeners == null) {
         _listeners = new ValueChangedEventListenerList<Widget>();
         gRightOrBottomControlsWidgetListenersMap.put(this, _listeners);
      }
      _listeners.addListener((com.drarovan.base.values.EventListener) listener);
   }

   @Override
   public void removeRightOrBottomControlsWidgetListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.base.iface.IWidget > > listener) {
      assert StructureWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert StructureWidgetsModule.check(gRightOrBottomControlsWidgetListenersMap != null);
      if (gRightOrBottomControlsWidgetListenersMap != null) {
         ValueChangedEventListenerList<Widget> _listeners = gRightOrBottomControlsWidgetListenersMap.get(this);
         if (_listeners != null) {
            _listeners.removeListener((com.drarovan.base.values.EventListener) listener);
            if (_listeners.getListenerCount() == 0) {
               gRightOrBottomControlsWidgetListenersMap.remove(this);
            }
         }
      }
   }

   /**
    * Class-wide map for this slot's listeners, keyed by widget and removed per widget on dispose.
    */
   private static HashMap<TitleBarLayoutWidgetBase, ValueChangedEventListenerList<Widget> > gRightOrBottomControlsWidgetListenersMap;
   protected Widget mRightOrBottomControlsWidget;

   @Override
   public BoolAttribute getIsHorizontalAttribute() {
      assert checkIsObjectManagerThread();
      // A new attribute wrapper is made on each call; the setter calls this only when there are
      // listeners to notify.
      return new BoolAttribute(this, getDefinition().getIsHorizontalAttributeDefinition());
   }

   @Override
   public boolean isHorizontal() {
      assert checkIsObjectManagerThread();
      return mIsHorizontal;
   }

   @Override
   public void setIsHorizontal(boolean value) {
      assert checkIsObjectManagerThread();
      doSetIsHorizontal(value);
   }

   protected void doSetIsHorizontal(boolean value) {
      assert checkIsObjectManagerThread();
      // Plain primitive comparison: setting the current value again causes no hook call and no
      // event.
      if (value != mIsHorizontal) {
         boolean _oldValue = mIsHorizontal;
         mIsHorizontal = value;
         // Unlike the child slots there is no parenting step: the hook and then the listeners run
         // right after the store.
         isHorizontalChanged(_oldValue);
         if (gIsHorizontalListenersMap != null) {
            ValueChangedEventListenerList<Boolean> _listeners = gIsHorizontalListenersMap.get(this);
            if (_listeners != null) {
               // Listeners receive the attribute wrapper plus the new and old values, which are
               // boxed to Boolean.
               BoolAttribute _attribute = getIsHorizontalAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }

   /**
    * Empty by default; an override sees the field already updated and gets the previous value.
    */
   protected void isHorizontalChanged(boolean oldValue) {
      assert checkIsObjectManagerThread();
   }

   @Override
   public void addIsHorizontalListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Boolean> > listener) {
      assert StructureWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert StructureWidgetsModule.check(!hasBeenDisposed());
      if (gIsHorizontalListenersMap == null) {
         gIsHorizontalListenersMap = new HashMap<TitleBarLayoutWidgetBase, ValueChangedEventListenerList<Boolean> >();
      }
      ValueChangedEventListenerList<Boolean> _listeners = gIsHorizontalListenersMap.get(this);
      if (_listeners == null) {
         _listeners = new ValueChangedEventListenerList<Boolean>();
         gIsHorizontalListenersMap.put(this, _listeners);
      }
      // No raw cast is needed here because the listener's event type matches the Boolean list.
      _listeners.addListener(listener);
   }

   @Override
   public void removeIsHorizontalListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Boolean> > listener) {
      assert checkIsObjectManagerThread();
      // Calling this before any horizontal listener exists trips the assertion when assertions are
      // enabled.
      assert StructureWidgetsModule.check(gIsHorizontalListenersMap != null);
      if (gIsHorizontalListenersMap != null) {
         ValueChangedEventListenerList<Boolean> _listeners = gIsHorizontalListenersMap.get(this);
         if (_listeners != null) {
            _listeners.removeListener(listener);
            // Dropping the emptied list keeps the map free of widgets that no longer have
            // listeners for this flag.
            if (_listeners.getListenerCount() == 0) {
               gIsHorizontalListenersMap.remove(this);
            }
         }
      }
   }

   private static HashMap<TitleBarLayoutWidgetBase, ValueChangedEventListenerList<Boolean> > gIsHorizontalListenersMap;
   /**
    * Starts true, so a new widget is horizontal until set otherwise, and the first
    * setIsHorizontal(true) fires nothing.
    */
   protected boolean mIsHorizontal = true;

   @Override
   public BoolAttribute getShouldTitleAlwaysBeCenteredAttribute() {
      assert checkIsObjectManagerThread();
      return new BoolAttribute(this, getDefinition().getShouldTitleAlwaysBeCenteredAttributeDefinition());
   }

   @Override
   public boolean shouldTitleAlwaysBeCentered() {
      assert checkIsObjectManagerThread();
      return mShouldTitleAlwaysBeCentered;
   }

   @Override
   public void setShouldTitleAlwaysBeCentered(boolean value) {
      assert checkIsObjectManagerThread();
      doSetShouldTitleAlwaysBeCentered(value);
   }

   protected void doSetShouldTitleAlwaysBeCentered(boolean value) {
      assert checkIsObjectManagerThread();
      // Same change test as the other flags; only a real flip from true to false or back notifies
      // anyone.
      if (value != mShouldTitleAlwaysBeCentered) {
         boolean _oldValue = mShouldTitleAlwaysBeCentered;
         mShouldTitleAlwaysBeCentered = value;
         shouldTitleAlwaysBeCenteredChanged(_oldValue);
         if (gShouldTitleAlwaysBeCenteredListenersMap != null) {
            ValueChangedEventListenerList<Boolean> _listeners = gShouldTitleAlwaysBeCenteredListenersMap.get(this);
            if (_listeners != null) {
               // The attribute is built only after confirming listeners exist, so widgets without
               // listeners create no wrapper.
               BoolAttribute _attribute = getShouldTitleAlwaysBeCenteredAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }

   protected void shouldTitleAlwaysBeCenteredChanged(boolean oldValue) {
      assert checkIsObjectManagerThread();
   }

   @Override
   public void addShouldTitleAlwaysBeCenteredListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Boolean> > listener) {
      assert StructureWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert StructureWidgetsModule.check(!hasBeenDisposed());
      // Lazily creates the shared map on the first centering listener registered on any widget.
      if (gShouldTitleAlwaysBeCenteredListenersMap == null) {
         gShouldTitleAlwaysBeCenteredListenersMap = new HashMap<TitleBarLayoutWidgetBase, ValueChangedEventListenerList<Boolean> >();
      }
      ValueChangedEventListenerList<Boolean> _listeners = gShouldTitleAlwaysBeCenteredListenersMap.get(this);
      if (_listeners == null) {
         _listeners = new ValueChangedEventListenerList<Boolean>();
         gShouldTitleAlwaysBeCenteredListenersMap.put(this, _listeners);
      }
      _listeners.addListener(listener);
   }

   @Override
   public void removeShouldTitleAlwaysBeCenteredListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Boolean> > listener) {
      assert checkIsObjectManagerThread();
      // Removing before any centering listener was added trips this assertion when assertions are
      // enabled.
      assert StructureWidgetsModule.check(gShouldTitleAlwaysBeCenteredListenersMap != null);
      if (gShouldTitleAlwaysBeCenteredListenersMap != null) {
         ValueChangedEventListenerList<Boolean> _listeners = gShouldTitleAlwaysBeCenteredListenersMap.get(this);
         if (_listeners != null) {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0) {
               gShouldTitleAlwaysBeCenteredListenersMap.remove(this);
            }
         }
      }
   }

   private static HashMap<TitleBarLayoutWidgetBase, ValueChangedEventListenerList<Boolean> > gShouldTitleAlwaysBeCenteredListenersMap;
   /**
    * Defaults to true, so setting true on a fresh widget is a no-op and only setting false fires
    * an event.
    */
   protected boolean mShouldTitleAlwaysBeCentered = true;

   @Override
   public BoolAttribute getIsExpandableAttribute() {
      assert checkIsObjectManagerThread();
      return new BoolAttribute(this, getDefinition().getIsExpandableAttributeDefinition());
   }

   @Override
   public boolean isExpandable() {
      assert checkIsObjectManagerThread();
      return mIsExpandable;
   }

   @Override
   public void setIsExpandable(boolean value) {
      assert checkIsObjectManagerThread();
      doSetIsExpandable(value);
   }

   protected void doSetIsExpandable(boolean value) {
      assert checkIsObjectManagerThread();
      // Example: on a fresh widget the flag is false, so setIsExpandable(true) runs the hook with
      // false and fires (true, false).
      if (value != mIsExpandable) {
         boolean _oldValue = mIsExpandable;
         mIsExpandable = value;
         isExpandableChanged(_oldValue);
         if (gIsExpandableListenersMap != null) {
            ValueChangedEventListenerList<Boolean> _listeners = gIsExpandableListenersMap.get(this);
            if (_listeners != null) {
               BoolAttribute _attribute = getIsExpandableAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }

   /**
    * Empty default hook; subclasses override it to respond once the expandable flag has flipped.
    */
   protected void isExpandableChanged(boolean oldValue) {
      assert checkIsObjectManagerThread();
   }

   @Override
   public void addIsExpandableListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Boolean> > listener) {
      assert StructureWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert StructureWidgetsModule.check(!hasBeenDisposed());
      // Created only when the first expandable listener is added on any widget; until then the
      // setter skips notification.
      if (gIsExpandableListenersMap == null) {
         gIsExpandableListenersMap = new HashMap<TitleBarLayoutWidgetBase, ValueChangedEventListenerList<Boolean> >();
      }
      ValueChangedEventListenerList<Boolean> _listeners = gIsExpandableListenersMap.get(this);
      if (_listeners == null) {
         _listeners = new ValueChangedEventListenerList<Boolean>();
         gIsExpandableListenersMap.put(this, _listeners);
      }
      _listeners.addListener(listener);
   }

   @Override
   public void removeIsExpandableListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Boolean> > listener) {
      assert checkIsObjectManagerThread();
      assert StructureWidgetsModule.check(gIsExpandableListenersMap != null);
      if (gIsExpandableListenersMap != null) {
         ValueChangedEventListenerList<Boolean> _listeners = gIsExpandableListenersMap.get(this);
         if (_listeners != null) {
            // The list is taken out of the map once it is empty, so dispose and later adds both
            // start from a clean state.
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0) {
               gIsExpandableListenersMap.remove(this);
            }
         }
      }
   }

   /**
    * Shared class-wide store of expandable-flag listeners, one list per widget that has any.
    */
   private static HashMap<TitleBarLayoutWidgetBase, ValueChangedEventListenerList<Boolean> > gIsExpandableListenersMap;
   /**
    * Starts false, unlike the other two flags, which start true.
    */
   protected boolean mIsExpandable = false;

   /**
    * Adds no checks of its own; whatever validation runs comes from the superclass.
    */
   @Override
   public void checkInvariant() throws InvariantFailedException {
      super.checkInvariant();
   }
}
