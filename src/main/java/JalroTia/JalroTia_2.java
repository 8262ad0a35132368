/*
 * Steps through one fixed two-variable constrained minimization, with captions naming the interior
 * and exterior penalty-function methods side by side on a shared plot. The button handlers change
 * only the step counter sh and the iteration index kk, then ask the panel to repaint.
 * Panel_mypaint.paintComponent reads those public fields and calls the applet's drawing helpers,
 * which map problem coordinates to pixels through XGra and YGra plus the sdvigX/sdvigY shift.
 * Iterates, r values and penalty magnitudes are constructor constants; only level lines and
 * constraint lines are computed. Painting also sets flag1, which Next_step_actionPerformed reads.
 */
package JalroTia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import valteren.Stringer;

/**
 * State lives in package-visible or public fields, so the nested panel reads and writes it
 * directly through its owner reference rather than through accessors.
 */
public class JalroTia_2 extends JApplet {
    /**
     * Chooses the source getParameter reads from: system properties when true, applet parameters
     * when false.
     */
    boolean isStandalone = false;
    JLabel jLabel1 = new JLabel();
    /**
     * The panel receives this applet so its paintComponent can read the step state and call the
     * drawing helpers below.
     */
    Panel_mypaint jPanel1 = new Panel_mypaint(this);
    JButton Next_step = new JButton();
    JButton Refresh = new JButton();
    /**
     * sh is the current screen (1 to 11) and kk the iteration index (0 to 4); sdvigX and sdvigY
     * are pixel offsets added to every plotted point, and qq is the level value LavelLines sets
     * before YKriv/YKriv1 evaluate a contour.
     */
    public int sh=1, qq=0, sdvigX = -100, sdvigY = 100, kk = 0;
    /**
     * flag1 and flag12 become 1 in paintComponent once the stop check for the first and second
     * method has been shown; proba2 is 2 while stepping and 1 after the last iteration, which
     * forces sh to 11.
     */
    public int flag=0, flag1 = 0, flag12 = 0, proba2 = 2;
    /**
     * c and c1 are scratch results of YKriv/YKriv1; m, n and w are counters that LavelLines resets
     * for every contour.
     */
    public double c, c1, m = 0, n = 0, w = 0;
    public double Xcenter, Ycenter;
    /**
     * The ogr strings are spliced into the step-8 auxiliary function text, and f into several
     * captions, so editing them changes only what is shown, not what is plotted.
     */
    public String s, ogr1 = "-x_{1} - x_{2} + 7", ogr2 = "x_{1} + x_{2} - 9", ogr3 = "-x_{1}", ogr4 = "-x_{2}+5";
    public String f = "x&{1}{2} - 3x_{1} + 2x&{2}{2} - 4x_{2}";
    /**
     * Coefficients of f = a·x1² + b·x1 + k·x2² + d·x2, matching the string f; YKriv, YKriv1 and
     * the centre computation in LavelLines all read them.
     */
    public double a = 1, b = -3, k = 2, d = -4;
    public double aa1 = -1, bb1 = -1, cc1 = 7;
    public double aa2 = 1, bb2 = 1, cc2 = -9;
    public double aa3 = -1, bb3 = 0, cc3 = 0;
    public double aa4 = 0, bb4 = -1, cc4 = 5;
    /**
     * Scratch vertex buffers that DrawOblast refills on every paint before calling fillPolygon.
     */
    int[] xPoints = new int[4];
    int[] yPoints = new int[4];
    /**
     * r value per iteration, indexed by kk: RMBF for the method shown in magenta, RMTSF for the
     * one shown in blue.
     */
    public double [] RMBF = new double[5];
    public double [] RMTSF = new double[5];
    /**
     * Minimizer (x1, x2) found at each iteration; an entry with either coordinate 0 is treated as
     * absent and not plotted.
     */
    public double [][] TMBF = new double[5][2];
    public double [][] TMTSF = new double[5][2];
    /**
     * |P| penalty magnitude at each iteration's minimizer, printed on step 10 against ε = 0.05.
     */
    public double [] PMBF = new double[5];
    public double [] PMTSF = new double[5];


    /**
     * Standalone mode reads a JVM system property; otherwise it asks the applet parameter and
     * falls back to def when it is missing.
     */
    public String getParameter(String key, String def) {
        return isStandalone ? System.getProperty(key, def) :
            (getParameter(key) != null ? getParameter(key) : def);
    }

    /**
     * Fills the per-iteration tables by index kk; the blue-method arrays leave index 4 at zero
     * because that method's captions finish at k = 3.
     */
    public JalroTia_2() {

        TMBF[0][0]=0.5; TMBF[0][1]=8.1; TMBF[1][0]=1.0; TMBF[1][1]=7.5; TMBF[2][0]=1.2; TMBF[2][1]=6.65;
        TMBF[3][0]=2.06; TMBF[3][1]=5.86; TMBF[4][0]=2.04; TMBF[4][1]=5.01;
        TMTSF[0][0]=1.96; TMTSF[0][1]=1.25; TMTSF[1][0]=2.00; TMTSF[1][1]=1.95; TMTSF[2][0]=2.00; TMTSF[2][1]=3.00;
        TMTSF[3][0]=2.02; TMTSF[3][1]=5.00;
        // Only PMBF[4] = 0.002 falls below ε = 0.05, which is why the magenta method's stop
        // message appears at kk = 4.
        PMBF[0]=544.75; PMBF[1]=44.66; PMBF[2]=3.48; PMBF[3]=0.37; PMBF[4]=0.002;
        PMTSF[0]=3.79; PMTSF[1]=6.1; PMTSF[2]=8.0; PMTSF[3]=0;
        // RMBF shrinks tenfold per iteration (100, 10, 1, 0.1, 0.01) to match C = 10 in the step-7
        // caption, while RMTSF doubles (1, 2, 4, 8) to match C = 2.
        RMBF[0]=100;RMBF[1]=10;RMBF[2]=1;RMBF[3]=0.1;RMBF[4]=0.01;
        RMTSF[0]=1;RMTSF[1]=2;RMTSF[2]=4;RMTSF[3]=8;
    }

    public void init() {
        try {
            // Any exception while building the components is printed and swallowed, leaving the
            // applet with whatever was set up before it.
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the fixed-position UI: a title label, the plot panel, a hidden checkbox and two
     * buttons below the panel.
     */
    private void jbInit() throws Exception {

        this.getContentPane().setBackground(new Color(247, 247, 255));
        this.setSize(new Dimension(600, 549));
        // A null layout means every component is placed only by its setBounds rectangle, so moving
        // anything requires editing those pixel values.
        this.getContentPane().setLayout(null);
        jLabel1.setFont(new Font("Dialog", Font.BOLD, 14));
        jLabel1.setForeground(new Color(130, 0, 80));
        jLabel1.setText("Пример с ошибками");
        jLabel1.setBounds(new Rectangle(47, 5, 794, 17));
        Next_step.setBackground(new Color(220, 230, 255));
        Next_step.setFont(new Font("Dialog", Font.BOLD, 14));
        Next_step.setForeground(new Color(0, 0, 60));
        Next_step.setText("==>");
        Next_step.setBounds(new Rectangle(318, 502, 128, 25));
        // Next_step drives the step sequence and Refresh resets it; both handlers end by
        // repainting jPanel1.
        Next_step.addActionListener(new NextStepListener(this));
        Refresh.setBackground(new Color(220, 230, 255));
        Refresh.setFont(new Font("Dialog", Font.BOLD, 12));
        Refresh.setForeground(new Color(0, 0, 60));
        Refresh.setText("Обновить");
        Refresh.setBounds(new Rectangle(205, 502, 94, 25));
        Refresh.addActionListener(new RefreshListener(this));
        // Panel coordinates start 5 px right and 25 px down from the content pane, and all drawing
        // in paintComponent uses panel coordinates.
        jPanel1.setBounds(new Rectangle(5, 25, 635, 476));
        jPanel1.setBackground(new Color(247, 247, 255));
        jPanel1.setLayout(null);
        CB.setBackground(new Color(247, 247, 255));
        CB.setBounds(new Rectangle(596, 318, 90, 13));
        CB.addItemListener(new CbItemListener(this));
        // The checkbox stays hidden until Interface1 shows it on screens 7 and later, when there
        // are iteration results to tabulate.
        CB.setVisible(false);
        this.getContentPane().add(jPanel1, null);
        this.getContentPane().add(jLabel1, null);
        this.getContentPane().add(CB, null);
        this.getContentPane().add(Next_step, null);
        this.getContentPane().add(Refresh, null);
        // A Swing component has one parent, so this second add moves CB out of the content pane
        // into jPanel1, and its bounds become panel coordinates.
        jPanel1.add(CB, null);
    }

    /**
     * gxmin..gxmax and gymin..gymax are the plot frame in panel pixels; xmin..xmax and ymin..ymax
     * are the problem-space window that XGra/YGra map onto it before the sdvig shift.
     */
    static int gxmin=2, gxmax=627, gymin=67, gymax=307;
    static double xmin=-5, xmax=5, ymin=-5, ymax=5;
    /**
     * When selected, the panel draws the DrawPanel results table over the plot at the end of each
     * paint.
     */
    JCheckBox CB = new JCheckBox();

    /**
     * Holds a reference to the applet and does all rendering in paintComponent, choosing what to
     * draw from owner.sh and owner.kk.
     */
    static class Panel_mypaint extends JPanel {
        private final JalroTia_2 owner;

        Panel_mypaint(JalroTia_2 owner) {
            this.owner = owner;
        }

        // Steps 1-7 set up the problem, steps 8-10 repeat for each iteration kk, step 11 shows the result.
        public void paintComponent(Graphics g) {
            super.paintComponent(g);
            // Stringer.drawString takes no Graphics argument, so the panel's Graphics is handed to
            // Stringer before any text is drawn.
            Stringer.setGraphics(g);
            // Order matters: Interface1 blanks the plot and text areas in white, then axes and
            // level lines are drawn on that, and Interface2 puts the frame and f label on top.
            owner.Interface1(g);
            owner.KoordSystem(g);
            owner.LavelLines(g);
            owner.Interface2(g);
            g.setColor(Color.red);
            // Screens 1 to 7 are numbered " 1." to " 7."; later screens show kk and the sub-step,
            // for example kk = 2 and sh = 9 gives "2.2".
            if((owner.sh==1) || (owner.sh==2) || (owner.sh==3) || (owner.sh==4) || (owner.sh==5) ||
                    (owner.sh==6) || (owner.sh==7))
                Stringer.drawString(" " + owner.sh + ".", 10, 350);
            else
                Stringer.drawString(owner.kk + "." + (owner.sh-7), 10, 350);
            if(owner.sh==1) {
                g.setColor(new Color(0, 0, 60));
                Stringer.drawString("Строим линии уровня функции f(x) = " + owner.f, 35, 350);
            }
            if(owner.sh==2) {
                g.setColor(new Color(0, 0, 60));
                Stringer.drawString("Строим ограничение g_{1}(x) = - x_{1} - x_{2} + 7 \u2264 0", 35, 350);
                // Each constraint screen redraws all earlier constraints, since every repaint
                // starts from a blank plot; Interface2 is called again so the frame covers line
                // ends.
                owner.DrawOgr1(g);
                owner.Interface2(g);
            }
            if(owner.sh==3) {
                g.setColor(new Color(0, 0, 60));
                Stringer.drawString("Строим ограничение g_{2}(x) = x_{1} + x_{2} - 9 \u2264 0", 35, 350);
                owner.DrawOgr1(g);
                owner.DrawOgr2(g);
                owner.Interface2(g);
            }
            if(owner.sh==4) {
                g.setColor(new Color(0, 0, 60));
                Stringer.drawString("Строим ограничение g_{3}(x) = - x_{1} \u2264 0", 35, 350);
                owner.DrawOgr1(g);
                owner.DrawOgr2(g);
                owner.DrawOgr3(g);
                owner.Interface2(g);
            }
            if(owner.sh==5) {
                g.setColor(new Color(0, 0, 60));
                Stringer.drawString("Строим ограничение g_{4}(x) = - x_{2} + 5 \u2264 0", 35, 350);
                owner.DrawOgr1(g);
                owner.DrawOgr2(g);
                owner.DrawOgr3(g);
                owner.DrawOgr4(g);
                owner.Interface2(g);
            }
            if(owner.sh==6) {
                g.setColor(new Color(0, 0, 60));
                Stringer.drawString("Строим область ограничений ", 35, 350);
                // The feasible region is filled first so the gray constraint outlines and the
                // frame drawn after it stay visible on top.
                owner.DrawOblast(g);
                owner.DrawOgr1_1(g);
                owner.DrawOgr2_1(g);
                owner.DrawOgr3_1(g);
                owner.DrawOgr4_1(g);
                owner.Interface2(g);
            }
            if(owner.sh==7) {
                g.setColor(Color.red);
                // From screen 7 on, the lower text area is split in two, and the second box at y =
                // 430 gets its own step number.
                Stringer.drawString(" " + owner.sh + ".", 10, 430);
                owner.DrawOblast(g);
                owner.DrawOgr1_1(g);
                owner.DrawOgr2_1(g);
                owner.DrawOgr3_1(g);
                owner.DrawOgr4_1(g);
                owner.Interface2(g);
                g.setColor(new Color(0, 0, 60));
                Stringer.drawString("Зададим величины, необходимые для решения задачи: ", 35, 350);
                Stringer.drawString("r^{0} = 100, C = 10, \u03b5 = 0.05, k = 0", 35, 370);
                Stringer.drawString("Зададим величины, необходимые для решения задачи: ", 35, 430);
                Stringer.drawString("r^{0} = 1, C = 2, \u03b5 = 0.05,  k = 0", 35, 450);
            }
            if(owner.sh==8) {
                g.setColor(Color.red);
                Stringer.drawString(owner.kk + "." + (owner.sh-7), 10, 430);
                owner.DrawOblast(g);
                owner.DrawOgr1_1(g);
                owner.DrawOgr2_1(g);
                owner.DrawOgr3_1(g);
                owner.DrawOgr4_1(g);
                owner.Interface2(g);
                g.setColor(new Color(0, 0, 60));
                Stringer.drawString("Составим вспомогательную функцию F(x,r^{" + owner.kk + "}) : ", 35, 350);
                Stringer.drawString("F(x,r^{" + owner.kk + "})=" + owner.f + "-r^{" + owner.kk + "}*[(1/(" + owner.ogr1 + "))+(1/(" + owner.ogr2 + "))+(1/(" + owner.ogr3 + "))+(1/(" + owner.ogr4 + "))]", 10, 370);
                // At kk = 4 the blue method has no auxiliary function to build, because its search
                // ended at k = 3, so the finished message replaces it.
                if(owner.kk!=4) {
                    Stringer.drawString("Составим вспомогательную функцию F(x,r^{" + owner.kk + "}) : ", 35, 430);
                    Stringer.drawString("F(x,r^{" + owner.kk + "})=" + owner.f + "+r^{" + owner.kk + "}*max[(0),(" + owner.ogr1 + "),(" + owner.ogr2 + "),(" + owner.ogr3 + "),(" + owner.ogr4 + ")]", 10, 450);
                }
                else {
                    Stringer.drawString("Поиск завершён. Минимумом функции является X*=x*(r^{3})=(2.02 , 5.00).", 35, 430);
                }
                g.setColor(Color.magenta);
                // On screen 8 the current iteration's minimizer has not been found yet, so only
                // points for iterations 0 to kk−1 are plotted.
                if(owner.kk!=0) {
                    for(int i=0; i<=owner.kk-1; i++) {
                        // A zero coordinate marks an empty table slot, so such entries are
                        // skipped.
                        if((owner.TMBF[i][0]!=0)&&(owner.TMBF[i][1]!=0))
                            if(i%2==1){
                                g.setColor(Color.magenta);
                                Stringer.drawString("x*(r^{" + i + "})", owner.XGra(owner.TMBF[i][0])-40+owner.sdvigX, owner.YGra(owner.TMBF[i][1])+4+owner.sdvigY);
                                g.fillOval(owner.XGra(owner.TMBF[i][0])-2+owner.sdvigX, owner.YGra(owner.TMBF[i][1])-2+owner.sdvigY, 5, 5);
                            }
                            else {
                                // Until flag1 is set every even point is labelled with its r
                                // index; after it, point 4 is labelled X* as the final answer.
                                if(owner.flag1==0) {
                                    g.setColor(Color.magenta);
                                    Stringer.drawString("x*(r^{" + i + "})", owner.XGra(owner.TMBF[i][0])+4+owner.sdvigX, owner.YGra(owner.TMBF[i][1])+4+owner.sdvigY);
                                    g.fillOval(owner.XGra(owner.TMBF[i][0])-2+owner.sdvigX, owner.YGra(owner.TMBF[i][1])-2+owner.sdvigY, 5, 5);
                                }
                                else {
                                    g.setColor(Color.magenta);
                                    if(i==4){
                                        Stringer.drawString("X*", owner.XGra(owner.TMBF[i][0])+4+owner.sdvigX, owner.YGra(owner.TMBF[i][1])+4+owner.sdvigY);
                                        g.fillOval(owner.XGra(owner.TMBF[i][0])-2+owner.sdvigX, owner.YGra(owner.TMBF[i][1])-2+owner.sdvigY, 5, 5);
                                    }
                                    else{
                                        Stringer.drawString("x*(r^{" + i + "})", owner.XGra(owner.TMBF[i][0])+4+owner.sdvigX, owner.YGra(owner.TMBF[i][1])+4+owner.sdvigY);
                                        g.fillOval(owner.XGra(owner.TMBF[i][0])-2+owner.sdvigX, owner.YGra(owner.TMBF[i][1])-2+owner.sdvigY, 5, 5);
                                    }
                                }
                            }
                        g.setColor(Color.blue);
                        // TMTSF[4] stays {0, 0}, so the blue method never plots a fifth point.
                        if((owner.TMTSF[i][0]!=0)&&(owner.TMTSF[i][1]!=0)) {
                            if(i%2==1) {
                                if(owner.flag12==0) {
                                    g.setColor(Color.blue);
                                    Stringer.drawString("x*(r^{" + i + "})", owner.XGra(owner.TMTSF[i][0])-40+owner.sdvigX, owner.YGra(owner.TMTSF[i][1])+4+owner.sdvigY);
                                    g.fillOval(owner.XGra(owner.TMTSF[i][0])-2+owner.sdvigX, owner.YGra(owner.TMTSF[i][1])-2+owner.sdvigY, 5, 5);
                                }
                                else {
                                    g.setColor(Color.blue);
                                    // Once flag12 is set, blue point 3 is the final answer and its
                                    // X* label sits 15 px left of the dot.
                                    if(i==3){
                                        Stringer.drawString("X*", owner.XGra(owner.TMTSF[i][0])-15+owner.sdvigX, owner.YGra(owner.TMTSF[i][1])+4+owner.sdvigY);
                                        g.fillOval(owner.XGra(owner.TMTSF[i][0])-2+owner.sdvigX, owner.YGra(owner.TMTSF[i][1])-2+owner.sdvigY, 5, 5);
                                    }
                                    else{
                                        Stringer.drawString("x*(r^{" + i + "})", owner.XGra(owner.TMTSF[i][0])-40+owner.sdvigX, owner.YGra(owner.TMTSF[i][1])+4+owner.sdvigY);
                                        g.fillOval(owner.XGra(owner.TMTSF[i][0])-2+owner.sdvigX, owner.YGra(owner.TMTSF[i][1])-2+owner.sdvigY, 5, 5);
                                    }
                                }
                            }
                            else {
                                g.setColor(Color.blue);
                                Stringer.drawString("x*(r^{" + i + "})", owner.XGra(owner.TMTSF[i][0])+4+owner.sdvigX, owner.YGra(owner.TMTSF[i][1])+4+owner.sdvigY);
                                g.fillOval(owner.XGra(owner.TMTSF[i][0])-2+owner.sdvigX, owner.YGra(owner.TMTSF[i][1])-2+owner.sdvigY, 5, 5);
                            }
                        }
                    }
                }
            }
            // Screen 9 presents the minimizer for the current kk, so its loop runs through i = kk
            // inclusive.
            if(owner.sh==9) {
                g.setColor(Color.red);
                Stringer.drawString(owner.kk + "." + (owner.sh-7), 10, 430);
                owner.DrawOblast(g);
                owner.DrawOgr1_1(g);
                owner.DrawOgr2_1(g);
                owner.DrawOgr3_1(g);
                owner.DrawOgr4_1(g);
                owner.Interface2(g);
                g.setColor(new Color(0, 0, 60));
                Stringer.drawString("Найдем безусловный минимум вспомогательной функции F(x,r^{ " + owner.kk + "}) методом гради-", 35, 350);
                Stringer.drawString("ентного спуска с дроблением шага. Безусловный минимум равен", 5, 370);
                g.setColor(Color.magenta);
                // Reads TMBF[kk] directly; kk is limited to 0..4 by Next_step_actionPerformed,
                // which keeps this inside the five-row table.
                Stringer.drawString("x*(r^{ " + owner.kk + "}) = (" + owner.TMBF[owner.kk][0] + ", " + owner.TMBF[owner.kk][1] + ")", 483, 370);
                g.setColor(new Color(0, 0, 60));
                if(owner.kk!=4) {
                    Stringer.drawString("Найдем безусловный минимум вспомогательной функции F(x,r^{ " + owner.kk + "}) методом ", 35, 430);
                    Stringer.drawString("деформируемого многогранника. Безусловный минимум равен", 5, 450);
                    g.setColor(Color.blue);
                    Stringer.drawString("x*(r^{ " + owner.kk + "}) = (" + owner.TMTSF[owner.kk][0] + ", " + owner.TMTSF[owner.kk][1] + ")", 470, 450);
                }
                else {
                    Stringer.drawString("Поиск завершён. Минимумом функции является X*=x*(r^{3})=(2.02 , 5.00).", 35, 430);
                }
                g.setColor(Color.magenta);
                for(int i=0; i<=owner.kk; i++) {
                    if((owner.TMBF[i][0]!=0)&&(owner.TMBF[i][1]!=0))
                        if(i%2==1) {
                            g.setColor(Color.magenta);
                            Stringer.drawString("x*(r^{" + i + "})", owner.XGra(owner.TMBF[i][0])-40+owner.sdvigX, owner.YGra(owner.TMBF[i][1])+4+owner.sdvigY);
                            g.fillOval(owner.XGra(owner.TMBF[i][0])-2+owner.sdvigX, owner.YGra(owner.TMBF[i][1])-2+owner.sdvigY, 5, 5);
                        }
                        else {
                            if(owner.flag1==0) {
                                g.setColor(Color.magenta);
                                Stringer.drawString("x*(r^{" + i + "})", owner.XGra(owner.TMBF[i][0])+4+owner.sdvigX, owner.YGra(owner.TMBF[i][1])+4+owner.sdvigY);
                                g.fillOval(owner.XGra(owner.TMBF[i][0])-2+owner.sdvigX, owner.YGra(owner.TMBF[i][1])-2+owner.sdvigY, 5, 5);
                            }
                            else {
                                g.setColor(Color.magenta);
                                if(i==4){
                                    Stringer.drawString("X*", owner.XGra(owner.TMBF[i][0])+4+owner.sdvigX, owner.YGra(owner.TMBF[i][1])+4+owner.sdvigY);
                                    g.fillOval(owner.XGra(owner.TMBF[i][0])-2+owner.sdvigX, owner.YGra(owner.TMBF[i][1])-2+owner.sdvigY, 5, 5);
                                }
                                else{
                                    Stringer.drawString("x*(r^{" + i + "})", owner.XGra(owner.TMBF[i][0])+4+owner.sdvigX, owner.YGra(owner.TMBF[i][1])+4+owner.sdvigY);
                                    g.fillOval(owner.XGra(owner.TMBF[i][0])-2+owner.sdvigX, owner.YGra(owner.TMBF[i][1])-2+owner.sdvigY, 5, 5);
                                }
                            }
                        }
                    g.setColor(Color.blue);
                    if((owner.TMTSF[i][0]!=0)&&(owner.TMTSF[i][1]!=0)) {
                        if(i%2==1) {
                            if(owner.flag12==0) {
                                g.setColor(Color.blue);
                                Stringer.drawString("x*(r^{" + i + "})", owner.XGra(owner.TMTSF[i][0])-40+owner.sdvigX, owner.YGra(owner.TMTSF[i][1])+4+owner.sdvigY);
                                g.fillOval(owner.XGra(owner.TMTSF[i][0])-2+owner.sdvigX, owner.YGra(owner.TMTSF[i][1])-2+owner.sdvigY, 5, 5);
                            }
                            else {
                                g.setColor(Color.blue);
                                if(i==3){
                                    Stringer.drawString("X*", owner.XGra(owner.TMTSF[i][0])-15+owner.sdvigX, owner.YGra(owner.TMTSF[i][1])+4+owner.sdvigY);
                                    g.fillOval(owner.XGra(owner.TMTSF[i][0])-2+owner.sdvigX, owner.YGra(owner.TMTSF[i][1])-2+owner.sdvigY, 5, 5);
                                }
                                else{
                                    Stringer.drawString("x*(r^{" + i + "})", owner.XGra(owner.TMTSF[i][0])-40+owner.sdvigX, owner.YGra(owner.TMTSF[i][1])+4+owner.sdvigY);
                                    g.fillOval(owner.XGra(owner.TMTSF[i][0])-2+owner.sdvigX, owner.YGra(owner.TMTSF[i][1])-2+owner.sdvigY, 5, 5);
                                }
                            }
                        }
                        else {
                            g.setColor(Color.blue);
                            Stringer.drawString("x*(r^{" + i + "})", owner.XGra(owner.TMTSF[i][0])+4+owner.sdvigX, owner.YGra(owner.TMTSF[i][1])+4+owner.sdvigY);
                            g.fillOval(owner.XGra(owner.TMTSF[i][0])-2+owner.sdvigX, owner.YGra(owner.TMTSF[i][1])-2+owner.sdvigY, 5, 5);
                        }
                    }
                }
            }
            // Screen 10 shows the stop check for both methods and sets the completion flags that
            // later screens and Next_step_actionPerformed depend on.
            if(owner.sh==10) {
                g.setColor(Color.red);
                Stringer.drawString(owner.kk + "." + (owner.sh-7), 10, 430);
                owner.DrawOblast(g);
                owner.DrawOgr1_1(g);
                owner.DrawOgr2_1(g);
                owner.DrawOgr3_1(g);
                owner.DrawOgr4_1(g);
                owner.Interface2(g);
                g.setColor(new Color(0, 0, 60));
                Stringer.drawString("Проверим выполнения критерия остановки", 35, 350);
                // flag1 is written during painting, so the Next handler sees it only after this
                // screen has been painted with kk = 4.
                if(owner.kk>=4) {
                    owner.flag1=1;
                    Stringer.drawString("|P(x*(r^{4}),r^{4})| = " + owner.PMBF[owner.kk] + " < \u03b5 = 0.05 - ВЫПОЛНЯЕТСЯ, процесс поиска ЗАКОНЧЕН.", 5, 370);
                }
                else{
                    Stringer.drawString("|P(x*(r^{ " + owner.kk + "}),r^{ " + owner.kk + "})| = " + owner.PMBF[owner.kk] + " > \u03b5 = 0.05 - НЕ ВЫПОЛНЯЕТСЯ, продолжаем процесс поиска", 5, 370);
                }
                // flag12 turns on from kk = 3 onward; at exactly 3 the blue stop check is shown,
                // and past 3 only the finished message.
                if(owner.kk>=3) {
                    owner.flag12=1;
                    if(owner.kk==3) {
                        Stringer.drawString("Проверим выполнения критерия остановки", 35, 430);
                        Stringer.drawString("|P(x*(r^{3}),r^{3})| = " + owner.PMTSF[owner.kk] + " < \u03b5 = 0.05 - ВЫПОЛНЯЕТСЯ, процесс поиска ЗАКОНЧЕН.", 5, 450);
                    }
                    else
                        Stringer.drawString("Поиск завершён. Минимумом функции является X*=x*(r^{3})=(2.02 , 5.00).", 35, 430);
                }
                else{
                    Stringer.drawString("Проверим выполнения критерия остановки", 35, 430);
                    Stringer.drawString("|P(x*(r^{ " + owner.kk + "}),r^{ " + owner.kk + "})| = " + owner.PMTSF[owner.kk] + " > \u03b5 = 0.05 - НЕ ВЫПОЛНЯЕТСЯ, продолжаем процесс поиска", 5, 450);
                }
                g.setColor(Color.magenta);
                for(int i=0; i<=owner.kk; i++) {
                    if((owner.TMBF[i][0]!=0)&&(owner.TMBF[i][1]!=0))
                        if(i%2==1) {
                            g.setColor(Color.magenta);
                            Stringer.drawString("x*(r^{" + i + "})", owner.XGra(owner.TMBF[i][0])-40+owner.sdvigX, owner.YGra(owner.TMBF[i][1])+4+owner.sdvigY);
                            g.fillOval(owner.XGra(owner.TMBF[i][0])-2+owner.sdvigX, owner.YGra(owner.TMBF[i][1])-2+owner.sdvigY, 5, 5);
                        }
                        else {
                            if(owner.flag1==0) {
                                g.setColor(Color.magenta);
                                Stringer.drawString("x*(r^{" + i + "})", owner.XGra(owner.TMBF[i][0])+4+owner.sdvigX, owner.YGra(owner.TMBF[i][1])+4+owner.sdvigY);
                                g.fillOval(owner.XGra(owner.TMBF[i][0])-2+owner.sdvigX, owner.YGra(owner.TMBF[i][1])-2+owner.sdvigY, 5, 5);
                            }
                            else {
                                g.setColor(Color.magenta);
                                if(i==4){
                                    Stringer.drawString("X*", owner.XGra(owner.TMBF[i][0])+4+owner.sdvigX, owner.YGra(owner.TMBF[i][1])+4+owner.sdvigY);
                                    g.fillOval(owner.XGra(owner.TMBF[i][0])-2+owner.sdvigX, owner.YGra(owner.TMBF[i][1])-2+owner.sdvigY, 5, 5);
                                }
                                else{
                                    Stringer.drawString("x*(r^{" + i + "})", owner.XGra(owner.TMBF[i][0])+4+owner.sdvigX, owner.YGra(owner.TMBF[i][1])+4+owner.sdvigY);
                                    g.fillOval(owner.XGra(owner.TMBF[i][0])-2+owner.sdvigX, owner.YGra(owner.TMBF[i][1])-2+owner.sdvigY, 5, 5);
                                }
                            }
                        }
                    g.setColor(Color.blue);
                    if((owner.TMTSF[i][0]!=0)&&(owner.TMTSF[i][1]!=0)) {
                        if(i%2==1) {
                            if(owner.flag12==0) {
                                g.setColor(Color.blue);
                                Stringer.drawString("x*(r^{" + i + "})", owner.XGra(owner.TMTSF[i][0])-40+owner.sdvigX, owner.YGra(owner.TMTSF[i][1])+4+owner.sdvigY);
                                g.fillOval(owner.XGra(owner.TMTSF[i][0])-2+owner.sdvigX, owner.YGra(owner.TMTSF[i][1])-2+owner.sdvigY, 5, 5);
                            }
                            else {
                                g.setColor(Color.blue);
                                if(i==3){
                                    Stringer.drawString("X*", owner.XGra(owner.TMTSF[i][0])-15+owner.sdvigX, owner.YGra(owner.TMTSF[i][1])+4+owner.sdvigY);
                                    g.fillOval(owner.XGra(owner.TMTSF[i][0])-2+owner.sdvigX, owner.YGra(owner.TMTSF[i][1])-2+owner.sdvigY, 5, 5);
                                }
                                else{
                                    Stringer.drawString("x*(r^{" + i + "})", owner.XGra(owner.TMTSF[i][0])-40+owner.sdvigX, owner.YGra(owner.TMTSF[i][1])+4+owner.sdvigY);
                                    g.fillOval(owner.XGra(owner.TMTSF[i][0])-2+owner.sdvigX, owner.YGra(owner.TMTSF[i][1])-2+owner.sdvigY, 5, 5);
                                }
                            }
                        }
                        else {
                            g.setColor(Color.blue);
                            Stringer.drawString("x*(r^{" + i + "})", owner.XGra(owner.TMTSF[i][0])+4+owner.sdvigX, owner.YGra(owner.TMTSF[i][1])+4+owner.sdvigY);
                            g.fillOval(owner.XGra(owner.TMTSF[i][0])-2+owner.sdvigX, owner.YGra(owner.TMTSF[i][1])-2+owner.sdvigY, 5, 5);
                        }
                    }
                }
            }
            // Final screen: reached only through proba2 = 1, it prints both answers and plots
            // every stored iterate.
            if(owner.sh==11) {
                g.setColor(Color.red);
                Stringer.drawString(owner.kk + "." + (owner.sh-7), 10, 430);
                owner.DrawOblast(g);
                owner.DrawOgr1_1(g);
                owner.DrawOgr2_1(g);
                owner.DrawOgr3_1(g);
                owner.DrawOgr4_1(g);
                owner.Interface2(g);
                g.setColor(new Color(0, 0, 60));
                Stringer.drawString("Поиск завершён. Минимумом функции является", 35, 350);
                g.setColor(Color.magenta);
                Stringer.drawString("X* = x*(r^{4}) = (2.04 , 5.01).", 387, 350);
                g.setColor(new Color(0, 0, 60));
                Stringer.drawString("Поиск завершён. Минимумом функции является", 35, 430);
                g.setColor(Color.blue);
                Stringer.drawString("X* = x*(r^{3}) = (2.02 , 5.00).", 387, 430);
                g.setColor(Color.magenta);
                for(int i=0; i<=owner.kk; i++) {
                    if((owner.TMBF[i][0]!=0)&&(owner.TMBF[i][1]!=0))
                        if(i%2==1) {
                            g.setColor(Color.magenta);
                            Stringer.drawString("x*(r^{" + i + "})", owner.XGra(owner.TMBF[i][0])-40+owner.sdvigX, owner.YGra(owner.TMBF[i][1])+4+owner.sdvigY);
                            g.fillOval(owner.XGra(owner.TMBF[i][0])-2+owner.sdvigX, owner.YGra(owner.TMBF[i][1])-2+owner.sdvigY, 5, 5);
                        }
                        else {
                            if(owner.flag1==0) {
                                g.setColor(Color.magenta);
                                Stringer.drawString("x*(r^{" + i + "})", owner.XGra(owner.TMBF[i][0])+4+owner.sdvigX, owner.YGra(owner.TMBF[i][1])+4+owner.sdvigY);
                                g.fillOval(owner.XGra(owner.TMBF[i][0])-2+owner.sdvigX, owner.YGra(owner.TMBF[i][1])-2+owner.sdvigY, 5, 5);
                            }
                            else {
                                g.setColor(Color.magenta);
                                if(i==4){
                                    Stringer.drawString("X*", owner.XGra(owner.TMBF[i][0])+4+owner.sdvigX, owner.YGra(owner.TMBF[i][1])+4+owner.sdvigY);
                                    g.fillOval(owner.XGra(owner.TMBF[i][0])-2+owner.sdvigX, owner.YGra(owner.TMBF[i][1])-2+owner.sdvigY, 5, 5);
                                }
                                else{
                                    Stringer.drawString("x*(r^{" + i + "})", owner.XGra(owner.TMBF[i][0])+4+owner.sdvigX, owner.YGra(owner.TMBF[i][1])+4+owner.sdvigY);
                                    g.fillOval(owner.XGra(owner.TMBF[i][0])-2+owner.sdvigX, owner.YGra(owner.TMBF[i][1])-2+owner.sdvigY, 5, 5);
                                }
                            }
                        }
                    g.setColor(Color.blue);
                    if((owner.TMTSF[i][0]!=0)&&(owner.TMTSF[i][1]!=0)) {
                        if(i%2==1) {
                            if(owner.flag12==0) {
                                g.setColor(Color.blue);
                                Stringer.drawString("x*(r^{" + i + "})", owner.XGra(owner.TMTSF[i][0])-40+owner.sdvigX, owner.YGra(owner.TMTSF[i][1])+4+owner.sdvigY);
                                g.fillOval(owner.XGra(owner.TMTSF[i][0])-2+owner.sdvigX, owner.YGra(owner.TMTSF[i][1])-2+owner.sdvigY, 5, 5);
                            }
                            else {
                                g.setColor(Color.blue);
                                if(i==3){
                                    Stringer.drawString("X*", owner.XGra(owner.TMTSF[i][0])-15+owner.sdvigX, owner.YGra(owner.TMTSF[i][1])+4+owner.sdvigY);
                                    g.fillOval(owner.XGra(owner.TMTSF[i][0])-2+owner.sdvigX, owner.YGra(owner.TMTSF[i][1])-2+owner.sdvigY, 5, 5);
                                }
                                else{
                                    Stringer.drawString("x*(r^{" + i + "})", owner.XGra(owner.TMTSF[i][0])-40+owner.sdvigX, owner.YGra(owner.TMTSF[i][1])+4+owner.sdvigY);
                                    g.fillOval(owner.XGra(owner.TMTSF[i][0])-2+owner.sdvigX, owner.YGra(owner.TMTSF[i][1])-2+owner.sdvigY, 5, 5);
                                }
                            }
                        }
                        else {
                            g.setColor(Color.blue);
                            Stringer.drawString("x*(r^{" + i + "})", owner.XGra(owner.TMTSF[i][0])+4+owner.sdvigX, owner.YGra(owner.TMTSF[i][1])+4+owner.sdvigY);
                            g.fillOval(owner.XGra(owner.TMTSF[i][0])-2+owner.sdvigX, owner.YGra(owner.TMTSF[i][1])-2+owner.sdvigY, 5, 5);
                        }
                    }
                }
            }
            // The table overlay is drawn last so it covers the plot while the checkbox is
            // selected.
            if(owner.CB.isSelected())
                owner.DrawPanel(g);
        }
    }

    /**
     * Draws a two-column results table over the plot, one 40 px row per iteration up to kk,
     * showing more fields as sh advances.
     */
    public void DrawPanel(Graphics g) {
        g.setColor(new Color(197, 197, 197));
        // The gray rectangle offset by 10 px acts as a drop shadow behind the light box filled
        // next.
        g.fillRect(12, 62, 635, 240);
        g.setColor(new Color(247, 247, 255));
        g.fillRect(2, 52, 625, 240);
        g.setColor(new Color(0, 0, 145));
        g.drawRect(2, 52, 625, 240);
        // Vertical divider between the magenta-method column on the left and the blue-method
        // column on the right.
        g.drawLine(326, 52, 326, 292);
        g.setColor(new Color(255, 255, 255));
        g.fillRect(12, 82, 303, 200);
        g.setColor(new Color(0, 0, 145));
        g.drawRect(12, 82, 303, 200);
        g.setColor(new Color(255, 255, 255));
        g.fillRect(336, 82, 283, 200);
        g.setColor(new Color(0, 0, 145));
        g.drawRect(336, 82, 283, 200);
        g.setColor(new Color(85, 53, 158));
        Stringer.drawString("M\u0435\u0442\u043e\u0434 внутренних штрафных функций", 25, 72);
        Stringer.drawString("M\u0435\u0442\u043e\u0434 внешних штрафных функций", 352, 72);
        // For each row, text for r, then r plus x*, then r plus x* plus |P| is drawn at one spot;
        // on later screens the longer strings overwrite the shorter ones because they share the
        // same leading text.
        for(int i=1; i<=(kk+1); i++) {
            g.setColor(new Color(180, 0, 80));
            Stringer.drawString(i + " итерация", 27, 97+(i-1)*40);
            g.setColor(new Color(0, 0, 60));
            if(sh>=7)
                Stringer.drawString("r^{" + (i-1) + "}=" + RMBF[i-1], 15, 117+(i-1)*40);
            if(sh>=9)
                Stringer.drawString("r^{" + (i-1) + "}=" + RMBF[i-1] + ",x*(r^{" + (i-1) + "})=(" + TMBF[i-1][0] + "," + TMBF[i-1][1] + ")", 15, 117+(i-1)*40);
            if(sh>=10)
                Stringer.drawString("r^{" + (i-1) + "}=" + RMBF[i-1] + ",x*(r^{" + (i-1) + "})=(" + TMBF[i-1][0] + "," + TMBF[i-1][1] + "),|P(x*(r^{" + (i-1) + "}),r^{" + (i-1) + "})|=" + PMBF[i-1], 15, 117+(i-1)*40);
        }
        // Row 5 is skipped in the right column, since that method's tables have no data at index
        // 4.
        for(int i=1; i<=(kk+1); i++)
            if(i!=5) {
                g.setColor(new Color(180, 0, 80));
                Stringer.drawString(i + " итерация", 350, 97+(i-1)*40);
                g.setColor(new Color(0, 0, 60));
                if(sh>=7)
                    Stringer.drawString("r^{" + (i-1) + "}=" + RMTSF[i-1], 339, 117+(i-1)*40);
                if(sh>=9)
                    Stringer.drawString("r^{" + (i-1) + "}=" + RMTSF[i-1] + ",x*(r^{" + (i-1) + "})=(" + TMTSF[i-1][0] + "," + TMTSF[i-1][1] + ")", 339, 117+(i-1)*40);
                if(sh>=10)
                    Stringer.drawString("r^{" + (i-1) + "}=" + RMTSF[i-1] + ",x*(r^{" + (i-1) + "})=(" + TMTSF[i-1][0] + "," + TMTSF[i-1][1] + "),|P(x*(r^{" + (i-1) + "}),r^{" + (i-1) + "})|=" + PMTSF[i-1], 339, 117+(i-1)*40);
            }
        // Rows for iterations before kk are complete, so they are redrawn with every field
        // regardless of sh; with kk = 0 these loops do not run.
        for(int i=1; i<=kk; i++)
            if(kk!=0){
                Stringer.drawString("r^{" + (i-1) + "}=" + RMBF[i-1] + ",x*(r^{" + (i-1) + "})=(" + TMBF[i-1][0] + "," + TMBF[i-1][1] + "),|P(x*(r^{" + (i-1) + "}),r^{" + (i-1) + "})|=" + PMBF[i-1], 15, 117+(i-1)*40);
            }
        for(int i=1; i<=kk; i++)
            if(kk!=0) {
                Stringer.drawString("r^{" + (i-1) + "}=" + RMTSF[i-1] + ",x*(r^{" + (i-1) + "})=(" + TMTSF[i-1][0] + "," + TMTSF[i-1][1] + "),|P(x*(r^{" + (i-1) + "}),r^{" + (i-1) + "})|=" + PMTSF[i-1], 339, 117+(i-1)*40);
            }
    }

    /**
     * Draws the line x2 = 7 − x1 as 400 short segments for t from −10 to 10, adding hatch strokes
     * on every fifth segment.
     */
    public void DrawOgr1(Graphics g) {
        double TMin=-10, TMax=10, pl = 1;
        double t=TMin, DeltaT=0.05;
        do {
            g.setColor(new Color(180, 0, 60));
            g.drawLine(XGra(XKriv(t))+sdvigX, YGra(YKrivOgr1(t))+sdvigY, XGra(XKriv(t+DeltaT))+sdvigX, YGra(YKrivOgr1(t+DeltaT))+sdvigY);
            // pl counts segments from 1, so pl % 5 == 1 selects segments 1, 6, 11 and so on; the
            // pixel test, made before the shift, keeps hatches away from the frame edges.
            if((pl%5==1)&&(((XGra(XKriv(t))+10)>185)&&((XGra(XKriv(t))+10)<720))) {
                // The hatch runs from 10 px right and 1 px up of the segment start to the segment
                // end.
                g.drawLine(XGra(XKriv(t))+10+sdvigX, YGra(YKrivOgr1(t))-1+sdvigY, XGra(XKriv(t+DeltaT))+sdvigX, YGra(YKrivOgr1(t+DeltaT))+sdvigY);
            }
            t+=DeltaT;
            pl++;
        }
        while(t<=TMax);
        Stringer.drawString("g_{1}(x) \u2264 0", XGra(5.5)+sdvigX, YGra(1.7)+sdvigY);
    }

    /**
     * Draws x2 = 9 − x1 the same way as DrawOgr1, with hatches going 10 px left and 1 px down from
     * each chosen segment end.
     */
    public void DrawOgr2(Graphics g) {
        double TMin=-10, TMax=10;
        double t=TMin, DeltaT=0.05, pl = 1;
        do {
            g.setColor(new Color(180, 0, 60));
            g.drawLine(XGra(XKriv(t))+sdvigX, YGra(YKrivOgr2(t))+sdvigY, XGra(XKriv(t+DeltaT))+sdvigX, YGra(YKrivOgr2(t+DeltaT))+sdvigY);
            if((pl%5==1)&&(((XGra(XKriv(t))-10)>300)&&((XGra(XKriv(t))-10)<715))) {
                g.drawLine(XGra(XKriv(t))+sdvigX, YGra(YKrivOgr2(t))+sdvigY, XGra(XKriv(t+DeltaT))+sdvigX-10, YGra(YKrivOgr2(t+DeltaT))+1+sdvigY);
            }
            t+=DeltaT;
            pl++;
        }
        while(t<=TMax);
        Stringer.drawString("g_{2}(x) \u2264 0", XGra(5.5)+sdvigX, YGra(3.8)+sdvigY);
    }

    /**
     * Draws x1 = 0 from x2 = −1 to 9, then 19 short diagonal hatches whose bases step by 0.5 from
     * x2 = −0.5 to 8.5.
     */
    public void DrawOgr3(Graphics g) {
        g.setColor(new Color(180, 0, 60));
        g.drawLine(XGra(0)+sdvigX, YGra(-1)+sdvigY, XGra(0)+sdvigX, YGra(9)+sdvigY);
        Stringer.drawString("g_{3}(x) \u2264 0", XGra(-1.3)+sdvigX, YGra(0.5)+sdvigY);
        for(double i=1; i<20; i++)
            g.drawLine(XGra(0)+4+sdvigX, YGra(i/2-1)+sdvigY, XGra(0)+sdvigX, YGra(i/2-0.7)+sdvigY);
    }

    /**
     * Draws x2 = 5 from x1 = −4 to 7, with 29 hatch strokes from (−4 + i/2, 5) to (−3.8 + i/2,
     * 5.15).
     */
    public void DrawOgr4(Graphics g) {
        g.setColor(new Color(180, 0, 60));
        g.drawLine(XGra(-4)+sdvigX, YGra(5)+sdvigY, XGra(7)+sdvigX, YGra(5)+sdvigY);
        Stringer.drawString("g_{4}(x) \u2264 0", XGra(-2.3)+sdvigX, YGra(5.4)+sdvigY);
        for(double i=1; i<30; i++)
            g.drawLine(XGra(-4+i/2)+sdvigX, YGra(5)+sdvigY, XGra(-3.8+i/2)+sdvigX, YGra(5.15)+sdvigY);
    }

    /**
     * Gray, hatch-free version of DrawOgr1, used on screens 6 and later, where the filled region
     * already shows the feasible side.
     */
    public void DrawOgr1_1(Graphics g) {
        double TMin=-10, TMax=10;
        double t=TMin, DeltaT=0.05;
        do {
            g.setColor(Color.gray);
            g.drawLine(XGra(XKriv(t))+sdvigX, YGra(YKrivOgr1(t))+sdvigY, XGra(XKriv(t+DeltaT))+sdvigX, YGra(YKrivOgr1(t+DeltaT))+sdvigY);
            t+=DeltaT;
        }
        while(t<=TMax);
        Stringer.drawString("g_{1}(x) \u2264 0", XGra(5.5)+sdvigX, YGra(1.7)+sdvigY);
    }

    public void DrawOgr2_1(Graphics g) {
        double TMin=-10, TMax=10;
        double t=TMin, DeltaT=0.05;
        do {
            g.setColor(Color.gray);
            g.drawLine(XGra(XKriv(t))+sdvigX, YGra(YKrivOgr2(t))+sdvigY, XGra(XKriv(t+DeltaT))+sdvigX, YGra(YKrivOgr2(t+DeltaT))+sdvigY);
            t+=DeltaT;
        }
        while(t<=TMax);
        Stringer.drawString("g_{2}(x) \u2264 0", XGra(5.5)+sdvigX, YGra(3.8)+sdvigY);
    }

    /**
     * Gray version of DrawOgr3 without hatches; the same approach applies to the other *_1
     * helpers.
     */
    public void DrawOgr3_1(Graphics g) {
        g.setColor(Color.gray);
        g.drawLine(XGra(0)+sdvigX, YGra(-1)+sdvigY, XGra(0)+sdvigX, YGra(9)+sdvigY);
        Stringer.drawString("g_{3}(x) \u2264 0", XGra(-1.3)+sdvigX, YGra(0.5)+sdvigY);
    }

    public void DrawOgr4_1(Graphics g) {
        g.setColor(Color.gray);
        g.drawLine(XGra(-4)+sdvigX, YGra(5)+sdvigY, XGra(7)+sdvigX, YGra(5)+sdvigY);
        Stringer.drawString("g_{4}(x) \u2264 0", XGra(-2.3)+sdvigX, YGra(5.4)+sdvigY);
    }

    /**
     * Fills the quadrilateral (0,7), (0,9), (4,5), (2,5) that the four constraints enclose, where
     * x1 + x2 lies between 7 and 9, x1 ≥ 0 and x2 ≥ 5.
     */
    public void DrawOblast(Graphics g) {
        g.setColor(new Color(220, 230, 255));
        xPoints[0]=XGra(0)+sdvigX;
        yPoints[0]=YGra(7)+sdvigY;
        xPoints[1]=XGra(0)+sdvigX;
        yPoints[1]=YGra(9)+sdvigY;
        xPoints[2]=XGra(4)+sdvigX;
        yPoints[2]=YGra(5)+sdvigY;
        xPoints[3]=XGra(2)+sdvigX;
        yPoints[3]=YGra(5)+sdvigY;
        g.fillPolygon(xPoints, yPoints, 4);
    }

    /**
     * Redraws the problem header and lays out the text areas below the plot, using one box before
     * screen 7 and two boxes after it.
     */
    public void Interface1(Graphics g) {
        Next_step.setText("==>");
        Refresh.setText("Обновить");
        // Component texts are reassigned on every paint, so label and button wording is set here
        // as well as in jbInit.
        jLabel1.setText("Сравнительный анализ методов внутренних и внешних штрафных функций");
        g.setColor(new Color(180, 0, 80));
        // Stringer.fonts[0] is switched to bold italic for headings and always set back to bold 14
        // afterwards, so later text starts from the same font.
        Stringer.fonts[0] = new Font("SansSerif", Font.BOLD | Font.ITALIC, 12);
        Stringer.drawString("Задача:", 15, 13);
        Stringer.drawString("Графическая иллюстрация:", 15, 62);
        Stringer.fonts[0] = new Font("SansSerif", Font.BOLD, 14);
        g.setColor(new Color(0, 0, 90));
        Stringer.drawString("Найти минимум функции f(x)= x&{1}{2} - 3x_{1} + 2x&{2}{2} - 4x_{2} с ограничениями:", 77, 13);
        Stringer.drawString("g_{1}(x)=-x_{1} - x_{2} + 7 \u2264 0      g_{3}(x)=-x_{1} \u2264 0", 63, 28);
        Stringer.drawString("g_{2}(x)=x_{1} + x_{2} - 9 \u2264 0       g_{4}(x)=-x_{2} +5 \u2264 0", 63, 43);
        Stringer.drawString("методоми внутренних и внешних", 320, 28);
        Stringer.drawString("штрафных функций", 360, 43);
        if(sh >= 7) {
            g.setColor(new Color(180, 0, 80));
            Stringer.fonts[0] = new Font("SansSerif", Font.BOLD | Font.ITALIC, 12);
            Stringer.drawString("Решение методом внутренних штрафных функций:", 15, 329);
            Stringer.drawString("Решение методом внешних штрафных функций:", 15, 408);
            g.setColor(Color.magenta);
            g.fillOval(343, 320, 10, 10);
            g.setColor(Color.blue);
            g.fillOval(321, 400, 10, 10);
            g.setColor(new Color(255, 255, 255));
            // Blanks the plot area and both text boxes in white; any drawing made before this call
            // would be erased.
            g.fillRect(2, 67, 625, 240);
            g.fillRect(2, 332, 625, 52);
            g.fillRect(2, 412, 625, 52);
            g.setColor(new Color(157, 187, 255));
            g.drawRect(2, 332, 625, 52);
            g.drawRect(2, 412, 625, 52);
            g.setColor(new Color(180, 0, 80));
            Stringer.drawString("Результаты решения:", 440, 329);
            Stringer.fonts[0] = new Font("SansSerif", Font.BOLD, 14);
            // The checkbox becomes visible only once results exist; Refresh_actionPerformed hides
            // and clears it again.
            CB.setVisible(true);
        }
        else {
            g.setColor(new Color(180, 0, 80));
            Stringer.fonts[0] = new Font("SansSerif", Font.BOLD | Font.ITALIC, 12);
            Stringer.drawString("Решение:", 15, 329);
            Stringer.fonts[0] = new Font("SansSerif", Font.BOLD, 14);
            g.setColor(new Color(255, 255, 255));
            g.fillRect(2, 67, 625, 240);
            g.fillRect(2, 332, 625, 122);
            g.setColor(new Color(157, 187, 255));
            g.drawRect(2, 332, 625, 122);
        }
    }

    /**
     * Redraws the plot frame and the f label; callers invoke it after drawing curves so the frame
     * edges stay on top.
     */
    public void Interface2(Graphics g) {
        g.setColor(new Color(157, 187, 255));
        g.drawRect(2, 67, 625, 240);
        g.setColor(new Color(0, 0, 120));
        Stringer.drawString("f(x) = " + f, 420, 88);
    }

    public void KoordSystem(Graphics g) {
        g.setColor(Color.black);
        // Axes pass through the shifted origin: YGra(0) is 187, plus 100 gives 287; XGra(0) is
        // 314, minus 100 gives 214.
        g.drawLine(2, YGra(0)+sdvigY, 626, YGra(0)+sdvigY);
        g.drawLine(XGra(0)+sdvigX, 67, XGra(0)+sdvigX, 307);
        Stringer.fonts[0] = new Font("SansSerif", Font.BOLD, 11);
        // Ticks for x2 = ±1..±9; negative ones all clamp to the bottom edge, since YGra(−1) = 211
        // exceeds the 207 limit.
        for(int i=1; i<10; i++) {
            g.drawLine(XGra(0)-3+sdvigX, YGra(-i)+sdvigY, XGra(0)+3+sdvigX, YGra(-i)+sdvigY);
            g.drawLine(XGra(0)-3+sdvigX, YGra(i)+sdvigY, XGra(0)+3+sdvigX, YGra(i)+sdvigY);
            int yc=YGra(i)+sdvigY;
            if(yc!=67)
                Stringer.drawString(String.valueOf(i), XGra(0)-10+sdvigX, YGra(i)+7+sdvigY);
        }
        // Tick marks and labels for x1 = ±1..±7; values beyond the window are clamped by XGra to
        // the frame edge.
        for(int i=1; i<8; i++) {
            g.drawLine(XGra(-i)+sdvigX, YGra(0)-3+sdvigY, XGra(-i)+sdvigX, YGra(0)+3+sdvigY);
            g.drawLine(XGra(i)+sdvigX, YGra(0)-3+sdvigY, XGra(i)+sdvigX, YGra(0)+3+sdvigY);
            int yc=XGra(i)+sdvigX;
            if(yc!=342)
                Stringer.drawString(String.valueOf(i), XGra(i)-7+sdvigX, YGra(0)+12+sdvigY);
            yc=XGra(-i)+sdvigX;
            // For i ≥ 4, XGra(−i) clamps to 102, which becomes 2 after the shift, so labels −4 to
            // −7 are suppressed at the left edge.
            if(yc!=2)
                Stringer.drawString(String.valueOf(-i), XGra(-i)+sdvigX, YGra(0)+12+sdvigY);
        }
        Stringer.fonts[0] = new Font("SansSerif", Font.BOLD, 14);
    }

    /**
     * Draws contours f = qq for qq = 0, 5, 15 and 30 by tracing the lower and upper branches over
     * x1, closing each contour with vertical lines at its ends, and marks the unconstrained
     * centre.
     */
    public void LavelLines(Graphics g) {
        m=0;
        n=0;
        w=0;
        qq=0;
        for(int i=0; i<4; i++) {
            m=0;
            n=0;
            w=0;
            // qq grows by i·5 each pass, giving levels 0, 5, 15 and 30 in turn.
            qq+=i*5;
            double TMin=-10, TMax=10;
            double t=TMin, DeltaT=0.01;
            do {
                m+=1;
                g.setColor(new Color(0, 0, 120));
                int yp1=YGra(YKriv(t+DeltaT));
                int yp2=YGra(YKriv1(t+DeltaT));
                // Outside a contour's x-range the square root is NaN, and YGra(NaN) falls through
                // both clamps to (int) NaN = 0, so both branches map to the same pixel and the
                // segment is skipped.
                if((yp1!=yp2)&&(YGra(YKriv1(t))!=YGra(YKriv(t)))) {
                    // w records the last drawn step and n counts drawn steps, so the drawn stretch
                    // spans steps w−n+1 to w when it is contiguous, as it is for a closed ellipse.
                    w=m;
                    n+=1;
                    g.drawLine(XGra(XKriv(t))+sdvigX, YGra(YKriv(t))+sdvigY, XGra(XKriv(t+DeltaT))+sdvigX, yp1+sdvigY);
                    g.drawLine(XGra(XKriv(t))+sdvigX, YGra(YKriv1(t))+sdvigY, XGra(XKriv(t+DeltaT))+sdvigX, yp2+sdvigY);
                }
                t+=DeltaT;
            }
            while(t<=TMax);
            // The two vertical lines join the branches at the right end (TMin + w·DeltaT) and left
            // end (w − n steps back) of the traced range, closing the contour.
            t=TMin+w*DeltaT;
            g.drawLine(XGra(XKriv(t))+sdvigX, YGra(YKriv(t))+sdvigY, XGra(XKriv(t))+sdvigX, YGra(YKriv1(t))+sdvigY);
            t=TMin+w*DeltaT-n*DeltaT;
            g.drawLine(XGra(XKriv(t))+sdvigX, YGra(YKriv(t))+sdvigY, XGra(XKriv(t))+sdvigX, YGra(YKriv1(t))+sdvigY);
        }
        qq=0;
        // Centre of the level ellipses, the unconstrained minimum: (−b/2a, −d/2k) = (3/2, 4/4) =
        // (1.5, 1).
        Xcenter=(-b)/(2*a);
        Ycenter=(-d)/(2*k);
        g.fillOval(XGra(Xcenter)-2+sdvigX, YGra(Ycenter)-2+sdvigY, 5, 5);
    }

    /**
     * Advances the walkthrough; each press moves sh forward, loops screens 8 to 10 once per
     * iteration, and finally jumps to screen 11.
     */
    void Next_step_actionPerformed(ActionEvent e) {
        // Leaving screen 10 starts the next iteration, so kk goes up before sh wraps back to 8.
        if(sh==10){
            kk=kk+1;
        }
        // A press on screen 10 with kk = 4 makes kk 5; it is pulled back to 4, the button is
        // disabled and proba2 marks completion.
        if(kk>=5){
            kk=4;
            Next_step.setEnabled(false);
            proba2=1;
        }
        // While flag1 is 0, sh steps forward and wraps from 11 to 8; for example sh = 10, kk = 1
        // becomes sh = 8, kk = 2.
        if(flag1==0){
            sh=sh+1;
            if(sh==11) sh=8;
        }
        // After completion sh is forced to 11 whatever the flag branch did, so the last press
        // always lands on the final screen.
        if(proba2==1) sh=11;
        jPanel1.repaint();
    }

    /**
     * Puts every piece of walkthrough state back to its starting value and re-enables the Next
     * button, so the sequence can be replayed from screen 1.
     */
    void Refresh_actionPerformed(ActionEvent e) {
        sh=1;
        kk=0;
        flag=0;
        flag1=0;
        flag12=0;
        proba2=2;
        Next_step.setEnabled(true);
        CB.setVisible(false);
        CB.setSelected(false);
        jPanel1.repaint();
    }

    /**
     * Maps x1 onto panel pixels, clamped so that after adding sdvigX the result stays within
     * gxmin..gxmax; the visible x1 range is about −3.4 to 6.6.
     */
    int XGra(double x) {
        // The scale is 625/10 = 62.5 px per unit; for example x = 2 gives 2 + 7·62.5 = 439.5, cast
        // to 439, and 339 after the −100 shift.
        double xx=gxmin+(x- xmin)*(gxmax-gxmin)/(xmax-xmin);
        // The clamp bounds subtract sdvigX, so callers must add sdvigX for the clamp to match the
        // frame: 727 − 100 = 627 and 102 − 100 = 2.
        if(xx>gxmax-sdvigX) return gxmax-sdvigX;
        if(xx<gxmin-sdvigX) return gxmin-sdvigX;
        return (int) xx;
    }

    /**
     * Maps x2 onto panel pixels with y increasing upward, 24 px per unit, clamped so that after
     * adding sdvigY the result stays in 67..307.
     */
    int YGra(double y) {
        // For example y = 5 gives 307 − 10·24 = 67, and 167 after the +100 shift; the visible x2
        // range is about −0.83 to 9.17.
        double yy=gymax-(y-ymin)*(gymax-gymin)/(ymax-ymin);
        if(yy>gymax-sdvigY) return gymax-sdvigY;
        if(yy<gymin-sdvigY) return gymin-sdvigY;
        return (int) yy;
    }

    /**
     * Curves are traced parametrically with x1 = t, so every curve helper shares this parameter.
     */
    double XKriv(double t) {
        return t;
    }

    /**
     * Solves k·y² + d·y = qq − a·t² − b·t for the lower root, giving the lower branch of the
     * contour f(t, y) = qq.
     */
    double YKriv(double t) {
        c=-b*t-a*t*t+qq;
        // When d² + 4kc is negative the contour does not reach this x1 and the result is NaN,
        // which LavelLines detects through YGra.
        return (-d-Math.sqrt(d*d+4*k*c))/(2*k);
    }

    /**
     * Upper root of the same quadratic, the upper branch of the contour f(t, y) = qq.
     */
    double YKriv1(double t) {
        c1=-b*t-a*t*t+qq;
        return (-d+Math.sqrt(d*d+4*k*c1))/(2*k);
    }

    /**
     * Boundary of g1 = 0 solved for x2, so x2 = 7 − x1.
     */
    double YKrivOgr1(double t) {
        return 7-t;
    }

    /**
     * Boundary of g2 = 0 solved for x2, so x2 = 9 − x1.
     */
    double YKrivOgr2(double t) {
        return 9-t;
    }

    /**
     * Repaints so the results table appears or disappears as soon as the checkbox changes.
     */
    void CB_itemStateChanged(ItemEvent e) {
        jPanel1.repaint();
    }
}
