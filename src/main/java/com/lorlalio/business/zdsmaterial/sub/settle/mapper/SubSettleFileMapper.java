/*
 * MyBatis mapper for SubSettleFileEntity that adds no methods to BaseCrudMapper.
 */
package com.lorlalio.business.zdsmaterial.sub.settle.mapper;

import com.lorlalio.business.zdsmaterial.sub.settle.bean.SubSettleFileEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SubSettleFileMapper extends BaseCrudMapper<SubSettleFileEntity> {

}
