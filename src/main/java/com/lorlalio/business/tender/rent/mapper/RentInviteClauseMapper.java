package com.lorlalio.business.tender.rent.mapper;

import com.lorlalio.business.tender.rent.bean.RentInviteClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 *  招标条款 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentInviteClauseMapper extends BaseCrudMapper<RentInviteClauseEntity> {

}
