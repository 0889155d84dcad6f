/*
 * Stand-in for Google Mobile Ads' initialization status, which this app does not read.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
