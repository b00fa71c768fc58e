/*
 * Declares one changeStatus operation over an id, int status and code, answering with a
 * CommonResponse.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.service;

import com.lorlalio.framework.core.response.CommonResponse;

public interface ITemporarySignatureService {

    CommonResponse<String> changeStatus(Long id, int status, String code);
}
