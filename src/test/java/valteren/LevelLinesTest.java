/*
 * Draws a level line of a quadratic through a given point into a white image with LevelLines, then
 * checks the blue pixels. They must lie within 2 pixels of the expected circle, pass next to the
 * given point, and stay inside the window rectangle.
 */
package valteren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class LevelLinesTest {

  //Окно 200x150 в точке (10; 20), масштаб 20, начало координат в (10 + 50; 20 + 150 - 40)
  private static BufferedImage draw(double x1, double x2) {
    BufferedImage img = new BufferedImage(300, 250, BufferedImage.TYPE_INT_RGB);
    Graphics g = img.getGraphics();
    g.setColor(Color.white);
    g.fillRect(0, 0, 300, 250);
    g.setColor(Color.red);
    //окружности с центром (1; 1), на экране (80; 110)
    LevelLines.init(new QuadraticFunction(1, 0, 1, -2, -2, 2), 10, 20, 200, 150, 20, 50, 40, Color.blue);
    LevelLines.setGraphics(g);
    LevelLines.drawLevelLine(x1, x2);
    return img;
  }

  @Test
  public void drawsTheCircleThroughThePoint() {
    // (2.5; 1) is 1.5 units, or 30 pixels, from the centre and lies at screen (110; 110), which
    // atPoint looks for.
    BufferedImage img = draw(2.5, 1);
    boolean atPoint = false;
    for (int x = 0; x < 300; x++)
      for (int y = 0; y < 250; y++)
        if (img.getRGB(x, y) == Color.blue.getRGB()) {
          assertEquals(30, Math.hypot(x - 80, y - 110), 2);
          atPoint |= Math.abs(x - 110) <= 1 && Math.abs(y - 110) <= 1;
        }
    assertTrue(atPoint);
  }

  @Test
  public void drawsOnlyInsideTheWindowInItsOwnColour() {
    //окружность радиуса 80 пикселей выходит за левый и нижний край окна
    BufferedImage img = draw(5, 1);
    // (5; 1) is 4 units, or 80 pixels, from the centre, so the circle reaches x = 0 and y = 190,
    // past the window's left edge at 10 and bottom edge at 170.
    int n = 0;
    for (int x = 0; x < 300; x++)
      for (int y = 0; y < 250; y++)
        if (img.getRGB(x, y) != Color.white.getRGB()) {
          assertEquals(Color.blue.getRGB(), img.getRGB(x, y));
          // The window covers x 10..210 and y 20..170 inclusive, because the grid has width + 1 by
          // height + 1 nodes.
          assertTrue(x >= 10 && x <= 210 && y >= 20 && y <= 170);
          assertEquals(80, Math.hypot(x - 80, y - 110), 2);
          n++;
        }
    assertTrue(n > 200);
  }
}
