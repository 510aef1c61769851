// Replacement for the LeanCloud SDK's SaveCallback, written for this build: answer of AVInstallation.saveInBackground.
package com.avos.avoscloud;

public abstract class SaveCallback {
    public abstract void done(AVException e);
}
