package com.lorlalio.business.techmanagement.service;

import com.lorlalio.business.techmanagement.bean.DesignChangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 设计变更
 */
public interface IDesignChangeService extends IBaseService<DesignChangeEntity> {
}
