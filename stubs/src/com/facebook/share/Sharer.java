// Stand-in for the Facebook SDK (sign-in and sharing), a sign-in service the app does not rebuild.
// The SDK is never initialised here: no Facebook login or share is offered, and the callers take
// their "not available" paths.
package com.facebook.share;

public interface Sharer {
    final class Result {
    }
}
