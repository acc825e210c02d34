/*
 * Registers the popup chooser item widget type with the reflective model under a fixed name and id
 * and makes CellWidgetClass its parent. It declares no members or invariants of its own beyond the
 * inherited ones. The single CLASS_DEFINITION instance is what
 * PopupChooserItemWidgetBase.getDefinition returns.
 */
package com.drarovan.widget.chooser;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.CellWidgetClass;

import java.util.List;

public class PopupChooserItemWidgetClass<T extends PopupChooserItemWidget> extends CellWidgetClass<T>
{

    public static final String CLASS_NAME = "popup_chooser_item_widget";

    public static final String FULL_CLASS_NAME = "chooser_widgets.popup_chooser_item_widget";

    public static final int CLASS_ID = 2314;

    public static final PopupChooserItemWidgetClass<PopupChooserItemWidget> CLASS_DEFINITION =
            new PopupChooserItemWidgetClass<PopupChooserItemWidget>();

    private PopupChooserItemWidgetClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }

    protected PopupChooserItemWidgetClass(String shortName, int classId)
    {
        super(shortName, classId);
    }

    /*
     * Definition initialization
     */

    public void initParentClass()
    {
        setParentClass(CellWidgetClass.CLASS_DEFINITION);
    }

    protected void doAddMembers(List<MemberDefinition> members)
    {
        super.doAddMembers(members);
    }

    public void addInvariants()
    {
        super.addInvariants();
    }

    public Class<? extends PopupChooserItemWidget> getJavaClass()
    {
        return PopupChooserItemWidget.class;
    }

    protected PopupChooserItemWidget allocate()
    {
        // Uses the protected no-argument constructor and skips initPopupChooserItemWidget, so the
        // returned item has no chooser, no choice and no child widgets.
        return new PopupChooserItemWidget();
    }
}
