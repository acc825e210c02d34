/*
 * Describes the image link button class to the reflection layer. It has a name, numeric id and
 * parent descriptor, its Java class is ImageLinkButtonWidget, and instances come from the
 * no-argument constructor. It declares no members of its own, so all of its attributes come from
 * LinkButtonWidgetClass.
 */
package com.drarovan.widget.button;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class ImageLinkButtonWidgetClass<T extends ImageLinkButtonWidget> extends LinkButtonWidgetClass<T> {
	public final static String CLASS_NAME = "image_link_button_widget";
	public final static String FULL_CLASS_NAME = "button_widgets.image_link_button_widget";
	public final static int CLASS_ID = 2268;
	
	/**
	 * ImageLinkButtonWidgetBase.getDefinition returns this singleton.
	 */
	public final static ImageLinkButtonWidgetClass<ImageLinkButtonWidget> CLASS_DEFINITION = new ImageLinkButtonWidgetClass<ImageLinkButtonWidget>();
	
	private ImageLinkButtonWidgetClass() {
		super(CLASS_NAME, CLASS_ID);
	}
	
	protected ImageLinkButtonWidgetClass(final String name, final int id) {
		super(name, id);
	}
	
	@Override
	public void initParentClass() {
		setParentClass(LinkButtonWidgetClass.CLASS_DEFINITION);
	}
	
	@Override
	protected void doAddMembers(List<MemberDefinition> members) {
		// Only inherited members are added, with none of its own.
		super.doAddMembers(members);
	}
	
	@Override
	public void addInvariants() {
		super.addInvariants();
	}
	
	@Override
	public Class<? extends ImageLinkButtonWidget> getJavaClass() {
		return ImageLinkButtonWidget.class;
	}
	
	@Override
	protected ImageLinkButtonWidget allocate() {
		// This makes a bare instance through the protected constructor, without the init or
		// afterConstruction steps that the create factories perform.
		return new ImageLinkButtonWidget();
	}
	
	@Override
	public boolean isAbstract() {
		return false;
	}
}
