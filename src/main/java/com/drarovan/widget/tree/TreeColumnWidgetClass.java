/*
 * Describes TreeColumnWidget to the model reflection layer: its name, id, parent class, members
 * and how to allocate it. It also routes generic one-to-one relationship operations by id. The
 * tree column relationship has a lazily built definition with SHARED ownership. For that id,
 * initialization writes the widget field directly, set goes through setTreeColumn, doSet goes
 * through doSetTreeColumn, and listener calls reach the widget's typed methods. Parent widget and
 * background color ids in get, set and the listener methods are sent straight to the widget's
 * accessors, and every other id falls through to ContainerWidgetClass.
 */
package com.drarovan.widget.tree;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.structure.ContainerWidgetClass;
import com.drarovan.widget.theme.ColorStyle;

import java.util.List;

/**
 * Class definition of the tree column widget.
 */
@SuppressWarnings("all")
public class TreeColumnWidgetClass<T extends TreeColumnWidget>
    extends ContainerWidgetClass<T>
{
    private TreeColumnWidgetClass() {
        super (CLASS_NAME, CLASS_ID);
    }

    protected TreeColumnWidgetClass (final String name, final int id) {
        super(name, id);
    }

    /**
     * CLASS_DEFINITION is created before the lines below it, but CLASS_NAME and CLASS_ID are
     * compile-time constants, so the private constructor already sees their values.
     * FULL_CLASS_NAME is also a constant, equal to "tree_widget.tree_column_widget".
     */
    public static final TreeColumnWidgetClass<TreeColumnWidget> CLASS_DEFINITION = new TreeColumnWidgetClass <TreeColumnWidget>();
    public static final String CLASS_NAME = "tree_column_widget";
    public static final String FULL_CLASS_NAME = "tree_widget" + "." + CLASS_NAME;
    public static final int CLASS_ID = 2355;

    @Override
    public void initParentClass() {
        setParentClass (ContainerWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers (List<MemberDefinition> memberList) {
        super.doAddMembers (memberList);
        // Superclass members are added first, then the tree column relationship.
        addMember (getTreeColumnRelationshipDefinition(), memberList);
    }

    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    @Override
    public Class<? extends TreeColumnWidget> getJavaClass() {
        return TreeColumnWidget.class;
    }

    @Override
    protected TreeColumnWidget allocate() {
        // Returns a bare instance through the protected constructor; unlike create, it does not
        // run initTreeColumnWidget or afterConstruction.
        return new TreeColumnWidget();
    }
    
    @Override
    public boolean isAbstract() {
        return false;
    }

    public OneToOneRelationshipDefinition<? extends TreeColumn> getTreeColumnRelationshipDefinition() {
        // Built on first call and then reused. The owning class is this definition, the target is
        // TreeColumnClass, and SHARED ownership means doSetTreeColumn never adopts or releases the
        // column.
        if (TREE_COLUMN_DEFINITION == null) {
            TREE_COLUMN_DEFINITION =
                    new OneToOneRelationshipDefinition<> (
                            TREE_COLUMN_RELATIONSHIP_NAME,
                            TREE_COLUMN_RELATIONSHIP_ID,
                            CLASS_DEFINITION,
                            TreeColumnClass.CLASS_DEFINITION,
                            Ownership.SHARED,
                            "tree_column",
                            false,
                            394);
        }
        assert TreeWidgetModule.check (TREE_COLUMN_DEFINITION != null);
        return TREE_COLUMN_DEFINITION;
    }

    
    // Relationship "value" methods.
    
	@Override
    protected void initOneToOneRelationshipValue (T object, int id, ModelObject value) {
		assert TreeWidgetModule.check (object != null);
		assert TreeWidgetModule.check (id != 0);
		
    	switch (id) {
    		case TREE_COLUMN_RELATIONSHIP_ID:
                // A direct field write with no change event, hook call or ownership handling.
                object.mTreeColumn = (TreeColumn)value;
            	break;
            default:
            	super.initOneToOneRelationshipValue (object, id, value);
            	break;
    	}
    }

    @Override
    public ModelObject getOneToOneRelationshipValue(T object, int id) {
        assert TreeWidgetModule.check (object != null);
        assert TreeWidgetModule.check (id != 0);
        
        switch (id) {
            case TREE_COLUMN_RELATIONSHIP_ID:
                // Goes through getTreeColumn, so the object-manager thread assertion applies.
                return object.getTreeColumn();
            // The parent widget and background color are served here through their accessors,
            // not by the superclass.
            case PARENT_WIDGET_RELATIONSHIP_ID:
                return object.getParentWidget();
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                return object.getBackgroundColor();
            default:
                return super.getOneToOneRelationshipValue (object, id);
        }
    }

    @Override
    public void setOneToOneRelationshipValue(T object, int id, ModelObject newValue) {
        assert TreeWidgetModule.check (object != null);
        assert TreeWidgetModule.check (id != 0);
        
        switch (id) {
            case TREE_COLUMN_RELATIONSHIP_ID:
                // Routing through setTreeColumn applies its thread and type assertions before
                // doSetTreeColumn fires change events.
                object.setTreeColumn ((TreeColumn) newValue);
                break;
            case PARENT_WIDGET_RELATIONSHIP_ID:
                object.setParentWidget ((Widget) newValue);
                break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.setBackgroundColor ((ColorStyle) newValue);
                break;
            default:
                super.setOneToOneRelationshipValue (object, id, newValue);
                break;
        }
    }

	@Override
    public void doSetOneToOneRelationshipValue(T object, int id, ModelObject value) {
        assert TreeWidgetModule.check (object != null);
        assert TreeWidgetModule.check (id != 0);
		
        switch (id) {
            case TREE_COLUMN_RELATIONSHIP_ID:
                // Calls doSetTreeColumn directly, skipping setTreeColumn's type assertion, but the
                // change still fires events and calls treeColumnChanged.
                object.doSetTreeColumn ((TreeColumn) value);
                break;
            default:
                super.doSetOneToOneRelationshipValue (object, id, value);
                break;
        }
	}
    

    
    // Relationship listener methods.

    @Override
    protected void addOneToOneRelationshipListener (
        T object,
        int id,
        EventListener<? super ValueChangedEvent<ModelObject>> listener)
    {
        assert TreeWidgetModule.check (object != null);
        assert TreeWidgetModule.check (id != 0);
        
        switch (id) {
            case TREE_COLUMN_RELATIONSHIP_ID:
                // The raw cast adapts the generic ModelObject listener to the widget's ITreeColumn
                // listener method.
                object.addTreeColumnListener ((EventListener) listener);
                break;
            case PARENT_WIDGET_RELATIONSHIP_ID:
                object.addParentWidgetListener ((EventListener) listener);
                break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.addBackgroundColorListener ((EventListener) listener);
                break;
            default:
                super.addOneToOneRelationshipListener (object, id, listener);
                break;
        }
    }

    @Override
    protected void removeOneToOneRelationshipListener(
        T object,
        int id,
        EventListener<? super ValueChangedEvent<ModelObject>> listener)
    {
        assert TreeWidgetModule.check (object != null);
        assert TreeWidgetModule.check (id != 0);
        
        switch (id) {
            case TREE_COLUMN_RELATIONSHIP_ID:
                // Removing a widget's last tree column listener also drops its entry from the
                // shared static map.
                object.removeTreeColumnListener((EventListener) listener);
                break;
            case PARENT_WIDGET_RELATIONSHIP_ID:
                object.removeParentWidgetListener((EventListener) listener);
                break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.removeBackgroundColorListener((EventListener) listener);
                break;
            default:
                super.removeOneToOneRelationshipListener(object, id, listener);
                break;
        }
    }


    /**
     * Null until getTreeColumnRelationshipDefinition first runs. Because it is static, the one
     * instance is shared by every TreeColumnWidgetClass object.
     */
    private static OneToOneRelationshipDefinition<? extends TreeColumn> TREE_COLUMN_DEFINITION = null;
    public  static final String                 TREE_COLUMN_RELATIONSHIP_NAME = "tree_column";
    public  static final int                    TREE_COLUMN_RELATIONSHIP_ID = 8401;
}
