package com.lorlalio.business.costinspection.mapper;

import com.lorlalio.business.costinspection.bean.DisclosureApplyEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 交底申请
 */
@Mapper
public interface DisclosureApplyMapper extends BaseCrudMapper<DisclosureApplyEntity> {

}
