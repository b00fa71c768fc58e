package com.lorlalio.business.costinspection.mapper;

import com.lorlalio.business.costinspection.bean.RectificationNoticeContentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 整改通知单细则
 */
@Mapper
public interface RectificationNoticeContentMapper extends BaseCrudMapper<RectificationNoticeContentEntity> {

}
