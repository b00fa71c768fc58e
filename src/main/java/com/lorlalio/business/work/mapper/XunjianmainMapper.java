package com.lorlalio.business.work.mapper;

import com.lorlalio.business.work.bean.XunjianmainEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 巡检任务 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface XunjianmainMapper extends BaseCrudMapper<XunjianmainEntity> {

}
