/*
 * Keeps an LED style's five colour styles (stroke, emboss highlight, emboss shadow, on and off) as
 * one-to-one relationships of a model object, and tells listeners on each instance when one of
 * them changes. Each public setter checks the thread and the type, then hands off to a protected
 * doSet method. That method compares values, announces the change, swaps the field, links or
 * unlinks strong ownership, calls an overridable hook and fires listeners. Listener lists for
 * every instance sit in lazily created static maps keyed by instance. So registration and
 * notification belong on the object manager thread, and dispose must run to drop an instance's
 * entries.
 */
package com.drarovan.widget.theme;

/**
 * Base class for LED colour styles. Holds the stroke, emboss highlight, emboss shadow,
 * on and off colours, each with its own per-instance change listeners.
 */
public abstract class LedStyleBase extends com.drarovan.ramona.core.ModelObject
	implements com.drarovan.widget.theme.iface.ILedStyleBase {
	/**
	 * Class-wide map from instance to its stroke colour listener list. It stays null until the
	 * first addStrokeColorListener on any instance; an entry is created on first add and removed
	 * when its last listener goes or on dispose.
	 */
	private static java.util.HashMap<LedStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle>> gStrokeColorListenersMap;

	/**
	 * Current stroke colour. After initialisation, doSetStrokeColor changes it and keeps ownership
	 * links and listeners in step with the field.
	 */
	protected com.drarovan.widget.theme.ColorStyle mStrokeColor;

	/**
	 * Same lazily created, instance-keyed map as for the stroke colour, here for emboss highlight
	 * listeners.
	 */
	private static java.util.HashMap<LedStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle>> gEmbossHighlightColorListenersMap;

	/**
	 * Current emboss highlight colour, replaced through doSetEmbossHighlightColor.
	 */
	protected com.drarovan.widget.theme.ColorStyle mEmbossHighlightColor;

	/**
	 * Instance-keyed map of emboss shadow listener lists, null until the first listener is added
	 * on any instance.
	 */
	private static java.util.HashMap<LedStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle>> gEmbossShadowColorListenersMap;

	/**
	 * Current emboss shadow colour, replaced through doSetEmbossShadowColor.
	 */
	protected com.drarovan.widget.theme.ColorStyle mEmbossShadowColor;

	/**
	 * Instance-keyed map of on colour listener lists, created on the first addOnColorListener.
	 */
	private static java.util.HashMap<LedStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle>> gOnColorListenersMap;

	/**
	 * Colour used when the LED is on, replaced through doSetOnColor.
	 */
	protected com.drarovan.widget.theme.ColorStyle mOnColor;

	/**
	 * Instance-keyed map of off colour listener lists, created on the first addOffColorListener.
	 */
	private static java.util.HashMap<LedStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle>> gOffColorListenersMap;

	/**
	 * Colour used when the LED is off, replaced through doSetOffColor.
	 */
	protected com.drarovan.widget.theme.ColorStyle mOffColor;

	/**
	 * Leaves all five colour fields null; the getters return null until initLedStyleProperties has
	 * run.
	 */
	protected LedStyleBase() {
		super();

	}

	/**
	 * Writes all five colours straight into the fields and checks that each is non-null. Unlike
	 * the doSet methods, it makes no equality test, announcement or parent link, calls no change
	 * hook and fires no listener, so nothing registered is told of these values.
	 */
	protected final void initLedStyleProperties(
		com.drarovan.widget.theme.ColorStyle strokeColor,
		com.drarovan.widget.theme.ColorStyle embossHighlightColor,
		com.drarovan.widget.theme.ColorStyle embossShadowColor,
		com.drarovan.widget.theme.ColorStyle onColor,
		com.drarovan.widget.theme.ColorStyle offColor) {
		assert com.drarovan.widget.theme.WidgetThemeModule.check(strokeColor != null);
		mStrokeColor = strokeColor;
		assert com.drarovan.widget.theme.WidgetThemeModule.check(embossHighlightColor != null);
		mEmbossHighlightColor = embossHighlightColor;
		assert com.drarovan.widget.theme.WidgetThemeModule.check(embossShadowColor != null);
		mEmbossShadowColor = embossShadowColor;
		assert com.drarovan.widget.theme.WidgetThemeModule.check(onColor != null);
		mOnColor = onColor;
		assert com.drarovan.widget.theme.WidgetThemeModule.check(offColor != null);
		mOffColor = offColor;
	}

	/**
	 * Removes all listeners for this object (if any), then disposes it.
	 */
	@Override
	public void dispose() {
		// The instance is taken out of every static listener map before super.dispose. The maps
		// hold it as a key and would otherwise keep it and its listeners reachable after disposal.
		assert com.drarovan.widget.theme.WidgetThemeModule.check(!hasBeenDisposed());
		if (gStrokeColorListenersMap != null) {
			gStrokeColorListenersMap.remove(this);
		}
		if (gEmbossHighlightColorListenersMap != null) {
			gEmbossHighlightColorListenersMap.remove(this);
		}
		if (gEmbossShadowColorListenersMap != null) {
			gEmbossShadowColorListenersMap.remove(this);
		}
		if (gOnColorListenersMap != null) {
			gOnColorListenersMap.remove(this);
		}
		if (gOffColorListenersMap != null) {
			gOffColorListenersMap.remove(this);
		}
		super.dispose();
	}

	/**
	 * Copies through ObjectCloner. The cast to LedStyle throws ClassCastException if this instance
	 * is not a LedStyle.
	 */
	@Override
	public LedStyle clone() {
		return new com.drarovan.ramona.core.ObjectCloner().cloneObject((LedStyle) this);
	}

	/* 
	 * Returns the basic type of this object.
	 */
	@Override
	public LedStyleClass<? extends LedStyle> getDefinition() {
		// Every instance returns the same shared definition. Its relationship definitions supply
		// the ownership mode and identity used by each relationship getter and setter below.
		return LedStyleClass.CLASS_DEFINITION;
	}

	/**
	 * Stroke colour of the LED.
	 */
	@Override
	public com.drarovan.widget.theme.ColorStyle getStrokeColor() {
		// Returns the field as it stands, which is null before initLedStyleProperties.
		assert checkIsObjectManagerThread();
		return mStrokeColor;
	}

	@Override
	public com.drarovan.ramona.core.OneToOneRelationship<? extends com.drarovan.widget.theme.ColorStyle> getStrokeColorRelationship() {
		// Builds a new relationship object on every call, pairing this instance with the stroke
		// colour definition; callers get no shared object.
		assert checkIsObjectManagerThread();
		return new com.drarovan.ramona.core.OneToOneRelationship<com.drarovan.widget.theme.ColorStyle>(
			this, getDefinition().getStrokeColorRelationshipDefinition());
	}

	@Override
	public void setStrokeColor(com.drarovan.widget.theme.iface.IColorStyle value) {
		// Takes the interface type but needs the concrete ColorStyle. With assertions off, any
		// other IColorStyle fails at the cast with ClassCastException.
		assert checkIsObjectManagerThread();
		assert com.drarovan.widget.theme.WidgetThemeModule
			.check(value instanceof com.drarovan.widget.theme.ColorStyle);
		assert checkIsObjectManagerThread();
		doSetStrokeColor((com.drarovan.widget.theme.ColorStyle) value);
	}

	/**
	 * Does the real change. The steps run in order: compare, announce, assign, attach the new
	 * colour, run the hook, fire listeners, then detach the old colour.
	 */
	protected void doSetStrokeColor(com.drarovan.widget.theme.ColorStyle value) {
		assert value != null;
		assert value instanceof com.drarovan.widget.theme.ColorStyle;
		assert checkIsObjectManagerThread();
		// Read from the relationship definition. Under STRONG ownership this instance becomes the
		// parent of the new colour and releases the old one; under any other mode the parent links
		// are left alone.
		final boolean _isStrong = getDefinition().getStrokeColorRelationshipDefinition()
			.getOwnership() == com.drarovan.ramona.model_interface.Ownership.STRONG;
		// Calling equals on the value makes null fail with NullPointerException. An equal value
		// does nothing: for example, passing a copy equal to the current colour causes no
		// announcement, no hook call and no events.
		if (!value.equals(mStrokeColor)) {
			// Announced while the field still holds the old colour, so the model framework can
			// record the relationship's previous state.
			aboutToChangeOneToOneRelationship(
				getDefinition().getStrokeColorRelationshipDefinition(), this, value, false);
			final com.drarovan.widget.theme.ColorStyle _oldValue = mStrokeColor;
			mStrokeColor = value;
			// The parent link is set before the hook and listeners run, so they see the new colour
			// already attached to this instance.
			if (value != null && _isStrong) {
				value.setParentRelationship(
					getDefinition().getStrokeColorRelationshipDefinition(), this);
				descendantAdded(value);
			}
			// Subclass hook. It runs after the field and ownership change and before any listener
			// hears of it.
			strokeColorChanged(_oldValue);
			if (gStrokeColorListenersMap != null) {
				com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle> _listeners =
					gStrokeColorListenersMap.get(this);
				if (_listeners != null) {
					// A relationship object is built only when this instance has a listener list,
					// and a new one is made for each event.
					final com.drarovan.ramona.core.OneToOneRelationship _relationship =
						new com.drarovan.ramona.core.OneToOneRelationship(this,
							getDefinition().getStrokeColorRelationshipDefinition());
					_listeners.fireValueChanged(_relationship, value, _oldValue);
				}
			}
			// The old colour is detached only after the listeners have run, so during notification
			// it still reports this instance as its parent.
			if (_oldValue != null && _isStrong) {
				_oldValue.setParentRelationship(null, null);
			}
		}
	}

	/**
	 * Empty by default; overriders get the previous colour and can read the new one from
	 * mStrokeColor.
	 */
	protected void strokeColorChanged(com.drarovan.widget.theme.ColorStyle oldValue) {
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addStrokeColorListener(
		com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.theme.iface.IColorStyle>> listener) {
		// Adding to a disposed instance is asserted against, because dispose has already removed
		// its map entries and a new one would stay behind.
		assert com.drarovan.widget.theme.WidgetThemeModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert com.drarovan.widget.theme.WidgetThemeModule.check(!hasBeenDisposed());
		// Both the class-wide map and this instance's list are made on first need. Two adds for
		// one instance therefore share one list.
		if (gStrokeColorListenersMap == null) {
			gStrokeColorListenersMap = new java.util.HashMap<LedStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle>>();
		}
		com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle> _listeners =
			gStrokeColorListenersMap.get(this);
		if (_listeners == null) {
			_listeners =
				new com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle>();
			gStrokeColorListenersMap.put(this, _listeners);
		}
		// The raw cast lets a listener typed on IColorStyle events join a list typed on
		// ColorStyle.
		_listeners.addListener((com.drarovan.base.values.EventListener) listener);
	}

	@Override
	public void removeStrokeColorListener(
		com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.theme.iface.IColorStyle>> listener) {
		// With the map absent or no list for this instance, the call does nothing once assertions
		// are off.
		assert com.drarovan.widget.theme.WidgetThemeModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert com.drarovan.widget.theme.WidgetThemeModule.check(gStrokeColorListenersMap != null);
		if (gStrokeColorListenersMap != null) {
			com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle> _listeners =
				gStrokeColorListenersMap.get(this);
			if (_listeners != null) {
				_listeners.removeListener((com.drarovan.base.values.EventListener) listener);
				// A list left empty is removed so the map stops holding this instance as a key.
				if (_listeners.getListenerCount() == 0) {
					gStrokeColorListenersMap.remove(this);
				}
			}
		}
	}

	/**
	 * Emboss highlight colour of the LED.
	 */
	@Override
	public com.drarovan.widget.theme.ColorStyle getEmbossHighlightColor() {
		// Returns null until initLedStyleProperties has run.
		assert checkIsObjectManagerThread();
		return mEmbossHighlightColor;
	}

	@Override
	public com.drarovan.ramona.core.OneToOneRelationship<? extends com.drarovan.widget.theme.ColorStyle> getEmbossHighlightColorRelationship() {
		assert checkIsObjectManagerThread();
		// Each call yields a new relationship object for the emboss highlight definition.
		return new com.drarovan.ramona.core.OneToOneRelationship<com.drarovan.widget.theme.ColorStyle>(
			this, getDefinition().getEmbossHighlightColorRelationshipDefinition());
	}

	@Override
	public void setEmbossHighlightColor(com.drarovan.widget.theme.iface.IColorStyle value) {
		assert checkIsObjectManagerThread();
		// Non-ColorStyle arguments pass this check only with assertions off, and then the cast
		// throws.
		assert com.drarovan.widget.theme.WidgetThemeModule
			.check(value instanceof com.drarovan.widget.theme.ColorStyle);
		assert checkIsObjectManagerThread();
		doSetEmbossHighlightColor((com.drarovan.widget.theme.ColorStyle) value);
	}

	/**
	 * Runs the same ordered steps as doSetStrokeColor on the emboss highlight field and its
	 * listener map.
	 */
	protected void doSetEmbossHighlightColor(com.drarovan.widget.theme.ColorStyle value) {
		assert value != null;
		assert value instanceof com.drarovan.widget.theme.ColorStyle;
		assert checkIsObjectManagerThread();
		// STRONG ownership makes this instance the new colour's parent and detaches the old one
		// afterwards.
		final boolean _isStrong = getDefinition().getEmbossHighlightColorRelationshipDefinition()
			.getOwnership() == com.drarovan.ramona.model_interface.Ownership.STRONG;
		// A null value throws here, and an equal value skips all later steps.
		if (!value.equals(mEmbossHighlightColor)) {
			aboutToChangeOneToOneRelationship(
				getDefinition().getEmbossHighlightColorRelationshipDefinition(), this, value, false);
			final com.drarovan.widget.theme.ColorStyle _oldValue = mEmbossHighlightColor;
			mEmbossHighlightColor = value;
			// The new colour is attached before the hook and listeners so they observe the
			// finished link.
			if (value != null && _isStrong) {
				value.setParentRelationship(
					getDefinition().getEmbossHighlightColorRelationshipDefinition(), this);
				descendantAdded(value);
			}
			// Runs before listeners; an override sees the new field value and gets the old one as
			// its argument.
			embossHighlightColorChanged(_oldValue);
			if (gEmbossHighlightColorListenersMap != null) {
				com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle> _listeners =
					gEmbossHighlightColorListenersMap.get(this);
				// Nothing is fired for instances that never registered a listener.
				if (_listeners != null) {
					final com.drarovan.ramona.core.OneToOneRelationship _relationship =
						new com.drarovan.ramona.core.OneToOneRelationship(this,
							getDefinition().getEmbossHighlightColorRelationshipDefinition());
					_listeners.fireValueChanged(_relationship, value, _oldValue);
				}
			}
			// Detaching last keeps the old colour's parent intact while listeners handle the
			// event.
			if (_oldValue != null && _isStrong) {
				_oldValue.setParentRelationship(null, null);
			}
		}
	}

	/**
	 * Empty default hook for emboss highlight changes.
	 */
	protected void embossHighlightColorChanged(com.drarovan.widget.theme.ColorStyle oldValue) {
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addEmbossHighlightColorListener(
		com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.theme.iface.IColorStyle>> listener) {
		assert com.drarovan.widget.theme.WidgetThemeModule.check(listener != null);
		assert checkIsObjectManagerThread();
		// Registration on a disposed instance is asserted against, since its entries are already
		// gone.
		assert com.drarovan.widget.theme.WidgetThemeModule.check(!hasBeenDisposed());
		if (gEmbossHighlightColorListenersMap == null) {
			gEmbossHighlightColorListenersMap = new java.util.HashMap<LedStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle>>();
		}
		com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle> _listeners =
			gEmbossHighlightColorListenersMap.get(this);
		if (_listeners == null) {
			_listeners =
				new com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle>();
			// The list is stored under this instance so later adds append to it.
			gEmbossHighlightColorListenersMap.put(this, _listeners);
		}
		_listeners.addListener((com.drarovan.base.values.EventListener) listener);
	}

	@Override
	public void removeEmbossHighlightColorListener(
		com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.theme.iface.IColorStyle>> listener) {
		assert com.drarovan.widget.theme.WidgetThemeModule.check(listener != null);
		assert checkIsObjectManagerThread();
		// Expects at least one emboss highlight listener to have been added on some instance;
		// otherwise the method returns without change.
		assert com.drarovan.widget.theme.WidgetThemeModule
			.check(gEmbossHighlightColorListenersMap != null);
		if (gEmbossHighlightColorListenersMap != null) {
			com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle> _listeners =
				gEmbossHighlightColorListenersMap.get(this);
			if (_listeners != null) {
				_listeners.removeListener((com.drarovan.base.values.EventListener) listener);
				// The emptied list is dropped so the instance is no longer a map key.
				if (_listeners.getListenerCount() == 0) {
					gEmbossHighlightColorListenersMap.remove(this);
				}
			}
		}
	}

	/**
	 * Emboss shadow colour of the LED.
	 */
	@Override
	public com.drarovan.widget.theme.ColorStyle getEmbossShadowColor() {
		// Null before initialisation.
		assert checkIsObjectManagerThread();
		return mEmbossShadowColor;
	}

	@Override
	public com.drarovan.ramona.core.OneToOneRelationship<? extends com.drarovan.widget.theme.ColorStyle> getEmbossShadowColorRelationship() {
		assert checkIsObjectManagerThread();
		// New relationship object per call, for the emboss shadow definition.
		return new com.drarovan.ramona.core.OneToOneRelationship<com.drarovan.widget.theme.ColorStyle>(
			this, getDefinition().getEmbossShadowColorRelationshipDefinition());
	}

	@Override
	public void setEmbossShadowColor(com.drarovan.widget.theme.iface.IColorStyle value) {
		assert checkIsObjectManagerThread();
		// The cast after this check throws ClassCastException for other IColorStyle types when
		// assertions are disabled.
		assert com.drarovan.widget.theme.WidgetThemeModule
			.check(value instanceof com.drarovan.widget.theme.ColorStyle);
		assert checkIsObjectManagerThread();
		doSetEmbossShadowColor((com.drarovan.widget.theme.ColorStyle) value);
	}

	/**
	 * Same ordered steps as doSetStrokeColor, applied to the emboss shadow field and map.
	 */
	protected void doSetEmbossShadowColor(com.drarovan.widget.theme.ColorStyle value) {
		assert value != null;
		assert value instanceof com.drarovan.widget.theme.ColorStyle;
		assert checkIsObjectManagerThread();
		// The ownership mode decides whether parent links are set on the new colour and cleared on
		// the old one.
		final boolean _isStrong = getDefinition().getEmbossShadowColorRelationshipDefinition()
			.getOwnership() == com.drarovan.ramona.model_interface.Ownership.STRONG;
		// Null fails on this call, and equal colours leave state and listeners untouched.
		if (!value.equals(mEmbossShadowColor)) {
			aboutToChangeOneToOneRelationship(
				getDefinition().getEmbossShadowColorRelationshipDefinition(), this, value, false);
			final com.drarovan.widget.theme.ColorStyle _oldValue = mEmbossShadowColor;
			mEmbossShadowColor = value;
			// The link is made before notification so the hook and listeners see the new colour
			// owned.
			if (value != null && _isStrong) {
				value.setParentRelationship(
					getDefinition().getEmbossShadowColorRelationshipDefinition(), this);
				descendantAdded(value);
			}
			// The hook receives the previous shadow colour after the field already holds the new
			// one.
			embossShadowColorChanged(_oldValue);
			if (gEmbossShadowColorListenersMap != null) {
				com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle> _listeners =
					gEmbossShadowColorListenersMap.get(this);
				if (_listeners != null) {
					final com.drarovan.ramona.core.OneToOneRelationship _relationship =
						new com.drarovan.ramona.core.OneToOneRelationship(this,
							getDefinition().getEmbossShadowColorRelationshipDefinition());
					// Listeners get the relationship, the new value and then the old value.
					_listeners.fireValueChanged(_relationship, value, _oldValue);
				}
			}
			// The old colour keeps its parent until every listener has been called.
			if (_oldValue != null && _isStrong) {
				_oldValue.setParentRelationship(null, null);
			}
		}
	}

	/**
	 * Empty default hook for emboss shadow changes.
	 */
	protected void embossShadowColorChanged(com.drarovan.widget.theme.ColorStyle oldValue) {
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addEmbossShadowColorListener(
		com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.theme.iface.IColorStyle>> listener) {
		assert com.drarovan.widget.theme.WidgetThemeModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert com.drarovan.widget.theme.WidgetThemeModule.check(!hasBeenDisposed());
		// The map is created on the first emboss shadow listener for any instance.
		if (gEmbossShadowColorListenersMap == null) {
			gEmbossShadowColorListenersMap = new java.util.HashMap<LedStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle>>();
		}
		com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle> _listeners =
			gEmbossShadowColorListenersMap.get(this);
		if (_listeners == null) {
			_listeners =
				new com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle>();
			gEmbossShadowColorListenersMap.put(this, _listeners);
		}
		_listeners.addListener((com.drarovan.base.values.EventListener) listener);
	}

	@Override
	public void removeEmbossShadowColorListener(
		com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.theme.iface.IColorStyle>> listener) {
		assert com.drarovan.widget.theme.WidgetThemeModule.check(listener != null);
		assert checkIsObjectManagerThread();
		// Assumes a prior add; with no map or no list for this instance, nothing happens.
		assert com.drarovan.widget.theme.WidgetThemeModule.check(gEmbossShadowColorListenersMap != null);
		if (gEmbossShadowColorListenersMap != null) {
			com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle> _listeners =
				gEmbossShadowColorListenersMap.get(this);
			if (_listeners != null) {
				_listeners.removeListener((com.drarovan.base.values.EventListener) listener);
				// Clearing the empty entry stops the map from holding a disposed or idle instance.
				if (_listeners.getListenerCount() == 0) {
					gEmbossShadowColorListenersMap.remove(this);
				}
			}
		}
	}

	/**
	 * Colour of the LED when it is on.
	 */
	@Override
	public com.drarovan.widget.theme.ColorStyle getOnColor() {
		// Returns null until initLedStyleProperties has set it.
		assert checkIsObjectManagerThread();
		return mOnColor;
	}

	@Override
	public com.drarovan.ramona.core.OneToOneRelationship<? extends com.drarovan.widget.theme.ColorStyle> getOnColorRelationship() {
		assert checkIsObjectManagerThread();
		// Builds a new relationship object for the on colour definition each time.
		return new com.drarovan.ramona.core.OneToOneRelationship<com.drarovan.widget.theme.ColorStyle>(
			this, getDefinition().getOnColorRelationshipDefinition());
	}

	@Override
	public void setOnColor(com.drarovan.widget.theme.iface.IColorStyle value) {
		assert checkIsObjectManagerThread();
		// Type check before the cast; only ColorStyle values reach doSetOnColor without an
		// exception.
		assert com.drarovan.widget.theme.WidgetThemeModule
			.check(value instanceof com.drarovan.widget.theme.ColorStyle);
		assert checkIsObjectManagerThread();
		doSetOnColor((com.drarovan.widget.theme.ColorStyle) value);
	}

	/**
	 * Applies the common change sequence to the on colour.
	 */
	protected void doSetOnColor(com.drarovan.widget.theme.ColorStyle value) {
		assert value != null;
		assert value instanceof com.drarovan.widget.theme.ColorStyle;
		assert checkIsObjectManagerThread();
		// Under STRONG ownership this instance adopts the new on colour and later frees the old
		// one.
		final boolean _isStrong = getDefinition().getOnColorRelationshipDefinition().getOwnership() == com.drarovan.ramona.model_interface.Ownership.STRONG;
		// Null throws here, and equal values make the call a no-op.
		if (!value.equals(mOnColor)) {
			aboutToChangeOneToOneRelationship(
				getDefinition().getOnColorRelationshipDefinition(), this, value, false);
			final com.drarovan.widget.theme.ColorStyle _oldValue = mOnColor;
			mOnColor = value;
			// The new colour is attached before the hook and listeners run.
			if (value != null && _isStrong) {
				value.setParentRelationship(
					getDefinition().getOnColorRelationshipDefinition(), this);
				descendantAdded(value);
			}
			// The subclass hook runs before the listeners.
			onColorChanged(_oldValue);
			if (gOnColorListenersMap != null) {
				com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle> _listeners =
					gOnColorListenersMap.get(this);
				// Events go only to this instance's list, looked up in the shared map.
				if (_listeners != null) {
					final com.drarovan.ramona.core.OneToOneRelationship _relationship =
						new com.drarovan.ramona.core.OneToOneRelationship(this,
							getDefinition().getOnColorRelationshipDefinition());
					_listeners.fireValueChanged(_relationship, value, _oldValue);
				}
			}
			// The old colour is detached after notification.
			if (_oldValue != null && _isStrong) {
				_oldValue.setParentRelationship(null, null);
			}
		}
	}

	/**
	 * Empty default hook for on colour changes.
	 */
	protected void onColorChanged(com.drarovan.widget.theme.ColorStyle oldValue) {
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addOnColorListener(
		com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.theme.iface.IColorStyle>> listener) {
		assert com.drarovan.widget.theme.WidgetThemeModule.check(listener != null);
		assert checkIsObjectManagerThread();
		// Disposed instances must not gain listeners, since dispose already removed their entries.
		assert com.drarovan.widget.theme.WidgetThemeModule.check(!hasBeenDisposed());
		if (gOnColorListenersMap == null) {
			gOnColorListenersMap = new java.util.HashMap<LedStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle>>();
		}
		com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle> _listeners =
			gOnColorListenersMap.get(this);
		if (_listeners == null) {
			_listeners =
				new com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle>();
			// The list is registered under this instance once; later adds reuse it.
			gOnColorListenersMap.put(this, _listeners);
		}
		_listeners.addListener((com.drarovan.base.values.EventListener) listener);
	}

	@Override
	public void removeOnColorListener(
		com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.theme.iface.IColorStyle>> listener) {
		assert com.drarovan.widget.theme.WidgetThemeModule.check(listener != null);
		assert checkIsObjectManagerThread();
		// With no map present, removal is skipped once assertions are off.
		assert com.drarovan.widget.theme.WidgetThemeModule.check(gOnColorListenersMap != null);
		if (gOnColorListenersMap != null) {
			com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle> _listeners =
				gOnColorListenersMap.get(this);
			if (_listeners != null) {
				_listeners.removeListener((com.drarovan.base.values.EventListener) listener);
				// When the last listener goes, the map entry goes too.
				if (_listeners.getListenerCount() == 0) {
					gOnColorListenersMap.remove(this);
				}
			}
		}
	}

	/**
	 * Colour of the LED when it is off.
	 */
	@Override
	public com.drarovan.widget.theme.ColorStyle getOffColor() {
		// Null before initialisation.
		assert checkIsObjectManagerThread();
		return mOffColor;
	}

	@Override
	public com.drarovan.ramona.core.OneToOneRelationship<? extends com.drarovan.widget.theme.ColorStyle> getOffColorRelationship() {
		assert checkIsObjectManagerThread();
		// New relationship object per call, for the off colour definition.
		return new com.drarovan.ramona.core.OneToOneRelationship<com.drarovan.widget.theme.ColorStyle>(
			this, getDefinition().getOffColorRelationshipDefinition());
	}

	@Override
	public void setOffColor(com.drarovan.widget.theme.iface.IColorStyle value) {
		assert checkIsObjectManagerThread();
		// Non-ColorStyle arguments throw at the cast when assertions are off.
		assert com.drarovan.widget.theme.WidgetThemeModule
			.check(value instanceof com.drarovan.widget.theme.ColorStyle);
		assert checkIsObjectManagerThread();
		doSetOffColor((com.drarovan.widget.theme.ColorStyle) value);
	}

	/**
	 * Same ordered sequence for the off colour; the last colour field handled here.
	 */
	protected void doSetOffColor(com.drarovan.widget.theme.ColorStyle value) {
		assert value != null;
		assert value instanceof com.drarovan.widget.theme.ColorStyle;
		assert checkIsObjectManagerThread();
		// The ownership mode decides parent linking, as for the other four colours.
		final boolean _isStrong = getDefinition().getOffColorRelationshipDefinition().getOwnership() == com.drarovan.ramona.model_interface.Ownership.STRONG;
		// Null fails on equals, and equal colours cause no announcement or event.
		if (!value.equals(mOffColor)) {
			aboutToChangeOneToOneRelationship(
				getDefinition().getOffColorRelationshipDefinition(), this, value, false);
			// The old colour is kept so the hook, listeners and detach step can use it.
			final com.drarovan.widget.theme.ColorStyle _oldValue = mOffColor;
			mOffColor = value;
			// The link is set before notification.
			if (value != null && _isStrong) {
				value.setParentRelationship(
					getDefinition().getOffColorRelationshipDefinition(), this);
				descendantAdded(value);
			}
			// The hook runs before listeners, with the old off colour as its argument.
			offColorChanged(_oldValue);
			if (gOffColorListenersMap != null) {
				com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle> _listeners =
					gOffColorListenersMap.get(this);
				if (_listeners != null) {
					final com.drarovan.ramona.core.OneToOneRelationship _relationship =
						new com.drarovan.ramona.core.OneToOneRelationship(this,
							getDefinition().getOffColorRelationshipDefinition());
					// Listeners see the new colour already in the field and attached.
					_listeners.fireValueChanged(_relationship, value, _oldValue);
				}
			}
			// The old colour's parent is cleared last.
			if (_oldValue != null && _isStrong) {
				_oldValue.setParentRelationship(null, null);
			}
		}
	}

	/**
	 * Empty default hook for off colour changes.
	 */
	protected void offColorChanged(com.drarovan.widget.theme.ColorStyle oldValue) {
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addOffColorListener(
		com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.theme.iface.IColorStyle>> listener) {
		assert com.drarovan.widget.theme.WidgetThemeModule.check(listener != null);
		assert checkIsObjectManagerThread();
		// Adding to a disposed instance is asserted against.
		assert com.drarovan.widget.theme.WidgetThemeModule.check(!hasBeenDisposed());
		if (gOffColorListenersMap == null) {
			gOffColorListenersMap = new java.util.HashMap<LedStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle>>();
		}
		com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle> _listeners =
			gOffColorListenersMap.get(this);
		if (_listeners == null) {
			_listeners =
				new com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle>();
			// The list is stored once per instance.
			gOffColorListenersMap.put(this, _listeners);
		}
		_listeners.addListener((com.drarovan.base.values.EventListener) listener);
	}

	@Override
	public void removeOffColorListener(
		com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.theme.iface.IColorStyle>> listener) {
		assert com.drarovan.widget.theme.WidgetThemeModule.check(listener != null);
		assert checkIsObjectManagerThread();
		// Removal expects an earlier add; otherwise it returns quietly once assertions are off.
		assert com.drarovan.widget.theme.WidgetThemeModule.check(gOffColorListenersMap != null);
		if (gOffColorListenersMap != null) {
			com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle> _listeners =
				gOffColorListenersMap.get(this);
			if (_listeners != null) {
				_listeners.removeListener((com.drarovan.base.values.EventListener) listener);
				if (_listeners.getListenerCount() == 0) {
					// Emptying the list removes the instance from the off colour map.
					gOffColorListenersMap.remove(this);
				}
			}
		}
	}

}
