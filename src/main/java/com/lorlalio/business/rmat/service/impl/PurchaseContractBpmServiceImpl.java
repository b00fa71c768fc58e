/*
 * Registered as the purchaseContract implementation of ICommonBusinessService, it answers the
 * beforeAbstainingProcessor hook for a contract bill. It first asks the bill-type platform whether
 * the bill is referenced. It then loads the contract and its organisation, and for purchase type
 * "2" allows the withdrawal only when the current organisation id appears in that organisation's
 * innerCode. A failed reference check or organisation lookup produces an error response.
 */
package com.lorlalio.business.rmat.service.impl;

import com.lorlalio.business.rmat.bean.PurchaseContractEntity;
import com.lorlalio.business.rmat.service.IPurchaseContractService;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseContract")
public class PurchaseContractBpmServiceImpl  implements ICommonBusinessService {

	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private IBillTypeApi billTypeApi;

	@Autowired
	private IOrgApi orgApi;

	@Autowired
	private IPurchaseContractService purchaseContractService;

	@Override
	public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
		// The reference check runs first. If the platform reports failure, its message is returned
		// unchanged and the contract is never loaded.
		CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode,billId);
		logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
		if (res.isSuccess()){
			PurchaseContractEntity contractEntity = purchaseContractService.selectById(billId);
			Long conorgid = contractEntity.getOrgId();
			CommonResponse<OrgVO> conResp = orgApi.getOneById(conorgid);
			if (conResp.isSuccess() && conResp.getData() != null){
				Long currentOrg = InvocationInfoProxy.getOrgId();
				String innerCode = conResp.getData().getInnerCode();
				//集采合同只能由编制组织或其上级组织撤回
				if ("2".equals(contractEntity.getPurchaseType()) && !innerCode.contains(String.valueOf(currentOrg))){
					return CommonResponse.error("当前集采合同编制组织是【"+contractEntity.getOrgName()+"】，不可撤回！");
				}else {
					return CommonResponse.success();
				}
			}else {
				// This also covers a successful response that carries no OrgVO, so innerCode is
				// never read from null data.
				return CommonResponse.error("查询合同组织信息失败！");
			}
		}else {
			return CommonResponse.error(res.getMsg());
		}
	}
}
