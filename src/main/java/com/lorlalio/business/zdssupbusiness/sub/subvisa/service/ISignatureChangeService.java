/*
 * Service contract for signature change entities, adding a push of one bill and a sync that reads
 * its input from an HTTP request.
 */
package com.lorlalio.business.zdssupbusiness.sub.subvisa.service;

import com.lorlalio.business.zdssupbusiness.sub.subvisa.bean.SignatureChangeEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface ISignatureChangeService extends IBaseService<SignatureChangeEntity> {
    /**
     * The approval hook treats any non-blank return as a failure message and throws it.
     */
    String pushBill(SignatureChangeEntity signatureChangeEntity);

    CommonResponse<String> syncBill(HttpServletRequest request);
}
