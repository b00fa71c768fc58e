package com.lorlalio.business.techmanagement.service;

import com.lorlalio.business.techmanagement.bean.DesignChangeDisclosureEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 设计变更交底
 */
public interface IDesignChangeDisclosureService extends IBaseService<DesignChangeDisclosureEntity> {
}
