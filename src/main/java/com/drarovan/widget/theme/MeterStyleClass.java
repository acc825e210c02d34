/*
 * Describes the meter style to the reflective model framework: it registers a class name and id,
 * picks a parent class, declares six one-to-one relationships from a meter style to a ColorStyle,
 * and turns generic, id-based relationship access into calls on MeterStyle's typed fields,
 * getters, setters and listener methods. Each relationship definition is built on the first call
 * to its getter and then cached in a static field. Every switch below handles the six ids declared
 * here and hands any other id to the superclass, so inherited relationships keep working.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;

import java.util.List;

public class MeterStyleClass<T extends MeterStyle> extends ObjectClassDefinition<T> 
{
    public static final String CLASS_NAME = "meter_style";
    public static final String FULL_CLASS_NAME = "widget_theme.meter_style";
    /**
     * Passed to the superclass by the private constructor together with CLASS_NAME to identify
     * this class definition.
     */
    public static final int CLASS_ID = 2182;
    /**
     * Singleton definition for MeterStyle itself; every relationship getter below passes it as the
     * owning class, so the cached definitions point at this instance even when a subclass
     * definition calls the getter.
     */
    public static final MeterStyleClass<MeterStyle> CLASS_DEFINITION = new MeterStyleClass<>();
    
    
    /**
     * Each relationship has a name constant and an id constant; the ids serve as case labels in
     * the switch statements below, so they must stay compile-time constants and distinct from one
     * another, since a duplicate label would not compile.
     */
    public static final String BACKGROUND_COLOR_RELATIONSHIP_NAME = "background_color";
    public static final int BACKGROUND_COLOR_RELATIONSHIP_ID = 7869;

    
    public static final String VU_METER_COLOR_RELATIONSHIP_NAME = "vu_meter_color";
    public static final int VU_METER_COLOR_RELATIONSHIP_ID = 7870;

    
    public static final String VU_METER_MUTED_COLOR_RELATIONSHIP_NAME = "vu_meter_muted_color";
    public static final int VU_METER_MUTED_COLOR_RELATIONSHIP_ID = 7871;

    
    public static final String VU_METER_OVERLOADED_COLOR_RELATIONSHIP_NAME = "vu_meter_overloaded_color";
    public static final int VU_METER_OVERLOADED_COLOR_RELATIONSHIP_ID = 7872;

    
    public static final String CPU_METER_COLOR_RELATIONSHIP_NAME = "cpu_meter_color";
    public static final int CPU_METER_COLOR_RELATIONSHIP_ID = 7873;

    
    public static final String CPU_OVERLOADED_COLOR_RELATIONSHIP_NAME = "cpu_overloaded_color";
    public static final int CPU_OVERLOADED_COLOR_RELATIONSHIP_ID = 7874;

    
    /**
     * Private, so within this class only CLASS_DEFINITION can be built with the fixed meter_style
     * name and id.
     */
    private MeterStyleClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Lets a subclass definition supply its own class name and id while reusing all relationship
     * handling here.
     */
    protected MeterStyleClass(final String className, final int classId)
    {
        super(className, classId);
    }

    @Override
    public void initParentClass()
    {
        // The parent is the core module's generic object class definition, reached through the
        // model, not another theme style class.
        setParentClass(getModel().getCoreModuleDefinition().getObjectClassDefinition());
    }
    
    @Override
    protected void doAddMembers(final List<MemberDefinition> memberDefinitionList)
    {
        // The superclass adds its members first; the six color relationships then follow in
        // declaration order.
        super.doAddMembers(memberDefinitionList);
        addMember(getBackgroundColorRelationshipDefinition(), memberDefinitionList);
        addMember(getVuMeterColorRelationshipDefinition(), memberDefinitionList);
        addMember(getVuMeterMutedColorRelationshipDefinition(), memberDefinitionList);
        addMember(getVuMeterOverloadedColorRelationshipDefinition(), memberDefinitionList);
        addMember(getCpuMeterColorRelationshipDefinition(), memberDefinitionList);
        addMember(getCpuOverloadedColorRelationshipDefinition(), memberDefinitionList);
        
    }

    @Override
    public void addInvariants()
    {
        // No invariants of its own are added; only those of the superclass apply.
        super.addInvariants();
    }

    @Override
    public Class<? extends MeterStyle> getJavaClass()
    {
        // Reports MeterStyle.class even when T is a subclass type.
        return MeterStyle.class;
    }
    
    @Override
    protected MeterStyle allocate()
    {
        // Uses the protected no-argument constructor, so unlike MeterStyle.create it runs neither
        // initMeterStyle nor afterConstruction; the returned object has no colors assigned yet.
        return new MeterStyle();
    }
    
    @Override
    public boolean isAbstract()
    {
        // Not abstract, which matches allocate() returning a real MeterStyle.
        return false;
    }

    // relationship background_color
    private static OneToOneRelationshipDefinition<? extends ColorStyle> BACKGROUND_COLOR_DEFINITION = null;

    /**
     * Built once on the first call and cached in the static field, so every instance of this class
     * and its subclasses gets the same definition object; the target class is
     * ColorStyleClass.CLASS_DEFINITION, and the last three arguments are the same in all six
     * definitions.
     */
    public OneToOneRelationshipDefinition<? extends ColorStyle> getBackgroundColorRelationshipDefinition()
    {
        if (BACKGROUND_COLOR_DEFINITION == null)
        {
            // SHARED fits MeterStyle.initMeterStyle, which can hand the same palette ColorStyle to
            // several relationships.
            BACKGROUND_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(BACKGROUND_COLOR_RELATIONSHIP_NAME,
                        BACKGROUND_COLOR_RELATIONSHIP_ID,
                        CLASS_DEFINITION,
                        ColorStyleClass.CLASS_DEFINITION,
                        Ownership.SHARED,
                        "background_color",
                        false,
                        394);
        }
        // The check runs only when assertions are enabled; it confirms the lazy branch has
        // assigned the cache.
        assert WidgetThemeModule.check(BACKGROUND_COLOR_DEFINITION != null);
        return BACKGROUND_COLOR_DEFINITION;
    }
    // relationship vu_meter_color
    private static OneToOneRelationshipDefinition<? extends ColorStyle> VU_METER_COLOR_DEFINITION = null;

    /**
     * Same lazy, cached construction as the background color; MeterStyle.initMeterStyle fills this
     * relationship from the palette's meter normal color.
     */
    public OneToOneRelationshipDefinition<? extends ColorStyle> getVuMeterColorRelationshipDefinition()
    {
        if (VU_METER_COLOR_DEFINITION == null)
        {
            VU_METER_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(VU_METER_COLOR_RELATIONSHIP_NAME,
                        VU_METER_COLOR_RELATIONSHIP_ID,
                        CLASS_DEFINITION,
                        ColorStyleClass.CLASS_DEFINITION,
                        Ownership.SHARED,
                        "vu_meter_color",
                        false,
                        394);
        }
        assert WidgetThemeModule.check(VU_METER_COLOR_DEFINITION != null);
        return VU_METER_COLOR_DEFINITION;
    }
    // relationship vu_meter_muted_color
    private static OneToOneRelationshipDefinition<? extends ColorStyle> VU_METER_MUTED_COLOR_DEFINITION = null;

    /**
     * Relationship for the muted VU meter color; initMeterStyle supplies it from the palette's
     * meter muted color.
     */
    public OneToOneRelationshipDefinition<? extends ColorStyle> getVuMeterMutedColorRelationshipDefinition()
    {
        if (VU_METER_MUTED_COLOR_DEFINITION == null)
        {
            VU_METER_MUTED_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(VU_METER_MUTED_COLOR_RELATIONSHIP_NAME,
                        VU_METER_MUTED_COLOR_RELATIONSHIP_ID,
                        CLASS_DEFINITION,
                        ColorStyleClass.CLASS_DEFINITION,
                        Ownership.SHARED,
                        "vu_meter_muted_color",
                        false,
                        394);
        }
        assert WidgetThemeModule.check(VU_METER_MUTED_COLOR_DEFINITION != null);
        return VU_METER_MUTED_COLOR_DEFINITION;
    }
    // relationship vu_meter_overloaded_color
    private static OneToOneRelationshipDefinition<? extends ColorStyle> VU_METER_OVERLOADED_COLOR_DEFINITION = null;

    /**
     * Relationship for the overloaded VU meter color; initMeterStyle uses the palette's meter
     * clipping color here.
     */
    public OneToOneRelationshipDefinition<? extends ColorStyle> getVuMeterOverloadedColorRelationshipDefinition()
    {
        if (VU_METER_OVERLOADED_COLOR_DEFINITION == null)
        {
            VU_METER_OVERLOADED_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(VU_METER_OVERLOADED_COLOR_RELATIONSHIP_NAME,
                        VU_METER_OVERLOADED_COLOR_RELATIONSHIP_ID,
                        CLASS_DEFINITION,
                        ColorStyleClass.CLASS_DEFINITION,
                        Ownership.SHARED,
                        "vu_meter_overloaded_color",
                        false,
                        394);
        }
        assert WidgetThemeModule.check(VU_METER_OVERLOADED_COLOR_DEFINITION != null);
        return VU_METER_OVERLOADED_COLOR_DEFINITION;
    }
    // relationship cpu_meter_color
    private static OneToOneRelationshipDefinition<? extends ColorStyle> CPU_METER_COLOR_DEFINITION = null;

    /**
     * CPU meter normal color; getMeterNormalColor feeds both this relationship and vu_meter_color,
     * so by default the two refer to the same palette color.
     */
    public OneToOneRelationshipDefinition<? extends ColorStyle> getCpuMeterColorRelationshipDefinition()
    {
        if (CPU_METER_COLOR_DEFINITION == null)
        {
            CPU_METER_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(CPU_METER_COLOR_RELATIONSHIP_NAME,
                        CPU_METER_COLOR_RELATIONSHIP_ID,
                        CLASS_DEFINITION,
                        ColorStyleClass.CLASS_DEFINITION,
                        Ownership.SHARED,
                        "cpu_meter_color",
                        false,
                        394);
        }
        assert WidgetThemeModule.check(CPU_METER_COLOR_DEFINITION != null);
        return CPU_METER_COLOR_DEFINITION;
    }
    // relationship cpu_overloaded_color
    private static OneToOneRelationshipDefinition<? extends ColorStyle> CPU_OVERLOADED_COLOR_DEFINITION = null;

    /**
     * CPU overloaded color; like vu_meter_overloaded_color it is filled from getMeterClippingColor
     * by initMeterStyle.
     */
    public OneToOneRelationshipDefinition<? extends ColorStyle> getCpuOverloadedColorRelationshipDefinition()
    {
        if (CPU_OVERLOADED_COLOR_DEFINITION == null)
        {
            CPU_OVERLOADED_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(CPU_OVERLOADED_COLOR_RELATIONSHIP_NAME,
                        CPU_OVERLOADED_COLOR_RELATIONSHIP_ID,
                        CLASS_DEFINITION,
                        ColorStyleClass.CLASS_DEFINITION,
                        Ownership.SHARED,
                        "cpu_overloaded_color",
                        false,
                        394);
        }
        assert WidgetThemeModule.check(CPU_OVERLOADED_COLOR_DEFINITION != null);
        return CPU_OVERLOADED_COLOR_DEFINITION;
    }

    /**
     * Assigns the MeterStyle field directly instead of calling the public setter that
     * setOneToOneRelationshipValue uses; for example an id of 7871 stores the value into
     * mVuMeterMutedColor.
     */
    @Override
    protected void initOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value)
    {
        assert WidgetThemeModule.check(object != null);
        // Zero is rejected as an id; with assertions disabled a zero id falls through to the
        // default branch and the superclass.
        assert WidgetThemeModule.check(relationshipId != 0);
        switch(relationshipId)
        {
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            // A null value passes the cast and clears the field, while a ModelObject that is not a
            // ColorStyle throws ClassCastException.
            object.mBackgroundColor = (ColorStyle)value;
            break;
        case VU_METER_COLOR_RELATIONSHIP_ID:
            object.mVuMeterColor = (ColorStyle)value;
            break;
        case VU_METER_MUTED_COLOR_RELATIONSHIP_ID:
            object.mVuMeterMutedColor = (ColorStyle)value;
            break;
        case VU_METER_OVERLOADED_COLOR_RELATIONSHIP_ID:
            object.mVuMeterOverloadedColor = (ColorStyle)value;
            break;
        case CPU_METER_COLOR_RELATIONSHIP_ID:
            object.mCpuMeterColor = (ColorStyle)value;
            break;
        case CPU_OVERLOADED_COLOR_RELATIONSHIP_ID:
            object.mCpuOverloadedColor = (ColorStyle)value;
            break;
        default:
            // Ids not declared here go to the superclass, which owns any inherited one-to-one
            // relationships.
            super.initOneToOneRelationshipValue(object, relationshipId, value);
        }
    }

    /**
     * Reads through MeterStyle's public getters by id; for example
     * BACKGROUND_COLOR_RELATIONSHIP_ID (7869) returns getBackgroundColor().
     */
    @Override
    public ModelObject getOneToOneRelationshipValue(final T object, final int relationshipId)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        switch(relationshipId)
        {
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            return object.getBackgroundColor();
        case VU_METER_COLOR_RELATIONSHIP_ID:
            return object.getVuMeterColor();
        case VU_METER_MUTED_COLOR_RELATIONSHIP_ID:
            return object.getVuMeterMutedColor();
        case VU_METER_OVERLOADED_COLOR_RELATIONSHIP_ID:
            return object.getVuMeterOverloadedColor();
        case CPU_METER_COLOR_RELATIONSHIP_ID:
            return object.getCpuMeterColor();
        case CPU_OVERLOADED_COLOR_RELATIONSHIP_ID:
            return object.getCpuOverloadedColor();
        default:
            // Unknown ids go to the superclass instead of returning null here.
            return super.getOneToOneRelationshipValue(object, relationshipId);
        }
    }
    
    /**
     * Routes a generic write to the matching public setter, casting the value to ColorStyle first.
     */
    @Override
    public void setOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        switch(relationshipId)
        {
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.setBackgroundColor((ColorStyle)value);
            break;
        case VU_METER_COLOR_RELATIONSHIP_ID:
            object.setVuMeterColor((ColorStyle)value);
            break;
        case VU_METER_MUTED_COLOR_RELATIONSHIP_ID:
            object.setVuMeterMutedColor((ColorStyle)value);
            break;
        case VU_METER_OVERLOADED_COLOR_RELATIONSHIP_ID:
            object.setVuMeterOverloadedColor((ColorStyle)value);
            break;
        case CPU_METER_COLOR_RELATIONSHIP_ID:
            object.setCpuMeterColor((ColorStyle)value);
            break;
        case CPU_OVERLOADED_COLOR_RELATIONSHIP_ID:
            object.setCpuOverloadedColor((ColorStyle)value);
            break;
        default:
            super.setOneToOneRelationshipValue(object, relationshipId, value);
        }
    }

    /**
     * Same routing as setOneToOneRelationshipValue, but it calls the doSet variants on MeterStyle;
     * which of the two paths a caller takes decides which MeterStyle method receives the value.
     */
    @Override
    public void doSetOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        switch(relationshipId)
        {
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.doSetBackgroundColor((ColorStyle)value);
            break;
        case VU_METER_COLOR_RELATIONSHIP_ID:
            object.doSetVuMeterColor((ColorStyle)value);
            break;
        case VU_METER_MUTED_COLOR_RELATIONSHIP_ID:
            object.doSetVuMeterMutedColor((ColorStyle)value);
            break;
        case VU_METER_OVERLOADED_COLOR_RELATIONSHIP_ID:
            object.doSetVuMeterOverloadedColor((ColorStyle)value);
            break;
        case CPU_METER_COLOR_RELATIONSHIP_ID:
            object.doSetCpuMeterColor((ColorStyle)value);
            break;
        case CPU_OVERLOADED_COLOR_RELATIONSHIP_ID:
            object.doSetCpuOverloadedColor((ColorStyle)value);
            break;
        default:
            super.doSetOneToOneRelationshipValue(object, relationshipId, value);
        }
    }

    /**
     * Registers a value-change listener on the color chosen by id; the raw EventListener cast lets
     * a listener typed for ModelObject values be passed to the per-color add methods, whose own
     * parameter types differ.
     */
    @Override
    protected void addOneToOneRelationshipListener(final T object, final int relationshipId, final EventListener<? super ValueChangedEvent<ModelObject>> listener)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        switch(relationshipId)
        {
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            // The cast is unchecked, so the compiler does not verify the listener against the
            // event type of the background color.
            object.addBackgroundColorListener((EventListener) listener);
            break;
        case VU_METER_COLOR_RELATIONSHIP_ID:
            object.addVuMeterColorListener((EventListener) listener);
            break;
        case VU_METER_MUTED_COLOR_RELATIONSHIP_ID:
            object.addVuMeterMutedColorListener((EventListener) listener);
            break;
        case VU_METER_OVERLOADED_COLOR_RELATIONSHIP_ID:
            object.addVuMeterOverloadedColorListener((EventListener) listener);
            break;
        case CPU_METER_COLOR_RELATIONSHIP_ID:
            object.addCpuMeterColorListener((EventListener) listener);
            break;
        case CPU_OVERLOADED_COLOR_RELATIONSHIP_ID:
            object.addCpuOverloadedColorListener((EventListener) listener);
            break;
        default:
            // Listeners for ids not handled here are registered by the superclass.
            super.addOneToOneRelationshipListener(object, relationshipId, listener);
        }
    }

    /**
     * Mirrors addOneToOneRelationshipListener id for id, so a listener added through one
     * relationship id has to be removed through that same id.
     */
    @Override
    protected void removeOneToOneRelationshipListener(final T object, final int relationshipId, final EventListener<? super ValueChangedEvent<ModelObject>> listener)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        switch(relationshipId)
        {
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.removeBackgroundColorListener((EventListener) listener);
            break;
        case VU_METER_COLOR_RELATIONSHIP_ID:
            object.removeVuMeterColorListener((EventListener) listener);
            break;
        case VU_METER_MUTED_COLOR_RELATIONSHIP_ID:
            object.removeVuMeterMutedColorListener((EventListener) listener);
            break;
        case VU_METER_OVERLOADED_COLOR_RELATIONSHIP_ID:
            object.removeVuMeterOverloadedColorListener((EventListener) listener);
            break;
        case CPU_METER_COLOR_RELATIONSHIP_ID:
            object.removeCpuMeterColorListener((EventListener) listener);
            break;
        case CPU_OVERLOADED_COLOR_RELATIONSHIP_ID:
            object.removeCpuOverloadedColorListener((EventListener) listener);
            break;
        default:
            // Unknown ids are passed on just as in the add method, keeping adding and removing
            // symmetrical for inherited relationships.
            super.removeOneToOneRelationshipListener(object, relationshipId, listener);
        }
    }
}
