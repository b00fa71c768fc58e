package com.lorlalio.business.other.mapper;

import com.lorlalio.business.other.bean.OtherChangeDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 变更费用类型及金额
 */
@Mapper
public interface OtherChangeDetailMapper extends BaseCrudMapper<OtherChangeDetailEntity> {

}
