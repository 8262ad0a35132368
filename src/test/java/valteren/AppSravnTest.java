/*
 * Checks AppSravn's two display check boxes and its run of steps. Each checked box changes the
 * picture and hides the other box, and unchecking it restores the plain pixels exactly. After 38
 * Next clicks the applet is at step 39 and both boxes are hidden.
 */
package valteren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static valteren.AppletHost.*;

import java.util.Arrays;

import org.junit.Test;

public class AppSravnTest {

  @Test
  public void comparesTheMethodsStepByStep() throws Exception {
    AppSravn applet = start(new AppSravn());
    int[] plain = pixels(paint(applet));

    int[] formulas = pixels(click(applet, applet.jCheckBoxF));
    assertFalse(applet.jCheckBoxR.isVisible());
    assertFalse(Arrays.equals(plain, formulas));
    assertTrue(Arrays.equals(plain, pixels(click(applet, applet.jCheckBoxF))));
    assertTrue(applet.jCheckBoxR.isVisible());

    int[] results = pixels(click(applet, applet.jCheckBoxR));
    assertFalse(applet.jCheckBoxF.isVisible());
    assertFalse(Arrays.equals(plain, results));
    assertFalse(Arrays.equals(formulas, results));
    // R is unchecked again, so the step run below starts from the plain view with both boxes
    // shown.
    click(applet, applet.jCheckBoxR);

    assertEquals(38, clickWhileEnabled(applet, applet.jBtnNext));
    assertEquals(39, AppSravn.STEP);
    assertFalse(applet.jCheckBoxF.isVisible());
    assertFalse(applet.jCheckBoxR.isVisible());
  }
}
