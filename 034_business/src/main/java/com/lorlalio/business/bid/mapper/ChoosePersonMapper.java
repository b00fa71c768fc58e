package com.lorlalio.business.bid.mapper;

import com.lorlalio.business.bid.bean.ChoosePersonEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 选取人员Mapper
 */
@Mapper
public interface ChoosePersonMapper extends BaseCrudMapper<ChoosePersonEntity> {
}
