/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.solvalio.live.pk.audience;

class HandlerHolder {
}
