/*
 * Builds text label widgets whose text a label provider derives from each data model. Only the
 * label reaches the widget; the data model itself is not stored on it.
 */
package com.drarovan.widget.factory;

import com.drarovan.base.values.StringValue;
import com.drarovan.widget.base.LabelProvider;
import com.drarovan.widget.base.TextLabelWidget;
import com.drarovan.widget.base.Widget;

public class TextLabelWidgetFactory<DataModelType> implements WidgetFactory<DataModelType> {


    public TextLabelWidgetFactory(LabelProvider<DataModelType> labelProvider) {
        mLabelProvider = labelProvider;
    }


    public LabelProvider<DataModelType> getLabelProvider() {
        return mLabelProvider;
    }

    @Override
    public Widget createWidget(DataModelType dataModel) {
        // The provider alone decides the text, so any formatting rules belong in it.
        StringValue label = mLabelProvider.getLabel(dataModel);
        return TextLabelWidget.create(label);
    }

    private final LabelProvider<DataModelType> mLabelProvider;
}
