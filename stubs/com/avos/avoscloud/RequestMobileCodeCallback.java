// Replacement for the LeanCloud SDK's RequestMobileCodeCallback, written for this build: answer of AVOSCloud.requestSMSCodeInBackground.
package com.avos.avoscloud;

public abstract class RequestMobileCodeCallback {
    public abstract void done(AVException e);
}
