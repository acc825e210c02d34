/*
 * Callback taking a relationship path when that relationship's display name changes.
 */
package com.drarovan.ramona.core;

public interface PerDisplayRelationshipDisplayNameChangedListener extends IModelObject {
	void perDisplayRelationshipDisplayNameChanged(String relationshipPath);
}
