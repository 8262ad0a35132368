/* Stand-in for the applet viewer (appletviewer), which Java 17 no longer has.
 It does only the host's part: creates the applet named by its first argument, puts it
 in a frame, calls init() and start(), and exits when the window is closed.
 An optional width and height after the class name size the applet, as the width and
 height of an applet tag do; without them the applet keeps the size it gives itself.
 Run from source on the built classes:
 java -cp target/classes stubs/AppletViewer.java valteren.AppEx11
 java -cp target/classes stubs/AppletViewer.java JalroTia.JalroTia_2 640 549 */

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
      if (args.length > 2) applet.setSize(Integer.parseInt(args[1]), Integer.parseInt(args[2]));
      applet.setPreferredSize(new Dimension(applet.getWidth(), applet.getHeight()));
      frame.pack();
      frame.setVisible(true);
    });
  }
}
