/*
 * Declares three contract file operations, each taking a HashMap of string headers. They fetch a
 * watermarked attachment, add watermarks and merge attachments into one PDF with a message, and
 * fill a template with data.
 */
package com.lorlalio.business.ac.service;

import com.lorlalio.business.contractbase.vo.TemplateFillDataVO;
import com.lorlalio.business.signaturemanage.vo.WatermarkVO;
import com.lorlalio.foundation.file.vo.AttachmentMergeVO;

import java.util.HashMap;

public interface IContractAsyncService {

    void fetchWatermarkAttachment(HashMap<String, String> headers, WatermarkVO watermarkVO);

    void addWatermarkAndMerge2Pdf(HashMap<String, String> headers, AttachmentMergeVO attachmentMergeVO, String message);

    void fillDataWithTemplate(TemplateFillDataVO templateFillDataVO, HashMap<String, String> headers);
}
