package com.lorlalio.business.salary.mapper;

import com.lorlalio.business.salary.bean.TaxModifyEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 个税申报修改表Mapper接口
 *
 */
@Mapper
public interface TaxModifyMapper extends BaseCrudMapper<TaxModifyEntity> {

}
