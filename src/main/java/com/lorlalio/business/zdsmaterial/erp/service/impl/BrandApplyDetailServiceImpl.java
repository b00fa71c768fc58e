/*
 * Standard persistence service for brand application detail rows, with all behaviour inherited
 * from BaseServiceImpl through its mapper.
 */
package com.lorlalio.business.zdsmaterial.erp.service.impl;

import com.lorlalio.business.zdsmaterial.erp.bean.BrandApplyDetailEntity;
import com.lorlalio.business.zdsmaterial.erp.mapper.BrandApplyDetailMapper;
import com.lorlalio.business.zdsmaterial.erp.service.IBrandApplyDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("brandApplyDetailService")
public class BrandApplyDetailServiceImpl extends BaseServiceImpl<BrandApplyDetailMapper, BrandApplyDetailEntity> implements IBrandApplyDetailService {
}
