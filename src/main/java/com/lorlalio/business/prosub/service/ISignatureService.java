/*
 * Declares one status-change operation keyed by an id, an int status and a type string.
 */
package com.lorlalio.business.prosub.service;

import com.lorlalio.framework.core.response.CommonResponse;

public interface ISignatureService {
    public CommonResponse<String> changeStatus(Long id, int status, String type);
}
