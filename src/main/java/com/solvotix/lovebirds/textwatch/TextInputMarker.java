package com.solvotix.lovebirds.textwatch;

/**
 * Marks a screen that takes text input.
 */
public interface TextInputMarker {
}
