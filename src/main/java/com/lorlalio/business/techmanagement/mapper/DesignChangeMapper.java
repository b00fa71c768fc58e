package com.lorlalio.business.techmanagement.mapper;

import com.lorlalio.business.techmanagement.bean.DesignChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 设计变更
 */
@Mapper
public interface DesignChangeMapper extends BaseCrudMapper<DesignChangeEntity> {
}
