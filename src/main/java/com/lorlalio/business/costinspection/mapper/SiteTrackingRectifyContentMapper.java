package com.lorlalio.business.costinspection.mapper;

import com.lorlalio.business.costinspection.bean.SiteTrackingRectifyContentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 现场巡视记录整改内容
 */
@Mapper
public interface SiteTrackingRectifyContentMapper extends BaseCrudMapper<SiteTrackingRectifyContentEntity> {

}
