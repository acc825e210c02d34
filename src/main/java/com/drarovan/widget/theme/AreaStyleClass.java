/*
 * Describes area styles to the model's reflection layer: one CLASS_DEFINITION names the type,
 * links it to StyleClass as its parent and lists four one-to-one relationships. Relationship
 * definitions are built lazily and kept in static fields, so every instance of this class and of
 * its subclasses returns the same objects. The generic accessors map a relationship id to the
 * matching AreaStyleBase field, getter, setter or listener method, and pass any other id to the
 * superclass. Colours and border are SHARED relationships, while margins are STRONG, so an area
 * style owns its margins child.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;

import java.util.List;

/**
 * Styling attributes to control the area such as background, borders and margins
 */
public class AreaStyleClass<T extends AreaStyle> extends StyleClass<T>
{
    public final static String CLASS_NAME = "area_style";
    public final static String FULL_CLASS_NAME = "widget_theme.area_style";
    public final static int CLASS_ID = 2235;
    /**
     * Singleton returned by AreaStyleBase.getDefinition; it is created through the private
     * constructor with the area_style name and id.
     */
    public final static AreaStyleClass<AreaStyle> CLASS_DEFINITION = new AreaStyleClass<AreaStyle>();
    public static final String BACKGROUND_COLOR_RELATIONSHIP_NAME = "background_color";
    public static final int BACKGROUND_COLOR_RELATIONSHIP_ID = 8064;
    /**
     * Null until its getter first runs; because it is static, subclass definitions share it.
     */
    private static OneToOneRelationshipDefinition<? extends ColorStyle> BACKGROUND_COLOR_DEFINITION = null;
    public static final String TEXT_COLOR_RELATIONSHIP_NAME = "text_color";
    public static final int TEXT_COLOR_RELATIONSHIP_ID = 8065;
    private static OneToOneRelationshipDefinition<? extends ColorStyle> TEXT_COLOR_DEFINITION = null;
    public static final String BORDER_RELATIONSHIP_NAME = "border";
    public static final int BORDER_RELATIONSHIP_ID = 8066;
    private static OneToOneRelationshipDefinition<? extends BorderStyle> BORDER_DEFINITION = null;
    public static final String MARGINS_RELATIONSHIP_NAME = "margins";
    public static final int MARGINS_RELATIONSHIP_ID = 8067;
    private static OneToOneRelationshipDefinition<? extends Margins> MARGINS_DEFINITION = null;

    private AreaStyleClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Lets subclasses register under their own name and id while inheriting these members.
     */
    protected AreaStyleClass(String name, int classId)
    {
        super(name, classId);
    }

    public void initParentClass()
    {

        // Places this class under StyleClass in the reflected hierarchy.
        setParentClass(StyleClass.CLASS_DEFINITION);
    }

    protected void doAddMembers(List<MemberDefinition> members)
    {
        // Inherited members come first, then the four relationships in a fixed order.
        super.doAddMembers(members);

        addMember(getBackgroundColorRelationshipDefinition(), members);
        addMember(getTextColorRelationshipDefinition(), members);
        addMember(getBorderRelationshipDefinition(), members);
        addMember(getMarginsRelationshipDefinition(), members);
    }

    public void addInvariants()
    {
        super.addInvariants();
    }

    public Class<? extends AreaStyle> getJavaClass()
    {
        return AreaStyle.class;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected AreaStyle allocate()
    {
        // Returns a bare instance with no init calls; isAbstract returning false is what permits
        // allocating this class.
        return new AreaStyle();
    }

    public boolean isAbstract()
    {
        return false;
    }

    public OneToOneRelationshipDefinition<? extends ColorStyle> getBackgroundColorRelationshipDefinition()
    {

        // Created on the first call; the owner passed is always CLASS_DEFINITION, even when the
        // call is made on a subclass definition.
        if (AreaStyleClass.BACKGROUND_COLOR_DEFINITION == null)
        {
            BACKGROUND_COLOR_DEFINITION =
                    new OneToOneRelationshipDefinition<ColorStyle>(BACKGROUND_COLOR_RELATIONSHIP_NAME, BACKGROUND_COLOR_RELATIONSHIP_ID, CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED, "background_color", true, 2 | 8 | 128 | 256);
        }

        assert WidgetThemeModule.check(AreaStyleClass.BACKGROUND_COLOR_DEFINITION != null);
        return BACKGROUND_COLOR_DEFINITION;
    }

    public OneToOneRelationshipDefinition<? extends ColorStyle> getTextColorRelationshipDefinition()
    {

        if (AreaStyleClass.TEXT_COLOR_DEFINITION == null)
        {
            TEXT_COLOR_DEFINITION =
                    new OneToOneRelationshipDefinition<ColorStyle>(TEXT_COLOR_RELATIONSHIP_NAME, TEXT_COLOR_RELATIONSHIP_ID, CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED, "text_color", true, 2 | 8 | 128 | 256);
        }

        assert WidgetThemeModule.check(AreaStyleClass.TEXT_COLOR_DEFINITION != null);
        return TEXT_COLOR_DEFINITION;
    }

    public OneToOneRelationshipDefinition<? extends BorderStyle> getBorderRelationshipDefinition()
    {

        if (AreaStyleClass.BORDER_DEFINITION == null)
        {
            BORDER_DEFINITION =
                    new OneToOneRelationshipDefinition<BorderStyle>(BORDER_RELATIONSHIP_NAME, BORDER_RELATIONSHIP_ID, CLASS_DEFINITION, BorderStyleClass.CLASS_DEFINITION, Ownership.SHARED, "border", true, 2 | 8 | 128 | 256);
        }

        assert WidgetThemeModule.check(AreaStyleClass.BORDER_DEFINITION != null);
        return BORDER_DEFINITION;
    }

    public OneToOneRelationshipDefinition<? extends Margins> getMarginsRelationshipDefinition()
    {

        if (AreaStyleClass.MARGINS_DEFINITION == null)
        {
            // Margins use STRONG ownership, unlike the three SHARED relationships, and take a
            // different flag set.
            MARGINS_DEFINITION =
                    new OneToOneRelationshipDefinition<Margins>(MARGINS_RELATIONSHIP_NAME, MARGINS_RELATIONSHIP_ID, CLASS_DEFINITION, MarginsClass.CLASS_DEFINITION, Ownership.STRONG, "margins", true, 8 | 256);
        }

        assert WidgetThemeModule.check(AreaStyleClass.MARGINS_DEFINITION != null);
        return MARGINS_DEFINITION;
    }

    protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);

        switch (relationshipId)
        {
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                // Writes the field directly, skipping the doSet sequence, so no announcement,
                // parent update, hook or listener runs.
                object.mBackgroundColor = (ColorStyle) value;
                break;

            case TEXT_COLOR_RELATIONSHIP_ID:
                object.mTextColor = (ColorStyle) value;
                break;

            case BORDER_RELATIONSHIP_ID:
                object.mBorder = (BorderStyle) value;
                break;

            case MARGINS_RELATIONSHIP_ID:
                object.mMargins = (Margins) value;
                break;

            // Ids not defined here belong to an ancestor class.
            default:
                super.initOneToOneRelationshipValue(object, relationshipId, value);
                break;
        }
    }

    public ModelObject getOneToOneRelationshipValue(T object, int relationshipId)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);

        // Reads through the public getters; any id not matched falls through to the superclass
        // call after the switch.
        switch (relationshipId)
        {
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                return object.getBackgroundColor();

            case TEXT_COLOR_RELATIONSHIP_ID:
                return object.getTextColor();

            case BORDER_RELATIONSHIP_ID:
                return object.getBorder();

            case MARGINS_RELATIONSHIP_ID:
                return object.getMargins();
        }

        return super.getOneToOneRelationshipValue(object, relationshipId);
    }

    public void setOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);

        // The margins id is not among these cases, so it goes to the superclass like any unknown
        // id.
        switch (relationshipId)
        {
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                // A value of the wrong model type throws ClassCastException at this cast.
                object.setBackgroundColor((ColorStyle) value);
                return;
            case TEXT_COLOR_RELATIONSHIP_ID:
                object.setTextColor((ColorStyle) value);
                return;
            case BORDER_RELATIONSHIP_ID:
                object.setBorder((BorderStyle) value);
                return;
        }

        super.setOneToOneRelationshipValue(object, relationshipId, value);
    }

    public void doSetOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);

        // Calls the doSet methods directly, bypassing the public setters' assertions.
        switch (relationshipId)
        {
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.doSetBackgroundColor((ColorStyle) value);
                return;
            case TEXT_COLOR_RELATIONSHIP_ID:
                object.doSetTextColor((ColorStyle) value);
                return;
            case BORDER_RELATIONSHIP_ID:
                object.doSetBorder((BorderStyle) value);
                return;
        }

        super.doSetOneToOneRelationshipValue(object, relationshipId, value);
    }

    protected void addOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);

        // Raw casts bridge the ModelObject-typed listener to the typed add methods; margins
        // listeners are left to the superclass.
        switch (relationshipId)
        {
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.addBackgroundColorListener((EventListener) listener);
                return;

            case TEXT_COLOR_RELATIONSHIP_ID:
                object.addTextColorListener((EventListener) listener);
                return;

            case BORDER_RELATIONSHIP_ID:
                object.addBorderListener((EventListener) listener);
                return;
        }

        super.addOneToOneRelationshipListener(object, relationshipId, listener);
    }

    protected void removeOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);

        // Same routing as adding, so a listener is removed from the map it was added to.
        switch (relationshipId)
        {
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.removeBackgroundColorListener((EventListener) listener);
                return;

            case TEXT_COLOR_RELATIONSHIP_ID:
                object.removeTextColorListener((EventListener) listener);
                return;

            case BORDER_RELATIONSHIP_ID:
                object.removeBorderListener((EventListener) listener);
                return;
        }

        super.removeOneToOneRelationshipListener(object, relationshipId, listener);
    }
}
