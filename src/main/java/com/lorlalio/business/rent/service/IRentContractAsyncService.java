/*
 * Declares three void operations, each taking a String-to-String signatureInfo map together with a
 * watermark, attachment-merge or template-fill VO. No method returns a value, so callers get no
 * result back from these calls.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.contractbase.vo.TemplateFillDataVO;
import com.lorlalio.business.signaturemanage.vo.WatermarkVO;
import com.lorlalio.foundation.file.vo.AttachmentMergeVO;

import java.util.HashMap;

public interface IRentContractAsyncService {

	void fetchWatermarkAttachment(HashMap<String, String> signatureInfo, WatermarkVO watermarkVO);

	/**
	 * watermarkIds is a single String rather than a list.
	 */
	void addWatermarkAndMerge2Pdf(HashMap<String, String> signatureInfo, AttachmentMergeVO attachmentMergeVO, String watermarkIds);

	void fillDataWithTemplate(TemplateFillDataVO templateFillDataVO, HashMap<String, String> signatureInfo);
}
