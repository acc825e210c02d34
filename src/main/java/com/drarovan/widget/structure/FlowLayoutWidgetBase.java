package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.structure.iface.IFlowLayoutWidgetBase;

import java.util.HashMap;

/**
 * Base for flow layout widgets with eight layout properties. Each value lives in an instance
 * field, but change listeners live in one static map per property, keyed by widget and created on
 * first add, so widgets without listeners use no listener storage. Every method that touches these
 * maps asserts the object manager thread, and the maps are plain HashMaps with no locking of their
 * own.
 */
public abstract class FlowLayoutWidgetBase extends ContainerWidget implements IFlowLayoutWidgetBase
{
	/**
	 * Constructor
	 */
	protected FlowLayoutWidgetBase()
	{
	}
	
	/**
	 * Properties
	 */
	protected final void initFlowLayoutWidgetProperties()
	{
	}
	
	/**
   * {@inheritDoc}
   */
	@Override
	public void dispose()
	{
		// Disposing twice breaks this precondition. Each static map holds this widget as a strong
		// key, so its entries must be removed here, before the base dispose, or the widget and its
		// listeners stay reachable from static state.
		assert StructureWidgetsModule.check(!hasBeenDisposed());
    // A null map means no widget has ever added a listener for this property.
    if (gIsHorizontalListenersMap != null)
      gIsHorizontalListenersMap.remove(this);

		if (gChildGapListenersMap != null)
			gChildGapListenersMap.remove(this);

		if (gLineGapListenersMap != null)
			gLineGapListenersMap.remove(this);

		if (gLineItemLimitListenersMap != null)
			gLineItemLimitListenersMap.remove(this);

		if (gWeightListenersMap != null)
			gWeightListenersMap.remove(this);

		if (gAlignmentListenersMap != null)
			gAlignmentListenersMap.remove(this);

		if (gDefaultWeightListenersMap != null)
			gDefaultWeightListenersMap.remove(this);

		if (gShouldKeepSameLengthListenersMap != null)
			gShouldKeepSameLengthListenersMap.remove(this);

		// Dispose
		super.dispose();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public FlowLayoutWidget clone()
	{
		// Clone
		return new ObjectCloner().cloneObject((FlowLayoutWidget)this);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public FlowLayoutWidgetClass<? extends FlowLayoutWidget> getDefinition()
	{
		// All instances return the same class definition, and every attribute getter below looks
		// up its attribute definition through it.
		return FlowLayoutWidgetClass.CLASS_DEFINITION;
	}
	
	/**
	 * Is Horizontal
	 */
	@Override
  public BoolAttribute getIsHorizontalAttribute()
  {
    // Check
    assert checkIsObjectManagerThread();

		// Builds a new attribute object on every call; the change path only asks for one when this
		// widget has listeners.
		return new BoolAttribute(this, getDefinition().getIsHorizontalAttributeDefinition());
  }

	@Override
	public boolean isHorizontal()
	{
		// Check
		assert checkIsObjectManagerThread();
		
		return mIsHorizontal;
	}

	/**
	 * A boolean needs no range check, so the value goes straight to doSetIsHorizontal. Setting the
	 * current value again does nothing and notifies no one.
	 */
	@Override
	public void setIsHorizontal(boolean value)
	{
		// Check
		assert checkIsObjectManagerThread();
		
		// Do
		doSetIsHorizontal(value);
	}
	
	/**
	 * Do set is horizontal
	 * 
	 * @param value Value
	 */
	protected void doSetIsHorizontal(boolean value)
	{
		// Check
		assert checkIsObjectManagerThread();
		
		// Changed
		if (value != mIsHorizontal)
		{
			// Change value
			boolean _oldValue = mIsHorizontal;
			// The field changes before the hook and the listeners run, so both read the new value
			// through isHorizontal() and get the previous one as oldValue.
			mIsHorizontal = value;

			// Is horizontal changed
			isHorizontalChanged(_oldValue);
			
			// Trigger listeners
			if (gIsHorizontalListenersMap != null)
			{
				// Get Listeners
				ValueChangedEventListenerList<Boolean> _listeners = gIsHorizontalListenersMap.get(this);
				
				// Fire value changed
				if (_listeners != null)
				{
					BoolAttribute _attribute = getIsHorizontalAttribute();
					// Listeners run only after isHorizontalChanged has returned, and only for a
					// real change.
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}
	
	/**
	 * Trigger when is horizontal property changed
	 * 
	 * @param oldValue Old value
	 */
	protected void isHorizontalChanged(boolean oldValue)
	{
		// Check
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addIsHorizontalListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
	{
		// Check
		assert StructureWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		// Adding to a disposed widget breaks this precondition: dispose has already removed this
		// widget's entries, and a new entry made here would stay in the static map.
		assert StructureWidgetsModule.check(!hasBeenDisposed());
		
		// Create map if required
    if (gIsHorizontalListenersMap == null)
      gIsHorizontalListenersMap = new HashMap<>();

		// Get listener
		ValueChangedEventListenerList<Boolean> _listeners = gIsHorizontalListenersMap.get(this);
		
		// Create listeners
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<>();
      // One list per widget and property; later adds go into this same list.
      gIsHorizontalListenersMap.put(this, _listeners);
		}
		
		// Add listener
		_listeners.addListener(listener);
	}

	/**
	 * Once the last listener is removed, the widget's entry is dropped, so the map never keeps
	 * empty lists.
	 */
	@Override
	public void removeIsHorizontalListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
	{
		// Check
		assert checkIsObjectManagerThread();
		// Removing a listener when no widget has ever added one for this property fails this
		// check. With assertions off, the call returns without removing anything.
		assert StructureWidgetsModule.check(gIsHorizontalListenersMap != null);
		
		// Remove listener
		if (gIsHorizontalListenersMap != null)
		{
			// Get listeners
			ValueChangedEventListenerList<Boolean> _listeners = gIsHorizontalListenersMap.get(this);
			
			// Remove listener
			if (_listeners != null)
			{
				// Remove
				_listeners.removeListener(listener);
				
				// Check if empty
				if (_listeners.getListenerCount() == 0)
          gIsHorizontalListenersMap.remove(this);
			}
		}
	}
	
	/**
	 * Is Horizontal property value
	 */
	protected boolean mIsHorizontal = true;

	/**
	 * Is Horizontal Listeners Map
	 */
  private static HashMap<FlowLayoutWidgetBase, ValueChangedEventListenerList<Boolean>> gIsHorizontalListenersMap;

	/**
	 * Child Gap
	 */
	@Override
  public Int32Attribute getChildGapAttribute()
  {
    // Check
    assert checkIsObjectManagerThread();

		return new Int32Attribute(this, getDefinition().getChildGapAttributeDefinition());
  }

	@Override
	public int getChildGap()
	{
		// Check
		assert checkIsObjectManagerThread();
		
		return mChildGap;
	}

	@Override
	public void setChildGap(int value)
	{
		// Check
		assert checkIsObjectManagerThread();
		
		// Clamp to valid range
			int _validValue = Math.max(value, Short.MIN_VALUE);
		// Clamped to the short range because the field is a short. For example, 40000 becomes
		// 32767 and -40000 becomes -32768.
		_validValue = Math.min(_validValue, Short.MAX_VALUE);
		// Do
		doSetChildGap(_validValue);
	}
	
	/**
	 * Do set child gap
	 * 
	 * @param value Value
	 */
	protected void doSetChildGap(int value)
	{
		// Check
		assert StructureWidgetsModule.check(value >= Short.MIN_VALUE);
		// Callers of doSetChildGap must stay inside the short range. Only under that rule does the
		// narrowing cast below keep the value exactly.
		assert StructureWidgetsModule.check(value <= Short.MAX_VALUE);
		assert checkIsObjectManagerThread();
		
		// Changed
		if (value != mChildGap)
		{
	
			// Change value
			int _oldValue = mChildGap;
			// The cast keeps only the low 16 bits, so the range rule above is what makes it exact.
			// getChildGap widens the value back to int.
			mChildGap = (short)value;

			// Child gap changed
			childGapChanged(_oldValue);
			
			// Trigger listeners
			if (gChildGapListenersMap != null)
			{
				// Get Listeners
				ValueChangedEventListenerList<Integer> _listeners = gChildGapListenersMap.get(this);
				
				// Fire value changed
				if (_listeners != null)
				{
					Int32Attribute _attribute = getChildGapAttribute();
					// Old and new values are passed as ints, so listeners see Integer events even
					// though the field is a short.
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}
	
	/**
	 * Trigger when child gap property changed
	 * 
	 * @param oldValue Old value
	 */
	protected void childGapChanged(int oldValue)
	{
		// Check
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addChildGapListener(EventListener<? super ValueChangedEvent<Integer>> listener)
	{
		// Check
		assert StructureWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(!hasBeenDisposed());
		
		// Create map if required
    if (gChildGapListenersMap == null)
      gChildGapListenersMap = new HashMap<>();

		// Get listener
		ValueChangedEventListenerList<Integer> _listeners = gChildGapListenersMap.get(this);
		
		// Create listeners
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<>();
      gChildGapListenersMap.put(this, _listeners);
		}
		
		// Add listener
		_listeners.addListener(listener);
	}

	@Override
	public void removeChildGapListener(EventListener<? super ValueChangedEvent<Integer>> listener)
	{
		// Check
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(gChildGapListenersMap != null);
		
		// Remove listener
		if (gChildGapListenersMap != null)
		{
			// Get listeners
			ValueChangedEventListenerList<Integer> _listeners = gChildGapListenersMap.get(this);
			
			// Remove listener
			if (_listeners != null)
			{
				// Remove
				_listeners.removeListener(listener);
				
				// Check if empty
				if (_listeners.getListenerCount() == 0)
          gChildGapListenersMap.remove(this);
			}
		}
	}
	
	/**
	 * Child Gap property value
	 */
	protected short mChildGap = 2;

	/**
	 * Child Gap Listeners Map
	 */
  private static HashMap<FlowLayoutWidgetBase, ValueChangedEventListenerList<Integer>> gChildGapListenersMap;

	/**
	 * Line Gap
	 */
	@Override
  public Int32Attribute getLineGapAttribute()
  {
    // Check
    assert checkIsObjectManagerThread();

		return new Int32Attribute(this, getDefinition().getLineGapAttributeDefinition());
  }

	@Override
	public int getLineGap()
	{
		// Check
		assert checkIsObjectManagerThread();
		
		return mLineGap;
	}

	@Override
	public void setLineGap(int value)
	{
		// Check
		assert checkIsObjectManagerThread();
		
		// Clamp to valid range
			int _validValue = Math.max(value, Short.MIN_VALUE);
		// Same short range as the child gap. For example, 70000 is stored as 32767.
		_validValue = Math.min(_validValue, Short.MAX_VALUE);
		// Do
		doSetLineGap(_validValue);
	}
	
	/**
	 * Do set line gap
	 * 
	 * @param value Value
	 */
	protected void doSetLineGap(int value)
	{
		// Check
		assert StructureWidgetsModule.check(value >= Short.MIN_VALUE);
		// Same precondition as doSetChildGap: the cast below needs a value in the short range.
		assert StructureWidgetsModule.check(value <= Short.MAX_VALUE);
		assert checkIsObjectManagerThread();
		
		// Changed
		if (value != mLineGap)
		{
	
			// Change value
			int _oldValue = mLineGap;
			// Narrowed to short, like mChildGap, and widened again by getLineGap.
			mLineGap = (short)value;

			// Line gap changed
			lineGapChanged(_oldValue);
			
			// Trigger listeners
			if (gLineGapListenersMap != null)
			{
				// Get Listeners
				ValueChangedEventListenerList<Integer> _listeners = gLineGapListenersMap.get(this);
				
				// Fire value changed
				if (_listeners != null)
				{
					Int32Attribute _attribute = getLineGapAttribute();
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}
	
	/**
	 * Trigger when line gap property changed
	 * 
	 * @param oldValue Old value
	 */
	protected void lineGapChanged(int oldValue)
	{
		// Check
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addLineGapListener(EventListener<? super ValueChangedEvent<Integer>> listener)
	{
		// Check
		assert StructureWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(!hasBeenDisposed());
		
		// Create map if required
    if (gLineGapListenersMap == null)
      gLineGapListenersMap = new HashMap<>();

		// Get listener
		ValueChangedEventListenerList<Integer> _listeners = gLineGapListenersMap.get(this);
		
		// Create listeners
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<>();
      gLineGapListenersMap.put(this, _listeners);
		}
		
		// Add listener
		_listeners.addListener(listener);
	}

	@Override
	public void removeLineGapListener(EventListener<? super ValueChangedEvent<Integer>> listener)
	{
		// Check
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(gLineGapListenersMap != null);
		
		// Remove listener
		if (gLineGapListenersMap != null)
		{
			// Get listeners
			ValueChangedEventListenerList<Integer> _listeners = gLineGapListenersMap.get(this);
			
			// Remove listener
			if (_listeners != null)
			{
				// Remove
				_listeners.removeListener(listener);
				
				// Check if empty
				if (_listeners.getListenerCount() == 0)
          gLineGapListenersMap.remove(this);
			}
		}
	}
	
	/**
	 * Line Gap property value
	 */
	protected short mLineGap = 2;

	/**
	 * Line Gap Listeners Map
	 */
  private static HashMap<FlowLayoutWidgetBase, ValueChangedEventListenerList<Integer>> gLineGapListenersMap;

	/**
	 * Line Item Limit
	 */
	@Override
  public Int32Attribute getLineItemLimitAttribute()
  {
    // Check
    assert checkIsObjectManagerThread();

		return new Int32Attribute(this, getDefinition().getLineItemLimitAttributeDefinition());
  }

	@Override
	public int getLineItemLimit()
	{
		// Check
		assert checkIsObjectManagerThread();
		
		return mLineItemLimit;
	}

	@Override
	public void setLineItemLimit(int value)
	{
		// Check
		assert checkIsObjectManagerThread();
		
		// Clamp to valid range
			int _validValue = Math.max(value, Integer.MIN_VALUE);
		// Every int already lies in the Integer range, so the value reaches doSetLineItemLimit
		// unchanged. Negative values are accepted too, as is zero, the default.
		_validValue = Math.min(_validValue, Integer.MAX_VALUE);
		// Do
		doSetLineItemLimit(_validValue);
	}
	
	/**
	 * Do set line item limit
	 * 
	 * @param value Value
	 */
	protected void doSetLineItemLimit(int value)
	{
		// Check
		assert StructureWidgetsModule.check(value >= Integer.MIN_VALUE);
		assert StructureWidgetsModule.check(value <= Integer.MAX_VALUE);
		assert checkIsObjectManagerThread();
		
		// Changed
		if (value != mLineItemLimit)
		{
	
			// Change value
			int _oldValue = mLineItemLimit;
			// The field is an int, so no narrowing happens here, unlike the two gap properties.
			mLineItemLimit = value;

			// Line item limit changed
			lineItemLimitChanged(_oldValue);
			
			// Trigger listeners
			if (gLineItemLimitListenersMap != null)
			{
				// Get Listeners
				ValueChangedEventListenerList<Integer> _listeners = gLineItemLimitListenersMap.get(this);
				
				// Fire value changed
				if (_listeners != null)
				{
					Int32Attribute _attribute = getLineItemLimitAttribute();
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}
	
	/**
	 * Trigger when line item limit property changed
	 * 
	 * @param oldValue Old value
	 */
	protected void lineItemLimitChanged(int oldValue)
	{
		// Check
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addLineItemLimitListener(EventListener<? super ValueChangedEvent<Integer>> listener)
	{
		// Check
		assert StructureWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(!hasBeenDisposed());
		
		// Create map if required
    if (gLineItemLimitListenersMap == null)
      gLineItemLimitListenersMap = new HashMap<>();

		// Get listener
		ValueChangedEventListenerList<Integer> _listeners = gLineItemLimitListenersMap.get(this);
		
		// Create listeners
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<>();
      gLineItemLimitListenersMap.put(this, _listeners);
		}
		
		// Add listener
		_listeners.addListener(listener);
	}

	@Override
	public void removeLineItemLimitListener(EventListener<? super ValueChangedEvent<Integer>> listener)
	{
		// Check
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(gLineItemLimitListenersMap != null);
		
		// Remove listener
		if (gLineItemLimitListenersMap != null)
		{
			// Get listeners
			ValueChangedEventListenerList<Integer> _listeners = gLineItemLimitListenersMap.get(this);
			
			// Remove listener
			if (_listeners != null)
			{
				// Remove
				_listeners.removeListener(listener);
				
				// Check if empty
				if (_listeners.getListenerCount() == 0)
          gLineItemLimitListenersMap.remove(this);
			}
		}
	}
	
	/**
	 * Line Item Limit property value
	 */
	protected int mLineItemLimit = 0;

	/**
	 * Line Item Limit Listeners Map
	 */
  private static HashMap<FlowLayoutWidgetBase, ValueChangedEventListenerList<Integer>> gLineItemLimitListenersMap;

	/**
	 * Weight
	 */
	@Override
  public FloatAttribute getWeightAttribute()
  {
    // Check
    assert checkIsObjectManagerThread();

		return new FloatAttribute(this, getDefinition().getWeightAttributeDefinition());
  }

	@Override
	public float getWeight()
	{
		// Check
		assert checkIsObjectManagerThread();
		
		return mWeight;
	}

	/**
	 * Only a lower bound applies. A negative weight such as -2.5f is stored as 0f, and any larger
	 * value is kept as given.
	 */
	@Override
	public void setWeight(float value)
	{
		// Check
		assert checkIsObjectManagerThread();
		
		// Clamp to valid range
			float _validValue = Math.max(value, 0f);
		// Do
		doSetWeight(_validValue);
	}
	
	/**
	 * Do set weight
	 * 
	 * @param value Value
	 */
	protected void doSetWeight(float value)
	{
		// Check
		assert StructureWidgetsModule.check(value >= 0f);
		assert checkIsObjectManagerThread();
		
		// Changed
		if (value != mWeight)
		{
	
			// Change value
			float _oldValue = mWeight;
			// Floats are compared with !=, so any difference at all, however small, counts as a
			// change and notifies listeners.
			mWeight = value;

			// Weight changed
			weightChanged(_oldValue);
			
			// Trigger listeners
			if (gWeightListenersMap != null)
			{
				// Get Listeners
				ValueChangedEventListenerList<Float> _listeners = gWeightListenersMap.get(this);
				
				// Fire value changed
				if (_listeners != null)
				{
					FloatAttribute _attribute = getWeightAttribute();
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}
	
	/**
	 * Trigger when weight property changed
	 * 
	 * @param oldValue Old value
	 */
	protected void weightChanged(float oldValue)
	{
		// Check
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addWeightListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		// Check
		assert StructureWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(!hasBeenDisposed());
		
		// Create map if required
    if (gWeightListenersMap == null)
      gWeightListenersMap = new HashMap<>();

		// Get listener
		ValueChangedEventListenerList<Float> _listeners = gWeightListenersMap.get(this);
		
		// Create listeners
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<>();
      gWeightListenersMap.put(this, _listeners);
		}
		
		// Add listener
		_listeners.addListener(listener);
	}

	@Override
	public void removeWeightListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		// Check
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(gWeightListenersMap != null);
		
		// Remove listener
		if (gWeightListenersMap != null)
		{
			// Get listeners
			ValueChangedEventListenerList<Float> _listeners = gWeightListenersMap.get(this);
			
			// Remove listener
			if (_listeners != null)
			{
				// Remove
				_listeners.removeListener(listener);
				
				// Check if empty
				if (_listeners.getListenerCount() == 0)
          gWeightListenersMap.remove(this);
			}
		}
	}
	
	/**
	 * Weight property value
	 */
	protected float mWeight = 1f;

	/**
	 * Weight Listeners Map
	 */
  private static HashMap<FlowLayoutWidgetBase, ValueChangedEventListenerList<Float>> gWeightListenersMap;

	/**
	 * Alignment
	 */
	@Override
  public FloatAttribute getAlignmentAttribute()
  {
    // Check
    assert checkIsObjectManagerThread();

		return new FloatAttribute(this, getDefinition().getAlignmentAttributeDefinition());
  }

	@Override
	public float getAlignment()
	{
		// Check
		assert checkIsObjectManagerThread();
		
		return mAlignment;
	}

	@Override
	public void setAlignment(float value)
	{
		// Check
		assert checkIsObjectManagerThread();
		
		// Clamp to valid range
			float _validValue = Math.max(value, 0f);
		// Clamped to the closed range 0..1. For example, 1.5f becomes 1f and -0.2f becomes 0f.
		_validValue = Math.min(_validValue, 1f);
		// Do
		doSetAlignment(_validValue);
	}
	
	/**
	 * Do set alignment
	 * 
	 * @param value Value
	 */
	protected void doSetAlignment(float value)
	{
		// Check
		assert StructureWidgetsModule.check(value >= 0f);
		// doSetAlignment may only be called with a value already in 0..1; setAlignment guarantees
		// this for its own callers.
		assert StructureWidgetsModule.check(value <= 1f);
		assert checkIsObjectManagerThread();
		
		// Changed
		if (value != mAlignment)
		{
	
			// Change value
			float _oldValue = mAlignment;
			mAlignment = value;

			// Alignment changed
			alignmentChanged(_oldValue);
			
			// Trigger listeners
			if (gAlignmentListenersMap != null)
			{
				// Get Listeners
				ValueChangedEventListenerList<Float> _listeners = gAlignmentListenersMap.get(this);
				
				// Fire value changed
				if (_listeners != null)
				{
					FloatAttribute _attribute = getAlignmentAttribute();
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}
	
	/**
	 * Trigger when alignment property changed
	 * 
	 * @param oldValue Old value
	 */
	protected void alignmentChanged(float oldValue)
	{
		// Check
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addAlignmentListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		// Check
		assert StructureWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(!hasBeenDisposed());
		
		// Create map if required
    if (gAlignmentListenersMap == null)
      gAlignmentListenersMap = new HashMap<>();

		// Get listener
		ValueChangedEventListenerList<Float> _listeners = gAlignmentListenersMap.get(this);
		
		// Create listeners
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<>();
      gAlignmentListenersMap.put(this, _listeners);
		}
		
		// Add listener
		_listeners.addListener(listener);
	}

	@Override
	public void removeAlignmentListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		// Check
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(gAlignmentListenersMap != null);
		
		// Remove listener
		if (gAlignmentListenersMap != null)
		{
			// Get listeners
			ValueChangedEventListenerList<Float> _listeners = gAlignmentListenersMap.get(this);
			
			// Remove listener
			if (_listeners != null)
			{
				// Remove
				_listeners.removeListener(listener);
				
				// Check if empty
				if (_listeners.getListenerCount() == 0)
          gAlignmentListenersMap.remove(this);
			}
		}
	}
	
	/**
	 * Alignment property value
	 */
	protected float mAlignment = 0f;

	/**
	 * Alignment Listeners Map
	 */
  private static HashMap<FlowLayoutWidgetBase, ValueChangedEventListenerList<Float>> gAlignmentListenersMap;

	/**
	 * Default Weight
	 */
	@Override
  public FloatAttribute getDefaultWeightAttribute()
  {
    // Check
    assert checkIsObjectManagerThread();

		return new FloatAttribute(this, getDefinition().getDefaultWeightAttributeDefinition());
  }

	@Override
	public float getDefaultWeight()
	{
		// Check
		assert checkIsObjectManagerThread();
		
		return mDefaultWeight;
	}

	/**
	 * Same rule as setWeight: negatives become 0f and there is no upper bound.
	 */
	@Override
	public void setDefaultWeight(float value)
	{
		// Check
		assert checkIsObjectManagerThread();
		
		// Clamp to valid range
			float _validValue = Math.max(value, 0f);
		// Do
		doSetDefaultWeight(_validValue);
	}
	
	/**
	 * Do set default weight
	 * 
	 * @param value Value
	 */
	protected void doSetDefaultWeight(float value)
	{
		// Check
		assert StructureWidgetsModule.check(value >= 0f);
		assert checkIsObjectManagerThread();
		
		// Changed
		if (value != mDefaultWeight)
		{
	
			// Change value
			float _oldValue = mDefaultWeight;
			// Like the other properties, the field is set before defaultWeightChanged and the
			// listeners run.
			mDefaultWeight = value;

			// Default weight changed
			defaultWeightChanged(_oldValue);
			
			// Trigger listeners
			if (gDefaultWeightListenersMap != null)
			{
				// Get Listeners
				ValueChangedEventListenerList<Float> _listeners = gDefaultWeightListenersMap.get(this);
				
				// Fire value changed
				if (_listeners != null)
				{
					FloatAttribute _attribute = getDefaultWeightAttribute();
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}
	
	/**
	 * Trigger when default weight property changed
	 * 
	 * @param oldValue Old value
	 */
	protected void defaultWeightChanged(float oldValue)
	{
		// Check
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addDefaultWeightListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		// Check
		assert StructureWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(!hasBeenDisposed());
		
		// Create map if required
    if (gDefaultWeightListenersMap == null)
      gDefaultWeightListenersMap = new HashMap<>();

		// Get listener
		ValueChangedEventListenerList<Float> _listeners = gDefaultWeightListenersMap.get(this);
		
		// Create listeners
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<>();
      gDefaultWeightListenersMap.put(this, _listeners);
		}
		
		// Add listener
		_listeners.addListener(listener);
	}

	@Override
	public void removeDefaultWeightListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		// Check
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(gDefaultWeightListenersMap != null);
		
		// Remove listener
		if (gDefaultWeightListenersMap != null)
		{
			// Get listeners
			ValueChangedEventListenerList<Float> _listeners = gDefaultWeightListenersMap.get(this);
			
			// Remove listener
			if (_listeners != null)
			{
				// Remove
				_listeners.removeListener(listener);
				
				// Check if empty
				if (_listeners.getListenerCount() == 0)
          gDefaultWeightListenersMap.remove(this);
			}
		}
	}
	
	/**
	 * Default Weight property value
	 */
	protected float mDefaultWeight = 1f;

	/**
	 * Default Weight Listeners Map
	 */
  private static HashMap<FlowLayoutWidgetBase, ValueChangedEventListenerList<Float>> gDefaultWeightListenersMap;

	/**
	 * Should Keep Same Length
	 */
	@Override
  public BoolAttribute getShouldKeepSameLengthAttribute()
  {
    // Check
    assert checkIsObjectManagerThread();

		return new BoolAttribute(this, getDefinition().getShouldKeepSameLengthAttributeDefinition());
  }

	@Override
	public boolean shouldKeepSameLength()
	{
		// Check
		assert checkIsObjectManagerThread();
		
		return mShouldKeepSameLength;
	}

	/**
	 * A boolean needs no clamp. Only an actual change reaches the hook and the listeners.
	 */
	@Override
	public void setShouldKeepSameLength(boolean value)
	{
		// Check
		assert checkIsObjectManagerThread();
		
		// Do
		doSetShouldKeepSameLength(value);
	}
	
	/**
	 * Do set should keep same length
	 * 
	 * @param value Value
	 */
	protected void doSetShouldKeepSameLength(boolean value)
	{
		// Check
		assert checkIsObjectManagerThread();
		
		// Changed
		if (value != mShouldKeepSameLength)
		{
	
			// Change value
			boolean _oldValue = mShouldKeepSameLength;
			mShouldKeepSameLength = value;

			// Should keep same length changed
			shouldKeepSameLengthChanged(_oldValue);
			
			// Trigger listeners
			if (gShouldKeepSameLengthListenersMap != null)
			{
				// Get Listeners
				ValueChangedEventListenerList<Boolean> _listeners = gShouldKeepSameLengthListenersMap.get(this);
				
				// Fire value changed
				if (_listeners != null)
				{
					BoolAttribute _attribute = getShouldKeepSameLengthAttribute();
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}
	
	/**
	 * Trigger when should keep same length property changed
	 * 
	 * @param oldValue Old value
	 */
	protected void shouldKeepSameLengthChanged(boolean oldValue)
	{
		// Check
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addShouldKeepSameLengthListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
	{
		// Check
		assert StructureWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(!hasBeenDisposed());
		
		// Create map if required
    if (gShouldKeepSameLengthListenersMap == null)
      gShouldKeepSameLengthListenersMap = new HashMap<>();

		// Get listener
		ValueChangedEventListenerList<Boolean> _listeners = gShouldKeepSameLengthListenersMap.get(this);
		
		// Create listeners
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<>();
      gShouldKeepSameLengthListenersMap.put(this, _listeners);
		}
		
		// Add listener
		_listeners.addListener(listener);
	}

	@Override
	public void removeShouldKeepSameLengthListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
	{
		// Check
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(gShouldKeepSameLengthListenersMap != null);
		
		// Remove listener
		if (gShouldKeepSameLengthListenersMap != null)
		{
			// Get listeners
			ValueChangedEventListenerList<Boolean> _listeners = gShouldKeepSameLengthListenersMap.get(this);
			
			// Remove listener
			if (_listeners != null)
			{
				// Remove
				_listeners.removeListener(listener);
				
				// Check if empty
				if (_listeners.getListenerCount() == 0)
          gShouldKeepSameLengthListenersMap.remove(this);
			}
		}
	}
	
	/**
	 * Should Keep Same Length property value
	 */
	protected boolean mShouldKeepSameLength = false;

	/**
	 * Should Keep Same Length Listeners Map
	 */
  private static HashMap<FlowLayoutWidgetBase, ValueChangedEventListenerList<Boolean>> gShouldKeepSameLengthListenersMap;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void checkInvariant()
		throws InvariantFailedException
	{
		// Check base class invariant
		super.checkInvariant();
	}
}
