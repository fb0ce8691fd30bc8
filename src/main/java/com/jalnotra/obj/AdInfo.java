package com.jalnotra.obj;

/**
 * Stand-in for the ad SDK's description of one ad. The ad services are not rebuilt here and nothing
 * in this project reads a member of it, so it is a plain class that AdEventListener hands on.
 */
public class AdInfo {
}
