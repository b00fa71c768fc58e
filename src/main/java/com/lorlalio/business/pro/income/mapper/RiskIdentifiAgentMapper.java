package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.RiskIdentifiAgentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: RiskIdentifiAgentMapper
 * @Description: 合同风险识别代理人项表Mapper
 **/
@Mapper
public interface RiskIdentifiAgentMapper extends BaseCrudMapper<RiskIdentifiAgentEntity> {
}
