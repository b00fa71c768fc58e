package com.lorlalio.business.work.mapper;

import com.lorlalio.business.work.bean.ExamineplandetaillEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 设备巡检记录表详情 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface ExamineplandetaillMapper extends BaseCrudMapper<ExamineplandetaillEntity> {

}
