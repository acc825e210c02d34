/*
 * Supplies a hover title and description that never change, wrapping both strings once as constant
 * values at construction.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.StringValue;
import com.drarovan.base.values.constant.ConstantStringValue;

public class ConstantHoverInfoProvider implements com.drarovan.widget.base.HoverInfoProvider {
    private final ConstantStringValue mTitle;
    private final ConstantStringValue mDescription;

    public ConstantHoverInfoProvider(String title) {
        // The description defaults to the empty string.
        this(title, "");
    }

    public ConstantHoverInfoProvider(String title, String description) {
        mTitle = ConstantStringValue.get(title);
        mDescription = ConstantStringValue.get(description);
    }


    @Override
    public StringValue getHoverInfoTitle() {
        // The same instance is returned on every call.
        return mTitle;
    }


    @Override
    public StringValue getHoverInfoDescription() {
        return mDescription;
    }
}
