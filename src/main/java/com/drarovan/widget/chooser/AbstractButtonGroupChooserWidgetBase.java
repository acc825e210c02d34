/*
 * Holds the three group-chooser properties of a button chooser widget: a horizontal flag, a style
 * reference and a select-on-drag-and-hover flag. It tells listeners when one of them changes. Each
 * property takes the same path: the public setter calls a protected doSet method, which stores the
 * value, calls an overridable changed hook with the old value and then fires the listeners
 * registered for this widget. Listener lists live in static maps keyed by widget and shared by
 * every instance. A map is created on the first add, an entry is dropped when its list empties,
 * and dispose drops this widget's entries before the superclass dispose runs.
 */
package com.drarovan.widget.chooser;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.chooser.iface.IAbstractButtonGroupChooserWidgetBase;
import com.drarovan.widget.theme.ButtonGroupChooserStyle;
import com.drarovan.widget.theme.iface.IButtonGroupChooserStyle;

import java.util.HashMap;

public abstract class AbstractButtonGroupChooserWidgetBase extends AbstractButtonChooserWidget implements IAbstractButtonGroupChooserWidgetBase {
   protected AbstractButtonGroupChooserWidgetBase () {
   }
   
   /**
    * Has no body; the property fields get their start values from their own initializers.
    */
   protected final void initAbstractButtonGroupChooserWidgetProperties() {
   }
   
   @Override
   public void dispose() {
      // With assertions on, a second dispose fails here. The removals below skip any map that was
      // never created.
      assert ChooserWidgetsModule.check(!hasBeenDisposed());
   
      if (gIsHorizontalListenersMap != null) {
         gIsHorizontalListenersMap.remove(this);
      }
   
      if (gStyleListenersMap != null) {
         gStyleListenersMap.remove(this);
      }
   
      if (gSelectChoiceOnDragAndHoverListenersMap != null) {
         gSelectChoiceOnDragAndHoverListenersMap.remove(this);
      }
   
      // The map entries are removed before the superclass dispose runs. An entry left in a static
      // map would keep this widget reachable.
      super.dispose();
   }
   
   @Override
   public abstract AbstractButtonGroupChooserWidget clone();
   
   @Override
   public AbstractButtonGroupChooserWidgetClass<? extends AbstractButtonGroupChooserWidget> getDefinition() {
      // Any call that reaches this version throws. So getIsHorizontalAttribute,
      // getStyleRelationship, doSetStyle and the attribute getters throw unless a subclass
      // overrides getDefinition.
      throw new IllegalStateException();
   }
   
   /**
    * Starts true. The class definition's initBoolAttributeValue writes this field directly, which
    * skips the hook and the listeners.
    */
   protected boolean mIsHorizontal = true;
   /**
    * Static, so one map serves every widget. It is null until the first addIsHorizontalListener
    * call, and a widget's entry exists only from its first add until its list empties or it is
    * disposed.
    */
   private static HashMap<AbstractButtonGroupChooserWidgetBase, ValueChangedEventListenerList<Boolean>> gIsHorizontalListenersMap;
   
   @Override
   public BoolAttribute getIsHorizontalAttribute() {
      assert checkIsObjectManagerThread();
      // Builds a fresh BoolAttribute on every call; nothing is cached.
      return new BoolAttribute(this,
                               getDefinition().getIsHorizontalAttributeDefinition());
   }
   
   @Override
   public boolean isHorizontal() {
      assert checkIsObjectManagerThread();
      return mIsHorizontal;
   }
   
   @Override
   public void setIsHorizontal(boolean value) {
      assert checkIsObjectManagerThread();
      this.doSetIsHorizontal(value);
   }
   
   protected void doSetIsHorizontal(boolean value) {
      assert checkIsObjectManagerThread();
   
      // Setting the current value does nothing: no hook and no event. Example: with mIsHorizontal
      // true, setIsHorizontal(true) returns at once. setIsHorizontal(false) stores false, calls
      // isHorizontalChanged(true) and fires (attribute, false, true).
      if (value != mIsHorizontal) {
         final boolean _oldValue = mIsHorizontal;
         // The field is written before the hook and the listeners run, so both read the new value
         // through isHorizontal().
         mIsHorizontal = value;
         isHorizontalChanged(_oldValue);
         if (gIsHorizontalListenersMap != null) {
            final ValueChangedEventListenerList<Boolean> _listeners = gIsHorizontalListenersMap.get(this);
            if (_listeners != null) {
               final BoolAttribute _attribute = getIsHorizontalAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }
   
   /**
    * Empty hook for subclasses. It runs after the field changes and before any listener fires.
    */
   protected void isHorizontalChanged(boolean oldValue) {
      assert checkIsObjectManagerThread();
   }
   
   @Override
   public void addIsHorizontalListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
      assert ChooserWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ChooserWidgetsModule.check(!hasBeenDisposed());
      // Creates the shared map and this widget's list on first use. A second add for the same
      // widget reuses its list.
      if (gIsHorizontalListenersMap == null) {
         gIsHorizontalListenersMap = new HashMap<>();
      }
      
      ValueChangedEventListenerList<Boolean> _listeners = gIsHorizontalListenersMap
            .get(this);
      
      if (_listeners == null) {
         _listeners = new ValueChangedEventListenerList<>();
         gIsHorizontalListenersMap.put(this, _listeners);
      }
      
      _listeners.addListener(listener);
   }
   
   @Override
   public void removeIsHorizontalListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
      assert checkIsObjectManagerThread();
      assert ChooserWidgetsModule.check(gIsHorizontalListenersMap != null);
   
      if (gIsHorizontalListenersMap != null) {
         final ValueChangedEventListenerList<Boolean> _listeners = gIsHorizontalListenersMap.get(this);
         if (_listeners != null) {
            _listeners.removeListener(listener);
            // Dropping an empty list keeps the map from holding widgets that have no listeners
            // left. Removing a listener that is not in the list, or calling this for a widget with
            // no list, leaves the map unchanged.
            if (_listeners.getListenerCount() == 0) {
               gIsHorizontalListenersMap.remove(this);
            }
         }
      }
   }
   
   /**
    * May be null. The class definition's initOneToOneRelationshipValue writes this field directly,
    * without linking or events.
    */
   protected ButtonGroupChooserStyle mStyle;
   private static HashMap<AbstractButtonGroupChooserWidgetBase, ValueChangedEventListenerList<ButtonGroupChooserStyle>> gStyleListenersMap;
   
   @Override
   public ButtonGroupChooserStyle getStyle() {
      assert checkIsObjectManagerThread();
      return mStyle;
   }
   
   @Override
   public OneToOneRelationship<? extends ButtonGroupChooserStyle> getStyleRelationship() {
      assert checkIsObjectManagerThread();
      return new OneToOneRelationship<>(this,
                                        getDefinition().getStyleRelationshipDefinition());
   }
   
   @SuppressWarnings("unchecked")
   @Override
   public void setStyle(IButtonGroupChooserStyle value) {
      assert checkIsObjectManagerThread();
      // The cast on the next line relies on this type check.
      assert ChooserWidgetsModule.check(value == null || value instanceof ButtonGroupChooserStyle);
      assert checkIsObjectManagerThread();
      this.doSetStyle((ButtonGroupChooserStyle) value);
   }
   
   
   @SuppressWarnings("unchecked")
   protected void doSetStyle(ButtonGroupChooserStyle value) {
      assert value == null || value instanceof ButtonGroupChooserStyle;
      assert checkIsObjectManagerThread();
   
      // _isStrong decides whether the style is linked as a child of this widget. The definition
      // built in AbstractButtonGroupChooserWidgetClass uses Ownership.SHARED, so with that
      // definition both linking branches below are skipped.
      final boolean _isStrong = getDefinition().getStyleRelationshipDefinition().getOwnership()
            == Ownership.STRONG;
   
      // This counts as a change when going from null to a style, or when the current style is not
      // equal to the new value. Example: A to null is a change because A.equals(null) is false.
      // Null to null is not a change, and neither is A to an equal style.
      if ((mStyle == null && value != null)
            || (mStyle != null && !mStyle
                  .equals(value))) {
         final ButtonGroupChooserStyle _oldValue = mStyle;
         mStyle = value;
         if (value != null) {
            // With strong ownership, the new style gets its parent set and descendantAdded runs
            // before the hook and the listeners, so they see it already attached.
            if (_isStrong) {
               value.setParentRelationship(getDefinition().getStyleRelationshipDefinition(), this);
               this.descendantAdded(value);
            }
         }
   
         styleChanged(_oldValue);
   
         if (gStyleListenersMap != null) {
            final ValueChangedEventListenerList<ButtonGroupChooserStyle> _listeners = gStyleListenersMap.get(this);
            if (_listeners != null) {
               // Built fresh for each event, like getStyleRelationship. It carries the new and old
               // style to the listeners.
               final OneToOneRelationship<ButtonGroupChooserStyle> _relationship = new OneToOneRelationship<>(this,
                                                                                                                        getDefinition().getStyleRelationshipDefinition());
               _listeners.fireValueChanged(_relationship, value, _oldValue);
            }
         }
         // The old style is detached only after the listeners have been told, so they still see it
         // linked to this widget.
         if (_oldValue != null) {
            if (_isStrong) {
               _oldValue.setParentRelationship(null, null);
            }
         }
      }
   }
   
   protected void styleChanged(ButtonGroupChooserStyle oldValue) {
      assert checkIsObjectManagerThread();
   }
   
   @Override
   public void addStyleListener(EventListener<? super ValueChangedEvent<IButtonGroupChooserStyle>> listener) {
      assert ChooserWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ChooserWidgetsModule.check(!hasBeenDisposed());
      if (gStyleListenersMap == null) {
         gStyleListenersMap = new HashMap<>();
      }
      
      ValueChangedEventListenerList<ButtonGroupChooserStyle> _listeners = gStyleListenersMap
            .get(this);
      
      if (_listeners == null) {
         _listeners = new ValueChangedEventListenerList<>();
         gStyleListenersMap.put(this, _listeners);
      }
      
      // The raw cast lets a listener typed for IButtonGroupChooserStyle events sit in a list typed
      // for ButtonGroupChooserStyle.
      _listeners.addListener((EventListener) listener);
   }
   
   @Override
   public void removeStyleListener(EventListener<? super ValueChangedEvent<IButtonGroupChooserStyle>> listener) {
      assert ChooserWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ChooserWidgetsModule.check(gStyleListenersMap != null);
   
      if (gStyleListenersMap != null) {
         final ValueChangedEventListenerList<ButtonGroupChooserStyle> _listeners = gStyleListenersMap.get(this);
         if (_listeners != null) {
            _listeners.removeListener((EventListener) listener);
            if (_listeners.getListenerCount() == 0) {
               gStyleListenersMap.remove(this);
            }
         }
      }
   }
   
   /**
    * Starts false and is stored and announced in the same order as mIsHorizontal.
    */
   protected boolean mSelectChoiceOnDragAndHover = false;
   private static HashMap<AbstractButtonGroupChooserWidgetBase, ValueChangedEventListenerList<Boolean>> gSelectChoiceOnDragAndHoverListenersMap;
   
   @Override
   public BoolAttribute getSelectChoiceOnDragAndHoverAttribute() {
      assert checkIsObjectManagerThread();
      return new BoolAttribute(this,
                               getDefinition().getSelectChoiceOnDragAndHoverAttributeDefinition());
   }
   
   @Override
   public boolean getSelectChoiceOnDragAndHover() {
      assert checkIsObjectManagerThread();
      return mSelectChoiceOnDragAndHover;
   }
   
   @Override
   public void setSelectChoiceOnDragAndHover(boolean value) {
      assert checkIsObjectManagerThread();
      this.doSetSelectChoiceOnDragAndHover(value);
   }
   
   protected void doSetSelectChoiceOnDragAndHover(boolean value) {
      assert checkIsObjectManagerThread();
   
      // Same pattern as doSetIsHorizontal. An equal value does nothing. Otherwise the method
      // stores the value, calls the hook with the old value, then fires (attribute, new, old) if
      // this widget has listeners.
      if (value != mSelectChoiceOnDragAndHover) {
         final boolean _oldValue = mSelectChoiceOnDragAndHover;
         mSelectChoiceOnDragAndHover = value;
         selectChoiceOnDragAndHoverChanged(_oldValue);
         if (gSelectChoiceOnDragAndHoverListenersMap != null) {
            final ValueChangedEventListenerList<Boolean> _listeners = gSelectChoiceOnDragAndHoverListenersMap.get(this);
            if (_listeners != null) {
               final BoolAttribute _attribute = getSelectChoiceOnDragAndHoverAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }
   
   protected void selectChoiceOnDragAndHoverChanged(boolean oldValue) {
      assert checkIsObjectManagerThread();
   }
   
   @Override
   public void addSelectChoiceOnDragAndHoverListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
      assert ChooserWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ChooserWidgetsModule.check(!hasBeenDisposed());
      if (gSelectChoiceOnDragAndHoverListenersMap == null) {
         gSelectChoiceOnDragAndHoverListenersMap = new HashMap<>();
      }
      
      ValueChangedEventListenerList<Boolean> _listeners = gSelectChoiceOnDragAndHoverListenersMap
            .get(this);
      
      if (_listeners == null) {
         _listeners = new ValueChangedEventListenerList<>();
         gSelectChoiceOnDragAndHoverListenersMap.put(this, _listeners);
      }
      
      _listeners.addListener(listener);
   }
   
   @Override
   public void removeSelectChoiceOnDragAndHoverListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
      assert checkIsObjectManagerThread();
      assert ChooserWidgetsModule.check(gSelectChoiceOnDragAndHoverListenersMap != null);
   
      if (gSelectChoiceOnDragAndHoverListenersMap != null) {
         final ValueChangedEventListenerList<Boolean> _listeners = gSelectChoiceOnDragAndHoverListenersMap.get(this);
         if (_listeners != null) {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0) {
               gSelectChoiceOnDragAndHoverListenersMap.remove(this);
            }
         }
      }
   }
   
   @Override
   public void checkInvariant() throws InvariantFailedException {
      // Adds no checks of its own; only the superclass invariant runs.
      super.checkInvariant();
   }
}
