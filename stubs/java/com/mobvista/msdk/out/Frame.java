package com.mobvista.msdk.out;

/**
 * Stand-in for Mobvista's Frame (a group of campaigns); only named in onAdFramesLoaded.
 */
public class Frame {
}
