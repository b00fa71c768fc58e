/*
 * Registers the Spring bean rmatNoticeDetailService for RmatNoticeDetailEntity rows. It has no
 * body, so everything is inherited from BaseServiceImpl working through RmatNoticeDetailMapper.
 */
package com.lorlalio.business.tender.rmat.service.impl;

import com.lorlalio.business.tender.rmat.bean.RmatNoticeDetailEntity;
import com.lorlalio.business.tender.rmat.mapper.RmatNoticeDetailMapper;
import com.lorlalio.business.tender.rmat.service.IRmatNoticeDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rmatNoticeDetailService")
public class RmatNoticeDetailServiceImpl extends BaseServiceImpl<RmatNoticeDetailMapper, RmatNoticeDetailEntity> implements IRmatNoticeDetailService {
}
