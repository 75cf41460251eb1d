/*
 * Passes a panel height to its host, which LiveAudienceFragment applies in pixels.
 */
package com.solvalio.live.control;

public interface ContainerHeightListener {
    void setPanelHeight(int height);
}
