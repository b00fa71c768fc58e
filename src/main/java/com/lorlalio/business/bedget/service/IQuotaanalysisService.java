package com.lorlalio.business.bedget.service;

import com.lorlalio.business.bedget.bean.QuotaanalysisEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Quotaanalysis; CRUD comes from IBaseService.
 */
public interface IQuotaanalysisService extends IBaseService<QuotaanalysisEntity> {

}
