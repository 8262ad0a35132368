/*
 * Relays each action event it receives, unchanged, to jBtnUpdate_actionPerformed on the AppEx11
 * instance passed to its constructor.
 */
package valteren;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AppEx11_jBtnUpdate_actionAdapter implements ActionListener {
  AppEx11 adaptee;

  AppEx11_jBtnUpdate_actionAdapter(AppEx11 adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnUpdate_actionPerformed(e);
  }
}
