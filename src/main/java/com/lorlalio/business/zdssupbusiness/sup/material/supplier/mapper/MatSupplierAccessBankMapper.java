package com.lorlalio.business.zdssupbusiness.sup.material.supplier.mapper;

import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierAccessBankEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 材料供应商准入银行账户信息子表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface MatSupplierAccessBankMapper extends BaseCrudMapper<MatSupplierAccessBankEntity> {

}
