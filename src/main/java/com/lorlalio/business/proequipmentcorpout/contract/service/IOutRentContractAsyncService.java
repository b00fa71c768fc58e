/*
 * Declares asynchronous watermarking of a contract's signed attachments, with the contract chosen
 * by id.
 */
package com.lorlalio.business.proequipmentcorpout.contract.service;

import com.lorlalio.business.signaturemanage.vo.WatermarkVO;

import java.util.HashMap;

/**
 * 大中型专用设备引入合同 异步
 */
public interface IOutRentContractAsyncService {


    /**
     * 根据合同id 给签署附件添加水印，并保存到decision_txt附件属性里
     * @param id
     */
    void asyncWatermarkById(Long id);

    /**
     * Receives the attachments as a String-to-String HashMap, together with the watermark settings
     * in a WatermarkVO.
     */
    void fetchWatermarkAttachment(HashMap<String, String> attchments, WatermarkVO watermarkVO);
}
