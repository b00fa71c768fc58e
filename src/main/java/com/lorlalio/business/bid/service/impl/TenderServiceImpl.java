/*
 * Spring bean tenderService, exposing only the create, read, update and delete operations
 * inherited from BaseServiceImpl for TenderEntity through TenderMapper.
 */
package com.lorlalio.business.bid.service.impl;

import com.lorlalio.business.bid.bean.TenderEntity;
import com.lorlalio.business.bid.mapper.TenderMapper;
import com.lorlalio.business.bid.service.ITenderService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("tenderService")
public class TenderServiceImpl extends BaseServiceImpl<TenderMapper, TenderEntity> implements ITenderService {

}
