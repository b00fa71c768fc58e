package com.lorlalio.business.zdsmaterial.sub.subvisa.service;

import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.SignatureChangeSetDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 签证变更明细
 */
public interface ISignatureChangeSetDetailService extends IBaseService<SignatureChangeSetDetailEntity> {
}
