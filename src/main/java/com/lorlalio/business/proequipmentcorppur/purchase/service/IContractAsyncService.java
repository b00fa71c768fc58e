/*
 * Declares one operation that takes a String-to-String HashMap and a WatermarkVO and returns
 * nothing.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service;

import com.lorlalio.business.signaturemanage.vo.WatermarkVO;

import java.util.HashMap;

public interface IContractAsyncService {
    void fetchWatermarkAttachment(HashMap<String, String> paramMap,
                                  WatermarkVO watermarkVO);

}
