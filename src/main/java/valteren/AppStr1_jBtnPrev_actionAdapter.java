/*
 * Relays every action event it receives to the jBtnPrev_actionPerformed method of the AppStr1 set
 * at construction.
 */
package valteren;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AppStr1_jBtnPrev_actionAdapter implements ActionListener {
  AppStr1 adaptee;

  AppStr1_jBtnPrev_actionAdapter(AppStr1 adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    // Passes the same event object on to the handler.
    adaptee.jBtnPrev_actionPerformed(e);
  }
}
