/*
 * Registers the Spring bean rosterTransferService for RosterTransferEntity persistence through
 * RosterTransferMapper; with an empty body, it relies entirely on BaseServiceImpl.
 */
package com.lorlalio.business.salary.service.impl;

import com.lorlalio.business.salary.bean.RosterTransferEntity;
import com.lorlalio.business.salary.mapper.RosterTransferMapper;
import com.lorlalio.business.salary.service.IRosterTransferService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rosterTransferService")
public class RosterTransferServiceImpl extends BaseServiceImpl<RosterTransferMapper, RosterTransferEntity> implements IRosterTransferService {

}
