package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.mapper;

import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessBankEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 分包供应商准入银行账户
 */
@Mapper
public interface SupplierAccessBankMapper extends BaseCrudMapper<SupplierAccessBankEntity> {

}
