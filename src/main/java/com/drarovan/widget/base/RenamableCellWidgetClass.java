/*
 * Describes RenamableCellWidget to the reflection layer: it lists four boolean attributes and one
 * void, parameterless operation after the inherited members, and routes field initialisation,
 * reads, writes, listener registration and operation calls to the widget by numeric id. Each
 * dispatch method switches on the id and hands any id it does not match to
 * ExpandableCellWidgetClass, so a lookup walks up the definition chain until some level knows the
 * id. The member definitions are built lazily on first request and cached in static fields shared
 * by every instance. The single shared instance CLASS_DEFINITION stands for the class, and
 * subclass definitions reuse the dispatch through the protected constructor.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OperationDefinition;
import com.drarovan.ramona.reflection.ParameterDefinition;
import com.drarovan.ramona.type.VoidType;

import java.util.List;

/**
 * The class definition object of the class RenamableCellWidgetClass.
 */
public class RenamableCellWidgetClass<T extends RenamableCellWidget> extends ExpandableCellWidgetClass<T>
{
    /**
     * Used only for CLASS_DEFINITION. CLASS_NAME and CLASS_ID are constant variables (a string
     * literal and an int literal), so Java inlines them and they are usable here even though they
     * are declared below the field whose initialiser calls this constructor.
     */
    private RenamableCellWidgetClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Lets a subclass definition register under its own name and id while inheriting this class's
     * member list and id dispatch.
     */
    protected RenamableCellWidgetClass(String className, int classId)
    {
        super(className, classId);
    }

    @Override
    public void initParentClass()
    {
        // Uses the shared ExpandableCellWidgetClass instance as parent rather than building
        // another one.
        setParentClass(ExpandableCellWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> memberList)
    {
        // Called first so the inherited members come ahead of this class's five in memberList,
        // which then follow in the order of the addMember calls below.
        super.doAddMembers(memberList);

        // Each getter builds its definition on its first call, so unless an earlier caller asked
        // for them, the definitions come into being here the first time the member list is
        // assembled.
        addMember(getRenameOnDoubleclickAttributeDefinition(), memberList);
        addMember(getRenameOnClickAttributeDefinition(), memberList);
        addMember(getIsVerticalAttributeDefinition(), memberList);
        addMember(getIsMultiLineAttributeDefinition(), memberList);
        addMember(getShowRenamePopupOperationDefinition(), memberList);
    }

    @Override
    public void addInvariants()
    {
        // Adds no invariants of its own; only the inherited ones apply.
        super.addInvariants();
    }

    @Override
    public Class<? extends RenamableCellWidget> getJavaClass()
    {
        // Returns RenamableCellWidget.class whatever T is, unless a subclass overrides it;
        // allocate below likewise builds a plain RenamableCellWidget through its no-argument
        // constructor.
        return RenamableCellWidget.class;
    }

    @Override
    protected RenamableCellWidget allocate()
    {
        return new RenamableCellWidget();
    }

    /**
     * Static initialisers run in textual order, so the explicit null initialisers of the cached
     * definition fields further down run after this instance is constructed; a definition cached
     * during that construction would be reset to null and built again on the next getter call.
     */
    public static final RenamableCellWidgetClass<RenamableCellWidget> CLASS_DEFINITION = new RenamableCellWidgetClass<>();

    /**
     * Names are the reflective names and ids are the values the switch statements below match;
     * because those switches also list inherited ids such as IS_VISIBLE_ATTRIBUTE_ID, a new id
     * equal to one of them would be a duplicate case label and fail to compile.
     */
    public static final String RENAME_ON_DOUBLECLICK_ATTRIBUTE_NAME = "rename_on_doubleclick";
    public static final int RENAME_ON_DOUBLECLICK_ATTRIBUTE_ID = 7662;
    public static final String RENAME_ON_CLICK_ATTRIBUTE_NAME = "rename_on_click";
    public static final int RENAME_ON_CLICK_ATTRIBUTE_ID = 7663;
    public static final String IS_VERTICAL_ATTRIBUTE_NAME = "is_vertical";
    public static final int IS_VERTICAL_ATTRIBUTE_ID = 7665;
    public static final String IS_MULTI_LINE_ATTRIBUTE_NAME = "is_multi_line";
    public static final int IS_MULTI_LINE_ATTRIBUTE_ID = 13635;
    public static final String SHOW_RENAME_POPUP_OPERATION_NAME = "show_rename_popup";
    public static final int SHOW_RENAME_POPUP_OPERATION_ID = 7666;

    public static final String CLASS_NAME = "renamable_cell_widget";

    public static final String FULL_CLASS_NAME = "base_widgets.renamable_cell_widget";

    public static final int CLASS_ID = 2101;

    public BoolAttributeDefinition getRenameOnDoubleclickAttributeDefinition()
    {
        // Builds the definition with CLASS_DEFINITION as owner even when called on a subclass
        // definition, and caches it statically, so every instance gets the same object.
        if (RENAME_ON_DOUBLECLICK_DEFINITION == null)
        {
            RENAME_ON_DOUBLECLICK_DEFINITION =
                    new BoolAttributeDefinition(RENAME_ON_DOUBLECLICK_ATTRIBUTE_NAME, RENAME_ON_DOUBLECLICK_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
        }

        // BaseWidgetsModule.check is evaluated only when the JVM runs with assertions enabled.
        assert BaseWidgetsModule.check(RENAME_ON_DOUBLECLICK_DEFINITION != null);
        return RENAME_ON_DOUBLECLICK_DEFINITION;
    }

    /**
     * Null until the first getter call; being static, the cache belongs to the loaded class, not
     * to one definition instance.
     */
    private static BoolAttributeDefinition RENAME_ON_DOUBLECLICK_DEFINITION = null;

    public BoolAttributeDefinition getRenameOnClickAttributeDefinition()
    {
        if (RENAME_ON_CLICK_DEFINITION == null)
        {
            RENAME_ON_CLICK_DEFINITION =
                    new BoolAttributeDefinition(RENAME_ON_CLICK_ATTRIBUTE_NAME, RENAME_ON_CLICK_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
        }

        assert BaseWidgetsModule.check(RENAME_ON_CLICK_DEFINITION != null);
        return RENAME_ON_CLICK_DEFINITION;
    }

    private static BoolAttributeDefinition RENAME_ON_CLICK_DEFINITION = null;

    public BoolAttributeDefinition getIsVerticalAttributeDefinition()
    {
        if (IS_VERTICAL_DEFINITION == null)
        {
            // Unlike the other three attributes, is_vertical passes null and 264 where they pass
            // false and 394, so the fourth constructor parameter takes a reference type rather
            // than a primitive boolean.
            IS_VERTICAL_DEFINITION =
                    new BoolAttributeDefinition(IS_VERTICAL_ATTRIBUTE_NAME, IS_VERTICAL_ATTRIBUTE_ID, CLASS_DEFINITION, null, 264);
        }

        assert BaseWidgetsModule.check(IS_VERTICAL_DEFINITION != null);
        return IS_VERTICAL_DEFINITION;
    }

    private static BoolAttributeDefinition IS_VERTICAL_DEFINITION = null;

    public BoolAttributeDefinition getIsMultiLineAttributeDefinition()
    {
        if (IS_MULTI_LINE_DEFINITION == null)
        {
            IS_MULTI_LINE_DEFINITION =
                    new BoolAttributeDefinition(IS_MULTI_LINE_ATTRIBUTE_NAME, IS_MULTI_LINE_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
        }

        assert BaseWidgetsModule.check(IS_MULTI_LINE_DEFINITION != null);
        return IS_MULTI_LINE_DEFINITION;
    }

    private static BoolAttributeDefinition IS_MULTI_LINE_DEFINITION = null;

    public OperationDefinition getShowRenamePopupOperationDefinition()
    {
        if (SHOW_RENAME_POPUP_DEFINITION == null)
        {
            // Built with VoidType as result type and an empty parameter array, which matches
            // invokeOperation returning null and not reading its parameters for this id.
            SHOW_RENAME_POPUP_DEFINITION =
                    new OperationDefinition(SHOW_RENAME_POPUP_OPERATION_NAME, SHOW_RENAME_POPUP_OPERATION_ID, CLASS_DEFINITION, VoidType.getInstance(),
                            new ParameterDefinition[0], false);
        }

        assert BaseWidgetsModule.check(SHOW_RENAME_POPUP_DEFINITION != null);
        return SHOW_RENAME_POPUP_DEFINITION;
    }

    private static OperationDefinition SHOW_RENAME_POPUP_DEFINITION = null;

    /**
     * Assigns fields directly instead of calling the setters. Inherited ids (the visible, shown,
     * enabled and expandable flags) are handled here too, and any other id falls through to the
     * superclass.
     */
    @Override
    protected void initBoolAttributeValue(T object, int id, boolean value)
    {
        // Preconditions: a non-null widget and a non-zero id, both checked only with assertions
        // on.
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(id != 0);

        // Trace: initBoolAttributeValue(w, 7665, true) matches IS_VERTICAL_ATTRIBUTE_ID and stores
        // true in w.mIsVertical without going through any widget method.
        switch (id)
        {
            case IS_VISIBLE_ATTRIBUTE_ID:
                object.mIsVisible = value;
                break;
            case IS_SHOWN_ATTRIBUTE_ID:
                object.mIsShown = value;
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                object.mIsEnabled = value;
                break;
            case RENAME_ON_DOUBLECLICK_ATTRIBUTE_ID:
                object.mRenameOnDoubleclick = value;
                break;
            case RENAME_ON_CLICK_ATTRIBUTE_ID:
                object.mRenameOnClick = value;
                break;
            case IS_VERTICAL_ATTRIBUTE_ID:
                object.mIsVertical = value;
                break;
            case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
                object.mIsHorizExpandable = value;
                break;
            case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
                object.mIsVertExpandable = value;
                break;
            case IS_MULTI_LINE_ATTRIBUTE_ID:
                object.mIsMultiLine = value;
                break;
            default:
                // Ids matched by no case here, whether they belong to other ancestors or to no
                // level at all, go to the superclass, which decides what happens to an id nobody
                // knows.
                super.initBoolAttributeValue(object, id, value);
        }
    }

    @Override
    public boolean getBoolAttributeValue(T object, int id)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(id != 0);

        // Reads through the widget's getters rather than its fields, so whatever those getters
        // compute is what callers see. Trace: id 7663 matches RENAME_ON_CLICK_ATTRIBUTE_ID and
        // returns w.getRenameOnClick().
        switch (id)
        {
            case IS_VISIBLE_ATTRIBUTE_ID:
                return object.isVisible();
            case IS_SHOWN_ATTRIBUTE_ID:
                return object.isShown();
            case IS_ENABLED_ATTRIBUTE_ID:
                return object.isEnabled();
            case RENAME_ON_DOUBLECLICK_ATTRIBUTE_ID:
                return object.getRenameOnDoubleclick();
            case RENAME_ON_CLICK_ATTRIBUTE_ID:
                return object.getRenameOnClick();
            case IS_VERTICAL_ATTRIBUTE_ID:
                return object.isVertical();
            case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
                return object.isHorizExpandable();
            case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
                return object.isVertExpandable();
            case IS_MULTI_LINE_ATTRIBUTE_ID:
                return object.isMultiLine();
            default:
                return super.getBoolAttributeValue(object, id);
        }
    }

    /**
     * is_shown and is_vertical have no case here, so they reach the superclass handler.
     */
    @Override
    public void setBoolAttributeValue(T object, int id, boolean value)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(id != 0);

        // Goes through the widget's setX methods, while doSetBoolAttributeValue below uses the
        // doSetX methods; the widget defines how the two differ. Trace: id 13635 with true calls
        // w.setIsMultiLine(true).
        switch (id)
        {
            case IS_VISIBLE_ATTRIBUTE_ID:
                object.setIsVisible(value);
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                object.setIsEnabled(value);
                break;
            case RENAME_ON_DOUBLECLICK_ATTRIBUTE_ID:
                object.setRenameOnDoubleclick(value);
                break;
            case RENAME_ON_CLICK_ATTRIBUTE_ID:
                object.setRenameOnClick(value);
                break;
            case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
                object.setIsHorizExpandable(value);
                break;
            case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
                object.setIsVertExpandable(value);
                break;
            case IS_MULTI_LINE_ATTRIBUTE_ID:
                object.setIsMultiLine(value);
                break;
            default:
                super.setBoolAttributeValue(object, id, value);
        }
    }

    /**
     * is_vertical has no case here, so it reaches the superclass handler.
     */
    @Override
    public void doSetBoolAttributeValue(T object, int id, boolean value)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(id != 0);

        // Unlike setBoolAttributeValue, this switch has a case for is_shown, so doSetIsShown is
        // reached directly.
        switch (id)
        {
            case IS_VISIBLE_ATTRIBUTE_ID:
                object.doSetIsVisible(value);
                break;
            case IS_SHOWN_ATTRIBUTE_ID:
                object.doSetIsShown(value);
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                object.doSetIsEnabled(value);
                break;
            case RENAME_ON_DOUBLECLICK_ATTRIBUTE_ID:
                object.doSetRenameOnDoubleclick(value);
                break;
            case RENAME_ON_CLICK_ATTRIBUTE_ID:
                object.doSetRenameOnClick(value);
                break;
            case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
                object.doSetIsHorizExpandable(value);
                break;
            case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
                object.doSetIsVertExpandable(value);
                break;
            case IS_MULTI_LINE_ATTRIBUTE_ID:
                object.doSetIsMultiLine(value);
                break;
            default:
                super.doSetBoolAttributeValue(object, id, value);
        }
    }

    /**
     * is_vertical has no case here, so listeners for it are registered by the superclass handler.
     */
    @Override
    public void addBoolAttributeListener(T object, int id,
            EventListener<? super ValueChangedEvent<Boolean>> eventListener)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(id != 0);

        // Each id maps to the widget's per-attribute listener registration;
        // removeBoolAttributeListener mirrors these cases one for one, so a listener is removed
        // along the same path that added it.
        switch (id)
        {
            case IS_VISIBLE_ATTRIBUTE_ID:
                object.addIsVisibleListener(eventListener);
                break;
            case IS_SHOWN_ATTRIBUTE_ID:
                object.addIsShownListener(eventListener);
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                object.addIsEnabledListener(eventListener);
                break;
            case RENAME_ON_DOUBLECLICK_ATTRIBUTE_ID:
                object.addRenameOnDoubleclickListener(eventListener);
                break;
            case RENAME_ON_CLICK_ATTRIBUTE_ID:
                object.addRenameOnClickListener(eventListener);
                break;
            case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
                object.addIsHorizExpandableListener(eventListener);
                break;
            case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
                object.addIsVertExpandableListener(eventListener);
                break;
            case IS_MULTI_LINE_ATTRIBUTE_ID:
                object.addIsMultiLineListener(eventListener);
                break;
            default:
                super.addBoolAttributeListener(object, id, eventListener);
        }
    }

    @Override
    public void removeBoolAttributeListener(T object, int id,
            EventListener<? super ValueChangedEvent<Boolean>> eventListener)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(id != 0);

        switch (id)
        {
            case IS_VISIBLE_ATTRIBUTE_ID:
                object.removeIsVisibleListener(eventListener);
                break;
            case IS_SHOWN_ATTRIBUTE_ID:
                object.removeIsShownListener(eventListener);
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                object.removeIsEnabledListener(eventListener);
                break;
            case RENAME_ON_DOUBLECLICK_ATTRIBUTE_ID:
                object.removeRenameOnDoubleclickListener(eventListener);
                break;
            case RENAME_ON_CLICK_ATTRIBUTE_ID:
                object.removeRenameOnClickListener(eventListener);
                break;
            case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
                object.removeIsHorizExpandableListener(eventListener);
                break;
            case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
                object.removeIsVertExpandableListener(eventListener);
                break;
            case IS_MULTI_LINE_ATTRIBUTE_ID:
                object.removeIsMultiLineListener(eventListener);
                break;
            default:
                super.removeBoolAttributeListener(object, id, eventListener);
        }
    }

    @Override
    public Object invokeOperation(T object, int operationId, List<?> parameters)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(operationId != 0);

        // Only show_rename_popup is handled here; the parameter list is not read because the
        // operation takes none, and null is returned as the result of a void operation.
        switch (operationId)
        {
            case SHOW_RENAME_POPUP_OPERATION_ID:
                object.showRenamePopup();
                return null;
            default:
                return super.invokeOperation(object, operationId, parameters);
        }
    }
}
