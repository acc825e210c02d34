/*
 * Marks the concrete error value type; its members come from the base interface.
 */
package com.drarovan.ramona.protocol.values;

public interface IErrorValue extends IErrorValueBase
{

}
