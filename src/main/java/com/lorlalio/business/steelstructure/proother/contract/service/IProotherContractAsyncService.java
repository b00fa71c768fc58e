/*
 * Takes copied request header values and a watermark configuration, and uses them to fetch a
 * watermarked attachment.
 */
package com.lorlalio.business.steelstructure.proother.contract.service;

import com.lorlalio.business.signaturemanage.vo.WatermarkVO;

import java.util.HashMap;

public interface IProotherContractAsyncService {
    void fetchWatermarkAttachment(HashMap<String, String> headerMap, WatermarkVO watermarkVO);
}
