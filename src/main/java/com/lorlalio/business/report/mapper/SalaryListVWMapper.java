package com.lorlalio.business.report.mapper;

import com.lorlalio.business.report.bean.SalaryListVWEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: SalaryListVWMapper
 */
@Mapper

public interface SalaryListVWMapper extends BaseCrudMapper<SalaryListVWEntity> {
}
