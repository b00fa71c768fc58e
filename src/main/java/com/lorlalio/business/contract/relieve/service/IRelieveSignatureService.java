package com.lorlalio.business.contract.relieve.service;

import com.lorlalio.framework.core.response.CommonResponse;

/**
 * @Description 合同解除
 */
public interface IRelieveSignatureService {

    /**
     * 修改合同解除单据签章状态和合同状态
     * @param id
     * @param signatureStatus
     * @param refCode
     * @return
     */
    CommonResponse<String> relieveContract(Long id, String signatureStatus, String refCode);
}
