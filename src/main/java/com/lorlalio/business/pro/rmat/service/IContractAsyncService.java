/*
 * Declares three void operations, each taking a header map alongside a watermark, merge or
 * template-fill view object, so callers get no result back from the call itself.
 */
package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.contractbase.vo.TemplateFillDataVO;
import com.lorlalio.business.signaturemanage.vo.WatermarkVO;
import com.lorlalio.foundation.file.vo.AttachmentMergeVO;

import java.util.HashMap;

public interface IContractAsyncService {

    void fetchWatermarkAttachment(HashMap<String, String> header, WatermarkVO watermarkVo);

    void addWatermarkAndMerge2Pdf(HashMap<String, String> header, AttachmentMergeVO mergeVo, String contractCode);

    void fillDataWithTemplate(TemplateFillDataVO fillDataVo, HashMap<String, String> header);
}
