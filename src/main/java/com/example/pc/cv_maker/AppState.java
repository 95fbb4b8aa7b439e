package com.example.pc.cv_maker;

/**
 * State of the app that MainActivity holds; no screen reads any of it yet.
 */
public class AppState {
}
