package com.lorlalio.business.temporary.contract.service;

import com.lorlalio.business.temporary.contract.bean.TemporaryClauseRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 临时工合同签证条款表--补充协议服务类
 */
public interface ITemporaryClauseRecordService extends IBaseService<TemporaryClauseRecordEntity> {

}
