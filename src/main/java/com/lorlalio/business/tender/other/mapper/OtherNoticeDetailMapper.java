package com.lorlalio.business.tender.other.mapper;

import com.lorlalio.business.tender.other.bean.OtherNoticeDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 产品招采通知单明细表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface OtherNoticeDetailMapper extends BaseCrudMapper<OtherNoticeDetailEntity>{

}
