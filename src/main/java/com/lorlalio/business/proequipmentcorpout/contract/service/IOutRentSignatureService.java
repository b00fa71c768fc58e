package com.lorlalio.business.proequipmentcorpout.contract.service;

import com.lorlalio.framework.core.response.CommonResponse;

/**
 * @Description 电子签章合同从草稿状态切换为待履行接口类
 * @ClassName IOutRentSignatureService
 */
public interface IOutRentSignatureService {


    /**
     * 更改合同状态草稿状态状态改为待履行
     * @param contractId
     * @param useId
     * @param orgId
     * @return
     */
    CommonResponse<String> changeStatus(Long contractId, int useId,String orgId);
}
