/*
 * Describes the font theme model class to the reflection layer. It holds name and id constants,
 * one shared descriptor in CLASS_DEFINITION, and definitions for a one-to-many styles
 * relationship, a one-to-one default font style relationship and a get_font_by_name operation.
 * Each definition is built on first use and then reused. The accessor methods take a numeric
 * relationship or operation id and route it to the matching FontTheme field or method. Any id not
 * owned here is passed on to StylesClass.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.OperationDefinition;
import com.drarovan.ramona.reflection.ParameterDefinition;
import com.drarovan.ramona.type.StringType;

import java.util.List;

public class FontThemeClass<T extends FontTheme> extends StylesClass<T> {
    
    
    
    
    public static final String CLASS_NAME           = "font_theme"; //$NON-NLS-1$
    public static final String FULL_CLASS_NAME      
        = "widget_theme.font_theme"; //$NON-NLS-1$
    public static final int CLASS_ID                = 2228;
    
    /**
     * This is initialised before the definition fields below, whose explicit null initialisers run
     * afterwards in textual order. A definition stored while this constructor ran would therefore
     * be reset to null, so the getters build the definitions later instead.
     */
    public static final FontThemeClass<FontTheme> CLASS_DEFINITION
        = new FontThemeClass<FontTheme>();
    
    
    
    
    
    public static final String STYLES_RELATIONSHIP_NAME
        = "styles"; //$NON-NLS-1$
    public static final int STYLES_RELATIONSHIP_ID        = 7943;
        
    /**
     * Null until getStylesRelationshipDefinition first runs. Being static, it is shared by every
     * instance of this descriptor class.
     */
    private static OneToManyRelationshipDefinition<? extends FontStyle>
        STYLES_DEFINITION
        = null;
    
    
    
    
    public static final String DEFAULT_FONT_STYLE_RELATIONSHIP_NAME
        = "default_font_style"; //$NON-NLS-1$
    public static final int DEFAULT_FONT_STYLE_RELATIONSHIP_ID        = 8040;
        
    private static OneToOneRelationshipDefinition<? extends FontStyle>
        DEFAULT_FONT_STYLE_DEFINITION
        = null;
    
    
    
    
    public static final String GET_FONT_BY_NAME_OPERATION_NAME
        = "get_font_by_name"; //$NON-NLS-1$
    public static final int GET_FONT_BY_NAME_OPERATION_ID        = 8041;
    
    private static OperationDefinition
        GET_FONT_BY_NAME_DEFINITION
        = null;
    
    
    
    
    /**
     * Private, so within this class only CLASS_DEFINITION uses the no-argument form. Subclass
     * descriptors pass their own name and id through the protected constructor.
     */
    private FontThemeClass() { super(CLASS_NAME, CLASS_ID); }
    
    protected FontThemeClass(String name, int classId) {
        super(name, classId);
    }
    
    public void initParentClass() {
        setParentClass(StylesClass.CLASS_DEFINITION);
    }
    
    /**
     * Appends the parent's members first, then the default font style relationship and the
     * get_font_by_name operation, so the list runs from the base class down. Each getter call here
     * also triggers lazy creation of its definition.
     */
    protected void doAddMembers(List<MemberDefinition> result) {
        super.doAddMembers(result);
        
        addMember(getDefaultFontStyleRelationshipDefinition(), result);
        addMember(getGetFontByNameOperationDefinition(), result);
    }
    
    public void addInvariants() {
        super.addInvariants();
        
        
    }
    
    public Class<? extends FontTheme> getJavaClass() { return FontTheme.class; }
    
    /**
     * Returns a bare FontTheme from its no-argument constructor, with no further initialisation
     * here.
     */
    protected FontTheme allocate() { return new FontTheme(); }
    
    public boolean isAbstract() { return false; }
    
    /**
     * Builds the definition on the first call and caches it, so later calls return the same
     * object. The target is FontStyleClass with STRONG ownership, unlike the SHARED ownership of
     * the default font style relationship.
     */
    public OneToManyRelationshipDefinition<? extends FontStyle> 
        getStylesRelationshipDefinition() {
        if (STYLES_DEFINITION == null)
            STYLES_DEFINITION = new OneToManyRelationshipDefinition<>(STYLES_RELATIONSHIP_NAME, 
                               STYLES_RELATIONSHIP_ID, 
                               CLASS_DEFINITION, 
                               FontStyleClass.CLASS_DEFINITION, 
                               Ownership.STRONG, 
                               "style", 
                               0, 
                               null,
                               392);
        
        assert WidgetThemeModule.check(STYLES_DEFINITION != null);
        return STYLES_DEFINITION;
    }
    
    /**
     * Same lazy pattern as the styles definition, but one-to-one with SHARED ownership: it refers
     * to a FontStyle rather than owning a collection of them.
     */
    public OneToOneRelationshipDefinition<? extends FontStyle> 
        getDefaultFontStyleRelationshipDefinition() {
        if (DEFAULT_FONT_STYLE_DEFINITION == null)
            DEFAULT_FONT_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(DEFAULT_FONT_STYLE_RELATIONSHIP_NAME, 
                               DEFAULT_FONT_STYLE_RELATIONSHIP_ID, 
                               CLASS_DEFINITION, 
                               FontStyleClass.CLASS_DEFINITION, 
                               Ownership.SHARED, 
                               "default_font_style", 
                               false,
                               394);
        
        assert WidgetThemeModule.check(DEFAULT_FONT_STYLE_DEFINITION != null);
        return DEFAULT_FONT_STYLE_DEFINITION;
    }
    
    /**
     * Declares get_font_by_name as returning the FontStyle type and taking one string parameter,
     * font_name. invokeOperation relies on that single parameter being at index 0.
     */
    public OperationDefinition 
        getGetFontByNameOperationDefinition() {
        if (GET_FONT_BY_NAME_DEFINITION == null) {
            GET_FONT_BY_NAME_DEFINITION = new OperationDefinition(GET_FONT_BY_NAME_OPERATION_NAME, 
                        GET_FONT_BY_NAME_OPERATION_ID,
                        CLASS_DEFINITION,
                        FontStyleClass.CLASS_DEFINITION.getType(),
                        new ParameterDefinition[] {
                            new ParameterDefinition("font_name", StringType.getInstance()),
                        },
                        false);
        }
        
        assert WidgetThemeModule.check(GET_FONT_BY_NAME_DEFINITION != null);
        return GET_FONT_BY_NAME_DEFINITION;
    }
    
    /**
     * Stores the value straight into mDefaultFontStyle and skips the setter. Ids not owned here,
     * such as STYLES_RELATIONSHIP_ID, go to the parent. A value that is not a FontStyle fails the
     * cast, while null passes through.
     */
    protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        switch (relationshipId) {
            case DEFAULT_FONT_STYLE_RELATIONSHIP_ID:
                object.mDefaultFontStyle = (FontStyle)value;
                break;
            default:
                super.initOneToOneRelationshipValue(object, relationshipId, value);
                break;
        }
    }
    
    /**
     * For id 8040 this returns getDefaultFontStyle(); any other id is answered by the parent class
     * chain.
     */
    public ModelObject getOneToOneRelationshipValue(T object, int relationshipId) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        switch (relationshipId) {
            case DEFAULT_FONT_STYLE_RELATIONSHIP_ID:
                return object.getDefaultFontStyle();
            default:
                return super.getOneToOneRelationshipValue(object, relationshipId);
        }
    }
    
    /**
     * Goes through the public setDefaultFontStyle, whereas doSetOneToOneRelationshipValue below
     * calls doSetDefaultFontStyle. Both forward unknown ids to the parent.
     */
    public void setOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        switch (relationshipId) {
            case DEFAULT_FONT_STYLE_RELATIONSHIP_ID:
                object.setDefaultFontStyle((FontStyle)value);
                break;
            default:
                super.setOneToOneRelationshipValue(object, relationshipId, value);
                break;
        }
    }
    
    public void doSetOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        switch (relationshipId) {
            case DEFAULT_FONT_STYLE_RELATIONSHIP_ID:
                object.doSetDefaultFontStyle((FontStyle)value);
                break;
            default:
                super.doSetOneToOneRelationshipValue(object, relationshipId, value);
                break;
        }
    }
    
    /**
     * The listener is handed on as a raw EventListener, so its generic type is not checked here.
     * removeOneToOneRelationshipListener mirrors this same id dispatch.
     */
    protected void addOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        switch (relationshipId) {
            case DEFAULT_FONT_STYLE_RELATIONSHIP_ID:
                object.addDefaultFontStyleListener((EventListener) listener);
                break;
            default:
                super.addOneToOneRelationshipListener(object, relationshipId, listener);
                break;
        }
    }
    
    protected void removeOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        switch (relationshipId) {
            case DEFAULT_FONT_STYLE_RELATIONSHIP_ID:
                object.removeDefaultFontStyleListener((EventListener) listener);
                break;
            default:
                super.removeOneToOneRelationshipListener(object, relationshipId, listener);
                break;
        }
    }
    
    /**
     * For id 8041 the first argument is converted with toString and passed to getFontByName. This
     * means args must hold at least one non-null element; an empty list throws
     * IndexOutOfBoundsException. Other ids go to the parent.
     */
    public Object invokeOperation(T object, int operationId, List<?> args) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(operationId != 0);
        switch (operationId) {
            case GET_FONT_BY_NAME_OPERATION_ID:
                return object.getFontByName(
                    args.get(0).toString());
            default:
                return super.invokeOperation(object, operationId, args);
        }
    }
}
