package com.lorlalio.business.busniessplan.service;

import com.lorlalio.business.busniessplan.bean.ProjoverviewEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of the project overview; CRUD comes from IBaseService.
 */
public interface IProjoverviewService extends IBaseService<ProjoverviewEntity> {

}
