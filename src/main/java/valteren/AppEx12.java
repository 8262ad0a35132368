/*
 * Steps through a worked example of the gradient projection method: minimise (x1−4)²+(x2−5)²
 * subject to x1+x2²−4=0, one of 37 stages at a time. The applet holds the stage counter STEP and
 * the visible plot window (xmin..xmax, ymin..ymax). Its Next, Prev and Update buttons move or
 * reset STEP, and six small buttons zoom or pan the window; every handler ends with a repaint. On
 * each paint GrPnl reads that shared state: it maps world coordinates to pixels, draws the plot
 * and the iterates reached so far, then adds the task, the formulas with a red highlight, a step
 * number and the stage's commentary. Formula text goes through the static helper Stringer, whose
 * font slots are reset before each group of calls.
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
import java.awt.geom.Line2D;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Applet with a fixed 560×560 absolute layout: the drawing panel on top, step buttons along the
 * bottom, and zoom and pan buttons placed inside the panel.
 */
public class AppEx12 extends JApplet
{

  /**
   * When true, getParameter reads JVM system properties instead of applet parameters.
   */
  private boolean isStandalone = false;
  /**
   * World-coordinate window shown in the plot. Zoom and pan change these four bounds, and Xgra and
   * Ygra read them on every paint, so a change shows after the next repaint.
   */
  public double xmax=8, xmin=-1, ymin=-2, ymax=6;
  public double mas=10.25, delta=0.05;
  /**
   * Pixel rectangle of the plot inside jPanel1: x from 2 to 282, y from 110 to 340. It matches the
   * white area and frame that DrawPicture paints.
   */
  int Ixmin=2, Ixmax=282, Iymin=110, Iymax=340;
  /**
   * Current stage of the example, kept within 1..37 by the step handlers. It is static, so the
   * nested GrPnl reads it directly, and its value outlives an applet instance, which is why init
   * sets it back to 1.
   */
  public static int STEP=1;

  JButton jBtnNext     = new JButton();
  JButton jBtnUpdate   = new JButton();
  JButton jBtnPrev     = new JButton();
  GrPnl jPanel1 = new GrPnl(this);
  private JButton jBtnPlus = new JButton();
  private JButton jBtnMinus = new JButton();
  private JButton jBtnLeft = new JButton();
  private JButton jBtnRight = new JButton();
  private JButton jBtnDown = new JButton();
  private JButton jBtnUp = new JButton();

  // Fonts
  Font FontBig     = new Font("Dialog", Font.BOLD, 16);
  Font FontBigIt   = new Font("Dialog", Font.BOLD | Font.ITALIC, 16);
  /**
   * FontOsn and FontIndex are the pair handed to Stringer for formulas in the text areas; FontMid
   * and FontMidInd are the smaller pair used for labels on the plot.
   */
  Font FontOsn     = new Font("Dialog", Font.BOLD, 14);
  Font FontMid     = new Font("Dialog", Font.BOLD, 12);
  Font FontMidInd  = new Font("Dialog", Font.BOLD, 10);
  Font FontMidIt   = new Font("Dialog", Font.BOLD | Font.ITALIC, 12);
  Font FontIndex   = new Font("Dialog", Font.BOLD, 11);
  // Colors
  Color ClPnlBGr      = new Color(247,247,255);
  Color ClBtnBGr      = new Color(220,230,255);
    Color ClPnlBGrLight = new Color(157,187,255);
    Color ClPnlBlue     = new Color(0, 0,80);
    Color ClPnlBlueLight = new Color(0, 0, 220);
    Color ClPnlRed      = new Color(180, 0, 80);
    Color ClPnlMag      = new Color(130, 0, 80);
    Color ClPnlMagLight = new Color(200, 0, 150);

  /**
   * Uses the JVM system property of that name when standalone, otherwise the applet parameter. In
   * either case it falls back to def when nothing is set.
   */
  public String getParameter(String key, String def) {
    return isStandalone ? System.getProperty(key, def) : (getParameter(key) != null ? getParameter(key) : def);
  }

  //Construct the applet
  public AppEx12() {
  }
  //Initialize the applet
  public void init() {
    // Resets the static counter so a reloaded applet in the same JVM starts from the first stage
    // again.
    STEP=1;
    try  {
      jbInit();
    }
    catch(Exception e) {
      // A failure while building the UI is only printed, and the applet stays with whatever
      // components were added before the exception.
      e.printStackTrace();
    }
  }
  //Component initialization
  private void jbInit() throws Exception  {
    // Null layout: every component below is placed by explicit bounds, and those pixel positions
    // line up with the fixed drawing coordinates in GrPnl.
    getContentPane().setLayout(null);
    getContentPane().setBackground(ClPnlBGr);
    setSize(new Dimension(560, 560));

    jBtnNext.setBackground(ClBtnBGr);
    jBtnNext.setBounds(new Rectangle(83, 520, 137, 23));
    jBtnNext.setFont(FontMid);
    jBtnNext.addActionListener(new AppEx12_jBtnNext_actionAdapter(this));
    jBtnUpdate.setBackground(ClBtnBGr);
    jBtnUpdate.setBounds(new Rectangle(237, 520, 91, 23));
    jBtnUpdate.setFont(FontMid);
    jBtnUpdate.addActionListener(new AppEx12_jBtnUpdate_actionAdapter(this));
    jBtnPrev.setBackground(ClBtnBGr);
    jBtnPrev.setBounds(new Rectangle(345, 520, 137, 23));
    jBtnPrev.setFont(FontMid);
    // Prev starts disabled because STEP starts at 1 and there is no earlier stage.
    jBtnPrev.setEnabled(false);
    jBtnPrev.addActionListener(new AppEx12_jBtnPrev_actionAdapter(this));

    jBtnNext.setText("Следующий шаг");
    jBtnUpdate.setText("Обновить");
    jBtnPrev.setText("Предыдущий шаг");
    
    jBtnPlus.setBackground(ClBtnBGr);
    jBtnPlus.setFont(FontMid);
    jBtnPlus.setForeground(ClPnlBlue);
    jBtnPlus.setMargin(new Insets(0, 0, 0, 0));
    jBtnPlus.setText("+");
    // The zoom and pan buttons sit in a row at y=320 in jPanel1's coordinates, next to the
    // "Масштаб:" label drawn at (300,312).
    jBtnPlus.setBounds(new Rectangle(325, 320, 20, 20));
    jBtnPlus.addActionListener(
      new java.awt.event.ActionListener() {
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
    jBtnMinus.addActionListener(
                    new java.awt.event.ActionListener() {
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
    jBtnLeft.addActionListener(
                  new java.awt.event.ActionListener() {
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
    jBtnRight.addActionListener(
      new java.awt.event.ActionListener() {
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
    jBtnDown.addActionListener(
      new java.awt.event.ActionListener() {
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
    jBtnUp.addActionListener(
      new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          jBtnUp_actionPerformed(e);
        }
      });
    // The panel is not opaque, so Swing does not fill its background; paintComponent and
    // DrawPicture paint every region they use themselves.
    jPanel1.setOpaque(false);
    jPanel1.setBackground(ClPnlBGr);
    jPanel1.setLayout(null);
    jPanel1.setBounds(new Rectangle(10, 5, 535, 510));
    getContentPane().add(jPanel1, null);

    getContentPane().add(jBtnNext, null);
    getContentPane().add(jBtnUpdate, null);
    getContentPane().add(jBtnPrev, null);

    // The six view buttons are children of the panel rather than the content pane, so their bounds
    // are relative to the panel's origin at (10,5).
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
    // No parameters are described.
    return null;
  }

  /**
   * Advances one stage. At 37 it clamps and disables Next; above 1 it enables Prev. Example: from
   * STEP=36 a click gives 37 and greys out Next.
   */
  void jBtnNext_actionPerformed(ActionEvent e)
  {
    STEP++;
    if (STEP>=37){STEP=37; jBtnNext.setEnabled(false);}
    if (STEP>1) jBtnPrev.setEnabled(true);
    repaint();
  }

  /**
   * Restarts the walkthrough at stage 1 and restores the initial button states. The zoom and pan
   * window is not touched.
   */
  void jBtnUpdate_actionPerformed(ActionEvent e)
  {
    STEP=1;
    jBtnPrev.setEnabled(false);
    jBtnNext.setEnabled(true);
    repaint();
  }

  /**
   * Goes back one stage, mirroring Next. Any value below 37 re-enables Next, and reaching 1 clamps
   * there and disables Prev.
   */
  void jBtnPrev_actionPerformed(ActionEvent e)
  {
    STEP--;
    if (STEP<37) jBtnNext.setEnabled(true);
    if (STEP<=1){STEP=1; jBtnPrev.setEnabled(false);}
    repaint();
  }

  /**
   * Zooms in by scaling all four bounds by 6/7 toward the origin, not toward the window centre.
   * Example: x from −1..8 becomes about −0.857..6.857.
   */
  void jBtnPlus_actionPerformed(ActionEvent e)
  {
    // масштабируем
    xmax=6*xmax/7; xmin=6*xmin/7;
    ymax=6*ymax/7; ymin=6*ymin/7;
    jPanel1.repaint();
  }

  /**
   * Zooms out by the inverse factor 7/6, so a Plus followed by a Minus restores the bounds, up to
   * floating-point rounding.
   */
  void jBtnMinus_actionPerformed(ActionEvent e)
  {
    // масштабируем
    xmax=7*xmax/6; xmin=7*xmin/6;
    ymax=7*ymax/6; ymin=7*ymin/6;
    jPanel1.repaint();
  }

  /**
   * Shifts the window left by a fifth of its width, so the picture moves right. Example: width 9
   * gives a shift of 1.8, so −1..8 becomes −2.8..6.2. Only the panel is repainted, since only the
   * plot depends on the window.
   */
  void jBtnLeft_actionPerformed(ActionEvent e)
  {
    double x=(xmax-xmin)/5;
    xmax-=x; xmin-=x;
    jPanel1.repaint();
  }

  void jBtnRight_actionPerformed(ActionEvent e)
  {
    double x=(xmax-xmin)/5;
    xmax+=x; xmin+=x;
    jPanel1.repaint();
  }

  /**
   * Same as the horizontal pan but on the y range: lowering ymin and ymax moves the picture up on
   * screen.
   */
  void jBtnDown_actionPerformed(ActionEvent e)
  {
    double y=(ymax-ymin)/5;
    ymax-=y; ymin-=y;
    jPanel1.repaint();
  }

  void jBtnUp_actionPerformed(ActionEvent e)
  {
    double y=(ymax-ymin)/5;
    ymax+=y; ymin+=y;
    jPanel1.repaint();
  }

  /**
   * Drawing surface for the whole example. It is a static nested class, so it reaches the applet's
   * fields, fonts and colours through the outer reference and reads the static STEP directly.
   */
  public static class GrPnl extends JPanel{
    QuadraticFunction fc;
      private final AppEx12 outer;

    public GrPnl(AppEx12 app)
    {
        /****************************/
        // Схема с проекцией градиента
        // Пример
        // Ограничения типа равенств
        // f(x_{1},x_{2})=(x_{1}-4)^{2}+(x_{2}-5)^{2}->min,
        // g_{1}(x_{1},x_{2})=x_{1}+x&{2}{2}-4=0.
        /****************************/

        outer = app;
        // The coefficients 1, 0, 1, −8, −10, 41 are those of the expanded target
        // x1²+x2²−8x1−10x2+41, which equals (x1−4)²+(x2−5)².
        fc=new QuadraticFunction(1,0, 1,-8,-10,41);
        // Initial level-line setup. DrawPicture calls init again on every paint with values
        // derived from the current window, so zoom and pan carry over to the level lines.
        LevelLines.init(fc, outer.Ixmin, outer.Iymin, outer.Ixmax-outer.Ixmin, outer.Iymax-outer.Iymin, 30.0, 32, 60, outer.ClPnlBlueLight);
    }

    /**
     * Drawing order matters: the plot comes first, then the white formula and solution boxes are
     * painted over the areas it leaves untouched, then the fixed texts, the highlight, the task,
     * the step number and finally the per-stage commentary.
     */
    public void paintComponent(Graphics g)
    {
      super.paintComponent(g);
      // Stringer and LevelLines draw through a graphics context set statically, so they must be
      // handed this paint's context before any of their calls.
      Stringer.setGraphics(g);
      LevelLines.setGraphics(g);
      DrawPicture(g);
      g.setColor(Color.white);
      g.fillRect(294,110,238,180);
      g.fillRect(2,360,530,145);
      g.setColor(outer.ClPnlBGrLight);
      g.drawRect(294,110,238,180);
      g.drawRect(2,360,530,145);
      g.setFont(outer.FontBig);
      
      g.setColor(outer.ClPnlMag);
      g.drawString("Пример", 220, 15);

      g.setColor(outer.ClPnlRed);
      g.setFont(outer.FontMidIt);
      g.drawString("Задача: ",10,40);
      g.drawString("Графическая иллюстрация:",10,105);
      g.drawString("Формулы:  ",300,105);
      g.drawString("Решение:",10,355);
      g.drawString("Масштаб:",300,312);

      // Формулы
      g.setColor(outer.ClPnlBlue);
      // The font slots are static and DrawPicture leaves them at the small plot fonts, so they are
      // set back to the formula fonts here.
      Stringer.fonts[0]=outer.FontOsn;
      Stringer.fonts[1]=outer.FontIndex;

      Stringer.drawString("τ_{k} = - g(x^{k}) = - (g_{1}(x^{k}),..., g_{m}(x^{k}))^{T}",305,130);
      Stringer.drawString("δ_{2}x^{k} = A&{k}{T}(A_{k}A&{k}{T})^{-1}τ_{k}",305,160);
      Stringer.drawString("∆x^{k} = - [E - A&{k}{T}(A_{k}A&{k}{T})^{-1}A_{k}]∇f(x^{k})",305,190);
      Stringer.drawString("x^{k+1} = x^{k} + δx^{k}",305,220);
      Stringer.drawString("||∆x^{k}|| ≤ ε,  ||δ_{2}x^{k}|| ≤ ε",305,250);
      Stringer.drawString("λ^{k} = - (A_{k}A&{k}{T})^{-1}A_{k}∇f(x^{k})",305,280);

      // Вывод красных на время стрелок
      if (STEP==5|| STEP==16|| STEP==25)
      {
        g.setColor(Color.red);
        Stringer.drawString("τ_{k} = - g(x^{k}) = - (g_{1}(x^{k}),..., g_{m}(x^{k}))^{T}",305,130);
        paintArrow(35,125,g);
      }
      if (STEP==6 || STEP==17 || STEP==26)
      {
        g.setColor(Color.red);
        Stringer.drawString("δ_{2}x^{k} = A&{k}{T}(A_{k}A&{k}{T})^{-1}τ_{k}",305,160);
        paintArrow(35,155,g);
      }
      if (STEP==9 || STEP==20 || STEP==29)
      {
        g.setColor(Color.red);
        Stringer.drawString("∆x^{k} = - [E - A&{k}{T}(A_{k}A&{k}{T})^{-1}A_{k}]∇f(x^{k})",305,190);
        paintArrow(35,185,g);
      }
      if (STEP==13 || STEP==22 || STEP==33)
      {
        g.setColor(Color.red);
        Stringer.drawString("x^{k+1} = x^{k} + δx^{k}",305,220);
        paintArrow(35,215,g);
      }
      if (STEP==10 || STEP==21 || STEP==30)
      {
        g.setColor(Color.red);
        Stringer.drawString("||∆x^{k}|| ≤ ε,  ||δ_{2}x^{k}|| ≤ ε",305,250);
        paintArrow(35,245,g);
      }
      if (STEP==35)
      {
        g.setColor(Color.red);
        Stringer.drawString("λ^{k} = - (A_{k}A&{k}{T})^{-1}A_{k}∇f(x^{k})",305,280);
        paintArrow(35,275,g);
      }

      // Задача
      g.setColor(outer.ClPnlBlue);
      g.setFont(outer.FontOsn);
      g.drawString("Найти минимум функции f(x) методом проекции градиента:",60,40);
      Stringer.drawString("f(x) = (x_{1} - 4)^{2} + (x_{2} - 5)^{2} → min,",150,60);
      Stringer.drawString("g_{1}(x) = x_{1} + x&{2}{2} - 4 = 0.",150,80);

      // Нумерация шага
      if (STEP>0 && STEP<35)
      {
        // Maps STEP to an iteration number k and an algorithm step S. Below 14: k=0 and S=STEP, so
        // stage 5 shows "0.5.". From 14 to 21: k=1 and S=STEP−11, so stage 14 shows "1.3.". Stage
        // 22 adds 2 and shows "1.13.". Above 22: k=2 and S=STEP−20, so stage 34 shows "2.14.".
        // Stages 35–37 get no number.
        int k=0,S=STEP;
        if (STEP>=14 && STEP<=22) {k=1; S-=11; if (STEP==22) S+=2;}
        if (STEP>22) {k=2; S-=20;}
        DrawStep(S,k,10,380,g);
      }

      // Комментарий
      g.setFont(outer.FontOsn); 
      Stringer.fonts[0]=outer.FontOsn;
      Stringer.fonts[1]=outer.FontIndex;
      g.setColor(outer.ClPnlBlue);
      switch(STEP)
      {
        case  1: Stringer.drawString("Зададим x^{0} = ( 0; 0 )^{T}; ε = 0,05; M = 3.",40,380);break;
        case  2: g.drawString("Зададим k = 0.",40,380);break;
        case  3: g.drawString("Проверяем условие k ≥ M: k = 0 < 3 = M.",40,380);break;
        // Draws the gradient row of g1 as two stacked fractions inside a rounded rectangle. The
        // white lines at y=390 and 430 then erase that rectangle's straight top and bottom edges,
        // so only its curved ends remain as brackets.
        case  4: Stringer.drawString("A_{0}=",60,415);
                 Stringer.drawString("Вычисляем матрицу A_{0}:",40,380);
                 Stringer.drawString("∂g_{1}(x)",90,405);
                 Stringer.drawString("∂x_{1}",100,425); g.drawLine(90,410,130,410);
                 g.drawString(";",132,415);
                 Stringer.drawString("∂g_{1}(x)",140,405);
                 Stringer.drawString("∂x_{2}",150,425); g.drawLine(140,410,180,410);
                 g.drawRoundRect(85,390,100,40,20,20);
                 Stringer.drawString("  = ( 1;  2x_{2} )  = ( 1; 0 ).",190,415);
                 // The smaller fonts are for the "at x^0" evaluation subscripts placed under the
                 // bracket and after the result.
                 Stringer.fonts[0]=outer.FontMid;
                 Stringer.fonts[1]=outer.FontMidInd;
                 Stringer.drawString("x^{0}",185,435);
                 Stringer.drawString("x^{0}",270,427);
                 g.setColor(Color.white);
                 g.drawLine(90,390,180,390);g.drawLine(90,430,180,430);break;
        case  5: Stringer.drawString("Вычисляем τ_{0} = - g_{1}(x^{0}): τ_{0} = - (0 + 0 - 4) = 4.",40,380);break;
        case  6: Stringer.drawString("Получаем δ_{2}x^{0}:",40,380);
                 Stringer.drawString("δ_{2}x^{0} = ",60,415);
                 // Three rounded rectangles stand for the column A^T, the matrix (A A^T) and the
                 // second column. The white lines drawn at the end of this case trim their flat
                 // edges into bracket shapes, and "-1" in the index font marks the inverse.
                 g.drawRoundRect(100,385,20,50,10,20);
                 g.drawRoundRect(125,385,70,50,10,20);
                 g.drawRoundRect(170,385,20,50,10,20);
                 g.drawString("1",107,405);
                 g.drawString("0",107,425);
                 g.drawString("(1;  0)",127,405);
                 g.drawString("1",177,405);
                 g.drawString("0",177,425);
                 Stringer.drawString("·4 = ( 4; 0 )^{T}.",200,415);
                 g.setFont(outer.FontIndex);
                 g.drawString("-1",200,390);
                 g.setColor(Color.white);
                 g.drawLine(100,385,120,385); g.drawLine(100,435,120,435);
                 g.drawLine(150,385,170,385); g.drawLine(150,435,170,435);
                 g.drawLine(130,385,190,385); g.drawLine(130,435,190,435);break;
        case  7: Stringer.drawString("Вычисляем ||δ_{2}x^{0}||: ||δ_{2}x^{0}|| = 4.",40,380);break;
        case  8: Stringer.drawString("Вычисляем ∇f(x^{0}): ∇f(x^{0}) = ( -8; -10 )^{T}.",40,380);break;
        case  9: Stringer.drawString("Вычисляем ∆x^{0}:",40,380);
                 Stringer.drawString("∆x^{0}= - ",55,415);
                 g.drawString("·0,5·(1; 0)",193,415);
                 g.drawString("-",160,415);g.drawString("=",300,415);
                 // The outer rectangle holds the bracket [E − …]. The rounded rectangles hold the
                 // identity, the column (1;0), the gradient (−8;−10) and the result (0;10). The
                 // white lines again cut the rounded rectangles down to bracket ends.
                 g.drawRect(100,385,160,50);
                 g.drawRoundRect(105,385,50,50,20,20);
                 g.drawRoundRect(168,385,20,50,10,20);
                 g.drawRoundRect(265,385,30,50,10,20);
                 g.drawRoundRect(310,385,25,50,10,20);
                 g.drawString("1",175,405);g.drawString("0",175,425);
                 g.drawString("0",315,405);g.drawString("10",315,425);
                 g.drawString("-8",272,405);g.drawString("-10",272,425);
                 g.drawString("1    0",115,405);
                 g.drawString("0    1",115,425);
                 g.setColor(Color.white);
                 g.drawLine(105,385,255,385);
                 g.drawLine(105,435,255,435);
                 g.drawLine(260,385,340,385);
                 g.drawLine(260,435,340,435);
                 break;
        case 10: Stringer.drawString("Проверяем выполнение условий ||∆x^{0}|| ≤ ε, ||δ_{2}x^{0}||  ≤ ε:",40,380);
                 Stringer.drawString("||∆x^{0}|| = 10 > ε = 0,05;  ||δ_{2}x^{0}|| = 4 > ε = 0,05. Переходим к шагу 11.",60,400);
                 break;
        case 11: Stringer.drawString("Получаем точку x^{0} + t&{0}{*}∆x^{0}: x^{0} + t&{0}{*}∆x^{0} = ( 0; 10t&{0}{*} )^{T}.",40,380);break;
        case 12: Stringer.drawString("Определяем t&{0}{*} из условия f(x^{0} + t&{0}{*}∆x^{0}) = min f(x^{0} + t_{0}∆x^{0}):",40,380);
                 Stringer.drawString("f(x^{0} + t_{0}∆x^{0}) = (0 - 4)^{2} + (10t_{0} - 5)^{2} = 16 + (10t_{0} - 5)^{2}",60,405);
                 Stringer.drawString("f '(x^{0} + t_{0}∆x^{0}) = 2·10·(10t_{0} - 5) = 0  =>  t_{0} = 0,5",60,425);
                 Stringer.drawString("f ''(x^{0} + t_{0}∆x^{0}) = 200 > 0  => t_{0} = 0,5 - точка минимума",60,445);
                 Stringer.drawString("t&{0}{*} = 0,5.",60,465);
                 // The small fonts here only serve the "t_0" subscript under "min" in the first
                 // line.
                 Stringer.fonts[0]=outer.FontMid;
                 Stringer.fonts[1]=outer.FontMidInd;
                 Stringer.drawString("t_{0}",340,390);
                 break;
        case 13: Stringer.drawString("Вычисляем x^{1} = x^{0} + δx^{0}= x^{0} + δ_{1}x^{0} + δ_{2}x^{0} = x^{0} + t&{0}{*}∆x^{0} + δ_{2}x^{0}:",40,380);
                 Stringer.drawString("x^{1} = ( 0; 0 )^{T} + 0,5·( 0; 10 )^{T} + ( 4; 0)^{T} = ( 4; 5 )^{T}.",60,400);
                 g.drawString("Полагаем k = 1, переходим к шагу 3.",60,420);break;
        case 14: g.drawString("Проверяем условие k ≥ M: k = 1 < 3 = M.",40,380);break;
        case 15: Stringer.drawString("Вычисляем матрицу A_{1}:",40,380);
                 Stringer.drawString("A_{1}=",60,415);
                 Stringer.drawString("∂g_{1}(x)",90,405);
                 Stringer.drawString("∂x_{1}",100,425); g.drawLine(90,410,130,410);
                 g.drawString(";",132,415);
                 Stringer.drawString("∂g_{1}(x)",140,405);
                 Stringer.drawString("∂x_{2}",150,425); g.drawLine(140,410,180,410);
                 g.drawRoundRect(85,390,100,40,20,20);
                 Stringer.drawString("  = ( 1;  2x_{2} )  = ( 1; 0 ).",190,415);
                 Stringer.fonts[0]=outer.FontMid;
                 Stringer.fonts[1]=outer.FontMidInd;
                 Stringer.drawString("x^{1}",185,435);
                 Stringer.drawString("x^{1}",270,427);
                 g.setColor(Color.white);
                 g.drawLine(90,390,180,390);g.drawLine(90,430,180,430);break;
        case 16: Stringer.drawString("Вычисляем τ_{1} = - g_{1}(x^{1}): τ_{1} = - (4 + 25 - 4) = - 25.",40,380);break;
        case 17: Stringer.drawString("Получаем δ_{2}x^{1}:",40,380);
                 Stringer.drawString("δ_{2}x^{1} = ",60,415);
                 g.drawRoundRect(100,385,20,50,10,20);
                 g.drawRoundRect(125,385,70,50,10,20);
                 g.drawRoundRect(170,385,20,50,10,20);
                 g.drawString("1",105,405);
                 g.drawString("10",105,425);
                 g.drawString("(1; 10)",127,405);
                 g.drawString("1",175,405);
                 g.drawString("10",175,425);
                 Stringer.drawString("·(-25) = ( -0,248; -2,48 )^{T}.",200,415);
                 g.setFont(outer.FontIndex);
                 g.drawString("-1",200,390);
                 g.setColor(Color.white);
                 g.drawLine(100,385,120,385); g.drawLine(100,435,120,435);
                 g.drawLine(150,385,170,385); g.drawLine(150,435,170,435);
                 g.drawLine(130,385,190,385); g.drawLine(130,435,190,435);break;
        case 18: Stringer.drawString("Вычисляем ||δ_{2}x^{1}||: ||δ_{2}x^{1}|| = 2,49.",40,380);break;
        case 19: Stringer.drawString("Вычисляем ∇f(x^{1}): ∇f(x^{1}) = ( 0; 0 )^{T}.",40,380);break;
        case 20: Stringer.drawString("Вычисляем ∆x^{1}:",40,380);
                 Stringer.drawString("∆x^{1}= - ",55,415);
                 g.drawString("·0,01·(1; 10)",193,415);
                 g.drawString("-",160,415);g.drawString("=",300,415);
                 // Same layout as stage 9, with the column (1;10), a zero gradient and a zero
                 // result. The white strokes cover the same bracket edges, with x ranges widened
                 // to this layout.
                 g.drawRect(100,385,170,50);
                 g.drawRoundRect(105,385,50,50,20,20);
                 g.drawRoundRect(168,385,20,50,10,20);
                 g.drawRoundRect(276,385,20,50,10,20);
                 g.drawRoundRect(310,385,20,50,10,20);
                 g.drawString("1",171,405);g.drawString("10",171,425);
                 g.drawString("0",317,405);g.drawString("0",317,425);
                 g.drawString("0",285,405);g.drawString("0",285,425);
                 g.drawString("1    0",115,405);
                 g.drawString("0    1",115,425);
                 g.setColor(Color.white);
                 g.drawLine(105,385,265,385);
                 g.drawLine(105,435,265,435);
                 g.drawLine(275,385,330,385);
                 g.drawLine(275,435,330,435);
                 break;
        case 21: Stringer.drawString("Проверяем выполнение условий ||∆x^{1}|| ≤ ε, ||δ_{2}x^{1}||  ≤ ε:",40,380);
                 Stringer.drawString("||∆x^{1}|| = 0 < ε = 0,05;  ||δ_{2}x^{1}|| = 2,49 > ε = 0,05, переходим к шагу 13.",60,400);
                 break;
        case 22: Stringer.drawString("Вычисляем x^{2} = x^{1} + δx^{1}= x^{1} + δ_{1}x^{1} + δ_{2}x^{1} = x^{1} + δ_{2}x^{1}:",40,380);
                 Stringer.drawString("x^{2} = ( 4; 5 )^{T} + ( -0,248; -2,48 )^{T} = ( 3,752; 2,52 )^{T}.",60,400);
                 g.drawString("Полагаем k = 2, переходим к шагу 3.",60,420);break;
        case 23: g.drawString("Проверяем условие k ≥ M: k = 2 < 3 = M.",40,380);break;
        case 24: Stringer.drawString("Вычисляем матрицу A_{2}:",40,380);
                 Stringer.drawString("A_{2}=",60,415);
                 Stringer.drawString("∂g_{1}(x)",90,405);
                 Stringer.drawString("∂x_{1}",100,425); g.drawLine(90,410,130,410);
                 g.drawString(";",132,415);
                 Stringer.drawString("∂g_{1}(x)",140,405);
                 Stringer.drawString("∂x_{2}",150,425); g.drawLine(140,410,180,410);
                 g.drawRoundRect(85,390,100,40,20,20);
                 Stringer.drawString("  = ( 1;  2x_{2} )  = ( 1; 5,04 ).",190,415);
                 Stringer.fonts[0]=outer.FontMid;
                 Stringer.fonts[1]=outer.FontMidInd;
                 Stringer.drawString("x^{2}",185,435);
                 Stringer.drawString("x^{2}",270,427);
                 g.setColor(Color.white);
                 g.drawLine(90,390,180,390);g.drawLine(90,430,180,430);break;
        case 25: Stringer.drawString("Вычисляем τ_{2} = - g_{1}(x^{2}): τ_{2} = - (3,752 + 6,32 - 4) = - 6,07.",40,380);break;
        case 26: Stringer.drawString("Получаем δ_{2}x^{2}:",40,380);
                 Stringer.drawString("δ_{2}x^{2} = ",60,415);
                 // Wider rounded rectangles than in stages 6 and 17 make room for the "5,04"
                 // entries. Here a single pair of white strokes trims all three bracket shapes.
                 g.drawRoundRect(100,385,40,50,10,20);
                 g.drawRoundRect(145,385,100,50,10,20);
                 g.drawRoundRect(210,385,40,50,10,20);
                 g.drawString("1",110,405);
                 g.drawString("5,04",110,425);
                 g.drawString("( 1; 5,04 )",150,405);
                 g.drawString("1",215,405);
                 g.drawString("5,04",215,425);
                 Stringer.drawString("·(-6,07) = ( -0,23; -1,16 )^{T}.",255,415);
                 g.setFont(outer.FontIndex);
                 g.drawString("-1",255,390);
                 g.setColor(Color.white);
                 g.drawLine(100,385,245,385); g.drawLine(100,435,245,435);break;
        case 27: Stringer.drawString("Вычисляем ||δ_{2}x^{2}||: ||δ_{2}x^{2}|| = 1,18.",40,380);break;
        case 28: Stringer.drawString("Вычисляем ∇f(x^{2}): ∇f(x^{2}) = ( -0,496; -4,96 )^{T}.",40,380);break;
        case 29: Stringer.drawString("Вычисляем ∆x^{2}:",40,380);
                 Stringer.drawString("∆x^{2}= - ",55,415);
                 g.drawString("·0,038·(1; 5,04)",213,415);
                 g.drawString("-",160,415);g.drawString("=",373,415);
                 // The widest layout of the ∆x formula: the boxes are shifted right to fit "5,04",
                 // "-0,496" and the result column, and the white strokes cover the full width of
                 // both bracket groups.
                 g.drawRect(100,385,210,50);
                 g.drawRoundRect(105,385,50,50,20,20);
                 g.drawRoundRect(168,385,40,50,10,20);
                 g.drawRoundRect(316,385,50,50,10,20);
                 g.drawRoundRect(385,385,50,50,10,20);
                 g.drawString("1",183,405);g.drawString("5,04",173,425);
                 g.drawString("-0,496",320,405);g.drawString("-4,96",325,425);
                 g.drawString("-0,475",390,405);g.drawString("0,103",390,425);
                 g.drawString("1    0",115,405);
                 g.drawString("0    1",115,425);
                 g.setColor(Color.white);
                 g.drawLine(105,385,305,385);
                 g.drawLine(105,435,305,435);
                 g.drawLine(310,385,435,385);
                 g.drawLine(310,435,435,435);
                 break;
        case 30: Stringer.drawString("Проверяем выполнение условий ||∆x^{2}|| ≤ ε, ||δ_{2}x^{2}||  ≤ ε:",40,380);
                 Stringer.drawString("||∆x^{2}|| = 0,486 > ε = 0,05;  ||δ_{2}x^{2}|| = 1,18 > ε = 0,05.",60,400);
                 g.drawString("Переходим к шагу 11.",60,420);
                 break;
        case 31: Stringer.drawString("Получаем точку x^{2} + t&{2}{*}∆x^{2}:",40,380);
                 Stringer.drawString(" x^{2} + t&{2}{*}∆x^{2} = ( 3,752 - 0,475·t&{2}{*}; 2,52 + 0,103·t&{2}{*} )^{T}.",40,400);
                 break;
        case 32: Stringer.drawString("Определяем t&{2}{*} из условия f(x^{2} + t&{2}{*}∆x^{2}) = min f(x^{2} + t_{2}∆x^{2}):",40,380);
                 Stringer.drawString("t&{2}{*} = 0,585.",60,405);
                 // The small fonts serve the "t_2" subscript under "min", as in stage 12.
                 Stringer.fonts[0]=outer.FontMid;
                 Stringer.fonts[1]=outer.FontMidInd;
                 Stringer.drawString("t_{2}",340,390);
                 break;
        case 33: Stringer.drawString("Вычисляем x^{3} = x^{2} + δx^{2}= x^{2} + δ_{1}x^{2} + δ_{2}x^{2} = x^{2} + t&{2}{*}∆x^{2} + δ_{2}x^{2}:",40,380);
                 Stringer.drawString("x^{3} = (3,752; 2,52)^{T} + 0,585·(-0,475; 0,103)^{T} + (-0,23; -1,16)^{T}",60,400);
                 Stringer.drawString("= (3,244; 1,42)^{T}.",60,420);
                 g.drawString("Полагаем k = 3, переходим к шагу 3.",60,440);
                 break;
        case 34: g.drawString("Проверяем условие k ≥ M: k = 3 = M.",40,380);
                 g.drawString("Расчет закончен.",60,400);
                 break;
        case 35: Stringer.drawString("Переходим к вычислению λ^{3} и проверке необходимых и",10,380);
                 g.drawString("достаточных условий минимума. Находим",10,400);
                 Stringer.drawString("λ^{3} = - (A_{3}·A&{3}{T})^{-1}·A_{3}·∇f(x^{3}) = -0,1103·(1; 2,84)·(-1,512; -7,16)^{T} = 2,41.",60,420);
                 g.drawString("Выпишем необходимые условия экстремума с учетом вида функции",10,440);
                 Stringer.drawString("Лагранжа L(x, λ) = (x_{1} - 4)^{2} + (x_{2} - 5)^{2} + λ(x_{1} + x&{2}{2} - 4):",10,460);
                 Stringer.drawString("2(x_{1} - 4) + λ = 0,  2(x_{2} - 5) + 2λx_{2} = 0,  x_{1} + x&{2}{2} - 4 = 0.",60,480);
                 break;
        case 36: g.drawString("Будем считать, что необходимые условия экстремума выполнены,",10,380);
                 g.drawString("если абсолютная величина невязки любого из этих равенств ",10,400);
                 Stringer.drawString("не превышает 1,3. В результате подстановки x^{3} и λ^{3} получаем",10,420);
                 g.drawString("2(3,244 - 4) + 2,41 = 0,898,  2(1,42 - 5) + 2·2,41·1,42 = -0,316,",60,440);
                 Stringer.drawString("3,244 + 1,42^{2} - 4 = 1,2604.",60,460);
                 g.drawString("Отсюда следует, что необходимые условия выполняются.",10,480);
                 break;
        case 37: g.drawString("Проверим достаточные условия экстремума. Получаем",10,380);
                 Stringer.drawString("d^{2}L: d^{2}L = 2dx&{1}{2} + 2(1+λ)dx&{2}{2} = 2dx&{1}{2} + 6,82dx&{2}{2}.",60,400);
                 Stringer.drawString("Дополнительное условие dx_{1} + 2x_{2}dx_{2} = 0.Отсюда d^{2}L = 22,9512dx&{2}{2} > 0.",10,420);
                 g.setColor(Color.red);
                 Stringer.drawString("Вывод: x^{3} = ( 3,244; 1,42 )^{T} есть найденное приближение",40,440);
                 Stringer.drawString("к точке минимума x^{*}.",180,460);
                 break;
      }
    }

    // Отрисовка рисунка
    private void DrawPicture(Graphics g)
    {
      // The Graphics2D view is needed for strokes, dashed lines and Line2D shapes. Stroke and
      // paint set here persist into paintComponent's later drawing until they are reset at the end
      // of this method.
      Graphics2D g2d=(Graphics2D)g;
      Stringer.setGraphics(g);
      LevelLines.setGraphics(g);
      Stringer.fonts[0]=outer.FontMid;
      Stringer.fonts[1]=outer.FontMidInd;

      // White background of the plot rectangle. The axes cross at the world origin, which starts
      // at pixel (33,282): Xgra(0)=2+1·280/9≈33 and Ygra(0)=340−2·230/8≈282.
      g.setColor(Color.white);
      g.fillRect(2,110,280,230);
      g.setColor(Color.gray);
      g.drawLine(2,Ygra(0),282,Ygra(0));
      g.drawLine(Xgra(0),340,Xgra(0),110);
      Arrow(2,Ygra(0),282,Ygra(0),g);
      Arrow(Xgra(0),340,Xgra(0),110,g);
      Stringer.drawString("x_{2}",10,127);
      Stringer.drawString("x_{1}",270,300);
      g.setFont(outer.FontIndex);
      // Ticks and labels for integers −50..50 on both axes, skipping the origin. Those outside the
      // plot rectangle are drawn anyway and covered by the background fills at the end of this
      // method.
      for(int i=-50;i<=50;i++)
          if (i!=0){g.drawLine(Xgra(i),Ygra(0)-2,Xgra(i),Ygra(0)+2);
                    g.drawString(""+i,Xgra(i)-5,Ygra(0)+15);
                    g.drawLine(Xgra(0)-2,Ygra(i),Xgra(0)+2,Ygra(i));
                    g.drawString(""+i,Xgra(0)-15,Ygra(i)+5);
          }//целые точки
      g.setColor(outer.ClPnlMag);
      // The constraint x1 = 4 − x2² is drawn as a curve parameterised by x2, in 0.01 steps. Each
      // short segment joins (4−x², x) to the next sample, so one x1 is produced for every x2.
      double Dx=0.01;
      for(double x=-20.95;  x<=20.3;x+=Dx)
                  g.drawLine(Xgra(4-x*x),Ygra(x),Xgra(4-(x+Dx)*(x+Dx)),Ygra(x+Dx));
      g.setColor(outer.ClPnlBlueLight);
      // Scale and origin come from the current window. Example, initially: 280/9≈31.1 pixels per
      // unit, origin x at pixel 33, and 340−282=58 pixels from the bottom edge to the x axis.
      LevelLines.init(fc, outer.Ixmin, outer.Iymin, outer.Ixmax-outer.Ixmin, outer.Iymax-outer.Iymin, (outer.Ixmax-outer.Ixmin)/(outer.xmax-outer.xmin), Xgra(0), (outer.Iymax-Ygra(0)), outer.ClPnlBlueLight);
      LevelLines.drawLevelLine(2.50,1.11);

      // Точки старта
      if (STEP>=1)
      {
         if (STEP==1) g.setColor(Color.red);
            else g.setColor(outer.ClPnlRed);
         Stringer.drawString("x^{0}",Xgra(0)-14,Ygra(0)+14);
         g.fillOval(Xgra(0)-2,Ygra(0)-2,4,4);
         // Vectors of iteration 0, shown only while computing x^1 (stages 6–13): δ2x^0 along the
         // x1 axis to (4,0), then ∆x^0 up the x2 axis, later replaced by the scaled t0∆x^0 up to
         // (0,5).
         if (STEP>=6 && STEP<=13)
         {
             g2d.setStroke(new BasicStroke(2, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
              if (STEP==6) g.setColor(Color.red);
              else  g.setColor(outer.ClPnlMagLight);
              g.drawLine( Xgra(0),Ygra(0), Xgra(4),Ygra(0));
             Arrow(Xgra(0),Ygra(0), Xgra(4) ,Ygra(0),g);
             Stringer.drawString("δ_{2}x^{0}",Xgra(2),Ygra(0.5)+5);
             if (STEP>=9 && STEP<12)
             {
                 g2d.setStroke(new BasicStroke(2, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
                 if (STEP==9) {g.setColor(Color.red); g2d.setPaint(Color.red);}
                 else {g.setColor(outer.ClPnlMagLight); g2d.setPaint(outer.ClPnlMagLight);}
                 g.drawLine( Xgra(0),Ygra(0), Xgra(0),Ygra(4));
                 // The arrowhead is placed at x2=2.5 inside the longer line to (0,4), not at the
                 // line's end.
                 Arrow(Xgra(0),Ygra(0), Xgra(0) ,Ygra(2.5),g);
                 Stringer.drawString("∆x^{0}",Xgra(0.5)-10,Ygra(2));
             }
             if (STEP>=12)
             {
                 if (STEP==12) {g.setColor(Color.red); g2d.setPaint(Color.red);}
                 else {g.setColor(outer.ClPnlMagLight); g2d.setPaint(outer.ClPnlMagLight);}
                 g2d.setStroke(new BasicStroke(2, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
                 g.drawLine( Xgra(0),Ygra(0), Xgra(0),Ygra(5));
                 Arrow(Xgra(0),Ygra(0), Xgra(0) ,Ygra(5),g);
                 Stringer.drawString("t_{0}∆x^{0}",Xgra(0.5)-10,Ygra(4));
             }
         }

         // From stage 13 on, x^1=(4,5) and the x^0→x^1 step are shown. The dash pattern {5}
         // alternates 5 units drawn and 5 units blank.
         if (STEP>=13)
         {
            float dashes[] = {5};
            g2d.setStroke(new BasicStroke(1,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND,10,dashes,0));
            // On stage 13 the dashed gray guides drop from (4,5) to both axes. The solid width-2
            // stroke is then set before the segment below, so on this stage the x^0→x^1 line is
            // solid red with an arrowhead; on later stages it stays dashed.
            if (STEP==13)
               { g.setColor(Color.red);
                 g2d.setPaint(Color.gray);
                 g2d.draw(new Line2D.Double(Xgra(4), Ygra(5),Xgra(0), Ygra(5))); // Вынос xorig (4;5)
                 g2d.draw(new Line2D.Double(Xgra(4), Ygra(5),Xgra(4), Ygra(0)));
                 g2d.setPaint(Color.red);
                 g2d.setStroke(new BasicStroke(2, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
                 Arrow(Xgra(0),Ygra(0), Xgra(4) ,Ygra(5),g); // Вывод стрелки δx^{0}
                 Stringer.drawString("δx^{0}",Xgra(2),Ygra(2));
                }else
                {
                      g.setColor(outer.ClPnlRed);
                      g2d.setPaint(outer.ClPnlRed);
                }
              Stringer.drawString("x^{1}",Xgra(4)+10,Ygra(5)+10);
              g2d.draw(new Line2D.Double(Xgra(0), Ygra(0),Xgra(4), Ygra(5)));  //x0x1
              g.fillOval(Xgra(4)-2,Ygra(5)-2,4,4);

              g2d.setStroke(new BasicStroke(2, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
              // Iteration 1 stages 17–21: the δ2x^1 arrow from x^1 down to x^2.
              if (STEP>=17 && STEP<22)
              {
                  if (STEP==17) g.setColor(Color.red);
                  else g.setColor(outer.ClPnlMagLight);
                  g.drawLine( Xgra(3.752),Ygra(2.52), Xgra(4),Ygra(5));
                  Arrow(Xgra(4),Ygra(5),Xgra(3.752) ,Ygra(2.52),g);
                  Stringer.drawString("δ_{2}x^{1}",Xgra(4),Ygra(3));
                  // On stages 20–21 ∆x^1 is a zero vector, so it is shown as a dot at x^1 with a
                  // label rather than an arrow.
                  if (STEP>=20 && STEP<22)
                  { if (STEP==20) g.setColor(Color.red); else g.setColor(outer.ClPnlMagLight);
                    // Вывод точки x^{1} + ∆x^{1}
                    g.fillOval(Xgra(4)-2,Ygra(5)-2,4,4);
                    Stringer.drawString("∆x^{1}",Xgra(3),Ygra(5)+10);
                  }
              }

              // Точка x^{2}
              g2d.setStroke(new BasicStroke(1,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND,10,dashes,0));
              if (STEP >=22)
              { if (STEP==22) {g.setColor(Color.red); g2d.setPaint(Color.red);}
                 else {g.setColor(outer.ClPnlRed); g2d.setPaint(outer.ClPnlRed);}
                 Stringer.drawString("x^{2}",Xgra(3.752)+10,Ygra(2.52));
                 g2d.draw(new Line2D.Double(Xgra(4), Ygra(5),Xgra(3.752), Ygra(2.52)));
                 // Поставили точку x^{2}
                 g.fillOval(Xgra(3.752)-2,Ygra(2.52)-2,4,4);

              }
              g2d.setStroke(new BasicStroke(2, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
              // Вывод стрелки δ_{2}x^{2}
              if (STEP>=26 && STEP<=33)
                 { if (STEP==26) g.setColor(Color.red); else g.setColor(outer.ClPnlMagLight);
                   g.drawLine( Xgra(3.752),Ygra(2.52), Xgra(3.522),Ygra(1.36));
                   Arrow(Xgra(3.752),Ygra(2.52), Xgra(3.522),Ygra(1.36),g);
                   Stringer.drawString("δ_{2}x^{2}",Xgra(3.752)+5,Ygra(1.5));
                        // On stages 29–31 ∆x^2 is drawn as a longer line toward (2,2.9), with its
                        // arrowhead set at (3,2.683) along the way. From stage 32 it is replaced
                        // by the shorter t2∆x^2 arrow.
                        if  (STEP>=29 && STEP<32 )
                        {  if (STEP==29) g.setColor(Color.red);
                           else g.setColor(outer.ClPnlMagLight);
                           g.drawLine( Xgra(3.752),Ygra(2.52), Xgra(2),Ygra(2.9));
                           Arrow(Xgra(3.752),Ygra(2.52), Xgra(3),Ygra(2.683),g);
                           Stringer.drawString("∆x^{2}",Xgra(3),Ygra(3));
                        }
                        if (STEP>=32)
                        { if (STEP==32) g.setColor(Color.red);
                          else g.setColor(outer.ClPnlMagLight);
                          g.drawLine( Xgra(3.752),Ygra(2.52), Xgra(3.4741),Ygra(2.58));
                          Arrow(Xgra(3.752),Ygra(2.52), Xgra(3.4741),Ygra(2.58),g);
                          Stringer.drawString("t_{2}∆x^{2}",Xgra(3),Ygra(2.6));
                        }
                 }
              // From stage 33 on, x^3=(3.244,1.42) is shown. On stage 33 two dashed gray guides
              // close the parallelogram of t2∆x^2 and δ2x^2, and their sum δx^2 is drawn as a
              // solid red arrow; on later stages only a dashed red x^2→x^3 line remains.
              if (STEP>=33)
              {
                if (STEP==33)
                { g.setColor(Color.red);
                  g2d.setPaint(Color.gray);
                  g2d.setStroke(new BasicStroke(1,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND,10,dashes,0));
                  g2d.draw(new Line2D.Double(Xgra(3.4741), Ygra(2.58),Xgra(3.244), Ygra(1.42)));
                  g2d.draw(new Line2D.Double(Xgra(3.522), Ygra(1.36),Xgra(3.244), Ygra(1.42)));
                  g2d.setPaint(Color.red);
                  g2d.setStroke(new BasicStroke(2, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
                  g2d.draw(new Line2D.Double(Xgra(3.752), Ygra(2.52),Xgra(3.244), Ygra(1.42)));
                  Arrow(Xgra(3.752),Ygra(2.52), Xgra(3.244) ,Ygra(1.42),g);
                  Stringer.drawString("δx^{2}",Xgra(3),Ygra(2));
                }
                else
                {
                   g.setColor(outer.ClPnlRed);
                   g2d.setPaint(outer.ClPnlRed);
             	   g2d.setStroke(new BasicStroke(1,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND,10,dashes,0));
                   g2d.draw(new Line2D.Double(Xgra(3.752), Ygra(2.52),Xgra(3.244), Ygra(1.42)));
                }

                g.fillOval(Xgra(3.244)-2,Ygra(1.42)-2,4,4);
                Stringer.drawString("x^{3}",Xgra(3.244)+10,Ygra(1.42)+10);
             }

             // Final stage: x^3 is relabelled with its coordinates, and a separate marker labelled
             // x* is added near (2.5,1.2).
             if (STEP==37)
             {
                g.setColor(Color.red);
                Stringer.drawString("x^{3} = (3.244, 1.42)^{T}",Xgra(3.244)+10,Ygra(1.42)+10);
                g.fillOval(Xgra(3.244)-2,Ygra(1.42)-2,4,4);
                Stringer.drawString("x^{*}",Xgra(2.50),Ygra(1.3)+20);
                g.fillOval(Xgra(2.50)-2,Ygra(1.2)-2,4,4);
             }
         }//(STEP>=13)
      }

      // Подписи к рисункам
      g.setColor(Color.white);
      // White patches behind the two plot captions keep them readable over the curve, grid and
      // level lines.
      g.fillRect(135,315,125,20);
      g.fillRect(45,105,145,20);
      g.setColor(outer.ClPnlMag);
      Stringer.drawString("g_{1}(x) = x_{1} + x&{2}{2} -4 = 0",138,328);
      g.setColor(outer.ClPnlBlueLight);
      Stringer.drawString("f(x^{*}) = (x_{1} - 4)^{2} + (x_{2} - 5)^{2}",48,125);

      // Resets the stroke to a thin solid line so later drawing in paintComponent is not dashed or
      // thick.
      g2d.setStroke(new BasicStroke(1, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
      // The plot has no clip, so anything drawn outside the 2..282 × 110..340 rectangle is covered
      // here with the panel background: the left strip, the top band, the right side and the
      // bottom. The frame is then redrawn on top.
      g.setColor(outer.ClPnlBGr);
      g.fillRect(0,0,2,510);
      g.fillRect(0,0,535,110);
      g.fillRect(282,110,253,400);
      g.fillRect(0,340,280,170);
      g.setColor(outer.ClPnlBGrLight);
      g.drawRect(2,110,280,230);
    }//end DrawPicture

   /**
    * Prints the step label "k.i." in bold italic and restores the caller's font afterwards.
    * Two-digit step numbers are moved 7 pixels left so the label does not run into the commentary
    * at x=40.
    */
   private void DrawStep(int i, int k, int x, int y, Graphics g)
   {
    String s = "" + k + "." + i + ".";
    Font F = g.getFont();
    g.setFont(new Font("SansSerif",Font.BOLD | Font.ITALIC,16));
    g.setColor(outer.ClPnlRed);
    if (i<10) g.drawString(s,x,y);
    else g.drawString(s,x-7,y);
    g.setFont(F);
  }

  // Функции масштаба
  private int Xgra(double x)
  {
    // Linear map from world x to pixel x: xmin goes to Ixmin and xmax goes to Ixmax. The result is
    // clamped to ±30000 so far-off points, which become possible after zooming, still give bounded
    // int coordinates. Example: x=0 in the window −1..8 gives 2+1·280/9≈33.
    double xx=outer.Ixmin+(x-outer.xmin)*(outer.Ixmax-outer.Ixmin)/(outer.xmax-outer.xmin);
    if (xx>30000) x=30000; else if(xx<-30000) x=-30000; else x=(int)xx;
    return (int)x;
  }

  private int Ygra(double y)
  {
    // Like Xgra but inverted, because screen y grows downward: ymin maps to Iymax (340) and ymax
    // maps to Iymin (110). Example: y=0 in −2..6 gives 340−2·230/8≈282.
    double yy=outer.Iymax-(y-outer.ymin)*(outer.Iymax-outer.Iymin)/(outer.ymax-outer.ymin);
    if (yy>30000) y=30000; else if(yy<-30000) y=-30000; else y=(int)yy;
    return(int)y;
  }

  /**
   * Draws only an arrowhead at the end point (p2,q2); the shaft is drawn by the caller.
   */
  private void Arrow(int p1,int q1,int p2,int q2,Graphics g)
  //Функцию вывода на экран стрелки
  {
    double ff = Math.PI / 6;
    // Works with absolute deltas in the first quadrant. The sign pair m,n then points back from
    // the tip toward the start point, so a single formula serves all four directions.
    double a = Math.atan2(Math.abs(q2 - q1), Math.abs(p2 - p1));
    int x, y, x1, y1, x2, y2,m,n;
    if (p1<p2)
      if (q1<q2) {m=-1; n=-1;}
      else  {m=-1; n=1;}
      else
      if (q1<q2) {m=1; n=-1;}
      else  {m=1; n=1;}
    // Steps 4 pixels back from the tip along the line. From there the two barbs branch at ±30°
    // (π/6) and 5 pixels long, and each is drawn to the tip. Example, a rightward horizontal line:
    // a=0, m=−1, n=1, giving barbs at about (p2−8.3, q2∓2.5).
    x = (int) Math.round(p2 + m * 4 * Math.cos(a));
    y = (int) Math.round(q2 + n * 4 * Math.sin(a));
    x1 = (int) Math.round(x + m * 5 * Math.cos(a - ff));
    y1 = (int) Math.round(y + n * 5 * Math.sin(a - ff));
    x2 = (int) Math.round(x + m * 5 * Math.cos(a + ff));
    y2 = (int) Math.round(y + n * 5 * Math.sin(a + ff));
    g.drawLine(x1, y1, p2, q2);
    g.drawLine(x2, y2, p2, q2);
  }

  /**
   * Draws a fixed diagonal pointer, down and to the right, with a filled-looking head. Its shape
   * is defined for x offset 0 and y near 120 and shifted by (x, y−120). Example:
   * paintArrow(35,125) puts the tip at (300,126), just left of the formula that starts at x=305.
   */
  private void paintArrow(int x,int y,Graphics g)
  {
    int s=x;
    int s2=y-120;
    g.drawLine(246+s,101+s2,265+s,120+s2);
    g.drawLine(246+s,102+s2,265+s,121+s2);
    g.drawLine(256+s,121+s2,265+s,121+s2);
    g.drawLine(258+s,120+s2,265+s,120+s2);
    g.drawLine(260+s,119+s2,265+s,119+s2);
    g.drawLine(265+s,111+s2,265+s,121+s2);
    g.drawLine(264+s,113+s2,264+s,121+s2);
    g.drawLine(263+s,116+s2,263+s,121+s2);
  }

  } // end GrPnl


/**
 * Inner adapter that forwards the Next button's events to the applet's handler. The two adapters
 * below do the same for Update and Prev.
 */
class AppEx12_jBtnNext_actionAdapter implements ActionListener {
  AppEx12 adaptee;

  AppEx12_jBtnNext_actionAdapter(AppEx12 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnNext_actionPerformed(e);
  }
}

class AppEx12_jBtnUpdate_actionAdapter implements ActionListener {
  AppEx12 adaptee;

  AppEx12_jBtnUpdate_actionAdapter(AppEx12 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnUpdate_actionPerformed(e);
  }
}

class AppEx12_jBtnPrev_actionAdapter implements ActionListener {
  AppEx12 adaptee;

  AppEx12_jBtnPrev_actionAdapter(AppEx12 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnPrev_actionPerformed(e);
  }
}
}// end AppEx12
