package com.lorlalio.business.salary.mapper;

import com.lorlalio.business.salary.bean.PayrollUnitEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 分开发薪Mapper接口
 *
 */
@Mapper
public interface PayrollUnitMapper extends BaseCrudMapper<PayrollUnitEntity> {

}
