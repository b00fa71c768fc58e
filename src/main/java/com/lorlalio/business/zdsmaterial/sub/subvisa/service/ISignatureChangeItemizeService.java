/*
 * Service type for SignatureChangeItemizeEntity, exposing only the generic operations it inherits
 * from IBaseService.
 */
package com.lorlalio.business.zdsmaterial.sub.subvisa.service;

import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.SignatureChangeItemizeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISignatureChangeItemizeService extends IBaseService<SignatureChangeItemizeEntity> {
}
