/*
 * Gives each protocol class in the ramona_protocol namespace a fixed numeric id and text names,
 * plus an id and name for each of its fields, as public constants that other code reads instead of
 * writing literals. Every nested holder follows one layout: CLASS_ID, the short CLASS_NAME,
 * FULL_CLASS_NAME (CLASS_NAME prefixed with "ramona_protocol."), then one _ID and _NAME pair per
 * field. Nothing here runs code or holds mutable state. Because every member is a static final
 * primitive or String set from a literal, Java inlines the values into any class that reads them,
 * so an edit reaches callers only once they are recompiled. Class ids and field ids are numbered
 * separately, so one number can name a class in one place and a field in another.
 */
package com.drarovan.ramona.protocol;

/**
 * Serves only as a namespace: it declares no fields or methods of its own. Every nested holder is
 * static, so a constant is reached as RamonaProtocolIdentifiers.LoginRequestIds.PASSWORD_ID
 * without creating any instance.
 */
public final class RamonaProtocolIdentifiers
{
    /**
     * Holders do not appear in CLASS_ID order, so where a new holder is placed says nothing about
     * which id it may take; the class ids used in this file lie between 16 and 121, with gaps.
     */
    public static final class ApplyClientSideChangesRequestIds
    {
        /**
         * No two holders in this file share a CLASS_ID, so the number alone selects one holder.
         * Being compile-time int constants, these ids can also serve directly as case labels in a
         * switch over a decoded id.
         */
        public static final int CLASS_ID = 111;
        public static final String CLASS_NAME = "apply_client_side_changes_request";
        /**
         * Written as a separate literal rather than built from CLASS_NAME, so renaming a class
         * means editing both strings; in every holder here this value is "ramona_protocol."
         * followed by exactly the CLASS_NAME text.
         */
        public static final String FULL_CLASS_NAME = "ramona_protocol.apply_client_side_changes_request";

        /**
         * Field constants come in pairs named after the field: the field name upper-cased plus _ID
         * holds its number and plus _NAME holds its text, so changes_to_apply yields
         * CHANGES_TO_APPLY_ID = 87 and CHANGES_TO_APPLY_NAME = "changes_to_apply".
         */
        public static final int CHANGES_TO_APPLY_ID = 87;
        public static final String CHANGES_TO_APPLY_NAME = "changes_to_apply";
    }

    public static final class AttributeValueChangeRequestIds
    {
        /**
         * This holder lists only class identifiers and no field pairs; ClientSideRequestIds,
         * ErrorValueIds, RequestIds, NullProtocolValueIds and every Sync holder below have the
         * same shape.
         */
        public static final int CLASS_ID = 63;
        public static final String CLASS_NAME = "attribute_value_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.attribute_value_change_request";

    }

    public static final class BoolArrayProtocolValueIds
    {
        public static final int CLASS_ID = 17;
        public static final String CLASS_NAME = "bool_array_protocol_value";
        public static final String FULL_CLASS_NAME = "ramona_protocol.bool_array_protocol_value";

        /**
         * The field name "value" recurs in many holders with a different id each time: 18 here, 59
         * in BoolArrayValueChangeRequestIds and 22 in BoolProtocolValueIds. A field id therefore
         * has to be read through its own holder, never found from the name alone.
         */
        public static final int VALUE_ID = 18;
        public static final String VALUE_NAME = "value";
    }

    public static final class BoolArrayValueChangeRequestIds
    {
        public static final int CLASS_ID = 69;
        public static final String CLASS_NAME = "bool_array_value_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.bool_array_value_change_request";

        /**
         * Differs from the 18 used for the same-named field in BoolArrayProtocolValueIds, even
         * though both holders describe a bool array value.
         */
        public static final int VALUE_ID = 59;
        public static final String VALUE_NAME = "value";
    }

    public static final class BoolProtocolValueIds
    {
        /**
         * Class 24 here has field 22, while BoolArrayProtocolValueIds has class 17 and field 18;
         * nothing ties a holder's field ids numerically to its class id.
         */
        public static final int CLASS_ID = 24;
        public static final String CLASS_NAME = "bool_protocol_value";
        public static final String FULL_CLASS_NAME = "ramona_protocol.bool_protocol_value";

        public static final int VALUE_ID = 22;
        public static final String VALUE_NAME = "value";
    }

    public static final class BoolValueChangeRequestIds
    {
        public static final int CLASS_ID = 35;
        public static final String CLASS_NAME = "bool_value_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.bool_value_change_request";

        public static final int VALUE_ID = 34;
        public static final String VALUE_NAME = "value";
    }

    public static final class ByteArrayProtocolValueIds
    {
        /**
         * Class id 72 and field id 62 show again that a field number cannot be computed from the
         * class number; each is looked up as declared.
         */
        public static final int CLASS_ID = 72;
        public static final String CLASS_NAME = "byte_array_protocol_value";
        public static final String FULL_CLASS_NAME = "ramona_protocol.byte_array_protocol_value";

        public static final int VALUE_ID = 62;
        public static final String VALUE_NAME = "value";
    }

    public static final class ByteArrayValueChangeRequestIds
    {
        /**
         * CLASS_ID 55 here is also the id given to object_data in the two SetPointerValueFrom
         * holders further down; class and field numberings overlap without affecting each other.
         */
        public static final int CLASS_ID = 55;
        public static final String CLASS_NAME = "byte_array_value_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.byte_array_value_change_request";

        public static final int VALUE_ID = 50;
        public static final String VALUE_NAME = "value";
    }

    public static final class ByteProtocolValueIds
    {
        public static final int CLASS_ID = 41;
        public static final String CLASS_NAME = "byte_protocol_value";
        public static final String FULL_CLASS_NAME = "ramona_protocol.byte_protocol_value";

        public static final int VALUE_ID = 39;
        public static final String VALUE_NAME = "value";
    }

    public static final class ClientSideRequestIds
    {
        /**
         * Only the class itself is identified here; no field pairs are listed for
         * client_side_request.
         */
        public static final int CLASS_ID = 102;
        public static final String CLASS_NAME = "client_side_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.client_side_request";

    }

    public static final class ColorProtocolValueIds
    {
        /**
         * Class id 45 with field id 42; ColorValueChangeRequestIds, which also has a single
         * "value" field, uses 110 and 86 instead.
         */
        public static final int CLASS_ID = 45;
        public static final String CLASS_NAME = "color_protocol_value";
        public static final String FULL_CLASS_NAME = "ramona_protocol.color_protocol_value";

        public static final int VALUE_ID = 42;
        public static final String VALUE_NAME = "value";
    }

    public static final class ColorValueChangeRequestIds
    {
        public static final int CLASS_ID = 110;
        public static final String CLASS_NAME = "color_value_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.color_value_change_request";

        public static final int VALUE_ID = 86;
        public static final String VALUE_NAME = "value";
    }

    public static final class CompositeRequestIds
    {
        /**
         * Class id 95 with one list-named field, requests, numbered 78.
         */
        public static final int CLASS_ID = 95;
        public static final String CLASS_NAME = "composite_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.composite_request";

        /**
         * The number 78 is also CLASS_ID of SyncInt16ArrayValueChangeRequestIds; this is no
         * conflict because field ids and class ids are looked up separately.
         */
        public static final int REQUESTS_ID = 78;
        public static final String REQUESTS_NAME = "requests";
    }

    public static final class DeleteItemChangeRequestIds
    {
        /**
         * Holds class identifiers only; delete_item_change_request has no field pairs listed here.
         */
        public static final int CLASS_ID = 118;
        public static final String CLASS_NAME = "delete_item_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.delete_item_change_request";

    }

    public static final class DoubleArrayProtocolValueIds
    {
        public static final int CLASS_ID = 31;
        public static final String CLASS_NAME = "double_array_protocol_value";
        public static final String FULL_CLASS_NAME = "ramona_protocol.double_array_protocol_value";

        /**
         * Shares the number 31 with CLASS_ID just above; any table that mixed class ids and field
         * ids together would hold two entries for 31, so the two kinds have to be kept apart.
         */
        public static final int VALUE_ID = 31;
        public static final String VALUE_NAME = "value";
    }

    public static final class DoubleArrayValueChangeRequestIds
    {
        public static final int CLASS_ID = 58;
        public static final String CLASS_NAME = "double_array_value_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.double_array_value_change_request";

        public static final int VALUE_ID = 52;
        public static final String VALUE_NAME = "value";
    }

    public static final class DoubleProtocolValueIds
    {
        /**
         * Class 76 and field 66; the same number 76 is VALUE_ID in Int16ArrayProtocolValueIds,
         * again showing the separate numberings.
         */
        public static final int CLASS_ID = 76;
        public static final String CLASS_NAME = "double_protocol_value";
        public static final String FULL_CLASS_NAME = "ramona_protocol.double_protocol_value";

        public static final int VALUE_ID = 66;
        public static final String VALUE_NAME = "value";
    }

    public static final class DoubleValueChangeRequestIds
    {
        public static final int CLASS_ID = 82;
        public static final String CLASS_NAME = "double_value_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.double_value_change_request";

        public static final int VALUE_ID = 71;
        public static final String VALUE_NAME = "value";
    }

    public static final class EnumValueChangeRequestIds
    {
        public static final int CLASS_ID = 64;
        public static final String CLASS_NAME = "enum_value_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.enum_value_change_request";

        /**
         * The doubled suffix follows the naming pattern: the field is called enum_value_id, so its
         * number is ENUM_VALUE_ID_ID (56) and its text ENUM_VALUE_ID_NAME. The same field name
         * carries id 20 in EnumValueProtocolValueIds.
         */
        public static final int ENUM_VALUE_ID_ID = 56;
        public static final String ENUM_VALUE_ID_NAME = "enum_value_id";
    }

    public static final class EnumValueProtocolValueIds
    {
        public static final int CLASS_ID = 21;
        public static final String CLASS_NAME = "enum_value_protocol_value";
        public static final String FULL_CLASS_NAME = "ramona_protocol.enum_value_protocol_value";

        /**
         * This holder has two fields, enum_name as 19 and enum_value_id as 20, one of the few
         * places where a holder's field ids are consecutive in declaration order.
         */
        public static final int ENUM_NAME_ID = 19;
        public static final String ENUM_NAME_NAME = "enum_name";

        public static final int ENUM_VALUE_ID_ID = 20;
        public static final String ENUM_VALUE_ID_NAME = "enum_value_id";
    }

    public static final class ErrorValueIds
    {
        /**
         * Class identifiers only; no field pairs are listed for error_value.
         */
        public static final int CLASS_ID = 23;
        public static final String CLASS_NAME = "error_value";
        public static final String FULL_CLASS_NAME = "ramona_protocol.error_value";

    }

    public static final class FloatArrayProtocolValueIds
    {
        public static final int CLASS_ID = 33;
        public static final String CLASS_NAME = "float_array_protocol_value";
        public static final String FULL_CLASS_NAME = "ramona_protocol.float_array_protocol_value";

        /**
         * Equals CLASS_ID 33 above, a third holder where class and field share a number, alongside
         * DoubleArrayProtocolValueIds (31) and UUIDProtocolValueIds (32).
         */
        public static final int VALUE_ID = 33;
        public static final String VALUE_NAME = "value";
    }

    public static final class FloatArrayValueChangeRequestIds
    {
        public static final int CLASS_ID = 49;
        public static final String CLASS_NAME = "float_array_value_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.float_array_value_change_request";

        public static final int VALUE_ID = 47;
        public static final String VALUE_NAME = "value";
    }

    public static final class FloatProtocolValueIds
    {
        /**
         * Class 40 with field 38; FloatValueChangeRequestIds, its counterpart by name, uses 92 and
         * 77.
         */
        public static final int CLASS_ID = 40;
        public static final String CLASS_NAME = "float_protocol_value";
        public static final String FULL_CLASS_NAME = "ramona_protocol.float_protocol_value";

        public static final int VALUE_ID = 38;
        public static final String VALUE_NAME = "value";
    }

    public static final class FloatValueChangeRequestIds
    {
        public static final int CLASS_ID = 92;
        public static final String CLASS_NAME = "float_value_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.float_value_change_request";

        public static final int VALUE_ID = 77;
        public static final String VALUE_NAME = "value";
    }

    public static final class Int16ArrayProtocolValueIds
    {
        /**
         * Class 91 with field 76, unlike the int16 change holder just below, which uses 61 and 54.
         */
        public static final int CLASS_ID = 91;
        public static final String CLASS_NAME = "int16_array_protocol_value";
        public static final String FULL_CLASS_NAME = "ramona_protocol.int16_array_protocol_value";

        public static final int VALUE_ID = 76;
        public static final String VALUE_NAME = "value";
    }

    public static final class Int16ArrayValueChangeRequestIds
    {
        public static final int CLASS_ID = 61;
        public static final String CLASS_NAME = "int16_array_value_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.int16_array_value_change_request";

        public static final int VALUE_ID = 54;
        public static final String VALUE_NAME = "value";
    }

    public static final class Int16ProtocolValueIds
    {
        /**
         * The highest-numbered of the int16 holders, class 96 with field 79.
         */
        public static final int CLASS_ID = 96;
        public static final String CLASS_NAME = "int16_protocol_value";
        public static final String FULL_CLASS_NAME = "ramona_protocol.int16_protocol_value";

        public static final int VALUE_ID = 79;
        public static final String VALUE_NAME = "value";
    }

    public static final class Int32ArrayProtocolValueIds
    {
        /**
         * Class 25 with field 23; the int32 holders below use 57/51, 88/75 and 73/63, with no
         * shared offset between class and field.
         */
        public static final int CLASS_ID = 25;
        public static final String CLASS_NAME = "int32_array_protocol_value";
        public static final String FULL_CLASS_NAME = "ramona_protocol.int32_array_protocol_value";

        public static final int VALUE_ID = 23;
        public static final String VALUE_NAME = "value";
    }

    public static final class Int32ArrayValueChangeRequestIds
    {
        public static final int CLASS_ID = 57;
        public static final String CLASS_NAME = "int32_array_value_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.int32_array_value_change_request";

        public static final int VALUE_ID = 51;
        public static final String VALUE_NAME = "value";
    }

    public static final class Int32ProtocolValueIds
    {
        public static final int CLASS_ID = 88;
        public static final String CLASS_NAME = "int32_protocol_value";
        public static final String FULL_CLASS_NAME = "ramona_protocol.int32_protocol_value";

        public static final int VALUE_ID = 75;
        public static final String VALUE_NAME = "value";
    }

    public static final class Int32ValueChangeRequestIds
    {
        /**
         * Class 73 here; the number 73 is also insert_index's field id in
         * InsertItemChangeRequestIds.
         */
        public static final int CLASS_ID = 73;
        public static final String CLASS_NAME = "int32_value_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.int32_value_change_request";

        public static final int VALUE_ID = 63;
        public static final String VALUE_NAME = "value";
    }

    public static final class Int64ArrayProtocolValueIds
    {
        /**
         * Class 68 with field 58; compare Int64ArrayValueChangeRequestIds at 47/45.
         */
        public static final int CLASS_ID = 68;
        public static final String CLASS_NAME = "int64_array_protocol_value";
        public static final String FULL_CLASS_NAME = "ramona_protocol.int64_array_protocol_value";

        public static final int VALUE_ID = 58;
        public static final String VALUE_NAME = "value";
    }

    public static final class Int64ArrayValueChangeRequestIds
    {
        public static final int CLASS_ID = 47;
        public static final String CLASS_NAME = "int64_array_value_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.int64_array_value_change_request";

        public static final int VALUE_ID = 45;
        public static final String VALUE_NAME = "value";
    }

    public static final class Int64ProtocolValueIds
    {
        /**
         * Class 48 with field 46; 48 is also object_data's id in
         * InsertItemFromDataChangeRequestIds.
         */
        public static final int CLASS_ID = 48;
        public static final String CLASS_NAME = "int64_protocol_value";
        public static final String FULL_CLASS_NAME = "ramona_protocol.int64_protocol_value";

        public static final int VALUE_ID = 46;
        public static final String VALUE_NAME = "value";
    }

    public static final class Int64ValueChangeRequestIds
    {
        public static final int CLASS_ID = 43;
        public static final String CLASS_NAME = "int64_value_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.int64_value_change_request";

        public static final int VALUE_ID = 40;
        public static final String VALUE_NAME = "value";
    }

    public static final class InsertItemChangeRequestIds
    {
        /**
         * Class 86 with a single field, insert_index, numbered 73.
         */
        public static final int CLASS_ID = 86;
        public static final String CLASS_NAME = "insert_item_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.insert_item_change_request";

        public static final int INSERT_INDEX_ID = 73;
        public static final String INSERT_INDEX_NAME = "insert_index";
    }

    public static final class InsertItemFromDataChangeRequestIds
    {
        public static final int CLASS_ID = 50;
        public static final String CLASS_NAME = "insert_item_from_data_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.insert_item_from_data_change_request";

        /**
         * object_data is also declared as 72 in InsertItemFromJSONDataChangeRequestIds and as 35
         * in ObjectProtocolValueIds, so its number depends on the holder.
         */
        public static final int OBJECT_DATA_ID = 48;
        public static final String OBJECT_DATA_NAME = "object_data";
    }

    public static final class InsertItemFromJSONDataChangeRequestIds
    {
        public static final int CLASS_ID = 84;
        /**
         * Keeps JSON in upper case inside an otherwise lower-case name; String.equals and hashCode
         * are case-sensitive, so any comparison of names with them matches only this exact
         * spelling.
         */
        public static final String CLASS_NAME = "insert_item_from_JSON_data_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.insert_item_from_JSON_data_change_request";

        public static final int OBJECT_DATA_ID = 72;
        public static final String OBJECT_DATA_NAME = "object_data";
    }

    public static final class InsertItemWithIdChangeRequestIds
    {
        public static final int CLASS_ID = 38;
        public static final String CLASS_NAME = "insert_item_with_id_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.insert_item_with_id_change_request";

        /**
         * Named by the same pattern as other fields: object_id_to_insert becomes
         * OBJECT_ID_TO_INSERT_ID (36) and OBJECT_ID_TO_INSERT_NAME.
         */
        public static final int OBJECT_ID_TO_INSERT_ID = 36;
        public static final String OBJECT_ID_TO_INSERT_NAME = "object_id_to_insert";
    }

    public static final class InvokeOperationRequestIds
    {
        public static final int CLASS_ID = 39;
        public static final String CLASS_NAME = "invoke_operation_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.invoke_operation_request";

        /**
         * Field ids need not grow in declaration order: operation_id, declared first, is 81, while
         * arguments, declared after it, is 37.
         */
        public static final int OPERATION_ID_ID = 81;
        public static final String OPERATION_ID_NAME = "operation_id";

        public static final int ARGUMENTS_ID = 37;
        public static final String ARGUMENTS_NAME = "arguments";
    }

    public static final class ListProtocolValueIds
    {
        public static final int CLASS_ID = 52;
        public static final String CLASS_NAME = "list_protocol_value";
        public static final String FULL_CLASS_NAME = "ramona_protocol.list_protocol_value";

        /**
         * The field here is the plural "values", numbered 49, unlike the singular "value" used by
         * the scalar and array holders.
         */
        public static final int VALUES_ID = 49;
        public static final String VALUES_NAME = "values";
    }

    public static final class LockIdIds
    {
        public static final int CLASS_ID = 116;
        public static final String CLASS_NAME = "lock_id";
        public static final String FULL_CLASS_NAME = "ramona_protocol.lock_id";

        /**
         * object_id is 97 in this holder, 93 in LockOwnershipChangedEventIds and 29 in
         * ObjectChangeRequestIds, each field number being bound to its holder.
         */
        public static final int OBJECT_ID_ID = 97;
        public static final String OBJECT_ID_NAME = "object_id";

        /**
         * CLASS_NAME and this field's name are both "lock_id", so LOCK_ID_NAME and CLASS_NAME hold
         * equal strings while LOCK_ID_ID (98) and CLASS_ID (116) differ; a lookup keyed on text
         * alone could not tell the class from the field.
         */
        public static final int LOCK_ID_ID = 98;
        public static final String LOCK_ID_NAME = "lock_id";
    }

    public static final class LockOwnershipChangedEventIds
    {
        public static final int CLASS_ID = 114;
        public static final String CLASS_NAME = "lock_ownership_changed_event";
        public static final String FULL_CLASS_NAME = "ramona_protocol.lock_ownership_changed_event";

        /**
         * Carries the same two field names as LockIdIds but numbered 93 and 94 instead of 97 and
         * 98, plus new_owner_user_id as 95.
         */
        public static final int OBJECT_ID_ID = 93;
        public static final String OBJECT_ID_NAME = "object_id";

        public static final int LOCK_ID_ID = 94;
        public static final String LOCK_ID_NAME = "lock_id";

        public static final int NEW_OWNER_USER_ID_ID = 95;
        public static final String NEW_OWNER_USER_ID_NAME = "new_owner_user_id";
    }

    public static final class LockTransferCompletedResponseIds
    {
        public static final int CLASS_ID = 115;
        public static final String CLASS_NAME = "lock_transfer_completed_response";
        public static final String FULL_CLASS_NAME = "ramona_protocol.lock_transfer_completed_response";

        /**
         * transfer_request_id is 96 here but 90 in TransferLocksRequestIds; both ids must be used
         * as declared.
         */
        public static final int TRANSFER_REQUEST_ID_ID = 96;
        public static final String TRANSFER_REQUEST_ID_NAME = "transfer_request_id";
    }

    public static final class LoginRefusedResponseIds
    {
        public static final int CLASS_ID = 121;
        public static final String CLASS_NAME = "login_refused_response";
        public static final String FULL_CLASS_NAME = "ramona_protocol.login_refused_response";

        /**
         * At 106, the highest field id in this file; field ids here range from 16 to 106.
         */
        public static final int REASON_ID = 106;
        public static final String REASON_NAME = "reason";
    }

    public static final class LoginRequestIds
    {
        public static final int CLASS_ID = 79;
        public static final String CLASS_NAME = "login_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.login_request";

        /**
         * Three field pairs: user_name 67, password 68 and response_queue_capacity_semaphore_name
         * 105.
         */
        public static final int USER_NAME_ID = 67;
        public static final String USER_NAME_NAME = "user_name";

        public static final int PASSWORD_ID = 68;
        public static final String PASSWORD_NAME = "password";

        public static final int RESPONSE_QUEUE_CAPACITY_SEMAPHORE_NAME_ID = 105;
        /**
         * The field's own name ends in "name", so the pattern yields
         * RESPONSE_QUEUE_CAPACITY_SEMAPHORE_NAME_NAME for its text and ..._NAME_ID for its number.
         */
        public static final String RESPONSE_QUEUE_CAPACITY_SEMAPHORE_NAME_NAME = "response_queue_capacity_semaphore_name";
    }

    public static final class LoginResponseIds
    {
        /**
         * Class identifiers only, numbered 120 between LoginRefusedResponseIds (121) and the much
         * lower LoginSucceededResponseIds (26).
         */
        public static final int CLASS_ID = 120;
        public static final String CLASS_NAME = "login_response";
        public static final String FULL_CLASS_NAME = "ramona_protocol.login_response";

    }

    public static final class LoginSucceededResponseIds
    {
        /**
         * This holder's CLASS_ID 26 equals USER_ID_ID below, another overlap between the two
         * numberings.
         */
        public static final int CLASS_ID = 26;
        public static final String CLASS_NAME = "login_succeeded_response";
        public static final String FULL_CLASS_NAME = "ramona_protocol.login_succeeded_response";

        public static final int DOCUMENT_DATA_ID = 24;
        public static final String DOCUMENT_DATA_NAME = "document_data";

        public static final int ACTUAL_USER_NAME_ID = 25;
        public static final String ACTUAL_USER_NAME_NAME = "actual_user_name";

        public static final int USER_ID_ID = 26;
        public static final String USER_ID_NAME = "user_id";

        /**
         * Declared fourth but numbered 85, while the fields around it are 24, 25, 26 and 27; a
         * field's id cannot be inferred from its position in the holder.
         */
        public static final int CLIENT_ID_BIT_COUNT_ID = 85;
        public static final String CLIENT_ID_BIT_COUNT_NAME = "client_id_bit_count";

        public static final int USERS_ID = 27;
        public static final String USERS_NAME = "users";

        /**
         * At 101, one of two semaphore-name fields here; LoginRequestIds names its own
         * response_queue_capacity_semaphore_name with 105.
         */
        public static final int REQUEST_QUEUE_CAPACITY_SEMAPHORE_NAME_ID = 101;
        public static final String REQUEST_QUEUE_CAPACITY_SEMAPHORE_NAME_NAME = "request_queue_capacity_semaphore_name";
    }

    public static final class NullProtocolValueIds
    {
        /**
         * Class identifiers only; null_protocol_value has no field pairs here.
         */
        public static final int CLASS_ID = 19;
        public static final String CLASS_NAME = "null_protocol_value";
        public static final String FULL_CLASS_NAME = "ramona_protocol.null_protocol_value";

    }

    public static final class ObjectChangeRequestIds
    {
        public static final int CLASS_ID = 101;
        public static final String CLASS_NAME = "object_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.object_change_request";

        /**
         * object_id is 29 in this holder; the same name has other numbers in LockIdIds (97) and
         * LockOwnershipChangedEventIds (93).
         */
        public static final int OBJECT_ID_ID = 29;
        public static final String OBJECT_ID_NAME = "object_id";
    }

    public static final class ObjectProtocolValueIds
    {
        public static final int CLASS_ID = 36;
        public static final String CLASS_NAME = "object_protocol_value";
        public static final String FULL_CLASS_NAME = "ramona_protocol.object_protocol_value";

        public static final int OBJECT_DATA_ID = 35;
        public static final String OBJECT_DATA_NAME = "object_data";
    }

    public static final class ObtainLocksCompletedResponseIds
    {
        public static final int CLASS_ID = 117;
        public static final String CLASS_NAME = "obtain_locks_completed_response";
        public static final String FULL_CLASS_NAME = "ramona_protocol.obtain_locks_completed_response";

        /**
         * obtain_locks_request_id is 99 here and 100 in ObtainLocksRequestIds, so the same-named
         * field is looked up through each holder separately.
         */
        public static final int OBTAIN_LOCKS_REQUEST_ID_ID = 99;
        public static final String OBTAIN_LOCKS_REQUEST_ID_NAME = "obtain_locks_request_id";
    }

    public static final class ObtainLocksRequestIds
    {
        public static final int CLASS_ID = 112;
        public static final String CLASS_NAME = "obtain_locks_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.obtain_locks_request";

        public static final int OBTAIN_LOCKS_REQUEST_ID_ID = 100;
        public static final String OBTAIN_LOCKS_REQUEST_ID_NAME = "obtain_locks_request_id";

        /**
         * Declared after the 100 above yet numbered lower, at 89, another case where field ids do
         * not follow declaration order.
         */
        public static final int LOCKS_TO_OBTAIN_ID = 89;
        public static final String LOCKS_TO_OBTAIN_NAME = "locks_to_obtain";
    }

    public static final class OneToManyRelationshipChangeRequestIds
    {
        public static final int CLASS_ID = 100;
        public static final String CLASS_NAME = "one_to_many_relationship_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.one_to_many_relationship_change_request";

        /**
         * Single field relationship_id, numbered 83; 83 is also CLASS_ID of
         * SetPointerValueChangeRequestIds.
         */
        public static final int RELATIONSHIP_ID_ID = 83;
        public static final String RELATIONSHIP_ID_NAME = "relationship_id";
    }

    public static final class PointerProtocolValueIds
    {
        public static final int CLASS_ID = 81;
        public static final String CLASS_NAME = "pointer_protocol_value";
        public static final String FULL_CLASS_NAME = "ramona_protocol.pointer_protocol_value";

        /**
         * Single field pointer_id, numbered 70; 70 is also CLASS_ID of
         * StringArrayValueChangeRequestIds.
         */
        public static final int POINTER_ID_ID = 70;
        public static final String POINTER_ID_NAME = "pointer_id";
    }

    public static final class ProtocolValueIds
    {
        /**
         * CLASS_NAME is exactly "protocol_value", the suffix shared by names such as
         * bool_protocol_value; a prefix or suffix test on names would match both this holder and
         * those.
         */
        public static final int CLASS_ID = 20;
        public static final String CLASS_NAME = "protocol_value";
        public static final String FULL_CLASS_NAME = "ramona_protocol.protocol_value";

    }

    public static final class PropertyValueChangeRequestIds
    {
        public static final int CLASS_ID = 77;
        public static final String CLASS_NAME = "property_value_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.property_value_change_request";

        /**
         * Single field property_id, numbered 82, the same number as CLASS_ID of
         * DoubleValueChangeRequestIds.
         */
        public static final int PROPERTY_ID_ID = 82;
        public static final String PROPERTY_ID_NAME = "property_id";
    }

    public static final class ReleaseItemForMoveChangeRequestIds
    {
        public static final int CLASS_ID = 119;
        public static final String CLASS_NAME = "release_item_for_move_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.release_item_for_move_change_request";

    }

    public static final class RemoveAllItemsChangeRequestIds
    {
        /**
         * Class identifiers only, numbered 109; no field pairs are listed here.
         */
        public static final int CLASS_ID = 109;
        public static final String CLASS_NAME = "remove_all_items_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.remove_all_items_change_request";

    }

    public static final class RemoveItemChangeRequestIds
    {
        public static final int CLASS_ID = 29;
        public static final String CLASS_NAME = "remove_item_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.remove_item_change_request";

        /**
         * Field 30 sits next to this holder's CLASS_ID 29, yet 30 is also CLASS_ID of
         * VoidProtocolValueIds; only the kind of lookup tells them apart.
         */
        public static final int INDEX_TO_REMOVE_ID = 30;
        public static final String INDEX_TO_REMOVE_NAME = "index_to_remove";
    }

    public static final class RequestIds
    {
        /**
         * CLASS_NAME is just "request", which is also the ending of many other class names here.
         */
        public static final int CLASS_ID = 28;
        public static final String CLASS_NAME = "request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.request";

    }

    public static final class ServerSideRequestIds
    {
        public static final int CLASS_ID = 103;
        public static final String CLASS_NAME = "server_side_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.server_side_request";

    }

    public static final class SetPointerValueChangeRequestIds
    {
        /**
         * Class identifiers only; the related SetPointerValue holders below list object_data or
         * to_object_id fields.
         */
        public static final int CLASS_ID = 83;
        public static final String CLASS_NAME = "set_pointer_value_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.set_pointer_value_change_request";

    }

    public static final class SetPointerValueFromDataChangeRequestIds
    {
        public static final int CLASS_ID = 62;
        public static final String CLASS_NAME = "set_pointer_value_from_data_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.set_pointer_value_from_data_change_request";

        public static final int OBJECT_DATA_ID = 55;
        public static final String OBJECT_DATA_NAME = "object_data";
    }

    public static final class SetPointerValueFromJSONDataChangeRequestIds
    {
        public static final int CLASS_ID = 106;
        public static final String CLASS_NAME = "set_pointer_value_from_JSON_data_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.set_pointer_value_from_JSON_data_change_request";

        public static final int OBJECT_DATA_ID = 55;
        public static final String OBJECT_DATA_NAME = "object_data";
    }

    public static final class SetPointerValueToNullChangeRequestIds
    {
        public static final int CLASS_ID = 51;
        public static final String CLASS_NAME = "set_pointer_value_to_null_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.set_pointer_value_to_null_change_request";

    }

    public static final class SetPointerValueToObjectChangeRequestIds
    {
        public static final int CLASS_ID = 87;
        public static final String CLASS_NAME = "set_pointer_value_to_object_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.set_pointer_value_to_object_change_request";

        /**
         * Single field to_object_id, numbered 74, following the usual _ID_ID doubling for a field
         * whose name ends in id.
         */
        public static final int TO_OBJECT_ID_ID = 74;
        public static final String TO_OBJECT_ID_NAME = "to_object_id";
    }

    public static final class StringArrayProtocolValueIds
    {
        public static final int CLASS_ID = 97;
        public static final String CLASS_NAME = "string_array_protocol_value";
        public static final String FULL_CLASS_NAME = "ramona_protocol.string_array_protocol_value";

        /**
         * Class 97 with field 80; StringArrayValueChangeRequestIds uses 70 and 60 for its field of
         * the same name.
         */
        public static final int VALUE_ID = 80;
        public static final String VALUE_NAME = "value";
    }

    public static final class StringArrayValueChangeRequestIds
    {
        public static final int CLASS_ID = 70;
        public static final String CLASS_NAME = "string_array_value_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.string_array_value_change_request";

        public static final int VALUE_ID = 60;
        public static final String VALUE_NAME = "value";
    }

    public static final class StringProtocolValueIds
    {
        public static final int CLASS_ID = 44;
        public static final String CLASS_NAME = "string_protocol_value";
        public static final String FULL_CLASS_NAME = "ramona_protocol.string_protocol_value";

        public static final int VALUE_ID = 41;
        public static final String VALUE_NAME = "value";
    }

    public static final class StringValueChangeRequestIds
    {
        /**
         * Class 22 with field 21; 22 is also the field id of "value" in BoolProtocolValueIds.
         */
        public static final int CLASS_ID = 22;
        public static final String CLASS_NAME = "string_value_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.string_value_change_request";

        public static final int VALUE_ID = 21;
        public static final String VALUE_NAME = "value";
    }

    public static final class SyncBoolArrayValueChangeRequestIds
    {
        /**
         * The Sync holders list no field pairs, unlike their counterparts without the prefix:
         * BoolArrayValueChangeRequestIds lists value as 59, while this holder lists only class
         * identifiers.
         */
        public static final int CLASS_ID = 67;
        public static final String CLASS_NAME = "sync_bool_array_value_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.sync_bool_array_value_change_request";

    }

    public static final class SyncBoolValueChangeRequestIds
    {
        /**
         * Class 34, which is also the field id of "value" in BoolValueChangeRequestIds.
         */
        public static final int CLASS_ID = 34;
        public static final String CLASS_NAME = "sync_bool_value_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.sync_bool_value_change_request";

    }

    public static final class SyncByteArrayValueChangeRequestIds
    {
        public static final int CLASS_ID = 93;
        public static final String CLASS_NAME = "sync_byte_array_value_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.sync_byte_array_value_change_request";

    }

    public static final class SyncDoubleArrayValueChangeRequestIds
    {
        public static final int CLASS_ID = 66;
        public static final String CLASS_NAME = "sync_double_array_value_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.sync_double_array_value_change_request";

    }

    public static final class SyncDoubleValueChangeRequestIds
    {
        public static final int CLASS_ID = 54;
        public static final String CLASS_NAME = "sync_double_value_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.sync_double_value_change_request";

    }

    public static final class SyncEnumValueChangeRequestIds
    {
        public static final int CLASS_ID = 53;
        public static final String CLASS_NAME = "sync_enum_value_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.sync_enum_value_change_request";

    }

    public static final class SyncFloatArrayValueChangeRequestIds
    {
        public static final int CLASS_ID = 98;
        public static final String CLASS_NAME = "sync_float_array_value_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.sync_float_array_value_change_request";

    }

    public static final class SyncFloatValueChangeRequestIds
    {
        public static final int CLASS_ID = 42;
        public static final String CLASS_NAME = "sync_float_value_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.sync_float_value_change_request";

    }

    public static final class SyncInt16ArrayValueChangeRequestIds
    {
        public static final int CLASS_ID = 78;
        public static final String CLASS_NAME = "sync_int16_array_value_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.sync_int16_array_value_change_request";

    }

    public static final class SyncInt32ArrayValueChangeRequestIds
    {
        public static final int CLASS_ID = 94;
        public static final String CLASS_NAME = "sync_int32_array_value_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.sync_int32_array_value_change_request";

    }

    public static final class SyncInt32ValueChangeRequestIds
    {
        /**
         * At 18, the lowest class id among the Sync holders; 18 is also VALUE_ID in
         * BoolArrayProtocolValueIds.
         */
        public static final int CLASS_ID = 18;
        public static final String CLASS_NAME = "sync_int32_value_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.sync_int32_value_change_request";

    }

    public static final class SyncInt64ArrayValueChangeRequestIds
    {
        public static final int CLASS_ID = 56;
        public static final String CLASS_NAME = "sync_int64_array_value_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.sync_int64_array_value_change_request";

    }

    public static final class SyncInt64ValueChangeRequestIds
    {
        public static final int CLASS_ID = 37;
        public static final String CLASS_NAME = "sync_int64_value_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.sync_int64_value_change_request";

    }

    public static final class SyncInvokeOperationRequestIds
    {
        /**
         * Class 90; the same number serves as transfer_request_id's field id in
         * TransferLocksRequestIds.
         */
        public static final int CLASS_ID = 90;
        public static final String CLASS_NAME = "sync_invoke_operation_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.sync_invoke_operation_request";

    }

    public static final class SyncSetPointerValueToNullChangeRequestIds
    {
        public static final int CLASS_ID = 85;
        public static final String CLASS_NAME = "sync_set_pointer_value_to_null_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.sync_set_pointer_value_to_null_change_request";

    }

    public static final class SyncSetPointerValueToObjectChangeRequestIds
    {
        public static final int CLASS_ID = 59;
        public static final String CLASS_NAME = "sync_set_pointer_value_to_object_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.sync_set_pointer_value_to_object_change_request";

    }

    public static final class SyncStringArrayValueChangeRequestIds
    {
        public static final int CLASS_ID = 89;
        public static final String CLASS_NAME = "sync_string_array_value_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.sync_string_array_value_change_request";

    }

    public static final class SyncStringValueChangeRequestIds
    {
        public static final int CLASS_ID = 27;
        public static final String CLASS_NAME = "sync_string_value_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.sync_string_value_change_request";

    }

    public static final class SyncUUIDValueChangeRequestIds
    {
        /**
         * Spells UUID in upper case inside the name, as UUIDProtocolValueIds and
         * UUIDValueChangeRequestIds do; a case-sensitive comparison needs this exact form.
         */
        public static final int CLASS_ID = 107;
        public static final String CLASS_NAME = "sync_UUID_value_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.sync_UUID_value_change_request";

    }

    public static final class TransferLocksRequestIds
    {
        public static final int CLASS_ID = 113;
        public static final String CLASS_NAME = "transfer_locks_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.transfer_locks_request";

        /**
         * This holder's three fields are numbered consecutively, 90, 91 and 92, in the order they
         * are declared.
         */
        public static final int TRANSFER_REQUEST_ID_ID = 90;
        public static final String TRANSFER_REQUEST_ID_NAME = "transfer_request_id";

        public static final int USER_ID_TO_TRANSFER_TO_ID = 91;
        public static final String USER_ID_TO_TRANSFER_TO_NAME = "user_id_to_transfer_to";

        public static final int LOCKS_TO_TRANSFER_ID = 92;
        public static final String LOCKS_TO_TRANSFER_NAME = "locks_to_transfer";
    }

    public static final class UUIDProtocolValueIds
    {
        public static final int CLASS_ID = 32;
        public static final String CLASS_NAME = "UUID_protocol_value";
        public static final String FULL_CLASS_NAME = "ramona_protocol.UUID_protocol_value";

        /**
         * Equals CLASS_ID 32 above, another holder where class and field share a number.
         */
        public static final int VALUE_ID = 32;
        public static final String VALUE_NAME = "value";
    }

    public static final class UUIDValueChangeRequestIds
    {
        public static final int CLASS_ID = 108;
        public static final String CLASS_NAME = "UUID_value_change_request";
        public static final String FULL_CLASS_NAME = "ramona_protocol.UUID_value_change_request";

        /**
         * Class 108 with field 84; the matching Sync holder (107) lists no field.
         */
        public static final int VALUE_ID = 84;
        public static final String VALUE_NAME = "value";
    }

    public static final class UserAddedEventIds
    {
        public static final int CLASS_ID = 75;
        public static final String CLASS_NAME = "user_added_event";
        public static final String FULL_CLASS_NAME = "ramona_protocol.user_added_event";

        /**
         * Single field user_info, numbered 65; its text equals UserInfoIds.CLASS_NAME, another
         * place where a field name and a class name coincide.
         */
        public static final int USER_INFO_ID = 65;
        public static final String USER_INFO_NAME = "user_info";
    }

    public static final class UserInfoIds
    {
        /**
         * At 16, the lowest CLASS_ID in this file, and USER_NAME_ID below is also 16, the lowest
         * field id.
         */
        public static final int CLASS_ID = 16;
        public static final String CLASS_NAME = "user_info";
        public static final String FULL_CLASS_NAME = "ramona_protocol.user_info";

        public static final int USER_NAME_ID = 16;
        public static final String USER_NAME_NAME = "user_name";

        public static final int USER_ID_ID = 17;
        public static final String USER_ID_NAME = "user_id";
    }

    public static final class UserRemovedEventIds
    {
        public static final int CLASS_ID = 80;
        public static final String CLASS_NAME = "user_removed_event";
        public static final String FULL_CLASS_NAME = "ramona_protocol.user_removed_event";

        /**
         * user_id is 69 here, 17 in UserInfoIds and 26 in LoginSucceededResponseIds; each is valid
         * only inside its own holder.
         */
        public static final int USER_ID_ID = 69;
        public static final String USER_ID_NAME = "user_id";
    }

    public static final class VoidProtocolValueIds
    {
        /**
         * Class identifiers only; void_protocol_value has no field pairs, like
         * NullProtocolValueIds.
         */
        public static final int CLASS_ID = 30;
        public static final String CLASS_NAME = "void_protocol_value";
        public static final String FULL_CLASS_NAME = "ramona_protocol.void_protocol_value";

    }
}
