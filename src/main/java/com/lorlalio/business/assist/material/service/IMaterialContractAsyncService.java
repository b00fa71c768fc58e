/*
 * Stand-alone contract, not based on IBaseService, whose single method takes a HashMap of strings
 * and a WatermarkVO and returns nothing.
 */
package com.lorlalio.business.assist.material.service;

import com.lorlalio.business.signaturemanage.vo.WatermarkVO;

import java.util.HashMap;

public interface IMaterialContractAsyncService {

    /**
     * 获取水印后的附件并推送至签章
     *
     * @param mapResNew 水印信息MAP
     * @param waterMarkVO 水印数据
     */
    void fetchWatermarkAttachment(HashMap<String, String> mapResNew, WatermarkVO waterMarkVO);
}
