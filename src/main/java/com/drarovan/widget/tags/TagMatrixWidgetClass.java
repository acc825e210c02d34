/*
 * Describes the tag matrix widget type to the reflective model layer. It supplies its name and id,
 * names CellWidgetClass as parent, adds no members beyond the inherited ones and reports the Java
 * class to instantiate.
 */
package com.drarovan.widget.tags;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.CellWidgetClass;

import java.util.List;

public class TagMatrixWidgetClass<T extends TagMatrixWidget> extends CellWidgetClass<T> {
	public static final String CLASS_NAME = "tag_matrix_widget";
	public static final String FULL_CLASS_NAME = "tag_widgets.tag_matrix_widget";
	public static final int CLASS_ID = 2390;
	/**
	 * Shared definition instance, returned by TagMatrixWidgetBase.getDefinition.
	 */
	public static final TagMatrixWidgetClass<TagMatrixWidget> CLASS_DEFINITION = new TagMatrixWidgetClass<TagMatrixWidget>();
	private TagMatrixWidgetClass() {
		super(CLASS_NAME, CLASS_ID);
	}
	protected TagMatrixWidgetClass( String className, int classId ) {
		super(className, classId);
	}
	@Override
	public void initParentClass() {
		setParentClass(CellWidgetClass.CLASS_DEFINITION);
	}
	@Override
	protected void doAddMembers( List<MemberDefinition> list ) {
		super.doAddMembers(list);
	}
	@Override
	public void addInvariants() {
		super.addInvariants();
	}
	@Override
	public Class<? extends TagMatrixWidget> getJavaClass() {
		return TagMatrixWidget.class;
	}
	@Override
	protected TagMatrixWidget allocate() {
		// Uses the bare constructor, skipping initTagMatrixWidget and afterConstruction, so the
		// object has no grid child at this point.
		return new TagMatrixWidget();
	}
}
