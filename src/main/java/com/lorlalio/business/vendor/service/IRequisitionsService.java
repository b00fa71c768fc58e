/*
 * Service contract for RequisitionsEntity that adds nothing to IBaseService's generic operations,
 * too.
 */
package com.lorlalio.business.vendor.service;

import com.lorlalio.business.vendor.bean.RequisitionsEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRequisitionsService extends IBaseService<RequisitionsEntity> {

}
