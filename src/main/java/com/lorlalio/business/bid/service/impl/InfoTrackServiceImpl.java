package com.lorlalio.business.bid.service.impl;

import com.lorlalio.business.bid.bean.InfoTrackEntity;
import com.lorlalio.business.bid.mapper.InfoTrackMapper;
import com.lorlalio.business.bid.service.IInfoTrackService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 投标信息跟踪服务
 */
@Service("infoTrackService")
public class InfoTrackServiceImpl extends BaseServiceImpl<InfoTrackMapper, InfoTrackEntity> implements IInfoTrackService {
}
