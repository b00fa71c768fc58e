package com.lorlalio.business.bedget.service;

import com.lorlalio.business.bedget.bean.RecordQuotaanalysisEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of RecordQuotaanalysis; CRUD comes from IBaseService.
 */
public interface IRecordQuotaanalysisService extends IBaseService<RecordQuotaanalysisEntity> {

}
