package valteren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static valteren.AppletHost.*;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class AppUprTest {

  @Test
  public void solvesAnotherVariantStepByStep() throws Exception {
    AppUpr applet = start(new AppUpr());
    // Variant 1 is loaded at start: four constraints and f(1, 0) = 4.
    assertEquals(4, applet.Gm);
    assertEquals(4.0, applet.fc.func(1, 0), 0);

    //Вариант 2: f(x) = 5x1^2 + x2^2 - 5x1 + 10x2, g1 = x1 + x2 - 5, g2 = -x1, g3 = -x2
    act(applet, () -> applet.jBoxVariant.setSelectedIndex(1));
    assertEquals(3, applet.Gm);
    assertEquals(-5, applet.G[0][2]);
    assertEquals(0.0, applet.fc.func(1, 0), 0);

    click(applet, applet.jBtnNext);
    assertEquals(2, applet.STEP);
    assertFalse(applet.jBtnNext.isEnabled());
    //Точка (4; 4), где g1 > 0: отказ и ошибка на понимание
    clickAt(applet, 4, 4);
    assertEquals(1, applet.Mist_under[2]);
    assertFalse(applet.jBtnNext.isEnabled());
    //Точка (1; 1) удовлетворяет всем трем ограничениям
    for (int k = 0; k < 3; k++) {
      clickAt(applet, 1, 1);
      assertTrue(applet.jBtnNext.isEnabled());
      click(applet, applet.jBtnNext);
      assertEquals(k + 1, applet.k);
    }
    assertEquals(3, applet.STEP);
    click(applet, applet.jBtnNext);
    click(applet, applet.jRBtn1);
    click(applet, applet.jBtnNext);
    assertEquals(5, applet.STEP);

    //g_j(x^0) в точке x^0 = (5; 0): 0, -5, 0
    type(applet, "0", "-4", "0");
    assertEquals(1, applet.Mist_calk[5]);
    assertFalse(applet.jBtnNext.isEnabled());
    type(applet, "0", "-5", "0");
    assertEquals(1, applet.Mist_calk[5]);
    assertTrue(applet.jBtnNext.isEnabled());
    //Пустое поле - неверный ответ, число с десятичной запятой читается
    type(applet, "", "-5", "0");
    assertEquals(2, applet.Mist_calk[5]);
    assertFalse(applet.jBtnNext.isEnabled());
    type(applet, "0", "-5,0", "0");
    assertEquals(2, applet.Mist_calk[5]);
    assertTrue(applet.jBtnNext.isEnabled());
  }

  @Test
  public void projectsTheGradientWhenNoConstraintStaysActive() throws Exception {
    AppUpr applet = start(new AppUpr());
    //Вариант 2, точка (1; 1) внутри области: активных ограничений нет, ∆x = -∇f = (-5; -12)
    activeAt(applet, 1, 1);
    click(applet, applet.jBtnNext);
    assertEquals(0, applet.A.length);
    click(applet, applet.jBtnNext);
    assertEquals(-5, applet.deltaX[0][0], 0);
    assertEquals(-12, applet.deltaX[1][0], 0);
    click(applet, applet.jBtnNext);
    assertEquals(11, applet.STEP);

    //Точка на g1 = 0, где ∆x = 0, а λ < 0: ограничение снимается, дальше ∆x = -∇f
    applet = start(new AppUpr());
    // 2.0833 + 2.9167 = 5, so the point lies on g1 = 0, and only constraint 0 is marked.
    activeAt(applet, 2.0833, 2.9167, 0);
    for (int s = 8; s <= 10; s++) click(applet, applet.jBtnNext);
    assertEquals(10, applet.STEP);
    assertTrue(applet.Lambda[0][0] < 0);
    // A negative λ sends the applet back to step 8 with the constraint removed.
    click(applet, applet.jBtnNext);
    assertEquals(8, applet.STEP);
    assertEquals(0, applet.A.length);
    // At that point 10 * 2.0833 - 5 = 15.833, so the first component of -∇f is -15.833.
    assertEquals(-15.833, applet.deltaX[0][0], 1e-9);
    click(applet, applet.jBtnNext);
    click(applet, applet.jBtnNext);
    assertEquals(11, applet.STEP);
  }

  //Вариант 2, шаг 6 в точке (x1; x2): отмечаются ограничения active, проверка и переход к шагу 7
  private static void activeAt(AppUpr applet, double x1, double x2, int... active) throws Exception {
    act(applet, () -> {
      applet.jBoxVariant.setSelectedIndex(1);
      applet.STEP = 6; applet.Point[0] = new double[] {x1, x2};
    });
    for (int j : active) applet.jCB[j].setSelected(true);
    // jBtnPr checks the marks before Next can move on to step 7.
    click(applet, applet.jBtnPr);
    click(applet, applet.jBtnNext);
    assertEquals(7, applet.STEP);
  }

  @Test
  public void finishesAfterTheLastIterationWithSufficientConditions() throws Exception {
    AppUpr applet = start(new AppUpr());
    //Вариант 4, шаг 16 третьей итерации: x^3 = x^2 + t_2 * deltaX^2
    act(applet, () -> {
      applet.jBoxVariant.setSelectedIndex(3);
      // The fields are set directly to enter step 16 of iteration K = 2 without clicking through.
      applet.K = 2; applet.STEP = 16; applet.TK[2] = 1; applet.jBtnPr.setEnabled(true);
      applet.Point[2] = new double[] {4.4998, 2.5003};
      applet.deltaX = new double[][] {{0.0002}, {-0.0002}};
      // Typing into jT[2] and jT[3] already updates Point[3], which the next lines check.
      applet.jT[2].setText("4.5"); applet.jT[3].setText("2.5001");
    });
    assertEquals(4.5, applet.Point[3][0], 0);
    assertEquals(2.5001, applet.Point[3][1], 0);
    //Проверка: апплет сам перерисовывается и открывает "Следующий шаг"
    SwingUtilities.invokeAndWait(applet.jBtnPr::doClick);
    SwingUtilities.invokeAndWait(() -> {});
    assertTrue(applet.jBtnNext.isEnabled());
    click(applet, applet.jBtnNext);
    assertEquals(4, applet.STEP);
    assertEquals(3, applet.K);

    //k = M: переход к следующей итерации неверен, расчет закончен - верно
    click(applet, applet.jRBtn1);
    // The error index here is 4 + 3 * 17 = 55.
    assertEquals(1, applet.Mist_under[4 + 3 * 17]);
    assertFalse(applet.jBtnNext.isEnabled());
    click(applet, applet.jRBtn3);
    assertTrue(applet.jBtnNext.isEnabled());
    click(applet, applet.jBtnNext);
    assertEquals(17, applet.STEP);
    assertFalse(applet.jRBtn3.isVisible());
    click(applet, applet.jBtnNext);
    assertEquals(18, applet.STEP);
    assertFalse(applet.jBtnNext.isEnabled());
  }

  //Щелчок мышью по точке (x1; x2) графика
  private static void clickAt(AppUpr applet, double x1, double x2) throws Exception {
    // Pixels per unit, taken from the x range and used for both axes.
    double scale = (applet.Ixmax - applet.Ixmin) / (applet.xmax - applet.xmin);
    // Screen y grows downward, so x2 is measured upward from Iymax.
    int x = applet.Ixmin + (int) ((x1 - applet.xmin) * scale), y = applet.Iymax - (int) ((x2 - applet.ymin) * scale);
    act(applet, () -> applet.jPanel1.dispatchEvent(
        new MouseEvent(applet.jPanel1, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false)));
  }

  private static void type(AppUpr applet, String... values) throws Exception {
    act(applet, () -> {
      // The fields jT[0..] are filled in order, then jBtnPr is pressed, all in one event-thread
      // task.
      for (int i = 0; i < values.length; i++) applet.jT[i].setText(values[i]);
      applet.jBtnPr.doClick();
    });
  }
}
