/*
 * Standard persistence service for brand application bills, inherited from BaseServiceImpl; the
 * workflow callbacks load and save bills through it.
 */
package com.lorlalio.business.zdsmaterial.erp.service.impl;

import com.lorlalio.business.zdsmaterial.erp.bean.BrandApplyEntity;
import com.lorlalio.business.zdsmaterial.erp.mapper.BrandApplyMapper;
import com.lorlalio.business.zdsmaterial.erp.service.IBrandApplyService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("brandApplyService")
public class BrandApplyServiceImpl extends BaseServiceImpl<BrandApplyMapper, BrandApplyEntity> implements IBrandApplyService {
}
