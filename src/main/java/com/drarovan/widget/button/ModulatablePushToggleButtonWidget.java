package com.drarovan.widget.button;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.button.iface.IModulatablePushToggleButtonWidget;
import com.drarovan.widget.theme.PushButtonStyle;
import com.drarovan.widget.theme.PushToggleButtonStyle;

/**
 * A push toggle button that can show a modulated value through its style.
 */
public class ModulatablePushToggleButtonWidget extends ModulatablePushToggleButtonWidgetBase implements IModulatablePushToggleButtonWidget {

    /**
     * Order matters: properties are initialised before afterConstruction, and the invariant is
     * checked on the finished object.
     */
    public static ModulatablePushToggleButtonWidget create() {
        ModulatablePushToggleButtonWidget object = new ModulatablePushToggleButtonWidget();
        object.initModulatablePushToggleButtonWidget();
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    protected ModulatablePushToggleButtonWidget() {}

    protected final void initModulatablePushToggleButtonWidget() {
        super.initPushToggleButtonWidget();
        initModulatablePushToggleButtonWidgetProperties();
    }

    @Override
    public PushToggleButtonStyle getDefaultStyle() {
        // Looks the name up in the modulatable style set, not the plain toggle button set.
        return getWidgetTheme().getModulatablePushToggleButtonStyles().getStyleWithName("Default (narrow)");
    }

    @Override
    public void setStyle(String styleName) {
        // Style names must come from the modulatable style set, since that is the only set
        // searched here.
        setStyle(getWidgetTheme().getModulatablePushToggleButtonStyles().getStyleWithName(styleName));
    }

    @Override
    public PushButtonStyle getButtonStyle() {
        // Use the modulated state style only when the modulated value differs from the selection
        if (shouldDrawModulatedValue() && getHasModulations()) {
            boolean modulatedValue = getModulatedValue();
            // Example: selected with modulated value false gives getModulatedOffState; selected
            // with modulated value true falls back to the normal selected style.
            if (modulatedValue != isSelected()) {
                return modulatedValue ? getStyle().getModulatedOnState() : getStyle().getModulatedOffState();
            }
        }
        return super.getButtonStyle();
    }

    @Override
    protected void modulatedValueChanged(boolean oldValue) {
        super.modulatedValueChanged(oldValue);
        // Reapplies the style so that getButtonStyle's choice follows the new modulated value.
        configureFromStyle();
    }

    @Override
    protected void shouldDrawModulatedValueChanged(boolean oldValue) {
        super.shouldDrawModulatedValueChanged(oldValue);
        // getButtonStyle shows the modulated state only while this flag is set.
        configureFromStyle();
    }

    @Override
    protected void hasModulationsChanged(boolean oldValue) {
        super.hasModulationsChanged(oldValue);
        // getButtonStyle shows the modulated state only while modulations exist.
        configureFromStyle();
    }
}
