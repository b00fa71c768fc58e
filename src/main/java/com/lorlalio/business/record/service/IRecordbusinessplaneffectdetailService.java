package com.lorlalio.business.record.service;

import com.lorlalio.business.record.bean.RecordbusinessplaneffectdetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Recordbusinessplaneffectdetail; CRUD comes from IBaseService.
 */
public interface IRecordbusinessplaneffectdetailService extends IBaseService<RecordbusinessplaneffectdetailEntity> {

}
