/*
 * Service contract for ReceptionEntity, adding nothing to the generic IBaseService operations.
 */
package com.lorlalio.business.bid.service;

import com.lorlalio.business.bid.bean.ReceptionEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IReceptionService extends IBaseService<ReceptionEntity> {

}
