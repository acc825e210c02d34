/*
 * Visitor callback: visit receives each object of type T. The two predicates, over a child and
 * over a relationship, default to true, so an implementation overrides only the ones it uses to
 * filter.
 */
package com.drarovan.ramona.core;

import com.drarovan.ramona.reflection.RelationshipDefinition;

public interface ModelTreeVisitor<T>
{
   void visit(T object);

   @SuppressWarnings("unused")
   default boolean shouldWalkChild(ModelObject child)
   {
      return true;
   }

   @SuppressWarnings("unused")
   default boolean shouldWalkRelationship(RelationshipDefinition relationshipDefinition, ModelObject object)
   {
      return true;
   }
}
