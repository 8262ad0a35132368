/*
 * Relays each action event it receives, unchanged, to jBtnNext_actionPerformed on the AppStr1
 * instance passed to its constructor.
 */
package valteren;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AppStr1_jBtnNext_actionAdapter implements ActionListener {
  AppStr1 adaptee;

  AppStr1_jBtnNext_actionAdapter(AppStr1 adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnNext_actionPerformed(e);
  }
}
