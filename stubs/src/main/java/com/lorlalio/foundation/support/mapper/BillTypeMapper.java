package com.lorlalio.foundation.support.mapper;

import com.lorlalio.foundation.support.bean.BillTypeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * Stand-in for the platform's bill type register: its table.
 */
@Mapper
public interface BillTypeMapper extends BaseCrudMapper<BillTypeEntity> {
}
