/*
 * Model object describing an activity indicator through five numeric properties: start and end
 * alpha and an inner radius proportion as floats, and a line count and a size as 32-bit ints. Each
 * property follows one pattern: a primitive getter and setter, an attribute handle for generic
 * model access, and add and remove calls for value-changed listeners. It extends IModelObject
 * directly, not IStyle.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IActivityIndicatorStyleBase extends IModelObject {
    @Override
    ObjectClassDefinition<? extends IActivityIndicatorStyle> getDefinition();
    /**
     * Listener events carry boxed Float values while the getter returns a primitive float; the int
     * properties below split the same way, with Integer.
     */
    float getStartAlpha();
    void setStartAlpha(float value);
    FloatAttribute getStartAlphaAttribute();
    void addStartAlphaListener(EventListener<? super ValueChangedEvent<Float>> listener);
    void removeStartAlphaListener(EventListener<? super ValueChangedEvent<Float>> listener);
    float getEndAlpha();
    void setEndAlpha(float value);
    FloatAttribute getEndAlphaAttribute();
    void addEndAlphaListener(EventListener<? super ValueChangedEvent<Float>> listener);
    void removeEndAlphaListener(EventListener<? super ValueChangedEvent<Float>> listener);
    float getInnerRadiusProportion();
    void setInnerRadiusProportion(float value);
    FloatAttribute getInnerRadiusProportionAttribute();
    void addInnerRadiusProportionListener(EventListener<? super ValueChangedEvent<Float>> listener);
    void removeInnerRadiusProportionListener(EventListener<? super ValueChangedEvent<Float>> listener);
    int getNumLines();
    void setNumLines(int value);
    Int32Attribute getNumLinesAttribute();
    void addNumLinesListener(EventListener<? super ValueChangedEvent<Integer>> listener);
    void removeNumLinesListener(EventListener<? super ValueChangedEvent<Integer>> listener);
    int getSize();
    void setSize(int value);
    Int32Attribute getSizeAttribute();
    void addSizeListener(EventListener<? super ValueChangedEvent<Integer>> listener);
    void removeSizeListener(EventListener<? super ValueChangedEvent<Integer>> listener);
}
