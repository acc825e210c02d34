/*
 * An empty abstract base type that declares no members of its own.
 */
package com.drarovan.base.serial.dom;

public abstract class Element {

}
