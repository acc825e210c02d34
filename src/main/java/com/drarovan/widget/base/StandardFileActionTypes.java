/*
 * Declares the file actions as public constants in one shared FILE_CATEGORY. Each is built once
 * when the class loads. Two of them keep the result of enableTelemetry as their stored value.
 */
package com.drarovan.widget.base;

public final class StandardFileActionTypes
{
   /**
    * Declared first so that every later initializer reads an already assigned category.
    */
   public static final ActionCategory FILE_CATEGORY = new ActionCategory("file");
   /**
    * Each constant passes a name, the category, an icon path and false.
    */
   public static final ActionType NEW = new ActionType("New", FILE_CATEGORY, "action/new.svg", false);
   public static final ActionType NEW_FROM_TEMPLATE = new ActionType("new_from_template", FILE_CATEGORY, "action/new_from_template.svg", false);
   public static final ActionType OPEN = new ActionType("Open", FILE_CATEGORY, "action/open.svg", false);
   public static final ActionType SAVE = new ActionType("Save", FILE_CATEGORY, "action/save.svg", false);
   public static final ActionType SAVE_AS = new ActionType("Save as", FILE_CATEGORY, "action/save_as.svg", false);
   
   /**
    * Saves as a template; telemetry is enabled for this action.
    */
   public static final ActionType SAVE_AS_TEMPLATE =
      new ActionType("save_as_template", FILE_CATEGORY, "action/save_as_template.svg", false).enableTelemetry();
   
   /**
    * Adds the document to the library; telemetry is enabled for this action.
    */
   public static final ActionType ADD_TO_LIBRARY =
      new ActionType("add_to_library", FILE_CATEGORY, "action/add_to_library.svg", false).enableTelemetry();
   
   public static final ActionType CLOSE = new ActionType("Close", FILE_CATEGORY, "action/close.svg", false);
   
   /**
    * Built like CLOSE, with no enableTelemetry call.
    */
   public static final ActionType QUIT = new ActionType("Quit", FILE_CATEGORY, "action/quit.svg", false);
}
