/*
 * Declares an empty public class with no fields or methods.
 */
package com.bramevia.malls.business.view;

public class SplashScreen {
}
