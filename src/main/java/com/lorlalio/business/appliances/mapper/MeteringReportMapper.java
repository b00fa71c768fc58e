package com.lorlalio.business.appliances.mapper;

import com.lorlalio.business.appliances.bean.MeteringReportEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 计量器具登记Mapper
 */
@Mapper
public interface MeteringReportMapper extends BaseCrudMapper<MeteringReportEntity> {
}
