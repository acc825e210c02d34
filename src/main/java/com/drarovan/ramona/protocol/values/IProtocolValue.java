/*
 * Common supertype that most value interfaces here extend; its members come from its base.
 */
package com.drarovan.ramona.protocol.values;

public interface IProtocolValue extends IProtocolValueBase
{

}
