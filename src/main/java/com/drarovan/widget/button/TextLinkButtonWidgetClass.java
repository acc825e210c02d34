/*
 * Describes the text link button widget type to the reflection layer. A single shared definition
 * names the type, carries its id, links it to the link button definition as parent, reports the
 * Java class and builds new instances. It adds no members or invariants of its own, so everything
 * it describes comes from the parent chain.
 */
package com.drarovan.widget.button;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class TextLinkButtonWidgetClass<T extends TextLinkButtonWidget> extends LinkButtonWidgetClass<T> {
    public static final String CLASS_NAME = "text_link_button_widget";
    public static final String FULL_CLASS_NAME = "button_widgets.text_link_button_widget";
    public static final int CLASS_ID = 2270;
    /**
     * Shared instance, built with the private constructor below.
     */
    public static final TextLinkButtonWidgetClass<TextLinkButtonWidget> CLASS_DEFINITION = new TextLinkButtonWidgetClass<TextLinkButtonWidget>();
    private TextLinkButtonWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }
    /**
     * Lets a subclass definition supply its own name and id.
     */
    protected TextLinkButtonWidgetClass(final String name, final int anId) {
        super(name, anId);
    }
    @Override
    public void initParentClass() {
        setParentClass(LinkButtonWidgetClass.CLASS_DEFINITION);
    }
    @SuppressWarnings("unchecked") 
    @Override
    protected void doAddMembers(List<MemberDefinition> members) {
        super.doAddMembers(members);
    }
    @Override
    public void addInvariants() {
        super.addInvariants();
    }
    @SuppressWarnings("unchecked") 
    @Override
    public Class<? extends TextLinkButtonWidget> getJavaClass() {
        return TextLinkButtonWidget.class;
    }
    @SuppressWarnings("unchecked") 
    @Override
    protected TextLinkButtonWidget allocate() {
        return new TextLinkButtonWidget();
    }
    @Override
    public boolean isAbstract() {
        // The type is concrete, so instances can be created through allocate.
        return false;
    }
}
