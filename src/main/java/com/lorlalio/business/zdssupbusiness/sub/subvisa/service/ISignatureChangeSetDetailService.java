/*
 * Declares the service contract for signature change set detail entities, with nothing added to
 * the inherited base service operations.
 */
package com.lorlalio.business.zdssupbusiness.sub.subvisa.service;

import com.lorlalio.business.zdssupbusiness.sub.subvisa.bean.SignatureChangeSetDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISignatureChangeSetDetailService extends IBaseService<SignatureChangeSetDetailEntity> {


}
