package com.lorlalio.business.bid.service.impl;

import com.lorlalio.business.bid.bean.TrackProjectZiEntity;
import com.lorlalio.business.bid.mapper.TrackProjectZiMapper;
import com.lorlalio.business.bid.service.ITrackProjectZiService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 跟踪项目子表服务
 */
@Service("trackProjectZiService")
public class TrackProjectZiServiceImpl extends BaseServiceImpl<TrackProjectZiMapper, TrackProjectZiEntity> implements ITrackProjectZiService {
}
