/*
 * Empty subclass that adds no behaviour of its own.
 */
package com.example.pc.cv_maker;

public class GenericFileProvider extends android.support.v4.a.b {

}
