package com.lorlalio.business.steelstructure.prosub.prosub.mapper;

import com.lorlalio.business.prosub.bean.SubDetailRegisterZiEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 分包登记台账 物资信息-子表
 */
@Mapper
public interface SubDetailRegisterZiMapper extends BaseCrudMapper<SubDetailRegisterZiEntity> {

}
