package com.lorlalio.business.bedget.service;

import com.lorlalio.business.change.bean.ChangesubpackagetotalEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Changesubpackagetotal; CRUD comes from IBaseService.
 */
public interface IChangesubpackagetotalService extends IBaseService<ChangesubpackagetotalEntity> {

}
