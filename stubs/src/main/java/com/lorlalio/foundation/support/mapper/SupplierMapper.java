package com.lorlalio.foundation.support.mapper;

import com.lorlalio.foundation.support.bean.SupplierEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * Stand-in for the platform's supplier table.
 */
@Mapper
public interface SupplierMapper extends BaseCrudMapper<SupplierEntity> {
}
