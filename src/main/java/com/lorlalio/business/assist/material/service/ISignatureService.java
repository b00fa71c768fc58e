package com.lorlalio.business.assist.material.service;

import com.lorlalio.framework.core.response.CommonResponse;

/**
 * status is a primitive int, so it can never be null.
 */
public interface ISignatureService {

    /**
     * 合同保存合同编码，进行签章修改文件状态
     *
     * @param contractId 合同id
     * @param status 合同状态
     * @param remark 审批信息
     */
    CommonResponse<String> changeStatus(Long contractId, int status, String remark);
}
