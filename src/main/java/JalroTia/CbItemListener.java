/*
 * Forwards each item-state change event it receives, unchanged, to CB_itemStateChanged on the
 * JalroTia_2 instance given at construction.
 */
package JalroTia;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class CbItemListener implements ItemListener {
  JalroTia_2 adaptee;

  CbItemListener(JalroTia_2 adaptee) {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e) {
    adaptee.CB_itemStateChanged(e);
  }
}
