package com.lorlalio.business.costinspection.mapper;

import com.lorlalio.business.costinspection.bean.InspectionReportContentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 检查表报告内容
 */
@Mapper
public interface InspectionReportContentMapper extends BaseCrudMapper<InspectionReportContentEntity> {

}
