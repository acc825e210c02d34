/*
 * Describes the popup overlay to the reflection layer: its name, numeric id, parent definition,
 * Java class and how to allocate a bare instance. It adds no members or invariants of its own.
 */
package com.drarovan.widget.base;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * ClassMetaData for Ramona class 'PopupOverlayWidget'.
 */
public class PopupOverlayWidgetClass<T extends PopupOverlayWidget>
   extends SingleChildWidgetClass<T>
{
   private PopupOverlayWidgetClass() {
      super(CLASS_NAME, CLASS_ID);
   }

   protected PopupOverlayWidgetClass(final String name, final int id) {
      super(name, id);
   }

   @Override
   public void initParentClass() {
      setParentClass(SingleChildWidgetClass.CLASS_DEFINITION);
   }


   @Override
   protected void doAddMembers(final List<MemberDefinition> members) {
      super.doAddMembers(members);

   }

   @Override
   public void addInvariants() {
      super.addInvariants();
   }

   @Override
   public Class<? extends PopupOverlayWidget> getJavaClass() {
      return PopupOverlayWidget.class;
   }

   @Override
   public boolean isAbstract() {
      return false;
   }

   /**
    * Uses only the no-argument constructor, without the initialisation and afterConstruction steps
    * that create performs.
    */
   @Override
   protected PopupOverlayWidget allocate() {
      return new PopupOverlayWidget();
   }

   public static final String CLASS_NAME = "popup_overlay_widget";

   public static final String FULL_CLASS_NAME = "base_widgets.popup_overlay_widget";

   public static final int CLASS_ID = 2111;

   /**
    * CLASS_NAME and CLASS_ID are compile-time constants, so they are already set when this single
    * shared instance runs the private constructor.
    */
   public static final PopupOverlayWidgetClass<PopupOverlayWidget> CLASS_DEFINITION =
      new PopupOverlayWidgetClass<>();
}
