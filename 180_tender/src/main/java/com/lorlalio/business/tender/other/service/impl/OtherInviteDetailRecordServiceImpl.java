package com.lorlalio.business.tender.other.service.impl;

import com.lorlalio.business.tender.other.bean.OtherInviteDetailRecordEntity;
import com.lorlalio.business.tender.other.mapper.OtherInviteDetailRecordMapper;
import com.lorlalio.business.tender.other.service.IOtherInviteDetailRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 其他招采-询价邀请清单记录服务实现类
 *
 */
@Service("otherInviteDetailRecordService")
public class OtherInviteDetailRecordServiceImpl extends BaseServiceImpl<OtherInviteDetailRecordMapper, OtherInviteDetailRecordEntity> implements IOtherInviteDetailRecordService {

}
