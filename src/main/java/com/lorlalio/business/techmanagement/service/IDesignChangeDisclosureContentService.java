package com.lorlalio.business.techmanagement.service;

import com.lorlalio.business.techmanagement.bean.DesignChangeDisclosureContentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 设计变更交底内容
 */
public interface IDesignChangeDisclosureContentService extends IBaseService<DesignChangeDisclosureContentEntity> {
}
