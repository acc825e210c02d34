/*
 * Path handle that has a server-side resource id and no behaviour of its own.
 */
package com.drarovan.graphics.render_commands;

import com.drarovan.graphics.Path;

class RenderCommandPath extends RenderCommandServerSideResource implements Path {


    protected RenderCommandPath(final RenderCommandGraphicsSystem graphicsSystem) {
        super(graphicsSystem);
    }


}
