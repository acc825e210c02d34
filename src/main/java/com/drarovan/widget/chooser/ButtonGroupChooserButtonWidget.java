package com.drarovan.widget.chooser;

import com.drarovan.base.layout.policy.MinimumToMaximumLengthPolicy;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.button.ButtonContentConfigurer;
import com.drarovan.widget.chooser.iface.IButtonGroupChooserButtonWidget;

/**
 * A toggle button for choosing an item in a button group chooser.
 */
public class ButtonGroupChooserButtonWidget 
   extends ButtonGroupChooserButtonWidgetBase
   implements IButtonGroupChooserButtonWidget {
   // Methods.

   /**
    * Static constructor for a new ButtonGroupChooserButtonWidget
    * object. This method constructs and
    * initializes a new object, calls the afterConstruction() method
    * to perform post-construction initialization, and returns the
    * new object.
    * @param contentWidget Value to use for :SWT_CONTENT_WIDGET.
    * @param contentConfigurer Value to use for :SWT_CONTENT_CONFIGURER.
    * @return The newly-created ButtonGroupChooserButtonWidget object.
    */
   public static ButtonGroupChooserButtonWidget create(
    final Widget contentWidget, final ButtonContentConfigurer contentConfigurer) {
      // The init step must run before afterConstruction(), and the invariant is asserted only
      // after both.
      final ButtonGroupChooserButtonWidget object =
              new ButtonGroupChooserButtonWidget();
      object.initButtonGroupChooserButtonWidget(contentWidget, contentConfigurer);
      object.afterConstruction();
      assert GuiToolkitCoreProject.nick(object.isInvariantValid());
      return object;
   }

   protected ButtonGroupChooserButtonWidget() {
      super();
   }

   protected final void initButtonGroupChooserButtonWidget(
      final Widget contentWidget, final ButtonContentConfigurer contentConfigurer) {
      // Both arguments go to the push toggle button init unchanged. This class adds no properties
      // of its own.
      super.initPushToggleButtonWidget(contentWidget, contentConfigurer);
      this.initButtonGroupChooserButtonWidgetProperties();
   }

   /**
    * MinimumToMaximumLengthPolicy is recommended for the width regardless of the button's content.
    */
   @Override
   public ResizePolicy getRecommendedWidthResizePolicy() {
      return MinimumToMaximumLengthPolicy.getInstance();
   }
}
