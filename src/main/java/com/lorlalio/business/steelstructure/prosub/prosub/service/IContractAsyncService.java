/*
 * Declares two operations on contract watermark attachments: one takes a request form, a watermark
 * object and a contract id, the other deletes by id.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.service;

import com.lorlalio.business.signaturemanage.vo.WatermarkVO;

import java.util.HashMap;

/**
 * @ClassName IContractAsyncService
 */

public interface IContractAsyncService {

    /**
     * 调用电子签章平台水印接口
     *
     * @param reqForm
     * @param watermarkVO
     * @param contractId
     */
    void fetchWatermarkAttachment(HashMap<String, String> reqForm, WatermarkVO watermarkVO, String contractId);

    /**
     * Reports the outcome as a primitive boolean.
     */
    boolean delWatermarkContractFile(Long id);
}
