/*
 * Stands apart from IBaseService: a single void method taking request headers as a String map
 * together with a WatermarkVO.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.signaturemanage.vo.WatermarkVO;

import java.util.Map;

/**
 * 合同文件的异步处理：取加水印的合同文件
 */
public interface IContractAsyncService {

    void fetchWatermarkAttachment(Map<String, String> headers, WatermarkVO watermarkVO);
}
