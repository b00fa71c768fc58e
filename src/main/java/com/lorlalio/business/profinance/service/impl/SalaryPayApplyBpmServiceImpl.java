/*
 * Provides workflow callbacks for salary pay application bills, registered as bean
 * "salaryPayApply". Before a withdrawal or abandon, both hooks run bpmBackCheck, which reloads the
 * bill. That check requires a committed or passed bill to be the newest live one on its contract,
 * and it rejects bills in state 1 or 3 with pay type 2 or 3. After final approval, bills with pay
 * type 2, 3 or 4 are handed to salaryPayApplyService.handSalaryData. queryApproveUser supplies the
 * project's cost owner as approver for the "choseCostUser" node. salaryTakeEffect builds a PM
 * request from a bill and its salary lines, saves generated detail ids and calls the PM effect
 * API.
 */
package com.lorlalio.business.profinance.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.business.financeintegration.PMPayApply.api.IPMSalaryPayApplyApi;
import com.lorlalio.business.financeintegration.PMPayApply.vo.PMSalaryPayApplyDetailVO;
import com.lorlalio.business.financeintegration.PMPayApply.vo.PMSalaryPayApplyVO;
import com.lorlalio.business.profinance.bean.SalaryPayApplyDetailEntity;
import com.lorlalio.business.profinance.bean.SalaryPayApplyEntity;
import com.lorlalio.business.profinance.service.ISalaryPayApplyDetailService;
import com.lorlalio.business.profinance.service.ISalaryPayApplyRegisterService;
import com.lorlalio.business.profinance.service.ISalaryPayApplyService;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @ClassName: SalaryPayApplyBpmServiceImpl
 */
@Service("salaryPayApply")
public class SalaryPayApplyBpmServiceImpl implements ICommonBusinessService {
    /**
     * Shared logger for the PM push trace and approver lookup.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Loads the bill, runs the post-approval salary handling and queries sibling bills on the same
     * contract.
     */
    @Autowired
    private ISalaryPayApplyService salaryPayApplyService;
    /**
     * Persists salary lines after salaryTakeEffect stamps them with generated PM detail ids.
     */
    @Autowired
    private ISalaryPayApplyDetailService salaryPayApplyDetailService;
    /**
     * Remote PM API that salaryTakeEffect calls with the assembled request.
     */
    @Autowired
    private IPMSalaryPayApplyApi pmSalaryPayApplyApi;
    @Autowired
    private ISalaryPayApplyRegisterService salaryPayApplyRegisterService;
    /**
     * Source of the project's cost owner in queryApproveUser.
     */
    @Autowired
    private IProjectPoolApi projectPoolApi;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer billState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer billState, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Delegates to bpmBackCheck, so withdrawal and abandon are guarded by the same rules.
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer billState, String billTypeCode) {
        return bpmBackCheck(id, billState, billTypeCode);
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer billState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer billState, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer billState, String billTypeCode) {
        // The bill is reloaded by id; a null result makes the following getPayType call throw
        // NullPointerException.
        SalaryPayApplyEntity sourceEntity = salaryPayApplyService.selectById(id);

        // Checks null before unboxing, so a bill without a pay type simply skips handling; only
        // pay types 2, 3 and 4 trigger handSalaryData.
        if(sourceEntity.getPayType() != null && (sourceEntity.getPayType() == 2 || sourceEntity.getPayType() == 3 || sourceEntity.getPayType() == 4)){
            salaryPayApplyService.handSalaryData(sourceEntity);
        }
        return CommonResponse.success("工资支付申请终审回调成功！");
    }

    /**
     * 调用PM工资支付申请的生效接口---ejc-profinance项目---SalaryPayApplyBpmServiceImpl类---salaryTakeEffect方法
     * @param id
     * @return
     */
    private CommonResponse<PMSalaryPayApplyVO> salaryTakeEffect(Long id){
        logger.info("调用PM工资支付申请的生效接口---ejc-profinance项目---SalaryPayApplyBpmServiceImpl类---salaryTakeEffect方法---begin，本付款申请ID-{}",id);

        // Reloaded by id so the request reflects the stored bill, including its salaryList.
        SalaryPayApplyEntity sourceEntity = salaryPayApplyService.selectById(id);

        // A missing bill yields an error response naming the id instead of an exception.
        if(sourceEntity == null){
            logger.error("根据本工资支付申请ID-{}，查询不到工资支付申请数据，无法调用PM工资支付申请生效接口",id);
            return CommonResponse.error("根据本工资支付申请ID-【"+id+"】查询不到工资支付申请数据，无法调用PM工资支付申请生效接口");
        }else{
            // Serialized with nulls kept, so absent fields remain visible in the log.
            logger.info("根据本工资支付申请ID-{}，查询到的本工资支付申请数据-{}",id,JSONObject.toJSONString(sourceEntity, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        }
        PMSalaryPayApplyVO pmSalaryPayApplyVO = new PMSalaryPayApplyVO();
        // contractId, projectId, id and paySupplierId are converted with toString, so each must be
        // non-null or a NullPointerException is thrown.
        pmSalaryPayApplyVO.setContractId(sourceEntity.getContractId().toString());
        pmSalaryPayApplyVO.setProjectId(sourceEntity.getProjectId().toString());
        // Quote flag is always sent as "N".
        pmSalaryPayApplyVO.setQuoteFlag("N");
        //本工资支付申请ID
        pmSalaryPayApplyVO.setSalaryPayApplyId(sourceEntity.getId().toString());
        pmSalaryPayApplyVO.setSupplierId(sourceEntity.getPaySupplierId().toString());
        // The request total is the bill's applyTaxMny, not a sum of the lines.
        pmSalaryPayApplyVO.setTotalApplyMny(sourceEntity.getApplyTaxMny());

        // With an empty or null salary list, no detail list is set and nothing is saved.
        if(CollectionUtils.isNotEmpty(sourceEntity.getSalaryList())){
            List<PMSalaryPayApplyDetailVO> pmSalaryPayApplyDetailList = new ArrayList<>();

            for (SalaryPayApplyDetailEntity detailEntity : sourceEntity.getSalaryList()) {
                PMSalaryPayApplyDetailVO pmSalaryPayApplyDetailVO = new PMSalaryPayApplyDetailVO();
                // Each line gets a fresh MyBatis-Plus IdWorker id as a string, which serves as its
                // identity on the PM side.
                pmSalaryPayApplyDetailVO.setId(String.valueOf(IdWorker.getId()));
                // Lines start with pay state "0" and point back to the bill through the detail's
                // pid.
                pmSalaryPayApplyDetailVO.setPayState("0");
                pmSalaryPayApplyDetailVO.setSalaryPayApplyId(detailEntity.getPid().toString());
                pmSalaryPayApplyDetailVO.setWorkerAccountNum(detailEntity.getWorkerAccountNum());
                pmSalaryPayApplyDetailVO.setWorkerApplyTaxMny(detailEntity.getWorkerApplyTaxMny());
                pmSalaryPayApplyDetailVO.setWorkerBankName(detailEntity.getWorkerBankName());
                pmSalaryPayApplyDetailVO.setWorkerIdCard(detailEntity.getWorkerIdCard());
                pmSalaryPayApplyDetailVO.setWorkerName(detailEntity.getWorkerName());
                pmSalaryPayApplyDetailVO.setInterBankNum(detailEntity.getWorkerInterBankNum());
                pmSalaryPayApplyDetailVO.setWorkerBankProvince(detailEntity.getWorkerBankProvince());

                // The generated id is written back onto the local line so later steps can match a
                // local line to its PM counterpart.
                detailEntity.setPmPayApplyDetailId(pmSalaryPayApplyDetailVO.getId());
                pmSalaryPayApplyDetailList.add(pmSalaryPayApplyDetailVO);
            }
            // Lines are saved before the remote call, so generated ids stay stored even if the PM
            // call then fails.
            salaryPayApplyDetailService.saveOrUpdateBatch(sourceEntity.getSalaryList());

            pmSalaryPayApplyVO.setDetailList(pmSalaryPayApplyDetailList);
        }
        logger.info("开始调用PM工资支付申请生效接口，接口参数VO-{}",JSONObject.toJSONString(pmSalaryPayApplyVO));
        CommonResponse<PMSalaryPayApplyVO> res = pmSalaryPayApplyApi.salaryTakeEffect(pmSalaryPayApplyVO);
        logger.info("调用PM工资支付申请的生效接口---ejc-profinance项目---SalaryPayApplyBpmServiceImpl类---salaryTakeEffect方法---end，接口返回结果-{}", JSONObject.toJSONString(res, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        // A failed call is rewrapped with a fixed prefix plus the API message; on success the API
        // response is returned unchanged.
        if (!res.isSuccess()) {
            return CommonResponse.error("付款申请推送中间表失败，失败原因："+res.getMsg());

        }
        return res;
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer billState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer billState, String billTypeCode) {
        // Same rules as beforeHasBpmBack.
        return bpmBackCheck(id, billState, billTypeCode);
    }

    /**
     * 流程弃审、撤回前检验合同
     * @param id
     * @param billState
     * @param billTypeCode
     * @return
     */
    private CommonResponse<String> bpmBackCheck(Long id, Integer billState, String billTypeCode) {
        // The stored bill state is used rather than the billState argument; a missing bill throws
        // NullPointerException at the state comparison.
        SalaryPayApplyEntity salaryPayApplyEntity = salaryPayApplyService.selectById(id);
        // The newest-on-contract rule applies only to committed or passed bills.
        if(BillStateEnum.COMMITED_STATE.getBillStateCode().equals(salaryPayApplyEntity.getBillState()) || BillStateEnum.PASSED_STATE.getBillStateCode().equals(salaryPayApplyEntity.getBillState())){
            QueryWrapper<SalaryPayApplyEntity> salaryPayApplyEntityQueryWrapper = new QueryWrapper<>();
            // Restricts the search to rows with dr equal to 0, the current tenant and the same
            // contract.
            salaryPayApplyEntityQueryWrapper.eq("dr", 0);
            salaryPayApplyEntityQueryWrapper.eq("tenant_id", InvocationInfoProxy.getTenantid());
            //查询该付款申请的对应合同下的最新的单据
            salaryPayApplyEntityQueryWrapper.eq("contract_id", salaryPayApplyEntity.getContractId());
            // Newest by create_time first, with a raw "limit 1" appended, so at most one row comes
            // back.
            salaryPayApplyEntityQueryWrapper.orderByDesc("create_time");
            salaryPayApplyEntityQueryWrapper.last("limit 1");
            List<SalaryPayApplyEntity> salaryPayApplyEntityList = salaryPayApplyService.list(salaryPayApplyEntityQueryWrapper);
            // An empty result lets the check pass. For example, if bill 10 on contract 7 is
            // committed and bill 12 was created later on that contract, the query returns 12, and
            // because 10 differs from 12 the request is refused.
            if(CollectionUtils.isNotEmpty(salaryPayApplyEntityList)){
                SalaryPayApplyEntity lastSalaryPayEntity = salaryPayApplyEntityList.get(0);
                if(!id.equals(lastSalaryPayEntity.getId())){
                    return CommonResponse.error("当前申请单不是当前合同下最新的申请单，不允许弃审");
                }
            }
        }
        // Independently of the previous rule, bills in state 1 or 3 with pay type 2 or 3, the
        // types the message calls advance payments, cannot be withdrawn or abandoned. getBillState
        // must be non-null here, because == against an int unboxes it.
        if((salaryPayApplyEntity.getBillState() == 1 || salaryPayApplyEntity.getBillState() == 3)
                && (salaryPayApplyEntity.getPayType() != null && (salaryPayApplyEntity.getPayType() == 2 || salaryPayApplyEntity.getPayType() == 3))){
            return CommonResponse.error("支付类型为垫付的不允许撤回/弃审");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer billState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<JSONArray> queryApproveUser(Long billId, String billTypeCode, String sign, Map<String, Object> map) {
        // For any sign other than "choseCostUser", including null, an empty array is returned.
        JSONArray arr = new JSONArray();
        logger.info("sign:{}",sign);
        if("choseCostUser".equals(sign)){
            //取项目的成本负责人作为该节点的审批人
            SalaryPayApplyEntity entity = salaryPayApplyService.selectById(billId);
            Long projectId = entity.getProjectId();
            JSONObject jsonObject = new JSONObject();
            // A failed project query throws BusinessException instead of returning an error
            // response.
            CommonResponse<JSONArray> commonResponse = projectPoolApi.queryProjectPoolById(projectId);
            if(!commonResponse.isSuccess()){
                throw new BusinessException("查询项目失败!");
            }
            JSONArray array = commonResponse.getData();

            // The data array is round-tripped through JSON text to bind it to ProjectPoolSetVO,
            // and only the first entry is used; an empty list throws IndexOutOfBoundsException.
            List<ProjectPoolSetVO> vos = JSONObject.parseArray(array.toJSONString(),ProjectPoolSetVO.class);
            logger.info("vos:{}",JSONObject.toJSONString(vos));
            ProjectPoolSetVO vo = vos.get(0);
            Long costAdapter = vo.getCostAdapter();
            String costAdapterName = vo.getCostAdapterName();
            logger.info("userId:{}",costAdapter);
            logger.info("userName:{}",costAdapterName);
            // Yields a one-element array such as {userId: costAdapter, userName: costAdapterName}
            // for the approval node.
            jsonObject.put("userId",costAdapter);
            jsonObject.put("userName",costAdapterName);
            arr.add(jsonObject);
        }
        return CommonResponse.success(arr);
    }
}
