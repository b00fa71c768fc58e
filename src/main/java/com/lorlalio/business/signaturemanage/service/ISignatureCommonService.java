/*
 * Shared signing helpers. They build watermark settings from tenant, project and bill data, apply
 * a watermark, upload a file as an attachment and delete a local file. They also fetch signed
 * contracts as preview views and notify sign operators by bill id or user id.
 */
package com.lorlalio.business.signaturemanage.service;

import com.lorlalio.business.signaturemanage.vo.ContractVO;
import com.lorlalio.business.signaturemanage.vo.SignMgrPreviewVO;
import com.lorlalio.business.signaturemanage.vo.WatermarkVO;
import com.lorlalio.foundation.file.vo.AttachmentVO;

import java.io.File;
import java.io.IOException;
import java.util.List;

public interface ISignatureCommonService {

    WatermarkVO addWatermark(WatermarkVO watermarkVO);

    /**
     * Declares IOException, so every caller has to catch or rethrow it.
     */
    void cleanFile(File file) throws IOException;

    AttachmentVO fetchAttachment(File file, String entityClass, WatermarkVO watermarkVO);

    WatermarkVO watermarkConfigConvert(Long tenantId, Long proId, String billName, String businessCode, String contractProject);

    List<SignMgrPreviewVO> fetchSignedContract(List<ContractVO> contractVOS);

    String notifySignOperatorByBillId(Long billId);

    String notifySignOperatorById(Long userId);

    /**
     * Same signature as fetchSignedContract: contract views go in and preview views come out.
     */
    List<SignMgrPreviewVO> fetchSignedContractAzt(List<ContractVO> contractVOS);
}
