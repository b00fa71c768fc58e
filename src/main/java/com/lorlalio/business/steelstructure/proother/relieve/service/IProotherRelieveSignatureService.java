/*
 * Declares one operation that stores a signature status on a relieve bill, selected by reference
 * code.
 */
package com.lorlalio.business.steelstructure.proother.relieve.service;

import com.lorlalio.framework.core.response.CommonResponse;

public interface IProotherRelieveSignatureService  {

    CommonResponse<String> relieveContract(Long id, String signatureStatus,String refCode);
}
