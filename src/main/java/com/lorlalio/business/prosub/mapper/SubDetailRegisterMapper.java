package com.lorlalio.business.prosub.mapper;

import com.lorlalio.business.prosub.bean.SubDetailRegisterEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 分包明细分类扣分分类登记 Mapper 接口
 * </p>
 */
@Mapper
public interface SubDetailRegisterMapper extends BaseCrudMapper<SubDetailRegisterEntity> {

}
