/*
 * Steps a learner through the gradient projection method for minimising a quadratic function of
 * two variables under linear inequality constraints, one numbered step per press of the Next
 * button. AppUpr holds all shared state as public fields. The nested panel GrPnl reads that state,
 * and its paintComponent switch on STEP also computes the step's results (A, deltaX, Lambda, tk,
 * T2, TK, Point[K+1]), so a step must be painted before its answer is checked or Next moves on.
 * The Check handler compares typed answers with values rebuilt from G and Point, then sets N and
 * STOP. The next repaint turns N into a verdict and enables or disables Next. The variant combo
 * box and the Update button reset the run.
 */
package valteren;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class AppUpr extends JApplet {
  private boolean isStandalone = false;
  /**
   * In standalone mode the value comes from a system property; otherwise it comes from the applet
   * parameter. When the chosen source has no value, def is returned.
   */
  public String getParameter(String key, String def) {
    return isStandalone ? System.getProperty(key, def) :
      (getParameter(key) != null ? getParameter(key) : def);
  }

  //создадим переменные
  public double[][] A;
  /**
   * Selects the branch of the panel's paint switch and ranges from 1 to 18. The Next handler
   * usually adds one and caps the result at 16, but jumps from 9, 10 and 16 and moves to 17 and 18
   * once EXIT is set.
   */
  public int STEP = 1;  //номер текущего шага решения
  public int pSTEP = 1;  //предыдущее положение переменной STEP
  /**
   * Set to 0 when step 3 is painted and by each radio handler; set to 1 or 2 once a radio answer
   * is graded. On step 4 with PrStep 0, the radios are cleared and Next is disabled only while
   * this is 0.
   */
  public int Proverka = 1;  //переменная проверки вычислений на k=M
  /**
   * A code set by the radio handlers and read by paint step 4. 1 means correct, so continue. 2, 3
   * and 4 each show a different error message and block Next. 5 means correct with the iteration
   * limit reached, which sets EXIT.
   */
  public int PrStep;  //переменная проверки кнопок на шаге 4
  /**
   * Selected combo index, 0 to 11. It picks the variant data, the feasible polygon and the extra
   * level lines.
   */
  public int Index = 0;   //переменная выбора варианта задачи
  /**
   * Iteration number. It indexes Point and TK, and it offsets the mistake slots by K*17.
   */
  public int K = 0; //номер итерации
  /**
   * The radio handlers compare K with this. While K < M only the first radio is correct; once K >=
   * M only the third is.
   */
  public int M = 3;  //предельное число итераций
  /**
   * Index of the constraint the learner is drawing on step 2. The Next handler advances it after a
   * correct click, and reaching Gm unblocks step 2.
   */
  public int k = 0;  //номер ограничения
  public int X, Y;
  /**
   * Verdict of the last answer, with meanings that differ by step. On step 2, 0 means the click
   * landed where the current constraint is negative (correct) and 1 means wrong. On steps 5, 6,
   * 14, 15 and 16, 1 is correct and 0 is wrong. -1 means nothing has been checked yet.
   */
  public int N = -1;  //переменная, определяющая правильный или неправильный ввод какого-либо результата
  /**
   * While true, the Next handler does not advance and disables its own button. Paint code and the
   * Check handler set it.
   */
  public boolean STOP = false; //переменная приостановки работы апплета
  public boolean EXIT = false; //переменная выхода
  /**
   * Visible world window in problem units. Xgra and Ygra map it onto the pixel box Ixmin..Ixmax by
   * Iymin..Iymax; the zoom and pan buttons change it.
   */
  public double xmin = -2, xmax = 12, ymin = -2, ymax = 9.5; //границы графического окна в тоерритических единицах
  /**
   * Constraint values g_j at the current point, computed when step 6 is painted and read by the
   * step 6 check.
   */
  public double[] R = new double[4];  //вспомогательный массив для подсчета значений активности огрниаений
  /**
   * Gradient components at the current point, filled when step 7 is painted.
   */
  public double grX = 0, grY = 0;
  /**
   * Lower bound for calling a constraint active: a constraint counts when E1 <= g_j <= 0. Variants
   * set it to 0 or a small negative number.
   */
  public double E1 = 0; //малые числа
  /**
   * Step 9 compares the length of deltaX with this value to choose the next step.
   */
  public double E2 = 0.01; //малые числа
  /**
   * Pixel box of the plot, 280 by 240 pixels. Clicks outside it are ignored.
   */
  public int Ixmin = 2, Ixmax = 282, Iymin = 150, Iymax = 390;
  public int gheight = 240, gwidth = 280; //границы графического окна
  /**
   * Pixel position of the last click on step 2, where a red dot is drawn while Click is 0.
   */
  public int X_mouse, Y_mouse, XX, YY;  //переменные хранения координат нажатия мыши на графическом поле
  public int Click = -1;
  /**
   * Ordered as a11, a12, a22, a1, a2, a and copied into fc. The default {5, 0, 1, -1, -4, 0} gives
   * 5x1^2 + x2^2 - x1 - 4x2.
   */
  public int[] F = {5, 0, 1, -1, -4, 0};  //коэффициенты квадратичной функции F
                //F = a11x1^2 + a12x1x2 + a22x2^2 + a1x1 + a2x2 + a
  //строки - ограничения; столбцы - коэффициент перед x1,
  //коэффициент перед x2, свободный элемент
  public int[][] G = {{-3, -1, 12}, {1, 1, -9},
                      {-1, 0, 0}, {0, -1, 0}}; //левые части условий ограничений
  /**
   * Display text in the markup passed to Stringer.drawString; it is not parsed to obtain F.
   */
  public String SF = "f( x ) = 5x&{ 1}{ 2} + x&{ 2}{ 2} - x_{ 1} - 4x_{ 2}";
  public String[] SG = {"g_{1}( x ) = - 3x_{ 1} - x_{ 2} + 12", "g_{2}( x ) = x_{ 1} + x_{ 2} - 9",
                        "g_{3}( x ) = - x_{ 1}", "g_{4}( x ) = - x_{ 2}"}; //функции ограничения строкой
  /**
   * Number of constraints in use, 3 or 4. Loops over jT, jCB and R stop here, so it must not
   * exceed their length of 4.
   */
  public int Gm = 4; //количество ограничений
  /**
   * Row K is the current iterate; paint step 16 writes row K+1. The variant handler pads this
   * array to four rows after each choice.
   */
  public double[][] Point = {{4, 0}, {0, 0}, {0, 0}, {0, 0}};
  /**
   * T2 holds the smallest positive t_j found on step 13, with 0 meaning none found yet. tk is the
   * line-search minimiser from step 12.
   */
  public double T2 = 0, tk = 0; //t_{k min} и t&{k}{*}
  /**
   * Filled in order by step 13 for each passive constraint. T1 counts the filled entries, and Jb
   * holds the matching constraint numbers.
   */
  public double[] Tkj = {0, 0, 0, 0}; //переменные для расчета Tj
  /**
   * Step length chosen for each iteration on step 15 and used on step 16 to form the next point.
   */
  public double[] TK = new double[4];
  /**
   * Passed only to the first LevelLines.init in the GrPnl constructor; each later paint passes an
   * origin derived from the window instead.
   */
  public int xCen = 22, yCen = 20; //значения координат начала координат
  public double scale = 20;// масштаб изображения
  //массивы для хранения информации
  public int[] Ja = new int[4]; //массив активных ограничений - записываются их номера
  /**
   * One-based constraint numbers for the t values in Tkj, in the same order.
   */
  public int[] Jb = new int[4]; //массив чисел, соответствующий массиву Tj,
                        //котороый не учитывает номера Ja
  public int PassInd = 0; //переменная пассивного ограничения на одном шаге
  /**
   * Number of active constraints recorded by the step 6 check. It sets the row count of A on step
   * 7 and how many entries of Ja are read.
   */
  public int T = 0;
  public int T1;
  
  /**
   * Built from the initial F. The variant handler overwrites its coefficient fields in place
   * instead of making a new object, so every holder of this reference sees the change. It is
   * declared before jPanel1 because the GrPnl constructor reads it during field initialisation.
   */
  public QuadraticFunction fc = new QuadraticFunction(F[0], F[1], F[2], F[3], F[4], F[5]);
  /**
   * Search direction as a 2x1 column, written when step 8 is painted.
   */
  public double[][] deltaX = new double[2][1];
  /**
   * Holds (A A^T)^-1 A, computed by step 9 when A has two rows.
   */
  public double[][] tempA;
  /**
   * Lagrange multiplier estimate from step 9: two rows when CountLambda is 2, one row when it is
   * 1.
   */
  public double[][] Lambda = new double[2][1];
  public double CountLambda = 0.;
  /**
   * Mistake slots indexed by STEP + K*17; for example, a wrong value on step 5 of iteration 1
   * increments slot 22. Step 18 counts nonzero slots, so repeated errors in one slot count once.
   */
  public int[] Mist_calk = new int[70], Mist_under = new int[70]; /*массивы записи ошибок
  по шагам при вычислении и понимании соответственно*/  

  public Polygon PPOsn = new Polygon(new int[] {100, 50, 200}, new int[] {370, 220, 370}, 3);
  public Polygon PPLin = new Polygon();  //создание пустого многоугольника
  //Аплет
  JButton jBtnNext = new JButton();
  JButton jBtnUpdate = new JButton();
  /**
   * Created during field initialisation, so the GrPnl constructor sees only the fields declared
   * above this line.
   */
  GrPnl jPanel1 = new GrPnl(this);
  /**
   * Four answer fields reused by steps 5, 14, 15 and 16. Paint code moves them and shows or hides
   * them.
   */
  JTextField[] jT = new JTextField[4];
  /**
   * One checkbox per constraint for marking active constraints on step 6.
   */
  JCheckBox[] jCB = new JCheckBox[4];
  JComboBox jBoxVariant = new JComboBox();
  JRadioButton jRBtn1 = new JRadioButton();
  JRadioButton jRBtn2 = new JRadioButton();
  JRadioButton jRBtn3 = new JRadioButton();
  JButton jBtnPr = new JButton();
  JCheckBox jCheckBoxF = new JCheckBox();
  private JButton jBtnPlus = new JButton();
  private JButton jBtnMinus = new JButton();
  private JButton jBtnLeft = new JButton();
  private JButton jBtnRight = new JButton();
  private JButton jBtnDown = new JButton();
  private JButton jBtnUp = new JButton();
  //загрузим шрифты
  Font FontBig = new Font("Dialog", Font.BOLD, 16);
  Font FontBigIt = new Font("Dialog", Font.BOLD | Font.ITALIC, 16);
  Font FontOsn = new Font("Dialog", Font.BOLD, 14); //создаем шрифты
  Font FontMid = new Font("Dialog", Font.BOLD, 12);
  Font FontMidInd = new Font("Dialog", Font.BOLD, 10);
  Font FontMidIt = new Font("Dialog", Font.BOLD | Font.ITALIC, 12);
  Font FontIndex = new Font("Dialog", Font.BOLD, 11);

  //укажем цвета
  Color ClPnlBGr = new Color(247, 247, 255);
  Color ClBtnBGr = new Color(220, 230, 255);
  Color ClPnlBGrLight = new Color(157, 187, 255);
  Color ClPnlBlue = new Color(0, 0, 80);
  Color ClPnlBlueLight = new Color(0, 0, 220);
  Color ClPnlRed = new Color(180, 0, 80);
  Color ClPnlMag = new Color(130, 0, 80);
  Color ClPnlMagLight = new Color(200, 0, 150);
  /**
   * Fully transparent because its alpha is 0; used as the radio background.
   */
  Color ClOpaque = new Color(0, 0, 80, 0);
  Color ClPnlGray = new Color(197, 197, 197);
  //Construct the applet
  public AppUpr() {
  }
  //Initialize the applet
  public void init() {
    try  {
      // Any exception during setup is printed and the applet continues with whatever components
      // were already built.
      jbInit();
    }
    catch(Exception e)  {
      e.printStackTrace();
    }
  }
  //Component initialization
  private void jbInit() throws Exception  {
    // With a null layout every component is placed by setBounds or setLocation, which lets the
    // paint code move the text fields and radios next to the text it draws.
    this.getContentPane().setLayout(null);
    this.getContentPane().setBackground(ClPnlBGr);
    setSize(new Dimension(560, 570));
    //ОПИШЕМ КНОПКУ СЛЕДУЮЩИЙ ШАГ
    jBtnNext.setBackground(ClBtnBGr);
    jBtnNext.setBounds(new Rectangle(85, 545, 140, 23));
    jBtnNext.setFont(FontMid);
    jBtnNext.setForeground(ClPnlBlue);
    jBtnNext.setText("Следующий шаг");
    jBtnNext.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jBtnNext_actionPerformed(e);
      }
    });
    //ОПИШЕМ КНОПКУ ОБНОВИТЬ
    jBtnUpdate.setBackground(ClBtnBGr);
    jBtnUpdate.setBounds(new Rectangle(255, 545, 90, 23));
    jBtnUpdate.setFont(FontMid);
    jBtnUpdate.setForeground(ClPnlBlue);
    jBtnUpdate.setText("Обновить");
    jBtnUpdate.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jBtnUpdate_actionPerformed(e);
      }
    });
    //ОПИШЕМ КНОПКУ ПРОВЕРИТЬ
    jBtnPr.setBackground(ClBtnBGr);
    jBtnPr.setBounds(new Rectangle(375, 545, 100, 23));
    jBtnPr.setFont(FontMid);
    // Kept disabled until a step that needs a typed or ticked answer enables it.
    jBtnPr.setEnabled(false);
    jBtnPr.setForeground(ClPnlBlue);
    jBtnPr.setText("Проверка");
    jBtnPr.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jBtnPr_actionPerformed(e);
      }
    });
    //ОПИШЕМ КНОПКИ МАСШТАБА И ИЗМЕНЕНИЯ ПОЛОЖЕНИЯ ГРАФИКА ФУНКЦИИ
    jBtnPlus.setBackground(ClBtnBGr);
    jBtnPlus.setFont(FontMid);
    jBtnPlus.setForeground(ClPnlBlue);
    jBtnPlus.setMargin(new Insets(0, 0, 0, 0));
    jBtnPlus.setText("+");
    jBtnPlus.setBounds(new Rectangle(340, 315, 20, 20));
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
    jBtnMinus.setBounds(new Rectangle(365, 315, 20, 20));
    jBtnMinus.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jBtnMinus_actionPerformed(e);
      }
    });
    jBtnLeft.setBackground(ClBtnBGr);
    jBtnLeft.setFont(FontMid);
    jBtnLeft.setForeground(ClPnlBlue);
    jBtnLeft.setMargin(new Insets(0, 0, 0, 0));
    jBtnLeft.setText("\u25C4");
    jBtnLeft.setBounds(new Rectangle(390, 315, 20, 20));
    jBtnLeft.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jBtnLeft_actionPerformed(e);
      }
    });
    jBtnRight.setBackground(ClBtnBGr);
    jBtnRight.setFont(FontMid);
    jBtnRight.setForeground(ClPnlBlue);
    jBtnRight.setMargin(new Insets(0, 0, 0, 0));
    jBtnRight.setText("\u25BA");
    jBtnRight.setBounds(new Rectangle(415, 315, 20, 20));
    jBtnRight.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jBtnRight_actionPerformed(e);
      }
    });
    jBtnDown.setBackground(ClBtnBGr);
    jBtnDown.setFont(FontMid);
    jBtnDown.setForeground(ClPnlBlue);
    jBtnDown.setMargin(new Insets(0, 0, 0, 0));
    jBtnDown.setText("\u25BC");
    jBtnDown.setBounds(new Rectangle(440, 315, 20, 20));
    jBtnDown.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jBtnDown_actionPerformed(e);
      }
    });
    jBtnUp.setBackground(ClBtnBGr);
    jBtnUp.setFont(FontMid);
    jBtnUp.setForeground(ClPnlBlue);
    jBtnUp.setMargin(new Insets(0, 0, 0, 0));
    jBtnUp.setText("\u25B2");
    jBtnUp.setBounds(new Rectangle(465, 315, 20, 20));
    jBtnUp.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jBtnUp_actionPerformed(e);
      }
    });
    //ОПИШЕМ ГРАФИЧЕСКОЕ ПОЛЕ
    jPanel1.setOpaque(false);
    jPanel1.setBackground(ClPnlBGr);
    jPanel1.setBounds(new Rectangle(10, 2, 536, 542));
    jPanel1.setLayout(null);
    // Clicks reach jPanel1_mouseClicked through the static adapter, which is needed for the region
    // answers on step 2.
    jPanel1.addMouseListener(new AppUpr_jPanel1_mouseAdapter(this));
    //выпадающий список выбора варианта
    jBoxVariant.setBounds(new Rectangle(358, 270, 110, 20));
    jBoxVariant.setBackground(ClPnlBGr);
    jBoxVariant.setFont(FontMid);
    jBoxVariant.setForeground(ClPnlBlue);
    jBoxVariant.setOpaque(false);
    jBoxVariant.setRequestFocusEnabled(false);
    jBoxVariant.setMaximumRowCount(12);
    // Adds twelve entries whose indexes 0 to 11 match the cases in the variant handler and in
    // ChoicePolygon1.
    for (int i = 1; i <= 12; i++) {
      jBoxVariant.addItem("Вариант "+i);
    }
    // A combo box fires item events for both the deselected and the selected entry. The handler
    // reads getSelectedIndex and resets the whole state, so running it twice leaves the same
    // result.
    jBoxVariant.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        jBoxVariant_itemStateChanged(e);
      }
    });
 // radios
    jRBtn1.setText("");
    jRBtn1.setBounds(new Rectangle(52, 436, 91, 23));
    jRBtn1.setVisible(false);
    jRBtn1.setBackground(ClOpaque);
    jRBtn1.setOpaque(false);
    jRBtn1.setFont(FontOsn);
    jRBtn1.setForeground(ClPnlBlue);
    jRBtn1.setFocusPainted(false);
    jRBtn1.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        jRBtn1_itemStateChanged(e);
      }
    });
    jRBtn2.setText("");
    jRBtn2.setBounds(new Rectangle(54, 461, 91, 23));
    jRBtn2.setVisible(false);
    jRBtn2.setBackground(ClOpaque);
    jRBtn2.setFont(FontOsn);
    jRBtn2.setForeground(ClPnlBlue);
    jRBtn2.setOpaque(false);
    jRBtn2.setFocusPainted(false);
    jRBtn2.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        jRBtn2_itemStateChanged(e);
      }
    });
    jRBtn3.setText("");
    // Starts at the same bounds as jRBtn2; paint step 4 moves all three radios to their rows
    // before showing them.
    jRBtn3.setBounds(new Rectangle(54, 461, 91, 23));
    jRBtn3.setVisible(false);
    jRBtn3.setBackground(ClOpaque);
    jRBtn3.setFont(FontOsn);
    jRBtn3.setForeground(ClPnlBlue);
    jRBtn3.setOpaque(false);
    jRBtn3.setFocusPainted(false);
    jRBtn3.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        jRBtn3_itemStateChanged(e);
      }
    });
 // Формируем массивы текстовых полей и флаговых клавиш
    for (int i = 0; i < jT.length; i++) {
      jT[i] = new JTextField();
      jT[i].setBackground(ClPnlBGr);
      jT[i].setFont(FontOsn);
      jT[i].setForeground(ClPnlBlue);
      // Only the size is set here; paint steps place each field with setLocation.
      jT[i].setSize(60, 20);
      jT[i].setOpaque(false);
      jT[i].setText("0");
      jT[i].setVisible(false);
    }
    for (int i = 0; i < jCB.length; i++) {
      jCB[i] = new JCheckBox();
      jCB[i].setBackground(ClPnlBGr);
      // All four checkboxes share these bounds until paint step 6 spreads them into two columns.
      jCB[i].setBounds(new Rectangle(136, 7, 20, 13));
      jCB[i].setOpaque(false);
      jCB[i].setVisible(false);
    }
    jCheckBoxF.setOpaque(false);
    jCheckBoxF.setBounds(new Rectangle(365, 340, 20, 30));
    jCheckBoxF.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        jCheckBoxF_itemStateChanged(e);
      }
    });
    getContentPane().add(jPanel1, null);
    getContentPane().add(jBtnNext, null);
    getContentPane().add(jBtnUpdate, null);
    jPanel1.add(jBoxVariant, null);
    jPanel1.add(jRBtn1, null);
    jPanel1.add(jRBtn2, null);
    jPanel1.add(jRBtn3, null);
    jPanel1.add(jCheckBoxF, null);
    getContentPane().add(jBtnPr, null);
    jPanel1.add(jBtnPlus, null);
    jPanel1.add(jBtnMinus, null);
    jPanel1.add(jBtnLeft, null);
    jPanel1.add(jBtnRight, null);
    jPanel1.add(jBtnUp, null);
    jPanel1.add(jBtnDown, null);
    for (int i = 0; i < jT.length; i++) {
      jPanel1.add(jT[i], null);
    }

    for (int i = 0; i < jCB.length; i++) {
      jPanel1.add(jCB[i], null);
    }
  }
 //КЛАСС - ГРАФИЧЕСКОГО ПОЛЯ
 static class GrPnl extends JPanel {
    private final AppUpr outer;

    public GrPnl(AppUpr outer) {
        this.outer = outer;
        //перенос параметров для создания линий уровня
        LevelLines.init(outer.fc, outer.Ixmin, outer.Iymin, outer.Ixmax - outer.Ixmin,
                            outer.Iymax - outer.Iymin, outer.scale, outer.xCen, outer.yCen, outer.ClPnlBlueLight);
    }
    /**
     * Draws the problem statement from SF and SG. The fourth constraint line is drawn only when Gm
     * is 4.
     */
    public void paintFunc(Graphics g) {
      Stringer.fonts[0] = outer.FontOsn; Stringer.fonts[1] = outer.FontIndex;
      Stringer.drawString("Найти минимум функции "+outer.SF+" методом", 65, 40);
      Stringer.drawString("проекции градиента при условии, что вектор x  \u2208  R^{2}", 30, 60);
      Stringer.drawString("удовлетворяет ограничениям:", 30, 80);
      Stringer.drawString(outer.SG[0]+" \u2264 0,", 100, 100);
      Stringer.drawString(outer.SG[1]+" \u2264 0,", 100, 120);
      Stringer.drawString(outer.SG[2]+" \u2264 0,", 300, 100);
      if (outer.Gm==4) Stringer.drawString(outer.SG[3]+" \u2264 0,", 300, 120);
    }
    /**
     * Apart from drawing, this method writes outer state: STOP, button enablement, A, deltaX,
     * Lambda, tk, T2, TK and Point[K+1]. The Check and Next handlers rely on those values, so each
     * step must be painted before its answer is checked.
     */
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        Stringer.setGraphics(g);
        LevelLines.setGraphics(g);
        DrawPicture(g);
        g.setFont(outer.FontBig); g.setColor(outer.ClPnlMag);
        String SOk="", SNo="";
        g.drawString("Упражнение", 200, 20);
        SOk="Правильно"; SNo="Неправильно";
        g.setFont(outer.FontMidIt); g.setColor(outer.ClPnlRed);
        g.drawString("Выбор варианта:", 300, 260);
        g.drawString("Задача:", 10, 40);
        g.drawString("Графическая иллюстрация:", 10, 145);
        g.drawString("Начальные величины:", 300, 145);
        g.drawString("Формулы:", 300, 360);
        g.drawString("Масштаб:", 300, 305);
        g.drawString("Решение:", 10, 395);
        g.setColor(Color.white);
        // White boxes for the initial values and for the solution text; the step text below is
        // drawn inside the lower box.
        g.fillRect(294, 150, 238, 90);
        g.fillRect(2, 400, 530, 140);
        g.setColor(outer.ClPnlBGrLight);
        g.drawRect(294, 150, 238, 90);
        g.drawRect(2, 400, 530, 140);
        //начальные величины
        g.setColor(outer.ClPnlBlue);
        Stringer.setGraphics(g);
        g.setFont(outer.FontMid);
        Stringer.fonts[0] = outer.FontMid; Stringer.fonts[1] = outer.FontMidInd;
        Stringer.drawString("x^{ 0} = ( "+outer.Point[0][0]+"; "+outer.Point[0][1]+" )^{ T} - начальная точка;", 302, 170);
        Stringer.drawString("\u03B5_{ 1} = "+outer.E1+", \u03B5_{ 2} = "+outer.E2+" - малые числа", 302, 190);
        Stringer.drawString("для проверки критериев остановки;", 302, 210);
        Stringer.drawString("M = 3 - предельное число итераций;", 302, 230);

        
        //выводим функцию
        paintFunc(g);

        //ВЫВОДТЕКСТА В ЗАВИСИМОСТИ ОТ ШАГА
        g.setFont(outer.FontOsn);
        Stringer.fonts[0] = outer.FontOsn; Stringer.fonts[1] = outer.FontIndex;
        g.setColor(outer.ClPnlBlue);
        // The step label drawn by DrawStep is "K.n."; for several cases n differs from STEP, for
        // example steps 13 to 15 all show 11.
        switch(outer.STEP) {
          case 1:
          {
            DrawStep(outer.K, 1, 10, 420, g);
            g.drawString("Построим линии уровня функции f(x).", 40, 420);
            Stringer.drawString("значений X: X =   x | x \u2208 R^{ 2}, g_{ j}( x ) \u2264 0, j = 1,..,"+outer.Gm, 40, 440);
            g.drawString("{", 150, 440); g.drawString("}.", 360, 440);
            Stringer.drawString("Задаем начальные величины:", 60, 460);
            Stringer.drawString(" x^{0} = ("+outer.Point[0][0]+"; "+outer.Point[0][1]+"), \u03B5_{ 1} = "+outer.E1
                                +", \u03B5_{ 2} = "+outer.E2+", M = "+outer.M+".", 40, 480);
            break;
          }
          case 2:
          {
            DrawStep(outer.K, 1, 10, 420, g);
            // Step 2 keeps Next blocked. The Next handler clears STOP only after the learner has
            // marked the region of every constraint.
            outer.STOP = true;
            String SS1="",SS2="",SS3="";
            SS1 = "Укажите область, где "; SS2 = "Построим множество допустимых значений X:"; SS3 = "Построим ограничение ";
            switch(outer.k) {
              case 0:{
                g.drawString(SS2, 40, 420);
                Stringer.drawString("X =   x | x \u2208 R^{ 2}, g_{ j}( x ) \u2264 0, j = 1,.."+","+outer.Gm, 60, 440);
                g.drawString("{", 85, 440); g.drawString("}.", 300, 440);
                Stringer.drawString(SS3+outer.SG[0]+" \u2264 0.", 40, 460);
                Stringer.drawString(SS1+outer.SG[0]+" \u2264 0.", 40, 480);
                break;
              }
              case 1:{
                Stringer.drawString(SS3+outer.SG[1]+" \u2264 0.", 40, 420);
                Stringer.drawString(SS1+outer.SG[1]+" \u2264 0.", 40, 440);
                break;
              }
              case 2:{
                Stringer.drawString(SS3+outer.SG[2]+" \u2264 0.", 40, 420);
                Stringer.drawString(SS1+outer.SG[2]+" \u2264 0.", 40, 440);
                break;
              }
              case 3:{
                Stringer.drawString(SS3+outer.SG[3]+" \u2264 0.", 40, 420);
                Stringer.drawString(SS1+outer.SG[3]+" \u2264 0.", 40, 440);
                break;
              }
              default: { break; }
            }
            // On this step N is 0 for a correct click, because the mouse handler sets 0 when the
            // clicked point gives a negative constraint value.
            if (outer.N==0) {
              g.setColor(Color.blue);
              g.drawString(SOk, 40, 500);
              outer.jBtnNext.setEnabled(true);
            }
            if (outer.N==1) {
              g.setColor(Color.red);
              g.drawString(SNo, 40, 500);
              outer.jBtnNext.setEnabled(false);
            }
            if (outer.N==-1) outer.jBtnNext.setEnabled(false);
            break;
          }
          case 3:
          {
            DrawStep(outer.K, 2, 10, 420, g);
            Stringer.drawString("Получили область допустимых значений.", 40, 420);
            g.drawString("Положим k = 0.", 40, 440);
            // Step 3 clears Proverka so that step 4 starts with its radios unselected.
            outer.Proverka=0;
            break;
          }
          case 4:
          {
            DrawStep(outer.K, 3, 10, 420, g);
            String[] SS=new String[3];
            g.drawString("Так как k = "+outer.K+" и M = "+outer.M+", следовательно:", 40, 420);
            g.drawString("переходим к следующему шагу", 60, 440);
            g.drawString("полагаем k = k + 1 и переходим к следующей итерации", 60, 460);
            g.drawString("расчет закончен и найдена точка минимума", 60, 480);
            SS[0]="Неправильно, т.к. выполняется условие окончания k \u2265 M."; SS[1]="Неправильно, т.к. по методу переход на этом шаге невозможен.";
            SS[2]="Неправильно, т.к. не выполняется условие окончания k \u2265 M.";
            outer.jRBtn1.setLocation(40, 425);
            outer.jRBtn2.setLocation(40, 445);
            outer.jRBtn3.setLocation(40, 465);
            outer.jRBtn1.setVisible(true);
            outer.jRBtn2.setVisible(true);
            outer.jRBtn3.setVisible(true);
            switch (outer.PrStep) {
              case 0: {
                // Clears the radios only before any choice has been graded; otherwise a repaint
                // would wipe the learner's selection.
                if (outer.Proverka==0) {
                  outer.jRBtn1.setSelected(false);
                  outer.jRBtn2.setSelected(false);
                  outer.jRBtn3.setSelected(false);
                  outer.jBtnNext.setEnabled(false);
                  outer.STOP = true;
                }
              break;}
              case 1: {
                g.setColor(Color.blue);
                g.drawString(SOk, 200, 500);
                outer.STOP = false;
                outer.jBtnNext.setEnabled(true);
                break;
              }
              case 2: {
                g.setColor(Color.red);
                g.drawString(SS[0], 40, 500);
                outer.STOP = true;
                outer.jBtnNext.setEnabled(false);
                break;
              }
              case 3: {
                g.setColor(Color.red);
                g.drawString(SS[1], 40, 500);
                outer.STOP = true;
                outer.jBtnNext.setEnabled(false);
                break;
              }
              case 4: {
                g.setColor(Color.red);
                g.drawString(SS[2], 40, 500);
                outer.STOP = true;
                outer.jBtnNext.setEnabled(false);
                break;
              }
              // Correct answer at the iteration limit: EXIT makes the next press of Next jump to
              // step 17.
              case 5: {
                g.setColor(Color.blue);
                Stringer.drawString(SOk, 40, 500);
                outer.EXIT = true;
                outer.STOP = false;
                outer.jBtnNext.setEnabled(true);
                break;
              }
              default: break;
            }
          break;
          }
          case 5:
          {
            DrawStep(outer.K, 4, 10, 420, g);
            outer.STOP = true;
            //отключаем кнопки и открываем проверку
            outer.jBtnNext.setEnabled(false); outer.jRBtn1.setVisible(false); outer.jRBtn2.setVisible(false); outer.jRBtn3.setVisible(false);
            outer.jBtnPr.setEnabled(true);
            String SS1="", SS2="";
            SS1 = "Вычислите значения функций g_{ j}( x ), j = 1,.."+","; SS2 = "в точке x^{ ";
            Stringer.drawString(SS1+outer.Gm, 40, 420);
            Stringer.drawString(SS2+outer.K+"} = ( "+Round(outer.Point[outer.K][0])+"; "+Round(outer.Point[outer.K][1])+" ) :", 40, 440);
            //Прографируем отображение функций ограничений
            for (int ii = 0; ii < outer.Gm; ii++) {
              // The sign of each coefficient is printed separately and its absolute value follows,
              // so a coefficient of -3 shows as " - 3".
              String s1 = "", s2 = " + ", s3 = " + ";
              if (outer.G[ii][0] < 0) s1 = " - ";
              if (outer.G[ii][1] < 0) s2 = " - ";
              if (outer.G[ii][2] < 0) s3 = " - ";
              String s = "";
              s = "g_{ "+(ii+1)+"}( "+Round(outer.Point[outer.K][0])+"; "+Round(outer.Point[outer.K][1])+
                                                         " ) = "+s1+Math.abs(outer.G[ii][0])+" * "+Round(outer.Point[outer.K][0])+s2+
                                                         Math.abs(outer.G[ii][1])+" * "+Round(outer.Point[outer.K][1])+s3+Math.abs(outer.G[ii][2])+" =";
              Stringer.drawString(s, 40, 460+ii*20);
              outer.jT[ii].setVisible(true);
              // Places the field just after the drawn formula, measured in the field's own font.
              // Its y of 445 puts the field around the text baseline at 460.
              outer.jT[ii].setLocation(30+outer.jT[ii].getFontMetrics(outer.jT[ii].getFont()).stringWidth(s), 445+ii*20);
            }
            // N is 1 after a correct check on this step, which unblocks Next.
            if (outer.N==1) {
              g.setColor(Color.blue);
              if (outer.Gm==4) g.drawString(SOk, 200, 537); else g.drawString(SOk, 200, 520);
              outer.STOP = false;
              outer.jBtnNext.setEnabled(true);
            }
            if (outer.N==0) {
              g.setColor(Color.red);
              if(outer.Gm==4) g.drawString(SNo, 200, 537); else g.drawString(SNo, 200, 520);
              outer.STOP = true;
              outer.jBtnNext.setEnabled(false);
            }
            // Before any check, a note says answers are compared after rounding to four decimals.
            if (outer.N==-1) {
              g.setColor(Color.blue);
              g.setFont(outer.FontIndex);
              g.drawString("Округление числа до 4 знаков после запятой", 30, 535);
            }
            // Resets the verdict after drawing, so the message appears only on the repaint that
            // follows a check while STOP keeps its value.
            outer.N = -1;
            break;
          }
          case 6:
          {
            DrawStep(outer.K, outer.STEP, 10, 420, g);
            outer.STOP=true;
            outer.jBtnPr.setEnabled(true);
            outer.jBtnNext.setEnabled(false);
            for (int ii = 0; ii < outer.Gm; ii++) {
              outer.jT[ii].setVisible(false);
              // Clears the answer fields left over from step 5 so later steps start from "0".
              outer.jT[ii].setText("0");
              // Constraints 1 and 2 go in the left column and 3 and 4 in the right, each with a
              // checkbox in front.
              if (ii < 2) {
                outer.jCB[ii].setLocation(40, 470+ii*20);
                Stringer.drawString(outer.SG[ii]+" \u2264 0",60, 480+ii*20);
              }
              else {
                outer.jCB[ii].setLocation(250, 470+(ii-2)*20);
                Stringer.drawString(outer.SG[ii]+" \u2264 0", 270, 480+(ii-2)*20);
              }
              outer.jCB[ii].setVisible(true);
            }
            g.drawString("Получили следующие значения функций:", 40, 420);
            g.drawString("Укажите какие ограничения будут активными:", 40, 460);
            //Вычисляем значения функций ограничений
            String ss="";
            for (int ii = 0; ii < outer.Gm; ii++) {
              // Uses the rounded coordinates, as the step 5 check does. For variant 0 at x0 = (4,
              // 0) this gives g = (0, -5, -4, 0), so with E1 = 0 constraints 1 and 4 are active.
              outer.R[ii] = Round(outer.G[ii][0]*Round(outer.Point[outer.K][0])+
                                                  outer.G[ii][1]*Round(outer.Point[outer.K][1])+outer.G[ii][2]);
              if (ii<outer.Gm-1) ss = ss+"g_{ "+(ii+1)+"}( x^{ "+outer.K+"} ) = "+Round(outer.R[ii])+",   ";
              else  ss = ss+"g_{ "+(ii+1)+"}( x^{ "+outer.K+"} ) = "+Round(outer.R[ii]);
            }
            Stringer.drawString(ss, 10, 440);
            if (outer.N==1) {
              g.setColor(Color.blue);
              g.drawString(SOk, 200, 520);
              outer.STOP=false;
              outer.jBtnNext.setEnabled(true);
            }
            if (outer.N==0) {
              g.setColor(Color.red);
              // Tells the learner that the chosen boxes do not match the rule E1 <= g_j <= 0.
              g.drawString(SNo+", так как данные ограничения не удовлетворяют", 20, 518);
              Stringer.drawString("условию \u03B5_{ 1} \u2264 g_{j}(x^{"+outer.K+"}) \u2264 0", 20, 532);
              outer.STOP=true;
              outer.jBtnNext.setEnabled(false);
            }
            break;
          }
          case 7:
          {
            // Labelled one less than STEP so the method's numbering continues.
            DrawStep(outer.K, outer.STEP - 1, 10, 420, g);
            outer.jBtnPr.setEnabled(false);
            for (int ii = 0; ii < outer.Gm; ii++) {
              outer.jCB[ii].setVisible(false);
              outer.jCB[ii].setSelected(false);
            }
            String S = "";
            // Lists the g values of the active constraints; Ja holds one-based numbers, hence the
            // -1.
            for (int i = 0; i < outer.T; i++) {
              if (i==outer.T-1) S = S + outer.R[outer.Ja[i]-1];
              else S = S + outer.R[outer.Ja[i]-1] + "; ";
            }
            Stringer.drawString("Находим вектор \u03C4_{"+outer.K+"} и матрицу A_{"+outer.K+"}:", 40, 420);
            Stringer.drawString("\u03C4_{"+outer.K+"} = ( " + S + " ), ", 40, 455);
            Stringer.drawString("A_{"+outer.K+"} = ", 140, 455);
            // Builds A from the linear parts of the active rows. For Ja = {1, 4} in variant 0, A =
            // [[-3, -1], [0, -1]]. With T = 0 it has no rows and no matrix is drawn.
            outer.A = new double[outer.T][2];
            for (int i = 0; i < outer.T; i++) {
              outer.A[i][0] = outer.G[outer.Ja[i]-1][0];
              outer.A[i][1] = outer.G[outer.Ja[i]-1][1];
            }
            if (outer.T==2) DrawMatrix(outer.A, 180, 430, g);
            else if (outer.T==1) DrawMatrix(outer.A, 170, 440, g);
            //Рассчитываем координаты градиента
            //и проверяем условие \nabla f(x^{k}) = 0
            outer.grX = outer.fc.gradF(outer.Point[outer.K][0],outer.Point[outer.K][1])[0];
            outer.grY = outer.fc.gradF(outer.Point[outer.K][0],outer.Point[outer.K][1])[1];
            // With a zero gradient the case ends early, and the text about going on is shown only
            // when K > 0.
            if ((outer.grX == 0)&(outer.grY == 0)) {
              if (outer.K>0)
                Stringer.drawString("Так как \u2207f(x^{"+outer.K+"}) = 0, следовательно переходим к шагу 9.", 40, 500);
              break;
            }
            else Stringer.drawString("Так как \u2207f(x^{"+outer.K+"}) \u2260 0, следовательно переходим к шагу 7.", 40, 500);
          break;
          }
          case 8:
          {
            DrawStep(outer.K, outer.STEP, 10, 420, g);
            Stringer.drawString("Вычисляем \u2206x^{"+outer.K+"}:", 40, 420);
            //Вычисляем \delta x
            double[][] E = new double[2][2];
            for (int i = 0; i<2; i++) {
              for (int j = 0; j<2; j++) {
                if (i==j) E[i][j]=1;
                else E[i][j] = 0;
              }
            }
            double[][] f = new double[2][1];
            f[0][0] = outer.fc.gradF(outer.Point[outer.K][0],outer.Point[outer.K][1])[0];//рассчитываем координаты градиента f
            f[1][0] = outer.fc.gradF(outer.Point[outer.K][0],outer.Point[outer.K][1])[1];
            double[][] x, b;
            // For two rows, x = A^T (A A^T)^-1 A and b = -(E - x) f, that is deltaX = -P grad f.
            // Two independent rows in the plane make x the identity, so deltaX comes out as (0,
            // 0). TranspA, ObrA and PrVector accept only one or two rows of two columns.
            if (outer.A.length>1) {//матрицы
              x = PrMatrix(PrMatrix(TranspA(outer.A), ObrA(PrMatrix(outer.A, TranspA(outer.A)))), outer.A);
              b = PrVector(LambdaA(-1., SumAB(E, LambdaA(-1., x))), f);
            }
            else if (outer.A.length==1) {
              // One row a: temp is the outer product a^T a and aat = -1/|a|^2, giving the
              // projector E - temp/|a|^2. For a = (0, -1), temp = [[0, 0], [0, 1]], so deltaX =
              // (-df/dx1, 0).
              double[][] temp = new double[2][2];
              temp[0][0]=outer.A[0][0]*outer.A[0][0]; temp[0][1]=outer.A[0][0]*outer.A[0][1];
              temp[1][0]=outer.A[0][1]*outer.A[0][0]; temp[1][1]=outer.A[0][1]*outer.A[0][1];
              double aat = -1./(outer.A[0][0]*outer.A[0][0]+outer.A[0][1]*outer.A[0][1]);
              x = LambdaA(-1., SumAB(E, LambdaA(aat, temp)));
              b = PrVector(x, f);
            }
            else b = PrVector(LambdaA(-1., E), f);
            outer.deltaX[0][0] = b[0][0];
            outer.deltaX[1][0] = b[1][0];
            Stringer.drawString("\u2206x^{"+outer.K+"} = ",40, 455);
            DrawMatrix(outer.deltaX, 90, 430, g);
            break;
          }
          case 9:
          {
            DrawStep(outer.K, outer.STEP, 10, 420, g);
            // Euclidean length of deltaX, compared with E2 below; the Next handler repeats the
            // same comparison to choose the next step.
            double normaX = Norma(outer.deltaX[0][0], outer.deltaX[1][0]);
            String S = "";
            if (normaX <= outer.E2) {
              S = " \u2264 "+outer.E2;
              Stringer.drawString("Неравенство выполняется, переходим к шагу 9.", 40, 460);
            }
            else {
              S = " > "+outer.E2;
              Stringer.drawString("Неравенство не выполняется, переходим к шагу 10.", 40, 460);
            }
            Stringer.drawString("Проверяем условие ||\u2206x^{"+outer.K+"}|| \u2264 \u03B5_{ 2}:", 40, 420);
            Stringer.drawString("||\u2206x^{"+outer.K+"}|| = "+Round(normaX)+S, 40, 440);
            //Вычисляем коэффициенты Лагранжа
            double[][] f = new double[2][1];
            f[0][0] = outer.fc.gradF(outer.Point[outer.K][0],outer.Point[outer.K][1])[0];
            f[1][0] = outer.fc.gradF(outer.Point[outer.K][0],outer.Point[outer.K][1])[1];
            // lambda = -(A A^T)^-1 A grad f for two rows. tempA keeps the intermediate product.
            if (outer.A.length == 2) {
              outer.Lambda = new double[2][1];
              double[][] b = new double[2][1];
              outer.tempA = PrMatrix(ObrA(PrMatrix(outer.A, TranspA(outer.A))), outer.A);
              b = PrVector(LambdaA(-1., outer.tempA), f);
              outer.Lambda[0][0] = b[0][0];
              outer.Lambda[1][0] = b[1][0];
              outer.CountLambda = 2;
            }
            else if (outer.A.length == 1) {
              // With one row, lambda = -(a . grad f)/|a|^2, kept as a 1x1 matrix.
              double aat = -1./(outer.A[0][0]*outer.A[0][0]+outer.A[0][1]*outer.A[0][1]);
              outer.Lambda = new double[1][1];
              double[] b = new double[1];
              b[0] = aat*(outer.A[0][0]*f[0][0]+outer.A[0][1]*f[1][0]);
              outer.Lambda[0][0] = b[0];
              outer.CountLambda = 1;
            }
          break;
          }
          // Reads Lambda from step 9. The Next handler repeats the sign test: all multipliers >= 0
          // sets EXIT, otherwise STEP goes back to 8.
          case 10:
            DrawStep(outer.K, outer.STEP, 10, 420, g);
            Stringer.drawString("Вычисляем вектор \u03BB^{"+outer.K+"}:", 40, 420);
            Stringer.drawString("\u03BB^{"+outer.K+"} = ", 40, 455);
            if (outer.CountLambda==2) DrawMatrix(outer.Lambda, 70, 430, g);
            else DrawMatrix(outer.Lambda, 70, 440, g);
            if (outer.CountLambda == 2) {
              if ((outer.Lambda[0][0] >= 0) & (outer.Lambda[1][0] >= 0)) {
                Stringer.drawString("Так как \u03BB^{"+outer.K+"} \u2265 0, то расчет закончен.", 40, 490);
                Stringer.drawString("Переходим к проверке достаточных условий минимума.", 40, 510);
                outer.EXIT = true;
              }
              else {
                // Chooses the multiplier with the largest magnitude among the negative ones. For
                // lambda = (-2, -5) this gives ind = 1; ties keep the earlier row.
                double MAX = 0.;
                int ind = 0;
                for (int i = 0; i < outer.Lambda.length; i++) {
                  if (outer.Lambda[i][0] < 0) {
                    if (MAX < Math.abs(outer.Lambda[i][0])) {
                      MAX = Math.abs(outer.Lambda[i][0]);
                      ind = i;
                    }
                  }
                }
                // Stores the one-based constraint number so step 13 leaves it out.
                outer.PassInd = outer.Ja[ind]; //получили номер пассивного ограничения для использования на шаге 11
                Stringer.drawString("Из матрицы A^{"+outer.K+"} удаляется "+(ind+1)+"-я строка.", 40, 490);
                // A is rebuilt from G without row ind, while T and Ja stay as they are. Step 8
                // then uses the smaller A for the new direction.
                outer.A = new double[outer.T - 1][2];
                int j = 0;
                for (int i = 0; i < outer.T; i++) {
                  if (i == ind) continue;
                  outer.A[j][0] = outer.G[outer.Ja[i]-1][0];
                  outer.A[j][1] = outer.G[outer.Ja[i]-1][1];
                  j++;
                }
                Stringer.drawString("=>  A^{"+outer.K+"} = ", 150, 445);
                DrawMatrix(outer.A, 210, 430, g);
                }
            }
            if (outer.CountLambda==1) {
              if (outer.Lambda[0][0] >= 0) {
                Stringer.drawString("Так как \u03BB^{"+outer.K+"} \u2265 0, то расчет закончен.", 40, 490);
                Stringer.drawString("Переходим к проверке достаточных условий минимума.", 40, 510);
                outer.EXIT = true;
              }
              else {
                Stringer.drawString("Из матрицы A^{"+outer.K+"} удаляется 1-я строка.", 40, 490);
                // Dropping the only row leaves A empty, so step 8 falls back to deltaX = -grad f.
                outer.A = new double[0][2];
              }
            }
            break;
            
          case 11: {
            DrawStep(outer.K, outer.STEP, 10, 420, g);
            String s1=" + ", s2=" + ";
            if (outer.deltaX[0][0]<0) s1 = " - ";
            if (outer.deltaX[1][0]<0) s2 = " - ";
            // Each coordinate of the point moving along the ray, written with an explicit sign and
            // the absolute value of the direction component.
            String s3 = Round(outer.Point[outer.K][0])+s1+Round(Math.abs(outer.deltaX[0][0]))+"t_{"+outer.K+"}";
            String s4 = Round(outer.Point[outer.K][1])+s2+Round(Math.abs(outer.deltaX[1][0]))+"t_{"+outer.K+"}";
            Stringer.drawString("Получаем точку x^{"+outer.K+"} + t_{"+outer.K+"}\u2206x^{"+outer.K+"}:", 40, 420);
            Stringer.drawString("x^{ "+outer.K+"} + t_{"+outer.K+"}\u2206x^{ "+outer.K+"} = ( "+s3+"; "+s4+" ).", 40, 440);
            break;
          }
          case 12:
          {
            DrawStep(outer.K, outer.STEP, 10, 420, g);
            Stringer.drawString("а) вычисляем t&{"+outer.K+"}{*} из условия:"+"\u03C6(t_{"+outer.K+"}) = f(x^{"+outer.K+"} + t&{"+outer.K+"}{*}\u2206x^{"+outer.K+"}) "
                              +"= min f(x^{"+outer.K+"} + t_{"+outer.K+"}\u2206x^{"+outer.K+"})", 40, 420);
            // phi(t) = f(X + tY) = AA t^2 + BB t + CC, built from the rounded point X and
            // direction Y, and phi'(t) = 0 gives t = -BB/(2AA). For variant 0 with X = (4, 0) and
            // Y = (-1, 3): AA = 14, BB = -51, t = 1.8214.
            double X1 = Round(outer.Point[outer.K][0]), X2=Round(outer.Point[outer.K][1]);
            double Y1 = Round(outer.deltaX[0][0]), Y2=Round(outer.deltaX[1][0]);
            double AA = Round(outer.fc.a11*Y1*Y1+outer.fc.a12*Y1*Y2+outer.fc.a22*Y2*Y2);
            double BB = Round(2*outer.fc.a11*Y1*X1+outer.fc.a12*(Y1*X2+X1*Y2)+2*outer.fc.a22*Y2*X2+outer.fc.a1*Y1+outer.fc.a2*Y2);
            double CC = Round(outer.fc.a11*X1*X1+outer.fc.a12*X1*X2+outer.fc.a22*X2*X2+outer.fc.a1*X1+outer.fc.a2*X2+outer.fc.a);
            double Result = Round(-BB/(2*AA));
            outer.tk = Result;
            String sA = " ", sB = " + ", sC = " + ", S = " > 0 " ;
            //расставим знаки
            if (AA<0) {sA = " - "; S = " < 0";}
            if (BB<0) sB = " - ";
            if (CC<0) sC = " - ";
            Stringer.drawString("\u03C6(t_{"+outer.K+"}) ="+sA+Math.abs(AA)+"t&{"+outer.K+"}{2}"+sB+Math.abs(BB)+"t_{"+outer.K+"}"+sC+Math.abs(CC)+",", 40, 450);
            Stringer.drawString("\u03C6'(t_{"+outer.K+"}) ="+sA+Math.abs(2*AA)+"t_{"+outer.K+"}"+sB+Math.abs(BB)+" = 0" + "," +
                                "   => t_{"+outer.K+"} = " + Result, 40, 470);
            Stringer.drawString("\u03C6''(t_{"+outer.K+"}) ="+sA+Math.abs(2*AA)+S, 40, 490);
            // A positive AA makes t a minimiser; otherwise the text says it is not one, but tk
            // still keeps the value.
            if (AA>0) {
              Stringer.drawString("t&{"+outer.K+"}{*} = "+Result+" - точка минимума функции \u03C6(t_{"+outer.K+"}).", 40, 510);
            }
            else {
              Stringer.drawString("t_{"+outer.K+"} = "+Result+" - не является точкой минимума функции \u03C6(t_{"+outer.K+"}).", 40, 510);
            }
            // Switches to the smaller fonts for the axis label at the side.
            Stringer.fonts[0] = outer.FontMid; Stringer.fonts[1] = outer.FontMidInd;
            Stringer.drawString("t_{"+outer.K+"}", 395, 430);
            break;
          }
          case 13:
          {
            DrawStep(outer.K, 11, 10, 420, g);
            Stringer.drawString("б) для всех пассивных в точке x^{"+outer.K+"} ограничений, кроме", 40, 420);
            Stringer.drawString("переведенных на шаге 9, определяем величину t&{"+outer.K+"}{j} из условий:", 40, 440);
            double X1 = Round(outer.Point[outer.K][0]), X2=Round(outer.Point[outer.K][1]);
            double Y1 = Round(outer.deltaX[0][0]), Y2=Round(outer.deltaX[1][0]);
            String sX1 = " ", sX2 = " ", sY1 = " + ", sY2 = " + ";
            if (X1<0) sX1 = " - ";
            if (X2<0) sX2 = " - ";
            if (Y1<0) sY1 = " - ";
            if (Y2<0) sY2 = " - ";
            // Flags constraints already in Ja so that only passive ones, minus PassInd, get a t
            // value.
            int ind = 0;
            outer.T1 = 0;
            for (int i = 1; i <= outer.Gm; i++) {
              ind = 0; //для исключения повторяющихся ограничений и пассивного ограничения на данной итерации
              String sA=" ", sB= " + ";
              //проверим лист активных значений
              for (int j=0; j<outer.T; j++) {
                if (i==outer.Ja[j]) ind = 1;
              }
              if ((i!=outer.PassInd)&(ind==0)) {
                // Along the ray, g(X + tY) = AA t + BB, so t = -BB/AA. For g2 = x1 + x2 - 9 with X
                // = (4, 0) and Y = (-1, 3): AA = 2, BB = -5, t = 2.5. AA = 0 gives 0.
                double AA = Round(outer.G[i-1][0]*Y1+outer.G[i-1][1]*Y2);
                double BB = Round(outer.G[i-1][0]*X1+outer.G[i-1][1]*X2+outer.G[i-1][2]);
                double Result;
                if (AA!=0) Result = Round(-BB/AA); else Result = 0;
                outer.Tkj[outer.T1] = Result;
                // T2 keeps the smallest positive t seen; 0 means unset, and zero or negative
                // values are skipped. For t values 2.5, -4 and 1.2 it ends at 1.2. It is reset
                // only by Next at step 16, by Update and by a variant change.
                if (outer.Tkj[outer.T1]>0) {
                  if ((outer.T2 > outer.Tkj[outer.T1]) | (outer.T2 == 0))
                    outer.T2 = outer.Tkj[outer.T1];
                }
                if (AA<0) sA = " - ";
                if (BB<0) sB = " - ";
                Stringer.drawString("g_{"+i+"}("+sX1+Math.abs(X1)+sY1+Math.abs(Y1)+"t_{"+outer.K+"}, "
                                +sX2+Math.abs(X2)+sY2+Math.abs(Y2)+"t_{"+outer.K+"} "+") ="+sA+Math.abs(AA)+"t_{"+outer.K+"}"+sB+Math.abs(BB)
                                + " = 0" + "  => t&{"+outer.K+"}{"+i+"} = "+Result, 40, 460+outer.T1*20);
                // Jb and Tkj are filled in parallel, and T1 ends as the number of passive
                // constraints listed.
                outer.Jb[outer.T1] = i;
                outer.T1++;
              }
            }
            // Clears the verdict so step 14 starts without one.
            outer.N=-1;
            break;
          }
          case 14:
          {
            DrawStep(outer.K, 11, 10, 420, g);
            outer.STOP = true;
            // Only field 0 is shown; step 14 checks it against Round(T2).
            outer.jT[0].setVisible(true); outer.jT[0].setLocation(100, 425);
            outer.jBtnNext.setEnabled(false); outer.jBtnPr.setEnabled(true);
            String S = "";
            for (int i = 0; i < outer.T1; i++) {
              if (i < outer.T1-1) {
                S=S+"t&{"+outer.K+"}{"+outer.Jb[i]+"} = "+outer.Tkj[i]+", ";
              }
              else {
                S=S+"t&{"+outer.K+"}{"+outer.Jb[i]+"} = "+outer.Tkj[i];
              }
            }
            // Lists every t_j found on step 13 so the learner can pick their minimum.
            Stringer.drawString("в) определите t_{"+outer.K+" min} если известно, что "+S, 40, 420);
            Stringer.drawString("t_{"+outer.K+" min} = ", 40, 440);
            if (outer.N==1) {
              g.setColor(Color.blue);
              g.drawString(SOk, 200, 460);
              outer.STOP=false;
              outer.jBtnNext.setEnabled(true);
            }
            if (outer.N==0) {
              g.setColor(Color.red);
              g.drawString(SNo, 200, 460);
              outer.STOP=true;
              outer.jBtnNext.setEnabled(false);
            }
            if (outer.N==-1) {
              g.setColor(Color.blue); g.setFont(outer.FontIndex);
              g.drawString("Округление числа до 4 знаков после запятой", 30, 535);
            }
            
            outer.N = -1;
            break;
          }
          case 15:
          {
            DrawStep(outer.K, 11, 10, 420, g);
            outer.STOP = true; outer.jBtnNext.setEnabled(false); outer.jBtnPr.setEnabled(true);
            outer.jT[0].setLocation(70, 445);
            // Shows tk from step 12 and T2 from step 13 as inputs to the step-length choice.
            String S = "t&{"+outer.K+"}{*} = "+outer.tk+", t_{"+outer.K+" min} = "+outer.T2;
            Stringer.drawString("г) определите значение шага t_{"+outer.K+"} если известно, что:", 40, 420);
            Stringer.drawString("" + S, 40, 440);
            Stringer.drawString("t_{"+outer.K+"} = ", 40, 460);
            //проверим t_{k}
            if ((outer.tk==0)|(outer.T2==0)) {
              if (outer.tk==0) outer.TK[outer.K]=outer.T2;
              if (outer.T2==0) outer.TK[outer.K]=outer.tk;
            }
            if ((outer.tk!=0)&(outer.T2!=0)) outer.TK[outer.K] = Math.min(outer.tk, outer.T2);
            if (outer.N==1) {
              g.setColor(Color.blue); g.drawString(SOk, 200, 480);
              outer.STOP=false; outer.jBtnNext.setEnabled(true); 
            }
            if (outer.N==0) {
              g.setColor(Color.red); g.drawString(SNo, 200, 480);
              outer.STOP=true; outer.jBtnNext.setEnabled(false);
            }
            if (outer.N==-1) {
              g.setColor(Color.blue); g.setFont(outer.FontIndex);
              g.drawString("Округление числа до 4 знаков после запятой", 30, 535);
            }
            outer.N = -1;
            break;
          }
          
          case 16:
          {
            DrawStep(outer.K, 12, 10, 420, g);
            // Fields 2 and 3 take the two coordinates of the next point and sit in the gaps of the
            // line drawn below.
            outer.jT[2].setLocation(210, 445); outer.jT[3].setLocation(280, 445);
            outer.jT[2].setVisible(true); outer.jT[3].setVisible(true);
            outer.jT[0].setVisible(false); outer.jBtnNext.setEnabled(false);
            String[] SS = new String[2];
            SS[0] = "Найдите следующую итерационную точку x^{ "; SS[1] = "Следовательно, x^{ ";
            Stringer.drawString(SS[0]+outer.K+"}:", 40, 420);
            Stringer.drawString("x^{ "+(outer.K+1)+"} = x^{ "+outer.K+"} + t_{ "+outer.K+"}\u2206x^{ "+outer.K+"} = ( "
            +Round(outer.Point[outer.K][0])+"; "+Round(outer.Point[outer.K][1])+" ) + "
            +Round(outer.TK[outer.K])+" *( "+Round(outer.deltaX[0][0])+"; "+Round(outer.deltaX[1][0])+" )", 40, 440);
            // The spaces leave room for the two answer fields placed over this line.
            Stringer.drawString(SS[1]+(outer.K+1)+"} = (                  ,                  )", 40, 460);
            Stringer.drawString("Полагаем k = "+(outer.K+1)+" и переходим к шагу 3.", 40, 480);
            // The next point is computed during painting and rounded. The step 16 check compares
            // the typed coordinates with it.
            outer.Point[outer.K+1][0] = Round(outer.Point[outer.K][0]+outer.TK[outer.K]*outer.deltaX[0][0]);
            outer.Point[outer.K+1][1] = Round(outer.Point[outer.K][1]+outer.TK[outer.K]*outer.deltaX[1][0]);
            if (outer.N==1) {
              g.setColor(Color.blue); g.drawString(SOk, 200, 500);
              outer.STOP=false; outer.jBtnNext.setEnabled(true);
            }
            if (outer.N==0) {
              g.setColor(Color.red); g.drawString(SNo, 200, 500);
              outer.STOP=true; outer.jBtnNext.setEnabled(false);
            }
            if (outer.N==-1) {
              g.setColor(Color.blue); g.setFont(outer.FontIndex);
              g.drawString("Округление числа до 4 знаков после запятой", 30, 535);
            }
            
            outer.N = -1;
            break;
          }

          case 17:
          {
            // Step 17 can be reached from step 4 with the radios still visible, so they are hidden
            // here.
            outer.jRBtn1.setVisible(false); outer.jRBtn2.setVisible(false); outer.jRBtn3.setVisible(false);
            double CC = 0;
            // The second differential is taken as AA d1^2 + BB d2^2 with AA = 2a11 and BB = 2a22.
            double AA = Round(2*outer.fc.a11);
            double BB = Round(2*outer.fc.a22);
            String Sb = " + ", S = " > 0  =>  x^{ "+outer.K+"} = ( "+Round(outer.Point[outer.K][0])+"; "+Round(outer.Point[outer.K][1])+" ) - точка минимума";
            if (BB<0) Sb = " - ";
            Stringer.drawString("Проверяем достаточные условия минимума:", 40, 420);
            Stringer.drawString("d^{2}L = "+AA+"d&{1}{2}"+Sb+Math.abs(BB)+"d&{2}{2}", 40, 440);
            Stringer.drawString("Дополнительные условия:", 60, 460);
            if (outer.T==0) Stringer.drawString("Дополнительные условия отсутствуют.", 40, 480);
            else
            for (int i = 0; i < outer.T; i++) {
              double A1 = Round(outer.G[outer.Ja[i]-1][0]);
              double B1 = Round(outer.G[outer.Ja[i]-1][1]);
              String Sb1 = " + ", Sd = "d&{2}{2}";
              if (B1 < 0) Sb1 = " - ";
              Stringer.drawString(A1+"d_{1}"+Sb1+Math.abs(B1)+"d_{2} = 0", 40, 480+i*20);
              // An active row a d1 + b d2 = 0 gives d1 = -(b/a) d2, so d^2L = (AA b^2/a^2 + BB)
              // d2^2. For row (1, 1) in variant 0, 10 + 2 = 12 > 0. With a = 0, d2 = 0 and the
              // value is AA times d1^2.
              if (A1 != 0) CC = Round(AA*(B1*B1)/(A1*A1)+BB);
              else { CC = AA; Sd = "d&{1}{2}"; } //d_{2} = 0
              // S changes only when some CC is negative; a later positive CC does not change it
              // back.
              if (CC<0) S = " < 0  => не выполнены достаточные условия минимума";
              Stringer.drawString("d^{2}L = "+ CC +Sd+S, 40, 480+outer.T*20);
            }
            break;
          }


          case 18:
          {
            // The results page keeps Next blocked.
            outer.STOP = true;
            outer.jRBtn1.setVisible(false); outer.jRBtn2.setVisible(false); outer.jRBtn3.setVisible(false);
            outer.N = -1;
            g.setColor(Color.red);
            Stringer.drawString("Ваш результат:", 200, 420);
            g.setColor(Color.blue); g.drawLine(22, 440, 490, 440);
            g.drawString("Количество ошибок:", 40, 460);
            g.drawString("на понимание:", 80, 480);
            g.drawString("на вычисление:",80, 500);
            g.setColor(Color.red);
            g.setFont(outer.FontBig);
            // Counts slots with at least one mistake, not the total number of mistakes.
            int SummaU = 0, SummaC = 0;
            for (int i = 0; i < outer.Mist_calk.length; i++) {
              if (outer.Mist_under[i]>0) SummaU++;
              if (outer.Mist_calk[i]>0) SummaC++;
            }
            g.drawString(""+SummaU, 200, 480);
            g.drawString(""+SummaC, 200, 500);
            break;
          }
      default: {}
    }

        //ВЫВОДИМ ФОРМУЛЫ
        if (outer.jCheckBoxF.isSelected()) Formula(g);


    }
    //ПРОРИСОВКА ГРАФИКА
    private void DrawPicture(Graphics g) {
    Graphics2D g2d = (Graphics2D) g;
    Stringer.setGraphics(g);
    LevelLines.setGraphics(g);
        Stringer.fonts[0] = outer.FontMid; Stringer.fonts[1] = outer.FontMidInd;
        // The plot is drawn only when the formula overlay is hidden, because the overlay covers
        // the same area.
        if (!outer.jCheckBoxF.isSelected()) {
          g.setColor(Color.white);
          g.fillRect(2, 150, 280, 230);
          // The feasible region appears once its constraints have been drawn on step 2. The
          // polygon is rebuilt here so that zoom and pan apply to it.
          if (outer.STEP>=3) {
            ChoicePolygon1();
            g.setColor(outer.ClPnlBGrLight);
            g.fillPolygon(outer.PPOsn);
            g.setColor(Color.black);
            g.drawPolygon(outer.PPOsn);
          }

          //осциссы и ординаты стрелками
          g.setColor(Color.gray);
          // Axes pass through world 0 on each axis, so panning moves them.
          g.drawLine(2, Ygra(0), 282, Ygra(0));
          g.drawLine(Xgra(0), 380, Xgra(0), 110);
          Arrow(2, Ygra(0), 282, Ygra(0), g);
          Arrow(Xgra(0), 380, Xgra(0), 150, g);
          Stringer.drawString("x_{2}", 10, 167); Stringer.drawString("x_{1}", 270, 340);
          //засечки на осях
          g.setFont(outer.FontIndex);
          // Tick marks from -50 to 50 are drawn whatever the window; those outside the plot box
          // are covered by the edge fills at the end of this method.
          for (int i = -50; i <= 50; i++) {
        if (i!=0) {
              g.drawLine(Xgra(i), Ygra(0)-2, Xgra(i), Ygra(0)+2);
              g.drawString("" + i, Xgra(i) - 5, Ygra(0) + 15);
              g.drawLine(Xgra(0)-2, Ygra(i), Xgra(0)+2, Ygra(i));
              g.drawString("" + i, Xgra(0) - 15, Ygra(i) + 5);
            }
          }
          g.setColor(outer.ClPnlBlueLight);
          // The scale is pixels per world unit, and the origin is given from the bottom of the
          // box. In the default window, 280/14 = 20 px per unit, Xgra(0) = 42 and Iymax - Ygra(0)
          // = 40.
          LevelLines.init(outer.fc, outer.Ixmin, outer.Iymin, outer.Ixmax-outer.Ixmin, outer.Iymax-outer.Iymin, (outer.Ixmax-outer.Ixmin)/(outer.xmax-outer.xmin),
                          Xgra(0), outer.Iymax-Ygra(0), outer.ClPnlBlueLight);
          // Three level lines drawn for every variant; the switch below adds more per variant, and
          // indexes 1 and 10 get none extra.
          LevelLines.drawLevelLine(0, 2);
          LevelLines.drawLevelLine(3, 4);
          LevelLines.drawLevelLine(5, 4);
          
          switch(outer.Index) {
            case 0: { LevelLines.drawLevelLine(7, 0); LevelLines.drawLevelLine(1, 0); break; }
            case 2: { LevelLines.drawLevelLine(0,0); LevelLines.drawLevelLine(1,0); LevelLines.drawLevelLine(6.5,0); break; }
            case 3: { LevelLines.drawLevelLine(4.5, 0); LevelLines.drawLevelLine(1, 1); LevelLines.drawLevelLine(0, 6); break; }
            case 4: { LevelLines.drawLevelLine(0, 3); LevelLines.drawLevelLine(7, 0); LevelLines.drawLevelLine(1, 0); break; }
            case 5: { LevelLines.drawLevelLine(6.5, 0); LevelLines.drawLevelLine(1, 0); LevelLines.drawLevelLine(4, 0); break; }
            case 6: { LevelLines.drawLevelLine(0, 3); break; }
            case 7: { LevelLines.drawLevelLine(0, 3); LevelLines.drawLevelLine(8, 0); LevelLines.drawLevelLine(5, 2); break; }
            case 8: { LevelLines.drawLevelLine(1, 4); LevelLines.drawLevelLine(2, 4); LevelLines.drawLevelLine(4, 4); break; }
            case 9: { LevelLines.drawLevelLine(2, 0); LevelLines.drawLevelLine(4, 0); LevelLines.drawLevelLine(5, 2); break; }
            case 11: { LevelLines.drawLevelLine(8, 0); break; }
            default: { break; }
          }
          // x0 is bright red during the first iteration and darker afterwards.
          if (outer.K==0) g.setColor(Color.red); else g.setColor(outer.ClPnlRed);
          g.fillOval(Xgra(outer.Point[0][0])-2, Ygra(outer.Point[0][1])-2, 4, 4);
          Stringer.drawString("x^{ 0}", Xgra(outer.Point[0][0])+7, Ygra(outer.Point[0][1])+7);
          // Only x1 is marked, and only while K is 1.
          if (outer.K==1) {
            g.setColor(Color.red);
            g.fillOval(Xgra(outer.Point[1][0])-2, Ygra(outer.Point[1][1])-2, 4, 4);
            Stringer.drawString("x^{ 1}", Xgra(outer.Point[1][0])+7, Ygra(outer.Point[1][1])+7);
          }
          //Проброс ограничений!
          if (outer.STEP==2) {
                if (outer.k>=0) {
                      if (outer.k==0) g.setColor(Color.red); else g.setColor(Color.black);
                      double x = outer.xmin, Dx=0.01; //шаг прорисовки ограничений
                      // The row -x1 <= 0 is drawn directly as the y axis from the top to the
                      // bottom of the plot box.
                      if((outer.G[0][0]==-1)&(outer.G[0][1]==0)&(outer.G[0][2]==0))
                        g.drawLine(Xgra(0), outer.Iymin, Xgra(0), outer.Iymax);
                      else {
                        if (outer.G[0][1] != 0) {
                              for (; x<=outer.xmax; x+=Dx)
                                    g.drawLine(Xgra(x), Ygra((-outer.G[0][2]-outer.G[0][0]*x)/outer.G[0][1]),
                                                        Xgra(x+Dx), Ygra((-outer.G[0][2]-outer.G[0][0]*(x+Dx))/outer.G[0][1]));
                        }
                        else {
                              for (x = outer.ymin; x<=outer.ymax; x+=Dx)
                                    g.drawLine(Xgra(-outer.G[0][2]/outer.G[0][0]), Ygra(x),
                                                        Xgra(-outer.G[0][2]/outer.G[0][0]), Ygra(x+Dx));
                        }
                        // & binds tighter than |, so the current constraint is hatched after a
                        // correct click (N == 0) and earlier ones are always hatched.
                        if ((outer.N==0)&(outer.k==0) | (outer.k>0)) paintArial(outer.G[0][0], outer.G[0][1], outer.G[0][2], g);
                      }
                  if (outer.k>=1) {
                    if (outer.k==1) g.setColor(Color.red);
                    else g.setColor(Color.black);

                    x = outer.xmin;
                    if((outer.G[1][0]==-1)&(outer.G[1][1]==0)&(outer.G[1][2]==0))
                        g.drawLine(Xgra(0), outer.Iymin, Xgra(0), outer.Iymax);
                      else {
                        if (outer.G[1][1] != 0) {
                          for (; x<=outer.xmax; x+=Dx)
                            g.drawLine(Xgra(x), Ygra((-outer.G[1][2]-outer.G[1][0]*x)/outer.G[1][1]),
                                Xgra(x+Dx), Ygra((-outer.G[1][2]-outer.G[1][0]*(x+Dx))/outer.G[1][1]));
                        }
                        else {
                              for (x = outer.ymin; x<=outer.ymax; x+=Dx)
                                    g.drawLine(Xgra(-outer.G[1][2]/outer.G[1][0]), Ygra(x),
                                                        Xgra(-outer.G[1][2]/outer.G[1][0]), Ygra(x+Dx));
                        }
                      }
                      if ((outer.N==0)&(outer.k==1) | (outer.k>1))
                        paintArial(outer.G[1][0], outer.G[1][1], outer.G[1][2], g);
                      if (outer.k>=2) {
                        if (outer.k==2) g.setColor(Color.red);
                        else g.setColor(Color.black);
                        x = outer.xmin;
                        if((outer.G[2][0]==-1)&(outer.G[2][1]==0)&(outer.G[2][2]==0))
                          g.drawLine(Xgra(0), outer.Iymin, Xgra(0), outer.Iymax);
                        else
                          if (outer.G[2][1] != 0) {
                            for (; x<=outer.xmax; x+=Dx)
                              g.drawLine(Xgra(x), Ygra((-outer.G[2][2]-outer.G[2][0]*x)/outer.G[2][1]),
                                  Xgra(x+Dx), Ygra((-outer.G[2][2]-outer.G[2][0]*(x+Dx))/outer.G[2][1]));
                          }
                          else {
                                for (x = outer.ymin; x<=outer.ymax; x+=Dx)
                                      g.drawLine(Xgra(-outer.G[2][2]/outer.G[2][0]), Ygra(x),
                                                          Xgra(-outer.G[2][2]/outer.G[2][0]), Ygra(x+Dx));
                          }
                        if ((outer.N==0)&(outer.k==2) | (outer.k>2))
                          paintArial(outer.G[2][0], outer.G[2][1], outer.G[2][2], g);
                        // The fourth constraint is drawn only while it is the current one.
                        if (outer.Gm==4) {
                          if (outer.k==3) {
                            g.setColor(Color.red);
                            x = outer.xmin;
                            if((outer.G[3][0]==-1)&(outer.G[3][1]==0)&(outer.G[3][2]==0))
                                      g.drawLine(Xgra(0), outer.Iymin, Xgra(0), outer.Iymax);
                            else    {
                              if (outer.G[3][1] != 0) {
                                for (; x<=outer.xmax; x+=Dx)
                                                g.drawLine(Xgra(x), Ygra((-outer.G[3][2]-outer.G[3][0]*x)/outer.G[3][1]),
                                        Xgra(x+Dx), Ygra((-outer.G[3][2]-outer.G[3][0]*(x+Dx))/outer.G[3][1]));
                              }
                              else {
                                for (x = outer.ymin; x<=outer.ymax; x+=Dx) g.drawLine(Xgra(-outer.G[3][2]/outer.G[3][0]), Ygra(x),
                                                    Xgra(-outer.G[3][2]/outer.G[3][0]), Ygra(x+Dx));
                              }
                            }
                            if ((outer.N==0)&(outer.k==3))
                              paintArial(outer.G[3][0], outer.G[3][1], outer.G[3][2], g);
                          }
                        }
                      }
                  }
                  g.setColor(outer.ClPnlBGrLight);
                  g.drawRect(2, 150, 280, 240);
                }

              // Click is 0 only after a click inside the plot on step 2.
              if (outer.Click==0) {
                g.setColor(Color.red);
    g.fillOval(outer.X_mouse-2, outer.Y_mouse-2, 4, 4);
              }
          }
          //процесс отображения градиента
          g2d.setStroke(new BasicStroke(2.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
          // From step 8 up to step 15 the direction is drawn from the current point. A zero
          // direction is shown as a dot.
          if (outer.STEP>=8 && outer.STEP<16) {
            if (outer.STEP==8) g.setColor(Color.red); else g.setColor(outer.ClPnlMagLight);
            if (outer.deltaX[0][0]==0&&outer.deltaX[1][0]==0) {g.fillOval(Xgra(outer.Point[outer.K][0])-2, Ygra(outer.Point[outer.K][1])-2, 4, 4);}
            else {
              g.drawLine(Xgra(outer.Point[outer.K][0]), Ygra(outer.Point[outer.K][1]),
                      Xgra(outer.deltaX[0][0]+outer.Point[outer.K][0]), Ygra(outer.deltaX[1][0]+outer.Point[outer.K][1]));
              Arrow(Xgra(outer.Point[outer.K][0]), Ygra(outer.Point[outer.K][1]),
                      Xgra(outer.deltaX[0][0]+outer.Point[outer.K][0]), Ygra(outer.deltaX[1][0]+outer.Point[outer.K][1]), g);
            }
            Stringer.drawString("\u2206x^{"+outer.K+"}",
                    Xgra(outer.deltaX[0][0]+outer.Point[outer.K][0])-25, Ygra(outer.deltaX[1][0]+outer.Point[outer.K][1])+15);
          }
          // Step 16 draws the actual move to the rounded next point, using the TK step.
          if (outer.STEP==16) {
            g.setColor(Color.red);
            g.drawLine(Xgra(outer.Point[outer.K][0]), Ygra(outer.Point[outer.K][1]),
                    Xgra(Round(outer.Point[outer.K][0]+outer.TK[outer.K]*outer.deltaX[0][0])),
                    Ygra(Round(outer.Point[outer.K][1]+outer.TK[outer.K]*outer.deltaX[1][0])));
            Arrow(Xgra(outer.Point[outer.K][0]), Ygra(outer.Point[outer.K][1]),
                    Xgra(Round(outer.Point[outer.K][0]+outer.TK[outer.K]*outer.deltaX[0][0])),
                    Ygra(Round(outer.Point[outer.K][1]+outer.TK[outer.K]*outer.deltaX[1][0])), g);
            Stringer.drawString("x^{ "+(outer.K+1)+"}",
                    Xgra(Round(outer.Point[outer.K][0]+outer.TK[outer.K]*outer.deltaX[0][0]))+7, Ygra(Round(outer.Point[outer.K][1]+outer.TK[outer.K]*outer.deltaX[1][0]))+7);
          }
          
          g2d.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
          
          // Clears a strip so the function text stays readable over level lines.
          g.setColor(Color.white);
          g.fillRect(117, 150, 165, 20);
          g.setColor(outer.ClPnlBlueLight);
          Stringer.drawString(outer.SF, 120, 165);

          //ЗАКРАСИМ КРАЯ!!!!!
          g.setColor(outer.ClPnlBGr);
          g.fillRect(0, 0, 2, 510); g.fillRect(0, 0, 535, 150);
          g.fillRect(282, 150, 260, 400);
          g.fillRect(0, 379, 540, 175);
          g.setColor(outer.ClPnlBGrLight); g.drawRect(2, 150, 280, 230);
        }
    }
    //ШТРИХОВКА ДОПУСТИМОЙ СТОРОНЫ ОГРАНИЧЕНИЯ
    public void paintArial(double A, double B, double C, Graphics g) {
    // Hatches a constraint line a*x + b*y + c = 0 with short strokes every 0.2 world units, each
    // 0.3 units long. The stroke direction (sin f, cos f) comes from f = atan(A/B), and its sign
    // flips when C < 0.
    double x = outer.xmin, dx = 0.2, D = 0.3;
    if (C < 0) D *= (-1);
    if (B != 0) {
      double f = Math.atan(A/B);
      for (; x<=outer.xmax; x+=dx)
        g.drawLine(Xgra(x), Ygra((-C-A*x)/B),
          Xgra(x+D*Math.cos(Math.PI/2-f)), Ygra((-C-A*x)/B + D*Math.sin(Math.PI/2-f)));
    }
    else  //если B = 0, то используем на данном этапе только C и A
    for (x = outer.ymin; x<=outer.ymax; x+=dx)
      g.drawLine(Xgra(-C/A), Ygra(x),
        Xgra(D-C/A), Ygra(x));
    }
    //ВЫВОД ФОРМУЛ
    public void Formula(Graphics g) {
      // The grey rectangle offset down and to the right acts as a shadow behind the formula panel.
      g.setColor(outer.ClPnlGray);
      g.fillRect(14, 142, 520, 240);
      g.setColor(outer.ClPnlBGr);
      g.fillRect(2, 130, 520, 240);
      g.setColor(Color.white);
      g.fillRect(22, 155, 480, 200);
      g.setColor(new Color(0, 0, 145));
      g.drawRect(2, 130, 520, 240);
      g.drawRect(22, 155, 480, 200);
      g.setColor(outer.ClPnlRed); Stringer.fonts[0] = outer.FontMidIt;
      Stringer.drawString("Формулы", 220, 150);
      g.setColor(new Color(0, 0, 120));
      Stringer.drawString("Следующая итерационная точка:", 30, 170);
      Stringer.drawString("Направление движения:", 30, 200);
      Stringer.drawString("Условие активных ограничений:", 30, 230);
      Stringer.drawString("Приближение \u03BB^{k} вектора", 30, 260);
      Stringer.drawString("множителей Лагранжа \u03BB^{*}:", 30, 280);
      Stringer.drawString("Величина t_{k min}:", 30, 310);
      Stringer.drawString("Величина t_{k}:", 30, 340);
      g.setColor(outer.ClPnlBlue);
      Stringer.fonts[0] = outer.FontOsn; Stringer.fonts[1] = outer.FontIndex;
      Stringer.drawString("x^{k+1} = x^{k} + t_{k}\u2206x^{k}",
                270, 170);
      Stringer.drawString("\u2206x^{k} = - [E - A&{k}{T}(A_{k}A&{k}{T})^{-1}A_{k}]\u2207f(x^{k})",
                270, 200);
      Stringer.drawString("\u03B5_{ 1} \u2264 g_{j}(x^{k}) \u2264 0, j = 1,..,m",
                270, 230);
      Stringer.drawString("\u03BB^{k} = - (A_{k}A&{k}{T})^{-1}A_{k}\u2207f(x^{k})", 270, 270);
      Stringer.drawString("t_{k min} = min(t&{k}{ j})", 270, 310);
      Stringer.drawString("t_{k} = min(t&{k}{*}, t_{k min})", 270, 340);
    }

  //КОНСТРУКТОР МНОГОУГОЛЬНИКА
  public void ChoicePolygon1() {
    // Vertices are world coordinates per variant, converted with the current Xgra and Ygra. An
    // index outside 0..11 leaves one point at the origin. Variants 0 and 10, and 8 and 11, share
    // vertices.
    outer.PPOsn = new Polygon();
    double x[] = new double[1], y[] = new double[1]; int n = 1;
    switch(outer.Index) {
      case 0: {
        x = new double[] {4, 1.5, 9}; y = new double[] {0, 7.5, 0}; n = 3;
        break;
      }
      case 1: {
        x = new double[] {0, 0, 5}; y = new double[] {0, 5, 0}; n = 3;
        break;
      }
      case 2: {
        x = new double[] {0, 4, 8}; y = new double[] {4, 0, 0}; n = 3;
        break;
      }
      case 3: {
        x = new double[] {2, 5, 7}; y = new double[] {5, 5, 0}; n = 3;
        break;
      }
      case 4: {
        x = new double[] {2, 0, 6}; y = new double[] {0, 6, 0}; n = 3;
        break;
      }
      case 5: {
        x = new double[] {0, 2, 5}; y = new double[] {8, 0, 0}; n = 3;
        break;
      }
      case 6: {
        x = new double[] {0, 10, 5}; y = new double[] {5, 0, 0}; n = 3;
        break;
      }
      case 7: {
        x = new double[] {0, 5, 5}; y = new double[] {9, 9, 4}; n = 3;
        break;
      }
      case 8: {
        x = new double[] {0, 0, 4.5, 6}; y = new double[] {0, 3, 1.5, 0}; n = 4;
        break;
      }
      case 9: {
        x = new double[] {0, 0, 3, 7}; y = new double[] {0, 1, 4, 0}; n = 4;
        break;
      }
      case 10: {
        x = new double[] {4, 1.5, 9}; y = new double[] {0, 7.5, 0}; n = 3;
        break;
      }
      case 11: {
        x = new double[] {0, 0, 4.5, 6}; y = new double[] {0, 3, 1.5, 0}; n = 4;
        break;
      }
    }
    for (int i = 0; i < n; i++) {
      outer.PPOsn.addPoint(Xgra(x[i]), Ygra(y[i]));
    }
  }

//ОБЩИЕ ВСПОМОГАТЕЛЬНЫЕ ПРОЦЕДУРЫ
  //OKPYГЛЕНИЕ ЧИСЕЛ C ПЛАВАЮЩЕЙ ТОЧКОЙ до 4 разрядов
  public double Round(double x) {
    // Adds 0.51 of the last kept digit, signed like x, then truncates to four decimals. 2.34565
    // becomes 2.3457, and -1.23456 becomes -1.2346, because the cast to long truncates toward
    // zero.
    double u = 1; if (x < 0) u = -0.51; else u = 0.51;
    long znaks = 10000;
    x += u/znaks;
    double r = (long)(x*znaks)/(double) znaks;
    return r;
  }
  /**
   * True when every active constraint's linear part, without its free term, is <= 0 at (x, y).
   * With T = 0 it is true.
   */
  private boolean ProvPoint(double x, double y) {
    boolean Prov = false; int n = 0;
    //проверка точки x на допустимость
    for (int i = 0; i < outer.T; i++) {
      if (outer.G[outer.Ja[i]-1][0] * x + outer.G[outer.Ja[i]-1][1] * y <= 0) n++;
    }
    if (n==outer.T) Prov=true;
    return Prov;
  }
  /**
   * Each column is as wide as its widest rounded entry plus 10 pixels, and rows are font size + 10
   * apart. mass must have at least one row. The white segments erase the top and bottom of the
   * rounded frame, leaving bracket-like sides.
   */
  private void DrawMatrix(double[][] mass, int x, int y, Graphics g) {
      int RectWidth = 0, RectHeight = 0, Max = 0, Length = 0, heigth = 0;
      int ColMax[] = new int[mass[0].length];
      heigth = g.getFont().getSize();
      for (int col = 0; col< mass[0].length; col++) {
          for (int row = 0; row < mass.length; row++) {
              Max = g.getFontMetrics().stringWidth(""+Round(mass[row][col]));
              if (ColMax[col] < Max) ColMax[col] = Max;
              g.drawString(""+Round(mass[row][col]), x+5 + Length + col*10, y+15+(heigth+10)*row);
          }
          Length += ColMax[col];
      }
      RectWidth = Length + 10*mass[0].length + 5;
      RectHeight = (heigth + 10)*mass.length;
      g.drawRoundRect(x-3, y-3, RectWidth, RectHeight, 10, 10);
      //Рисуем прозрачные линии
      Color clr = g.getColor();
      g.setColor(Color.white);
      g.drawLine(x-3+5, y-3, x-3-5+RectWidth, y-3);
      g.drawLine(x-3+5, y-3+RectHeight, x-3-5+RectWidth, y-3+RectHeight);
      g.setColor(clr);
  }
  //ПРОИЗВЕДЕНИЕ МАТРИЦ AB
  private double[][] PrMatrix(double[][] AA, double[][] BB) {
    // General product: the inner size is taken from the rows of BB and must match the columns of
    // AA.
    double[][] CC = new double[AA.length][BB[0].length];
    for (int i = 0; i < AA.length; i++)
      for (int j = 0; j < BB[0].length; j++) {
        CC[i][j] = 0;
        for (int k = 0; k < BB.length; k++) {
          CC[i][j] += AA[i][k] * BB[k][j];
        }
      }
    return CC;
  }
  //произведение матрицы и вектора
  private double[][] PrVector(double[][] AA, double[][] ff) {
    // Fixed to a 2x2 matrix times a 2x1 column.
    double[][] CC = new double[2][1];
    CC[0][0] = AA[0][0]*ff[0][0]+AA[0][1]*ff[1][0];
    CC[1][0] = AA[1][0]*ff[0][0]+AA[1][1]*ff[1][0];
    return CC;
  }
  //ТРАНСПОНИРОВАНИЕ МАТРИЦ
  private double[][] TranspA(double[][] AA) {

    double[][] AAt;
    // Handles only 2x2 input or one row of two columns, which becomes a 2x1 column.
    if (AA.length > 1) { AAt = new double[2][2]; AAt[0][0] = AA[0][0]; AAt[1][1] = AA[1][1];
                         AAt[0][1] = AA[1][0]; AAt[1][0] = AA[0][1]; }
    else { AAt = new double[2][1]; AAt[0][0] = AA[0][0]; AAt[1][0] = AA[0][1]; }
    return AAt;
  }
  //ВМЧИСЛЕНИЕ ОБРАТНОЙ МАТРИЦЫ
  private double[][] ObrA(double[][] AA) {
    // A 2x2 inverse through the adjugate divided by the determinant. A zero determinant gives
    // infinite or NaN entries, and one-row input returns an all-zero matrix.
    double[][] A1 = new double[2][2];
    if (AA.length > 1) {
      double detAA = AA[0][0]*AA[1][1] - AA[1][0]*AA[0][1];
      A1[0][0] = AA[1][1] / detAA; A1[0][1] = -AA[1][0] / detAA;
      A1[1][0] = -AA[0][1] / detAA; A1[1][1] = AA[0][0] / detAA;
    }
    return A1;
  }
  //УМНОЖЕНИЕ МATPИЦЫ НА СКАЛЯР
  private double[][] LambdaA(double lambda, double[][] AA) {
    // Both this and SumAB work on the top-left 2x2 block only.
    double[][] BB = new double[2][2];
    for (int i = 0; i < 2; i++) {
      for (int j = 0; j < 2; j++) {
        BB[i][j] = lambda * AA[i][j];
      }
    }
    return BB;
  }
  //СЛОЖЕНИЕ МАТРИЦ
  private double[][] SumAB(double[][] AA, double[][] BB) {
    double[][] CC = new double[2][2];
    for (int i = 0; i < 2; i++) {
      for (int j = 0; j < 2; j++) {
        CC[i][j] = AA[i][j] + BB[i][j];
      }
    }
    return CC;
  }
  private double Norma(double x1, double x2) {
    double result = Math.sqrt(x1*x1+x2*x2);
    return result;
  }
  //ПРОРИСОВКА ЦИФРЫ ШАГА
  private void DrawStep(int k, int i, int x, int y, Graphics g) {
    // The label is "K.i."; labels with a two-digit i are shifted left 7 pixels. Font and colour
    // are restored afterwards.
    String s = ""+k+"."+i+".";
        Font F = g.getFont(); Color cl = g.getColor();
        g.setFont(new Font("SansSerif", Font.BOLD | Font.ITALIC, 16));
        g.setColor(outer.ClPnlRed);
        if (i<10) g.drawString(s, x, y); else g.drawString(s, x-7, y);
        g.setFont(F); g.setColor(cl);
  }
  //Рисование стрелки
  private void Arrow(int p1, int q1, int p2, int q2, Graphics g) {
    // The head sits at (p2, q2). The angle a comes from the absolute offsets, and m and n point
    // back toward the tail. Each head stroke is 5 pixels at ±30 degrees, starting 4 pixels back
    // along the shaft.
    double ff = Math.PI/6., a = Math.atan2(Math.abs(q2-q1), Math.abs(p2-p1));
    int m,n, x, y, x1, y1, x2, y2;
    if (p1<p2) if (q1<q2) {m=-1; n=-1;} else {m=-1; n=1;}
    else if (q1<q2) {m=1; n=-1;} else {m=1; n=1;}
    x = (int) Math.round(p2+4*m*Math.cos(a)); y = (int) Math.round(q2+4*n*Math.sin(a));
    x1 = (int) Math.round(x+5*m*Math.cos(a-ff)); y1 = (int) Math.round(y+5*n*Math.sin(a-ff));
    x2 = (int) Math.round(x+5*m*Math.cos(a+ff)); y2 = (int) Math.round(y+5*n*Math.sin(a+ff));
    g.drawLine(x1, y1, p2, q2);
    g.drawLine(x2, y2, p2, q2);
  }

  private void paintArrow(int x, int y, Graphics g) {
    // Draws a fixed set of lines shifted by x and by y - 120.
    int s = x, s2 = y - 120;
    g.drawLine(246+s, 101+s2, 265+s, 120+s2);
    g.drawLine(246+s, 102+s2, 265+s, 121+s2);
    g.drawLine(256+s, 121+s2, 265+s, 121+s2);
    g.drawLine(258+s, 120+s2, 265+s, 120+s2);
    g.drawLine(260+s, 119+s2, 265+s, 119+s2);
    g.drawLine(265+s, 111+s2, 265+s, 121+s2);
    g.drawLine(264+s, 113+s2, 264+s, 121+s2);
    g.drawLine(263+s, 116+s2, 263+s, 121+s2);
    
  }

  //ПЕРЕВОД КООРДИНАТ ИЗ ТЕОРЕТИЧЕСКИХ В МАСШТАБ ПРОРИСОВКИ
  private int Xgra(double x) {
    // Linear world-to-pixel map along x. The result is clamped to ±30000 so the int coordinates
    // stay bounded for far-off points.
    double xx = outer.Ixmin + (x - outer.xmin)*(outer.Ixmax - outer.Ixmin)/(outer.xmax-outer.xmin);
    if (xx > 30000) x = 30000.;
    else if (xx < -30000) x = -30000.; else x = (int) xx;
    return (int) x;
  }
  //ПЕРЕВОД КООРДИНАТ
  private int Ygra(double y) {
    // Flips y so that up is positive, and uses the x-axis pixels per unit for both axes. In the
    // default window, Ygra(0) = 390 - 2*20 = 350.
    double yy = outer.Iymax - (y - outer.ymin)*(outer.Ixmax - outer.Ixmin)/(outer.xmax-outer.xmin);
    if (yy > 30000) y = 30000.;
    else if (yy < -30000) y = -30000.; else y = (int) yy;
    return (int) y;
  }
 }

  //ИНФОРМАЦИЯ И ПАРАМЕТРЫ О АПЛЕТЕ
  public String getAppletInfo()  {
    return "Applet Information";
  }
  public String[][] getParameterInfo()  {
    return null;
  }

//ОБРАБОТЧИК КОМБОБОКСА ВЫБОРА ВАРИАНТА
  void jBoxVariant_itemStateChanged(ItemEvent e) {
    // Both item events of a change reach this handler. Each run sets the variant's data and resets
    // progress, mistakes and widgets, so the second run repeats the first.
    Index = jBoxVariant.getSelectedIndex();
    switch(Index) {
      case 0:
      { F = new int[] {5, 0, 1, -1, -4, 0};
        G = new int[][] {{-3, -1, 12}, {1, 1, -9},
                        {-1, 0, 0}, {0, -1, 0}}; Gm = 4;
        Point = new double[][] {{4, 0}, {0, 0}};
        SF = "f( x ) = 5x&{1}{2} + x&{2}{2} - x_{1} - 4x_{2}";
        SG = new String[] {"g_{1}( x ) = - 3x_{1} - x_{2} + 12", "g_{2}( x ) = x_{1} + x_{2} - 9",
                            "g_{3}( x ) = - x_{1}", "g_{4}( x ) = - x_{2}"};
        E1 = 0; E2 = 0.01; //малые числа
        break;
      }
      case 1:
      { F = new int[] {5, 0, 1, -5, 10, 0};
        G = new int[][] {{1, 1, -5},
                        {-1, 0, 0}, {0, -1, 0}}; Gm = 3;
        Point = new double[][] {{5, 0}, {0, 0}};
        SF = "f( x ) = 5x&{1}{2} + x&{2}{2} - 5x_{1} + 10x_{2}";
        SG = new String[] {"g_{1}( x ) = x_{1} + x_{2} - 5",
                            "g_{2}( x ) = - x_{1}", "g_{3}( x ) = - x_{2}"};
        E1 = 0; E2 = 0.01; //малые числа
        break;
      }
      case 2:
      { 
        F = new int[] {2, 0, 5, -7, -2, 0};
        G = new int[][] {{-1, -1, 4}, {1, 2, -8}, {0, -1, 0}}; Gm = 3;
        Point = new double[][] {{4, 0}, {0, 0}};
        SF = "f( x ) = 2x&{1}{2} + 5x&{2}{2} - 7x_{1} - 2x_{2}";
        SG = new String[] {"g_{1}( x ) = - x_{1} - x_{2} + 4", "g_{2}( x ) = x_{1} + 2x_{2} - 8",
                "g_{3}( x ) = - x_{2}"};
        E1 = -0.0001; E2 = 0.01;
        break;
      }
      case 3:
      { 
        F = new int[] {1, 0, 2, -3, -4, 0};
        G = new int[][] {{-1, -1, 7}, {0, 1, -5}, {5, 2, -35}}; Gm = 3;
        Point = new double[][] {{2, 5},{0, 0},{0, 0}};
        SF = "f( x ) = x&{1}{2} + 2x&{2}{2} - 3x_{1} - 4x_{2}";
        SG = new String[] {"g_{1}( x ) = - x_{1} - x_{2} + 7", "g_{2}( x ) = x_{2} - 5",
                      "g_{3}( x ) = 5x_{1} + 2x_{2} - 35"};
        E1 = -0.0001; E2 = 0.001;
        break;
      }
      case 4:
      { 
        F = new int[] {1, 0, 4, 1, 1, 0};
        G = new int[][] {{-3, -1, 6}, {1, 1, -6}, {0, -1, 0}}; Gm = 3;
        Point = new double[][] {{0, 6},{0, 0}};
        SF = "f( x ) = x&{1}{2} + 4x&{2}{2} + x_{1} + x_{2}";
        SG = new String[] {"g_{1}( x ) = - 3x_{1} - x_{2} + 6", "g_{2}( x ) = x_{1} + x_{2} - 6",
                                  "g_{3}( x ) = - x_{2}"};
        E1 = -0.0001; E2 = 0.02;
        break;
      }
      case 5:
      { 
        F = new int[] {2, 0, 5, -7, -1, 0};
        G = new int[][] {{-8, -2, 16}, {8, 5, -40}, {0, -1, 0}}; Gm = 3;
        Point = new double[][] {{2, 0},{0, 0}};
        SF = "f( x ) = 2x&{1}{2} + 5x&{2}{2} - 7x_{1} - x_{2}";
        SG = new String[] {"g_{1}( x ) = - 8x_{1} - 2x_{2} + 16", "g_{2}( x ) = 8x_{1} + 5x_{2} - 40",
                                  "g_{3}( x ) = - x_{2}"};
        E1 = -0.0002; E2 = 0.01;
        break;
      }
      case 6:
      { 
        F = new int[] {3, 0, 1, -6, -1, 0};
        G = new int[][] {{1, 2, -10}, {-1, -1, 5}, {0, -1, 0}}; Gm = 3;
        Point = new double[][] {{5, 0},{0, 0}};
        SF = "f( x ) = 3x&{ 1}{ 2} + x&{ 2}{ 2} - 6x_{ 1} - x_{ 2}";
        SG = new String[] {"g_{1}( x ) = x_{ 1} + 2x_{ 2} - 10", "g_{2}( x ) = - x_{ 1} - x_{ 2} + 5",
                                  "g_{3}( x ) = - x_{ 2}"};
        E1 = -0.0002; E2 = 0.01;
        break;
      }
      case 7:
      { F = new int[] {1, 0, 1, -8, -9, 0};
        G = new int[][] {{-1, -1, 9}, {0, 1, -9}, {1, 0, -5}}; Gm = 3;
        Point = new double[][] {{0, 9},{0, 0}};
        SF = "f( x ) = x&{ 1}{ 2} + x&{ 2}{ 2} - 8x_{ 1} - 9x_{ 2}";
        SG = new String[] {"g_{1}( x ) = - x_{ 1} - x_{ 2} + 9", "g_{2}( x ) = x_{ 2} - 9",
                                  "g_{3}( x ) = x_{ 1} - 5"};
        E1 = -0.0002; E2 = 0.01;
        break;
      }
      case 8:
      { 
        F = new int[] {1, 0, 2, -10, -16, 0};
        G = new int[][] {{1, 3, -9}, {1, 1, -6},
                        {-1, 0, 0}, {0, -1, 0}}; Gm = 4;
        Point = new double[][] {{0, 3},{0, 0}};
        SF = "f( x ) = x&{ 1}{ 2} + 2x&{ 2}{ 2} - 10x_{ 1} - 16x_{ 2}";
        SG = new String[] {"g_{1}( x ) = x_{ 1} + 3x_{ 2} - 9", "g_{2}( x ) = x_{ 1} + x_{ 2} - 6",
                                  "g_{3}( x ) = - x_{ 1}", "g_{4}( x ) = - x_{ 2}"};
        E1 = -0.0002; E2 = 0.01;
        break;
      }
      case 9:
      {
        F = new int[] {4, 0, 1, -40, -8, 0};
        G = new int[][] {{-1, 1, -1}, {1, 1, -7},
                        {-1, 0, 0}, {0, -1, 0}}; Gm = 4;
        Point = new double[][] {{7, 0}, {0, 0}};
        SF = "f( x ) = 4x&{ 1}{ 2} + x&{ 2}{ 2} - 40x_{ 1} - 8x_{ 2}";
        SG = new String[] {"g_{1}( x ) = - x_{ 1} + x_{ 2} - 1", "g_{2}( x ) = x_{ 1} + x_{ 2} - 7",
                                  "g_{3}( x ) =  - x_{ 1}", "g_{4}( x ) =  - x_{ 2}"};
        E1 = -0.0002; E2 = 0.01;
        break;
      }
      case 10:
      {
        F = new int[] {7, 0, 2, -2, -3, 0};
        G = new int[][] {{-3, -1, 12}, {1, 1, -9},
                        {0, -1, 0}}; Gm = 3;
        Point = new double[][] {{4, 0}, {0, 0}};
        SF = "f( x ) = 7x&{ 1}{ 2} + 2x&{ 2}{ 2} - 2x_{ 1} - 3x_{ 2}";
        SG = new String[] {"g_{1}( x ) =  - 3x_{ 1} - x_{ 2} + 12", "g_{2}( x ) = x_{ 1} + x_{ 2} - 9",
                                  "g_{3}( x ) = - x_{ 2}"};
        E1 = -0.0002; E2 = 0.01;
        break;
      }
      case 11:
      {
        F = new int[] {7, 0, 1, -7, 1, 0};
        G = new int[][] {{1, 3, -9}, {1, 1, -6},
                        {-1, 0, 0}, {0, -1, 0}}; Gm = 4;
        Point = new double[][] {{6, 0}, {0, 0}};
        SF = "f( x ) = 7x&{ 1}{ 2} + x&{ 2}{ 2} - 7x_{ 1} + x_{ 2}";
        SG = new String[] {"g_{1}( x ) = x_{ 1} + 3x_{ 2} - 9", "g_{2}( x ) = x_{ 1} + x_{ 2} - 6",
                                  "g_{3}( x ) = - x_{ 1}", "g_{4}( x ) = - x_{ 2}"};
        E1 = -0.0002; E2 = 0.05;
        break;
      }
    }
    // Pads Point to four rows whatever length the chosen variant gave, keeping only its starting
    // point.
    Point = new double[][] {Point[0], {0, 0}, {0, 0}, {0, 0}};
    //переинициализируем запчасти программы
    STEP = 1; pSTEP = 1; K = 0; k = 0; STOP=false; EXIT = false; N = -1; Proverka = 0; PrStep = 0;
    Ja = new int[] {0,0,0,0}; /*обнуляем листы ограничений*/ Jb = new int[] {0,0,0,0};
    T = 0; T1 = 0; T2 = 0;
    TK = new double[] {0,0,0,0};
    Tkj = new double[] {0,0,0,0};
    for (int i = 0; i < Mist_calk.length; i++) { Mist_calk[i]=0; Mist_under[i]=0; }
    jRBtn1.setSelected(false); jRBtn2.setSelected(false); jRBtn3.setSelected(false);
    jRBtn1.setVisible(false); jRBtn2.setVisible(false); jRBtn3.setVisible(false);
    jBtnNext.setEnabled(true); jBtnPr.setEnabled(false);
    for (int i = 0; i < jT.length; i++) {
      jT[i].setVisible(false);
      jT[i].setText("0");
    }
    for (int i = 0; i < jCB.length; i++) {
      jCB[i].setVisible(false);
      jCB[i].setSelected(false);
    }
    //меняем значения квадратичной функции F
    fc.a11 = F[0]; fc.a12 = F[1]; fc.a22 = F[2]; fc.a1 = F[3]; fc.a2 = F[4]; fc.a = F[5];
    jPanel1.ChoicePolygon1();
    //перерисовываем графическое поле
    repaint();
  }

  //ОБРАБОТЧИК НАЖАТИЯ "+"
  void jBtnPlus_actionPerformed(ActionEvent e) {
    // Scales all bounds by 6/7 about the world origin rather than the window centre: x from [-2,
    // 12] becomes [-1.714, 10.286].
    xmax = 6.*xmax/7.; xmin = 6.*xmin/7.; ymax = 6.*ymax/7.; ymin = 6.*ymin/7.;
    jPanel1.repaint();
  }
  //ОБРАБОТЧИК НАЖАТИЯ "-"
  void jBtnMinus_actionPerformed(ActionEvent e) {
    xmax = 7.*xmax/6; xmin = 7.*xmin/6; ymax = 7.*ymax/6.; ymin = 7.*ymin/6.;
    jPanel1.repaint();
  }
  //ОБРАБОТЧИКИ КНОПОК СДВИГА ГРАФИКА
  void jBtnLeft_actionPerformed(ActionEvent e) {
    // Shifts the window by a fifth of its width; with width 14 that is 2.8 units.
    double x = (xmax-xmin)/5.; xmax -= x; xmin -= x;
    jPanel1.repaint();
  }
  void jBtnRight_actionPerformed(ActionEvent e) {
    double x = (xmax-xmin)/5.; xmax += x; xmin += x;
    jPanel1.repaint();
  }
  void jBtnDown_actionPerformed(ActionEvent e) {
    double y = (ymax-ymin)/5.; ymax -= y; ymin -= y;
    jPanel1.repaint();
  }
  void jBtnUp_actionPerformed(ActionEvent e) {
    double y = (ymax-ymin)/5.; ymax += y; ymin += y;
    jPanel1.repaint();
  }
  //ОБРАБОТЧИК КНОПКИ "СЛЕДУЮЩИЙ ШАГ"
  void jBtnNext_actionPerformed(ActionEvent e) {

    // On step 2, a correct click (N == 0) moves to the next constraint. Once k reaches Gm, STOP is
    // cleared so the same press goes on to step 3.
    if (STEP==2) {
      if (N==0) {k++; repaint(); N=-1; Click=-1; }
      if (k==Gm) { STOP=false; repaint(); Click=-1; }
    }

    if (!STOP) {
    // Clears the step 14 answer before the field is reused on step 15.
    if (STEP==14) jT[0].setText("0");
    // The same test as paint step 9: a length <= E2 goes to step 10, otherwise to step 11.
    if (STEP==9) {
      if (jPanel1.Norma(deltaX[0][0], deltaX[1][0]) <= E2) STEP=10;
      else STEP=11;
    }
    else {
    // Multipliers all >= 0 set EXIT; otherwise the run returns to step 8 to recompute the
    // direction with the reduced A.
    if (STEP==10) {
    if (CountLambda==2) {
    if ( (Lambda[0][0] >= 0) & (Lambda[1][0] >= 0) ) EXIT = true;
    else STEP=8;
    }
    else {
    if ( Lambda[0][0] >= 0 ) EXIT = true;
    else STEP=8;
    }
    }
    else if (STEP==16) {
      // Finishing step 16 starts the next iteration at step 4 and clears the per-iteration values
      // and verdicts.
      STEP=4; K++;
      jT[2].setVisible(false); jT[3].setVisible(false);
      jBtnNext.setEnabled(false); jBtnPr.setEnabled(false);
      for (int i = 0; i < jT.length; i++) jT[i].setText("0");
      T2=0; T1=0; N=-1; Proverka = 0; PrStep = 0;
      }
    else if (!EXIT) {
      STEP++;
      if (STEP>=16) STEP=16;
    }
      // This runs only when STEP was not 9. A first press with EXIT set goes to step 17, where
      // Next stays enabled, and a second goes to the results on step 18.
      if (EXIT) {
        if (STEP==17) {
          STEP=18;
          jBtnPr.setEnabled(false); jBtnNext.setEnabled(false);
          EXIT = true;
        }
        else {
          STEP=17;
          jBtnPr.setEnabled(false); jBtnNext.setEnabled(true);
        }
      }
    }
    }
    else  { jBtnNext.setEnabled(false); }

    repaint();
  }
  //ОБРАБОТЧИК НАЖАТИЯ КНОПКИ ОБНОВИТЬ
  void jBtnUpdate_actionPerformed(ActionEvent e) {
    // Resets progress, mistakes and widgets but keeps the chosen variant, its data and the window.
    STEP = 1; pSTEP = 1; K = 0; k = 0; STOP=false; EXIT = false; N = -1; Proverka = 0; PrStep = 0;
    Ja = new int[] {0,0,0,0}; Jb = new int[] {0,0,0,0};
    T = 0; T1 = 0; T2 = 0;
    TK = new double[] {0,0,0,0};
    Tkj = new double[] {0,0,0,0};
    for (int i = 0; i < Mist_calk.length; i++) { Mist_calk[i]=0; Mist_under[i]=0; }
    jBtnNext.setEnabled(true); jBtnUpdate.setEnabled(true); jBtnPr.setEnabled(false);
    jRBtn1.setSelected(false); jRBtn2.setSelected(false); jRBtn3.setSelected(false);
    jRBtn1.setVisible(false); jRBtn2.setVisible(false); jRBtn3.setVisible(false);
    for (int i = 0; i < jT.length; i++) {
      jT[i].setVisible(false);
      jT[i].setText("0");
    }
    for (int i = 0; i < jCB.length; i++) {
      jCB[i].setVisible(false);
      jCB[i].setSelected(false);
    }
    jPanel1.repaint();
  }
  //ЧИСЛО ИЗ ТЕКСТОВОГО ПОЛЯ: допускается десятичная запятая, иначе не число - неверный ответ
  double Value(JTextField t) {
    // Accepts a decimal comma. Non-numeric input gives NaN, which equals nothing, so it is graded
    // wrong.
    try { return Double.parseDouble(t.getText().trim().replace(',', '.')); }
    catch (NumberFormatException ex) { return Double.NaN; }
  }
  //ОБРАБОТЧИК НАЖАТИЯ ПРОВЕРИТЬ
  void jBtnPr_actionPerformed(ActionEvent e) {
    if (STEP==5) {
    STOP=true; N=-1;
    //сравниваем значения
    double a = 0.0, b = 0.0, c = 0.0, d = 0.0;
    // Recomputes g1..g3 from the rounded point as paint step 5 shows them. A rounded magnitude of
    // exactly 0.01 is treated as 0.
    a = G[0][0]*jPanel1.Round(Point[K][0]) + G[0][1]*jPanel1.Round(Point[K][1]) + G[0][2];
    b = G[1][0]*jPanel1.Round(Point[K][0]) + G[1][1]*jPanel1.Round(Point[K][1]) + G[1][2];
    c = G[2][0]*jPanel1.Round(Point[K][0]) + G[2][1]*jPanel1.Round(Point[K][1]) + G[2][2];
    if (jPanel1.Round(Math.abs(a)) == 0.01) a = 0;
    if (jPanel1.Round(Math.abs(b)) == 0.01) b = 0;
    if (jPanel1.Round(Math.abs(c)) == 0.01) c = 0;
    if (Gm==4) {
    d = G[3][0]*jPanel1.Round(Point[K][0]) + G[3][1]*jPanel1.Round(Point[K][1]) + G[3][2];
    if (jPanel1.Round(Math.abs(d)) == 0.01) d = 0;
    }
    // Each typed value must equal the rounded value exactly, so "2.5" matches 2.5 but a value off
    // by 0.0001 does not.
    if ( (jPanel1.Round(a)==Value(jT[0])) &&
        (jPanel1.Round(b)==Value(jT[1])) &&
        (jPanel1.Round(c)==Value(jT[2])) ) {
      if (Gm==4) {
        if (jPanel1.Round(d)==Value(jT[3])) { STOP=false; N=1; }
        else { STOP=true; N=0; Mist_calk[STEP + K*17]++; }
      }
      else { STOP=false; N=1; }
    }
    else { STOP=true; N=0; Mist_calk[STEP + K*17]++; }
    repaint();
    }
    // A box is right when it is ticked exactly when E1 <= g_j <= 0; all Gm boxes must be right.
    // For variant 0 at (4, 0) that means boxes 1 and 4, giving Ja = {1, 4} and T = 2.
    if (STEP==6) {
      int m=0; N=-1;
      STOP=true;
      for (int i = 0; i < Gm; i++)
        if ((jCB[i].isSelected() & (R[i] <= 0) & (R[i] >= E1))|
          (!jCB[i].isSelected() & ((R[i] > 0)|(R[i] < E1))) ) m++;
      if (m==Gm) { N=1;
      STOP=false;
      // repaint only queues a paint, so the paint sees the Ja and T filled below.
      repaint();
        //проверка на заполнение листов ограничений
        T = 0;
        for (int i = 0; i < Gm; i++) {
          if (jCB[i].isSelected()) {
            Ja[T] = i+1;
            T++;
          }
        }
      }
      else { N=0; STOP=true; Mist_under[STEP + K*17]++; repaint(); }
    }
    if (STEP==14) {
      N=-1;
      // Compares the typed value with Round(T2), the smallest positive t from step 13.
      if (jPanel1.Round(T2)==Value(jT[0])) {
        N=1; STOP=false;
        repaint();
      }
      else { N=0; STOP=true; Mist_calk[STEP + K*17]++; repaint(); }
    }
    if (STEP==15) {
      N=-1;
      // Compares with Round(TK[K]), which paint step 15 set before the check.
      if (jPanel1.Round(TK[K])==Value(jT[0])) {
        N=1; STOP=false;
        repaint();
      }
      else { N=0; STOP=true; Mist_calk[STEP + K*17]++; repaint(); }
    }
    if (STEP==16) {
      N=-1;
      // Point[K+1] is written by paint step 16, so that step must have been painted before this
      // check.
      if ( (jPanel1.Round(Point[K+1][0])==Value(jT[2])) &&
            (jPanel1.Round(Point[K+1][1])==Value(jT[3])) ) {
        N=1; STOP=false;
        repaint();
      }
      else { N=0; STOP=true; Mist_calk[STEP + K*17]++; repaint(); }
    }

  }
  //Обработчик нажатия кнопки отображения формул
  void jCheckBoxF_itemStateChanged(ItemEvent e) {
    // The overlay covers the plot controls, so they are hidden and the checkbox moves to the
    // overlay's corner.
    if (jCheckBoxF.isSelected()) {
      jBtnPlus.setVisible(false); jBtnMinus.setVisible(false);
      jBtnRight.setVisible(false); jBtnLeft.setVisible(false);
      jBtnUp.setVisible(false); jBtnDown.setVisible(false);
      jBoxVariant.setVisible(false);
      jCheckBoxF.setLocation(285, 130);
      jCheckBoxF.setVisible(true);
    }
    else {
      jBtnPlus.setVisible(true); jBtnMinus.setVisible(true);
      jBtnRight.setVisible(true); jBtnLeft.setVisible(true);
      jBtnUp.setVisible(true); jBtnDown.setVisible(true);
      jBoxVariant.setVisible(true);
      jCheckBoxF.setLocation(365, 340);
      jCheckBoxF.setVisible(true);
    }
    jPanel1.repaint();
  }
//*********************************РАДИОКНОПКИ!!********************************
  void jRBtn1_itemStateChanged(ItemEvent e) {
    // Every item event resets the grade first. Deselecting the other radios below fires their
    // handlers, which also zero PrStep, so the grade is set only after those calls.
    Proverka = 0; PrStep = 0;
    if (STEP==4) {
      if (jRBtn1.isSelected()) {
        jBtnNext.setEnabled(true);
        jRBtn2.setSelected(false); jRBtn3.setSelected(false);
        // Going on to the next iteration is correct only while K < M; otherwise this choice is a
        // misunderstanding mistake.
        if (K < M) {
          Proverka = 1;
          PrStep = 1;
          jPanel1.repaint();
        }
        else {
          Proverka = 2;
          PrStep = 2;
          Mist_under[STEP + K*17]++;
          jPanel1.repaint();
        }
      }
      // With nothing selected, the grade is cleared and the panel repaints without a verdict.
      if (!jRBtn1.isSelected() & !jRBtn2.isSelected() & !jRBtn3.isSelected()) {
      Proverka = 0; jPanel1.repaint();
      PrStep = 0; }
    }
  }
  void jRBtn2_itemStateChanged(ItemEvent e) {
    Proverka = 0; PrStep = 0;
    if (STEP==4) {
      if (jRBtn2.isSelected()) {
        jRBtn1.setSelected(false); jRBtn3.setSelected(false);
        // This choice is always graded wrong and recorded as a misunderstanding mistake.
        PrStep = 3;
        Proverka = 2;
        Mist_under[STEP + K*17]++;
        repaint();
      }
      if (!jRBtn1.isSelected() & !jRBtn2.isSelected() & !jRBtn3.isSelected()) {
      Proverka = 0; jPanel1.repaint();
      PrStep = 0; }
    }
  }
  void jRBtn3_itemStateChanged(ItemEvent e) {
    Proverka = 0; PrStep = 0;
    if (STEP==4) {
      if (jRBtn3.isSelected()) {
        jRBtn1.setSelected(false); jRBtn2.setSelected(false);
        // Stopping is wrong while K < M. At the limit it is right, and PrStep 5 makes paint set
        // EXIT.
        if (K < M) {
          PrStep = 4;
          Proverka = 2;
          Mist_under[STEP + K*17]++;
          repaint();
        }
        else { 
          Proverka = 2;
          PrStep = 5;
          jPanel1.repaint();
        }
      }
      if (!jRBtn1.isSelected() & !jRBtn2.isSelected() & !jRBtn3.isSelected()) {
      Proverka = 0; jPanel1.repaint();
      PrStep = 0; }
    }
  }
  
//********************************************************************************

//***************МЫШЬ***************************
  //нажатие левой кнопки мыши
  void jPanel1_mouseClicked(MouseEvent e) {
    // Any click first removes the old marker; only clicks inside the plot box on step 2 are
    // graded.
    Click=-1;
    if ((e.getX()>Ixmin)&(e.getX()<Ixmax)&(e.getY()>Iymin)&(e.getY()<Iymax)) {
      if (STEP == 2) {
        N=-1; Click = 0;
        X_mouse = e.getX(); Y_mouse = e.getY();
        //переводим в координаты
        double xx = ( (xmax-xmin)*(-Ixmin+e.getX()+xmin*(Ixmax-Ixmin)/(xmax-xmin))/(Ixmax-Ixmin) );
        double yy = ( (xmax-xmin)*(Iymax-e.getY()+ymin*(Ixmax-Ixmin)/(xmax-xmin))/(Ixmax-Ixmin) );
        // Evaluates the current constraint at the clicked point. For g1 at (3, 5), -9 - 5 + 12 =
        // -2 < 0, so N = 0 (correct); zero or positive counts as a misunderstanding mistake.
        double Res = G[k][0]*xx+G[k][1]*yy+G[k][2];
        if (Res < 0) N=0; else { N=1; Mist_under[STEP + K*17]++;}
        repaint();
      }
    }
  }


  /**
   * Forwards panel clicks to the applet's handler through the stored reference.
   */
  static class AppUpr_jPanel1_mouseAdapter extends MouseAdapter {
    AppUpr adaptee;
    AppUpr_jPanel1_mouseAdapter(AppUpr adaptee) {
      this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e) {
      adaptee.jPanel1_mouseClicked(e);
    }
  }
}
