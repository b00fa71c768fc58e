package com.lorlalio.business.income.mapper;

import com.lorlalio.business.income.bean.InformEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 告知单Mapper
 *
 */
@Mapper
public interface InformMapper extends BaseCrudMapper<InformEntity> {

}
