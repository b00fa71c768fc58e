/*
 * Serves the lines of subcontract fee applications and reports, per fee code, how much of a
 * contract's work has already been approved. It reads application headers through
 * SubFeeApplyMapper and lines through its own base mapper. The two are joined in Java by
 * application id rather than in one SQL statement.
 */
package com.lorlalio.business.zdssupbusiness.sub.fee.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdssupbusiness.sub.fee.bean.SubFeeApplyDetailEntity;
import com.lorlalio.business.zdssupbusiness.sub.fee.bean.SubFeeApplyEntity;
import com.lorlalio.business.zdssupbusiness.sub.fee.mapper.SubFeeApplyDetailMapper;
import com.lorlalio.business.zdssupbusiness.sub.fee.mapper.SubFeeApplyMapper;
import com.lorlalio.business.zdssupbusiness.sub.fee.service.ISubFeeApplyDetailService;
import com.lorlalio.business.zdssupbusiness.sub.fee.vo.SubFeeApplyDetailVO;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The rows of a fee application of a subcontract.
 */
@Service("subFeeApplyDetailService")
public class SubFeeApplyDetailServiceImpl extends BaseServiceImpl<SubFeeApplyDetailMapper, SubFeeApplyDetailEntity> implements ISubFeeApplyDetailService {

	@Autowired
	private SubFeeApplyMapper applyMapper;

	/** By fee code: what the contract's approved applications (bill state 1 or 3) approved of it so far (lastNum, lastMny, lastTaxMny). */
	@Override
	public Map<String, SubFeeApplyDetailVO> getApproveDetail4Code(List<String> feeCodes, Long contractId) {
		// Codes with no approved line get no entry, so a missing key means nothing has been
		// approved for that code yet.
		Map<String, SubFeeApplyDetailVO> approved = new HashMap<>();
		// The header query runs first, even when feeCodes is empty, and only the ids of matching
		// applications are kept.
		List<Long> applyIds = applyMapper.selectList(new QueryWrapper<SubFeeApplyEntity>().eq("contract_id", contractId)
				.in("bill_state", Arrays.asList(1, 3))).stream().map(SubFeeApplyEntity::getId).collect(Collectors.toList());
		// Guards the IN clauses below against empty lists. With no approved application or no code
		// asked for, the result is an empty map.
		if (CollectionUtils.isEmpty(applyIds) || CollectionUtils.isEmpty(feeCodes)) {
			return approved;
		}
		for (SubFeeApplyDetailEntity detail : super.list(new QueryWrapper<SubFeeApplyDetailEntity>().in("apply_id", applyIds).in("info_code", feeCodes))) {
			// Lines of several applications that share an info code fold into one VO. For example,
			// approveNum 2 on one application and 3 on another give lastNum 5 for that code.
			SubFeeApplyDetailVO sum = approved.computeIfAbsent(detail.getInfoCode(), code -> new SubFeeApplyDetailVO());
			sum.setLastNum(ComputeUtil.safeAdd(sum.getLastNum(), detail.getApproveNum()));
			sum.setLastMny(ComputeUtil.safeAdd(sum.getLastMny(), detail.getApproveMny()));
			sum.setLastTaxMny(ComputeUtil.safeAdd(sum.getLastTaxMny(), detail.getApproveTaxMny()));
		}
		// Each VO in the map has only lastNum, lastMny and lastTaxMny filled. Its own infoCode
		// stays unset, so the code is known only from the map key.
		return approved;
	}
}
