/*
 * Builds an undecorated Swing frame that draws its own title, minimize and close buttons, and lets
 * the user move it by dragging its background and resize it from eight edge and corner strips. A
 * GlassPanel fills the real content pane and lays out the title label, the two buttons, the eight
 * strips and jPanel1 on a grid; getContentPane hands out jPanel1 to callers instead of the real
 * content pane. A press on any strip calls initializeWindowDrag, which records the starting bounds
 * and pointer, paints jPanel1 into a snapshot and sets isResizing. Each drag then sets clamped
 * bounds from the pointer delta, and the release calls windowResizeComplete. While isResizing is
 * set, jPanel1 skips layout and paints a copy of the snapshot, which a background thread started
 * on each resize event crops or stretches to the new size.
 */
package torviren.glasscmp;

import com.sun.awt.AWTUtilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;

public class GlassFrame extends javax.swing.JFrame{

	/**
	 * The argument is ignored and the frame is made undecorated. The call goes through only while
	 * the frame has no native peer, because JFrame throws IllegalComponentStateException once the
	 * frame is displayable. The call in initComponents comes before pack(), so it takes effect,
	 * and any later call does nothing.
	 */
	@Override
    public void setUndecorated(boolean val){
        if(!isDisplayable()) super.setUndecorated(true);
    }
    /**
     * Any colour passed here is discarded, so the frame's own background is never changed through
     * this method.
     */
    @Override
    public void setBackground(Color C){
        
    }
    /**
     * Runs initComponents first, so that jPanel1, panMain and the title label exist before
     * anything else uses them. It then adds panMain to the real content pane, reached through
     * super because this class's getContentPane returns jPanel1 instead.
     */
    public GlassFrame(){
    	initComponents();
        super.getContentPane().add(panMain, BorderLayout.CENTER);
        this.addComponentListener(new ComponentAdapter(){@Override public void componentResized(ComponentEvent evt){
                 
                 // Asks panMain for an outline one pixel larger than the window in each direction.
                 // The window is clipped to that outline only where the platform reports per-pixel
                 // translucency, and any exception from setting it is ignored.
                 Shape s = panMain.getShape(GlassFrame.this.getWidth()+1, GlassFrame.this.getHeight()+1);
                 if(AWTUtilities.isTranslucencySupported(AWTUtilities.Translucency.PERPIXEL_TRANSLUCENT)){
                             try{AWTUtilities.setWindowShape(GlassFrame.this, s);}catch(Exception E){}
                 }
                 // windowImg is non-null only after a resize press has taken a snapshot. Resize
                 // events without a press, such as the setBounds below, therefore start no thread.
                 if(windowImg != null){
                     // An interrupted (older) thread still finishes its crop but drops its result,
                     // so a stale crop can't overwrite the latest one.
                     if(scalingThread != null) scalingThread.interrupt();
                     scalingThread = new Thread(){@Override public void run(){
                         // Each resize event starts a new worker, and every worker reads the
                         // content pane size as it stands when the worker runs.
                         Dimension dim = getContentPane().getSize();
                         // Crops the snapshot to at most the current content size, and stretches
                         // it only when the snapshot is smaller in some direction. Example: a
                         // 800x400 snapshot with content now 600x500 is cropped to 600x400 and
                         // then scaled to 600x500. With content at 600x300 it is only cropped, to
                         // 600x300.
                         Image img = windowImg.getSubimage(0,0, Math.min(windowImg.getWidth(), dim.width),Math.min(windowImg.getHeight(), dim.height));
                         if(windowImg.getWidth() < dim.width || windowImg.getHeight() < dim.height)
                             img = img.getScaledInstance(dim.width,dim.height,Image.SCALE_SMOOTH);
                         synchronized(GlassFrame.this){if(!isInterrupted()) scaledWindowImage = img;}
                     }};
                     scalingThread.start();
                 }
                }
        });
        // Keeps the packed bounds but raises x and y to at least 10, the width to at least 500 and
        // the height to at least 300. Example: packed bounds of (0,0,450,280) become
        // (10,10,500,300).
        super.setBounds(Math.max(this.getBounds().x,10), Math.max(this.getBounds().y,10), Math.max(this.getBounds().width,500), Math.max(this.getBounds().height,300));
        // Runs after the pack() inside initComponents, which has already made the frame
        // displayable.
        this.createBufferStrategy(2);
    }
    
    /**
     * Holds the most recent crop-and-scale worker so the next resize event can interrupt it. The
     * resize listener replaces this initial value with its own worker.
     */
    private Thread scalingThread = new Thread(){@Override public void run(){
        scaledWindowImage = windowImg.getScaledInstance(GlassFrame.this.getWidth(),GlassFrame.this.getHeight(),Image.SCALE_FAST);
    }};
    
    /**
     * Redirects the frame's content pane to jPanel1. JFrame's add and setLayout forward to
     * getContentPane while root-pane checking is on, so caller components land in jPanel1, inside
     * the custom border. This returns null until initComponents has run.
     */
    @Override public Container getContentPane(){return jPanel1;}
    /**
     * Ignored, so jPanel1 stays the content pane for the whole life of the frame.
     */
    @Override public void setContentPane(Container contentPane){}
     
    @Override public void paintAll(Graphics g){super.paintAll(g);}
     
     
    /**
     * Written by the worker threads and read by jPanel1's paint on the event thread. It is
     * volatile so the painter sees the newest reference. It stays null until the first worker
     * finishes.
     */
    volatile Image scaledWindowImage = null; 
     
     
     /**
      * Refreshed from getMinimumSize and getMaximumSize at the start of every resize drag, so
      * changes made to those limits apply to the next drag event.
      */
     private Dimension min,max;
     /**
      * Window location and pointer screen position at the press on panMain. They are the base for
      * every later move delta.
      */
     private Point initLoc, initDrag;        // do dragging
     private Dimension winInitSize;
     /**
      * Window size, window screen position and pointer screen position captured by
      * initializeWindowDrag. All eight resize handlers compute new bounds from these, so they must
      * be set by a press before any drag.
      */
     private Point winInitPoint, dragInitPoint; // do resizing
 
    private void initComponents() {

        panMain = new torviren.glasscmp.GlassPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        S = new javax.swing.JPanel();
        // While isResizing is true, this panel skips layout and validation and paints the scaled
        // snapshot instead of its children. Example: resizing a panel full of controls redraws one
        // image per frame rather than laying out and painting every child. When the flag is false,
        // both paint paths lay out the children before painting them.
        jPanel1 = new javax.swing.JPanel(){@Override public void paintComponent(Graphics g){
            if(!isResizing){
                this.doLayout();
                super.paintComponent(g);
            }
        }
            @Override public void doLayout(){ if(!isResizing)super.doLayout();}
            @Override public void validate(){if(!isResizing)super.validate();}
            @Override public void paint(Graphics g){
                if(!isResizing){
                    super.doLayout();
                    super.paint(g);
                }else{
                    // Draws nothing when no worker has finished yet, and draws whatever image the
                    // last finished worker left, at the top-left corner.
                    if(scaledWindowImage!=null) g.drawImage(scaledWindowImage,0,0,null);
                }
                }
            
           @Override public void paintImmediately(Rectangle r){super.paintImmediately(r);}
           @Override public void paintImmediately(int x, int y, int width, int height){super.paintImmediately(x,y,width, height);} 
           @Override public void paintAll(Graphics g){if(!isResizing)super.paintAll(g);} 
           @Override public void paintComponents(Graphics g){super.paintComponents(g);}
        };
        SE = new javax.swing.JPanel();
        NE = new javax.swing.JPanel();
        NW = new javax.swing.JPanel();
        W = new javax.swing.JPanel();
        E = new javax.swing.JPanel();
        SW = new javax.swing.JPanel();
        N = new javax.swing.JPanel();
        // Paints only the text, twice: a faint copy one pixel right and one pixel lower, then the
        // main text at alpha 200 on top. Because super.paintComponent is not called, the
        // foreground colour set below does not affect the drawn text.
        jLabel3 = new javax.swing.JLabel(){ public void paintComponent(Graphics g){
                 this.setBackground(new Color(0,0,0,0));
                 Graphics2D g2 = (Graphics2D)g;
                 g2.setPaint(new Color(20,20,70,20));
                 g2.drawString(this.getText(),1,this.getHeight()-1);
                 
                 g2.setPaint(new Color(20,20,70,200));
                 g2.drawString(this.getText(),0,this.getHeight()-2);
        }
        };

        // Goes through the setTitle override at the end of the class, which writes to jLabel3.
        // That works here only because jLabel3 is created above this call.
        setTitle("Find");
        setForeground(java.awt.Color.white);
        setMinimumSize(new java.awt.Dimension(100, 100));
        // Must come before the pack() at the end of this method, since it has effect only while
        // the frame is not yet displayable.
        setUndecorated(true);

        panMain.setMaximumSize(new java.awt.Dimension(5000, 10));
        // A press anywhere on panMain not taken by a child with its own mouse listener starts a
        // window move.
        panMain.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                panMainMousePressed(evt);
            }
        });
        panMain.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseDragged(java.awt.event.MouseEvent evt) {
                panMainMouseDragged(evt);
            }
        });
        panMain.setLayout(new java.awt.GridBagLayout());

        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/btnMinimize.png"))); // NOI18N
        jLabel1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                jLabel1MouseReleased(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                jLabel1MouseExited(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jLabel1MouseEntered(evt);
            }
        });
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        panMain.add(jLabel1, gridBagConstraints);

        jLabel2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/btnClose.png"))); // NOI18N
        jLabel2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                jLabel2MouseReleased(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                jLabel2MouseExited(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jLabel2MouseEntered(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        panMain.add(jLabel2, gridBagConstraints);

        S.setBackground(new java.awt.Color(0, 0, 0, 0));
        S.setMaximumSize(new java.awt.Dimension(5000, 5000));
        S.setMinimumSize(new java.awt.Dimension(1, 1));
        S.setOpaque(false);
        // The explicit 1x1 preferred size overrides what the GroupLayout below would report. With
        // ipadx and ipady of 7 in the constraints, GridBagLayout gives the strip a height of 8.
        // Its horizontal fill stretches it across the three middle columns.
        S.setPreferredSize(new java.awt.Dimension(1, 1));
        S.setCursor(Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR));
        S.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                SMousePressed(evt);
            }
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                SMouseReleased(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                SMouseEntered(evt);
            }
        });
        S.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseDragged(java.awt.event.MouseEvent evt) {
                SMouseDragged(evt);
            }
        });

        javax.swing.GroupLayout SLayout = new javax.swing.GroupLayout(S);
        S.setLayout(SLayout);
        SLayout.setHorizontalGroup(
            SLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 829, Short.MAX_VALUE)
        );
        SLayout.setVerticalGroup(
            SLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 8, Short.MAX_VALUE)
        );

        // Bottom strip: column 1, row 2, spanning columns 1 to 3 under jPanel1.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 7;
        gridBagConstraints.ipady = 7;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.SOUTH;
        panMain.add(S, gridBagConstraints);

        jPanel1.setBackground(GlassPanel.BG_COLOR);
        jPanel1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jPanel1MousePressed(evt);
            }
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jPanel1MouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jPanel1MouseEntered(evt);
            }
        });
        jPanel1.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseDragged(java.awt.event.MouseEvent evt) {
                jPanel1MouseDragged(evt);
            }
        });

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 829, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 417, Short.MAX_VALUE)
        );

        // jPanel1 is the only component with both weights set to 1.0 and fill BOTH in the middle
        // row. It therefore absorbs the extra height and stretches across the three middle
        // columns, between the W and E strips in columns 0 and 4.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        panMain.add(jPanel1, gridBagConstraints);
        SE.setBackground(new java.awt.Color(0, 0, 0, 0));
        SE.setMaximumSize(null);
        SE.setOpaque(false);
        // A 0x0 preferred size plus ipadx and ipady of 8 gives the corner an 8x8 cell.
        SE.setPreferredSize(new java.awt.Dimension(0, 0));
        SE.setRequestFocusEnabled(false);
        SE.setCursor(Cursor.getPredefinedCursor(Cursor.SE_RESIZE_CURSOR));
        SE.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                SEMousePressed(evt);
            }
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                SEMouseReleased(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                SEMouseEntered(evt);
            }
        });
        SE.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseDragged(java.awt.event.MouseEvent evt) {
                SEMouseDragged(evt);
            }
        });

        javax.swing.GroupLayout SELayout = new javax.swing.GroupLayout(SE);
        SE.setLayout(SELayout);
        SELayout.setHorizontalGroup(
            SELayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 8, Short.MAX_VALUE)
        );
        SELayout.setVerticalGroup(
            SELayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 8, Short.MAX_VALUE)
        );

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 8;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.SOUTHEAST;
        panMain.add(SE, gridBagConstraints);

        NE.setBackground(new java.awt.Color(0, 0, 0, 0));
        NE.setMaximumSize(new java.awt.Dimension(5000, 5000));
        NE.setMinimumSize(new java.awt.Dimension(1, 1));
        NE.setOpaque(false);
        // 1x1 preferred size plus ipadx 9 and ipady 10 gives a 10x11 corner. NW below uses the
        // same numbers.
        NE.setPreferredSize(new java.awt.Dimension(1, 1));
        NE.setCursor(Cursor.getPredefinedCursor(Cursor.NE_RESIZE_CURSOR));
        NE.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                NEMousePressed(evt);
            }
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                NEMouseReleased(evt);
            }
        });
        NE.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseDragged(java.awt.event.MouseEvent evt) {
                NEMouseDragged(evt);
            }
        });

        javax.swing.GroupLayout NELayout = new javax.swing.GroupLayout(NE);
        NE.setLayout(NELayout);
        NELayout.setHorizontalGroup(
            NELayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 10, Short.MAX_VALUE)
        );
        NELayout.setVerticalGroup(
            NELayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 11, Short.MAX_VALUE)
        );

        // gridx and gridy keep their RELATIVE defaults here, unlike every other strip, so
        // GridBagLayout places NE by its relative-placement rules.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.ipadx = 9;
        gridBagConstraints.ipady = 10;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHEAST;
        panMain.add(NE, gridBagConstraints);

        NW.setBackground(new java.awt.Color(0, 0, 0, 0));
        NW.setMaximumSize(new java.awt.Dimension(5000, 5000));
        NW.setMinimumSize(new java.awt.Dimension(1, 1));
        NW.setOpaque(false);
        NW.setPreferredSize(new java.awt.Dimension(1, 1));
        NW.setCursor(Cursor.getPredefinedCursor(Cursor.NW_RESIZE_CURSOR));
        NW.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                NWMousePressed(evt);
            }
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                NWMouseReleased(evt);
            }
        });
        NW.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseDragged(java.awt.event.MouseEvent evt) {
                NWMouseDragged(evt);
            }
        });

        javax.swing.GroupLayout NWLayout = new javax.swing.GroupLayout(NW);
        NW.setLayout(NWLayout);
        NWLayout.setHorizontalGroup(
            NWLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 10, Short.MAX_VALUE)
        );
        NWLayout.setVerticalGroup(
            NWLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 11, Short.MAX_VALUE)
        );

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 9;
        gridBagConstraints.ipady = 10;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        panMain.add(NW, gridBagConstraints);

        W.setBackground(new java.awt.Color(0, 0, 0, 0));
        W.setMaximumSize(new java.awt.Dimension(5000, 5000));
        W.setMinimumSize(new java.awt.Dimension(1, 1));
        W.setOpaque(false);
        W.setPreferredSize(new java.awt.Dimension(1, 1));
        W.setCursor(Cursor.getPredefinedCursor(Cursor.W_RESIZE_CURSOR));
        W.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                WMousePressed(evt);
            }
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                WMouseReleased(evt);
            }
        });
        W.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseDragged(java.awt.event.MouseEvent evt) {
                WMouseDragged(evt);
            }
        });

        javax.swing.GroupLayout WLayout = new javax.swing.GroupLayout(W);
        W.setLayout(WLayout);
        WLayout.setHorizontalGroup(
            WLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 8, Short.MAX_VALUE)
        );
        WLayout.setVerticalGroup(
            WLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 417, Short.MAX_VALUE)
        );

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.VERTICAL;
        gridBagConstraints.ipadx = 7;
        gridBagConstraints.ipady = 7;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        panMain.add(W, gridBagConstraints);

        E.setBackground(new java.awt.Color(0, 0, 0, 0));
        E.setMaximumSize(new java.awt.Dimension(5000, 5000));
        E.setMinimumSize(new java.awt.Dimension(1, 1));
        E.setOpaque(false);
        // Like W, 1 pixel plus ipadx 7 gives an 8-pixel-wide strip, filled to the full height of
        // the middle row.
        E.setPreferredSize(new java.awt.Dimension(1, 1));
        E.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
        E.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                EMousePressed(evt);
            }
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                EMouseReleased(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                EMouseEntered(evt);
            }
        });
        E.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseDragged(java.awt.event.MouseEvent evt) {
                EMouseDragged(evt);
            }
        });

        javax.swing.GroupLayout ELayout = new javax.swing.GroupLayout(E);
        E.setLayout(ELayout);
        ELayout.setHorizontalGroup(
            ELayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 8, Short.MAX_VALUE)
        );
        ELayout.setVerticalGroup(
            ELayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 417, Short.MAX_VALUE)        );

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.VERTICAL;
        gridBagConstraints.ipadx = 7;
        gridBagConstraints.ipady = 7;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        panMain.add(E, gridBagConstraints);

        SW.setMaximumSize(new java.awt.Dimension(5000, 5000));
        SW.setMinimumSize(new java.awt.Dimension(1, 1));
        SW.setOpaque(false);
        SW.setPreferredSize(new java.awt.Dimension(1, 1));
        SW.setCursor(Cursor.getPredefinedCursor(Cursor.SW_RESIZE_CURSOR));
        SW.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                SWMousePressed(evt);
            }
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                SWMouseReleased(evt);
            }
        });
        SW.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseDragged(java.awt.event.MouseEvent evt) {
                SWMouseDragged(evt);
            }
        });

        javax.swing.GroupLayout SWLayout = new javax.swing.GroupLayout(SW);
        SW.setLayout(SWLayout);
        SWLayout.setHorizontalGroup(
            SWLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 9, Short.MAX_VALUE)
        );
        SWLayout.setVerticalGroup(
            SWLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 9, Short.MAX_VALUE)
        );

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 8;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.SOUTHWEST;
        panMain.add(SW, gridBagConstraints);

        N.setBackground(new java.awt.Color(0, 0, 0, 0));
        N.setMaximumSize(new java.awt.Dimension(5000, 5000));
        N.setMinimumSize(new java.awt.Dimension(1, 1));
        N.setCursor(Cursor.getPredefinedCursor(Cursor.N_RESIZE_CURSOR));
        N.setOpaque(false);
        N.setPreferredSize(new java.awt.Dimension(1, 1));
        N.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                NMousePressed(evt);
            }
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                NMouseReleased(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                NMouseEntered(evt);
            }
        });
        N.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseDragged(java.awt.event.MouseEvent evt) {
                NMouseDragged(evt);
            }
        });

        javax.swing.GroupLayout NLayout = new javax.swing.GroupLayout(N);
        N.setLayout(NLayout);
        NLayout.setHorizontalGroup(
            NLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 763, Short.MAX_VALUE)
        );
        NLayout.setVerticalGroup(
            NLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 8, Short.MAX_VALUE)
        );

        // N occupies cell (1,0), the same cell as jLabel3 below, anchored NORTH with an 8-pixel
        // height. The top of the title row therefore resizes the window, while the rest of the
        // label area falls through to panMain and moves it.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 7;
        gridBagConstraints.ipady = 7;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTH;
        panMain.add(N, gridBagConstraints);

        jLabel3.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12)); // NOI18N
        jLabel3.setForeground(new java.awt.Color(50, 50, 70, 127));
        jLabel3.setMaximumSize(new java.awt.Dimension(900, 18));
        jLabel3.setMinimumSize(new java.awt.Dimension(25, 18));
        jLabel3.setPreferredSize(new java.awt.Dimension(900, 18));
        // The title label has weightx 1.0 and fill HORIZONTAL, so it takes up the spare width of
        // the title row next to the minimize and close icons.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        panMain.add(jLabel3, gridBagConstraints);

        // Sizes the frame from the preferred sizes set above and creates its native peer. After
        // this point, setUndecorated has no effect and the constructor can create its buffer
        // strategy.
        pack();
    }

    private void panMainMouseDragged(java.awt.event.MouseEvent evt) {
        Point currLoc = evt.getLocationOnScreen();
        // Moves the window by the pointer's screen delta since the press. Example: window at
        // (100,100), press at (150,110), pointer now at (170,130) gives a location of (120,120).
        // Screen coordinates are used because the panel moves under the pointer.
        this.setLocation((int)(initLoc.getX()+(currLoc.getX()-initDrag.getX())), (int)(initLoc.getY()+(currLoc.getY()-initDrag.getY())));
    }

    private void panMainMousePressed(java.awt.event.MouseEvent evt) {
        // Must run before any drag on panMain, because panMainMouseDragged reads both points
        // without a null check.
        initLoc = this.getLocation();
        initDrag = evt.getLocationOnScreen();
    }

    private void NMouseDragged(java.awt.event.MouseEvent evt) {
        min = getMinimumSize();
        max = getMaximumSize();
        // Keeps the bottom edge fixed: the height shrinks as the pointer moves down, clamped to
        // [min.height, max.height]. The y value is clamped to match. Example: y 200, height 400,
        // min 100; drag 50 up gives y 150 and height 450. Drag 350 down gives height 100 and y
        // min(550, 500) = 500, so the bottom stays at 600.
        int newheight = Math.min(max.height, Math.max( winInitSize.height-(evt.getYOnScreen()-dragInitPoint.y),min.height));
        int newy = Math.max(Math.min(winInitPoint.y+(evt.getYOnScreen()-dragInitPoint.y), winInitPoint.y+(winInitSize.height-min.height)),
                            winInitPoint.y + (winInitSize.height-max.height) );
        setBounds(winInitPoint.x, newy, winInitSize.width, newheight);
    }

    private void NMousePressed(java.awt.event.MouseEvent evt) {
        initializeWindowDrag(evt);
    }

    private void NMouseEntered(java.awt.event.MouseEvent evt) {
    }

    //--------------------------------------------------------------------------          // RESIZE MOUSE 
    private void SWMouseDragged(java.awt.event.MouseEvent evt) {
        // Moves the left edge and the bottom edge while the top edge and the right edge stay put.
        // The x and width math is the same as in WMouseDragged. The height follows the vertical
        // delta, and only the maximum is applied here.
        min = getMinimumSize();
        max = getMaximumSize();
        int newx =  Math.max(winInitPoint.x+(winInitSize.width-max.width) , Math.min(winInitPoint.x+(evt.getXOnScreen()-dragInitPoint.x), winInitPoint.x+(winInitSize.width-min.width)));
        // No lower bound is applied here. Window.setBounds itself enlarges a width or height that
        // falls below the size given to setMinimumSize, which is 100x100 in initComponents.
        int newheight = Math.min(max.height, winInitSize.height+(evt.getYOnScreen()-dragInitPoint.y));
        int newwid = Math.min(max.width, Math.max(winInitSize.width-(evt.getXOnScreen()-dragInitPoint.x), min.width));
        setBounds(newx, winInitPoint.y, newwid, newheight);
    }
    
    private void SWMousePressed(java.awt.event.MouseEvent evt) {
        initializeWindowDrag(evt);
    }

    private void EMouseDragged(java.awt.event.MouseEvent evt) {
        min = getMinimumSize();
        max = getMaximumSize();
        // Grows the width with the horizontal delta, clamped to [min.width, max.width]. The
        // location stays, so the left edge does not move.
        int newwid = Math.min( max.width, Math.max(winInitSize.width+(evt.getXOnScreen()-dragInitPoint.x),min.width) );
        setSize( newwid, winInitSize.height);
    }

    private void EMousePressed(java.awt.event.MouseEvent evt) {
        initializeWindowDrag(evt);
    }

    private void EMouseEntered(java.awt.event.MouseEvent evt) {
    }

    private void WMouseDragged(java.awt.event.MouseEvent evt) {
        min = getMinimumSize();
        max = getMaximumSize();
        // Keeps the right edge fixed by clamping x to between winX + (winW - max.width) and winX +
        // (winW - min.width). Example: x 100, width 500, min 100; dragging 450 right gives width
        // 100 and x min(550, 500) = 500, so the right edge stays at 600.
        int newx =  Math.max(winInitPoint.x+(winInitSize.width-max.width) , Math.min(winInitPoint.x+(evt.getXOnScreen()-dragInitPoint.x), winInitPoint.x+(winInitSize.width-min.width)));
        int newwid = Math.min(max.width, Math.max(winInitSize.width-(evt.getXOnScreen()-dragInitPoint.x), min.width));
        setBounds(newx, winInitPoint.y, newwid, winInitSize.height);
    }

    private void WMousePressed(java.awt.event.MouseEvent evt) {
        initializeWindowDrag(evt);
    }

    private void NWMouseDragged(java.awt.event.MouseEvent evt) {
        min = getMinimumSize();
        max = getMaximumSize();
        // Combines the W math for x and width with the N math for y and height, so the
        // bottom-right corner stays fixed.
        int newx =  Math.max(winInitPoint.x+(winInitSize.width-max.width) , Math.min(winInitPoint.x+(evt.getXOnScreen()-dragInitPoint.x), winInitPoint.x+(winInitSize.width-min.width)));
        int newy = Math.max(Math.min(winInitPoint.y+(evt.getYOnScreen()-dragInitPoint.y), winInitPoint.y+(winInitSize.height-min.height)),
                            winInitPoint.y + (winInitSize.height-max.height) );
        int newwid = Math.min( max.width, Math.max(winInitSize.width-(evt.getXOnScreen()-dragInitPoint.x), min.width) );
        int newheight = Math.min(max.height, Math.max( winInitSize.height-(evt.getYOnScreen()-dragInitPoint.y),min.height));
        setBounds( newx, newy, newwid, newheight);
    }

    private void NWMousePressed(java.awt.event.MouseEvent evt) {
        initializeWindowDrag(evt);
    }

    private void NEMouseDragged(java.awt.event.MouseEvent evt) {
        min = getMinimumSize();
        max = getMaximumSize();
        // Uses the N math for y and height and the E math for width. The x position is unchanged,
        // so the bottom-left corner stays fixed.
        int newheight = Math.min(max.height, Math.max( winInitSize.height-(evt.getYOnScreen()-dragInitPoint.y),min.height));
        int newy = Math.max(Math.min(winInitPoint.y+(evt.getYOnScreen()-dragInitPoint.y), winInitPoint.y+(winInitSize.height-min.height)),
                            winInitPoint.y + (winInitSize.height-max.height) );
        int newwid = Math.min( max.width, Math.max(winInitSize.width+(evt.getXOnScreen()-dragInitPoint.x), min.width) );
        setBounds(winInitPoint.x, newy, newwid, newheight);
    }

    private void NEMousePressed(java.awt.event.MouseEvent evt) {
        initializeWindowDrag(evt);
    }

    private void SEMouseDragged(java.awt.event.MouseEvent evt) {
        min = getMinimumSize();
        max = getMaximumSize();
        // Width is clamped to both limits and height only to the maximum. setSize keeps the
        // top-left corner fixed.
        int newwid = Math.min(max.width, Math.max(winInitSize.width+(evt.getXOnScreen()-dragInitPoint.x), min.width) );
        int newheight = Math.min(max.height, winInitSize.height+(evt.getYOnScreen()-dragInitPoint.y));
        setSize(newwid, newheight);
    }

    private void SEMousePressed(java.awt.event.MouseEvent evt) {
        initializeWindowDrag(evt);
    }

    private void SEMouseEntered(java.awt.event.MouseEvent evt) {
    }

    private void SMouseDragged(java.awt.event.MouseEvent evt) {
        min = getMinimumSize();
        max = getMaximumSize();
        // Only the height changes, capped at the maximum. The top edge stays put.
        int newheight = Math.min(max.height, winInitSize.height+(evt.getYOnScreen()-dragInitPoint.y));
        setSize( winInitSize.width, newheight);
    }

    private void SMousePressed(java.awt.event.MouseEvent evt) {
        initializeWindowDrag(evt);
    }

    private void SMouseEntered(java.awt.event.MouseEvent evt) {
    }

    private void jPanel1MouseDragged(java.awt.event.MouseEvent evt) {
    }

    private void jPanel1MousePressed(java.awt.event.MouseEvent evt) {
    }

    private void jPanel1MouseEntered(java.awt.event.MouseEvent evt) {
    }

    private void jPanel1MouseClicked(java.awt.event.MouseEvent evt) {
    }

    /**
     * Follows the frame's default close operation. Swing delivers the release to the label that
     * got the press even when the pointer has since left it, so this runs in that case too.
     * DO_NOTHING_ON_CLOSE matches no branch, so the button then does nothing.
     */
    private void jLabel2MouseReleased(java.awt.event.MouseEvent evt) {
        if(this.getDefaultCloseOperation() == JFrame.EXIT_ON_CLOSE) {System.exit(0);}
        if(this.getDefaultCloseOperation() == JFrame.DISPOSE_ON_CLOSE) {this.dispose();}
        if(this.getDefaultCloseOperation() == JFrame.HIDE_ON_CLOSE) {this.setVisible(false);}
    }

    private void jLabel2MouseExited(java.awt.event.MouseEvent evt) {
        // Restores the normal icon. The image is loaded from the classpath again on each exit and
        // enter event.
        jLabel2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/btnClose.png")));
        jLabel2.repaint();
    }

    private void jLabel2MouseEntered(java.awt.event.MouseEvent evt) {
        // Shows the highlighted close icon while the pointer is over the button.
        jLabel2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/btnCloseHL.png")));
        jLabel2.repaint();        
    }

    private void jLabel1MouseExited(java.awt.event.MouseEvent evt) {
        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/btnMinimize.png")));
        jLabel1.repaint();        
    }

    private void jLabel1MouseEntered(java.awt.event.MouseEvent evt) {        
        // Shows the highlighted minimize icon while the pointer is over the button.
        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/btnMinimizeHL.png")));
        jLabel1.repaint();        
    }

    private void jLabel1MouseReleased(java.awt.event.MouseEvent evt) {
       // Iconifies the window through the frame's extended state.
       this.setExtendedState(JFrame.ICONIFIED);
    }


    /**
     * Each of the eight strips ends its resize the same way. The press handlers call
     * initializeWindowDrag and the release handlers call windowResizeComplete, so the flag and the
     * snapshot are bracketed by one press and one release.
     */
    private void SEMouseReleased(java.awt.event.MouseEvent evt) {
        windowResizeComplete();
    }

    private void SMouseReleased(java.awt.event.MouseEvent evt) {
        windowResizeComplete();
    }

    private void SWMouseReleased(java.awt.event.MouseEvent evt) {
        windowResizeComplete();
    }

    private void WMouseReleased(java.awt.event.MouseEvent evt) {
        windowResizeComplete();
    }

    private void NWMouseReleased(java.awt.event.MouseEvent evt) {
        windowResizeComplete();
    }

    private void NMouseReleased(java.awt.event.MouseEvent evt) {
        windowResizeComplete();
    }

    private void NEMouseReleased(java.awt.event.MouseEvent evt) {
        windowResizeComplete();
    }

    private void EMouseReleased(java.awt.event.MouseEvent evt) {
        windowResizeComplete();
    }
    
    /**
     * Read by jPanel1's overrides to choose between live painting and snapshot painting. It is set
     * only by initializeWindowDrag and cleared only by windowResizeComplete, both on the event
     * thread.
     */
    boolean isResizing = false;
    private void windowResizeComplete(){
        // The flag is cleared first because the doLayout and validate overrides on jPanel1 do
        // nothing while it is true, so the layout calls below would have no effect.
        isResizing = false;
        // The invalidate and validate calls re-lay out the children once at the final size, and
        // the repaint replaces the snapshot painted during the drag with them.
        this.getContentPane().invalidate();
        this.jPanel1.validate();
        this.jPanel1.repaint();
    }
    
    // Variables declaration - do not modify                     
    BufferedImage windowImg = null;
    private javax.swing.JPanel E;
    private javax.swing.JPanel N;
    private javax.swing.JPanel NE;
    private javax.swing.JPanel NW;
    private javax.swing.JPanel S;
    private javax.swing.JPanel SE;
    private javax.swing.JPanel SW;
    private javax.swing.JPanel W;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private torviren.glasscmp.GlassPanel panMain;
    // End of variables declaration                   

    private void initializeWindowDrag(java.awt.event.MouseEvent evt) {
        // Captures the base size and position for the resize handlers before the window changes.
        // getLocationOnScreen needs the frame to be showing, which it is when a strip can be
        // pressed.
        winInitSize = getSize();
        winInitPoint = getLocationOnScreen();
        dragInitPoint = evt.getLocationOnScreen();
        // The snapshot is the size of jPanel1 at the press and uses an opaque RGB format, so any
        // translucency in jPanel1 is flattened. A zero width or height makes the BufferedImage
        // constructor throw IllegalArgumentException.
        windowImg = new BufferedImage(getContentPane().getWidth(),getContentPane().getHeight(),BufferedImage.TYPE_INT_RGB);
        // Must run while isResizing is still false, because jPanel1's paintAll override paints
        // nothing while the flag is set and the snapshot would stay black.
        getContentPane().paintAll(windowImg.createGraphics());
        isResizing=true;
    }
    
    /**
     * Mirrors the title into jLabel3, the only place it shows on the undecorated frame. It needs
     * jLabel3 to exist, so a call before initComponents would throw.
     */
    @Override public void setTitle(String title){
        super.setTitle(title);
        this.jLabel3.setText(title);
    }  
}
