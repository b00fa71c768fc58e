package com.lorlalio.business.sub.service;

import com.lorlalio.business.sub.bean.SubChangeClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 变更合同审批流清单项 服务类
 * </p>
 *
 */
public interface IChangeClauseService extends IBaseService<SubChangeClauseEntity> {

}
