/*
 * Case-insensitive substring filter over tree entries that are either action types or action
 * categories. An action type matches on its own name or its category's name. A category matches on
 * its name or when any action type in that category matches.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.base.util.Filter;
import com.drarovan.widget.base.ActionCategory;
import com.drarovan.widget.base.ActionType;
import com.drarovan.widget.base.ActionTypeOrActionTypeArray;
import com.drarovan.widget.base.GUIApplication;

import java.util.List;

class ActionNameFilter implements Filter<Object> {
  public ActionNameFilter(String text) {
    // Lowercased once so each accepts call compares only lowercased strings; a null text throws
    // NullPointerException here.
    mText = text.toLowerCase();
  }

  @Override
  public boolean accepts(Object object) {
    if (object instanceof ActionTypeOrActionTypeArray) {
      return acceptsActionType((ActionTypeOrActionTypeArray)object);
    } else {
      // Every object that is not an action type is cast to ActionCategory, so any other type
      // throws ClassCastException.
      return acceptsActionCategory((ActionCategory)object);
    }
  }

  private boolean acceptsActionCategory(ActionCategory category) {
    if (category.getName().toLowerCase().contains(mText)) {
      return true;
    }

    // Example: with text "copy", category "Edit" is accepted when it holds an action named "Copy".
    List<ActionType> actionTypesInCategory = GUIApplication.getInstance().getActionTypesInCategory(category);
    for (ActionType actionType : actionTypesInCategory) {
      if (acceptsActionType(actionType)) {
        return true;
      }
    }
    return false;
  }

  public boolean acceptsActionType(ActionTypeOrActionTypeArray actionType) {
    if (actionType.getName().toLowerCase().contains(mText)) {
      return true;
    }

    // Matching the category name keeps every action in a matched category visible when the
    // category is expanded.
    ActionCategory category = actionType.getCategory();
    if (category.getName().toLowerCase().contains(mText)) {
      return true;
    }

    return false;
  }

  private final String mText;
}
