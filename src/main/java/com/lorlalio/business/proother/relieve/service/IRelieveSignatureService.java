/*
 * Implemented by RelieveSignatureServiceImpl, which acts only when refCode equals the configured
 * relieve bill code.
 */
package com.lorlalio.business.proother.relieve.service;

import com.lorlalio.framework.core.response.CommonResponse;

public interface IRelieveSignatureService {
    /**
     * 更新合同解除单据签章状态和合同状态
     */
    CommonResponse<String> relieveContract(Long id, String signatureStatus, String refCode);
}
