package com.lorlalio.business.archives.mapper;

import com.lorlalio.business.archives.bean.SupplierEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 供应商档案表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SupplierMapper extends BaseCrudMapper<SupplierEntity> {

}
