package com.lorlalio.business.techmanagement.mapper;

import com.lorlalio.business.techmanagement.bean.DesignChangeDisclosureContentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

/**
 * 设计变更交底内容
 */
public interface DesignChangeDisclosureContentMapper extends BaseCrudMapper<DesignChangeDisclosureContentEntity> {
}
