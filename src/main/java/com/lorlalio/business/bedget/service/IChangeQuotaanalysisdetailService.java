package com.lorlalio.business.bedget.service;

import com.lorlalio.business.bedget.bean.ChangeQuotaanalysisdetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of ChangeQuotaanalysisdetail; CRUD comes from IBaseService.
 */
public interface IChangeQuotaanalysisdetailService extends IBaseService<ChangeQuotaanalysisdetailEntity> {

}
