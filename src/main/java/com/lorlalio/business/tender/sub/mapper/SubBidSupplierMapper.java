package com.lorlalio.business.tender.sub.mapper;

import com.lorlalio.business.tender.sub.bean.SubBidSupplierEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * C30投标供应商 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SubBidSupplierMapper extends BaseCrudMapper<SubBidSupplierEntity> {

}
