package com.lorlalio.business.work.mapper;

import com.lorlalio.business.work.bean.ExamineschemedetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 设备巡检方案详情 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface ExamineschemedetailMapper extends BaseCrudMapper<ExamineschemedetailEntity> {

}
