/*
 * Relays each action event, unchanged, to Next_step_actionPerformed on the JalroTia_2 instance
 * supplied to the constructor.
 */
package JalroTia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NextStepListener implements ActionListener {
  JalroTia_2 adaptee;

  NextStepListener(JalroTia_2 adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.Next_step_actionPerformed(e);
  }
}
