/*
 * Service contract for RequisitionEntity that adds nothing to IBaseService's generic operations.
 */
package com.lorlalio.business.vendor.service;

import com.lorlalio.business.vendor.bean.RequisitionEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRequisitionService extends IBaseService<RequisitionEntity> {

}
