/*
 * Describes the LedStyle model class to the reflection layer, through one shared definition
 * object. That object names the class, sets the core object class as its parent, and declares five
 * shared one-to-one links from an LED style to ColorStyle objects: stroke, emboss highlight,
 * emboss shadow, on and off. Each link has a fixed name and numeric id, and its definition is
 * built on first request and then kept in a static field. The generic accessor methods receive a
 * LedStyle and a relationship id, switch on that id to reach the matching field, getter, setter or
 * listener method, and pass every other id to the parent definition.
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

/**
 * T lets subclass definitions narrow the instance type, but every relationship case below still
 * reads and writes LedStyle members.
 */
public class LedStyleClass<T extends LedStyle> extends ObjectClassDefinition<T> {
	public final static String CLASS_NAME = "led_style";
	public final static String FULL_CLASS_NAME = "widget_theme.led_style";
	public final static int CLASS_ID = 2195;
	/**
	 * Built at class load by the private constructor. Every relationship definition below names
	 * this singleton as its owning class, even when it is requested through a subclass definition.
	 */
	public static final LedStyleClass<LedStyle> CLASS_DEFINITION = new LedStyleClass<LedStyle>();

	private LedStyleClass() {
		super(CLASS_NAME, CLASS_ID);
	}
	
	/**
	 * Lets a subclass definition register under its own name and id while inheriting the members
	 * declared here.
	 */
	protected LedStyleClass(String className, int classId) {
		super(className, classId);
	}

	@Override
	public void initParentClass() {
		// The parent comes from the core module of the model that getModel() returns.
		setParentClass(getModel().getCoreModuleDefinition().getObjectClassDefinition());
	}
	
	@Override
	protected void doAddMembers(List<MemberDefinition> members) {
		// Inherited members are added first, then the five colour links in the order of these
		// calls.
		super.doAddMembers(members);
		addMember(getStrokeColorRelationshipDefinition(), members);
		addMember(getEmbossHighlightColorRelationshipDefinition(), members);
		addMember(getEmbossShadowColorRelationshipDefinition(), members);
		addMember(getOnColorRelationshipDefinition(), members);
		addMember(getOffColorRelationshipDefinition(), members);
	}
	
	@Override
	public void addInvariants() {
		// Adds no invariants of its own, so only the inherited ones apply.
		super.addInvariants();
	}

	@Override
	public Class<? extends LedStyle>  getJavaClass() {
		// Returns LedStyle.class for every T, including subclass definitions that do not override
		// this method.
		return LedStyle.class;
	}

	@Override
	 protected LedStyle allocate() {
        // Creates a bare LedStyle with none of its five colour links set; isAbstract returning
        // false pairs with this allocation.
        return new LedStyle();
	}

	@Override
	public boolean isAbstract() {
		return false;
	}



    public static final String STROKE_COLOR_RELATIONSHIP_NAME = "stroke_color";
    /**
     * Ids 7915 to 7919 must stay compile-time constants because the switch statements below use
     * them as case labels. They must also stay distinct, since duplicate case labels do not
     * compile.
     */
    public static final int STROKE_COLOR_RELATIONSHIP_ID = 7915;
    /**
     * Static, so one instance is shared by this definition and any subclass definition. It stays
     * null until the first call to the getter below.
     */
    private static OneToOneRelationshipDefinition<? extends ColorStyle> STROKE_COLOR_DEFINITION = null;
    public OneToOneRelationshipDefinition<? extends ColorStyle> getStrokeColorRelationshipDefinition() {
        // Built on first request, not at class load. The source is this class's singleton and the
        // target is the ColorStyle singleton; Ownership.SHARED, the name reused as the sixth
        // argument and the trailing arguments are identical for all five links.
        if (STROKE_COLOR_DEFINITION == null) {
            STROKE_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(STROKE_COLOR_RELATIONSHIP_NAME, STROKE_COLOR_RELATIONSHIP_ID, CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED, STROKE_COLOR_RELATIONSHIP_NAME, false, 394);
        }
        // WidgetThemeModule.check sits inside assert, so the condition is evaluated only when
        // assertions are enabled.
        assert WidgetThemeModule.check(STROKE_COLOR_DEFINITION != null);
        return STROKE_COLOR_DEFINITION;
    }


    public static final String EMBOSS_HIGHLIGHT_COLOR_RELATIONSHIP_NAME = "emboss_highlight_color";
    public static final int EMBOSS_HIGHLIGHT_COLOR_RELATIONSHIP_ID = 7916;
    private static OneToOneRelationshipDefinition<? extends ColorStyle> EMBOSS_HIGHLIGHT_COLOR_DEFINITION = null;
    /**
     * Same lazy pattern as the stroke colour getter, with id 7916.
     */
    public OneToOneRelationshipDefinition<? extends ColorStyle> getEmbossHighlightColorRelationshipDefinition() {
        if (EMBOSS_HIGHLIGHT_COLOR_DEFINITION == null) {
            EMBOSS_HIGHLIGHT_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(EMBOSS_HIGHLIGHT_COLOR_RELATIONSHIP_NAME, EMBOSS_HIGHLIGHT_COLOR_RELATIONSHIP_ID, CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED, EMBOSS_HIGHLIGHT_COLOR_RELATIONSHIP_NAME, false, 394);
        }
        assert WidgetThemeModule.check(EMBOSS_HIGHLIGHT_COLOR_DEFINITION != null);
        return EMBOSS_HIGHLIGHT_COLOR_DEFINITION;
    }


    public static final String EMBOSS_SHADOW_COLOR_RELATIONSHIP_NAME = "emboss_shadow_color";
    public static final int EMBOSS_SHADOW_COLOR_RELATIONSHIP_ID = 7917;
    private static OneToOneRelationshipDefinition<? extends ColorStyle> EMBOSS_SHADOW_COLOR_DEFINITION = null;
    /**
     * Same lazy pattern, with id 7917.
     */
    public OneToOneRelationshipDefinition<? extends ColorStyle> getEmbossShadowColorRelationshipDefinition() {
        if (EMBOSS_SHADOW_COLOR_DEFINITION == null) {
            EMBOSS_SHADOW_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(EMBOSS_SHADOW_COLOR_RELATIONSHIP_NAME, EMBOSS_SHADOW_COLOR_RELATIONSHIP_ID, CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED, EMBOSS_SHADOW_COLOR_RELATIONSHIP_NAME, false, 394);
        }
        assert WidgetThemeModule.check(EMBOSS_SHADOW_COLOR_DEFINITION != null);
        return EMBOSS_SHADOW_COLOR_DEFINITION;
    }


    public static final String ON_COLOR_RELATIONSHIP_NAME = "on_color";
    public static final int ON_COLOR_RELATIONSHIP_ID = 7918;
    private static OneToOneRelationshipDefinition<? extends ColorStyle> ON_COLOR_DEFINITION = null;
    /**
     * Same lazy pattern, with id 7918.
     */
    public OneToOneRelationshipDefinition<? extends ColorStyle> getOnColorRelationshipDefinition() {
        if (ON_COLOR_DEFINITION == null) {
            ON_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(ON_COLOR_RELATIONSHIP_NAME, ON_COLOR_RELATIONSHIP_ID, CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED, ON_COLOR_RELATIONSHIP_NAME, false, 394);
        }
        assert WidgetThemeModule.check(ON_COLOR_DEFINITION != null);
        return ON_COLOR_DEFINITION;
    }


    public static final String OFF_COLOR_RELATIONSHIP_NAME = "off_color";
    public static final int OFF_COLOR_RELATIONSHIP_ID = 7919;
    private static OneToOneRelationshipDefinition<? extends ColorStyle> OFF_COLOR_DEFINITION = null;
    /**
     * Same lazy pattern, with id 7919.
     */
    public OneToOneRelationshipDefinition<? extends ColorStyle> getOffColorRelationshipDefinition() {
        if (OFF_COLOR_DEFINITION == null) {
            OFF_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(OFF_COLOR_RELATIONSHIP_NAME, OFF_COLOR_RELATIONSHIP_ID, CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED, OFF_COLOR_RELATIONSHIP_NAME, false, 394);
        }
        assert WidgetThemeModule.check(OFF_COLOR_DEFINITION != null);
        return OFF_COLOR_DEFINITION;
    }




	@Override
    protected void initOneToOneRelationshipValue(T objectInstance, int relationshipId, ModelObject value) {
        // Unlike the other accessors, this writes the LedStyle fields directly and does not go
        // through the setter methods.
        assert WidgetThemeModule.check(objectInstance != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        switch (relationshipId) {
            // A null value passes the cast and leaves the field null. A value that is not a
            // ColorStyle throws ClassCastException.
            case STROKE_COLOR_RELATIONSHIP_ID: objectInstance.mStrokeColor = (ColorStyle) value;
                break;
            case EMBOSS_HIGHLIGHT_COLOR_RELATIONSHIP_ID: objectInstance.mEmbossHighlightColor = (ColorStyle) value;
                break;
            case EMBOSS_SHADOW_COLOR_RELATIONSHIP_ID: objectInstance.mEmbossShadowColor = (ColorStyle) value;
                break;
            case ON_COLOR_RELATIONSHIP_ID: objectInstance.mOnColor = (ColorStyle) value;
                break;
            case OFF_COLOR_RELATIONSHIP_ID: objectInstance.mOffColor = (ColorStyle) value;
                break;
                // Any id other than these five, such as one declared by a parent class, is handled
                // by the parent definition.
                default:
                super.initOneToOneRelationshipValue(objectInstance, relationshipId, value);
        }
    }


    @Override
	public ModelObject getOneToOneRelationshipValue(T objectInstance, int relationshipId) {
		assert WidgetThemeModule.check(objectInstance != null);
		assert WidgetThemeModule.check(relationshipId != 0);
		switch (relationshipId) {
			// Reads through the LedStyle getters rather than the fields.
			case STROKE_COLOR_RELATIONSHIP_ID: return objectInstance.getStrokeColor();
			case EMBOSS_HIGHLIGHT_COLOR_RELATIONSHIP_ID: return objectInstance.getEmbossHighlightColor();
			case EMBOSS_SHADOW_COLOR_RELATIONSHIP_ID: return objectInstance.getEmbossShadowColor();
			case ON_COLOR_RELATIONSHIP_ID: return objectInstance.getOnColor();
			case OFF_COLOR_RELATIONSHIP_ID: return objectInstance.getOffColor();
		}
		// Reached only when no case returned, that is, for ids declared higher in the class chain.
		return super.getOneToOneRelationshipValue(objectInstance, relationshipId);
	}

	@Override
	public void setOneToOneRelationshipValue(T objectInstance, int relationshipId, ModelObject value) {
		assert WidgetThemeModule.check(objectInstance != null);
		assert WidgetThemeModule.check(relationshipId != 0);
		switch (relationshipId) {
			// Routes to the plain setter. doSetOneToOneRelationshipValue routes the same ids to
			// the do-prefixed setters instead, so the caller picks the path by picking the method.
			case STROKE_COLOR_RELATIONSHIP_ID: objectInstance.setStrokeColor((ColorStyle) value);
				return;
			case EMBOSS_HIGHLIGHT_COLOR_RELATIONSHIP_ID: objectInstance.setEmbossHighlightColor((ColorStyle) value);
				return;
			case EMBOSS_SHADOW_COLOR_RELATIONSHIP_ID: objectInstance.setEmbossShadowColor((ColorStyle) value);
				return;
			case ON_COLOR_RELATIONSHIP_ID: objectInstance.setOnColor((ColorStyle) value);
				return;
			case OFF_COLOR_RELATIONSHIP_ID: objectInstance.setOffColor((ColorStyle) value);
				return;
		}
		super.setOneToOneRelationshipValue(objectInstance, relationshipId, value);
	}

	@Override
	public void doSetOneToOneRelationshipValue(T objectInstance, int relationshipId, ModelObject value) {
		assert WidgetThemeModule.check(objectInstance != null);
		assert WidgetThemeModule.check(relationshipId != 0);
		switch (relationshipId) {
			case STROKE_COLOR_RELATIONSHIP_ID: objectInstance.doSetStrokeColor((ColorStyle) value);
				return;
			case EMBOSS_HIGHLIGHT_COLOR_RELATIONSHIP_ID: objectInstance.doSetEmbossHighlightColor((ColorStyle) value);
				return;
			case EMBOSS_SHADOW_COLOR_RELATIONSHIP_ID: objectInstance.doSetEmbossShadowColor((ColorStyle) value);
				return;
			case ON_COLOR_RELATIONSHIP_ID: objectInstance.doSetOnColor((ColorStyle) value);
				return;
			case OFF_COLOR_RELATIONSHIP_ID: objectInstance.doSetOffColor((ColorStyle) value);
				return;
		}
		super.doSetOneToOneRelationshipValue(objectInstance, relationshipId, value);
	}

	@Override
	protected void addOneToOneRelationshipListener(T objectInstance, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
		assert WidgetThemeModule.check(objectInstance != null);
		assert WidgetThemeModule.check(relationshipId != 0);
		switch (relationshipId) {
			// The raw EventListener cast drops the generic type, so a listener declared for
			// ModelObject values can be passed to the per-relationship method; the compiler
			// reports this as unchecked.
			case STROKE_COLOR_RELATIONSHIP_ID: objectInstance.addStrokeColorListener((EventListener) listener);
				return;
			case EMBOSS_HIGHLIGHT_COLOR_RELATIONSHIP_ID: objectInstance.addEmbossHighlightColorListener((EventListener) listener);
				return;
			case EMBOSS_SHADOW_COLOR_RELATIONSHIP_ID: objectInstance.addEmbossShadowColorListener((EventListener) listener);
				return;
			case ON_COLOR_RELATIONSHIP_ID: objectInstance.addOnColorListener((EventListener) listener);
				return;
			case OFF_COLOR_RELATIONSHIP_ID: objectInstance.addOffColorListener((EventListener) listener);
				return;
		}
		super.addOneToOneRelationshipListener(objectInstance, relationshipId, listener);
	}

	@Override
	protected void removeOneToOneRelationshipListener(T objectInstance, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
		assert WidgetThemeModule.check(objectInstance != null);
		assert WidgetThemeModule.check(relationshipId != 0);
		switch (relationshipId) {
			// Mirrors addOneToOneRelationshipListener case for case, so a listener is removed
			// through the same relationship id it was added with.
			case STROKE_COLOR_RELATIONSHIP_ID: objectInstance.removeStrokeColorListener((EventListener) listener);
				return;
			case EMBOSS_HIGHLIGHT_COLOR_RELATIONSHIP_ID: objectInstance.removeEmbossHighlightColorListener((EventListener) listener);
				return;
			case EMBOSS_SHADOW_COLOR_RELATIONSHIP_ID: objectInstance.removeEmbossShadowColorListener((EventListener) listener);
				return;
			case ON_COLOR_RELATIONSHIP_ID: objectInstance.removeOnColorListener((EventListener) listener);
				return;
			case OFF_COLOR_RELATIONSHIP_ID: objectInstance.removeOffColorListener((EventListener) listener);
				return;
		}
		super.removeOneToOneRelationshipListener(objectInstance, relationshipId, listener);
	}



}  // LedStyleClass
