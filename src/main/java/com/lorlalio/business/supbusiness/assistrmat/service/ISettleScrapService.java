/*
 * Service contract for SettleScrapEntity, adding nothing beyond the operations inherited from the
 * base service.
 */
package com.lorlalio.business.supbusiness.assistrmat.service;

import com.lorlalio.business.supbusiness.assistrmat.bean.SettleScrapEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISettleScrapService extends IBaseService<SettleScrapEntity> {
}
