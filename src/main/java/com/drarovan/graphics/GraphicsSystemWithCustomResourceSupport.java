/*
 * Adds custom resources to a graphics system: register a class id, create and dispose resources,
 * and call a method by number, getting a writer for its parameters.
 */
package com.drarovan.graphics;

public interface GraphicsSystemWithCustomResourceSupport extends GraphicsSystem
{
     void registerCustomResourceClassdId(final CustomGraphicsClassId classId); 

     void instantiateCustomResource(final CustomGraphicsResource resource);

     void disposeCustomResource(final CustomGraphicsResource resource); 

     CustomCommandParametersWriter performCustomMethod(final CustomGraphicsResource resource, final int methodID);
}
