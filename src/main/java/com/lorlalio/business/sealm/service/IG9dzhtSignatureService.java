package com.lorlalio.business.sealm.service;

import com.lorlalio.framework.core.response.CommonResponse;

/**
 * 地质合同签章申请
 */
public interface IG9dzhtSignatureService {

    /**
     * 根据合同id 修改合同的签章状态
     *
     * @param contractId  合同id
     * @param signatureStatus 签章状态
     * @param refIdName     用于展示的refId
     * @return 签章状态修改结果
     */
    CommonResponse<String> relieveContract(Long contractId, String signatureStatus, String refIdName);
}
