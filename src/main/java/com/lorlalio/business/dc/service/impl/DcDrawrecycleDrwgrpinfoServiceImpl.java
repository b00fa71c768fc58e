/*
 * Service bean dcDrawrecycleDrwgrpinfoService binds DcDrawrecycleDrwgrpinfoMapper to
 * DcDrawrecycleDrwgrpinfoEntity and declares no members of its own, so all of its operations come
 * from BaseServiceImpl.
 */
package com.lorlalio.business.dc.service.impl;

import com.lorlalio.business.dc.bean.DcDrawrecycleDrwgrpinfoEntity;
import com.lorlalio.business.dc.mapper.DcDrawrecycleDrwgrpinfoMapper;
import com.lorlalio.business.dc.service.IDcDrawrecycleDrwgrpinfoService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("dcDrawrecycleDrwgrpinfoService")
public class DcDrawrecycleDrwgrpinfoServiceImpl extends BaseServiceImpl<DcDrawrecycleDrwgrpinfoMapper, DcDrawrecycleDrwgrpinfoEntity> implements IDcDrawrecycleDrwgrpinfoService {


}
