package com.lorlalio.business.tender.sub.mapper;

import com.lorlalio.business.tender.sub.bean.SubPicketageSupplierEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * C30环节确认供应商 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SubPicketageSupplierMapper extends BaseCrudMapper<SubPicketageSupplierEntity> {

}
