/*
 * Holds the runtime description of the preview image widget model class: one CLASS_DEFINITION
 * instance, its parent ImageWidgetClass, and a member list that adds a shared "color" one-to-one
 * relationship after the inherited members. The reflective accessors take a relationship id and
 * handle the color, background color and parent widget ids against PreviewImageWidget fields and
 * methods. Every other id goes up to ImageWidgetClass. Each accessor family works at a different
 * depth: init writes the field, set and doSet call the widget's setters, and the listener pair
 * adds or removes change listeners.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.ColorStyleClass;

import java.util.List;

@SuppressWarnings("unused")
public class PreviewImageWidgetClass<T extends PreviewImageWidget>
    extends ImageWidgetClass<T>
{
    public final static String CLASS_NAME = "preview_image_widget";

    public final static String FULL_CLASS_NAME = "base_widgets.preview_image_widget";

    public final static int CLASS_ID = 3912;

    /**
     * Built by the private constructor, so it carries CLASS_NAME and CLASS_ID; subclasses use the
     * protected constructor to pass their own name and id.
     */
    public final static PreviewImageWidgetClass<PreviewImageWidget> CLASS_DEFINITION = new PreviewImageWidgetClass<PreviewImageWidget>();

    protected PreviewImageWidgetClass(String name, int id)
    {
        super(name, id);
    }

    private PreviewImageWidgetClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }

    public void initParentClass()
    {
        setParentClass(ImageWidgetClass.CLASS_DEFINITION);
    }

    /**
     * Calls super first so the inherited members come before "color" in the list; the color
     * definition is built here if nothing asked for it earlier.
     */
    protected void doAddMembers(List<MemberDefinition> members)
    {
        super.doAddMembers(members);
        addMember(getColorRelationshipDefinition(), members);
    }

    public void addInvariants()
    {
        super.addInvariants();
    }

    public Class<? extends PreviewImageWidget> getJavaClass()
    {
        return PreviewImageWidget.class;
    }

    protected PreviewImageWidget allocate()
    {
        return new PreviewImageWidget();
    }

    public final static String COLOR_RELATIONSHIP_NAME = "color";

    /**
     * Dispatch in the switches below is by id alone. A value equal to the background color or
     * parent widget id would not compile, because case labels in one switch must be distinct.
     */
    public final static int COLOR_RELATIONSHIP_ID = 11498;

    /**
     * Stays null until the first call to getColorRelationshipDefinition, then holds one definition
     * shared by every caller.
     */
    private static OneToOneRelationshipDefinition<? extends ColorStyle> COLOR_DEFINITION = null;

    /**
     * Builds the definition lazily on the first call and returns that same object afterwards, so
     * doAddMembers and later callers all see one instance.
     */
    public OneToOneRelationshipDefinition<? extends ColorStyle> getColorRelationshipDefinition()
    {
        if (COLOR_DEFINITION == null) {
            COLOR_DEFINITION = new OneToOneRelationshipDefinition<>(
                COLOR_RELATIONSHIP_NAME, COLOR_RELATIONSHIP_ID, CLASS_DEFINITION,
                ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED, "color", true, 394);
        }
        // Not evaluated when assertions are disabled; otherwise it confirms that the lazy branch
        // left the field set.
        assert BaseWidgetsModule.check(COLOR_DEFINITION != null);
        return COLOR_DEFINITION;
    }

    /**
     * Assigns the fields directly, without calling setColor or the other setters. A value of the
     * wrong type throws ClassCastException at the cast, while null passes through and clears the
     * field.
     */
    protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
    {
        assert BaseWidgetsModule.check(object != null);
        // Id zero is rejected up front, and any nonzero id not matched below falls through to
        // ImageWidgetClass.
        assert BaseWidgetsModule.check(relationshipId != 0);
        // The background color and parent widget are resolved here by field, alongside this
        // class's own "color" id.
        switch (relationshipId) {
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.mBackgroundColor = (ColorStyle) value;
            break;
        case PARENT_WIDGET_RELATIONSHIP_ID:
            object.mParentWidget = (Widget) value;
            break;
        case COLOR_RELATIONSHIP_ID:
            object.mColor = (ColorStyle) value;
            break;
        default:
            super.initOneToOneRelationshipValue(object, relationshipId, value);
            break;
        }
    }

    /**
     * Reads through the widget's getters. For example, COLOR_RELATIONSHIP_ID (11498) returns
     * getColor(), and an id defined only in a superclass reaches the default branch.
     */
    public ModelObject getOneToOneRelationshipValue(T object, int relationshipId)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
        case PARENT_WIDGET_RELATIONSHIP_ID:
            return object.getParentWidget();
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            return object.getBackgroundColor();
        case COLOR_RELATIONSHIP_ID:
            return object.getColor();
        default:
            return super.getOneToOneRelationshipValue(object, relationshipId);
        }
    }

    /**
     * Goes through the public setters, so whatever those setters do applies here, unlike in
     * initOneToOneRelationshipValue.
     */
    public void setOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
        case PARENT_WIDGET_RELATIONSHIP_ID:
            object.setParentWidget((Widget) value);
            break;
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.setBackgroundColor((ColorStyle) value);
            break;
        case COLOR_RELATIONSHIP_ID:
            object.setColor((ColorStyle) value);
            break;
        default:
            super.setOneToOneRelationshipValue(object, relationshipId, value);
            break;
        }
    }

    /**
     * Calls the widget's doSet methods directly. In the pattern ProxyActionBase shows, the public
     * setters only assert and then delegate to these.
     */
    public void doSetOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
        case PARENT_WIDGET_RELATIONSHIP_ID:
            object.doSetParentWidget((Widget) value);
            break;
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.doSetBackgroundColor((ColorStyle) value);
            break;
        case COLOR_RELATIONSHIP_ID:
            object.doSetColor((ColorStyle) value);
            break;
        default:
            super.doSetOneToOneRelationshipValue(object, relationshipId, value);
            break;
        }
    }

    /**
     * The raw EventListener cast lets a listener typed for ModelObject events reach per-property
     * methods whose parameter types differ.
     */
    protected void addOneToOneRelationshipListener(T object, int relationshipId,
        EventListener<? super ValueChangedEvent<ModelObject>> listener)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
        case PARENT_WIDGET_RELATIONSHIP_ID:
            object.addParentWidgetListener((EventListener) listener);
            break;
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.addBackgroundColorListener((EventListener) listener);
            break;
        case COLOR_RELATIONSHIP_ID:
            object.addColorListener((EventListener) listener);
            break;
        default:
            super.addOneToOneRelationshipListener(object, relationshipId, listener);
            break;
        }
    }

    /**
     * Dispatches on the same ids as addOneToOneRelationshipListener, so a listener is removed from
     * the same property it was added to.
     */
    protected void removeOneToOneRelationshipListener(T object, int relationshipId,
        EventListener<? super ValueChangedEvent<ModelObject>> listener)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
        case PARENT_WIDGET_RELATIONSHIP_ID:
            object.removeParentWidgetListener((EventListener) listener);
            break;
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.removeBackgroundColorListener((EventListener) listener);
            break;
        case COLOR_RELATIONSHIP_ID:
            object.removeColorListener((EventListener) listener);
            break;
        default:
            super.removeOneToOneRelationshipListener(object, relationshipId, listener);
            break;
        }
    }
}
