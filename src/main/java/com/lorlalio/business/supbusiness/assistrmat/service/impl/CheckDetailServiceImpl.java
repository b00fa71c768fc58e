/*
 * Looks up the detail rows that belong to one check bill, using a plain column-equality query and
 * the base service's list method.
 */
package com.lorlalio.business.supbusiness.assistrmat.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.supbusiness.assistrmat.bean.CheckDetailEntity;
import com.lorlalio.business.supbusiness.assistrmat.mapper.CheckDetailMapper;
import com.lorlalio.business.supbusiness.assistrmat.service.ICheckDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("assistrmatCheckDetailService")
public class CheckDetailServiceImpl extends BaseServiceImpl<CheckDetailMapper, CheckDetailEntity> implements ICheckDetailService{

	@Override
	public List<CheckDetailEntity> queryListByMeasureId(Long checkId) {
		QueryWrapper<CheckDetailEntity> query = new QueryWrapper<>();
		// Filters on the chek_id column, so each returned row's chek_id equals the given checkId;
		// the result can be empty.
		query.eq("chek_id", checkId);
		return super.list(query);
	}

}
