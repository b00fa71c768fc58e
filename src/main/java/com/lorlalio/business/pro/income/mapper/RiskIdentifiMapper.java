package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.RiskIdentifiEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: RiskIdentifiMapper
 * @Description: 合同风险识别表Mapper
 **/
@Mapper
public interface RiskIdentifiMapper extends BaseCrudMapper<RiskIdentifiEntity> {
}
