/*
 * A grid widget whose children follow a list data model. After construction, every data model,
 * factory and inserter call is passed to a private item creator, which makes a widget for each
 * list item and hands it to a pluggable inserter that places it in the grid. create() runs grid
 * initialisation, then afterConstruction to build the creator, then checks the invariant.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.values.ListValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.SimpleItemWidgetCreator;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.factory.WidgetFactory;
import com.drarovan.widget.structure.iface.IDynamicGridLayoutWidget;

public class DynamicGridLayoutWidget extends DynamicGridLayoutWidgetBase implements
        IDynamicGridLayoutWidget {

    public static DynamicGridLayoutWidget create() {
        final DynamicGridLayoutWidget object = new DynamicGridLayoutWidget();
        object.initDynamicGridLayoutWidget();
        // The item creator exists only after this call, so every method that delegates to it must
        // run later.
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    protected DynamicGridLayoutWidget() {}

    protected final void initDynamicGridLayoutWidget() {
        super.initGridLayoutWidget();
        initDynamicGridLayoutWidgetProperties();
    }

    @Override
    public void afterConstruction() {
        super.afterConstruction();
        // The creator keeps this grid as its parent; it is the place where the data model is
        // stored.
        mItemWidgetCreator = new GridItemWidgetCreator<Object>(this);
    }

    @Override
    public ListValue<?> getDataModel() {
        // Overrides the base getter, so the base class's field is not consulted for this widget.
        return mItemWidgetCreator.getDataModel();
    }

    @Override
    public void setDataModel(final Object value) {
        // The cast selects the ListValue overload instead of recursing; null passes through and
        // any non-list value throws ClassCastException.
        setDataModel((ListValue<?>) value);
    }

    public void setDataModel(final ListValue<?> dataModel) {
        mItemWidgetCreator.setDataModel(dataModel);
    }

    public WidgetFactory getWidgetFactory() {
        return mItemWidgetCreator.getWidgetFactory();
    }

    public void setWidgetFactory(final WidgetFactory factory) {
        mItemWidgetCreator.setWidgetFactory(factory);
    }

    public Widget getWidgetForDataModelItem(final Object item) {
        return mItemWidgetCreator.getWidgetForDataModelItem(item);
    }

    public GridItemWidgetInserter<?> getInserter() {
        return mItemWidgetCreator.getInserter();
    }

    public void setInserter(final GridItemWidgetInserter<?> inserter) {
        mItemWidgetCreator.setInserter(inserter);
    }

    /**
     * Raw type, so inserters of any item type can be passed through.
     */
    private GridItemWidgetCreator mItemWidgetCreator;

    private static class GridItemWidgetCreator<DataModelItemType> extends
            SimpleItemWidgetCreator<DataModelItemType> {

        public GridItemWidgetCreator(final GridLayoutWidget parentWidget) {
            super(parentWidget);
        }

        @Override
        public GridLayoutWidget getParentWidget() {
            // The parent is always the grid passed to the constructor, so this cast holds.
            return (GridLayoutWidget) super.getParentWidget();
        }

        @Override
        protected void insertItemWidget(final Widget widget, final DataModelItemType item,
                final int index) {
            assert GuiToolkitCoreProject.nick(mInserter != null);
            // The index is ignored and placement is left to the inserter, which must be set before
            // any item widget is inserted.
            mInserter.insertWidget(getParentWidget(), widget, item);
        }

        public GridItemWidgetInserter<DataModelItemType> getInserter() {
            return mInserter;
        }

        public void setInserter(final GridItemWidgetInserter<DataModelItemType> inserter) {
            mInserter = inserter;
        }

        private GridItemWidgetInserter<DataModelItemType> mInserter;

    }

}
