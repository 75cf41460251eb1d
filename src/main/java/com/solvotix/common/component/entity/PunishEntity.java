package com.solvotix.common.component.entity;

/**
 * EventBus event: the user was punished (the floating video windows close on it).
 */
public class PunishEntity {
}
