/*
 * A single callback that takes a bill id, a numeric signature status and a ref code.
 */
package com.lorlalio.business.proother.contract.service;

import com.lorlalio.framework.core.response.CommonResponse;

/**
 * 签章中心回写合同与变更单的签章状态
 */
public interface ISignatureService {

    CommonResponse<String> changeStatus(Long id, int signatureStatus, String refCode);
}
