/*
 * Panel style built on IAreaStyle that adds nine references to other style objects. These are two
 * fonts, a background colour and a border for the focused look, a border and a background colour
 * for sub-panels, and a tree style, a push-button style and a push-toggle-button style. Each
 * reference is reached through the same five methods: a getter, a setter, a OneToOneRelationship
 * accessor, and add and remove methods for ValueChangedEvent listeners typed on the referenced
 * style.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IPanelStyleBase extends IAreaStyle
{
    ObjectClassDefinition<? extends IPanelStyle> getDefinition ();

    /**
     * NormalFont and SectionTitleFont are separate IFontStyle references, so they can share one
     * font object or point at different ones.
     */
    IFontStyle getNormalFont ();

    OneToOneRelationship<? extends IFontStyle> getNormalFontRelationship ();

    void setNormalFont (IFontStyle value);

    void addNormalFontListener (EventListener<? super ValueChangedEvent<IFontStyle>> eventListener);

    void removeNormalFontListener (EventListener<? super ValueChangedEvent<IFontStyle>> eventListener);


    IFontStyle getSectionTitleFont ();

    OneToOneRelationship<? extends IFontStyle> getSectionTitleFontRelationship ();

    void setSectionTitleFont (IFontStyle value);

    void addSectionTitleFontListener (EventListener<? super ValueChangedEvent<IFontStyle>> eventListener);

    void removeSectionTitleFontListener (EventListener<? super ValueChangedEvent<IFontStyle>> eventListener);


    IColorStyle getFocusedBackgroundColor ();

    OneToOneRelationship<? extends IColorStyle> getFocusedBackgroundColorRelationship ();

    void setFocusedBackgroundColor (IColorStyle value);

    void addFocusedBackgroundColorListener (EventListener<? super ValueChangedEvent<IColorStyle>> eventListener);

    void removeFocusedBackgroundColorListener (EventListener<? super ValueChangedEvent<IColorStyle>> eventListener);


    /**
     * FocusedBorder and SubPanelBorder have the same IBorderStyle type, so one border object may
     * be assigned to both.
     */
    IBorderStyle getFocusedBorder ();

    OneToOneRelationship<? extends IBorderStyle> getFocusedBorderRelationship ();

    void setFocusedBorder (IBorderStyle value);

    void addFocusedBorderListener (EventListener<? super ValueChangedEvent<IBorderStyle>> eventListener);

    void removeFocusedBorderListener (EventListener<? super ValueChangedEvent<IBorderStyle>> eventListener);


    IBorderStyle getSubPanelBorder ();

    OneToOneRelationship<? extends IBorderStyle> getSubPanelBorderRelationship ();

    void setSubPanelBorder (IBorderStyle value);

    void addSubPanelBorderListener (EventListener<? super ValueChangedEvent<IBorderStyle>> eventListener);

    void removeSubPanelBorderListener (EventListener<? super ValueChangedEvent<IBorderStyle>> eventListener);


    /**
     * SubPanelBackgroundColor and FocusedBackgroundColor are separate IColorStyle links, and
     * nothing declared here makes setting one change the other.
     */
    IColorStyle getSubPanelBackgroundColor ();

    OneToOneRelationship<? extends IColorStyle> getSubPanelBackgroundColorRelationship ();

    void setSubPanelBackgroundColor (IColorStyle value);

    void addSubPanelBackgroundColorListener (EventListener<? super ValueChangedEvent<IColorStyle>> eventListener);

    void removeSubPanelBackgroundColorListener (EventListener<? super ValueChangedEvent<IColorStyle>> eventListener);


    /**
     * The nested widget styles start here. The panel holds a tree style and two button styles by
     * reference.
     */
    ITreeStyle getTreeStyle ();

    OneToOneRelationship<? extends ITreeStyle> getTreeStyleRelationship ();

    void setTreeStyle (ITreeStyle value);

    void addTreeStyleListener (EventListener<? super ValueChangedEvent<ITreeStyle>> eventListener);

    void removeTreeStyleListener (EventListener<? super ValueChangedEvent<ITreeStyle>> eventListener);


    IPushButtonStyle getPushButtonStyle ();

    OneToOneRelationship<? extends IPushButtonStyle> getPushButtonStyleRelationship ();

    void setPushButtonStyle (IPushButtonStyle value);

    void addPushButtonStyleListener (EventListener<? super ValueChangedEvent<IPushButtonStyle>> eventListener);

    void removePushButtonStyleListener (EventListener<? super ValueChangedEvent<IPushButtonStyle>> eventListener);


    /**
     * Its type is IPushToggleButtonStyle, whose selected and unselected states are themselves
     * IPushButtonStyle. So this slot and PushButtonStyle can reach the same push-button object by
     * different paths.
     */
    IPushToggleButtonStyle getPushToggleButtonStyle ();

    /**
     * The ? extends bound lets an implementation return a relationship typed on a subtype of
     * IPushToggleButtonStyle, such as one built on IModulatablePushToggleButtonStyleBase.
     */
    OneToOneRelationship<? extends IPushToggleButtonStyle> getPushToggleButtonStyleRelationship ();

    void setPushToggleButtonStyle (IPushToggleButtonStyle value);

    void addPushToggleButtonStyleListener (EventListener<? super ValueChangedEvent<IPushToggleButtonStyle>> eventListener);

    void removePushToggleButtonStyleListener (EventListener<? super ValueChangedEvent<IPushToggleButtonStyle>> eventListener);

}
