package com.lorlalio.business.contractbase.pool.contractpool.mapper;

import com.lorlalio.business.contractbase.pool.contractpool.bean.SupplierEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 供应商表
 */
@Mapper
public interface SupplierMapper extends BaseCrudMapper<SupplierEntity> {

}
