package com.lorlalio.business.bedget.service;

import com.lorlalio.business.change.bean.ChangequotasummarydetaillEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Changequotasummarydetaill; CRUD comes from IBaseService.
 */
public interface IChangequotasummarydetaillService extends IBaseService<ChangequotasummarydetaillEntity> {

}
