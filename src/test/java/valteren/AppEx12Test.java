/*
 * Clicks Next 36 times to take AppEx12 from step 1 to step 37, checks the zoom and arrow buttons,
 * and checks that Update returns to step 1 with Prev disabled.
 */
package valteren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static valteren.AppletHost.*;

import org.junit.Test;

public class AppEx12Test {

  @Test
  public void stepsThroughTheExampleAndMovesTheView() throws Exception {
    AppEx12 applet = start(new AppEx12());
    assertEquals(36, clickWhileEnabled(applet, applet.jBtnNext));
    assertEquals(37, AppEx12.STEP);
    checkScaleButtons(applet);
    click(applet, applet.jBtnUpdate);
    assertEquals(1, AppEx12.STEP);
    assertFalse(applet.jBtnPrev.isEnabled());
  }
}
