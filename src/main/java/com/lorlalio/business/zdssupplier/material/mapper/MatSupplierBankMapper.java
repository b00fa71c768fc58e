package com.lorlalio.business.zdssupplier.material.mapper;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierBankEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 供货商账户信息 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface MatSupplierBankMapper extends BaseCrudMapper<MatSupplierBankEntity> {

}
