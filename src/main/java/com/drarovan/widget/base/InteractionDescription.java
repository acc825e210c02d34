package com.drarovan.widget.base;

import com.drarovan.base.values.adapt.BoolFunctionValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.theme.ColorStyles;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;

import java.util.Objects;

/**
 * A record representing a mouse interaction with the GUI.
 */
public class InteractionDescription
{
	private final String mName;
	private final MouseButton mMouseButton;
	private final Modifiers mModifiers;
	private final int mPreviousClickCount;
	private final boolean mIsDrag;
	private final boolean mIsToggle;
	private boolean mShouldHighlight;


	/**
	 * @param name the text describing what the mouse action does
	 * @param mouseButton which mouse button is involved in the interaction
	 * @param modifiers keyboard modifiers that need to be pressed during the interaction
	 * @param previousClickCount how many clicks of the mouse button preceded the interaction
	 * @param isDrag whether dragging the mouse is required during the interaction
	 * @param isToggle whether holding in the keyboard modifiers which form the major part of the
	 *       interaction yields a meaningful effect on their own
	 */
	public InteractionDescription(String name, MouseButton mouseButton, Modifiers modifiers,
								  int previousClickCount, boolean isDrag, boolean isToggle)
	{
		mName = name;
		mMouseButton = mouseButton;
		mModifiers = modifiers;
		mPreviousClickCount = previousClickCount;
		mIsDrag = isDrag;
		mIsToggle = isToggle;
		
		// modifiers must be non-null because getActionLabel, equals and isRedundant dereference
		// it. equals and isRedundant also dereference name.
		assert GuiToolkitCoreProject.claes(modifiers != null);
	}

	/**
	 * @return true if this interaction is implemented through mouse down and up only, no drag
	 */
	public boolean isClick()
	{
		return !mIsDrag;
	}

	/**
	 * @return true if this interaction involves dragging the mouse
	 */
	public boolean isDrag()
	{
		return mIsDrag;
	}

	/**
	 * @return a short string describing what action the user needs to perform to trigger what this
	 * interaction does.
	 */
	public String getActionLabel()
	{
		// A toggle is labelled by its modifiers alone, with no Click or Drag word.
		if (mIsToggle) {
			return mModifiers.toString().toUpperCase();
		}
		String actionLabel = mIsDrag ? "Drag" : "Click";
		// SELECTION gets no button prefix. Any other button gets a localized prefix, giving
		// "<button>-Click".
		if (mMouseButton != MouseButton.SELECTION) {
			String mouseButtonLabel =
				GUIApplication.i18n("mouse.button." + mMouseButton.name().toLowerCase());
			actionLabel = mouseButtonLabel + "-" + actionLabel;
		}
		// A count of 1 adds "Double-" and a count of 2 adds "Triple-"; any other count adds
		// nothing.
		if (mPreviousClickCount == 2) {
			actionLabel = "Triple-" + actionLabel;
		}
		else if (mPreviousClickCount == 1) {
			actionLabel = "Double-" + actionLabel;
		}
		return mModifiers.addPrefix(actionLabel).toUpperCase();
	}

	public Widget createWidget()
	{
		TextLabelWidget actionLabelWidget =
			TextLabelWidget.createBoldSmallerLight(getActionLabel().toUpperCase());
		ColorStyles colorTheme = actionLabelWidget.getColorTheme();
		actionLabelWidget.setTextColorStyle(colorTheme.getMediumLightTextColor());
		TextLabelWidget nameWidget = TextLabelWidget.createSubtleLight(getName());
		if (mShouldHighlight) {
			nameWidget.setTextColorStyle(colorTheme.getLightTextColor());
		}
		BoxWidget wrapper = BoxWidget.wrapInHorizontalBox(7, actionLabelWidget, nameWidget);
		// The wrapper is disposed when it is removed from its parent.
		wrapper.setShouldDisposeOnRemove(true);
		wrapper.setDefaultSecondaryAxisAlignment(0.5f);
		EventDispatcher eventDispatcher =
			GUIApplication.getInstance().getDefaultDisplay().getEventDispatcher();
		// The action label turns light while at least one modifier is held and all of this
		// interaction's modifiers are among those held.
		BoolFunctionValue<Modifiers> shouldFocus =
			eventDispatcher.getCurrentModifiers()
			.toBoolValue(m -> m.areAnyModifiersPressed()
						 && m.areAllModifiersPressed(mModifiers));
		Automatable.automate(
			actionLabelWidget.getTextColorStyleRelationship(),
			shouldFocus.choiceValue(colorTheme.getMediumLightTextColor(),
									colorTheme.getLightTextColor()));
		return wrapper;
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == this) {
			return true;
		}
		if (o == null || o.getClass() != getClass()) {
			return false;
		}
		InteractionDescription other = (InteractionDescription) o;
		// mShouldHighlight is not compared, so two descriptions differing only in highlight state
		// are equal.
		if (!mName.equals(other.mName)) {
			return false;
		}
		if (!Objects.equals(mMouseButton, other.mMouseButton)) {
			return false;
		}
		if (!mModifiers.equals(other.mModifiers)) {
			return false;
		}
		if (mPreviousClickCount != other.mPreviousClickCount) {
			return false;
		}
		if (mIsDrag != other.mIsDrag) {
			return false;
		}
		if (mIsToggle != other.mIsToggle) {
			return false;
		}
		return true;
	}
	
	public void updateHighlights(Modifiers heldModifiers,
								 InteractionDescriptions.Mode captureMode)
	{
		// This method only ever sets the highlight and never clears it. Callers reset it with
		// setShouldHighlight(false).
		if (heldModifiers.areAnyModifiersPressed() && mIsDrag && mIsToggle &&
			heldModifiers.areAllModifiersPressed(mModifiers)) {
			mShouldHighlight = true;
		}
		if (!mIsToggle && captureMode != InteractionDescriptions.Mode.QUERY_INTERACTIONS) {
			mShouldHighlight = true;
		}
	}
	
	public boolean shouldHighlight()
	{
		return mShouldHighlight;
	}
	
	public void setShouldHighlight(boolean shouldHighlight)
	{
		mShouldHighlight = shouldHighlight;
	}

	public String getName()
	{
		return mName;
	}
	
	/**
	 * @return true if this interaction is a special case of the argument interaction
	 */
	public boolean isRedundant(InteractionDescription other)
	{
		// This is redundant only if it needs at least as many prior clicks and all of other's
		// modifiers, and has the same name. For example, a double-click with Shift and Alt is
		// redundant against a click with Shift under the same name. The mouse button and drag flag
		// are not compared.
		if (mPreviousClickCount < other.mPreviousClickCount) {
			return false;
		}
		if (!mModifiers.areAllModifiersPressed(other.mModifiers)) {
			return false;
		}
		if (mName.equals(other.mName)) {
			return true;
		}
		return false;
	}

	@Override
	public String toString()
	{
		return getActionLabel() + " " + mName;
	}
}
