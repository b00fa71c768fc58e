package com.lorlalio.business.tender.prosub.mapper;

import com.lorlalio.business.tender.prosub.bean.ProsubInviteDetailRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName ProsubInviteDetailRecordMapper
 * @Description 邀请招标清单流水处理Mapper
 **/
@Mapper
public interface ProsubInviteDetailRecordMapper extends BaseCrudMapper<ProsubInviteDetailRecordEntity> {

}
