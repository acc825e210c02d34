/*
 * Presents a set of choices as a grid of toggle buttons, one per choice, and keeps the pressed
 * button in step with the selected choice. A DynamicGridLayoutWidget is built during
 * initialization and added as a child. The choices list becomes its data model, and its widget
 * factory calls createButton for each item. choicesChanged, styleChanged and selectedChoiceChanged
 * react to property changes by refreshing the grid's model, reconfiguring each button, or moving
 * the selection highlight. Sizing and layout are passed straight to the grid, so every method
 * touching it needs initButtonGridChooserWidget to have run first, which create does.
 */
package com.drarovan.widget.chooser;

import com.drarovan.base.descriptions.DescriptionField;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.constant.ConstantListValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.widget.base.ColorStyleProvider;
import com.drarovan.widget.button.PushToggleButtonWidget;
import com.drarovan.widget.button.ToggleButtonWidget;
import com.drarovan.widget.chooser.iface.IButtonGridChooserWidget;
import com.drarovan.widget.structure.DynamicGridLayoutWidget;
import com.drarovan.widget.structure.GridItemWidgetInserter;
import com.drarovan.widget.theme.ButtonGroupChooserStyle;

import java.util.List;

public class ButtonGridChooserWidget extends
      ButtonGridChooserWidgetBase implements IButtonGridChooserWidget {
   /**
    * Runs the init chain and then the post-construction hook, in that order; the invariant is
    * checked only when assertions are enabled.
    */
   public static ButtonGridChooserWidget create() {
      final ButtonGridChooserWidget object = new ButtonGridChooserWidget();
      object.initButtonGridChooserWidget();
      object.afterConstruction();
      assert GuiToolkitCoreProject.nick(object.isInvariantValid());
      return object;
   }

   /**
    * The inserter and choices are set before the selection is bound, so the grid already has a
    * button for the bound value when selectedChoiceChanged looks it up.
    */
   public static < T > ButtonGridChooserWidget create(final GridItemWidgetInserter itemInserter,
    final Value< ? extends T > selectedValue, final ListValue< ? extends T > choices) {
      final ButtonGridChooserWidget widget = ButtonGridChooserWidget.create();
      widget.setInserter(itemInserter);
      widget.setChoices(choices);
      widget.automateProperty(widget.getSelectedChoiceAttribute(), selectedValue);

      return widget;
   }

   /**
    * Offers every value of the attribute's enum definition as a choice and binds the selection to
    * the attribute itself; the raw ConstantListValue is why the unchecked warning is suppressed.
    */
   public static ButtonGridChooserWidget create(final GridItemWidgetInserter itemInserter,
    final EnumAttribute< ? > attribute) {
      //noinspection unchecked
      return ButtonGridChooserWidget.create(itemInserter, attribute, new ConstantListValue(
              attribute.getDefinition().getEnumDefinition().getValues()));
   }


   protected ButtonGridChooserWidget() {}

   @Override
   protected void recreateButtons() {
      // Clearing the model first makes the next call a change even when getChoices() returns the
      // same list, so the grid builds its buttons afresh.
      mGridLayoutWidget.setDataModel(null);
      mGridLayoutWidget.setDataModel(getChoices());
   }

   protected final void initButtonGridChooserWidget() {
      super.initChooserWidget();
      this.initButtonGridChooserWidgetProperties();
      // The gap is read from the style only here; styleChanged in this class does not reapply it
      // to the grid.
      @SuppressWarnings("UnnecessaryLocalVariable")
      final int gap = this.getStyle().getGap();

      mGridLayoutWidget = DynamicGridLayoutWidget.create();

      mGridLayoutWidget.setInnerChildrenHaveHardCorners(true);
      mGridLayoutWidget.getColumns().setShouldKeepSameLength(true);
      mGridLayoutWidget.getRows().setShouldKeepSameLength(true);

      mGridLayoutWidget.getColumns().setGap(gap);
      mGridLayoutWidget.getRows().setGap(gap);

      // The grid calls this factory for each item of its data model, which is how each choice
      // becomes a button.
      mGridLayoutWidget.setWidgetFactory((choice) -> {
         return this.createButton(choice);
      });
      this.addChildWidget(mGridLayoutWidget);
   }

   @Override
   public ButtonGroupChooserStyle getStyle() {

      // Falls back to the theme's style named "Default Button Group Chooser" when no style is set,
      // so callers get a style whenever the theme has that one; unlike the base getter it skips
      // the thread assertion.
      return mStyle != null
            ? mStyle
            : this.getWidgetTheme().getButtonGroupChooserStyles().getStyleWithName(
              "Default Button Group Chooser");
   }

   protected ToggleButtonWidget createButton(final Object choice) {
      // The button widget factory must produce a PushToggleButtonWidget or this cast throws
      // ClassCastException; the button is then given the style's button style and passed to
      // configureButton with its choice.
      final PushToggleButtonWidget button = (PushToggleButtonWidget) this.getButtonWidgetFactory().createWidget(choice);
      button.setStyle(this.getStyle().getButtonStyle());
      final ButtonGroupChooserStyle style = this.getStyle();
      button.setStyle(style.getButtonStyle());
      this.configureButton(button, choice);

      return button;
   }

   @Override
   protected void styleChanged(final ButtonGroupChooserStyle oldValue) {
      super.styleChanged(oldValue);

      // Walks the items of the grid's data model, which choicesChanged keeps equal to the choices,
      // and reconfigures the button the grid built for each one.
      final ListValue< Object > choices = this.getChoices();
      if (choices != null) {
         for (final Object choice : (List) mGridLayoutWidget.getDataModel().getValue()) {
            final PushToggleButtonWidget widget =
                    (PushToggleButtonWidget) mGridLayoutWidget.getWidgetForDataModelItem(
                    choice);
            this.configureButton(widget, choice);
         }
      }
   }

   @Override
   protected boolean shouldShowLabels() {
      return this.getStyle().getShowLabel();
   }

   @Override
   protected boolean shouldShowIcons() {
      return this.getStyle().getShowIcon();
   }

   @Override
   protected void choicesChanged(final Object oldValue) {
      super.choicesChanged(oldValue);
      mGridLayoutWidget.setDataModel(this.getChoices());
   }

   @Override
   protected void selectedChoiceChanged(final Object oldValue) {
      super.selectedChoiceChanged(oldValue);
      // The previous choice may have no widget in the grid, hence the null check before clearing
      // its selected state and icon colour.
      if (oldValue != null) {
         final ToggleButtonWidget oldSelectedButton =
                 (ToggleButtonWidget) mGridLayoutWidget.getWidgetForDataModelItem(
                 oldValue);
         if (oldSelectedButton != null) {
            oldSelectedButton.setIsSelected(false);
            oldSelectedButton.setIconColorStyle(null);
         }
      }

      if (mSelectedChoice != null) {
         final ToggleButtonWidget newSelectedButton =
                 (ToggleButtonWidget) mGridLayoutWidget.getWidgetForDataModelItem(
                 mSelectedChoice);
         // A missing button for a non-null selection is allowed only when mAllowNoChoice is set.
         assert GuiToolkitCoreProject.nick(newSelectedButton != null || mAllowNoChoice);
         if (newSelectedButton != null) {
            newSelectedButton.setIsSelected(true);

            final ColorStyleProvider iconColorProvider = this.getIconColorProvider();
            final ColorStyleProvider colorProvider = this.getColorProvider();

            // Icon colour prefers the icon provider and falls back to the general provider, while
            // text colour comes only from the general provider: with just a colour provider, icon
            // and text both take its colour for the choice; with just an icon provider, the text
            // colour is left unchanged.
            if (iconColorProvider != null) {
               newSelectedButton.setIconColorStyle(iconColorProvider.getColor(mSelectedChoice));
            }
            else if (colorProvider != null) {
               newSelectedButton.setIconColorStyle(colorProvider.getColor(mSelectedChoice));
            }

            if (colorProvider != null) {
               newSelectedButton.setTextColorStyle(colorProvider.getColor(mSelectedChoice));
            }
         }
      }
   }

   @Override
   protected LongSize calculatePreferredSize() {
      // All three size queries come straight from the grid, so the chooser adds no space of its
      // own.
      return mGridLayoutWidget.getPreferredSize();
   }

   @Override
   protected LongSize calculateMinimumSize() {
      return mGridLayoutWidget.getMinimumSize();
   }

   @Override
   protected LongSize calculateMaximumSize() {
      return mGridLayoutWidget.getMaximumSize();
   }

   @Override
   protected void layoutChildren() {
      // The grid fills the chooser's whole area from its origin.
      mGridLayoutWidget.setSize(this.getWidth(), this.getHeight());
      mGridLayoutWidget.setPosition(0, 0);
   }

   public GridItemWidgetInserter getInserter() {
      return mGridLayoutWidget.getInserter();
   }

   /**
    * Both inserter accessors go straight to the grid, so they fail with a null grid before
    * initButtonGridChooserWidget has run.
    */
   public void setInserter(final GridItemWidgetInserter insterter) {
      mGridLayoutWidget.setInserter(insterter);
   }

   public ResizePolicy getDefaultButtonHeightResizePolicy() {
      return mDefaultButtonHeightResizePolicy;
   }

   public void setDefaultButtonHeightResizePolicy(
    final ResizePolicy defaultButtonHeightResizePolicy) {
      mDefaultButtonHeightResizePolicy = defaultButtonHeightResizePolicy;

   }

   @Override
   protected DescriptionField getChoiceLabelField() {
      return DescriptionField.BUTTON_CHOOSER_TEXT;
   }

   /**
    * Starts as the shared PreferredLengthPolicy instance; the accessors above store and return it
    * unchanged.
    */
   private ResizePolicy mDefaultButtonHeightResizePolicy = PreferredLengthPolicy.getInstance();

   /**
    * Null until initButtonGridChooserWidget creates it; holds the choices as its data model and
    * one button widget per choice.
    */
   private DynamicGridLayoutWidget mGridLayoutWidget;
}
