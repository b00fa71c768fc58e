/*
 * Service for SignatureChangeEntity records that adds two outbound pushes, each returning a
 * String, and an inbound sync that reads a raw HttpServletRequest.
 */
package com.lorlalio.business.zdsmaterial.sub.subvisa.service;

import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.SignatureChangeEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

/**
 * @Description 变更确认单
 **/
public interface ISignatureChangeService extends IBaseService<SignatureChangeEntity> {

    /**
     * 推送业务单据
     */
    public String pushBill(SignatureChangeEntity entity);

    /**
     * Takes the same entity type as pushBill and also returns a String.
     */
    String pushErp(SignatureChangeEntity entityRuku);

    /**
     * 接收供方推送的变更签证单
     */
    CommonResponse<String> syncBill(HttpServletRequest request);

}
