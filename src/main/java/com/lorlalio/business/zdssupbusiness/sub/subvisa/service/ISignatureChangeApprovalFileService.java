/*
 * Declares the service contract for signature change approval file entities, with nothing added to
 * the inherited base service operations.
 */
package com.lorlalio.business.zdssupbusiness.sub.subvisa.service;

import com.lorlalio.business.zdssupbusiness.sub.subvisa.bean.SignatureChangeApprovalFileEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISignatureChangeApprovalFileService extends IBaseService<SignatureChangeApprovalFileEntity> {


}
