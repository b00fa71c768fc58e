/*
 * Declares a single call that returns its String result wrapped in a CommonResponse.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.framework.core.response.CommonResponse;

public interface IRelieveSignatureService {

    CommonResponse<String> relieveContract(Long id,Integer businessType, String ContractName);
}
