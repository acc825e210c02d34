/*
 * Represents a JSON object as an ordered list of member elements plus a key-indexed map, and
 * offers builders, typed getters, bulk map conversions and printing. Within this class, members
 * are registered only through addMember(MemberElement), which appends to the inherited child list
 * and indexes the key in mValuesMap. The other add overloads wrap their value in a literal, array
 * or object element and then call that method. Name lookups go through the map, while conversions
 * and printing walk mChildren in insertion order. Most getters come in pairs: one throws
 * ValueNotFoundException when the key is absent, and the other returns a caller-supplied default.
 */
package com.drarovan.base.json.parser;

import com.drarovan.base.io.IndentableOutput;
import com.drarovan.base.io.IndentationSettings;
import com.drarovan.base.json.scanner.JSONException;
import com.drarovan.base.util.ParseFunction;
import com.drarovan.projects.BaseJsonParserProject;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

public class ObjectElement extends ValueElement<MemberElement> {

    /**
     * Adds one member per entry in ascending String order of the keys, so the member order is
     * stable whatever order the map iterates in. Each value goes through the Object overload of
     * addMember.
     */
    public static ObjectElement createFromStringToObjectMapSorted(final Map<String, ?> map) {
        final ObjectElement element = new ObjectElement();
        final List<String> keys = new ArrayList<>(map.keySet());
        Collections.sort(keys);
        for (final String key : keys) {
            element.addMember(key, map.get(key));
        }
        return element;
    }

    /**
     * Sorting uses UUID.compareTo on the UUID values, not on their strings, so the member order
     * can differ from sorting the printed key names.
     */
    public static ObjectElement createFromUUIDToObjectMapSorted(final Map<UUID, ?> map) {
        final ObjectElement element = new ObjectElement();
        final List<UUID> keys = new ArrayList<>(map.keySet());
        Collections.sort(keys);
        for (final UUID key : keys) {
            element.addMember(key.toString(), map.get(key));
        }
        return element;
    }

    /**
     * Uses each key's toString as its member name and sorts by that name, so integer keys 9 and 10
     * come out as "10" then "9".
     */
    public static ObjectElement createFromObjectMapSorted(final Map<?, ?> map) {
        return createFromObjectMapSorted(map, Object::toString);
    }

    /**
     * Each name is computed once and the names are sorted as strings. keyNameToKeyMap maps every
     * name back to its original key so the value can still be fetched from the input map. Names
     * must be non-blank and pairwise distinct (asserted), because two keys sharing one name would
     * collapse into a single entry of keyNameToKeyMap.
     */
    public static <T> ObjectElement createFromObjectMapSorted(final Map<T, ?> map,
        final Function<T, String> objectKeyToNameFunction) {
        final ObjectElement element = new ObjectElement();
        final List<String> keyNames = new ArrayList<>(map.size());
        final Map<String, T> keyNameToKeyMap = new HashMap<>(map.size());
        for (final T key : map.keySet()) {
            final String keyName = objectKeyToNameFunction.apply(key);
            assert BaseJsonParserProject.nick(keyName != null && !keyName.isBlank());
            assert BaseJsonParserProject.nick(!keyNames.contains(keyName));
            keyNames.add(keyName);
            keyNameToKeyMap.put(keyName, key);
        }
        Collections.sort(keyNames);
        for (final String keyName : keyNames) {
            final T key = keyNameToKeyMap.get(keyName);
            element.addMember(keyName, map.get(key));
        }
        return element;
    }

    /**
     * Creates an empty object; members are added afterwards through addMember or addOptMember.
     */
    public ObjectElement() {}

    /**
     * Copies entries in the map's own iteration order, unlike the Sorted factories. Each value is
     * wrapped through the Object overload of addMember.
     */
    public ObjectElement(final Map<String, ?> map) {
        assert BaseJsonParserProject.nick(map != null);
        for (final Map.Entry<String, ?> entry : map.entrySet()) {
            addMember(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Builds a fresh HashMap of raw values on each call, so member order is not kept. With
     * duplicate keys, the value of the later member overwrites the earlier one.
     */
    @Override
    public Map<String, Object> getValue() {
        final HashMap<String, Object> map = new HashMap<>();
        for (final MemberElement member : mChildren) {
            map.put(member.getKey(), member.getValue());
        }
        return map;
    }

    /**
     * The LinkedHashMap keeps the members in document order.
     */
    public Map<String, String> asStringToStringMap() throws NotAStringValueException {
        final Map<String, String> map = new LinkedHashMap<>();
        fillStringToStringMap(map);
        return map;
    }

    /**
     * Stops with NotAStringValueException at the first non-string value, and entries already put
     * into the caller's map stay there. An existing entry with the same key is overwritten.
     */
    public void fillStringToStringMap(final Map<String, String> map) throws NotAStringValueException {
        for (final MemberElement member : mChildren) {
            map.put(member.getKey(), member.getValueElement().asString());
        }
    }

    public Map<String, Integer> asStringToIntegerMap() throws NotAnInt32ValueException {
        final Map<String, Integer> map = new LinkedHashMap<>();
        fillStringToIntegerMap(map);
        return map;
    }

    /**
     * Stops at the first value that asInt32 rejects, leaving the earlier entries in the caller's
     * map.
     */
    public void fillStringToIntegerMap(final Map<String, Integer> map) throws NotAnInt32ValueException {
        for (final MemberElement member : mChildren) {
            map.put(member.getKey(), member.getValueElement().asInt32());
        }
    }

    public Map<UUID, Integer> asUUIDToIntegerMap() throws JSONSemanticException {
        final Map<UUID, Integer> map = new LinkedHashMap<>();
        fillUUIDToIntegerMap(map);
        return map;
    }

    /**
     * Every key must parse with UUID.fromString. Any failure, for example a key "abc", becomes an
     * InvalidJSONDocumentException reported against this object. Errors from asInt32 on the value
     * propagate unchanged.
     */
    public void fillUUIDToIntegerMap(final Map<UUID, Integer> map) throws JSONSemanticException {
        for (final MemberElement member : mChildren) {
            final UUID uuid;
            final String key = member.getKey();
            try {
                uuid = UUID.fromString(key);
            } catch (final Exception e) {
                throw new InvalidJSONDocumentException(this, "Expected a UUID for key name: " + key);
            }
            map.put(uuid, member.getValueElement().asInt32());
        }
    }

    public <T> Map<T, Integer> asObjectToIntegerMap(final ParseFunction<T> keyNameToObjectFunction)
        throws JSONSemanticException {
        final Map<T, Integer> map = new LinkedHashMap<>();
        fillObjectToIntegerMap(map, keyNameToObjectFunction);
        return map;
    }

    /**
     * Any Throwable from the parse function is turned into an InvalidJSONDocumentException. A null
     * result is not an error: the member is simply skipped, so the function can filter keys out.
     */
    public <T> void fillObjectToIntegerMap(final Map<T, Integer> map, final ParseFunction<T> keyNameToObjectFunction)
        throws JSONSemanticException {
        for (final MemberElement member : mChildren) {
            final T object;
            final String key = member.getKey();
            try {
                object = keyNameToObjectFunction.parse(key);
            } catch (final Throwable e) {
                throw new InvalidJSONDocumentException(this, "Could not parse object for key name: " + key);
            }
            if (object != null) {
                map.put(object, member.getValueElement().asInt32());
            }
        }
    }

    public <K, V> Map<K, V> asObjectToObjectMap(final ParseFunction<K> keyNameToObjectFunction,
        final ParseFunction<V> valueNameToObjectFunction) throws JSONSemanticException {
        final Map<K, V> map = new LinkedHashMap<>();
        fillObjectToObjectMap(map, keyNameToObjectFunction, valueNameToObjectFunction);
        return map;
    }

    /**
     * Keys are parsed as in fillObjectToIntegerMap, and a null key skips the member before its
     * value is read. Each value must be a string, and its text is then parsed by the second
     * function. A null result from that function is stored as the value rather than skipped.
     */
    public <K, V> void fillObjectToObjectMap(final Map<K, V> map,
        final ParseFunction<K> keyNameToObjectFunction, final ParseFunction<V> valueNameToObjectFunction)
        throws JSONSemanticException {
        for (final MemberElement member : mChildren) {
            final K key;
            final String keyName = member.getKey();
            try {
                key = keyNameToObjectFunction.parse(keyName);
            } catch (final Throwable e) {
                throw new InvalidJSONDocumentException(this, "Could not parse object for key name: " + keyName);
            }
            if (key != null) {
                final V value;
                final String valueName = member.getValueElement().asString();
                try {
                    value = valueNameToObjectFunction.parse(valueName);
                } catch (final Throwable e) {
                    throw new InvalidJSONDocumentException(this, "Could not parse object for key name: " + valueName);
                }
                map.put(key, value);
            }
        }
    }

    /**
     * Appends to the child list first, then indexes by key. Adding a key twice keeps both members
     * for iteration and printing, but lookups return only the last one.
     */
    public void addMember(final MemberElement memberElement) {
        super.addChild(memberElement);
        mValuesMap.put(memberElement.getKey(), memberElement);
    }

    /**
     * Null values are rejected by assertion; addOptMember skips them instead.
     */
    public void addMember(final String key, final String value) {
        assert BaseJsonParserProject.nick(value != null);
        addMember(new MemberElement(key, new StringLiteralElement(value)));
    }

    /**
     * Adds nothing when value is null, so the key stays absent and the defaulting getters return
     * their defaults for it.
     */
    public void addOptMember(final String key, final String value) {
        if (value != null) {
            addMember(new MemberElement(key, new StringLiteralElement(value)));
        }
    }

    /**
     * Stores the URI as its string form; getURI reads it back through asURI.
     */
    public void addMember(final String key, final URI value) {
        assert BaseJsonParserProject.nick(value != null);
        addMember(new MemberElement(key, new StringLiteralElement(value.toString())));
    }

    /**
     * Each primitive overload picks a literal element of matching width, for example
     * addMember("n", (short) 5) creates an Int16LiteralElement.
     */
    public void addMember(final String key, final byte value) {
        addMember(new MemberElement(key, new ByteLiteralElement(value)));
    }

    public void addMember(final String key, final short value) {
        addMember(new MemberElement(key, new Int16LiteralElement(value)));
    }

    public void addMember(final String key, final int value) {
        addMember(new MemberElement(key, new Int32LiteralElement(value)));
    }

    public void addMember(final String key, final long value) {
        addMember(new MemberElement(key, new Int64LiteralElement(value)));
    }

    public void addMember(final String key, final BigInteger value) {
        addMember(new MemberElement(key, new BigIntegerLiteralElement(value)));
    }

    public void addMember(final String key, final boolean value) {
        addMember(new MemberElement(key, new BooleanLiteralElement(value)));
    }

    public void addMember(final String key, final ArrayElement value) {
        addMember(new MemberElement(key, value));
    }

    /**
     * Converts the collection into an array element of string literals.
     */
    public void addMember(final String key, final Collection<String> stringList) {
        addMember(key, ArrayElement.createStringArrayElement(stringList));
    }

    public void addMember(final String key, final ObjectElement value) {
        addMember(new MemberElement(key, value));
    }

    /**
     * Chosen at compile time only when no more specific overload matches, for example an Integer
     * held in an Object variable. The conversion is delegated to ValueElement.createForValue, and
     * the key is wrapped as a string literal.
     */
    public void addMember(final String key, final Object value) {
        addMember(new MemberElement(new StringLiteralElement(key), ValueElement.createForValue(value)));
    }

    public boolean hasMember(final String name) {
        final MemberElement member = mValuesMap.get(name);
        return member != null;
    }

    /**
     * Throws ValueNotFoundException naming the key instead of returning null; getOptMember is the
     * variant that returns null.
     */
    public MemberElement getMember(final String name) throws ValueNotFoundException {
        final MemberElement element = mValuesMap.get(name);
        if (element == null) {
            throw new ValueNotFoundException(this, name);
        }
        return element;
    }

    public MemberElement getOptMember(final String name) {
        return mValuesMap.get(name);
    }

    /**
     * Throws ValueNotFoundException for an absent key and NotABooleanValueException for a present
     * value of another kind.
     */
    public boolean getBoolean(final String name) throws NotABooleanValueException, ValueNotFoundException {
        return getMember(name).getValueElement().asBoolean();
    }

    /**
     * As in the other defaulting getters here, the default is used only when the key is absent. A
     * present value of the wrong type still throws.
     */
    public boolean getBoolean(final String name, final boolean defaultValue) throws NotABooleanValueException {
        final MemberElement element = mValuesMap.get(name);
        if (element == null) {
            return defaultValue;
        }
        return element.getValueElement().asBoolean();
    }

    public String getString(final String name) throws NotAStringValueException, ValueNotFoundException {
        return getMember(name).getValueElement().asString();
    }

    /**
     * Returns null when the key is absent.
     */
    public String getOptString(final String name) throws NotAStringValueException {
        return getString(name, null);
    }

    public String getString(final String name, final String defaultValue) throws NotAStringValueException {
        final MemberElement element = getOptMember(name);
        if (element == null) {
            return defaultValue;
        }
        return element.getValueElement().asString();
    }

    /**
     * asURI does the conversion, and its failures arrive as InvalidValueException.
     */
    public URI getURI(final String name) throws InvalidValueException, ValueNotFoundException {
        return getMember(name).getValueElement().asURI();
    }

    public URI getURI(final String name, final URI defaultValue) throws InvalidValueException {
        final MemberElement element = getOptMember(name);
        if (element == null) {
            return defaultValue;
        }
        return element.getValueElement().asURI();
    }

    /**
     * The value must be a string equal to one of validChoices, compared with String.equals and so
     * case-sensitive. With choices {"a","b"}, a value "A" throws NotAValidChoiceException.
     */
    public String getChoiceString(final String name, final String[] validChoices) throws NotAStringValueException,
        NotAValidChoiceException, ValueNotFoundException {
        assert BaseJsonParserProject.nick(name != null);
        assert BaseJsonParserProject.nick(validChoices != null);
        assert BaseJsonParserProject.nick(validChoices.length > 0);
        final ValueElement<?> valueElement = getMember(name).getValueElement();
        final String value = valueElement.asString();
        if (!Arrays.asList(validChoices).contains(value)) {
            throw new NotAValidChoiceException(valueElement, validChoices);
        }
        return value;
    }

    /**
     * With a non-null defaultChoice, a missing key returns that default. With a null default, the
     * lookup goes through getMember, so a missing key throws ValueNotFoundException instead of
     * returning null. A non-null default must itself be one of the choices (asserted).
     */
    public String getChoiceString(final String name, final String[] validChoices, final String defaultChoice)
        throws NotAStringValueException, NotAValidChoiceException, ValueNotFoundException {
        assert BaseJsonParserProject.nick(name != null);
        assert BaseJsonParserProject.nick(validChoices != null);
        assert BaseJsonParserProject.nick(validChoices.length > 0);
        assert BaseJsonParserProject.nick(defaultChoice != null ? Arrays.asList(validChoices).contains(defaultChoice) : true);
        // Choosing the lookup method by defaultChoice ensures that member is non-null once the
        // early return has been passed.
        final MemberElement member = defaultChoice != null ? getOptMember(name) : getMember(name);
        if (member == null && defaultChoice != null) {
            return defaultChoice;
        }
        final ValueElement<?> valueElement = member.getValueElement();
        final String value = valueElement.asString();
        if (!Arrays.asList(validChoices).contains(value)) {
            throw new NotAValidChoiceException(valueElement, validChoices);
        }
        return value;
    }

    public byte getByte(final String name) throws ValueNotFoundException, NotAByteValueException {
        return getMember(name).getValueElement().asByte();
    }

    public byte getByte(final String name, final byte defaultValue) throws NotAByteValueException {
        final MemberElement element = mValuesMap.get(name);
        if (element == null) {
            return defaultValue;
        }
        return element.getValueElement().asByte();
    }

    public short getInt16(final String name) throws ValueNotFoundException, NotAnInt16ValueException {
        return getMember(name).getValueElement().asInt16();
    }

    public short getInt16(final String name, final short defaultValue) throws NotAnInt16ValueException {
        final MemberElement element = mValuesMap.get(name);
        if (element == null) {
            return defaultValue;
        }
        return element.getValueElement().asInt16();
    }

    public int getInt32(final String name) throws ValueNotFoundException, NotAnInt32ValueException {
        return getMember(name).getValueElement().asInt32();
    }

    public int getInt32(final String name, final int defaultValue) throws NotAnInt32ValueException {
        final MemberElement element = mValuesMap.get(name);
        if (element == null) {
            return defaultValue;
        }
        return element.getValueElement().asInt32();
    }

    public long getInt64(final String name) throws ValueNotFoundException, NotAnInt64ValueException {
        return getMember(name).getValueElement().asInt64();
    }

    public long getInt64(final String name, final long defaultValue) throws NotAnInt64ValueException {
        final MemberElement element = mValuesMap.get(name);
        if (element == null) {
            return defaultValue;
        }
        return element.getValueElement().asInt64();
    }

    /**
     * Accepts only an IntegerLiteralElement. Any other kind of value, such as a string, throws
     * NotAnIntegerValueException with this member.
     */
    public BigInteger getBigInteger(final String name) throws NotAnIntegerValueException, ValueNotFoundException {
        final MemberElement element = getMember(name);
        final ValueElement<?> valueElement = element.getValueElement();
        if (!(valueElement instanceof IntegerLiteralElement)) {
            throw new NotAnIntegerValueException(element);
        }
        return ((IntegerLiteralElement)valueElement).getBigIntegerValue();
    }

    public BigInteger getBigInteger(final String name, final BigInteger defaultValue) throws NotAnIntegerValueException {
        final MemberElement element = mValuesMap.get(name);
        if (element == null) {
            return defaultValue;
        }
        final ValueElement<?> valueElement = element.getValueElement();
        if (!(valueElement instanceof IntegerLiteralElement)) {
            throw new NotAnIntegerValueException(element);
        }
        return ((IntegerLiteralElement)valueElement).getBigIntegerValue();
    }

    public float getFloat(final String name) throws ValueNotFoundException, NotANumericValueException {
        return getMember(name).getValueElement().asFloat();
    }

    public float getFloat(final String name, final float defaultValue) throws NotANumericValueException {
        final MemberElement element = mValuesMap.get(name);
        if (element == null) {
            return defaultValue;
        }
        return element.getValueElement().asFloat();
    }

    public double getDouble(final String name) throws ValueNotFoundException, NotANumericValueException {
        return getMember(name).getValueElement().asDouble();
    }

    public double getDouble(final String name, final double defaultValue) throws NotANumericValueException {
        final MemberElement element = mValuesMap.get(name);
        if (element == null) {
            return defaultValue;
        }
        return element.getValueElement().asDouble();
    }

    /**
     * Accepts any numeric literal element and returns its BigDecimal value, so no float or double
     * rounding takes place.
     */
    public BigDecimal getBigDecimal(final String name) throws ValueNotFoundException, NotANumericValueException {
        final MemberElement element = getMember(name);
        final ValueElement<?> valueElement = element.getValueElement();
        if (!(valueElement instanceof NumericLiteralElement)) {
            throw new NotANumericValueException(element);
        }
        return ((NumericLiteralElement)valueElement).getBigDecimalValue();
    }

    public BigDecimal getBigDecimal(final String name, final BigDecimal defaultValue) throws NotANumericValueException {
        final MemberElement element = mValuesMap.get(name);
        if (element == null) {
            return defaultValue;
        }
        return element.getValueElement().asNumericLiteralElement().getBigDecimalValue();
    }

    public ArrayElement getArray(final String name) throws NotAnArrayException, ValueNotFoundException {
        final MemberElement element = getMember(name);
        return element.getValueElement().asArrayElement();
    }

    /**
     * Returns null for a missing key, but a present non-array value still throws
     * NotAnArrayException.
     */
    public ArrayElement getOptArray(final String name) throws NotAnArrayException, ValueNotFoundException {
        final MemberElement element = getOptMember(name);
        if (element == null) {
            return null;
        }
        return element.getValueElement().asArrayElement();
    }

    public String[] getStringArray(final String name) throws NotAnArrayException, NotAStringValueException,
        ValueNotFoundException {
        return getMember(name).getValueElement().asStringArray();
    }

    public String[] getStringArray(final String name, final String[] defaultValue) throws NotAnArrayException,
        NotAStringValueException, ValueNotFoundException {
        final MemberElement member = getOptMember(name);
        if (member == null) {
            return defaultValue;
        }
        return member.getValueElement().asStringArray();
    }

    /**
     * Errors from asStringList are declared only as the general JSONException.
     */
    public List<String> getStringList(final String name) throws JSONException {
        return getMember(name).getValueElement().asStringList();
    }

    public List<String> getStringList(final String name, final List<String> defaultValue) throws JSONException {
        final MemberElement member = getOptMember(name);
        if (member == null) {
            return defaultValue;
        }
        return member.getValueElement().asStringList();
    }

    public int[] getIntArray(final String name) throws NotAnArrayException, NotAnInt32ValueException,
        ValueNotFoundException {
        return getMember(name).getValueElement().asIntArray();
    }

    public int[] getIntArray(final String name, final int[] defaultValue) throws NotAnArrayException,
        NotAnInt32ValueException {
        final MemberElement member = getOptMember(name);
        if (member == null) {
            return defaultValue;
        }
        return member.getValueElement().asIntArray();
    }

    /**
     * Throws NotAnObjectException when the member holds any other kind of value.
     */
    public ObjectElement getObjectElement(final String name) throws NotAnObjectException, ValueNotFoundException {
        final MemberElement element = getMember(name);
        return element.getValueElement().asObjectElement();
    }

    public ObjectElement getOptObjectElement(final String name) throws NotAnObjectException {
        final MemberElement element = getOptMember(name);
        if (element == null) {
            return null;
        }
        return element.getValueElement().asObjectElement();
    }

    /**
     * Starts the opening brace on a fresh line and prints the members with the margin indented one
     * step. The second ensureNewLine puts the closing brace on its own line after the last member.
     */
    @Override
    public final void prettyPrint(final IndentableOutput output, final boolean strictJSONFormat)
        throws IOException {
        output.ensureNewLine();
        output.printCharacter('{');
        output.indentMargin();
        prettyPrintNoBraces(strictJSONFormat, output);
        output.unindentMargin();
        output.ensureNewLine();
        output.printCharacter('}');
    }

    /**
     * Commas separate members only in strict JSON mode; the relaxed format relies only on the line
     * break before each member. Each member prints itself with the same strict flag.
     */
    public void prettyPrintNoBraces(final boolean strictJSONFormat, final IndentableOutput output) throws IOException {
        boolean isFirst = true;
        for (final MemberElement element : mChildren) {
            if (!isFirst && strictJSONFormat) {
                output.printCharacter(',');
            }
            output.ensureNewLine();
            element.prettyPrint(output, strictJSONFormat);
            isFirst = false;
        }
    }

    /**
     * Wraps the writer in a new IndentableOutput and flushes that output before returning, so the
     * buffered text reaches the writer.
     */
    public final void prettyPrintNoBraces(final Writer writer, final boolean strictJSONFormat,
        final IndentationSettings settings) throws IOException {
        final IndentableOutput output = new IndentableOutput(writer, settings);
        prettyPrintNoBraces(strictJSONFormat, output);
        output.flush();
    }

    /**
     * Uses IndentationSettings.DEFAULT for the indentation.
     */
    public final void prettyPrintNoBraces(final Writer writer, final boolean strictJSONFormat) throws IOException {
        prettyPrintNoBraces(writer, strictJSONFormat, IndentationSettings.DEFAULT);
    }

    /**
     * Hands construction to the creator, which reads whatever it needs from this object.
     */
    public <T> T createObject(final JSONObjectCreator<T> creator) throws JSONSemanticException {
        return creator.createJSONObject(this);
    }

    /**
     * The target class must declare a constructor that takes exactly one ObjectElement. If it is
     * missing, the failure surfaces as an unchecked RuntimeException rather than a JSON error.
     * Reflection access failures are wrapped in the same way.
     */
    public <T> T createObject(final Class<T> type) throws JSONSemanticException {
        final Constructor<T> constructor;
        try {
            constructor = type.getDeclaredConstructor(ObjectElement.class);
        } catch (final NoSuchMethodException | SecurityException e) {
            throw new RuntimeException(e);
        }
        try {
            return constructor.newInstance(this);
        } catch (final InvocationTargetException e) {
            final Throwable cause = e.getCause();
            if (cause instanceof JSONSemanticException) {
                throw (JSONSemanticException)cause;
            } else if (cause instanceof RuntimeException) {
                throw (RuntimeException)cause;
            } else if (cause instanceof Error) {
                throw (Error)cause;
            } else {
                throw new RuntimeException(cause);
            }
        } catch (InstantiationException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Name index for lookups, kept alongside the ordered mChildren. Within this class it is
     * written only by addMember(MemberElement), and for a repeated key it holds the most recently
     * added member.
     */
    private final Map<String, MemberElement> mValuesMap = new HashMap<>();

}
