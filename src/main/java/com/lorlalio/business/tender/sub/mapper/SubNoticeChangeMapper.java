package com.lorlalio.business.tender.sub.mapper;

import com.lorlalio.business.tender.sub.bean.SubNoticeChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * C30公告变更 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SubNoticeChangeMapper extends BaseCrudMapper<SubNoticeChangeEntity> {

}
