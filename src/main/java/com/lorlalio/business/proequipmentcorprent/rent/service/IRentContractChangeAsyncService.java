/*
 * Contract with one method that takes string parameters and a WatermarkVO and gives no result back
 * to its caller.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.signaturemanage.vo.WatermarkVO;

import java.util.HashMap;

public interface IRentContractChangeAsyncService {
    /**
     * 获取水印附件
     */
    public void fetchWatermarkAttachment(HashMap<String,String> params, WatermarkVO watermarkVO);
}
