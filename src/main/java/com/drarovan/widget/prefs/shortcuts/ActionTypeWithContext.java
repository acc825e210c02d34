/*
 * Pairs an action type with the shortcut context it is bound in and orders such pairs so the most
 * specific context comes first. The static helper walks a list already sorted by that order and
 * keeps the action types whose context applies to the current context, optionally only the
 * repeatable ones.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.base.util.CollectionUtilities;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.ActionType;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.ShortcutContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActionTypeWithContext implements Comparable<ActionTypeWithContext> {
  public static List<ActionType> getApplicableActionTypesInContext(List<ActionTypeWithContext> actionTypeWithContextList, boolean onlyIncludeActionsThatCanBeRepeated, List<ShortcutContext> currentContext) {
    // Null or empty input yields an immutable empty list.
    if (actionTypeWithContextList == null || actionTypeWithContextList.isEmpty()) {
      return Collections.emptyList();
    } else {
      // The list must already be sorted by compareTo, so the result keeps the most specific
      // actions first.
      assert GuiToolkitCoreProject.nick(CollectionUtilities.isSorted(actionTypeWithContextList));

      List<ActionType> actionTypes = new ArrayList<ActionType>(actionTypeWithContextList.size());

      for (ActionTypeWithContext actionTypeWithContext : actionTypeWithContextList) {
        // With the flag set, actions that cannot be repeated are skipped before their context is
        // checked.
        if (onlyIncludeActionsThatCanBeRepeated && !actionTypeWithContext.getActionType().canBeRepeated()) {
          continue;
        } else {
          ShortcutContext[] context = actionTypeWithContext.getContext();
          if (ShortcutContext.isKeyboardShortcutContextApplicable(context, currentContext)) {
            actionTypes.add(actionTypeWithContext.getActionType());
          }
        }
      }
      return actionTypes;
    }
  }

  public ActionTypeWithContext(ActionType actionType, ShortcutContext[] context) {
    mActionType = actionType;
    mContext = context;
  }

  public ActionType getActionType() {
    return mActionType;
  }

  public ShortcutContext[] getContext() {
    return mContext;
  }

  @Override
  public int compareTo(ActionTypeWithContext o) {

    if (mContext == null && o.mContext != null) {
      return 1;
    } else if (o.mContext == null && mContext != null) {
      return -1;
    } else if (mContext == null && o.mContext == null) {
      // neither has a context: compare action priorities below
    } else {
      if (mContext.length > o.mContext.length) {
        return -1;
      } else if (o.mContext.length > mContext.length) {
        return 1;
      } else {
        for (int ii = 0; ii < mContext.length; ii++) {
          ShortcutContext contextPart1 = mContext[ii];
          ShortcutContext contextPart2 = o.mContext[ii];
          if (contextPart1.getPriority() > contextPart2.getPriority()) {
            return -1;
          } else if (contextPart2.getPriority() > contextPart1.getPriority()) {
            return 1;
          }
        }
      }
    }

    // Reached when both contexts are null or when they have equal length and equal priorities at
    // every position.
    GUIApplication application = GUIApplication.getInstance();
    int priority2 = application.getActionTypePriority(mActionType);
    int priority1 = application.getActionTypePriority(o.mActionType);
    // Higher action priority sorts first: this priority 5 against the other's 3 gives 3 - 5 = -2,
    // so this pair comes first.
    return priority1 - priority2;
  }

  private final ActionType mActionType;
  private final ShortcutContext mContext[];
}
