/*
 * Shows a Swing applet that steps through screens 0 to 15 explaining the gradient projection
 * method for a minimisation problem with equality constraints. The three buttons change the shared
 * STEP counter and call repaint. On every paint, GrPanel reads STEP to choose which formula is
 * redrawn in red with a pointer, which explanation appears under the plot, and which points and
 * vectors appear on the plot of level lines and the constraint ellipse. Xgra and Ygra map plot
 * coordinates to clamped pixel positions. Stringer and LevelLines are given the Graphics and fonts
 * before each of their draw calls.
 */
package valteren;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JPanel;

public class AppStr1 extends JApplet {
  /**
   * Nothing shown sets this to true, so getParameter reads applet parameters rather than system
   * properties.
   */
  private boolean isStandalone = false;

  /**
   * Screen index, kept between 0 and 15 by the button handlers and read by GrPanel on each paint.
   */
  int STEP=0;
  /**
   * Step number drawn as the large red label; paintComponent derives it from STEP, and reset sets
   * it back to -1.
   */
  int k=-1;


  JButton jBtnNext = new JButton();
  /**
   * The panel keeps this applet so that it can read STEP, k, the fonts and the colours while
   * painting.
   */
  GrPanel jPanel1 = new GrPanel(this);
  JButton jBtnUpdate = new JButton();
  JButton jBtnPrev = new JButton();

  //Fonts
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

  public AppStr1() {
  }

  //Get a parameter value
  public String getParameter(String key, String def) {
    // A missing applet parameter (null) falls back to def, as does a missing system property in
    // standalone mode.
    return isStandalone ? System.getProperty(key, def) :
        (getParameter(key) != null ? getParameter(key) : def);
  }

  //Initialize the applet
  public void init() {
    try {
      // Exceptions from jbInit are printed and swallowed, so the applet still shows whatever
      // components were added before the failure.
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  //Component initialization
  private void jbInit() throws Exception {
    this.getContentPane().setBackground(ClPnlBGr);
    this.setSize(new Dimension(580, 440));
    // With the null layout set below, these bounds are absolute: the drawing panel fills the top
    // 400 pixels and the buttons sit in a row at y = 400 inside the 440-pixel-high applet.
    jPanel1.setBounds(new Rectangle(2, 2, 580, 400));
    jPanel1.setOpaque(false);
    jBtnNext.setBackground(ClBtnBGr);
    jBtnNext.setBounds(new Rectangle(78, 400, 138, 23));
    jBtnNext.setFont(FontMid);
    jBtnNext.addActionListener(new AppStr1_jBtnNext_actionAdapter(this));
    jBtnUpdate.setBounds(new Rectangle(238, 400, 100, 23));
    jBtnUpdate.setBackground(ClBtnBGr);
    jBtnUpdate.setFont(FontMid);
    jBtnUpdate.addActionListener(new AppStr1_jBtnUpdate_actionAdapter(this));
    jBtnPrev.setBounds(new Rectangle(358, 400, 137, 23));
    jBtnPrev.setBackground(ClBtnBGr);
    jBtnPrev.setFont(FontMid);
    // Prev starts disabled because STEP starts at 0 and there is no earlier screen.
    jBtnPrev.setEnabled(false);
    jBtnPrev.addActionListener(new AppStr1_jBtnPrev_actionAdapter(this));
    jBtnNext.setText("Следующий шаг");
    jBtnUpdate.setText("Обновить");
    jBtnPrev.setText("Предыдущий шаг");
    this.getContentPane().setLayout(null);
    this.getContentPane().add(jPanel1, null);
    this.getContentPane().add(jBtnPrev, null);
    this.getContentPane().add(jBtnUpdate, null);
    this.getContentPane().add(jBtnNext, null);
  }

  static class GrPanel extends JPanel {

  QuadraticFunction fc;

  private final AppStr1 applet;

  public GrPanel(AppStr1 applet)
  {
    this.applet = applet;
    fc = new QuadraticFunction(1, 0, 1, -8, -10, 41);
    // The geometry arguments match the plot used by Xgra and Ygra: rectangle (2, 30, 280, 250),
    // scale 40, and offsets 82 and 60.
    LevelLines.init(fc,2,30,280,250,40,82,60,new Color(0,0,220));
  }

  @Override
  public void paintComponent(Graphics g)
  {
   super.paintComponent(g);
   Stringer.setGraphics(g);
   // The plot is drawn first, so the title, formula box and step text are painted over it.
   DrawPicture(g);

   g.setColor(applet.ClPnlMag);
   g.setFont(applet.FontBig);
   g.drawString("Идея поиска минимума функции методом проекции градиента",40,20);

   // Alpha 80 makes the fill a translucent tint behind the formula column.
   g.setColor(new Color(220,230,255,80));
   g.fillRect(300,60,250,215);
   g.setColor(applet.ClPnlRed);
   g.setFont(applet.FontMidIt);
   g.drawString("Формулы:",305,50);

   g.setFont(applet.FontOsn);
   Stringer.fonts[0] = applet.FontOsn;
   Stringer.fonts[1] = applet.FontIndex;

   // All six formulas are first drawn in blue. The STEP checks below redraw one or two of them in
   // red at the same position and add a pointer to their left.
   g.setColor(applet.ClPnlBlue);

   Stringer.drawString("\u03C4_{k} = - g(x^{k}) = - (g_{1}(x^{k}),..., g_{m}(x^{k}))^{T}",310,80);
   Stringer.drawString("\u03b4_{2}x^{k} = A&{k}{T}(A_{k}A&{k}{T})^{-1}\u03C4_{k}",310,115);
   Stringer.drawString("\u2206x^{k} = - [E - A&{k}{T}(A_{k}A&{k}{T})^{-1}A_{k}]\u2207f(x^{k})",310,150);
   Stringer.drawString("x^{k+1} = x^{k} + t&{k}{*}\u2206x^{k} + \u03b4_{2}x^{k}",310,190);
   Stringer.drawString("||\u2206x^{k}|| \u2264 \u03B5,  ||\u03b4_{2}x^{k}|| \u2264 \u03B5",310,225);
   Stringer.drawString("\u03BB^{k} = - (A_{k}A&{k}{T})^{-1}A_{k}\u2207f(x^{k})",310,260);

   // STEP 10 matches both this block and the norm-check block, so two formulas are red on that
   // screen.
   if(applet.STEP==3 || applet.STEP==10)
   {
    g.setColor(Color.red);
    Stringer.drawString("\u03BB^{k} = - (A_{k}A&{k}{T})^{-1}A_{k}\u2207f(x^{k})",310,260);
    paintArrow(40,255,g);
   }
   if(applet.STEP==5)
   {
    g.setColor(Color.red);
    Stringer.drawString("\u03C4_{k} = - g(x^{k}) = - (g_{1}(x^{k}),..., g_{m}(x^{k}))^{T}",310,80);
    paintArrow(40,75,g);
   }
   if(applet.STEP==6)
   {
    g.setColor(Color.red);
    Stringer.drawString("\u03b4_{2}x^{k} = A&{k}{T}(A_{k}A&{k}{T})^{-1}\u03C4_{k}",310,115);
    paintArrow(40,110,g);
   }
   if(applet.STEP==9)
   {
    g.setColor(Color.red);
    Stringer.drawString("\u2206x^{k} = - [E - A&{k}{T}(A_{k}A&{k}{T})^{-1}A_{k}]\u2207f(x^{k})",310,150);
    paintArrow(40,145,g);
   }
   if(applet.STEP==10 || applet.STEP==11)
   {
    g.setColor(Color.red);
    Stringer.drawString("||\u2206x^{k}|| \u2264 \u03B5,  ||\u03b4_{2}x^{k}|| \u2264 \u03B5",310,225);
    paintArrow(40,220,g);
   }
   if(applet.STEP==14)
   {
    g.setColor(Color.red);
    Stringer.drawString("x^{k+1} = x^{k} + t&{k}{*}\u2206x^{k} + \u03b4_{2}x^{k}",310,190);
    paintArrow(40,185,g);
   }

   // k maps screens to algorithm step numbers. STEP 1–10 give k = STEP, and STEP 11 gives 10, so
   // the two screens of the check share number 10. STEP 12–14 give 11–13, and STEP 15 gives 14,
   // but no label is drawn at 15.
   if(applet.STEP>0)
   {
    if(applet.STEP<=10)
     applet.k=applet.STEP;
    else
    {
     if(applet.STEP>0 && applet.STEP<=11)
      applet.k=10;
     else
      applet.k=applet.STEP-1;
    }
    if(applet.STEP<15)
     DrawStep(applet.k,20,300,g);
   }

   g.setFont(applet.FontOsn);
   Stringer.fonts[0] = applet.FontOsn;
   Stringer.fonts[1] = applet.FontIndex;

   // Blue is the default for the explanation text; some cases switch colour themselves.
   g.setColor(applet.ClPnlBlue);

   switch(applet.STEP)
   {
    case 0:
     g.setColor(applet.ClPnlRed);
     g.drawString("Применение метода в задаче с ограничениями типа равенств.",40,320);
    break;
    case 1:
     Stringer.drawString("Задать x^{0}, \u03B5 \u2265 0, число итераций M.",40,300);
    break;
    case 2:
     g.drawString("Положить k = 0.",40,300);
    break;
    case 3:
     g.drawString("Проверить выполнение условия k \u2265 M:",40,300);
     Stringer.drawString("а) если неравенство выполнено, то расчет закончен. Вычислить \u03bb^{k},",40,320);
     g.drawString("проверить необходимые и достаточные условия минимума;",10,340);
     g.drawString("б) если неравенство не выполнено, то перейти к шагу 4. Если",40,360);
     g.drawString("ограничения в задаче линейны, то при k \u2265 1 переходим к шагу 8.",10,380);
    break;
    case 4:
     // Steps 4's derivative is drawn as a stacked fraction. A rectangle from x 225 to 275 is
     // drawn, then its top and bottom edges between x 230 and 270 are repainted in the background
     // colour. Only the corners remain, so it looks like square brackets.
     Stringer.drawString("Вычисляем матрицу A_{k} =",40,300);
     Stringer.drawString("\u2202g_{j}(x)",230,290);
     Stringer.drawString("\u2202x_{i}",240,310);
     Stringer.drawString("Если в задаче ограничения линейны, то матрица A постоянна.",40,340);
     Stringer.drawString("Это означает, что в силу свойства компенсационной составляющей \u03b4_{2}x^{k}",10,360);
     Stringer.drawString("она вычисляется единственный раз в точке x^{o}.",10,380);
     // The smaller fonts are used for the "x = x^{k}" note at the bracket's lower right.
     // DrawPicture sets the fonts again at the start of the next paint.
     Stringer.fonts[0] = applet.FontMid;
     Stringer.fonts[1] = applet.FontMidInd;
     Stringer.drawString("x = x^{k}",283,320);
     g.drawLine(230,297,270,297);
     g.drawRect(225,275,50,40);
     g.setColor(applet.ClPnlBGr);
     g.drawLine(230,275,270,275);
     g.drawLine(230,315,270,315);
    break;
    case 5:
     Stringer.drawString("Вычислить \u03C4_{0} по указанной формуле.",40,300);
    break;
    case 6:
     Stringer.drawString("Вычислить компенсационную составляющую приращения \u03b4_{2}x^{0}, она",40,300);
     g.drawString("находится по указанной выше формуле. Эта составляющая обладает,",10,320);
     g.drawString("в линейном приближении, свойством компенсировать вектор невязки",10,340);
     Stringer.drawString("условий связи на величину \u03C4_{k}.",10,360);
    break;
    case 7:
     Stringer.drawString("Вычислить ||\u03b4_{2}x^{0}||. ",40,300);
    break;
    case 8:
     Stringer.drawString("Вычислить значение градиента функции f(x) в точке x^{0}  \u2207f(x^{0}).",40,300);
    break;
    case 9:
     Stringer.drawString("Вычислить \u2206x^{0} по указанной выше формуле.",40,300);
    break;
    case 10:
     Stringer.drawString("Проверить выполнение условий ||\u2206x^{k}|| \u2264 \u03B5 и ||\u03B4_{2}x^{k}||  \u2264 \u03B5:",40,300);
     Stringer.drawString("Если ограничения в задаче линейны, то при k \u2265 1 следует положить ||\u03B4_{2}x^{k}|| = 0.",10,320);
     Stringer.drawString("а) если ||\u2206x^{k}|| \u2264 \u03B5 и ||\u03B4_{2}x^{k}||  \u2264 \u03B5, то расчет закончен. Перейти к вычислению \u03BB^{k}",10,340);
     g.setFont(applet.FontOsn);
     g.drawString("по указанной формуле и проверке достаточных условий минимума;",10,360);
     Stringer.drawString("б) если ||\u2206x^{k}|| > \u03B5, ||\u03B4_{2}x^{k}||  \u2264 \u03B5, то положить ||\u03B4_{2}x^{k}|| = 0 и перейти к шагу 11;",10,380);
    break;
    case 11:
     Stringer.drawString("Проверить выполнение условий ||\u2206x^{k}|| \u2264 \u03B5 и ||\u03B4_{2}x^{k}||  \u2264 \u03B5:",40,300);
     Stringer.drawString("Если ограничения в задаче линейны, то при k \u2265 1 следует положить ||\u03B4_{2}x^{k}|| = 0.",10,320);
     Stringer.drawString("в) если ||\u2206x^{k}|| \u2264 \u03B5, ||\u03B4_{2}x^{k}|| > \u03B5, то положить ||\u2206x^{k}|| = 0 и перейти к шагу 13;",10,340);
     Stringer.drawString("г) если ||\u2206x^{k}|| > \u03B5, ||\u03B4_{2}x^{k}|| > \u03B5, перейти к шагу 11.",10,360);
    break;
    case 12:
     Stringer.drawString("Получить точку x^{0} + t&{0}{*}\u2206x^{0}.",40,300);
    break;
    case 13:
     Stringer.drawString("Определяем t&{0}{*} из условия \u03C6(t&{k}{*}) = f(x^{k} + t&{k}{*}\u2206x^{k}) = min f(x^{k} + t_{k}\u2206x^{k}).",40,300);
     g.drawString("Эта задача может решаться либо с использованием необходимых и",10,325);
     Stringer.drawString("достаточных условий минимума: \u03c6'(t&{k}{*}) = 0, \u03c6''(t&{k}{*}) > 0, применяемых",10,345);
     Stringer.drawString("непосредственно к функции \u03C6(t_{k}) или к аппроксимирующим ее полиномам,",10,365);
     g.drawString("либо с использованием численных методов.",10,385);
     // The smaller fonts are used for the t_{k} placed under "min" in the line above.
     Stringer.fonts[0] = applet.FontMid;
     Stringer.fonts[1] = applet.FontMidInd;
     Stringer.drawString("t_{k}",385,310);
    break;
    case 14:
     Stringer.drawString("Вычислить следующую итерационную точку x^{1} по указанной формуле.",40,300);
     g.drawString(" Положить k = k + 1 и перейти к шагу 3.",10,320);
    break;
    case 15:
     Stringer.drawString("Продолжая аналогичным образом, получим точку x^{k}, которая будет ",40,300);
     Stringer.drawString("являться приближением к точке минимума x^{*}.",40,320);
    break;
   }

  }

  /**
   * Draws the axes with arrowheads and ticks 1 to 4, the level lines, and the ellipse x² + 4y² =
   * 16 labelled g_{1}(x) = 0. It then adds the points and vectors introduced so far: each new item
   * is red on its own screen and drawn in a muted colour afterwards.
   */
  private void DrawPicture(Graphics g)
  {
   Stringer.setGraphics(g);
   Stringer.fonts[0] = applet.FontMid;
   Stringer.fonts[1] = applet.FontMidInd;
   g.setColor(Color.gray);
   // Ygra(0) is 220 and Xgra(0) is 84, so the axes cross at pixel (84, 220).
   g.drawLine(2,Ygra(0),282,Ygra(0));
   g.drawLine(Xgra(0),280,Xgra(0),30);
   Arrow(2,Ygra(0),282,Ygra(0),g);
   Arrow(Xgra(0),280,Xgra(0),30,g);
   Stringer.drawString("x_{2}",Xgra(0.1),40);
   Stringer.drawString("x_{1}",267,Ygra(-0.3));
   g.setFont(applet.FontIndex);
   // i = 0 only draws the x tick at the origin; labels and y ticks start at 1.
   for(int i=0;i<=4;i++)
   {
    g.drawLine(Xgra(i),Ygra(0)-2,Xgra(i),Ygra(0)+2);
    if(i>0)
    {
     g.drawString(""+i+"",Xgra(i)-4,Ygra(0)+14);
     if(i<=4)
     {
      g.drawLine(Xgra(0)-2,Ygra(i),Xgra(0)+2,Ygra(i));
      g.drawString(""+i,Xgra(0)-14,Ygra(i)+4);
     }
    }
   }
   LevelLines.setGraphics(g);
   LevelLines.drawLevelLine(3,1.4);
   g.setColor(applet.ClPnlBlueLight);
   Stringer.drawString("f(x^{*}) = f(x_{1}, x_{2})",Xgra(1.5),Ygra(4.3));
   g.setColor(applet.ClPnlRed);
   double Dx=0.01;
   // Each pass draws an upper and a lower segment of y = ±sqrt(16 − x²)/2 over 0.01 in x. The
   // bounds ±3.99 stay just inside x = ±4, where the square root's argument reaches 0.
   for(double x=(-3.99); x<3.99; x+=Dx)
   {
    g.drawLine(Xgra(x),Ygra(Math.sqrt(16-x*x)/2),
               Xgra(x+Dx),Ygra(Math.sqrt(16-(x+Dx)*(x+Dx))/2));
    g.drawLine(Xgra(x),Ygra(-Math.sqrt(16-x*x)/2),
               Xgra(x+Dx),Ygra(-Math.sqrt(16-(x+Dx)*(x+Dx))/2));
   }
   Stringer.drawString("g_{1}(x) = 0",Xgra(-1.4),Ygra(-1.3));
   if(applet.STEP>=1)
   {
    if(applet.STEP==1)
     g.setColor(Color.red);
    else
     g.setColor(applet.ClPnlBlue);
    Stringer.drawString("x^{0}",Xgra(1)-14,Ygra(0.5)+14);
    // x^{0} is at plot point (1, 0.5), which is pixel (124, 200).
    g.fillOval(Xgra(1)-2,Ygra(0.5)-2,4,4);
    if(applet.STEP>=6)
    {
     if(applet.STEP==6)
      g.setColor(Color.red);
     else
      g.setColor(applet.ClPnlMagLight);
     Stringer.drawString("\u03b4_{2}x^{0}",Xgra(0.9),Ygra(1.5));
     g.drawLine(Xgra(1),Ygra(0.5),Xgra(2.4),Ygra(3.3));
     Arrow(Xgra(1),Ygra(0.5),Xgra(2.4),Ygra(3.3),g);
     // Δx^{0} is shown only on screens 9 to 11; from screen 12 it is replaced by the shorter
     // t_{0}Δx^{0}.
     if(applet.STEP>=9 && applet.STEP<12)
     {
      if(applet.STEP==9)
       g.setColor(Color.red);
      else
       g.setColor(applet.ClPnlMagLight);
      Stringer.drawString("\u2206x^{0}",Xgra(2.8),Ygra(3.2));
      g.drawLine(Xgra(2.4),Ygra(3.3),Xgra(4.0),Ygra(2.5));
      // The head sits at (3.5, 2.75), partway along the segment that ends at (4.0, 2.5).
      Arrow(Xgra(2.4),Ygra(3.3),Xgra(3.5),Ygra(2.75),g);
     }
     if(applet.STEP>=12 && applet.STEP<14)
     {
      if(applet.STEP==12)
       g.setColor(Color.red);
      else
       g.setColor(applet.ClPnlMagLight);
      Stringer.drawString("t_{0}\u2206x^{0}",Xgra(2.8),Ygra(3.2)-3);
      g.drawLine(Xgra(2.4),Ygra(3.3),Xgra(3.0),Ygra(3.0));
      Arrow(Xgra(2.4),Ygra(3.3),Xgra(3.0),Ygra(3.0),g);
     }
     // From screen 14, the full step δx^{0} from x^{0} to x^{1} at (3, 3) is drawn as the sum of
     // δ_{1} and δ_{2}.
     if(applet.STEP>=14)
     {
      if(applet.STEP==14)
       g.setColor(Color.red);
      else
       g.setColor(applet.ClPnlMagLight);
      Stringer.drawString("\u03b4_{1}x^{0} = t_{0}\u2206x^{0}",Xgra(2.8),Ygra(3.2));
      g.drawLine(Xgra(2.4),Ygra(3.3),Xgra(3.0),Ygra(3.0));
      Arrow(Xgra(2.4),Ygra(3.3),Xgra(3.0),Ygra(3.0),g);
      Stringer.drawString("\u03b4x^{0} = \u03b4_{1}x^{0} + \u03b4_{2}x^{0}",Xgra(1.8),Ygra(1));
      g.drawLine(Xgra(1),Ygra(0.5),Xgra(3),Ygra(3));
      Arrow(Xgra(1),Ygra(0.5),Xgra(3),Ygra(3),g);
      Stringer.drawString("x^{1}",Xgra(3)+10,Ygra(3)+14);
      g.fillOval(Xgra(3)-2,Ygra(3)-2,4,4);
     }
     if(applet.STEP==15)
     {
      g.setColor(Color.red);
      Stringer.drawString("x^{k}",Xgra(3.6)+7,Ygra(1.8)+7);
      g.fillOval(Xgra(3.6)-2,Ygra(1.8)-2,4,4);
      Stringer.drawString("x^{*}",Xgra(2.6)+7,Ygra(1.5));
      g.fillOval(Xgra(2.6)-2,Ygra(1.5)-2,4,4);
     }
    }
   }
   g.setColor(applet.ClPnlBGr);
   g.drawRect(2,30,280,250);
  }

  /**
   * Computes pixel = 82 + 2 + 40·x, clamped to [2, 282], reusing the parameter to hold the result.
   * For example, x = 1 gives 124, and x = 6 gives 324, which clamps to 282.
   */
  private int Xgra(double x)
  {
   int xCen=82,gxmin=2,gxmax=282;
   double scale=40;
   double xx=xCen+gxmin+x*scale;
   if(xx>gxmax)
    x=gxmax;
   else
   if(xx<gxmin)
    x=gxmin;
   else
    x=xx;
   return (int)x;
  }

  /**
   * Computes pixel = 280 − 60 − 40·y, clamped to [30, 280], so larger y is drawn higher. For
   * example, y = 3.3 gives 88, and y = −2 gives 300, which clamps to 280.
   */
  private int Ygra(double y)
  {
   int yCen=60,gymin=30,gymax=280;
   double scale=40;
   double yy=gymax-yCen-y*scale;
   if(yy>gymax)
    y=gymax;
   else
   if(yy<gymin)
    y=gymin;
   else
    y=yy;
   return (int)y;
  }

  /**
   * Draws a fixed pointer: a doubled diagonal line and a small head made of short lines, shifted
   * by (x, y − 120). The tip lands near (x + 265, y + 1); with x = 40 it ends at pixel 305, just
   * left of the formula column at 310.
   */
  private void paintArrow(int x, int y, Graphics g)
  {
   int offX,offY;
   offX=x; offY=y-120;
   g.drawLine(246+offX,101+offY,265+offX,120+offY);
   g.drawLine(246+offX,102+offY,265+offX,121+offY);
   g.drawLine(256+offX,121+offY,265+offX,121+offY);
   g.drawLine(258+offX,120+offY,265+offX,120+offY);
   g.drawLine(260+offX,119+offY,265+offX,119+offY);
   g.drawLine(265+offX,111+offY,265+offX,121+offY);
   g.drawLine(264+offX,113+offY,264+offX,121+offY);
   g.drawLine(263+offX,116+offY,263+offX,121+offY);
  }

  /**
   * Two-digit numbers start 7 pixels further left. The caller's font is restored, but the colour
   * is left blue rather than restored.
   */
  private void DrawStep(int i,int x,int y,Graphics g)
  {
   String s = Integer.toString(i)+".";
   Font F=g.getFont();
   g.setFont(new Font("SansSerif", Font.BOLD | Font.ITALIC, 16));
   g.setColor(applet.ClPnlRed);
   if(i<10)
    g.drawString(s,x,y);
   else
    g.drawString(s,x-7,y);
   g.setFont(F);
   g.setColor(applet.ClPnlBlue);
  }

  /**
   * Draws only the two head strokes at (endX, endY); callers draw the shaft separately. a is the
   * line's angle folded into the first quadrant, and the signs m and n point back toward the
   * start. The base point is 4 pixels back from the tip, and the strokes start 5 pixels further
   * back at ±30°.
   */
  private void Arrow(int startX, int startY, int endX, int endY,
                     Graphics g)
  {
   double a;
   int m,n;
   int x,y;
   int x1,y1,x2,y2;
   double ff=Math.PI/6;
   int af=4,bf=5;
   // Example for the x axis from (2, 220) to (282, 220): a = 0, m = −1 and n = 1. The base is
   // (278, 220), and the strokes run from (274, 218) and (274, 223) to (282, 220).
   a=Math.atan2(Math.abs(endY-startY),Math.abs(endX-startX));
   if(startX<endX)
   {
    if(startY<endY)
    {
     m=-1;
     n=-1;
    }
    else
    {
     m=-1;
     n=1;
    }
   }
   else
   {
    if(startY<endY)
    {
     m=1;
     n=-1;
    }
    else
    {
     m=1;
     n=1;
    }
   }
   x=(int)Math.round(endX+m*af*Math.cos(a));
   y=(int)Math.round(endY+n*af*Math.sin(a));
   x1=(int)Math.round(x+m*bf*Math.cos(a-ff));
   y1=(int)Math.round(y+n*bf*Math.sin(a-ff));
   x2=(int)Math.round(x+m*bf*Math.cos(a+ff));
   y2=(int)Math.round(y+n*bf*Math.sin(a+ff));
   g.drawLine(x1,y1,endX,endY);
   g.drawLine(x2,y2,endX,endY);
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
   // Example: from screen 14, Next sets STEP to 15 and disables itself. Any advance past 0 enables
   // Prev.
   STEP++;
   if(STEP>=15)
   {
    STEP=15;
    jBtnNext.setEnabled(false);
   }
   if(STEP>0)
    jBtnPrev.setEnabled(true);
   repaint();
 }

  void jBtnUpdate_actionPerformed(ActionEvent e) {
   // Resets to the opening screen, and both buttons return to their state at startup.
   k=-1;
   STEP=0;
   jBtnPrev.setEnabled(false);
   jBtnNext.setEnabled(true);
   repaint();
 }

  void jBtnPrev_actionPerformed(ActionEvent e) {
   // Any value below 15 can advance again, so Next is re-enabled. Going below 0 clamps STEP to 0
   // and disables Prev.
   STEP--;
   if(STEP<15)
    jBtnNext.setEnabled(true);
   if(STEP<=0)
   {
    STEP=0;
    jBtnPrev.setEnabled(false);
   }
   repaint();
 }
}
