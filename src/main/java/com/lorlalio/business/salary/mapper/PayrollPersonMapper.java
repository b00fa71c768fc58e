package com.lorlalio.business.salary.mapper;

import com.lorlalio.business.salary.bean.PayrollPersonEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 发薪人员明细
 *
 */
@Mapper
public interface PayrollPersonMapper extends BaseCrudMapper<PayrollPersonEntity> {

}
