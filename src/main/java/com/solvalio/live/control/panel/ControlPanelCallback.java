/*
 * Lets the control panel ask its host to open or close panels.
 */
package com.solvalio.live.control.panel;

public interface ControlPanelCallback {
    void hidePanel();

    void showPanel();

    void showUserPanel(long userId);
}
