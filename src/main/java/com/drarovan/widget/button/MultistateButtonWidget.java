/*
 * Button that cycles a bound enum attribute through its values: each click released inside the
 * button selects the next value, wrapping to the first after the last. The attribute given to
 * create is kept for the widget's life. It also drives the optional right-click radio menu, the
 * hover title and description, and, through setIconProvider, the icon name. The hover description
 * is a computed value that subscribes to the attribute only while it has listeners of its own.
 */
package com.drarovan.widget.button;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.StringValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.adapt.StringFunctionValue;
import com.drarovan.base.values.computed.AbstractComputedStringValue;
import com.drarovan.base.values.constant.ConstantStringValue;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.reflection.EnumDefinition;
import com.drarovan.widget.button.iface.IMultistateButtonWidget;
import com.drarovan.widget.menu.MenuWidget;
import com.drarovan.widget.menu.RadioMenuWidget;
import com.drarovan.windowing_system.event.Modifiers;

import java.util.function.Function;

public class MultistateButtonWidget extends MultistateButtonWidgetBase
        implements IMultistateButtonWidget {

    private EnumAttribute mAttribute;

    /**
     * Order matters: init stores the attribute and installs the click target, then
     * afterConstruction runs, then the invariant is checked when assertions are on.
     */
    public static MultistateButtonWidget create(EnumAttribute attribute) {
        MultistateButtonWidget object = new MultistateButtonWidget();
        object.initMultistateButtonWidget(attribute);
        object.afterConstruction();
        assert ButtonWidgetsModule.check(object.isInvariantValid());
        return object;
    }

    protected MultistateButtonWidget() {
    }

    protected final void initMultistateButtonWidget(EnumAttribute attribute) {
        // The push-button part is set up before the attribute is stored and the click target
        // installed.
        super.initPushButtonWidget(createDefaultContentWidget(), DEFAULT_CONTENT_CONFIGURER);
        initMultistateButtonWidgetProperties();
        mAttribute = attribute;
        setClickTarget(new ButtonClickTarget() {
            @Override
            public void pressed() {

            }

            @Override
            public void released(final boolean wasReleasedInsideButton) {
                // A release outside the button leaves the value unchanged.
                if (wasReleasedInsideButton) {
                    selectNextValue();
                }
            }
            @Override
            public String getClickDescription() {
                return "Select next mode";
            }
        });
    }

    @Override
    protected boolean wantsContextMenu() {
        // The same flag that adds the menu items below decides whether a context menu is wanted at
        // all.
        return getShowMenuOnRightClick();
    }

    @Override
    protected void addContextMenuItems(final MenuWidget menu, final double x, final double y,
                                       final Modifiers modifiers) {
        // Inherited items come first; the title and radio item for the attribute are appended
        // after them.
        super.addContextMenuItems(menu, x, y, modifiers);

        if (getShowMenuOnRightClick()) {
            menu.addMenuTitleItem(getLocalizedName(mAttribute));
            final RadioMenuWidget menuItem = RadioMenuWidget.create(mAttribute);
            menu.addMenuItem(menuItem);
        }
    }

    private void selectNextValue() {
        final Object value = mAttribute.getValue();
        EnumDefinition definition = mAttribute.getDefinition().getEnumDefinition();
        EnumValue[] values = definition.getValues();
        // With no current value the first enum value is chosen; this needs the enum to have at
        // least one value.
        if (value == null) {
            mAttribute.setValue(values[0]);
            return;
        }
        final int id = ((EnumValue) value).getId();
        int index = definition.getValueIndex(id);
        // Wraps around: with 3 values and the current one at index 2, (2 + 1) % 3 selects index 0.
        mAttribute.setValue(values[(index + 1) % values.length]);
    }

    public <T extends EnumValue> void setIconProvider(final Function<T, String> iconProvider) {
        // The cast to T is unchecked, so the provider must accept every value the attribute can
        // hold; the icon name attribute is then automated to follow the function's result.
        final StringValue result = new StringFunctionValue(mAttribute,
                v -> iconProvider.apply((T) v));
        automate(getIconNameAttribute(), result);
    }

    @Override
    public StringValue getHoverInfoTitle() {
        // The localized name is read once per call and wrapped in a constant value.
        return ConstantStringValue.get(getLocalizedName(mAttribute));
    }

    @Override
    public StringValue getHoverInfoDescription() {
        // A fresh computed value on each call; each instance manages its own subscription to the
        // attribute.
        return new HoverInfoDescriptionValue();
    }

    private String getHoverInfoDescriptionImpl() {
        final Object value = mAttribute.getValue();
        if (value != null) {
            return getLocalizedName(value);
        } else {
            // Empty description when the attribute has no value.
            return "";
        }
    }

    class HoverInfoDescriptionValue extends AbstractComputedStringValue implements EventListener<Object> {

        public HoverInfoDescriptionValue() {
            // The initial value is computed at construction, before any listener exists.
            super(getHoverInfoDescriptionImpl());
        }

        @Override
        public String computeValue() {
            return getHoverInfoDescriptionImpl();
        }

        @Override
        public void addListener(EventListener<? super ValueChangedEvent<String>> listener) {
            // The first listener subscribes this value to the attribute; later listeners reuse
            // that one subscription.
            if (!hasListeners()) {
                mAttribute.addListener(this);
            }
            super.addListener(listener);
        }

        @Override
        public void removeListener(EventListener<? super ValueChangedEvent<String>> listener) {
            super.removeListener(listener);
            // Unsubscribes once the last listener is gone, so an unobserved value stops receiving
            // attribute events.
            if (!hasListeners()) {
                mAttribute.removeListener(this);
            }
        }

        @Override
        public void eventOccurred(Object event) {
            // Any attribute event triggers a recompute through computeValue.
            updateValue();
        }
    }
}
