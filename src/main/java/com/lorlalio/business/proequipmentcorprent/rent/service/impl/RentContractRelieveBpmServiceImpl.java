/*
 * Handles the workflow callbacks for a contract-relieve bill, registered as the Spring bean
 * "rentContractRelieve". Six of the hooks do nothing and just return success. After submit, the
 * bill is stamped with the commit date and the current session user. After final approval, the
 * bill's draft type decides between two paths: voiding both the relieve bill and its contract and
 * pushing target-cost and contract data onward, or only resetting the signature state. Before a
 * withdraw, bpmBackCheck refuses when the bill is quoted downstream or already effective.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractRelieveEntity;
import com.lorlalio.business.proequipmentcorprent.rent.enums.PerformanceStatusEnum;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentContractRelieveService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentContractService;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentContractVO;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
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

@Service("rentContractRelieve")
public class RentContractRelieveBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IRentContractRelieveService service;
    @Autowired
    private SessionManager sessionManager;
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IExecutionApi executionApi;
    @Autowired
    private IRentContractService rentContractService;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // The bill is reloaded by id so the commit fields are written onto its current stored
        // state.
        RentContractRelieveEntity e = service.selectById(billId);
        // The committer is taken from the session of whoever triggered the submit callback, not
        // from the bill.
        UserContext userContext = sessionManager.getUserContext();
        e.setCommitDate(new Date());
        e.setCommitUserCode(userContext.getUserCode());
        e.setCommitUserName(userContext.getUserName());
        logger.info("======提交完回调======,{}",JSONObject.toJSONString(e));
        service.saveOrUpdate(e, false);
        return CommonResponse.success("合同解除审批回调处理成功");
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode,String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // A missing bill skips all updates, but the method still reports success.
        RentContractRelieveEntity entity = service.selectById(billId);
        if (entity != null) {
            // Only draft types 2 and 1 are handled; any other value leaves the bill untouched and
            // still returns success.
            if (entity.getDraftType().intValue() == 2) {
                // Signature state "4" is the value bpmBackCheck treats as "relieve in effect", so
                // after this approval a later withdraw is rejected.
                entity.setSignatureState("4");
                entity.setPerformanceStatus(PerformanceStatusEnum.已作废.getCode());
                entity.setEffectiveDate(new Date());
                service.saveOrUpdate(entity, false);
                QueryParam param = new QueryParam();
                // The contract is looked up by an equality match on the bill's contractId, and the
                // first row of the result is taken as that contract.
                param.getParams().put("id",new Parameter("eq",entity.getContractId()));
                List<RentContractEntity> contractEntities = rentContractService.queryList(param,false);
                // The contract gets the same voided performance code as the relieve bill, so both
                // records agree.
                contractEntities.get(0).setContractPerformanceState(PerformanceStatusEnum.已作废.getCode());
                logger.info("======终审审核完回调,已签章======,{}",JSONObject.toJSONString(contractEntities.get(0)));
                rentContractService.saveOrUpdate(contractEntities.get(0),false);
                // The target-cost push happens after both the bill and the contract saves have
                // been issued. A failed push throws BusinessException back to the workflow caller,
                // so the contract push below is not reached.
                CommonResponse<String> response = executionApi.aggPush(service.targetCost(entity));
                // targetCost is built a second time here just for the log line, separately from
                // the object that was pushed.
                logger.info("推送目标成本入参："+ JSONObject.toJSONString(service.targetCost(entity)));
                if (!response.isSuccess()) {
                    logger.error("推送目标成本失败: , {}", response.getMsg());
                    throw new BusinessException(response.getMsg());
                }
                // The contract is pushed as a RentContractVO mapped from the updated entity, so it
                // carries the voided performance state.
                rentContractService.pushContract(BeanMapper.map(contractEntities.get(0), RentContractVO.class));
            } else if (entity.getDraftType().intValue() == 1) {
                // Draft type 1 only sets the signature state to "1" and saves; the contract and
                // target cost are not touched.
                entity.setSignatureState("1");
                logger.info("======终审审核完回调,初始化成未签章======,{}",JSONObject.toJSONString(entity));
                service.saveOrUpdate(entity,false);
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
     * 描述: 撤回前校验,单据被下游引用或合同解除已生效时不允许撤回
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
        RentContractRelieveEntity entity = service.selectById(billId);
        // A non-success response from checkQuote is read as "referenced by a downstream bill", and
        // the platform's own message is replaced with a fixed one.
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode,billId);
        logger.info("平台返回查询被引用情况"+res.isSuccess()+"----"+res.getMsg());
        if(!res.isSuccess()){
            return CommonResponse.error("当前单据已被下游业务引用，不能撤回！");
        }
        // 签章状态为4表示合同解除已生效
        if ("4".equals(entity.getSignatureState())) {
           return CommonResponse.error("合同解除已生效，不允许弃审!");
        }
        return CommonResponse.success("撤回前校验回调成功！");

    }
}
