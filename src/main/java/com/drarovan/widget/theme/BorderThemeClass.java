/*
 * Describes BorderTheme to the reflection layer: its class name and id, its parent StylesClass, a
 * strongly owned one-to-many styles relationship to BorderStyle, and a get_border_by_name
 * operation with one string parameter. The shared CLASS_DEFINITION is created once, when the class
 * is loaded. The relationship and operation definitions are built on first request and kept in
 * static fields. invokeOperation routes calls with that operation id to
 * BorderTheme.getBorderByName and passes other ids up.
 */
package com.drarovan.widget.theme;

import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;
import com.drarovan.ramona.reflection.OperationDefinition;
import com.drarovan.ramona.reflection.ParameterDefinition;
import com.drarovan.ramona.type.StringType;

import java.util.List;

public class BorderThemeClass<T extends BorderTheme> extends StylesClass<T>
{
  public static final String CLASS_NAME = "border_theme";
  public static final String FULL_CLASS_NAME = "widget_theme.border_theme";
  public static final int CLASS_ID = 2217;
  public static final BorderThemeClass<BorderTheme> CLASS_DEFINITION = new BorderThemeClass<>();
  public static final String STYLES_RELATIONSHIP_NAME = "styles";
  public static final int STYLES_RELATIONSHIP_ID = 7943;
  /**
   * These caches are static, so any subclass definition made through the protected constructor
   * gets the same instances, whose owning class is CLASS_DEFINITION.
   */
  private static OneToManyRelationshipDefinition<? extends BorderStyle> STYLES_DEFINITION = null;
  public static final String GET_BORDER_BY_NAME_OPERATION_NAME = "get_border_by_name";
  public static final int GET_BORDER_BY_NAME_OPERATION_ID = 8004;
  private static OperationDefinition GET_BORDER_BY_NAME_DEFINITION = null;

  private BorderThemeClass()
  {
    super(CLASS_NAME, CLASS_ID);
  }

  protected BorderThemeClass(String className, int classId) {
    super(className, classId);
  }

  @Override
  public void initParentClass()
  {
    setParentClass(StylesClass.CLASS_DEFINITION);
  }

  @Override
  protected void doAddMembers(List<MemberDefinition> member) {
    super.doAddMembers(member);

    // Calling the getter here builds and caches the operation definition if no earlier call has
    // done so.
    addMember(getGetBorderByNameOperationDefinition(), member);
  }

  @Override
  public void addInvariants()
  {
    super.addInvariants();
  }

  @Override
  public Class<? extends BorderTheme> getJavaClass() {
    return BorderTheme.class;
  }

  @Override
  protected BorderTheme allocate() {
    // Creates an instance without running initBorderTheme or afterConstruction, unlike
    // BorderTheme.create.
    return new BorderTheme();
  }

  @Override
  public boolean isAbstract() {
    return false;
  }

  @Override
  public OneToManyRelationshipDefinition<? extends BorderStyle> getStylesRelationshipDefinition()
  {
    // Built on the first call only; every later call returns the same cached object.
    if (STYLES_DEFINITION == null) {
      STYLES_DEFINITION = new OneToManyRelationshipDefinition<>(
        STYLES_RELATIONSHIP_NAME, 
        STYLES_RELATIONSHIP_ID, 
        CLASS_DEFINITION, 
        BorderStyleClass.CLASS_DEFINITION, 
        Ownership.STRONG, 
        "style", 0, null, 0x188);
    }

    assert WidgetThemeModule.check((STYLES_DEFINITION != null));
    return STYLES_DEFINITION;
  }

  public OperationDefinition getGetBorderByNameOperationDefinition()
  {
    if (GET_BORDER_BY_NAME_DEFINITION == null) {
      // The return type is the BorderStyle class type, and the single parameter is border_name,
      // which invokeOperation reads as the first argument.
      GET_BORDER_BY_NAME_DEFINITION = new OperationDefinition(
        GET_BORDER_BY_NAME_OPERATION_NAME, 
        GET_BORDER_BY_NAME_OPERATION_ID, 
        CLASS_DEFINITION, 
        BorderStyleClass.CLASS_DEFINITION.getType(), 
        new ParameterDefinition[] { new ParameterDefinition("border_name", StringType.getInstance()) }, 
        false);
    }

    assert WidgetThemeModule.check((GET_BORDER_BY_NAME_DEFINITION != null));
    return GET_BORDER_BY_NAME_DEFINITION;
  }

  /**
   * The get_border_by_name operation calls getBorderByName with the toString of the first
   * argument. A null first argument throws NullPointerException. Any other id goes to the
   * superclass.
   */
  @Override
  public Object invokeOperation(T self, int operationId, List<?> arguments)
  {
    assert WidgetThemeModule.check(self != null);
    assert WidgetThemeModule.check(operationId != 0);

    switch (operationId) {
    case GET_BORDER_BY_NAME_OPERATION_ID:
      return self.getBorderByName(arguments.get(0).toString());
    }

    return super.invokeOperation(self, operationId, arguments);
  }
}
