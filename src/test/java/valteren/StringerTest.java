/*
 * Checks Stringer.drawString by painting into small white images and comparing drawn bounds or
 * whole pixel arrays. Subscripts must sit lower and superscripts higher than the base letter, text
 * must resume after an index, and the & form must match drawing both indices separately. The
 * drawing colour and the index font must be honoured. One test replaces Stringer.fonts, so the
 * copy kept per instance is put back after each test.
 */
package valteren;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Test;

public class StringerTest {
  /**
   * clone copies the array, so assigning a new array to Stringer.fonts later leaves this copy
   * unchanged.
   */
  private final Font[] fonts = Stringer.fonts.clone();

  @After
  public void restoreFonts() {
    Stringer.fonts = fonts;
  }

  //Рисует строки в точке (10; 40) на белом фоне
  private static BufferedImage draw(Color color, String... s) {
    BufferedImage img = new BufferedImage(200, 60, BufferedImage.TYPE_INT_RGB);
    Graphics g = img.getGraphics();
    g.setColor(Color.white);
    g.fillRect(0, 0, 200, 60);
    g.setColor(color);
    Stringer.setGraphics(g);
    for (String t : s) Stringer.drawString(t, 10, 40);
    return img;
  }

  //Границы нарисованного в столбцах [from; to): {левая, верхняя, правая, нижняя}
  private static int[] bounds(BufferedImage img, int from, int to) {
    // The starting values lie outside any drawn extent, so the first dark pixel replaces them. If
    // nothing is drawn, the array stays {to, 60, -1, -1}.
    int[] b = {to, 60, -1, -1};
    for (int x = from; x < to; x++)
      for (int y = 0; y < 60; y++)
        if ((img.getRGB(x, y) & 0xFFFFFF) != 0xFFFFFF) {
          b[0] = Math.min(b[0], x); b[1] = Math.min(b[1], y);
          b[2] = Math.max(b[2], x); b[3] = Math.max(b[3], y);
        }
    return b;
  }

  private static int width(String s, Font f) {
    // Measures with the Graphics of a throwaway image of the same kind that draw hands to
    // Stringer.
    return new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics().getFontMetrics(f).stringWidth(s);
  }

  @Test
  public void indicesGoBelowAndAboveTheTextAndTheTextGoesOn() {
    // w is the first column after the base letter: start x 10 plus the letter's width in the main
    // font.
    int w = 10 + width("A", Stringer.fonts[0]);
    BufferedImage sub = draw(Color.black, "A_{1}");
    BufferedImage sup = draw(Color.black, "A^{2}");
    // A larger bottom y to the right of w means the subscript went down. A smaller top y means the
    // superscript went up.
    assertTrue(bounds(sub, w, 200)[3] > bounds(sub, 0, w)[3]);
    assertTrue(bounds(sup, w, 200)[1] < bounds(sup, 0, w)[1]);

    int[] index = bounds(draw(Color.black, "A_{k}"), 0, 200);
    BufferedImage line = draw(Color.black, "A_{k}B");
    // index[2] is the rightmost drawn column of A_{k}. B must start right of it and share A's top
    // row, which shows it is back on the baseline in the main font.
    assertTrue(bounds(line, index[2] + 1, 200)[0] > index[2]);
    assertEquals(bounds(line, 0, index[2] + 1)[1], bounds(line, index[2] + 1, 200)[1]);
  }

  @Test
  public void bothIndicesStandAtOneXAndTheTextGoesOnPastTheWider() {
    // Drawing x_{1} and then x^{2} at the same start overlays two separate indices, and & must
    // give identical pixels. When y follows, it must start past whichever index is wider.
    assertArrayEquals(pixels(draw(Color.black, "x_{1}", "x^{2}")), pixels(draw(Color.black, "x&{1}{2}")));
    assertArrayEquals(pixels(draw(Color.black, "x^{22}y", "x_{1}")), pixels(draw(Color.black, "x&{1}{22}y")));
    assertArrayEquals(pixels(draw(Color.black, "x_{11}y", "x^{2}")), pixels(draw(Color.black, "x&{11}{2}y")));
  }

  @Test
  public void drawsInTheCurrentColourAndIndicesInTheIndexFont() {
    // Only white or pure red may appear, so both the main text and the index parts use the colour
    // set before the call.
    BufferedImage img = draw(Color.red, "g_{12}(x) ≤ 0");
    for (int x = 0; x < 200; x++)
      for (int y = 0; y < 60; y++)
        assertTrue((img.getRGB(x, y) & 0xFFFFFF) == 0xFFFFFF || (img.getRGB(x, y) & 0xFFFFFF) == 0xFF0000);

    int w = 10 + width("g", Stringer.fonts[0]);
    int small = bounds(draw(Color.black, "g_{123}"), w, 200)[2];
    // A 20-point index font must push the rightmost column of the index further right than the
    // 11-point one did.
    Stringer.fonts = new Font[] {fonts[0], new Font("Dialog", Font.BOLD, 20)};
    assertTrue(bounds(draw(Color.black, "g_{123}"), w, 200)[2] > small);
  }

  private static int[] pixels(BufferedImage img) {
    return img.getRGB(0, 0, 200, 60, null, 0, 200);
  }
}
