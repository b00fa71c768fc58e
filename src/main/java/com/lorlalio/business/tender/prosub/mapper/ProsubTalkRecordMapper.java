package com.lorlalio.business.tender.prosub.mapper;

import com.lorlalio.business.tender.prosub.bean.ProsubTalkRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName ProsubTalkRecordMapper
 * @Description 分包洽商记录Mapper
 **/
@Mapper
public interface ProsubTalkRecordMapper extends BaseCrudMapper<ProsubTalkRecordEntity> {

}
