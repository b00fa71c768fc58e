/*
 * Stores inquiry records and offers one operation that writes a new inquiry state onto a single
 * row by id through a MyBatis-Plus update wrapper.
 */
package com.lorlalio.business.bidprice.material.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.bidprice.material.bean.MaterialInquiryEntity;
import com.lorlalio.business.bidprice.material.mapper.MaterialInquiryMapper;
import com.lorlalio.business.bidprice.material.service.IMaterialInquiryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("materialInquiryService")
public class MaterialInquiryServiceImpl extends BaseServiceImpl<MaterialInquiryMapper, MaterialInquiryEntity> implements IMaterialInquiryService {

	/**
	 * Sets the state without loading the row first, so an unknown id matches nothing and the
	 * method reports nothing either way.
	 */
	@Override
	public void updateInquiry(Long inquiryId, Integer inquiryState) {
		LambdaUpdateWrapper<MaterialInquiryEntity> updateWrapper = new LambdaUpdateWrapper<>();
		updateWrapper.eq(MaterialInquiryEntity::getId, inquiryId);
		updateWrapper.set(MaterialInquiryEntity::getInquiryState, inquiryState);
		super.update(updateWrapper);
	}

}
