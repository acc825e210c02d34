package com.drarovan.widget.toolbar;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.base.Action;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.button.ButtonWidgetClass;
import com.drarovan.widget.theme.ButtonStyle;
import com.drarovan.widget.theme.ButtonStyleClass;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.FontStyle;

import java.util.List;

/**
 * <p>Model class toolbar_button_widget</p>
 */
public class ToolbarButtonWidgetClass<T extends ToolbarButtonWidget>
    extends ButtonWidgetClass<T> {
    /**
     * <p>Class name: toolbar_button_widget</p>
     * <p>Fully qualified name: toolbar_widgets.toolbar_button_widget</p>
     */
    public final static String CLASS_NAME = "toolbar_button_widget";

    /**
     * <p>Fully qualified name: toolbar_widgets.toolbar_button_widget</p>
     */
    public final static String FULL_CLASS_NAME = "toolbar_widgets.toolbar_button_widget";

    /**
     * <p>Class id: 2350</p>
     */
    public final static int CLASS_ID = 2350;

    /**
     * <p>Constant defining the class instance for class toolbar_button_widget</p>
     */
    public final static ToolbarButtonWidgetClass<ToolbarButtonWidget> CLASS_DEFINITION = new ToolbarButtonWidgetClass<ToolbarButtonWidget>();

    /**
     * <p>Relationship style Id: 8373</p>
     */
    public final static int STYLE_RELATIONSHIP_ID = 8373;

    /**
     * <p>Relationship style name: style.</p>
     */
    public final static String STYLE_RELATIONSHIP_NAME = "style";

    /**
     * <p>Constructor.</p>
     */
    private ToolbarButtonWidgetClass() {
        // This constructor is used only for the CLASS_DEFINITION singleton. Subclass definitions
        // use the protected constructor with their own name and id.
        super(CLASS_NAME, CLASS_ID);
    }

    protected ToolbarButtonWidgetClass(final String name, final int id) {
        super(name, id);
    }

    @Override
    public void initParentClass() {
        setParentClass(ButtonWidgetClass.CLASS_DEFINITION);
    }

    /**
     * <p>Template method.</p>
     * <p>Do not call this method directly.</p>
     */
    @Override
    protected void doAddMembers(final List<MemberDefinition> members) {
        super.doAddMembers(members);
        // Inherited members are added first, then the style relationship.
        addMember(getStyleRelationshipDefinition(), members);
    }

    /**
     * <p>Returns the java class for the class toolbar_button_widget</p>
     */
    @Override
    public Class<? extends ToolbarButtonWidget> getJavaClass() {
        return ToolbarButtonWidget.class;
    }

    /**
     * <p>Returns true if the class is abstract.</p>
     */
    @Override
    public boolean isAbstract() {
        return false;
    }

    /**
     * <p>Returns the definition of the one to one relationship style</p>
     */
    public OneToOneRelationshipDefinition<? extends ButtonStyle> getStyleRelationshipDefinition() {
        // The definition is created on first use and then reused. The field is static, so subclass
        // definitions share the one built with CLASS_DEFINITION as owner.
        if (STYLE_DEFINITION == null) {
            // SHARED ownership means doSetStyle never makes the button the style's parent and
            // never detaches a previous style.
            STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(STYLE_RELATIONSHIP_NAME,
                    STYLE_RELATIONSHIP_ID, CLASS_DEFINITION,
                    ButtonStyleClass.CLASS_DEFINITION, Ownership.SHARED, "style",
                    true, (394));
        }

        assert ToolbarWidgetsModule.check(STYLE_DEFINITION != null);

        return STYLE_DEFINITION;
    }

    /**
     * <p>Sets the style relationship. Used internally by the framework.</p>
     */
    @Override
    protected void initOneToOneRelationshipValue(final T object,
        final int relationshipId, final ModelObject value) {
        assert ToolbarWidgetsModule.check(object != null);
        // Id 0 is rejected by these asserts in every dispatch method of this class.
        assert ToolbarWidgetsModule.check(relationshipId != 0);

        switch (relationshipId) {
        case STYLE_RELATIONSHIP_ID:
            // Writes the field directly, bypassing doSetStyle. There is no equality check, no
            // styleChanged call and no listener notification.
            object.mStyle = (ButtonStyle)value;
            break;

        default:
            super.initOneToOneRelationshipValue(object, relationshipId, value);
        }
    }

    /**
     * <p>Get value for the value relationship with id relationshipId</p>
     *
     * @param toolbarButtonWidget Instance to get the relationship value from.
     * @param relationshipId Relationship id of the one-to-one relationship to get
     * the value from.
     */
    @Override
    public ModelObject getOneToOneRelationshipValue(final T toolbarButtonWidget,
        final int relationshipId) {
        assert ToolbarWidgetsModule.check(toolbarButtonWidget != null);
        assert ToolbarWidgetsModule.check(relationshipId != 0);

        switch (relationshipId) {
        // Ids are matched against inherited relationship ids. Any unmatched id is delegated to the
        // superclass.
        case PARENT_WIDGET_RELATIONSHIP_ID:
            return toolbarButtonWidget.getParentWidget();

        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            return toolbarButtonWidget.getBackgroundColor();

        case ICON_COLOR_STYLE_RELATIONSHIP_ID:
            return toolbarButtonWidget.getIconColorStyle();

        case ICON_FRAME_COLOR_STYLE_RELATIONSHIP_ID:
            return toolbarButtonWidget.getIconFrameColorStyle();

        case TEXT_COLOR_STYLE_RELATIONSHIP_ID:
            return toolbarButtonWidget.getTextColorStyle();

        case FONT_STYLE_RELATIONSHIP_ID:
            return toolbarButtonWidget.getFontStyle();

        case ACTION_RELATIONSHIP_ID:
            return toolbarButtonWidget.getAction();

        case CLICK_ACTION_RELATIONSHIP_ID:
            return toolbarButtonWidget.getClickAction();

        case STYLE_RELATIONSHIP_ID:
            return toolbarButtonWidget.getStyle();

        case OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID:
            return toolbarButtonWidget.getOverriddenOnColor();

        default:
            return super.getOneToOneRelationshipValue(toolbarButtonWidget,
                relationshipId);
        }
    }

    /**
     * <p>Sets the value of the one-to-one relationship with relationshipId</p>
     *
     * @param toolbarButtonWidget Instance to set the relationship value for.
     * @param relationshipId Relationship id of the one-to-one relationship to set
     * the value for.
     * @param value New value of the relationship
     */
    @Override
    public void setOneToOneRelationshipValue(final T toolbarButtonWidget,
        final int relationshipId, final ModelObject value) {
        assert ToolbarWidgetsModule.check(toolbarButtonWidget != null);
        assert ToolbarWidgetsModule.check(relationshipId != 0);

        switch (relationshipId) {
        case PARENT_WIDGET_RELATIONSHIP_ID:
            toolbarButtonWidget.setParentWidget((Widget)value);

            break;

        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            toolbarButtonWidget.setBackgroundColor((ColorStyle)value);

            break;

        case ICON_COLOR_STYLE_RELATIONSHIP_ID:
            toolbarButtonWidget.setIconColorStyle((ColorStyle)value);

            break;

        case ICON_FRAME_COLOR_STYLE_RELATIONSHIP_ID:
            toolbarButtonWidget.setIconFrameColorStyle((ColorStyle)value);

            break;

        case TEXT_COLOR_STYLE_RELATIONSHIP_ID:
            toolbarButtonWidget.setTextColorStyle((ColorStyle)value);

            break;

        case FONT_STYLE_RELATIONSHIP_ID:
            toolbarButtonWidget.setFontStyle((FontStyle)value);

            break;

        case ACTION_RELATIONSHIP_ID:
            toolbarButtonWidget.setAction((Action)value);

            break;

        case STYLE_RELATIONSHIP_ID:
            // Goes through setStyle, which also asserts the value's type before delegating to
            // doSetStyle.
            toolbarButtonWidget.setStyle((ButtonStyle)value);

            break;

        case OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID:
            toolbarButtonWidget.setOverriddenOnColor((ColorStyle)value);

            break;

        default:
            super.setOneToOneRelationshipValue(toolbarButtonWidget, relationshipId,
                value);
        }
    }

    /**
     * <p>Sets the value of the one-to-one relationship with relationshipId without
     * checking if the new value is already set</p>
     *
     * @param toolbarButtonWidget Instance to set the relationship value for.
     * @param relationshipId Relationship id of the one-to-one relationship to set
     * the value for.
     * @param value New value of the relationship
     */
    @Override
    public void doSetOneToOneRelationshipValue(final T toolbarButtonWidget,
        final int relationshipId, final ModelObject value) {
        assert ToolbarWidgetsModule.check(toolbarButtonWidget != null);
        assert ToolbarWidgetsModule.check(relationshipId != 0);

        switch (relationshipId) {
        case STYLE_RELATIONSHIP_ID:
            // Despite the method's description, doSetStyle still compares with equals and fires
            // only on an actual change.
            toolbarButtonWidget.doSetStyle((ButtonStyle)value);

            break;

        default:
            super.doSetOneToOneRelationshipValue(toolbarButtonWidget,
                relationshipId, value);
        }
    }

    /**
     * <p>Adds a listener to the given object.</p>
     *
     * @param serverConsumer Instance to add the listener to
     * @param memberId Id of the member property
     * @param listener Listener
     */
    @Override
    protected void addOneToOneRelationshipListener(final T serverConsumer,
        final int memberId,
        final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert ToolbarWidgetsModule.check(serverConsumer != null);
        assert ToolbarWidgetsModule.check(memberId != 0);

        switch (memberId) {
        case PARENT_WIDGET_RELATIONSHIP_ID:
            serverConsumer.addParentWidgetListener((EventListener)listener);

            break;

        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            serverConsumer.addBackgroundColorListener((EventListener)listener);

            break;

        case ICON_COLOR_STYLE_RELATIONSHIP_ID:
            serverConsumer.addIconColorStyleListener((EventListener)listener);

            break;

        case ICON_FRAME_COLOR_STYLE_RELATIONSHIP_ID:
            serverConsumer.addIconFrameColorStyleListener((EventListener)listener);

            break;

        case TEXT_COLOR_STYLE_RELATIONSHIP_ID:
            serverConsumer.addTextColorStyleListener((EventListener)listener);

            break;

        case FONT_STYLE_RELATIONSHIP_ID:
            serverConsumer.addFontStyleListener((EventListener)listener);

            break;

        case ACTION_RELATIONSHIP_ID:
            serverConsumer.addActionListener((EventListener)listener);

            break;

        case STYLE_RELATIONSHIP_ID:
            ((ToolbarButtonWidget)serverConsumer).addStyleListener((EventListener)listener);

            break;

        case OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID:
            serverConsumer.addOverriddenOnColorListener((EventListener)listener);

            break;

        default:
            super.addOneToOneRelationshipListener(serverConsumer, memberId, listener);
        }
    }

    /**
     * <p>Removes a listener from the given object.</p>
     *
     * @param serverConsumer Instance to remove the listener from
     * @param memberId Id of the member property
     * @param listener Listener
     */
    @Override
    protected void removeOneToOneRelationshipListener(final T serverConsumer,
        final int memberId,
        final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert ToolbarWidgetsModule.check(serverConsumer != null);
        assert ToolbarWidgetsModule.check(memberId != 0);

        switch (memberId) {
        case PARENT_WIDGET_RELATIONSHIP_ID:
            serverConsumer.removeParentWidgetListener((EventListener)listener);

            break;

        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            serverConsumer.removeBackgroundColorListener((EventListener)listener);

            break;

        case ICON_COLOR_STYLE_RELATIONSHIP_ID:
            serverConsumer.removeIconColorStyleListener((EventListener)listener);

            break;

        case ICON_FRAME_COLOR_STYLE_RELATIONSHIP_ID:
            serverConsumer.removeIconFrameColorStyleListener((EventListener)listener);

            break;

        case TEXT_COLOR_STYLE_RELATIONSHIP_ID:
            serverConsumer.removeTextColorStyleListener((EventListener)listener);

            break;

        case FONT_STYLE_RELATIONSHIP_ID:
            serverConsumer.removeFontStyleListener((EventListener)listener);

            break;

        case ACTION_RELATIONSHIP_ID:
            serverConsumer.removeActionListener((EventListener)listener);

            break;

        case STYLE_RELATIONSHIP_ID:
            ((ToolbarButtonWidget)serverConsumer).removeStyleListener((EventListener)listener);

            break;

        case OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID:
            serverConsumer.removeOverriddenOnColorListener((EventListener)listener);

            break;

        default:
            super.removeOneToOneRelationshipListener(serverConsumer, memberId,
                listener);
        }
    }

    /**
     * <p>Adds the invariants to the class instance</p>
     */
    @Override
    public void addInvariants() {
        // No invariants beyond the inherited ones are added for this class.
        super.addInvariants();
    }

    /**
     * <p>Allocates a new instance of toolbar_button_widget without initializing
     * it.</p>
     */
    @Override
    protected ToolbarButtonWidget allocate() {
        // Unlike ToolbarButtonWidget.create, this skips initToolbarButtonWidget and
        // afterConstruction.
        return new ToolbarButtonWidget();
    }

    /**
     * <p>Definition of the relationship style, created lazily.</p>
     */
    private static OneToOneRelationshipDefinition<? extends ButtonStyle> STYLE_DEFINITION = null;
}
