/*
 * Checks AppEx11's first picture and its step buttons. The level line through the answer must
 * appear as an arc of the expected circle. Next runs 18 steps to the end, Prev steps back once,
 * and Update returns to step 0 with Prev disabled.
 */
package valteren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static valteren.AppletHost.*;

import java.awt.image.BufferedImage;

import org.junit.Test;

public class AppEx11Test {

  @Test
  public void stepsThroughTheExampleAndBack() throws Exception {
    AppEx11 applet = start(new AppEx11());
    BufferedImage img = paint(applet);
    //линия уровня через ответ (0; 1) - окружность с центром (4; 5):
    //на экране центр (2 + 84 + 4*84; 340 - 84 - 5*84), ответ (2 + 84; 340 - 84 - 84), панель в (10; 5)
    double r = Math.hypot(4 * 84, 4 * 84);
    // r = hypot(336, 336) ≈ 475.2 pixels. The screen centre is (422; 340 - 84 - 420 = -164), above
    // the image, so only an arc crosses the scanned box, and y + 164 is the vertical distance from
    // the centre.
    int n = 0;
    for (int x = 3; x < 282; x++)
      for (int y = 140; y < 340; y++)
        if ((img.getRGB(10 + x, 5 + y) & 0xFFFFFF) == 0x0000DC) {
          assertEquals(r, Math.hypot(x - 422, y + 164), 2);
          n++;
        }
    // More than 50 matching pixels shows a drawn arc rather than a stray pixel of that colour.
    assertTrue(n > 50);

    assertEquals(18, clickWhileEnabled(applet, applet.jBtnNext));
    assertEquals(18, AppEx11.STEP);
    click(applet, applet.jBtnPrev);
    assertEquals(17, AppEx11.STEP);
    assertTrue(applet.jBtnNext.isEnabled());
    click(applet, applet.jBtnUpdate);
    assertEquals(0, AppEx11.STEP);
    assertFalse(applet.jBtnPrev.isEnabled());
  }
}
