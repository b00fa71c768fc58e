/*
 * Declares the service contract for signature change detail entities, with nothing added to the
 * inherited base service operations.
 */
package com.lorlalio.business.zdssupbusiness.sub.subvisa.service;

import com.lorlalio.business.zdssupbusiness.sub.subvisa.bean.SignatureChangeDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISignatureChangeDetailService extends IBaseService<SignatureChangeDetailEntity> {


}
