/*
 * Builds the fixed set of named chooser styles that a widget theme offers for button-group
 * choosers, each one a ButtonGroupChooserStyle keyed by one of the name constants below. The
 * create factory allocates the collection, fills it through initButtonGroupChooserStyles and then
 * finishes construction. Each private builder makes one style from the theme. Most builders point
 * the style at a push-toggle button style looked up by name, then set its gap, equal-length and
 * hard-corner flags. Because those lookups go through theme.getPushToggleButtonStyles(), the
 * theme's push-toggle styles must be populated before this collection is created.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.IButtonGroupChooserStyles;

public class ButtonGroupChooserStyles
   extends ButtonGroupChooserStylesBase
   implements IButtonGroupChooserStyles
{
   /**
    * Each constant is the name of a style built below, and getStyleWithName callers match against
    * these exact strings.
    */
   public static final String DEFAULT_STYLE_NAME = "Default Button Group Chooser";
   public static final String NARROW_BUTTON_STYLE_NAME = "Narrow Button Group Chooser";
   public static final String VIEW_BUTTON_STYLE_NAME = "View Button Group Chooser";
   public static final String DISPLAY_STYLE_NAME = "Display Button Group Chooser";
   public static final String INSIDE_DISPLAY_STYLE_NAME = "Inside Display Button Group Chooser";
   public static final String BIG_VIEW_BUTTON_STYLE_NAME = "Big View Button Group Chooser";
   public static final String RUBBER_BUTTON_STYLE_NAME = "Rubber Button Group Chooser";

   /**
    * These shorter names belong to styles that set their gap and corner flags explicitly rather
    * than keeping the defaults from ButtonGroupChooserStyle.create.
    */
   public static final String ROUNDED_FLAT_STYLE_NAME = "Rounded flat";
   public static final String ROUNDED_FLAT_NARROW_STYLE_NAME = "Rounded flat narrow";
   public static final String BORDERLESS_STYLE_NAME = "Borderless";
   public static final String BORDERLESS_BIG_STYLE_NAME = "Borderless Big";
   public static final String BORDERLESS_BOLD_STYLE_NAME = "Borderless Bold";
   public static final String BORDERLESS_NARROW_STYLE_NAME = "Borderless Narrow";
   public static final String UNDERLINE_STYLE_NAME = "Underline";
   public static final String ICON_ONLY_STYLE_NAME = "Icon Only";

   /**
    * The slider and timeline toolbar styles are the only two that set hard inner corners to true;
    * every other builder sets the flag to false or leaves it untouched.
    */
   public static final String SLIDER_STYLE_NAME = "Slider Button Group Chooser Style";
   public static final String TOOLBAR_STYLE_NAME = "Toolbar Button Group Chooser Style";
   public static final String TIMELINE_TOOLBAR_STYLE_NAME = "Timeline Toolbar Button Group Chooser Style";

   /**
    * Use this rather than the constructor: the init step must run before afterConstruction, and
    * the invariant check after both runs only when assertions are enabled.
    */
   public static ButtonGroupChooserStyles create( WidgetTheme theme )
   {
      ButtonGroupChooserStyles object = new ButtonGroupChooserStyles();
      object.initButtonGroupChooserStyles( theme );
      object.afterConstruction();
      assert GuiToolkitCoreProject.nick( object.isInvariantValid() );

      return object;
   }

   /**
    * Protected so that instances come from create, or from the class definition's allocate, which
    * skips the style setup.
    */
   protected ButtonGroupChooserStyles()
   {
   }

   protected final void initButtonGroupChooserStyles( WidgetTheme theme )
   {
      // The base Styles setup must run before any style is added, with the empty property hook
      // after it.
      super.initStyles();
      initButtonGroupChooserStylesProperties();
      // The styles relationship is ordered, so index 0 is the default style and getStyleAt indexes
      // follow this call sequence rather than the order of the name constants; inserting a line
      // here shifts every later index.
      addStyle( createDefaultStyle( theme ) );
      addStyle( createViewButtonGroupChooserStyle( theme ) );
      addStyle( createDisplayButtonGroupChooserStyle( theme ) );
      addStyle( createInsideDisplayButtonGroupChooserStyle( theme ) );
      addStyle( createBigViewButtonGroupChooserStyle( theme ) );
      addStyle( createNarrowButtonGroupChooserStyle( theme ) );
      addStyle( createRubberButtonGroupChooserStyle( theme ) );
      addStyle( createRoundedFlatStyle( theme ) );
      addStyle( createRoundedFlatNarrowStyle( theme ) );
      addStyle( createBorderlessStyle( theme ) );
      addStyle( createBorderlessBoldStyle( theme ) );
      addStyle( createBorderlessNarrowStyle( theme ) );
      addStyle( createBorderlessBigStyle( theme ) );
      addStyle( createUnderlineStyle( theme ) );

      addStyle( createSliderStyle( theme ) );
      addStyle( createToolbarStyle( theme ) );
      addStyle( createTimelineToolbarStyle( theme ) );
      addStyle( createIconOnlyStyle( theme ) );
   }

   /**
    * Gap 0 with equal-length buttons, so underline buttons sit edge to edge at a common width
    * where possible.
    */
   private Style createUnderlineStyle( WidgetTheme theme )
   {
      final ButtonGroupChooserStyle chooserStyle = ButtonGroupChooserStyle.create( UNDERLINE_STYLE_NAME, theme );
      chooserStyle.setButtonStyle( theme.getPushToggleButtonStyles().getStyleWithName( PushToggleButtonStyles.UNDERLINE_NAME ) );
      chooserStyle.setGap( 0 );
      chooserStyle.setShouldTryToKeepButtonsSameLength( true );
      chooserStyle.setShouldInnerButtonsHaveHardCorners( false );
      return chooserStyle;
   }

   /**
    * Gap 3 with natural widths; the narrow variant below uses the same button style but drops the
    * gap to 0 and asks for equal lengths.
    */
   private Style createBorderlessStyle( WidgetTheme theme )
   {
      final ButtonGroupChooserStyle chooserStyle = ButtonGroupChooserStyle.create( BORDERLESS_STYLE_NAME, theme );
      chooserStyle.setButtonStyle( theme.getPushToggleButtonStyles().getStyleWithName( PushToggleButtonStyles.BORDERLESS_STYLE_NAME ) );
      chooserStyle.setGap( 3 );
      chooserStyle.setShouldTryToKeepButtonsSameLength( false );
      chooserStyle.setShouldInnerButtonsHaveHardCorners( false );
      return chooserStyle;
   }

   /**
    * Same gap and flags as the plain borderless style; only the push-toggle style it looks up
    * differs.
    */
   private Style createBorderlessBigStyle( WidgetTheme theme )
   {
      final ButtonGroupChooserStyle chooserStyle = ButtonGroupChooserStyle.create( BORDERLESS_BIG_STYLE_NAME, theme );
      chooserStyle.setButtonStyle( theme.getPushToggleButtonStyles().getStyleWithName( PushToggleButtonStyles.BORDERLESS_BIG_STYLE_NAME ) );
      chooserStyle.setGap( 3 );
      chooserStyle.setShouldTryToKeepButtonsSameLength( false );
      chooserStyle.setShouldInnerButtonsHaveHardCorners( false );
      return chooserStyle;
   }

   /**
    * A gap of 5, the same as the rounded flat style, with natural button widths.
    */
   private Style createBorderlessBoldStyle( WidgetTheme theme )
   {
      final ButtonGroupChooserStyle chooserStyle = ButtonGroupChooserStyle.create( BORDERLESS_BOLD_STYLE_NAME, theme );
      chooserStyle.setButtonStyle( theme.getPushToggleButtonStyles().getStyleWithName( PushToggleButtonStyles.BORDERLESS_BOLD_STYLE_NAME ) );
      chooserStyle.setGap( 5 );
      chooserStyle.setShouldTryToKeepButtonsSameLength( false );
      chooserStyle.setShouldInnerButtonsHaveHardCorners( false );

      return chooserStyle;
   }

   /**
    * Reuses the plain borderless button style, so the narrowness comes only from gap 0, not from a
    * different button style.
    */
   private Style createBorderlessNarrowStyle( WidgetTheme theme )
   {
      final ButtonGroupChooserStyle chooserStyle = ButtonGroupChooserStyle.create( BORDERLESS_NARROW_STYLE_NAME, theme );
      chooserStyle.setButtonStyle( theme.getPushToggleButtonStyles().getStyleWithName( PushToggleButtonStyles.BORDERLESS_STYLE_NAME ) );
      chooserStyle.setGap( 0 );
      chooserStyle.setShouldTryToKeepButtonsSameLength( true );
      chooserStyle.setShouldInnerButtonsHaveHardCorners( false );
      return chooserStyle;
   }

   /**
    * The only builder that sets showLabel to false; it uses gap 2 and natural widths.
    */
   private Style createIconOnlyStyle( WidgetTheme theme )
   {
      final ButtonGroupChooserStyle chooserStyle = ButtonGroupChooserStyle.create( ICON_ONLY_STYLE_NAME, theme );
      chooserStyle.setButtonStyle( theme.getPushToggleButtonStyles().getStyleWithName( BORDERLESS_BIG_STYLE_NAME ) );
      chooserStyle.setShowLabel( false );
      chooserStyle.setGap( 2 );
      chooserStyle.setShouldTryToKeepButtonsSameLength( false );
      chooserStyle.setShouldInnerButtonsHaveHardCorners( false );
      return chooserStyle;
   }

   /**
    * Square solid buttons with gap 2, equal lengths and hard inner corners, so inner buttons are
    * drawn without rounded corners.
    */
   private Style createSliderStyle( WidgetTheme theme )
   {
      final ButtonGroupChooserStyle chooserStyle = ButtonGroupChooserStyle.create( SLIDER_STYLE_NAME, theme );
      chooserStyle.setButtonStyle( theme.getPushToggleButtonStyles().getStyleWithName( PushToggleButtonStyles.SIMPLE_SOLID_SQUARE ) );
      chooserStyle.setGap( 2 );
      chooserStyle.setShouldTryToKeepButtonsSameLength( true );
      chooserStyle.setShouldInnerButtonsHaveHardCorners( true );
      return chooserStyle;
   }

   /**
    * Gap 5 between rounded flat buttons, with natural widths.
    */
   private Style createRoundedFlatStyle( WidgetTheme theme )
   {
      final ButtonGroupChooserStyle chooserStyle = ButtonGroupChooserStyle.create( ROUNDED_FLAT_STYLE_NAME, theme );
      chooserStyle.setButtonStyle( theme.getPushToggleButtonStyles().getStyleWithName( PushToggleButtonStyles.ROUNDED_FLAT_STYLE_NAME ) );
      chooserStyle.setGap( 5 );
      chooserStyle.setShouldTryToKeepButtonsSameLength( false );
      chooserStyle.setShouldInnerButtonsHaveHardCorners( false );
      return chooserStyle;
   }

   /**
    * Keeps the flags of the rounded flat style but cuts the gap from 5 to 1.
    */
   private Style createRoundedFlatNarrowStyle( WidgetTheme theme )
   {
      final ButtonGroupChooserStyle chooserStyle = ButtonGroupChooserStyle.create( ROUNDED_FLAT_NARROW_STYLE_NAME, theme );
      chooserStyle.setButtonStyle( theme.getPushToggleButtonStyles().getStyleWithName( ROUNDED_FLAT_STYLE_NAME ) );
      chooserStyle.setGap( 1 );
      chooserStyle.setShouldTryToKeepButtonsSameLength( false );
      chooserStyle.setShouldInnerButtonsHaveHardCorners( false );
      return chooserStyle;
   }

   /**
    * The cast holds because every builder creates its style through
    * ButtonGroupChooserStyle.create; a null result from the base lookup passes through the cast
    * unchanged.
    */
   @Override
   public ButtonGroupChooserStyle getStyleWithName( String name )
   {
      return (ButtonGroupChooserStyle)super.getStyleWithName( name );
   }

   /**
    * Keeps the button style and flags that ButtonGroupChooserStyle.create gives by default.
    */
   private ButtonGroupChooserStyle createDefaultStyle( WidgetTheme theme )
   {
      return ButtonGroupChooserStyle.create( DEFAULT_STYLE_NAME, theme );
   }

   /**
    * Keeps the default button style but sets left and right margins to 3 on both the unselected
    * and selected states, so both states share the same side margins.
    */
   private ButtonGroupChooserStyle createNarrowButtonGroupChooserStyle( WidgetTheme theme )
   {
      ButtonGroupChooserStyle style = ButtonGroupChooserStyle.create( NARROW_BUTTON_STYLE_NAME, theme );
      final PushButtonStyle unselectedState = style.getButtonStyle().getUnselectedState();
      final PushButtonStyle selectedState = style.getButtonStyle().getSelectedState();
      unselectedState.setLeftMargin( 3 );
      unselectedState.setRightMargin( 3 );

      selectedState.setLeftMargin( 3 );
      selectedState.setRightMargin( 3 );

      return style;
   }

   /**
    * Swaps in the view push-toggle style; gap and flags stay at their defaults.
    */
   private ButtonGroupChooserStyle createViewButtonGroupChooserStyle( WidgetTheme theme )
   {
      ButtonGroupChooserStyle style = ButtonGroupChooserStyle.create( VIEW_BUTTON_STYLE_NAME, theme );
      style.setButtonStyle( theme.getPushToggleButtonStyles().getStyleWithName( PushToggleButtonStyles.VIEW_STYLE_NAME ) );
      return style;
   }

   private ButtonGroupChooserStyle createDisplayButtonGroupChooserStyle( WidgetTheme theme )
   {
      ButtonGroupChooserStyle style = ButtonGroupChooserStyle.create( DISPLAY_STYLE_NAME, theme );
      style.setButtonStyle( theme.getPushToggleButtonStyles().getStyleWithName( PushToggleButtonStyles.DISPLAY_STYLE_NAME ) );
      return style;
   }

   private ButtonGroupChooserStyle createInsideDisplayButtonGroupChooserStyle( WidgetTheme theme )
   {
      ButtonGroupChooserStyle style = ButtonGroupChooserStyle.create( INSIDE_DISPLAY_STYLE_NAME, theme );
      style.setButtonStyle( theme.getPushToggleButtonStyles().getStyleWithName( PushToggleButtonStyles.INSIDE_DISPLAY_STYLE_NAME ) );
      return style;
   }

   /**
    * Shares its button style with the toolbar style below, and also sets both icon and label to
    * show.
    */
   private ButtonGroupChooserStyle createBigViewButtonGroupChooserStyle( WidgetTheme theme )
   {
      ButtonGroupChooserStyle style = ButtonGroupChooserStyle.create( BIG_VIEW_BUTTON_STYLE_NAME, theme );
      style.setButtonStyle( theme.getPushToggleButtonStyles().getStyleWithName( PushToggleButtonStyles.TRANSPORT_TOOLBAR_ACTION_MENU_BUTTON ) );
      style.setShowIcon( true );
      style.setShowLabel( true );
      return style;
   }

   /**
    * Same button style as the big view style, but leaves the icon and label settings at their
    * defaults.
    */
   private ButtonGroupChooserStyle createToolbarStyle( WidgetTheme theme )
   {
      ButtonGroupChooserStyle style = ButtonGroupChooserStyle.create( TOOLBAR_STYLE_NAME, theme );
      style.setButtonStyle( theme.getPushToggleButtonStyles().getStyleWithName( PushToggleButtonStyles.TRANSPORT_TOOLBAR_ACTION_MENU_BUTTON ) );
      return style;
   }

   /**
    * Its settings match the default style exactly; only the name differs.
    */
   private ButtonGroupChooserStyle createRubberButtonGroupChooserStyle( WidgetTheme theme )
   {
      return ButtonGroupChooserStyle.create( RUBBER_BUTTON_STYLE_NAME, theme );
   }

   /**
    * Sets hard inner corners without touching the gap or equal-length settings, which keep their
    * defaults.
    */
   private ButtonGroupChooserStyle createTimelineToolbarStyle( WidgetTheme theme )
   {
      final ButtonGroupChooserStyle chooserStyle = ButtonGroupChooserStyle.create( TIMELINE_TOOLBAR_STYLE_NAME, theme );
      chooserStyle.setButtonStyle( theme.getPushToggleButtonStyles().getStyleWithName( PushToggleButtonStyles.TIMELINE_TOOLBAR_BUTTON_STYLE_NAME ) );
      chooserStyle.setShouldInnerButtonsHaveHardCorners( true );
      return chooserStyle;
   }

}
