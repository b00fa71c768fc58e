/*
 * Contract with one operation, which takes a FaceInfoVO and returns nothing.
 */
package com.lorlalio.business.labor.service;

import com.lorlalio.business.labor.vo.FaceInfoVO;

/**
 * 人脸识别平台：登记工人的人脸
 */
public interface IFaceService {

    void faceRegistration(FaceInfoVO faceInfoVO);
}
