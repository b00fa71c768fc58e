/*
 * Declares a single operation that takes a contract id, a status and a remark, and returns a
 * string response.
 */
package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.framework.core.response.CommonResponse;

public interface IRelieveSignatureService {

    CommonResponse<String> relieveContract(Long id, Integer status, String remark);
}
