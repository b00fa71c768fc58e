package com.lorlalio.business.assist.material.service;

import com.lorlalio.framework.core.response.CommonResponse;

/**
 * type is a boxed Integer, so null can be passed; the javadoc does not describe code.
 */
public interface IRelieveSignatureService {

    /**
     * 发起解除合同签章
     *
     * @param id   解除id
     * @param type 解除状态
     */
    CommonResponse<String> relieveContract(Long id, Integer type,String code);
}
