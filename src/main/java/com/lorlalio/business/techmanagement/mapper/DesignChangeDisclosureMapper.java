package com.lorlalio.business.techmanagement.mapper;

import com.lorlalio.business.techmanagement.bean.DesignChangeDisclosureEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

/**
 * 设计变更交底
 */
public interface DesignChangeDisclosureMapper extends BaseCrudMapper<DesignChangeDisclosureEntity> {
}
