/*
 * A Spring service for MaterialpaymentdetailEntity that implements the interface
 * MaterialpaymentBpmServiceImpl uses to save detail lines, with all behaviour inherited from
 * BaseServiceImpl.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.lorlalio.business.purchasingmanagement.bean.MaterialpaymentdetailEntity;
import com.lorlalio.business.purchasingmanagement.mapper.MaterialpaymentdetailMapper;
import com.lorlalio.business.purchasingmanagement.service.IMaterialpaymentdetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("materialpaymentdetailService")
public class MaterialpaymentdetailServiceImpl extends BaseServiceImpl<MaterialpaymentdetailMapper, MaterialpaymentdetailEntity> implements IMaterialpaymentdetailService {
}
