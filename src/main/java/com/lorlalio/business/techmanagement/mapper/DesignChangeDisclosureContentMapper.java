package com.lorlalio.business.techmanagement.mapper;

import com.lorlalio.business.techmanagement.bean.DesignChangeDisclosureContentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 设计变更交底内容
 */
@Mapper
public interface DesignChangeDisclosureContentMapper extends BaseCrudMapper<DesignChangeDisclosureContentEntity> {
}
