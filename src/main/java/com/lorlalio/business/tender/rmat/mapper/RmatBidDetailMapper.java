package com.lorlalio.business.tender.rmat.mapper;

import com.lorlalio.business.tender.rmat.bean.RmatBidDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
* 招标管理-标判法投标子表 Mapper 接口
*/
@Mapper
public interface RmatBidDetailMapper extends BaseCrudMapper<RmatBidDetailEntity> {

}
