/*
 * Declares a single operation that takes an id, an int status and an approveState String, and
 * answers with CommonResponse.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service;

import com.lorlalio.framework.core.response.CommonResponse;

public interface ISignatureService {

    CommonResponse<String> changeStatus(Long id, int status, String approveState);
}
