/*
 * Service contract for EmpExitEntity, adding nothing to the inherited IBaseService methods.
 */
package com.lorlalio.business.dc.service;

import com.lorlalio.business.dc.bean.EmpExitEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEmpExitService extends IBaseService<EmpExitEntity> {
}
