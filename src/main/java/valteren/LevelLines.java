package valteren;

import java.awt.Color;
import java.awt.Graphics;

/* Рисование линии уровня функции fc, проходящей через заданную точку.
 Окно графика: x, y - левый верхний угол, width, height - ширина и высота,
 scale - масштаб, xCen, yCen - начало координат от левого и нижнего края окна.
 Линия ищется по сетке пикселей окна, рисуются все ее куски внутри окна.*/

public class LevelLines {
  private static FunctionContainer fc;
  private static int x, y, width, height, xCen, yCen;
  private static double scale;
  private static Color color;
  private static Graphics g;

  public static void init(FunctionContainer fc, int x, int y, int width, int height,
                          double scale, int xCen, int yCen, Color color) {
    LevelLines.fc = fc;
    LevelLines.x = x;
    LevelLines.y = y;
    LevelLines.width = width;
    LevelLines.height = height;
    LevelLines.scale = scale;
    LevelLines.xCen = xCen;
    LevelLines.yCen = yCen;
    LevelLines.color = color;
  }

  public static void setGraphics(Graphics gr) {
    g = gr;
  }

  //Рисует линию уровня f(x) = f(x1, x2)
  public static void drawLevelLine(double x1, double x2) {
    double C = fc.func(x1, x2);
    double[] prev = new double[width + 1], cur = new double[width + 1];
    g.setColor(color);
    for (int j = 0; j <= height; j++) {
      for (int i = 0; i <= width; i++) {
        cur[i] = fc.func((i - xCen) / scale, (height - yCen - j) / scale) - C;
      }
      if (j > 0) {
        for (int i = 0; i < width; i++) {
          Cell(x + i, y + j - 1, prev[i], prev[i + 1], cur[i + 1], cur[i]);
        }
      }
      double[] t = prev; prev = cur; cur = t;
    }
  }

  //Клетка сетки с левым верхним углом (px, py) и значениями в углах по часовой стрелке
  private static void Cell(int px, int py, double v0, double v1, double v2, double v3) {
    double[] cx = new double[4], cy = new double[4];
    int n = 0;
    double[] v = {v0, v1, v2, v3, v0};
    int[] dx = {0, 1, 1, 0, 0}, dy = {0, 0, 1, 1, 0};
    for (int k = 0; k < 4; k++) {
      if ((v[k] < 0) != (v[k + 1] < 0)) {
        double t = v[k] / (v[k] - v[k + 1]);
        cx[n] = px + dx[k] + t * (dx[k + 1] - dx[k]);
        cy[n] = py + dy[k] + t * (dy[k + 1] - dy[k]);
        n++;
      }
    }
    for (int k = 0; k + 1 < n; k += 2) {
      g.drawLine((int) Math.round(cx[k]), (int) Math.round(cy[k]),
                 (int) Math.round(cx[k + 1]), (int) Math.round(cy[k + 1]));
    }
  }
}
