/*
 * Contract for signature positions and sending. It deletes a contract's positions, gives pre-sign
 * URLs, and sends or recalls a contract. The Azt variants take a SignMgrVO or answer a
 * CommonResponse.
 */
package com.lorlalio.business.signaturemanage.service;

import com.lorlalio.business.signaturemanage.vo.SignMgrVO;
import com.lorlalio.business.signaturemanage.vo.SignatureVO;
import com.lorlalio.framework.core.response.CommonResponse;

public interface ISignatureRectService {

    void deleteSignatureRect(Long contractId);

    String fetchPreSignUrl(SignatureVO signatureVO);

    void sendSignature(Long contractId);

    /**
     * Takes a recall reason and answers a String.
     */
    String recallContract(Long contractId, String recallReason);

    void sendSignatureAzt(SignMgrVO signMgrVO);

    CommonResponse<String> fetchPreSignUrlAzt(SignatureVO signatureVO);
}
