/*
 * Paints a translucent vertical gradient inside a rounded rectangle that spans the whole panel.
 * getShape gives that same rounded shape for any size, so a window outline can match the painted
 * fill.
 */
package torviren.glasscmp;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.RoundRectangle2D;

/**
 * The chrome under GlassFrame: the title row and the border strips are transparent panels lying
 * on it, so what shows there is this panel's translucent fill within the window outline.
 */
public class GlassPanel extends javax.swing.JPanel{

    /**
     * Background of GlassFrame's content area.
     */
    public static final Color BG_COLOR = new Color(236, 240, 248);

    /**
     * The window outline: a rounded rectangle of the given size.
     */
    public Shape getShape(int width, int height){
        // The last two arguments are the corner arc's width and height, so each corner is a
        // quarter circle 16 pixels across.
        return new RoundRectangle2D.Double(0, 0, width, height, 16, 16);
    }

    @Override
    protected void paintComponent(Graphics g){
        super.paintComponent(g);
        // A copy is drawn on, so the hint and paint set here never reach the caller's Graphics;
        // dispose releases the copy.
        Graphics2D g2 = (Graphics2D)g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // Alpha falls from 210 at the top to 170 at the bottom, so the lower part lets more of
        // what lies behind show through.
        g2.setPaint(new GradientPaint(0, 0, new Color(255, 255, 255, 210), 0, getHeight(), new Color(170, 190, 225, 170)));
        g2.fill(getShape(getWidth(), getHeight()));
        g2.dispose();
    }
}
