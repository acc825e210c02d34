/*
 * A function call node made of a callee expression and an argument list. Checking resolves the
 * callee and requires its type to be a function type with exactly as many parameters as there are
 * arguments. It then checks each argument in order and wraps any argument whose type differs from
 * its parameter type, but is a subtype of it, in a conversion toward that parameter type. The
 * result is a new CallExpression built from the checked parts. getType casts the callee's type to
 * a function type, so it relies on the callee already having been checked.
 */
package com.drarovan.ramona.expression;

import com.drarovan.projects.RamonaModelDefinitionJavaProject;
import com.drarovan.ramona.type.FunctionType;
import com.drarovan.ramona.type.Type;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * {@code CallExpression} 指代调用某个函数的一种表达式. 
 */
public class CallExpression extends Expression
{
   /**
    * 实例化一个调用某个函数的 {@code CallExpression}, 参数用括号括住. 
    * 
    * @param expression 需要调用的函数.
    * @param arguments 调用该函数所用的参数.
    */
   public CallExpression(Expression expression, List<? extends Expression> arguments)
   {
      mExpression = expression;
      mArguments = arguments;
      // The fields are assigned first because noNullArguments reads mArguments. Since the call
      // sits inside an assert, the scan runs only when assertions are enabled.
      assert RamonaModelDefinitionJavaProject.nick(noNullArguments());
   }

   public Expression getExpression()
   {
      return mExpression;
   }

   public List<? extends Expression> getArguments()
   {
      return mArguments;
   }

   public int getArgumentCount()
   {
      return mArguments.size();
   }

   @Override
   public boolean needsToBeChecked()
   {
      // The callee is tested first, and the first argument that needs checking ends the scan. A
      // checked callee with an empty argument list yields false.
      if (mExpression.needsToBeChecked())
      {
         return true;
      }
      Iterator<? extends Expression> it = mArguments.iterator();
      while (it.hasNext())
      {
         Expression argument = it.next();
         if (argument.needsToBeChecked())
         {
            return true;
         }
      }
      return false;
   }

   @Override
   protected Expression checkImpl(SemanticContext context)
         throws ExpressionSemanticException
   {
      Expression expression = mExpression.check(context);
      Type type = expression.getType();
      if (!(type instanceof FunctionType))
      {
         throw new NotAFunctionException(expression);
      }
      FunctionType functionType = (FunctionType) type;
      // The argument count is compared before any argument is checked. For example, a
      // two-parameter function called with three arguments reports 2 expected and 3 given, without
      // looking at the arguments.
      if (functionType.getParameterTypeCount() != mArguments.size())
      {
         throw new IncorrectNumberOfArgumentsInCallException(expression,
               functionType.getParameterTypeCount(), mArguments.size());
      }
      // i is the parameter position of the current argument, used both for the parameter type
      // lookup and for the index in the error.
      int i = 0;
      List<Expression> arguments = new ArrayList<Expression>(mArguments.size());
      for (Expression argument : mArguments)
      {
         argument = argument.check(context);
         Type argumentType = argument.getType();
         Type parameterType = functionType.getParameterTypeAt(i);
         // An argument is accepted if its type is a subtype of the parameter type. Only when the
         // two are not the same type is it wrapped in a conversion, which is built by the
         // argument's own type.
         if (!argumentType.isSubTypeOf(parameterType))
         {
            throw new InvalidTypeForParameterException(i, parameterType,
                  argumentType);
         }
         if (!argumentType.isSameTypeAs(parameterType))
         {
            argument = argumentType.createTypeConversionExpression(argument,
                  parameterType);
         }
         arguments.add(argument);
         ++i;
      }
      // A new node is returned around the checked callee and a fresh list of checked arguments,
      // leaving this node as it was.
      return new CallExpression(expression, arguments);
   }

   @Override
   public int getPrecedence()
   {
      // 14 is the highest precedence among the nodes here, so a call is never parenthesized as an
      // operand of these operators or as the condition of a conditional.
      return 14;
   }

   @Override
   public Type getType()
   {
      FunctionType functionType = (FunctionType) mExpression.getType();
      return functionType.getReturnType();
   }

   @Override
   public void prettyPrint(Writer output) throws IOException
   {
      // The callee is printed without any parenthesizing flag.
      mExpression.prettyPrint(output);

      output.write('(');
      boolean isFirst = true;
      for (Expression argument : mArguments)
      {
         // Commas go only between arguments, so a call with no arguments prints as "()".
         if (!isFirst)
         {
            output.write(", ");
         }
         argument.prettyPrint(output);
         isFirst = false;
      }
      output.write(')');
   }

   @Override
   public Object accept(ExpressionVisitor visitor) throws Exception
   {
      return visitor.visit(this);
   }

   /**
    * Always returns true; a null element trips the assertion inside the loop instead.
    */
   private boolean noNullArguments()
   {
      for (Expression argument : mArguments)
      {
         assert RamonaModelDefinitionJavaProject.nick(argument != null);
      }
      return true;
   }

   private final Expression mExpression;
   private final List<? extends Expression> mArguments;
}
