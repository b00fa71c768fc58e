/*
 * Declares one void method whose signature matches fetchWatermarkAttachment in
 * IRentContractAsyncService, though neither interface extends the other.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.signaturemanage.vo.WatermarkVO;

import java.util.HashMap;

public interface IRentContractChangeAsyncService {
    void fetchWatermarkAttachment(HashMap<String, String> signatureInfo, WatermarkVO watermarkVO);
}
