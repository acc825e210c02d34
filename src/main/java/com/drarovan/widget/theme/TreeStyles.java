/*
 * Builds the fixed set of named tree styles for a widget theme and returns them typed as
 * TreeStyle. The static create factory runs initTreeStyles, which first initialises the base style
 * list, then adds eight styles built from the theme's color styles and makes the first one the
 * default. Several styles start from createDarkTreeStyle and then change one to three properties.
 * Any edit to that builder therefore also reaches the Transparent, Widget Debugger and Audio
 * Device Bus List styles. The name constants are the keys callers pass to getStyleWithName.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.ITreeStyles;

public class TreeStyles extends TreeStylesBase implements ITreeStyles
{
   /**
    * Each constant is the exact name given to TreeStyle.create, so a lookup must use this string
    * and not the constant's identifier.
    */
   public static final String DARK_STYLE_NAME = "Dark";

   public static final String TRANSPARENT_STYLE_NAME = "Transparent";

   public static final String PACKAGE_MANAGER_STYLE_NAME = "Package Manager";

   public static final String LAYERS_STYLE_NAME = "Layers";

   public static final String PARAMETER_LIST_STYLE_NAME = "Parameter List";

   /**
    * The stored name is "Dashboard User", not "Dashboard"; lookups must match it exactly.
    */
   public static final String DASHBOARD_STYLE_NAME = "Dashboard User";

   public static final String WIDGET_DEBUGGER_STYLE_NAME = "Widget Debugger";

   public static final String AUDIO_DEVICE_BUS_LIST_STYLE_NAME = "Audio Device Bus List";


   // ---------------------------------------------------------------------------------------------
   // ----------------------------------- STATIC METHODS ------------------------------------------
   // ---------------------------------------------------------------------------------------------

   public static TreeStyles create(WidgetTheme theme)
   {
      // The protected constructor adds no styles. initTreeStyles must run before afterConstruction
      // so that both it and the invariant assertion see an object that already holds its styles
      // and a default.
      final TreeStyles object = new TreeStyles();
      object.initTreeStyles(theme);
      object.afterConstruction();
      assert GuiToolkitCoreProject.nick(object.isInvariantValid());
      return (object);
   }


   // ---------------------------------------------------------------------------------------------
   // -------------------------------------- CONSTRUCTION -----------------------------------------
   // ---------------------------------------------------------------------------------------------

   protected TreeStyles()
   {
   }


   /**
    * The order of the addStyle calls fixes each style's index. Index 0 is picked as the default at
    * the end, so the Dark style has to stay the first one added.
    */
   protected final void initTreeStyles(WidgetTheme theme)
   {
      // Base style initialisation runs before the first addStyle call; keep it first.
      super.initStyles();

      // create the default styles
      addStyle(createDarkTreeStyle(DARK_STYLE_NAME, theme));
      // Transparent is the dark style with only its background replaced by the transparent color.
      addStyle(createTransparentTreeStyle(TRANSPARENT_STYLE_NAME, theme));
      addStyle(createPackageManagerStyle(PACKAGE_MANAGER_STYLE_NAME, theme));
      // The Layers, Parameter List and Widget Debugger builders take their names from the
      // constants inside the builder, while the other builders receive the name as an argument.
      addStyle(createLayersTreeStyle(theme));
      addStyle(createParameterListTreeStyle(theme));
      addStyle(createDashboardStyle(DASHBOARD_STYLE_NAME, theme));
      addStyle(createWidgetDebuggerStyle(theme));

      // The bus list style is derived inline. It starts from the dark style, row height 40 is
      // added, and the dark hole background is swapped for the display background color.
      final TreeStyle busListStyle = createDarkTreeStyle(AUDIO_DEVICE_BUS_LIST_STYLE_NAME, theme);
      busListStyle.setRowHeight(40);
      busListStyle.setBackgroundColor(theme.getColorStyles().getDisplayBackgroundColor());
      addStyle(busListStyle);

      // the first style becomes the default style
      initTreeStylesProperties(getStyleAt(0));
   }


   // ---------------------------------------------------------------------------------------------
   // ----------------------------------- TREE STYLE ACCESS ---------------------------------------
   // ---------------------------------------------------------------------------------------------

   @Override
   public TreeStyle getStyleWithName(String styleName)
   {
      // Narrows the inherited return type. The cast holds because every style added here comes
      // from TreeStyle.create, either directly or through createDarkTreeStyle.
      return (TreeStyle) super.getStyleWithName(styleName);
   }


   // ---------------------------------------------------------------------------------------------
   // -------------------------------- INITIAL STYLE CREATION -------------------------------------
   // ---------------------------------------------------------------------------------------------

   private TreeStyle createLayersTreeStyle(WidgetTheme theme)
   {
      final ColorStyles colorStyles = theme.getColorStyles();
      final TreeStyle treeStyle = TreeStyle.create(LAYERS_STYLE_NAME, theme);

      // Layers rows show no cursor highlight and indent children by 10.
      treeStyle.setShouldHighlightCursor(false);
      treeStyle.setChildIndentation(10);

      // These four colors come from addColorStyleAbs calls, each with its own label and number,
      // rather than from the shared color getters. Selected rows also switch from light to dark
      // text.
      treeStyle.setBackgroundColor(colorStyles.addColorStyleAbs("Layers Tree Unselected Background Color", 40));
      treeStyle.setTextColor(colorStyles.getLightTextColor());
      treeStyle.setSelectedTextColor(colorStyles.getDarkTextColor());
      treeStyle.setSeparatorColor(colorStyles.getDarkHoleColor());
      treeStyle.setSelectedBackgroundColor(colorStyles.addColorStyleAbs("Layers Tree Selected Background Color", 144));
      treeStyle.setStandbySelectedBackgroundColor(colorStyles.addColorStyleAbs("Layers Tree Standby Selected Background Color", 87));
      treeStyle.setCursorFrameColor(colorStyles.addColorStyleAbs("Layers Tree Cursor Frame Color", 188));

      return  treeStyle;
   }


   /**
    * Parameter rows are flat: no expand button, zero indentation and a row height of 30. All three
    * background states are transparent and selected text uses the same light color as normal text.
    * Selection therefore leaves a row's colors unchanged, and only the separator, drawn in the
    * panel body color, sets rows apart.
    */
   private TreeStyle createParameterListTreeStyle(WidgetTheme theme)
   {
      final ColorStyles     colorStyles     = theme.getColorStyles();
      final TreeStyle       treeStyle       = TreeStyle.create(PARAMETER_LIST_STYLE_NAME, theme);

      treeStyle.setShouldHighlightCursor(false);
      treeStyle.setShouldHaveExpandButton(false);
      treeStyle.setChildIndentation(0);

      treeStyle.setBackgroundColor(colorStyles.getTransparentColor());
      treeStyle.setStandbySelectedBackgroundColor(colorStyles.getTransparentColor());
      treeStyle.setSelectedBackgroundColor(colorStyles.getTransparentColor());
      treeStyle.setTextColor(colorStyles.getLightTextColor());
      treeStyle.setSelectedTextColor(colorStyles.getLightTextColor());
      treeStyle.setSeparatorColor(colorStyles.getPanelBodyColor());
      treeStyle.setRowHeight(30);

      return  treeStyle;
   }


   /**
    * Shared recipe behind Dark, Transparent, Widget Debugger and Audio Device Bus List. The name
    * comes from the caller, so one recipe yields several named styles. Text, selection and cursor
    * frame colors are looked up by name in ColorStyles, separators are transparent and children
    * indent by 15.
    */
   private TreeStyle createDarkTreeStyle(String styleName, WidgetTheme theme)
   {
      final ColorStyles     colorStyles     = theme.getColorStyles();
      final TreeStyle       treeStyle       = TreeStyle.create(styleName, theme);

      treeStyle.setBackgroundColor(colorStyles.getDarkHoleColor());
      treeStyle.setTextColor(colorStyles.getStyleWithName(ColorStyles.DARK_TREE_TEXT));
      treeStyle.setSelectedTextColor(colorStyles.getStyleWithName(ColorStyles.DARK_TREE_SELECTED_TEXT));
      treeStyle.setSeparatorColor(colorStyles.getTransparentColor());
      treeStyle.setSelectedBackgroundColor(colorStyles.getStyleWithName(ColorStyles.DARK_TREE_SELECTED_BACKGROUND));
      treeStyle.setStandbySelectedBackgroundColor(colorStyles.getStyleWithName(ColorStyles.DARK_TREE_STANDBY_SELECTED_BACKGROUND));
      treeStyle.setCursorFrameColor(colorStyles.getStyleWithName(ColorStyles.DARK_TREE_SELECTED_FRAME));
      treeStyle.setChildIndentation(15);

      return  treeStyle;
   }


   private TreeStyle createWidgetDebuggerStyle(WidgetTheme theme)
   {
      final TreeStyle treeStyle = createDarkTreeStyle(WIDGET_DEBUGGER_STYLE_NAME, theme);

      // Widget Debugger keeps the dark colors but packs rows tighter: indentation 4 instead of 15
      // and row height 17.
      treeStyle.setChildIndentation(4);
      treeStyle.setRowHeight(17);

      return  treeStyle;
   }


   private TreeStyle createTransparentTreeStyle(String styleName, WidgetTheme theme)
   {
      final TreeStyle treeStyle = createDarkTreeStyle(styleName, theme);

      // Only the background changes, so text, selection and cursor frame colors stay those of the
      // dark style.
      treeStyle.setBackgroundColor(theme.getColorStyles().getTransparentColor());
      return (treeStyle);
   }


   /**
    * Package manager rows are 48 high with no indentation on a transparent background.
    */
   private TreeStyle createPackageManagerStyle(String styleName, WidgetTheme theme)
   {
      final ColorStyles colorStyles = theme.getColorStyles();
      final TreeStyle treeStyle = TreeStyle.create(styleName, theme);
      colorStyles.getMediumHoleColor();

      final ColorStyle transparent = colorStyles.getStyleWithName(ColorStyles.TRANSPARENT);
      final ColorStyle mainTextColor = colorStyles.getStyleWithName(ColorStyles.DARK_TREE_TEXT);
      final ColorStyle selectedRowBackground = colorStyles.getSelectedDashTreeColor();
      final ColorStyle selectedRowFrame = colorStyles.getLightHoleColor();


      // Normal and selected text share the dark tree text color, so a selected row stands out only
      // through the selected dash tree background and a cursor frame in the light hole color. In
      // standby, the row background falls back to transparent and the cursor frame takes the
      // selection background color.
      treeStyle.setBackgroundColor(transparent);
      treeStyle.setTextColor(mainTextColor);
      treeStyle.setSelectedTextColor(mainTextColor);
      treeStyle.setSeparatorColor(transparent);
      treeStyle.setSelectedBackgroundColor(selectedRowBackground);
      treeStyle.setStandbySelectedBackgroundColor(transparent);
      treeStyle.setCursorFrameColor(selectedRowFrame);
      treeStyle.setCursorStandbyFrameColor(selectedRowBackground);
      treeStyle.setRowHeight(48);
      treeStyle.setChildIndentation(0);

      return (treeStyle);
   }


   /**
    * Uses the same eight color assignments as the package manager style; only the layout differs,
    * with row height 36 instead of 48 and indentation 16 instead of 0.
    */
   private TreeStyle createDashboardStyle(String styleName, WidgetTheme theme)
   {
      final ColorStyles colorStyles = theme.getColorStyles();
      final TreeStyle treeStyle = TreeStyle.create(styleName, theme);
      final ColorStyle selectedDashTreeColor = colorStyles.getSelectedDashTreeColor();
      final ColorStyle selectedRowFrame = colorStyles.getLightHoleColor();

      final ColorStyle transparent = colorStyles.getStyleWithName(ColorStyles.TRANSPARENT);
      final ColorStyle mainTextColor = colorStyles.getStyleWithName(ColorStyles.DARK_TREE_TEXT);

      treeStyle.setBackgroundColor(transparent);
      treeStyle.setTextColor(mainTextColor);
      treeStyle.setSelectedTextColor(mainTextColor);
      treeStyle.setSeparatorColor(transparent);
      treeStyle.setSelectedBackgroundColor(selectedDashTreeColor);
      treeStyle.setStandbySelectedBackgroundColor(transparent);
      treeStyle.setCursorStandbyFrameColor(selectedDashTreeColor);
      treeStyle.setCursorFrameColor(selectedRowFrame);
      treeStyle.setRowHeight(36);
      treeStyle.setChildIndentation(16);

      return (treeStyle);
   }
}
