/*
 * Handles workflow callbacks for a contract-relieve bill under the bean name
 * "prootherContractRelieve". After submission it stamps the commit date and the session user onto
 * the bill. After final approval it branches on draft type. Type 2 voids the bill, the linked
 * contract and its contract-pool record, then pushes the bill to target cost. Type 1 only moves
 * the bill to signature status "1". Withdraw and abstain requests share one check that refuses
 * quoted bills and, for type 1, bills whose signature status is outside the allowed states.
 */
package com.lorlalio.business.steelstructure.proother.relieve.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.contractbase.pool.contractpool.api.IContractPoolApi;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.contractbase.pool.enums.ContractPerformanceStateEnum;
import com.lorlalio.business.steelstructure.proother.contract.bean.ProotherContractEntity;
import com.lorlalio.business.steelstructure.proother.contract.service.IProotherContractService;
import com.lorlalio.business.steelstructure.proother.enums.SignatureStatusEnum;
import com.lorlalio.business.proother.relieve.bean.ContractRelieveEntity;
import com.lorlalio.business.steelstructure.proother.relieve.service.IProotherContractRelieveService;
import com.lorlalio.business.proother.relieve.vo.ContractRelieveVO;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("prootherContractRelieve")
public class ProotherContractRelieveBpmServiceImpl implements ICommonBusinessService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IProotherContractRelieveService service;

    @Autowired
    private IProotherContractService contractService;

    /**
     * Prefix for the card link sent to target cost; the path is joined to it as-is, with no
     * separator added.
     */
    @Value("${common.env.base-host}")
    private String BaseHost;

    @Autowired
    private IExecutionApi executionApi;
    @Autowired
    private IContractPoolApi contractPoolApi;

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {

        ContractRelieveEntity e = service.selectById(billId);
        UserContext userContext = sessionManager.getUserContext();

        // The commit fields take the current time and the user from the session context at
        // callback time, and the whole bill is saved back.
        e.setCommitDate(new Date());
        e.setCommitUserCode(userContext.getUserCode());
        e.setCommitUserName(userContext.getUserName());
        logger.info("======提交完回调======,{}",JSONObject.toJSONString(e));
        service.saveOrUpdate(e,false);

        return CommonResponse.success("合同解除审批回调处理成功");
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {

        ContractRelieveEntity entity = service.selectById(billId);
        if (entity != null){
            // Draft type 2 completes the relief at approval; type 1 is only set to signature
            // status "1" here, and any other value changes nothing.
            if (entity.getDraftType().intValue() == 2){
                entity.setSignatureStatus("4");
                entity.setPerformanceStatus(Integer.valueOf(ContractPerformanceStateEnum.已作废.getStateCode()));
                entity.setEffectiveDate(new Date());
                service.saveOrUpdate(entity,false);

                QueryParam param = new QueryParam();
                // Looks up the contract through an equality filter on its id and takes the first
                // result, so an empty result throws IndexOutOfBoundsException.
                param.getParams().put("id", new Parameter("eq", entity.getContractId()));
                List<ProotherContractEntity> contractEntities = contractService.queryList(param,false);
                // The contract receives the 已作废 state code as stored, while the bill above stores
                // the same code converted to Integer.
                contractEntities.get(0).setPerformanceStatus(ContractPerformanceStateEnum.已作废.getStateCode());
                logger.info("======终审审核完回调,已签章======,{}",JSONObject.toJSONString(contractEntities.get(0)));
                contractService.saveOrUpdate(contractEntities.get(0),false);
                //推送到目标成本
                String linkUrl = BaseHost+"ejc-proother-frontend/#/contractRelieve/Card?id=" + entity.getId();
                // The bill is mapped to a VO before the push; the returned ExecutionVO is only
                // logged.
                ExecutionVO executionVO = service.targetCost(BeanMapper.map(entity, ContractRelieveVO.class),linkUrl);
                logger.info("目标成本推送数据" + JSON.toJSONString(executionVO));
            }else if (entity.getDraftType().intValue() == 1){
                entity.setSignatureStatus("1");
                logger.info("======终审审核完回调,初始化成待签章======,{}",JSONObject.toJSONString(entity));
                service.saveOrUpdate(entity,false);
            }
            // Uses the same condition as the first branch, so the contract pool update runs only
            // for draft type 2, after the bill and the contract are saved and target cost is
            // pushed.
            if (entity.getDraftType().intValue() == 2){
                //更新合同台账状态
                ContractPoolVO contractPoolVO = new ContractPoolVO();
                contractPoolVO.setSourceId(entity.getContractId());
                contractPoolVO.setPerformanceStatus(ContractPerformanceStateEnum.已作废.getStateCode());
                contractPoolApi.updatePerformanceStatusByContractId(contractPoolVO);
            }
        }
        // Success is returned even when no bill exists for the id.
        return CommonResponse.success("合同解除终审审核完回调处理成功!");
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Abstaining runs the same check as withdrawing.
        return bpmBackCheck(billId, state, billTypeCode);
    }

    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
        ContractRelieveEntity entity = service.selectById(billId);
        // The quote check comes first, so a failed response stops the withdrawal before any
        // signature status is read or changed.
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况"+res.isSuccess() + "----"+res.getMsg());
        if (!res.isSuccess()) {
            return CommonResponse.error("当前单据已被下游业务引用，不能撤回！");
        }
        // Signature states in which a draft type 1 bill may still be withdrawn.
        ArrayList<String> statusList = new ArrayList<>();
        //待签章，已退回，已撤回，已过期
        statusList.add(SignatureStatusEnum.待签章.getCode());
        statusList.add(SignatureStatusEnum.已退回.getCode());
        statusList.add(SignatureStatusEnum.已撤回.getCode());
        statusList.add(SignatureStatusEnum.已过期.getCode());
        // Only draft type 1 bills are held to the allowed states; a null or other draft type skips
        // this check.
        if (entity.getDraftType() != null && entity.getDraftType().intValue() == 1) {

            if (!statusList.contains(entity.getSignatureStatus())) {
                // The message reports 已生效 when the bill is already signed, otherwise that a
                // signature process is under way.
                return CommonResponse.error("合同解除" + (SignatureStatusEnum.已签章.getCode().equals(entity.getSignatureStatus()) ? "已生效" : "已有签章流程") + "，不允许弃审!");
            }

        }
        // The 已签章 status reaches this point only when the draft type is not 1, because type 1 in
        // that state returned above. Such a bill is reset to 待签章 and saved before success is
        // returned.
        if(SignatureStatusEnum.已签章.getCode().equals(entity.getSignatureStatus())){
            //恢复为待签章
            entity.setSignatureStatus(SignatureStatusEnum.待签章.getCode());
            service.saveOrUpdate(entity,false);
        }
        return CommonResponse.success("撤回前校验回调成功！");
    }
}
