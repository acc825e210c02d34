package com.drarovan.base.platform;

/**
 * IOKit registry key, plane, class, notification and interest names, held as the exact strings
 * IOKit uses.
 */
public class MacOsXIoKit
{
   // general
   public static final String IOKitBuildVersionKey = "IOKitBuildVersion";
   public static final String IOKitDiagnosticsKey = "IOKitDiagnostics";

   // registry plane names
   public static final String IORegistryPlanesKey = "IORegistryPlanes";
   public static final String IOCatalogueKey = "IOCatalogue";
   /**
    * Shares its value with IOServiceClass; one names a plane, the other a class.
    */
   public static final String IOServicePlane = "IOService";
   public static final String IOPowerPlane = "IOPower";
   public static final String IODeviceTreePlane = "IODeviceTree";
   public static final String IOAudioPlane = "IOAudio";
   public static final String IOFireWirePlane = "IOFireWire";
   public static final String IOUSBPlane = "IOUSB";

   public static final String IORegistryEntryIDKey = "IORegistryEntryID";
   public static final String IOServiceClass = "IOService";
   public static final String IOResourcesClass = "IOResources";
   public static final String IOClassKey = "IOClass";
   public static final String IOProbeScoreKey = "IOProbeScore";

   /*!
    * @defined IOKitDebugKey
    *   @discussion IOKit indexed debug flags, type OSNumber. One bit set for each bit position defined by kIODebugTypes.*/
   public static final String IOKitDebugKey = "IOKitDebug";

   public static final String IOProviderClassKey = "IOProviderClass";
   public static final String IONameMatchKey = "IONameMatch";
   public static final String IOPropertyMatchKey = "IOPropertyMatch";
   public static final String IOPathMatchKey = "IOPathMatch";
   public static final String IOLocationMatchKey = "IOLocationMatch";
   public static final String IOParentMatchKey = "IOParentMatch";
   public static final String IOResourceMatchKey = "IOResourceMatch";
   /**
    * The value ends in "Match", not "Key". Lookups use the value.
    */
   public static final String IOMatchedServiceCountKey = "IOMatchedServiceCountMatch";
   public static final String IONameMatchedKey = "IONameMatched";
   public static final String IOMatchCategoryKey = "IOMatchCategory";
   public static final String IODefaultMatchCategoryKey = "IODefaultMatchCategory";

   public static final String IOUserClientClassKey = "IOUserClientClass";
   public static final String IOMapperIDKey = "IOMapperID";
   public static final String IOUserClientCrossEndianKey = "IOUserClientCrossEndian";
   public static final String IOUserClientCrossEndianCompatibleKey = "IOUserClientCrossEndianCompatible";
   public static final String IOUserClientSharedInstanceKey = "IOUserClientSharedInstance";

   /*!
    * @defined    IOUserClientCreatorKey
    *   @discussion IOService instance creator's PID and process name, type string, available in IOUserClient instances.
    *     The string should be in the following form: pid 123, process_name*/
   public static final String IOUserClientCreatorKey = "IOUserClientCreator";

   public static final String IOPublishNotification = "IOServicePublish";
   public static final String IOFirstPublishNotification = "IOServiceFirstPublish";
   public static final String IOMatchedNotification = "IOServiceMatched";
   public static final String IOFirstMatchNotification = "IOServiceFirstMatch";
   public static final String IOTerminatedNotification = "IOServiceTerminate";

   public static final String IOGeneralInterest = "IOGeneralInterest";
   public static final String IOBusyInterest = "IOBusyInterest";
   public static final String IOAppPowerStateInterest = "IOAppPowerStateInterest";
   public static final String IOPriorityPowerStateInterest = "IOPriorityPowerStateInterest";

   /*!
    * @defined IOPlatformDeviceMessageKey
    *   @discussion Key for publishing a message to platformfamily, a dictionary with publisher and signal.*/
   public static final String IOPlatformDeviceMessageKey = "IOPlatformDeviceMessage";

   public static final String IOCFPlugInTypesKey = "IOCFPlugInTypes";

   public static final String IOCommandPoolSizeKey = "IOCommandPoolSize";

   public static final String IOMaximumBlockCountReadKey = "IOMaximumBlockCountRead";
   public static final String IOMaximumBlockCountWriteKey = "IOMaximumBlockCountWrite";
   public static final String IOMaximumByteCountReadKey = "IOMaximumByteCountRead";
   public static final String IOMaximumByteCountWriteKey = "IOMaximumByteCountWrite";
   public static final String IOMaximumSegmentCountReadKey = "IOMaximumSegmentCountRead";
   public static final String IOMaximumSegmentCountWriteKey = "IOMaximumSegmentCountWrite";
   public static final String IOMaximumSegmentByteCountReadKey = "IOMaximumSegmentByteCountRead";
   public static final String IOMaximumSegmentByteCountWriteKey = "IOMaximumSegmentByteCountWrite";
   public static final String IOMinimumSegmentAlignmentByteCountKey = "IOMinimumSegmentAlignmentByteCount";
   public static final String IOMaximumSegmentAddressableBitCountKey = "IOMaximumSegmentAddressableBitCount";

   /*!
    * @defined IOIconKey
    *   @discussion Icon may be attached to a device, either in the registry dictionary or a driver's Info.plist inside
    *     another dictionary, where name == property.class name.
    *     Name should be an ASCII string, type kOSSerializeData. The data must be in Macinthosh 'icns' format.
    *     Keys for third party drivers are limited to kIOPropertyClassKey, kIOCFBundleIdentifierKey, kIODeviceIconKey.*/
   public static final String IOIconKey = "IOIcon";

   /*!
    * @defined IOBundleResourceFileKey
    *   @discussion Name of a file to be found in this driver's bundle resources. Type string.*/
   public static final String IOBundleResourceFileKey = "IOBundleResourceFile";

   public static final String IOBusBadgeKey = "IOBusBadge";

   public static final String IODeviceIconKey = "IODeviceIcon";

   public static final String IOPlatformSerialNumberKey = "IOPlatformSerialNumber";

   public static final String IOPlatformUUIDKey = "IOPlatformUUID";

   public static final String IONVRAMDeletePropertyKey = "IONVRAM-DELETE-PROPERTY";

   /**
    * Unlike the other keys, this value is lower-case with a comma-separated prefix.
    */
   public static final String IODTNVRAMPanicInfoKey = "aapl,panic-info";

   public static final String IOBootDeviceKey = "IOBootDevice";

   public static final String IOBootDevicePathKey = "IOBootDevicePath";

   public static final String IOBootDeviceSizeKey = "IOBootDeviceSize";

   /**
    * The only value here that contains spaces.
    */
   public static final String OSBuildVersionKey = "OS Build Version";

   /**
    * Implemented natively. Reads the registry string stored under the given key.
    */
   public static final native String readRegistryStringValue(final String key);
}
