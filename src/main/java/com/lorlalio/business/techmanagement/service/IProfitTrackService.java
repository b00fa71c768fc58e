package com.lorlalio.business.techmanagement.service;

import com.lorlalio.business.techmanagement.bean.ProfitTrackEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 创效点跟踪
 */
public interface IProfitTrackService extends IBaseService<ProfitTrackEntity> {
}
