package com.lorlalio.business.sub.service;

import com.lorlalio.business.sub.bean.SubContractClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 合同审批流清单 服务类
 * </p>
 *
 */
public interface IContractClauseService extends IBaseService<SubContractClauseEntity> {

}
