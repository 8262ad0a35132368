/*
 * Test host for the applets. start builds the frame and runs init and start on the event thread.
 * act runs each action on that thread and then paints into a fresh BufferedImage, which callers
 * compare pixel by pixel. click, clickWhileEnabled and checkScaleButtons build on act. button
 * finds a control by its label, and view reads the view bounds by reflection.
 */
package valteren;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.AbstractButton;
import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/* Запускает апплет в окне, как это делает stubs/AppletViewer.java, работает с ним
 в потоке событий и после каждого действия рисует его в картинку,
 так что исключение при рисовании проваливает тест.*/

public class AppletHost {

  public static <T extends JApplet> T start(T applet) throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      JFrame frame = new JFrame(applet.getClass().getName());
      frame.getContentPane().add(applet);
      applet.init();
      applet.start();
      // The size the applet gave itself becomes its preferred size, so pack fits the frame around
      // it.
      applet.setPreferredSize(new Dimension(applet.getWidth(), applet.getHeight()));
      frame.pack();
      frame.setVisible(true);
    });
    // Painting once at start makes an exception in the first paint fail the test here.
    paint(applet);
    return applet;
  }

  //Выполняет действие и сразу рисует апплет, как это сделал бы экран
  public static BufferedImage act(JApplet applet, Runnable action) throws Exception {
    // The image takes the applet's current size. A zero width or height makes the BufferedImage
    // constructor throw.
    BufferedImage img = new BufferedImage(applet.getWidth(), applet.getHeight(), BufferedImage.TYPE_INT_RGB);
    SwingUtilities.invokeAndWait(() -> {
      action.run();
      Graphics g = img.getGraphics();
      // Painting in the same invokeAndWait as the action captures the state right after the
      // action, before any later queued events run.
      applet.paint(g);
      g.dispose();
    });
    return img;
  }

  public static BufferedImage paint(JApplet applet) throws Exception {
    return act(applet, () -> {});
  }

  public static int[] pixels(BufferedImage img) {
    return img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
  }

  public static BufferedImage click(JApplet applet, AbstractButton button) throws Exception {
    return act(applet, button::doClick);
  }

  //Нажимает кнопку, пока она доступна; возвращает число нажатий
  public static int clickWhileEnabled(JApplet applet, AbstractButton button) throws Exception {
    int n = 0;
    // The cap of 100 ends the loop if the button never disables, and the returned count then fails
    // the caller's assertion.
    while (button.isEnabled() && n < 100) {
      click(applet, button);
      n++;
    }
    return n;
  }

  /**
   * Searches the component tree depth-first for the first AbstractButton whose text equals the
   * label exactly. It returns null if none matches, and click on null then throws
   * NullPointerException.
   */
  public static AbstractButton button(Container c, String text) {
    for (Component child : c.getComponents()) {
      if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText()))
        return (AbstractButton) child;
      if (child instanceof Container) {
        AbstractButton b = button((Container) child, text);
        if (b != null) return b;
      }
    }
    return null;
  }

  //"+" и "-" масштабируют окно графика, стрелки сдвигают его на пятую часть
  public static void checkScaleButtons(JApplet applet) throws Exception {
    double[] v = view(applet);
    click(applet, button(applet, "+"));
    // "+" must scale all four bounds by 6/7. For example, xmin -7 and xmax 7 become -6 and 6. "-"
    // must undo this exactly.
    assertView(applet, v[0] * 6 / 7, v[1] * 6 / 7, v[2] * 6 / 7, v[3] * 6 / 7);
    click(applet, button(applet, "-"));
    assertView(applet, v[0], v[1], v[2], v[3]);
    // Each arrow shifts the view by a fifth of its span: a span of 14 gives dx = 2.8. ◄ lowers
    // both x bounds and ▲ raises both y bounds. The next assertions expect ► and ▼ to cancel them.
    double dx = (v[1] - v[0]) / 5, dy = (v[3] - v[2]) / 5;
    click(applet, button(applet, "\u25C4"));
    assertView(applet, v[0] - dx, v[1] - dx, v[2], v[3]);
    click(applet, button(applet, "\u25BA"));
    click(applet, button(applet, "\u25B2"));
    assertView(applet, v[0], v[1], v[2] + dy, v[3] + dy);
    click(applet, button(applet, "\u25BC"));
    assertView(applet, v[0], v[1], v[2], v[3]);
  }

  private static double[] view(JApplet applet) throws Exception {
    double[] v = new double[4];
    String[] names = {"xmin", "xmax", "ymin", "ymax"};
    // getField finds only public fields, so each applet tested here must declare xmin, xmax, ymin
    // and ymax public. A missing field throws NoSuchFieldException.
    for (int i = 0; i < 4; i++) v[i] = applet.getClass().getField(names[i]).getDouble(applet);
    return v;
  }

  private static void assertView(JApplet applet, double... expected) throws Exception {
    double[] v = view(applet);
    // The 1e-9 tolerance absorbs floating-point rounding from the 6/7 and 1/5 arithmetic.
    for (int i = 0; i < 4; i++) assertEquals(expected[i], v[i], 1e-9);
  }
}
