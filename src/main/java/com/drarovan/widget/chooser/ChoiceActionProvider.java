/*
 * Supplies the Action that ChooserWidget.getChoiceAction returns for a choice.
 */
package com.drarovan.widget.chooser;

import com.drarovan.widget.base.Action;

public interface ChoiceActionProvider<ChoiceType>
{
   Action getActionForChoice(ChoiceType choice);
}
