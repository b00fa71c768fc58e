package com.lorlalio.business.tender.rmat.mapper;

import com.lorlalio.business.tender.rmat.bean.RmatAdviceEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
* 是否接受意见表 Mapper 接口
*/
@Mapper
public interface RmatAdviceMapper extends BaseCrudMapper<RmatAdviceEntity> {

}
