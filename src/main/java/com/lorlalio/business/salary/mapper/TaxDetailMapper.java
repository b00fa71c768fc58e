package com.lorlalio.business.salary.mapper;

import com.lorlalio.business.salary.bean.TaxDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 个税申报名单Mapper接口
 *
 */
@Mapper
public interface TaxDetailMapper extends BaseCrudMapper<TaxDetailEntity> {

}
