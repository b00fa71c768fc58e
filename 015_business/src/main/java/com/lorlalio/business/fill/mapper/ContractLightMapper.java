package com.lorlalio.business.fill.mapper;

import com.lorlalio.business.fill.bean.ContractLightEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 交付加填表 - 合同录入版报灯检查填报表中按合同统计灯检查结果Mapper接口
 *
 */
@Mapper
public interface ContractLightMapper extends BaseCrudMapper<ContractLightEntity> {

}
