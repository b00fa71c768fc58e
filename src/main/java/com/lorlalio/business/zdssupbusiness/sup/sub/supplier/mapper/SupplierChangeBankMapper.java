package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.mapper;

import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierChangeBankEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 分包供应商变更银行信息 Mapper 接口
 */
@Mapper
public interface SupplierChangeBankMapper extends BaseCrudMapper<SupplierChangeBankEntity> {
}
