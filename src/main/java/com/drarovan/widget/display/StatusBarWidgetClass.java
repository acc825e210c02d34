/*
 * Describes the status bar widget type to the model's reflection layer: its names, numeric id,
 * parent type, member list and how to create instances. A single CLASS_DEFINITION object, made
 * when the class loads, is the type's descriptor, and StatusBarWidgetBase.getDefinition returns
 * it. The style relationship definition is built lazily and shared through a static field. The
 * generic relationship accessors take a relationship id and switch on it, handling the parent
 * widget, background colour and style cases here and passing any other id to WidgetClass.
 */
package com.drarovan.widget.display;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.WidgetClass;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.StatusBarStyle;
import com.drarovan.widget.theme.StatusBarStyleClass;

import java.util.List;

public class StatusBarWidgetClass<T extends StatusBarWidget> extends WidgetClass<T>
{
    /**
      * @nodoc
      */
    public static final String CLASS_NAME = "status_bar_widget";

    /**
      * @nodoc
      */
    public static final String FULL_CLASS_NAME = "display_widgets.status_bar_widget";

    /**
      * @nodoc
      */
    public static final int CLASS_ID = 2260;

    /**
      * @nodoc
      */
    public static final StatusBarWidgetClass<StatusBarWidget> CLASS_DEFINITION = new StatusBarWidgetClass<>();

    /**
     * Private, so CLASS_DEFINITION stays the only instance made with this type's own name and id;
     * subclass descriptors use the protected constructor.
     */
    private StatusBarWidgetClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
      * @nodoc
      */
    @Override
    public void initParentClass()
    {
        // Links this descriptor to WidgetClass's descriptor, placing status bar widgets under
        // widgets in the type hierarchy.
        setParentClass(WidgetClass.CLASS_DEFINITION);
    }

    /**
      * @nodoc
      */
    protected StatusBarWidgetClass(String className, int classId)
    {
        super(className, classId);
    }

    /**
      * @nodoc
      */
    protected void doAddMembers(List<MemberDefinition> members)
    {
        super.doAddMembers(members);
        // Inherited members are added first and the style relationship after them, so it follows
        // them in the list.
        addMember(getStyleRelationshipDefinition(), members);
    }

    /**
      * @nodoc
      */
    public void addInvariants()
    {
        super.addInvariants();
    }

    public static final String STYLE_RELATIONSHIP_NAME = "style";

    /**
     * Used as the switch key in the relationship accessors below, so it must differ from every
     * other id they handle, such as the parent widget and background color ids.
     */
    public static final int STYLE_RELATIONSHIP_ID = 8200;

    /**
      * @nodoc
      */
    public Class<? extends StatusBarWidget> getJavaClass()
    {
        return StatusBarWidget.class;
    }

    /**
      * @nodoc
      */
    protected StatusBarWidget allocate()
    {
        // Returns a widget made only by the constructor, without the init and afterConstruction
        // steps that newInstance gets through StatusBarWidget.create.
        return new StatusBarWidget();
    }

    /**
      * @nodoc
      */
    public boolean hasDefaultConstructor()
    {
        return true;
    }

    /**
      * @nodoc
      */
    public StatusBarWidget newInstance()
    {
        return StatusBarWidget.create();
    }

    /**
      * @nodoc
      */
    public boolean isAbstract()
    {
        return false;
    }

    /**
     * Static, so one definition is shared by CLASS_DEFINITION and any subclass descriptor; it
     * stays null until the first call to getStyleRelationshipDefinition.
     */
    private static OneToOneRelationshipDefinition<? extends StatusBarStyle> STYLE_DEFINITION = null;

    /**
      * @nodoc
      */
    public OneToOneRelationshipDefinition<? extends StatusBarStyle> getStyleRelationshipDefinition()
    {
        if (STYLE_DEFINITION == null)
        {
            // Built on first use and kept afterwards; the relationship belongs to this type,
            // points to status bar styles and is SHARED, which keeps
            // StatusBarWidgetBase.doSetStyle from setting the style's parent.
            STYLE_DEFINITION = new OneToOneRelationshipDefinition(
                STYLE_RELATIONSHIP_NAME,
                STYLE_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                StatusBarStyleClass.CLASS_DEFINITION,
                Ownership.SHARED,
                "style",
                true,
                394
            );
        }
        assert DisplayWidgetsModule.check(STYLE_DEFINITION != null);
        return STYLE_DEFINITION;
    }

    /**
      * @nodoc
      */
    protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
    {
        assert DisplayWidgetsModule.check(object != null);
        assert DisplayWidgetsModule.check(relationshipId != 0);
        switch (relationshipId)
        {
            case StatusBarWidgetClass.STYLE_RELATIONSHIP_ID:
                // Writes the field directly, with no parent linking, no styleChanged hook and no
                // listener events, unlike the set paths below.
                object.mStyle = (StatusBarStyle)value;
                break;
            default:
                super.initOneToOneRelationshipValue(object, relationshipId, value);
                break;
        }
    }

    /**
      * @nodoc
      */
    public ModelObject getOneToOneRelationshipValue(T object, int relationshipId)
    {
        assert DisplayWidgetsModule.check(object != null);
        assert DisplayWidgetsModule.check(relationshipId != 0);
        switch (relationshipId)
        {
            // The parent widget and background colour are read through the widget's own getters
            // here rather than through the superclass switch.
            case PARENT_WIDGET_RELATIONSHIP_ID:
                return object.getParentWidget();
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                return object.getBackgroundColor();
            case StatusBarWidgetClass.STYLE_RELATIONSHIP_ID:
                return object.getStyle();
            default:
                // Any id not matched above is handled by WidgetClass.
                return super.getOneToOneRelationshipValue(object, relationshipId);
        }
    }

    /**
      * @nodoc
      */
    public void setOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
    {
        assert DisplayWidgetsModule.check(object != null);
        assert DisplayWidgetsModule.check(relationshipId != 0);
        switch (relationshipId)
        {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                object.setParentWidget((Widget)value);
                break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.setBackgroundColor((ColorStyle)value);
                break;
            case StatusBarWidgetClass.STYLE_RELATIONSHIP_ID:
                // Goes through setStyle, which also asserts that the argument is a StatusBarStyle
                // before doSetStyle runs.
                object.setStyle((StatusBarStyle)value);
                break;
            default:
                super.setOneToOneRelationshipValue(object, relationshipId, value);
                break;
        }
    }

    /**
      * @nodoc
      */
    public void doSetOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
    {
        assert DisplayWidgetsModule.check(object != null);
        assert DisplayWidgetsModule.check(relationshipId != 0);
        switch (relationshipId)
        {
            case StatusBarWidgetClass.STYLE_RELATIONSHIP_ID:
                // Calls doSetStyle directly, skipping setStyle's type assertion, while still
                // running the hook and listeners on a real change.
                object.doSetStyle((StatusBarStyle)value);
                break;
            default:
                super.doSetOneToOneRelationshipValue(object, relationshipId, value);
                break;
        }
    }

    /**
      * @nodoc
      */
    @SuppressWarnings("unchecked")
    protected void addOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener)
    {
        assert DisplayWidgetsModule.check(object != null);
        assert DisplayWidgetsModule.check(relationshipId != 0);
        switch (relationshipId)
        {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                object.addParentWidgetListener((EventListener)listener);
                break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.addBackgroundColorListener((EventListener)listener);
                break;
            case StatusBarWidgetClass.STYLE_RELATIONSHIP_ID:
                // The raw EventListener cast lets a listener typed for ModelObject events go onto
                // the style's typed list; the unchecked warning is suppressed for this.
                object.addStyleListener((EventListener)listener);
                break;
            default:
                super.addOneToOneRelationshipListener(object, relationshipId, listener);
                break;
        }
    }

    /**
      * @nodoc
      */
    @SuppressWarnings("unchecked")
    protected void removeOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener)
    {
        assert DisplayWidgetsModule.check(object != null);
        assert DisplayWidgetsModule.check(relationshipId != 0);
        switch (relationshipId)
        {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                object.removeParentWidgetListener((EventListener)listener);
                break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.removeBackgroundColorListener((EventListener)listener);
                break;
            case StatusBarWidgetClass.STYLE_RELATIONSHIP_ID:
                // If this widget has no listener list, nothing changes, though removeStyleListener
                // still asserts that the shared map has been created.
                object.removeStyleListener((EventListener)listener);
                break;
            default:
                super.removeOneToOneRelationshipListener(object, relationshipId, listener);
                break;
        }
    }

}
