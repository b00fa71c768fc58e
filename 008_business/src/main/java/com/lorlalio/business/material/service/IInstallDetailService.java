/*
 * Adds no methods; every operation on InstallDetailEntity comes from IBaseService.
 */
package com.lorlalio.business.material.service;

import com.lorlalio.business.material.bean.InstallDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IInstallDetailService extends IBaseService<InstallDetailEntity> {

}
