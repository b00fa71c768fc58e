package com.lorlalio.business.steelstructure.prosub.prosub.mapper;

import com.lorlalio.business.prosub.bean.SubDetailRegisterEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 分包登记台账-基本信息
 */
@Mapper
public interface SubDetailRegisterMapper extends BaseCrudMapper<SubDetailRegisterEntity> {

}
