package com.drarovan.ramona.expression.scanner;

import com.drarovan.projects.RamonaExpressionScannerJavaProject;

/**
 * This is the base class for all tokens that span several characters in the
 * input stream such as numeric or string literals.
 *
 */
public abstract class MultiCharToken extends Token {

    private final Location mEndLocation;

    /**
     * @param startLocation The start location; must not be {@code null}
     * @param endLocation The end location; must not be {@code null}
     *
     * @throws AssertionError If any of the assertions described for
     * {@link Token#Token} are violated
     * @throws AssertionError If {@code endLocation == null}
     * @throws AssertionError If {@code endLocation.getOffset() < startLocation.getOffset()}
     */
    protected MultiCharToken(Location startLocation, Location endLocation) {
        super(startLocation);
        // The null check must come before the next assertion, which dereferences endLocation.
        assert RamonaExpressionScannerJavaProject.nick(endLocation != null);
        // Only offsets are compared, because an end on a later line may have a smaller column. An
        // equal offset is accepted, which allows a zero-length span.
        assert RamonaExpressionScannerJavaProject.nick(endLocation.getOffset() >= startLocation.getOffset());
        
        mEndLocation = endLocation;
    }

    /**
     * @return The token's end location; never {@code null}
     */
    @Override
    public Location getEndLocation() {
        return mEndLocation;
    }
}
