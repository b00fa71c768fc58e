package com.lorlalio.business.warn.service;

import com.lorlalio.business.warn.bean.CusStateEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 预警状态配置
 */
public interface ICusStateService extends IBaseService<CusStateEntity> {
}
