/*
 * Holds the runtime description of the proxy action model class: one CLASS_DEFINITION, its parent
 * ActionClass, and two shared one-to-one relationships, "action" and "default_action", both
 * pointing at ActionClass. The reflective accessors dispatch by relationship id onto ProxyAction's
 * mAction and mDefaultAction fields or their accessors, and pass every other id to ActionClass.
 * Setting "action" through set or doSet reaches ProxyActionBase.doSetAction, whose actionChanged
 * hook ProxyAction extends to subscribe to the target.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;

import java.util.List;

@SuppressWarnings("unused")
public class ProxyActionClass<T extends ProxyAction>
    extends ActionClass<T>
{
    public final static String CLASS_NAME = "proxy_action";

    public final static String FULL_CLASS_NAME = "base_widgets.proxy_action";

    public final static int CLASS_ID = 2114;

    /**
     * Uses the private constructor, which supplies CLASS_NAME and CLASS_ID; subclasses pass their
     * own values through the protected constructor.
     */
    public final static ProxyActionClass<ProxyAction> CLASS_DEFINITION = new ProxyActionClass<ProxyAction>();

    protected ProxyActionClass(String name, int id)
    {
        super(name, id);
    }

    private ProxyActionClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }

    public void initParentClass()
    {
        setParentClass(ActionClass.CLASS_DEFINITION);
    }

    /**
     * Inherited members come first, then "action", then "default_action"; each getter builds its
     * definition on demand.
     */
    protected void doAddMembers(List<MemberDefinition> members)
    {
        super.doAddMembers(members);
        addMember(getActionRelationshipDefinition(), members);
        addMember(getDefaultActionRelationshipDefinition(), members);
    }

    public void addInvariants()
    {
        super.addInvariants();
    }

    public Class<? extends ProxyAction> getJavaClass()
    {
        return ProxyAction.class;
    }

    protected ProxyAction allocate()
    {
        return new ProxyAction();
    }

    public final static String ACTION_RELATIONSHIP_NAME = "action";

    /**
     * Must differ from DEFAULT_ACTION_RELATIONSHIP_ID (7689), because both are case labels in the
     * same switches and duplicate labels do not compile.
     */
    public final static int ACTION_RELATIONSHIP_ID = 7688;

    private static OneToOneRelationshipDefinition<? extends Action> ACTION_DEFINITION = null;

    /**
     * Builds the definition on the first call and returns the same one afterwards. Because
     * ownership is SHARED, doSetAction finds _isStrong false, so assigning a target neither sets
     * its parent relationship nor calls descendantAdded.
     */
    public OneToOneRelationshipDefinition<? extends Action> getActionRelationshipDefinition()
    {
        if (ACTION_DEFINITION == null) {
            ACTION_DEFINITION = new OneToOneRelationshipDefinition<>(
                ACTION_RELATIONSHIP_NAME, ACTION_RELATIONSHIP_ID, CLASS_DEFINITION,
                ActionClass.CLASS_DEFINITION, Ownership.SHARED, "action", true, 394);
        }
        assert BaseWidgetsModule.check(ACTION_DEFINITION != null);
        return ACTION_DEFINITION;
    }

    public final static String DEFAULT_ACTION_RELATIONSHIP_NAME = "default_action";

    public final static int DEFAULT_ACTION_RELATIONSHIP_ID = 7689;

    private static OneToOneRelationshipDefinition<? extends Action> DEFAULT_ACTION_DEFINITION = null;

    /**
     * Uses the same lazy pattern, also with SHARED ownership, so doSetDefaultAction leaves the
     * target's parent relationship unchanged.
     */
    public OneToOneRelationshipDefinition<? extends Action> getDefaultActionRelationshipDefinition()
    {
        if (DEFAULT_ACTION_DEFINITION == null) {
            DEFAULT_ACTION_DEFINITION = new OneToOneRelationshipDefinition<>(
                DEFAULT_ACTION_RELATIONSHIP_NAME, DEFAULT_ACTION_RELATIONSHIP_ID,
                CLASS_DEFINITION, ActionClass.CLASS_DEFINITION, Ownership.SHARED,
                "default_action", true, 394);
        }
        assert BaseWidgetsModule.check(DEFAULT_ACTION_DEFINITION != null);
        return DEFAULT_ACTION_DEFINITION;
    }

    /**
     * Writes mAction or mDefaultAction directly, so actionChanged never runs and no action
     * listeners fire. A ProxyAction filled this way is not connected to its target, and its
     * enabled, applicable and text state are not recomputed.
     */
    protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
        case ACTION_RELATIONSHIP_ID:
            object.mAction = (Action) value;
            break;
        case DEFAULT_ACTION_RELATIONSHIP_ID:
            object.mDefaultAction = (Action) value;
            break;
        default:
            super.initOneToOneRelationshipValue(object, relationshipId, value);
            break;
        }
    }

    /**
     * Reads through getAction and getDefaultAction, which assert that the call runs on the object
     * manager thread.
     */
    public ModelObject getOneToOneRelationshipValue(T object, int relationshipId)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
        case ACTION_RELATIONSHIP_ID:
            return object.getAction();
        case DEFAULT_ACTION_RELATIONSHIP_ID:
            return object.getDefaultAction();
        default:
            return super.getOneToOneRelationshipValue(object, relationshipId);
        }
    }

    /**
     * setAction asserts the value is null or an Action, then calls doSetAction. Assigning an
     * action equal to the current one changes nothing and fires no event, so setting the same
     * target twice notifies listeners only once.
     */
    public void setOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
        case ACTION_RELATIONSHIP_ID:
            object.setAction((Action) value);
            break;
        case DEFAULT_ACTION_RELATIONSHIP_ID:
            object.setDefaultAction((Action) value);
            break;
        default:
            super.setOneToOneRelationshipValue(object, relationshipId, value);
            break;
        }
    }

    /**
     * Skips only setAction's assertions, since setAction otherwise just calls doSetAction.
     */
    public void doSetOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
        case ACTION_RELATIONSHIP_ID:
            object.doSetAction((Action) value);
            break;
        case DEFAULT_ACTION_RELATIONSHIP_ID:
            object.doSetDefaultAction((Action) value);
            break;
        default:
            super.doSetOneToOneRelationshipValue(object, relationshipId, value);
            break;
        }
    }

    /**
     * Listeners are stored in ProxyActionBase's static map keyed by the proxy, and the raw cast
     * bridges the ModelObject event type to the IAction one.
     */
    protected void addOneToOneRelationshipListener(T object, int relationshipId,
        EventListener<? super ValueChangedEvent<ModelObject>> listener)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
        case ACTION_RELATIONSHIP_ID:
            object.addActionListener((EventListener) listener);
            break;
        case DEFAULT_ACTION_RELATIONSHIP_ID:
            object.addDefaultActionListener((EventListener) listener);
            break;
        default:
            super.addOneToOneRelationshipListener(object, relationshipId, listener);
            break;
        }
    }

    /**
     * Removing a proxy's last listener drops its map entry, and dispose removes the entry
     * regardless of how many listeners remain.
     */
    protected void removeOneToOneRelationshipListener(T object, int relationshipId,
        EventListener<? super ValueChangedEvent<ModelObject>> listener)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
        case ACTION_RELATIONSHIP_ID:
            object.removeActionListener((EventListener) listener);
            break;
        case DEFAULT_ACTION_RELATIONSHIP_ID:
            object.removeDefaultActionListener((EventListener) listener);
            break;
        default:
            super.removeOneToOneRelationshipListener(object, relationshipId, listener);
            break;
        }
    }
}
