package com.drarovan.base.serial.file;

import com.drarovan.base.util.ParseException;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.projects.BaseSerialFileProject;

import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

/**
 * Methods that handle and verify values in a map that represents meta data.
 */
public class MetaDataUtilities {
    /**
     * Gets a String value of a meta data map, but returns a default value if the key could not be
     * found.
     *
     * @param metadata The map of meta data.
     * @param keyName The key of the value.
     * @param defaultValue The default value to return if the key is missing, or null if the key must
     *            be present in the map.
     * @param minLength The minimum length of the string.
     * @param maxLength The maximum length of the string.
     *
     * @return The string value, or the default value if the key was missing.
     *
     * @throws MetaDataValueException if the value was not found, or it was invalid.
     */
    public static String getStringMetaDataValue(final Map<String, ? extends Object> metadata,
            final String keyName, final String defaultValue, final int minLength, final int maxLength)
            throws MetaDataValueException {
        // minLength must be strictly below maxLength, so a fixed length cannot be asked for with
        // equal bounds such as (8, 8).
        assert BaseSerialFileProject.nick(metadata != null);
        assert BaseSerialFileProject.nick(keyName != null);
        assert BaseSerialFileProject.nick(minLength >= 0 && minLength < maxLength);

        // A key that maps to null is treated the same as a missing key.
        final Object value = metadata.get(keyName);
        // The default is returned as is, without the length checks below.
        if (value == null && defaultValue != null) {
            return defaultValue;
        }

        // A null defaultValue makes the key required.
        if (value == null && defaultValue == null) {
            throw new MissingMetaDataValueException(keyName);
        }

        // A present value of another type fails even when a default is given.
        if (!(value instanceof String)) {
            throw new InvalidMetaDataValueException(keyName, "Expected a string value");
        }

        final String stringValue = (String)value;
        final int length = stringValue.length();
        // Both bounds are inclusive. With minLength 0, an empty string is accepted.
        if (length < minLength) {
            throw new InvalidMetaDataValueException(keyName, "Expected a string of at least "
                    + minLength + " chars");
        }
        if (length > maxLength) {
            throw new InvalidMetaDataValueException(keyName, "Expected a string no more than "
                    + maxLength + " chars");
        }

        return stringValue;
    }

    /**
     * Gets a String value of a meta data map, but returns a default value if the key could not be
     * found.
     *
     * @param metadata The map of meta data.
     * @param keyName The key of the value.
     * @param defaultValue The default value to return if the key is missing, or null if the key must
     *            be present in the map.
     * @param minLength The minimum length of the string.
     *
     * @return The string value, or the default value if the key was missing.
     *
     * @throws MetaDataValueException if the value was not found, or it was invalid.
     */
    public static String getStringMetaDataValue(final Map<String, ? extends Object> metadata,
            final String keyName, final String defaultValue, final int minLength)
            throws MetaDataValueException {

        // Integer.MAX_VALUE means no upper limit, since no String can be longer. It also keeps
        // minLength below maxLength for any smaller minLength.
        return getStringMetaDataValue(metadata, keyName, defaultValue, minLength, Integer.MAX_VALUE);
    }

    /**
     * Gets a String value from a meta data map, where the value is one of an allowed set of values.
     *
     * @param metadata The map of meta data.
     * @param keyName The key of the value.
     * @param possibleValues An array containing all the acceptable values.
     *
     * @return The string value.
     *
     * @throws MetaDataValueException If the value was not found or not one of the possible strings.
     */
    public static String getStringChoiceMetaDataValue(final Map<String, ? extends Object> metadata,
            final String keyName, final String[] possibleValues) throws MetaDataValueException {
        assert BaseSerialFileProject.nick(metadata != null);
        assert BaseSerialFileProject.nick(keyName != null);
        assert BaseSerialFileProject.nick(possibleValues != null);

        // There is no default here, and a null entry counts as missing.
        final Object value = metadata.get(keyName);
        if (value == null) {
            throw new MissingMetaDataValueException(keyName);
        }

        if (!(value instanceof String)) {
            throw new InvalidMetaDataValueException(keyName, "Expected a string value");
        }

        final String stringValue = (String)value;
        // Matching uses String.equals, so it is case-sensitive. An empty possibleValues array
        // rejects every value.
        if (!Arrays.asList(possibleValues).contains(stringValue)) {
            throw new InvalidStringChoiceMetaDataValueException(keyName, stringValue,
                    possibleValues);
        }

        return stringValue;
    }

    /**
     * Gets a String array from a map.
     *
     * @param metadata The map of meta data.
     * @param keyName The key of the value.
     * @param mustExist Whether a missing value is an error.
     *
     * @return The string array, or null if the value with the specified key was missing and
     *         mustExist
     *         is false.
     *
     * @throws MetaDataValueException If the value was not found, or not a string array.
     */
    public static String[] getStringArrayMetadataValue(final Map<String, Object> metadata,
            final String keyName, final boolean mustExist) throws MetaDataValueException {
        assert BaseSerialFileProject.nick(metadata != null);
        assert BaseSerialFileProject.nick(keyName != null);

        final Object value = metadata.get(keyName);
        if (value == null) {
            if (mustExist) {
                throw new MissingMetaDataValueException(keyName);
            }
            else {
                // A missing optional value is signalled by null, not by an empty array.
                return null;
            }
        }
        else {
            // Only a real String[] passes. An Object[] that holds strings is rejected.
            if (!(value instanceof String[])) {
                throw new InvalidMetaDataValueException(keyName, "Expected a string array");
            }

            // The stored array itself is returned, so changes made by the caller are seen through
            // the map.
            return (String[])value;
        }
    }

    /**
     * Gets a UUID value of a meta data map.
     *
     * @param metadata The map of meta data.
     * @param keyName The key of the value.
     *
     * @return The UUID value.
     *
     * @throws MetaDataValueException if the value was not found, or it was invalid.
     */
    public static UUID getUUIDMetaDataValue(final Map<String, ? extends Object> metadata,
            final String keyName) throws MetaDataValueException {
        assert BaseSerialFileProject.nick(metadata != null);
        assert BaseSerialFileProject.nick(keyName != null);

        Object value = metadata.get(keyName);
        if (value == null) {
            throw new MissingMetaDataValueException(keyName);
        }
        // Both UUID objects and their string form are accepted.
        if (value instanceof UUID) {
            return (UUID)value;
        }

        if (!(value instanceof String)) {
            throw new InvalidMetaDataValueException(keyName, "Expected a UUID");
        }

        final String stringValue = (String)value;
        try {
            return StringUtilities.parseUUID(stringValue);
        } catch (final ParseException e) {
            // The parse failure is passed on as the cause.
            throw new InvalidMetaDataValueException(keyName, e);
        }
    }

    /**
     * Gets a double value of a meta data map, but returns a default value if the key could not be
     * found.
     *
     * @param metadata The map of meta data.
     * @param keyName The key of the value.
     * @param defaultValue The default value to return if the key is missing.
     *
     * @return The double value, or the default value if the key was missing.
     *
     * @throws MetaDataValueException if the value was invalid.
     */
    public static double getDoubleMetaDataValue(final Map<String, ? extends Object> metadata,
            final String keyName, final double defaultValue) throws MetaDataValueException {
        // -Double.MAX_VALUE is the lowest finite double. Double.MIN_VALUE is the smallest positive
        // one and would reject zero and all negatives.
        return getDoubleMetaDataValue(metadata, keyName, defaultValue, -Double.MAX_VALUE,
                Double.MAX_VALUE);
    }

    /**
     * Gets a double value of a meta data map, but returns a default value if the key could not be
     * found.
     *
     * @param metadata The map of meta data.
     * @param keyName The key of the value.
     * @param defaultValue The default value to return if the key is missing.
     * @param min The minimum allowed value.
     * @param max The maximum allowed value.
     *
     * @return The double value, or the default value if the key was missing.
     *
     * @throws MetaDataValueException if the value was invalid.
     */
    public static double getDoubleMetaDataValue(final Map<String, ? extends Object> metadata,
            final String keyName, final double defaultValue, final double min, final double max)
            throws MetaDataValueException {
        // Only absence selects the default, and the default itself is never range checked. A
        // present value still goes through the full type and range checks.
        final Object value = metadata.get(keyName);
        if (value == null) {
            return defaultValue;
        }

        return getDoubleMetaDataValue(metadata, keyName, min, max);
    }

    /**
     * Gets a double value of a meta data map.
     *
     * @param metadata The map of meta data.
     * @param keyName The key of the value.
     * @param min The minimum allowed value.
     * @param max The maximum allowed value.
     *
     * @return The double value.
     *
     * @throws MetaDataValueException if the value was not found, or it was invalid.
     */
    public static double getDoubleMetaDataValue(final Map<String, ? extends Object> metadata,
            final String keyName, final double min, final double max) throws MetaDataValueException {
        assert BaseSerialFileProject.nick(metadata != null);
        assert BaseSerialFileProject.nick(keyName != null);

        final Object value = metadata.get(keyName);
        if (value == null) {
            throw new MissingMetaDataValueException(keyName);
        }

        // Any Number is accepted, so an Integer 3 yields 3.0. Strings are not parsed here, unlike
        // the int variant.
        if (value instanceof Number) {
            final Number numberValue = (Number)value;

            final double doubleValue = numberValue.doubleValue();
            // The bounds are inclusive.
            if (doubleValue < min || doubleValue > max) {
                throw new InvalidMetaDataValueException(keyName, "Expected a value in the range "
                        + min + " ... " + max + ": found " + doubleValue);
            }
            return doubleValue;
        }

        throw new InvalidMetaDataValueException(keyName, "Expected a double value");
    }

    /**
     * Gets an int value of a meta data map, but returns a default value if the key could not be
     * found.
     *
     * @param metadata The map of meta data.
     * @param keyName The key of the value.
     * @param defaultValue The default value to return if the key is missing.
     *
     * @return The int value, or the default value if the key was missing.
     *
     * @throws MetaDataValueException if the value was invalid.
     */
    public static int getIntegerMetaDataValue(final Map<String, ? extends Object> metadata,
            final String keyName, final int defaultValue) throws MetaDataValueException {
        // The full int range means only the type of a present value is checked.
        return getIntegerMetaDataValue(metadata, keyName, defaultValue, Integer.MIN_VALUE,
                Integer.MAX_VALUE);
    }

    /**
     * Gets a int value of a meta data map, but returns a default value if the key could not be
     * found.
     *
     * @param metadata The map of meta data.
     * @param keyName The key of the value.
     * @param defaultValue The default value to return if the key is missing.
     * @param min The minimum allowed value.
     * @param max The maximum allowed value.
     *
     * @return The int value, or the default value if the key was missing.
     *
     * @throws MetaDataValueException if the value was invalid.
     */
    public static int getIntegerMetaDataValue(final Map<String, ? extends Object> metadata,
            final String keyName, final int defaultValue, final int min, final int max)
            throws MetaDataValueException {
        // The default is returned without a range check. A present value of the wrong type still
        // throws.
        final Object value = metadata.get(keyName);
        if (value == null) {
            return defaultValue;
        }

        return getIntegerMetaDataValue(metadata, keyName, min, max);
    }

    /**
     * Gets an int value of a map.
     *
     * @param metadata The map of meta data.
     * @param keyName The key of the value.
     * @param min The minimum allowed value.
     * @param max The maximum allowed value.
     *
     * @return The int value.
     *
     * @throws MetaDataValueException if the value was not found, or it was invalid.
     */
    public static int getIntegerMetaDataValue(final Map<String, ? extends Object> metadata,
            final String keyName, final int min, final int max) throws MetaDataValueException {
        assert BaseSerialFileProject.claes(metadata != null);
        assert BaseSerialFileProject.claes(keyName != null);

        final Object value = metadata.get(keyName);
        if (value == null) {
            throw new MissingMetaDataValueException(keyName);
        }

        if (value instanceof Number) {
            final Number numberValue = (Number)value;

            // intValue() drops the fraction before the range check, so a Double 3.7 is read as 3.
            final int intValue = numberValue.intValue();
            if (intValue < min || intValue > max) {
                throw new InvalidMetaDataValueException(keyName, "Expected a value in the range "
                        + min + " ... " + max + ": found " + intValue);
            }
            return intValue;
        }

        // Strings are parsed too, so both 5 and "5" are accepted.
        if (value instanceof String) {

            int intValue;
            try {
                intValue = StringUtilities.parseInt((String)value);
            } catch (final ParseException e) {
                throw new InvalidMetaDataValueException(keyName, e);
            }

            // Parsed strings get the same inclusive range check as numbers.
            if (intValue < min || intValue > max) {
                throw new InvalidMetaDataValueException(keyName, "Expected a value in the range "
                        + min + " ... " + max + ": found " + intValue);
            }
            return intValue;
        }

        throw new InvalidMetaDataValueException(keyName, "Expected an integer value");
    }

    /**
     * Gets a boolean value from a map.
     *
     * @param metadata The map of meta data.
     * @param keyName The key of the value.
     *
     * @return The value.
     *
     * @throws MetaDataValueException if the value was not found, or it was not a boolean.
     */
    public static boolean getBooleanMetaDataValue(final Map<String, ? extends Object> metadata,
            final String keyName) throws MetaDataValueException {
        assert BaseSerialFileProject.claes(metadata != null);
        assert BaseSerialFileProject.nick(keyName != null);

        final Object value = metadata.get(keyName);
        if (value == null) {
            throw new MissingMetaDataValueException(keyName);
        }

        // Only Boolean values count. The string "true" is rejected.
        if (value instanceof Boolean) {
            return ((Boolean)value).booleanValue();
        }

        throw new InvalidMetaDataValueException(keyName, "Expected a boolean value");
    }

    /**
     * Gets a boolean value from a map.
     *
     * @param metadata The map of meta data.
     * @param keyName The key of the value.
     * @param defaultValue The default value if the map doesn't contain the specified key, or the
     *            value is not a boolean.
     *
     * @return The value.
     */
    public static boolean getBooleanMetaDataValue(final Map<String, ? extends Object> metadata,
            final String keyName, final boolean defaultValue) {
        assert BaseSerialFileProject.claes(metadata != null);
        assert BaseSerialFileProject.claes(keyName != null);

        // Unlike the overload above, this never throws. A missing key and a value of another type
        // both yield defaultValue.
        final Object value = metadata.get(keyName);
        if (value == null) {
            return defaultValue;
        }

        if (value instanceof Boolean) {
            return ((Boolean)value).booleanValue();
        }

        return defaultValue;

    }

    /**
     * Gets a byte[] value of a meta data map.
     *
     * @param metadata The map of meta data.
     * @param keyName The key of the value.
     */
    public static byte[] getByteArrayMetaDataValue(final Map<String, Object> metadata,
            final String keyName) throws MissingMetaDataValueException, InvalidMetaDataValueException {
        assert BaseSerialFileProject.nick(metadata != null);
        assert BaseSerialFileProject.nick(keyName != null);

        final Object value = metadata.get(keyName);
        if (value == null) {
            throw new MissingMetaDataValueException(keyName);
        }

        if (value instanceof byte[]) {
            // The stored array itself is returned, not a copy.
            return (byte[])value;
        }

        throw new InvalidMetaDataValueException(keyName, "Expected a byte[] value");
    }
}
