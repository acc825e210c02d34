/*
 * Abstract ValueElement subtype with no members; every element built by parseLiteral extends it.
 */
package com.drarovan.base.json.parser;

public abstract class LiteralElement
extends ValueElement<JSONElement<?>> {
}
