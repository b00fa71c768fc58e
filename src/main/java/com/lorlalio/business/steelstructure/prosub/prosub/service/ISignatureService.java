/*
 * Declares changeStatus, taking an id, an integer state and a type string.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.service;

import com.lorlalio.framework.core.response.CommonResponse;

public interface ISignatureService {
    CommonResponse<String> changeStatus(Long id, int state, String type);
}
