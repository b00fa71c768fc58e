package com.lorlalio.business.tender.other.mapper;

import com.lorlalio.business.tender.other.bean.OtherNoticeChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 通知单变更记录表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface OtherNoticeChangeMapper extends BaseCrudMapper<OtherNoticeChangeEntity>{

}
