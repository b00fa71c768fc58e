/*
 * Declares one status-change operation; the status is a primitive int here, so it cannot be null.
 */
package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.framework.core.response.CommonResponse;

public interface ISignatureService {

    CommonResponse<String> changeStatus(Long id, int status, String remark);
}
