package com.drarovan.base.insert_actions;

/**
 * Carries no message or fields; the type alone signals that an insert cannot happen.
 */
public class InsertNotPossibleException extends Exception
{
   // empty on purpose
}
