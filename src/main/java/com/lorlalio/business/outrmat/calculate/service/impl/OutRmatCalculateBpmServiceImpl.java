/*
 * Workflow hooks for rent-calculation bills, registered under the bean name outRmatCalculate; the
 * framework calls each hook at a stage of the bill's life, and six of the nine just return
 * success. After approval, a bill whose rentType is "1" is pushed to the receipts center as a
 * rent-calculation receipt, and after abstaining the same receipt is deleted. Before abstaining,
 * the contract and dates are validated, then the platform's reference check and the settleFlag
 * decide whether withdrawal is allowed.
 */
package com.lorlalio.business.outrmat.calculate.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.outrmat.calculate.bean.OutRmatCalculateEntity;
import com.lorlalio.business.outrmat.calculate.service.IOutRmatCalculateService;
import com.lorlalio.business.outrmat.calculate.vo.OutRmatCalculateVO;
import com.lorlalio.business.outrmat.contract.service.IOutRmatMaterialService;
import com.lorlalio.business.pro.rmat.api.IReceiptsApi;
import com.lorlalio.business.pro.rmat.enums.ReceiptsEnum;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @ClassName OutRmatCalculateBpmServiceImpl
 * @Description 租金计算bpm服务
 */
@Service("outRmatCalculate")
public class OutRmatCalculateBpmServiceImpl implements ICommonBusinessService  {
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IOutRmatCalculateService service;

	@Autowired
	private IOutRmatMaterialService materialService;

    @Autowired
	private IReceiptsApi receiptsApi;


    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        //获取租金计算实体
        OutRmatCalculateEntity entity = service.selectById(billId);
        // Only rentType "1" is pushed. afterAbstainingProcessor checks the same value, so a bill
        // pushed here is the one removed on withdrawal.
        if("1".equals(entity.getRentType())){    //自动租金
            OutRmatCalculateVO outRmatCalculateVO = BeanMapper.map(entity,OutRmatCalculateVO.class);
            // This is logged before the org fields are overwritten, so this line and the one below
            // show the mapped values and then the final payload.
            logger.info("推送辅料中心数据outRmatCalculateVO：{}", JSONObject.toJSONString(outRmatCalculateVO));
            // The receipt's own org is the project department and its parent org is the project
            // organisation, replacing whatever the bean mapping copied.
            outRmatCalculateVO.setOrgId(entity.getProjectDeptId());
            outRmatCalculateVO.setOrgCode(entity.getProjectDeptCode());
            outRmatCalculateVO.setOrgName(entity.getProjectDeptName());
            outRmatCalculateVO.setParentOrgCode(entity.getProjectOrgCode());
            outRmatCalculateVO.setParentOrgId(entity.getProjectOrgId());
            outRmatCalculateVO.setParentOrgName(entity.getProjectOrgName());
            logger.info("推送辅料中心数据" + JSONObject.toJSONString(outRmatCalculateVO) + "----租金计算单");
            // The VO is turned into a JSONObject with fastjson and sent with the receipt type name
            // taken from the enum.
            CommonResponse<String> response = receiptsApi.receiptsSync((JSONObject) JSONObject.toJSON(outRmatCalculateVO), ReceiptsEnum.租金计算单.getName());
            // A failed push throws rather than returning an error response, so approval handling
            // does not finish normally.
            if (!response.isSuccess()) {
                throw new BusinessException(response.getMsg());
            }
        }
        return CommonResponse.success();
    }

    /**
     * Checks run in order: contract validation and validateTime first, then the reference check,
     * then settleFlag. The String result of validateTime is ignored, so the first two checks can
     * block only by throwing.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        //获取租金计算实体
        OutRmatCalculateEntity entity = service.selectById(billId);
		//校验合同状态
	    materialService.validateContract(entity.getContractId(),null,null,"弃审");
	    //调用校验时间方法
	    service.validateTime(BeanMapper.map(entity, OutRmatCalculateVO.class),"弃审");

        // Any failure from the reference check is returned as an error response carrying the
        // platform's message.
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        if(!res.isSuccess()){
            return CommonResponse.error(res.getMsg());
        }
        // The null test comes first so a bill with no flag passes. For example, settleFlag null or
        // 0 allows withdrawal, while 1 blocks it.
        if (null != entity.getSettleFlag() && entity.getSettleFlag() == 1) {	//如果下游已经引用本单据，则不能弃审！！！
            return CommonResponse.error("被下游引用，不能弃审！");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        //获取租金计算实体
        OutRmatCalculateEntity entity = service.selectById(billId);
        if("1".equals(entity.getRentType())){    //自动租金
	        //删除辅料中心单据
	        CommonResponse<String> response = receiptsApi.delReceipts(entity.getId(), ReceiptsEnum.租金计算单.getName());
	        if (!response.isSuccess()) {
		        throw new BusinessException(response.getMsg());
	        }
        }
        return CommonResponse.success();
    }
}
