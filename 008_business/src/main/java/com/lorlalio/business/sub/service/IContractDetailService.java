package com.lorlalio.business.sub.service;

import com.lorlalio.business.sub.bean.SubContractDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 合同范围 服务类
 * </p>
 *
 */
public interface IContractDetailService extends IBaseService<SubContractDetailEntity> {

}
