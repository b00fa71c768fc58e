/*
 * Service contract for settle-other entities that adds nothing to the base service.
 */
package com.lorlalio.business.supbusiness.assistmaterial.service;

import com.lorlalio.business.supbusiness.assistmaterial.bean.AmSettleOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAmSettleOtherService extends IBaseService<AmSettleOtherEntity> {
}
