package com.lorlalio.business.tender.prosub.mapper;

import com.lorlalio.business.tender.prosub.bean.ProsubNoticeChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName ProsubNoticeChangeMapper
 * @Description 分包项目招标开标变更Mapper
 **/
@Mapper
public interface ProsubNoticeChangeMapper extends BaseCrudMapper<ProsubNoticeChangeEntity> {

}
