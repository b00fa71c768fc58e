package com.lorlalio.business.tender.sub.mapper;

import com.lorlalio.business.tender.sub.bean.SubNoticeDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * C30招标清单 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SubNoticeDetailMapper extends BaseCrudMapper<SubNoticeDetailEntity> {

}
