/*
 * Service contract for ChangeContractdetailEntity that adds nothing beyond the generic operations
 * of IBaseService.
 */
package com.lorlalio.business.purchasingmanagement.change.service;

import com.lorlalio.business.purchasingmanagement.change.bean.ChangeContractdetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IChangeContractdetailService extends IBaseService<ChangeContractdetailEntity> {

}
