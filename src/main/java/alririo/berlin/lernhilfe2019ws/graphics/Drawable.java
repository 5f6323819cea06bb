package alririo.berlin.lernhilfe2019ws.graphics;

import java.awt.Graphics;

/**
 * An object that knows how to draw itself on a painter's panel.
 */
public interface Drawable {

    /**
     * Draws this object with the given graphics context.
     *
     * @param graphics the graphics context to draw with
     */
    void draw(Graphics graphics);
}
