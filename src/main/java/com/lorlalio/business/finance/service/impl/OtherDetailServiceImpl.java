/*
 * Provides the CRUD template over OtherDetailEntity, registered under the explicit bean name
 * "otherDetailService".
 */
package com.lorlalio.business.finance.service.impl;

import com.lorlalio.business.finance.bean.OtherDetailEntity;
import com.lorlalio.business.finance.mapper.OtherDetailMapper;
import com.lorlalio.business.finance.service.IOtherDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("otherDetailService")
public class OtherDetailServiceImpl extends BaseServiceImpl<OtherDetailMapper, OtherDetailEntity> implements IOtherDetailService {
}
