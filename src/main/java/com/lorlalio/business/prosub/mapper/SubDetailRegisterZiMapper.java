package com.lorlalio.business.prosub.mapper;

import com.lorlalio.business.prosub.bean.SubDetailRegisterZiEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 分包明细分类零星用工及其他 Mapper 接口
 * </p>
 */
@Mapper
public interface SubDetailRegisterZiMapper extends BaseCrudMapper<SubDetailRegisterZiEntity> {

}
