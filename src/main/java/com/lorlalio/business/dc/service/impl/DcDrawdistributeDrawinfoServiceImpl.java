/*
 * Provides the standard CRUD service for distribution drawing lines through BaseServiceImpl bound
 * to DcDrawdistributeDrawinfoMapper. DcDrawdistributeInfoServiceImpl uses it to reset print
 * status.
 */
package com.lorlalio.business.dc.service.impl;

import com.lorlalio.business.dc.bean.DcDrawdistributeDrawinfoEntity;
import com.lorlalio.business.dc.mapper.DcDrawdistributeDrawinfoMapper;
import com.lorlalio.business.dc.service.IDcDrawdistributeDrawinfoService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("dcDrawdistributeDrawinfoService")
public class DcDrawdistributeDrawinfoServiceImpl extends BaseServiceImpl<DcDrawdistributeDrawinfoMapper, DcDrawdistributeDrawinfoEntity> implements IDcDrawdistributeDrawinfoService {

}
