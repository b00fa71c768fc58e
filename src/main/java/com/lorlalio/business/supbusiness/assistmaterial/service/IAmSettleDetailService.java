/*
 * Service contract for settle-detail entities that declares nothing beyond what the base service
 * provides.
 */
package com.lorlalio.business.supbusiness.assistmaterial.service;

import com.lorlalio.business.supbusiness.assistmaterial.bean.AmSettleDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAmSettleDetailService extends IBaseService<AmSettleDetailEntity> {
}
