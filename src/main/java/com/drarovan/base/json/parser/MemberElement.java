/*
 * Represents one key/value pair of an object. It keeps a string key element and a value element,
 * registers both as children, and prints them as key " : " value.
 */
package com.drarovan.base.json.parser;

import com.drarovan.base.io.IndentableOutput;

import java.io.IOException;

public class MemberElement extends JSONElement<JSONElement<?>> {
    /**
     * Both parts are added as children with the key first, so child order matches source order.
     */
    public MemberElement(StringLiteralElement keyElement, ValueElement<?> valueElement) {
        mKeyElement = keyElement;
        mValueElement = valueElement;
        addChild(mKeyElement);
        addChild(mValueElement);
    }

    public MemberElement(String key, ValueElement<?> valueElement) {
        this(new StringLiteralElement(key), valueElement);
    }

    /**
     * Returns the key's text. getValue likewise delegates to the value element, so for a
     * NullLiteralElement it returns null.
     */
    public String getKey() {
        return mKeyElement.getValue();
    }

    public StringLiteralElement getKeyElement() {
        return mKeyElement;
    }

    public Object getValue() {
        return mValueElement.getValue();
    }

    public ValueElement<?> getValueElement() {
        return mValueElement;
    }

    /**
     * The strictJSONFormat flag is passed on unchanged to both the key and the value.
     */
    @Override
    public void prettyPrint(IndentableOutput output, boolean strictJSONFormat) throws IOException {
        mKeyElement.prettyPrint(output, strictJSONFormat);
        output.printText(" : ");
        mValueElement.prettyPrint(output, strictJSONFormat);
    }

    private StringLiteralElement mKeyElement;
    private ValueElement<?> mValueElement;
}
