package JalroTia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static valteren.AppletHost.*;

import java.util.Arrays;

import org.junit.Test;

public class JalroTia_2Test {

  @Test
  public void comparesPenaltyMethodsStepByStep() throws Exception {
    JalroTia_2 applet = start(new JalroTia_2());
    for (int sh = 2; sh <= 6; sh++) click(applet, applet.Next_step);
    assertFalse(applet.CB.isVisible());
    int[] graph = pixels(click(applet, applet.Next_step));
    assertEquals(7, applet.sh);
    assertTrue(applet.CB.isVisible());
    int[] table = pixels(click(applet, applet.CB));
    assertFalse(Arrays.equals(graph, table));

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
}
