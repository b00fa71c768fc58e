/*
 * Declares a single status change call whose String result comes wrapped in a CommonResponse.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.framework.core.response.CommonResponse;

public interface ISignatureService {

    CommonResponse<String> changeStatus(Long id, int businessType,String ContractName);
}
