/*
 * Declares the service contract for signature change itemize entities, with nothing added to the
 * inherited base service operations.
 */
package com.lorlalio.business.zdssupbusiness.sub.subvisa.service;

import com.lorlalio.business.zdssupbusiness.sub.subvisa.bean.SignatureChangeItemizeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISignatureChangeItemizeService extends IBaseService<SignatureChangeItemizeEntity> {


}
