/*
 * Declares the same asynchronous watermarking operations as the main-contract service, but for
 * contract changes.
 */
package com.lorlalio.business.proequipmentcorpout.contract.service;

import com.lorlalio.business.signaturemanage.vo.WatermarkVO;

import java.util.HashMap;

/**
 * 大中型专用设备引入合同变更 异步
 */
public interface IOutRentContractChangeAsyncService {


    /**
     * 根据合同id 给签署附件添加水印，并保存到decision_txt附件属性里
     * @param id
     */
    void asyncWatermarkById(Long id);

    /**
     * Attachment data arrives as a String-to-String HashMap named param, with settings in a
     * WatermarkVO.
     */
    void fetchWatermarkAttachment(HashMap<String, String> param, WatermarkVO watermarkVO);
}
