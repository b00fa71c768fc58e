package com.lorlalio.business.market.mapper;

import com.lorlalio.business.market.bean.MainOrgRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName MainOrgRecordMapper
 * @Description 主要责任人跟踪记录Mapper
 */
@Mapper
public interface MainOrgRecordMapper extends BaseCrudMapper<MainOrgRecordEntity> {
}
