/*
 * Gates entry into the game behind a privacy agreement and runtime permissions, using dialogs and
 * no layout of its own. On creation it reads the stored agreement flag: if it is not set, it shows
 * a protocol dialog for which this activity is both button callback and close listener. Agreeing
 * stores the flag through Prefs and opens AppActivity, while cancelling or closing just finishes.
 * If the flag is already set, it checks permissions and opens SplashActivity, first requesting any
 * denied permissions with request code 0.
 */
package org.cocos2dx.cpp.protocol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.xzuson.game.libextensions.Prefs;
import com.xzuson.game.mypay.util.PermissionUtil;
import com.xzuson.game.mypay.util.SharedInfoService;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.R;
import org.cocos2dx.cpp.SplashActivity;

public class ProtocolActivity extends Activity implements
        ProtocolDialog.ProtocalDialogCallback, ICloseDlgListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No content view is set, so the protocol dialog or the permission prompt is the only UI
        // this activity shows.
        initProtocol();
    }

    private void initProtocol() {
        boolean isAgreeProtocol = SharedInfoService.getInstance(this)
                .getIsAgreeProtocol();
        if (!isAgreeProtocol) {
            showProtocol();
        } else {
            hanldeRuntimePermission();
        }
    }

    private void showProtocol() {
        String appName = getApplicationName(this);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View layoutView = layoutInflater.inflate(
                R.layout.protocol_dialog_content, null);

        TextView protocolText = layoutView
                .findViewById(R.id.center_content);
        protocolText
                .setText(getString(R.string.protocol_content, appName, appName));
        String protocolTitle = getString(R.string.protocol_title, appName);
        ProtocolDialog protocolDialog = new ProtocolDialog(this, protocolTitle,
                layoutView);
        protocolDialog.setCallback(this);
        protocolDialog.setICloseDlgListener(this);
        // Tapping outside cannot dismiss the dialog, so the user must use its buttons or its close
        // control to leave it.
        protocolDialog.setCanceledOnTouchOutside(false);
        protocolDialog.show();
    }

    public static String getApplicationName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        // A labelRes of 0 means the label is not a string resource, so the literal
        // nonLocalizedLabel is used instead.
        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString()
                : context.getString(stringId);
    }

    private void endterMain() {
        Intent intent = new Intent(ProtocolActivity.this,
                AppActivity.class);
        startActivity(intent);
        finish();
    }

    private void enterSplash() {
        Intent intent = new Intent(ProtocolActivity.this,
                SplashActivity.class);
        startActivity(intent);
        finish();
    }

    private void enterMain() {
        Intent intent = new Intent(ProtocolActivity.this,
                AppActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void okCallback(boolean isAgree) {
        Prefs prefs = new Prefs(this);
        // The flag is stored as true whatever isAgree holds, and finish() removes this activity so
        // Back does not return to the dialog.
        prefs.setHasAgreePrivacy(true);
        enterMain();
    }

    @Override
    public void cancelCallback() {
        // Finishing here ends the flow without opening any game screen.
        finish();
    }

    @Override
    public void onCloseDlg() {
        finish();
    }


    /*运行时权限处理*/
    private void hanldeRuntimePermission() {
        if (PermissionUtil.verifyPermissions(this, PermissionUtil.PERMISSIONS)) {
            enterSplash();
        } else {
            String[] permissions = PermissionUtil.getDenyPermissions(this, PermissionUtil.PERMISSIONS);
            // Only the denied permissions are requested; if that list is null or empty even though
            // verification failed, the activity just finishes.
            if (permissions != null && permissions.length != 0) {
                // Request code 0 is the value that onRequestPermissionsResult routes to
                // SplashActivity.
                PermissionUtil.requestPermissions(this, permissions, 0);
            } else {
                finish();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 0:
                /*这里选择授权或不授权都显示主界面*/
                Intent intent = new Intent(ProtocolActivity.this, SplashActivity.class);
                startActivity(intent);
                finish();
                break;
            // Any other request code ends the activity without opening the game.
            default:
                finish();
                break;
        }
    }
}
