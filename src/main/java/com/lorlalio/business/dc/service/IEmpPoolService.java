/*
 * Service contract for EmpPoolEntity, consisting only of IBaseService's inherited methods.
 */
package com.lorlalio.business.dc.service;

import com.lorlalio.business.dc.bean.EmpPoolEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEmpPoolService extends IBaseService<EmpPoolEntity> {

}
