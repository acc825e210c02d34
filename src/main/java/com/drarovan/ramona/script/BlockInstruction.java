/*
 * Holds an ordered list of instructions and treats them as one instruction: check and execute
 * visit the children in insertion order, so the first failure stops the rest. prettyPrint wraps
 * them in braces.
 */
package com.drarovan.ramona.script;

import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.expression.SemanticContext;
import com.drarovan.ramona.expression.eval.EvaluationContext;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public class BlockInstruction extends Instruction {

    public void addInstruction(final Instruction instruction) {
        // Assertion guard: a null child would otherwise fail later during check, execute or
        // printing.
        assert RamonaCoreJavaProject.nick(instruction != null);

        mInstructions.add(instruction);
    }

    @Override
    public void check(final SemanticContext context) throws ScriptSemanticException {
        for (final Instruction instruction : mInstructions) {
            instruction.check(context);
        }
    }

    @Override
    public void execute(final EvaluationContext context) throws ScriptExecutionException {
        // Runs the children in order in the same context, so changes made by earlier children are
        // visible to later ones.
        for (final Instruction instruction : mInstructions) {
            instruction.execute(context);
        }
    }

    @Override
    public void prettyPrint(final StringWriter writer) throws IOException {
        writer.append("{\n");
        for (final Instruction instruction : mInstructions) {
            instruction.prettyPrint(writer);
            // Every child, the last one included, is followed by ";\n", so a block of a and b
            // prints "{\na;\nb;\n}\n".
            writer.write(";\n");
        }
        writer.append("}\n");
    }

    private final List<Instruction> mInstructions = new ArrayList<>();

}
