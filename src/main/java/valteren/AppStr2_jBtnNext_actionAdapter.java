/*
 * Relays each action event it receives, unchanged, to jBtnNext_actionPerformed on the AppStr2
 * instance passed to its constructor.
 */
package valteren;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AppStr2_jBtnNext_actionAdapter implements ActionListener {
  AppStr2 adaptee;

  AppStr2_jBtnNext_actionAdapter(AppStr2 adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnNext_actionPerformed(e);
  }
}
