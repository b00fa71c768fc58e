package com.lorlalio.business.costinspection.mapper;

import com.lorlalio.business.costinspection.bean.InspectionReportEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 检查表报告
 */
@Mapper
public interface InspectionReportMapper extends BaseCrudMapper<InspectionReportEntity> {

}
