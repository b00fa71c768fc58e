package com.lorlalio.business.zdsmaterial.sub.subvisa.service;

import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.SignatureChangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 变更确认单
 **/
public interface ISignatureChangeService extends IBaseService<SignatureChangeEntity> {

    /**
     * 推送业务单据
     */
    public String pushBill(SignatureChangeEntity entity);

    String pushErp(SignatureChangeEntity entityRuku);

}
