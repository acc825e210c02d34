/*
 * Double-dispatch interface over the expression tree: a node's accept calls visitor.visit(this),
 * and Java picks the overload that matches that node's class at compile time. Each overload
 * returns an Object whose meaning is up to the implementation, and it may throw any exception,
 * which accept passes on. The overloads cover both generic nodes, such as
 * GreaterThanEqualsExpression, and typed nodes from the builtin package, for example the five
 * typed >= forms that class can create. There are no default methods, so adding an overload forces
 * every implementation to add it too.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.builtin.BoolToStringExpression;
import com.drarovan.ramona.expression.builtin.ColorToStringExpression;
import com.drarovan.ramona.expression.builtin.DoubleAbsExpression;
import com.drarovan.ramona.expression.builtin.DoubleCeilExpression;
import com.drarovan.ramona.expression.builtin.DoubleDivideOperatorExpression;
import com.drarovan.ramona.expression.builtin.DoubleEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.DoubleExpExpression;
import com.drarovan.ramona.expression.builtin.DoubleFloorExpression;
import com.drarovan.ramona.expression.builtin.DoubleGreaterThanEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.DoubleGreaterThanOperatorExpression;
import com.drarovan.ramona.expression.builtin.DoubleLessThanEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.DoubleLessThanOperatorExpression;
import com.drarovan.ramona.expression.builtin.DoubleMaxExpression;
import com.drarovan.ramona.expression.builtin.DoubleMinExpression;
import com.drarovan.ramona.expression.builtin.DoubleMinusOperatorExpression;
import com.drarovan.ramona.expression.builtin.DoubleMultiplyOperatorExpression;
import com.drarovan.ramona.expression.builtin.DoubleNotEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.DoublePlusOperatorExpression;
import com.drarovan.ramona.expression.builtin.DoubleToStringExpression;
import com.drarovan.ramona.expression.builtin.DoubleUnaryExpression;
import com.drarovan.ramona.expression.builtin.EnumValueEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.EnumValueNotEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.FloatAbsExpression;
import com.drarovan.ramona.expression.builtin.FloatCeilExpression;
import com.drarovan.ramona.expression.builtin.FloatDivideOperatorExpression;
import com.drarovan.ramona.expression.builtin.FloatEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.FloatExpExpression;
import com.drarovan.ramona.expression.builtin.FloatFloorExpression;
import com.drarovan.ramona.expression.builtin.FloatGreaterThanEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.FloatGreaterThanOperatorExpression;
import com.drarovan.ramona.expression.builtin.FloatLessThanEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.FloatLessThanOperatorExpression;
import com.drarovan.ramona.expression.builtin.FloatMaxExpression;
import com.drarovan.ramona.expression.builtin.FloatMinExpression;
import com.drarovan.ramona.expression.builtin.FloatMinusOperatorExpression;
import com.drarovan.ramona.expression.builtin.FloatMultiplyOperatorExpression;
import com.drarovan.ramona.expression.builtin.FloatNotEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.FloatPlusOperatorExpression;
import com.drarovan.ramona.expression.builtin.FloatToDoubleExpression;
import com.drarovan.ramona.expression.builtin.FloatToStringExpression;
import com.drarovan.ramona.expression.builtin.GetItemCountExpression;
import com.drarovan.ramona.expression.builtin.GetValueExpression;
import com.drarovan.ramona.expression.builtin.Int32AbsExpression;
import com.drarovan.ramona.expression.builtin.Int32DivideOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int32EqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int32GreaterThanEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int32GreaterThanOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int32LessThanEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int32LessThanOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int32MaxExpression;
import com.drarovan.ramona.expression.builtin.Int32MinExpression;
import com.drarovan.ramona.expression.builtin.Int32MinusOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int32MultiplyOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int32NotEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int32PlusOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int32ToBoolExpression;
import com.drarovan.ramona.expression.builtin.Int32ToDoubleExpression;
import com.drarovan.ramona.expression.builtin.Int32ToFloatExpression;
import com.drarovan.ramona.expression.builtin.Int32ToInt64Expression;
import com.drarovan.ramona.expression.builtin.Int32ToStringExpression;
import com.drarovan.ramona.expression.builtin.Int64AbsExpression;
import com.drarovan.ramona.expression.builtin.Int64DivideOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int64EqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int64GreaterThanEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int64GreaterThanOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int64LessThanEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int64LessThanOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int64MaxExpression;
import com.drarovan.ramona.expression.builtin.Int64MinExpression;
import com.drarovan.ramona.expression.builtin.Int64MinusOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int64MultiplyOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int64NotEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int64PlusOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int64ToDoubleExpression;
import com.drarovan.ramona.expression.builtin.Int64ToFloatExpression;
import com.drarovan.ramona.expression.builtin.Int64ToStringExpression;
import com.drarovan.ramona.expression.builtin.IsListEmptyExpression;
import com.drarovan.ramona.expression.builtin.ObjectEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.ObjectNotEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.PinDoubleToRangeExpression;
import com.drarovan.ramona.expression.builtin.PinFloatToRangeExpression;
import com.drarovan.ramona.expression.builtin.PinInt32ToRangeExpression;
import com.drarovan.ramona.expression.builtin.PinInt64ToRangeExpression;
import com.drarovan.ramona.expression.builtin.RoundDoubleToInt32Expression;
import com.drarovan.ramona.expression.builtin.SetValueExpression;
import com.drarovan.ramona.expression.builtin.StringConcatExpression;
import com.drarovan.ramona.expression.builtin.StringEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.StringGreaterThanEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.StringGreaterThanOperatorExpression;
import com.drarovan.ramona.expression.builtin.StringLessThanEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.StringLessThanOperatorExpression;
import com.drarovan.ramona.expression.builtin.StringNotEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.StringReplaceExpression;
import com.drarovan.ramona.expression.builtin.StringToLowerCaseExpression;
import com.drarovan.ramona.expression.builtin.StringToUpperCaseExpression;

public interface ExpressionVisitor {

  /**
   * The Object result carries no type, so a caller of accept must know what the particular visitor
   * returns before casting it.
   */
  public Object visit(BooleanLiteral booleanLiteral) throws Exception;

  /**
   * And, Or, Implies and Not each have exactly one overload here, and no typed built-in variant is
   * imported for any of them.
   */
  public Object visit(BooleanAndExpression booleanAndOperatorExpression) throws Exception;

  public Object visit(BooleanOrExpression booleanOrOperatorExpression) throws Exception;

  /**
   * None of these methods walks into sub-expressions on its own; an implementation that needs a
   * node's children must invoke accept on them itself.
   */
  public Object visit(CallExpression callExpression) throws Exception;

  public Object visit(ConditionalExpression conditionalExpression) throws Exception;

  /**
   * Generic division; Int32, Int64, Float and Double division each reach their own overload
   * further down, so covering division means handling all five.
   */
  public Object visit(DivideOperatorExpression divideOperatorExpression) throws Exception;

  /**
   * Double, Float, Int32 and Int64 literals each bind to their own overload; none of them shares a
   * numeric fallback.
   */
  public Object visit(DoubleLiteral doubleLiteral) throws Exception;

  /**
   * The by-name and literal enum forms bind to different overloads; a visitor that handles one
   * does not receive the other through it.
   */
  public Object visit(EnumValueByName enumValueByName) throws Exception;

  public Object visit(EnumValueLiteral enumValueLiteral) throws Exception;

  /**
   * Generic ==; typed equality overloads exist for Int32, Int64, Float, Double, String, enum
   * values and objects, seven in total.
   */
  public Object visit(EqualsExpression equalsExpression) throws Exception;

  /**
   * FloatLiteral.accept lands here; its getValue returns the value boxed as Float, while
   * FloatArrayLiteral goes to a separate overload.
   */
  public Object visit(FloatLiteral floatLiteral) throws Exception;

  /**
   * Gets the generic >= node; the Int32, Int64, Float, Double and String nodes built by its
   * factory methods arrive through their own overloads instead.
   */
  public Object visit(GreaterThanEqualsExpression greaterThanEqualsExpression) throws Exception;

  /**
   * Like >=, generic > has typed overloads for exactly the same five operand types: Int32, Int64,
   * Float, Double and String.
   */
  public Object visit(GreaterThanExpression greaterThanExpression) throws Exception;

  public Object visit(ImpliesExpression impliesExpression) throws Exception;

  /**
   * Indexed access has a plain form and a by-name form (below), each with its own overload.
   */
  public Object visit(IndexedMemberAccess indexedMemberAccess) throws Exception;

  /**
   * Int32Literal has its own overload below.
   */
  public Object visit(Int64Literal int64Literal) throws Exception;

  /**
   * The generic <= and < nodes also pair with typed forms for the same five operand types as >=.
   */
  public Object visit(LessThanEqualsExpression lessThanEqualsExpression) throws Exception;

  public Object visit(IndexedMemberAccessByName indexedMemberAccessByName) throws Exception;

  public Object visit(Int32Literal integerLiteral) throws Exception;

  public Object visit(LessThanExpression lessThanExpression) throws Exception;

  /**
   * Member access arrives through several unrelated overloads: class member, property by name,
   * local variable or member, local variable value, member value by name and property value, and
   * each needs its own handling.
   */
  public Object visit(ClassMemberAccess classMemberAccess) throws Exception;

  public Object visit(PropertyAccessByName propertyAccess) throws Exception;

  /**
   * Generic minus; UnaryMinusExpression has its own overload, and typed minus exists for Int32,
   * Int64, Float and Double.
   */
  public Object visit(MinusOperatorExpression minusOperatorExpression) throws Exception;

  public Object visit(MultiplyOperatorExpression multiplyOperatorExpression) throws Exception;

  public Object visit(NotExpression notExpression) throws Exception;

  /**
   * Generic +; typed addition exists for the four numeric types, and string joining has its
   * separate StringConcatExpression overload.
   */
  public Object visit(PlusOperatorExpression plusOperatorExpression) throws Exception;

  /**
   * String, UUID and the array literals have overloads separate from the numeric and boolean ones.
   */
  public Object visit(StringLiteral stringLiteral) throws Exception;

  public Object visit(ThisObjectExpression thisObjectExpression) throws Exception;

  /**
   * Three type-related nodes are distinct overloads: this cast, the named cast and the is-type
   * test.
   */
  public Object visit(TypeCastExpression typeCastExpression) throws Exception;

  public Object visit(UnaryMinusExpression unaryMinusExpression) throws Exception;

  /**
   * Generic !=; its typed forms mirror the seven equality ones: Int32, Int64, Float, Double,
   * String, enum value and object.
   */
  public Object visit(NotEqualsExpression notEqualsExpression) throws Exception;

  /**
   * SetValueExpression and GetValueExpression come from the builtin package yet sit beside the
   * generic nodes here; the order of overloads in an interface carries no meaning.
   */
  public Object visit(SetValueExpression setValueExpression) throws Exception;

  public Object visit(LocalVariableOrMemberAccess localVariableOrMemberAccess) throws Exception;

  public Object visit(LocalVariableValue localVariableValue) throws Exception;

  public Object visit(GetValueExpression getValueExpression) throws Exception;

  /**
   * Conversions available: Int32 to String, Bool, Double, Float and Int64; Int64 to String, Float
   * and Double; Float to Double and String; Double to String and rounded Int32; Bool and Color to
   * String.
   */
  public Object visit(Int32ToStringExpression integerToStringExpression) throws Exception;

  /**
   * Int32 is the only type with a direct conversion to Bool.
   */
  public Object visit(Int32ToBoolExpression integerToBoolExpression) throws Exception;

  public Object visit(MemberValueAccessByName memberValueAccessByNameExpression) throws Exception;

  public Object visit(PropertyValueExpression propertyValueExpression) throws Exception;

  public Object visit(BoolToStringExpression boolToStringExpression) throws Exception;

  public Object visit(DoubleToStringExpression doubleToStringExpression) throws Exception;

  public Object visit(Int32ToDoubleExpression integerToDoubleExpression) throws Exception;

  public Object visit(Int32ToFloatExpression integerToFloatExpression) throws Exception;

  public Object visit(Int32ToInt64Expression integerToLongExpression) throws Exception;

  /**
   * Among the To conversions, this is the only one from a floating type to an integer type.
   */
  public Object visit(RoundDoubleToInt32Expression roundDoubleToIntegerExpression) throws Exception;

  public Object visit(FloatToDoubleExpression floatToDoubleExpression) throws Exception;

  public Object visit(NamedTypeCastExpression namedTypeCastExpression) throws Exception;

  /**
   * Typed string joining; generic + has no string form among the typed addition overloads.
   */
  public Object visit(StringConcatExpression stringConcatExpression) throws Exception;

  /**
   * The Int32 block has divide, multiply, plus and minus, then the six comparisons; the Int64,
   * Float and Double blocks repeat this same layout.
   */
  public Object visit(Int32DivideOperatorExpression integerDivideOperatorExpression) throws Exception;

  public Object visit(Int32MultiplyOperatorExpression integerMultiplyOperatorExpression) throws Exception;

  public Object visit(Int32PlusOperatorExpression integerPlusOperatorExpression) throws Exception;

  public Object visit(Int32MinusOperatorExpression integerMinusOperatorExpression) throws Exception;

  public Object visit(Int32EqualsOperatorExpression integerEqualsExpression) throws Exception;

  public Object visit(Int32NotEqualsOperatorExpression integerNotEqualsExpression) throws Exception;

  public Object visit(Int32GreaterThanOperatorExpression integerGreaterThanExpression) throws Exception;

  /**
   * Typed target of GreaterThanEqualsExpression.createInt32Expression, which holds the same left
   * and right operands as the generic node.
   */
  public Object visit(
      Int32GreaterThanEqualsOperatorExpression integerGreaterThanEqualsExpression) throws Exception;

  public Object visit(Int32LessThanOperatorExpression integerLessThanExpression) throws Exception;

  public Object visit(Int32LessThanEqualsOperatorExpression integerLessThanEqualsExpression) throws Exception;

  /**
   * Int64 block; its ToString follows the comparisons, while Int64ToFloat and Int64ToDouble are
   * declared much further down.
   */
  public Object visit(Int64DivideOperatorExpression longDivideOperatorExpression) throws Exception;

  public Object visit(Int64MultiplyOperatorExpression longMultiplyOperatorExpression) throws Exception;

  public Object visit(Int64PlusOperatorExpression longPlusOperatorExpression) throws Exception;

  public Object visit(Int64MinusOperatorExpression longMinusOperatorExpression) throws Exception;

  public Object visit(Int64EqualsOperatorExpression longEqualsExpression) throws Exception;

  public Object visit(Int64NotEqualsOperatorExpression longNotEqualsExpression) throws Exception;

  public Object visit(Int64GreaterThanOperatorExpression longGreaterThanExpression) throws Exception;

  /**
   * Built by GreaterThanEqualsExpression.createInt64Expression.
   */
  public Object visit(
      Int64GreaterThanEqualsOperatorExpression longGreaterThanEqualsExpression) throws Exception;

  public Object visit(Int64LessThanOperatorExpression longLessThanExpression) throws Exception;

  public Object visit(Int64LessThanEqualsOperatorExpression longLessThanEqualsExpression) throws Exception;

  public Object visit(Int64ToStringExpression longToStringExpression) throws Exception;

  /**
   * Float block, with the same layout as Int32 and Int64, closed by FloatToStringExpression.
   */
  public Object visit(FloatDivideOperatorExpression floatDivideOperatorExpression) throws Exception;

  public Object visit(FloatMultiplyOperatorExpression floatMultiplyOperatorExpression) throws Exception;

  public Object visit(FloatPlusOperatorExpression floatPlusOperatorExpression) throws Exception;

  public Object visit(FloatMinusOperatorExpression floatMinusOperatorExpression) throws Exception;

  public Object visit(FloatEqualsOperatorExpression floatEqualsExpression) throws Exception;

  public Object visit(FloatNotEqualsOperatorExpression floatNotEqualsExpression) throws Exception;

  public Object visit(FloatGreaterThanOperatorExpression floatGreaterThanExpression) throws Exception;

  /**
   * Reached by nodes from GreaterThanEqualsExpression.createFloatExpression.
   */
  public Object visit(
      FloatGreaterThanEqualsOperatorExpression floatGreaterThanEqualsExpression) throws Exception;

  public Object visit(FloatLessThanOperatorExpression floatLessThanExpression) throws Exception;

  public Object visit(FloatLessThanEqualsOperatorExpression floatLessThanEqualsExpression) throws Exception;

  public Object visit(FloatToStringExpression floatToStringExpression) throws Exception;

  /**
   * Double block, laid out like the Float one but with no ToString at its end;
   * DoubleToStringExpression is declared earlier.
   */
  public Object visit(DoubleDivideOperatorExpression doubleDivideOperatorExpression) throws Exception;

  public Object visit(DoubleMultiplyOperatorExpression doubleMultiplyOperatorExpression) throws Exception;

  public Object visit(DoublePlusOperatorExpression doublePlusOperatorExpression) throws Exception;

  public Object visit(DoubleMinusOperatorExpression doubleMinusOperatorExpression) throws Exception;

  public Object visit(DoubleEqualsOperatorExpression doubleEqualsExpression) throws Exception;

  public Object visit(DoubleNotEqualsOperatorExpression doubleNotEqualsExpression) throws Exception;

  public Object visit(DoubleGreaterThanOperatorExpression doubleGreaterThanExpression) throws Exception;

  /**
   * Target of GreaterThanEqualsExpression.createDoubleExpression.
   */
  public Object visit(
      DoubleGreaterThanEqualsOperatorExpression doubleGreaterThanEqualsExpression) throws Exception;

  public Object visit(DoubleLessThanOperatorExpression doubleLessThanExpression) throws Exception;

  public Object visit(DoubleLessThanEqualsOperatorExpression doubleLessThanEqualsExpression) throws Exception;

  /**
   * String comparisons cover all six relations; String has no typed divide, multiply, plus or
   * minus overloads.
   */
  public Object visit(StringEqualsOperatorExpression stringEqualsExpression) throws Exception;

  public Object visit(StringNotEqualsOperatorExpression stringNotEqualsExpression) throws Exception;

  public Object visit(StringGreaterThanOperatorExpression stringGreaterThanExpression) throws Exception;

  /**
   * Produced by GreaterThanEqualsExpression.createCheckedStringExpression.
   */
  public Object visit(
      StringGreaterThanEqualsOperatorExpression stringGreaterThanEqualsExpression) throws Exception;

  public Object visit(StringLessThanOperatorExpression stringLessThanExpression) throws Exception;

  public Object visit(StringLessThanEqualsOperatorExpression stringLessThanEqualsExpression) throws Exception;

  /**
   * The string functions are upper-case, lower-case and replace; each gets one overload with no
   * per-type variants.
   */
  public Object visit(StringToUpperCaseExpression stringToUpperCaseExpression) throws Exception;

  public Object visit(StringToLowerCaseExpression stringToLowerCaseExpression) throws Exception;

  public Object visit(StringReplaceExpression stringReplaceExpression) throws Exception;

  /**
   * Enum values have only == and != as typed operations; no ordering overloads exist for them.
   */
  public Object visit(EnumValueEqualsOperatorExpression enumValueEqualsExpression) throws Exception;

  public Object visit(
      EnumValueNotEqualsOperatorExpression enumValueNotEqualsExpression) throws Exception;

  /**
   * Color has only a ToString overload; no color comparisons or literals appear here.
   */
  public Object visit(ColorToStringExpression colorToStringExpression) throws Exception;

  /**
   * The type test is a node separate from both casts above, so handling casts does not cover it.
   */
  public Object visit(IsTypeExpression isTypeExpression) throws Exception;

  public Object visit(NullValueExpression nullValueExpression) throws Exception;

  /**
   * Object == and != complete the seven-type equality set; objects get no ordering overloads.
   */
  public Object visit(ObjectEqualsOperatorExpression objectEqualsExpression) throws Exception;

  public Object visit(ObjectNotEqualsOperatorExpression objectNotEqualsExpression) throws Exception;

  /**
   * Array literals exist for byte, Int32, double and float elements; no Int64 array literal has an
   * overload.
   */
  public Object visit(ByteArrayLiteral byteArrayLiteral) throws Exception;

  public Object visit(Int32ArrayLiteral int32ArrayLiteral) throws Exception;

  public Object visit(DoubleArrayLiteral doubleArrayLiteral) throws Exception;

  /**
   * FloatArrayLiteral.accept lands here, and getValue hands back the stored array itself.
   */
  public Object visit(FloatArrayLiteral floatArrayLiteral) throws Exception;

  /**
   * Item count and list emptiness are separate overloads, so a visitor must handle both even where
   * one could be derived from the other.
   */
  public Object visit(GetItemCountExpression getItemCountExpression) throws Exception;

  public Object visit(IsListEmptyExpression isListEmptyExpression) throws Exception;

  /**
   * Int32ToFloatExpression has its own overload above.
   */
  public Object visit(Int64ToFloatExpression int64ToFloatExpression) throws Exception;

  /**
   * Int64 converts to Double and Float but has no Int32 narrowing overload.
   */
  public Object visit(Int64ToDoubleExpression int64ToDoubleExpression) throws Exception;

  public Object visit(UUIDLiteral uuidLiteral) throws Exception;

  /**
   * Pinning to a range is provided for Int32, Int64, Float and Double, with one overload each.
   */
  public Object visit(PinInt32ToRangeExpression pinInt32ToRangeExpression) throws Exception;

  public Object visit(PinInt64ToRangeExpression pinInt64ToRangeExpression) throws Exception;

  public Object visit(PinFloatToRangeExpression pinFloatToRangeExpression) throws Exception;

  public Object visit(PinDoubleToRangeExpression pinDoubleToRangeExpression) throws Exception;

  /**
   * Min and max follow the same four-type pattern, ordered Int32, Int64, Float, Double.
   */
  public Object visit(Int32MinExpression int32MinExpression) throws Exception;

  public Object visit(Int32MaxExpression int32MaxExpression) throws Exception;

  public Object visit(Int64MinExpression int64MinExpression) throws Exception;

  public Object visit(Int64MaxExpression int64MaxExpression) throws Exception;

  public Object visit(FloatMinExpression floatMinExpression) throws Exception;

  public Object visit(FloatMaxExpression floatMaxExpression) throws Exception;

  public Object visit(DoubleMinExpression doubleMinExpression) throws Exception;

  public Object visit(DoubleMaxExpression doubleMaxExpression) throws Exception;

  /**
   * Abs also covers all four numeric types in that order.
   */
  public Object visit(Int32AbsExpression int32AbsExpression) throws Exception;

  public Object visit(Int64AbsExpression int64AbsExpression) throws Exception;

  public Object visit(FloatAbsExpression floatAbsExpression) throws Exception;

  public Object visit(DoubleAbsExpression doubleAbsExpression) throws Exception;

  /**
   * Floor and ceil appear only for Float and Double; integer nodes have no rounding overloads
   * beyond RoundDoubleToInt32.
   */
  public Object visit(FloatFloorExpression floatFloorExpression) throws Exception;

  public Object visit(DoubleFloorExpression doubleFloorExpression) throws Exception;

  public Object visit(FloatCeilExpression floatCeilExpression) throws Exception;

  public Object visit(DoubleCeilExpression doubleCeilExpression) throws Exception;

  /**
   * Exp, like floor and ceil, exists only in Float and Double forms.
   */
  public Object visit(FloatExpExpression floatExpExpression) throws Exception;

  public Object visit(DoubleExpExpression doubleExpExpression) throws Exception;

  /**
   * DoubleUnaryExpression has no Float, Int32 or Int64 counterpart among these overloads.
   */
  public Object visit(DoubleUnaryExpression doubleUnaryExpression) throws Exception;
}
