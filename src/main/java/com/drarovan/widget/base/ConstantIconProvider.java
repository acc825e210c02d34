/*
 * Lets implementers supply only a plain icon name per input, which the default method wraps as a
 * constant value.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.StringValue;
import com.drarovan.base.values.constant.ConstantStringValue;

public interface ConstantIconProvider<DataModelType>  extends IconProvider<DataModelType> {
    @Override
    public default StringValue getIconName(DataModelType input) {
        return new ConstantStringValue(getName(input));
    }

    String getName(DataModelType input);

}
