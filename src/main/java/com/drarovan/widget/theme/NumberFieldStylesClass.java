/*
 * Describes the NumberFieldStyles model type to the reflection layer and routes generic, id-based
 * relationship access to its typed members. Each relationship definition is built lazily by its
 * getter and kept in a private static field. As a result, every instance of this class or of a
 * subclass shares one definition per relationship, owned by the CLASS_DEFINITION singleton.
 * doAddMembers registers the eight one-to-one style slots after the parent's members. The init,
 * get, set, doSet and listener methods switch on the relationship id, cast to NumberFieldStyle
 * where a value is passed, and call the matching field or method on the target; ids not matched
 * here go to StylesClass.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;

import java.util.List;

/**
 * T lets subclasses narrow the model type they describe, but getJavaClass and allocate here still
 * name NumberFieldStyles itself, so a subclass describing a narrower type would have to override
 * both to report and create its own type.
 */
public class
NumberFieldStylesClass<T extends NumberFieldStyles>
    extends StylesClass<T>
{
    /**
     * Being private, it can be called only from inside this class, and the shown code calls it
     * once, to build CLASS_DEFINITION with this type's own name and id.
     */
    private
    NumberFieldStylesClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }
    
    /**
     * Lets a subclass register under its own name and id while inheriting all of the relationship
     * dispatch below.
     */
    protected
    NumberFieldStylesClass(String narrowClassName, int narrowClassId)
    {
        super(narrowClassName, narrowClassId);
    }
    
    @Override
    public void
    initParentClass()
    {
        // The reflected parent is the StylesClass definition, the same type this class extends in
        // Java.
        setParentClass(StylesClass.CLASS_DEFINITION);
    }
    
    @Override
    protected void
    doAddMembers(List<MemberDefinition> members)
    {
        // Parent members go into the list first, then the eight one-to-one slots in this fixed
        // order; each getter called here also builds its definition if this is its first use.
        super.doAddMembers(members);
        addMember(getNarrowStyleRelationshipDefinition(), members);
        addMember(getDisplayStyleRelationshipDefinition(), members);
        addMember(getInsideDisplayStyleRelationshipDefinition(), members);
        addMember(getFrameOnHoverFrameStyleRelationshipDefinition(), members);
        addMember(getInsideHitechDisplayStyleRelationshipDefinition(), members);
        addMember(getInsideMonoDisplayStyleRelationshipDefinition(), members);
        addMember(getTransportStyleRelationshipDefinition(), members);
        addMember(getSmallTransportStyleRelationshipDefinition(), members);
    }
    
    @Override
    public void
    addInvariants()
    {
        // Adds no invariants beyond the parent's.
        super.addInvariants();
    }
    
    @Override
    public Class<? extends NumberFieldStyles>
    getJavaClass()
    {
        // Returns NumberFieldStyles.class even when T is a narrower subclass type.
        return NumberFieldStyles.class;
    }
    
    @Override
    protected NumberFieldStyles
    allocate()
    {
        // Paired with isAbstract returning false below; always produces the concrete
        // NumberFieldStyles type.
        return new NumberFieldStyles();
    }
    
    @Override
    public boolean
    isAbstract()
    {
        return false;
    }
    
    @Override
    public OneToManyRelationshipDefinition<? extends NumberFieldStyle>
    getStylesRelationshipDefinition()
    {
        // Built on the first call and cached in the static field, so later calls return the same
        // object.
        if (STYLES_DEFINITION == null) {
            // Replaces the parent's styles relationship with a one-to-many list whose element
            // class is NumberFieldStyleClass and whose ownership is STRONG, unlike the SHARED
            // one-to-one slots below.
            STYLES_DEFINITION =
                new OneToManyRelationshipDefinition<>(
                        STYLES_RELATIONSHIP_NAME,
                        STYLES_RELATIONSHIP_ID,
                        NumberFieldStylesClass.CLASS_DEFINITION,
                        NumberFieldStyleClass.CLASS_DEFINITION,
                        Ownership.STRONG,
                        "style",
                        0,
                        null,
                        392);
        }
        
        // Evaluated only when assertions are enabled; confirms that the lazy branch assigned the
        // field.
        assert WidgetThemeModule.check(STYLES_DEFINITION != null);
        
        return STYLES_DEFINITION;
    }
    
    public OneToOneRelationshipDefinition<? extends NumberFieldStyle>
    getNarrowStyleRelationshipDefinition()
    {
        // Same lazy pattern as the styles getter, but for a single-valued SHARED slot. The owner
        // passed is NumberFieldStylesClass.CLASS_DEFINITION rather than this, so a subclass
        // calling the getter still receives the definition owned by this class.
        if (NARROW_STYLE_DEFINITION == null) {
            // The string argument repeats the text of the relationship name constant, so renaming
            // a slot means changing both.
            NARROW_STYLE_DEFINITION =
                new OneToOneRelationshipDefinition<>(
                        NARROW_STYLE_RELATIONSHIP_NAME,
                        NARROW_STYLE_RELATIONSHIP_ID,
                        NumberFieldStylesClass.CLASS_DEFINITION,
                        NumberFieldStyleClass.CLASS_DEFINITION,
                        Ownership.SHARED,
                        "narrow_style",
                        false,
                        394);
        }
        
        assert WidgetThemeModule.check(NARROW_STYLE_DEFINITION != null);
        
        return NARROW_STYLE_DEFINITION;
    }
    
    public OneToOneRelationshipDefinition<? extends NumberFieldStyle>
    getDisplayStyleRelationshipDefinition()
    {
        // Definition for the slot with id 7998, which the dispatch switches below map to the
        // display style accessors.
        if (DISPLAY_STYLE_DEFINITION == null) {
            DISPLAY_STYLE_DEFINITION =
                new OneToOneRelationshipDefinition<>(
                        DISPLAY_STYLE_RELATIONSHIP_NAME,
                        DISPLAY_STYLE_RELATIONSHIP_ID,
                        NumberFieldStylesClass.CLASS_DEFINITION,
                        NumberFieldStyleClass.CLASS_DEFINITION,
                        Ownership.SHARED,
                        "display_style",
                        false,
                        394);
        }
        
        assert WidgetThemeModule.check(DISPLAY_STYLE_DEFINITION != null);
        
        return DISPLAY_STYLE_DEFINITION;
    }
    
    public OneToOneRelationshipDefinition<? extends NumberFieldStyle>
    getInsideDisplayStyleRelationshipDefinition()
    {
        if (INSIDE_DISPLAY_STYLE_DEFINITION == null) {
            INSIDE_DISPLAY_STYLE_DEFINITION =
                new OneToOneRelationshipDefinition<>(
                        INSIDE_DISPLAY_STYLE_RELATIONSHIP_NAME,
                        INSIDE_DISPLAY_STYLE_RELATIONSHIP_ID,
                        NumberFieldStylesClass.CLASS_DEFINITION,
                        NumberFieldStyleClass.CLASS_DEFINITION,
                        Ownership.SHARED,
                        "inside_display_style",
                        false,
                        394);
        }
        
        assert WidgetThemeModule.check(INSIDE_DISPLAY_STYLE_DEFINITION != null);
        
        return INSIDE_DISPLAY_STYLE_DEFINITION;
    }
    
    public OneToOneRelationshipDefinition<? extends NumberFieldStyle>
    getFrameOnHoverFrameStyleRelationshipDefinition()
    {
        if (FRAME_ON_HOVER_FRAME_STYLE_DEFINITION == null) {
            // Its id, 14985, sits apart from the 7997 to 8002 run; the switches match by value, so
            // numeric order has no effect on dispatch.
            FRAME_ON_HOVER_FRAME_STYLE_DEFINITION =
                new OneToOneRelationshipDefinition<>(
                        FRAME_ON_HOVER_FRAME_STYLE_RELATIONSHIP_NAME,
                        FRAME_ON_HOVER_FRAME_STYLE_RELATIONSHIP_ID,
                        NumberFieldStylesClass.CLASS_DEFINITION,
                        NumberFieldStyleClass.CLASS_DEFINITION,
                        Ownership.SHARED,
                        "frame_on_hover_frame_style",
                        false,
                        394);
        }
        
        assert WidgetThemeModule.check(FRAME_ON_HOVER_FRAME_STYLE_DEFINITION != null);
        
        return FRAME_ON_HOVER_FRAME_STYLE_DEFINITION;
    }
    
    public OneToOneRelationshipDefinition<? extends NumberFieldStyle>
    getInsideHitechDisplayStyleRelationshipDefinition()
    {
        if (INSIDE_HITECH_DISPLAY_STYLE_DEFINITION == null) {
            INSIDE_HITECH_DISPLAY_STYLE_DEFINITION =
                new OneToOneRelationshipDefinition<>(
                        INSIDE_HITECH_DISPLAY_STYLE_RELATIONSHIP_NAME,
                        INSIDE_HITECH_DISPLAY_STYLE_RELATIONSHIP_ID,
                        NumberFieldStylesClass.CLASS_DEFINITION,
                        NumberFieldStyleClass.CLASS_DEFINITION,
                        Ownership.SHARED,
                        "inside_hitech_display_style",
                        false,
                        394);
        }
        
        assert WidgetThemeModule.check(INSIDE_HITECH_DISPLAY_STYLE_DEFINITION != null);
        
        return INSIDE_HITECH_DISPLAY_STYLE_DEFINITION;
    }
    
    public OneToOneRelationshipDefinition<? extends NumberFieldStyle>
    getInsideMonoDisplayStyleRelationshipDefinition()
    {
        if (INSIDE_MONO_DISPLAY_STYLE_DEFINITION == null) {
            INSIDE_MONO_DISPLAY_STYLE_DEFINITION =
                new OneToOneRelationshipDefinition<>(
                        INSIDE_MONO_DISPLAY_STYLE_RELATIONSHIP_NAME,
                        INSIDE_MONO_DISPLAY_STYLE_RELATIONSHIP_ID,
                        NumberFieldStylesClass.CLASS_DEFINITION,
                        NumberFieldStyleClass.CLASS_DEFINITION,
                        Ownership.SHARED,
                        "inside_mono_display_style",
                        false,
                        394);
        }
        
        assert WidgetThemeModule.check(INSIDE_MONO_DISPLAY_STYLE_DEFINITION != null);
        
        return INSIDE_MONO_DISPLAY_STYLE_DEFINITION;
    }
    
    public OneToOneRelationshipDefinition<? extends NumberFieldStyle>
    getTransportStyleRelationshipDefinition()
    {
        if (TRANSPORT_STYLE_DEFINITION == null) {
            TRANSPORT_STYLE_DEFINITION =
                new OneToOneRelationshipDefinition<>(
                        TRANSPORT_STYLE_RELATIONSHIP_NAME,
                        TRANSPORT_STYLE_RELATIONSHIP_ID,
                        NumberFieldStylesClass.CLASS_DEFINITION,
                        NumberFieldStyleClass.CLASS_DEFINITION,
                        Ownership.SHARED,
                        "transport_style",
                        false,
                        394);
        }
        
        assert WidgetThemeModule.check(TRANSPORT_STYLE_DEFINITION != null);
        
        return TRANSPORT_STYLE_DEFINITION;
    }
    
    public OneToOneRelationshipDefinition<? extends NumberFieldStyle>
    getSmallTransportStyleRelationshipDefinition()
    {
        if (SMALL_TRANSPORT_STYLE_DEFINITION == null) {
            SMALL_TRANSPORT_STYLE_DEFINITION =
                new OneToOneRelationshipDefinition<>(
                        SMALL_TRANSPORT_STYLE_RELATIONSHIP_NAME,
                        SMALL_TRANSPORT_STYLE_RELATIONSHIP_ID,
                        NumberFieldStylesClass.CLASS_DEFINITION,
                        NumberFieldStyleClass.CLASS_DEFINITION,
                        Ownership.SHARED,
                        "small_transport_style",
                        false,
                        394);
        }
        
        assert WidgetThemeModule.check(SMALL_TRANSPORT_STYLE_DEFINITION != null);
        
        return SMALL_TRANSPORT_STYLE_DEFINITION;
    }
    
    /**
     * Stores the value straight into the target's field, bypassing both the public setters used by
     * setOneToOneRelationshipValue and the doSet methods used by doSetOneToOneRelationshipValue.
     */
    @Override
    protected void
    initOneToOneRelationshipValue(T target, int relationshipId, ModelObject relationshipValue)
    {
        // A null target and an id of zero are rejected only when assertions are enabled; a null
        // relationshipValue is allowed and is stored as null, because casting null succeeds.
        assert WidgetThemeModule.check(target != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        
        // Case labels must be compile-time constants, which is why the ids are static final ints.
        // For example, id 7998 selects mDisplayStyle. A value of some other ModelObject type
        // throws ClassCastException at the cast.
        switch (relationshipId) {
            case NARROW_STYLE_RELATIONSHIP_ID:
                target.mNarrowStyle = (NumberFieldStyle)relationshipValue;
                break;
                
            case DISPLAY_STYLE_RELATIONSHIP_ID:
                target.mDisplayStyle = (NumberFieldStyle)relationshipValue;
                break;
                
            case INSIDE_DISPLAY_STYLE_RELATIONSHIP_ID:
                target.mInsideDisplayStyle = (NumberFieldStyle)relationshipValue;
                break;
                
            case INSIDE_HITECH_DISPLAY_STYLE_RELATIONSHIP_ID:
                target.mInsideHitechDisplayStyle = (NumberFieldStyle)relationshipValue;
                break;
                
            case TRANSPORT_STYLE_RELATIONSHIP_ID:
                target.mTransportStyle = (NumberFieldStyle)relationshipValue;
                break;
                
            case SMALL_TRANSPORT_STYLE_RELATIONSHIP_ID:
                target.mSmallTransportStyle = (NumberFieldStyle)relationshipValue;
                break;
                
            case INSIDE_MONO_DISPLAY_STYLE_RELATIONSHIP_ID:
                target.mInsideMonoDisplayStyle = (NumberFieldStyle)relationshipValue;
                break;
                
            case FRAME_ON_HOVER_FRAME_STYLE_RELATIONSHIP_ID:
                target.mFrameOnHoverFrameStyle = (NumberFieldStyle)relationshipValue;
                break;
                
            default:
                // Every id not among the eight, including the one-to-many styles id 7943, is
                // passed to StylesClass. An id here that equalled one of the parent's would shadow
                // the parent's case.
                super.initOneToOneRelationshipValue(target, relationshipId, relationshipValue);
                break;
        }
    }
    
    @Override
    public ModelObject
    getOneToOneRelationshipValue(T source, int relationshipId)
    {
        assert WidgetThemeModule.check(source != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        
        // Reads through the target's public getters rather than its fields; for example, id 8001
        // returns getTransportStyle(). Each case returns, so only unmatched ids reach the parent
        // call after the switch.
        switch (relationshipId) {
            case NARROW_STYLE_RELATIONSHIP_ID:
                return source.getNarrowStyle();
                
            case DISPLAY_STYLE_RELATIONSHIP_ID:
                return source.getDisplayStyle();
                
            case INSIDE_DISPLAY_STYLE_RELATIONSHIP_ID:
                return source.getInsideDisplayStyle();
                
            case INSIDE_HITECH_DISPLAY_STYLE_RELATIONSHIP_ID:
                return source.getInsideHitechDisplayStyle();
                
            case TRANSPORT_STYLE_RELATIONSHIP_ID:
                return source.getTransportStyle();
                
            case SMALL_TRANSPORT_STYLE_RELATIONSHIP_ID:
                return source.getSmallTransportStyle();
                
            case INSIDE_MONO_DISPLAY_STYLE_RELATIONSHIP_ID:
                return source.getInsideMonoDisplayStyle();
                
            case FRAME_ON_HOVER_FRAME_STYLE_RELATIONSHIP_ID:
                return source.getFrameOnHoverFrameStyle();
        }
        
        return super.getOneToOneRelationshipValue(source, relationshipId);
    }
    
    @Override
    public void
    setOneToOneRelationshipValue(T target, int relationshipId, ModelObject relationshipValue)
    {
        assert WidgetThemeModule.check(target != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        
        // Calls the target's public setter for the id; the return in each case keeps a matched id
        // from also reaching the parent's dispatch.
        switch (relationshipId) {
            case NARROW_STYLE_RELATIONSHIP_ID:
                target.setNarrowStyle((NumberFieldStyle)relationshipValue);
                return;
                
            case DISPLAY_STYLE_RELATIONSHIP_ID:
                target.setDisplayStyle((NumberFieldStyle)relationshipValue);
                return;
                
            case INSIDE_DISPLAY_STYLE_RELATIONSHIP_ID:
                target.setInsideDisplayStyle((NumberFieldStyle)relationshipValue);
                return;
                
            case INSIDE_HITECH_DISPLAY_STYLE_RELATIONSHIP_ID:
                target.setInsideHitechDisplayStyle((NumberFieldStyle)relationshipValue);
                return;
                
            case TRANSPORT_STYLE_RELATIONSHIP_ID:
                target.setTransportStyle((NumberFieldStyle)relationshipValue);
                return;
                
            case SMALL_TRANSPORT_STYLE_RELATIONSHIP_ID:
                target.setSmallTransportStyle((NumberFieldStyle)relationshipValue);
                return;
                
            case INSIDE_MONO_DISPLAY_STYLE_RELATIONSHIP_ID:
                target.setInsideMonoDisplayStyle((NumberFieldStyle)relationshipValue);
                return;
                
            case FRAME_ON_HOVER_FRAME_STYLE_RELATIONSHIP_ID:
                target.setFrameOnHoverFrameStyle((NumberFieldStyle)relationshipValue);
                return;
        }
        
        super.setOneToOneRelationshipValue(target, relationshipId, relationshipValue);
    }
    
    @Override
    public void
    doSetOneToOneRelationshipValue(T target, int relationshipId, ModelObject relationshipValue)
    {
        assert WidgetThemeModule.check(target != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        
        // Same id mapping as setOneToOneRelationshipValue, but each case calls the target's doSet
        // method instead of its setter.
        switch (relationshipId) {
            case NARROW_STYLE_RELATIONSHIP_ID:
                target.doSetNarrowStyle((NumberFieldStyle)relationshipValue);
                return;
                
            case DISPLAY_STYLE_RELATIONSHIP_ID:
                target.doSetDisplayStyle((NumberFieldStyle)relationshipValue);
                return;
                
            case INSIDE_DISPLAY_STYLE_RELATIONSHIP_ID:
                target.doSetInsideDisplayStyle((NumberFieldStyle)relationshipValue);
                return;
                
            case INSIDE_HITECH_DISPLAY_STYLE_RELATIONSHIP_ID:
                target.doSetInsideHitechDisplayStyle((NumberFieldStyle)relationshipValue);
                return;
                
            case TRANSPORT_STYLE_RELATIONSHIP_ID:
                target.doSetTransportStyle((NumberFieldStyle)relationshipValue);
                return;
                
            case SMALL_TRANSPORT_STYLE_RELATIONSHIP_ID:
                target.doSetSmallTransportStyle((NumberFieldStyle)relationshipValue);
                return;
                
            case INSIDE_MONO_DISPLAY_STYLE_RELATIONSHIP_ID:
                target.doSetInsideMonoDisplayStyle((NumberFieldStyle)relationshipValue);
                return;
                
            case FRAME_ON_HOVER_FRAME_STYLE_RELATIONSHIP_ID:
                target.doSetFrameOnHoverFrameStyle((NumberFieldStyle)relationshipValue);
                return;
        }
        
        super.doSetOneToOneRelationshipValue(target, relationshipId, relationshipValue);
    }
    
    @Override
    protected void
    addOneToOneRelationshipListener(
            T eventObject,
            int relationshipId,
            EventListener<? super ValueChangedEvent<ModelObject>> listener)
    {
        assert WidgetThemeModule.check(eventObject != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        
        // Registers a value-change listener on the slot chosen by id; for example, 14985 adds it
        // through addFrameOnHoverFrameStyleListener.
        switch (relationshipId) {
            case NARROW_STYLE_RELATIONSHIP_ID:
                // The raw EventListener cast drops the generic type so the wildcard-typed listener
                // can be handed to the per-slot add method. Because the conversion is unchecked,
                // the compiler no longer checks that the listener's value type agrees.
                eventObject.addNarrowStyleListener((EventListener) listener);
                return;
                
            case DISPLAY_STYLE_RELATIONSHIP_ID:
                eventObject.addDisplayStyleListener((EventListener) listener);
                return;
                
            case INSIDE_DISPLAY_STYLE_RELATIONSHIP_ID:
                eventObject.addInsideDisplayStyleListener((EventListener) listener);
                return;
                
            case INSIDE_HITECH_DISPLAY_STYLE_RELATIONSHIP_ID:
                eventObject.addInsideHitechDisplayStyleListener((EventListener) listener);
                return;
                
            case TRANSPORT_STYLE_RELATIONSHIP_ID:
                eventObject.addTransportStyleListener((EventListener) listener);
                return;
                
            case SMALL_TRANSPORT_STYLE_RELATIONSHIP_ID:
                eventObject.addSmallTransportStyleListener((EventListener) listener);
                return;
                
            case INSIDE_MONO_DISPLAY_STYLE_RELATIONSHIP_ID:
                eventObject.addInsideMonoDisplayStyleListener((EventListener) listener);
                return;
                
            case FRAME_ON_HOVER_FRAME_STYLE_RELATIONSHIP_ID:
                eventObject.addFrameOnHoverFrameStyleListener((EventListener) listener);
                return;
        }
        
        super.addOneToOneRelationshipListener(eventObject, relationshipId, listener);
    }
    
    @Override
    protected void
    removeOneToOneRelationshipListener(
            T eventObject,
            int relationshipId,
            EventListener<? super ValueChangedEvent<ModelObject>> listener)
    {
        assert WidgetThemeModule.check(eventObject != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        
        // Mirrors the add dispatch: each id maps to its own remove method, so a listener must be
        // removed with the same id it was added under.
        switch (relationshipId) {
            case NARROW_STYLE_RELATIONSHIP_ID:
                eventObject.removeNarrowStyleListener((EventListener) listener);
                return;
                
            case DISPLAY_STYLE_RELATIONSHIP_ID:
                eventObject.removeDisplayStyleListener((EventListener) listener);
                return;
                
            case INSIDE_DISPLAY_STYLE_RELATIONSHIP_ID:
                eventObject.removeInsideDisplayStyleListener((EventListener) listener);
                return;
                
            case INSIDE_HITECH_DISPLAY_STYLE_RELATIONSHIP_ID:
                eventObject.removeInsideHitechDisplayStyleListener((EventListener) listener);
                return;
                
            case TRANSPORT_STYLE_RELATIONSHIP_ID:
                eventObject.removeTransportStyleListener((EventListener) listener);
                return;
                
            case SMALL_TRANSPORT_STYLE_RELATIONSHIP_ID:
                eventObject.removeSmallTransportStyleListener((EventListener) listener);
                return;
                
            case INSIDE_MONO_DISPLAY_STYLE_RELATIONSHIP_ID:
                eventObject.removeInsideMonoDisplayStyleListener((EventListener) listener);
                return;
                
            case FRAME_ON_HOVER_FRAME_STYLE_RELATIONSHIP_ID:
                eventObject.removeFrameOnHoverFrameStyleListener((EventListener) listener);
                return;
        }
        
        super.removeOneToOneRelationshipListener(eventObject, relationshipId, listener);
    }
    
    /**
     * Short reflected name that the private constructor passes to the parent together with
     * CLASS_ID.
     */
    public static final String CLASS_NAME = "number_field_styles";
    
    /**
     * CLASS_NAME prefixed with the module's widget_theme qualifier.
     */
    public static final String FULL_CLASS_NAME = "widget_theme.number_field_styles";
    
    public static final int CLASS_ID = 2216;
    
    /**
     * Shared singleton. Static initializers run in textual order, so it is built before the null
     * initializers of the definition fields below. Any definition cached while it is being
     * constructed would therefore be reset to null by those later initializers and rebuilt on the
     * next getter call.
     */
    public static final NumberFieldStylesClass<NumberFieldStyles> CLASS_DEFINITION =
        new NumberFieldStylesClass<>();
    
    public static final String STYLES_RELATIONSHIP_NAME = "styles";
    
    public static final int STYLES_RELATIONSHIP_ID = 7943;
    
    /**
     * Non-final so getStylesRelationshipDefinition can fill it after class initialization.
     */
    private static OneToManyRelationshipDefinition<? extends NumberFieldStyle> STYLES_DEFINITION =
        null;
        
    public static final String NARROW_STYLE_RELATIONSHIP_NAME = "narrow_style";
    
    /**
     * The eight slot ids must differ from each other, since duplicate case labels in the switches
     * above would not compile, and they must differ from the parent's ids to avoid shadowing them.
     */
    public static final int NARROW_STYLE_RELATIONSHIP_ID = 7997;
    
    private static OneToOneRelationshipDefinition<? extends NumberFieldStyle>
    NARROW_STYLE_DEFINITION = null;
    
    public static final String DISPLAY_STYLE_RELATIONSHIP_NAME = "display_style";
    
    public static final int DISPLAY_STYLE_RELATIONSHIP_ID = 7998;
    
    private static OneToOneRelationshipDefinition<? extends NumberFieldStyle>
    DISPLAY_STYLE_DEFINITION = null;
    
    public static final String INSIDE_DISPLAY_STYLE_RELATIONSHIP_NAME = "inside_display_style";
    
    public static final int INSIDE_DISPLAY_STYLE_RELATIONSHIP_ID = 7999;
    
    private static OneToOneRelationshipDefinition<? extends NumberFieldStyle>
    INSIDE_DISPLAY_STYLE_DEFINITION = null;
    
    public static final String FRAME_ON_HOVER_FRAME_STYLE_RELATIONSHIP_NAME =
        "frame_on_hover_frame_style";
        
    public static final int FRAME_ON_HOVER_FRAME_STYLE_RELATIONSHIP_ID = 14985;
    
    private static OneToOneRelationshipDefinition<? extends NumberFieldStyle>
    FRAME_ON_HOVER_FRAME_STYLE_DEFINITION = null;
    
    public static final String INSIDE_HITECH_DISPLAY_STYLE_RELATIONSHIP_NAME =
        "inside_hitech_display_style";
        
    public static final int INSIDE_HITECH_DISPLAY_STYLE_RELATIONSHIP_ID = 8000;
    
    private static OneToOneRelationshipDefinition<? extends NumberFieldStyle>
    INSIDE_HITECH_DISPLAY_STYLE_DEFINITION = null;
    
    public static final String INSIDE_MONO_DISPLAY_STYLE_RELATIONSHIP_NAME =
        "inside_mono_display_style";
        
    public static final int INSIDE_MONO_DISPLAY_STYLE_RELATIONSHIP_ID = 9757;
    
    private static OneToOneRelationshipDefinition<? extends NumberFieldStyle>
    INSIDE_MONO_DISPLAY_STYLE_DEFINITION = null;
    
    public static final String TRANSPORT_STYLE_RELATIONSHIP_NAME = "transport_style";
    
    public static final int TRANSPORT_STYLE_RELATIONSHIP_ID = 8001;
    
    private static OneToOneRelationshipDefinition<? extends NumberFieldStyle>
    TRANSPORT_STYLE_DEFINITION = null;
    
    public static final String SMALL_TRANSPORT_STYLE_RELATIONSHIP_NAME = "small_transport_style";
    
    public static final int SMALL_TRANSPORT_STYLE_RELATIONSHIP_ID = 8002;
    
    private static OneToOneRelationshipDefinition<? extends NumberFieldStyle>
    SMALL_TRANSPORT_STYLE_DEFINITION = null;
}
