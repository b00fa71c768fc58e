package com.lorlalio.business.market.mapper;

import com.lorlalio.business.market.bean.ProjectBiddingEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName ProjectBiddingMapper
 * @Description 项目立项Mapper
 */
@Mapper
public interface ProjectBiddingMapper extends BaseCrudMapper<ProjectBiddingEntity> {

}
