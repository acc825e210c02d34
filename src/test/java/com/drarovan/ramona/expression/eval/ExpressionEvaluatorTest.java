package com.drarovan.ramona.expression.eval;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.drarovan.ramona.expression.MemberDoesNotExistException;
import com.drarovan.ramona.expression.UnknownIdentifierException;
import com.drarovan.ramona.protocol.ProtocolModel;
import com.drarovan.ramona.protocol.requests.LockId;
import com.drarovan.ramona.type.UUIDType;

import java.util.UUID;

import org.junit.jupiter.api.Test;

class ExpressionEvaluatorTest {

	@Test
	void evaluatesAgainstThisObjectAndLocalVariables() throws Exception {
		// A protocol object serves as this; its classes belong to the protocol model.
		ProtocolModel.init();
		final EvaluationContext context = new EvaluationContext(LockId.create(3, 5));
		context.addLocalVariable("k", 10);
		context.addLocalVariable("gain_double", 4);

		// Bare names resolve to members of this, unless a local variable has the name.
		assertEquals(23, context.evaluate("lock_id * 2 + this.object_id + k"));
		assertEquals(true, context.evaluate("lock_id > object_id && k == 10"));
		// A name that merely ends in an array literal keyword is still a variable.
		assertEquals(8, context.evaluate("gain_double * 2"));
	}

	@Test
	void appliesOperatorPrecedenceAndRejectsUnknownNames() throws Exception {
		final EvaluationContext context = new EvaluationContext();

		assertEquals(7, context.evaluate("1 + 2 * 3"));
		assertEquals(9, context.evaluate("(1 + 2) * 3"));
		assertEquals(2, context.evaluate("7 - 3 - 2"));
		assertEquals(true, context.evaluate("true || false && false"));

		assertThrows(UnknownIdentifierException.class, () -> context.evaluate("missing + 1"));
	}

	@Test
	void reportsStringOfTypesWithoutConversionAsMissingMember() throws Exception {
		ProtocolModel.init();
		final EvaluationContext context = new EvaluationContext(LockId.create(3, 5));
		context.addLocalVariable("id", UUIDType.getInstance(), new UUID(1, 2));

		assertThrows(MemberDoesNotExistException.class, () -> context.evaluate("id.string"));
		assertThrows(MemberDoesNotExistException.class, () -> context.evaluate("this$lock_id.string"));
	}
}
