package com.lorlalio.business.bedget.service;

import com.lorlalio.business.change.bean.ChangeconsdrawbudgetEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Changeconsdrawbudget; CRUD comes from IBaseService.
 */
public interface IChangeconsdrawbudgetService extends IBaseService<ChangeconsdrawbudgetEntity> {

}
