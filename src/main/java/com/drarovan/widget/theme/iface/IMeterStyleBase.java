/*
 * Describes a meter's colors as six references to IColorStyle objects: background, vuMeter,
 * vuMeterMuted, vuMeterOverloaded, cpuMeter and cpuOverloaded. Each color has a getter, a setter,
 * a OneToOneRelationship view of the link, and listener add/remove methods typed to
 * ValueChangedEvent<IColorStyle>. It extends IModelObject directly and declares no numeric
 * properties.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IMeterStyleBase extends IModelObject
{
    /**
     * Narrowed so the class definition describes IMeterStyle objects.
     */
    ObjectClassDefinition< ? extends IMeterStyle> getDefinition();
    
    IColorStyle getBackgroundColor();
    
    /**
     * The ? extends IColorStyle bound allows a relationship typed to a subtype of IColorStyle.
     */
    OneToOneRelationship< ? extends IColorStyle> getBackgroundColorRelationship();
    
    void setBackgroundColor(final IColorStyle backgroundColor);
    
    /**
     * Accepts listeners whose type argument is any supertype of ValueChangedEvent<IColorStyle>.
     */
    void addBackgroundColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    
    void removeBackgroundColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    
    /**
     * vuMeterColor, vuMeterMutedColor and vuMeterOverloadedColor are three separate references, so
     * each can point to a different IColorStyle.
     */
    IColorStyle getVuMeterColor();
    
    OneToOneRelationship< ? extends IColorStyle> getVuMeterColorRelationship();
    
    void setVuMeterColor(final IColorStyle vuMeterColor);
    
    void addVuMeterColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    
    void removeVuMeterColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    
    IColorStyle getVuMeterMutedColor();
    
    OneToOneRelationship< ? extends IColorStyle> getVuMeterMutedColorRelationship();
    
    void setVuMeterMutedColor(final IColorStyle vuMeterMutedColor);
    
    void addVuMeterMutedColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    
    void removeVuMeterMutedColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    
    IColorStyle getVuMeterOverloadedColor();
    
    OneToOneRelationship< ? extends IColorStyle> getVuMeterOverloadedColorRelationship();
    
    void setVuMeterOverloadedColor(final IColorStyle vuMeterOverloadedColor);
    
    void addVuMeterOverloadedColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    
    void removeVuMeterOverloadedColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    
    /**
     * cpuMeterColor and cpuOverloadedColor form a similar pair, but unlike the vuMeter colors
     * there is no muted color for them.
     */
    IColorStyle getCpuMeterColor();
    
    OneToOneRelationship< ? extends IColorStyle> getCpuMeterColorRelationship();
    
    void setCpuMeterColor(final IColorStyle cpuMeterColor);
    
    void addCpuMeterColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    
    void removeCpuMeterColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    
    IColorStyle getCpuOverloadedColor();
    
    OneToOneRelationship< ? extends IColorStyle> getCpuOverloadedColorRelationship();
    
    void setCpuOverloadedColor(final IColorStyle cpuOverloadedColor);
    
    void addCpuOverloadedColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    
    void removeCpuOverloadedColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    
}
