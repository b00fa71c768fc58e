/*
 * Service contract for AuxiliaryEntity with no methods beyond those in IBaseService.
 */
package com.lorlalio.business.accplat.config.service;

import com.lorlalio.business.accplat.config.bean.AuxiliaryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAuxiliaryService extends IBaseService<AuxiliaryEntity> {
}
