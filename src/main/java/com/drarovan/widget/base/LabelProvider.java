/*
 * Supplies a display label, as a StringValue, for one data model object.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.StringValue;

public interface LabelProvider<DataModelType>
{
    public StringValue getLabel(DataModelType dataModelObject);
}
