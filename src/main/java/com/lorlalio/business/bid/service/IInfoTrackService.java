package com.lorlalio.business.bid.service;

import com.lorlalio.business.bid.bean.InfoTrackEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 投标信息跟踪
 */
public interface IInfoTrackService extends IBaseService<InfoTrackEntity> {
}
