package com.lorlalio.business.prosub.service;

import com.lorlalio.business.prosub.bean.SubDetailRegisterZiEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 分包明细分类零星用工及其他 服务类
 * </p>
 */
public interface ISubDetailRegisterZiService extends IBaseService<SubDetailRegisterZiEntity> {

}
