// Replacement for the LeanCloud SDK's AVMobilePhoneVerifyCallback, written for this build: answer of AVOSCloud.verifySMSCodeInBackground.
package com.avos.avoscloud;

public abstract class AVMobilePhoneVerifyCallback {
    public abstract void done(AVException e);
}
