package com.lorlalio.business.change.service;

import com.lorlalio.business.change.bean.ChangebusinessplaneffectdetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Changebusinessplaneffectdetail; CRUD comes from IBaseService.
 */
public interface IChangebusinessplaneffectdetailService extends IBaseService<ChangebusinessplaneffectdetailEntity> {

}
