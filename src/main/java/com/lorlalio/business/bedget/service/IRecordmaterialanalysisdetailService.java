package com.lorlalio.business.bedget.service;

import com.lorlalio.business.record.bean.RecordmaterialanalysisdetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Recordmaterialanalysisdetail; CRUD comes from IBaseService.
 */
public interface IRecordmaterialanalysisdetailService extends IBaseService<RecordmaterialanalysisdetailEntity> {

}
