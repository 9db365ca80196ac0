/*
 * Pairs a list of image strings with an integer status id; both can be set through the constructor
 * or the setters.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.util.List;

public class IciciImagesModel {

    private List<String> images;
    private int statusId;

    public IciciImagesModel() {
    }

    public IciciImagesModel(List<String> images, int statusId) {
        this.images = images;
        this.statusId = statusId;
    }

    public List<String> getImages() {
        return images;
    }

    public int getStatusId() {
        return statusId;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getImages.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    @Override
    public String toString() {
        return "IciciImagesModel{" +
                "images=" + images +
                ", statusId=" + statusId +
                '}';
    }
}
