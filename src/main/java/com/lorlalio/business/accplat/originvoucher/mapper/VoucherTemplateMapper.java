package com.lorlalio.business.accplat.originvoucher.mapper;

import com.lorlalio.business.accplat.originvoucher.bean.VoucherTemplateEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 
 * 凭证模板管理 Mapper接口
 * 
 */
@Mapper
public interface VoucherTemplateMapper  extends BaseCrudMapper<VoucherTemplateEntity> {

}
