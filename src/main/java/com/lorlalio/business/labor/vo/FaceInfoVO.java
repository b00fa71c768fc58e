/*
 * Input to IFaceService: a user's id, name and ID number, and the URL of the face image.
 */
package com.lorlalio.business.labor.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * 登记到人脸识别平台的一个人
 */
@Data
public class FaceInfoVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userId;

    private String userName;

    private String idNumber;

    /** 人脸图片地址 */
    private String imgUrl;
}
