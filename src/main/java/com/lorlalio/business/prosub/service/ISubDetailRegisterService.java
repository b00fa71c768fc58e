package com.lorlalio.business.prosub.service;

import com.lorlalio.business.prosub.bean.SubDetailRegisterEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 分包明细分类扣分分类登记 服务类
 * </p>
 */
public interface ISubDetailRegisterService extends IBaseService<SubDetailRegisterEntity> {

}
