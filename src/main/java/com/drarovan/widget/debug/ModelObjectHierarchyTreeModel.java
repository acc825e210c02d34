/*
 * Presents a ModelObject graph as a tree whose levels alternate between objects and relationships.
 * An object's children are its relationships, and a relationship's children are the objects it
 * holds. A one-to-many relationship already serves as a list value. A one-to-one relationship is
 * wrapped in an adapter that exposes its single value as a list, and that adapter is reused on
 * later calls.
 */
package com.drarovan.widget.debug;

import com.drarovan.base.tree.TreeModel;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.adapt.ValueToListValue;
import com.drarovan.base.values.constant.ConstantListValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Relationship;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelObjectHierarchyTreeModel
    implements TreeModel< Object >
{
  public ModelObjectHierarchyTreeModel( final ModelObject root )
  {
    mRootObject = root;
  }

  @Override
  public ModelObject getRoot()
  {
    // The root is fixed at construction and the model never replaces it.
    return mRootObject;
  }

  /**
   * The element passed in must be either a ModelObject or a Relationship, and the assertion covers
   * only the relationship branch. For example, a ModelObject with two relationships yields a
   * two-entry constant list of those relationships.
   */
  @Override
  public ListValue< ? > getChildren( final Object element )
  {

    if ( element instanceof ModelObject )
    {
      final ModelObject object = (ModelObject) element;
      final List< Relationship< ? extends ModelObject, ? > > children = object.getRelationships();
      // The relationships list is wrapped in a constant list value, so this child list does not
      // report later changes to the object's relationships.
      return new ConstantListValue<>( children );
    }
    else
    {
      assert GuiToolkitCoreProject.nick( element instanceof Relationship );

      // is it a List?
      if ( element instanceof OneToManyRelationship )
      {
        // This relationship already serves as the list value, so it is returned as it is, with no
        // adapter.
        return (OneToManyRelationship) element;
      }

      // must be one to one relationship then
      final OneToOneRelationship< ModelObject > relationship =
          (OneToOneRelationship< ModelObject >) element;

      // fetch the adapter for the relation from the Map
      // if not available, create one and cache it for later
      ValueToListValue< ModelObject > valueToListValue =
          mOneToOneAdapterMap.get( relationship );
      if ( valueToListValue == null )
      {
        valueToListValue = new ValueToListValue< ModelObject >( relationship );
        mOneToOneAdapterMap.put( relationship, valueToListValue );
      }
      // Returning the cached adapter keeps the child list for a relationship the same object
      // across repeated calls.
      return valueToListValue;
    }
  }

  @Override
  public boolean canContainOnlyLeafs( final Object element )
  {
    // Every element is reported as able to hold non-leaf children, so the tree never takes a
    // leaf-only shortcut.
    return false;
  }

  @Override
  public boolean isLeaf( final Object element )
  {
    // Every element is reported as expandable, including relationships that currently hold
    // nothing.
    return false;
  }

  private final ModelObject mRootObject;

  // Each one-to-one relationship is exposed as a ValueToListValue;
  // these adapters are cached here.
  private final Map< OneToOneRelationship< ModelObject >, ValueToListValue< ModelObject > >
      mOneToOneAdapterMap = new HashMap< OneToOneRelationship< ModelObject >, ValueToListValue< ModelObject > >();
}
