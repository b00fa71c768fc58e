/*
 * Declares a single void operation taking a string-keyed file map and a watermark object.
 */
package com.lorlalio.business.outrmat.contract.service;

import com.lorlalio.business.signaturemanage.vo.WatermarkVO;

import java.util.HashMap;

public interface IOutRmatContractAsyncService {

    void fetchWatermarkAttachment(HashMap<String, String> fileInfo, WatermarkVO fileVO);
}
