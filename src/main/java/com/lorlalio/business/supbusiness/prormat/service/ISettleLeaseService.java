/*
 * Service contract for SettleLeaseEntity that adds nothing to the inherited IBaseService methods.
 */
package com.lorlalio.business.supbusiness.prormat.service;

import com.lorlalio.business.supbusiness.prormat.bean.SettleLeaseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISettleLeaseService extends IBaseService<SettleLeaseEntity> {

}
