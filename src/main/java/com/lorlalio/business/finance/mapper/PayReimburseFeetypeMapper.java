package com.lorlalio.business.finance.mapper;

import com.lorlalio.business.finance.bean.PayReimburseFeetypeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 付款报销费用类型相关屬性 Mapper 接口
 */
@Mapper
public interface PayReimburseFeetypeMapper extends BaseCrudMapper<PayReimburseFeetypeEntity> {
}
