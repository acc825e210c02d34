/*
 * Describes the TextInputStyle model type to the reflection layer through one shared
 * CLASS_DEFINITION instance, which reports its name, id, parent class, Java class and how to
 * allocate an instance. It declares nine one-to-one relationships from a text input style to
 * color, font, border and margins styles. Each relationship definition is built lazily on first
 * request and cached in a static field, and doAddMembers appends them after the parent's members.
 * The generic accessor methods switch on a relationship id to route reads, writes and listener
 * registration to the matching typed member of TextInputStyle. Any id they do not match is handed
 * to StyleClass.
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
 * T is bounded by TextInputStyle because every switch below reaches that type's fields and
 * accessors directly on the object it receives.
 */
public class TextInputStyleClass<T extends TextInputStyle> extends StyleClass<T>
{
    @SuppressWarnings({ "unchecked" })
    public static final TextInputStyleClass<TextInputStyle> CLASS_DEFINITION = new TextInputStyleClass<>();

    public static final String CLASS_NAME = "text_input_style";
    /**
     * Prefixes the module name, giving "widget_theme.text_input_style".
     */
    public static final String FULL_CLASS_NAME = "widget_theme." + CLASS_NAME;
    /**
     * Class id handed to StyleClass by the private constructor; the relationship ids further down
     * are a separate range, 8053 to 8061.
     */
    public static final int CLASS_ID = 2232;


    /**
     * Only called to build CLASS_DEFINITION, so outside code reaches this class through that
     * field.
     */
    private TextInputStyleClass()
    {
        super(CLASS_NAME, TextInputStyleClass.CLASS_ID);
    }


    /**
     * Lets a subclass register its own style type under its own name and id while inheriting the
     * relationship list and the id routing below.
     */
    protected TextInputStyleClass(final String name, final int id)
    {
        super(name, id);
    }


    @Override
    public void initParentClass()
    {
        // Links this definition under StyleClass.CLASS_DEFINITION; its members and accessor cases
        // are what the default branches below fall back to.
        setParentClass(StyleClass.CLASS_DEFINITION);
    }


    @Override
    protected void doAddMembers(final List<MemberDefinition> members)
    {
        // The parent runs first so inherited members come before the nine declared here, which
        // follow in id order from 8053 to 8061; each getter call also forces its cached definition
        // to be built.
        super.doAddMembers(members);
        addMember(getBackgroundColorRelationshipDefinition(), members);
        addMember(getCursorColorRelationshipDefinition(), members);
        addMember(getSelectedTextBackgroundColorRelationshipDefinition(), members);
        addMember(getNotFocusedSelectedTextBackgroundColorRelationshipDefinition(), members);
        addMember(getTextColorRelationshipDefinition(), members);
        addMember(getSelectedTextColorRelationshipDefinition(), members);
        addMember(getFontRelationshipDefinition(), members);
        addMember(getBorderRelationshipDefinition(), members);
        addMember(getMarginsRelationshipDefinition(), members);
    }


    @Override
    public void addInvariants()
    {
        // Adds no invariants of its own, so the parent's set applies unchanged.
        super.addInvariants();
    }


    @Override
    public Class<? extends TextInputStyle> getJavaClass()
    {
        // Returns TextInputStyle whatever T is, so a subclass that models another Java type needs
        // its own override to report it.
        return TextInputStyle.class;
    }


    @Override
    protected TextInputStyle allocate()
    {
        // Creates an empty instance; its relationship fields are filled afterwards, for example
        // through initOneToOneRelationshipValue.
        return new TextInputStyle();
    }


    @Override
    public boolean isAbstract()
    {
        // False, so this style type can be instantiated directly through allocate.
        return false;
    }


    public static final String BACKGROUND_COLOR_RELATIONSHIP_NAME = "background_color";
    public static final int BACKGROUND_COLOR_RELATIONSHIP_ID = 8053;
    /**
     * Cache for the definition; it stays null until the getter below first runs and is then reused
     * on every later call, the pattern all nine relationships share.
     */
    private static OneToOneRelationshipDefinition<? extends ColorStyle> BACKGROUND_COLOR_DEFINITION = null;


    /**
     * On first call builds the definition with this class as owner, ColorStyleClass as target and
     * shared ownership; the remaining arguments repeat the relationship name and pass false and
     * 394, the same values the other color relationships and font use.
     */
    public OneToOneRelationshipDefinition<? extends ColorStyle> getBackgroundColorRelationshipDefinition()
    {
        if( BACKGROUND_COLOR_DEFINITION == null )
        {
            BACKGROUND_COLOR_DEFINITION = new OneToOneRelationshipDefinition<>(BACKGROUND_COLOR_RELATIONSHIP_NAME, BACKGROUND_COLOR_RELATIONSHIP_ID, CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED, "background_color", false, 394);
        }
        // Runs only when assertions are enabled and confirms the lazy branch left a definition in
        // place before it is returned.
        assert WidgetThemeModule.check(BACKGROUND_COLOR_DEFINITION != null);
        return BACKGROUND_COLOR_DEFINITION;
    }


    public static final String CURSOR_COLOR_RELATIONSHIP_NAME = "cursor_color";
    public static final int CURSOR_COLOR_RELATIONSHIP_ID = 8054;
    private static OneToOneRelationshipDefinition<? extends ColorStyle> CURSOR_COLOR_DEFINITION = null;


    /**
     * Same lazy pattern as the background color definition, under id 8054 and name "cursor_color".
     */
    public OneToOneRelationshipDefinition<? extends ColorStyle> getCursorColorRelationshipDefinition()
    {
        if( CURSOR_COLOR_DEFINITION == null )
        {
            CURSOR_COLOR_DEFINITION = new OneToOneRelationshipDefinition<>(CURSOR_COLOR_RELATIONSHIP_NAME, CURSOR_COLOR_RELATIONSHIP_ID, CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED, "cursor_color", false, 394);
        }
        assert WidgetThemeModule.check(CURSOR_COLOR_DEFINITION != null);
        return CURSOR_COLOR_DEFINITION;
    }


    public static final String SELECTED_TEXT_BACKGROUND_COLOR_RELATIONSHIP_NAME = "selected_text_background_color";
    public static final int SELECTED_TEXT_BACKGROUND_COLOR_RELATIONSHIP_ID = 8055;
    private static OneToOneRelationshipDefinition<? extends ColorStyle> SELECTED_TEXT_BACKGROUND_COLOR_DEFINITION = null;


    /**
     * Same lazy pattern and arguments as the other color relationships, under id 8055.
     */
    public OneToOneRelationshipDefinition<? extends ColorStyle> getSelectedTextBackgroundColorRelationshipDefinition()
    {
        if( SELECTED_TEXT_BACKGROUND_COLOR_DEFINITION == null )
        {
            SELECTED_TEXT_BACKGROUND_COLOR_DEFINITION = new OneToOneRelationshipDefinition<>(SELECTED_TEXT_BACKGROUND_COLOR_RELATIONSHIP_NAME, SELECTED_TEXT_BACKGROUND_COLOR_RELATIONSHIP_ID, CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED, "selected_text_background_color", false, 394);
        }
        assert WidgetThemeModule.check(SELECTED_TEXT_BACKGROUND_COLOR_DEFINITION != null);
        return SELECTED_TEXT_BACKGROUND_COLOR_DEFINITION;
    }


    public static final String NOT_FOCUSED_SELECTED_TEXT_BACKGROUND_COLOR_RELATIONSHIP_NAME = "not_focused_selected_text_background_color";
    public static final int NOT_FOCUSED_SELECTED_TEXT_BACKGROUND_COLOR_RELATIONSHIP_ID = 8056;
    private static OneToOneRelationshipDefinition<? extends ColorStyle> NOT_FOCUSED_SELECTED_TEXT_BACKGROUND_COLOR_DEFINITION = null;


    /**
     * Id 8056; built and cached exactly like the other color relationship definitions.
     */
    public OneToOneRelationshipDefinition<? extends ColorStyle> getNotFocusedSelectedTextBackgroundColorRelationshipDefinition()
    {
        if( NOT_FOCUSED_SELECTED_TEXT_BACKGROUND_COLOR_DEFINITION == null )
        {
            NOT_FOCUSED_SELECTED_TEXT_BACKGROUND_COLOR_DEFINITION = new OneToOneRelationshipDefinition<>(NOT_FOCUSED_SELECTED_TEXT_BACKGROUND_COLOR_RELATIONSHIP_NAME, NOT_FOCUSED_SELECTED_TEXT_BACKGROUND_COLOR_RELATIONSHIP_ID, CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED, "not_focused_selected_text_background_color", false, 394);
        }
        assert WidgetThemeModule.check(NOT_FOCUSED_SELECTED_TEXT_BACKGROUND_COLOR_DEFINITION != null);
        return NOT_FOCUSED_SELECTED_TEXT_BACKGROUND_COLOR_DEFINITION;
    }


    public static final String TEXT_COLOR_RELATIONSHIP_NAME = "text_color";
    public static final int TEXT_COLOR_RELATIONSHIP_ID = 8057;
    private static OneToOneRelationshipDefinition<? extends ColorStyle> TEXT_COLOR_DEFINITION = null;


    /**
     * Id 8057; same shared ColorStyleClass target and trailing arguments as the other color
     * relationships.
     */
    public OneToOneRelationshipDefinition<? extends ColorStyle> getTextColorRelationshipDefinition()
    {
        if( TEXT_COLOR_DEFINITION == null )
        {
            TEXT_COLOR_DEFINITION = new OneToOneRelationshipDefinition<>(TEXT_COLOR_RELATIONSHIP_NAME, TEXT_COLOR_RELATIONSHIP_ID, CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED, "text_color", false, 394);
        }
        assert WidgetThemeModule.check(TEXT_COLOR_DEFINITION != null);
        return TEXT_COLOR_DEFINITION;
    }


    public static final String SELECTED_TEXT_COLOR_RELATIONSHIP_NAME = "selected_text_color";
    public static final int SELECTED_TEXT_COLOR_RELATIONSHIP_ID = 8058;
    private static OneToOneRelationshipDefinition<? extends ColorStyle> SELECTED_TEXT_COLOR_DEFINITION = null;


    /**
     * Id 8058, the last of the six ColorStyle relationships declared here.
     */
    public OneToOneRelationshipDefinition<? extends ColorStyle> getSelectedTextColorRelationshipDefinition()
    {
        if( SELECTED_TEXT_COLOR_DEFINITION == null )
        {
            SELECTED_TEXT_COLOR_DEFINITION = new OneToOneRelationshipDefinition<>(SELECTED_TEXT_COLOR_RELATIONSHIP_NAME, SELECTED_TEXT_COLOR_RELATIONSHIP_ID, CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED, "selected_text_color", false, 394);
        }
        assert WidgetThemeModule.check(SELECTED_TEXT_COLOR_DEFINITION != null);
        return SELECTED_TEXT_COLOR_DEFINITION;
    }


    public static final String FONT_RELATIONSHIP_NAME = "font";
    public static final int FONT_RELATIONSHIP_ID = 8059;
    private static OneToOneRelationshipDefinition<? extends FontStyle> FONT_DEFINITION = null;


    /**
     * Targets FontStyleClass instead of ColorStyleClass but otherwise passes the same ownership,
     * flag and number as the color relationships.
     */
    public OneToOneRelationshipDefinition<? extends FontStyle> getFontRelationshipDefinition()
    {
        if( FONT_DEFINITION == null )
        {
            FONT_DEFINITION = new OneToOneRelationshipDefinition<>(FONT_RELATIONSHIP_NAME, FONT_RELATIONSHIP_ID, CLASS_DEFINITION, FontStyleClass.CLASS_DEFINITION, Ownership.SHARED, "font", false, 394);
        }
        assert WidgetThemeModule.check(FONT_DEFINITION != null);
        return FONT_DEFINITION;
    }


    public static final String BORDER_RELATIONSHIP_NAME = "border";
    public static final int BORDER_RELATIONSHIP_ID = 8060;
    private static OneToOneRelationshipDefinition<? extends BorderStyle> BORDER_DEFINITION = null;


    /**
     * Unlike the color and font relationships, passes true for the boolean argument, while keeping
     * shared ownership and the trailing 394.
     */
    public OneToOneRelationshipDefinition<? extends BorderStyle> getBorderRelationshipDefinition()
    {
        if( BORDER_DEFINITION == null )
        {
            BORDER_DEFINITION = new OneToOneRelationshipDefinition<>(BORDER_RELATIONSHIP_NAME, BORDER_RELATIONSHIP_ID, CLASS_DEFINITION, BorderStyleClass.CLASS_DEFINITION, Ownership.SHARED, "border", true, 394);
        }
        assert WidgetThemeModule.check(BORDER_DEFINITION != null);
        return BORDER_DEFINITION;
    }


    public static final String MARGINS_RELATIONSHIP_NAME = "margins";
    public static final int MARGINS_RELATIONSHIP_ID = 8061;
    private static OneToOneRelationshipDefinition<? extends Margins> MARGINS_DEFINITION = null;


    /**
     * The only relationship here with Ownership.STRONG and the only one ending in 264 instead of
     * 394; its boolean argument is true, as for border.
     */
    public OneToOneRelationshipDefinition<? extends Margins> getMarginsRelationshipDefinition()
    {
        if( MARGINS_DEFINITION == null )
        {
            MARGINS_DEFINITION = new OneToOneRelationshipDefinition<>(MARGINS_RELATIONSHIP_NAME, MARGINS_RELATIONSHIP_ID, CLASS_DEFINITION, MarginsClass.CLASS_DEFINITION, Ownership.STRONG, "margins", true, 264);
        }
        assert WidgetThemeModule.check(MARGINS_DEFINITION != null);
        return MARGINS_DEFINITION;
    }




    /**
     * Writes the value straight into the object's field instead of calling the setters used by
     * setOneToOneRelationshipValue; unlike the set, doSet and listener methods, this switch also
     * has a margins case.
     */
    @Override
    protected void initOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value)
    {
        assert WidgetThemeModule.check(object != null);
        // Preconditions are a non-null object and a non-zero id; with assertions disabled neither
        // is checked and a null object fails on the field access instead.
        assert WidgetThemeModule.check(relationshipId != 0);
        switch( relationshipId  )
        {
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                // The cast lets null through, so a relationship can be initialised as empty; a
                // value of another type throws ClassCastException before the field changes.
                object.mBackgroundColor = (ColorStyle) value ;
                break;
            }
            case CURSOR_COLOR_RELATIONSHIP_ID:
            {
                object.mCursorColor = (ColorStyle) value ;
                break;
            }
            case SELECTED_TEXT_BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                object.mSelectedTextBackgroundColor = (ColorStyle) value ;
                break;
            }
            case NOT_FOCUSED_SELECTED_TEXT_BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                object.mNotFocusedSelectedTextBackgroundColor = (ColorStyle) value ;
                break;
            }
            case TEXT_COLOR_RELATIONSHIP_ID:
            {
                object.mTextColor = (ColorStyle) value ;
                break;
            }
            case SELECTED_TEXT_COLOR_RELATIONSHIP_ID:
            {
                object.mSelectedTextColor = (ColorStyle) value ;
                break;
            }
            case FONT_RELATIONSHIP_ID:
            {
                object.mFont = (FontStyle) value ;
                break;
            }
            case BORDER_RELATIONSHIP_ID:
            {
                object.mBorder = (BorderStyle) value ;
                break;
            }
            case MARGINS_RELATIONSHIP_ID:
            {
                object.mMargins = (Margins) value ;
                break;
            }
            default:
            {
                // Ids not declared in this class, such as ones from StyleClass, are resolved by
                // the parent.
                super.initOneToOneRelationshipValue(object, relationshipId, value);
            }
        }
    }


    /**
     * Reads through the object's getters for all nine relationships, margins included; for example
     * id 8059 returns object.getFont(), and an unknown id is answered by the parent.
     */
    @Override
    public ModelObject getOneToOneRelationshipValue(final T object, final int relationshipId)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        switch( relationshipId  )
        {
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                return object.getBackgroundColor();
            }
            case CURSOR_COLOR_RELATIONSHIP_ID:
            {
                return object.getCursorColor();
            }
            case SELECTED_TEXT_BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                return object.getSelectedTextBackgroundColor();
            }
            case NOT_FOCUSED_SELECTED_TEXT_BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                return object.getNotFocusedSelectedTextBackgroundColor();
            }
            case TEXT_COLOR_RELATIONSHIP_ID:
            {
                return object.getTextColor();
            }
            case SELECTED_TEXT_COLOR_RELATIONSHIP_ID:
            {
                return object.getSelectedTextColor();
            }
            case FONT_RELATIONSHIP_ID:
            {
                return object.getFont();
            }
            case BORDER_RELATIONSHIP_ID:
            {
                return object.getBorder();
            }
            case MARGINS_RELATIONSHIP_ID:
            {
                return object.getMargins();
            }
            default:
            {
                return super.getOneToOneRelationshipValue(object, relationshipId);
            }
        }
    }


    /**
     * Routes writes through the object's public setters for eight relationships; margins has no
     * case here, so id 8061 reaches the superclass like any unmatched id.
     */
    @Override
    public void setOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        switch( relationshipId  )
        {
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                // A null value passes the cast and is handed to the setter as is; a value of the
                // wrong type throws ClassCastException.
                object.setBackgroundColor((ColorStyle) value);
                return;
            }
            case CURSOR_COLOR_RELATIONSHIP_ID:
            {
                object.setCursorColor((ColorStyle) value);
                return;
            }
            case SELECTED_TEXT_BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                object.setSelectedTextBackgroundColor((ColorStyle) value);
                return;
            }
            case NOT_FOCUSED_SELECTED_TEXT_BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                object.setNotFocusedSelectedTextBackgroundColor((ColorStyle) value);
                return;
            }
            case TEXT_COLOR_RELATIONSHIP_ID:
            {
                object.setTextColor((ColorStyle) value);
                return;
            }
            case SELECTED_TEXT_COLOR_RELATIONSHIP_ID:
            {
                object.setSelectedTextColor((ColorStyle) value);
                return;
            }
            case FONT_RELATIONSHIP_ID:
            {
                object.setFont((FontStyle) value);
                return;
            }
            case BORDER_RELATIONSHIP_ID:
            {
                object.setBorder((BorderStyle) value);
                return;
            }
            default:
            {
                super.setOneToOneRelationshipValue(object, relationshipId, value);
                return;
            }
        }
    }


    /**
     * Same cases as setOneToOneRelationshipValue but calls the doSet variants on the object;
     * margins again falls through to the superclass.
     */
    @Override
    public void doSetOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        switch( relationshipId  )
        {
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                object.doSetBackgroundColor((ColorStyle) value);
                return;
            }
            case CURSOR_COLOR_RELATIONSHIP_ID:
            {
                object.doSetCursorColor((ColorStyle) value);
                return;
            }
            case SELECTED_TEXT_BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                object.doSetSelectedTextBackgroundColor((ColorStyle) value);
                return;
            }
            case NOT_FOCUSED_SELECTED_TEXT_BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                object.doSetNotFocusedSelectedTextBackgroundColor((ColorStyle) value);
                return;
            }
            case TEXT_COLOR_RELATIONSHIP_ID:
            {
                object.doSetTextColor((ColorStyle) value);
                return;
            }
            case SELECTED_TEXT_COLOR_RELATIONSHIP_ID:
            {
                object.doSetSelectedTextColor((ColorStyle) value);
                return;
            }
            case FONT_RELATIONSHIP_ID:
            {
                object.doSetFont((FontStyle) value);
                return;
            }
            case BORDER_RELATIONSHIP_ID:
            {
                object.doSetBorder((BorderStyle) value);
                return;
            }
            default:
            {
                super.doSetOneToOneRelationshipValue(object, relationshipId, value);
                return;
            }
        }
    }


    /**
     * Registers a change listener on one relationship of one object; like the setters, only the
     * eight non-margins ids are matched here.
     */
    @Override
    protected void addOneToOneRelationshipListener(final T object, final int relationshipId, final EventListener<? super ValueChangedEvent<ModelObject>> listener)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        switch( relationshipId  )
        {
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                // The raw EventListener cast drops the ValueChangedEvent<ModelObject> typing so
                // one listener parameter fits every typed add method; it is unchecked.
                object.addBackgroundColorListener((EventListener) listener);
                return;
            }
            case CURSOR_COLOR_RELATIONSHIP_ID:
            {
                object.addCursorColorListener((EventListener) listener);
                return;
            }
            case SELECTED_TEXT_BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                object.addSelectedTextBackgroundColorListener((EventListener) listener);
                return;
            }
            case NOT_FOCUSED_SELECTED_TEXT_BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                object.addNotFocusedSelectedTextBackgroundColorListener((EventListener) listener);
                return;
            }
            case TEXT_COLOR_RELATIONSHIP_ID:
            {
                object.addTextColorListener((EventListener) listener);
                return;
            }
            case SELECTED_TEXT_COLOR_RELATIONSHIP_ID:
            {
                object.addSelectedTextColorListener((EventListener) listener);
                return;
            }
            case FONT_RELATIONSHIP_ID:
            {
                object.addFontListener((EventListener) listener);
                return;
            }
            case BORDER_RELATIONSHIP_ID:
            {
                object.addBorderListener((EventListener) listener);
                return;
            }
            default:
            {
                super.addOneToOneRelationshipListener(object, relationshipId, listener);
                return;
            }
        }
    }


    /**
     * Mirrors addOneToOneRelationshipListener case for case with the same raw cast, so adding and
     * removing stay symmetric for every id, margins reaching the superclass in both.
     */
    @Override
    protected void removeOneToOneRelationshipListener(final T object, final int relationshipId, final EventListener<? super ValueChangedEvent<ModelObject>> listener)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        switch( relationshipId  )
        {
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                object.removeBackgroundColorListener((EventListener) listener);
                return;
            }
            case CURSOR_COLOR_RELATIONSHIP_ID:
            {
                object.removeCursorColorListener((EventListener) listener);
                return;
            }
            case SELECTED_TEXT_BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                object.removeSelectedTextBackgroundColorListener((EventListener) listener);
                return;
            }
            case NOT_FOCUSED_SELECTED_TEXT_BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                object.removeNotFocusedSelectedTextBackgroundColorListener((EventListener) listener);
                return;
            }
            case TEXT_COLOR_RELATIONSHIP_ID:
            {
                object.removeTextColorListener((EventListener) listener);
                return;
            }
            case SELECTED_TEXT_COLOR_RELATIONSHIP_ID:
            {
                object.removeSelectedTextColorListener((EventListener) listener);
                return;
            }
            case FONT_RELATIONSHIP_ID:
            {
                object.removeFontListener((EventListener) listener);
                return;
            }
            case BORDER_RELATIONSHIP_ID:
            {
                object.removeBorderListener((EventListener) listener);
                return;
            }
            default:
            {
                super.removeOneToOneRelationshipListener(object, relationshipId, listener);
                return;
            }
        }
    }

}
