/*
 * Provides the CRUD service for distribution drawing-group lines through BaseServiceImpl bound to
 * DcDrawdistributeDrwgrpinfoMapper. It also declares ICommonBusinessService but overrides none of
 * its methods, so its hook behaviour is whatever the interface or base class supplies.
 */
package com.lorlalio.business.dc.service.impl;

import com.lorlalio.business.dc.bean.DcDrawdistributeDrwgrpinfoEntity;
import com.lorlalio.business.dc.mapper.DcDrawdistributeDrwgrpinfoMapper;
import com.lorlalio.business.dc.service.IDcDrawdistributeDrwgrpinfoService;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("dcDrawdistributeDrwgrpinfoService")
public class DcDrawdistributeDrwgrpinfoServiceImpl extends BaseServiceImpl<DcDrawdistributeDrwgrpinfoMapper, DcDrawdistributeDrwgrpinfoEntity> implements IDcDrawdistributeDrwgrpinfoService , ICommonBusinessService {

}
