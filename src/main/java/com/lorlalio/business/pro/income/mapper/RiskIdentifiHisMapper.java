package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.RiskIdentifiHisEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: RiskIdentifiHisMapper
 * @Description: 合同风险识别审批附件表Mapper
 **/
@Mapper
public interface RiskIdentifiHisMapper extends BaseCrudMapper<RiskIdentifiHisEntity> {
}
