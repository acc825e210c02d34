/*
 * Collects the styles for a status bar: a font, a text color, a background color and a nested
 * progress bar style. All four are references to other style objects, each with a getter,
 * relationship accessor, setter and listener add and remove methods.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IStatusBarStyleBase extends IModelObject
{
    @Override
    public ObjectClassDefinition<? extends IStatusBarStyle> getDefinition ();


    /**
     * Listeners receive events typed to IFontStyle.
     */
    public IFontStyle getFontStyle ();

    public OneToOneRelationship<? extends IFontStyle> getFontStyleRelationship ();

    public void setFontStyle (final IFontStyle fontStyle);

    public void addFontStyleListener (EventListener<? super ValueChangedEvent<IFontStyle>> listener);

    public void removeFontStyleListener (EventListener<? super ValueChangedEvent<IFontStyle>> listener);


    /**
     * Text and background colors are separate IColorStyle references, so they can point at
     * different color objects or at the same one.
     */
    public IColorStyle getTextColor ();

    public OneToOneRelationship<? extends IColorStyle> getTextColorRelationship ();

    public void setTextColor (final IColorStyle textColor);

    public void addTextColorListener (EventListener<? super ValueChangedEvent<IColorStyle>> listener);

    public void removeTextColorListener (EventListener<? super ValueChangedEvent<IColorStyle>> listener);


    public IColorStyle getBackgroundColor ();

    public OneToOneRelationship<? extends IColorStyle> getBackgroundColorRelationship ();

    public void setBackgroundColor (final IColorStyle backgroundColor);

    public void addBackgroundColorListener (EventListener<? super ValueChangedEvent<IColorStyle>> listener);

    public void removeBackgroundColorListener (EventListener<? super ValueChangedEvent<IColorStyle>> listener);


    /**
     * The only member here that holds the style of another widget kind rather than a font or a
     * color.
     */
    public IProgressBarStyle getProgressBarStyle ();

    public OneToOneRelationship<? extends IProgressBarStyle> getProgressBarStyleRelationship ();

    public void setProgressBarStyle (final IProgressBarStyle progressBarStyle);

    public void addProgressBarStyleListener (EventListener<? super ValueChangedEvent<IProgressBarStyle>> listener);

    public void removeProgressBarStyleListener (EventListener<? super ValueChangedEvent<IProgressBarStyle>> listener);

}
