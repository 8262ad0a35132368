/* Stand-in for the applet viewer (appletviewer), which Java 17 no longer has.
 It does only the host's part: creates the applet named by its argument, puts it
 in a frame, calls init() and start(), and exits when the window is closed.
 Run from source on the built classes:
 java -cp target/classes stubs/AppletViewer.java valteren.AppEx11 */

import java.awt.Dimension;
import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

@SuppressWarnings("removal")
public class AppletViewer {
  public static void main(String[] args) throws Exception {
    JApplet applet = (JApplet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    SwingUtilities.invokeAndWait(() -> {
      JFrame frame = new JFrame(args[0]);
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.getContentPane().add(applet);
      applet.init();
      applet.start();
      applet.setPreferredSize(new Dimension(applet.getWidth(), applet.getHeight()));
      frame.pack();
      frame.setVisible(true);
    });
  }
}
