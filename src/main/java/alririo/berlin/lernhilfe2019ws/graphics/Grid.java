package alririo.berlin.lernhilfe2019ws.graphics;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * An object that knows how to draw a grid of parallel lines.
 */
class Grid implements Drawable {
    /** x-Offset des Koordinatenursprungs. */
    protected double originX;
    
    /** y-Offset des Koordinatenursprungs. */
    protected double originY;
    
    /** Breite einer Gitterzelle. */
    protected double spacingX;
    
    /** Höhe einer Gitterzelle. */
    protected double spacingY;
    
    /** Farbe des Gitters. */
    protected Color gridColor;
    
    /** Farbe der Koordinatenachsen. */
    protected Color axisColor;

    
    /**
     * Creates a new instance in three arguments giving the distance
     * between vertical and horizontal lines.
     * 
     * @param dx grid spacing as distance between vertical lines
     * @param dy grid spacing as distance between horizontal lines
     * @param color default grid color
     */
    public Grid(double dx, double dy, Color color) {
        this(0.0, 0.0, dx, dy, color);
    }
    
    /**
     * Creates a new instance in five arguments giving the offset of the
     * origin and the distance between vertical and horizontal lines.
     * 
     * @param x0 horizontal offset for origin of coordinates
     * @param y0 vertical offset for origin of coordinates
     * @param dx grid spacing as distance between vertical lines
     * @param dy grid spacing as distance between horizontal lines
     * @param color default grid color
     */
    public Grid(double x0, double y0, double dx, double dy, Color color) {
        originX = x0;
        originY = y0;
        spacingX = dx;
        spacingY = dy;
        this.gridColor = color;
        this.axisColor = Color.BLUE;
    }
    
    /**
     * Draws a grid to visualise the geometrical coordinates.
     */
    @Override
    public void draw(Graphics graphics) {        
        Rectangle viewport = graphics.getClipBounds();
        graphics.setColor(gridColor);
        int minX = viewport.x, maxX = minX + viewport.width;
        int minY = viewport.y, maxY = minY + viewport.height;
        // Lines are stepped outwards from the origin in both directions, so one line always passes
        // through the origin wherever the clip lies. spacingX and spacingY must be positive; zero
        // or a negative value never ends these loops.
        for (double i = originX; i > minX; i -= spacingX) {
            // Casting truncates, so a fractional spacing such as 12.5 from origin 0 gives uneven
            // pixel gaps: 12, 25, 37, 50.
            graphics.drawLine((int)i, minY, (int)i, maxY);
        }
        for (double i = originX; i < maxX; i += spacingX) {
            graphics.drawLine((int)i, minY, (int)i, maxY);
        }
        for (double i = originY; i < maxY; i += spacingY) {
            graphics.drawLine(minX, (int)i, maxX, (int)i);
        }
        for (double i = originY; i > minY; i -= spacingY) {
            graphics.drawLine(minX, (int)i, maxX, (int)i);
        }
        // draw axes
        graphics.setColor(axisColor);
        // The axes come last so they lie over the grid lines through the origin.
        graphics.drawLine((int)originX,minY,(int)originX,maxY);
        graphics.drawLine(minX,(int)originY,maxX,(int)originY);
    }
    
}
