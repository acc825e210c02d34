/*
 * Holds a tooltip style's three references to other style objects (background color, text color
 * and border) and tells observers when one of them changes. Each public setter passes into a
 * do-setter. The do-setter compares the old and new values, tells the model a change is coming,
 * swaps the field, runs an overridable change hook, fires that property's listeners and, under
 * strong ownership, detaches the old value. Listener lists live in three static maps, one per
 * property, keyed by instance and shared by every instance. Each map is created lazily, and
 * dispose drops this instance's entries. The accessors assert that they run on the object-manager
 * thread.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.theme.iface.IBorderStyle;
import com.drarovan.widget.theme.iface.IColorStyle;
import com.drarovan.widget.theme.iface.ITooltipStyleBase;

import java.util.HashMap;

public abstract class TooltipStyleBase extends ModelObject implements ITooltipStyleBase {

	/**
	 * Required: initTooltipStyleProperties asserts it is non-null, and doSetBackgroundColor
	 * asserts that any replacement is non-null.
	 */
	protected ColorStyle mBackgroundColor;
	/**
	 * Shared by all instances, this maps each instance to its background-color listeners. It stays
	 * null until the first addBackgroundColorListener call, so every reader checks it for null
	 * first.
	 */
	private static HashMap<TooltipStyleBase, ValueChangedEventListenerList<ColorStyle>> gBackgroundColorListenersMap;
	protected ColorStyle mTextColor;
	private static HashMap<TooltipStyleBase, ValueChangedEventListenerList<ColorStyle>> gTextColorListenersMap;
	/**
	 * May be null: initTooltipStyleProperties does not set it, and doSetBorder accepts null.
	 */
	protected BorderStyle mBorder;
	private static HashMap<TooltipStyleBase, ValueChangedEventListenerList<BorderStyle>> gBorderListenersMap;

	protected TooltipStyleBase() {
	}

	/**
	 * Assigns the two required colors straight to the fields. It skips the model notice, hook,
	 * listeners and parenting that the do-setters perform, and leaves the border untouched.
	 */
	protected final void initTooltipStyleProperties(final ColorStyle backgroundColor, final ColorStyle textColor) {
		assert WidgetThemeModule.check(backgroundColor != null);
		mBackgroundColor = backgroundColor;
		assert WidgetThemeModule.check(textColor != null);
		mTextColor = textColor;
	}

	@Override
	public void dispose() {
		// Entries are removed before super.dispose so the static maps keep no reference to a
		// disposed instance; the add methods assert against disposal so no entry is created
		// afterwards.
		assert WidgetThemeModule.check(!hasBeenDisposed());
		if (gBackgroundColorListenersMap != null) {
			gBackgroundColorListenersMap.remove(this);
		}
		if (gTextColorListenersMap != null) {
			gTextColorListenersMap.remove(this);
		}
		if (gBorderListenersMap != null) {
			gBorderListenersMap.remove(this);
		}
		super.dispose();
	}

	@Override
	public TooltipStyle clone() {
		// Requires the runtime object to be a TooltipStyle, because the cast fails for any other
		// subclass; ObjectCloner makes the copy itself.
		return new ObjectCloner().cloneObject((TooltipStyle)this);
	}

	@Override
	@SuppressWarnings("unchecked")
	public TooltipStyleClass<? extends TooltipStyle> getDefinition() {
		// Every instance reports the single shared TooltipStyleClass definition, which supplies
		// the relationship definitions used by the setters and the relationship getters.
		return TooltipStyleClass.CLASS_DEFINITION;
	}

	@Override
	public ColorStyle getBackgroundColor() {
		assert checkIsObjectManagerThread();
		return mBackgroundColor;
	}

	@Override
	public OneToOneRelationship<? extends ColorStyle> getBackgroundColorRelationship() {
		assert checkIsObjectManagerThread();
		// Builds a new relationship handle from this object and the background-color definition on
		// every call; nothing is cached.
		return new OneToOneRelationship<ColorStyle>(this, getDefinition().getBackgroundColorRelationshipDefinition());
	}

	@Override
	public void setBackgroundColor(final IColorStyle value) {
		assert checkIsObjectManagerThread();
		// The cast below depends on this: a value that is not a ColorStyle fails the cast with
		// ClassCastException even when assertions are off.
		assert WidgetThemeModule.check(value instanceof ColorStyle);
		assert checkIsObjectManagerThread();
		doSetBackgroundColor((ColorStyle)value);
	}

	protected void doSetBackgroundColor(final ColorStyle value) {
		assert value != null;
		assert value instanceof ColorStyle;
		assert checkIsObjectManagerThread();
		// Read once up front so that the attach step and the detach step below use the same
		// ownership. The definitions in TooltipStyleClass declare SHARED, so with them neither
		// step runs.
		final boolean isStrong = getDefinition().getBackgroundColorRelationshipDefinition().getOwnership() == Ownership.STRONG;
		// Setting an equal value does nothing: no model notice, hook or listener fires.
		if (!value.equals(mBackgroundColor)) {
			// The model is told before the field changes, so at that point it still sees the old
			// value.
			aboutToChangeOneToOneRelationship(getDefinition().getBackgroundColorRelationshipDefinition(), this, value, false); 
			final ColorStyle oldValue = mBackgroundColor;
			mBackgroundColor = value;
			if (value != null) {
				if (isStrong) {
					// Under strong ownership the new color becomes a child of this style and is
					// reported as a descendant before the hook and the listeners run.
					value.setParentRelationship(getDefinition().getBackgroundColorRelationshipDefinition(), this);
					descendantAdded(value);
				}
			}
			// The hook runs after the field holds the new value and before the listeners, and
			// receives the previous value.
			backgroundColorChanged(oldValue);
			if (gBackgroundColorListenersMap != null) {
				final ValueChangedEventListenerList<ColorStyle> listeners = gBackgroundColorListenersMap.get(this);
				if (listeners != null) {
					// Listeners get a fresh relationship handle plus the new and old values;
					// changing from red to blue fires (handle, blue, red).
					final OneToOneRelationship relationship = new OneToOneRelationship<ColorStyle>(this, this.getDefinition().getBackgroundColorRelationshipDefinition());
					listeners.fireValueChanged(relationship, value, oldValue);
				}
			}
			// Detaching the old child is the last step, so listeners still see it attached to this
			// style.
			if (oldValue != null) {
				if (isStrong) {
					oldValue.setParentRelationship(null, null);
				}
			}
		}
	}

	/**
	 * Empty by default; an override receives the replaced value after the field has been updated.
	 */
	protected void backgroundColorChanged(final ColorStyle oldValue) {
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addBackgroundColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener) {
		assert WidgetThemeModule.check(listener != null);
		assert checkIsObjectManagerThread();
		// dispose clears this instance's map entry, so registering afterwards would leave a stale
		// entry behind.
		assert WidgetThemeModule.check(!hasBeenDisposed());
		if (gBackgroundColorListenersMap == null) {
			gBackgroundColorListenersMap = new HashMap<TooltipStyleBase, ValueChangedEventListenerList<ColorStyle>>();
		}
		// The per-instance list is created on first registration and stored under this instance.
		ValueChangedEventListenerList<ColorStyle> listeners = gBackgroundColorListenersMap.get(this);
		if (listeners == null) {
			listeners = new ValueChangedEventListenerList<ColorStyle>();
			gBackgroundColorListenersMap.put(this, listeners);
		}
		listeners.addListener((EventListener<? super ValueChangedEvent<ColorStyle>>)listener);
	}

	@Override
	public void removeBackgroundColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener) {
		assert WidgetThemeModule.check(listener != null);
		assert checkIsObjectManagerThread();
		// Removing a listener before any registration trips this assertion; with assertions off,
		// the null check below turns the call into a no-op.
		assert WidgetThemeModule.check(gBackgroundColorListenersMap != null);
		if (gBackgroundColorListenersMap != null) {
			final ValueChangedEventListenerList<ColorStyle> listeners = gBackgroundColorListenersMap.get(this);
			if (listeners != null) {
				listeners.removeListener((EventListener<? super ValueChangedEvent<ColorStyle>>)listener);
				// When the last listener is removed, the entry is dropped. The map then no longer
				// references this instance, and doSetBackgroundColor skips building a relationship
				// handle.
				if (listeners.getListenerCount() == 0) {
					gBackgroundColorListenersMap.remove(this);
				}
			}
		}
	}

	@Override
	public ColorStyle getTextColor() {
		assert checkIsObjectManagerThread();
		return mTextColor;
	}

	@Override
	public OneToOneRelationship<? extends ColorStyle> getTextColorRelationship() {
		assert checkIsObjectManagerThread();
		return new OneToOneRelationship<ColorStyle>(this, getDefinition().getTextColorRelationshipDefinition());
	}

	@Override
	public void setTextColor(final IColorStyle value) {
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check(value instanceof ColorStyle);
		assert checkIsObjectManagerThread();
		doSetTextColor((ColorStyle)value);
	}

	protected void doSetTextColor(final ColorStyle value) {
		assert value != null;
		assert value instanceof ColorStyle;
		assert checkIsObjectManagerThread();
		final boolean isStrong = getDefinition().getTextColorRelationshipDefinition().getOwnership() == Ownership.STRONG;
		// Follows the same sequence as doSetBackgroundColor: model notice, field swap, optional
		// parenting, the textColorChanged hook, listeners, then detaching the old value.
		if (!value.equals(mTextColor)) {
			aboutToChangeOneToOneRelationship(getDefinition().getTextColorRelationshipDefinition(), this, value, false); 
			final ColorStyle oldValue = mTextColor;
			mTextColor = value;
			if (value != null) {
				if (isStrong) {
					value.setParentRelationship(getDefinition().getTextColorRelationshipDefinition(), this);
					descendantAdded(value);
				}
			}
			textColorChanged(oldValue);
			if (gTextColorListenersMap != null) {
				final ValueChangedEventListenerList<ColorStyle> listeners = gTextColorListenersMap.get(this);
				if (listeners != null) {
					final OneToOneRelationship relationship = new OneToOneRelationship<ColorStyle>(this, this.getDefinition().getTextColorRelationshipDefinition());
					listeners.fireValueChanged(relationship, value, oldValue);
				}
			}
			if (oldValue != null) {
				if (isStrong) {
					oldValue.setParentRelationship(null, null);
				}
			}
		}
	}

	protected void textColorChanged(final ColorStyle oldValue) {
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addTextColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener) {
		assert WidgetThemeModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check(!hasBeenDisposed());
		if (gTextColorListenersMap == null) {
			gTextColorListenersMap = new HashMap<TooltipStyleBase, ValueChangedEventListenerList<ColorStyle>>();
		}
		ValueChangedEventListenerList<ColorStyle> listeners = gTextColorListenersMap.get(this);
		if (listeners == null) {
			listeners = new ValueChangedEventListenerList<ColorStyle>();
			gTextColorListenersMap.put(this, listeners);
		}
		listeners.addListener((EventListener<? super ValueChangedEvent<ColorStyle>>)listener);
	}

	@Override
	public void removeTextColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener) {
		assert WidgetThemeModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check(gTextColorListenersMap != null);
		if (gTextColorListenersMap != null) {
			final ValueChangedEventListenerList<ColorStyle> listeners = gTextColorListenersMap.get(this);
			if (listeners != null) {
				listeners.removeListener((EventListener<? super ValueChangedEvent<ColorStyle>>)listener);
				// As with background color, an emptied list is removed from the shared map.
				if (listeners.getListenerCount() == 0) {
					gTextColorListenersMap.remove(this);
				}
			}
		}
	}

	@Override
	public BorderStyle getBorder() {
		assert checkIsObjectManagerThread();
		return mBorder;
	}

	@Override
	public OneToOneRelationship<? extends BorderStyle> getBorderRelationship() {
		assert checkIsObjectManagerThread();
		return new OneToOneRelationship<BorderStyle>(this, getDefinition().getBorderRelationshipDefinition());
	}

	@Override
	public void setBorder(final IBorderStyle value) {
		assert checkIsObjectManagerThread();
		// Unlike the color setters, this accepts null, which clears the border.
		assert WidgetThemeModule.check(((value == null) || (value instanceof BorderStyle)));
		assert checkIsObjectManagerThread();
		doSetBorder((BorderStyle)value);
	}

	protected void doSetBorder(final BorderStyle value) {
		assert ((value == null) || (value instanceof BorderStyle));
		assert checkIsObjectManagerThread();
		final boolean isStrong = getDefinition().getBorderRelationshipDefinition().getOwnership() == Ownership.STRONG;
		// Handles null on both sides. Old null with new B changes the field; old A with new null
		// also changes it, since A.equals(null) is false. Both null, or A equal to B, leaves it
		// unchanged.
		if ((mBorder == null && value != null) || !((mBorder == null && value == null) || (mBorder != null && mBorder.equals(value)))) {
			aboutToChangeOneToOneRelationship(getDefinition().getBorderRelationshipDefinition(), this, value, false); 
			final BorderStyle oldValue = mBorder;
			mBorder = value;
			if (value != null) {
				if (isStrong) {
					value.setParentRelationship(getDefinition().getBorderRelationshipDefinition(), this);
					descendantAdded(value);
				}
			}
			borderChanged(oldValue);
			if (gBorderListenersMap != null) {
				final ValueChangedEventListenerList<BorderStyle> listeners = gBorderListenersMap.get(this);
				if (listeners != null) {
					final OneToOneRelationship relationship = new OneToOneRelationship<BorderStyle>(this, this.getDefinition().getBorderRelationshipDefinition());
					listeners.fireValueChanged(relationship, value, oldValue);
				}
			}
			// When the border is cleared, value is null, so nothing is parented above, but a
			// strongly owned old border is still detached here.
			if (oldValue != null) {
				if (isStrong) {
					oldValue.setParentRelationship(null, null);
				}
			}
		}
	}

	protected void borderChanged(final BorderStyle oldValue) {
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addBorderListener(final EventListener<? super ValueChangedEvent<IBorderStyle>> listener) {
		assert WidgetThemeModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check(!hasBeenDisposed());
		if (gBorderListenersMap == null) {
			gBorderListenersMap = new HashMap<TooltipStyleBase, ValueChangedEventListenerList<BorderStyle>>();
		}
		ValueChangedEventListenerList<BorderStyle> listeners = gBorderListenersMap.get(this);
		if (listeners == null) {
			listeners = new ValueChangedEventListenerList<BorderStyle>();
			gBorderListenersMap.put(this, listeners);
		}
		listeners.addListener((EventListener<? super ValueChangedEvent<BorderStyle>>)listener);
	}

	@Override
	public void removeBorderListener(final EventListener<? super ValueChangedEvent<IBorderStyle>> listener) {
		assert WidgetThemeModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check(gBorderListenersMap != null);
		if (gBorderListenersMap != null) {
			final ValueChangedEventListenerList<BorderStyle> listeners = gBorderListenersMap.get(this);
			if (listeners != null) {
				listeners.removeListener((EventListener<? super ValueChangedEvent<BorderStyle>>)listener);
				if (listeners.getListenerCount() == 0) {
					gBorderListenersMap.remove(this);
				}
			}
		}
	}
}
