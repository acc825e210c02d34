/*
 * Base class for choosers that show one toggle button per choice. configureButton sets up a button
 * from the current selection and from the label, icon, color, tooltip and description providers. A
 * click without a choice-specific action goes to buttonClicked, which updates the selection or
 * switches to the toggle-off value. Changing the content alignment or the overridden on-color
 * calls the subclass's recreateButtons, but the factory and configurer setters do not.
 */
package com.drarovan.widget.chooser;

import com.drarovan.base.values.StringValue;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.widget.base.Action;
import com.drarovan.widget.base.ColorStyleProvider;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.IconProvider;
import com.drarovan.widget.base.IconTextMode;
import com.drarovan.widget.base.LabelProvider;
import com.drarovan.widget.base.TooltipProvider;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.button.ButtonContentConfigurer;
import com.drarovan.widget.button.PushToggleButtonWidget;
import com.drarovan.widget.chooser.iface.IAbstractButtonChooserWidget;
import com.drarovan.widget.factory.WidgetFactory;
import com.drarovan.widget.theme.ColorStyle;

import java.util.function.Function;

/**
 * AbstractButtonChooserWidget is the abstract baseclass for widgets in which the user can choose between
 * a set of objects, each of which is represented by a button.
 */
public abstract class AbstractButtonChooserWidget extends AbstractButtonChooserWidgetBase implements IAbstractButtonChooserWidget
{
	protected AbstractButtonChooserWidget()
	{
	}
	
	/**
	 * Chooser initialization runs first; this class's own properties are initialized after it.
	 */
	protected final void initAbstractButtonChooserWidget()
	{
		super.initChooserWidget();
		initAbstractButtonChooserWidgetProperties();
	}
	
	protected void configureButton(PushToggleButtonWidget button, Object choice)
	{
		Object selectedChoice = getSelectedChoice();
		// Matches by identity or equals, so a null choice is selected only when the selection is
		// null.
		boolean isSelected = choice == selectedChoice || (selectedChoice != null && selectedChoice.equals(choice));
		button.setIsSelected(isSelected);
		
		boolean showLabel = shouldShowLabels();
		boolean showIcon = shouldShowIcons();
		
		// A choice-specific action takes precedence over the default click handling
		Action choiceAction = getChoiceAction(choice);
		if(choiceAction != null)
			button.setAction(choiceAction);
		else
			button.setClickedRunnable(() -> buttonClicked(choice));
		
		// Labels are applied unless the mode is ICONS_ONLY. A label provider wins, EnumValue
		// choices are localized lazily, and any other choice uses getChoiceLabel.
		if(showLabel && !getIconTextMode().equals(IconTextMode.ICONS_ONLY))
		{
			LabelProvider<?> labelProvider = getLabelProvider();
			if(labelProvider != null)
			{
				// The raw cast lets an Object choice pass to a provider declared with a wildcard
				// type.
				automate(button.getTextAttribute(), ((LabelProvider) labelProvider).getLabel(choice));
			}
			else if(choice instanceof EnumValue)
			{
				EnumValue enumValue = (EnumValue) choice;
				localize(button.getTextAttribute(), () -> getLocalizedButtonChooserText(enumValue));
			}
			else
			{
				StringValue choiceLabel = getChoiceLabel(choice); 
				automate(button.getTextAttribute(), choiceLabel);
			}
		}

		// An icon is set only when the mode is not TEXT_ONLY, an icon provider exists and
		// shouldShowIcons is true.
		if(!getIconTextMode().equals(IconTextMode.TEXT_ONLY))
		{
			IconProvider iconProvider = getIconProvider();
			if(iconProvider != null)
			{
				if(showIcon)
					button.setIconName(iconProvider.getIconName(choice).getValue());
			}
		}
	
		ColorStyleProvider iconColorProvider = getIconColorProvider();
		ColorStyleProvider colorProvider = getColorProvider();
		// Only the selected choice, compared by identity here, gets an icon color, and the icon
		// color provider takes precedence. Every other button is reset to null.
		if(iconColorProvider != null && mSelectedChoice == choice)
		{
			button.setIconColorStyle(iconColorProvider.getColor(choice));
		}
		else if(colorProvider != null && mSelectedChoice == choice)
		{
			button.setIconColorStyle(colorProvider.getColor(choice));
		}
		else
		{
			button.setIconColorStyle(null);
		}
		
		TooltipProvider tooltipProvider = getTooltipProvider();
		// Without a tooltip provider, the button derives its own tooltip from the choice.
		if(tooltipProvider != null)
			localize(button.getTooltipTextAttribute(), () -> tooltipProvider.getTooltip(choice));
		else
			button.localizeTooltip(choice);
		
		@SuppressWarnings("unchecked")
		LabelProvider<Object> labelProvider = (LabelProvider<Object>) getLabelProvider();
		Function<Object, String> descriptionProvider = getChoiceDescriptionProvider();
		// For example, label "Red" with description "Warm" gives "Select Red → Warm", and an empty
		// description gives "Select Red". A missing provider counts as empty, and an empty label
		// sets no description.
		if(labelProvider != null)
		{
			StringValue label = labelProvider.getLabel(choice);
			if(label != null && label.getValue() != null && !label.getValue().isEmpty())
			{
				String description = (descriptionProvider != null) ? descriptionProvider.apply(choice) : "";
					final String clickDescription;
				if(description.isEmpty())
					clickDescription = "Select " + label.getValue();
				else
					clickDescription = "Select " + label.getValue() + " \u2192 " + description;
				
				button.setClickDescription(clickDescription);
			}
		}
		else if(choice instanceof EnumValue)
		{
			EnumValue enumValue = (EnumValue) choice;
			// EnumValue choices use the application's displayed name and description in the same
			// "Select" format.
			String enumValueName = GUIApplication.getInstance().getDisplayedEnumValueName(enumValue);
			String enumValueDescription = GUIApplication.getInstance().getDisplayedEnumValueDescription(enumValue);
			final String clickDescription;
			if(enumValueDescription.isEmpty())
				clickDescription = "Select " + enumValueName;
			else
				clickDescription = "Select " + enumValueName + " \u2192 " + enumValueDescription;
			button.setClickDescription(clickDescription);
		}
		
		button.setContentHorizAlignment(mButtonContentHorizAlignment);
	}
	
	protected void buttonClicked(Object choice)
	{
		// With toggle-off value NONE and A selected, clicking A selects NONE and clicking B
		// selects B. The choice must not be null.
		if(mToggleOffValue != null && choice.equals(mSelectedChoice))
			setSelectedChoice(mToggleOffValue);
		else
			setSelectedChoice(choice);
	}
	
	protected abstract void recreateButtons();

	//+ Property: mButtonContentHorizAlignment
	//- The value is a float value between 0 and 1, which describes how empty space should be distributed.
    private float mButtonContentHorizAlignment = 0.5f;
    /**
     * configureButton reads this value, so the buttons are recreated to apply it.
     */
    public void setButtonContentHorizAlignment(float alignment)
    {
    	mButtonContentHorizAlignment = alignment;
    	recreateButtons();
    }
	//+ Property: mButtonWidgetFactory
	public class DEFAULT_BUTTON_FACTORY implements WidgetFactory
    {
		@Override
		public Widget createWidget(Object choice)
		{
			// The inner factory reads the current content factory, configurer and override color
			// each time it runs, so later setter changes affect only newly created buttons.
			ButtonGroupChooserButtonWidget buttonWidget = ButtonGroupChooserButtonWidget.create(mButtonContentWidgetFactory.createWidget(choice), mButtonContentConfigurer);
			if(mOverriddenOnColor != null)
				buttonWidget.setOverriddenOnColor(mOverriddenOnColor);
			return buttonWidget;
		}
    }	
    private WidgetFactory mButtonWidgetFactory = new DEFAULT_BUTTON_FACTORY();
    public WidgetFactory getButtonWidgetFactory()
    {
        return mButtonWidgetFactory;
    }
    public void setButtonWidgetFactory(WidgetFactory buttonWidgetFactory)
    {
    	mButtonWidgetFactory = buttonWidgetFactory;
    }    
	//+ Property: mButtonContentWidgetFactory
    private static class DefaultButtonContentWidgetFactory implements WidgetFactory<Object>
    {
		@Override
		public Widget createWidget(Object dataModel)
		{
			return PushToggleButtonWidget.createDefaultContentWidget();
		}
    }	
    private WidgetFactory mButtonContentWidgetFactory = new DefaultButtonContentWidgetFactory();
    public WidgetFactory getButtonContentWidgetFactory()
    {
        return mButtonContentWidgetFactory;
    }
    public void setButtonContentWidgetFactory(WidgetFactory buttonContentWidgetFactory)
    {
    	mButtonContentWidgetFactory = buttonContentWidgetFactory;
    }    
	//+ Property: mButtonContentConfigurer
    private ButtonContentConfigurer mButtonContentConfigurer = PushToggleButtonWidget.DEFAULT_CONTENT_CONFIGURER;
    public ButtonContentConfigurer getButtonContentConfigurer()
    {
        return mButtonContentConfigurer;
    }
    public void setButtonContentConfigurer(ButtonContentConfigurer buttonContentConfigurer)
    {
    	mButtonContentConfigurer = buttonContentConfigurer;
    }
	
	
	protected abstract boolean shouldShowLabels();
	protected abstract boolean shouldShowIcons();
	
	@Override
	protected void overriddenOnColorChanged(ColorStyle oldValue)
	{
		super.overriddenOnColorChanged(oldValue);
		// The override color is applied when a button is created, so existing buttons are rebuilt.
		recreateButtons();
	}
	
	public Object getToggleOffValue()
	{
		return mToggleOffValue;
	}

	/**
	 * No rebuild happens; the new value is used on the next click.
	 */
	public void setToggleOffValue(Object toggleOffValue)
	{
		mToggleOffValue = toggleOffValue;
	}
	
	/**
	 * Null turns off toggling, so clicking the selected choice keeps it selected.
	 */
	private Object mToggleOffValue;
}
