package com.pridefen.ads.core;

/**
 * Stand-in for the PrideFen ad type handed to listener callbacks.
 */
public class CTNative {
}
