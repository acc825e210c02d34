package com.drarovan.base.descriptions;

import com.drarovan.projects.BaseLocalizationProject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * All of the known fields under which a description can be requested. To make it easier to add
 * new fields, there is a protected constructor.
 *
 */
@SuppressWarnings("JavadocReference")
public class DescriptionField
{
   // list of all description fields, must be initialized before any field is created
   private final static List<DescriptionField> ALL = new ArrayList<>();

   // the field content is the full name of an object or action
   public static final DescriptionField NAME =
      new DescriptionField(null, DescriptionFieldKind.NAME);

   // the field content is a replacement for the name of an object or action, for example,
   // one used on buttons, lists or menus
   public static final DescriptionField LABEL =
      new DescriptionField("label", DescriptionFieldKind.NAME);

   // the field content is a replacement for an action or object, when the field is used
   // in a menu (replacement for NAME in this case)
   public static final DescriptionField MENU_ITEM_TEXT =
      new DescriptionField("menu", DescriptionFieldKind.NAME);

   // the field content is a replacement for an action or object, when the field is used
   // on a button
   public static final DescriptionField BUTTON_TEXT =
      new DescriptionField("button", DescriptionFieldKind.NAME);

   // the field content is a replacement for an action or object, when the field is used
   // on a button that has a secondary meaning, i.e., that lets you choose something
   public static final DescriptionField BUTTON_CHOOSER_TEXT =
      new DescriptionField("button_chooser", DescriptionFieldKind.NAME);

   // the field content is a replacement for an action or object, when the field is used
   // in a description of a click (replacement for NAME in this case)
   public static final DescriptionField CLICK_DESCRIPTION =
      new DescriptionField("click_desc", DescriptionFieldKind.NAME);

   // the field content is a human-friendly description of the object or action
   public static final DescriptionField DESCRIPTION =
      new DescriptionField(null, DescriptionFieldKind.DESCRIPTION);

   // the field content that is a tooltip description
   public static final DescriptionField TOOLTIP =
      new DescriptionField("tooltip", DescriptionFieldKind.DESCRIPTION);

   // the field content that is a description of the menu item
   public static final DescriptionField MENU_ITEM_DESCRIPTION =
      new DescriptionField("menu", DescriptionFieldKind.DESCRIPTION);

   /**
    * Returns whether a given hint is valid for the description field.
    *
    * @param hint the hint to check or null, in this case true is returned
    * @return true if hint is null or one of the registered hints was found, false otherwise
    */
   public static boolean isValidHowHint(String hint)
   {
      // null hint is always valid
      if (hint == null)
         return true;

      // A linear scan over every registered field. NAME and DESCRIPTION have null hints and never
      // match here. "menu" is used by two fields, which is fine because only presence is checked.
      synchronized (ALL)
      {
         for (DescriptionField field : ALL)
         {
            if (hint.equals(field.mHowHint))
               return true;
         }
      }

      return false;
   }


   // *******************************************************************************************************
   // * PROTECTED API
   // *******************************************************************************************************

   protected DescriptionField(String howHint, DescriptionFieldKind kind)
   {
      // A hint may be null, and the same hint may appear under different kinds, as "menu" does.
      mHowHint = howHint;
      mKind = kind;

      // Subclass instances register here too, so every field created anywhere counts in
      // isValidHowHint. Fields are never removed from the list.
      synchronized (ALL)
      {
         assert BaseLocalizationProject.nick(!ALL.contains(this));

         ALL.add(this);
      }
   }


   // *******************************************************************************************************
   // * PUBLIC API
   // *******************************************************************************************************

   public String getHowHint()
   {
      return mHowHint;
   }

   public DescriptionFieldKind getKind()
   {
      return mKind;
   }

   /**
    * Decided only by the kind, so all fields of one kind agree.
    */
   public boolean isRequiredByDefault()
   {
      return mKind.isRequiredByDefault();
   }


   // *******************************************************************************************************
   // * PRIVATE IMPLEMENTATION
   // *******************************************************************************************************

   // the how hint can describe other details on the desired description, here, for example the target of
   // the button
   private final String mHowHint;

   // the kind this description field represents
   private final DescriptionFieldKind mKind;
}
