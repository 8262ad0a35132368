/*
 * Swing applet that walks through the gradient projection method for inequality-constrained
 * minimisation as a slide show of stages 0 to 15. The three buttons only change the shared counter
 * STEP and call repaint. GrPanel then reads STEP (and the fonts and colours) back from the applet.
 * Each repaint draws the feasible region, the level lines and the step's vectors, then the formula
 * panel, and then the step number and text for the current STEP. Stringer and LevelLines are used
 * through static state, so their graphics and fonts must be set before each group of drawString or
 * drawLevelLine calls.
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

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JPanel;

// метод проекции градиента в случае ограничений типа неравенств

public class AppStr2 extends JApplet {
  /**
   * Stays false here, so getParameter reads applet parameters and not system properties.
   */
  private boolean isStandalone = false;
  /**
   * STEP is the slide index, kept in 0..15 by the button handlers. k is the algorithm step number
   * that paintComponent derives from STEP, and it is reset to -1 by the update button.
   */
  int STEP=0, k=-1;
  JButton jBtnNext = new JButton();
  /**
   * Built during field initialisation, before the font and colour fields below have values, so the
   * GrPanel constructor may only store the reference; fonts and colours are read later, at paint
   * time.
   */
  GrPanel jPanel1 = new GrPanel(this);
  JButton jBtnUpdate = new JButton();
  JButton jBtnPrev = new JButton();

  Font FontBig = new Font("Dialog", Font.BOLD, 16),
  FontBigIt = new Font("Dialog", Font.BOLD | Font.ITALIC, 16),
  FontOsn = new Font("Dialog", Font.BOLD, 14),
  FontMid = new Font("Dialog", Font.BOLD, 12),
  FontMidInd = new Font("Dialog", Font.BOLD, 10),
  FontMidIt = new Font("Dialog", Font.BOLD | Font.ITALIC, 12),
  FontIndex = new Font("Dialog", Font.BOLD, 11);

  Color ClPnlBGr = new Color(247,247,255),
        ClBtnBGr = new Color(220,230,255);
  Color ClPnlBGrLight = new Color(157,187,255);

  Color ClPnlBlue = new Color(0,0,80),ClPnlBlueLight = new Color(0,0,220),
        ClPnlRed = new Color(180,0,80),ClPnlMag = new Color(130,0,80),
        ClPnlMagLight = new Color(200,0,150);


  //Get a parameter value
  public String getParameter(String key, String def) {
    // When a key is absent, getParameter(key) returns null and the default def is returned
    // instead.
    return isStandalone ? System.getProperty(key, def) :
      (getParameter(key) != null ? getParameter(key) : def);
  }

  //Initialize the applet
  public void init() {
    // A failure in jbInit is only printed, so the applet may show with part of its components
    // missing.
    try  {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  //Component initialization
  private void jbInit() throws Exception  {
    getContentPane().setBackground(ClPnlBGr);
    setSize(new Dimension(580, 460));

    // The panel takes the top 420 pixels and the buttons sit in the strip at y=425 below it. It is
    // not opaque, so the content pane's ClPnlBGr shows through behind the drawing.
    jPanel1.setBounds(new Rectangle(2, 2, 580, 420));
    jPanel1.setOpaque(false);

// кнопка Следующий шаг
    jBtnNext.setBackground(ClBtnBGr);
    jBtnNext.setBounds(new Rectangle(78, 425, 128, 23));
    jBtnNext.setFont(FontMid);
    jBtnNext.addActionListener(new AppStr2_jBtnNext_actionAdapter(this));

    jBtnUpdate.setBounds(new Rectangle(238, 425, 100, 23));
    jBtnUpdate.setBackground(ClBtnBGr);
    jBtnUpdate.setFont(FontMid);
    jBtnUpdate.addActionListener(new AppStr2_jBtnUpdate_actionAdapter(this));
    jBtnPrev.setBounds(new Rectangle(358, 425, 137, 23));
    jBtnPrev.setBackground(ClBtnBGr);
    jBtnPrev.setFont(FontMid);
    // Starts disabled because STEP starts at 0 and there is no earlier slide.
    jBtnPrev.setEnabled(false);
    jBtnPrev.addActionListener(new AppStr2_jBtnPrev_actionAdapter(this));
    jBtnNext.setText("Следующий шаг");
    jBtnUpdate.setText("Обновить");
    jBtnPrev.setText("Предыдущий шаг");
    // With a null layout the setBounds rectangles above are the final positions and sizes.
    this.getContentPane().setLayout(null);
    this.getContentPane().add(jPanel1, null);
    this.getContentPane().add(jBtnPrev, null);
    this.getContentPane().add(jBtnUpdate, null);
    this.getContentPane().add(jBtnNext, null);
  }

  /**
   * Drawing surface for every slide; all per-slide choices are made from app.STEP during painting.
   */
  static class GrPanel extends JPanel {
    QuadraticFunction fc;
    private final AppStr2 app;
    public GrPanel(AppStr2 app) { // конструктор
      this.app = app;

      // The function and its level-line settings are created once; later level-line drawing only
      // needs LevelLines.setGraphics before each drawLevelLine.
      fc = new QuadraticFunction(1,0,2,-10,-16,0);
      // парам. конструктор класса функций для рисования линий уровня
      LevelLines.init(fc,2,30,290,250,30,32,30,new Color(0,0,220));
    }


    /**
     * Paint order matters: the plot first, then the title and the translucent formula box, then
     * the red highlight of one formula, then the step number and the step text on top.
     */
    public void paintComponent(Graphics g) { // переопределение компонента панели
       super.paintComponent(g);
       // Stringer holds its Graphics statically, so it must be pointed at this paint's Graphics
       // before any of its drawString calls.
       Stringer.setGraphics(g);
       DrawPicture(g);

      g.setColor(app.ClPnlMag);
      g.setFont(app.FontBig);
      g.drawString("Идея поиска минимума функции методом проекции градиента",40,20);
      // Alpha 80 makes the box a light tint, so the plot behind it stays visible.
      g.setColor(new Color(220,230,255,80));
      g.fillRect(300,60,250,215);
      g.setColor(app.ClPnlRed);
      g.setFont(app.FontMidIt);
      g.drawString("Формулы:",305,50);
      g.setFont(app.FontOsn);
      // DrawPicture left Stringer on the smaller FontMid pair, so the formula fonts are set again
      // here.
      Stringer.fonts[0] = app.FontOsn;
      Stringer.fonts[1] = app.FontIndex;
      g.setColor(app.ClPnlBlue);
      Stringer.drawString("τ_{k} = - (g_{1}(x^{k}),..., g_{p}(x^{k}))^{T}",310,80);
      Stringer.drawString("x^{v} = x^{k} + A&{k}{T}(A_{k}A&{k}{T})^{-1}τ_{k}",310,115);
      Stringer.drawString("∆x^{k} = - [E - A&{k}{T}(A_{k}A&{k}{T})^{-1}A_{k}]∇f(x^{k})",310,150);
      Stringer.drawString("x^{k+1} = x^{k} + t_{k}∆x^{k}",310,190);
      Stringer.drawString("ε_{ 1} ≤ g_{j}(x^{k}) ≤ 0, j = 1,..,m",310,225);
      Stringer.drawString("λ^{k} = - (A_{k}A&{k}{T})^{-1}A_{k}∇f(x^{k})",310,260);

      // Each highlight redraws one formula in red over its blue copy and puts a check mark to its
      // left. For paintArrow(40,75) the mark spans x 286..305 and y 56..76, ending just before the
      // text at x=310, baseline 80.
      if (app.STEP==6) {
        g.setColor(Color.red);
        Stringer.drawString("τ_{k} = - (g_{1}(x^{k}),..., g_{p}(x^{k}))^{T}",310,80);
        paintArrow(40,75,g);
      }
      if (app.STEP==7) {
        g.setColor(Color.red);
        Stringer.drawString("x^{v} = x^{k} + A&{k}{T}(A_{k}A&{k}{T})^{-1}τ_{k}",310,115);
        paintArrow(40,110,g);
      }
      if (app.STEP==8) {
        g.setColor(Color.red);
        Stringer.drawString("∆x^{k} = - [E - A&{k}{T}(A_{k}A&{k}{T})^{-1}A_{k}]∇f(x^{k})",310,150);
        paintArrow(40,145,g);
      }
      if (app.STEP==5) {
        g.setColor(Color.red);
        Stringer.drawString("ε_{ 1} ≤ g_{j}(x^{k}) ≤ 0, j = 1,..,m",310,225);
        paintArrow(40,220,g);
      }
      if (app.STEP==14) {
        g.setColor(Color.red);
        Stringer.drawString("x^{k+1} = x^{k} + t_{k}∆x^{k}",310,190);
        paintArrow(40,185,g);
      }
      // The λ formula is highlighted both at slide 3 (the stopping test) and at slide 10
      // (computing λ).
      if (app.STEP==3 || app.STEP==10) {
        g.setColor(Color.red);
        Stringer.drawString("λ^{k} = - (A_{k}A&{k}{T})^{-1}A_{k}∇f(x^{k})",310,260);
        paintArrow(40,255,g);
      }

      // ==== шаги ==================
      if (app.STEP>0) {
        // Maps the slide to the shown step number. Slides 1..5 give 1..5 and slide 6 repeats 5.
        // Slides 7..12 give 6..11, slide 13 repeats 11 and slide 14 gives 12. For example, STEP 9
        // gives k=8, and STEP 13 first gets 12 and is then overwritten to 11.
        if (app.STEP<=5) app.k = app.STEP;
        else {
          if (app.STEP==6) app.k=5; else app.k=app.STEP-1;
          if (app.STEP>12) {
            if (app.STEP==13) app.k=11; else app.k=app.STEP-2;}
        }
        // Slide 15 is the closing remark, so no step number is drawn for it.
        if (app.STEP<15) DrawStep(app.k,20,300,g); // нарисовать текущий номер шага
      }

      // Each case below starts from the base formula fonts and blue colour; cases 6 and 12 switch
      // to the smaller pair for their inline labels.
      g.setFont(app.FontOsn);
      Stringer.fonts[0] = app.FontOsn;
      Stringer.fonts[1] = app.FontIndex;
      g.setColor(app.ClPnlBlue);
      switch (app.STEP) {
        case 0:
          g.setColor(app.ClPnlRed);
          g.drawString("Применение метода в задаче с ограничениями типа неравенств.",40,320);
          break;
        case 1:
          Stringer.drawString("Задать x^{0}, ε_{ 1} ≤ 0, ε_{ 2} > 0, число итераций M.",40,300);
          break;
        case 2:
          g.drawString("Положить k = 0.",40,300);
          break;
        case 3:
          g.drawString("Проверить выполнение условия k ≥ M:",40,300);
          Stringer.drawString("а) если неравенство выполнено, то расчет окончен, перейти",40,320);
          Stringer.drawString("к вычислению λ^{k} и оценке результата;",10,340);
          Stringer.drawString("б) в противном случае перейти к шагу 4.",40,360);
          break;
        case 4:
          Stringer.drawString("Вычислить g_{j}(x^{0}), j = 1,..,m.",40,300);
          break;
        case 5:
          Stringer.drawString("Проверить выполнение условий ε_{ 1} ≤ g_{j}(x^{0}) ≤ 0, j = 1,..,m:",40,300);
          Stringer.drawString("а) если неравенство выпонено хотя бы для одного j, вычислить ∇f(x^{k}).",40,320);
          Stringer.drawString("Если ∇f(x^{k}) ≠ 0, перейти к шагу 7. Если ∇f(x^{k}) = 0 при k > 0, перейти к шагу 9.",10,340);
          Stringer.drawString("б) если ни одно из условий не выполнено, перейти к шагу 6.",40,360);
          Stringer.drawString("Выявить активные ограничения g_{A} = (g_{1},..,g_{p})^{T},то есть те ограничения,",10,380);
          Stringer.drawString("в которых выполняется данное условие.",10,400);
          break;
        case 6:
          Stringer.drawString("После проверки условий необходимо вычислить матрицу A_{0} и вектор τ_{0}:",40,300);
          Stringer.drawString("Вычислить матрицу A_{0} =",40,340);
          Stringer.drawString("∂g_{j}(x)",230,330);
          Stringer.drawString("∂x_{i}",240,350);
          Stringer.drawString("- матрица размера p×n, p ≤ n.",290,340);
          Stringer.drawString("Определить вектор τ_{0} = - g_{A}(x^{0}) по указанной выше формуле.",40,380);
          Stringer.fonts[0] = app.FontMid;
          Stringer.fonts[1] = app.FontMidInd;
          Stringer.drawString("x = x^{0}",283,360);
          // Fraction bar of ∂g_j/∂x_i inside a rectangle.
          g.drawLine(230,337,270,337);
          g.drawRect(225,315,50,40);
          // Redrawing the rectangle's top and bottom edges in the background colour leaves only
          // its vertical sides, so the fraction appears inside tall brackets.
          g.setColor(app.ClPnlBGr);
          g.drawLine(230,315,270,315);
          g.drawLine(230,355,270,355);
          break;
        case 7:
          Stringer.drawString("Вычислить точку x^{v}, в которой будет выполнено условие ε_{ 1} ≤ g_{j}(x^{0}) ≤ 0,",40,300);
          Stringer.drawString("по крайней мере для одного значения j. Положить x^{0} = x^{v} и перейти",40,320);
          Stringer.drawString("к шагу 7.",40,340);
          break;
        case 8:
          Stringer.drawString("Вычислить ∆x^{0} по указанной выше формуле. ",40,300);
          break;
        case 9:
          Stringer.drawString("Проверить условие ||∆x^{0}|| ≤ ε_{ 2}:",40,300);
          g.drawString("а) если неравенство выполняется, перейти к шагу 9;",40,320);
          g.drawString("б) если нет - к шагу 10.",40,340);
          break;
        case 10:
          Stringer.drawString("Вычислить λ^{0} по указанной выше формуле. Если λ^{0} ≥ 0, то расчет",40,300);
          Stringer.drawString("окончен, проверить достаточные условия минимума. Если нет, то исключить",10,320);
          Stringer.drawString("из состава активных ограничение (оно переводится в пассивные), которому",10,340);
          Stringer.drawString("соответствует наибольший по модулю отрицательный множитель,",10,360);
          Stringer.drawString("и перейти к шагу 7 (при этом из матрицы A_{0} удаляется строка, ",10,380);
          Stringer.drawString("соответствующая исключаемому ограничению).",10,400);
          break;
        case 11:
          Stringer.drawString("Получить точку x^{0} + t_{0}∆x^{0}.",40,300);
          break;
        case 12:
          Stringer.drawString("Определить t_{0}. Для этого следует:",40,300);
          Stringer.drawString("а) вычислить t&{0}{*} из условия f(x^{0} + t_{0}∆x^{0}) → min;",40,320);
          Stringer.drawString("б) для всех пассивных в точке x^{0} ограничений, кроме переведенных",40,350);
          Stringer.drawString("в пассивные на шаге 9, определить величину t&{0}{ j} из условий",40,370);
          Stringer.drawString("g_{j}(x^{0} + t_{0}∆x^{0}) = 0, t_{0} ≥ 0 (если условие выполняется только при t_{0} < 0,",40,390);
          Stringer.drawString("то t&{0}{ j} не вычисляется);",40,410);
          Stringer.fonts[0] = app.FontMid;
          Stringer.fonts[1] = app.FontMidInd;
          // Small label at x=345, y=330, between the lines of part (a) and part (b) above.
          Stringer.drawString("t_{0} ≥ 0",345,330);
          break;
        case 13:
          Stringer.drawString("Определить t_{0}. Для этого следует:",40,300);
          Stringer.drawString("в) найти величину t_{k max} = min( t&{0}{ j} );",40,320);
          Stringer.drawString("г) вычислить значение t_{k} = min( t&{0}{*}, t_{k max} ).",40,340);
          break;
        case 14:
          Stringer.drawString("Вычислить следующую итерационную точку x^{1} = x^{0} + t_{0}∆x^{0}.",40,300);
          Stringer.drawString("Положить k = k + 1 и перейти к шагу 3.",40,320);
          break;
        case 15:
          Stringer.drawString("Продолжая аналогичным образом, получим точку x^{k}, которая будет ",40,300);
          Stringer.drawString("являться приближением к точке минимума x^{*}.",40,320);
          break;
      }
    } // окончание метода paintComponent(Graphics)

    /**
     * Plot of the example, in plot units through Xgra and Ygra. It shows the shaded region with
     * corners (0,0), (0,3), (4.5,1.5) and (6,0), the axes with ticks, three level lines and the
     * point (5,4). On top of these go the markers and vectors for the current STEP.
     */
    private void DrawPicture(Graphics g) {
      Graphics2D g2d = (Graphics2D)g;
      Stringer.setGraphics(g);
      Stringer.fonts[0] = app.FontMid;
      Stringer.fonts[1] = app.FontMidInd;
      g.setColor(app.ClPnlBGrLight);
      g.fillPolygon(new int[] {Xgra(0),Xgra(0),Xgra(4.5),Xgra(6)},
                    new int[] {Ygra(0), Ygra(3),Ygra(1.5),Ygra(0)},4);
      g.setColor(Color.black);
      g.drawPolygon(new int[] {Xgra(0),Xgra(0),Xgra(4.5),Xgra(6)},
                    new int[] {Ygra(0), Ygra(3),Ygra(1.5),Ygra(0)},4);

      g.setColor(Color.gray);
      // The axes run to the clamp limits of Xgra and Ygra (x 2..282, y 30..280); Arrow puts the
      // heads at the right and top ends.
      g.drawLine(2,Ygra(0),282,Ygra(0)); g.drawLine(Xgra(0),280,Xgra(0),30);
      Arrow(2,Ygra(0),282,Ygra(0),g);    Arrow(Xgra(0),280,Xgra(0),30,g);
      Stringer.drawString("x_{2}",Xgra(-0.5),Ygra(7));
      Stringer.drawString("x_{1}",Xgra(8),Ygra(-0.5));
      Stringer.drawString("0",Xgra(-0.5),Ygra(-0.5));
      g.setFont(app.FontIndex);
      // x ticks for 0..7 and labels 1..7 only; the y axis gets ticks and labels 1..6, since 7
      // would clash with the x2 label at Ygra(7).
      for (int i=0; i<=7; i++) {
        g.drawLine(Xgra(i),Ygra(0)-2,Xgra(i),Ygra(0)+2);
        if (i>0) {
          g.drawString(""+i,Xgra(i)-4,Ygra(0)+14);
          if (i<=6) {
            g.drawLine(Xgra(0)-2,Ygra(i),Xgra(0)+2,Ygra(i));
            g.drawString(""+i,Xgra(0)-14,Ygra(i)+4);
          }
        }
      }

      LevelLines.setGraphics(g);
      g.setColor(app.ClPnlBlueLight);
      // The first level line is given the same coordinates (3.545, 1.818) that are later used for
      // x^1.
      LevelLines.drawLevelLine(3.545,1.818);
      LevelLines.drawLevelLine(3,4);
      LevelLines.drawLevelLine(4.5,4);
      // This dot at (5,4) is labelled x^* on slide 15.
      g.fillOval(Xgra(5)-2,Ygra(4)-2,4,4);

      // Clears a strip behind the function label so that level lines do not run through its text.
      g.setColor(app.ClPnlBGr);
      g.fillRect(Xgra(0.5),Ygra(6.8),80,20);
      g.setColor(app.ClPnlBlueLight);
      Stringer.drawString("f(x^{*}) = f(x_{1}, x_{2})",Xgra(0.5),Ygra(6.3));

      if (app.STEP>=1) {
        // Red marks the slide that introduces x^0; on later slides it is drawn in the darker
        // ClPnlRed.
        if (app.STEP==1) g.setColor(Color.red); else g.setColor(app.ClPnlRed);
        Stringer.drawString("x^{0}",Xgra(-0.5),Ygra(3)+14);
        g.fillOval(Xgra(0)-2,Ygra(3)-2,4,4);
        // Width-2 stroke for the vectors; it is set back to width 1 at the end because
        // paintComponent reuses the same Graphics afterwards.
        g2d.setStroke(new BasicStroke(2,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND));
        // Δx^0 is shown on slides 8 to 11 as a line toward (7.8,0.4), which stays inside the clamp
        // since Xgra(7.8)=268.
        if (app.STEP>=8 && app.STEP<12) {
          if (app.STEP==8) { g.setColor(Color.red); g2d.setPaint(Color.red); }
          else { g.setColor(app.ClPnlMagLight); g2d.setPaint(app.ClPnlMagLight); }
          Stringer.drawString("∆x^{0}",Xgra(7),Ygra(1)+5);
          g.drawLine(Xgra(0),Ygra(3),Xgra(7.8),Ygra(0.4));
          Arrow(Xgra(0),Ygra(3),Xgra(7.8),Ygra(0.4),g);
        }
        // The shortened step t_0Δx^0 to (3.545,1.818) replaces Δx^0 on slides 12 and 13.
        if (app.STEP>=12 && app.STEP<14) {
          if (app.STEP==12 || app.STEP==13) { g.setColor(Color.red); g2d.setPaint(Color.red); }
          else { g.setColor(app.ClPnlMagLight); g2d.setPaint(app.ClPnlMagLight); }
          Stringer.drawString("t_{0}∆x^{0}",Xgra(1.5),Ygra(3)+5);
          g.drawLine(Xgra(0),Ygra(3),Xgra(3.545),Ygra(1.818));
          Arrow(Xgra(0),Ygra(3),Xgra(3.545),Ygra(1.818),g);
        }

        if (app.STEP==14) {
          g.setColor(Color.red);
          Stringer.drawString("x^{1}",Xgra(3.545),Ygra(1.818)-5);
          g.fillOval(Xgra(3.545)-2,Ygra(1.818)-2,4,4);
        }

        if (app.STEP==15) {
          g.setColor(Color.red);
          Stringer.drawString("x^{k}",Xgra(3.545),Ygra(1.818)-5);
          g.fillOval(Xgra(3.545)-2,Ygra(1.818)-2,4,4);

          Stringer.drawString("x^{*}",Xgra(5),Ygra(4)+20);
          g.fillOval(Xgra(5)-2,Ygra(4)-2,4,4);
        }
      }
      // Restores the thin stroke for the text and check marks painted after DrawPicture returns.
      g2d.setStroke(new BasicStroke(1,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND));
    }

    // перевод координаты x в пиксели панели с ограничением области графика
    private int Xgra(double x) {
      // The pixel is 34 + 30x, clamped to 2..282. For example, x=4.5 gives 169, x=-0.5 gives 19
      // and x=9 clamps to 282.
      int xCen = 30+2;
      int gxmin = 2, gxmax = 282;
      double scale = 30, xx;
      xx = xCen + gxmin + x*scale;
      // The parameter x is reused to hold the clamped pixel value.
      if (xx>gxmax) x = gxmax;
      else if (xx<gxmin) x = gxmin;
      else x = xx;
      return (int)x;
    }

    // перевод координаты y в пиксели панели с ограничением области графика
    private int Ygra(double y) {
      // The pixel is 250 − 30y, since the y axis points up on screen, clamped to 30..280. For
      // example, y=0 gives 250, y=3 gives 160 and y=7 gives 40.
      int yCen = 30;
      int gymin = 30, gymax = 280;
      double scale = 30, yy;
      yy = gymax - yCen - y*scale;
      if (yy>gymax) { y = gymax; }
      else if (yy<gymin) { y = gymin;}
      else y=yy;
      return (int)y;
    }
    // рисование галочки, начинающейся в точке x,y
    private void paintArrow(int x, int y, Graphics g){
      // The mark is a fixed shape drawn in the box 246..265 by 101..121, shifted by dx=x and
      // dy=y−120, so its corner ends at (265+x, y+1).
      int dx = x, dy = y - 120;
      // Two parallel lines one pixel apart make a thick diagonal stroke; the short lines after it
      // fill a small triangle at its lower-right end.
      g.drawLine(246+dx,101+dy,265+dx,120+dy);
      g.drawLine(246+dx,102+dy,265+dx,121+dy);
      g.drawLine(256+dx,121+dy,265+dx,121+dy);
      g.drawLine(258+dx,120+dy,265+dx,120+dy);
      g.drawLine(260+dx,119+dy,265+dx,119+dy);
      g.drawLine(265+dx,111+dy,265+dx,121+dy);
      g.drawLine(264+dx,113+dy,264+dx,121+dy);
      g.drawLine(263+dx,116+dy,263+dx,121+dy);
    } // окончание paintArrow

    // ----- нарисовать номер очередного шага --------------------------------------
    private void DrawStep(int i, int x, int y, Graphics g) {
      String s = i + ".";
      Font   savedFont;
      savedFont = g.getFont();
      g.setFont(new Font("SansSerif",Font.BOLD | Font.ITALIC,16));
      g.setColor(new Color(180,0,60));
      // Two-digit numbers start 7 px further left so that the dot lines up with one-digit numbers.
      if (i<10) g.drawString(s,x,y); else g.drawString(s,x-7,y);
      g.setFont(savedFont);
      // The font is restored, but the colour is left at ClPnlBlue, the colour the step text
      // expects next.
      g.setColor(app.ClPnlBlue);
    } // окончание DrawStep

    // наконечник стрелки в точке (x2,y2) для отрезка из (x1,y1)
    private void Arrow(int x1, int y1, int x2, int y2, Graphics g) {
      // The angle comes from absolute differences, so it lies in 0..π/2; the direction signs below
      // then point back from the tip toward (x1,y1).
      double ff = Math.PI/6, angle = Math.atan2(Math.abs(y2-y1),Math.abs(x2-x1));
      int dir_x, dir_y;
      if (x1 < x2) {
        if(y1  < y2) { dir_x = -1; dir_y = -1; }
        else { dir_x = -1; dir_y = 1; }
      }
      else {
        if(y1 < y2) { dir_x = 1; dir_y = -1; }
        else { dir_x = 1; dir_y = 1; }
      }
      // (x3,y3) lies 4 px back from the tip along the segment. The two wings start a further 5 px
      // back at ±30° and end at the tip. For a rightward horizontal line, the wing starts are
      // about 8 px behind the tip and 2 to 3 px to either side.
      int x3 = (int)Math.round(x2+dir_x*4*Math.cos(angle));
      int y3 = (int)Math.round(y2+dir_y*4*Math.sin(angle));
      int x4 = (int)Math.round(x3+dir_x*5*Math.cos(angle-ff));
      int y4 = (int)Math.round(y3+dir_y*5*Math.sin(angle-ff));
      int x5 = (int)Math.round(x3+dir_x*5*Math.cos(angle+ff));
      int y5 = (int)Math.round(y3+dir_y*5*Math.sin(angle+ff));
      g.drawLine(x4,y4,x2,y2); g.drawLine(x5,y5,x2,y2);
    }

  }

  //Get Applet information
  public String getAppletInfo() {
    return "Applet Information";
  }
  //Get parameter info
  public String[][] getParameterInfo() {
    return null;
  }

  void jBtnNext_actionPerformed(ActionEvent e) {
    // Stops at slide 15 and disables itself there, so STEP never goes past the last case.
    STEP++; if (STEP>=15) { STEP=15;  jBtnNext.setEnabled(false); }
    if (STEP>0) jBtnPrev.setEnabled(true);
    repaint();
  }

  void jBtnUpdate_actionPerformed(ActionEvent e) {
    // Returns to the title slide with the same button states that jbInit sets up.
    k=-1; STEP=0; jBtnPrev.setEnabled(false); jBtnNext.setEnabled(true);
    repaint();
  }
  void jBtnPrev_actionPerformed(ActionEvent e) {
    // Any step back leaves a slide before 15, so Next is enabled again.
    STEP--; if (STEP<15) jBtnNext.setEnabled(true);
    // Clamps at 0 and disables Prev, the mirror of the limit in jBtnNext_actionPerformed.
    if (STEP<=0) { STEP=0; jBtnPrev.setEnabled(false); }
    repaint();
  }
}
