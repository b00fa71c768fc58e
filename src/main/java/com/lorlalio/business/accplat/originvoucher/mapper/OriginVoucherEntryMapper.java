package com.lorlalio.business.accplat.originvoucher.mapper;

import com.lorlalio.business.accplat.originvoucher.bean.OriginVoucherEntryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 *
 * 原始凭证分录 Mapper接口
 *
 */
@Mapper
public interface OriginVoucherEntryMapper  extends BaseCrudMapper<OriginVoucherEntryEntity> {

}
