package com.lorlalio.business.salary.mapper;

import com.lorlalio.business.salary.bean.TaxEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 个税申报Mapper接口
 *
 */
@Mapper
public interface TaxMapper extends BaseCrudMapper<TaxEntity> {

}
