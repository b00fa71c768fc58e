/*
 * Registers corporateCertDetailService for CorporateCertDetailEntity. It has no body;
 * BaseServiceImpl, given CorporateCertDetailMapper, supplies every ICorporateCertDetailService
 * operation.
 */
package com.lorlalio.business.honesty.service.impl;

import com.lorlalio.business.honesty.bean.CorporateCertDetailEntity;
import com.lorlalio.business.honesty.mapper.CorporateCertDetailMapper;
import com.lorlalio.business.honesty.service.ICorporateCertDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("corporateCertDetailService")
public class CorporateCertDetailServiceImpl extends BaseServiceImpl<CorporateCertDetailMapper, CorporateCertDetailEntity> implements ICorporateCertDetailService {
}
