/*
 * Drives the JalroTia_2 applet by button clicks through AppletHost and checks its step counters,
 * which controls are visible or enabled, and the text it paints. The first test compares the graph
 * and table pictures at step 7, runs to the last step and resets. The second records every string
 * drawn at step 8.
 */
package JalroTia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static valteren.AppletHost.*;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.DebugGraphics;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class JalroTia_2Test {

  @Test
  public void comparesPenaltyMethodsStepByStep() throws Exception {
    JalroTia_2 applet = start(new JalroTia_2());
    // Five clicks here and one more below give sh 7, which is the first step where the CB check
    // box is shown.
    for (int sh = 2; sh <= 6; sh++) click(applet, applet.Next_step);
    assertFalse(applet.CB.isVisible());
    int[] graph = pixels(click(applet, applet.Next_step));
    assertEquals(7, applet.sh);
    assertTrue(applet.CB.isVisible());
    // The picture after toggling CB must differ from the graph picture in at least one pixel, so
    // CB switches what the panel shows.
    int[] table = pixels(click(applet, applet.CB));
    assertFalse(Arrays.equals(graph, table));

    // clickWhileEnabled stops at 100 clicks, so a Next_step that never disables fails this count
    // instead of looping forever.
    assertEquals(16, clickWhileEnabled(applet, applet.Next_step));
    assertEquals(11, applet.sh);
    assertEquals(4, applet.kk);

    click(applet, applet.Refresh);
    assertEquals(1, applet.sh);
    assertEquals(0, applet.kk);
    assertEquals(0, applet.flag12);
    assertTrue(applet.Next_step.isEnabled());
    assertFalse(applet.CB.isVisible());
  }

  @Test
  public void writesTheFourthConstraintInBothPenaltyFunctions() throws Exception {
    JalroTia_2 applet = start(new JalroTia_2());
    for (int sh = 2; sh <= 8; sh++) click(applet, applet.Next_step);
    //Текст шага 8, собранный из кусков, которые выводит Stringer
    StringBuilder text = new StringBuilder();
    BufferedImage img = new BufferedImage(applet.getWidth(), applet.getHeight(), BufferedImage.TYPE_INT_RGB);
    // Each drawString call is appended in paint order. Stringer draws a letter and its index as
    // separate calls, so x with index 2 joins into "x2" in the collected text.
    Graphics g = new DebugGraphics(img.getGraphics()) {
      public void drawString(String s, int x, int y) {
        text.append(s);
        super.drawString(s, x, y);
      }
    };
    // paintComponent runs on the event thread with this Graphics. text is read only after
    // invokeAndWait returns.
    SwingUtilities.invokeAndWait(() -> applet.jPanel1.paintComponent(g));
    //g_4(x) = - x_2 + 5, как на шаге 5
    assertTrue(text.toString().contains("+(1/(-x2+5))]"));
    assertTrue(text.toString().contains(",(-x2+5)]"));
  }
}
