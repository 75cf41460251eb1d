/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.solvotix.common.component.entity;

public class SendGiftResult {
}
