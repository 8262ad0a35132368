/*
 * Clicks Next 20 times to take AppEx2 from step 1 to step 21, checks the zoom and arrow buttons,
 * and checks that Update returns to step 1 with Prev disabled.
 */
package valteren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static valteren.AppletHost.*;

import org.junit.Test;

public class AppEx2Test {

  @Test
  public void stepsThroughTheExampleAndMovesTheView() throws Exception {
    AppEx2 applet = start(new AppEx2());
    assertEquals(20, clickWhileEnabled(applet, applet.jBtnNext));
    assertEquals(21, AppEx2.STEP);
    checkScaleButtons(applet);
    click(applet, applet.jBtnUpdate);
    assertEquals(1, AppEx2.STEP);
    assertFalse(applet.jBtnPrev.isEnabled());
  }
}
