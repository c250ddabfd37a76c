// Stand-in for the game, which the cocos2d-x engine would run.
package org.cocos2dx.cpp;

import android.app.Activity;

/**
 * Declares no members and runs default Activity behaviour; SplashActivity starts it.
 */
public class AppActivity extends Activity {
}
