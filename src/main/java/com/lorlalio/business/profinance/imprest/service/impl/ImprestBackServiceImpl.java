/*
 * Saves and deletes imprest repayment bills and keeps the referenced applications' figures in
 * step. A new bill (id null or 0) first gets a bill code from the bill-code API. For an existing
 * bill, the application ids of its stored details are read before the header is saved. After
 * saving, those ids are merged with the ids in the submitted detail list and passed to the
 * application service for recalculation. Delete likewise collects the application ids of the
 * bills' details before removing the bills, then recalculates them.
 */
package com.lorlalio.business.profinance.imprest.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.profinance.imprest.bean.ImprestBackDetailEntity;
import com.lorlalio.business.profinance.imprest.bean.ImprestBackEntity;
import com.lorlalio.business.profinance.imprest.mapper.ImprestBackMapper;
import com.lorlalio.business.profinance.imprest.service.IImprestApplyService;
import com.lorlalio.business.profinance.imprest.service.IImprestBackDetailService;
import com.lorlalio.business.profinance.imprest.service.IImprestBackService;
import com.lorlalio.business.profinance.imprest.vo.ImprestBackVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
*
* 备用金还款 服务接口实现类
*
*/
@Service("imprestBackService")
public class ImprestBackServiceImpl extends BaseServiceImpl<ImprestBackMapper, ImprestBackEntity> implements IImprestBackService {

	private Logger logger = LoggerFactory.getLogger(this.getClass());

	private static final String BILL_CODE = "IMPREST_BACK";

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IImprestApplyService applyService;

	@Autowired
	private IImprestBackDetailService detailService;

	@Override
	public ImprestBackVO saveOrUpdate(ImprestBackVO saveOrUpdateVO) {
		ImprestBackEntity entity = BeanMapper.map(saveOrUpdateVO, ImprestBackEntity.class);
		if (entity.getId() == null || entity.getId() == 0) {
			// The code is scoped by the tenant id from the current invocation context and built
			// from the submitted VO.
			BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
			CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
			// A failed code request aborts before anything is written.
			if (!billCode.isSuccess()) {
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			entity.setBillCode(billCode.getData());
		}
		// Applications referenced by the stored details are collected before saving, so ones no
		// longer referenced are recalculated too.
		List<Long> oldSourceIds = new ArrayList<>();
		// Same test as for a new bill, so this lookup only runs for bills that already exist.
		if (entity.getId() != null && entity.getId() != 0) {
			QueryParam param = new QueryParam();
			param.getParams().put("pid", new Parameter("in", Collections.singletonList(entity.getId())));
			oldSourceIds = detailService.queryList(param).stream().map(x -> x.getSourceId())
					.collect(Collectors.toList());
		}
		// Only the header entity is written here; the detail list is read from the VO afterwards
		// solely for its source ids.
		super.saveOrUpdate(entity, false);

		// Example: submitted details reference [5, 7] and stored details referenced [7, 9], giving
		// [5, 7, 9]. Null ids are dropped and duplicates are removed.
		List<Long> sourceIds = Stream.concat(saveOrUpdateVO.getDetailList().stream().map(x -> x.getSourceId()),
				oldSourceIds.stream())
				.filter(Objects::nonNull).distinct().collect(Collectors.toList());
		logger.info("本次备用金申请Id列表-{}", JSONObject.toJSONString(sourceIds));
		// When no application is referenced, the recalculation call is skipped.
		if (CollectionUtils.isNotEmpty(sourceIds)) {
			applyService.updateApplyList(sourceIds);
		}

		return BeanMapper.map(entity, ImprestBackVO.class);
	}

	@Override
	public Boolean delete(List<ImprestBackVO> vos) {
		// The bill ids become the pid filter for finding their detail rows.
		List<Long> ids = vos.stream().map(BaseVO::getId).collect(Collectors.toList());
		QueryParam param = new QueryParam();
		param.getParams().put("pid", new Parameter("in", ids));
		// The detail rows are read before the removal so their application ids are known.
		List<ImprestBackDetailEntity> detailList = detailService.queryList(param);
		List<Long> sourceIds = detailList.stream().map(x -> x.getSourceId())
				.filter(Objects::nonNull).distinct().collect(Collectors.toList());

		// The recalculation runs after the removal, so the application sums are taken from what
		// remains stored.
		super.removeByIds(ids, true);
		logger.info("本次备用金申请Id列表-{}", JSONObject.toJSONString(sourceIds));
		if (CollectionUtils.isNotEmpty(sourceIds)) {
			applyService.updateApplyList(sourceIds);
		}
		return true;
	}
}
