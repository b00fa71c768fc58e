package com.lorlalio.business.bedget.service;

import com.lorlalio.business.record.bean.RecordestsumdetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Recordestsumdetail; CRUD comes from IBaseService.
 */
public interface IRecordestsumdetailService extends IBaseService<RecordestsumdetailEntity> {

}
