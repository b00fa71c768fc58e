/*
 * Service contract for SettleLoseEntity, adding nothing beyond the operations inherited from the
 * base service.
 */
package com.lorlalio.business.supbusiness.assistrmat.service;

import com.lorlalio.business.supbusiness.assistrmat.bean.SettleLoseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISettleLoseService extends IBaseService<SettleLoseEntity> {
}
