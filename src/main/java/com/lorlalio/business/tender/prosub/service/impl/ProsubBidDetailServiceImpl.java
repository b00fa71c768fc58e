/*
 * Registers prosubBidDetailService for ProsubBidDetailEntity rows. All of its behaviour is
 * inherited from BaseServiceImpl working through ProsubBidDetailMapper, and it declares nothing of
 * its own.
 */
package com.lorlalio.business.tender.prosub.service.impl;

import com.lorlalio.business.tender.prosub.bean.ProsubBidDetailEntity;
import com.lorlalio.business.tender.prosub.mapper.ProsubBidDetailMapper;
import com.lorlalio.business.tender.prosub.service.IProsubBidDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("prosubBidDetailService")
public class ProsubBidDetailServiceImpl extends BaseServiceImpl<ProsubBidDetailMapper, ProsubBidDetailEntity> implements IProsubBidDetailService {
}
