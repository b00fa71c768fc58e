package com.lorlalio.business.change.service;

import com.lorlalio.business.change.bean.ChangeProjoverviewEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of the project overview change bills; CRUD comes from IBaseService.
 */
public interface IChangeProjoverviewService extends IBaseService<ChangeProjoverviewEntity> {

}
