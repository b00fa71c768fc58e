/*
 * Service type bound to SignatureChangeApprovalFileEntity that adds nothing beyond the generic
 * operations inherited from IBaseService.
 */
package com.lorlalio.business.zdsmaterial.sub.subvisa.service;

import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.SignatureChangeApprovalFileEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISignatureChangeApprovalFileService extends IBaseService<SignatureChangeApprovalFileEntity> {
}
