package com.lorlalio.business.proequipmentcorprent.ac.service;

import com.lorlalio.business.proequipmentcorprent.ac.bean.ChangeClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 变更条款
 */
public interface IChangeClauseService extends IBaseService<ChangeClauseEntity> {

}
