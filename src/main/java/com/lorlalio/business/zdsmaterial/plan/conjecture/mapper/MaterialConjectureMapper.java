package com.lorlalio.business.zdsmaterial.plan.conjecture.mapper;

import com.lorlalio.business.zdsmaterial.plan.conjecture.bean.MaterialConjectureEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 物资拼料辅助存储
 *
 */
@Mapper
public interface MaterialConjectureMapper extends BaseCrudMapper<MaterialConjectureEntity> {

}
