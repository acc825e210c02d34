package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.structure.iface.IBoxWidgetBase;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.iface.IColorStyle;

import java.util.HashMap;

/**
 * The basic box widget. This widget is used to lay out sub-widgets.
 */
public abstract class BoxWidgetBase extends ContainerWidget implements IBoxWidgetBase 
{
// Tools

	@Override
	public BoxWidget clone() 
	{
		// Works only when the runtime type is BoxWidget or a subclass of it. Any other concrete
		// subclass fails the cast with ClassCastException.
		return new ObjectCloner().cloneObject((BoxWidget)this);
	}
	
// BoxWidgetBase

	protected BoxWidgetBase() 
	{
	}
	
	protected final void initBoxWidgetProperties() 
	{
		// Do nothing.
	}
	
	/**
	 * Note: If you reimplement this class, you must call the inherited class
	 * implementations.
	 */
	@Override
	public void dispose()
	{
		// Disposing twice is a precondition violation. Each static listener map holds a strong
		// reference to this widget, so its entries are removed here. Otherwise a disposed widget
		// would stay reachable from the shared maps.
		assert StructureWidgetsModule.check(! hasBeenDisposed());
		if(gIsHorizontalListenersMap != null)
			gIsHorizontalListenersMap.remove(this);
		if(gGapListenersMap != null)
			gGapListenersMap.remove(this);
		if(gDefaultWeightListenersMap != null)
			gDefaultWeightListenersMap.remove(this);
		if(gDefaultSecondaryAxisAlignmentListenersMap != null)
			gDefaultSecondaryAxisAlignmentListenersMap.remove(this);
		if(gSecondaryAxisExpandsToMaximumListenersMap != null)
			gSecondaryAxisExpandsToMaximumListenersMap.remove(this);
		if(gShouldKeepSameLengthListenersMap != null)
			gShouldKeepSameLengthListenersMap.remove(this);
		if(gInnerChildrenHaveHardCornersListenersMap != null)
			gInnerChildrenHaveHardCornersListenersMap.remove(this);
		if(gGapColorListenersMap != null)
			gGapColorListenersMap.remove(this);
		// Subclasses overriding dispose must still reach this call, as the class comment above
		// requires.
		super.dispose();
	}

	@Override
	public BoxWidgetClass<? extends BoxWidget> getDefinition()
	{
		// Returns the single shared class definition. Attribute and relationship definitions used
		// by the getters and setters below are all looked up through it.
		return BoxWidgetClass.CLASS_DEFINITION;
	}

// IsHorizontal Attribute

	/**
	 * This attribute determines if the element is horizontal. Valid range:
	 * true/false
	 */
	@Override
	public BoolAttribute getIsHorizontalAttribute()
	{
		assert checkIsObjectManagerThread();
		// Builds a new wrapper on every call. Compare the wrappers by content, not by identity.
		return new BoolAttribute(this, getDefinition().getIsHorizontalAttributeDefinition());
	}

	@Override
	public boolean isHorizontal() 
	{
		assert checkIsObjectManagerThread();
		return mIsHorizontal;
	} 
	
	/**
	 * This attribute determines if the element is horizontal. Valid range:
	 * true/false
	 */
	@Override
	public void setIsHorizontal(boolean value) 
	{
		assert checkIsObjectManagerThread();
		doSetIsHorizontal(value);
	} 
	/**
	 * This attribute determines if the element is horizontal. Valid range:
	 * true/false
	 */
	protected void doSetIsHorizontal(boolean value)
	{
		assert checkIsObjectManagerThread();
		// Nothing happens when the value is unchanged. Neither the hook nor the listeners run, so
		// repeated sets with the same value are silent.
		if(value != mIsHorizontal)
		{
			boolean _oldValue = mIsHorizontal;
			mIsHorizontal = value;
			// The hook runs after the field holds the new value and before the listeners are
			// notified, so an override sees the updated state first.
			isHorizontalChanged(_oldValue);
			if(gIsHorizontalListenersMap != null)
			{
				ValueChangedEventListenerList<Boolean> _listeners = gIsHorizontalListenersMap.get(this);
				if(_listeners != null)
				{
					// The attribute wrapper is only created when this widget actually has
					// listeners.
					BoolAttribute _attribute = getIsHorizontalAttribute();
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	/**
	 * Called once per actual change with the previous value, after the field has been updated. The
	 * default does nothing; subclasses override it to react.
	 */
	protected void isHorizontalChanged(boolean oldValue)
	{
		assert checkIsObjectManagerThread();
		// Do nothing
	}

	/**
	 * This attribute determines if the element is horizontal. Valid range:
	 * true/false
	 */
	@Override
	public void addIsHorizontalListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
	{
		assert StructureWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(!hasBeenDisposed());
		// The map is created lazily, so it stays null until the first listener is added on any box
		// widget.
		if(gIsHorizontalListenersMap == null)
			gIsHorizontalListenersMap = new HashMap<BoxWidgetBase, ValueChangedEventListenerList<Boolean>>();
		ValueChangedEventListenerList<Boolean> _listeners = gIsHorizontalListenersMap.get(this);
		if(_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<Boolean>();
			gIsHorizontalListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}
	
	/**
	 * This attribute determines if the element is horizontal. Valid range:
	 * true/false
	 */
	@Override
	public void removeIsHorizontalListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
	{
		assert checkIsObjectManagerThread();
		// Removing a listener before any listener was ever added on any box widget fails this
		// check. With assertions off the call does nothing.
		assert StructureWidgetsModule.check(gIsHorizontalListenersMap != null);
		if(gIsHorizontalListenersMap != null)
		{
			ValueChangedEventListenerList<Boolean> _listeners = gIsHorizontalListenersMap.get(this);
			if(_listeners != null)
			{
				_listeners.removeListener(listener);
				// The entry is dropped once the list is empty, which keeps the invariant that the
				// map only holds widgets with listeners.
				if(_listeners.getListenerCount() == 0)
					gIsHorizontalListenersMap.remove(this);
			}
		}
	}
	/**
	 * Shared by every instance and keyed by widget. It is created on the first add, and an entry
	 * exists only while that widget has at least one listener. The map is not synchronized, so all
	 * access must stay on the object manager thread.
	 */
	private static HashMap<BoxWidgetBase, ValueChangedEventListenerList<Boolean>> gIsHorizontalListenersMap;
	/**
	 * Boxes are horizontal unless set otherwise.
	 */
	protected boolean mIsHorizontal = true;

// Gap Attribute

	/**
	 * This attribute determines the size of the gap between widgets. Valid
	 * range: -32768...32767
	 */
	@Override
	public Int32Attribute getGapAttribute()
	{
		assert checkIsObjectManagerThread();
		return new Int32Attribute(this, getDefinition().getGapAttributeDefinition());
	}
	
	@Override
	public int getGap() 
	{
		assert checkIsObjectManagerThread();
		return mGap;
	} 
	
	/**
	 * This attribute determines the size of the gap between widgets. Valid
	 * range: -32768...32767
	 */
	@Override
	public void setGap(int value) 
	{
		assert checkIsObjectManagerThread();
		// Clamps to the range of a short because mGap is stored as a short, so the cast in
		// doSetGap cannot wrap. For example, 40000 becomes 32767 and -50000 becomes -32768.
		int _validValue = Math.max(value, -32768);
		_validValue = Math.min(_validValue, 32767);
		doSetGap(_validValue);
	} 
	/**
	 * This attribute determines the size of the gap between widgets. Valid
	 * range: -32768...32767
	 */
	protected void doSetGap(int value)
	{
		// Callers of this method must pass a value that is already in range. Only setGap clamps;
		// this method only asserts.
		assert StructureWidgetsModule.check(value >= -32768);
		assert StructureWidgetsModule.check(value <= 32767);
		assert checkIsObjectManagerThread();
		if(value != mGap)
		{
			int _oldValue = mGap;
			// The narrowing cast cannot lose bits, because the value was checked to lie within
			// -32768...32767.
			mGap = (short)value;
			gapChanged(_oldValue);
			if(gGapListenersMap != null)
			{
				ValueChangedEventListenerList<Integer> _listeners = gGapListenersMap.get(this);
				if(_listeners != null)
				{
					Int32Attribute _attribute = getGapAttribute();
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	protected void gapChanged(int oldValue)
	{
		assert checkIsObjectManagerThread();
		// Do nothing
	}

	/**
	 * This attribute determines the size of the gap between widgets. Valid
	 * range: -32768...32767
	 */
	@Override
	public void addGapListener(EventListener<? super ValueChangedEvent<Integer>> listener)
	{
		assert StructureWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(!hasBeenDisposed());
		if(gGapListenersMap == null)
			gGapListenersMap = new HashMap<BoxWidgetBase, ValueChangedEventListenerList<Integer>>();
		ValueChangedEventListenerList<Integer> _listeners = gGapListenersMap.get(this);
		if(_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<Integer>();
			gGapListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}
	
	/**
	 * This attribute determines the size of the gap between widgets. Valid
	 * range: -32768...32767
	 */
	@Override
	public void removeGapListener(EventListener<? super ValueChangedEvent<Integer>> listener)
	{
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(gGapListenersMap != null);
		if(gGapListenersMap != null)
		{
			ValueChangedEventListenerList<Integer> _listeners = gGapListenersMap.get(this);
			if(_listeners != null)
			{
				_listeners.removeListener(listener);
				if(_listeners.getListenerCount() == 0)
					gGapListenersMap.remove(this);
			}
		}
	}
	private static HashMap<BoxWidgetBase, ValueChangedEventListenerList<Integer>> gGapListenersMap;
	/**
	 * The default gap is 2. The field is a short, which is why setGap clamps to -32768...32767.
	 */
	protected short mGap = 2;

// DefaultWeight Attribute

	/**
	 * The value of this attribute is used for weighing group children,
	 * which don't have a weight set. A value of 0 means that this child
	 * will be excluded from the group if no other children have weights
	 * bigger than 0.
	 */
	@Override
	public FloatAttribute getDefaultWeightAttribute()
	{
		assert checkIsObjectManagerThread();
		return new FloatAttribute(this, getDefinition().getDefaultWeightAttributeDefinition());
	}
	
	@Override
	public float getDefaultWeight() 
	{
		assert checkIsObjectManagerThread();
		return mDefaultWeight;
	} 
	
	/**
	 * The value of this attribute is used for weighing group children,
	 * which don't have a weight set. A value of 0 means that this child
	 * will be excluded from the group if no other children have weights
	 * bigger than 0.
	 */
	@Override
	public void setDefaultWeight(float value) 
	{
		assert checkIsObjectManagerThread();
		// Only the lower bound is enforced, so -0.5 becomes 0.0 while 3.0 is kept as is. There is
		// no upper limit.
		float _validValue = Math.max(value, 0.0f);
		doSetDefaultWeight(_validValue);
	} 
	/**
	 * The value of this attribute is used for weighing group children,
	 * which don't have a weight set. A value of 0 means that this child
	 * will be excluded from the group if no other children have weights
	 * bigger than 0.
	 */
	protected void doSetDefaultWeight(float value)
	{
		assert StructureWidgetsModule.check(value >= 0f);
		assert checkIsObjectManagerThread();
		// Notifies only when the stored weight actually changes.
		if(value != mDefaultWeight)
		{
			float _oldValue = mDefaultWeight;
			mDefaultWeight = value;
			defaultWeightChanged(_oldValue);
			if(gDefaultWeightListenersMap != null)
			{
				ValueChangedEventListenerList<Float> _listeners = gDefaultWeightListenersMap.get(this);
				if(_listeners != null)
				{
					FloatAttribute _attribute = getDefaultWeightAttribute();
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	protected void defaultWeightChanged(float oldValue)
	{
		assert checkIsObjectManagerThread();
		// Do nothing
	}

	/**
	 * The value of this attribute is used for weighing group children,
	 * which don't have a weight set. A value of 0 means that this child
	 * will be excluded from the group if no other children have weights
	 * bigger than 0.
	 */
	@Override
	public void addDefaultWeightListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert StructureWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(!hasBeenDisposed());
		if(gDefaultWeightListenersMap == null)
			gDefaultWeightListenersMap = new HashMap<BoxWidgetBase, ValueChangedEventListenerList<Float>>();
		ValueChangedEventListenerList<Float> _listeners = gDefaultWeightListenersMap.get(this);
		if(_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<Float>();
			gDefaultWeightListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}
	
	/**
	 * The value of this attribute is used for weighing group children,
	 * which don't have a weight set. A value of 0 means that this child
	 * will be excluded from the group if no other children have weights
	 * bigger than 0.
	 */
	@Override
	public void removeDefaultWeightListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(gDefaultWeightListenersMap != null);
		if(gDefaultWeightListenersMap != null)
		{
			ValueChangedEventListenerList<Float> _listeners = gDefaultWeightListenersMap.get(this);
			if(_listeners != null)
			{
				_listeners.removeListener(listener);
				if(_listeners.getListenerCount() == 0)
					gDefaultWeightListenersMap.remove(this);
			}
		}
	}
	private static HashMap<BoxWidgetBase, ValueChangedEventListenerList<Float>> gDefaultWeightListenersMap;
	/**
	 * The default weight is 1.0, so unweighted children share space equally unless this is
	 * changed.
	 */
	protected float mDefaultWeight = 1.0f;

// DefaultSecondaryAxisAlignment Attribute

	/**
	 * The value of this attribute is used for aligning group widgets
	 * perpendicular to the main axis. 0.0 means aligning to the start edge.
	 * 1.0 means aligning to the end edge. This attribute will
	 * only be used by widgets that use IBoxRectExtentStrategy and implement
	 * IBoxRectExtentStrategy::getSecondaryAxisAlignment by returning this
	 * attribute.
	 */
	@Override
	public FloatAttribute getDefaultSecondaryAxisAlignmentAttribute()
	{
		assert checkIsObjectManagerThread();
		return new FloatAttribute(this, getDefinition().getDefaultSecondaryAxisAlignmentAttributeDefinition());
	}
	
	@Override
	public float getDefaultSecondaryAxisAlignment() 
	{
		assert checkIsObjectManagerThread();
		return mDefaultSecondaryAxisAlignment;
	} 
	
	/**
	 * The value of this attribute is used for aligning group widgets
	 * perpendicular to the main axis. 0.0 means aligning to the start edge.
	 * 1.0 means aligning to the end edge. This attribute will
	 * only be used by widgets that use IBoxRectExtentStrategy and implement
	 * IBoxRectExtentStrategy::getSecondaryAxisAlignment by returning this
	 * attribute.
	 */
	@Override
	public void setDefaultSecondaryAxisAlignment(float value) 
	{
		assert checkIsObjectManagerThread();
		// Clamps into 0.0...1.0, so 1.5 becomes 1.0 and -0.2 becomes 0.0.
		float _validValue = Math.max(value, 0.0f);
		_validValue = Math.min(_validValue, 1.0f);
		doSetDefaultSecondaryAxisAlignment(_validValue);
	} 
	/**
	 * The value of this attribute is used for aligning group widgets
	 * perpendicular to the main axis. 0.0 means aligning to the start edge.
	 * 1.0 means aligning to the end edge. This attribute will
	 * only be used by widgets that use IBoxRectExtentStrategy and implement
	 * IBoxRectExtentStrategy::getSecondaryAxisAlignment by returning this
	 * attribute.
	 */
	protected void doSetDefaultSecondaryAxisAlignment(float value)
	{
		assert StructureWidgetsModule.check(value >= 0f);
		assert StructureWidgetsModule.check(value <= 1f);
		assert checkIsObjectManagerThread();
		// Notifies only when the alignment actually changes, after clamping in the public setter.
		if(value != mDefaultSecondaryAxisAlignment)
		{
			float _oldValue = mDefaultSecondaryAxisAlignment;
			mDefaultSecondaryAxisAlignment = value;
			defaultSecondaryAxisAlignmentChanged(_oldValue);
			if(gDefaultSecondaryAxisAlignmentListenersMap != null)
			{
				ValueChangedEventListenerList<Float> _listeners = gDefaultSecondaryAxisAlignmentListenersMap.get(this);
				if(_listeners != null)
				{
					FloatAttribute _attribute = getDefaultSecondaryAxisAlignmentAttribute();
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	protected void defaultSecondaryAxisAlignmentChanged(float oldValue)
	{
		assert checkIsObjectManagerThread();
		// Do nothing
	}

	/**
	 * The value of this attribute is used for aligning group widgets
	 * perpendicular to the main axis. 0.0 means aligning to the start edge.
	 * 1.0 means aligning to the end edge. This attribute will
	 * only be used by widgets that use IBoxRectExtentStrategy and implement
	 * IBoxRectExtentStrategy::getSecondaryAxisAlignment by returning this
	 * attribute.
	 */
	@Override
	public void addDefaultSecondaryAxisAlignmentListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert StructureWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(!hasBeenDisposed());
		if(gDefaultSecondaryAxisAlignmentListenersMap == null)
			gDefaultSecondaryAxisAlignmentListenersMap = new HashMap<BoxWidgetBase, ValueChangedEventListenerList<Float>>();
		ValueChangedEventListenerList<Float> _listeners = gDefaultSecondaryAxisAlignmentListenersMap.get(this);
		if(_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<Float>();
			gDefaultSecondaryAxisAlignmentListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}
	
	/**
	 * The value of this attribute is used for aligning group widgets
	 * perpendicular to the main axis. 0.0 means aligning to the start edge.
	 * 1.0 means aligning to the end edge. This attribute will
	 * only be used by widgets that use IBoxRectExtentStrategy and implement
	 * IBoxRectExtentStrategy::getSecondaryAxisAlignment by returning this
	 * attribute.
	 */
	@Override
	public void removeDefaultSecondaryAxisAlignmentListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(gDefaultSecondaryAxisAlignmentListenersMap != null);
		if(gDefaultSecondaryAxisAlignmentListenersMap != null)
		{
			ValueChangedEventListenerList<Float> _listeners = gDefaultSecondaryAxisAlignmentListenersMap.get(this);
			if(_listeners != null)
			{
				_listeners.removeListener(listener);
				if(_listeners.getListenerCount() == 0)
					gDefaultSecondaryAxisAlignmentListenersMap.remove(this);
			}
		}
	}
	private static HashMap<BoxWidgetBase, ValueChangedEventListenerList<Float>> gDefaultSecondaryAxisAlignmentListenersMap;
	/**
	 * 0.0 aligns children to the start edge of the secondary axis by default.
	 */
	protected float mDefaultSecondaryAxisAlignment = 0.0f;

// SecondaryAxisExpandsToMaximum Attribute

	/**
	 * If this attribute is true, the box widget will set secondary axis to
	 * the maximum value.
	 */
	@Override
	public BoolAttribute getSecondaryAxisExpandsToMaximumAttribute()
	{
		assert checkIsObjectManagerThread();
		return new BoolAttribute(this, getDefinition().getSecondaryAxisExpandsToMaximumAttributeDefinition());
	}
	
	@Override
	public boolean getSecondaryAxisExpandsToMaximum() 
	{
		assert checkIsObjectManagerThread();
		return mSecondaryAxisExpandsToMaximum;
	} 
	
	/**
	 * If this attribute is true, the box widget will set secondary axis to
	 * the maximum value.
	 */
	@Override
	public void setSecondaryAxisExpandsToMaximum(boolean value) 
	{
		assert checkIsObjectManagerThread();
		doSetSecondaryAxisExpandsToMaximum(value);
	} 
	/**
	 * If this attribute is true, the box widget will set secondary axis to
	 * the maximum value.
	 */
	protected void doSetSecondaryAxisExpandsToMaximum(boolean value)
	{
		assert checkIsObjectManagerThread();
		// Nothing happens when the value is unchanged, so the hook and listeners only see real
		// transitions.
		if(value != mSecondaryAxisExpandsToMaximum)
		{
			boolean _oldValue = mSecondaryAxisExpandsToMaximum;
			mSecondaryAxisExpandsToMaximum = value;
			secondaryAxisExpandsToMaximumChanged(_oldValue);
			if(gSecondaryAxisExpandsToMaximumListenersMap != null)
			{
				ValueChangedEventListenerList<Boolean> _listeners = gSecondaryAxisExpandsToMaximumListenersMap.get(this);
				if(_listeners != null)
				{
					BoolAttribute _attribute = getSecondaryAxisExpandsToMaximumAttribute();
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	protected void secondaryAxisExpandsToMaximumChanged(boolean oldValue)
	{
		assert checkIsObjectManagerThread();
		// Do nothing
	}

	/**
	 * If this attribute is true, the box widget will set secondary axis to
	 * the maximum value.
	 */
	@Override
	public void addSecondaryAxisExpandsToMaximumListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
	{
		assert StructureWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(!hasBeenDisposed());
		if(gSecondaryAxisExpandsToMaximumListenersMap == null)
			gSecondaryAxisExpandsToMaximumListenersMap = new HashMap<BoxWidgetBase, ValueChangedEventListenerList<Boolean>>();
		ValueChangedEventListenerList<Boolean> _listeners = gSecondaryAxisExpandsToMaximumListenersMap.get(this);
		if(_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<Boolean>();
			gSecondaryAxisExpandsToMaximumListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}
	
	/**
	 * If this attribute is true, the box widget will set secondary axis to
	 * the maximum value.
	 */
	@Override
	public void removeSecondaryAxisExpandsToMaximumListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
	{
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(gSecondaryAxisExpandsToMaximumListenersMap != null);
		if(gSecondaryAxisExpandsToMaximumListenersMap != null)
		{
			ValueChangedEventListenerList<Boolean> _listeners = gSecondaryAxisExpandsToMaximumListenersMap.get(this);
			if(_listeners != null)
			{
				_listeners.removeListener(listener);
				if(_listeners.getListenerCount() == 0)
					gSecondaryAxisExpandsToMaximumListenersMap.remove(this);
			}
		}
	}
	private static HashMap<BoxWidgetBase, ValueChangedEventListenerList<Boolean>> gSecondaryAxisExpandsToMaximumListenersMap;
	/**
	 * Children expand along the secondary axis by default.
	 */
	protected boolean mSecondaryAxisExpandsToMaximum = true;

// ShouldKeepSameLength Attribute

	/**
	 * This attribute determines if the box width or height will be constant
	 * (depending on isHorizontal).
	 */
	@Override
	public BoolAttribute getShouldKeepSameLengthAttribute()
	{
		assert checkIsObjectManagerThread();
		return new BoolAttribute(this, getDefinition().getShouldKeepSameLengthAttributeDefinition());
	}
	
	@Override
	public boolean shouldKeepSameLength() 
	{
		assert checkIsObjectManagerThread();
		return mShouldKeepSameLength;
	} 
	
	/**
	 * This attribute determines if the box width or height will be constant
	 * (depending on isHorizontal).
	 */
	@Override
	public void setShouldKeepSameLength(boolean value) 
	{
		assert checkIsObjectManagerThread();
		doSetShouldKeepSameLength(value);
	} 
	/**
	 * This attribute determines if the box width or height will be constant
	 * (depending on isHorizontal).
	 */
	protected void doSetShouldKeepSameLength(boolean value)
	{
		assert checkIsObjectManagerThread();
		// Nothing happens when the value is unchanged, so the hook and listeners only see real
		// transitions.
		if(value != mShouldKeepSameLength)
		{
			boolean _oldValue = mShouldKeepSameLength;
			mShouldKeepSameLength = value;
			shouldKeepSameLengthChanged(_oldValue);
			if(gShouldKeepSameLengthListenersMap != null)
			{
				ValueChangedEventListenerList<Boolean> _listeners = gShouldKeepSameLengthListenersMap.get(this);
				if(_listeners != null)
				{
					BoolAttribute _attribute = getShouldKeepSameLengthAttribute();
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	protected void shouldKeepSameLengthChanged(boolean oldValue)
	{
		assert checkIsObjectManagerThread();
		// Do nothing
	}

	/**
	 * This attribute determines if the box width or height will be constant
	 * (depending on isHorizontal).
	 */
	@Override
	public void addShouldKeepSameLengthListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
	{
		assert StructureWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(!hasBeenDisposed());
		if(gShouldKeepSameLengthListenersMap == null)
			gShouldKeepSameLengthListenersMap = new HashMap<BoxWidgetBase, ValueChangedEventListenerList<Boolean>>();
		ValueChangedEventListenerList<Boolean> _listeners = gShouldKeepSameLengthListenersMap.get(this);
		if(_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<Boolean>();
			gShouldKeepSameLengthListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}
	
	/**
	 * This attribute determines if the box width or height will be constant
	 * (depending on isHorizontal).
	 */
	@Override
	public void removeShouldKeepSameLengthListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
	{
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(gShouldKeepSameLengthListenersMap != null);
		if(gShouldKeepSameLengthListenersMap != null)
		{
			ValueChangedEventListenerList<Boolean> _listeners = gShouldKeepSameLengthListenersMap.get(this);
			if(_listeners != null)
			{
				_listeners.removeListener(listener);
				if(_listeners.getListenerCount() == 0)
					gShouldKeepSameLengthListenersMap.remove(this);
			}
		}
	}
	private static HashMap<BoxWidgetBase, ValueChangedEventListenerList<Boolean>> gShouldKeepSameLengthListenersMap;
	/**
	 * Lengths are not forced to stay equal by default.
	 */
	protected boolean mShouldKeepSameLength = false;

// InnerChildrenHaveHardCorners Attribute

	/**
	 * If this attribute is set to true, the inner children have hard corners
	 * and unintended round corners are not painted over the inner children.
	 */
	@Override
	public BoolAttribute getInnerChildrenHaveHardCornersAttribute()
	{
		assert checkIsObjectManagerThread();
		return new BoolAttribute(this, getDefinition().getInnerChildrenHaveHardCornersAttributeDefinition());
	}
	
	@Override
	public boolean getInnerChildrenHaveHardCorners() 
	{
		assert checkIsObjectManagerThread();
		return mInnerChildrenHaveHardCorners;
	} 
	
	/**
	 * If this attribute is set to true, the inner children have hard corners
	 * and unintended round corners are not painted over the inner children.
	 */
	@Override
	public void setInnerChildrenHaveHardCorners(boolean value) 
	{
		assert checkIsObjectManagerThread();
		doSetInnerChildrenHaveHardCorners(value);
	} 
	/**
	 * If this attribute is set to true, the inner children have hard corners
	 * and unintended round corners are not painted over the inner children.
	 */
	protected void doSetInnerChildrenHaveHardCorners(boolean value)
	{
		assert checkIsObjectManagerThread();
		// Nothing happens when the value is unchanged, so the hook and listeners only see real
		// transitions.
		if(value != mInnerChildrenHaveHardCorners)
		{
			boolean _oldValue = mInnerChildrenHaveHardCorners;
			mInnerChildrenHaveHardCorners = value;
			innerChildrenHaveHardCornersChanged(_oldValue);
			if(gInnerChildrenHaveHardCornersListenersMap != null)
			{
				ValueChangedEventListenerList<Boolean> _listeners = gInnerChildrenHaveHardCornersListenersMap.get(this);
				if(_listeners != null)
				{
					BoolAttribute _attribute = getInnerChildrenHaveHardCornersAttribute();
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	protected void innerChildrenHaveHardCornersChanged(boolean oldValue)
	{
		assert checkIsObjectManagerThread();
		// Do nothing
	}

	/**
	 * If this attribute is set to true, the inner children have hard corners
	 * and unintended round corners are not painted over the inner children.
	 */
	@Override
	public void addInnerChildrenHaveHardCornersListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
	{
		assert StructureWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(!hasBeenDisposed());
		if(gInnerChildrenHaveHardCornersListenersMap == null)
			gInnerChildrenHaveHardCornersListenersMap = new HashMap<BoxWidgetBase, ValueChangedEventListenerList<Boolean>>();
		ValueChangedEventListenerList<Boolean> _listeners = gInnerChildrenHaveHardCornersListenersMap.get(this);
		if(_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<Boolean>();
			gInnerChildrenHaveHardCornersListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}
	
	/**
	 * If this attribute is set to true, the inner children have hard corners
	 * and unintended round corners are not painted over the inner children.
	 */
	@Override
	public void removeInnerChildrenHaveHardCornersListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
	{
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(gInnerChildrenHaveHardCornersListenersMap != null);
		if(gInnerChildrenHaveHardCornersListenersMap != null)
		{
			ValueChangedEventListenerList<Boolean> _listeners = gInnerChildrenHaveHardCornersListenersMap.get(this);
			if(_listeners != null)
			{
				_listeners.removeListener(listener);
				if(_listeners.getListenerCount() == 0)
					gInnerChildrenHaveHardCornersListenersMap.remove(this);
			}
		}
	}
	private static HashMap<BoxWidgetBase, ValueChangedEventListenerList<Boolean>> gInnerChildrenHaveHardCornersListenersMap;
	/**
	 * Inner children are treated as having round corners by default.
	 */
	protected boolean mInnerChildrenHaveHardCorners = false;

// GapColor Relationship

	/**
	 * This attribute is the gap color which shows the space between two child
	 * widgets.
	 */
	@Override
	public ColorStyle getGapColor()
	{
		assert checkIsObjectManagerThread();
		return mGapColor;
	}

	@Override
	public OneToOneRelationship<? extends ColorStyle> getGapColorRelationship()
	{
		assert checkIsObjectManagerThread();
		// Builds a new relationship wrapper on every call, so compare wrappers by content, not by
		// identity.
		return new OneToOneRelationship<ColorStyle>(this, getDefinition().getGapColorRelationshipDefinition());
	}
	
	/**
	 * This attribute is the gap color which shows the space between two child
	 * widgets.
	 */
	@Override
	public void setGapColor(IColorStyle value)
	{
		assert checkIsObjectManagerThread();
		// A value that is not a ColorStyle fails this check. With assertions disabled, the cast
		// below throws ClassCastException instead.
		assert StructureWidgetsModule.check(value == null || value instanceof ColorStyle);
		assert checkIsObjectManagerThread();
		doSetGapColor((ColorStyle)value);
	}

	/**
	 * This attribute is the gap color which shows the space between two child
	 * widgets.
	 */
	protected void doSetGapColor(ColorStyle value)
	{
		// Stores the gap color and, when the relationship definition has strong ownership, moves
		// ownership from the old color to the new one. Null is accepted and clears the color.
		assert value == null || value instanceof ColorStyle;
		assert checkIsObjectManagerThread();
		boolean _isStrong = getDefinition().getGapColorRelationshipDefinition().getOwnership() == Ownership.STRONG;
		// Two null colors count as unchanged and fire nothing, and a non-null value is compared
		// with equals, so an equal but distinct ColorStyle instance is not stored and does not
		// notify.
		if((mGapColor == null && value != null) || (mGapColor != null && !mGapColor.equals(value)))
		{
			ColorStyle _oldValue = mGapColor;
			mGapColor = value;
			// With strong ownership the new color is attached to this widget and reported as a
			// descendant before the change hook and the listeners run, so both already see it as
			// owned here.
			if(value != null && _isStrong)
			{
				value.setParentRelationship(getDefinition().getGapColorRelationshipDefinition(), this);
				descendantAdded(value);
			}
			gapColorChanged(_oldValue);
			if(gGapColorListenersMap != null)
			{
				ValueChangedEventListenerList<ColorStyle> _listeners = gGapColorListenersMap.get(this);
				if(_listeners != null)
				{
					// A new relationship wrapper is built just for this notification, and only
					// when listeners exist.
					OneToOneRelationship<ColorStyle> _relationship = new OneToOneRelationship<ColorStyle>(this, getDefinition().getGapColorRelationshipDefinition());
					_listeners.fireValueChanged(_relationship, value, _oldValue);
				}
			}
			// The old color is detached only after the listeners have fired, so during
			// notification it still reports this widget as its parent. Moving this above the
			// listener block would change what listeners observe.
			if(_oldValue != null && _isStrong)
			{
				_oldValue.setParentRelationship(null, null);
			}
		}
	}

	protected void gapColorChanged(ColorStyle oldValue)
	{
		assert checkIsObjectManagerThread();
		// Do nothing
	}

	/**
	 * This attribute is the gap color which shows the space between two child
	 * widgets.
	 */
	@Override
	public void addGapColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener)
	{
		assert StructureWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(!hasBeenDisposed());
		if(gGapColorListenersMap == null)
			gGapColorListenersMap = new HashMap<BoxWidgetBase, ValueChangedEventListenerList<ColorStyle>>();
		ValueChangedEventListenerList<ColorStyle> _listeners = gGapColorListenersMap.get(this);
		if(_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<ColorStyle>();
			gGapColorListenersMap.put(this, _listeners);
		}
		_listeners.addListener((EventListener) listener);
	}

	/**
	 * This attribute is the gap color which shows the space between two child
	 * widgets.
	 */
	@Override
	public void removeGapColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener)
	{
		assert StructureWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		// Removing a listener before any gap color listener was ever added fails this check. With
		// assertions off the call does nothing.
		assert StructureWidgetsModule.check(gGapColorListenersMap != null);
		if(gGapColorListenersMap != null)
		{
			ValueChangedEventListenerList<ColorStyle> _listeners = gGapColorListenersMap.get(this);
			if(_listeners != null)
			{
				_listeners.removeListener((EventListener) listener);
				// The entry is dropped once the list is empty, so the map only holds widgets that
				// still have listeners.
				if(_listeners.getListenerCount() == 0)
					gGapColorListenersMap.remove(this);
			}
		}
	}
	private static HashMap<BoxWidgetBase, ValueChangedEventListenerList<ColorStyle>> gGapColorListenersMap;
	/**
	 * Starts as null, meaning no gap color is set. A non-null value is owned by this widget only
	 * when the relationship definition has strong ownership.
	 */
	protected ColorStyle mGapColor;

	@Override 
	public void checkInvariant() throws InvariantFailedException
	{
		// Adds no checks of its own. The clamping setters above keep each field within its
		// documented range.
		super.checkInvariant();
	}
}
