/*
 * Produces widgets by cloning a template widget and storing the given data model in the clone's
 * data-model property. The template can be replaced through the setter between calls.
 */
package com.drarovan.widget.factory;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.Property;
import com.drarovan.widget.base.Widget;

public class CloningWidgetFactory<DataModelType> implements WidgetFactory<DataModelType> {

    public CloningWidgetFactory(Widget templateWidget) {
        mWidgetToClone = templateWidget;
    }

    public Widget getWidgetToClone() {
        return mWidgetToClone;
    }

    public void setWidgetToClone(Widget widgetToClone) {
        mWidgetToClone = widgetToClone;
    }

    @Override
    public Widget createWidget(DataModelType dataModel) {
        assert GuiToolkitCoreProject.nick(mWidgetToClone != null);

        // A template must be set before this call, because the clone is taken from it. The data
        // model goes onto the copy, not onto the template.
        Widget widget = mWidgetToClone.clone();
        ((Property) widget.getDataModelProperty()).setValue(dataModel);
        return widget;
    }

    private Widget mWidgetToClone;
}
