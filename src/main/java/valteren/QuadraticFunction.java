/*
 * Evaluates the quadratic a11·x1² + a12·x1·x2 + a22·x2² + a1·x1 + a2·x2 + a and its gradient; the
 * no-argument constructor leaves all six coefficients zero.
 */
package valteren;

public class QuadraticFunction implements FunctionContainer
{
  double a11 = 0.0;
  double a12 = 0.0;
  double a22 = 0.0;
  double a1 = 0.0;
  double a2 = 0.0;
  double a = 0.0;
  public QuadraticFunction() {}
  public QuadraticFunction(double a11, double a12, double a22,
                           double a1, double a2, double a)
  {
    this.a11 = a11;
    this.a12 = a12;
    this.a22 = a22;
    this.a1 = a1;
    this.a2 = a2;
    this.a = a;
  }

  public double func(double x1, double x2)
  {
    return a11*x1*x1 + a12*x1*x2 + a22*x2*x2 + a1*x1 + a2*x2 + a;
  }
  
  /**
   * Returns {∂f/∂x1, ∂f/∂x2}; e.g. a11=1, a12=2, others zero, at (1,3): gr[0]=2+6=8, gr[1]=2.
   */
  public double[] gradF(double x1,double x2) {
	  double[] gr = new double[2];
	  gr[0] = 2.0 * a11 * x1 + a12 * x2 +a1;
	  gr[1] = 2.0 * a22 * x2 + a12 * x1 +a2;
	  return gr;
  }
}
