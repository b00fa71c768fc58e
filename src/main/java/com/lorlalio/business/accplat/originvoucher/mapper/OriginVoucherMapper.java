package com.lorlalio.business.accplat.originvoucher.mapper;

import com.lorlalio.business.accplat.originvoucher.bean.OriginVoucherEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 
 * 原始凭证 Mapper接口
 * 
 */
@Mapper
public interface OriginVoucherMapper  extends BaseCrudMapper<OriginVoucherEntity> {

}
