/*
 * Reflection definition for the text-edit popup widget: it registers the class name and id and the
 * bordered-cell parent, adds no members or invariants of its own, and allocates plain
 * TextEditPopupWidget instances.
 */
package com.drarovan.widget.menu;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.BorderedCellWidgetClass;

import java.util.List;

public class TextEditPopupWidgetClass< T extends TextEditPopupWidget > extends BorderedCellWidgetClass< T > {
    public static final String CLASS_NAME = "text_edit_popup_widget";

    public static final String FULL_CLASS_NAME = "menu_widgets.text_edit_popup_widget";
    public static final int CLASS_ID = 2308;
    /**
     * The shared definition returned by TextEditPopupWidgetBase.getDefinition().
     */
    public static final TextEditPopupWidgetClass< TextEditPopupWidget > CLASS_DEFINITION =
            new TextEditPopupWidgetClass<>();
    private TextEditPopupWidgetClass() {
        super( CLASS_NAME, CLASS_ID );
    }

    protected TextEditPopupWidgetClass( String name, int id ) {
        super( name, id );
    }

    @Override
    public void initParentClass() {
        setParentClass( BorderedCellWidgetClass.CLASS_DEFINITION );
    }

    @Override
    protected void doAddMembers( List< MemberDefinition > collectedMembers ) {
        // Collects only the inherited members; this level declares none.
        super.doAddMembers( collectedMembers );

    }

    @Override
    public void addInvariants()  {
        super.addInvariants();

    }

    @Override
    public Class< ? extends TextEditPopupWidget > getJavaClass() {
        return TextEditPopupWidget.class;
    }

    @Override
    protected TextEditPopupWidget allocate() {
        // Uses the widget's protected constructor; it does not run initTextEditPopupWidget, which
        // only create() calls.
        return new TextEditPopupWidget();
    }

}
