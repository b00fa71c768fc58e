package com.lorlalio.business.proequipmentcorprent.ac.service;

import com.lorlalio.business.signaturemanage.vo.WatermarkVO;

import java.util.HashMap;

/**
 * @Description 变更异步service
 */
public interface IChangeAsyncService {

    /**
     * 异步获取水印文件信息并更新变更
     *
     * @param headers
     * @param watermarkVO
     */
    void fetchWatermarkAttachment(HashMap<String, String> headers, WatermarkVO watermarkVO);
}
