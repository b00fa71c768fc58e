package com.lorlalio.business.techmanagement.mapper;

import com.lorlalio.business.techmanagement.bean.DesignChangeDisclosureEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 设计变更交底
 */
@Mapper
public interface DesignChangeDisclosureMapper extends BaseCrudMapper<DesignChangeDisclosureEntity> {
}
