/*
 * Compiles one expression string into a small JVM class with ASM, loads it, and keeps an instance
 * of it so that callers can run the compiled expression instead of interpreting the tree. codegen
 * builds a cache key and, on a miss, calls generateClass. generateClass parses and checks the
 * text, then walks the checked tree with the visit methods below. Each visit appends bytecode to
 * the shared mVisitor for the generated method, and abstract hooks supply the class name, method
 * descriptor and return instruction. Compiled classes sit in a static map shared by all
 * generators. Local variables are copied into fields of the new instance through reflective
 * setters, which do nothing until codegen has produced an instance.
 */
package com.drarovan.ramona.expression.eval;

import com.drarovan.base.util.StringUtilities;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.core.NotImplementedException;
import com.drarovan.ramona.expression.BooleanAndExpression;
import com.drarovan.ramona.expression.BooleanLiteral;
import com.drarovan.ramona.expression.BooleanOrExpression;
import com.drarovan.ramona.expression.ByteArrayLiteral;
import com.drarovan.ramona.expression.CallExpression;
import com.drarovan.ramona.expression.ClassMemberAccess;
import com.drarovan.ramona.expression.ConditionalExpression;
import com.drarovan.ramona.expression.DivideOperatorExpression;
import com.drarovan.ramona.expression.DoubleArrayLiteral;
import com.drarovan.ramona.expression.DoubleLiteral;
import com.drarovan.ramona.expression.EnumValueByName;
import com.drarovan.ramona.expression.EnumValueLiteral;
import com.drarovan.ramona.expression.EqualsExpression;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionException;
import com.drarovan.ramona.expression.ExpressionSemanticException;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.expression.FloatArrayLiteral;
import com.drarovan.ramona.expression.FloatLiteral;
import com.drarovan.ramona.expression.GreaterThanEqualsExpression;
import com.drarovan.ramona.expression.GreaterThanExpression;
import com.drarovan.ramona.expression.ImpliesExpression;
import com.drarovan.ramona.expression.IndexedMemberAccess;
import com.drarovan.ramona.expression.IndexedMemberAccessByName;
import com.drarovan.ramona.expression.Int32ArrayLiteral;
import com.drarovan.ramona.expression.Int32Literal;
import com.drarovan.ramona.expression.Int64Literal;
import com.drarovan.ramona.expression.IsTypeExpression;
import com.drarovan.ramona.expression.LessThanEqualsExpression;
import com.drarovan.ramona.expression.LessThanExpression;
import com.drarovan.ramona.expression.LocalVariableDeclaration;
import com.drarovan.ramona.expression.LocalVariableOrMemberAccess;
import com.drarovan.ramona.expression.LocalVariableValue;
import com.drarovan.ramona.expression.MemberValueAccessByName;
import com.drarovan.ramona.expression.MinusOperatorExpression;
import com.drarovan.ramona.expression.MultiplyOperatorExpression;
import com.drarovan.ramona.expression.NamedTypeCastExpression;
import com.drarovan.ramona.expression.NotEqualsExpression;
import com.drarovan.ramona.expression.NotExpression;
import com.drarovan.ramona.expression.NullValueExpression;
import com.drarovan.ramona.expression.PlusOperatorExpression;
import com.drarovan.ramona.expression.PropertyAccessByName;
import com.drarovan.ramona.expression.PropertyValueExpression;
import com.drarovan.ramona.expression.SemanticContext;
import com.drarovan.ramona.expression.StringLiteral;
import com.drarovan.ramona.expression.Term;
import com.drarovan.ramona.expression.ThisObjectExpression;
import com.drarovan.ramona.expression.TypeCastExpression;
import com.drarovan.ramona.expression.UUIDLiteral;
import com.drarovan.ramona.expression.UnaryMinusExpression;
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
import com.drarovan.ramona.expression.parser.ExpressionParser;
import com.drarovan.ramona.type.BoolType;
import com.drarovan.ramona.type.DoubleType;
import com.drarovan.ramona.type.FloatType;
import com.drarovan.ramona.type.Int32Type;
import com.drarovan.ramona.type.Int64Type;
import com.drarovan.ramona.type.Type;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

/**
 * Abstract base for generators that turn an expression into a method on a generated class;
 * InstanceType is the type the generated class is cast to when it is instantiated. Subclasses
 * supply naming, the superclass, the method descriptor, function parameters and the return
 * instruction, and the visit methods here emit the expression body onto a JVM operand stack.
 */
public abstract class ExpressionCodeGenerator<InstanceType>
   implements ExpressionVisitor
{
   /**
    * Loader that turns the bytes written by ASM into a Class; a new one is created for each
    * generated class, so each class lives in its own namespace and two keys may reuse the same
    * generated class name without a duplicate-definition clash.
    */
   class DynamicClassLoader extends ClassLoader
   {
      /**
       * Public wrapper over the protected ClassLoader.defineClass, always defining the whole array
       * (offset 0, full length) under the given binary name; the name must match the name written
       * into the class header or the JVM rejects it.
       */
      public Class<?> defineClass(final String name, final byte[] bytecode)
      {
         return defineClass(name, bytecode, 0, bytecode.length);
      }
   }

   /**
    * Cache of compiled classes keyed by computeKey, static and therefore shared across every
    * generator instance and subclass; the generator class name is part of the key so that
    * subclasses never receive each other's classes.
    */
   private static final Map<String, Class<?>> GENERATED_CLASSES = new HashMap<>();
   /**
    * Supplies the local variables (their names, types and current values) and the semantic context
    * used to check the parsed expression.
    */
   private final EvaluationContext mContext;
   /**
    * Instance of the compiled class; set by codegen and null when compilation failed, in which
    * case setLocalVariable and updateLocalVariables return without doing anything.
    */
   protected InstanceType mInstance;
   /**
    * Method writer for the generated evaluate method; assigned in generateClass before any visit
    * method runs, and every instruction-emitting helper and visit method writes through it.
    */
   private MethodVisitor mVisitor;

   /**
    * Stores the context; nothing is compiled until codegen is called.
    */
   public ExpressionCodeGenerator(final EvaluationContext context)
   {
      mContext = context;
   }

   /**
    * Emits code for one subexpression by double dispatch through accept, which calls the matching
    * visit method below; visit methods return null, so the result is the emitted bytecode rather
    * than the returned value.
    */
   private Object evaluate(final Expression expression) throws ExpressionEvaluationException
   {
      assert RamonaCoreJavaProject.nick(expression != null);

      // An already-evaluated node returns its stored value and emits no instructions at all.
      if (expression instanceof EvaluatedExpression) {
         return ((EvaluatedExpression) expression).getEvaluatedValue();
      }

      // Unchecked exceptions, errors and ExpressionEvaluationException are rethrown unchanged;
      // only other checked exceptions are wrapped in IllegalStateException.
      try {
         return expression.accept(this);
      }
      catch (final ExpressionEvaluationException e) {
         final ExpressionEvaluationException f = e;
         throw f;
      }
      catch (final RuntimeException e) {
         final RuntimeException f = e;
         throw f;
      }
      catch (final Exception e) {
         throw new IllegalStateException(e);
      }
      catch (final Error e) {
         final Error f = e;
         throw f;
      }
   }

   /**
    * Two calls with the same generator class, superclass, descriptor, text and variable names map
    * to the same class even if the variables' types differ, because only names are appended. A
    * null superclass name is appended as the four characters "null" by StringBuilder.
    */
   private String computeKey(final String expressionText)
   {
      // The key is the generator class, superclass and method descriptor, then the expression text
      // followed by the local variable names in context order, with no separator. A different
      // generator shape or variable list therefore yields a separate class.
      final StringBuilder keyBuilder = new StringBuilder();
      keyBuilder.append(getClass().getName()).append('\0');
      keyBuilder.append(getSuperClassName()).append('\0');
      keyBuilder.append(getTypeString()).append('\0');
      keyBuilder.append(expressionText);
      // Iteration follows the context's order, so the same variables listed in a different order
      // produce a different key and a second compiled class.
      for (final LocalVariable localVariable : mContext.getLocalVariables()) {
         keyBuilder.append(localVariable.getName());
      }
      return keyBuilder.toString();
   }

   /**
    * Entry point: looks up or compiles the class for this text and then instantiates it. On
    * failure it leaves mInstance null rather than throwing, since generateClass logs and swallows
    * its own errors.
    */
   public final void codegen(final String expressionText)
      throws ExpressionException,
         NoSuchMethodException
   {
      // The key is computed before generateClass calls addFunctionParameters, so it reflects only
      // the variables already present in the context at this point.
      final String key = computeKey(expressionText);
      // HashMap.computeIfAbsent stores nothing when the mapping function returns null, so a failed
      // compilation is not cached and the same text is compiled again on the next call.
      final Class<?> cls = GENERATED_CLASSES.computeIfAbsent(key, k -> generateClass(expressionText));

      // A failed compile clears any instance left from an earlier codegen call, so later setter
      // calls become no-ops instead of writing to a class compiled from other text.
      if (cls == null) {
         mInstance = null;
         return;
      }
      try {
         // Calls the public no-argument constructor emitted in generateClass; the unchecked cast
         // only holds if the superclass named by getSuperClassName is compatible with
         // InstanceType.
         mInstance = (InstanceType) cls.newInstance();
         // Copies the current Double values from the context into the fresh instance, whose fields
         // otherwise start at the JVM default of 0.0.
         updateLocalVariables();
      }
      catch (InstantiationException | IllegalAccessException e1) {
         // Reflection failures during instantiation are wrapped as unchecked, unlike compilation
         // failures, which only reach the log.
         throw new RuntimeException(e1);
      }

   }

   /**
    * Builds the class in a fixed order: header, constructor, one public field with a getter and
    * setter per typed local variable, then the evaluate method whose body comes from visiting the
    * checked expression. Any Throwable, including parse errors, semantic errors and
    * NotImplementedException from an unsupported node, is logged and turns into a null result.
    */
   private Class<?> generateClass(final String expressionText)
   {
      try {
         // Runs before the field loop and before the semantic check, so any variables or
         // parameters the subclass adds here are visible to both.
         addFunctionParameters(mContext);

         // COMPUTE_FRAMES makes ASM compute the stack map frames and also the maximum stack and
         // local sizes, which is why the visitMaxs arguments below are ignored and can be zeros.
         final ClassWriter classWriter = new ClassWriter(ClassWriter.COMPUTE_FRAMES);
         final String className = getGeneratedClassName();
         // Class file version 21 means the generated class can only be loaded by a Java 21 or
         // later runtime; the class is public and final and extends the subclass-chosen
         // superclass.
         classWriter.visit(
            Opcodes.V21,
            Opcodes.ACC_PUBLIC | Opcodes.ACC_FINAL | Opcodes.ACC_SUPER,
            className,
            null,
            getSuperClassName(),
            null
         );

         // generate constructor
         final MethodVisitor constructor = classWriter.visitMethod(Opcodes.ACC_PUBLIC, "<init>", "()V", null, null);
         // The constructor only loads this and calls the superclass no-argument constructor, which
         // the verifier requires before the object can be used; the superclass therefore needs an
         // accessible ()V constructor.
         constructor.visitCode();
         constructor.visitVarInsn(Opcodes.ALOAD, 0);
         constructor.visitMethodInsn(Opcodes.INVOKESPECIAL, getSuperClassName(), "<init>", "()V", false);
         constructor.visitInsn(Opcodes.RETURN);
         // Zero sizes are placeholders; ASM replaces them because of COMPUTE_FRAMES.
         constructor.visitMaxs(0, 0);
         constructor.visitEnd();

         // Only variables present in the context at this point get fields, so a LocalVariableValue
         // for any other name fails at GETFIELD resolution when the class runs.
         for (final LocalVariable localVariable : mContext.getLocalVariables()) {
            final String type = localVariable.getType().getJVMTypeString();
            // A variable whose type has no JVM descriptor gets no field and no accessors, so
            // reflective setters for it throw NoSuchMethodException, which the setters log.
            if (type != null) {
               final String name = localVariable.getName();
               // The accessor suffix is derived from the variable name by the same utility that
               // setLocalVariable and updateLocalVariables use, so the three must build names
               // identically for the reflective lookups to succeed.
               final String uname = StringUtilities.capitalizeFirstLettersOfWords(name);

               // The field uses the raw variable name and the type's JVM descriptor;
               // LocalVariableValue reads it back with GETFIELD using exactly this name and
               // descriptor.
               final FieldVisitor fieldVisitor = classWriter.visitField(Opcodes.ACC_PUBLIC, name, type, null, null);
               fieldVisitor.visitEnd();

               // Getter with descriptor ()T: loads this, reads the field and returns the value as
               // a double.
               MethodVisitor mv =
                  classWriter.visitMethod(Opcodes.ACC_PUBLIC, "get" + uname, "()" + type, null, null);
               mv.visitCode();
               mv.visitVarInsn(Opcodes.ALOAD, 0);
               mv.visitFieldInsn(Opcodes.GETFIELD, className, name, type);
               mv.visitInsn(Opcodes.DRETURN);
               mv.visitMaxs(1, 1);
               mv.visitEnd();

               // Setter with descriptor (T)V: reads argument slot 1, the first slot after this,
               // with DLOAD, stores it into the field and returns; this is the method that
               // setLocalVariable finds with getMethod("set" + uname, double.class).
               mv = classWriter.visitMethod(
                  Opcodes.ACC_PUBLIC,
                  "set" + uname,
                  "(" + type + ")V",
                  null,
                  null
               );
               mv.visitCode();
               mv.visitVarInsn(Opcodes.ALOAD, 0);
               mv.visitVarInsn(Opcodes.DLOAD, 1);
               mv.visitFieldInsn(Opcodes.PUTFIELD, className, name, type);
               mv.visitInsn(Opcodes.RETURN);
               mv.visitMaxs(2, 2);
               mv.visitEnd();
            }
         }

         // The evaluated method's name is fixed and its descriptor comes from getTypeString, which
         // also decides which argument slots DoubleParameter offsets refer to.
         mVisitor = classWriter.visitMethod(
            Opcodes.ACC_PUBLIC,
            getGeneratedMethodName(),
            getTypeString(),
            null,
            null
         );
         mVisitor.visitCode();
         // This is pushed before any expression code, so it sits beneath the expression result on
         // the operand stack when returnCodeGen emits the return.
         mVisitor.visitVarInsn(Opcodes.ALOAD, 0);

         final Expression expression = ExpressionParser.parseExpression(expressionText);
         final SemanticContext semanticContext = mContext.getSemanticContext();
         // check can return a different node than it receives, so only the checked tree is
         // compiled and its type, not the parsed one, drives the return instruction.
         final Expression expression2 = expression.check(semanticContext);

         // Emits the instructions that leave the expression value on the stack; the returned
         // Object is always null here and is ignored.
         evaluate(expression2);
         // The subclass chooses the return opcode from the checked type, such as DRETURN for a
         // double, and must match the descriptor from getTypeString.
         returnCodeGen(expression2.getType(), mVisitor);
         mVisitor.visitMaxs(0, 0);
         mVisitor.visitEnd();

         classWriter.visitEnd();
         // Frame computation happens inside toByteArray, so bytecode that leaves mismatched stacks
         // at a join point fails here and is logged as a Throwable.
         final byte[] bytecode = classWriter.toByteArray();

         // A fresh loader per class lets the JVM define classes with the same name for different
         // keys; its parent is the system class loader, which must be able to resolve the
         // superclass.
         final com.drarovan.ramona.expression.eval.ExpressionCodeGenerator.DynamicClassLoader loader =
            new DynamicClassLoader();
         return loader.defineClass(className, bytecode);
      }
      catch (final Throwable e) {
         RamonaCoreJavaProject.LOG.error(e);
      }
      return null;
   }

   /**
    * Pushes one double into the compiled instance through its generated setter, calling setter
    * methods by name with reflection on every call; the value reaches the field read by GETFIELD
    * in the evaluate method.
    */
   public void setLocalVariable(final String varName, final double value)
   {
      // Before codegen, or after a failed compile, there is no instance and the value is silently
      // dropped.
      if (mInstance == null) {
         return;
      }
      final String uname = StringUtilities.capitalizeFirstLettersOfWords(varName);
      try {
         // Lookup is by exact name and a primitive double parameter, so a variable that was not in
         // the context at generation time, or whose type had no JVM descriptor, ends in
         // NoSuchMethodException.
         final Method method = mInstance.getClass().getMethod("set" + uname, double.class);
         method.invoke(mInstance, value);
      }
      catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
         RamonaCoreJavaProject.LOG.error(e);
      }
   }

   /**
    * Copies every local variable whose current value is a Double into the instance; called
    * automatically at the end of codegen and again whenever context values change.
    */
   public void updateLocalVariables()
   {
      if (mInstance == null) {
         return;
      }
      for (final LocalVariable localVariable : mContext.getLocalVariables()) {
         final String name = localVariable.getName();
         final String uname = StringUtilities.capitalizeFirstLettersOfWords(name);
         try {
            // Values of any other class, including null, are skipped, so those fields keep
            // whatever they held before.
            if (localVariable.getValue() instanceof Double doubleValue) {
               final Method method = mInstance.getClass().getMethod("set" + uname, double.class);
               method.invoke(mInstance, doubleValue.doubleValue());
            }
         }
         catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            // A failure for one variable is logged and the loop moves on to the remaining
            // variables.
            RamonaCoreJavaProject.LOG.error(e);
         }
      }
   }

   /**
    * Emits the final return for the checked expression type; called once per generated method,
    * right after the body.
    */
   protected abstract void returnCodeGen(Object type, MethodVisitor visitor);

   /**
    * Hook that lets a subclass add function parameters to the context before fields are emitted
    * and the expression is checked.
    */
   protected abstract void addFunctionParameters(EvaluationContext context);

   /**
    * Name of the generated method; static and fixed, so subclasses that invoke the compiled code
    * look it up by this name.
    */
   protected static String getGeneratedMethodName()
   {
      return "evaluate";
   }

   /**
    * Internal (slash-separated) name written into the class header and used as the owner in
    * GETFIELD and PUTFIELD; it must also be the binary name passed to defineClass.
    */
   protected abstract String getGeneratedClassName();

   /**
    * Internal name of the superclass, used in the class header, in the constructor's INVOKESPECIAL
    * and in the cache key; subclasses override it to give the compiled class a type they can call.
    */
   protected String getSuperClassName()
   {
      return null;
   }

   /**
    * JVM method descriptor of the generated method, for example a form like (D)D for one double
    * argument returning a double; it is part of the cache key, so a different descriptor compiles
    * a separate class.
    */
   protected abstract String getTypeString();

   @Override
   public Object visit(final BooleanLiteral expression) throws Exception
   {
      mVisitor.visitLdcInsn(expression.getValue());
      return null;
   }

   @Override
   public Object visit(final BooleanAndExpression expression) throws Exception
   {
      return null;
   }

   @Override
   public Object visit(final BooleanOrExpression expression) throws Exception
   {
      return null;
   }

   /**
    * Pushes the argument values left to right, then visits the callee expression, so whatever call
    * instruction the callee emits finds its operands already on the stack in declaration order.
    */
   @Override
   public Object visit(final CallExpression expression) throws Exception
   {
      for (final Expression argument : expression.getArguments()) {
         evaluate(argument);
      }
      evaluate(expression.getExpression());
      return null;
   }

   /**
    * Emits a subexpression and then widens its result so that the stack holds targetType, for
    * example an int32 value followed by I2D when targetType is double.
    */
   private void evaluateWithType(final Expression expression, final Type targetType)
      throws ExpressionEvaluationException
   {
      evaluate(expression);
      convertType(expression.getType(), targetType);
   }

   /**
    * Emits the one widening instruction for a supported pair of numeric types; the target type
    * must come from mergeType or otherwise be at least as wide as the source.
    */
   protected void convertType(final Type from, final Type to)
   {
      // Types are compared by reference, so only the instances returned by getInstance are
      // recognised here.
      if (from == to) return;
      if (from == Int32Type.getInstance() && to == DoubleType.getInstance()) {
         visitInstruction(Opcodes.I2D);
      }
      else if (from == Int32Type.getInstance() && to == FloatType.getInstance()) {
         visitInstruction(Opcodes.I2F);
      }
      else if (from == FloatType.getInstance() && to == DoubleType.getInstance()) {
         visitInstruction(Opcodes.F2D);
      }
      else if (from == Int32Type.getInstance() && to == Int64Type.getInstance()) {
         visitInstruction(Opcodes.I2L);
      }
      else {
         // Any other pair, such as double to int32, int64 to double or bool to anything, is
         // rejected with NotImplementedException, which makes the whole class generation fail.
         throw new NotImplementedException();
      }
   }

   /**
    * Picks the widest type of the two by a fixed ladder double, float, int64, int32, bool; the
    * result does not depend on argument order. For example int32 with float gives float, and int64
    * with double gives double.
    */
   protected Type mergeType(final Type t1, final Type t2)
   {
      final DoubleType d = DoubleType.getInstance();
      final FloatType f = FloatType.getInstance();
      final Int64Type l = Int64Type.getInstance();
      final Int32Type i = Int32Type.getInstance();
      final BoolType b = BoolType.getInstance();
      if (t1.isSameTypeAs(d) || t2.isSameTypeAs(d)) {
         return d;
      }
      else if (t1.isSameTypeAs(f) || t2.isSameTypeAs(f)) {
         return f;
      }

      else if (t1.isSameTypeAs(l) || t2.isSameTypeAs(l)) {
         return l;
      }
      else if (t1.isSameTypeAs(i) || t2.isSameTypeAs(i)) {
         return i;
      }
      else if (t1.isSameTypeAs(b) || t2.isSameTypeAs(b)) {
         return b;
      }
      // Reached only when neither type is one of the five handled, for instance two string
      // operands.
      throw new NotImplementedException();
   }

   /**
    * Compiles cond ? a : b as a branch, with the false value first as the fall-through path. Both
    * branches are widened to one merged type so the stack has the same shape at the join label,
    * which frame computation requires.
    */
   @Override
   public Object visit(final ConditionalExpression expression) throws Exception
   {
      // The condition leaves an int on the stack, nonzero for true, which the IFNE below consumes.
      evaluate(expression.getCondition());
      final Label trueLabel = new Label();
      final Label endLabel = new Label();

      final Type falseType = expression.getFalseValue().getType();
      final Type trueType = expression.getTrueValue().getType();

      // For example a true value of 1 (int32) and a false value of 2.5 (double) merge to double,
      // so the true branch gets an I2D and both paths leave a double.
      final Type resultType = mergeType(falseType, trueType);

      // A nonzero condition jumps to the true branch; zero falls through into the false branch,
      // which then jumps over the true branch to the end label.
      visitJump(Opcodes.IFNE, trueLabel);
      evaluateWithType(expression.getFalseValue(), resultType);
      visitJump(Opcodes.GOTO, endLabel);
      visitLabel(trueLabel);
      evaluateWithType(expression.getTrueValue(), resultType);
      visitLabel(endLabel);

      return null;
   }

   @Override
   public Object visit(final DivideOperatorExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   /**
    * LDC with a boxed Double makes ASM use a two-slot double constant, pushing one double value.
    */
   @Override
   public Object visit(final DoubleLiteral expression) throws Exception
   {
      mVisitor.visitLdcInsn(expression.getValue());
      return null;
   }

   @Override
   public Object visit(final EnumValueByName expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final EnumValueLiteral expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final EqualsExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   /**
    * The Float box makes ASM emit a float constant, so the stack holds a float rather than a
    * double.
    */
   @Override
   public Object visit(final FloatLiteral expression) throws Exception
   {
      mVisitor.visitLdcInsn(expression.getValue());
      return null;
   }

   @Override
   public Object visit(final GreaterThanEqualsExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final GreaterThanExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final ImpliesExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final IndexedMemberAccess expression) throws Exception
   {
      throw new NotImplementedException();
   }

   /**
    * A Long box gives a long constant, which takes two stack slots like a double.
    */
   @Override
   public Object visit(final Int64Literal expression) throws Exception
   {
      mVisitor.visitLdcInsn(expression.getValue());
      return null;
   }

   @Override
   public Object visit(final LessThanEqualsExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final IndexedMemberAccessByName expression) throws Exception
   {
      return null;
   }

   /**
    * An Integer box gives an int constant pushed onto the stack as a single slot.
    */
   @Override
   public Object visit(final Int32Literal expression) throws Exception
   {
      mVisitor.visitLdcInsn(expression.getValue());
      return null;
   }

   @Override
   public Object visit(final LessThanExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final ClassMemberAccess expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final PropertyAccessByName expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final MinusOperatorExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final MultiplyOperatorExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final NotExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final PlusOperatorExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final StringLiteral expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final ThisObjectExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final TypeCastExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   /**
    * Negates the operand by choosing the negation opcode from the operand's checked type; for
    * example -x with x of int32 emits the operand then INEG.
    */
   @Override
   public Object visit(final UnaryMinusExpression expression) throws Exception
   {
      final Expression expression2 = expression.getExpression();
      final Type type = expression2.getType();
      evaluate(expression.getExpression());
      // Numeric types are tried from widest to narrowest; negating int32 or int64 wraps on the
      // minimum value, so -(-2147483648) stays -2147483648.
      if (type.isSameTypeAs(DoubleType.getInstance())) {
         visitInstruction(Opcodes.DNEG);
      }
      else if (type.isSameTypeAs(FloatType.getInstance())) {
         visitInstruction(Opcodes.FNEG);
      }
      else if (type.isSameTypeAs(Int32Type.getInstance())) {
         visitInstruction(Opcodes.INEG);
      }
      else if (type.isSameTypeAs(Int64Type.getInstance())) {
         visitInstruction(Opcodes.LNEG);
      }
      else {
         // Any non-numeric operand type, such as bool, makes generation fail.
         throw new NotImplementedException();
      }
      return null;
   }

   @Override
   public Object visit(final NotEqualsExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final SetValueExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final LocalVariableOrMemberAccess expression) throws Exception
   {
      throw new NotImplementedException();
   }

   /**
    * Loads a local variable value either from a method parameter slot or from the public field
    * emitted for it in generateClass.
    */
   @Override
   public Object visit(final LocalVariableValue expression) throws Exception
   {

      final LocalVariableDeclaration localVariableDeclaration = expression.getLocalVariableDeclaration();
      assert RamonaCoreJavaProject.nick(localVariableDeclaration != null);

      // The value is looked up by the declaration's name in the generator's own context, so the
      // variable must still be registered there during code generation.
      final LocalVariable localVariable = mContext.getLocalVariable(localVariableDeclaration.getName());
      // A variable named x takes a separate path: its value must be a DoubleParameter (any other
      // value class fails the cast) and it is loaded straight from that parameter's argument slot
      // instead of from a field.
      if (localVariable.getName().equals("x")) {
         final DoubleParameter doubleParam = (DoubleParameter) localVariable.getValue();
         visit(doubleParam);
         return null;
      }

      assert RamonaCoreJavaProject.nick(localVariable != null);

      // Field path: push this and read the field whose owner, name and descriptor match the ones
      // declared in generateClass, leaving the current field value on the stack.
      mVisitor.visitVarInsn(Opcodes.ALOAD, 0);
      mVisitor.visitFieldInsn(
         Opcodes.GETFIELD,
         getGeneratedClassName(),
         localVariable.getName(),
         localVariable.getType().getJVMTypeString()
      );
      return null;
   }

   @Override
   public Object visit(final GetValueExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final Int32ToStringExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final Int32ToBoolExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final MemberValueAccessByName expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final PropertyValueExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final BoolToStringExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final DoubleToStringExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   /**
    * Widens an int to a double; every int32 value converts exactly, for example 7 becomes 7.0.
    */
   @Override
   public Object visit(final Int32ToDoubleExpression expression) throws Exception
   {
      evaluate(expression.getExpression());
      visitInstruction(Opcodes.I2D);
      return null;
   }

   /**
    * I2F rounds ints above 2^24 in magnitude, for example 16777217 becomes 16777216.0f.
    */
   @Override
   public Object visit(final Int32ToFloatExpression expression) throws Exception
   {
      evaluate(expression.getExpression());
      visitInstruction(Opcodes.I2F);
      return null;
   }

   /**
    * I2L sign-extends, so -1 stays -1 as a long occupying two stack slots.
    */
   @Override
   public Object visit(final Int32ToInt64Expression expression) throws Exception
   {
      evaluate(expression.getExpression());
      visitInstruction(Opcodes.I2L);
      return null;
   }

   /**
    * D2I truncates toward zero rather than rounding half-up: 2.7 gives 2 and -2.7 gives -2; NaN
    * becomes 0 and values beyond the int range clamp to the int minimum or maximum.
    */
   @Override
   public Object visit(final RoundDoubleToInt32Expression expression) throws Exception
   {
      evaluate(expression.getExpression());
      visitInstruction(Opcodes.D2I);
      return null;
   }

   /**
    * Float-to-double widening is exact, so no value changes.
    */
   @Override
   public Object visit(final FloatToDoubleExpression expression) throws Exception
   {
      evaluate(expression.getExpression());
      visitInstruction(Opcodes.F2D);
      return null;
   }

   @Override
   public Object visit(final NamedTypeCastExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final StringConcatExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   /**
    * Left is pushed before right because IDIV divides the lower stack value by the top one; for 7
    * / 2 the result is 3. A zero divisor throws ArithmeticException when the generated method
    * runs, and -2147483648 / -1 wraps to -2147483648.
    */
   @Override
   public Object visit(final Int32DivideOperatorExpression expression) throws Exception
   {
      evaluate(expression.getLeftExpression());
      evaluate(expression.getRightExpression());
      visitInstruction(Opcodes.IDIV);
      return null;
   }

   /**
    * Both operands are pushed and multiplied as 32-bit ints, so overflow wraps, for example 65536
    * * 65536 gives 0.
    */
   @Override
   public Object visit(final Int32MultiplyOperatorExpression expression) throws Exception
   {
      evaluate(expression.getLeftExpression());
      evaluate(expression.getRightExpression());
      visitInstruction(Opcodes.IMUL);
      return null;
   }

   /**
    * Adds as 32-bit ints with wraparound; 2147483647 + 1 gives -2147483648.
    */
   @Override
   public Object visit(final Int32PlusOperatorExpression expression) throws Exception
   {
      evaluate(expression.getLeftExpression());
      evaluate(expression.getRightExpression());
      visitInstruction(Opcodes.IADD);
      return null;
   }

   /**
    * Operand order matters for subtraction: left is pushed first, so 5 - 3 pushes 5, then 3, and
    * ISUB leaves 2.
    */
   @Override
   public Object visit(final Int32MinusOperatorExpression expression) throws Exception
   {
      evaluate(expression.getLeftExpression());
      evaluate(expression.getRightExpression());
      visitInstruction(Opcodes.ISUB);
      return null;
   }

   @Override
   public Object visit(final Int32EqualsOperatorExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final Int32NotEqualsOperatorExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final Int32GreaterThanOperatorExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final Int32GreaterThanEqualsOperatorExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final Int32LessThanOperatorExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final Int32LessThanEqualsOperatorExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final Int64DivideOperatorExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final Int64MultiplyOperatorExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final Int64PlusOperatorExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final Int64MinusOperatorExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final Int64EqualsOperatorExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final Int64NotEqualsOperatorExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final Int64GreaterThanOperatorExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final Int64GreaterThanEqualsOperatorExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final Int64LessThanOperatorExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final Int64LessThanEqualsOperatorExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final Int64ToStringExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final FloatDivideOperatorExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final FloatMultiplyOperatorExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final FloatPlusOperatorExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final FloatMinusOperatorExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final FloatEqualsOperatorExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final FloatNotEqualsOperatorExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final FloatGreaterThanOperatorExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final FloatGreaterThanEqualsOperatorExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final FloatLessThanOperatorExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final FloatLessThanEqualsOperatorExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final FloatToStringExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   /**
    * Double division never throws: 1.0 / 0.0 gives Infinity and 0.0 / 0.0 gives NaN.
    */
   @Override
   public Object visit(final DoubleDivideOperatorExpression expression) throws Exception
   {
      evaluate(expression.getLeftExpression());
      evaluate(expression.getRightExpression());
      visitInstruction(Opcodes.DDIV);
      return null;
   }

   /**
    * Multiplies two doubles that were pushed in operand order; the product overflows to Infinity
    * instead of wrapping.
    */
   @Override
   public Object visit(final DoubleMultiplyOperatorExpression expression) throws Exception
   {
      evaluate(expression.getLeftExpression());
      evaluate(expression.getRightExpression());
      visitInstruction(Opcodes.DMUL);
      return null;
   }

   /**
    * Adds two doubles with IEEE rules, so adding NaN on either side gives NaN.
    */
   @Override
   public Object visit(final DoublePlusOperatorExpression expression) throws Exception
   {
      evaluate(expression.getLeftExpression());
      evaluate(expression.getRightExpression());
      visitInstruction(Opcodes.DADD);

      return null;
   }

   /**
    * Left is pushed first, so DSUB computes left minus right, for example 1.5 - 4.0 leaves -2.5.
    */
   @Override
   public Object visit(final DoubleMinusOperatorExpression expression) throws Exception
   {
      evaluate(expression.getLeftExpression());
      evaluate(expression.getRightExpression());
      visitInstruction(Opcodes.DSUB);
      return null;
   }

   @Override
   public Object visit(final DoubleEqualsOperatorExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final DoubleNotEqualsOperatorExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   /**
    * Produces an int 1 or 0 for left > right. DCMPL pushes -1 when either operand is NaN, so IFLE
    * takes the false branch and NaN compares as false. Example: 3.0 > 2.0 pushes 1, IFLE is not
    * taken, and ICONST_1 is left.
    */
   @Override
   public Object visit(final DoubleGreaterThanOperatorExpression expression) throws Exception
   {
      evaluate(expression.getLeftExpression());
      evaluate(expression.getRightExpression());
      visitInstruction(Opcodes.DCMPL);
      final Label falseLabel = new Label();
      final Label endLabel = new Label();
      visitJump(Opcodes.IFLE, falseLabel);
      visitInstruction(Opcodes.ICONST_1);
      visitJump(Opcodes.GOTO, endLabel);
      visitLabel(falseLabel);
      visitInstruction(Opcodes.ICONST_0);
      visitLabel(endLabel);
      return null;
   }

   /**
    * left >= right: DCMPL gives -1 for less or NaN, both of which jump to false through IFLT;
    * equal values give 0 and produce 1.
    */
   @Override
   public Object visit(final DoubleGreaterThanEqualsOperatorExpression expression) throws Exception
   {
      evaluate(expression.getLeftExpression());
      evaluate(expression.getRightExpression());
      visitInstruction(Opcodes.DCMPL);
      final Label falseLabel = new Label();
      final Label endLabel = new Label();
      visitJump(Opcodes.IFLT, falseLabel);
      visitInstruction(Opcodes.ICONST_1);
      visitJump(Opcodes.GOTO, endLabel);
      visitLabel(falseLabel);
      visitInstruction(Opcodes.ICONST_0);
      visitLabel(endLabel);
      return null;
   }

   /**
    * left < right uses DCMPG, which pushes +1 on NaN, so IFGE jumps to false and NaN compares as
    * false. Example: 1.0 < 2.0 pushes -1, so ICONST_1 is left.
    */
   @Override
   public Object visit(final DoubleLessThanOperatorExpression expression) throws Exception
   {
      evaluate(expression.getLeftExpression());
      evaluate(expression.getRightExpression());
      visitInstruction(Opcodes.DCMPG);
      final Label falseLabel = new Label();
      final Label endLabel = new Label();
      visitJump(Opcodes.IFGE, falseLabel);
      visitInstruction(Opcodes.ICONST_1);
      visitJump(Opcodes.GOTO, endLabel);
      visitLabel(falseLabel);
      visitInstruction(Opcodes.ICONST_0);
      visitLabel(endLabel);
      return null;
   }

   /**
    * left <= right: DCMPG yields +1 for greater or NaN, and IFGT sends both to the false branch;
    * 2.0 <= 2.0 pushes 0 and gives 1.
    */
   @Override
   public Object visit(final DoubleLessThanEqualsOperatorExpression expression) throws Exception
   {
      evaluate(expression.getLeftExpression());
      evaluate(expression.getRightExpression());
      visitInstruction(Opcodes.DCMPG);
      final Label falseLabel = new Label();
      final Label endLabel = new Label();
      visitJump(Opcodes.IFGT, falseLabel);
      visitInstruction(Opcodes.ICONST_1);
      visitJump(Opcodes.GOTO, endLabel);
      visitLabel(falseLabel);
      visitInstruction(Opcodes.ICONST_0);
      visitLabel(endLabel);
      return null;
   }

   @Override
   public Object visit(final StringEqualsOperatorExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final StringNotEqualsOperatorExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final StringGreaterThanOperatorExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final StringGreaterThanEqualsOperatorExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final StringLessThanOperatorExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final StringLessThanEqualsOperatorExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final StringToUpperCaseExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final StringToLowerCaseExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final StringReplaceExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final EnumValueEqualsOperatorExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final EnumValueNotEqualsOperatorExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final ColorToStringExpression colorToStringExpression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final IsTypeExpression isTypeExpression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final NullValueExpression nullValueExpression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final ObjectEqualsOperatorExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final ObjectNotEqualsOperatorExpression expression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final ByteArrayLiteral byteArrayLiteral) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final Int32ArrayLiteral int32ArrayLiteral) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final DoubleArrayLiteral doubleArrayLiteral) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final FloatArrayLiteral floatArrayLiteral) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final GetItemCountExpression getItemCountExpression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final IsListEmptyExpression isListEmptyExpression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final Int64ToFloatExpression int64ToFloatExpression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final Int64ToDoubleExpression int64ToDoubleExpression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final UUIDLiteral uuidLiteral) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final PinInt32ToRangeExpression pinToRangeExpression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final PinInt64ToRangeExpression pinToRangeExpression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final PinFloatToRangeExpression pinToRangeExpression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final PinDoubleToRangeExpression pinToRangeExpression) throws Exception
   {
      throw new NotImplementedException();
   }

   @Override
   public Object visit(final Int32MinExpression expression) throws Exception
   {
      evaluate(expression.getExpression());
      mVisitor.visitMethodInsn(Opcodes.INVOKESTATIC, "java/lang/Math", "min", "(II)I", false);
      return null;
   }

   @Override
   public Object visit(final Int32MaxExpression expression) throws Exception
   {
      evaluate(expression.getExpression());
      mVisitor.visitMethodInsn(Opcodes.INVOKESTATIC, "java/lang/Math", "max", "(II)I", false);
      return null;
   }

   @Override
   public Object visit(final Int64MinExpression expression) throws Exception
   {
      evaluate(expression.getExpression());
      mVisitor.visitMethodInsn(Opcodes.INVOKESTATIC, "java/lang/Math", "min", "(JJ)J", false);
      return null;
   }

   @Override
   public Object visit(final Int64MaxExpression expression) throws Exception
   {
      evaluate(expression.getExpression());
      mVisitor.visitMethodInsn(Opcodes.INVOKESTATIC, "java/lang/Math", "max", "(JJ)J", false);
      return null;
   }

   @Override
   public Object visit(final FloatMinExpression expression) throws Exception
   {
      evaluate(expression.getExpression());
      mVisitor.visitMethodInsn(Opcodes.INVOKESTATIC, "java/lang/Math", "min", "(FF)F", false);
      return null;
   }

   @Override
   public Object visit(final FloatMaxExpression expression) throws Exception
   {
      evaluate(expression.getExpression());
      mVisitor.visitMethodInsn(Opcodes.INVOKESTATIC, "java/lang/Math", "max", "(FF)F", false);
      return null;
   }

   @Override
   public Object visit(final DoubleMinExpression expression) throws Exception
   {
      evaluate(expression.getExpression());
      mVisitor.visitMethodInsn(Opcodes.INVOKESTATIC, "java/lang/Math", "min", "(DD)D", false);
      return null;
   }

   @Override
   public Object visit(final DoubleMaxExpression expression) throws Exception
   {
      evaluate(expression.getExpression());
      mVisitor.visitMethodInsn(Opcodes.INVOKESTATIC, "java/lang/Math", "max", "(DD)D", false);
      return null;
   }

   /**
    * Math.abs(int) returns -2147483648 unchanged for the int minimum, since its positive
    * counterpart does not fit.
    */
   @Override
   public Object visit(final Int32AbsExpression expression) throws Exception
   {
      evaluate(expression.getExpression());
      mVisitor.visitMethodInsn(Opcodes.INVOKESTATIC, "java/lang/Math", "abs", "(I)I", false);
      return null;
   }

   /**
    * Long absolute value; as with ints, the long minimum value is returned unchanged.
    */
   @Override
   public Object visit(final Int64AbsExpression expression) throws Exception
   {
      evaluate(expression.getExpression());
      mVisitor.visitMethodInsn(Opcodes.INVOKESTATIC, "java/lang/Math", "abs", "(J)J", false);
      return null;
   }

   /**
    * Float absolute value through Math.abs(float); the operand must be a float on the stack to
    * match the descriptor.
    */
   @Override
   public Object visit(final FloatAbsExpression expression) throws Exception
   {
      evaluate(expression.getExpression());
      mVisitor.visitMethodInsn(Opcodes.INVOKESTATIC, "java/lang/Math", "abs", "(F)F", false);
      return null;
   }

   /**
    * Double absolute value; -0.0 becomes 0.0 and NaN stays NaN.
    */
   @Override
   public Object visit(final DoubleAbsExpression expression) throws Exception
   {
      evaluate(expression.getExpression());
      mVisitor.visitMethodInsn(Opcodes.INVOKESTATIC, "java/lang/Math", "abs", "(D)D", false);
      return null;
   }

   @Override
   public Object visit(final FloatFloorExpression expression) throws Exception
   {
      evaluate(expression.getExpression());
      mVisitor.visitMethodInsn(Opcodes.INVOKESTATIC, "java/lang/Math", "floor", "(F)F", false);
      return null;
   }

   /**
    * Math.floor(double) rounds toward negative infinity, so -2.5 becomes -3.0 and the result is
    * still a double.
    */
   @Override
   public Object visit(final DoubleFloorExpression expression) throws Exception
   {
      evaluate(expression.getExpression());
      mVisitor.visitMethodInsn(Opcodes.INVOKESTATIC, "java/lang/Math", "floor", "(D)D", false);
      return null;
   }

   @Override
   public Object visit(final FloatCeilExpression expression) throws Exception
   {
      evaluate(expression.getExpression());
      mVisitor.visitMethodInsn(Opcodes.INVOKESTATIC, "java/lang/Math", "ceil", "(F)F", false);
      return null;
   }

   /**
    * Math.ceil(double) rounds toward positive infinity, so -2.5 becomes -2.0.
    */
   @Override
   public Object visit(final DoubleCeilExpression expression) throws Exception
   {
      evaluate(expression.getExpression());
      mVisitor.visitMethodInsn(Opcodes.INVOKESTATIC, "java/lang/Math", "ceil", "(D)D", false);
      return null;
   }

   @Override
   public Object visit(final FloatExpExpression expression) throws Exception
   {
      evaluate(expression.getExpression());
      mVisitor.visitMethodInsn(Opcodes.INVOKESTATIC, "java/lang/Math", "exp", "(F)F", false);
      return null;
   }

   /**
    * Math.exp(double) gives e raised to the operand; large operands overflow to Infinity.
    */
   @Override
   public Object visit(final DoubleExpExpression expression) throws Exception
   {
      evaluate(expression.getExpression());
      mVisitor.visitMethodInsn(Opcodes.INVOKESTATIC, "java/lang/Math", "exp", "(D)D", false);
      return null;
   }

   /**
    * Generic hook for one-argument functions: the operand is pushed, then a static call is emitted
    * using the owner, name and descriptor supplied by the node, so that descriptor must accept
    * exactly what the operand leaves on the stack.
    */
   @Override
   public Object visit(final DoubleUnaryExpression expression) throws Exception
   {
      evaluate(expression.getExpression());
      mVisitor.visitMethodInsn(
         Opcodes.INVOKESTATIC,
         expression.getImplementingClassName(),
         expression.getMemberName(),
         expression.getFunctionDescriptor(),
         false
      );
      return null;
   }

   /**
    * Expression node standing for a double argument of the generated method; it emits a DLOAD from
    * a fixed slot. It is an inner class, so each instance is tied to a generator instance.
    */
   class DoubleParameter extends Term
   {
      /**
       * Local variable slot of the argument; slot 0 holds this, so the first argument is at 1, and
       * because a double takes two slots a second double argument would be at 3.
       */
      private final int mOffset;

      @Override
      protected Term checkImpl(final SemanticContext context) throws ExpressionSemanticException
      {
         return this;
      }

      @Override
      public void prettyPrint(final Writer output) throws IOException
      {
         // Prints the opcode name followed directly by the slot, for example offset 1 prints
         // "DLOAD1".
         output.write("DLOAD" + mOffset);
      }

      @Override
      public Object accept(final ExpressionVisitor visitor) throws Exception
      {
         final ExpressionCodeGenerator expressionCodeGenerator = (ExpressionCodeGenerator) visitor;
         return expressionCodeGenerator.visit(this);
      }

      public int getOffset()
      {
         return mOffset;
      }

      /**
       * The offset is not checked here; it must name a double argument slot in the descriptor
       * returned by getTypeString.
       */
      public DoubleParameter(final int offset)
      {
         mOffset = offset;
      }

      @Override
      public Type getType()
      {
         // Always double, so mergeType and convertType treat the parameter as a double operand.
         return DoubleType.getInstance();
      }
   }

   /**
    * Loads the double from the parameter's slot; used both through accept and directly by the x
    * path in visit(LocalVariableValue).
    */
   protected Object visit(final DoubleParameter doubleParameter)
   {
      mVisitor.visitVarInsn(Opcodes.DLOAD, doubleParameter.getOffset());
      return null;
   }

   /**
    * Lets subclasses emit a no-operand instruction into the current generated method without
    * access to the private visitor; valid only while generateClass is running.
    */
   protected void visitInstruction(final int opcode)
   {
      mVisitor.visitInsn(opcode);
   }

   /**
    * Emits a conditional or unconditional jump to a label that must later be placed with
    * visitLabel in the same method.
    */
   protected void visitJump(final int opcode, final Label label)
   {
      mVisitor.visitJumpInsn(opcode, label);
   }

   /**
    * Marks the current position as the target of earlier or later jumps; each label must be placed
    * once.
    */
   protected void visitLabel(final Label label)
   {
      mVisitor.visitLabel(label);
   }

   /**
    * Returns the same context given to the constructor, including anything addFunctionParameters
    * added to it.
    */
   public EvaluationContext getContext()
   {
      return mContext;
   }
}
