package com.lorlalio.business.techmanagement.mapper;

import com.lorlalio.business.techmanagement.bean.DesignChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

/**
 * 设计变更
 */
public interface DesignChangeMapper extends BaseCrudMapper<DesignChangeEntity> {
}
