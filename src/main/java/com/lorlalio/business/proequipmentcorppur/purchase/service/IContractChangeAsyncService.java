/*
 * Has the same single void signature as IContractAsyncService: a String HashMap plus a
 * WatermarkVO.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service;

import com.lorlalio.business.signaturemanage.vo.WatermarkVO;

import java.util.HashMap;

public interface IContractChangeAsyncService {
    void fetchWatermarkAttachment(HashMap<String, String> paramMap,
                                  WatermarkVO watermarkVO);

}
