/*
 * Runs AppStr2 forward until Next disables at step 15, which takes 15 clicks from step 0. It then
 * steps back to 14 with Next enabled again, and checks that Update returns to 0 with Prev
 * disabled.
 */
package valteren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static valteren.AppletHost.*;

import org.junit.Test;

public class AppStr2Test {

  @Test
  public void stepsThroughTheIdeaAndBack() throws Exception {
    AppStr2 applet = start(new AppStr2());
    assertEquals(15, clickWhileEnabled(applet, applet.jBtnNext));
    assertEquals(15, applet.STEP);
    click(applet, applet.jBtnPrev);
    assertEquals(14, applet.STEP);
    assertTrue(applet.jBtnNext.isEnabled());
    click(applet, applet.jBtnUpdate);
    assertEquals(0, applet.STEP);
    assertFalse(applet.jBtnPrev.isEnabled());
  }
}
