package com.lorlalio.business.accplat.originvoucher.mapper;

import com.lorlalio.business.accplat.originvoucher.bean.VoucherTemplateDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 
 * 凭证模板明细信息 Mapper接口
 * 
 */
@Mapper
public interface VoucherTemplateDetailMapper  extends BaseCrudMapper<VoucherTemplateDetailEntity> {

}
