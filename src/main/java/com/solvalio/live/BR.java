package com.solvalio.live;

/**
 * Binding variable ids of this module (a real build generates one BR for each module package; all share
 * the app's one id table, held in com.example.component_common.BR).
 */
public class BR extends com.example.component_common.BR {
}
