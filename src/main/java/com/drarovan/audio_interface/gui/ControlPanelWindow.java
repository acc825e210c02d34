/*
 * Builds the control panel's main window. Its body shows one widget for each audio interface in
 * the document's relationship, and a placeholder is visible only while that relationship holds no
 * elements. The rest of the class tunes the custom window header: its height, menu, colours and
 * fonts, and where the logo goes. The logo sits on the left, or on the right when the macOS header
 * is used. With the macOS header the class also paints a backdrop behind the window buttons. The
 * backdrop's opacity follows the window's activation state, so the window repaints whenever that
 * state changes.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.audio_interface.ParanoidListCountValue;
import com.drarovan.audio_interface.doc.AudioInterface;
import com.drarovan.audio_interface.doc.iface.IControlPanelDocument;
import com.drarovan.audio_interface.gui.iface.IControlPanelWindow;
import com.drarovan.base.color.Color;
import com.drarovan.base.geom.CornerEdgeOrCenter;
import com.drarovan.base.layout.policy.FixedLengthPolicy;
import com.drarovan.base.layout.policy.ValueToMaximumLengthPolicy;
import com.drarovan.base.values.adapt.ValuesAreEqualValue;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.CustomWindowDragAreaWidget;
import com.drarovan.widget.base.ExpandableCellWidget;
import com.drarovan.widget.base.IconWidget;
import com.drarovan.widget.base.SensiblyLimitedPreferredWindowSizeProvider;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.factory.WidgetFactory;
import com.drarovan.widget.menu.LabelMenuItemWidget;
import com.drarovan.widget.menu.MenuWidget;
import com.drarovan.widget.structure.BorderLayoutWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.structure.DynamicBoxWidget;
import com.drarovan.widget.structure.StackWidget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.FontSets;
import com.drarovan.widget.theme.FontStyle;
import com.drarovan.widget.theme.PushButtonStyle;
import com.drarovan.widget.theme.iface.IColorStyle;
import com.drarovan.windowing_system.WindowState;

@SuppressWarnings("WeakerAccess")
public class ControlPanelWindow
      extends ControlPanelWindowBase
      implements IControlPanelWindow {

   /**
    * Instances must be built through this method. The init step has to run before
    * afterConstruction, and the invariant assertion is only checked when assertions are enabled.
    */
   public static ControlPanelWindow create(IControlPanelDocument document) {
      ControlPanelWindow object = new ControlPanelWindow();
      object.initControlPanelWindow(document);
      object.afterConstruction();
      assert ControlPanelWidgetsModule.check(object.isInvariantValid());
      return object;
   }

   protected ControlPanelWindow() {
   }

   /**
    * The two base init calls must come first, because everything below reads mDocument. A null
    * document leaves the fresh field null, so the getAudioInterfacesRelationship calls below would
    * throw a NullPointerException.
    */
   protected final void initControlPanelWindow(IControlPanelDocument document) {
      super.initWindowWidget();
      super.initControlPanelWindowProperties(document);

      setTitle("Control Panel");

      setWindowSizeProvider(SensiblyLimitedPreferredWindowSizeProvider.getInstance());

      BorderLayoutWidget mainContainer = BorderLayoutWidget.create();

      DynamicBoxWidget audioInterfaceBox = DynamicBoxWidget.create();
      // The cast fixes the functional interface for the method reference. The box then creates one
      // AudioInterfaceWidget for each element of the data model set on the next line.
      audioInterfaceBox.setWidgetFactory((WidgetFactory<AudioInterface>) AudioInterfaceWidget::create);
      audioInterfaceBox.setDataModel(mDocument.getAudioInterfacesRelationship());
      audioInterfaceBox.setAlignment(CornerEdgeOrCenter.CENTER);
      Widget noDeviceConnectedWidget = createNoDeviceConnectedWidget();

      // Both children are always present in the stack. The placeholder's own visibility binding
      // decides whether it shows.
      StackWidget mainStack = StackWidget.create(audioInterfaceBox, noDeviceConnectedWidget);
      BorderedCellWidget mainCell = BorderedCellWidget.create(mainStack, 32, 32, 12, 28);
      mainCell.setAlignment(CornerEdgeOrCenter.CENTER);

      mainContainer.setBackgroundColor(getWidgetTheme().getColorStyles().getStyleWithName("Window background"));
      mainContainer.setCenterWidget(
            ExpandableCellWidget.create(
                  mainCell,
                  true, true)
      );

      setContentWidget(mainContainer);
   }

   private Widget createNoDeviceConnectedWidget() {
      NoDeviceConnectedWidget noDeviceConnectedWidget = NoDeviceConnectedWidget.create();

      // The count is taken from the same relationship that feeds the dynamic box, so the
      // placeholder and the device widgets track the same list.
      ParanoidListCountValue audioInterfaceCount = new ParanoidListCountValue(
            mDocument.getAudioInterfacesRelationship());
      // The value is true only when the count equals 0. For example, two connected interfaces give
      // 2 == 0, which is false, so the placeholder is hidden; removing both flips it to true.
      ValuesAreEqualValue<Integer> noDevicesConnectedValue = new ValuesAreEqualValue<>(audioInterfaceCount, 0);
      // automate binds the visibility attribute to the value, so visibility updates whenever the
      // count changes.
      automate(noDeviceConnectedWidget.getIsVisibleAttribute(), noDevicesConnectedValue);

      noDeviceConnectedWidget.setWidthResizePolicy(new ValueToMaximumLengthPolicy(935));
      noDeviceConnectedWidget.setHeightResizePolicy(new ValueToMaximumLengthPolicy(455));
      return noDeviceConnectedWidget;
   }

   @Override
   protected Widget createCustomWindowHeaderWidget() {
      Widget customWindowHeaderWidget = super.createCustomWindowHeaderWidget();
      // The base header is kept, but its height policy is replaced with a fixed 60.
      customWindowHeaderWidget.setHeightResizePolicy(new FixedLengthPolicy(60));
      return customWindowHeaderWidget;
   }

   @Override
   protected void addCustomWindowHeaderMenuItems(MenuWidget menu) {
      // The item is disabled so it shows as an inert label. It is added before the base class adds
      // its own items.
      LabelMenuItemWidget versionItem = LabelMenuItemWidget.create("Version 1.0");
      versionItem.setIsEnabled(false);
      menu.addMenuItem(versionItem);

      super.addCustomWindowHeaderMenuItems(menu);
   }


   /**
    * Each call builds a new style object. The second colour component is 90/255 ≈ 0.353.
    */
   @Override
   public IColorStyle getTitleBarBackgroundColor() {
      return ColorStyle.create("Header",
                               new Color(1.0, 90.0 / 255.0, 0));
   }

   @Override
   protected FontStyle getTitleFontStyle() {
      return FontStyle.create("Title",
                              FontSets.LATO_LIGHT,
                              18.0f);
   }


   @Override
   protected void addLeftAlignedCustomWindowHeaderControls(BoxWidget hbox) {
      // The base controls are added first, so the logo, when added here, follows them.
      super.addLeftAlignedCustomWindowHeaderControls(hbox);

      // Exactly one of the two header-control overrides adds the logo: this one when the macOS
      // header is not used, the right-aligned one when it is.
      if (!usesMacOSWindowHeader()) {

         addLogoWidget(hbox);
      }

   }

   @Override
   protected boolean wantsToPaintForeground() {
      // Returning true is what makes paintForeground below take effect.
      return true;
   }

   @Override
   protected void paintForeground(GraphicsOutput g) {
      super.paintForeground(g);

      // Dark rounded backdrop behind the macOS window buttons
      if (usesMacOSWindowHeader() && getWindowState() != WindowState.FULLSCREEN) {
         // The sizes are in device-independent units. With a dipToPixel factor of 2, the result is
         // w=112, d=12, h=32 and a corner radius of 16, which rounds the short ends fully.
         long w = g.dipToPixel(56);
         long d = g.dipToPixel(6);
         long h = g.dipToPixel(16);

         // The black fill is more opaque while the window is activated (0.5) than while it is not
         // (0.2).
         g.setColor(Color.BLACK.alphaBlend(isActivated() ? 0.5f : 0.2f));
         g.roundedRectangle(d, d, w, h, h * 0.5);
         g.fill();
      }
   }

   @Override
   protected void isActivatedChanged(boolean oldValue) {
      super.isActivatedChanged(oldValue);
      // paintForeground reads isActivated for the backdrop alpha, so without this repaint the old
      // opacity would stay on screen.
      repaint();
   }

   @Override
   protected void addRightAlignedCustomWindowHeaderControls(BoxWidget hbox) {
      super.addRightAlignedCustomWindowHeaderControls(hbox);

      if (usesMacOSWindowHeader()) {
         addLogoWidget(hbox);
      }

   }

   private void addLogoWidget(BoxWidget hbox) {
      // The logo is wrapped in a drag area so dragging it moves the window. Mouse blocking is
      // turned off so that the drag area ancestor still receives the events.
      IconWidget logoWidget = IconWidget.create("drarovan_connect_4_12.svg");
      logoWidget.setIconColor(Color.WHITE);
      logoWidget.setShouldBlockMouseInteractionsInAncestors(false);

      BorderedCellWidget borderedCellWidget = BorderedCellWidget.create(logoWidget, 35, 35, 0, 0);

      CustomWindowDragAreaWidget customWindowDragAreaWidget = CustomWindowDragAreaWidget.create(
            borderedCellWidget);

      hbox.addChildWidget(customWindowDragAreaWidget);
   }


   /**
    * Both styles are instance fields. The hover colour reads the static BACKGROUND_COLOR, which is
    * set during class initialisation before any instance exists, so its later declaration is not a
    * problem.
    */
   final ColorStyle TITLE_BAR_BUTTON_NORMAL_STATE_ICON_COLOR =
         ColorStyle.create("TitleBarButtonNormalStateIconColor", Color.WHITE);

   final ColorStyle TITLE_BAR_BUTTON_HOVER_STATE_ICON_COLOR =
         ColorStyle.create("TitleBarButtonNormalStateIconColor", BACKGROUND_COLOR);


   @Override
   protected PushButtonStyle getTitleBarButtonStyle() {
      PushButtonStyle original = super.getTitleBarButtonStyle();
      // The changes go onto a clone rather than onto the object the superclass returned.
      PushButtonStyle style = original.clone();

      style.getNormalState().setIconColor(TITLE_BAR_BUTTON_NORMAL_STATE_ICON_COLOR);
      style.getMouseoverState().setIconColor(TITLE_BAR_BUTTON_HOVER_STATE_ICON_COLOR);

      return style;
   }

   @Override
   protected PushButtonStyle getCloseButtonStyle() {
      PushButtonStyle original = super.getCloseButtonStyle();

      PushButtonStyle style = original.clone();

      style.getNormalState().setIconColor(TITLE_BAR_BUTTON_NORMAL_STATE_ICON_COLOR);
      style.getMouseoverState().setIconColor(TITLE_BAR_BUTTON_HOVER_STATE_ICON_COLOR);
      // Beyond the shared icon colours, the close button also gets a transparent hover background
      // taken from the colour theme.
      style.getMouseoverState().setBackgroundColor(getColorTheme().getStyleWithName("Transparent"));

      return style;
   }

   /**
    * A neutral grey with each component 46/255 ≈ 0.180.
    */
   private static final Color BACKGROUND_COLOR = new Color(46.0 / 255.0, 46.0 / 255.0, 46.0 / 255.0);


}
