package com.lorlalio.business.doc.mapper;

import com.lorlalio.business.doc.bean.KbmRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 知识库操作记录
 */
@Mapper
public interface KbmRecordMapper extends BaseCrudMapper<KbmRecordEntity> {
}
