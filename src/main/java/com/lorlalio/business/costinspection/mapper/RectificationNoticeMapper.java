package com.lorlalio.business.costinspection.mapper;

import com.lorlalio.business.costinspection.bean.RectificationNoticeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 整改通知单
 */
@Mapper
public interface RectificationNoticeMapper extends BaseCrudMapper<RectificationNoticeEntity> {

}
