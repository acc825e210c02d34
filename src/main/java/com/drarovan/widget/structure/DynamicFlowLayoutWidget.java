/*
 * Flow layout whose data model is a ListValue passed on to a SimpleItemWidgetCreator, to which
 * widget factory access and item-to-widget lookup are delegated. Creation runs construction,
 * orientation and property init, then afterConstruction, and each data model change is pushed to
 * the creator before data-model listeners hear of it.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.geom.Orientation;
import com.drarovan.base.values.ListValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.SimpleItemWidgetCreator;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.factory.WidgetFactory;
import com.drarovan.widget.structure.iface.IDynamicFlowLayoutWidget;

public class DynamicFlowLayoutWidget
        extends DynamicFlowLayoutWidgetBase
        implements IDynamicFlowLayoutWidget {
    public static DynamicFlowLayoutWidget create(final Orientation pOrientation) {
        final DynamicFlowLayoutWidget _object = new DynamicFlowLayoutWidget();
        _object.initDynamicFlowLayoutWidget(pOrientation);
        // afterConstruction runs only once orientation and properties are set; the assertion then
        // checks the finished object's invariant.
        _object.afterConstruction();
        assert GuiToolkitCoreProject.nick(_object.isInvariantValid());
        return _object;
    }

    public static DynamicFlowLayoutWidget createHorizontal() {
        return create(Orientation.HORIZONTAL);
    }

    /**
     * Defaults to horizontal orientation.
     */
    public static DynamicFlowLayoutWidget create() {
        return createHorizontal();
    }

    public static DynamicFlowLayoutWidget createVertical() {
        return create(Orientation.VERTICAL);
    }

    protected DynamicFlowLayoutWidget() {
        super();
    }

    protected final void initDynamicFlowLayoutWidget(final Orientation pOrientation) {
        super.initFlowLayoutWidget(pOrientation);
        initDynamicFlowLayoutWidgetProperties();
    }

    @Override
    public ListValue<?> getDataModel() {
        // Narrows the stored model; a stored model that is not a ListValue makes this throw
        // ClassCastException.
        return (ListValue<?>) super.getDataModel();
    }

    @Override
    protected void dataModelChanged(final Object pOldValue) {
        super.dataModelChanged(pOldValue);
        // Runs inside doSetDataModel after the field changes and before data-model listeners fire.
        mItemWidgetCreator.setDataModel(getDataModel());
    }

    public WidgetFactory getWidgetFactory() {
        return mItemWidgetCreator.getWidgetFactory();
    }

    public void setWidgetFactory(final WidgetFactory pWidgetFactory) {
        mItemWidgetCreator.setWidgetFactory(pWidgetFactory);
    }

    public Widget getWidgetForDataModelItem(final Object pValue) {
        return mItemWidgetCreator.getWidgetForDataModelItem(pValue);
    }

    /**
     * One creator per widget, constructed with this widget as its argument.
     */
    private final SimpleItemWidgetCreator mItemWidgetCreator = new SimpleItemWidgetCreator<>(this);
}
