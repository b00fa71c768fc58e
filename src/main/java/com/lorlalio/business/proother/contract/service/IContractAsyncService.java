/*
 * Three void operations on contract files. Each is given the request headers as a HashMap next to
 * its VO, so any outcome shows only through side effects.
 */
package com.lorlalio.business.proother.contract.service;

import com.lorlalio.business.contractbase.vo.TemplateFillDataVO;
import com.lorlalio.business.signaturemanage.vo.WatermarkVO;
import com.lorlalio.foundation.file.vo.AttachmentMergeVO;

import java.util.HashMap;

/**
 * 合同文件的异步处理：水印文件、水印与 PDF 合并、模板填充生成合同文件
 */
public interface IContractAsyncService {

    void fetchWatermarkAttachment(HashMap<String, String> headers, WatermarkVO watermarkVO);

    void addWatermarkAndMerge2Pdf(HashMap<String, String> headers, AttachmentMergeVO mergeVO, String contractType);

    void fillDataWithTemplate(TemplateFillDataVO fillDataVO, HashMap<String, String> headers);
}
