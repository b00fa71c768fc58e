package com.lorlalio.business.costinspection.mapper;

import com.lorlalio.business.costinspection.bean.SiteTrackingContentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 现场巡视记录内容
 */
@Mapper
public interface SiteTrackingContentMapper extends BaseCrudMapper<SiteTrackingContentEntity> {

}
