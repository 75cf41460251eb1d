/*
 * Declares an empty package-private class with no members.
 */
package com.solvotix.utils;

class PlaceholderUtils {
}
