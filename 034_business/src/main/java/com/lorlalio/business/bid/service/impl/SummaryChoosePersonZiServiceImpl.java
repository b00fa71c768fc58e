package com.lorlalio.business.bid.service.impl;

import com.lorlalio.business.bid.bean.SummaryChoosePersonZiEntity;
import com.lorlalio.business.bid.mapper.SummaryChoosePersonZiMapper;
import com.lorlalio.business.bid.service.ISummaryChoosePersonZiService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: SummaryChoosePersonZiServiceImpl
 * @Description:服务实现类
 */
@Service("summaryChoosePersonZiService")
public class SummaryChoosePersonZiServiceImpl extends BaseServiceImpl<SummaryChoosePersonZiMapper, SummaryChoosePersonZiEntity> implements ISummaryChoosePersonZiService {
}
