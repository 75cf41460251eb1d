package com.solvotix.lovebirds.entity;

/**
 * A country of the phone-number country picker.
 */
public class Country {
}
