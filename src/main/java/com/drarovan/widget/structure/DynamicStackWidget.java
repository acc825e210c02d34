package com.drarovan.widget.structure;

import com.drarovan.base.values.ListValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.SimpleItemWidgetCreator;
import com.drarovan.widget.factory.WidgetFactory;
import com.drarovan.widget.structure.iface.IDynamicStackWidget;

/**
 * A stack widget with dynamically added child widgets according to its data model.
 * Stack widgets allow stacking child widgets on top of each other.
 * Use setDataModel() to set the model.
 * The widgets are generated from setWidgetFactory(). The factory generates one widget for each entry in the
 * data model.
 *
 */
public class DynamicStackWidget extends DynamicStackWidgetBase implements IDynamicStackWidget {
    private ListValue<?> mDataModel;

    public static DynamicStackWidget create() {
        final DynamicStackWidget object = new DynamicStackWidget();
        // The init chain runs before afterConstruction, and the invariant is asserted only once
        // both are done.
        object.initDynamicStackWidget();
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    /**
      * Initialize the part of this class introduced by this class.
      * Note: Only this method is to be overridden, and only to call the init method of the
      * parent class.
      */

    protected final void initDynamicStackWidget() {
        initStackWidget();
        initDynamicStackWidgetProperties();
    }

    /**
     * Constructor for deserialization.
     */

    protected DynamicStackWidget() {
        super();
    }

    public WidgetFactory<?> getWidgetFactory() {
            return this.mItemWidgetCreator.getWidgetFactory();
    }

    public void setWidgetFactory(WidgetFactory<?> widgetFactory) {
        this.mItemWidgetCreator.setWidgetFactory(widgetFactory);
    }

    public ListValue<?> getDataModel() {
        return this.mDataModel;
    }

    public  void setDataModel(ListValue<?> dataModel) {
        // The model is kept here for getDataModel and also handed to the creator, which builds one
        // child widget per entry using the widget factory.
        this.mDataModel = dataModel;
        this.mItemWidgetCreator.setDataModel(dataModel);
    }

    /**
     * Created by the field initializer, so it already exists after the constructor alone, for both
     * create() and the deserialization constructor. It is bound to this widget.
     */
    private final SimpleItemWidgetCreator mItemWidgetCreator = new SimpleItemWidgetCreator<>(this);
}
