package com.lorlalio.business.tender.rent.mapper;

import com.lorlalio.business.tender.rent.bean.RentInviteTemplateDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 租赁设备招标，评标表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentInviteTemplateDetailMapper extends BaseCrudMapper<RentInviteTemplateDetailEntity> {

}
