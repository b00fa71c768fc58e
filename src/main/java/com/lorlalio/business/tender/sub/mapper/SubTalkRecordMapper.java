package com.lorlalio.business.tender.sub.mapper;

import com.lorlalio.business.tender.sub.bean.SubTalkRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * C30技术谈判记录 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SubTalkRecordMapper extends BaseCrudMapper<SubTalkRecordEntity> {

}
