/*
 * Builds one GlassFrame on the event thread, gives its content pane a left-aligned flow layout
 * holding a label and a twenty-column text field, then shows it. Closing the frame ends the
 * program.
 */
import java.awt.FlowLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import torviren.glasscmp.GlassFrame;

/**
 * A calling program's part: a GlassFrame with a label and a text field in its content pane.
 */
public class GlassFrameExample {

    public static void main(String[] args){
        SwingUtilities.invokeLater(new Runnable(){@Override public void run(){
            GlassFrame frame = new GlassFrame();
            frame.setTitle("GlassFrame example");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            // The content pane comes with an empty GroupLayout: a caller sets its own layout.
            frame.getContentPane().setLayout(new FlowLayout(FlowLayout.LEFT));
            frame.getContentPane().add(new JLabel("Name:"));
            frame.getContentPane().add(new JTextField(20));
            // Shown only after the content is added, so the first layout already includes both
            // components.
            frame.setVisible(true);
        }});
    }
}
