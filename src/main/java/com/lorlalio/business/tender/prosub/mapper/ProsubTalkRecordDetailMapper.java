package com.lorlalio.business.tender.prosub.mapper;

import com.lorlalio.business.tender.prosub.bean.ProsubTalkRecordDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName ProsubTalkRecordDetailMapper
 * @Description 分包洽商记录清单Mapper
 **/
@Mapper
public interface ProsubTalkRecordDetailMapper extends BaseCrudMapper<ProsubTalkRecordDetailEntity> {

}
