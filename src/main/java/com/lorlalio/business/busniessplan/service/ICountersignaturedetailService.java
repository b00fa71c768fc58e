package com.lorlalio.business.busniessplan.service;

import com.lorlalio.business.busniessplan.bean.CountersignaturedetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of the countersignature rows; CRUD comes from IBaseService.
 */
public interface ICountersignaturedetailService extends IBaseService<CountersignaturedetailEntity> {

}
