/*
 * Declares a single operation that fetches a watermark attachment for a contract change from a
 * header map and a WatermarkVO.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service;

import com.lorlalio.business.signaturemanage.vo.WatermarkVO;

import java.util.HashMap;

public interface IPromaterialContractChangeAsyncService {
    void fetchWatermarkAttachment(HashMap<String,String> header, WatermarkVO param);
}
