package com.lorlalio.business.financial.mapper;

import com.lorlalio.business.financial.bean.StampDutyEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 印花税 Mapper 接口
 *
 */
@Mapper
public interface StampDutyMapper extends BaseCrudMapper<StampDutyEntity> {

}
