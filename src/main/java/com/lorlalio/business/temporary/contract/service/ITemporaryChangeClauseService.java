package com.lorlalio.business.temporary.contract.service;

import com.lorlalio.business.temporary.contract.bean.TemporaryChangeClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 临时工变更合同签证条款表服务类
 */
public interface ITemporaryChangeClauseService extends IBaseService<TemporaryChangeClauseEntity> {

}
