package com.lorlalio.business.tender.rmat.mapper;

import com.lorlalio.business.tender.rmat.bean.RmatInviteDetailBidderEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
  * 物资投标人 Mapper 接口
 * </p>
 */
@Mapper
public interface RmatInviteDetailBidderMapper extends BaseCrudMapper<RmatInviteDetailBidderEntity> {

}
