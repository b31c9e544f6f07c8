package com.jallanex.footepurchase;

import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * SystemClock.sleep that really sleeps (Robolectric's only moves its clock on). Timer threads that loop on
 * it (GoodsDetailsActivity's banner) would otherwise spin and flood the main looper, in the test that
 * opened them and in every later one. robolectric.properties applies it to all tests; the rest of the
 * clock stays Robolectric's.
 */
@Implements(value = SystemClock.class, isInAndroidSdk = false)
public class RealSleep extends ShadowPausedSystemClock {

    @Implementation
    protected static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
