package com.lorlalio.business.bid.service.impl;

import com.lorlalio.business.bid.bean.SummaryEntity;
import com.lorlalio.business.bid.mapper.SummaryMapper;
import com.lorlalio.business.bid.service.ISummaryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 投标总结服务
 */
@Service("summaryService")
public class SummaryServiceImpl extends BaseServiceImpl<SummaryMapper, SummaryEntity> implements ISummaryService {
}
