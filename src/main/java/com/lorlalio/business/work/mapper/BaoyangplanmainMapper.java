package com.lorlalio.business.work.mapper;

import com.lorlalio.business.work.bean.BaoyangplanmainEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 保养方案 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface BaoyangplanmainMapper extends BaseCrudMapper<BaoyangplanmainEntity> {

}
