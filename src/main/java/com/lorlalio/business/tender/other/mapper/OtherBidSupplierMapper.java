package com.lorlalio.business.tender.other.mapper;

import com.lorlalio.business.tender.other.bean.OtherBidSupplierEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 询比价投标供应商表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface OtherBidSupplierMapper extends BaseCrudMapper<OtherBidSupplierEntity>{

}
