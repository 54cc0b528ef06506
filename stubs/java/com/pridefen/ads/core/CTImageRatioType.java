package com.pridefen.ads.core;

/**
 * Stand-in for the PrideFen image ratios of a native ad.
 */
public enum CTImageRatioType {
    RATIO_19_TO_10
}
