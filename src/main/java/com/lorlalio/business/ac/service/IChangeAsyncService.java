/*
 * Declares one operation that fetches a watermarked attachment, given a header map and a
 * WatermarkVO.
 */
package com.lorlalio.business.ac.service;

import com.lorlalio.business.signaturemanage.vo.WatermarkVO;

import java.util.HashMap;

public interface IChangeAsyncService {

    void fetchWatermarkAttachment(HashMap<String, String> headers, WatermarkVO watermarkVO);
}
