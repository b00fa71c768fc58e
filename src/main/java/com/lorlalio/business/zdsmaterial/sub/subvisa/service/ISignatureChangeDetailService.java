/*
 * Service contract for SignatureChangeDetailEntity that adds nothing to the operations inherited
 * from IBaseService.
 */
package com.lorlalio.business.zdsmaterial.sub.subvisa.service;

import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.SignatureChangeDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISignatureChangeDetailService extends IBaseService<SignatureChangeDetailEntity> {
}
