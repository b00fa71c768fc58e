package com.lorlalio.business.busniessplan.service;

import com.lorlalio.business.busniessplan.bean.CountersignatureEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of the countersignature; CRUD comes from IBaseService.
 */
public interface ICountersignatureService extends IBaseService<CountersignatureEntity> {

}
