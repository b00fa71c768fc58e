/*
 * Service contract for SettleOtherEntity, adding nothing beyond the operations inherited from the
 * base service.
 */
package com.lorlalio.business.supbusiness.assistrmat.service;

import com.lorlalio.business.supbusiness.assistrmat.bean.SettleOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISettleOtherService extends IBaseService<SettleOtherEntity> {
}
