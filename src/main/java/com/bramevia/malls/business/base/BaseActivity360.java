/*
 * Adds nothing to BaseActivity; subclasses get its startup sequence as is.
 */
package com.bramevia.malls.business.base;

public abstract class BaseActivity360 extends BaseActivity {
}
