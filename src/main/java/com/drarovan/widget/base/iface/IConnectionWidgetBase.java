/*
 * Widget contract for a connection defined by a start point and an end point. Each point is given
 * as separate X and Y coordinates. All four coordinates follow one pattern: a getter, a setter, a
 * DoubleAttribute for model access, and add and remove listeners receiving
 * ValueChangedEvent<Double>. Because each coordinate changes on its own, moving one point updates
 * two attributes, and each change can reach listeners separately.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IConnectionWidgetBase extends IWidget {
    @Override
    ObjectClassDefinition<? extends IConnectionWidget> getDefinition();

    /**
     * Coordinates are doubles, unlike the int margins and sizes of the other widget contracts.
     * This contract states no unit or coordinate space for them.
     */
    double getStartX();

    void setStartX(final double p0);

    DoubleAttribute getStartXAttribute();

    void addStartXListener(final EventListener<? super ValueChangedEvent<Double>> p0);

    void removeStartXListener(final EventListener<? super ValueChangedEvent<Double>> p0);

    double getStartY();

    void setStartY(final double p0);

    DoubleAttribute getStartYAttribute();

    void addStartYListener(final EventListener<? super ValueChangedEvent<Double>> p0);

    void removeStartYListener(final EventListener<? super ValueChangedEvent<Double>> p0);

    double getEndX();

    void setEndX(final double p0);

    DoubleAttribute getEndXAttribute();

    void addEndXListener(final EventListener<? super ValueChangedEvent<Double>> p0);

    void removeEndXListener(final EventListener<? super ValueChangedEvent<Double>> p0);

    double getEndY();

    void setEndY(final double p0);

    DoubleAttribute getEndYAttribute();

    void addEndYListener(final EventListener<? super ValueChangedEvent<Double>> p0);

    void removeEndYListener(final EventListener<? super ValueChangedEvent<Double>> p0);
}
