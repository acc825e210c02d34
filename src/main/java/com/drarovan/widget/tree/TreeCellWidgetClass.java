/*
 * Describes tree cell widgets for the reflection layer. A single shared definition names the
 * class, links it to the generic widget definition as its parent, reports the concrete Java class
 * and allocates bare instances. Members and invariants are inherited unchanged.
 */
package com.drarovan.widget.tree;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.WidgetClass;

import java.util.List;

/**
 * <<Meta Class>> of {@link TreeCellWidget}, containing class information
 * objects that provide information about the attributes, associations, and
 * methods of {@link TreeCellWidget}.
 */
public class TreeCellWidgetClass<T extends TreeCellWidget> extends WidgetClass<T> {

   public static final String CLASS_NAME = "tree_cell_widget";
   public static final String FULL_CLASS_NAME = "tree_widget.tree_cell_widget";
   public static final int CLASS_ID = 2357;

   public final static TreeCellWidgetClass<TreeCellWidget> CLASS_DEFINITION = new TreeCellWidgetClass<>();

   private TreeCellWidgetClass() {
      super(CLASS_NAME, CLASS_ID);
   }

   /**
    * Lets subclass definitions pass their own name and id. CLASS_NAME and CLASS_ID are used only
    * by the singleton.
    */
   protected TreeCellWidgetClass(String name, int id) {
      super(name, id);
   }

   @Override
   public void initParentClass() {
      setParentClass(WidgetClass.CLASS_DEFINITION);
   }

   @Override
   protected void doAddMembers(List<MemberDefinition> members) {
      super.doAddMembers(members);
   }

   @Override
   public void addInvariants() {
      super.addInvariants();
   }

   @Override
   public Class<? extends TreeCellWidget> getJavaClass() {
      return TreeCellWidget.class;
   }

   @Override
   protected TreeCellWidget allocate() {
      // Uses only the no-argument constructor. Unlike TreeCellWidget.create, neither
      // initTreeCellWidget nor afterConstruction runs, so the path, row and context stay unset.
      return new TreeCellWidget();
   }

   @Override
   public boolean isAbstract() {
      return false;
   }

}
