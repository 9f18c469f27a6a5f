/*
 * Each test opens GlassFrames through open and finds the parts it needs by searching the component
 * tree for a title text, a set resize cursor or an icon's resource name. It acts on them through
 * the mouse helpers, then checks bounds, window states, icons or screen pixels. Every helper that
 * touches Swing runs on the event thread and waits for it, and mouse also waits for the Robot to
 * go idle, so each step sees the previous one finished. A Robot needs a real screen, so these
 * tests cannot run headless.
 */
package torviren.glasscmp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.Predicate;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Uses GlassFrame as a calling program does, on the event thread, and plays the user's part with
 * mouse events carrying screen coordinates. Each event goes to the frame at the place of one of
 * its components, and the frame hands it to whatever lies under the pointer there.
 */
public class GlassFrameTest {

    private static final String TITLE = "Glass test";
    /**
     * Every frame from open lands here, so disposeFrames closes it even when an assertion fails
     * partway through a test.
     */
    private final List<GlassFrame> frames = new ArrayList<>();
    /**
     * Used both to wait until queued events are handled and to read screen pixels.
     */
    private final Robot robot;

    public GlassFrameTest() throws Exception {
        robot = new Robot();
    }

    @AfterEach
    public void disposeFrames() throws Exception {
        // invokeAndWait makes the next test start only after the windows are gone.
        SwingUtilities.invokeAndWait(() -> frames.forEach(Window::dispose));
    }

    @Test
    public void opensUndecoratedWithTitleAndIgnoresDecorationAndContentPaneChanges() throws Exception {
        // The content pane is taken first, so assertSame can show the later setContentPane call
        // had no effect.
        GlassFrame frame = open(JFrame.DISPOSE_ON_CLOSE, new BorderLayout(), new JPanel());
        Container content = frame.getContentPane();
        // The test expects neither call to throw, though Frame.setUndecorated throws once a frame
        // is displayable.
        SwingUtilities.invokeAndWait(() -> {
            frame.setUndecorated(false);
            frame.setContentPane(new JPanel());
        });
        Rectangle bounds = frame.getBounds();
        // Only lower limits are checked, so the exact default place and size can change without
        // breaking the test.
        assertTrue(bounds.x >= 10 && bounds.y >= 10 && bounds.width >= 500 && bounds.height >= 300, bounds.toString());
        assertTrue(frame.isUndecorated());
        assertSame(content, frame.getContentPane());
        assertTrue(titleLabel(frame).isShowing());
    }

    @Test
    public void showsAddedContentOnTheContentBackground() throws Exception {
        JLabel label = new JLabel("content");
        GlassFrame frame = open(JFrame.DISPOSE_ON_CLOSE, new FlowLayout(), label);
        // A width above zero shows the layout really gave the label space, not just that it sits
        // in the tree.
        assertTrue(label.isShowing() && label.getWidth() > 0);
        // Both rectangles are in screen coordinates, since a top-level window's bounds are given
        // on screen.
        assertTrue(frame.getBounds().contains(new Rectangle(label.getLocationOnScreen(), label.getSize())));
        assertEquals(GlassPanel.BG_COLOR, frame.getContentPane().getBackground());
    }

    @Test
    public void titleBarDragMovesTheFrame() throws Exception {
        GlassFrame frame = open(JFrame.DISPOSE_ON_CLOSE, new BorderLayout(), new JPanel());
        Point before = frame.getLocation();
        // The press lands on the title label at its centre, and the frame must follow the pointer
        // by exactly the drag distance.
        drag(frame, titleLabel(frame), 30, 40);
        assertEquals(new Point(before.x + 30, before.y + 40), frame.getLocation());
    }

    @Test
    public void cornerDragResizesAndLaysOutTheContentOnRelease() throws Exception {
        JPanel child = new JPanel();
        GlassFrame frame = open(JFrame.DISPOSE_ON_CLOSE, new BorderLayout(), child);
        Rectangle before = frame.getBounds();
        Dimension childBefore = child.getSize();
        // A south-east drag grows the width and height and keeps the location. The child, centred
        // in a BorderLayout, is measured after release and must grow by the same amounts.
        drag(frame, strip(frame, Cursor.SE_RESIZE_CURSOR), 60, 40);
        assertEquals(new Rectangle(before.x, before.y, before.width + 60, before.height + 40), frame.getBounds());
        assertEquals(new Dimension(childBefore.width + 60, childBefore.height + 40), child.getSize());
    }

    @Test
    public void minimizeButtonIconifiesAndHighlightsOnHover() throws Exception {
        GlassFrame frame = open(JFrame.DISPOSE_ON_CLOSE, new BorderLayout(), new JPanel());
        // An ImageIcon made from a URL takes that URL as its description, so the match is on the
        // resource path's end.
        JLabel minimize = (JLabel)find(frame, c -> iconName(c).endsWith("/btnMinimize.png"));
        // No button is held, so this is a hover: the icon must switch to the HL variant and switch
        // back once the pointer moves to the content pane.
        mouse(frame, MouseEvent.MOUSE_MOVED, centre(minimize));
        assertTrue(iconName(minimize).endsWith("/btnMinimizeHL.png"));
        mouse(frame, MouseEvent.MOUSE_MOVED, centre(frame.getContentPane()));
        assertTrue(iconName(minimize).endsWith("/btnMinimize.png"));
        click(frame, minimize);
        // Only the ICONIFIED bit is compared, since other state bits may be set as well.
        assertEquals(JFrame.ICONIFIED, frame.getExtendedState() & JFrame.ICONIFIED);
    }

    @Test
    public void closeButtonFollowsTheDefaultCloseOperation() throws Exception {
        GlassFrame disposed = open(JFrame.DISPOSE_ON_CLOSE, new BorderLayout(), new JPanel());
        GlassFrame hidden = open(JFrame.HIDE_ON_CLOSE, new BorderLayout(), new JPanel());
        GlassFrame kept = open(JFrame.DO_NOTHING_ON_CLOSE, new BorderLayout(), new JPanel());
        for (GlassFrame frame : List.of(disposed, hidden, kept)) click(frame, find(frame, c -> iconName(c).endsWith("/btnClose.png")));
        // Disposal makes the frame undisplayable, hiding keeps it displayable but invisible, and
        // doing nothing leaves it showing.
        assertFalse(disposed.isDisplayable());
        assertTrue(!hidden.isVisible() && hidden.isDisplayable());
        assertTrue(kept.isShowing());
    }

    /**
     * Each row: the strip's cursor, the drag, and the bounds it gives from 300,200 400x300.
     */
    @Test
    public void edgeDragsKeepTheOppositeEdgesAndStopAtTheMinimum() throws Exception {
        // Trace of the second row: a west drag of 350 would leave a width of 50, so the width
        // stops at 100 and x becomes 700 - 100 = 600, keeping the right edge. The NE row with
        // -350,250 likewise gives 100x100, with x kept at 300 and y = 500 - 100 = 400.
        int[][] rows = {
            {Cursor.W_RESIZE_CURSOR, -50, 0, 250, 200, 450, 300}, {Cursor.W_RESIZE_CURSOR, 350, 0, 600, 200, 100, 300},
            {Cursor.N_RESIZE_CURSOR, 0, -40, 300, 160, 400, 340}, {Cursor.N_RESIZE_CURSOR, 0, 250, 300, 400, 400, 100},
            {Cursor.NW_RESIZE_CURSOR, -50, -40, 250, 160, 450, 340}, {Cursor.NW_RESIZE_CURSOR, 350, 250, 600, 400, 100, 100},
            {Cursor.NE_RESIZE_CURSOR, 50, -40, 300, 160, 450, 340}, {Cursor.NE_RESIZE_CURSOR, -350, 250, 300, 400, 100, 100},
            {Cursor.SW_RESIZE_CURSOR, -50, 40, 250, 200, 450, 340}, {Cursor.SW_RESIZE_CURSOR, 350, -250, 600, 200, 100, 100},
        };
        GlassFrame frame = open(JFrame.DISPOSE_ON_CLOSE, new BorderLayout(), new JPanel());
        for (int[] row : rows) {
            // Every row starts again from the same bounds; waiting for idle lets the strips move
            // before their centre is read.
            SwingUtilities.invokeAndWait(() -> frame.setBounds(300, 200, 400, 300));
            robot.waitForIdle();
            drag(frame, strip(frame, row[0]), row[1], row[2]);
            // The cursor's name is the failure message, naming the row that broke.
            assertEquals(new Rectangle(row[3], row[4], row[5], row[6]), frame.getBounds(), Cursor.getPredefinedCursor(row[0]).getName());
        }
    }

    /**
     * A fixed child at the top left keeps its place when the frame grows downward, so the part
     * below it shows the stretched snapshot during the drag and the content background after.
     */
    @Test
    public void borderDragShowsTheSnapshotUntilRelease() throws Exception {
        JPanel child = new JPanel();
        child.setBackground(Color.RED);
        child.setPreferredSize(new Dimension(40, 40));
        GlassFrame frame = open(JFrame.DISPOSE_ON_CLOSE, new FlowLayout(FlowLayout.LEFT), child);
        Point below = child.getLocationOnScreen();
        // The point lies 20 pixels into the child and 15 below its bottom edge, on background
        // until the drag begins.
        below.translate(20, 55);
        Point start = centre(strip(frame, Cursor.S_RESIZE_CURSOR));
        // Press and drag are sent without a release, so the first pixel check happens while the
        // drag is still in progress.
        mouse(frame, MouseEvent.MOUSE_PRESSED, start);
        mouse(frame, MouseEvent.MOUSE_DRAGGED, new Point(start.x, start.y + 200));
        // pixelSoon returns the last colour it read, so a failure reports the colour actually
        // seen.
        assertEquals(Color.RED, pixelSoon(below, Color.RED));
        mouse(frame, MouseEvent.MOUSE_RELEASED, new Point(start.x, start.y + 200));
        assertEquals(GlassPanel.BG_COLOR, pixelSoon(below, GlassPanel.BG_COLOR));
    }

    private GlassFrame open(int closeOperation, LayoutManager layout, Component content) throws Exception {
        GlassFrame frame = onEdt(() -> {
            GlassFrame f = new GlassFrame();
            f.setTitle(TITLE);
            f.setDefaultCloseOperation(closeOperation);
            f.getContentPane().setLayout(layout);
            f.getContentPane().add(content);
            f.setVisible(true);
            return f;
        });
        // If onEdt throws, the frame is never recorded and is not disposed after the test.
        frames.add(frame);
        // Returns only after the window is shown and laid out, so callers can read screen
        // positions straight away.
        robot.waitForIdle();
        return frame;
    }

    private void drag(GlassFrame frame, Component target, int dx, int dy) throws Exception {
        Point start = centre(target);
        Point end = new Point(start.x + dx, start.y + dy);
        mouse(frame, MouseEvent.MOUSE_PRESSED, start);
        // Only one drag event is sent, at the end point, so the frame must work out the move from
        // the press and that single point.
        mouse(frame, MouseEvent.MOUSE_DRAGGED, end);
        mouse(frame, MouseEvent.MOUSE_RELEASED, end);
    }

    private void click(GlassFrame frame, Component target) throws Exception {
        // No MOUSE_CLICKED event is sent, so the buttons under test must act on press or release.
        mouse(frame, MouseEvent.MOUSE_PRESSED, centre(target));
        mouse(frame, MouseEvent.MOUSE_RELEASED, centre(target));
    }

    /**
     * Sends one event for the point on screen to the frame, with button 1 held while pressed.
     */
    private void mouse(GlassFrame frame, int id, Point onScreen) throws Exception {
        // Press and drag carry BUTTON1_DOWN_MASK; release and move carry no modifiers.
        boolean held = id == MouseEvent.MOUSE_PRESSED || id == MouseEvent.MOUSE_DRAGGED;
        // As MouseEvent expects, only press and release name BUTTON1. A drag gives held true and
        // NOBUTTON.
        int button = id == MouseEvent.MOUSE_PRESSED || id == MouseEvent.MOUSE_RELEASED ? MouseEvent.BUTTON1 : MouseEvent.NOBUTTON;
        SwingUtilities.invokeAndWait(() -> {
            // Read at dispatch time because an earlier drag may have moved the frame. For a frame
            // at 300,200, screen point 350,215 becomes 50,15.
            Point at = frame.getLocationOnScreen();
            frame.dispatchEvent(new MouseEvent(frame, id, System.currentTimeMillis(), held ? InputEvent.BUTTON1_DOWN_MASK : 0,
                    onScreen.x - at.x, onScreen.y - at.y, onScreen.x, onScreen.y, 1, false, button));
        });
        // Lets the event and any repaint or relayout it queued finish before the next step.
        robot.waitForIdle();
    }

    private Point centre(Component c) throws Exception {
        return onEdt(() -> {
            Point p = c.getLocationOnScreen();
            // Integer halving: a width of 5 puts the point 2 pixels in.
            p.translate(c.getWidth() / 2, c.getHeight() / 2);
            return p;
        });
    }

    /**
     * The screen colour at the point once it is the expected one, or after two seconds.
     */
    private Color pixelSoon(Point p, Color expected) throws Exception {
        Color seen = robot.getPixelColor(p.x, p.y);
        // Up to 40 sleeps of 50 ms, about two seconds, with 41 reads in total.
        for (int i = 0; i < 40 && !expected.equals(seen); i++) {
            Thread.sleep(50);
            seen = robot.getPixelColor(p.x, p.y);
        }
        return seen;
    }

    private static Component titleLabel(GlassFrame frame) {
        // Only matches because open sets every frame's title to TITLE.
        return find(frame, c -> c instanceof JLabel && TITLE.equals(((JLabel)c).getText()));
    }

    private static Component strip(GlassFrame frame, int cursorType) {
        // isCursorSet skips components that merely inherit a cursor from a parent, so only the
        // strip that sets the resize cursor itself matches.
        return find(frame, c -> c.isCursorSet() && c.getCursor().getType() == cursorType);
    }

    private static String iconName(Component c) {
        // Gives "" for anything but a label with an ImageIcon, so the endsWith checks simply fail;
        // a null description becomes "null".
        return c instanceof JLabel && ((JLabel)c).getIcon() instanceof ImageIcon ? String.valueOf(((ImageIcon)((JLabel)c).getIcon()).getDescription()) : "";
    }

    private static Component find(Container root, Predicate<Component> match) {
        for (Component c : root.getComponents()) {
            // Depth-first, in order: a matching container is returned before any of its children,
            // and null means nothing matched anywhere below root.
            Component found = match.test(c) ? c : c instanceof Container ? find((Container)c, match) : null;
            if (found != null) return found;
        }
        return null;
    }

    private static <T> T onEdt(Callable<T> call) throws Exception {
        // The FutureTask catches the call's exception, so invokeAndWait returns normally and get
        // rethrows it wrapped in an ExecutionException.
        FutureTask<T> task = new FutureTask<>(call);
        SwingUtilities.invokeAndWait(task);
        return task.get();
    }
}
