/*
 * Declares contract-file tasks for watermarking attachments, deleting watermarked files,
 * watermarking and merging attachments into a PDF, and filling template data. Every void method
 * receives a token map, and two of them also take an authorization string.
 */
package com.lorlalio.business.prosub.service;

import com.lorlalio.business.contractbase.vo.TemplateFillDataVO;
import com.lorlalio.business.signaturemanage.vo.WatermarkVO;
import com.lorlalio.foundation.file.vo.AttachmentMergeVO;

import java.util.HashMap;

public interface IContractAsyncService {
    void fetchWatermarkAttachment(HashMap<String, String> token, WatermarkVO io, String authorization);

    boolean delWatermarkContractFile(Long id);

    void addWatermarkAndMerge2Pdf(HashMap<String, String> token, AttachmentMergeVO attachmentMergeVO, String authorization);

    void fillDataWithTemplate(TemplateFillDataVO templateFillDataVO, HashMap<String, String> token);
}
