/*
 * Describes the text-field style type to the model's reflection layer. A single shared definition
 * object adds two one-to-one relationships, the font and the text color used when the field is
 * empty, on top of those inherited from TextInputStyleClass. It routes reflective reads, writes
 * and listener calls to a style object by relationship id. Each accessor switches on the id,
 * handles the empty-text relationships and the inherited text-input ones through the style's own
 * fields or methods, and passes any other id up to the superclass. The two relationship
 * definitions are built on first request and kept in static fields, so this class and its
 * subclasses share them.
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
 * T lets a subclass definition bind a narrower subtype of TextFieldStyle while reusing these
 * switch tables unchanged.
 */
public class TextFieldStyleClass<T extends TextFieldStyle> extends TextInputStyleClass<T> {
    /**
     * Used only to build the CLASS_DEFINITION singleton.
     */
    private TextFieldStyleClass() {
        super(CLASS_NAME, CLASS_ID);
    }
    
    /**
     * Lets a subclass definition register under its own name and id while inheriting this class's
     * members and accessors.
     */
    protected TextFieldStyleClass(final String name, final int classId) {
        super(name, classId);
    }
    
    @Override
    public void initParentClass() {
        // Links this definition to the single TextInputStyleClass definition, so members and
        // relationship ids not handled here resolve through it.
        setParentClass(TextInputStyleClass.CLASS_DEFINITION);
    }
    
     @Override
     protected void doAddMembers(List<MemberDefinition> members) {
         // The superclass runs first, so the inherited members come before the two empty-text
         // relationships in the list.
         super.doAddMembers(members);
         addMember(getFontForEmptyTextRelationshipDefinition(), members);
         addMember(getTextColorForEmptyTextRelationshipDefinition(), members);
     }
    
    @Override
    public void addInvariants() {
        // Adds no invariants of its own; only those the superclass registers apply.
        super.addInvariants();
    }
    
    @Override
    public Class<? extends TextFieldStyle> getJavaClass() {
        // A subclass definition built through the protected constructor still reports
        // TextFieldStyle here unless it overrides this, even when its T is a narrower type.
        return TextFieldStyle.class;
    }
    
    @Override
    protected TextFieldStyle allocate() {
        // Creates the plain instance the reflection layer then fills in; a subclass that does not
        // override this still gets a TextFieldStyle.
        return new TextFieldStyle();
    }
    /**
     * These are constant variables, so they already hold their values when the static initializer
     * builds CLASS_DEFINITION below, and the private constructor passes them to the superclass.
     */
    public final static String CLASS_NAME = "text_field_style";
    public final static String FULL_CLASS_NAME = "widget_theme.text_field_style";
    public final static int CLASS_ID = 2185;

    /**
     * The one shared definition for TextFieldStyle; both relationship definitions below name it as
     * their owning class.
     */
    public final static TextFieldStyleClass<TextFieldStyle> CLASS_DEFINITION = new TextFieldStyleClass<>();
    
    public final static String FONT_FOR_EMPTY_TEXT_RELATIONSHIP_NAME = "font_for_empty_text";
    /**
     * Relationship ids must be compile-time constants because the accessor switches use them as
     * case labels; the same id selects this relationship in every reflective call.
     */
    public final static int FONT_FOR_EMPTY_TEXT_RELATIONSHIP_ID = 7879;
    /**
     * Stays null until getFontForEmptyTextRelationshipDefinition first runs, then holds the one
     * cached definition that every later call returns.
     */
    private static OneToOneRelationshipDefinition<? extends FontStyle> FONT_FOR_EMPTY_TEXT_DEFINITION = null;

    public final static String TEXT_COLOR_FOR_EMPTY_TEXT_RELATIONSHIP_NAME = "text_color_for_empty_text";
    public final static int TEXT_COLOR_FOR_EMPTY_TEXT_RELATIONSHIP_ID = 7880;
    /**
     * Cached the same way, by getTextColorForEmptyTextRelationshipDefinition.
     */
    private static OneToOneRelationshipDefinition<? extends ColorStyle> TEXT_COLOR_FOR_EMPTY_TEXT_DEFINITION = null;

    public OneToOneRelationshipDefinition<? extends FontStyle> getFontForEmptyTextRelationshipDefinition() {
        // Built on first call and reused afterwards; it links this class's CLASS_DEFINITION to the
        // FontStyleClass definition with shared ownership, and the remaining arguments are passed
        // as given.
        if (FONT_FOR_EMPTY_TEXT_DEFINITION == null) {
            FONT_FOR_EMPTY_TEXT_DEFINITION = new OneToOneRelationshipDefinition<>(FONT_FOR_EMPTY_TEXT_RELATIONSHIP_NAME, FONT_FOR_EMPTY_TEXT_RELATIONSHIP_ID, CLASS_DEFINITION, FontStyleClass.CLASS_DEFINITION, Ownership.SHARED, "font_for_empty_text", false, 394);
        }
        // The null check runs only when assertions are enabled, since it sits inside an assert
        // statement.
        assert WidgetThemeModule.check(FONT_FOR_EMPTY_TEXT_DEFINITION != null);
        return FONT_FOR_EMPTY_TEXT_DEFINITION;
    }

    public OneToOneRelationshipDefinition<? extends ColorStyle> getTextColorForEmptyTextRelationshipDefinition() {
        // Mirrors the font definition but targets ColorStyleClass; id 7880 is the value the
        // accessor switches match for this relationship.
        if (TEXT_COLOR_FOR_EMPTY_TEXT_DEFINITION == null) {
            TEXT_COLOR_FOR_EMPTY_TEXT_DEFINITION = new OneToOneRelationshipDefinition<>(TEXT_COLOR_FOR_EMPTY_TEXT_RELATIONSHIP_NAME, TEXT_COLOR_FOR_EMPTY_TEXT_RELATIONSHIP_ID, CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED, "text_color_for_empty_text", false, 394);
        }
        assert WidgetThemeModule.check(TEXT_COLOR_FOR_EMPTY_TEXT_DEFINITION != null);
        return TEXT_COLOR_FOR_EMPTY_TEXT_DEFINITION;
    }

    @Override
    protected  void initOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value) {
        // Both checks run only with assertions enabled; a zero id is rejected as naming no
        // relationship.
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        
        final T castObject = object;
        // Writes the style's fields directly instead of calling its set methods, unlike
        // setOneToOneRelationshipValue; a value of the wrong runtime type fails its cast with
        // ClassCastException, while null passes the cast and is stored as is.
        switch (relationshipId) {
            case FONT_FOR_EMPTY_TEXT_RELATIONSHIP_ID: {
                castObject.mFontForEmptyText = (FontStyle) value;

                break;
            }

            case TEXT_COLOR_FOR_EMPTY_TEXT_RELATIONSHIP_ID: {
                castObject.mTextColorForEmptyText = (ColorStyle) value;

                break;
            }

            case BACKGROUND_COLOR_RELATIONSHIP_ID: {
                castObject.mBackgroundColor = (ColorStyle) value;
                break;
            }

            case CURSOR_COLOR_RELATIONSHIP_ID: {
                castObject.mCursorColor = (ColorStyle) value;
                break;
            }

            case SELECTED_TEXT_BACKGROUND_COLOR_RELATIONSHIP_ID: {
                castObject.mSelectedTextBackgroundColor = (ColorStyle) value;
                break;
            }

            case NOT_FOCUSED_SELECTED_TEXT_BACKGROUND_COLOR_RELATIONSHIP_ID: {
                castObject.mNotFocusedSelectedTextBackgroundColor = (ColorStyle) value;
                break;
            }

            case TEXT_COLOR_RELATIONSHIP_ID: {
                castObject.mTextColor = (ColorStyle) value;
                break;
            }

            case SELECTED_TEXT_COLOR_RELATIONSHIP_ID: {
                castObject.mSelectedTextColor = (ColorStyle) value;
                break;
            }

            case FONT_RELATIONSHIP_ID: {
                castObject.mFont = (FontStyle) value;
                break;
            }

            case BORDER_RELATIONSHIP_ID: {
                castObject.mBorder = (BorderStyle) value;
                break;
            }

            // Margins has a case only here and in getOneToOneRelationshipValue; the set, doSet and
            // listener switches pass its id on to the superclass.
            case MARGINS_RELATIONSHIP_ID: {
                castObject.mMargins = (Margins) value;
                break;
            }

            default: {
                // Ids not matched above, such as any the superclass declares itself, are
                // initialized by the superclass.
                super.initOneToOneRelationshipValue(object,relationshipId, value);
            }
        }
    }
    /**
     * Reads through the public getters. The margins case returns the margins object.
     */
    @Override
    public ModelObject getOneToOneRelationshipValue(final T object, final int relationshipId) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        final T castObject = object;
        // No cast is needed on these returns because each getter's return type is already a
        // ModelObject subtype.
        switch (relationshipId) {
            case FONT_FOR_EMPTY_TEXT_RELATIONSHIP_ID: {
                return castObject.getFontForEmptyText();
            }

            case TEXT_COLOR_FOR_EMPTY_TEXT_RELATIONSHIP_ID: {
                return castObject.getTextColorForEmptyText();
            }

            case BACKGROUND_COLOR_RELATIONSHIP_ID: {
                return castObject.getBackgroundColor();
            }

            case CURSOR_COLOR_RELATIONSHIP_ID: {
                return castObject.getCursorColor();
            }

            case SELECTED_TEXT_BACKGROUND_COLOR_RELATIONSHIP_ID: {
                return castObject.getSelectedTextBackgroundColor();
            }

            case NOT_FOCUSED_SELECTED_TEXT_BACKGROUND_COLOR_RELATIONSHIP_ID: {
                return castObject.getNotFocusedSelectedTextBackgroundColor();
            }

            case TEXT_COLOR_RELATIONSHIP_ID: {
                return castObject.getTextColor();
            }

            case SELECTED_TEXT_COLOR_RELATIONSHIP_ID: {
                return castObject.getSelectedTextColor();
            }

            case FONT_RELATIONSHIP_ID: {
                return castObject.getFont();
            }

            case BORDER_RELATIONSHIP_ID: {
                return castObject.getBorder();
            }

            case MARGINS_RELATIONSHIP_ID: {
                return castObject.getMargins();
            }

            default: {
                // Any other id, for example one declared only by the superclass, is answered
                // there.
                return super.getOneToOneRelationshipValue(object,relationshipId);
            }
        }
    }
    
    /**
     * Public setter path, which goes through the style's own set methods. Ids with no case here,
     * margins among them, are handled by the superclass.
     */
    @Override
    public  void setOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        final T castObject = object;
        // Each branch returns right after its call, so no case falls through; the cast picks the
        // setter's parameter type and throws ClassCastException for a value of any other type.
        switch (relationshipId) {
            case FONT_FOR_EMPTY_TEXT_RELATIONSHIP_ID: {
                castObject.setFontForEmptyText((FontStyle) value); return;
            }

            case TEXT_COLOR_FOR_EMPTY_TEXT_RELATIONSHIP_ID: {
                castObject.setTextColorForEmptyText((ColorStyle) value); return;
            }

            case BACKGROUND_COLOR_RELATIONSHIP_ID: {
                castObject.setBackgroundColor((ColorStyle) value); return;
            }

            case CURSOR_COLOR_RELATIONSHIP_ID: {
                castObject.setCursorColor((ColorStyle) value); return;
            }

            case SELECTED_TEXT_BACKGROUND_COLOR_RELATIONSHIP_ID: {
                castObject.setSelectedTextBackgroundColor((ColorStyle) value); return;
            }
            case NOT_FOCUSED_SELECTED_TEXT_BACKGROUND_COLOR_RELATIONSHIP_ID: {
                castObject.setNotFocusedSelectedTextBackgroundColor((ColorStyle) value); return;
            }
            case TEXT_COLOR_RELATIONSHIP_ID: {
                castObject.setTextColor((ColorStyle) value); return;
            }

            case SELECTED_TEXT_COLOR_RELATIONSHIP_ID: {
                castObject.setSelectedTextColor((ColorStyle) value); return;
            }

            case FONT_RELATIONSHIP_ID: {
                castObject.setFont((FontStyle) value); return;
            }

            case BORDER_RELATIONSHIP_ID: {
                castObject.setBorder((BorderStyle) value); return;
            }

            default: {
                super.setOneToOneRelationshipValue(object,relationshipId, value);
                return;
            }
        }
    }
    
    
    /**
     * Same routing as setOneToOneRelationshipValue, but it calls the style's doSet methods instead
     * of its set methods, and how those two differ is decided in TextFieldStyle. The margins id
     * has no case here either, so it reaches the superclass.
     */
    @Override
    public void doSetOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value){
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);

        final T castObject = object;
        switch (relationshipId) {
            case FONT_FOR_EMPTY_TEXT_RELATIONSHIP_ID: {
                castObject.doSetFontForEmptyText((FontStyle) value); return;
            }

            case TEXT_COLOR_FOR_EMPTY_TEXT_RELATIONSHIP_ID: {
                castObject.doSetTextColorForEmptyText((ColorStyle) value); return;
            }

            case BACKGROUND_COLOR_RELATIONSHIP_ID: {
                castObject.doSetBackgroundColor((ColorStyle) value); return;
            }

            case CURSOR_COLOR_RELATIONSHIP_ID: {
                castObject.doSetCursorColor((ColorStyle) value); return;
            }

            case SELECTED_TEXT_BACKGROUND_COLOR_RELATIONSHIP_ID: {
                castObject.doSetSelectedTextBackgroundColor((ColorStyle) value); return;
            }
            case NOT_FOCUSED_SELECTED_TEXT_BACKGROUND_COLOR_RELATIONSHIP_ID: {
                castObject.doSetNotFocusedSelectedTextBackgroundColor((ColorStyle) value); return;
            }
            case TEXT_COLOR_RELATIONSHIP_ID: {
                castObject.doSetTextColor((ColorStyle) value); return;
            }

            case SELECTED_TEXT_COLOR_RELATIONSHIP_ID: {
                castObject.doSetSelectedTextColor((ColorStyle) value); return;
            }

            case FONT_RELATIONSHIP_ID: {
                castObject.doSetFont((FontStyle) value); return;
            }

            case BORDER_RELATIONSHIP_ID: {
                castObject.doSetBorder((BorderStyle) value); return;
            }

            default: {
                super.doSetOneToOneRelationshipValue(object,relationshipId, value);
                return;
            }
        }
    }


    /**
     * Registers the listener on the matching relationship of the style; the listener is cast to
     * the raw EventListener type, which the compiler accepts with an unchecked warning instead of
     * checking the event type per relationship.
     */
    @Override
    protected void addOneToOneRelationshipListener(final T object, final int relationshipId, final EventListener<? super ValueChangedEvent<ModelObject>> listener){
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);

        final T castObject = object;
        switch (relationshipId) {
            case FONT_FOR_EMPTY_TEXT_RELATIONSHIP_ID: {
                castObject.addFontForEmptyTextListener((EventListener) listener); return;
            }
            case TEXT_COLOR_FOR_EMPTY_TEXT_RELATIONSHIP_ID: {
                castObject.addTextColorForEmptyTextListener((EventListener) listener); return;
            }
            case BACKGROUND_COLOR_RELATIONSHIP_ID: {
                castObject.addBackgroundColorListener((EventListener) listener); return;
            }

            case CURSOR_COLOR_RELATIONSHIP_ID: {
                castObject.addCursorColorListener((EventListener) listener); return;
            }

            case SELECTED_TEXT_BACKGROUND_COLOR_RELATIONSHIP_ID: {
                castObject.addSelectedTextBackgroundColorListener((EventListener) listener); return;
            }
            case NOT_FOCUSED_SELECTED_TEXT_BACKGROUND_COLOR_RELATIONSHIP_ID: {
                castObject.addNotFocusedSelectedTextBackgroundColorListener((EventListener) listener); return;
            }
            case TEXT_COLOR_RELATIONSHIP_ID: {
                castObject.addTextColorListener((EventListener) listener); return;
            }

            case SELECTED_TEXT_COLOR_RELATIONSHIP_ID: {
                castObject.addSelectedTextColorListener((EventListener) listener); return;
            }

            case FONT_RELATIONSHIP_ID: {
                castObject.addFontListener((EventListener) listener); return;
            }

            case BORDER_RELATIONSHIP_ID: {
                castObject.addBorderListener((EventListener) listener); return;
            }

            // Ids without a case, margins included, are registered through the superclass.
            default: {
                super.addOneToOneRelationshipListener(object,relationshipId, listener);
                return;
            }
        }
    }
    /**
     * Mirrors addOneToOneRelationshipListener case for case, so a listener added under one
     * relationship id is removed under that same id.
     */
    @Override
    protected void removeOneToOneRelationshipListener(final T object, final int relationshipId, final EventListener<? super ValueChangedEvent<ModelObject>> listener){
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);

        final T castObject = object;
        switch (relationshipId) {
            case FONT_FOR_EMPTY_TEXT_RELATIONSHIP_ID: {
                castObject.removeFontForEmptyTextListener((EventListener) listener); return;
            }
            case TEXT_COLOR_FOR_EMPTY_TEXT_RELATIONSHIP_ID: {
                castObject.removeTextColorForEmptyTextListener((EventListener) listener); return;
            }
            case BACKGROUND_COLOR_RELATIONSHIP_ID: {
                castObject.removeBackgroundColorListener((EventListener) listener); return;
            }

            case CURSOR_COLOR_RELATIONSHIP_ID: {
                castObject.removeCursorColorListener((EventListener) listener); return;
            }

            case SELECTED_TEXT_BACKGROUND_COLOR_RELATIONSHIP_ID: {
                castObject.removeSelectedTextBackgroundColorListener((EventListener) listener); return;
            }
            case NOT_FOCUSED_SELECTED_TEXT_BACKGROUND_COLOR_RELATIONSHIP_ID: {
                castObject.removeNotFocusedSelectedTextBackgroundColorListener((EventListener) listener); return;
            }
            case TEXT_COLOR_RELATIONSHIP_ID: {
                castObject.removeTextColorListener((EventListener) listener); return;
            }

            case SELECTED_TEXT_COLOR_RELATIONSHIP_ID: {
                castObject.removeSelectedTextColorListener((EventListener) listener); return;
            }

            case FONT_RELATIONSHIP_ID: {
                castObject.removeFontListener((EventListener) listener); return;
            }

            case BORDER_RELATIONSHIP_ID: {
                castObject.removeBorderListener((EventListener) listener); return;
            }

            // Unmatched ids, margins included, are removed through the superclass, which is where
            // addOneToOneRelationshipListener registered them.
            default: {
                super.removeOneToOneRelationshipListener(object,relationshipId, listener);
                return;
            }
        }
    }
}
