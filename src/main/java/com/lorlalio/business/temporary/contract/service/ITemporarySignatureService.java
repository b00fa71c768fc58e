/*
 * Declares one changeStatus operation that takes an id, an int type and a menu string.
 */
package com.lorlalio.business.temporary.contract.service;

import com.lorlalio.framework.core.response.CommonResponse;

public interface ITemporarySignatureService {

    CommonResponse<String> changeStatus(Long id, int type, String menu);
}
