/*
 * Declares one operation that moves a record, by id, from an int signature status to a new status
 * given as a String.
 */
package com.lorlalio.business.steelstructure.prosub.settle.service;

import com.lorlalio.framework.core.response.CommonResponse;

public interface ISettleSignatureService {

    CommonResponse<String> changeSignatureStatus(Long id, int oldSignatureStatus, String newSignatureStatus);
}
