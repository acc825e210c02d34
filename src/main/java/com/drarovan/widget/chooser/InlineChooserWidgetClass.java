/*
 * Describes the inline chooser widget type to the reflective model layer, adding one shared
 * "style" relationship to what the chooser widget type already declares. Relationship access
 * arrives as a numeric id and each method switches on it. The style id is handled here, while
 * parent widget and background color are routed to the widget's own accessors in some methods. Any
 * other id falls through to the superclass. One static instance, CLASS_DEFINITION, serves as the
 * definition for every plain inline chooser widget.
 */
package com.drarovan.widget.chooser;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.InlineChooserStyle;
import com.drarovan.widget.theme.InlineChooserStyleClass;

import java.util.List;

/**
 * See {@link InlineChooserWidget}
 */
public class InlineChooserWidgetClass<T extends InlineChooserWidget> extends ChooserWidgetClass<T> {

    public static final String CLASS_NAME = "inline_chooser_widget";
    public static final String FULL_CLASS_NAME = "chooser_widgets.inline_chooser_widget";
    public static final int CLASS_ID = 3919;
    /**
     * Because the no-argument constructor is private, this is the only instance of this exact
     * class; subclasses reach the protected constructor with their own name and id.
     */
    public static final InlineChooserWidgetClass<InlineChooserWidget> CLASS_DEFINITION
            = new InlineChooserWidgetClass<InlineChooserWidget>();
    public static final String STYLE_RELATIONSHIP_NAME = "style";
    /**
     * The switch statements below compare incoming relationship ids against this constant to pick
     * out the style relationship.
     */
    public static final int STYLE_RELATIONSHIP_ID = 11521;

    private InlineChooserWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    protected InlineChooserWidgetClass(String shortName, int classId) {
        super(shortName, classId);
    }

    /* Definition initialization */
    public void initParentClass() {
        setParentClass(ChooserWidgetClass.CLASS_DEFINITION);
    }

    protected void doAddMembers(List<MemberDefinition> members) {
        super.doAddMembers(members);
        // Runs after the inherited members are added, so the style relationship is appended after
        // them in the list.
        addMember(getStyleRelationshipDefinition(), members);
    }

    public void addInvariants() {
        super.addInvariants();
    }

    public Class<? extends InlineChooserWidget> getJavaClass() {
        return InlineChooserWidget.class;
    }

    /**
     * Returns a bare instance without running InlineChooserWidget.create(), unlike newInstance
     * below.
     */
    protected InlineChooserWidget allocate() {
        return new InlineChooserWidget();
    }

    public boolean hasDefaultConstructor() {
        return true;
    }

    public InlineChooserWidget newInstance() {
        return InlineChooserWidget.create();
    }

    public boolean isAbstract() {
        return false;
    }

    /* Structure reflection */

    private static OneToOneRelationshipDefinition<? extends InlineChooserStyle> STYLE_DEFINITION
            = null;

    /**
     * Builds the shared style relationship definition on first call and hands back that same
     * object on later calls. It links this class definition to the inline chooser style class
     * definition with shared ownership.
     */
    public OneToOneRelationshipDefinition<? extends InlineChooserStyle>
    getStyleRelationshipDefinition() {
        if (STYLE_DEFINITION == null) {
            STYLE_DEFINITION = new OneToOneRelationshipDefinition<InlineChooserStyle>(
                    STYLE_RELATIONSHIP_NAME,
                    STYLE_RELATIONSHIP_ID, CLASS_DEFINITION,
                    InlineChooserStyleClass.CLASS_DEFINITION,
                    Ownership.SHARED, "style",
                    true, 394);
        }
        assert ChooserWidgetsModule.check(STYLE_DEFINITION != null);
        return STYLE_DEFINITION;
    }

    protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject newValue) {
        assert ChooserWidgetsModule.check(object != null);
        assert ChooserWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
            case STYLE_RELATIONSHIP_ID:
                // Writes the field directly instead of calling setStyle, unlike
                // setOneToOneRelationshipValue. A value that is not an InlineChooserStyle fails
                // the cast with a ClassCastException, while null is stored as is.
                object.mStyle = (InlineChooserStyle) newValue;
                break;
            default:
                super.initOneToOneRelationshipValue(object, relationshipId, newValue);
        }
    }

    public ModelObject getOneToOneRelationshipValue(T object, int relationshipId) {
        assert ChooserWidgetsModule.check(object != null);
        assert ChooserWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
            // The parent widget and background color are answered with their accessors rather
            // than passed to the superclass.
            case PARENT_WIDGET_RELATIONSHIP_ID:
                return object.getParentWidget();
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                return object.getBackgroundColor();
            case STYLE_RELATIONSHIP_ID:
                return object.getStyle();
            default:
                return super.getOneToOneRelationshipValue(object, relationshipId);
        }
    }

    public void setOneToOneRelationshipValue(T object, int relationshipId, ModelObject newValue) {
        assert ChooserWidgetsModule.check(object != null);
        assert ChooserWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                object.setParentWidget((Widget) newValue);
                break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.setBackgroundColor((ColorStyle) newValue);
                break;
            case STYLE_RELATIONSHIP_ID:
                // Goes through the widget's public setter, whereas doSetOneToOneRelationshipValue
                // below calls doSetStyle for the same id.
                object.setStyle((InlineChooserStyle) newValue);
                break;
            default:
                super.setOneToOneRelationshipValue(object, relationshipId, newValue);
        }
    }

    public void doSetOneToOneRelationshipValue(T object, int relationshipId, ModelObject newValue) {
        assert ChooserWidgetsModule.check(object != null);
        assert ChooserWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
            case STYLE_RELATIONSHIP_ID:
                object.doSetStyle((InlineChooserStyle) newValue);
                break;
            default:
                super.doSetOneToOneRelationshipValue(object, relationshipId, newValue);
        }
    }

    /**
     * The raw EventListener casts below let one generic listener type be passed to the typed add
     * methods, and this annotation silences the unchecked warnings they raise.
     */
    @SuppressWarnings("unchecked")
    protected void addOneToOneRelationshipListener(T object, int relationshipId,
                                                   EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert ChooserWidgetsModule.check(object != null);
        assert ChooserWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                object.addParentWidgetListener((EventListener) listener);
                break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.addBackgroundColorListener((EventListener) listener);
                break;
            case STYLE_RELATIONSHIP_ID:
                object.addStyleListener((EventListener) listener);
                break;
            default:
                super.addOneToOneRelationshipListener(object, relationshipId, listener);
        }
    }

    @SuppressWarnings("unchecked")
    protected void removeOneToOneRelationshipListener(T object, int relationshipId,
                                                      EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert ChooserWidgetsModule.check(object != null);
        assert ChooserWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
            // Matches addOneToOneRelationshipListener id for id, so a listener is removed through
            // the same accessor that added it.
            case PARENT_WIDGET_RELATIONSHIP_ID:
                object.removeParentWidgetListener((EventListener) listener);
                break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.removeBackgroundColorListener((EventListener) listener);
                break;
            case STYLE_RELATIONSHIP_ID:
                object.removeStyleListener((EventListener) listener);
                break;
            default:
                super.removeOneToOneRelationshipListener(object, relationshipId, listener);
        }
    }

}
