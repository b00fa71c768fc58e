package com.lorlalio.business.tender.rmat.mapper;

import com.lorlalio.business.tender.rmat.bean.RmatNoticeChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
* 物资加工-中标公告变更 Mapper 接口
*/
@Mapper
public interface RmatNoticeChangeMapper extends BaseCrudMapper<RmatNoticeChangeEntity> {

}
