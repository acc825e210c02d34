/*
 * Describes a container widget with three widget slots and three boolean settings. The slots hold
 * leading controls, a title and trailing controls. The settings are orientation, whether the title
 * is always centered, and whether the bar is expandable. Each slot is a one-to-one relationship to
 * an IWidget, and each setting is a BoolAttribute. Each of the six properties has a getter, a
 * relationship or attribute accessor, a setter, and add and remove listener methods that take a
 * ValueChangedEvent of the property's type.
 */
package com.drarovan.widget.structure.iface;

import com.drarovan.widget.base.iface.IWidget;

/**
 * Lays out leading controls, a title and trailing controls, either horizontally or vertically.
 */
public interface ITitleBarLayoutWidgetBase extends IContainerWidget {

    /**
     * Covariant override: the class definition is typed for ITitleBarLayoutWidget or a subtype.
     */
    @java.lang.Override
    com.drarovan.ramona.reflection.ObjectClassDefinition<? extends ITitleBarLayoutWidget> getDefinition();

    /**
     * Leading slot; its name pairs left with top, so one slot covers both the horizontal and the
     * vertical layout set by isHorizontal.
     */
    IWidget getLeftOrTopControlsWidget();

    com.drarovan.ramona.core.OneToOneRelationship<? extends IWidget> getLeftOrTopControlsWidgetRelationship();

    void setLeftOrTopControlsWidget(IWidget leftOrTopControlsWidget);

    void addLeftOrTopControlsWidgetListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<IWidget>> listener);

    void removeLeftOrTopControlsWidgetListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<IWidget>> listener);

    /**
     * Title slot, held by its own one-to-one relationship to IWidget between the two control
     * slots.
     */
    IWidget getTitleWidget();

    com.drarovan.ramona.core.OneToOneRelationship<? extends IWidget> getTitleWidgetRelationship();

    void setTitleWidget(IWidget titleWidget);

    void addTitleWidgetListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<IWidget>> listener);

    void removeTitleWidgetListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<IWidget>> listener);

    /**
     * Trailing slot, the counterpart of the leading slot: right in a row, bottom in a column.
     */
    IWidget getRightOrBottomControlsWidget();

    com.drarovan.ramona.core.OneToOneRelationship<? extends IWidget> getRightOrBottomControlsWidgetRelationship();

    void setRightOrBottomControlsWidget(IWidget rightOrBottomControlsWidget);

    void addRightOrBottomControlsWidgetListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<IWidget>> listener);

    void removeRightOrBottomControlsWidgetListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<IWidget>> listener);

    /**
     * Orientation flag; the getter uses the is prefix, while the setter and accessor keep
     * IsHorizontal in their names.
     */
    boolean isHorizontal();

    void setIsHorizontal(boolean isHorizontal);

    com.drarovan.ramona.core.BoolAttribute getIsHorizontalAttribute();

    void addIsHorizontalListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Boolean>> listener);

    void removeIsHorizontalListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Boolean>> listener);

    /**
     * Title-centering flag, backed by a BoolAttribute with its own pair of listener methods.
     */
    boolean shouldTitleAlwaysBeCentered();

    void setShouldTitleAlwaysBeCentered(boolean shouldTitleAlwaysBeCentered);

    com.drarovan.ramona.core.BoolAttribute getShouldTitleAlwaysBeCenteredAttribute();

    void addShouldTitleAlwaysBeCenteredListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Boolean>> listener);

    void removeShouldTitleAlwaysBeCenteredListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Boolean>> listener);

    /**
     * Expandable flag, a BoolAttribute like the other two settings.
     */
    boolean isExpandable();

    void setIsExpandable(boolean isExpandable);

    com.drarovan.ramona.core.BoolAttribute getIsExpandableAttribute();

    void addIsExpandableListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Boolean>> listener);

    void removeIsExpandableListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Boolean>> listener);

}
