/*
 * Service contract for SettleLeaseEntity, adding nothing beyond the operations inherited from the
 * base service.
 */
package com.lorlalio.business.supbusiness.assistrmat.service;

import com.lorlalio.business.supbusiness.assistrmat.bean.SettleLeaseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISettleLeaseService extends IBaseService<SettleLeaseEntity> {
}
