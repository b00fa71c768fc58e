package com.lorlalio.business.tender.prosub.mapper;

import com.lorlalio.business.tender.prosub.bean.ProsubTalkEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName ProsubTalkMapper
 * @Description 分包项目招标洽商Mapper
 **/
@Mapper
public interface ProsubTalkMapper extends BaseCrudMapper<ProsubTalkEntity> {

}
