/*
 * Describes the tag text input widget to the reflection layer. It sets the single-line text input
 * definition as its parent, adds no members or invariants of its own, and creates
 * TagTextInputWidget instances.
 */
package com.drarovan.widget.tags;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.text.SingleLineTextInputWidgetClass;

import java.util.List;

public class TagTextInputWidgetClass<T extends TagTextInputWidget> extends SingleLineTextInputWidgetClass<T>
{
  protected TagTextInputWidgetClass(final String className, final int classId)
  {
    super(className, classId);
  }

  @Override
  public void initParentClass()
  {
    setParentClass(SingleLineTextInputWidgetClass.CLASS_DEFINITION);
  }

  @Override
  protected void doAddMembers(final List<MemberDefinition> membersList)
  {
    super.doAddMembers(membersList);

  }

  @Override
  public void addInvariants()
  {
    super.addInvariants();
  }

  @Override
  public Class<? extends TagTextInputWidget> getJavaClass()
  {
    return TagTextInputWidget.class;
  }

  @Override
  protected TagTextInputWidget allocate()
  {
    // Uses the protected no-argument constructor, so the instance skips the container setup that
    // create performs.
    return new TagTextInputWidget();
  }

  public static final String CLASS_NAME = "tag_text_input_widget";

  public static final String FULL_CLASS_NAME = "tag_widgets.tag_text_input_widget";

  public static final int CLASS_ID = 2391;

  public static final TagTextInputWidgetClass<TagTextInputWidget> CLASS_DEFINITION;

  static
  {
    // The shared instance that TagWidgetsModule registers.
    CLASS_DEFINITION = new TagTextInputWidgetClass<TagTextInputWidget>(CLASS_NAME, CLASS_ID);
  }

}
