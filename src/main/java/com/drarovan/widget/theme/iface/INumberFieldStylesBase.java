/*
 * Groups number-field styles as a list of INumberFieldStyle variants plus eight named slots, each
 * holding one INumberFieldStyle. Every slot has the same five methods: a getter, a
 * OneToOneRelationship accessor, a setter, and add and remove methods for ValueChangedEvent
 * listeners typed on INumberFieldStyle. The slots and the list are declared separately, so nothing
 * in this interface ties a slot's value to a member of the list.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

public interface INumberFieldStylesBase extends IStyles
{
    ObjectClassDefinition<? extends INumberFieldStyles> getDefinition ();


    /**
     * Overrides the inherited IStyles list with a narrower element type, so callers read
     * INumberFieldStyle values without casts. Because of the ? extends wildcard, no element other
     * than null can be added through this reference.
     */
    @Override
    List<? extends INumberFieldStyle> getStyles ();

    /**
     * This is the first of the eight slots. Like the others, its getter returns whatever
     * INumberFieldStyle the slot holds, and the interface sets no rule on whether that value may
     * be null.
     */
    INumberFieldStyle getNarrowStyle ();

    /**
     * Returns the OneToOneRelationship behind the slot. The ? extends bound lets an implementation
     * type that relationship on a subtype of INumberFieldStyle.
     */
    OneToOneRelationship<? extends INumberFieldStyle> getNarrowStyleRelationship ();

    void setNarrowStyle (INumberFieldStyle value);

    /**
     * The listener parameter uses ? super, so a listener written for a broader event type, for
     * example an EventListener of Object, can also be registered here.
     */
    void addNarrowStyleListener (EventListener<? super ValueChangedEvent<INumberFieldStyle>> eventListener);

    /**
     * Removal takes the same bounded listener type as registration, so the instance passed to add
     * can be passed here unchanged.
     */
    void removeNarrowStyleListener (EventListener<? super ValueChangedEvent<INumberFieldStyle>> eventListener);


    INumberFieldStyle getDisplayStyle ();

    OneToOneRelationship<? extends INumberFieldStyle> getDisplayStyleRelationship ();

    void setDisplayStyle (INumberFieldStyle value);

    void addDisplayStyleListener (EventListener<? super ValueChangedEvent<INumberFieldStyle>> eventListener);

    void removeDisplayStyleListener (EventListener<? super ValueChangedEvent<INumberFieldStyle>> eventListener);


    /**
     * InsideDisplay, InsideHitechDisplay and InsideMonoDisplay are three independent slots, each
     * with its own accessors and listener methods.
     */
    INumberFieldStyle getInsideDisplayStyle ();

    OneToOneRelationship<? extends INumberFieldStyle> getInsideDisplayStyleRelationship ();

    void setInsideDisplayStyle (INumberFieldStyle value);

    void addInsideDisplayStyleListener (EventListener<? super ValueChangedEvent<INumberFieldStyle>> eventListener);

    void removeInsideDisplayStyleListener (EventListener<? super ValueChangedEvent<INumberFieldStyle>> eventListener);


    INumberFieldStyle getFrameOnHoverFrameStyle ();

    OneToOneRelationship<? extends INumberFieldStyle> getFrameOnHoverFrameStyleRelationship ();

    void setFrameOnHoverFrameStyle (INumberFieldStyle value);

    void addFrameOnHoverFrameStyleListener (EventListener<? super ValueChangedEvent<INumberFieldStyle>> eventListener);

    void removeFrameOnHoverFrameStyleListener (EventListener<? super ValueChangedEvent<INumberFieldStyle>> eventListener);


    INumberFieldStyle getInsideHitechDisplayStyle ();

    OneToOneRelationship<? extends INumberFieldStyle> getInsideHitechDisplayStyleRelationship ();

    void setInsideHitechDisplayStyle (INumberFieldStyle value);

    void addInsideHitechDisplayStyleListener (EventListener<? super ValueChangedEvent<INumberFieldStyle>> eventListener);

    void removeInsideHitechDisplayStyleListener (EventListener<? super ValueChangedEvent<INumberFieldStyle>> eventListener);


    INumberFieldStyle getInsideMonoDisplayStyle ();

    OneToOneRelationship<? extends INumberFieldStyle> getInsideMonoDisplayStyleRelationship ();

    void setInsideMonoDisplayStyle (INumberFieldStyle value);

    void addInsideMonoDisplayStyleListener (EventListener<? super ValueChangedEvent<INumberFieldStyle>> eventListener);

    void removeInsideMonoDisplayStyleListener (EventListener<? super ValueChangedEvent<INumberFieldStyle>> eventListener);


    /**
     * Transport and SmallTransport are separate slots; a listener on one is registered through
     * different methods than a listener on the other.
     */
    INumberFieldStyle getTransportStyle ();

    OneToOneRelationship<? extends INumberFieldStyle> getTransportStyleRelationship ();

    void setTransportStyle (INumberFieldStyle value);

    void addTransportStyleListener (EventListener<? super ValueChangedEvent<INumberFieldStyle>> eventListener);

    void removeTransportStyleListener (EventListener<? super ValueChangedEvent<INumberFieldStyle>> eventListener);


    INumberFieldStyle getSmallTransportStyle ();

    OneToOneRelationship<? extends INumberFieldStyle> getSmallTransportStyleRelationship ();

    void setSmallTransportStyle (INumberFieldStyle value);

    void addSmallTransportStyleListener (EventListener<? super ValueChangedEvent<INumberFieldStyle>> eventListener);

    void removeSmallTransportStyleListener (EventListener<? super ValueChangedEvent<INumberFieldStyle>> eventListener);

}
