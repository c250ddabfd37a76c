/*
 * Called by ProtocolDialog when its dialog is cancelled, e.g. by back.
 */
package org.cocos2dx.cpp.protocol;

public interface ICloseDlgListener {
    void onCloseDlg();
}
