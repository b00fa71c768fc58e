/*
 * A data-access service for RmatTalkDetailEntity rows through RmatTalkDetailMapper. It declares
 * nothing of its own, so everything it does comes from BaseServiceImpl.
 */
package com.lorlalio.business.tender.rmat.service.impl;

import com.lorlalio.business.tender.rmat.bean.RmatTalkDetailEntity;
import com.lorlalio.business.tender.rmat.mapper.RmatTalkDetailMapper;
import com.lorlalio.business.tender.rmat.service.IRmatTalkDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rmatTalkDetailService")
public class RmatTalkDetailServiceImpl extends BaseServiceImpl<RmatTalkDetailMapper, RmatTalkDetailEntity> implements IRmatTalkDetailService {


}
