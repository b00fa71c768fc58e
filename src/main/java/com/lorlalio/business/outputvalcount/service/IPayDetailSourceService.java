package com.lorlalio.business.outputvalcount.service;

import com.lorlalio.business.outputvalcount.bean.PayDetailSourceEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 应收中间表服务
 */
public interface IPayDetailSourceService extends IBaseService<PayDetailSourceEntity> {
}
