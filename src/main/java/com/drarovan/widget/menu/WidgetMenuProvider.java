/*
 * Supplies a menu with a single widget item: each addMenuItems call asks the stored supplier for
 * one widget and adds it to the given menu.
 */
package com.drarovan.widget.menu;

import com.drarovan.widget.base.Widget;

import java.util.function.Supplier;

public final class WidgetMenuProvider implements MenuItemProvider {
    private final Supplier<Widget> mWidgetSupplier;

    public WidgetMenuProvider(final Supplier<Widget> widgetSupplier) {
        mWidgetSupplier = widgetSupplier;
    }

    @Override
    public void addMenuItems(final MenuWidget menuWidget) {
        final Widget widget = createWidget();
        menuWidget.addMenuItem(widget);
    }

    protected Widget createWidget() {
        return mWidgetSupplier.get();
    }
}
