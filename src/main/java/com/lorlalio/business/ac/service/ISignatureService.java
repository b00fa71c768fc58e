/*
 * Declares one operation that changes a bill's status by operator code and bill type.
 */
package com.lorlalio.business.ac.service;

import com.lorlalio.framework.core.response.CommonResponse;

public interface ISignatureService {

    CommonResponse<String> changeStatus(Long billId, int operatorCode, String billTypeCode);
}
