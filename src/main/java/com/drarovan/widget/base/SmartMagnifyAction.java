/*
 * Marker interface: a Runnable that adds no members of its own.
 */
package com.drarovan.widget.base;

public interface SmartMagnifyAction extends Runnable {

}
