/*
 * Handles final approval of quote bills and is the only hook defined in this class. It logs the
 * call and loads the quote. When the incoming state equals the committed bill state, it stamps the
 * current time as the quote time. A missing quote yields an error response.
 */
package com.lorlalio.business.bidprice.material.service.impl;

import com.lorlalio.business.bidprice.material.bean.MaterialQuoteEntity;
import com.lorlalio.business.bidprice.material.service.IMaterialQuoteService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("materialQuote")
public class MaterialQuoteBpmServiceImpl implements ICommonBusinessService {

	private final Logger logger = LoggerFactory.getLogger(this.getClass());

	@Resource
    private IBillTypeApi billTypeApi;

	@Resource
    private IMaterialQuoteService materialQuoteService;


	@Override
	public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
		logger.info("报价单终审审核完回调，billId:{},state:{},billTypeCode:{}", billId, state, billTypeCode);
		MaterialQuoteEntity entity = materialQuoteService.selectById(billId);
		if(entity == null){
			return CommonResponse.error("该报价单不存在！");
		}
		//更新报价时间
		if(BillStateEnum.COMMITED_STATE.getBillStateCode().equals(state)){
			entity.setQuoteTime(new Date());
			materialQuoteService.updateById(entity);
		}
		return CommonResponse.success();
	}
}
