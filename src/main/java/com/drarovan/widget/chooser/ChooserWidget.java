/*
 * Base for widgets that let the user pick one value from a list of choices. doSetChoices turns
 * arrays, lists, enum attributes, integer ranges and primitive arrays into a ListValue before
 * handing it to the superclass, and selectNextChoice and selectPreviousChoice step through that
 * list. Label, description, icon, colour and tooltip providers are stored here, and each of their
 * setters calls the updateLabelsAndIcons hook while attached to a display. getChoiceLabel falls
 * back from the label provider to localized text and then to the application default label. Every
 * selection that goes through doSetSelectedChoice is also passed to an optional value consumer.
 */
package com.drarovan.widget.chooser;

import com.drarovan.base.descriptions.DescriptionField;
import com.drarovan.base.values.Int32Value;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.StringValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedListener;
import com.drarovan.base.values.constant.ConstantListValue;
import com.drarovan.base.values.constant.ConstantStringValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.widget.base.Action;
import com.drarovan.widget.base.ColorStyleProvider;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.IconProvider;
import com.drarovan.widget.base.LabelProvider;
import com.drarovan.widget.base.TooltipProvider;
import com.drarovan.widget.chooser.iface.IChooserWidget;
import com.drarovan.widget.util.LocalizedStringValue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Common base class of all chooser like ComboBoxes etc.
 */
public abstract class ChooserWidget extends ChooserWidgetBase implements IChooserWidget
{
   /**
    * Routes each change event's new value into doSetSelectedChoice, so the value consumer sees it
    * as well.
    */
   private final ValueChangedListener<Object> mSelectedChoiceChangedListener = new ValueChangedListener<Object>()
   {
      @Override
      public void eventOccurred(ValueChangedEvent<? extends Object> event)
      {
         doSetSelectedChoice(event.getNewValue());
      }
   };

   protected ChooserWidget()
   {
   }

   /**
    * Base widget initialization has to run before the chooser-specific properties are initialized.
    */
   protected final void initChooserWidget()
   {
      super.initWidget();
      initChooserWidgetProperties();
   }

   @Override
   public Object getSelectedChoice()
   {
      return mSelectedChoice;
   }

   @SuppressWarnings("unchecked")
   @Override
   public ListValue<Object> getChoices()
   {
      return (ListValue<Object>) mChoices;
   }

   /**
    * A null argument clears the choices, and a ListValue is used as is. Every other type goes
    * through createChoicesListValue, and a type it cannot convert raises
    * UnsupportedOperationException instead of being stored.
    */
   @Override
   protected void doSetChoices(Object choices)
   {
      if (choices == null) {
         super.doSetChoices(null);
      } else if (choices instanceof ListValue) {
         super.doSetChoices(choices);
      } else {
         final ListValue<?> listValue = createChoicesListValue(choices);
         if (listValue == null) {
            throw new UnsupportedOperationException("Unsupported type used for choices in ChooserWidget: " + choices.getClass());
         }
         super.doSetChoices(listValue);
      }
   }

   /**
    * Returns a constant list for the supported types and null for any other type. An enum
    * attribute contributes all values of its enum definition, not its current value. An Int32Value
    * becomes the inclusive range from min to max: for example, min 2 and max 5 gives count 1 + 5 -
    * 2 = 4 and the list 2, 3, 4, 5.
    */
   protected ListValue<?> createChoicesListValue(Object choices)
   {
      ListValue<?> listValue;
      if (choices instanceof Object[]) {
         listValue = new ConstantListValue<>((Object[]) choices);
      } else if (choices instanceof List) {
         listValue = new ConstantListValue<>((List) choices);
      } else if (choices instanceof EnumAttribute) {
         final EnumAttribute<?> enumAttribute = (EnumAttribute<?>) choices;
         listValue = new ConstantListValue<>(enumAttribute.getDefinition().getEnumDefinition().getValues());
      } else if (choices instanceof Int32Value) {
         final Int32Value value = (Int32Value) choices;
         final int count = 1 + value.getMaxValue() - value.getMinValue();
         // With assertions enabled, a range of 100 or more entries fails here; without assertions
         // a range of any size is built.
         assert GuiToolkitCoreProject.nick(count < 100);
         final List<Integer> values = new ArrayList<Integer>(count);
         for (int i = value.getMinValue(); i <= value.getMaxValue(); ++i) {
            values.add(i);
         }
         listValue = new ConstantListValue<>(values);
      } else if (choices instanceof int[]) {
         listValue = ConstantListValue.forArray((int[]) choices);
      } else if (choices instanceof double[]) {
         listValue = ConstantListValue.forArray((double[]) choices);
      } else {
         listValue = null;
      }
      return listValue;
   }

   /**
    * Sets the next element in the list of choices as the selected choice
    */
   public void selectNextChoice()
   {
      final ListValue<Object> choices = getChoices();
      if (choices == null || choices.isEmpty()) {
         return;
      }
      // At the last choice the index equals getCount, so the selection stays where it is; there is
      // no wrap-around.
      int nextIndex = choices.getItemIndex(mSelectedChoice) + 1;
      if (nextIndex < choices.getCount()) {
         setSelectedChoice(choices.getItemAt(nextIndex));
      }
   }

   /**
    * Sets the previous element in the list of choices as the selected choice
    */
   public void selectPreviousChoice()
   {
      final ListValue<Object> choices = getChoices();
      // Unlike selectNextChoice, this does nothing when no choice is selected.
      if (choices == null || choices.isEmpty() || mSelectedChoice == null) {
         return;
      }
      final int index = choices.getItemIndex(mSelectedChoice);
      // Stepping back from the first choice clears the selection only when no-choice is allowed;
      // otherwise the selection stays on the first choice.
      if (index > 0) {
         setSelectedChoice(choices.getItemAt(index - 1));
      } else if (getAllowNoChoice()) {
         setSelectedChoice(null);
      }
   }

   public LabelProvider<?> getLabelProvider()
   {
      return mLabelProvider;
   }

   public void setLabelProvider(LabelProvider<?> labelProvider)
   {
      mLabelProvider = labelProvider;
      if (isAttachedToADisplay()) {
         updateLabelsAndIcons();
      }
   }

   /**
    * The provider is stored with a wildcard input type and cast so it accepts any choice. A
    * provider with a narrower input type therefore fails with ClassCastException only when it is
    * applied.
    */
   @SuppressWarnings("unchecked")
   public Function<Object, String> getChoiceDescriptionProvider()
   {
      return (Function<Object, String>)mDescriptionProvider;
   }

   public void setChoiceDescriptionProvider(Function<?, String> descriptionProvider)
   {
      mDescriptionProvider = descriptionProvider;
      if (isAttachedToADisplay()) {
         updateLabelsAndIcons();
      }
   }

   public IconProvider<?> getIconProvider()
   {
      return mIconProvider;
   }

   public void setIconProvider(IconProvider<?> iconProvider)
   {
      mIconProvider = iconProvider;
      if (isAttachedToADisplay()) {
         updateLabelsAndIcons();
      }
   }

   public IconProvider<?> getSelectedIconProvider()
   {
      return mSelectedIconProvider;
   }

   public void setSelectedIconProvider(IconProvider<?> unselectedIconProvider)
   {
      mSelectedIconProvider = unselectedIconProvider;
      if (isAttachedToADisplay()) {
         updateLabelsAndIcons();
      }
   }

   public ColorStyleProvider<?> getIconColorProvider()
   {
      return mIconColorProvider;
   }

   public void setIconColorProvider(ColorStyleProvider<?> colorProvider)
   {
      mIconColorProvider = colorProvider;
      if (isAttachedToADisplay()) {
         updateLabelsAndIcons();
      }
   }

   public ColorStyleProvider<?> getColorProvider()
   {
      return mColorProvider;
   }

   public void setColorProvider(ColorStyleProvider<?> colorProvider)
   {
      mColorProvider = colorProvider;
      if (isAttachedToADisplay()) {
         updateLabelsAndIcons();
      }
   }

   public TooltipProvider getTooltipProvider()
   {
      return mTooltipProvider;
   }

   public void setTooltipProvider(TooltipProvider tooltipProvider)
   {
      mTooltipProvider = tooltipProvider;
      if (isAttachedToADisplay()) {
         updateLabelsAndIcons();
      }
   }

   /**
    * Hook that the provider setters and noChoiceNameChanged call only while the widget is
    * attached; this base version just asserts that precondition.
    */
   protected void updateLabelsAndIcons()
   {
      assert GuiToolkitCoreProject.nick(isAttachedToADisplay());
   }

   @Override
   protected void noChoiceNameChanged(String oldValue)
   {
      super.noChoiceNameChanged(oldValue);
      if (isAttachedToADisplay()) {
         updateLabelsAndIcons();
      }
   }

   /**
    * Resolution order is as follows. A null choice with a non-empty no-choice name gives the
    * no-choice name attribute, and a String choice is its own label. After that come the label
    * provider, localized text for getChoiceLabelField and finally the application default label. A
    * null choice with an empty no-choice name falls through the same chain.
    */
   @SuppressWarnings("unchecked")
   public StringValue getChoiceLabel(Object choice)
   {
      if (choice == null && !mNoChoiceName.isEmpty()) {
         return getNoChoiceNameAttribute();
      }
      if (choice instanceof String) {
         return new ConstantStringValue((String) choice);
      }

      StringValue label = null;
      final LabelProvider<?> labelProvider = getLabelProvider();
      if (labelProvider != null) {
         label = ((LabelProvider<Object>) labelProvider).getLabel(choice);
      }

      if (label == null) {
         // This lookup only tests whether localized text exists; the returned value reads the text
         // again through its supplier.
         final String localizedLabel = getLocalizedText(choice, getChoiceLabelField(), false);
         if (!localizedLabel.isEmpty()) {
            return new LocalizedStringValue(() -> getLocalizedText(choice, getChoiceLabelField()));
         } else {
            label = GUIApplication.getInstance().getDefaultLabel(choice);
         }
      }
      return label;
   }

   /**
    * Selects the description field that holds choice labels; ButtonGroupChooserWidget uses
    * BUTTON_CHOOSER_TEXT.
    */
   protected abstract DescriptionField getChoiceLabelField();

   @SuppressWarnings("unchecked")
   public String getChoiceIcon(Object choice)
   {
      // A null choice and a missing icon provider both give the empty icon name.
      if (choice == null) {
         return "";
      }

      final IconProvider<?> iconProvider = getIconProvider();
      if (iconProvider != null) {
         return ((IconProvider<Object>) iconProvider).getIconName(choice).getValue();
      } else {
         return "";
      }
   }

   public Action getChoiceAction(Object choice)
   {
      if (mChoiceActionProvider != null) {
         return mChoiceActionProvider.getActionForChoice(choice);
      } else {
         return null;
      }
   }

   /**
    * The consumer runs after the superclass has applied the value, and it is called for null as
    * well.
    */
   @Override
   protected void doSetSelectedChoice(Object value)
   {
      super.doSetSelectedChoice(value);
      if (mValueConsumer != null) {
         mValueConsumer.accept(value);
      }
   }

   /**
    * Sets a consumer that is called whenever the selected choice is set.
    */
   public void setValueConsumer(Consumer<Object> valueConsumer)
   {
      mValueConsumer = valueConsumer;
   }

   public ChoiceActionProvider getChoiceActionProvider()
   {
      return mChoiceActionProvider;
   }

   public void setChoiceActionProvider(ChoiceActionProvider choiceActionProvider)
   {
      mChoiceActionProvider = choiceActionProvider;
   }

   /**
    * The target is the value automated onto the selected-choice attribute, not the selected choice
    * itself.
    */
   @Override
   public Object getTarget()
   {
      return getAutomatedValue(getSelectedChoiceAttribute());
   }

   @Override
   protected boolean canHaveHoverInfo()
   {
      return true;
   }

   private LabelProvider<?> mLabelProvider;
   private IconProvider<?> mIconProvider;
   private IconProvider<?> mSelectedIconProvider;
   private ColorStyleProvider<?> mIconColorProvider;
   private ColorStyleProvider<?> mColorProvider;
   private TooltipProvider mTooltipProvider;
   private ChoiceActionProvider mChoiceActionProvider;
   protected Consumer<Object> mValueConsumer;
   private Function<?, String> mDescriptionProvider;
}
