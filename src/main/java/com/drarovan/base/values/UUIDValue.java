/*
 * Value holding a UUID, with no members of its own.
 */
package com.drarovan.base.values;

import java.util.UUID;

public interface UUIDValue extends Value<UUID>
{
}
