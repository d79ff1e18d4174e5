// Stand-in for zh.core's cropper CropImageView: only its Guidelines option is used.
package com.zh.core.theartofdev.edmodo.cropper;

public class CropImageView {
    public enum Guidelines { ON }
}
