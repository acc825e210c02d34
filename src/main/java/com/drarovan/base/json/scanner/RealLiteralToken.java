/*
 * Numeric literal token that inherits all parsing and storage unchanged.
 */
package com.drarovan.base.json.scanner;

public class RealLiteralToken extends NumericLiteralToken {
    public RealLiteralToken(Location startLocation, Location endLocation, String text) {
        super(startLocation, endLocation, text);
    }
}
