package com.lorlalio.business.costinspection.mapper;

import com.lorlalio.business.costinspection.bean.TargetReportEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 成本测评报告
 */
@Mapper
public interface TargetReportMapper extends BaseCrudMapper<TargetReportEntity> {

}
