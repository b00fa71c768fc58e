/*
 * Declares one operation that takes a bill id, an int status and a bill code and returns a
 * CommonResponse.
 */
package com.lorlalio.business.proequipmentcorprent.ac.service;

import com.lorlalio.framework.core.response.CommonResponse;

/**
 * @Description 签字盖章服务
 */
public interface ISignatureService {

    CommonResponse<String> changeStatus(Long id,int status,String billCode);
}
