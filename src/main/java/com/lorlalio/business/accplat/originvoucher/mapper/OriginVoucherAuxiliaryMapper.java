package com.lorlalio.business.accplat.originvoucher.mapper;

import com.lorlalio.business.accplat.originvoucher.bean.OriginVoucherAuxiliaryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 *
 * 原始凭证-辅助核算信息 Mapper接口
 *
 */
@Mapper
public interface OriginVoucherAuxiliaryMapper  extends BaseCrudMapper<OriginVoucherAuxiliaryEntity> {

}
