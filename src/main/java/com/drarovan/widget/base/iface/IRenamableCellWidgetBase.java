/*
 * Declares an expandable cell with rename settings. It has two settable flags named for renaming
 * on click and on double click, a read-only vertical flag, and a settable multi-line flag. The
 * rename popup is exposed both as a direct call and as an Operation object.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.Operation;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IRenamableCellWidgetBase extends IExpandableCellWidget {
    @Override
    ObjectClassDefinition<? extends IRenamableCellWidget>
    getDefinition();

    boolean getRenameOnDoubleclick();

    void setRenameOnDoubleclick(final boolean renameOnDoubleclick);

    BoolAttribute getRenameOnDoubleclickAttribute();

    void addRenameOnDoubleclickListener(final EventListener<?
    super ValueChangedEvent<Boolean>> listener);

    void removeRenameOnDoubleclickListener(final EventListener<?
    super ValueChangedEvent<Boolean>> listener);

    boolean getRenameOnClick();

    void setRenameOnClick(final boolean renameOnClick);

    BoolAttribute getRenameOnClickAttribute();

    void addRenameOnClickListener(final EventListener<?
    super ValueChangedEvent<Boolean>> listener);

    void removeRenameOnClickListener(final EventListener<?
    super ValueChangedEvent<Boolean>> listener);

    /**
     * isVertical has only a getter and its attribute here, with no setter or listeners.
     */
    boolean isVertical();

    BoolAttribute getIsVerticalAttribute();

    boolean isMultiLine();

    void setIsMultiLine(final boolean isMultiLine);

    BoolAttribute getIsMultiLineAttribute();

    void addIsMultiLineListener(final EventListener<?
    super ValueChangedEvent<Boolean>> listener);

    void removeIsMultiLineListener(final EventListener<?
    super ValueChangedEvent<Boolean>> listener);

    /**
     * The popup can be reached both as a plain method and as an Operation from the model layer.
     */
    void showRenamePopup();

    Operation getShowRenamePopupOperation();
}
