package com.lorlalio.business.bedget.service;

import com.lorlalio.business.bedget.bean.QuotaanalysisdetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Quotaanalysisdetail; CRUD comes from IBaseService.
 */
public interface IQuotaanalysisdetailService extends IBaseService<QuotaanalysisdetailEntity> {

}
