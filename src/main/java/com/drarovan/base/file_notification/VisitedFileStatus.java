package com.drarovan.base.file_notification;

/**
 * Change detection uses only length and last modified time. An edit that keeps both counts as
 * FILE_NOT_CHANGED.
 */
enum VisitedFileStatus {
    /// The file was not known before.
    FILE_ADDED,
    /// The file was known before, but its length or last modified time changed.
    FILE_MODIFIED,
    /// The file was known before, and its length and last modified time have not changed.
    FILE_NOT_CHANGED,
}
