/*
 * Registers the Spring bean rmatNoticeChangeService for RmatNoticeChangeEntity rows. All its
 * behaviour is inherited from BaseServiceImpl via RmatNoticeChangeMapper.
 */
package com.lorlalio.business.tender.rmat.service.impl;

import com.lorlalio.business.tender.rmat.bean.RmatNoticeChangeEntity;
import com.lorlalio.business.tender.rmat.mapper.RmatNoticeChangeMapper;
import com.lorlalio.business.tender.rmat.service.IRmatNoticeChangeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rmatNoticeChangeService")
public class RmatNoticeChangeServiceImpl extends BaseServiceImpl<RmatNoticeChangeMapper, RmatNoticeChangeEntity> implements IRmatNoticeChangeService {
}
