/*
 * Empty interface with no members; implementing it adds no behavior.
 */
package com.solvotix.echat.activity.main.livevideo.faceunity;

public interface FaceUnityMarker {
}
