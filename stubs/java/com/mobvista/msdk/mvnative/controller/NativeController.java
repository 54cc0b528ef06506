package com.mobvista.msdk.mvnative.controller;

/**
 * Stand-in for Mobvista's NativeController; the wall only checks that the native module is there.
 */
public class NativeController {
}
