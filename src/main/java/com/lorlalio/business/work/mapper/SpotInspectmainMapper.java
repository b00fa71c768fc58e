package com.lorlalio.business.work.mapper;

import com.lorlalio.business.work.bean.SpotInspectmainEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 设备点检记录表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SpotInspectmainMapper extends BaseCrudMapper<SpotInspectmainEntity> {

}
