package com.lorlalio.business.zdssupplier.material.mapper;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierChangeBankEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;


import org.apache.ibatis.annotations.Mapper;

/**
 * 供货商变更申请账户信息 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface MatSupplierChangeBankMapper extends BaseCrudMapper<MatSupplierChangeBankEntity> {

}
