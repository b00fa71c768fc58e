package com.lorlalio.business.tender.other.service.impl;

import com.lorlalio.business.tender.other.bean.OtherNoticeChangeEntity;
import com.lorlalio.business.tender.other.mapper.OtherNoticeChangeMapper;
import com.lorlalio.business.tender.other.service.IOtherNoticeChangeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 中标通知书变更服务实现类
 *
 */
@Service("otherNoticeChangeService")
public class OtherNoticeChangeServiceImpl extends BaseServiceImpl<OtherNoticeChangeMapper, OtherNoticeChangeEntity> implements IOtherNoticeChangeService {

}
