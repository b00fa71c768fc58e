package com.lorlalio.business.salary.mapper;

import com.lorlalio.business.salary.bean.PayableDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 应发工资明细表Mapper接口
 *
 */
@Mapper
public interface PayableDetailMapper extends BaseCrudMapper<PayableDetailEntity> {

}
