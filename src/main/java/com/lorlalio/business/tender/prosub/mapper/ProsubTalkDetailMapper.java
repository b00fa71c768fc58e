package com.lorlalio.business.tender.prosub.mapper;

import com.lorlalio.business.tender.prosub.bean.ProsubTalkDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName ProsubTalkDetailMapper
 * @Description 分包项目招标洽商清单Mapper
 **/
@Mapper
public interface ProsubTalkDetailMapper extends BaseCrudMapper<ProsubTalkDetailEntity> {

}
