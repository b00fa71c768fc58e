package com.lorlalio.business.bedget.service;

import com.lorlalio.business.change.bean.ChangesubpackmateanalydetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Changesubpackmateanalydetail; CRUD comes from IBaseService.
 */
public interface IChangesubpackmateanalydetailService extends IBaseService<ChangesubpackmateanalydetailEntity> {

}
