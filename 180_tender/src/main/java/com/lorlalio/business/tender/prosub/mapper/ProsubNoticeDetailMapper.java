package com.lorlalio.business.tender.prosub.mapper;

import com.lorlalio.business.tender.prosub.bean.ProsubNoticeDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName ProsubNoticeDetailMapper
 * @Description 分包项目招标开标清单Mapper
 **/
@Mapper
public interface ProsubNoticeDetailMapper extends BaseCrudMapper<ProsubNoticeDetailEntity> {

}
