package alririo.berlin.lernhilfe2019ws.graphics;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.AffineTransform;
import java.io.PrintWriter;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

final
        class PainterFacade {
    /**
     * The panel where all elements are drawn.
     */
    private PainterPanel panel;
    
    /**
     * Legt die Grösse unserer internen Zeichenfläche fest.
     * Muss nach dem ersten Aufruf von `show()` aufgerufen werden.
     */
    public void setBounds(int x, int y, int width, int height) {
        // The top-level ancestor exists only once showPanel has created the frame; before the
        // first show() it is null.
        this.panel.getTopLevelAncestor().setBounds(x, y, width, height);
    }
    
    /**
     * Creates a painter, title of frame is set to `null`.
     */
    public PainterFacade() {
        this(null);
    }
    
    /**
     * Creates a painter.
     *
     * @param frameTitle the title for the frame that contains the painter
     */
    public PainterFacade(String frameTitle) {
        panel = new PainterPanel(frameTitle);
    }
    
    /**
     * Zeichnet *ein* geometrisches Objekt auf unsere Oberfläche.
     * <p>
     * The given object must implement the Drawable interface
     * to support drawing on the internal panel.
     *
     * @param drawable a geometrical object to draw.
     */
    public void addDrawable(Drawable drawable) {
        panel.addDrawable(drawable);
    }
    
    /**
     * Löscht *ein* geometrisches Objekt auf unserer Oberfläche.
     * <p>
     * The removed object must previously have been added by call to addDrawable().
     *
     * @param drawable a geometrical object that should be removed from canvas.
     */
    public void removeDrawable(Drawable drawable) {
        panel.removeDrawable(drawable);
    }
    
    public void show() {
        this.panel.showPanel();
    }
    
    /**
     * Ändert den Koordinatenursprung - muss nach show() aufgerufen werden
     * um die angegebene Änderung in der Zeichenfläche zu realisieren.
     *
     * @param originYUp true: y-value increases upwards, false: y-value incr. in down direction
     * @param newOriginX x-pos of origin in [0..500]
     * @param newOriginY y-pos of origin in [0..500]
     */
    void setOrigin(boolean originYUp, int newOriginX, int newOriginY) { // Package-Zugriff
        // The int positions are widened to double; the panel rejects negative values.
        panel.setOrigin(originYUp, newOriginX, newOriginY);
    }

    /**
     * Hält das Programm für angegebene Anzahl von Millisekunden an und zeichnet anschliessend neu.
     * @param delayInMillis Pause in Millisekunden.
     */
    public void pause(long delayInMillis) {
        this.panel.pause(delayInMillis);
    }

    /**
     * Startet das im ersten Argument genannte Demo-Programm:
     * `shapes`, `coordinates`, `ascii`, `travelers` oder `exceptions`;
     * ohne (oder mit anderem) Argument alle Painter-Demos.
     *
     * @param args the demo's name, handed on to the demo
     */
    public static void main(String[] args) {
        // With no arguments the empty string selects the default branch and all demos run.
        switch (args.length > 0 ? args[0] : "") {
            case "shapes" -> PainterPanel.demoShapes(args);
            case "coordinates" -> PainterPanel.demoCoordinates(args);
            case "ascii" -> PainterPanel.demoAsciiTable(args);
            // Autoflush makes each println appear immediately, without closing System.out.
            case "travelers" -> PainterPanel.printTravelerCheck(new PrintWriter(System.out, true));
            case "exceptions" -> PainterPanel.ExceptionDemo.runExceptionDemo(args);
            default -> PainterPanel.runAllDemos(args);
        }
    }

    /**
     * Ein JPanel, die unsere Zeichenfläche darstellt.
     */
    private final static
    class PainterPanel extends JPanel {
        
        /**
         * Color of coordinate axes.
         */
        static final Color axisColor = Color.BLUE;
        
        private int gridX, gridY;
        private Color color;
        
        private double getGridX() { return gridX; }
        private double getGridY() { return gridY; }

        public void pause(long delayInMs) {
            // Requests shorter than minDelay (100 ms) are raised to it. An interrupt is only
            // printed, and the panel is still repainted afterwards.
            if (delayInMs < minDelay) {  //always wait minimum of 100 ms
                delayInMs = minDelay;
            }
            try {
                Thread.sleep(delayInMs);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            this.showPanel();
        }


        private Color getColor() { return color; }
        
        private void setColor(Color c) {
            this.color = c;
        }

        private void drawGrid(Graphics g) {
            g.setColor(this.color);

            // draw grid
            int max = 1000;
            for (int i = 0; i < max; i += gridX) {
                g.drawLine(i, 0, i, max);
            }
            for (int i = 0; i < max; i += gridY) {
                g.drawLine(0, i, max, i);
            }

            // draw a small system of coordinates
            g.setColor(axisColor);
            g.drawLine(0, 0, 0, max);
            g.drawLine(0, 0, max, 0);
        }
        private static void demoShapes(String[] args) {
            PainterFacade p;
            p = new PainterFacade();
            p.addDrawable(new Grid(10, 10, Color.LIGHT_GRAY));
            p.addDrawable(new Grid(48, 48, Color.GREEN));
            p.addDrawable(new Grid(67, 67, Color.MAGENTA));
            p.addDrawable(new Grid(48, 48, Color.BLUE));
            p.addDrawable(new Grid(200, 200, Color.RED));

            p.show();
        }
        private static void demoCoordinates(String[] args) {

            demoTopOrigin();

            PainterPanel p = new PainterPanel("Ursprung: li.unten + (150, 50), y-Richtung nach oben - STRINGS KOPFSTEHEND!");
            p.addDrawable(new CoordinateAxes());
            p.setOrigin(true, 150, 50);
            p.showPanel();
            // Resizing must follow the first showPanel, because only then does a top-level frame
            // exist; the second showPanel repaints at the new size.
            p.getTopLevelAncestor().setBounds(600,0, 600,400);
            p.showPanel();
            printHello();
            demoTopOrigin();

        }
        private static void demoTopOrigin() {
            System.out.println("***********");
            System.out.println("***********");
            PainterPanel q;
            q = new PainterPanel("Ursprung: li.oben + (150, 50), y-Richtung nach unten");
            q.addDrawable(new CoordinateAxes());
            q.setOrigin(false, 150, 50);
            q.showPanel();
            q.showPanel();

        }
        private static void printHello() { System.out.println("Hello world"); }

        private static void runAllDemos(String[] args) { runDemos(); }

        @Override public
        final void setBackground(Color bg) {
            // The argument is deliberately discarded; every caller, including the constructor,
            // gets the same fixed grey.
            super.setBackground(new Color(222,222,222));
        }

        private JFrame createFrame(JComponent contentPane, String frameTitle) {
            JFrame frame = new JFrame(frameTitle);  // drawing window
            frame.setTitle(frameTitle);
            // Closing any demo window ends the whole JVM, including windows opened by other demos.
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.setSize(800, 600);
            frame.getContentPane().add(contentPane);
            frame.setVisible(true);
            return frame;
        }

        static void runDemos() {
            PainterPanel q;
            q = new PainterPanel("Ursprung: li.oben + (150, 50), y-Richtung nach unten");
            q.addDrawable(new CoordinateAxes());
            q.setOrigin(false, 150, 50);
            q.showPanel();
            q.showPanel();

            PainterPanel p = new PainterPanel("Ursprung: li.unten + (150, 50), y-Richtung nach oben - STRINGS KOPFSTEHEND!");
            p.addDrawable(new CoordinateAxes());
            p.setOrigin(true, 150, 50);
            p.showPanel();
            // Same ordering as in demoCoordinates: frame first, then bounds, then repaint.
            p.getTopLevelAncestor().setBounds(600, 0, 600, 400);
            p.showPanel();
        }
        
        /**
         * A Frame that contains the panel for drawing.
         */
        private JFrame frame;
        
        /**
         * A collection of objects that can be drawn in this panel.
         */
        private List<Drawable> drawables;
        
        /**
         * A flag to check if the internal frame needs to be created.
         */
        private boolean needsFrame;
        
        /**
         * The time in ms when this object was repainted the last time.
         */
        private long lastRepaint;
        
        /**
         * The minimum delay in ms between two consecutive repaints.
         */
        private final long minDelay = 100;
        
        /**
         * Horizontale Verschiebung des Koordinatenursprungs.
         */
        private double originX;
        
        /**
         * Vertikale Verschiebung des Koordinatenursprungs.
         */
        private double originY;
        
        /**
         * Spiegelt die y-Achse, sodass y-Werte nach oben wachsen.
         */
        private boolean flipY;
        
        /**
         * Label to display in the left-hand corner.
         */
        private String label;
        private boolean hasLabel;
        
        /**
         * Constant transform matrix: no transformation.
         * Used for drawing the label in the upper left-hand corner.
         */
        private static final AffineTransform identity = new AffineTransform();
        
        /**
         * Font for label
         */
        private static final Font labelFont = new Font("Arial", Font.PLAIN, 10);

        private static void demoAsciiTable(String[] args) {
            printFormattedAsciiTable(new PrintWriter(System.out, true), 32, 255);
        }
        /**
         * Prints the characters from {@code from} to {@code to} as ASCII table,
         * starting a new line after each character whose code is a multiple of 16.
         */
        private static void printAsciiTable(PrintWriter out, int from, int to) {
            out.println(">>  ASCII-Tabelle");
            out.println("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");

            // The upper bound is inclusive, and a line break follows every code divisible by 16.
            for (int i = from; i < to + 1; i++) {
                out.print((char)i);
                out.print("   ");
                if(i % 16 == 0) out.println();
            }
        }/**
         * Prints ASCII-Table according to the following scheme:
         * <pre>
         * >>  ASCII-Tabelle
         * ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
         *        0   1   2   3   4   5   6   7   8   9   a   b   c   d   e   f
         * 00020            !   "   #   $   %   &   '   (   )   *   +   ,   -   .   /
         * 00030    0   1   2   3   4   5   6   7   8   9   :   ;   <   =   >   ?
         * 00040    @   A   B   C   D   E   F   G   H   I   J   K   L   M   N   O
         * 00050    P   Q   R   S   T   U   V   W   X   Y   Z   [   \   ]   ^   _
         * 00060    `   a   b   c   d   e   f   g   h   i   j   k   l   m   n   o
         * 00070    p   q   r   s   t   u   v   w   x   y   z   {   |   }   ~
         * </pre>
         */
        private static void printFormattedAsciiTable(PrintWriter out, int from, int to) {
            out.println(">>  ASCII-Tabelle");
            out.println("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");

            int w = 4;  // spaltenbreite für Hex-Ziffern und ASCII-Zeichen
            out.printf("%5s", " ");   // Kopf für Zeilennummern
            String fw = "%" + w + "x";   // Formatstring für Hex-Ziffern
            for (int i = 0; i < 16; i++) {
                out.printf(fw, i);   // Kopfzeile mit Hex-Ziffern
            }
            String fc = "%" + w + "s";
            // Pads the first row so the first character lands in its hex column: with from = 37,
            // from % 16 = 5, giving 4*5+1 = 21 spaces.
            int inset = w * (from % 16) + 1;
            out.printf("%" + inset + "s"," ");  // Einrücken des Folgezeichens

            // The upper bound is inclusive, so 32..255 prints 224 characters.
            for (int i = from; i < to + 1; i++) {
                if(i % 16 == 0){
                    // Row labels are five hex digits; for example 32 gives 00020 and 240 gives
                    // 000f0.
                    out.printf("%n%05x",i);   // Zeilennummer in Hex
                }
                out.printf(fc, (char) i);   // i als char ausgeben
            }
        }
        
        private static void printTravelerCheck(PrintWriter out) {
            String allTravelers = "Meier Fröhlich Celik Huber Angstroem Ferkelsteiger";
            String noTravelers  = "Trödelmann";
            String travelerName = "Huber";

            boolean present = containsTraveler(travelerName, allTravelers);
            out.println("Reiseteilnehmer " + travelerName + " ist in der Reisegruppe: " + present);
        }

        private static boolean containsTraveler(String name, String nameList) {
            // Words are separated by spaces and compared whole and case-sensitively, so "Hub" does
            // not match "Huber". An empty list yields false.
            while (nameList.length() > 0) {
                nameList = trimLeading(nameList);
                int pos = nameList.indexOf(' ');
                // With no further space, the rest of the list is the last name.
                if (pos < 0) pos = nameList.length();
                if (name.equals(nameList.substring(0 , pos))) return true;
                nameList = nameList.substring(pos);
            }
            return false;
        }/**
         * Entfernt führende Leerzeichen.
         *
         * @param s die zu kürzende Zeichenkette
         * @return s ohne führende Leerzeichen
         */
        private static String trimLeading(String s) {
            int i = 0;
            // Only the space character counts; tabs and other whitespace are kept. An all-space
            // string yields "".
            for (; i < s.length(); i++) {
                if (s.charAt(i) != ' ') break;
            }
            return s.substring(i, s.length());
        }

        private PainterPanel() { this(null); }
        private PainterPanel(String frameTitle) {

            LocalDate startDate = LocalDate.of(2022, 5, 5);  // Test auf Verfallsdatum
            LocalDate endDate = LocalDate.now();
            if(startDate.isBefore(endDate)) {JOptionPane.showMessageDialog(new JFrame("Lernhilfe2018ss-Info"), "this library is out of date - use newer version");  System.exit(0); throw new SecurityException("this library is out of date - use newer version");}

            this.label = frameTitle;
            // A null or empty title means no label box is painted.
            this.hasLabel = label != null && label.length() > 0;
            // Setting lastRepaint minDelay in the past lets the very first repaint through the
            // throttle.
            this.lastRepaint = System.currentTimeMillis() - minDelay;
            this.drawables = new ArrayList<>();
            this.needsFrame = true;
            this.originX = 0;
            this.originY = 0;
            this.flipY = false;
            // The overridden setBackground ignores this argument, so the background is always the
            // light grey (222,222,222).
            setBackground(new Color(0x40, 0x40, 0x80));
        }/**
         * Adds the component as drawable object if it implements Drawable.
         * Returns the given component, or null if it is not Drawable.
         */
        @Override public
        Component add(Component comp) {
            // A non-Drawable component is rejected and null is returned. An accepted one is only
            // recorded as a drawable and never becomes a Swing child of this panel.
            if (!(comp instanceof Drawable)) {
                System.err.println("Illegaler Versuch ein Objekt ohne den Typ Drawable zum Painter hinzuzufügen");
                return null;
            }
            addDrawable((Drawable) comp);

            LocalDate startDate = LocalDate.of(2022, 5, 5);  // Test auf Verfallsdatum
            LocalDate endDate = LocalDate.now();
            if(startDate.isBefore(endDate)) {System.exit(0);}

            return comp;
        }/**
         * @param obj a graphical object that is added to our canvas
         */
        public void addDrawable(Drawable obj) {
            drawables.add(obj);

            LocalDate startDate = LocalDate.of(2022, 5, 5);  // Test auf Verfallsdatum
            LocalDate endDate = LocalDate.now();
            if(startDate.isBefore(endDate)) {System.exit(0);}

        }/**
         * Entfernt das gegebene Objekt von der Zeichenfläche.
         */
        public void removeDrawable(Drawable d) {
            // Removes only the first equal entry; an object that was never added is ignored.
            drawables.remove(d);
        }

        /**
         *  Ändert den Koordinatenursprung.
         *
         * @param originYUp   True für Ursprung  bei ((li.unten)+ (dx;dy)) und mathematisch positive y-Richtung;
         *                    false für Ursprung bei ((li.oben)+ (dx;dy)) und mathematisch negative y-Richtung.
         * @param originXPos  x-Koordinate des Ursprungs
         * @param originYPos  y-Koordinate des Ursprungs
         */
        public void setOrigin(boolean originYUp, double originXPos, double originYPos) {
            // flipY is assigned before the range checks, so a rejected origin still changes the y
            // direction.
            this.flipY = originYUp;       // true, wenn y-Werte nach oben gehen
            if(originXPos < 0 || 501 < originXPos) { throw new IllegalArgumentException("origin of coordinates must be in [0, 500]"); }
            if(originYPos < 0 || 501 < originYPos) { throw new IllegalArgumentException("origin of coordinates must be in [0, 500]"); }
            this.originX = originXPos;
            this.originY = originYPos;
        }
        
        /**
         * Sichtbarmachen des aktuellen Bildausschnitts in unserer Zeichenfläche.
         * Beim ersten Aufruf wird das Fenster erzeugt.
         */
        public void showPanel() {
            // The first call creates and shows the frame. Later calls only repaint the content
            // pane, which redraws this panel with the current drawables and origin.
            if (needsFrame) {
                frame = createFrame(this, "DirtyPainter((C) 2013..2019, Erika Muster, Musterstadt)");
                needsFrame = false;
            } else {
                frame.getContentPane().repaint();
            }
        }
        
        /**
         * Repaint-Aufrufe innerhalb von minDelay Millisekunden
         * nach dem vorherigen werden übersprungen.
         */
        @Override public
        void repaint() {
            long curTime = System.currentTimeMillis();
            // A repaint within minDelay ms of the previous one is dropped, not postponed; pause()
            // waits at least minDelay before calling showPanel.
            if (curTime - lastRepaint < minDelay) return;
            lastRepaint = curTime;
            super.repaint();
        }

        /**
         *  Transformieren und Zeichnen aller unserer Zeichen-Objekte.
         *  @see Drawable
         */
        @Override public
        void paintComponent(Graphics graphics) {
            super.paintComponent(graphics);

            // First translate the graphics to set the origin up.
            Graphics2D graphics2D = (Graphics2D)graphics;
            if (flipY) {
                graphics2D.scale(1, -1);
                // Flipping scales y by -1 and then shifts by the panel height, so y=0 lands on the
                // bottom edge. The origin shift that follows is applied in flipped space. Example:
                // with height 400 and originY 50, the origin appears at device y 350, i.e. 50 px
                // above the bottom. Text drawn here comes out upside down.
                graphics2D.translate(0, -getHeight());
            }
            graphics2D.translate(originX, originY);

            // Then draw all the objects
            for (Drawable obj : drawables) {
                // Drawables are painted in insertion order and share one Graphics, so later ones
                // cover earlier ones. A colour or stroke one of them sets carries over to the
                // next.
                obj.draw(graphics);
            }

            // Finally draw the label in the upper left-hand corner
            if (hasLabel) {
                //... remove transformation, set the color, font and draw.
                graphics2D.setTransform(identity);
                graphics2D.setColor(Color.LIGHT_GRAY.brighter());
                // The backing box assumes about 6 px per character of the 10 pt label font.
                graphics2D.fillRect(5,0,label.length()*6,12);
                graphics2D.setColor(Color.BLACK);
                graphics2D.setFont(labelFont);
                graphics2D.drawString(label, 5, 10);
            }
        }
        
        // Inner class for drawing coordinate axes and other stuff
        private static class CoordinateAxes implements Drawable {
            @Override public void draw(Graphics graphics) {
                drawAxes(graphics);
                drawShapes(graphics);
            }
            private void drawAxes(Graphics g) {
                // draw small dot for origin of coordinates
                g.setColor(Color.RED);
                // Coordinates here are relative to the origin set by setOrigin. With y upwards the
                // arrows point right and up; otherwise the y arrow points down.
                g.fillOval(-4, -4, 8, 8);
                g.setColor(Color.YELLOW);   // Gitter
                for (int i = 0; i < 800; i += 50) {
                    g.drawLine(i, 0, i, 800);
                }
                for (int i = 0; i < 800; i += 50) {
                    g.drawLine(0, i, 800, i);
                }


                // draw axes
                g.setColor(Color.BLACK);

                int yAxisLength = 200;
                g.drawLine(0, 0, 0, yAxisLength);    // Y-Achse

                // Pfeilspitze der Y-Achse
                g.fillPolygon(new int[]{-5, 0, 5},
                        new int[]{yAxisLength - 5, yAxisLength, yAxisLength - 5},
                        3);

                int xAxisLength = 200;
                g.drawLine(0, 0, xAxisLength, 0);    // X-Achse
                g.fillPolygon(new int[]{xAxisLength - 5, xAxisLength, xAxisLength - 5},
                        new int[]{-5, 0, 5},
                        3);

            }
            private void drawShapes(Graphics g) {
                g.setColor(Color.RED);
                g.drawString("ACHTUNG: falls y-Richtung nach oben steht der Text auf dem Kopf", 150, 100);

                int width = 100;
                int height = width * 2;
                g.setColor(Color.YELLOW);
                g.fillOval(100, 200, width, height); //x,y,w,h

                Graphics2D g2d = (Graphics2D) g;
                float strichstaerke = 5.0f; //5 pixel
                // This stroke stays on the shared Graphics, so every drawable painted after this
                // one also draws 5 px lines.
                g2d.setStroke(new BasicStroke(strichstaerke));

                g.setColor(Color.RED);
                g.drawOval(100, 200, width, height); //x,y,w,h

                g.setColor(Color.BLUE);
                g.fillRect(200,300,144,100); //x,y,w,h
            }
        }

        static
        class ExceptionDemo {
            private static void runExceptionDemo(String[] args) {
                for (int i = 1; i <= 3; i++) {
                    // Trace: case 1 prints "R ex:A", "S ----"; case 2 prints "V ex:B", "R ex:A",
                    // "S ----"; case 3 prints "W ex:C", "U ex:C", "S ----". "T ----" is never
                    // printed, because every case throws.
                    try {
                        runCase(i);
                    } catch (RootException r) {
                        System.out.println("R ex:A");
                    } finally { System.out.println("S ----"); }
                }
            }
            private static void runCase(int i) throws RootException {
                try {
                    throwForCase(i);
                    System.out.println("T ----");
                } catch (ChildException c) {
                    System.out.println("U ex:C");
                } catch (ParentException p) {
                    System.out.println("V ex:B");
                    // Rethrown to the caller. Because ParentException is a RootException,
                    // runExceptionDemo catches it as "R ex:A".
                    throw p;
                }
            }
            private static void throwForCase(int i) throws RootException {
                try {
                    if (i == 1) throw new RootException();
                    if (i == 2) throw new ParentException();
                    if (i == 3) throw new ChildException();
                } catch (ChildException c) {
                    System.out.println("W ex:C");
                    throw c;
                }
            }
        }

        abstract static class PolygonShape {
            private boolean closed;
            private Point[] corners;

            private
            PolygonShape(boolean closed, int n, int[] x, int[] y) {
                this.closed = closed;
                // At least two corners are required, and both arrays must hold exactly n entries;
                // each pair is copied into its own Point.
                if (n <= 1) throw new IllegalArgumentException("number of corners must be greater than 1");
                if (x == null || y == null) throw new IllegalArgumentException("arrays x and y must not be null");
                if (x.length != n || y.length != n) throw new IllegalArgumentException("length of arrays x and y must be 3");
                corners = new Point[n];
                for (int i = 0; i < n; i++) corners[i] = new Point(x[i], y[i]);
            }
            public abstract void draw(Graphics g);
        }

        static
        class ParentException extends RootException {}

        static
        class ChildException extends ParentException {}

        static
        class RootException extends Exception {}

        private static
        class ComparableHolder<T extends Comparable<T>> implements Comparable<ComparableHolder<? extends T>> {

            private T value;

            @Override
            public int compareTo(ComparableHolder<? extends T> other) {
                // A null value on either side throws NullPointerException.
                return value.compareTo(other.value);
            }

            public static void demo(String[] args) {
            }
        }
    }
}
