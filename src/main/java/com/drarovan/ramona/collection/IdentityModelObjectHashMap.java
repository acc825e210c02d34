/*
 * A fastutil open-addressing map from ModelObject to ModelObject that compares keys by reference
 * rather than equals(), so two distinct but equal objects stay separate keys.
 */
package com.drarovan.ramona.collection;

import com.drarovan.ramona.core.ModelObject;

import it.unimi.dsi.fastutil.Hash;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenCustomHashMap;

public class IdentityModelObjectHashMap extends Object2ObjectOpenCustomHashMap<ModelObject, ModelObject> {
    public IdentityModelObjectHashMap() {
        this(16);
    }

    public IdentityModelObjectHashMap(int expected) {
        super(STRATEGY);
    }

    /**
     * Hashes by System.identityHashCode to match the == test in equals.
     */
    public static Hash.Strategy<ModelObject> STRATEGY = new Hash.Strategy<ModelObject>() {
        @Override
        public int hashCode(ModelObject o) {
            return System.identityHashCode(o);
        }

        @Override
        public boolean equals(ModelObject a, ModelObject b) {
            return a == b;
        }
    };
}
