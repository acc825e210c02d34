/*
 * Writes each outermost operation call and property write to a file as a script line. Whenever the
 * acting user changes it first writes a user line, then an instruction whose target and arguments
 * are expressions relative to the manager's root object, named document. A nesting level skips
 * calls made while an outer recorded call is running, so every started hook must be matched by its
 * finished hook. Each line is flushed at once, and write errors are logged instead of thrown.
 */
package com.drarovan.ramona.core;

import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.expression.CallExpression;
import com.drarovan.ramona.expression.ClassMemberAccess;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.builtin.SetValueExpression;
import com.drarovan.ramona.model_interface.IPropertyDefinition;
import com.drarovan.ramona.model_interface.ITypeOperationDefinition;
import com.drarovan.ramona.script.ExpressionInstruction;
import com.drarovan.ramona.serial.WriteOptions;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

public class ObjectManagerScriptRecorder extends ObjectManagerRecorder {
	public ObjectManagerScriptRecorder(File file, WriteOptions options) throws IOException {
		mFile = file;
		// FileWriter replaces any existing content of the file.
		mOutput = new BufferedWriter(new FileWriter(file));
		mWriteOptions = options;
	}
	
	public File getFile() {
		return mFile;
	}
	
	@Override
	public void startedInvokingOperation(Operation operation, Object[] arguments) {
		// Raised even when the call is skipped, so finishedInvokingOperation always brings the
		// level back. If operation A sets a property, A is written at level 1, the write is
		// skipped at level 2, and the level returns to 0.
		mLevel++;
		// Changes are also left out while the manager runs its end-of-action runnables.
		if (mLevel > 1 || !shouldRecordChanges()) {
			return;
		}
		try {
			final User currentUser = getObjectManager().getCurrentUser();
			// mUser starts null, so the first recorded change always writes a user line.
			if (currentUser != mUser) {
				mOutput.write("user "+currentUser.getName()+"\n");
			}
			mUser = currentUser;
			final Expression objectExpression = getObjectAsExpression(operation.getParent());
			// Null arguments are treated the same as an empty argument list.
			final List<Expression> argumentExpressions = new ArrayList<Expression>(arguments != null ? arguments.length : 0);
			if (arguments != null) {
				for (Object argument : arguments) {
					final Expression argExpression = getObjectAsExpression(argument);
					argumentExpressions.add(argExpression);
				}
			}
			// Written as a call to the operation member accessed on its owning object.
			final ExpressionInstruction expressionInstruction =
					new ExpressionInstruction(
						new CallExpression(
								new ClassMemberAccess(objectExpression,operation.getDefinition()),
								argumentExpressions
							)
					);
			mOutput.write(expressionInstruction.toString());
			mOutput.write('\n');
			mOutput.flush();
		} catch (IOException ex) {
			RamonaCoreJavaProject.LOG.error(ex);
		}
	}
	
	@Override
	public void finishedInvokingOperation() {
		mLevel--;
	}

	@Override
	public void startedSettingPropertyValue(Property<?> property, Object newValue) {
		assert RamonaCoreJavaProject.nick(property != null);
		mLevel++;
		if (mLevel > 1 || !shouldRecordChanges()) {
			return;
		}
		try {
			final User currentUser = getObjectManager().getCurrentUser();
			if (currentUser != mUser) {
				mOutput.write("user "+currentUser.getName()+"\n");
			}
			mUser = currentUser;
			final Expression objectExpression = getObjectAsExpression(property.getParent());
			// The setter comes from the property's value type; the written line calls it on the
			// property member with the new value as its only argument.
			final ITypeOperationDefinition setValueMethod = ((IPropertyDefinition) property.getDefinition()).getType().getSetValueMemberDefinition();
			final List<Expression> argumentExpressions = new ArrayList<Expression>(1);
			final Expression newValueExpression = getObjectAsExpression(newValue);
			argumentExpressions.add(newValueExpression);
			final ExpressionInstruction expressionInstruction =
					new ExpressionInstruction(
						new CallExpression(
								new SetValueExpression(
										new ClassMemberAccess(objectExpression, property.getDefinition()),
										setValueMethod
									),
								argumentExpressions
							)
					);
			mOutput.write(expressionInstruction.toString());
			mOutput.write('\n');
			mOutput.flush();
		} catch (IOException ex) {
			RamonaCoreJavaProject.LOG.error(ex);
		}
	}
	
	@Override
	public void finishedSettingPropertyValue() {
		mLevel--;
	}
	
	private Expression getObjectAsExpression(Object object) {
		// Objects are expressed as paths from the manager's root object, which scripts refer to as
		// document.
		return RamonaUtilities.getObjectAsExpression(object, getObjectManager().getRootObject(), "document", mWriteOptions);
	}
	
	/**
	 * Subclasses may override this to filter further.
	 */
	protected boolean shouldRecordChanges() {
		return !getObjectManager().isRunningRunnablesAtEndOfCurrentAction();
	}
	
	private final File mFile;
	private final Writer mOutput;
	/**
	 * Depth of nested recorder hooks; 0 outside any of them.
	 */
	private int mLevel;
	private User mUser;
	private final WriteOptions mWriteOptions;
}
