/*
 * Edits a number held between a minimum and a maximum, keeping it in step with a normalized 0..1
 * position, and lets users change it by mouse drag, touch drag, typed text, a click menu or
 * simulated input. Every setter path converts one representation into the other through
 * convertNormalizedValueToValue and convertValueToNormalizedValue, and min and max changes push
 * each other so max never stays below min. At press time, drag and touch interactions pick a write
 * target: an automated value, the normalized-value attribute's automation, or the value attribute.
 * They then add step-scaled movement deltas to a running last value and write it back, bracketed
 * by started/finished adjusting notifications. An optional delta controller replaces that write
 * path, and an optional multi-parameter edit controller is told of start, update, stop or cancel.
 */
package com.drarovan.widget.numeric;

import static com.drarovan.base.util.MathUtils.pinToRange;
import static com.drarovan.projects.GuiToolkitCoreProject.alex;
import static com.drarovan.projects.GuiToolkitCoreProject.nick;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.IntRange;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.util.ParseException;
import com.drarovan.base.values.IntegerValue;
import com.drarovan.base.values.NumericValue;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.adapt.ConvertedValue;
import com.drarovan.ramona.core.Attribute;
import com.drarovan.ramona.core.AttributeAdjustingListener;
import com.drarovan.widget.base.DoubleClickAction;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.HoverInfoProvider;
import com.drarovan.widget.base.InteractionDescriptions;
import com.drarovan.widget.base.MouseInteraction;
import com.drarovan.widget.base.PopupPositioner;
import com.drarovan.widget.base.TouchInteraction;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.debug.SimulatedUserInputShape;
import com.drarovan.widget.debug.UserInputSimulatorTarget;
import com.drarovan.widget.debug.UserInputSimulatorTargetable;
import com.drarovan.widget.event.MouseButtonPressedEvent;
import com.drarovan.widget.event.MouseMovedEvent;
import com.drarovan.widget.event.PointerPressedEvent;
import com.drarovan.widget.event.PointerReleasedEvent;
import com.drarovan.widget.event.PointerUpdateEvent;
import com.drarovan.widget.menu.MenuWidget;
import com.drarovan.widget.menu.TextEditPopupTarget;
import com.drarovan.widget.menu.TextEditPopupWidget;
import com.drarovan.widget.numeric.iface.IRangedNumericWidget;
import com.drarovan.widget.popup.PopupAlignment;
import com.drarovan.widget.popup.WidgetRelativePopupPositioner;
import com.drarovan.widget.theme.TextInputStyle;
import com.drarovan.widget.value.DelayedValue;
import com.drarovan.windowing_system.MouseCursorStyle;
import com.drarovan.windowing_system.SystemMouseCursorStyle;
import com.drarovan.windowing_system.WindowHandle;
import com.drarovan.windowing_system.event.InputDevice;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;

import java.util.function.Consumer;

public abstract class RangedNumericWidget extends RangedNumericWidgetBase implements IRangedNumericWidget, UserInputSimulatorTargetable {
	protected RangedNumericWidget() {
	}

	/**
	 * Subclasses call this once during setup; the base numeric setup runs first, then the
	 * ranged-widget properties are set up.
	 */
	protected final void initRangedNumericWidget() {
		super.initNumericWidget();
		initRangedNumericWidgetProperties();
	}

	public HoverInfoProvider getAdjustValueHoverInfoProvider() {
		return mAdjustValueHoverInfoProvider;
	}

	/**
	 * Read only by the drag hover callbacks in AdjustValueHandler; null turns drag hover info off.
	 */
	public void setAdjustValueHoverInfoProvider(final HoverInfoProvider adjustValueHoverInfoProvider) {
		mAdjustValueHoverInfoProvider = adjustValueHoverInfoProvider;
	}

	@Override
	public void configureFromValue(final NumericValue<? extends Number> value) {
		assert nick(value != null);

		// min/max must be set before calling super
		final Number minValue = value.getMinValue();
		// A null bound in the value leaves the widget's current bound as it is.
		if (minValue != null) {
			doSetMinValue(minValue.doubleValue());
		}
		final Number maxValue = value.getMaxValue();
		if (maxValue != null) {
			doSetMaxValue(maxValue.doubleValue());
		}

		super.configureFromValue(value);
	}

	@Override
	protected void doSetNormalizedValue(double normalizedValue) {
		// Out-of-range input is pinned first, so 1.3 becomes 1 and -0.2 becomes 0, before both the
		// normalized value and the derived value are stored.
		normalizedValue = pinToRange(normalizedValue, 0, 1);
		super.doSetNormalizedValue(normalizedValue);
		// The stored value comes from the pinned position and is snapped for integer widgets, e.g.
		// range 0..10 with 0.37 gives 3.7, stored as 4.
		final double value = convertNormalizedValueToValue(normalizedValue);
		super.doSetValue(value);
	}

	@Override
	protected void valueChanged(final double oldValue) {
		super.valueChanged(oldValue);
		// Uses the super setter so this class's doSetNormalizedValue does not run and recompute
		// the value from the position it was just derived from.
		final double normalizedValue = convertValueToNormalizedValue(mValue);
		super.doSetNormalizedValue(normalizedValue);
	}

	/**
	 * Parses typed text against the current value, clamps it to the bounds and writes it, wrapped
	 * in adjusting notifications with false, where the drag paths pass true; text that fails to
	 * parse changes nothing.
	 */
	public void setEditedText(final String text) {
		try {
			double value = getValueTextProvider().getValueFromText(text, mValue);
			// NaN and infinite results are dropped without any notification.
			if (!Double.isFinite(value)) {
				return;
			}

			NumericValue<? extends Number> valueToAdjust = null;

			// An automation target that is a NumericValue takes precedence; any other automation
			// type falls back to the value attribute.
			final Value<?> automatedValue = getAutomatedValue(getValueAttribute());
			if (automatedValue instanceof NumericValue numericValue) {
                valueToAdjust = numericValue;
            }
			if (valueToAdjust == null) {
				valueToAdjust = getValueAttribute();
			}
			assert nick(valueToAdjust != null);

			AttributeAdjustingListener adjustingListener = null;
			Attribute attribute = null;
			// Notifications nest: widget listeners start first and finish last, and the
			// attribute's AttributeAdjustingListener ancestor, if there is one, is notified inside
			// them around the write.
			fireStartedAdjusting(false);
			if (valueToAdjust instanceof Attribute) {
				attribute = (Attribute) valueToAdjust;
				adjustingListener = attribute.getAncestorOfType(AttributeAdjustingListener.class);
			}
			if (adjustingListener != null) {
				adjustingListener.startedAdjustingAttribute(attribute, false);
			}
			// Only clamped, not rounded, e.g. 150 typed into a 0..100 range is written as 100.
			final double newValue = pinToRange(value, getMinValue(), getMaxValue());
			valueToAdjust.setDoubleValue(newValue);
			if (adjustingListener != null) {
				assert nick(attribute != null);
				adjustingListener.finishedAdjustingAttribute(attribute, false);
			}
			fireFinishedAdjusting(false);
			// Runs after all finish notifications, so the callback sees the completed change.
			if (mRunnableToRunAtEndOfChange != null) {
				mRunnableToRunAtEndOfChange.run();
			}
		} catch (ParseException | NumberFormatException f) {
			return;
		}
	}

	@Override
	protected void maxValueChanged(final double oldValue) {
		// Lowering max below min drags min down with it, keeping the min <= max that
		// convertNormalizedValueToValue asserts; e.g. min 5 with max set to 3 gives 3..3, and the
		// position then becomes 0 because the bounds are equal.
		super.maxValueChanged(oldValue);

		if (mMaxValue < mMinValue) {
			super.doSetMinValue(mMaxValue);
		}
		final double normalizedValue = convertValueToNormalizedValue(mValue);
		super.doSetNormalizedValue(normalizedValue);
	}

	@Override
	protected void minValueChanged(final double oldValue) {
		// Mirror of maxValueChanged: raising min above max lifts max to the same number.
		super.minValueChanged(oldValue);

		if (mMinValue > mMaxValue) {
			super.doSetMaxValue(mMinValue);
		}
		// Only the position is recomputed; mValue is not re-clamped here, so a value outside the
		// new bounds shows as position 0 or 1.
		final double normalizedValue = convertValueToNormalizedValue(mValue);
		super.doSetNormalizedValue(normalizedValue);
	}

	/**
	 * Rounding can step outside a fractional bound, so integer widgets pin again after it, e.g.
	 * range 0.4..2.4 with 0.4 rounds to 0 and is pinned back to 0.4.
	 */
	public double clampAndSnapValue(double value) {
		value = pinToRange(value, mMinValue, mMaxValue);
		if (mIsIntegerValue) {
			value = Math.round(value);
			value = pinToRange(value, mMinValue, mMaxValue);
		}
		return value;
	}

	/**
	 * Linear map from the pinned position, e.g. 0.25 in -10..30 gives 0.25 * 40 - 10 = 0, then
	 * clamped and, for integer widgets, rounded.
	 */
	public double convertNormalizedValueToValue(final double normalizedValue) {
		assert nick(mMaxValue >= mMinValue);
		final double pinnedNormalizedValue = pinToRange(normalizedValue, 0, 1);
		final double value = pinnedNormalizedValue * (mMaxValue - mMinValue) + mMinValue;
		return clampAndSnapValue(value);
	}

	public double convertValueToNormalizedValue(final double value) {
		// Equal bounds give 0 rather than dividing by zero; e.g. 20 in 0..80 gives 0.25, and
		// values outside the range pin to 0 or 1.
		final double normalizedValue = (mMaxValue == mMinValue) ? 0 : ((value - mMinValue) / (mMaxValue - mMinValue));
		return pinToRange(normalizedValue, 0, 1);
	}

	/**
	 * Requires mAllowTextEdit; the popup target reads its text, selection, style and placement
	 * back from this widget and passes the edited text to setEditedText.
	 */
	protected void showTextEditPopup() {
		assert alex(mAllowTextEdit);
		requestFocus();
		TextEditPopupWidget.show(new TextEditPopupTarget() {
			@Override
			public void setEditedText(final String text) {
				// The popup can commit after the widget is gone, so text arriving then is dropped.
				if (!hasBeenDisposed()) {
					RangedNumericWidget.this.setEditedText(text);
				}
			}

			@Override
			public Widget getOwningWidget() {
				return RangedNumericWidget.this;
			}

			@Override
			public String getInitialTextValue() {
				return getValueTextForEditing();
			}

			// Selects the text without its unit, so typing replaces only the number.
			@Override
			public IntRange getInitialRangeToSelect() {
				return getValueTextProvider().getTextRangeWithoutUnit(getInitialTextValue());
			}

			@Override
			public TextInputStyle getTextInputStyle() {
				return RangedNumericWidget.this.getTextInputStyle();
			}

			@Override
			public LongRectangle getEditRectangle() {
				return RangedNumericWidget.this.getEditRectangle();
			}

		});
	}

	/**
	 * Default gives no style; subclasses override it to style the edit popup.
	 */
	protected TextInputStyle getTextInputStyle() {
		return null;
	}

	/**
	 * Priority: an explicit action, then reset to default when such listeners exist, then text
	 * entry when allowed, and only then the base action.
	 */
	@Override
	protected DoubleClickAction getDoubleClickAction(final double x, final double y, final Modifiers modifiers, final InputDevice inputDevice) {
		if (mDoubleClickAction != null) {
			return mDoubleClickAction;
		} else if ((mSetToDefaultValueListeners != null) && (mSetToDefaultValueListeners.getListenerCount() > 0)) {
			return new DoubleClickAction(GUIApplication.i18n("mouse.set_to_default.desc"), e -> {
				fireSetToDefaultValue();
			});
		} else if (mAllowTextEdit) {
			return new DoubleClickAction(GUIApplication.i18n("mouse.type_value.desc"), e -> {
				showTextEditPopup();
			});
		}
		return super.getDoubleClickAction(x, y, modifiers, inputDevice);
	}

	/**
	 * Triple click opens text entry only when allowed; otherwise no action, without asking the
	 * base class.
	 */
	@Override
	protected DoubleClickAction getTripleClickAction(final double x, final double y, final Modifiers modifiers) {
		if (mAllowTextEdit) {
			return new DoubleClickAction(GUIApplication.i18n("mouse.type_value.desc"), e -> {
				showTextEditPopup();
			});
		}
		return null;
	}

	/**
	 * Grows the calculated rectangle to at least 51 by 12 device-independent units converted to
	 * pixels; only width and height change, the origin is kept.
	 */
	public final LongRectangle getEditRectangle() {
		final long MIN_EDIT_RECTANGLE_WIDTH = dipToPixel(51);
		final long MIN_EDIT_RECTANGLE_HEIGHT = dipToPixel(12);

		final LongRectangle editRectangle = calculateEditRectangle();
		if (editRectangle.getWidth() < MIN_EDIT_RECTANGLE_WIDTH) {
			editRectangle.setWidth(MIN_EDIT_RECTANGLE_WIDTH);
		}
		if (editRectangle.getHeight() < MIN_EDIT_RECTANGLE_HEIGHT) {
			editRectangle.setHeight(MIN_EDIT_RECTANGLE_HEIGHT);
		}
		return editRectangle;
	}

	/**
	 * Default covers the whole widget in its own coordinates; subclasses narrow it to their value
	 * display.
	 */
	protected LongRectangle calculateEditRectangle() {
		return new LongRectangle(0, 0, getWidth(), getHeight());
	}

	/**
	 * AdjustValueHandler forwards both of these; subclasses return false to let the cursor move
	 * along that axis.
	 */
	public boolean wantsToKeepMouseCursorStillWhenMovingHorizontally() {
		return true;
	}

	public boolean wantsToKeepMouseCursorStillWhenMovingVertically() {
		return true;
	}

	/**
	 * The selection button with exactly the platform's menu-shortcut modifiers opens text entry,
	 * with any other modifiers it starts a drag; other buttons go to the base class.
	 */
	@Override
	protected MouseInteraction determineMouseInteraction(final MouseButton button, final double x, final double y, final Modifiers modifiers, final int priorClickCount) {
		if (button == MouseButton.SELECTION) {
			if (modifiers.equals(getOSType().getMenuShortcutModifiers())) {
				return new EnterValueHandler();
			}
			return new AdjustValueHandler();
		}
		return super.determineMouseInteraction(button, x, y, modifiers, priorClickCount);
	}

	/**
	 * Does no dragging: it stops as soon as it starts and only opens the text popup if text edit
	 * is allowed.
	 */
	protected class EnterValueHandler extends MouseInteraction {
		@Override
		protected void interactionStarted() {
			super.interactionStarted();
			stop();
			if (mAllowTextEdit) {
				showTextEditPopup();
			}
		}

		@Override
		public String getClickDescription(final double x, final double y, final Modifiers modifiers) {
			return "Type value";
		}

		@Override
		public MouseCursorStyle getMouseCursorStyle(final double x, final double y, final Modifiers modifiers) {
			return GUIApplication.TEXT_CURSOR;
		}
	}

	/**
	 * Mouse drag that changes the value along the widget's orientation; state for one drag is set
	 * on press and cleared when the interaction stops.
	 */
	protected class AdjustValueHandler extends MouseInteraction {
		/**
		 * Hook for subclasses whose drag axis differs from getOrientation.
		 */
		protected Orientation getMovementOrientation() {
			return getOrientation();
		}

		@Override
		public void mouseButtonPressed(final MouseButtonPressedEvent event) {
			// mDidStartDrag makes the setup run once per drag and pairs it with the teardown in
			// interactionStopped.
			super.mouseButtonPressed(event);
			if (!mDidStartDrag) {
				assert nick(!mDidStartDrag);
				mDidStartDrag = true;
				mWindowHandle = getTopLevelWidget().getWindowHandle();
				assert nick(mWindowHandle != null);

				// With a delta controller no write target is chosen; deltas go to the controller
				// instead.
				if (mDeltaController != null) {
					mDeltaController.begin();
				} else {
					final Value<?> automatedValue = getAutomatedValue(getValueAttribute());
					// A DelayedValue is unwrapped so drag steps are written straight to its
					// delegate.
					if (automatedValue instanceof DelayedValue delayedValue) {
                        mValueToAdjust = (NumericValue<? extends Number>) delayedValue.getDelegate();
					} else {
						mValueToAdjust = (NumericValue<? extends Number>) automatedValue;
					}
					mSetNormalizedValue = false;
					// Fallback order: automated value, then automation of the normalized attribute
					// (switching the drag to 0..1 space), then the plain value attribute.
					if (mValueToAdjust == null) {
						mValueToAdjust = (NumericValue<? extends Number>) getAutomatedValue(getNormalizedValueAttribute());
						if (mValueToAdjust == null) {
							mValueToAdjust = getValueAttribute();
						} else {
							mSetNormalizedValue = true;
						}
					}
					// The running value starts from the current value in the same space as the
					// write target.
					mLastValue = mSetNormalizedValue ? mNormalizedValue : mValue;

					if (mMultiParameterEditController != null) {
						mMultiParameterEditController.start(mLastValue);
					}
					// The attribute is found through any ConvertedValue chain, and its
					// AttributeAdjustingListener ancestor is told of the drag.
					mAttributeToAdjust = getAttributeFromValue(mValueToAdjust);
					if (mAttributeToAdjust != null) {
						mAttributeAdjustingListener = mAttributeToAdjust.getAncestorOfType(AttributeAdjustingListener.class);
					}

					assert nick(mValueToAdjust != null);
					assert nick(!mSetNormalizedValue || (getAutomatedValue(getValueAttribute()) == null), "Only the value or the normalized_value attributes can be automated but not both");

					// Integer targets get a fixed step in stepSize.
					mUseIntegerRange = mValueToAdjust instanceof IntegerValue;
				}

				// Sent for controller drags too; the attribute fields are not assigned on that
				// path.
				fireStartedAdjusting(true);
				if (mAttributeAdjustingListener != null) {
					if (mAttributeToAdjust != null) {
						mAttributeAdjustingListener.startedAdjustingAttribute(mAttributeToAdjust, true);
					}
				}
				setIsAdjusting(true);
			}
		}

		@Override
		protected String getDragTooltip(final MouseMovedEvent event) {
			// Tooltip text is the display text only while value tooltips are enabled; null shows
			// none.
			return shouldShowValueTooltip() ? getValueTextForDisplay(true) : null;
		}

		@Override
		protected PopupPositioner getDragTooltipPositioner(final double mouseX, final double mouseY) {
			// Places the tooltip end-aligned, above or below the widget as configured, with a
			// 2-unit gap.
			final PopupAlignment vertAlignment = getPlaceValueTooltipAbove() ? PopupAlignment.BEFORE : PopupAlignment.AFTER;
			return new WidgetRelativePopupPositioner(RangedNumericWidget.this, PopupAlignment.END_ALIGNED, vertAlignment, 0, dipToPixel(2));
		}

		@Override
		public void cancel() {
			// Flagged only after a drag began, so interactionStopped can choose cancel instead of
			// end for the controllers.
			if (mDidStartDrag) {
				mWasCancelled = true;
			}
			super.cancel();
		}

		@Override
		protected void interactionStopped() {
			// Teardown order: adjusting flag off, attribute listener, widget listeners, tooltip,
			// controllers ended or cancelled, end-of-change callback; then the flag resets for the
			// next drag.
			if (mDidStartDrag) {
				setIsAdjusting(false);
				if (mAttributeAdjustingListener != null) {
					mAttributeAdjustingListener.finishedAdjustingAttribute(mAttributeToAdjust, true);
				}
				fireFinishedAdjusting(true);
				if (shouldShowValueTooltip()) {
					hideTooltip();
				}
				if (mDeltaController != null) {
					if (mWasCancelled) {
						mDeltaController.cancel();
					} else {
						mDeltaController.end();
					}
				}
				if (mMultiParameterEditController != null) {
					if (mWasCancelled) {
						mMultiParameterEditController.cancel();
					} else {
						mMultiParameterEditController.stop();
					}
				}
				if (mRunnableToRunAtEndOfChange != null) {
					mRunnableToRunAtEndOfChange.run();
				}
				mDidStartDrag = false;
				// Less than 6 units of total movement counts as a click and can open the click
				// menu.
				if (getAccumulatedMouseMoveDistanceSinceStart() < 6) {
					onClickWithoutMovement();
				}
			}
			super.interactionStopped();
		}

		@Override
		public MouseCursorStyle getMouseDragCursorStyle(final double x, final double y, final Modifiers modifiers) {
			// The cursor is hidden while dragging.
			return SystemMouseCursorStyle.INVISIBLE;
		}

		@Override
		public String getDragDescription(final double x, final double y, final Modifiers modifiers) {
			return GUIApplication.i18n("mouse.adjust_value.desc");
		}

		@Override
		public String getClickDescription(final double x, final double y, final Modifiers modifiers) {
			if (mClickMenuProvider != null) {
				return GUIApplication.i18n("mouse.select_value_in_menu.desc");
			}
			return super.getClickDescription(x, y, modifiers);
		}

		@Override
		public void collectDragModifierToggles(final InteractionDescriptions descriptions) {
			// Shift is listed as fine adjustment; calculateMouseMoveDelta applies it as a tenfold
			// reduction.
			descriptions.addDragInteractionToggle(GUIApplication.i18n("mouse.fine_adjust.desc"), Modifiers.SHIFT);
		}

		/**
		 * At the default step the full range spans 200 units of movement.
		 */
		protected int mouseRange() {
			return 200;
		}

		/**
		 * Integer targets move 0.1 per unit (10 units per whole step), then any pixel step size
		 * other than -1 applies, else range / 200, e.g. 0..1000 gives 5 per unit and normalized
		 * drags 0.005.
		 */
		protected double stepSize() {
			if (mUseIntegerRange) {
				return 1 / 10.;
			} else if (getPixelStepSize() != -1) {
				return getPixelStepSize();
			}
			return (mSetNormalizedValue ? 1 : (mMaxValue - mMinValue)) / (double) mouseRange();
		}

		@Override
		public MouseCursorStyle getMouseCursorStyle(final double x, final double y, final Modifiers modifiers) {
			return getMovementOrientation().isHorizontal() ? GUIApplication.ADJUST_VALUE_HORIZONTAL_CURSOR : GUIApplication.ADJUST_VALUE_VERTICAL_CURSOR;
		}

		@Override
		public boolean wantsMouseMoveEvents() {
			return true;
		}

		@Override
		protected boolean wantsToAdjustMouseMoveSpeed() {
			return true;
		}

		@Override
		protected boolean wantsToKeepMouseCursorStillWhenMovingHorizontally() {
			return RangedNumericWidget.this.wantsToKeepMouseCursorStillWhenMovingHorizontally();
		}

		@Override
		protected boolean wantsToKeepMouseCursorStillWhenMovingVertically() {
			return RangedNumericWidget.this.wantsToKeepMouseCursorStillWhenMovingVertically();
		}

		@Override
		protected double calculateMouseMoveDeltaX(final MouseMovedEvent event) {
			if (getMovementOrientation().isHorizontal()) {
				return calculateMouseMoveDelta(event);
			}
			return 0.0;
		}

		@Override
		protected double calculateMouseMoveDeltaY(final MouseMovedEvent event) {
			if (getMovementOrientation().isVertical()) {
				return calculateMouseMoveDelta(event);
			}
			return 0.0;
		}

		/**
		 * Only the drag axis reports movement; Shift and the menu button each divide it by 10, so
		 * both together give 1/100.
		 */
		private double calculateMouseMoveDelta(final MouseMovedEvent event) {
			double delta = getMovementOrientation().isHorizontal() ? event.getDeltaX() : event.getDeltaY();
			double scale = 1;
			if (event.getModifiers().isShiftPressed()) {
				scale *= 1 / 10.0;
			}
			if (event.getMouseButtons().isPressed(MouseButton.MENU)) {
				scale *= 1 / 10.0;
			}
			delta *= scale;
			return delta;
		}

		@Override
		public void mouseMoved(final MouseMovedEvent event) {
			// Vertical movement is negated so upward motion raises the value; e.g. range 0..1000
			// moved 4 units up gives +20.
			final double delta = (getMovementOrientation().isHorizontal() ? event.getDIPDeltaX() : -event.getDIPDeltaY()) * stepSize();

			if (mDeltaController != null) {
				mDeltaController.onDelta(delta);
			} else {
				// mLastValue keeps the unsnapped sum, so integer drags build up fractions:
				// starting at 5, 3 units gives 5.3 written as 5, and 5 more reach 5.8 written as
				// 6.
				double newValue = pinToRange(mLastValue + delta, mSetNormalizedValue ? 0 : mMinValue, mSetNormalizedValue ? 1 : mMaxValue);
				mValueToAdjust.setDoubleValue(mSetNormalizedValue ? newValue : clampAndSnapValue(newValue));

				if (mMultiParameterEditController != null) {
					mMultiParameterEditController.update(newValue);
				}

				mLastValue = newValue;
			}
			super.mouseMoved(event);
		}

		/**
		 * Per-drag state, assigned in mouseButtonPressed and read by the move and stop callbacks.
		 */
		private boolean mUseIntegerRange;
		private NumericValue<? extends Number> mValueToAdjust;
		private Attribute mAttributeToAdjust;
		private AttributeAdjustingListener mAttributeAdjustingListener;
		private WindowHandle mWindowHandle;
		protected boolean mDidStartDrag;
		private boolean mWasCancelled;

		@Override
		public String getDragHoverInfoTitle(final double x, final double y) {
			// The provider is moved to the drag point before its title is read; with no provider
			// there is no hover title.
			if (mAdjustValueHoverInfoProvider == null) {
				return null;
			}
			mAdjustValueHoverInfoProvider.setHoverInfoPosition(x, y);
			return mAdjustValueHoverInfoProvider.getHoverInfoTitle().get();
		}

		@Override
		public String getDragHoverInfoDescription(final double x, final double y) {
			if (mAdjustValueHoverInfoProvider == null) {
				return null;
			}
			mAdjustValueHoverInfoProvider.setHoverInfoPosition(x, y);
			return mAdjustValueHoverInfoProvider.getHoverInfoDescription().get();
		}

		/**
		 * Unsnapped running value, in normalized space when mSetNormalizedValue is true and in
		 * value space otherwise.
		 */
		protected double mLastValue;
		protected boolean mSetNormalizedValue;
	}

	/**
	 * A fresh menu is built on each click, filled by the provider and shown below the widget,
	 * start-aligned.
	 */
	protected void onClickWithoutMovement() {
		if (mClickMenuProvider != null) {
			final MenuWidget menuWidget = MenuWidget.create(this);
			mClickMenuProvider.accept(menuWidget);
			menuWidget.showPopupMenu(new WidgetRelativePopupPositioner(this, PopupAlignment.START_ALIGNED, PopupAlignment.AFTER), true);
		}
	}

	public void setClickMenuProvider(final Consumer<MenuWidget> clickMenuProvider) {
		mClickMenuProvider = clickMenuProvider;
	}

	/**
	 * Default drag axis; subclasses override it for horizontal widgets.
	 */
	protected Orientation getOrientation() {
		return Orientation.VERTICAL;
	}

	/**
	 * Follows ConvertedValue sources down to an Attribute; any other value type ends the search
	 * with null.
	 */
	private static Attribute getAttributeFromValue(final Value<?> value) {
		if (value instanceof Attribute) {
            return (Attribute) value;
		} else if (value instanceof ConvertedValue) {
            return getAttributeFromValue(((ConvertedValue) value).getSource());
		}
		return null;
	}

	@Override
	public TouchInteraction getTouchInteraction(final double x, final double y, final Modifiers modifiers, final DoubleRectangle contactArea, final int priorClickCount) {
		return new AdjustValueTouchInteraction(RangedNumericWidget.this);
	}

	/**
	 * Touch counterpart of AdjustValueHandler: vertical swipes only, with state kept per touch.
	 */
	class AdjustValueTouchInteraction extends TouchInteraction {
		public AdjustValueTouchInteraction(final Widget widget) {
			super(widget);
		}

		/**
		 * Picks the write target in the same order as the mouse press: automated value,
		 * normalized-attribute automation, then the value attribute.
		 */
		@Override
		public void touchPressed(final PointerPressedEvent event) {
			if (mDeltaController != null) {
				mDeltaController.begin();
			} else {
				mValueToAdjust = (NumericValue<? extends Number>) getAutomatedValue(getValueAttribute());
				mSetNormalizedValue = false;
				if (mValueToAdjust == null) {
					mValueToAdjust = (NumericValue<? extends Number>) getAutomatedValue(getNormalizedValueAttribute());
					if (mValueToAdjust == null) {
						mValueToAdjust = getValueAttribute();
					} else {
						mSetNormalizedValue = true;
					}
				}
				mLastValue = mSetNormalizedValue ? mNormalizedValue : mValue;

				if (mMultiParameterEditController != null) {
					mMultiParameterEditController.start(mLastValue);
				}
				mAttributeToAdjust = getAttributeFromValue(mValueToAdjust);
				if (mAttributeToAdjust != null) {
					mAttributeAdjustingListener = mAttributeToAdjust.getAncestorOfType(AttributeAdjustingListener.class);
				}

				assert nick(mValueToAdjust != null);
				assert nick(!mSetNormalizedValue || (getAutomatedValue(getValueAttribute()) == null), "Only the value or the normalized_value attributes can be automated but not both");
			}
			fireStartedAdjusting(true);
			if (mAttributeAdjustingListener != null) {
				if (mAttributeToAdjust != null) {
					mAttributeAdjustingListener.startedAdjustingAttribute(mAttributeToAdjust, true);
				}
			}
			setIsAdjusting(true);
			RangedNumericWidget.this.repaint();
		}

		@Override
		public void touchUpdate(final PointerUpdateEvent event) {
			// An upward swipe raises the value; zero deltas return early, so isCommitted stays
			// false until the value really moves.
			double delta = (-event.getDIPDeltaY()) * stepSize();
			if (delta == 0) {
				return;
			}
			mHasChangedValue = true;
			if (mDeltaController != null) {
				mDeltaController.onDelta(delta);
			} else if (mValueToAdjust != null) {
				// Pinned in the target's space and snapped only for value-space writes; the
				// unsnapped sum is kept as in the mouse path.
				double newValue = pinToRange(mLastValue + delta, mSetNormalizedValue ? 0 : mMinValue, mSetNormalizedValue ? 1 : mMaxValue);
				mValueToAdjust.setDoubleValue(mSetNormalizedValue ? newValue : clampAndSnapValue(newValue));
				if (mMultiParameterEditController != null) {
					mMultiParameterEditController.update(newValue);
				}
				mLastValue = newValue;
			}
		}

		@Override
		public InteractionResult touchReleased(final PointerReleasedEvent event) {
			// Controllers finish before listeners here, the reverse of the mouse teardown; a
			// release after more than 2 pixels of movement reports an action.
			if (mDeltaController != null) {
				if (mWasCancelled) {
					mDeltaController.cancel();
				} else {
					mDeltaController.end();
				}
			}
			if (mMultiParameterEditController != null) {
				if (mWasCancelled) {
					mMultiParameterEditController.cancel();
				} else {
					mMultiParameterEditController.stop();
				}
			}
			if (mAttributeAdjustingListener != null) {
				mAttributeAdjustingListener.finishedAdjustingAttribute(mAttributeToAdjust, true);
			}
			fireFinishedAdjusting(true);
			setIsAdjusting(false);
			RangedNumericWidget.this.repaint();
			return (event.getDistanceMovedSincePressedInPixels() > 2) ? InteractionResult.HAD_ACTION : InteractionResult.HAD_NO_ACTION;
		}

		@Override
		public void cancel() {
			// Read on release to choose cancel rather than end or stop for the controllers.
			mWasCancelled = true;
			super.cancel();
		}

		@Override
		public DoublePoint getTetherPoint() {
			// For knobs the tether is anchored at the knob centre in screen coordinates.
			if (RangedNumericWidget.this instanceof KnobWidget) {
				final KnobWidget knobWidget = (KnobWidget) RangedNumericWidget.this;
				knobWidget.getKnobCenter();
				final DoublePoint point = knobWidget.getPositionOnScreen().asDoublePoint();
				point.translate(knobWidget.getKnobCenter());
				return point;
			}
			return super.getTetherPoint();
		}

		@Override
		public boolean isCommitted() {
			return mHasChangedValue;
		}

		@Override
		public boolean shouldShowTether() {
			return true;
		}

		protected int movementRange() {
			return 200;
		}

		/**
		 * No integer or pixel-step case: always range / 200, e.g. 0..1000 gives 5 per unit.
		 */
		protected double stepSize() {
			return (mSetNormalizedValue ? 1 : (mMaxValue - mMinValue)) / (double) movementRange();
		}

		private NumericValue<? extends Number> mValueToAdjust;
		private Attribute mAttributeToAdjust;
		private AttributeAdjustingListener mAttributeAdjustingListener;
		protected double mLastValue;
		protected boolean mSetNormalizedValue;
		private boolean mWasCancelled;
		private boolean mHasChangedValue;
	}

	/**
	 * When set, both mouse and touch drags pass their deltas to this controller instead of writing
	 * values.
	 */
	public void setDeltaController(final DoubleDeltaController deltaController) {
		mDeltaController = deltaController;
	}

	public void setDoubleClickAction(final DoubleClickAction doubleClickAction) {
		mDoubleClickAction = doubleClickAction;
	}

	protected double getNormalizedValueOrigin() {
		// Double.MIN_VALUE is the smallest positive double and marks "unset"; the default is then
		// 0.5 for bipolar widgets and 0 otherwise.
		if (mNormalizedValueOrigin != Double.MIN_VALUE) {
			return mNormalizedValueOrigin;
		}
		return isBipolar() ? 0.5 : 0;
	}

	public void setNormalizedValueOrigin(final double normalizedValueOrigin) {
		mNormalizedValueOrigin = normalizedValueOrigin;
	}

	/**
	 * When set, it gets start with the initial running value, update with each unsnapped value,
	 * then stop or cancel.
	 */
	public void setMultiParameterEditController(final MultiParameterEditController multiParameterEditController) {
		mMultiParameterEditController = multiParameterEditController;
	}

	@Override
	public void visitAllUserInputSimulatorTargets(final Consumer<UserInputSimulatorTarget> visitor) {
		// Decided once per visit: the normalized value is set only when that attribute is
		// automated.
		final boolean shouldAdjustNormalizedValue = getAutomatedValue(getNormalizedValueAttribute()) != null;
		visitor.accept(new UserInputSimulatorTarget() {
			@Override
			public String getUserInputSimulatorMethodName() {
				return "Simulate adjustment on GUI Event Thread";
			}

			@Override
			public void beginSimulatingUserInput(final long systemNanoTime) {
				// Work is queued to the GUI event thread; a nanoTime of 0 skips the event-time
				// bracketing.
				GUIApplication.getInstance().asyncExec(() -> {
					if (systemNanoTime != 0) {
						GUIApplication.getInstance().beginProcessingEventWithSystemNanoTime(systemNanoTime);
					}
					fireStartedAdjusting(true);
					if (systemNanoTime != 0) {
						GUIApplication.getInstance().endProcessingEventWithSystemNanoTime();
					}
				});
			}

			@Override
			public void endSimulatingUserInput(final long systemNanoTime) {
				GUIApplication.getInstance().asyncExec(() -> {
					if (systemNanoTime != 0) {
						GUIApplication.getInstance().beginProcessingEventWithSystemNanoTime(systemNanoTime);
					}
					fireFinishedAdjusting(true);
					if (systemNanoTime != 0) {
						GUIApplication.getInstance().endProcessingEventWithSystemNanoTime();
					}
				});
			}

			@Override
			public void simulateUserInput(final double normalizedValue, final long systemNanoTime, final SimulatedUserInputShape shape) {
				// Inputs arriving while the previous one is still queued are dropped, so at most
				// one adjustment waits on the event thread.
				if (!mHasLastAdjustmentBeenProcessed) {
					return;
				}
				mHasLastAdjustmentBeenProcessed = false;
				GUIApplication.getInstance().asyncExec(() -> {
					if (systemNanoTime != 0) {
						GUIApplication.getInstance().beginProcessingEventWithSystemNanoTime(systemNanoTime);
					}
					if (shouldAdjustNormalizedValue) {
						setNormalizedValue(normalizedValue);
					} else {
						// Value-space targets get the position converted, with clamping and
						// integer snapping.
						final double value = convertNormalizedValueToValue(normalizedValue);
						setValue(value);
					}
					if (systemNanoTime != 0) {
						GUIApplication.getInstance().endProcessingEventWithSystemNanoTime();
					}
					mHasLastAdjustmentBeenProcessed = true;
				});
			}

			@Override
			public RangedNumericWidget getSimulatedUserInputTargetObject() {
				return RangedNumericWidget.this;
			}

			// Per target object, and set only on the event thread once the queued adjustment has
			// run.
			private boolean mHasLastAdjustmentBeenProcessed = true;
		});
	}

	/**
	 * Sentinel read by getNormalizedValueOrigin; setting exactly Double.MIN_VALUE therefore also
	 * reads as unset.
	 */
	private double mNormalizedValueOrigin = Double.MIN_VALUE;

	/**
	 * Package-private so the inner interaction classes and code in this package can reach the
	 * controllers.
	 */
	DoubleDeltaController mDeltaController;
	MultiParameterEditController mMultiParameterEditController;
	private HoverInfoProvider mAdjustValueHoverInfoProvider;
	private DoubleClickAction mDoubleClickAction;
	private Consumer<MenuWidget> mClickMenuProvider;

}
