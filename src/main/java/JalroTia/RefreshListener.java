/*
 * Relays each action event, unchanged, to Refresh_actionPerformed on the JalroTia_2 instance
 * supplied to the constructor.
 */
package JalroTia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshListener implements ActionListener {
  JalroTia_2 adaptee;

  RefreshListener(JalroTia_2 adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.Refresh_actionPerformed(e);
  }
}
