// Stand-in for the ads SDK's initialization status: there are no adapters to report on.
package com.google.android.gms.ads.initialization;

/**
 * A class with no adapter status map, unlike the SDK's interface.
 */
public final class InitializationStatus {
}
