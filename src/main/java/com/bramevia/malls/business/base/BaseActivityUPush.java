package com.bramevia.malls.business.base;

/**
 * Base of the screen opened from a push notification.
 */
public abstract class BaseActivityUPush extends BaseActivity {
}
