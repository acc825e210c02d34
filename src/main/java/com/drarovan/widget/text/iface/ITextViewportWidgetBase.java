/*
 * Extends the viewport contract with three integer width properties: minimum, preferred and
 * maximum character width. Each has a getter, a setter, an Int32Attribute, and add/remove methods
 * for ValueChangedEvent<Integer> listeners. The same three properties appear with identical
 * signatures on ITextWidgetBase.
 */
package com.drarovan.widget.text.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.scroller.iface.IViewportWidget;

public interface ITextViewportWidgetBase extends IViewportWidget {
    /**
     * Covariant override: it narrows the inherited definition to one typed to ITextViewportWidget
     * or a subtype.
     */
    @Override
    ObjectClassDefinition<? extends ITextViewportWidget> getDefinition();

    /**
     * No ordering between the minimum, preferred and maximum widths is declared here. Any int can
     * be passed to each setter as far as this interface goes.
     */
    int getMinCharWidth();

    void setMinCharWidth(int v);

    Int32Attribute getMinCharWidthAttribute();

    void addMinCharWidthListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    void removeMinCharWidthListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    int getPreferredCharWidth();

    void setPreferredCharWidth(int v);

    Int32Attribute getPreferredCharWidthAttribute();

    void addPreferredCharWidthListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    void removePreferredCharWidthListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    int getMaxCharWidth();

    void setMaxCharWidth(int v);

    Int32Attribute getMaxCharWidthAttribute();

    void addMaxCharWidthListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    void removeMaxCharWidthListener(EventListener<? super ValueChangedEvent<Integer>> listener);
}
