package com.drarovan.ramona.core;

/**
 * Creates concrete environment-specific subclasses of User.
 */
public interface UserFactory {

    /**
     * @param name The name of the user.
     * @param id   The ID of the user.
     * @return A user with the given properties.
     */
    User createUser(final String name, final int id);

}
