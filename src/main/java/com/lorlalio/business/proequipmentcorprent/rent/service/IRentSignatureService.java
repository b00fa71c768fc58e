/*
 * Contract for setting a source record's status, with a remark attached.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.framework.core.response.CommonResponse;

public interface IRentSignatureService {

    CommonResponse<String> changeStatus(Long sourceId, int status,String remark);
}
