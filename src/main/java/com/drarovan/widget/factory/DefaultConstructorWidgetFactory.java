/*
 * Creates widgets by instantiating a fixed widget class through its no-argument constructor, then
 * storing the supplied data model in the new widget's data-model property.
 */
package com.drarovan.widget.factory;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.Property;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.WidgetClass;

public class DefaultConstructorWidgetFactory<DataModelType> implements WidgetFactory<DataModelType> {


    /**
     * Checks that the class is given, is concrete and has a default constructor, since
     * createWidget instantiates it with no arguments.
     */
    public DefaultConstructorWidgetFactory(WidgetClass<? extends Widget> widgetClass) {
        assert GuiToolkitCoreProject.nick(widgetClass != null);
        assert GuiToolkitCoreProject.nick(!widgetClass.isAbstract());
        assert GuiToolkitCoreProject.nick(widgetClass.hasDefaultConstructor());

        mWidgetClass = widgetClass;
    }


    public WidgetClass<? extends Widget> getWidgetClass() {
        return mWidgetClass;
    }

    @Override
    public Widget createWidget(DataModelType dataModel) {
        // Each call builds a new widget instance.
        Widget widget = (Widget) mWidgetClass.newInstance();

        ((Property) widget.getDataModelProperty()).setValue(dataModel);

        return widget;
    }

    private final WidgetClass<? extends Widget> mWidgetClass;
}
