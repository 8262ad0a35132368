/*
 * A Swing applet that steps through one fixed worked example of the gradient projection method,
 * from step 1 to step 21. A static STEP counter is changed by the three bottom buttons. The nested
 * panel's paintComponent reads STEP and draws the problem, the formula list with the formula used
 * at this step highlighted, the solution text for this step, and a plot. Six small buttons zoom
 * and pan the plot by changing the shared world bounds, which Xgra and Ygra map into the pixel
 * rectangle. Stringer and LevelLines draw on the Graphics handed to them at the start of each
 * paint.
 */
package valteren;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Holds the step counter, the plot bounds, and the fonts and colours that the nested GrPnl reads
 * through its applet reference.
 */
public class AppEx2 extends JApplet {
  private boolean isStandalone = false;
  /**
   * Kept between 1 and 21 by the step handlers. Because the field is static, every instance in the
   * same class loader shares it, which is why init sets it back to 1.
   */
  public static int STEP = 1; //Шаг в решении задачи
  /**
   * World coordinates of the visible plot window. The zoom and pan handlers rewrite them, and Xgra
   * and Ygra read them on every paint.
   */
  public double xmax = 4, xmin = -1.6, ymin = -1.4, ymax = 3, mas = 2.25, delta = 5e-2;
  /**
   * Pixel rectangle of the plot inside the panel, x from 2 to 282 and y from 110 to 340. It is the
   * same area that DrawPicture fills white and outlines.
   */
  int Ixmin = 2, Ixmax = 282, Iymin = 110, Iymax = 340;
  JButton jBtnNext = new JButton();
  JButton jBtnUpdate = new JButton();
  JButton jBtnPrev = new JButton();
  /**
   * Built during field initialization, before the constructor body and init run. The panel keeps
   * this applet so it can read the bounds, fonts and colours.
   */
  GrPnl jPanel1 = new GrPnl(this);
  private JButton jBtnPlus = new JButton();
  private JButton jBtnMinus = new JButton();
  private JButton jBtnLeft = new JButton();
  private JButton jBtnRight = new JButton();
  private JButton jBtnDown = new JButton();
  private JButton jBtnUp = new JButton();
  /**
   * FontOsn and FontIndex are the usual pair given to Stringer's two font slots. FontMid and
   * FontMidInd are the smaller pair used for matrix details.
   */
  Font FontBig = new Font("Dialog", Font.BOLD, 16);
  Font FontBigIt = new Font("Dialog", Font.BOLD | Font.ITALIC, 16);
  Font FontOsn = new Font("Dialog", Font.BOLD, 14);
  Font FontMid = new Font("Dialog", Font.BOLD, 12);
  Font FontMidInd = new Font("Dialog", Font.BOLD, 10);
  Font FontMidIt = new Font("Dialog", Font.BOLD | Font.ITALIC, 12);
  Font FontIndex = new Font("Dialog", Font.BOLD, 11);
  Color ClPnlBGr = new Color(247, 247, 255),
  ClBtnBGr = new Color(220, 230, 255),
  ClPnlBGrLight = new Color(157, 187, 255),
  ClPnlBlue = new Color(0, 0, 80),
  ClPnlBlueLight = new Color(0, 0, 220),
  ClPnlRed = new Color(180, 0, 80),
  ClPnlMag = new Color(130, 0, 80),
  ClPnlMagLight = new Color(200, 0, 150),
  ClPnlGreen = new Color(0, 170, 0);
  /**
   * When isStandalone is true the value comes from a system property, otherwise from the applet
   * parameter. In both cases def is returned when the key is absent.
   */
  public String getParameter(String key, String def) {
    return isStandalone ? System.getProperty(key, def) : (getParameter(key) != null ? getParameter(key) : def);
  }

  //Construct the applet
  public AppEx2() {
  }
  //Initialize the applet
  public void init() {
    // Resets the static step counter, because an earlier instance may have left it at a later
    // step.
    STEP = 1;
    // Any exception from jbInit is printed and swallowed, so the applet still starts with whatever
    // components were added before the failure.
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  //Component initialization
  private void jbInit() throws Exception {
    // With a null layout every component must get explicit bounds through setBounds, or it has
    // zero size and does not show.
    getContentPane().setLayout(null);
    getContentPane().setBackground(ClPnlBGr);
    // 560 by 560 leaves room for the 510-pixel-high panel plus the button row at y 520.
    setSize(new Dimension(560, 560));
    jBtnNext.setBackground(ClBtnBGr);
    jBtnNext.setBounds(new Rectangle(83, 520, 137, 23));
    jBtnNext.setFont(FontMid);
    jBtnNext.addActionListener(new AppEx2_jBtnNext_actionAdapter(this));
    jBtnUpdate.setBackground(ClBtnBGr);
    jBtnUpdate.setBounds(new Rectangle(237, 520, 91, 23));
    jBtnUpdate.setFont(FontMid);
    jBtnUpdate.addActionListener(new AppEx2_jBtnUpdate_actionAdapter(this));
    jBtnPrev.setBackground(ClBtnBGr);
    jBtnPrev.setBounds(new Rectangle(345, 520, 137, 23));
    jBtnPrev.setFont(FontMid);
    // Starts disabled because STEP starts at 1 and there is no earlier step.
    jBtnPrev.setEnabled(false);
    jBtnPrev.addActionListener(new AppEx2_jBtnPrev_actionAdapter(this));
    jBtnNext.setText("Следующий шаг");
    jBtnUpdate.setText("Обновить");
    jBtnPrev.setText("Предыдущий шаг");
    jBtnPlus.setBackground(ClBtnBGr);
    jBtnPlus.setFont(FontMid);
    jBtnPlus.setForeground(ClPnlBlue);
    jBtnPlus.setMargin(new Insets(0, 0, 0, 0));
    jBtnPlus.setText("+");
    jBtnPlus.setBounds(new Rectangle(325, 320, 20, 20));
    // The zoom and pan buttons use anonymous listeners, while the step buttons use the named
    // adapter classes at the end of the file. Both only forward the event to a handler method.
    jBtnPlus.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          jBtnPlus_actionPerformed(e);
        }
      });
    jBtnMinus.setBackground(ClBtnBGr);
    jBtnMinus.setFont(FontMid);
    jBtnMinus.setForeground(ClPnlBlue);
    jBtnMinus.setMargin(new Insets(0, 0, 0, 0));
    jBtnMinus.setText("-");
    jBtnMinus.setBounds(new Rectangle(350, 320, 20, 20));
    jBtnMinus.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          jBtnMinus_actionPerformed(e);
        }
      });
    jBtnLeft.setBackground(ClBtnBGr);
    jBtnLeft.setFont(FontMid);
    jBtnLeft.setForeground(ClPnlBlue);
    jBtnLeft.setMargin(new Insets(0, 0, 0, 0));
    jBtnLeft.setText("◄");
    jBtnLeft.setBounds(new Rectangle(375, 320, 20, 20));
    jBtnLeft.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          jBtnLeft_actionPerformed(e);
        }
      });
    jBtnRight.setBackground(ClBtnBGr);
    jBtnRight.setFont(FontMid);
    jBtnRight.setForeground(ClPnlBlue);
    jBtnRight.setMargin(new Insets(0, 0, 0, 0));
    jBtnRight.setText("►");
    jBtnRight.setBounds(new Rectangle(400, 320, 20, 20));
    jBtnRight.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          jBtnRight_actionPerformed(e);
        }
      });
    jBtnDown.setBackground(ClBtnBGr);
    jBtnDown.setFont(FontMid);
    jBtnDown.setForeground(ClPnlBlue);
    jBtnDown.setMargin(new Insets(0, 0, 0, 0));
    jBtnDown.setText("▼");
    jBtnDown.setBounds(new Rectangle(425, 320, 20, 20));
    jBtnDown.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          jBtnDown_actionPerformed(e);
        }
      });
    jBtnUp.setBackground(ClBtnBGr);
    jBtnUp.setFont(FontMid);
    jBtnUp.setForeground(ClPnlBlue);
    jBtnUp.setMargin(new Insets(0, 0, 0, 0));
    jBtnUp.setText("▲");
    jBtnUp.setBounds(new Rectangle(450, 320, 20, 20));
    jBtnUp.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          jBtnUp_actionPerformed(e);
        }
      });
    // A non-opaque panel lets the content pane background show where the panel paints nothing
    // itself.
    jPanel1.setOpaque(false);
    jPanel1.setBackground(ClPnlBGr);
    jPanel1.setLayout(null);
    // Panel coordinates are offset by (10, 5) from the applet, so every pixel position inside
    // GrPnl is relative to this corner.
    jPanel1.setBounds(new Rectangle(10, 5, 536, 510));
    getContentPane().add(jPanel1, null);
    getContentPane().add(jBtnNext, null);
    getContentPane().add(jBtnUpdate, null);
    getContentPane().add(jBtnPrev, null);
    // The zoom and pan buttons belong to the panel, so their bounds at y 320 and x 325 to 450 are
    // panel coordinates. That places them to the right of the plot, next to the scale label drawn
    // at (300, 312).
    jPanel1.add(jBtnPlus, null);
    jPanel1.add(jBtnMinus, null);
    jPanel1.add(jBtnLeft, null);
    jPanel1.add(jBtnRight, null);
    jPanel1.add(jBtnUp, null);
    jPanel1.add(jBtnDown, null);
  }
  //Get Applet information
  public String getAppletInfo() {
    return "Applet Information";
  }
  //Get parameter info
  public String[][] getParameterInfo() {
    // Returning null means the applet describes no parameters.
    return null;
  }

  /**
   * Moves forward one step and clamps at 21, where Next is disabled. For example, from 20 STEP
   * becomes 21 and Next turns off. Prev is enabled whenever STEP has moved past 1. Repainting the
   * applet also repaints the panel.
   */
  void jBtnNext_actionPerformed(ActionEvent e) {
    STEP++;
    if(STEP >= 21) {
      STEP = 21;
      jBtnNext.setEnabled(false);
    }
    if(STEP > 1) jBtnPrev.setEnabled(true);
    repaint();
  }

  /**
   * Restores the starting state: step 1, Prev disabled, Next enabled.
   */
  void jBtnUpdate_actionPerformed(ActionEvent e) {
    STEP = 1;
    jBtnPrev.setEnabled(false);
    jBtnNext.setEnabled(true);
    repaint();
  }

  /**
   * Moves back one step and re-enables Next, since any step below 21 can go forward. At 1 it
   * clamps and disables Prev. For example, from 2 STEP becomes 1 and Prev turns off.
   */
  void jBtnPrev_actionPerformed(ActionEvent e) {
    STEP--;
    if(STEP < 21) jBtnNext.setEnabled(true);
    if(STEP <= 1) {
      STEP = 1;
      jBtnPrev.setEnabled(false);
    }
    repaint();
  }

  /**
   * Zooms in by scaling all four bounds by 6/7 toward the world origin, so the origin stays at the
   * same pixel. With the initial bounds, xmin goes from -1.6 to about -1.371 and xmax from 4 to
   * about 3.429. The width drops from 5.6 to 4.8, and Xgra(0) stays 2 + 1.6·280/5.6 = 82 = 2 +
   * 1.371·280/4.8.
   */
  void jBtnPlus_actionPerformed(ActionEvent e) {
    xmax = 6 * xmax / 7;
    xmin = 6 * xmin / 7;
    ymax = 6 * ymax / 7;
    ymin = 6 * ymin / 7;
    // Only the panel needs repainting, because the step is unchanged.
    jPanel1.repaint();
  }

  /**
   * Zooms out by 7/6, the inverse of the plus button, so plus followed by minus restores the
   * bounds up to rounding.
   */
  void jBtnMinus_actionPerformed(ActionEvent e) {
    xmax = 7 * xmax / 6;
    xmin = 7 * xmin / 6;
    ymax = 7 * ymax / 6;
    ymin = 7 * ymin / 6;
    jPanel1.repaint();
  }

  /**
   * Shifts the window left by one fifth of its current width, so the picture moves right. With the
   * initial width of 5.6, both x bounds drop by 1.12.
   */
  void jBtnLeft_actionPerformed(ActionEvent e) {
    double x = (xmax - xmin) / 5;
    xmax = xmax - x;
    xmin = xmin - x;
    jPanel1.repaint();
  }

  /**
   * Shifts the window right by one fifth of its current width.
   */
  void jBtnRight_actionPerformed(ActionEvent e) {
    double x = (xmax - xmin) / 5;
    xmax = xmax + x;
    xmin = xmin + x;
    jPanel1.repaint();
  }

  /**
   * Shifts the window down by one fifth of its height. With the initial height of 4.4, both y
   * bounds drop by 0.88.
   */
  void jBtnDown_actionPerformed(ActionEvent e) {
    double y = (ymax - ymin) / 5;
    ymax = ymax - y;
    ymin = ymin - y;
    jPanel1.repaint();
  }

  /**
   * Shifts the window up by one fifth of its height.
   */
  void jBtnUp_actionPerformed(ActionEvent e) {
    double y = (ymax - ymin) / 5;
    ymax = ymax + y;
    ymin = ymin + y;
    jPanel1.repaint();
  }

  //Graphics Panel for drawing points
  public static class GrPnl extends JPanel {
    /**
     * Objective function whose level lines are drawn in the plot.
     */
    QuadraticFunction fc;
    private final AppEx2 applet;

    public GrPnl(AppEx2 applet) {
      this.applet = applet;
      fc = new QuadraticFunction(1, 0, 1, -8, -10, 41);
      // Placeholder setup for LevelLines. DrawPicture calls init again with the scale and origin
      // computed from the current bounds before it draws any level line.
      LevelLines.init(fc, applet.Ixmin, applet.Iymin, applet.Ixmax-applet.Ixmin, applet.Iymax-applet.Iymin, 50, 82, 70, applet.ClPnlBlueLight);
    }

    //Draw the picture, the formulas and the current solution step
    public void paintComponent(Graphics g) {
      // Because the panel is not opaque, the superclass call does not fill a background here.
      super.paintComponent(g);
      // Stringer and LevelLines draw on a stored Graphics, so it must be handed over before any of
      // their drawing calls in this paint.
      Stringer.setGraphics(g);
      LevelLines.setGraphics(g);
      // The plot goes first because DrawPicture ends by painting the background over everything
      // outside the plot rectangle. That includes the formula and solution areas, so they must be
      // drawn after it.
      DrawPicture(g);

      //Рисование основы решение
      g.setColor(Color.white);
      // White boxes for the formula list on the right and the solution text at the bottom, each
      // outlined in light blue below.
      g.fillRect(294, 110, 238, 180);
      g.fillRect(2, 360, 530, 145);
      g.setColor(applet.ClPnlBGrLight);
      g.drawRect(294, 110, 238, 180);
      g.drawRect(2, 360, 530, 145);

      g.setFont(applet.FontBig);
      g.setColor(applet.ClPnlMag);
      g.drawString("Пример", 220, 15);
      g.setColor(applet.ClPnlRed);
      g.setFont(applet.FontMidIt);
      g.drawString("Задача: ", 10, 40);
      g.drawString("Графическая иллюстрация:", 10, 105);
      g.drawString(" Формулы:  ", 294, 105);
      g.drawString("Решение:", 10, 355);
      g.drawString("Масштаб:", 300, 312);

      g.setColor(applet.ClPnlBlue);
      // Stringer's two font slots are static, and DrawPicture and some step cases overwrite them.
      // They are set again before each block of formulas.
      Stringer.fonts[0] = applet.FontOsn;
      Stringer.fonts[1] = applet.FontIndex;
      // The _{...}, ^{...} and &{...}{...} markup is interpreted by Stringer. The same strings are
      // redrawn below in red to highlight them.
      Stringer.drawString("τ_{k} = - (g_{1}(x^{k}),..., g_{p}(x^{k}))^{T}", 305, 130);
      Stringer.drawString("∆x^{k} = - [E - A&{k}{T}(A_{k}A&{k}{T})^{-1}A_{k}]∇f(x^{k})", 305, 165);
      Stringer.drawString("x^{k+1} = x^{k} + t_{k}∆x^{k}", 305, 200);
      Stringer.drawString("ε_{ 1} ≤ g_{j}(x^{k}) ≤ 0, j = 1,..,m", 305, 235);
      Stringer.drawString("λ^{k} = - (A_{k}A&{k}{T})^{-1}A_{k}∇f(x^{k})", 305, 270);
      // Highlighting redraws a formula in red over its blue copy at the same position. paintArrow
      // gets the formula's baseline minus 5 as y, so the arrow ends just left of that formula.
      if(STEP == 5 || STEP == 16) {
        g.setColor(Color.red);
        Stringer.drawString("τ_{k} = - (g_{1}(x^{k}),..., g_{p}(x^{k}))^{T}", 305, 130);
        Stringer.drawString("ε_{ 1} ≤ g_{j}(x^{k}) ≤ 0, j = 1,..,m", 305, 235);
        paintArrow(35, 230, g);
        paintArrow(35, 125, g);
      }
      if(STEP == 6 || STEP == 9 || STEP == 17) {
        g.setColor(Color.red);
        Stringer.drawString("∆x^{k} = - [E - A&{k}{T}(A_{k}A&{k}{T})^{-1}A_{k}]∇f(x^{k})", 305, 165);
        paintArrow(35, 160, g);
      }
      if(STEP == 8 || STEP == 19) {
        g.setColor(Color.red);
        Stringer.drawString("λ^{k} = - (A_{k}A&{k}{T})^{-1}A_{k}∇f(x^{k})", 305, 270);
        paintArrow(35, 265, g);
      }
      if(STEP == 13) {
        g.setColor(Color.red);
        Stringer.drawString("x^{k+1} = x^{k} + t_{k}∆x^{k}", 305, 200);
        paintArrow(35, 195, g);
      }

      g.setColor(applet.ClPnlBlue);
      g.setFont(applet.FontOsn);
      g.drawString("Найти минимум функции f(x) методом проекции градиента:", 60, 40);
      Stringer.drawString("f(x) = (x_{1} - 4)^{2} + (x_{2} - 5)^{2} → min,", 150, 60);
      Stringer.drawString("g_{1}(x) = x_{1} + x_{2} - 1 ≤ 0,  g_{2}(x) = - x_{1} ≤ 0,  g_{3}(x) = - x_{2} ≤ 0.", 80, 80);

      g.setFont(applet.FontOsn);
      Stringer.fonts[0] = applet.FontOsn;
      Stringer.fonts[1] = applet.FontIndex;
      g.setColor(applet.ClPnlBlue);
      // Each case first calls DrawStep(i, k) to print the method step i of iteration k, then
      // writes that step's text from y 380 inside the solution box, which spans y 360 to 505.
      switch(STEP) {
      case 1:
        DrawStep(1, 0, 10, 380, g);
        // Step 1 of the walkthrough sets the starting point and tolerances that the later cases
        // use.
        Stringer.drawString("Задаем x^{0} = ( 0; 0 )^{T}, ε_{1} = 0, ε_{2} = 0, M = 3.", 40, 380);
        break;
      case 2:
        DrawStep(1, 0, 10, 380, g);
        Stringer.drawString("Строим область допустимых значений.", 40, 380);
        Stringer.drawString("Строим ограничения g_{j}(x) ≤ 0, j = 1, 2, 3.", 40, 400);
        break;
      case 3:
        DrawStep(2, 0, 10, 380, g);
        Stringer.drawString("Получили область допустимых значений.", 40, 380);
        g.drawString("Полагаем k = 0.", 40, 400);
        break;
      case 4:
        DrawStep(3, 0, 10, 380, g);
        g.drawString("Проверяем условие k ≥ M: k = 0 < 3 = M.", 40, 380);
        break;
      case 5:
        DrawStep(4, 0, 10, 380, g);
        Stringer.drawString("Вычислим g_{j}(x^{0}), j = 1, 2, 3:", 40, 380);
        Stringer.drawString("g_{1}(x^{0}) = 0 + 0 - 1 < ε_{ 1} = 0,", 60, 400);
        Stringer.drawString("g_{2}(x^{0}) = 0 = ε_{ 1},", 60, 420);
        Stringer.drawString("g_{3}(x^{0}) = 0 = ε_{ 1}.", 60, 440);
        break;
      case 6:
        DrawStep(5, 0, 10, 380, g);
        Stringer.drawString("В точке x^{0} активны ограничения g_{2}(x^{0}) ≤ 0, g_{3}(x^{0}) ≤ 0, ", 40, 380);
        Stringer.drawString("они формируют вектор τ_{0} = -(g_{2}(x^{0}); g_{3}(x^{0})) = (0; 0)^{T} и матрицу A_{0}:", 40, 400);
        Stringer.drawString("Так как ∇f(x^{0}) = (-8; -10)^{T} ≠ 0, переходим к шагу 7.", 40, 500);
        // The smaller fonts are used for the partial-derivative fractions of the matrix A_0, which
        // need to fit in a 75-pixel-high rounded box.
        Stringer.fonts[0] = applet.FontMid;
        Stringer.fonts[1] = applet.FontMidInd;
        Stringer.drawString("A_{0}=", 60, 445);
        Stringer.drawString("∂g_{2}(x)", 90, 420);
        Stringer.drawString("∂x_{1}", 100, 437);
        g.drawLine(90, 425, 130, 425);
        Stringer.drawString("∂g_{2}(x)", 140, 420);
        Stringer.drawString("∂x_{2}", 150, 437);
        g.drawLine(140, 425, 180, 425);
        Stringer.drawString("∂g_{3}(x)", 90, 455);
        Stringer.drawString("∂x_{1}", 100, 472);
        g.drawLine(90, 460, 130, 460);
        Stringer.drawString("∂g_{3}(x)", 140, 455);
        Stringer.drawString("∂x_{2}", 150, 472);
        g.drawLine(140, 460, 180, 460);
        g.drawRoundRect(85, 405, 100, 75, 15, 15);
        Stringer.drawString("x = x^{0}", 190, 480);
        Stringer.drawString("=", 200, 445);
        g.drawString("-1     0", 223, 435);
        g.drawString("0     -1", 223, 460);
        g.drawRoundRect(215, 417, 50, 50, 10, 10);
        // White lines erase the middle of the top and bottom edges of each rounded box, leaving
        // only the curved sides so they read as matrix brackets.
        g.setColor(Color.white);
        g.drawLine(90, 405, 180, 405);
        g.drawLine(90, 480, 180, 480);
        g.drawLine(220, 417, 265, 417);
        g.drawLine(220, 467, 265, 467);
        break;
      case 7:
        DrawStep(7, 0, 10, 380, g);
        Stringer.drawString("Вычисляем ∆x^{0}:", 40, 380);
        Stringer.drawString("∆x^{0}= - ", 55, 415);
        g.drawString("-", 160, 415);
        g.drawString("=", 270, 415);
        g.drawRect(100, 385, 130, 50);
        g.drawRoundRect(105, 385, 50, 50, 20, 20);
        g.drawRoundRect(168, 385, 50, 50, 10, 20);
        g.drawRoundRect(235, 385, 30, 50, 10, 20);
        g.drawRoundRect(280, 385, 25, 50, 10, 20);
        g.drawString("-1    0", 175, 405);
        g.drawString("0    -1", 175, 425);
        g.drawString("0", 290, 405);
        g.drawString("0", 290, 425);
        g.drawString(" -8", 240, 405);
        g.drawString("-10", 240, 425);
        g.drawString("1    0", 115, 405);
        g.drawString("0    1", 115, 425);
        // The same erasing trick turns the outlines drawn above into bracket shapes.
        g.setColor(Color.white);
        g.drawLine(105, 385, 225, 385);
        g.drawLine(105, 435, 225, 435);
        g.drawLine(235, 385, 340, 385);
        g.drawLine(235, 435, 340, 435);
        g.setColor(applet.ClPnlBlue);
        // The smaller font draws the exponent 2 beside the bracketed product.
        g.setFont(applet.FontMidInd);
        g.drawString("2", 220, 390);
        break;
      case 8:
        DrawStep(8, 0, 10, 380, g);
        Stringer.drawString("Проверяем условие ||∆x^{0}|| ≤ ε_{ 2}: ||∆x^{0}|| = 0, переходим к шагу 9.", 40, 380);
        break;
      case 9:
        DrawStep(9, 0, 10, 380, g);
        Stringer.drawString("Вычисляем λ^{0}:", 40, 395);
        // DrawMatrix takes the top-left corner of the matrix. The numbers shown are the values
        // stated in this step's text.
        DrawMatrix(new int[][] {
                     {-1, 0}, {0, -1}
                   }, 200, 370, g);
        DrawMatrix(new int[][] {
                     {-8}, {-10}
                   }, 255, 370, g);
        DrawMatrix(new int[][] {
                     {-8}, {-10}
                   }, 305, 370, g);
        Stringer.drawString("λ^{0} = - ", 155, 395);
        Stringer.drawString("=", 290, 395);
        Stringer.drawString("Удаляем третье ограничение -x_{2} ≤ 0 (оно переходит в пассивные),", 40, 430);
        Stringer.drawString("которому соответствует наибольший по модулю отрицательный ", 40, 450);
        Stringer.drawString("множитель -10, и переходим к шагу 7 (при этом исключается", 40, 470);
        Stringer.drawString("вторая строка из матрицы A_{0}).", 40, 490);
        break;
      case 10:
        // The second argument 1 labels this as the repeat of step 7 after one constraint was
        // dropped in step 9.
        DrawStep(7, 1, 10, 380, g);
        Stringer.drawString("Вычисляем ∆x^{0}:", 40, 380);
        Stringer.drawString("∆x^{0}= - ", 55, 415);
        g.drawString("·0,5·(-1; 0)", 193, 415);
        g.drawString("-", 160, 415);
        g.drawString("=", 300, 415);
        g.drawRect(100, 385, 160, 50);
        g.drawRoundRect(105, 385, 50, 50, 20, 20);
        g.drawRoundRect(168, 385, 20, 50, 10, 20);
        g.drawRoundRect(265, 385, 30, 50, 10, 20);
        g.drawRoundRect(310, 385, 25, 50, 10, 20);
        g.drawString("-1", 175, 405);
        g.drawString("0", 175, 425);
        g.drawString("0", 315, 405);
        g.drawString("10", 315, 425);
        g.drawString("-8", 272, 405);
        g.drawString("-10", 272, 425);
        g.drawString("1    0", 115, 405);
        g.drawString("0    1", 115, 425);
        g.setColor(Color.white);
        g.drawLine(105, 385, 255, 385);
        g.drawLine(105, 435, 255, 435);
        g.drawLine(260, 385, 340, 385);
        g.drawLine(260, 435, 340, 435);
        break;
      case 11:
        DrawStep(8, 1, 10, 380, g);
        Stringer.drawString("Проверяем условие ||∆x^{0}|| ≤ ε_{ 2}: ||∆x^{0}|| = 10 > ε_{ 2} = 0.", 40, 380);
        break;
      case 12:
        DrawStep(10, 0, 10, 380, g);
        Stringer.drawString("Получаем точку x^{0} + t_{0}∆x^{0}: x^{0} + t_{0}∆x^{0} = ( 0; 10t_{0} )^{T}.", 40, 380);
        break;
      case 13:
        DrawStep(11, 0, 10, 380, g);
        Stringer.drawString("Определяем t_{0} = min(t&{0}{*}, t_{0 min}): величину t&{0}{*} находим из условия", 40, 380);
        Stringer.drawString("f(x^{0} + t&{0}{*}∆x^{0}) = min f(x^{0} + t_{0}∆x^{0}): t&{0}{*} = 0,5; так как первое ограничение", 10, 400);
        Stringer.drawString("пассивно в точке x^{0}, то из условий 10t_{0}-1 = 0 и t_{0} ≥ 0 находим t&{0}{1} = 0,1;", 10, 430);
        Stringer.drawString("третье ограничение в аналогичной процедуре не участвует, поскольку", 10, 450);
        Stringer.drawString("переведено в пассивные только на шаге 9;", 10, 470);
        Stringer.drawString("t_{0 min} = min(t&{0}{j}) = 0,1; t_{0} = min(0,5; 0,1) = 0,1.", 60, 490);
        // The smaller fonts are for the small labels placed under "min" in the lines above.
        Stringer.fonts[0] = applet.FontMid;
        Stringer.fonts[1] = applet.FontMidInd;
        Stringer.drawString("t_{0}", 115, 410);
        Stringer.drawString("j", 125, 500);
        break;
      case 14:
        DrawStep(12, 0, 10, 380, g);
        Stringer.drawString("Вычисляем x^{1} = x^{0} + t&{0}{*}∆x^{0}:x^{1} = ( 0; 0 )^{T} + 0,1·( 0; 10 )^{T} = ( 0; 1 )^{T}.", 40, 380);
        g.drawString("Полагаем k = 1, переходим к шагу 3.", 40, 400);
        break;
      case 15:
        DrawStep(3, 1, 10, 380, g);
        g.drawString("Проверяем условие k ≥ M: k = 1 < 3 = M.", 40, 380);
        break;
      case 16:
        DrawStep(4, 1, 10, 380, g);
        Stringer.drawString("Вычисляем g_{j}(x^{1}), j = 1, 2, 3:", 40, 380);
        Stringer.drawString("g_{1}(x^{1}) = 0 + 1 - 1 = 0 = ε_{ 1},", 60, 400);
        Stringer.drawString("g_{2}(x^{1}) = 0 = ε_{ 1},", 60, 420);
        Stringer.drawString("g_{3}(x^{1}) = -1 < ε_{ 1}.", 60, 440);
        break;
      case 17:
        DrawStep(5, 1, 10, 380, g);
        Stringer.drawString("В точке x^{1} активны ограничения g_{1}(x^{1}) ≤ 0, g_{2}(x^{1}) ≤ 0, ", 40, 380);
        Stringer.drawString("они формируют вектор τ_{1} = -(g_{1}(x^{1}); g_{2}(x^{1})) = (0; 0)^{T} и матрицу A_{1}:", 40, 400);
        Stringer.drawString("Так как ∇f(x^{1}) = (-8; -8)^{T} ≠ 0, переходим к шагу 7.", 40, 500);
        Stringer.fonts[0] = applet.FontMid;
        Stringer.fonts[1] = applet.FontMidInd;
        Stringer.drawString("A_{1}=", 60, 445);
        Stringer.drawString("∂g_{1}(x)", 90, 420);
        Stringer.drawString("∂x_{1}", 100, 437);
        g.drawLine(90, 425, 130, 425);
        Stringer.drawString("∂g_{1}(x)", 140, 420);
        Stringer.drawString("∂x_{2}", 150, 437);
        g.drawLine(140, 425, 180, 425);
        Stringer.drawString("∂g_{2}(x)", 90, 455);
        Stringer.drawString("∂x_{1}", 100, 472);
        g.drawLine(90, 460, 130, 460);
        Stringer.drawString("∂g_{2}(x)", 140, 455);
        Stringer.drawString("∂x_{2}", 150, 472);
        g.drawLine(140, 460, 180, 460);
        g.drawRoundRect(85, 405, 100, 75, 15, 15);
        Stringer.drawString("x = x^{1}", 190, 480);
        Stringer.drawString("=", 200, 445);
        // Unlike case 6, the numeric matrix is drawn by DrawMatrix, which erases its own edges.
        // Only the derivative box needs the white lines below.
        DrawMatrix(new int[][] {
                     {1, 1}, {-1, 0}
                   }, 220, 420, g);
        g.setColor(Color.white);
        g.drawLine(90, 405, 180, 405);
        g.drawLine(90, 480, 180, 480);
        break;
      case 18:
        DrawStep(7, 2, 10, 380, g);
        Stringer.drawString("Вычисляем ∆x^{1}:", 40, 380);
        DrawMatrix(new int[][] {
                     {0, 0}, {0, 0}
                   }, 90, 390, g);
        DrawMatrix(new int[][] {
                     {-8}, {-8}
                   }, 135, 390, g);
        DrawMatrix(new int[][] {
                     {0}, {0}
                   }, 180, 390, g);
        Stringer.drawString("∆x^{1}= -", 40, 415);
        Stringer.drawString("=", 165, 415);
        break;
      case 19:
        DrawStep(8, 2, 10, 380, g);
        Stringer.drawString("Проверяем условие ||∆x^{1}|| ≤ ε_{ 2}: ||∆x^{1}|| = 0, переходим к шагу 9.", 40, 380);
        break;
      case 20:
        DrawStep(9, 1, 10, 380, g);
        Stringer.drawString("Вычисляем λ^{1}:", 40, 380);
        DrawMatrix(new int[][] {
                     {1, 1}, {1, 2}
                   }, 80, 390, g);
        DrawMatrix(new int[][] {
                     {1, 1}, {-1, 0}
                   }, 125, 390, g);
        DrawMatrix(new int[][] {
                     {-8}, {-8}
                   }, 175, 390, g);
        DrawMatrix(new int[][] {
                     {8}, {0}
                   }, 225, 390, g);
        Stringer.drawString("λ^{1} = - ", 40, 415);
        Stringer.drawString(" =", 205, 415);
        Stringer.drawString("λ&{1}{1} = 8, λ&{2}{1} = 0. Необходимые условия выполнены. Расчет закончен.", 10, 450);
        break;
      case 21:
        // The last step has no step label. It states the sufficient-condition check and the
        // answer, in red.
        Stringer.drawString("Проверяем достаточные условия экстремума: d^{2}L = 2dx&{1}{2} + 2dx&{2}{2}.", 10, 380);
        Stringer.drawString("Дополнительные условия dx_{1} + dx_{2} = 0, -dx_{1} ≤ 0.Отсюда dx_{1} = -dx_{2} ≥ 0.", 10, 400);
        Stringer.drawString("Следовательно, d^{2}L = 4dx&{2}{2} > 0.", 10, 420);
        g.setColor(Color.red);
        Stringer.drawString("Вывод: x^{1} = ( 0; 1 )^{T} - точка минимума функции f(x).", 80, 440);
        break;
      default:
        break;
      }
    }

    //Функция рисования полосы или прямой, если B = 0
    public void paintArial(double A, double B, double C, Graphics g) {
      // Hatches the half-plane side of the line A·x1 + B·x2 + C = 0 with short ticks every 0.1
      // world units across the visible range. Each tick is 0.1 units long and points along angle
      // π/2 − atan(A/B), and the sign of C flips its direction. For (1, 1, −1), f = π/4 and D =
      // −0.1, so ticks run from (x, 1−x) toward the origin side. When B is 0 the line is vertical
      // at x1 = −C/A, and horizontal ticks are stepped over the y range. For (−1, 0, 0) they run
      // from 0 to 0.1.
      double x;
      x = applet.xmin;
      double Dx = 0.1;
      double D = 0.1;
      if(C < 0) D = -D;
      if(B != 0) {
        double f = Math.atan(A / B);
        while(x <= applet.xmax) {
          g.drawLine(Xgra(x), Ygra((-C - A * x) / B), Xgra(x + D * Math.cos(Math.PI / 2 - f)), Ygra((-C - A * x) / B + D * Math.sin(Math.PI / 2 - f)));
          x = x + Dx;
        }
      } else {
        x = applet.ymin;
        while(x <= applet.ymax) {
          g.drawLine(Xgra(-C / A), Ygra(x), Xgra(D - C / A), Ygra(x));
          x = x + Dx;
        }
      }
    }

    //Рисование рисунка
    private void DrawPicture(Graphics g) {
      // The cast gives access to setStroke, used below for thick points and vectors.
      Graphics2D g2d = (Graphics2D) g;
      Stringer.setGraphics(g);
      LevelLines.setGraphics(g);
      Stringer.fonts[0] = applet.FontMid;
      Stringer.fonts[1] = applet.FontMidInd;
      g.setColor(Color.white);
      g.fillRect(2, 110, 280, 230);
      g.setColor(Color.gray);
      // The axes pass through the pixel position of the world origin, so they follow zooming and
      // panning.
      g.drawLine(2, Ygra(0.0), 282, Ygra(0.0));
      g.drawLine(Xgra(0.0), 340, Xgra(0.0), 110);
      Arrow(2, Ygra(0.0), 282, Ygra(0.0), g);
      Arrow(Xgra(0.0), 340, Xgra(0.0), 110, g);
      Stringer.drawString("x_{2}", Xgra(0.0) - 20, 127);
      Stringer.drawString("x_{1}", 270, Ygra(0.0) + 20);
      Stringer.drawString("0", Xgra(-0.3), Ygra(-0.3));
      g.setFont(applet.FontIndex);
      // Ticks are drawn for every integer from −50 to 50, whatever the window. The ones that fall
      // outside the plot are hidden by the background fills at the end of this method.
      for(int i = -50; i <= 50; i++) {
        if(i != 0) {
          g.drawLine(Xgra(i), Ygra(0.0) - 2, Xgra(i), Ygra(0.0) + 2);
          g.drawString("" + i, Xgra(i) - 5, Ygra(0.0) + 15);
          g.drawLine(Xgra(0.0) - 2, Ygra(i), Xgra(0.0) + 2, Ygra(i));
          g.drawString("" + i, Xgra(0.0) - 15, Ygra(i) + 5);
        }
      }
      // From step 3 on, the feasible triangle with corners (0,0), (1,0) and (0,1) is filled and
      // outlined.
      if(STEP >= 3) {
        g.setColor(applet.ClPnlBGrLight);
        g.fillPolygon(new int[] {
                        Xgra(0.0), Xgra(1.0), Xgra(0.0)
                      }, new int[] {
                        Ygra(0.0), Ygra(0.0), Ygra(1.0)
                      }, 3);
        g.setColor(Color.black);
        g.drawPolygon(new int[] {
                        Xgra(0.0), Xgra(1.0), Xgra(0.0)
                      }, new int[] {
                        Ygra(0.0), Ygra(0.0), Ygra(1.0)
                      }, 3);
      }

      g.setColor(applet.ClPnlBlueLight);
      // Passes the plot rectangle, the pixels per world unit along x, and the origin's pixel
      // position with y measured up from the bottom. With the initial bounds these are 280/5.6 =
      // 50, Xgra(0) = 82, and 340 − 266 = 74.
      LevelLines.init(fc, applet.Ixmin, applet.Iymin, applet.Ixmax-applet.Ixmin, applet.Iymax-applet.Iymin, (applet.Ixmax-applet.Ixmin)/(applet.xmax-applet.xmin),Xgra(0.0),applet.Iymax-Ygra(0.0), applet.ClPnlBlueLight);
      LevelLines.drawLevelLine(0.0, 1.0);
      //Рисование условий
      if(STEP == 2) {
        g.setColor(Color.red);
        paintArial(1, 1, -1, g);
        paintArial(-1, 0, 0, g);
        paintArial(0, -1, 0, g);
        Stringer.drawString("g_{1}(x) ≤ 0", Xgra(2.5)-10, Ygra(-1.0));
        Stringer.drawString("g_{2}(x) ≤ 0", Xgra(2.5), Ygra(0.4)+10);
        Stringer.drawString("g_{3}(x) ≤ 0", Xgra(0.5)-10, Ygra(2.0));
        g.drawLine(Xgra(0.0), applet.Iymin, Xgra(0.0), applet.Iymax);
        g.drawLine(applet.Ixmin, Ygra(0.0), applet.Ixmax, Ygra(0.0));
        double x = applet.xmin;
        double Dx = 0.01;
        while(x <= applet.xmax) {
          g.drawLine(Xgra(x), Ygra(1 - x), Xgra(x + Dx), Ygra(1 - (x + Dx)));
          x += Dx;
        }
      }

      // Points and vectors use a 2-pixel stroke. The stroke persists on this Graphics, so it is
      // set back to 1 pixel before the masking and everything paintComponent draws afterwards.
      g2d.setStroke(new BasicStroke(2, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
      if(STEP >= 1) {
        // Throughout this block, whatever the current step introduces is drawn in pure red, and
        // items from earlier steps in muted red or magenta.
        if(STEP == 1) g.setColor(Color.red);
        else g.setColor(applet.ClPnlRed);
        Stringer.drawString("x^{0}", Xgra(0.2), Ygra(-0.3));
        g.fillOval(Xgra(0.0) - 2, Ygra(0.0) - 2, 4, 4);
        if(STEP >= 7 && STEP < 10) {
          if(STEP == 7) g.setColor(Color.red);
          else g.setColor(applet.ClPnlMagLight);
          Stringer.drawString("∆x^{0}", Xgra(-0.5), Ygra(0.2));
          g.fillOval(Xgra(0.0) - 2, Ygra(0.0) - 2, 4, 4);
        }
        if(STEP >= 10 && STEP < 13) {
          if(STEP == 10) g.setColor(Color.red);
          else g.setColor(applet.ClPnlMagLight);
          Stringer.drawString("∆x^{0}", Xgra(0.0) + 5, Ygra(1.5));
          g.drawLine(Xgra(0.0), Ygra(0.0), Xgra(0.0), Ygra(2.0));
          Arrow(Xgra(0.0), Ygra(0.0), Xgra(0.0), Ygra(1.5), g);
        }
        if(STEP >= 13 && STEP <= 14) {
          if(STEP == 13) g.setColor(Color.red);
          else g.setColor(applet.ClPnlMagLight);
          Stringer.drawString("t_{0}∆x^{0}", Xgra(-0.7), Ygra(0.5));
          g.drawLine(Xgra(0.0), Ygra(0.0), Xgra(0.0), Ygra(1.0));
          Arrow(Xgra(0.0), Ygra(0.0), Xgra(0.0), Ygra(1.0), g);
        }
        if(STEP >= 14 && STEP < 21) {
          if(STEP == 14) g.setColor(Color.red);
          else g.setColor(applet.ClPnlRed);
          Stringer.drawString("x^{1}", Xgra(0.0) + 5, Ygra(1.0));
          g.fillOval(Xgra(0.0) - 2, Ygra(1.0) - 2, 4, 4);
        }
        if(STEP >= 18 && STEP < 21) {
          if(STEP == 18) g.setColor(Color.red);
          else g.setColor(applet.ClPnlMagLight);
          Stringer.drawString("∆x^{1}", Xgra(0.0) + 5, Ygra(0.7));
          g.fillOval(Xgra(0.0) - 2, Ygra(1.0) - 2, 4, 4);
        }
        if(STEP == 21) {
          g.setColor(Color.red);
          Stringer.drawString("x^{*} = x^{1}", Xgra(0.0) + 5, Ygra(1.0));
          g.fillOval(Xgra(0.0) - 2, Ygra(1.0) - 2, 4, 4);
        }
      }

      // A white strip behind the plot title keeps it readable where it overlaps the plot's top
      // border.
      g.setColor(Color.white);
      g.fillRect(120, 105, 145, 20);
      g.setColor(applet.ClPnlBlueLight);
      Stringer.drawString("f(x^{*}) = (x_{1} - 4)^{2} + (x_{2} - 5)^{2}", 123, 125);

      g2d.setStroke(new BasicStroke(1, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
      // Paints the background over every part of the panel outside the plot rectangle. This hides
      // level lines, hatching and tick labels that ran past the plot edges.
      g.setColor(applet.ClPnlBGr);
      g.fillRect(0, 0, 2, 510);
      g.fillRect(0, 0, 535, 110);
      g.fillRect(282, 110, 253, 400);
      g.fillRect(0, 340, 280, 170);

      g.setColor(applet.ClPnlBGrLight);
      g.drawRect(2, 110, 280, 230);
    }

    //Рисование матрицы
    private void DrawMatrix(int[][] mass, int x, int y, Graphics g) {
      // Lays out the matrix column by column. Each entry is placed at x + 5 plus the widths of the
      // widest entries in earlier columns, plus 10 per column, so a column's entries are
      // left-aligned. Rows are spaced by the current font size plus 10. For {{-8}, {-10}} at size
      // 14, rows sit at y + 15 and y + 39, and the frame is 48 pixels high. Columns are counted
      // from mass[0], so every row must be at least that long.
      int RectWidth = 0, RectHeight = 0, Max = 0, Length = 0, heigth = 0;
      int[] ColMax = new int[mass[0].length];
      heigth = g.getFont().getSize();
      for(int col = 0; col < mass[0].length; col++) {
        for(int row = 0; row < mass.length; row++) {
          Max = g.getFontMetrics().stringWidth("" + mass[row][col]);
          if(ColMax[col] < Max) ColMax[col] = Max;
          g.drawString("" + mass[row][col], x + 5 + Length + col * 10, y + 15 + (heigth + 10) * row);
        }
        Length += ColMax[col];
      }
      RectWidth = Length + 10 * mass[0].length + 5;
      RectHeight = (heigth + 10) * mass.length;
      g.drawRoundRect(x - 3, y - 3, RectWidth, RectHeight, 10, 10);
      Color clr = g.getColor();
      g.setColor(Color.white);
      // White lines erase the middle of the top and bottom frame edges, leaving bracket-like
      // sides. The caller's colour is then restored.
      g.drawLine(x - 3 + 5, y - 3, x - 3 - 5 + RectWidth, y - 3);
      g.drawLine(x - 3 + 5, y - 3 + RectHeight, x - 3 - 5 + RectWidth, y - 3 + RectHeight);
      g.setColor(clr);
    }

    //Рисование номера шага
    private void DrawStep(int i, int k, int x, int y, Graphics g) {
      // Builds a label such as "1.7." for iteration 1, step 7. Step numbers of 10 or more are
      // shifted 7 pixels left to fit the extra digit. The caller's font and colour are restored so
      // the text that follows is unaffected.
      String s = k + "." + i + ".";
      Font F = g.getFont();
      Color clr = g.getColor();
      g.setFont(new Font("SansSerif", Font.BOLD | Font.ITALIC, 16));
      g.setColor(applet.ClPnlRed);
      if(i < 10) g.drawString(s, x, y);
      else g.drawString(s, x - 7, y);
      g.setFont(F);
      g.setColor(clr);
    }

    //Преобразование x->Xgra
    private int Xgra(double x) {
      // Linear map from [xmin, xmax] onto [Ixmin, Ixmax]. With the initial bounds, x = 0 gives 2 +
      // 1.6·280/5.6 = 82. Results beyond ±30000 are clamped, which keeps far off-window points
      // such as distant ticks at bounded pixel values. The parameter is reused to hold the result.
      double xx = applet.Ixmin + (x - applet.xmin) * (applet.Ixmax - applet.Ixmin) / (applet.xmax - applet.xmin);
      if(xx > 30000) x = 30000;
      else if(xx < -30000) x = -30000;
      else x = (int) xx;
      return ((int) x);
    }
    //Преобразование y->Ygra
    private int Ygra(double y) {
      // The vertical map is inverted, so ymin lands on Iymax, the bottom edge. With the initial
      // bounds, y = 0 gives 340 − 1.4·230/4.4 ≈ 266.8, truncated to 266. The same ±30000 clamp
      // applies.
      double yy = applet.Iymax - (y - applet.ymin) * (applet.Iymax - applet.Iymin) / (applet.ymax - applet.ymin);
      if(yy > 30000) y = 30000;
      else if(yy < -30000) y = -30000;
      else y = (int) yy;
      return ((int) y);
    }
    //Рисование стрелок
    private void Arrow(int p1, int q1, int p2, int q2, Graphics g) {
      // Draws only the arrowhead at (p2, q2), so callers draw the shaft themselves. The angle a
      // uses absolute deltas, so it lies between 0 and π/2. The signs m and n point back toward
      // the start. The barbs start from a point 4 pixels back and run 5 pixels at ±30°, then join
      // the tip. For a horizontal arrow to the right, m = −1, n = 1 and a = 0, giving barbs near
      // (p2 − 8, q2 ∓ 2.5).
      double ff = Math.PI / 6, a = Math.atan2(Math.abs(q2 - q1), Math.abs(p2 - p1));
      int m, n, x, y, x1, y1, x2, y2;
      if(p1 < p2) {
        if(q1 < q2) {
          m = -1;
          n = -1;
        } else {
          m = -1;
          n = 1;
        }
      } else {
        if(q1 < q2) {
          m = 1;
          n = -1;
        } else {
          m = 1;
          n = 1;
        }
      }
      x = (int) Math.round(p2 + m * 4 * Math.cos(a));
      y = (int) Math.round(q2 + n * 4 * Math.sin(a));
      x1 = (int) Math.round(x + m * 5 * Math.cos(a - ff));
      y1 = (int) Math.round(y + n * 5 * Math.sin(a - ff));
      x2 = (int) Math.round(x + m * 5 * Math.cos(a + ff));
      y2 = (int) Math.round(y + n * 5 * Math.sin(a + ff));
      g.drawLine(x1, y1, p2, q2);
      g.drawLine(x2, y2, p2, q2);
    }
    //Функция рисования стрелки вниз
    private void paintArrow(int x, int y, Graphics g) {
      // Draws a fixed pixel shape shifted by (x, y − 120): a double diagonal line running down and
      // right, ending in a small filled corner head. For (35, 125) the tip is at (300, 126), just
      // left of the first formula at (305, 130).
      int s = x;
      int s2 = y - 120;
      g.drawLine(246 + s, 101 + s2, 265 + s, 120 + s2);
      g.drawLine(246 + s, 102 + s2, 265 + s, 121 + s2);
      g.drawLine(256 + s, 121 + s2, 265 + s, 121 + s2);
      g.drawLine(258 + s, 120 + s2, 265 + s, 120 + s2);
      g.drawLine(260 + s, 119 + s2, 265 + s, 119 + s2);
      g.drawLine(265 + s, 111 + s2, 265 + s, 121 + s2);
      g.drawLine(264 + s, 113 + s2, 264 + s, 121 + s2);
      g.drawLine(263 + s, 116 + s2, 263 + s, 121 + s2);
    }
  }

  /**
   * Forwards Next button clicks to the applet's handler. Like the other two adapters, it is an
   * inner class, so it also carries an implicit outer reference besides adaptee.
   */
  class AppEx2_jBtnNext_actionAdapter implements java.awt.event.ActionListener {
    AppEx2 adaptee;

    AppEx2_jBtnNext_actionAdapter(AppEx2 adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jBtnNext_actionPerformed(e);
    }
  }

  /**
   * Forwards Update button clicks to the handler that resets the walkthrough.
   */
  class AppEx2_jBtnUpdate_actionAdapter implements java.awt.event.ActionListener {
    AppEx2 adaptee;

    AppEx2_jBtnUpdate_actionAdapter(AppEx2 adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jBtnUpdate_actionPerformed(e);
    }
  }

  /**
   * Forwards Prev button clicks to the handler that steps back.
   */
  class AppEx2_jBtnPrev_actionAdapter implements java.awt.event.ActionListener {
    AppEx2 adaptee;

    AppEx2_jBtnPrev_actionAdapter(AppEx2 adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jBtnPrev_actionPerformed(e);
    }
  }
}
