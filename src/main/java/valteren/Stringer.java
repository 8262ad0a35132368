package valteren;

import java.awt.Font;
import java.awt.Graphics;

/* Вывод строки формулы с индексами:
 _{t} - нижний индекс, ^{t} - верхний индекс,
 &{a}{b} - нижний индекс a и верхний индекс b один под другим.
 fonts[0] - шрифт основного текста, fonts[1] - шрифт индексов.*/

public class Stringer {
  public static Font[] fonts = {new Font("Dialog", Font.BOLD, 14), new Font("Dialog", Font.BOLD, 11)};
  private static Graphics g;

  public static void setGraphics(Graphics gr) {
    g = gr;
  }

  //Рисует строку s, x - начало строки, y - ее базовая линия
  public static void drawString(String s, int x, int y) {
    Font F = g.getFont();
    int down = fonts[0].getSize() / 3, up = fonts[0].getSize() / 2;
    int i = 0;
    while (i < s.length()) {
      if (isIndex(s, i)) {
        char c = s.charAt(i);
        int e = closing(s, i + 2);
        String a = s.substring(i + 2, e);
        i = e + 1;
        if (c == '_') x += drawPart(a, fonts[1], x, y + down);
        else if (c == '^') x += drawPart(a, fonts[1], x, y - up);
        else {
          int e2 = closing(s, i + 1);
          String b = s.substring(Math.min(i + 1, e2), e2);
          i = e2 + 1;
          x += Math.max(drawPart(a, fonts[1], x, y + down), drawPart(b, fonts[1], x, y - up));
        }
      }
      else {
        int j = i + 1;
        while (j < s.length() && !isIndex(s, j)) j++;
        x += drawPart(s.substring(i, j), fonts[0], x, y);
        i = j;
      }
    }
    g.setFont(F);
  }

  private static boolean isIndex(String s, int i) {
    return (s.startsWith("_{", i) || s.startsWith("^{", i) || s.startsWith("&{", i));
  }

  private static int closing(String s, int from) {
    int e = s.indexOf('}', from);
    return (e < 0) ? s.length() : e;
  }

  private static int drawPart(String s, Font font, int x, int y) {
    g.setFont(font);
    g.drawString(s, x, y);
    return g.getFontMetrics().stringWidth(s);
  }
}
