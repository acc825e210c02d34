/*
 * Reflection metadata for ShortcutContextsInputWidget. The single CLASS_DEFINITION instance
 * carries the widget's name and numeric id, names CellWidgetClass as its parent, and can produce
 * either a bare allocated object or a fully built widget. It adds no members or invariants of its
 * own beyond those inherited.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.CellWidgetClass;

import java.util.List;

/**
 * A ShortcutContextsInputWidgetClass is a specialized {@link CellWidgetClass CellWidgetClass}.
 * <p>
 * This class allows access to persistent properties, their introspection, and instantiation.
 */
public class ShortcutContextsInputWidgetClass<T extends ShortcutContextsInputWidget>
    extends CellWidgetClass<T> {

  public static final String CLASS_NAME = "shortcut_contexts_input_widget";
  public static final String FULL_CLASS_NAME =
      "gui_preferences_widgets.shortcut_contexts_input_widget";
  public static final int CLASS_ID = 2400;

  public static final ShortcutContextsInputWidgetClass<ShortcutContextsInputWidget> CLASS_DEFINITION =
      new ShortcutContextsInputWidgetClass<ShortcutContextsInputWidget>();

  /**
   * Used only to build CLASS_DEFINITION with this widget's own name and id.
   */
  private ShortcutContextsInputWidgetClass() {
    super(CLASS_NAME, CLASS_ID);
  }

  /**
   * Lets subclasses register a different name and id.
   */
  protected ShortcutContextsInputWidgetClass(final String name, final int classId) {
    super(name, classId);
  }

  @Override
  public void initParentClass() {
    setParentClass(CellWidgetClass.CLASS_DEFINITION);
  }

  @Override
  protected void doAddMembers(final List<MemberDefinition> memberList) {
    super.doAddMembers(memberList);
  }

  @Override
  public void addInvariants() {
    super.addInvariants();
  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  @Override
  public Class<? extends ShortcutContextsInputWidget> getJavaClass() {
    // The raw cast lets the plain class literal satisfy the wildcard return type.
    return (Class) ShortcutContextsInputWidget.class;
  }

  @Override
  protected ShortcutContextsInputWidget allocate() {
    // Only calls the empty constructor: no tree, scroller or action is built, unlike newInstance.
    return new ShortcutContextsInputWidget();
  }

  @Override
  public boolean hasDefaultConstructor() {
    return true;
  }

  @Override
  public ShortcutContextsInputWidget newInstance() {
    // Goes through create(), so the result is fully initialised and its invariant has been
    // checked.
    return ShortcutContextsInputWidget.create();
  }

  @Override
  public String getCategory() {
    return "shortcuts";
  }

}
