/*
 * Fluent writer for custom command arguments: each with call takes one typed value and returns a
 * writer, so calls chain as with(1).with(true).
 */
package com.drarovan.graphics;

import com.drarovan.base.color.Color;

public interface CustomCommandParametersWriter {

    CustomCommandParametersWriter with(GraphicsOutput graphicsOutput);
    CustomCommandParametersWriter with(boolean b);
    CustomCommandParametersWriter with(int i);
    CustomCommandParametersWriter with(long l);
    CustomCommandParametersWriter with(double d);
    CustomCommandParametersWriter with(Color c);
    CustomCommandParametersWriter with(CustomGraphicsResource customGraphicsResource);
}
