package com.lorlalio.business.outrmat.contract.service;

import com.lorlalio.framework.core.response.CommonResponse;

/**
 * Same contractId, status and reason shape as relieveContract in the relieve signature service.
 */
public interface IOutRmatContractSignatureService {
    /**
     * 签章云状态同步
     *
     * @param contractId
     * @param status
     * @param reason
     * @return
     */
    CommonResponse<String> changeStatus(Long contractId, Integer status, String reason);
}
