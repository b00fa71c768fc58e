package com.lorlalio.business.appliances.mapper;

import com.lorlalio.business.appliances.bean.MeteringRecordsEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 计量器具变动记录Mapper
 */
@Mapper
public interface MeteringRecordsMapper extends BaseCrudMapper<MeteringRecordsEntity> {
}
