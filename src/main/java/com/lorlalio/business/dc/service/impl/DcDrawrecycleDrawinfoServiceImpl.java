/*
 * Service bean dcDrawrecycleDrawinfoService binds DcDrawrecycleDrawinfoMapper to
 * DcDrawrecycleDrawinfoEntity and declares no members, so every operation comes from the inherited
 * BaseServiceImpl.
 */
package com.lorlalio.business.dc.service.impl;

import com.lorlalio.business.dc.bean.DcDrawrecycleDrawinfoEntity;
import com.lorlalio.business.dc.mapper.DcDrawrecycleDrawinfoMapper;
import com.lorlalio.business.dc.service.IDcDrawrecycleDrawinfoService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("dcDrawrecycleDrawinfoService")
public class DcDrawrecycleDrawinfoServiceImpl extends BaseServiceImpl<DcDrawrecycleDrawinfoMapper, DcDrawrecycleDrawinfoEntity> implements IDcDrawrecycleDrawinfoService {


}
