/*
 * Handles approval-workflow callbacks for bills under the bean name rentContractRecord, loading
 * and saving them through the relieve service. After submit, the bill is stamped with the commit
 * time and session user. Final approval branches on the draft type: type 2 marks the bill and its
 * contract as 已作废 and sets signature state "4", while type 1 resets signature state to "1". Before
 * a withdrawal, the bill must be unreferenced downstream and must not already carry signature
 * state "4". The remaining hooks return success without doing anything.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractRelieveEntity;
import com.lorlalio.business.proequipmentcorprent.rent.enums.PerformanceStatusEnum;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentContractRelieveService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentContractService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("rentContractRecord")
public class RentContractRecordBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IRentContractService contractService;

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private SessionManager sessionManager;
    @Autowired
    private IRentContractRelieveService service;
    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }


    /**
     * The billId must name an existing bill, or the first setter fails on null. Only the
     * post-submit hook records commit details in this class.
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        RentContractRelieveEntity e = service.selectById(billId);
        UserContext userContext = sessionManager.getUserContext();
        e.setCommitDate(new Date());
        e.setCommitUserCode(userContext.getUserCode());
        e.setCommitUserName(userContext.getUserName());
        logger.info("======提交完回调======,{}",JSONObject.toJSONString(e));
        service.saveOrUpdate(e, false);
        return CommonResponse.success("合同解除审批回调处理成功");
    }

    /**
     * Runs the reference and signature check before withdrawal is allowed, unlike the freeze
     * callbacks, which reject withdrawal outright.
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return this.bpmBackCheck(billId, state, billTypeCode);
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

    /**
     * With draft type 2, the bill gets signature state "4", the 已作废 performance code and an
     * effective date, and the linked contract's performance state is set to the same code. With
     * draft type 1, only the signature state is set to "1". Any other draft type, or a missing
     * bill, changes nothing, and success is still returned.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        RentContractRelieveEntity entity = service.selectById(billId);
        if (entity != null) {
            if (entity.getDraftType() == 2) {
                entity.setSignatureState("4");
                entity.setPerformanceStatus(PerformanceStatusEnum.已作废.getCode());
                entity.setEffectiveDate(new Date());
                service.saveOrUpdate(entity, false);
                QueryParam param = new QueryParam();
                param.getParams().put("id", new Parameter("eq", entity.getContractId()));
                // The contract is looked up by id equality, and only the first element of the
                // result is updated.
                List<RentContractEntity> contractEntities = contractService.queryList(param, false);

                contractEntities.get(0).setContractPerformanceState(PerformanceStatusEnum.已作废.getCode());

                logger.info("======终审审核完回调,已签章======,{}",JSONObject.toJSONString(contractEntities.get(0)));
                contractService.saveOrUpdate(contractEntities.get(0), false);

            } else  if (entity.getDraftType() == 1) {
                entity.setSignatureState("1");
                logger.info("======终审审核完回调,初始化成未签章======,{}",JSONObject.toJSONString(entity));
                service.saveOrUpdate(entity, false);
            }
        }
        return CommonResponse.success("合同解除终审审核完回调处理成功!");
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Loads the bill first, then checks references. The reference failure is reported ahead of the
     * signature check. Signature state "4" is the value the draft-type-2 approval path writes, so
     * once that path has run, this check blocks withdrawal.
     */
    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
        RentContractRelieveEntity entity = service.selectById(billId);

        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        if (!res.isSuccess()) {

            return CommonResponse.error("当前单据已被下游业务引用，不能撤回！");
        } else {
            // The literal comes first in the comparison, so a null signature state simply fails
            // the comparison instead of throwing.
            if("4".equals(entity.getSignatureState())){
                return CommonResponse.error("合同解除已生效，不允许弃审!");
            }

        }

        return CommonResponse.success("撤回前校验回调成功！");
    }


}
