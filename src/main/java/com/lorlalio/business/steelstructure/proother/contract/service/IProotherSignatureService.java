package com.lorlalio.business.steelstructure.proother.contract.service;

import com.lorlalio.framework.core.response.CommonResponse;

/**
 * 签章service
 */
public interface IProotherSignatureService {

    /**
     *  改变状态
     * @param contractId 合同id
     * @param status 状态
     * @param userCode 用户code
     * @return
     */
    CommonResponse<String> changeStatus(Long contractId, int status, String userCode);
}
