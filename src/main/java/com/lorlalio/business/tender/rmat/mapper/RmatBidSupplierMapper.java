package com.lorlalio.business.tender.rmat.mapper;

import com.lorlalio.business.tender.rmat.bean.RmatBidSupplierEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
* 供应商表 Mapper 接口
*/
@Mapper
public interface RmatBidSupplierMapper extends BaseCrudMapper<RmatBidSupplierEntity> {

}
