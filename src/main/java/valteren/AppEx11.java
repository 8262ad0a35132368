/*
 * Animates, one button press at a time, a worked example of minimizing a quadratic function under
 * one linear equality constraint by the gradient projection method. The applet keeps a static step
 * counter STEP in 0..18. The Next, Update and Previous handlers change it and call repaint, and
 * the nested panel GrPnl reads it on every paint. Each paint redraws the whole page from scratch
 * in a fixed order: the frames and headings, the formula list with the current step's formula
 * redrawn in red, the step label and text, and finally the chart with the iterates reached so far.
 * What is drawn is chosen from STEP alone, so any step can be shown directly without replaying
 * earlier ones.
 */
package valteren;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.geom.Line2D;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JPanel;

/* Нахождение минимума функции методом проекции градиента.
 Здесь анимация графических и логических построений.*/

public class AppEx11 extends JApplet {
  /**
   * Selects the source for getParameter(key, def): system properties when true, applet parameters
   * when false; it starts as false.
   */
  private boolean isStandalone = false;

  /**
   * Current animation step, kept within 0..18 by the three button handlers. Because it is static,
   * it survives between applet instances in the same JVM, which is why init sets it back to 0.
   */
  public static int STEP = 0;

  JButton jBtnNext = new JButton();
  JButton jBtnUpdate = new JButton();
  JButton jBtnPrev = new JButton();
  /**
   * Receives this applet before the constructor body runs; GrPnl only stores the reference and
   * reads its fonts, colors and STEP while painting.
   */
  GrPnl jPanel1 = new GrPnl(this);

  /**
   * These fonts and colors are package-visible so GrPnl can read them through its applet
   * reference.
   */
  Font FontBig = new Font("Dialog", Font.BOLD, 16);
  Font FontBigIt = new Font("Dialog", Font.BOLD | Font.ITALIC, 16);
  Font FontOsn = new Font("Dialog", Font.BOLD, 14);
  Font FontMid = new Font("Dialog", Font.BOLD, 12);
  Font FontMidInd = new Font("Dialog", Font.BOLD, 10);
  Font FontMidIt = new Font("Dialog", Font.BOLD | Font.ITALIC, 12);
  Font FontIndex = new Font("Dialog", Font.BOLD, 11);
  Color ClPnlBGr = new Color(247, 247, 255);
  Color ClBtnBGr = new Color(220, 230, 255);
  Color ClPnlBGrLight = new Color(157, 187, 255);
  Color ClPnlBlue = new Color(0, 0, 80);
  Color ClPnlBlueLight = new Color(0, 0, 220);
  Color ClPnlRed = new Color(180, 0, 80);
  Color ClPnlMag = new Color(130, 0, 80);
  Color ClPnlMagLight = new Color(200, 0, 150);

  //Get a parameter value
  public String getParameter(String key, String def) {
    // In applet mode the parameter is looked up twice, once for the null test and once for the
    // result; an absent parameter yields def.
    return isStandalone ? System.getProperty(key, def) :
        (getParameter(key) != null ? getParameter(key) : def);
  }

  //Construct the applet
  public AppEx11() {
  }
  //Initialize the applet
  public void init() {
    // Reset before the components are built, so the page starts at step 0 and matches the disabled
    // Previous button set in jbInit.
    STEP = 0;
    try {
      // An exception while building components is printed and not rethrown, so init still returns
      // normally.
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  //Component initialization
  private void jbInit() throws Exception {
    // With a null layout, every component is placed by the absolute bounds given below, inside the
    // fixed 560 by 560 area.
    this.getContentPane().setLayout( null );
    this.getContentPane().setBackground(ClPnlBGr);
    this.setSize(new Dimension(560, 560));
    jBtnNext.setBackground(ClBtnBGr);
    jBtnNext.setBounds(new Rectangle(83, 520, 137, 23));
    jBtnNext.setFont(FontMid);
    jBtnNext.addActionListener(new AppEx11_jBtnNext_actionAdapter(this));
    jBtnUpdate.setBackground(ClBtnBGr);
    jBtnUpdate.setBounds(new Rectangle(237, 520, 91, 23));
    jBtnUpdate.setFont(FontMid);
    jBtnUpdate.addActionListener(new AppEx11_jBtnUpdate_actionAdapter(this));
    jBtnPrev.setBackground(ClBtnBGr);
    jBtnPrev.setBounds(new Rectangle(345, 520, 137, 23));
    jBtnPrev.setFont(FontMid);
    // STEP starts at 0, so there is no earlier step to return to.
    jBtnPrev.setEnabled(false);
    jBtnPrev.addActionListener(new AppEx11_jBtnPrev_actionAdapter(this));
    jBtnNext.setText("Следующий шаг");
    jBtnUpdate.setText("Обновить");
    jBtnPrev.setText("Предыдущий шаг");

    // Not opaque, so super.paintComponent does not fill the panel and the content pane background
    // shows around the white boxes.
    jPanel1.setOpaque(false);
    jPanel1.setBackground(ClPnlBGr);
    jPanel1.setBounds(new Rectangle(10, 5, 536, 510));
    jPanel1.setLayout(null);
    this.getContentPane().add(jPanel1, null);
    this.getContentPane().add(jBtnNext, null);
    this.getContentPane().add(jBtnUpdate, null);
    this.getContentPane().add(jBtnPrev, null);
  }
  //Get Applet information
  public String getAppletInfo() {
    return "Applet Information";
  }
  //Get parameter info
  public String[][] getParameterInfo() {
    return null;
  }

  /**
   * Advances one step and clamps at the last step, 18, where Next is disabled. STEP is at least 1
   * after the increment, so Previous is always re-enabled here.
   */
  void jBtnNext_actionPerformed(ActionEvent e) {
    STEP++;
    if (STEP >= 18) {
      STEP = 18;
      jBtnNext.setEnabled(false);
    }
    if (STEP > 0) jBtnPrev.setEnabled(true);
    repaint();
  }

  /**
   * Returns to the problem remark at step 0 and restores the initial button states.
   */
  void jBtnUpdate_actionPerformed(ActionEvent e) {
    STEP = 0;
    jBtnPrev.setEnabled(false);
    jBtnNext.setEnabled(true);
    repaint();
  }

  /**
   * Mirror of the Next handler: any step below 18 re-enables Next, and reaching 0 clamps there and
   * disables Previous.
   */
  void jBtnPrev_actionPerformed(ActionEvent e) {
    STEP--;
    if (STEP < 18) jBtnNext.setEnabled(true);
    if (STEP <= 0) {
      STEP = 0;
      jBtnPrev.setEnabled(false);
    }
    repaint();
  }

  /**
   * Drawing surface for the whole page; everything it paints is selected by applet.STEP.
   */
  public static class GrPnl extends JPanel {
  QuadraticFunction fc;
  private final AppEx11 applet;

  public GrPnl(AppEx11 applet) {
    this.applet = applet;
    fc = new QuadraticFunction(1, 0, 1, -8, -10, 41);
    // Prepares level-line drawing once for this function. It passes the same chart rectangle (2,
    // 110, 280, 230) that paintComponent frames, and the value 84 that Xgra and Ygra use for both
    // centre and scale.
    LevelLines.init(fc, 2, 110, 280, 230, 84, 84, 84, new Color(0, 0, 220));
  }

  //Paint the chart
  public void paintComponent(Graphics g) {
    // Stringer and LevelLines draw through a Graphics they hold statically, so both must be given
    // this paint's Graphics before any of their drawing calls.
    super.paintComponent(g);
    Stringer.setGraphics(g);
    LevelLines.setGraphics(g);

    g.setColor(Color.white);
    g.fillRect(2, 110, 280, 230);
    g.fillRect(294, 110, 238, 230);
    g.fillRect(2, 360, 530, 145);
    g.setColor(applet.ClPnlBGrLight);
    g.drawRect(2, 110, 280, 230);
    g.drawRect(294, 110, 238, 230);
    g.drawRect(2, 360, 530, 145);

  //Заголовок. Пример
    g.setFont(applet.FontBig);
    g.setColor(applet.ClPnlMag);
    g.drawString("Пример", 220, 15);
    g.setColor(applet.ClPnlRed);
    g.setFont(applet.FontMidIt);
    g.drawString("Задача: ", 10, 40);
    g.drawString("Графическая иллюстрация:", 10, 105);
    g.drawString("Формулы:  ", 294, 105);
    g.drawString("Решение:", 10, 355);
    g.setColor(applet.ClPnlBlue);

    // Stringer takes its two fonts from this static array. They are therefore set again before
    // each group of Stringer calls, here, after DrawStep and in DrawPicture.
    Stringer.fonts[0] = applet.FontOsn;
    Stringer.fonts[1] = applet.FontIndex;
    // All six formulas are drawn in blue first; the blocks below redraw the one used at the
    // current step in red at the same position.
    Stringer.drawString("τ_{k} = - g(x^{k}) = - (g_{1}(x^{k}),..., g_{m}(x^{k}))^{T}", 305, 140);
    Stringer.drawString("δ_{2}x^{k} = A&{k}{T}(A_{k}A&{k}{T})^{-1}τ_{k}", 305, 175);
    Stringer.drawString("∆x^{k} = - [E - A&{k}{T}(A_{k}A&{k}{T})^{-1}A_{k}]∇f(x^{k})", 305, 210);
    Stringer.drawString("x^{k+1} = x^{k} + t&{k}{*}∆x^{k} + δ_{2}x^{k}", 305, 250);
    Stringer.drawString("||∆x^{k}|| ≤ ε,  ||δ_{2}x^{k}|| ≤ ε", 305, 285);
    Stringer.drawString("λ^{k} = - (A_{k}A&{k}{T})^{-1}A_{k}∇f(x^{k})", 305, 320);

    // Steps 5, 6, 9/16, 13, 10/17 and 18 each highlight their formula. paintArrow(35, y - 5)
    // places a small arrow left of the formula at baseline y: for y = 140 its tip lands at about
    // (300, 136), just before the text at x = 305.
    if (applet.STEP == 5) {
      g.setColor(Color.red);
      Stringer.drawString("τ_{k} = - g(x^{k}) = - (g_{1}(x^{k}),..., g_{m}(x^{k}))^{T}", 305, 140);
      paintArrow(35, 135, g);
    }
    if (applet.STEP == 6) {
      g.setColor(Color.red);
      Stringer.drawString("δ_{2}x^{k} = A&{k}{T}(A_{k}A&{k}{T})^{-1}τ_{k}", 305, 175);
      paintArrow(35, 170, g);
    }
    if (applet.STEP == 9 || applet.STEP == 16) {
      g.setColor(Color.red);
      Stringer.drawString("∆x^{k} = - [E - A&{k}{T}(A_{k}A&{k}{T})^{-1}A_{k}]∇f(x^{k})", 305, 210);
      paintArrow(35, 205, g);
    }
    if (applet.STEP == 13) {
      g.setColor(Color.red);
      Stringer.drawString("x^{k+1} = x^{k} + t&{k}{*}∆x^{k} + δ_{2}x^{k}", 305, 250);
      paintArrow(35, 245, g);
    }
    if (applet.STEP == 10 || applet.STEP == 17) {
      g.setColor(Color.red);
      Stringer.drawString("||∆x^{k}|| ≤ ε,  ||δ_{2}x^{k}|| ≤ ε", 305, 285);
      paintArrow(35, 280, g);
    }
    if (applet.STEP == 18) {
      g.setColor(Color.red);
      Stringer.drawString("λ^{k} = - (A_{k}A&{k}{T})^{-1}A_{k}∇f(x^{k})", 305, 320);
      paintArrow(35, 315, g);
    }
    g.setColor(applet.ClPnlBlue);
    g.setFont(applet.FontOsn);
    g.drawString("Найти минимум функции f(x) методом проекции градиента:", 60, 40);
    // The problem statement is drawn on every step.
    Stringer.drawString("f(x) = (x_{1} - 4)^{2} + (x_{2} - 5)^{2} → min,", 150, 60);
    Stringer.drawString("g_{1}(x) = x_{1} + x_{2} - 1 = 0.", 150, 80);

    // Only steps 1..17 get a step label; step 0 shows the opening remark and step 18 shows the
    // conclusion.
    if (applet.STEP > 0 && applet.STEP <= 17) {
      // Maps STEP to the label k.S of the algorithm step shown. Steps 1..13 are iteration k = 0
      // with S = STEP. STEP 14 gives k = 1, S = 3, the k ≥ M check. The extra 4 added from STEP 15
      // makes 15, 16 and 17 map to S = 8, 9 and 10, the same numbers STEP 8, 9 and 10 carry in
      // iteration 0.
      int k = 0;
      int S = applet.STEP;
      if (applet.STEP >= 14) {
        k = 1;
        S -= 11;
      }
      if (applet.STEP >= 15) {
        S += 4;
      }
      DrawStep(S, k, 10, 380, g);
    }
    // DrawStep leaves the color red, so the font, Stringer fonts and color are restored before the
    // step text.
    g.setFont(applet.FontOsn);
    Stringer.fonts[0] = applet.FontOsn;
    Stringer.fonts[1] = applet.FontIndex;
    g.setColor(applet.ClPnlBlue);

    // Text for each step in the solution box; all numbers are fixed values of this one example,
    // none are computed here.
    switch (applet.STEP) {
      case 0:
        g.setColor(applet.ClPnlRed);
        g.drawString("Задача имеет следующую особенность: ", 60, 380);
        g.drawString("ограничение является линейным.", 100, 400);
        break;
      case 1:
        Stringer.drawString("Задаем x^{0} = ( 0; 0 )^{T}; ε = 0; M = 5.", 40, 380);
        break;
      case 2:
        g.drawString("Полагаем k = 0.", 40, 380);
        break;
      case 3:
        g.drawString("Проверяем условие k ≥ M: k = 0 < 5 = M.", 40, 380);
        break;
      case 4:
        // Shows the general Jacobian layout of A_k and then A_0 for the single constraint. Each
        // fraction is a Stringer numerator, a Stringer denominator and a horizontal line drawn
        // between them.
        Stringer.drawString("A_{k}=", 60, 435);
        Stringer.drawString("Вычисляем матрицу A_{0}:", 40, 380);
        Stringer.drawString("∂g_{1}(x)", 90, 400);
        Stringer.drawString("∂x_{1}", 100, 420);
        g.drawLine(90, 405, 130, 405);
        g.drawString("...", 150, 405);
        Stringer.drawString("∂g_{1}(x)", 170, 400);
        Stringer.drawString("∂x_{n}", 180, 420);
        g.drawLine(170, 405, 210, 405);

        g.drawString("...", 100, 430);
        g.drawString("...", 150, 430);
        g.drawString("...", 180, 430);

        Stringer.drawString("∂g_{m}(x)", 90, 445);
        Stringer.drawString("∂x_{1}", 100, 465);
        g.drawLine(90, 450, 130, 450);
        g.drawString("...", 150, 450);
        Stringer.drawString("∂g_{m}(x)", 170, 445);
        Stringer.drawString("∂x_{n}", 180, 465);
        g.drawLine(170, 450, 210, 450);
        g.drawRoundRect(85, 385, 135, 90, 10, 10);
        Stringer.drawString("x = x^{k}", 223, 470);

        Stringer.drawString("=>  A_{0}=", 235, 435);
        Stringer.drawString("∂g_{1}(x)", 290, 425);
        Stringer.drawString("∂x_{1}", 300, 445);
        g.drawLine(290, 430, 330, 430);
        Stringer.drawString("∂g_{1}(x)", 340, 425);
        Stringer.drawString("∂x_{2}", 350, 445);
        g.drawLine(340, 430, 380, 430);

        g.drawRoundRect(285, 410, 100, 40, 20, 20);
        g.setFont(applet.FontOsn);
        g.drawString("= ( 1; 1 ).", 390, 435);
        g.drawString(";", 332, 435);

        // Painting the top and bottom edges of the rounded rectangles white leaves only their
        // curved sides, so they read as brackets around the matrices.
        g.setColor(Color.white);
        g.drawLine(90, 385, 215, 385);
        g.drawLine(90, 475, 215, 475);
        g.drawLine(290, 410, 380, 410);
        g.drawLine(290, 450, 380, 450);
        break;
      case 5:
        Stringer.drawString("Вычислим τ_{0} = - g_{1}(x^{0}): τ_{0} = 1.", 40, 380);
        break;
      case 6:
        Stringer.drawString("Находим δ_{2}x^{0}:", 40, 380);
        Stringer.drawString("δ_{2}x^{0} = ", 60, 415);
        g.drawRoundRect(100, 385, 20, 50, 10, 20);
        g.drawRoundRect(125, 385, 70, 50, 10, 20);
        g.drawRoundRect(170, 385, 20, 50, 10, 20);

        g.drawString("1", 107, 405);
        g.drawString("1", 107, 425);
        g.drawString("( 1  1 )", 127, 405);
        g.drawString("1", 177, 405);
        g.drawString("1", 177, 425);
        // With (A_0 A_0^T)^{-1} = 1/2 and τ_0 = 1, the result is A_0^T·0.5·1 = (0.5; 0.5).
        Stringer.drawString("·1 = ( 0,5; 0,5 )^{T}.", 200, 415);
        g.setFont(applet.FontIndex);
        // The index font makes this "-1" a small superscript after the bracketed product, marking
        // the inverse.
        g.drawString("-1", 200, 390);
        g.setColor(Color.white);
        g.drawLine(100, 385, 120, 385);
        g.drawLine(100, 435, 120, 435);
        g.drawLine(150, 385, 170, 385);
        g.drawLine(150, 435, 170, 435);
        g.drawLine(130, 385, 190, 385);
        g.drawLine(130, 435, 190, 435);
        break;
      case 7:
        Stringer.drawString("Вычисляем ||δ_{2}x^{0}||: ", 40, 380);
        Stringer.drawString("||δ_{2}x^{0}|| = √ 0,5^{2} + 0,5^{2} = 0,707.", 60, 400);
        // Bar of the square-root sign, drawn above the radicand that Stringer placed on the line
        // before.
        g.drawLine(122, 386, 190, 386);
        break;
      case 8:
        Stringer.drawString("Вычисляем ∇f(x^{0}): ∇f(x^{0}) = ( -8; -10 )^{T}.", 40, 380);
        break;
      case 9:
        Stringer.drawString("Вычисляем ∆x^{0}:", 40, 380);
        // Lays out ∆x^0 = -[E - A^T·0.5·A]∇f as the identity matrix, the column A^T, the gradient
        // column (-8; -10) and the result (-1; 1). Step 16 repeats this layout with gradient (-8;
        // -8) and result (0; 0).
        Stringer.drawString("∆x^{0}= - ", 55, 415);
        g.drawString("·0,5·(1; 1)", 193, 415);
        g.drawString("-", 160, 415);
        g.drawString("=", 300, 415);
        g.drawRect(100, 385, 160, 50);
        g.drawRoundRect(105, 385, 50, 50, 20, 20);
        g.drawRoundRect(168, 385, 20, 50, 10, 20);
        g.drawRoundRect(265, 385, 30, 50, 10, 20);
        g.drawRoundRect(310, 385, 20, 50, 10, 20);

        g.drawString("1", 175, 405);
        g.drawString("1", 175, 425);
        g.drawString("-1", 317, 405);
        g.drawString("1", 317, 425);
        g.drawString("-8", 272, 405);
        g.drawString("-10", 272, 425);
        g.drawString("1    0", 115, 405);
        g.drawString("0    1", 115, 425);
        g.setColor(Color.white);

        g.drawLine(105, 385, 255, 385);
        g.drawLine(105, 435, 255, 435);
        g.drawLine(260, 385, 330, 385);
        g.drawLine(260, 435, 330, 435);
        break;
      case 10:
        Stringer.drawString("Проверяем выполнение условий ||∆x^{0}|| ≤ ε," +
            " ||δ_{2}x^{0}||  ≤ ε:", 40, 380);
        // ||(-1; 1)|| = √2 ≈ 1.41 and ||(0.5; 0.5)|| ≈ 0.707, both above ε = 0, so the iteration
        // continues.
        Stringer.drawString("||∆x^{0}|| = 1,41 > ε = 0, ||δ_{2}x^{0}|| = 0,707 >" +
            " ε = 0. Переходим к шагу 11.", 60, 400);
        break;
      case 11:
        Stringer.drawString("Получаем точку x^{0} + t&{0}{*}∆x^{0}: " +
      "x^{0} + t&{0}{*}∆x^{0} = ( -t&{0}{*}, t&{0}{*} )^{T}.", 40, 380);
        break;
      case 12:
        Stringer.drawString("Определяем t&{0}{*} из условия f(x^{0} + t&{0}{*}" +
        "∆x^{0}) = min f(x^{0} + t_{0}∆x^{0}):", 40, 380);
        Stringer.drawString("f(x^{0} + t_{0}∆x^{0}) = (-t_{0} - 4)^{2} +" +
        " (t_{0} - 5)^{2}", 60, 400);
        // Along the direction (-1; 1), f becomes (-t - 4)² + (t - 5)². Its derivative 2t + 8 + 2t
        // - 10 = 4t - 2 vanishes at t = 0.5.
        Stringer.drawString("f'(x^{0} + t_{0}∆x^{0}) = -2(-t_{0} - 4) + 2(t_{0} - 5) =" +
        " 4t_{0} - 2 = 0  =>  t_{0} = 0,5", 60, 420);
        Stringer.drawString("f''(x^{0} + t_{0}∆x^{0}) = 4 > 0  => t_{0} = 0,5 -" +
        " точка минимума", 60, 440);
        Stringer.drawString("t&{0}{*} = 0,5.", 60, 460);
        // Switches Stringer to the smaller fonts for the t_0 label; the larger ones are set again
        // on the next paint.
        Stringer.fonts[0] = applet.FontMid;
        Stringer.fonts[1] = applet.FontMidInd;
        Stringer.drawString("t_{0}", 340, 390);
        break;
      case 13:
        Stringer.drawString("Вычисляем x^{1} = x^{0} + t&{0}{*}∆x^{0} + δ_{2}x^{0}:", 40, 380);
        // (0; 0) + 0.5·(-1; 1) + (0.5; 0.5) = (0; 1), the point marked x^1 on the chart from step
        // 13 onward.
        Stringer.drawString("x^{1} = ( 0; 0 )^{T} + 0,5·( -1; 1 )^{T} + ( 0,5; 0,5)^{T} = ( 0; 1 )^{T}.", 60, 400);
        g.drawString("Полагаем k = 1 и переходим к шагу 3.", 60, 420);
        break;
      case 14:
        g.drawString("Проверяем условие k ≥ M: k = 1 < 5 = M.", 40, 380);
        break;
      case 15:
        Stringer.drawString("Вычисляем ∇f(x^{1}): ∇f(x^{1}) = ( -8; -8 )^{T}.", 40, 380);
        break;
      case 16:
        Stringer.drawString("Вычисляем ∆x^{1}:", 40, 380);
        Stringer.drawString("∆x^{1}= - ", 55, 415);
        g.drawString("·0,5·(1; 1)", 193, 415);
        g.drawString("-", 160, 415);
        g.drawString("=", 300, 415);
        g.drawRect(100, 385, 160, 50);
        g.drawRoundRect(105, 385, 50, 50, 20, 20);
        g.drawRoundRect(168, 385, 20, 50, 10, 20);
        g.drawRoundRect(265, 385, 30, 50, 10, 20);
        g.drawRoundRect(310, 385, 20, 50, 10, 20);

        g.drawString("1", 175, 405);
        g.drawString("1", 175, 425);
        g.drawString("0", 317, 405);
        g.drawString("0", 317, 425);
        g.drawString("-8", 272, 405);
        g.drawString("-8", 272, 425);
        g.drawString("1    0", 115, 405);
        g.drawString("0    1", 115, 425);
        g.setColor(Color.white);

        g.drawLine(105, 385, 255, 385);
        g.drawLine(105, 435, 255, 435);
        g.drawLine(260, 385, 330, 385);
        g.drawLine(260, 435, 330, 435);
        break;
      case 17:
        Stringer.drawString("Проверяем выполнение условий ||∆x^{1}|| ≤ ε," +
            " ||δ_{2}x^{1}||  ≤ ε:", 40, 380);
        Stringer.drawString("||∆x^{1}|| = 0 = ε, ||δ_{2}x^{1}|| = 0 = " +
            "ε. Расчет закончен.", 60, 400);
        break;
      case 18:
        Stringer.drawString("Вычисляем множитель Лагранжа λ^{*}:", 10, 380);
        // -(0.5; 0.5)·(-8; -8) = -(-4 - 4) = 8.
        Stringer.drawString("λ^{*} = - (A_{0}A&{0}{*})^{-1}A_{0}∇f(x^{1})" +
            " = - (0,5; 0,5)(-8; -8)^{T} = 8.", 60, 400);
        g.drawString("Проверяем достаточные условия минимума. Функция Лагранжа ", 10, 420);
        Stringer.drawString("L(x, λ) = (x_{1} - 4)^{2} + (x_{2} - 5)^{2} +" +
            " λ(x_{1} + x_{2} - 1). Второй дифференциал функции", 10, 440);
        Stringer.drawString("Лагранжа равен d^{2}L = 2dx&{1}{2} + 2dx&{2}{2}. Дополнительное условие: dx_{1} + dx_{2}=0,", 10, 460);
        Stringer.drawString("откуда dx_{1} = -dx_{2}. Подставляя в d^{2}L," +
            " имеем d^{2}L = 4dx&{1}{2} > 0.", 10, 480);
        g.setColor(Color.red);
        Stringer.drawString("Вывод: x^{*} = x^{1} = ( 0; 1 )^{T} - точка минимума.", 100, 500);
        break;
      default:
        break;
    }
    // The chart is drawn last, after the step text.
    DrawPicture(g);
  }

  /**
   * Draws the chart box: axes, level lines of f, the constraint line x2 = 1 - x1, then the points
   * and moves reached by the current step. Whatever the current step introduces is drawn in pure
   * red, and elements from earlier steps in the darker palette colors.
   */
  private void DrawPicture(Graphics g) {

    Graphics2D g2d = (Graphics2D)g;
    Stringer.setGraphics(g);
    Stringer.fonts[0] = applet.FontMid;
    Stringer.fonts[1] = applet.FontMidInd;

    //оси координат
    g.setColor(Color.gray);
    // The axis ends lie outside the box, so Xgra and Ygra clamp them to its edges. For example,
    // Xgra(-1.5) = 86 - 126 → 2 and Xgra(3.3) ≈ 363 → 282, so the x axis spans the box and its
    // arrow head sits on the right border.
    g.drawLine(Xgra(-1.5), Ygra(0), Xgra(3.3), Ygra(0));
    g.drawLine(Xgra(0), Ygra(-1.5), Xgra(0), Ygra(2.5));
    Arrow(Xgra(-1.5), Ygra(0), Xgra(3.3), Ygra(0), g);
    Arrow(Xgra(0), Ygra(-1.5), Xgra(0), Ygra(2.5), g);
    Stringer.drawString("x_{2}", Xgra(-0.15) - 5, Ygra(1.6));
    Stringer.drawString("x_{1}", Xgra(2.2) - 5, Ygra(-0.2));
    g.setFont(applet.FontIndex);
    // Ticks are drawn at x1 = 0, 1, 2, with labels 1 and 2. On the x2 axis only 1 is ticked, since
    // Ygra(2) = 88 lies above the box top at 110.
    for (int i = 0; i <= 2; i++ ) {
      g.drawLine(Xgra(i), Ygra(0) - 2, Xgra(i), Ygra(0) + 2);
      if (i > 0) {
        g.drawString("" + i, Xgra(i) - 4, Ygra(0) + 14);
        if (i <= 1) {
          g.drawLine(Xgra(0) - 2, Ygra(i), Xgra(0) + 2, Ygra(i));
          g.drawString("" + i, Xgra(0) - 14, Ygra(i) + 4);
        }
      }
    }
    LevelLines.setGraphics(g);
    LevelLines.drawLevelLine(0, 1);
    g.setColor(applet.ClPnlBlueLight);
    Stringer.drawString("f(x^{*}) = (x_{1} - 4)^{2} + (x_{2} - 5)^{2}", Xgra(0.5), Ygra(1.5));

  //  Ограничение g_{1}(x) = 0, то есть прямая x_{2} = 1 - x_{1}.
    g.setColor(applet.ClPnlMag);
    // The constraint is drawn as short segments 0.01 wide from x1 = -1 to 2.5; points beyond the
    // box are clamped onto its edges.
    double Dx = 0.01;
    for (double x = -1; x <= 2.5; x += Dx) {
      g.drawLine(Xgra(x), Ygra(1 - x), Xgra(x + Dx), Ygra(1 - (x + Dx)));
    }
    Stringer.drawString("g_{1}(x) = x_{1} + x_{2} -1 = 0", Xgra(0.2), Ygra(-0.9));

    if (applet.STEP >= 1) {
      if (applet.STEP == 1) g.setColor(Color.red);
      else g.setColor(applet.ClPnlRed);
      Stringer.drawString("x^{0}", Xgra(0) - 14, Ygra(0) + 14);
      g.fillOval(Xgra(0) - 2, Ygra(0) - 2, 4, 4);
      if (applet.STEP >= 6) {
        if (applet.STEP == 6) g.setColor(Color.red);
        else g.setColor(applet.ClPnlMagLight);
        // This 2-pixel stroke stays on the Graphics and also draws the δ1 line and the arrow heads
        // below; the end of the method resets it to 1 pixel.
        g2d.setStroke(new BasicStroke(2, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_BEVEL));
        // δ2x^0 runs from x^0 = (0; 0) at screen (86, 256) to (0.5; 0.5) at (128, 214).
        g2d.draw(new Line2D.Double(Xgra(0), Ygra(0), Xgra(0.5), Ygra(0.5)));
        Stringer.drawString("δ_{2}x^{0}", Xgra(0.5) + 10, Ygra(0.5));
        Arrow(Xgra(0), Ygra(0), Xgra(0.5), Ygra(0.5), g);

        if (applet.STEP >= 12) {
          if (applet.STEP == 12) g.setColor(Color.red);
          else g.setColor(applet.ClPnlMagLight);
          Stringer.drawString("δ_{1}x^{0}", Xgra(0) + 7, Ygra(1) - 14);
          // δ1x^0 = 0.5·(-1; 1) continues from (0.5; 0.5) to (0; 1), the new point x^1.
          g.drawLine(Xgra(0.5), Ygra(0.5), Xgra(0), Ygra(1));
          Arrow(Xgra(0.5), Ygra(0.5), Xgra(0), Ygra(1), g);
        }
        // x^1 is marked on steps 13 to 17; at step 18 the same dot is drawn again with the x*
        // label.
        if (applet.STEP >= 13 && applet.STEP < 18) {
          if (applet.STEP == 13) g.setColor(Color.red);
          else g.setColor(applet.ClPnlRed);
          Stringer.drawString("x^{1}", Xgra(0) - 14, Ygra(1) + 14);
          g.fillOval(Xgra(0) - 2, Ygra(1) - 2, 4, 4);
        }
        if (applet.STEP == 18) {
          g.setColor(Color.red);
          Stringer.drawString("x^{*} = x^{1} = (0; 1)^{T}", Xgra(0.4) - 10, Ygra(1) + 7);
          g.fillOval(Xgra(0) - 2, Ygra(1) - 2, 4, 4);
        }
      }
    }
    // Restores the 1-pixel stroke and redraws the chart frame, which clamped lines along the box
    // edges may have painted over.
    g2d.setStroke(new BasicStroke(1, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_BEVEL));
    g.setColor(applet.ClPnlBGrLight);
    g.drawRect(2, 110, 280, 230);
  }

  /**
   * Draws the label "k.i." in a larger bold italic font. A two-digit i moves it 7 pixels left, so
   * "0.10." ends close to where "0.9." does. The caller's font is restored afterwards, but the
   * color stays red.
   */
  private void DrawStep(int i, int k, int x, int y, final Graphics g) {

    String s = "" + k + "." + i + ".";
    Font F = g.getFont();
    g.setFont(new Font("SansSerif", Font.BOLD | Font.ITALIC, 16));
    g.setColor(applet.ClPnlRed);
    if (i < 10) {
      g.drawString(s, x, y);
    } else {
      g.drawString(s, x - 7, y);
    }
    g.setFont(F);
  }

  //Переводит математическую координату X в экранную, масштаб 84
  private int Xgra(double x) {

    // Maps x to 86 + 84·x (0 → 86, 1 → 170, 0.5 → 128), then clamps the result to the box range
    // 2..282. The parameter x is reused to hold the result.
    final int xCen = 84, gxmin = 2, gxmax = 282;
    final double scale = 84;
    double xx;
    xx = (xCen + gxmin + x * scale);
    if (xx > gxmax) {
      x = gxmax;
    } else {
      if (xx < gxmin) x = gxmin;
      else x = xx;
    }
    return (int) x;
  }
  //Переводит математическую координату Y в экранную, масштаб 84
  private int Ygra(double y) {

    // Maps y to 256 - 84·y, so y grows upward on screen (0 → 256, 1 → 172), then clamps the result
    // to the box range 110..340.
    final int yCen = 84, gymin = 110, gymax = 340;
    final double scale = 84;
    double yy;
    yy = (gymax - yCen - y * scale);
    if (yy > gymax) {
      y = gymax;
    } else {
      if (yy < gymin) y = gymin;
      else y = yy;
    }
    return (int) y;
  }

  /**
   * Draws only the two wing lines meeting at (p2, q2); the caller draws the shaft. The angle a
   * comes from absolute differences and so lies in 0..π/2, while m and n carry the signs that
   * point back toward (p1, q1).
   */
  private void Arrow(int p1, int q1, int p2, int q2, final Graphics g) {
    /*Функция выполняет построение стрелки с координатами конечной точки (p2,q2).
    p1, q1 - координаты начальной точки отрезка. Каждое крыло стрелки
    отклонено от отрезка на угол PI/6.*/

    double ff = Math.PI/6, a = Math.atan2(Math.abs(q2 - q1), Math.abs(p2 - p1));
    int m, n, x, y, x1, y1, x2, y2;

    // m is -1 for a rightward segment and n is -1 for a downward one on screen, so adding m·cos
    // and n·sin steps back toward the start. When p1 == p2 or q1 == q2 the else branch is taken;
    // the sign then either multiplies a zero term or only swaps the two wings.
    if (p1 < p2) {
      if (q1 < q2) {
        m = -1; n = -1;
      } else {
        m = -1; n = 1;
      }

    } else {

      if (q1 < q2) {
        m = 1; n = -1;
      } else {
        m = 1; n = 1;
      }
    }

    // The base point sits 4 px back from the tip, and the wings start 5 px from it at a - π/6 and
    // a + π/6. For the x axis from (2, 256) to (282, 256): a = 0, m = -1, n = 1, base (278, 256),
    // wings from about (274, 254) and (274, 259) to the tip.
    x = (int) Math.round(p2 + m*4*Math.cos(a));
    y = (int) Math.round(q2 + n*4*Math.sin(a));

    x1 = (int) Math.round(x + m*5*Math.cos(a - ff));
    y1 = (int) Math.round(y + n*5*Math.sin(a - ff));

    x2 = (int) Math.round(x + m*5*Math.cos(a + ff));
    y2 = (int) Math.round(y + n*5*Math.sin(a + ff));

    g.drawLine(x1, y1, p2, q2);
    g.drawLine(x2, y2, p2, q2);
}

/**
 * Draws a fixed arrow pointing right and down, built from single-pixel lines. It has a doubled
 * diagonal shaft ending near (X1 + 265, Y1) and a solid head of short horizontal and vertical
 * strokes around that corner.
 */
private void paintArrow(final int X1, final int Y1, final Graphics g) {

  // s and s2 shift a shape laid out at x 246..265, y 101..121 so that its tip lands at about (X1 +
  // 265, Y1 + 1).
  int s = X1, s2 = Y1-120;

  g.drawLine(246+s, 101+s2, 265+s, 120+s2);
  g.drawLine(246+s, 102+s2, 265+s, 121+s2);
  g.drawLine(256+s, 121+s2, 265+s, 121+s2);
  g.drawLine(258+s, 120+s2, 265+s, 120+s2);
  g.drawLine(260+s, 119+s2, 265+s, 119+s2);
  g.drawLine(265+s, 111+s2, 265+s, 121+s2);
  g.drawLine(264+s, 113+s2, 264+s, 121+s2);
  g.drawLine(263+s, 116+s2, 263+s, 121+s2);
}
  }
}
