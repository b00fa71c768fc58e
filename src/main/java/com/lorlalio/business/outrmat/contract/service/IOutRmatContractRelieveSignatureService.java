package com.lorlalio.business.outrmat.contract.service;

import com.lorlalio.framework.core.response.CommonResponse;

/**
 * The status is an Integer code, sent with a free-text reason.
 */
public interface IOutRmatContractRelieveSignatureService {
    /**
     * 解约同步
     *
     * @param contractId
     * @param status
     * @param reason
     * @return
     */
    CommonResponse<String> relieveContract(Long contractId, Integer status, String reason);
}
