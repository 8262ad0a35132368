/*
 * Declares a real-valued function of two doubles, evaluated through func.
 */
package valteren;

public interface FunctionContainer
{
  public abstract double func(double x1, double x2);
}
