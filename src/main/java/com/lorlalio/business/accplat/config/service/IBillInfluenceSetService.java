/*
 * Service contract for BillInfluenceSetEntity, declaring no methods beyond those in IBaseService.
 */
package com.lorlalio.business.accplat.config.service;

import com.lorlalio.business.accplat.config.bean.BillInfluenceSetEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBillInfluenceSetService extends IBaseService<BillInfluenceSetEntity> {
}
