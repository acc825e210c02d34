/*
 * Class definition for GlassPaneWidget, held as the singleton CLASS_DEFINITION, with WidgetClass
 * as parent and no members or invariants beyond the parent's.
 */
package com.drarovan.widget.base;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class GlassPaneWidgetClass<T extends GlassPaneWidget> extends com.drarovan.widget.base.WidgetClass<T>
{
   public static final String CLASS_NAME = "glass_pane_widget";

   public static final String FULL_CLASS_NAME = "base_widgets.glass_pane_widget";

   public static final int CLASS_ID = 2126;

   /**
    * Built during class initialization through the private constructor with CLASS_NAME and
    * CLASS_ID.
    */
   public static final GlassPaneWidgetClass<GlassPaneWidget> CLASS_DEFINITION = new GlassPaneWidgetClass<GlassPaneWidget>();

   private GlassPaneWidgetClass()
   {
      super( CLASS_NAME, CLASS_ID );
   }

   /**
    * Lets subclass definitions register under their own name and ID.
    */
   protected GlassPaneWidgetClass( String pName, int pId )
   {
      super( pName, pId );
   }

   @Override
   public void initParentClass()
   {
      setParentClass( com.drarovan.widget.base.WidgetClass.CLASS_DEFINITION );
   }

   @Override
   protected void doAddMembers( List<MemberDefinition> pMembers )
   {
      super.doAddMembers( pMembers );
   }

   @Override
   public void addInvariants()
   {
      super.addInvariants();
   }

   @Override
   public Class<? extends GlassPaneWidget> getJavaClass()
   {
      return GlassPaneWidget.class;
   }

   @Override
   protected GlassPaneWidget allocate()
   {
      // allocate returns a bare instance without initialization, whereas newInstance goes through
      // create(), which runs initGlassPaneWidget and afterConstruction.
      return new GlassPaneWidget();
   }

   @Override
   public boolean hasDefaultConstructor()
   {
      return true;
   }

   @Override
   public GlassPaneWidget newInstance()
   {
      return GlassPaneWidget.create();
   }

   @Override
   public boolean isAbstract()
   {
      return false;
   }
}
