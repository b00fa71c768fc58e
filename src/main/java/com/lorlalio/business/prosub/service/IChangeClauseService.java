package com.lorlalio.business.prosub.service;

import com.lorlalio.business.prosub.bean.ChangeClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 变更洽商清单条款 服务类
 * </p>
 *
 */
public interface IChangeClauseService extends IBaseService<ChangeClauseEntity> {

}
