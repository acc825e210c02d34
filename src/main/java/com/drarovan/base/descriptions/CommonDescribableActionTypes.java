package com.drarovan.base.descriptions;

import com.drarovan.projects.BaseLocalizationProject;

/**
 * Shared action types. The constructor asserts that each id is unique among all DescribableUseCase
 * instances. The id is also the localization key, and id + "_named" is the key of the variant that
 * names an object. When the text is missing, the id is shown in human-friendly form.
 */
public final class CommonDescribableActionTypes
{
   // undo and redo an action
   public static final DescribableActionType UNDO_ACTION =
      new DescribableActionType("undo", BaseLocalizationProject.INSTANCE);
   public static final DescribableActionType REDO_ACTION =
      new DescribableActionType("redo", BaseLocalizationProject.INSTANCE);

   // clipboard operations
   public static final DescribableActionType CUT_ACTION =
      new DescribableActionType("cut", BaseLocalizationProject.INSTANCE);
   public static final DescribableActionType COPY_ACTION =
      new DescribableActionType("copy", BaseLocalizationProject.INSTANCE);
   public static final DescribableActionType PASTE_ACTION =
      new DescribableActionType("paste", BaseLocalizationProject.INSTANCE);
   public static final DescribableActionType DELETE_ACTION =
      new DescribableActionType("delete", BaseLocalizationProject.INSTANCE);
   public static final DescribableActionType DUPLICATE_ACTION =
      new DescribableActionType("duplicate", BaseLocalizationProject.INSTANCE);

   public static final DescribableActionType INSERT_ACTION =
      new DescribableActionType("insert", BaseLocalizationProject.INSTANCE);

   // exchange one value by another, for example "change the value of X"
   public static final DescribableActionType CHANGE_ACTION =
      new DescribableActionType("change", BaseLocalizationProject.INSTANCE);

   // move an object as a whole
   public static final DescribableActionType MOVE_ACTION =
      new DescribableActionType("move", BaseLocalizationProject.INSTANCE);

   // drag something, for example a value
   public static final DescribableActionType DRAG_ACTION =
      new DescribableActionType("drag", BaseLocalizationProject.INSTANCE);

   // select an object as a whole, for example by clicking it once
   public static final DescribableActionType SELECT_ACTION =
      new DescribableActionType("select", BaseLocalizationProject.INSTANCE);

   // create an object, for example "create a track"
   public static final DescribableActionType CREATE_ACTION =
      new DescribableActionType("create", BaseLocalizationProject.INSTANCE);

   // toggle a switch from off to on or vice versa
   public static final DescribableActionType TOGGLE_ACTION =
      new DescribableActionType("toggle", BaseLocalizationProject.INSTANCE);

   // add objects to a group
   public static final DescribableActionType GROUP_ACTION =
      new DescribableActionType("group", BaseLocalizationProject.INSTANCE);

   // remove objects from a group
   public static final DescribableActionType UNGROUP_ACTION =
      new DescribableActionType("ungroup", BaseLocalizationProject.INSTANCE);
}
