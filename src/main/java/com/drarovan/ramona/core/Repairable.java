/*
 * Model object type that offers a repair operation taking no arguments.
 */
package com.drarovan.ramona.core;

public interface Repairable extends IModelObject
{
   void repair();
}
