/*
 * Service contract for BillAuxiliarySetEntity, declaring no methods beyond those in IBaseService.
 */
package com.lorlalio.business.accplat.config.service;

import com.lorlalio.business.accplat.config.bean.BillAuxiliarySetEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBillAuxiliarySetService extends IBaseService<BillAuxiliarySetEntity> {
}
