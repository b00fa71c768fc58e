package com.lorlalio.business.procost.service.impl;

import com.lorlalio.business.procost.bean.ShareDetailEntity;
import com.lorlalio.business.procost.mapper.ShareDetailMapper;
import com.lorlalio.business.procost.service.IShareDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Spring bean named shareDetailService that offers BaseServiceImpl's inherited CRUD for
 * ShareDetailEntity over ShareDetailMapper, with no methods of its own.
 */
@Service("shareDetailService")
public class ShareDetailServiceImpl extends BaseServiceImpl<ShareDetailMapper, ShareDetailEntity> implements IShareDetailService {

}
