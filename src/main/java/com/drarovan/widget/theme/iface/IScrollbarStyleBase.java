/*
 * Describes a scrollbar's look as a model object holding four references to other style objects: a
 * background color, a border, a handle style and a scroll button style. Each reference has a plain
 * getter, a relationship accessor, a setter, and add and remove methods for listeners that receive
 * value change events.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IScrollbarStyleBase extends IModelObject
{
    @Override
    public ObjectClassDefinition<? extends IScrollbarStyle> getDefinition ();


    public IColorStyle getBackgroundColor ();

    public OneToOneRelationship<? extends IColorStyle> getBackgroundColorRelationship ();

    public void setBackgroundColor (final IColorStyle backgroundColor);

    public void addBackgroundColorListener (EventListener<? super ValueChangedEvent<IColorStyle>> listener);

    public void removeBackgroundColorListener (EventListener<? super ValueChangedEvent<IColorStyle>> listener);


    public IBorderStyle getBorder ();

    public OneToOneRelationship<? extends IBorderStyle> getBorderRelationship ();

    public void setBorder (final IBorderStyle border);

    public void addBorderListener (EventListener<? super ValueChangedEvent<IBorderStyle>> listener);

    public void removeBorderListener (EventListener<? super ValueChangedEvent<IBorderStyle>> listener);


    /**
     * The handle is typed as a general button style, whereas the scroll buttons below require the
     * narrower push button style.
     */
    public IButtonStyle getHandleStyle ();

    public OneToOneRelationship<? extends IButtonStyle> getHandleStyleRelationship ();

    public void setHandleStyle (final IButtonStyle handle);

    public void addHandleStyleListener (EventListener<? super ValueChangedEvent<IButtonStyle>> listener);

    public void removeHandleStyleListener (EventListener<? super ValueChangedEvent<IButtonStyle>> listener);


    /**
     * Listeners here take events of IPushButtonStyle, matching the setter's parameter type rather
     * than the wildcard of the relationship.
     */
    public IPushButtonStyle getScrollButtonStyle ();

    public OneToOneRelationship<? extends IPushButtonStyle> getScrollButtonStyleRelationship ();

    public void setScrollButtonStyle (final IPushButtonStyle scrollButtonStyle);

    public void addScrollButtonStyleListener (EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener);

    public void removeScrollButtonStyleListener (EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener);

}
