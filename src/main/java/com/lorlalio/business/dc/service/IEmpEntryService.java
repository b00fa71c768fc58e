/*
 * Service contract for EmpEntryEntity that declares no methods beyond IBaseService's.
 */
package com.lorlalio.business.dc.service;

import com.lorlalio.business.dc.bean.EmpEntryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEmpEntryService extends IBaseService<EmpEntryEntity> {


}
