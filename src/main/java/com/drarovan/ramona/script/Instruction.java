/*
 * Base type of script instructions, which are semantically checked, executed and pretty-printed.
 * toString is built from prettyPrint.
 */
package com.drarovan.ramona.script;

import com.drarovan.ramona.expression.SemanticContext;
import com.drarovan.ramona.expression.eval.EvaluationContext;

import java.io.IOException;
import java.io.StringWriter;

public abstract class Instruction {

	public abstract void check(final SemanticContext context) throws ScriptSemanticException;

	public abstract void execute(final EvaluationContext context) throws ScriptExecutionException;

	@Override
	public String toString() {
		final StringWriter writer = new StringWriter();
		try {
			prettyPrint(writer);
		} catch (final IOException e) {
			// Writing to a StringWriter does not throw IOException, so this wrapper only satisfies
			// the checked signature.
			throw new IllegalStateException(e);
		}
		return writer.toString();
	}

	public abstract void prettyPrint(StringWriter writer) throws IOException;

}
