package com.lorlalio.foundation.support.mapper;

import com.lorlalio.foundation.support.bean.CustomerEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * Stand-in for the platform's customer table.
 */
@Mapper
public interface CustomerMapper extends BaseCrudMapper<CustomerEntity> {
}
