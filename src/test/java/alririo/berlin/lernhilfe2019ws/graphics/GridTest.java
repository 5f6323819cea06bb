package alririo.berlin.lernhilfe2019ws.graphics;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class GridTest {

    @Test
    void drawsLinesAroundOffsetOriginAndAxis() {
        BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 100);
        g.setClip(0, 0, 100, 100);

        // Expected layout: origin at (25, 15), vertical lines every 10 pixels (x = 15, 25, 35),
        // horizontal lines every 20 (y = 15, 35); the lines through the origin are blue axes, not
        // red.
        new Grid(25, 15, 10, 20, Color.RED).draw(g);

        assertEquals(Color.RED.getRGB(), image.getRGB(15, 50));   // vertical line left of origin
        assertEquals(Color.RED.getRGB(), image.getRGB(35, 50));   // vertical line right of origin
        assertEquals(Color.RED.getRGB(), image.getRGB(50, 35));   // horizontal line
        assertEquals(Color.WHITE.getRGB(), image.getRGB(30, 50)); // between lines
        assertEquals(Color.BLUE.getRGB(), image.getRGB(25, 50));  // y axis through origin
        assertEquals(Color.BLUE.getRGB(), image.getRGB(50, 15));  // x axis through origin
    }
}
