/*
 * Builds a fixed catalogue of six named modulatable push-toggle button styles from one widget
 * theme. create allocates the object, runs the base init, adds the styles in a set order, then
 * calls afterConstruction and checks invariants under assertions. Most styles start from
 * createBorderlessPushToggleButtonStyle, which sets up unselected, selected and modulated on/off
 * states. Each variant then overwrites margins, gradient, border and colors for its own look.
 * Within each builder, states are cloned from others at set points, so the order of the calls
 * decides what each clone starts with.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.IModulatablePushToggleButtonStyles;

public class ModulatablePushToggleButtonStyles extends ModulatablePushToggleButtonStylesBase
      implements IModulatablePushToggleButtonStyles {
   /**
    * Style names used when the styles are built and when callers look one up through
    * getStyleWithName.
    */
   public static final String DEFAULT_NARROW_STYLE_NAME = "Default (narrow)";
   public static final String BORDERLESS_STYLE_NAME = "Borderless";
   public static final String BORDERLESS_HOVER_STYLE_NAME = "Borderless Hover";
   public static final String DISPLAY_STYLE_NAME = "Display";
   public static final String INSIDE_DISPLAY_STYLE_NAME = "Inside Display";
   public static final String TRANSPARENT_STYLE_NAME = "Transparent";

   /**
    * The only public way to get a populated instance here: init must run before afterConstruction,
    * and the invariant check is evaluated only when Java assertions are enabled.
    */
   public static ModulatablePushToggleButtonStyles create(final WidgetTheme widgetTheme) {
      final ModulatablePushToggleButtonStyles styles = new ModulatablePushToggleButtonStyles();
      styles.initModulatablePushToggleButtonStyles(widgetTheme);
      styles.afterConstruction();
      assert GuiToolkitCoreProject.nick(styles.isInvariantValid());
      return styles;
   }

   protected ModulatablePushToggleButtonStyles() {
      super();
   }

   /**
    * Base styles are initialised before any style is added, and the six addStyle calls fix the
    * order that getStyleAt indexes, so the narrow style is at index 0 and the transparent one at
    * index 5.
    */
   protected final void initModulatablePushToggleButtonStyles(final WidgetTheme widgetTheme) {
      super.initStyles();
      initModulatablePushToggleButtonStylesProperties();
      this.addStyle(createNarrowToggleButtonStyle(widgetTheme));
      this.addStyle(createBorderlessPushToggleButtonStyle(widgetTheme));
      this.addStyle(createBorderlessHoverPushToggleButtonStyle(widgetTheme));
      this.addStyle(createDisplayButtonStyle(widgetTheme));
      this.addStyle(createInsideDisplayButtonStyle(widgetTheme));
      this.addStyle(createTransparentButtonStyle(widgetTheme));
   }

   @Override
   public ModulatablePushToggleButtonStyle getStyleAt(final int index) {
      return super.getStyleAt(index);
   }

   @Override
   public ModulatablePushToggleButtonStyle getStyleWithName(final String name) {
      // The cast yields null if the base lookup returns null, and throws ClassCastException if the
      // named style is of another type.
      return (ModulatablePushToggleButtonStyle) super.getStyleWithName(name);
   }

   /**
    * Rounded border with zero left and right margins; everything else comes from the shared
    * borderless builder.
    */
   private PushToggleButtonStyle createBorderlessPushToggleButtonStyle(final WidgetTheme widgetTheme) {
      return createBorderlessPushToggleButtonStyle(BORDERLESS_STYLE_NAME,
         widgetTheme.getBorderTheme().getRoundedBorder(), 0, 0, widgetTheme);
   }

   /**
    * Hover feedback comes from text brightness rather than a background highlight.
    */
   private PushToggleButtonStyle createBorderlessHoverPushToggleButtonStyle(
         final WidgetTheme widgetTheme) {
      final ModulatablePushToggleButtonStyle style = createBorderlessPushToggleButtonStyle(
         BORDERLESS_HOVER_STYLE_NAME, widgetTheme.getBorderTheme().getRoundedBorder(), 0, 0, widgetTheme);
      final ColorStyles colorTheme = widgetTheme.getColorStyles();
      // Light text is set in every unselected state first, so the clone on the next line carries
      // it into mouseover.
      style.getUnselectedState().setTextAndIconColorInAllStates(colorTheme.getLightTextColor());
      // Replacing mouseover with a clone of normal drops the highlight background the borderless
      // builder gave it; the clone is taken before normal is dimmed, so only normal ends up with
      // subtle text.
      style.getUnselectedState().setMouseoverState(style.getUnselectedState().getNormalState().clone());
      style.getUnselectedState().getNormalState().setTextAndIconColor(colorTheme.getSubtleLightTextColor());
      // Applied after the state edits so every state, selected and modulated ones included, ends
      // with a transparent background.
      style.setBackgroundColorInAllStates(colorTheme.getTransparentColor());
      style.setIconFrameColorInAllStates(colorTheme.getTransparentColor());
      return style;
   }

   /**
    * Public builder that the other borderless variants reuse; it returns the concrete type so
    * callers can keep editing the modulated states.
    */
   public ModulatablePushToggleButtonStyle createBorderlessPushToggleButtonStyle(final String styleName,
         final BorderStyle borderStyle, final int leftMargin, final int rightMargin, final WidgetTheme widgetTheme) {
      final ColorStyles colorTheme = widgetTheme.getColorStyles();
      final ModulatablePushToggleButtonStyle style = ModulatablePushToggleButtonStyle.create(styleName, widgetTheme);
      style.setBorderInAllStates(borderStyle);
      // The third and fourth margins are fixed at 1 whatever the caller passes.
      style.setMargins(leftMargin, rightMargin, 1, 1);

      style.getUnselectedState().getNormalState().setBackgroundColor(colorTheme.getTransparentColor());
      // Cloned after normal gets its transparent background; the next line then changes only the
      // clone's background.
      style.getUnselectedState().setMouseoverState(style.getUnselectedState().getNormalState().clone());
      style.getUnselectedState().getMouseoverState()
            .setBackgroundColor(colorTheme.getSelectedBorderlessButtonBackgroundColor());
      style.getUnselectedState().getPressedState()
            .setBackgroundColor(colorTheme.getPressedBorderlessButtonBackgroundColor());

      style.getSelectedState().getNormalState()
            .setBackgroundColor(colorTheme.getSelectedBorderlessButtonBackgroundColor());
      // A zero gradient makes the selected state a flat fill.
      style.getSelectedState().getNormalState().setGradientAmount(0.0);
      style.getSelectedState().getNormalState().setIconColor(colorTheme.getOnColor());
      style.getSelectedState().getNormalState().setTextColor(colorTheme.getOnColor());
      // Cloned after normal's background, gradient and on colors are set, so pressed keeps the on
      // colors and changes only its background on the next line.
      style.getSelectedState().setPressedState(style.getSelectedState().getNormalState().clone());
      style.getSelectedState().getPressedState()
            .setBackgroundColor(colorTheme.getPressedBorderlessButtonBackgroundColor());

      // Both modulated states are cloned from the fully configured selected state, so they share
      // its backgrounds and pressed look and differ only in their normal icon and text colors.
      style .setModulatedOnState(style.getSelectedState().clone());
      style .getModulatedOnState().getNormalState().setIconColor(colorTheme.getModulationMappingColor());
      style .getModulatedOnState().getNormalState().setTextColor(colorTheme.getModulationMappingColor());
      style .setModulatedOffState(style.getSelectedState().clone());
      style .getModulatedOffState().getNormalState().setIconColor(colorTheme.getModulationMappingSubtractiveColor());
      style .getModulatedOffState().getNormalState().setTextColor(colorTheme.getModulationMappingSubtractiveColor());
      
      return style;
   }

   /**
    * Keeps the default look from ModulatablePushToggleButtonStyle.create and only sets all four
    * margins to 1.
    */
   private PushToggleButtonStyle createNarrowToggleButtonStyle(final WidgetTheme widgetTheme) {
      final ModulatablePushToggleButtonStyle style = ModulatablePushToggleButtonStyle
            .create(DEFAULT_NARROW_STYLE_NAME, widgetTheme);
      style.setMargins(1, 1, 1, 1);
      return style;
   }

   private PushToggleButtonStyle createDisplayButtonStyle(final WidgetTheme widgetTheme) {
      final ModulatablePushToggleButtonStyle style = createBorderlessPushToggleButtonStyle(DISPLAY_STYLE_NAME,
         widgetTheme.getBorderTheme().getDisplayBorder(), 0, 0, widgetTheme);
      // Overwrites the zero left and right margins passed to the borderless builder.
      style.setMargins(1, 1, 1, 1);
      style.setGradientAmountInAllStates(0.0);
      style.setBorderInAllStates(widgetTheme.getBorderTheme().getDisplayBorder());
      // Subtle text in every unselected state, so the hover text change the base set up is not
      // kept here.
      style.getUnselectedState().setIconColorInAllStates(widgetTheme.getColorStyles().getSubtleLightTextColor());
      style.getUnselectedState().setTextColorInAllStates(widgetTheme.getColorStyles().getSubtleLightTextColor());
      // Every state group gets the display background, replacing the borderless hover and pressed
      // backgrounds.
      style.getUnselectedState()
            .setBackgroundColorInAllStates(widgetTheme.getColorStyles().getDisplayBackgroundColor());
      style.getSelectedState().setIconColorInAllStates(widgetTheme.getColorStyles().getOnColor());
      style.getSelectedState().setTextColorInAllStates(widgetTheme.getColorStyles().getOnColor());
      style.getSelectedState().setBackgroundColorInAllStates(widgetTheme.getColorStyles().getDisplayBackgroundColor());
      style.getModulatedOnState()
            .setIconColorInAllStates(widgetTheme.getColorStyles().getModulationMappingColor());
      style.getModulatedOnState()
            .setTextColorInAllStates(widgetTheme.getColorStyles().getModulationMappingColor());
      style.getModulatedOnState()
            .setBackgroundColorInAllStates(widgetTheme.getColorStyles().getDisplayBackgroundColor());
      style.getModulatedOffState()
            .setIconColorInAllStates(widgetTheme.getColorStyles().getModulationMappingSubtractiveColor());
      style.getModulatedOffState()
            .setTextColorInAllStates(widgetTheme.getColorStyles().getModulationMappingSubtractiveColor());
      style.getModulatedOffState()
            .setBackgroundColorInAllStates(widgetTheme.getColorStyles().getDisplayBackgroundColor());
      // A transparent icon frame in all states leaves just the icon over the display background.
      style.setIconFrameColorInAllStates(widgetTheme.getColorStyles().getTransparentColor());
      return style;
   }

   private PushToggleButtonStyle createInsideDisplayButtonStyle(final WidgetTheme widgetTheme) {
      // Like the display style, but with a transparent border and a transparent background in
      // every state instead of the display ones.
      final ModulatablePushToggleButtonStyle style = createBorderlessPushToggleButtonStyle(INSIDE_DISPLAY_STYLE_NAME,
         widgetTheme.getBorderTheme().getTransparentBorder(), 0, 0, widgetTheme);
      style.setMargins(1, 1, 1, 1);
      style.setGradientAmountInAllStates(0.0);
      style.setBorderInAllStates(widgetTheme.getBorderTheme().getTransparentBorder());
      style.setBackgroundColorInAllStates(widgetTheme.getColorStyles().getTransparentColor());
      style.getUnselectedState().setIconColorInAllStates(widgetTheme.getColorStyles().getSubtleLightTextColor());
      style.getUnselectedState().setTextColorInAllStates(widgetTheme.getColorStyles().getSubtleLightTextColor());
      style.getSelectedState().setIconColorInAllStates(widgetTheme.getColorStyles().getOnColor());
      style.getSelectedState().setTextColorInAllStates(widgetTheme.getColorStyles().getOnColor());
      style.getModulatedOnState()
            .setIconColorInAllStates(widgetTheme.getColorStyles().getModulationMappingColor());
      style.getModulatedOnState()
            .setTextColorInAllStates(widgetTheme.getColorStyles().getModulationMappingColor());
      style.getModulatedOffState()
            .setIconColorInAllStates(widgetTheme.getColorStyles().getModulationMappingSubtractiveColor());
      style.getModulatedOffState()
            .setTextColorInAllStates(widgetTheme.getColorStyles().getModulationMappingSubtractiveColor());
      style.setIconFrameColorInAllStates(widgetTheme.getColorStyles().getTransparentColor());
      return style;
   }

   private PushToggleButtonStyle createTransparentButtonStyle(final WidgetTheme widgetTheme) {
      // The display border passed here is replaced with the transparent border a few lines down.
      final ModulatablePushToggleButtonStyle style = createBorderlessPushToggleButtonStyle(TRANSPARENT_STYLE_NAME,
         widgetTheme.getBorderTheme().getDisplayBorder(), 0, 0, widgetTheme);
      final ColorStyles colorTheme = widgetTheme.getColorStyles();
      // Zero margins on all four sides, unlike the borderless builder's fixed 1 for the last two.
      style.setMargins(0, 0, 0, 0);
      style.setGradientAmountInAllStates(0.0);
      style.setBackgroundColorInAllStates(colorTheme.getTransparentColor());
      style.setBorderInAllStates(widgetTheme.getBorderTheme().getTransparentBorder());
      style.setIconFrameColorInAllStates(colorTheme.getTransparentColor());
      style.getUnselectedState().setIconColorInAllStates(colorTheme.getSubtleLightTextColor());
      style.getUnselectedState().setTextColorInAllStates(colorTheme.getSubtleLightTextColor());
      style.getSelectedState().setIconColorInAllStates(colorTheme.getOnColor());
      style.getSelectedState().setTextColorInAllStates(colorTheme.getOnColor());
      style.getModulatedOnState()
            .setIconColorInAllStates(colorTheme.getModulationMappingColor());
      style.getModulatedOnState()
            .setTextColorInAllStates(colorTheme.getModulationMappingColor());
      style.getModulatedOffState()
            .setIconColorInAllStates(colorTheme.getModulationMappingSubtractiveColor());
      style.getModulatedOffState()
            .setTextColorInAllStates(colorTheme.getModulationMappingSubtractiveColor());
      return style;
   }
}
