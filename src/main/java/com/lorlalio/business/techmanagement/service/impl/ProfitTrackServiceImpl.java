package com.lorlalio.business.techmanagement.service.impl;

import com.lorlalio.business.techmanagement.bean.ProfitTrackEntity;
import com.lorlalio.business.techmanagement.mapper.ProfitTrackMapper;
import com.lorlalio.business.techmanagement.service.IProfitTrackService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 创效点跟踪
 */
@Service("profitTrackService")
public class ProfitTrackServiceImpl extends BaseServiceImpl<ProfitTrackMapper, ProfitTrackEntity> implements IProfitTrackService {
}
