/*
 * Spring bean checkStoreDetailService that takes all its check-store detail operations from
 * BaseServiceImpl over CheckStoreDetailMapper and declares no methods of its own.
 */
package com.lorlalio.business.promaterial.check.service.impl;

import com.lorlalio.business.promaterial.check.bean.CheckStoreDetailEntity;
import com.lorlalio.business.promaterial.check.mapper.CheckStoreDetailMapper;
import com.lorlalio.business.promaterial.check.service.ICheckStoreDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("checkStoreDetailService")
public class CheckStoreDetailServiceImpl extends BaseServiceImpl<CheckStoreDetailMapper, CheckStoreDetailEntity> implements ICheckStoreDetailService {

}
