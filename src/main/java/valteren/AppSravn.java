/*
 * Swing applet that steps a user through one fixed constrained-minimization problem solved side by
 * side by two methods, one numbered step per button press. The static STEP counter, changed only
 * by the Next, Prev and Update handlers and held in the range 1..39, is the whole navigation
 * state. Each handler updates STEP, the button enabling and the checkbox visibility, then calls
 * repaint. GrPnl.paintComponent reads STEP and the two checkboxes and draws one of three views:
 * the per-step text panes with a plot for each method, a results or formula overlay, or the
 * closing analysis at step 39. Drawing shares the paint call's Graphics with the Stringer and
 * LevelLines helpers through static setters, so each paint must hand them the graphics and fonts
 * before drawing with them.
 */
package valteren;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * Holds the controls and the shared look of the page: plot windows in problem units and in pixels,
 * fonts and colors. GrPnl reads all of them through its applet reference. The buttons, checkboxes
 * and panel are built by field initializers during construction, and init then places them with
 * absolute bounds.
 */
public class AppSravn extends JApplet {
  /**
   * Chooses where getParameter looks. No code in this class sets it to true, so parameters come
   * from the applet tag.
   */
  private boolean isStandalone = false;
  
  //параметры окон отображения функции f(x)
  public double xmax1 =  1.75;
  /**
   * Problem-space window of the upper plot. Both x and y span -0.5..1.75, which is 2.25 units.
   * Across the 180-pixel pane this gives 180 / 2.25 = 80 pixels per unit in Xgra1 and Ygra1, and
   * puts the origin 0.5 * 80 = 40 pixels in from the pane's left and bottom edges.
   */
  public double xmin1 = -0.5;
  public double ymin1 = -0.5;
  public double ymax1 =  1.75;
  
  /**
   * Window of the lower plot. It uses the same ranges as the upper one, so Xgra2 and Ygra2 also
   * work at 80 pixels per unit and the two methods' pictures line up point for point.
   */
  public double xmax2 =  1.75;
  public double xmin2 = -0.5;
  public double ymin2 = -0.5;
  public double ymax2 =  1.75;
  
  //масштаб
  double scale1 = 50;
  /**
   * These scales of 50 are passed only by GrPnl's constructor. The init calls made in DrawPicture1
   * and DrawPicture2 on every paint compute 80.0 from the window bounds instead.
   */
  double scale2 = 50;
  //границы области рисования
  int gxmin1 =2;
  /**
   * Pixel bounds of the upper plot pane in GrPnl coordinates: a 180 x 180 square from (2,130) to
   * (182,310). The same figures also appear as literals in paintComponent's white fills, the
   * masking strips and Xgra3/Ygra3, so changing them here moves only the mapped plots.
   */
  int gxmax1 =182;
  int gymin1 =130;
  int gymax1 =310;
  //координаты центра окна
  int XCen1 = 42;
  /**
   * Origin handed to LevelLines in the form it takes there. X is the absolute pixel 42, which
   * equals Xgra1(0). Y is the height 40 above gymax1, which equals 310 - Ygra1(0) = 310 - 270.
   */
  int YCen1 = 40;
  
  /**
   * Lower pane: the same 180 x 180 square moved down to (2,340)..(182,520), leaving a 30-pixel gap
   * under the upper pane for the method heading drawn at y = 330.
   */
  int gxmin2 =2;
  int gxmax2 =182;
  int gymin2 =340;
  int gymax2 =520;
  //координаты центра окна
  int XCen2 = 42;
  /**
   * Lower-pane origin in the same form: x = Xgra2(0) = 42 and a height of 520 - Ygra2(0) = 520 -
   * 480 = 40.
   */
  int YCen2 = 40;
  
  //текущий шаг
  public static int STEP =1;
  
  //Construct the applet
  public AppSravn() {
  }

  //Get a parameter value
  public String getParameter(String key, String def) {
    // Standalone runs read a system property. Otherwise getParameter(key) is called twice, once
    // for the null test and once for the value, and def is used only when it returns null.
    return isStandalone ? System.getProperty(key, def) :
      (getParameter(key) != null ? getParameter(key) : def);
  }

  //Initialize the applet
  public void init() {
    // STEP is static, so it keeps its value across applet instances loaded by the same class
    // loader. Resetting it here makes each fresh start open at step 1, which matches the disabled
    // Prev button set in jbInit.
    STEP=1;
    try {
      // Any exception from setup is printed and init returns normally. The applet then shows only
      // the part of the layout that was finished.
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  //Component initialization
  private void jbInit() throws Exception  {
    // With a null layout, nothing is positioned automatically. Every component added below needs
    // explicit bounds, or it has zero size and does not appear.
    this.getContentPane().setLayout( null );
    this.getContentPane().setBackground( ClPnlBGr );
    this.setSize( new Dimension(590, 560) );
    // The three buttons sit in a row at y = 530, just below the 525-pixel-high drawing panel, so
    // they never overlap the painted area.
    jBtnNext.setBackground( ClBtnBGr );
    jBtnNext.setBounds( new Rectangle(83, 530, 137, 23) );
    jBtnNext.setFont(FontMid);
    jBtnNext.addActionListener( new AppSravn_jBtnNext_actionAdapter( this ) );
    jBtnUpdate.setBackground( ClBtnBGr );
    jBtnUpdate.setBounds( new Rectangle(237, 530, 91, 23) );
    jBtnUpdate.setFont(FontMid);
    jBtnUpdate.addActionListener( new AppSravn_jBtnUpdate_actionAdapter( this ) );
    jBtnPrev.setBackground( ClBtnBGr );
    jBtnPrev.setBounds( new Rectangle(345, 530, 137, 23) );
    jBtnPrev.setFont(FontMid);
    // Prev starts disabled because STEP starts at 1 and cannot go lower. jBtnNext_actionPerformed
    // enables it as soon as STEP passes 1.
    jBtnPrev.setEnabled( false );
    jBtnPrev.addActionListener( new AppSravn_jBtnPrev_actionAdapter( this ) );
    jBtnNext.setText( "Следующий шаг" );
    jBtnUpdate.setText( "Обновить" );
    jBtnPrev.setText( "Предыдущий шаг" );
    // The checkboxes carry no text and are not opaque, so only the tick box shows over the painted
    // page. They are placed beside the two headings that paintComponent draws at (300,120) and
    // (400,120). Selecting the first one brings up Formula and selecting the second brings up
    // Result.
    jCheckBoxF.setOpaque( false );
    jCheckBoxF.setBounds( new Rectangle(365, 100, 20, 30) );
  // An anonymous listener forwards the change to jCheckBoxF_itemStateChanged, which handles
  // visibility and position; the buttons use the named adapter classes at the end of the file
  // instead.
  jCheckBoxF.addItemListener( new ItemListener() {
    public void itemStateChanged(ItemEvent e) {
      jCheckBoxF_itemStateChanged(e);
    }
  } );
    jCheckBoxR.setOpaque( false );
    jCheckBoxR.setBounds( new Rectangle(480, 100, 20, 30) );
  jCheckBoxR.addItemListener( new ItemListener() {
    public void itemStateChanged(ItemEvent e) {
      jCheckBoxR_itemStateChanged(e);
    }
  } );
    // The panel is not opaque, so super.paintComponent leaves its background unfilled and the
    // content pane's ClPnlBGr shows through wherever GrPnl does not paint.
    jPanel1.setOpaque( false );
    jPanel1.setBackground( ClPnlBGr );
    jPanel1.setLayout( null );
    // The panel starts at x = 10. All coordinates used in GrPnl's drawing are therefore 10 pixels
    // to the right of the applet's own edge.
    jPanel1.setBounds( new Rectangle(10, 0, 590, 525) );
    this.getContentPane().add( jPanel1, null );
    this.getContentPane().add(jBtnNext, null);
    this.getContentPane().add(jBtnUpdate, null);
    this.getContentPane().add(jBtnPrev, null);
    // The checkboxes are children of the panel, so their bounds are in panel coordinates and they
    // are painted after, and on top of, the panel's own drawing.
    jPanel1.add(jCheckBoxF, null);
    jPanel1.add(jCheckBoxR, null);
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
   * Advances one step. Below 38 it increments and clamps at 38: 36 goes to 37, and 37 goes to 38.
   * Pressing Next again at 38 takes the else branch, which sets 39, the analysis view, and
   * disables Next.
   */
  void jBtnNext_actionPerformed( ActionEvent e ) {
        if(STEP<38){
      STEP++;
      if(STEP>=38)STEP=38;
    }else{
      // At step 39 paintComponent shows Analis no matter which checkbox is ticked, so both
      // checkboxes are hidden here. The Prev and Update handlers show them again.
      STEP = 39;
      jBtnNext.setEnabled( false );
      jCheckBoxR.setVisible( false );
      jCheckBoxF.setVisible( false );
    }
    // The first Next press from step 1 is the one that makes going back possible.
    if(STEP>1)jBtnPrev.setEnabled( true );
    repaint();
  }
  /**
   * Restarts at step 1 and reverses what step 39 did. Next is enabled again, Prev is disabled, and
   * the checkboxes become visible again according to which one is ticked.
   */
  void jBtnUpdate_actionPerformed( ActionEvent e ) {
    STEP=1;
    jBtnPrev.setEnabled( false );
        jBtnNext.setEnabled( true );
    
    // The three tests cover every reachable case. A ticked box stays visible and the other stays
    // hidden, as the item handlers arranged. With neither ticked, both are shown.
    if(jCheckBoxF.isSelected()){
      jCheckBoxR.setVisible( false );
      jCheckBoxF.setVisible( true );
    }
    if(jCheckBoxR.isSelected()){
      jCheckBoxF.setVisible( false );
      jCheckBoxR.setVisible( true );
    }
    if(!jCheckBoxF.isSelected() && !jCheckBoxR.isSelected()){
      jCheckBoxF.setVisible( true );
      jCheckBoxR.setVisible( true );
    }
    repaint();
  }
  /**
   * Steps back one. From 39 this gives 38, so Next is enabled again. The checkboxes hidden at step
   * 39 are shown again by the same rule that Update uses.
   */
  void jBtnPrev_actionPerformed( ActionEvent e ) {
    STEP--;
     if(STEP<39)jBtnNext.setEnabled( true );
    if(jCheckBoxF.isSelected()){
      jCheckBoxR.setVisible( false );
      jCheckBoxF.setVisible( true );
    }
    if(jCheckBoxR.isSelected()){
      jCheckBoxF.setVisible( false );
      jCheckBoxR.setVisible( true );
    }
    if(!jCheckBoxF.isSelected() && !jCheckBoxR.isSelected()){
      jCheckBoxF.setVisible( true );
      jCheckBoxR.setVisible( true );
    }

    // Clamps at the first step. Prev can be pressed only when it is enabled, which keeps STEP from
    // going below 1, and Prev is disabled again here.
    if(STEP<=1){
      STEP=1;
      jBtnPrev.setEnabled( false );
    }
    repaint();
  }
  /**
   * Keeps the two overlays mutually exclusive. Ticking R hides F and moves R down to (380,110),
   * beside the overlay heading that Result draws at y = 130. Unticking puts R back at (480,100)
   * and shows F again. Because the other box is hidden, only one box can be ticked at a time
   * through the UI.
   */
  void jCheckBoxR_itemStateChanged( ItemEvent e ) {
    if(!jCheckBoxR.isSelected()){
      jCheckBoxF.setVisible( true );
      jCheckBoxR.setLocation( 480, 100 );
    }else{
      jCheckBoxF.setVisible( false );
      jCheckBoxR.setLocation( 380, 110 );
    }
    repaint();
  }
  /**
   * Mirror of the R handler. Ticking F hides R and drops F 10 pixels to (365,110). Unticking
   * restores (365,100) and shows R again.
   */
  void jCheckBoxF_itemStateChanged( ItemEvent e ) {
    if(!jCheckBoxF.isSelected()){
      jCheckBoxR.setVisible( true );
      jCheckBoxF.setLocation( 365, 100 );
    }else{
      jCheckBoxR.setVisible( false );
      jCheckBoxF.setLocation( 365, 110 );
    }
    repaint();
  }
  
  /**
   * These initializers run during construction, before init and jbInit, which only set the bounds,
   * text, fonts and listeners of components that already exist.
   */
  JButton jBtnNext = new JButton();
  JButton jBtnUpdate = new JButton();
  JButton jBtnPrev = new JButton();
  /**
   * GrPnl's constructor reads the applet's geometry fields. Those fields are declared above this
   * line, so they already hold their values when this initializer runs. Fields declared further
   * down, such as the fonts and colors, still hold null at that moment.
   */
  GrPnl jPanel1 = new GrPnl(this);
  JCheckBox jCheckBoxF = new JCheckBox();
  JCheckBox jCheckBoxR = new JCheckBox();
  
  //Ресурсы форматирования текста
  Font FontBig 		= new Font("Dialog",Font.BOLD,16);
  /**
   * Fonts shared by every view. FontOsn with FontIndex and FontMid with FontMidInd are loaded as
   * pairs into Stringer.fonts[0] and [1], the larger pair for the text panes and the smaller pair
   * for plot labels and matrices.
   */
  Font FontBigIt 	= new Font("Dialog",Font.BOLD | Font.ITALIC,16);
  
  Font FontOsn 		= new Font("Dialog",Font.BOLD,14);
  
  Font FontMid 		= new Font("Dialog",Font.BOLD,12);
  Font FontMidInd 	= new Font("Dialog",Font.BOLD,10);
  Font FontMidIt 	= new Font("Dialog",Font.BOLD | Font.ITALIC,12);
  
  Font FontIndex 	= new Font("Dialog",Font.BOLD,11);
  
  /**
   * ClPnlBGr is the page background, and it is also used to paint the strips that mask drawing
   * past each plot pane. ClPnlBGrLight fills the feasible regions and outlines the panes.
   */
  Color ClPnlBGr = new Color(247,247,255);
  Color ClBtnBGr = new Color(220,230,255);
  Color ClPnlBGrLight = new Color(157,187,255);
  
  Color ClPnlBlue = new Color(0,0,80);
  /**
   * ClPnlBlueLight colors the level lines. In the plots, the item added at the current step is
   * red, while earlier items switch to ClPnlRed or ClPnlMagLight. ClPnlGray is the drop shadow
   * behind the overlays.
   */
  Color ClPnlBlueLight = new Color(0,0,220);
  Color ClPnlRed = new Color(180,0,80);
  Color ClPnlMag = new Color(130,0,80);
  Color ClPnlMagLight = new Color(200,0,150);
    Color ClPnlGray = new Color(197,197,197);
    
    //**************************GrPnl********************************************
    public static class GrPnl extends JPanel{
        //Класс, содержащий обрабатываемые функции
        QuadraticFunction fc;
        /**
         * GrPnl is a static nested class, so it keeps the applet explicitly. Every font, color,
         * window bound and checkbox it reads comes through this reference, while STEP is read
         * directly as the outer class's static field.
         */
        private final AppSravn applet;
        public GrPnl(final AppSravn applet) {
            // fc is built once and passed to every LevelLines.init call. Its arguments 1, 0, 1,
            // -8, -10, 41 hold the same numbers as the expansion x1² + x2² - 8x1 - 10x2 + 41 of
            // the objective printed in the header. Both constructor init calls use the applet's
            // fixed scales and centres. The paint methods call init again with their own figures
            // before they draw.
            this.applet = applet;
            //заполним fc соответствующими значениями
            fc = new QuadraticFunction(1, 0,
                    1, -8, -10,
                    41);
            //инициализация класса рисования линий уровня
            LevelLines.init(fc, applet.gxmin1, applet.gymin1, applet.gxmax1-applet.gxmin1, applet.gymax1-applet.gymin1,
                    applet.scale1, applet.XCen1, applet.YCen1, applet.ClPnlBlueLight);
            // Second set-up with the lower pane's bounds. It follows the upper one in the
            // constructor.
            LevelLines.init(fc, applet.gxmin2, applet.gymin2, applet.gxmax2-applet.gxmin2, applet.gymax2-applet.gymin2,
                    applet.scale2, applet.XCen2, applet.YCen2, applet.ClPnlBlueLight);
        }
        
        //**************************paintComponent********************************
        //Отображение графиков
        public void paintComponent(Graphics g) {
        // The superclass call runs first. Because the panel is not opaque it fills nothing, and
        // everything below is drawn over the content pane's background.
        super.paintComponent(g);
        // Each paint gets its own Graphics object, so Stringer must be given the current one
        // before any of its drawString calls. The plot methods hand it over again for the same
        // reason.
        Stringer.setGraphics( g );
        
        //заголовок обоих окон
        g.setFont( applet.FontBig );
        // The page title, the problem statement and the "Задача:" label are drawn in every view,
        // above y = 110, so the overlays drawn later never cover them.
        g.setColor( applet.ClPnlMag );
        g.drawString("Сравнение методов проекции градиента и Зойтендейка", 60, 15);
        
        g.setColor( applet.ClPnlBlue );
        g.setFont( applet.FontOsn );
            // Stringer.fonts is a static pair that every Stringer.drawString call uses. It is set
            // here to the large body font and the smaller index font before the problem statement.
            Stringer.fonts[0]=applet.FontOsn;
            Stringer.fonts[1]=applet.FontIndex;
        Stringer.drawString("Найти минимум функции f(x) = (x_{1} - 4)^{2} + (x_{2} - 5)^{2} при условии, ",60,  40);
            Stringer.drawString("что вектор x  ∈  R^{2} удовлетворяет ограничениям:",60,  60);
            Stringer.drawString("g_{1}(x) = x_{1} + x_{2} - 1 ≤ 0,  ",80, 80);
            Stringer.drawString("g_{2}(x) = - x_{1} ≤ 0, ",80, 100);
            Stringer.drawString("g_{3}(x) = - x_{2} ≤ 0.",280, 80);
        //******************************************************
        g.setColor( applet.ClPnlRed );
        g.setFont( applet.FontMidIt );
        
      g.drawString("Задача: ", 10, 40 );
            // Step view: neither overlay is ticked and the walk-through is not at its closing
            // step. Otherwise the else branch shows the overlays or, at step 39, the analysis.
            if(!applet.jCheckBoxF.isSelected() && !applet.jCheckBoxR.isSelected() && STEP!=39){
                g.drawString("Формулы:", 300, 120);
                g.drawString("Результат:", 400, 120);
                g.setColor(Color.white);
                // The left squares are the two plot panes. The 370-pixel-wide squares starting at
                // x = 200 are the text panes. The upper pair belongs to the method titled at y =
                // 120 and the lower pair to the one titled at y = 330.
                g.fillRect(2,130,180,180);
                g.fillRect(2,340,180,180);
                g.fillRect(200,130,370,180);
                g.fillRect(200,340,370,180);
                g.setColor(applet.ClPnlBGrLight);
                g.drawRect(2,130,180,180);
                g.drawRect(2,340,180,180);
                g.drawRect(200,130,370,180);
                g.drawRect(200,340,370,180);
                g.setColor(applet.ClPnlMag);
                g.drawString("Метод Зойтендейка:", 60, 120);
                g.drawString("Метод проекции градиента:", 60, 330);
                g.setColor( applet.ClPnlBlue );
                g.setFont( applet.FontOsn );
                Stringer.fonts[0]=applet.FontOsn;
                Stringer.fonts[1]=applet.FontIndex;
     
                Stringer.drawString("Найти минимум функции f(x) = (x_{1} - 4)^{2} + (x_{2} - 5)^{2} при условии, ",60,  40);
                Stringer.drawString("что вектор x  ∈  R^{2} удовлетворяет ограничениям:",60,  60);
                Stringer.drawString("g_{1}(x) = x_{1} + x_{2} - 1 ≤ 0,  ",80, 80);
                Stringer.drawString("g_{2}(x) = - x_{1} ≤ 0, ",80, 100);
                Stringer.drawString("g_{3}(x) = - x_{2} ≤ 0.",280, 80);
                
                // Each case draws the text for one STEP in both panes: upper-pane lines start at y
                // = 150, lower-pane lines at y = 360. DrawStep(k, i, ...) labels the text with
                // iteration k and algorithm step i. Each method keeps its own numbering, so for
                // example STEP 6 shows 0.7 in the lower pane beside 0.6 in the upper one.
                switch(STEP){
                    case 1:
                    // Step 1 labels both panes 0.1 and lists each method's starting point and
                    // tolerances, and the iteration limit M = 3.
                    DrawStep(0,1,210, 150, g);
                          DrawStep(0,1,210, 360, g);
                    Stringer.drawString("Задаем x^{0} = ( 0; 0 )^{T}, ε_{1} = 0, ε_{2} = 0, M = 3.",240, 360 );
                    Stringer.drawString("Задаем x^{0} = ( 0; 0 )^{T}, ε_{0} = 0, M = 3.",240, 150 );
                    break;
                    case 2:
                    DrawStep(0,2,210, 150, g);
                    DrawStep(0,2,210, 360, g);
                    g.drawString("Полагаем k = 0.",240, 150 );
                    g.drawString("Полагаем k = 0.",240, 360 );
                    break;
                    case 3:
                    DrawStep(0,3,210, 150, g);
                    // Both methods check the iteration limit k ≥ M in the same step, here with k =
                    // 0 and M = 3.
                    g.drawString("Проверяем условие k ≥ M: k = 0 < 3 = M.",240, 150);
                    DrawStep(0,3,210, 360,g);
                    g.drawString("Проверяем условие k ≥ M: k = 0 < 3 = M.",240, 360);
                    break;
                    case 4:
                    DrawStep(0,4,210, 360, g);
                    Stringer.drawString("Вычислим g_{j}(x^{0}), j = 1, 2, 3:",240, 360);
                       Stringer.drawString("g_{1}(x^{0}) = 0 + 0 - 1 = -1,",240, 380);
                    Stringer.drawString("g_{2}(x^{0}) = 0,",240, 400);
                    Stringer.drawString("g_{3}(x^{0}) = 0.",240, 420);
                    DrawStep(0,4,210, 150,g);
                       Stringer.drawString("Вычислим g_{j}(x^{0}), j = 1, 2, 3:",240, 150);
                          Stringer.drawString("g_{1}(x^{0}) = 0 + 0 - 1 = -1,",240, 170);
                       Stringer.drawString("g_{2}(x^{0}) = 0,",240, 190);
                       Stringer.drawString("g_{3}(x^{0}) = 0.",240, 210);
                    break;
                    case 5:
                       DrawStep(0,5,210, 360, g);
                       Stringer.drawString("В точке x^{0} активны ограничения g_{2}(x^{0}) ≤ 0", 240, 360);
                       Stringer.drawString("и g_{3}(x^{0}) ≤ 0, они формируют вектор τ_{0} = (0; 0)^{T}", 240, 380);
                       Stringer.drawString("и матрицу A_{0}:", 240, 400);
                       // This line of the lower pane starts at x = 210 rather than 240 so the
                       // longer sentence fits in the 370-pixel text pane. It states that the
                       // gradient (-8; -10) is nonzero, which is why the next lower-pane label
                       // jumps to step 0.7.
                       Stringer.drawString("Так как ∇f(x^{0}) = (-8; -10)^{T} ≠ 0, переходим к шагу 7.",210, 480);
                       
                       DrawStep(0,5,210, 150,g);
                     Stringer.drawString("Проверяем выполнение условия:", 240, 150);
                     Stringer.drawString("-ε_{ 0} ≤ g_{ j}( x^{ 0} ) ≤ 0, j = 1, 2, 3", 260, 170);
                     Stringer.drawString("g_{ 1}( x^{ 0} ) = -1 < ε_{ 0} = 0,", 240, 190);
                     Stringer.drawString("g_{ 2}( x^{ 0} ) = 0 = ε_{ 0},", 240, 210);
                     Stringer.drawString("g_{ 3}( x^{ 0} ) = 0 = ε_{ 0}", 240, 230);
                     Stringer.drawString("Активные ограничения:", 240, 250);
                     Stringer.drawString("g_{2}(x) ≤ 0, g_{3}(x) ≤ 0", 240, 270);
            g.drawString("Множество активных ограничений Ja = {2, 3}.", 240, 290);
             // Matrices use the smaller font pair. The switch lasts for the rest of this paint,
             // because Stringer.fonts is only set back at the top of the step view on the next
             // paint.
             Stringer.fonts[0]=applet.FontMid;
                  Stringer.fonts[1]=applet.FontMidInd;
            
                  // DrawMatrix works out its row pitch from g's current font, FontOsn in this
                  // view. With that font the 2x2 box is 48 pixels high, so the box starting at y =
                  // 410 is centred on the A_0 label written at y = 435.
                  DrawMatrix(new int[][]{{-1,0},{0,-1}}, 280,410, g);
                     Stringer.drawString("A_{0} = ", 240, 435);
                     break;
                    case 6:
                       // The lower method goes straight to its step 0.7, as the case 5 text says,
                       // while the upper method is at step 0.6. From here on the two labels no
                       // longer match.
                       DrawStep(0,7,210, 360, g);
                       Stringer.drawString("Вычисляем ∆x^{0}:", 240, 360);
                       Stringer.drawString("∆x^{0}= ", 240, 395);
                       DrawMatrix(new int[][]{{0},{0}}, 280, 370, g);
                    DrawStep(0,6,210, 150,g);
                     g.drawString("Записываем систему неравенств:", 240, 150);
                       Stringer.drawString("-8s&{ 1}{ 0} - 10s&{ 2}{ 0} < 0,", 260, 170);
                     Stringer.drawString("- s&{ 1}{ 0} < 0,", 260, 190);
                     Stringer.drawString("- s&{ 2}{ 0} < 0.", 260, 210);
                    break;
                    case 7:
                       DrawStep(0,8,210, 360, g);
                       Stringer.drawString("Проверяем условие ||∆x^{0}|| ≤ ε_{ 2}:", 240, 360);
                       Stringer.drawString("||∆x^{0}|| = 0, переходим к шагу 9.", 240, 380);
                       DrawStep(0,7,210, 150,g);
                     g.drawString("Записываем задачу:", 240, 150);
                       Stringer.drawString("F(s) = -8s&{ 1}{ 0} - 10s&{ 2}{ 0} → min,", 260, 170);
                     Stringer.drawString(" - s&{ 1}{ 0} ≤ 0,", 260, 190);
                     Stringer.drawString(" - s&{ 2}{ 0} ≤ 0,", 260, 210);
                     Stringer.drawString("| s&{ 1}{ 0} | ≤ 1,  | s&{ 2}{ 0} | ≤ 1.", 260, 230);
                    break;
                    case 8:
                       // The lower pane shows λ^0 as a column matrix and moves one constraint to
                       // the passive set. The upper pane describes the graphical solution that
                       // DrawLinZ draws for this STEP, as selected after the switch.
                       DrawStep(0,9,210, 360, g);
                       Stringer.drawString("Вычисляем λ^{0}:", 240, 360);
                       DrawMatrix(new int[][]{{-8},{-10}},280,370, g);
                       Stringer.drawString("λ^{0} = - ", 240, 395);
                       Stringer.drawString("Ограничение -x_{2} ≤ 0 переводим в пассивные.", 240, 430);
                       Stringer.drawString("Переходим к шагу 7.", 240, 450);
                       
                      DrawStep(0,8,210, 150,g);
                     Stringer.drawString("Решим задачу графически.", 240, 150);
                     Stringer.drawString("Строим область допустимых значений,", 240, 170);
                       Stringer.drawString("линии уровня функции F(s) = -8s&{ 1}{ 0} - 10s&{ 2}{ 0}.", 240, 190);
                    // The legend dashes are drawn in the same colors that DrawLinZ uses for its
                    // level lines (ClPnlMagLight) and for the antigradient arrow (blue), so each
                    // caption matches its line.
                    g.setColor(applet.ClPnlMagLight);
                    Stringer.drawString("--- линии уровня функции F(s) = -8s&{ 1}{ 0} - 10s&{ 2}{ 0}.",240,230);
                    g.setColor(Color.blue);
                    Stringer.drawString("--- антиградиент функции f(x)  -∇f(x^{0})",240,250);
                       break;
                    case 9:
                       DrawStep(0,7,210, 360, g);
                       Stringer.drawString("Вычисляем ∆x^{0}:", 240, 360);
                       Stringer.drawString("∆x^{0}= ", 240, 395);
                       // The new lower direction ∆x^0 = (0; 10). DrawPicture2 shows it from STEP 9
                       // as a short arrow straight up from x^0.
                       DrawMatrix(new int[][]{{0},{10}},280,370, g);
                       DrawStep(0,8,210, 150,g);
                       Stringer.drawString("Минимум достигается в точке (1, 1).", 240, 150);
                       Stringer.drawString("Направление спуска s^{0} = (1, 1).", 240, 170);
                       break;
                    case 10:
                       DrawStep(0,8,210, 360, g);
                       Stringer.drawString("Проверяем условие ||∆x^{0}|| ≤ ε_{ 2}:", 240, 360);
                       Stringer.drawString("||∆x^{0}|| = 10 > ε_{ 2} = 0.", 240, 380);
                       DrawStep(0,9,210, 150,g);
                     Stringer.drawString("Проверяем условие < ∇f( x^{0} ), s^{0} > ≥  - ε_{0}", 240, 150);
                     // The upper check works out the inner product of the gradient and s^0 = (1;
                     // 1) as -8 - 10 = -18, which is below -ε_0 = 0, so the method goes on to the
                     // step-length search.
                     Stringer.drawString(" < ( -8; -10 ), ( 1; 1 ) > = -18 < - ε_{ 0}", 240, 170);
                       break;
                    case 11:
                       DrawStep(0,10,210, 360, g);
                       Stringer.drawString("Получаем точку x^{0} + t_{0}∆x^{0}:", 240, 360);
                       Stringer.drawString(" x^{0} + t_{0}∆x^{0} = ( 0; 10t_{0} )^{T}.", 240, 380);
                       DrawStep(0,10,210, 150,g);
                       Stringer.drawString("а) Найдем t&{0}{*} из уравнения:", 240, 150);
                       Stringer.drawString("< ∇f( x^{0} + t_{0}s^{0} ), s^{0} > = 0.", 260, 170);
                       // For s^0 = (1; 1), the condition on t becomes 2(t - 4) + 2(t - 5) = 2(t -
                       // 9). Because that working is printed as text, changing the problem
                       // requires editing these strings by hand.
                       Stringer.drawString("< ( 2(t_{0} - 4), 2(t_{0} -5 ) ), ( 1; 1 ) > = 2(t_{0} - 9) = 0,", 240, 190);
                       Stringer.drawString("t_{0} = 4.5  => t&{0}{*} = 4.5", 240, 210);
                       break;
                    case 12:
                       DrawStep(0,11,210, 360, g);
                       Stringer.drawString("Определяем t_{0} = min(t&{0}{*}, t_{0 min}):", 240, 360);
                       Stringer.drawString("f(x^{0} + t&{0}{*}∆x^{0}) = min f(x^{0} + t_{0}∆x^{0}): t&{0}{*} = 0,5", 240, 380);
                       Stringer.drawString("10t_{0}-1 = 0 и t_{0} ≥ 0: t&{0}{1} = 0,1;", 240, 410);
                       Stringer.drawString("t_{0 min} = min(t&{0}{j}) = 0,1; t_{0} = min(0,5; 0,1) = 0,1.", 240, 430);
                       DrawStep(0,10,210, 150,g);
                     Stringer.drawString("б) Найдем t&{0}{j}, j = J\\Ja", 240, 150);
                     Stringer.drawString("t&{0}{j} = max(0, g_{j}(x^{0} + t_{0}s^{0}) = 0):", 260, 170);
                     Stringer.drawString("g_{1}(t_{0}, t_{0}) = t_{0} + t_{0} - 1 = 0,  t_{0} = 0.5", 240, 190);
                     Stringer.drawString("t_{0} = 0.5  => t&{0}{1} = max(0, 0.5) = 0.5", 240, 210);
                         
                         // The two lone subscripts are drawn with the small font pair at (345,390)
                         // and (305,440), so that they sit under the min expressions written on
                         // the lines at y = 380 and y = 430.
                         Stringer.fonts[0]=applet.FontMid;
                  Stringer.fonts[1]=applet.FontMidInd;
                         Stringer.drawString("t_{0}",345,390);
                         Stringer.drawString("j",305,440);
                       break;
                    case 13:
                       DrawStep(0,12,210, 360, g);
                       Stringer.drawString("Вычисляем x^{1} = x^{0} + t&{0}{*}∆x^{0}:", 240, 360);
                       Stringer.drawString("x^{1} = ( 0; 0 )^{T} + 0,1·( 0; 10 )^{T} = ( 0; 1 )^{T}.",240,380);
                       g.drawString("Полагаем k = 1, переходим к шагу 3.", 240, 400);
                         DrawStep(0,10,210, 150,g);
                       Stringer.drawString("в) t&{0}{**} = t&{0}{1} = 0.5", 240, 150);
                       break;
                    case 14:
                       // From here the lower method is already in iteration 1 (labels 1.x) while
                       // the upper one is still at label 0.10, so the two columns advance at
                       // different rates.
                       DrawStep(1,3,210, 360, g);
                       g.drawString("Проверяем условие k ≥ M: k = 1 < 3 = M.", 240, 360);
                       DrawStep(0,10,210, 150,g);
                       Stringer.drawString("г) t_{0} = min(4.5, 0.5) = 0.5", 240, 150);
                       break;
                    case 15:
                       DrawStep(1,4,210, 360, g);
                       Stringer.drawString("Вычисляем g_{j}(x^{1}), j = 1, 2, 3:",240, 360);
                       Stringer.drawString("g_{1}(x^{1}) = 0 + 1 - 1 = 0 = ε_{ 1},", 240, 380);
                    Stringer.drawString("g_{2}(x^{1}) = 0 = ε_{ 1},", 240, 400);
                    Stringer.drawString("g_{3}(x^{1}) = -1 < ε_{ 1}.", 240, 420);
                       DrawStep(0,11,210, 150,g);
                       Stringer.drawString("Находим x^{1}:", 240, 150);
                       Stringer.drawString("x^{1} = (0; 0)^{T} + 0.5(1; 1)^{T} = (0.5; 0.5)^{T}", 240, 170);
                       break;
                    case 16:
                       DrawStep(1,5,210, 360, g);
                       Stringer.drawString("В точке x^{1} активны ограничения g_{1}(x^{1}) ≤ 0", 240, 360);
                       Stringer.drawString("и g_{2}(x^{1}) ≤ 0, они формируют вектор τ_{1} = (0; 0)^{T}", 240, 380);
                       Stringer.drawString("и матрицу A_{1}:", 240, 400);
                       Stringer.drawString("Так как ∇f(x^{1}) = (-8; -8)^{T} ≠ 0, переходим к шагу 7.",210, 480);
                       
                       DrawStep(0,12,210, 150,g);
                     Stringer.drawString("Положим ε_{ 1} = ε_{ 0}, k = 1.", 240, 150);
                     Stringer.fonts[0]=applet.FontMid;
                  Stringer.fonts[1]=applet.FontMidInd;
                     DrawMatrix(new int[][]{{1,1},{-1,0}}, 280,410, g);
                     Stringer.drawString("A_{1} = ", 240, 435);
                       break;
                    case 17:
                       DrawStep(1,7,210, 360, g);
                       Stringer.drawString("Вычисляем ∆x^{1}:", 240, 360);
                       Stringer.drawString("∆x^{1}= ", 240, 395);
                       DrawMatrix(new int[][]{{0},{0}},280,370, g);
                       DrawStep(1,3,210, 150,g);
                       g.drawString("Проверяем условие k ≥ M: k = 1 < 3 = M.", 240, 150);
                       break;
                    case 18:
                       DrawStep(1,8,210, 360, g);
                       Stringer.drawString("Проверяем условие ||∆x^{1}|| ≤ ε_{ 2}:", 240, 360);
                       Stringer.drawString("||∆x^{1}|| = 0, переходим к шагу 9.", 240, 380);
                       DrawStep(1,4,210, 150,g);
                       Stringer.drawString("Вычислим g_{j}(x^{1}), j = 1, 2, 3:", 240, 150);
                          Stringer.drawString("g_{1}(x^{1}) = 0.5 + 0.5 - 1 = 0,",240, 170);
                       Stringer.drawString("g_{2}(x^{1}) =  - 0.5,",240, 190);
                          Stringer.drawString("g_{3}(x^{1}) =  - 0.5",240, 210);
                       break;
                    case 19:
                       DrawStep(1,9,210, 360, g);
                       Stringer.drawString("Вычисляем λ^{1}:", 240, 360);
                       Stringer.drawString("λ^{1}= ", 240, 395);
                       DrawMatrix(new int[][]{{8},{0}},280,370, g);
                       Stringer.drawString("λ&{1}{1} = 8 > 0, λ&{2}{1} = 0 > 0.", 240, 440);
                       Stringer.drawString("Необходимые условия выполнены.", 240, 460);
                       Stringer.drawString("Расчет закончен.", 240, 480);
                       
                       DrawStep(1,5,210, 150,g);
                     Stringer.drawString("Проверяем выполнение условия:", 240, 150);
                     Stringer.drawString("-ε_{ 1} ≤ g_{ j}( x^{ 1} ) ≤ 0, j = 1, 2, 3", 260, 170);
                     Stringer.drawString("g_{ 1}( x^{ 1} ) = 0 = ε_{ 1},", 240, 190);
                     Stringer.drawString("g_{ 2}( x^{ 1} ) =  - 0.5 < ε_{ 1},", 240, 210);
                     Stringer.drawString("g_{ 3}( x^{ 1} ) =  - 0.5 < ε_{ 1}", 240, 230);
                     Stringer.drawString("Активные ограничения:", 240, 250);
                     Stringer.drawString("g_{1}(x) ≤ 0", 240, 270);
            g.drawString("Множество активных ограничений: Ja = {1}.", 240, 290);
                       break;
                    case 20:
                     // From STEP 20 to 38 the lower pane has finished. Every case repeats the same
                     // sufficient-condition text at y = 360..440 and the red conclusion at y =
                     // 460, and only the upper pane's text changes.
                     Stringer.drawString("Проверяем достаточные условия экстремума:",210,  360);
                    Stringer.drawString("d^{2}L = 2dx&{1}{2} + 2dx&{2}{2}.",240,  380);
                    Stringer.drawString("Дополнительные условия:  dx_{1} + dx_{2} = 0, -dx_{1} ≤ 0.",210,  400);
                    Stringer.drawString("Отсюда dx_{1} = -dx_{2} ≥ 0.",210,  420);
                    Stringer.drawString("Следовательно, d^{2}L = 4dx&{2}{2} > 0.",210,  440);
                      DrawStep(1,6,210, 150,g);
                    g.drawString("Записываем систему неравенств:", 240, 150);
                      Stringer.drawString("-7s&{ 1}{ 1} - 9s&{ 2}{ 1} < 0,", 260, 170);
                    Stringer.drawString("s&{ 1}{ 1} + s&{ 2}{ 1} < 0,", 260, 190);
                        // The color is switched to red only after the blue lines are drawn. It
                        // stays red until the step view sets ClPnlBlue again at the start of the
                        // next paint.
                        g.setColor(Color.red);
                        Stringer.drawString("Вывод: x^{1} = ( 0; 1 )^{T} - точка минимума функции f(x).", 210, 460);
                       break;
                    case 21:
                        Stringer.drawString("Проверяем достаточные условия экстремума:",210,  360);
                    Stringer.drawString("d^{2}L = 2dx&{1}{2} + 2dx&{2}{2}.",240,  380);
                    Stringer.drawString("Дополнительные условия:  dx_{1} + dx_{2} = 0, -dx_{1} ≤ 0.",210,  400);
                    Stringer.drawString("Отсюда dx_{1} = -dx_{2} ≥ 0.",210,  420);
                    Stringer.drawString("Следовательно, d^{2}L = 4dx&{2}{2} > 0.",210,  440);
                      
                      DrawStep(1,7,210, 150,g);
                    g.drawString("Записываем задачу:", 240, 150);
                       Stringer.drawString("F(s) = - 7s&{ 1}{ 1} - 9s&{ 2}{ 1} → min,", 260, 170);
                     Stringer.drawString("s&{ 1}{ 1} + s&{ 2}{ 1} ≤ 0,", 260, 190);
                     Stringer.drawString("| s&{ 1}{ 1} | ≤ 1,  | s&{ 2}{ 1} | ≤ 1.", 260, 210);
                        g.setColor(Color.red);
                        Stringer.drawString("Вывод: x^{1} = ( 0; 1 )^{T} - точка минимума функции f(x).", 210, 460);

                       break;
                    case 22:
                       Stringer.drawString("Проверяем достаточные условия экстремума:",210,  360);
                    Stringer.drawString("d^{2}L = 2dx&{1}{2} + 2dx&{2}{2}.",240,  380);
                    Stringer.drawString("Дополнительные условия:  dx_{1} + dx_{2} = 0, -dx_{1} ≤ 0.",210,  400);
                    Stringer.drawString("Отсюда dx_{1} = -dx_{2} ≥ 0.",210,  420);
                    Stringer.drawString("Следовательно, d^{2}L = 4dx&{2}{2} > 0.",210,  440);
                      
                      DrawStep(1,8,210, 150,g);
                     Stringer.drawString("Решим задачу графически.", 240, 150);
                     Stringer.drawString("Строим область допустимых значений,", 240, 170);
                    Stringer.drawString("линии уровня функции F(s) = -7s&{ 1}{ 1} - 9s&{ 2}{ 1}.", 240, 190);
                   g.setColor(applet.ClPnlMagLight);
                    Stringer.drawString("--- линии уровня функции F(s) = -7s&{ 1}{ 1} - 9s&{ 2}{ 1}.",240,230);
                   g.setColor(Color.blue);
                    Stringer.drawString("--- антиградиент функции f(x)  -∇f(x^{1})",240,250);
                    g.setColor(Color.red);
                    Stringer.drawString("Вывод: x^{1} = ( 0; 1 )^{T} - точка минимума функции f(x).", 210, 460);
                       break;
                    case 23:
                       Stringer.drawString("Проверяем достаточные условия экстремума:",210,  360);
                    Stringer.drawString("d^{2}L = 2dx&{1}{2} + 2dx&{2}{2}.",240,  380);
                    Stringer.drawString("Дополнительные условия:  dx_{1} + dx_{2} = 0, -dx_{1} ≤ 0.",210,  400);
                    Stringer.drawString("Отсюда dx_{1} = -dx_{2} ≥ 0.",210,  420);
                    Stringer.drawString("Следовательно, d^{2}L = 4dx&{2}{2} > 0.",210,  440);
                      
                      DrawStep(1,8,210, 150,g);
                     Stringer.drawString("Минимум достигается в точке ( - 1; 1).", 240, 150);
                     Stringer.drawString("Направление спуска s^{1} = ( - 1; 1).", 240, 170);
                    g.setColor(Color.red);
                    Stringer.drawString("Вывод: x^{1} = ( 0; 1 )^{T} - точка минимума функции f(x).", 210, 460);
                       
                       break;
                    case 24:
                       Stringer.drawString("Проверяем достаточные условия экстремума:",210,  360);
                    Stringer.drawString("d^{2}L = 2dx&{1}{2} + 2dx&{2}{2}.",240,  380);
                    Stringer.drawString("Дополнительные условия:  dx_{1} + dx_{2} = 0, -dx_{1} ≤ 0.",210,  400);
                    Stringer.drawString("Отсюда dx_{1} = -dx_{2} ≥ 0.",210,  420);
                    Stringer.drawString("Следовательно, d^{2}L = 4dx&{2}{2} > 0.",210,  440);
                    DrawStep(1,9,210, 150,g);
                        Stringer.drawString("Проверяем условие < ∇f( x^{1} ), s^{1} > ≥  - ε_{1}", 240, 150);
                     // The inner product of (-7; -9) and s^1 = (-1; 1) is 7 - 9 = -2, which is
                     // below -ε_1 = 0, so the upper method runs a second step-length search.
                     Stringer.drawString(" < ( -7; -9 ), ( -1; 1 ) > = -2 < - ε_{ 1}", 240, 170);
                    g.setColor(Color.red);
                    Stringer.drawString("Вывод: x^{1} = ( 0; 1 )^{T} - точка минимума функции f(x).", 210, 460);
                       break;
                    case 25:
                       Stringer.drawString("Проверяем достаточные условия экстремума:",210,  360);
                    Stringer.drawString("d^{2}L = 2dx&{1}{2} + 2dx&{2}{2}.",240,  380);
                    Stringer.drawString("Дополнительные условия:  dx_{1} + dx_{2} = 0, -dx_{1} ≤ 0.",210,  400);
                    Stringer.drawString("Отсюда dx_{1} = -dx_{2} ≥ 0.",210,  420);
                    Stringer.drawString("Следовательно, d^{2}L = 4dx&{2}{2} > 0.",210,  440);
                    DrawStep(1,10,210, 150,g);
                        Stringer.drawString("а) Найдем t&{1}{*} из уравнения:", 240, 150);
                       Stringer.drawString("< ∇f( x^{1} + t_{1}s^{1} ), s^{1} > = 0.", 260, 170);
                       // For s^1 = (-1; 1) from x^1 = (0.5; 0.5), the printed working reduces the
                       // condition to 2t - 1 = 0, which gives the 0.5 shown on the next line.
                       Stringer.drawString("< ( 2(0.5 - t_{1} - 4), 2(0.5 + t_{0} -5 ) ), ( - 1; 1 ) > = 2t_{0} - 1 = 0,", 210, 190);
                       Stringer.drawString("t_{0} = 0.5  => t&{0}{*} = 0.5", 240, 210);
                       g.setColor(Color.red);
                        Stringer.drawString("Вывод: x^{1} = ( 0; 1 )^{T} - точка минимума функции f(x).", 210, 460);
                       break;
                    case 26:
                       Stringer.drawString("Проверяем достаточные условия экстремума:",210,  360);
                    Stringer.drawString("d^{2}L = 2dx&{1}{2} + 2dx&{2}{2}.",240,  380);
                    Stringer.drawString("Дополнительные условия:  dx_{1} + dx_{2} = 0, -dx_{1} ≤ 0.",210,  400);
                    Stringer.drawString("Отсюда dx_{1} = -dx_{2} ≥ 0.",210,  420);
                    Stringer.drawString("Следовательно, d^{2}L = 4dx&{2}{2} > 0.",210,  440);
                    DrawStep(1,10,210, 150,g);
                        Stringer.drawString("б) Найдем t&{1}{j}, j = J\\Ja", 240, 150);
                    Stringer.drawString("t&{1}{j} = max(0, g_{j}(x^{1} + t_{1}s^{1}) = 0):", 260, 170);
                    Stringer.drawString("g_{2}(0.5 - t_{1}, 0.5 + t_{1}) =  - 0.5 + t_{1} = 0,  t&{1}{2} = 0.5", 240, 190);
                    Stringer.drawString("g_{3}(0.5 - t_{1}, 0.5 + t_{1}) =  - 0.5 - t_{1} = 0,  t&{1}{3} = 0", 240, 210);
                    g.setColor(Color.red);
                        Stringer.drawString("Вывод: x^{1} = ( 0; 1 )^{T} - точка минимума функции f(x).", 210, 460);
                       break;
                    case 27:
                       Stringer.drawString("Проверяем достаточные условия экстремума:",210,  360);
                    Stringer.drawString("d^{2}L = 2dx&{1}{2} + 2dx&{2}{2}.",240,  380);
                    Stringer.drawString("Дополнительные условия:  dx_{1} + dx_{2} = 0, -dx_{1} ≤ 0.",210,  400);
                    Stringer.drawString("Отсюда dx_{1} = -dx_{2} ≥ 0.",210,  420);
                    Stringer.drawString("Следовательно, d^{2}L = 4dx&{2}{2} > 0.",210,  440);
                    DrawStep(1,10,210, 150,g);
                        Stringer.drawString("в) t&{1}{**} = min(t&{1}{2}, t&{1}{3}) = 0.5", 240, 150);
                    g.setColor(Color.red);
                        Stringer.drawString("Вывод: x^{1} = ( 0; 1 )^{T} - точка минимума функции f(x).", 210, 460);
                       break;
                    case 28:
                       Stringer.drawString("Проверяем достаточные условия экстремума:",210,  360);
                    Stringer.drawString("d^{2}L = 2dx&{1}{2} + 2dx&{2}{2}.",240,  380);
                    Stringer.drawString("Дополнительные условия:  dx_{1} + dx_{2} = 0, -dx_{1} ≤ 0.",210,  400);
                    Stringer.drawString("Отсюда dx_{1} = -dx_{2} ≥ 0.",210,  420);
                    Stringer.drawString("Следовательно, d^{2}L = 4dx&{2}{2} > 0.",210,  440);
                    DrawStep(1,10,210, 150,g);
                        Stringer.drawString("г) t_{1} = min(0.5, 0.5) = 0.5", 240, 150);
                    g.setColor(Color.red);
                        Stringer.drawString("Вывод: x^{1} = ( 0; 1 )^{T} - точка минимума функции f(x).", 210, 460);
                       break;
                    case 29:
                       Stringer.drawString("Проверяем достаточные условия экстремума:",210,  360);
                    Stringer.drawString("d^{2}L = 2dx&{1}{2} + 2dx&{2}{2}.",240,  380);
                    Stringer.drawString("Дополнительные условия:  dx_{1} + dx_{2} = 0, -dx_{1} ≤ 0.",210,  400);
                    Stringer.drawString("Отсюда dx_{1} = -dx_{2} ≥ 0.",210,  420);
                    Stringer.drawString("Следовательно, d^{2}L = 4dx&{2}{2} > 0.",210,  440);
                    DrawStep(1,11,210, 150,g);
                    Stringer.drawString("Находим x^{2}:", 240, 150);
                       Stringer.drawString("x^{2} = (0.5; 0.5)^{T} + 0.5( -1; 1)^{T} = (0; 1)^{T}", 240, 170);
                    g.setColor(Color.red);
                        Stringer.drawString("Вывод: x^{1} = ( 0; 1 )^{T} - точка минимума функции f(x).", 210, 460);
                       break;
                    case 30:
                       Stringer.drawString("Проверяем достаточные условия экстремума:",210,  360);
                    Stringer.drawString("d^{2}L = 2dx&{1}{2} + 2dx&{2}{2}.",240,  380);
                    Stringer.drawString("Дополнительные условия:  dx_{1} + dx_{2} = 0, -dx_{1} ≤ 0.",210,  400);
                    Stringer.drawString("Отсюда dx_{1} = -dx_{2} ≥ 0.",210,  420);
                    Stringer.drawString("Следовательно, d^{2}L = 4dx&{2}{2} > 0.",210,  440);
                    DrawStep(1,12,210, 150,g);
                        Stringer.drawString("Положим ε_{ 2} = ε_{ 1}, k = 2.", 240, 150);
                        g.setColor(Color.red);
                        Stringer.drawString("Вывод: x^{1} = ( 0; 1 )^{T} - точка минимума функции f(x).", 210, 460);
                       break;
                    case 31:
                       Stringer.drawString("Проверяем достаточные условия экстремума:",210,  360);
                    Stringer.drawString("d^{2}L = 2dx&{1}{2} + 2dx&{2}{2}.",240,  380);
                    Stringer.drawString("Дополнительные условия:  dx_{1} + dx_{2} = 0, -dx_{1} ≤ 0.",210,  400);
                    Stringer.drawString("Отсюда dx_{1} = -dx_{2} ≥ 0.",210,  420);
                    Stringer.drawString("Следовательно, d^{2}L = 4dx&{2}{2} > 0.",210,  440);
                    DrawStep(2,3,210, 150,g);
                        g.drawString("Проверяем условие k ≥ M: k = 2 < 3 = M.", 240, 150);
                        g.setColor(Color.red);
                        Stringer.drawString("Вывод: x^{1} = ( 0; 1 )^{T} - точка минимума функции f(x).", 210, 460);
                       break;
                    case 32:
                       Stringer.drawString("Проверяем достаточные условия экстремума:",210,  360);
                    Stringer.drawString("d^{2}L = 2dx&{1}{2} + 2dx&{2}{2}.",240,  380);
                    Stringer.drawString("Дополнительные условия:  dx_{1} + dx_{2} = 0, -dx_{1} ≤ 0.",210,  400);
                    Stringer.drawString("Отсюда dx_{1} = -dx_{2} ≥ 0.",210,  420);
                    Stringer.drawString("Следовательно, d^{2}L = 4dx&{2}{2} > 0.",210,  440);
                    DrawStep(2,4,210, 150,g);
                        Stringer.drawString("Вычислим g_{j}(x^{2}), j = 1, 2, 3:",240, 150);
                          Stringer.drawString("g_{1}(x^{2}) = 0 + 1 - 1 = 0,",240, 170);
                       Stringer.drawString("g_{2}(x^{2}) =  - 0,",240, 190);
                          Stringer.drawString("g_{3}(x^{2}) =  - 1",240, 210);
                        g.setColor(Color.red);
                        Stringer.drawString("Вывод: x^{1} = ( 0; 1 )^{T} - точка минимума функции f(x).", 210, 460);
                       break;
                    case 33:
                       Stringer.drawString("Проверяем достаточные условия экстремума:",210,  360);
                    Stringer.drawString("d^{2}L = 2dx&{1}{2} + 2dx&{2}{2}.",240,  380);
                    Stringer.drawString("Дополнительные условия:  dx_{1} + dx_{2} = 0, -dx_{1} ≤ 0.",210,  400);
                    Stringer.drawString("Отсюда dx_{1} = -dx_{2} ≥ 0.",210,  420);
                    Stringer.drawString("Следовательно, d^{2}L = 4dx&{2}{2} > 0.",210,  440);
                    DrawStep(2,5,210, 150,g);
                        Stringer.drawString("Проверяем выполнение условия:", 240, 150);
                     Stringer.drawString("-ε_{ 2} ≤ g_{ j}( x^{ 2} ) ≤ 0, j = 1, 2, 3", 260, 170);
                     Stringer.drawString("g_{ 1}( x^{ 2} ) = 0 = ε_{ 2},", 240, 190);
                     Stringer.drawString("g_{ 2}( x^{ 2} ) = 0  = ε_{ 2},", 240, 210);
                     Stringer.drawString("g_{ 3}( x^{ 2} ) =  - 1 < ε_{ 2}", 240, 230);
                     Stringer.drawString("Активные ограничения:", 240, 250);
                     Stringer.drawString("g_{1}(x) ≤ 0, g_{2}(x) ≤ 0", 240, 270);
            g.drawString("Множество активных ограничений: Ja = {1, 2}.", 240, 290);
                        g.setColor(Color.red);
                        Stringer.drawString("Вывод: x^{1} = ( 0; 1 )^{T} - точка минимума функции f(x).", 210, 460);
                       break;
                    case 34:
                       Stringer.drawString("Проверяем достаточные условия экстремума:",210,  360);
                    Stringer.drawString("d^{2}L = 2dx&{1}{2} + 2dx&{2}{2}.",240,  380);
                    Stringer.drawString("Дополнительные условия:  dx_{1} + dx_{2} = 0, -dx_{1} ≤ 0.",210,  400);
                    Stringer.drawString("Отсюда dx_{1} = -dx_{2} ≥ 0.",210,  420);
                    Stringer.drawString("Следовательно, d^{2}L = 4dx&{2}{2} > 0.",210,  440);
                    DrawStep(2,6,210, 150,g);
                      g.drawString("Записываем систему неравенств:", 240, 150);
                         Stringer.drawString("-8s&{ 1}{ 2} - 8s&{ 2}{ 2} < 0,", 260, 170);
                     Stringer.drawString("s&{ 1}{ 2} + s&{ 2}{ 2} < 0,", 260, 190);
                     Stringer.drawString(" - s&{ 1}{ 2} < 0,", 260, 210);
                        g.setColor(Color.red);
                        Stringer.drawString("Вывод: x^{1} = ( 0; 1 )^{T} - точка минимума функции f(x).", 210, 460);
                       break;
                    case 35:
                       Stringer.drawString("Проверяем достаточные условия экстремума:",210,  360);
                    Stringer.drawString("d^{2}L = 2dx&{1}{2} + 2dx&{2}{2}.",240,  380);
                    Stringer.drawString("Дополнительные условия:  dx_{1} + dx_{2} = 0, -dx_{1} ≤ 0.",210,  400);
                    Stringer.drawString("Отсюда dx_{1} = -dx_{2} ≥ 0.",210,  420);
                    Stringer.drawString("Следовательно, d^{2}L = 4dx&{2}{2} > 0.",210,  440);
                    DrawStep(2,7,210, 150,g);
                      g.drawString("Записываем задачу:", 240, 150);
                       Stringer.drawString("F(s) = - 8s&{ 1}{ 2} - 8s&{ 2}{ 2} → min,", 260, 170);
                     Stringer.drawString("s&{ 1}{ 2} + s&{ 2}{ 2} ≤ 0,", 260, 190);
                     Stringer.drawString(" - s&{ 1}{ 2} ≤ 0,", 260, 210);
                     Stringer.drawString("| s&{ 1}{ 2} | ≤ 1,  | s&{ 2}{ 2} | ≤ 1.", 260, 230);
                        g.setColor(Color.red);
                        Stringer.drawString("Вывод: x^{1} = ( 0; 1 )^{T} - точка минимума функции f(x).", 210, 460);
                       
                       break;
                    case 36:
                       Stringer.drawString("Проверяем достаточные условия экстремума:",210,  360);
                    Stringer.drawString("d^{2}L = 2dx&{1}{2} + 2dx&{2}{2}.",240,  380);
                    Stringer.drawString("Дополнительные условия:  dx_{1} + dx_{2} = 0, -dx_{1} ≤ 0.",210,  400);
                    Stringer.drawString("Отсюда dx_{1} = -dx_{2} ≥ 0.",210,  420);
                    Stringer.drawString("Следовательно, d^{2}L = 4dx&{2}{2} > 0.",210,  440);
                    DrawStep(2,8,210, 150,g);
                      Stringer.drawString("Решим задачу графически.", 240, 150);
                     Stringer.drawString("Строим область допустимых значений,", 240, 170);
                    Stringer.drawString("линии уровня функции F(s) = -8s&{ 1}{ 2} - 8s&{ 2}{ 2}.", 240, 190);
                   g.setColor(applet.ClPnlMagLight);
                    Stringer.drawString("--- линии уровня функции F(s) = -8s&{ 1}{ 2} - 8s&{ 2}{ 2}.",240,230);
                   g.setColor(Color.blue);
                    Stringer.drawString("--- антиградиент функции f(x)  -∇f(x^{2})",240,250);
                        g.setColor(Color.red);
                        Stringer.drawString("Вывод: x^{1} = ( 0; 1 )^{T} - точка минимума функции f(x).", 210, 460);
                       
                       break;
                    case 37:
                       Stringer.drawString("Проверяем достаточные условия экстремума:",210,  360);
                    Stringer.drawString("d^{2}L = 2dx&{1}{2} + 2dx&{2}{2}.",240,  380);
                    Stringer.drawString("Дополнительные условия:  dx_{1} + dx_{2} = 0, -dx_{1} ≤ 0.",210,  400);
                    Stringer.drawString("Отсюда dx_{1} = -dx_{2} ≥ 0.",210,  420);
                    Stringer.drawString("Следовательно, d^{2}L = 4dx&{2}{2} > 0.",210,  440);
                    DrawStep(2,8,210, 150,g);
                      Stringer.drawString("Минимум достигается на отрезке AB.", 240, 150);
                     Stringer.drawString("Направление спуска s^{2} = ( 0; 0).", 240, 170);
                        g.setColor(Color.red);
                        Stringer.drawString("Вывод: x^{1} = ( 0; 1 )^{T} - точка минимума функции f(x).", 210, 460);
                    
                       break;
                    case 38:
                       Stringer.drawString("Проверяем достаточные условия экстремума:",210,  360);
                    Stringer.drawString("d^{2}L = 2dx&{1}{2} + 2dx&{2}{2}.",240,  380);
                    Stringer.drawString("Дополнительные условия:  dx_{1} + dx_{2} = 0, -dx_{1} ≤ 0.",210,  400);
                    Stringer.drawString("Отсюда dx_{1} = -dx_{2} ≥ 0.",210,  420);
                    Stringer.drawString("Следовательно, d^{2}L = 4dx&{2}{2} > 0.",210,  440);
                    DrawStep(2,9,210, 150,g);
                     Stringer.drawString("Проверяем условие < ∇f( x^{2} ), s^{2} > ≥  - ε_{2}", 240, 150);
                     // With s^2 = (0; 0) the inner product is 0, which is not below -ε_2 = 0. The
                     // stopping test holds, and the last red line announces the upper method's
                     // result inside its own pane at y = 210.
                     Stringer.drawString(" < ( -8; -8 ), ( 0; 0 ) > = 0 ≥ - ε_{ 2}", 240, 170);
                     Stringer.drawString("Расчет закончен.", 240, 190);
                    g.setColor(Color.red);
                    Stringer.drawString("Вывод: x^{1} = ( 0; 1 )^{T} - точка минимума функции f(x).", 210, 460);
                    Stringer.drawString("Вывод: x^{2} = ( 0; 1 )^{T} - оптимальное решение задачи.", 210, 210);
                       break;
                }
//Рисование графиков для этапов 8,9,22,23,36,37 нужно по особому
            if(STEP==8||STEP==9||STEP==22||STEP==23||STEP==36||STEP==37)DrawLinZ(g);
            else DrawPicture1(g);
            DrawPicture2(g);
            }else{
                //результат или формулы отображаются вместо исходных данных
                if(applet.jCheckBoxF.isSelected())Formula(g);
                if(applet.jCheckBoxR.isSelected())Result(g);
                if(STEP==39)Analis(g);
            }
    }
    //************************DrawLinZ*************************************************************************************
    private void DrawLinZ(Graphics g){
            // Swing passes paintComponent a Graphics2D, and the cast is needed for setStroke.
            // Stroke changes made here remain on g for the rest of this paint.
            Graphics2D g2d = (Graphics2D) g;
            // The outer square |s1| ≤ 1, |s2| ≤ 1 of the direction subproblem. It is outlined in
            // gray after the region and lines so it stays visible on top of them.
            Polygon polygon1= new Polygon(new int[]{Xgra3(1),  Xgra3(-1), Xgra3(-1), Xgra3(1)},
                                          new int[]{Ygra3(1),  Ygra3(1),  Ygra3(-1), Ygra3(-1)}, 4 );
            if(STEP==8||STEP==9){
                // For STEPs 8 and 9 the region allowed by -s1 ≤ 0, -s2 ≤ 0 and the box is the unit
                // square with corners (0,0) and (1,1), which maps to the pixel square
                // (94,220)..(154,160).
                Polygon poly1= new Polygon(new int[]{Xgra3(1),  Xgra3(0), Xgra3(0), Xgra3(1)},
                                           new int[]{Ygra3(1),  Ygra3(1),  Ygra3(0), Ygra3(0)}, 4 );
                g.setColor(applet.ClPnlBGrLight);
                g.fillPolygon(poly1);
                g.setColor(Color.black);
                g.drawPolygon(poly1);
                
                g.setColor(Color.blue);
                // The antigradient (8, 10) is scaled by 1/10 to (0.8, 1) so the arrow fits in the
                // unit box.
                g.drawLine(Xgra3(0),Ygra3(0),Xgra3(0.8),Ygra3(1));
                Arrow(Xgra3(0),Ygra3(0),Xgra3(0.8),Ygra3(1),g);
                
                // Level lines of F(s) = -8s1 - 10s2 are the lines s2 = -0.8s1 - a, with a running
                // from -2 to 2 in steps of 0.4. Each line is drawn as short 0.03-wide pieces for
                // s1 from -1.5 to 1.5. Xgra3 and Ygra3 clamp the ends of each piece into the pane,
                // and the masking at the end of DrawLinZ hides anything past its edge.
                double a = -2;
                double x, Dx=0.03;
                if(STEP==8){
                    g.setColor(applet.ClPnlMagLight);
                    for(;a<=2;a+=0.4){
                        x=-1.5;
                        while(x<=1.5){g.drawLine(Xgra3(x), Ygra3(-0.8*x-a), Xgra3(x+Dx), Ygra3(-0.8*(x+Dx)-a));x+=Dx;}
                    }
                }else{
                    g.setColor(Color.red);
                    g2d.setPaint(Color.red);
                    g2d.setStroke(new BasicStroke(2.0F, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
                    // With a = -1.8 the line s2 = -0.8s1 + 1.8 passes through (1, 1), since -0.8 +
                    // 1.8 = 1. That corner is where F takes its least value on the square, -8 - 10
                    // = -18, so s^0 = (1, 1) is drawn there as a thick red line.
                    a=-1.8;x=-1.5;
                    while(x<=1.5){g.drawLine(Xgra3(x), Ygra3(-0.8*x-a), Xgra3(x+Dx), Ygra3(-0.8*(x+Dx)-a));x+=Dx;}
                    g.drawLine(Xgra3(0),Ygra3(0),Xgra3(1),Ygra3(1));
                    Arrow(Xgra3(0),Ygra3(0),Xgra3(1),Ygra3(1),g);
                    Stringer.drawString("s^{0}",Xgra3(0.5), Ygra3(0.5)+10);
                    }
            }
            if(STEP==22||STEP==23){
                // For STEPs 22 and 23 the constraint s1 + s2 ≤ 0 cuts the box along its diagonal
                // and leaves the lower-left triangle with corners (1,-1), (-1,1) and (-1,-1).
                Polygon poly1= new Polygon(new int[]{Xgra3(1),  Xgra3(-1), Xgra3(-1)},
                                           new int[]{Ygra3(-1),  Ygra3(1),  Ygra3(-1)}, 3 );
                g.setColor(applet.ClPnlBGrLight);
                g.fillPolygon(poly1);
                g.setColor(Color.black);
                g.drawPolygon(poly1);
                
                g.setColor(Color.blue);
                // The antigradient (7, 9) is scaled by 1/9, so 7/9 is written as 0.7778.
                g.drawLine(Xgra3(0),Ygra3(0),Xgra3(0.7778),Ygra3(1));
                Arrow(Xgra3(0),Ygra3(0),Xgra3(0.7778),Ygra3(1),g);
                
                double a = -2;
                double x, Dx=0.03;
                    if(STEP==22){
                        g.setColor(applet.ClPnlMagLight);
                        for(;a<=2;a+=0.4){
                            x=-1.5;
                            while(x<=1.5){g.drawLine(Xgra3(x), Ygra3(-0.7778*x-a), Xgra3(x+Dx), Ygra3(-0.7778*(x+Dx)-a));x+=Dx;}
                        }
                    }else{
                        g.setColor(Color.red);
                        g2d.setPaint(Color.red);
                        g2d.setStroke(new BasicStroke(2.0F, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
                        // With a = -0.2222 the line s2 = -0.7778s1 + 0.2222 passes through (-1,
                        // 1), since 0.7778 + 0.2222 = 1. F there is 7 - 9 = -2, the optimum drawn
                        // as s^1.
                        a=-0.2222;x=-1.5;
                        while(x<=1.5){g.drawLine(Xgra3(x), Ygra3(-0.7778*x-a), Xgra3(x+Dx), Ygra3(-0.7778*(x+Dx)-a));x+=Dx;}
                        g.drawLine(Xgra3(0),Ygra3(0),Xgra3(-1),Ygra3(1));
                        Arrow(Xgra3(0),Ygra3(0),Xgra3(-1),Ygra3(1),g);
                        Stringer.drawString("s^{1}",Xgra3(-0.5)-15, Ygra3(0.5)+10);
                    }
            }
            // For STEPs 36 and 37 the constraints s1 + s2 ≤ 0 and -s1 ≤ 0 leave the triangle with
            // corners (0,0), (1,-1) and (0,-1).
            if(STEP==36||STEP==37){
                Polygon poly1= new Polygon(new int[]{Xgra3(1),  Xgra3(0), Xgra3(0)},
                                           new int[]{Ygra3(-1),  Ygra3(0),  Ygra3(-1)}, 3 );
                g.setColor(applet.ClPnlBGrLight);
                g.fillPolygon(poly1);
                g.setColor(Color.black);
                g.drawPolygon(poly1);
                
                g.setColor(Color.blue);
                // The antigradient (8, 8) is scaled to (1, 1). The level lines s2 = -s1 - a run
                // parallel to the region's edge s1 + s2 = 0. F = -8(s1 + s2) is 0 along the whole
                // edge from A(0,0) to B(1,-1), so STEP 37 marks the segment AB as the set of
                // minimizers.
                g.drawLine(Xgra3(0),Ygra3(0),Xgra3(1),Ygra3(1));
                Arrow(Xgra3(0),Ygra3(0),Xgra3(1),Ygra3(1),g);
                
                double a = -2;
                double x, Dx=0.03;
                    if(STEP==36){
                        g.setColor(applet.ClPnlMagLight);
                        for(;a<=2;a+=0.4){
                            x=-1.5;
                            while(x<=1.5){g.drawLine(Xgra3(x), Ygra3(-x-a), Xgra3(x+Dx), Ygra3(-(x+Dx)-a));x+=Dx;}
                        }
                    }else{
                        g.setColor(Color.red);
                        g2d.setPaint(Color.red);
                        g2d.setStroke(new BasicStroke(2.0F, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
                        g.drawLine(Xgra3(0),Ygra3(0),Xgra3(1),Ygra3(-1));
                        g.fillOval( Xgra3(0)-2,Ygra3(0)-2, 4,4);
                        g.fillOval( Xgra3(1)-2,Ygra3(-1)-2, 4,4);
                        g.drawString("A", Xgra3(0)-10,Ygra3(0)-10);
                        g.drawString("B", Xgra3(1),Ygra3(-1)+15);
                        Stringer.drawString("s^{2}",Xgra3(0)+15, Ygra3(0)+15);
                    }
            }
        //оси
        g2d.setStroke(new BasicStroke(1.0F, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        g.setColor(Color.gray);
        g.drawPolygon(polygon1);
        
        g.drawLine(Xgra3(0),Ygra3(-1.3),Xgra3(0),Ygra3(1.3));
        Arrow(Xgra3(0),Ygra3(-1.3),Xgra3(0),Ygra3(1.3),g);
        
        g.drawLine(Xgra3(-1.3),Ygra3(0),Xgra3(1.3),Ygra3(0));
        Arrow(Xgra3(-1.3),Ygra3(0),Xgra3(1.3),Ygra3(0),g);
        
        // Stringer is given g again and switched to the smaller font pair for the axis captions s1
        // and s2.
        Stringer.setGraphics( g );
        Stringer.fonts[0]=applet.FontMid;
                  Stringer.fonts[1]=applet.FontMidInd;
                  
       g.setFont(applet.FontMid);
        // Tick labels at ±1 on each axis. Xgra3(±1) gives 154 and 34, Ygra3(±1) gives 160 and 280,
        // and the origin maps to (94, 220).
        g.drawString("0", Xgra3(0)-10,Ygra3(0)+15);
        g.drawString("1", Xgra3(1)-10,Ygra3(0)+15);
        g.drawString("-1", Xgra3(-1)-15,Ygra3(0)+15);
        g.drawString("1", Xgra3(0)-10,Ygra3(1)+15);
        g.drawString("-1", Xgra3(0)-10,Ygra3(-1)+15);
        
        Stringer.drawString("s_{1}",Xgra3(1.3)-5, Ygra3(0)+15);
        Stringer.drawString("s_{2}",Xgra3(0)-15, Ygra3(1.3)+5);
        //закрываем изображение вне окна
        g.setColor(applet.ClPnlBGr);
        // The strips just outside the 180 x 180 pane are repainted in the page background, which
        // masks anything drawn past its edge. The pane border is then redrawn because the strips
        // cover its outer pixels.
        g.fillRect(0,125,190,5);
        g.fillRect(0,130,2,190);
        g.fillRect(0,310,190,10);
        g.fillRect(182,125,10,190);
        g.setColor(applet.ClPnlBGrLight);
        g.drawRect(2,130,180,180);
    }
    //**************************DrawPicture1**************************************************************************
    private void DrawPicture1(Graphics g){
        Graphics2D g2d = (Graphics2D) g;
        Stringer.setGraphics( g );
        // LevelLines is handed this paint's Graphics before the init and drawLevelLine calls
        // below.
        LevelLines.setGraphics(g);//Через это класс рисует линии уровня
        Stringer.fonts[0]=applet.FontMid;
                  Stringer.fonts[1]=applet.FontMidInd;
        //**********************Координатные оси и их обозначения**********************
        g.setColor(Color.gray);
        //x1
        g.drawLine(2,Ygra1(0),182,Ygra1(0));
        //x2
        g.drawLine(Xgra1(0),310,Xgra1(0),130);
        
        Arrow(2,Ygra1(0),182,Ygra1(0),g);
        Arrow(Xgra1(0),310,Xgra1(0),130,g);
        
        Stringer.drawString("x_{2}",Xgra1(0)+10,140);
        Stringer.drawString("x_{1}",170,Ygra1(0)-10);
        int i;//нумерация на осях
        g.setFont(applet.FontIndex);
        // The casts truncate toward zero: (int) -0.5 is 0 and (int) 1.75 is 1, so i runs over 0
        // and 1. Zero is skipped, and only tick 1 is drawn, at x = 122 on the x1 axis and y = 190
        // on the x2 axis.
        for (i = (int) applet.xmin1; i <= (int) applet.xmax1; i++){
            if(i!=0){
                g.drawLine(Xgra1(i),Ygra1(0)-2,Xgra1(i),Ygra1(0)+2);
                g.drawString(""+i,Xgra1(i)-5,Ygra1(0)+15);
            }
        }
        for (i = (int) applet.ymin1; i <= (int) applet.ymax1; i++){
            if(i!=0){
                g.drawLine(Xgra1(0)-2,Ygra1(i),Xgra1(0)+2,Ygra1(i));
                g.drawString(""+i,Xgra1(0)-15,Ygra1(i)+5);
            }
        }
        g.drawString("0",Xgra1(0)-10,Ygra1(0)+10);
        //************************Прорисовка начальных данных**************************
        //Рисуем допустимую для задачи область
        g.setColor(applet.ClPnlBGrLight);
        // The feasible set of the printed constraints is the triangle with corners (0,0), (1,0)
        // and (0,1), at pixels (42,270), (122,270) and (42,190). It is filled first so that the
        // level line and the iterates are drawn over it.
        int[] xPoints = {Xgra1(0), Xgra1(1), Xgra1(0)};
        int[] yPoints = {Ygra1(0), Ygra1(0), Ygra1(1)};
        g.fillPolygon(xPoints,yPoints,3);
        g.setColor(Color.black);
        g.drawPolygon(xPoints,yPoints,3);
  //**************************************************************************
        g.setColor(applet.ClPnlBlueLight);
        //Вызовем функцию класса LevelLines, которая рисует линии уровня
        //Входные параметры: Функция и функции ограничений,
        //                   крайняя левая и крайняя нижняя точки окна отображения,
        //                   длина и высота окна отображения,
        //                   масштаб,
        //                   координаты центра окна, цвет
        LevelLines.init(fc, applet.gxmin1, applet.gymin1, applet.gxmax1-applet.gxmin1, applet.gymax1-applet.gymin1,
                        (applet.gxmax1 - applet.gxmin1)/(applet.xmax1 - applet.xmin1), Xgra1(0), applet.gymax1-Ygra1(0) , applet.ClPnlBlueLight);
        //рисуем линию уровня С
        LevelLines.drawLevelLine(0,1);
        
        // Thick strokes from here on for the iterates. The level-line init just above was given
        // scale 180 / 2.25 = 80.0 and origin (42, 40), the same figures Xgra1 and Ygra1 use, so
        // the curve lines up with the axes.
        g2d.setStroke(new BasicStroke(2.0F, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        if(STEP>=1){
            // Color rule for every marker below: the item added at the current STEP is red, and
            // later STEPs draw it in a quieter color. x^0 is red only at STEP 1.
            if(STEP==1)g.setColor(Color.red);
            else g.setColor(applet.ClPnlRed);
            //Начальный X
            Stringer.drawString("x^{0}",Xgra1(0.2),Ygra1(-0.2));
            g.fillOval( Xgra1(0)-2,Ygra1(0)-2, 4,4);
            
            // The direction s^0 = (1, 1) is shown while its step-length search runs, STEPs 10 to
            // 13, as an arrow from (42,270) to (122,190).
            if(STEP>=10&&STEP<14){
                if(STEP==10)g.setColor(Color.red);
                else g.setColor(applet.ClPnlMagLight);
                //Направление спуска s
                Stringer.drawString("s^{0}",Xgra1(1),Ygra1(1)-10);
                g.drawLine(Xgra1(0),Ygra1(0),Xgra1(1),Ygra1(1));
                Arrow(Xgra1(0),Ygra1(0),Xgra1(1),Ygra1(1),g);
        }
            // The actual move t_0 s^0 with t_0 = 0.5 ends at (0.5, 0.5), pixel (82, 230). It is
            // shown for STEPs 14 and 15, the second overlapping with the new point x^1.
            if(STEP>=14&&STEP<=15){
                if(STEP==14)g.setColor(Color.red);
                else g.setColor(applet.ClPnlMagLight);
                //t*s
                Stringer.drawString("t_{0}s^{0}",Xgra1(0.7),Ygra1(0.5));
                g.drawLine(Xgra1(0),Ygra1(0),Xgra1(0.5),Ygra1(0.5));
                Arrow(Xgra1(0),Ygra1(0),Xgra1(0.5),Ygra1(0.5),g);
        }
            // x^1 = (0.5, 0.5) stays on the plot from STEP 15 through 38.
            if(STEP>=15){
                if(STEP==15)g.setColor(Color.red);
                else g.setColor(applet.ClPnlRed);
                //X1
                Stringer.drawString("x^{1}",Xgra1(0.5),Ygra1(0.5)-15);
                g.fillOval( Xgra1(0.5)-2,Ygra1(0.5)-2, 4,4);
        }

            // At the final STEP the point (0, 1) is relabelled as the solution x^* in place of the
            // x^2 label, which the next blocks stop drawing at 38.
            if(STEP==38){
                g.setColor(Color.red);
                Stringer.drawString("x^{*} = x^{2}",Xgra1(0)+5,Ygra1(1));
                g.fillOval( Xgra1(0)-2,Ygra1(1)-2, 4,4);
            }
            // s^1 = (-1, 1) is drawn from x^1 to (-0.5, 1.5) for STEPs 24 to 27. The arrow tip
            // maps to (2, 150), on the pane's left edge.
            if(STEP>=24&&STEP<28){
                if(STEP==24)g.setColor(Color.red);
                else g.setColor(applet.ClPnlMagLight);
                //Направление спуска s
                Stringer.drawString("s^{1}",Xgra1(-0.3)+5,Ygra1(1.3));
                g.drawLine(Xgra1(0.5),Ygra1(0.5),Xgra1(-0.5),Ygra1(1.5));
                Arrow(Xgra1(0.5),Ygra1(0.5),Xgra1(-0.5),Ygra1(1.5),g);
        }
            // t_1 s^1 with t_1 = 0.5 runs from (0.5, 0.5) to (0, 1), pixels (82,230) to (42,190),
            // for STEPs 28 and 29.
            if(STEP>=28&&STEP<=29){
                if(STEP==28)g.setColor(Color.red);
                else g.setColor(applet.ClPnlMagLight);
                //t*s
                Stringer.drawString("t_{1}s^{1}",Xgra1(0.1),Ygra1(1));
                g.drawLine(Xgra1(0.5),Ygra1(0.5),Xgra1(0),Ygra1(1));
                Arrow(Xgra1(0.5),Ygra1(0.5),Xgra1(0),Ygra1(1),g);
        }
            // x^2 = (0, 1) is shown from STEP 29 until STEP 38 replaces it with the x^* label.
            if(STEP>=29&&STEP<38){
                if(STEP==29)g.setColor(Color.red);
                else g.setColor(applet.ClPnlRed);
                //X2
                Stringer.drawString("x^{2}",Xgra1(0.1),Ygra1(1)-15);
                g.fillOval( Xgra1(0)-2,Ygra1(1)-2, 4,4);
        }
            if(STEP==37){
                g.setColor(Color.red);
                Stringer.drawString("s^{2}",Xgra1(0)-15,Ygra1(1));
                g.fillOval( Xgra1(0)-2,Ygra1(1)-2, 4,4);
            }
        }
        // Resets the stroke to 1 pixel before the masking strips, and leaves it that way for
        // DrawPicture2, which is called next.
        g2d.setStroke(new BasicStroke(1.0F, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        
        //закрываем изображение вне окна
        
        g.setColor(applet.ClPnlBGr);
        // Masks everything outside the upper pane and redraws its border, the same way DrawLinZ
        // does at its end.
        g.fillRect(0,125,190,5);
        g.fillRect(0,130,2,190);
        g.fillRect(0,310,190,10);
        g.fillRect(182,125,10,190);
        g.setColor(applet.ClPnlBGrLight);
        g.drawRect(2,130,180,180);
    }
//**************************DrawPicture2*************************************************************************************
    private void DrawPicture2(Graphics g){
        Graphics2D g2d = (Graphics2D) g;
        Stringer.setGraphics( g );
        
        // Same set-up as DrawPicture1, but with the lower pane's window and mapping functions.
        LevelLines.setGraphics(g);//Через это класс рисует линии уровня
        Stringer.fonts[0]=applet.FontMid;
                  Stringer.fonts[1]=applet.FontMidInd;
        
        //**********************Координатные оси и их обозначения**********************
        g.setColor(Color.gray);
        //x1
        g.drawLine(2,Ygra2(0),182,Ygra2(0));
        //x2
        g.drawLine(Xgra2(0),520,Xgra2(0),340);
        
        // Axis arrows, tip at the right end and at the top. Ygra2(0) = 480 puts the x1 axis 40
        // pixels above the pane's bottom edge at 520.
        Arrow(2,Ygra2(0),182,Ygra2(0),g);
        Arrow(Xgra2(0),520,Xgra2(0),340,g);
        
        Stringer.drawString("x_{2}",Xgra2(0)+10,350);
        Stringer.drawString("x_{1}",170,Ygra2(0)-10);
        int i;//нумерация на осях
        g.setFont(applet.FontIndex);
        // As in the upper pane, the truncated bounds give i = 0..1, so only tick 1 is drawn.
        for (i = (int) applet.xmin2; i <= (int) applet.xmax2; i++){
            if(i!=0){
                g.drawLine(Xgra2(i),Ygra2(0)-2,Xgra2(i),Ygra2(0)+2);
                g.drawString(""+i,Xgra2(i)-5,Ygra2(0)+15);
            }
        }
        for (i = (int) applet.ymin2; i <= (int) applet.ymax2; i++){
            if(i!=0){
                g.drawLine(Xgra2(0)-2,Ygra2(i),Xgra2(0)+2,Ygra2(i));
                g.drawString(""+i,Xgra2(0)-15,Ygra2(i)+5);
            }
        }
        g.drawString("0",Xgra2(0)-10,Ygra2(0)+10);
        //************************Прорисовка начальных данных**************************
        //Рисуем допустимую для задачи область
        g.setColor(applet.ClPnlBGrLight);
        // The same feasible triangle, here at pixels (42,480), (122,480) and (42,400).
        int[] xPoints = {Xgra2(0), Xgra2(1), Xgra2(0)};
        int[] yPoints = {Ygra2(0), Ygra2(0), Ygra2(1)};
        g.fillPolygon(xPoints,yPoints,3);
        g.setColor(Color.black);
        g.drawPolygon(xPoints,yPoints,3);
    //**************************************************************************
        g.setColor(applet.ClPnlBlueLight);
        //Вызовем функцию класса LevelLines, которая рисует линии уровня
        //Входные параметры: Функция и функции ограничений,
        //                   крайняя левая и крайняя нижняя точки окна отображения,
        //                   длина и высота окна отображения,
        //                   масштаб,
        //                   координаты центра окна, цвет
        LevelLines.init(fc, applet.gxmin2, applet.gymin2, applet.gxmax2-applet.gxmin2, applet.gymax2-applet.gymin2,
                        (applet.gxmax2 - applet.gxmin2)/(applet.xmax2 - applet.xmin2), Xgra2(0), applet.gymax2-Ygra2(0) , applet.ClPnlBlueLight);
        //рисуем линию уровня С
        LevelLines.drawLevelLine(0,1);
        
        g2d.setStroke(new BasicStroke(1.0F, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        if(STEP>=1){
        g.setColor(applet.ClPnlBlueLight);
        LevelLines.init(fc, applet.gxmin2, applet.gymin2, applet.gxmax2-applet.gxmin2, applet.gymax2-applet.gymin2,
                        (applet.gxmax2 - applet.gxmin2)/(applet.xmax2 - applet.xmin2), Xgra2(0), applet.gymax2-Ygra2(0) , applet.ClPnlBlueLight);
        //рисуем линию уровня С
        LevelLines.drawLevelLine(0,1);
        
        // Thick strokes for the lower method's iterates. The level line above is drawn with the
        // thinner stroke set just before it.
        g2d.setStroke(new BasicStroke(2.0F, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
            if(STEP==1)g.setColor(Color.red);
            else g.setColor(applet.ClPnlRed);
            //Начальный X
            Stringer.drawString("x^{0}",Xgra2(0.2),Ygra2(-0.2));
            g.fillOval( Xgra2(0)-2,Ygra2(0)-2, 4,4);
            
            // At STEPs 6 to 8 the projected step ∆x^0 is the zero vector, so only its label and
            // the dot at x^0 are drawn, with no arrow.
            if(STEP>=6&&STEP<9){
                if(STEP==6)g.setColor(Color.red);
                else g.setColor(applet.ClPnlMagLight);
                //∆X^0
                Stringer.drawString("∆x^{0}",Xgra2(-0.4),Ygra2(0.2));
                g.fillOval( Xgra2(0)-2,Ygra2(0)-2, 4,4);
        }    
        // ∆x^0 = (0, 10) is drawn as an arrow only up to (0, 1.25), pixel (42, 380). Ygra2(10)
        // would clamp to the pane top at 340.
        if(STEP>=9&&STEP<12){
                if(STEP==9)g.setColor(Color.red);
                else g.setColor(applet.ClPnlMagLight);
                //Направление спуска ∆X^0
                Stringer.drawString("∆x^{0}",Xgra2(0)+5,Ygra2(1.25));
                g.drawLine(Xgra2(0),Ygra2(0),Xgra2(0),Ygra2(1.25));
                Arrow(Xgra2(0),Ygra2(0),Xgra2(0),Ygra2(1.25),g);
        }
            // t_0 ∆x^0 = 0.1 · (0, 10) = (0, 1), so at STEPs 12 and 13 the arrow ends exactly at
            // the new point x^1, pixel (42, 400).
            if(STEP>=12&&STEP<=13){
                if(STEP==12)g.setColor(Color.red);
                else g.setColor(applet.ClPnlMagLight);
                //t*∆x^0
                Stringer.drawString("t_{0}∆x^{0}",Xgra2(-0.7)+5,Ygra2(0.5));
                g.drawLine(Xgra2(0),Ygra2(0),Xgra2(0),Ygra2(1));
                Arrow(Xgra2(0),Ygra2(0),Xgra2(0),Ygra2(1),g);
        }
            // x^1 = (0, 1) is labelled for STEPs 13 to 19. From STEP 20 the block below relabels
            // the same point as the solution.
            if(STEP>=13&&STEP<20){
                if(STEP==13)g.setColor(Color.red);
                else g.setColor(applet.ClPnlRed);
                //X1
                Stringer.drawString("x^{1}",Xgra2(0)+5,Ygra2(1));
                g.fillOval( Xgra2(0)-2,Ygra2(1)-2, 4,4);
        }
            // ∆x^1 is zero at STEPs 17 to 19. Only its label is added, and the dot drawn is the
            // one at x^1 = (0, 1).
            if(STEP>=17&&STEP<20){
                if(STEP==17)g.setColor(Color.red);
                else g.setColor(applet.ClPnlMagLight);
                //∆X^1
                Stringer.drawString("∆x^{1}",Xgra2(0)+5,Ygra2(0.7));
                g.fillOval( Xgra2(0)-2,Ygra2(1)-2, 4,4);
        }
            // Once the lower method has stopped, at STEP 20 and after, x^1 stays marked in red as
            // x^*.
            if(STEP>=20){
                g.setColor(Color.red);
                Stringer.drawString("x^{*} = x^{1}",Xgra2(0)+5,Ygra2(1));
                g.fillOval( Xgra2(0)-2,Ygra2(1)-2, 4,4);
        }
        }
        
        g2d.setStroke(new BasicStroke(1.0F, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        
        //закрываем изображение вне окна
        
        g.setColor(applet.ClPnlBGr);
        // Masks the strips around the lower pane, 210 pixels below the upper pane's strips, and
        // redraws its border.
        g.fillRect(0,335,190,5);
        g.fillRect(0,340,2,190);
        g.fillRect(0,520,190,10);
        g.fillRect(182,335,10,190);
        g.setColor(applet.ClPnlBGrLight);
        g.drawRect(2,340,180,180);
    }
    
/**
 * Overlay that sums up each method's iterations up to the current STEP, in the two white boxes,
 * upper (y = 140..310) and lower (y = 340..510). Items appear at the same STEP as in the step
 * view, so Next and Prev still change what is shown while the overlay is on.
 */
public void Result(Graphics g){
 //Отобразим в ряд результаты расчета для обоих методов
        g.setColor(applet.ClPnlGray);
        // The gray rectangle, offset 10 pixels right and down, shows as a drop shadow once the
        // background rectangle is painted over it.
        g.fillRect(12,120,560,410);
        g.setColor(applet.ClPnlBGr);
        g.fillRect(2,110,560,410);
        
        g.setColor(Color.white);
        g.fillRect(22, 140, 520, 170);
        g.fillRect(22, 340, 520, 170);
        g.setColor( new Color(0, 0, 145) );
        g.drawRect(2, 110, 560, 410);
        g.drawRect(22, 140, 520, 170);
        g.drawRect(22, 340, 520, 170);
        
        g.setColor(applet.ClPnlRed);
        Stringer.fonts[0]=applet.FontMidIt;
        g.drawString("Результат:", 300, 130);
        
        g.setColor(applet.ClPnlMag);
        g.drawString("Метод Зойтендейка:", 60, 130);
        g.drawString("Метод проекции градиента:", 60, 330);
        
        g.setColor(new Color(0, 0, 120));
        if(STEP>=1)g.drawString("Начальные величины:", 30, 360);
        g.drawString("Начальные величины:", 30, 160);
        
                g.setColor(applet.ClPnlBlue);
            g.setFont( applet.FontOsn );
                Stringer.fonts[0]=applet.FontOsn;
                Stringer.fonts[1]=applet.FontIndex;
            // Starting values for both methods, drawn at every STEP; the lower method's values are
            // on the first line of its box.
            Stringer.drawString("x^{0} = (0; 0)^{T}, ε_{ 1} = 0, ε_{ 2} = 0, M = 3.",170, 360 );
            Stringer.drawString("x^{0} = (0; 0)^{T}, ε_{ 0} = 0, M = 3.",170, 160 );
        
            // The lower method's rows are nested, so each item also needs every earlier threshold.
            // For example, λ^0 appears only when STEP ≥ 8, which sits inside the STEP ≥ 6 and STEP
            // ≥ 5 blocks. The matrices are drawn with FontOsn, so each one is 48 pixels high.
            if(STEP>=5){
            g.drawString("0) Ja = {2, 3},", 30, 390);
            Stringer.drawString("τ_{0} = (0; 0)^{T},", 120, 390);
            DrawMatrix(new int[][]{{-1, 0}, {0, -1}}, 240, 370, g);
            Stringer.drawString("A_{0} = ", 200, 390);
            if(STEP>=6){
            DrawMatrix(new int[][]{{0}, {0}}, 345, 370, g);
            Stringer.drawString(", ∆x^{0} = ", 290, 390);
                if(STEP>=8){
                  DrawMatrix(new int[][]{{-8}, {-10}}, 410, 370, g);
                  Stringer.drawString(", λ^{0} = ", 370, 390); 
                    if(STEP>=9){
                      DrawMatrix(new int[][]{{0}, {10}}, 500, 370, g);
                      Stringer.drawString(", ∆x^{0} = ", 445, 390);
                        if(STEP>=12){
            // At STEP 12 the step-length line ends at t_0min. From STEP 13 it is drawn once more
            // with x^1 added, replacing the shorter version.
            if(STEP==12)Stringer.drawString("t&{0}{*} = 0.5, t&{0}{1} = 0.1, t_{0 min} = 0.1",30,430);
            if(STEP>=13)Stringer.drawString("t&{0}{*} = 0.5, t&{0}{1} = 0.1, t_{0 min} = 0.1,  x^{1} = (0; 1)^{T}",30,430);
    
            // Iteration 1 of the lower method takes the row at y = 460. Its last item, λ^1, is
            // added at STEP 19, when that method stops.
            if(STEP>=16){
            g.setFont( applet.FontOsn );
            g.drawString("1) Ja = {1, 2},", 30, 460);
            Stringer.drawString("τ_{1} = (0; 0)^{T},", 120, 460);
            DrawMatrix(new int[][]{{1, 1}, {-1, 0}}, 240, 440, g);
            Stringer.drawString("A_{1} = ", 200, 460);
            if(STEP>=17){
            DrawMatrix(new int[][]{{0}, {0}}, 345, 440, g);
            Stringer.drawString(", ∆x^{1} = ", 290, 460);
                if(STEP>=19){
                  DrawMatrix(new int[][]{{8}, {0}}, 410, 440, g);
                  Stringer.drawString(", λ^{1} = ", 370, 460); 
                }
            }
            }
                            }
                    }
                }
            }
        }
       
        // Iteration 0 of the upper method, on the row at y = 190. For STEPs 11 and later exactly
        // one of the growing t-value strings is drawn, so the line extends in place instead of
        // stacking copies.
        if(STEP>=5){
            g.setFont( applet.FontOsn );
        g.drawString("0) Ja = {2, 3},", 30, 190);
        if(STEP>=9){
            Stringer.drawString("s^{0} = (1; 1)^{T},", 120, 190);
            if(STEP>=11){
            if(STEP==11)Stringer.drawString("t&{0}{*} = 4.5",200,190);
            if(STEP==12)Stringer.drawString("t&{0}{*} = 4.5, t&{0}{ 1} = 0.5",200,190);
            if(STEP==13)Stringer.drawString("t&{0}{*} = 4.5, t&{0}{ 1} = 0.5, t&{0}{**} = 0.5",200,190);
            if(STEP==14)Stringer.drawString("t&{0}{*} = 4.5, t&{0}{ 1} = 0.5, t&{0}{**} = 0.5, t_{0} = 0.5",200,190);
            if(STEP>=15){
            Stringer.drawString("t&{0}{*} = 4.5, t&{0}{ 1} = 0.5, t&{0}{**} = 0.5, t_{0} = 0.5, x^{1} = (0.5, 0.5)^{T}",200,190);
            }
        }
        }
        }
        
        // Iteration 1 appears from STEP 19, on the row at y = 220. It is built the same way, with
        // one string per STEP from 25 to 28 and the full line from 29.
        if(STEP>=19){
            g.setFont( applet.FontOsn );
        g.drawString("1) Ja = {1},", 30, 220);
        if(STEP>=23){
            Stringer.drawString("s^{1} = (-1; 1)^{T},", 100, 220);
            if(STEP>=25){
            if(STEP==25)Stringer.drawString("t&{1}{*} = 0.5",180,220);
            if(STEP==26)Stringer.drawString("t&{1}{*} = 0.5, t&{1}{ 2} = 0.5, t&{1}{ 3} = 0",180,220);
            if(STEP==27)Stringer.drawString("t&{1}{*} = 0.5, t&{1}{ 2} = 0.5, t&{1}{ 3} = 0, t&{1}{**} = 0.5",180,220);
            if(STEP==28)Stringer.drawString("t&{1}{*} = 0.5, t&{1}{ 2} = 0.5, t&{1}{ 3} = 0, t&{1}{**} = 0.5, t_{1} = 0.5",180,220);
            if(STEP>=29){
            Stringer.drawString("t&{1}{*} = 0.5, t&{1}{ 2} = 0.5, t&{1}{ 3} = 0, t&{1}{**} = 0.5, t_{1} = 0.5, x^{2} = (0, 1)^{T}",180,220);
            // Iteration 2 gets only its active set and, from STEP 37, the zero direction s^2. The
            // stopping test of STEP 38 adds no further item here.
            if(STEP>=33){
            g.setFont( applet.FontOsn );
            g.drawString("2) Ja = {1, 2},", 30, 250);
            if(STEP>=37){
            Stringer.drawString("s^{2} = (0; 0)^{T},", 120, 250);
            }
            }
        }
        }
        }
    }
}
  
/**
 * The closing analysis drawn at step 39. It uses the same shadowed frame as Result, with the white
 * boxes at y = 145 instead of 140, and writes one remark per method.
 */
public void Analis(Graphics g){
 //Анализ методов на основе данной задачи
        g.setColor(applet.ClPnlGray);
        g.fillRect(12,120,560,410);
        g.setColor(applet.ClPnlBGr);
        g.fillRect(2,110,560,410);
        
        g.setColor(Color.white);
        g.fillRect(22, 145, 520, 170);
        g.fillRect(22, 340, 520, 170);
        g.setColor( new Color(0, 0, 145) );
        g.drawRect(2, 110, 560, 410);
        g.drawRect(22, 145, 520, 170);
        g.drawRect(22, 340, 520, 170);
        
        g.setColor(applet.ClPnlRed);
        g.setFont(applet.FontMidIt);
        Stringer.fonts[0]=applet.FontMidIt;
        
        g.setColor(applet.ClPnlRed);
        g.drawString("Анализ методов на основе данной задачи",150, 125);
        
        g.setColor(applet.ClPnlMag);
        g.drawString("Метод Зойтендейка:", 60, 140);
        g.drawString("Метод проекции градиента:", 60, 335);
        
        g.setColor(applet.ClPnlBlue);
            Stringer.fonts[0]=applet.FontOsn;
                Stringer.fonts[1]=applet.FontIndex;
                
            // The lower box's remark is drawn first, at y = 370. The upper box's remark follows at
            // y = 170, each one wrapped by hand over separate drawString calls.
            Stringer.drawString("1. Необходимо выполнять операции с матрицами, такие как:",
                        30, 370 );
        Stringer.drawString("сложение и умножение, транспонирование, нахождение ",
                        50, 390);
        Stringer.drawString("обратной, и т.д.",50,410);
        
        Stringer.drawString("1. На каждой итерации необходимо решать вспомогательную ",
                        30, 170 );
    Stringer.drawString("задачу линейного программирования.",
                        50, 190);
        
}

/**
 * Reference overlay of each method's formulas, in the shadowed frame used by Result. It does not
 * depend on STEP, so it looks the same at every step.
 */
public void Formula(Graphics g){
  //Обозначения в обоих методах
        g.setColor(applet.ClPnlGray);
        g.fillRect(12,120,560,410);
        g.setColor(applet.ClPnlBGr);
        g.fillRect(2,110,560,410);
        
        g.setColor(Color.white);
        g.fillRect(22, 140, 520, 170);
        g.fillRect(22, 340, 520, 170);
        g.setColor( new Color(0, 0, 145) );
        g.drawRect(2, 110, 560, 410);
        g.drawRect(22, 140, 520, 170);
        g.drawRect(22, 340, 520, 170);
        
        g.setColor(applet.ClPnlRed);
        Stringer.fonts[0]=applet.FontMidIt;
        g.drawString("Формулы:", 300, 130);
        
        g.setColor(applet.ClPnlMag);
        g.drawString("Метод Зойтендейка:", 60, 130);
        g.drawString("Метод проекции градиента:", 60, 330);
        
        g.setColor(new Color(0, 0, 120));
        
            // Captions run down the left of each box at x = 30, and the formulas are drawn further
            // down at x = 270 on the same y values, so each caption and its formula share a row.
            // The lower box has six rows and the upper box five.
            Stringer.drawString("Следующая итерационная точка:", 30, 360);
            Stringer.drawString("Направление движения:", 30, 390);
            Stringer.drawString("Условие активных ограничений:", 30, 420);
            Stringer.drawString("Приближение λ^{k} вектора", 30, 450);
            Stringer.drawString("множителей Лагранжа λ^{*}:", 30, 470);
            Stringer.drawString("Величина t_{k}:", 30, 500);
        
            Stringer.drawString("Следующая итерационная точка:", 30, 160);
            Stringer.drawString("Условие активных ограничений:", 30, 190);
            Stringer.drawString("Величина t&{k}{*}:", 30, 220);
            Stringer.drawString("Величина t&{k}{**}:", 30, 260);
            Stringer.drawString("Условие окончания:", 30, 300);
        
            g.setColor(applet.ClPnlBlue);
                    Stringer.fonts[0]=applet.FontOsn;
                Stringer.fonts[1]=applet.FontIndex;
            Stringer.drawString("x^{k+1} = x^{k} + t_{k}∆x^{k}",270,360);
            Stringer.drawString("∆x^{k} = - [E - A&{k}{T}(A_{k}A&{k}{T})^{-1}A_{k}]∇f(x^{k})",270,390);
            Stringer.drawString("ε_{ 1} ≤ g_{j}(x^{k}) ≤ 0, j = 1,..,m",270,420);
            Stringer.drawString("λ^{k} = - (A_{k}A&{k}{T})^{-1}A_{k}∇f(x^{k})",270,460);
            Stringer.drawString("t_{k} = min(t&{k}{*}, t_{k min}),  t_{k min} = min(t&{k}{ j})",270,500);
        
            Stringer.drawString("x^{k+1} = x^{k} + t_{k}s^{k}",270,160);
            Stringer.drawString("-ε_{ k} ≤ g_{ j}( x^{ k} ) ≤ 0, j ∈ J_{ a}",270,190);
            Stringer.drawString("f( x^{ k} + t&{ k}{ *}s^{ k} ) = min f( x^{ k} + t_{ k}s^{ k} )",270,220);
            Stringer.drawString("t&{ k}{ **} = min ( t&{ k}{ j} >0 ), j ∈ J_{ a},",270,250);
            Stringer.drawString("t&{ k}{ j} = max ( 0, g_{ j}( x^{ k} + t_{ k}s^{ k} ) = 0 )",270,270);
            Stringer.drawString("< ∇f( x^{ k} ), s^{ k} > ≥  - ε_{ k}",270,300); 
}
 //***************************DrawMatrix*******************************************************************************************
    //Рисует матрицу
    private void DrawMatrix(int mass[][], int x, int y, Graphics g){
        //длина и высота прямоугольника
        int RectWidth = 0, RectHeight = 0;
        // Draws an integer matrix as a grid of numbers framed by a bracket-like rounded box. mass
        // must have at least one row and all rows must be as long as mass[0], since column count
        // and indexing come from that row.
        int Max = 0, Length=0, heigth=0;
        
        int ColMax[] = new int [mass[0].length];
        // The font's point size stands in for the line height, and rows are placed height + 10
        // pixels apart.
        heigth = g.getFont().getSize();
        
        
        //заполняем таблицу значениями масива
        for (int col = 0; col < mass[0].length; col++) {    //столбцы
            // The loop goes column by column, so a column's widest entry is known before Length
            // moves past it. Each cell is drawn at x + 5 + (widths of earlier columns) + 10 · col,
            // and its baseline is y + 15 + (height + 10) · row.
            for (int row = 0; row < mass.length; row++) {   //строки
          
                //в конечном счете Max будет самым длинным числом в столбце
                Max = g.getFontMetrics().stringWidth(""+mass[row][col]);
                
                if(ColMax[col]<Max)ColMax[col]=Max;
                    //отображаем значения в рассчитанных ячейках
                    g.drawString(""+mass[row][col], x+5+Length+col*10, y+15+(heigth+10)*row);
            }
            Length += ColMax[col];
        }
        //теперь рассчитаем длину и высоту прямоугольника матрицы
        RectWidth = Length + 10*mass[0].length+5;
        RectHeight = (heigth+10)*mass.length;
        
        // The rounded box is drawn first. White lines then erase its top and bottom edges except
        // for 5 pixels at each end, which leaves only the curved sides as brackets. This only
        // looks right over a white background, as in the step and result boxes, and the caller's
        // color is restored afterwards.
        g.drawRoundRect(x-3, y-3, RectWidth, RectHeight, 10, 10);
        Color clr = g.getColor();
        g.setColor(Color.white);
        g.drawLine(x-3+5,y-3,x-3-5+RectWidth,y-3);
        g.drawLine(x-3+5,y-3+RectHeight, x-3-5+RectWidth, y-3+RectHeight);
        g.setColor(clr);
    }
private void DrawStep(int k, int i, int x, int y, Graphics g){
        // Builds the label "k.i.", for example "0.12." for k = 0 and i = 12.
        String s = (""+k+"."+i+".");
        Font F = g.getFont();
        Color clr = g.getColor();
        g.setFont(new Font("SansSerif",Font.BOLD | Font.ITALIC,16));
        g.setColor(applet.ClPnlRed);
        // Labels whose step number has two digits are moved 7 pixels left, so "0.12." starts at x
        // = 203 instead of 210 and stays clear of the text that begins at x = 240.
        if(i<10) g.drawString(s,x,y);
        else g.drawString(s,x-7,y);
        // The caller's font and color are restored, so text drawn after the label keeps the
        // caller's style.
        g.setFont(F);
        g.setColor(clr);
    }
    
    //***************************Xgra________________Ygra***********************************************************************
    //Возвращает координату Х соответ. графическ. ячейк. [gxmin...gxmax] тек. x [xmin...xmax]
    private int Xgra1(double x){
        // Linear map from problem x in [xmin1, xmax1] to pixels in [gxmin1, gxmax1]. It works out
        // as 2 + (x + 0.5) · 80: x = 0 maps to 42 and x = 1 to 122. Values outside the window are
        // clamped to the pane edge, so x = -1 maps to 2. The parameter x is reused to hold the
        // pixel result.
        double xx;
        xx = applet.gxmin1 + (x-applet.xmin1)*(applet.gxmax1 - applet.gxmin1)/(applet.xmax1 - applet.xmin1);
        
        //не позволим выходить за границы фрейма
        if(xx>applet.gxmax1)x=applet.gxmax1;
        else if(xx<applet.gxmin1)x=applet.gxmin1;
        else x = (int)xx;
        return (int)x;
    }
    
    //Возвращает координату Y соответ. графическ. ячейк. [gymin...gymax] тек.y[ymin...ymax]
    private int Ygra1(double y){
        double yy;
        // Uses the horizontal scale of 80 pixels per unit, so both axes have equal units. It
        // counts up from the bottom edge because screen y grows downward: y = 0 maps to 270, y = 1
        // to 190 and y = 1.75 to the pane top at 130. A value below the window, such as y = -1,
        // gives 350, which is clamped to 310.
        yy = applet.gymax1 - (y-applet.ymin1)*(applet.gxmax1 - applet.gxmin1)/(applet.xmax1 - applet.xmin1);
        
        //не позволим выходить за границы фрейма
        if(yy>applet.gymax1)y=applet.gymax1;
        else if(yy<applet.gymin1)y=applet.gymin1;
        else y = (int)yy;
        return (int)y;
    }
    //Возвращает координату Х соответ. графическ. ячейк. [gxmin...gxmax] тек. x [xmin...xmax]
    private int Xgra2(double x){
        double xx;
        // Same map for the lower pane. Its bounds are the same, so the results match Xgra1: 0 maps
        // to 42 and 1 to 122.
        xx = applet.gxmin2 + (x-applet.xmin2)*(applet.gxmax2 - applet.gxmin2)/(applet.xmax2 - applet.xmin2);
        
        //не позволим выходить за границы фрейма
        if(xx>applet.gxmax2)x=applet.gxmax2;
        else if(xx<applet.gxmin2)x=applet.gxmin2;
        else x = (int)xx;
        return (int)x;
    }
    
    //Возвращает координату Y соответ. графическ. ячейк. [gymin...gymax] тек.y[ymin...ymax]
    private int Ygra2(double y){
        double yy;
        // Lower-pane version of Ygra1, measured up from 520: y = 0 maps to 480, y = 1 to 400 and y
        // = 1.25 to 380. Values above the window are clamped to 340.
        yy = applet.gymax2 - (y-applet.ymin2)*(applet.gxmax2 - applet.gxmin2)/(applet.xmax2 - applet.xmin2);
        
        //не позволим выходить за границы фрейма
        if(yy>applet.gymax2)y=applet.gymax2;
        else if(yy<applet.gymin2)y=applet.gymin2;
        else y = (int)yy;
        return (int)y;
    }
    
    private int Xgra3(double x){
        // Fixed map for DrawLinZ's s-plane, independent of the applet's window fields. The origin
        // sits at x = 92 + 2 = 94 and the scale is 60 pixels per unit, so s1 = ±1 maps to 154 and
        // 34. The value 1.5 would give 184, which is clamped to 182.
        int Xcen = 92;
        int Scale = 60;
        int gxmin = 2;
        int gxmax = 182;
        
        double xx;
        xx = Xcen + gxmin + x*Scale;
        
        if(xx>gxmax)x=gxmax;
        else if(xx<gxmin)x=gxmin;
        else x = xx;
        
        return (int)x;
    }
    
    private int Ygra3(double y){
        int Ycen = 90;
        int Scale = 60;
        int gymin = 130;
        int gymax = 310;
        
        double yy;
        // Vertical counterpart: the origin is at 310 - 90 = 220 and the scale is 60 per unit, so
        // s2 = 1 maps to 160 and s2 = -1 to 280. Values beyond ±1.5 are clamped to 130 and 310.
        yy = gymax - Ycen - y*Scale;
        
        if(yy>gymax)y=gymax;
        else if(yy<gymin)y=gymin;
        else y = yy;
        
        return (int)y;
    }
    
    //******************************Arrow*****************************************************************************
    //функция рисует стрелку в заданном направлении
    //p1,q1 - x1,y1; p2,q2 - x2,y2;
    private void Arrow( int p1, int q1, int p2, int q2, Graphics g ){
        // Draws a two-line arrowhead at (p2, q2). The angle a comes from the absolute differences,
        // and m and n put the signs back so the head points toward the start. The code steps 4
        // pixels back along the line, then 5 pixels out at 30 degrees on each side, and joins both
        // points to the tip. Example: for a vertical line drawn upward (p1 = p2, q1 > q2) the else
        // branch gives m = n = 1, a = 90 degrees, and barbs end near (p2 ± 2.5, q2 + 8).
        double ff = Math.PI/6.0;
        int x, y, x1, y1, x2, y2;
        int m, n;
        double a = Math.atan2(Math.abs(q2 - q1),   Math.abs(p2 - p1) );
        
        // With p1 equal to p2 the else branch is taken, which is what vertical arrows rely on.
        // When both coordinates are equal the angle is 0 and the barbs go to the right of the tip.
        if ( p1 < p2 )
        if ( q1 < q2 ) {
            m = -1; n = -1;
        } else {
            m = -1; n =  1;
        }
        else
        if ( q1 < q2 ) {
            m =  1; n = -1;
        } else {
            m =  1; n =  1;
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
    
    private void paintArrow( int x, int y, Graphics g ){
    int s=x;
    int s2=y -120;
    
    g.drawLine( 246+s,101+s2, 265+s,120+s2 );
  
    g.drawLine( 246+s,102+s2, 265+s,121+s2 );
  
    g.drawLine( 256+s,121+s2, 265+s,121+s2 );
  
    g.drawLine( 258+s,120+s2, 265+s,120+s2 );
  
    g.drawLine( 260+s,119+s2, 265+s,119+s2 );
  
    g.drawLine( 265+s,111+s2, 265+s,121+s2 );
  
    g.drawLine( 264+s,113+s2, 264+s,121+s2 );
  
    g.drawLine( 263+s,116+s2, 263+s,121+s2 );
  
    }
    }
//************************************************************************

  class AppSravn_jBtnNext_actionAdapter implements java.awt.event.ActionListener {
    /**
     * The applet whose Next handler receives the events; it is set once in the constructor.
     */
    AppSravn adaptee;
    AppSravn_jBtnNext_actionAdapter(AppSravn adaptee) {
      this.adaptee = adaptee;
    }
    /**
     * Swing delivers button events on its event dispatch thread, so the handler and the repaint it
     * requests run on that thread. The same holds for the Update and Prev adapters below.
     */
    public void actionPerformed(ActionEvent e) {
      adaptee.jBtnNext_actionPerformed(e);
    }
  }
  class AppSravn_jBtnUpdate_actionAdapter implements java.awt.event.ActionListener {
    AppSravn adaptee;
    AppSravn_jBtnUpdate_actionAdapter(AppSravn adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jBtnUpdate_actionPerformed(e);
    }
  }
  class AppSravn_jBtnPrev_actionAdapter implements java.awt.event.ActionListener {
    AppSravn adaptee;
    AppSravn_jBtnPrev_actionAdapter(AppSravn adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jBtnPrev_actionPerformed(e);
    }
  }
}
