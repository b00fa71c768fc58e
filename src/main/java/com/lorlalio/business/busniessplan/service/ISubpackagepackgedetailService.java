package com.lorlalio.business.busniessplan.service;

import com.lorlalio.business.busniessplan.bean.SubpackagepackgedetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Subpackagepackgedetail; CRUD comes from IBaseService.
 */
public interface ISubpackagepackgedetailService extends IBaseService<SubpackagepackgedetailEntity> {

}
