/*
 * Holds the options for one picture-choosing request (camera entry shown or not, request code,
 * selection mode, request number) together with the list of chosen image paths. The three-argument
 * constructor sets only the options; requestNum and the path list stay null until their setters
 * run.
 */
package cn.lantatix.entity;

import java.util.ArrayList;

public class ChoosePicture {

    /**
     * Package-private, unlike the other fields, so code in this package can read or write it
     * without the accessors.
     */
    boolean isShowCamera;
    private int requestCode;
    private int selectedMode;
    private String requestNum;
    /**
     * Stored and returned as the same list reference, so changes made by a caller through the
     * getter or after the setter show up here.
     */
    private ArrayList<String> imagePthaList;

    public ChoosePicture() {
    }

    /**
     * requestNum and the image path list are left null by this constructor.
     */
    public ChoosePicture(boolean isShowCamera, int requestCode, int selectedMode) {
        this.isShowCamera = isShowCamera;
        this.requestCode = requestCode;
        this.selectedMode = selectedMode;
    }

    public ArrayList<String> getImagePathList() {
        return imagePthaList;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public String getRequestNum() {
        return requestNum;
    }

    public int getSelectedMode() {
        return selectedMode;
    }

    public boolean isShowCamera() {
        return isShowCamera;
    }

    public void setImagePathList(ArrayList<String> imagePthaList) {
        this.imagePthaList = imagePthaList;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setRequestNum(String requestNum) {
        this.requestNum = requestNum;
    }

    public void setSelectedMode(int selectedMode) {
        this.selectedMode = selectedMode;
    }

    public void setShowCamera(boolean showCamera) {
        isShowCamera = showCamera;
    }

    @Override
    public String toString() {
        // Logs show this object under the label "choosePictureInfo", not the class name.
        return "choosePictureInfo{" +
                "isShowCamera=" + isShowCamera +
                ", requestCode=" + requestCode +
                ", selectedMode=" + selectedMode +
                ", requestNum='" + requestNum + '\'' +
                ", imagePthaList=" + imagePthaList +
                '}';
    }
}
