package com.lorlalio.business.bedget.service;

import com.lorlalio.business.bedget.bean.RecordQuotaanalysisdetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of RecordQuotaanalysisdetail; CRUD comes from IBaseService.
 */
public interface IRecordQuotaanalysisdetailService extends IBaseService<RecordQuotaanalysisdetailEntity> {

}
