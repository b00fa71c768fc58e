/*
 * Runs the approval-workflow callbacks for payment supplement bills. When a bill is approved, it
 * builds a payment write-off record from the bill, saves it through the pay service and then sends
 * it as a message. Before a withdrawal or abstain, it first rejects the action if other bills with
 * the same project, contract, supplier and payee are still uncommitted, unapproved or suspended.
 * Otherwise, a bill in state 3 or 1 gets a reversing record with a negated amount, through the
 * same save-then-send path. The approver lookup returns the project's cost user only for the sign
 * "choseCostUser".
 */
package com.lorlalio.business.profinance.paysupplement.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.profinance.bean.PMPayEntity;
import com.lorlalio.business.profinance.paysupplement.bean.PaymentSupplementEntity;
import com.lorlalio.business.profinance.paysupplement.service.IPaymentSupplementService;
import com.lorlalio.business.profinance.service.IPMPayService;
import com.lorlalio.business.profinance.vo.PMPayVO;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: 付款补录单审批逻辑
 */
@Service("paymentSupplement")
public class PaymentSupplementBpmServiceImpl implements ICommonBusinessService {

    /**
     * Loads bills by id and lists them by query, both for write-back and for the same-dimension
     * check.
     */
    @Autowired
    private IPaymentSupplementService paymentSupplementService;
    /**
     * Persists the generated pay records and publishes them as PMPayVO messages.
     */
    @Autowired
    private IPMPayService pMPayService;
    /**
     * Supplies the project pool settings that hold the cost approver.
     */
    @Autowired
    private IProjectPoolApi projectPoolApi;

    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * 构造回写支付信息
     *
     * @param entity
     * @param isRedRush true-是需要构造反向红冲支付信息，false-正向构造支付信息
     * @return
     */
    private PMPayEntity getWriteInfo(PaymentSupplementEntity entity, boolean isRedRush) {
        // A new record is built on every call, so approval and reversal each get their own row and
        // id.
        PMPayEntity pmPayEntity = new PMPayEntity();
        pmPayEntity.setProjectId(entity.getProjectId());
        if (isRedRush) {
            //红冲的数据类型单独记录
            pmPayEntity.setSourceType("付款补录核销红冲");
        } else {
            pmPayEntity.setSourceType("付款补录核销");
        }
        pmPayEntity.setPushTime(new Date());

        pmPayEntity.setActualPayTime(entity.getPaymentDate());
        pmPayEntity.setSupplyId(entity.getSupplierId());
        pmPayEntity.setPayeeId(entity.getPayeeId());
        // A flag of 0 copies the bill's contract id; any other flag value stores -1 as the
        // contract id.
        if(entity.getPaymentContractFlag().equals(0)){
            pmPayEntity.setContractId(entity.getContractId());
        }else{
            //不挂合同时，合同id设置为-1
            pmPayEntity.setContractId(-1L);
        }

        if (isRedRush) {
            // The amount is negated for a reversal, so 100.00 becomes -100.00 and pairs with the
            // earlier approved record of 100.00 to net zero.
            pmPayEntity.setPayMnyActual(entity.getPayMny().negate());
            // The source id joins a prefix, the bill id and the current epoch milliseconds, so
            // bill 42 at 123456 gives "paymentSupplement-bpmback-42-ts-123456". Repeated reversals
            // of one bill therefore get distinct source ids.
            pmPayEntity.setSourceId("paymentSupplement-bpmback-" + entity.getId().toString() + "-ts-" + new Date().getTime());
        } else {
            pmPayEntity.setPayMnyActual(entity.getPayMny());
            pmPayEntity.setSourceId("paymentSupplement-approved-" + entity.getId().toString() + "-ts-" + new Date().getTime());
        }

        //支付来源编码
        pmPayEntity.setSourceTypeCode("1");
        // The primary key comes from IdWorker rather than from the bill, so it never equals the
        // bill id.
        pmPayEntity.setId(IdWorker.getId());
        return pmPayEntity;
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // Withdrawal uses the same check-and-reverse logic as abstaining.
        return bpmBackCheck(billId, state, billTypeCode);
    }

    /**
     * 审批通过后置，回写支付数据
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        PaymentSupplementEntity entity = paymentSupplementService.selectById(billId);
        //回写支付信息
        PMPayEntity pmPayEntity = getWriteInfo(entity, false);
        logger.info("付款补录单-【{}】审批通过生成对应付款核销单-【{}】进行付款核销。", JSONObject.toJSONString(entity), JSONObject.toJSONString(pmPayEntity));
        // The record is saved before the message is sent, so the message describes the stored
        // record. Any exception rolls back the save under rollbackFor = Exception.
        pMPayService.saveOrUpdate(pmPayEntity, false);
        pMPayService.sendMessage(BeanMapper.map(pmPayEntity, PMPayVO.class));
        return CommonResponse.success("审批回调成功！");
    }

    /**
     * 弃审前置，检查是否存在同一维度未提交、未审批、已暂存的单据
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // The abstain pre-check is identical to the withdrawal pre-check.
        return bpmBackCheck(billId, state, billTypeCode);
    }

    /**
     * 审批弃审前置，如果审批通过给红冲，未审批则不做处理
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
        PaymentSupplementEntity entity = paymentSupplementService.selectById(billId);

        //检查同一维度是否存在未生效单据
        QueryWrapper<PaymentSupplementEntity> query  = new QueryWrapper<>();
        // The dimension filters use the bill's stored contract id, even when the write-back used
        // -1 for a bill not linked to a contract.
        query.eq("project_id",entity.getProjectId());
        query.eq("contract_id",entity.getContractId());
        query.eq("supplier_id",entity.getSupplierId());
        query.eq("payee_id",entity.getPayeeId());
        // Only these three not-yet-effective states block the action; approved or other states do
        // not.
        query.in("bill_state", Arrays.asList(BillStateEnum.UNCOMMITED_STATE.getBillStateCode(),
                BillStateEnum.UNAPPROVED.getBillStateCode(),
                BillStateEnum.SUSPEND.getBillStateCode()));

        List<PaymentSupplementEntity> list = paymentSupplementService.list(query);
        // A match returns an error before any reversal is written, so nothing is saved or sent.
        if (CollectionUtils.isNotEmpty(list)) {
            logger.error("单据-[{}]存在同一维度未生效单据，不允许弃审！", billId);
            return CommonResponse.error("单据存在同一维度未生效单据，不允许弃审！");
        }

        // Only states 3 and 1 count as approved and need a reversal. Any other state falls through
        // to success without writing a record.
        if (entity.getBillState().intValue() == 3 || entity.getBillState().intValue() == 1) {
            //审批通过，需要红冲
            PMPayEntity pmPayEntity = getWriteInfo(entity, true);
            logger.info("付款补录单-【{}】审批通过生成对应付款核销单-【{}】进行付款核销红冲。", JSONObject.toJSONString(entity), JSONObject.toJSONString(pmPayEntity));
            pMPayService.saveOrUpdate(pmPayEntity, false);
            pMPayService.sendMessage(BeanMapper.map(pmPayEntity, PMPayVO.class));
        }
        return CommonResponse.success("审批回调成功！");
    }

    @Override
    public CommonResponse<JSONArray> queryApproveUser(Long billId, String billTypeCode, String sign, Map<String, Object> other) {
        JSONArray arr = new JSONArray();
        logger.info("sign:{}",sign);
        // Any other sign returns success with an empty array.
        if("choseCostUser".equals(sign)){
            PaymentSupplementEntity entity = paymentSupplementService.selectById(billId);
            //项目
            Long projectId = entity.getProjectId();
            JSONObject jsonObject = new JSONObject();
            CommonResponse<JSONArray> commonResponse = projectPoolApi.queryProjectPoolById(projectId);
            // A failed project query aborts the lookup with a BusinessException instead of
            // returning an empty result.
            if(!commonResponse.isSuccess()){
                throw new BusinessException("查询项目失败!");
            }
            JSONArray array = commonResponse.getData();
            // The raw JSON array is reparsed into typed VOs, and only the first entry's cost
            // adapter is used.
            List<ProjectPoolSetVO> vos = JSONObject.parseArray(array.toJSONString(), ProjectPoolSetVO.class);
            logger.info("vos:{}",JSONObject.toJSONString(vos));
            ProjectPoolSetVO vo = vos.get(0);
            Long costAdapter = vo.getCostAdapter();
            String costAdapterName = vo.getCostAdapterName();
            logger.info("userId:{}",costAdapter);
            logger.info("userName:{}",costAdapterName);
            // The single returned entry carries the keys "userId" and "userName".
            jsonObject.put("userId",costAdapter);
            jsonObject.put("userName",costAdapterName);
            arr.add(jsonObject);
        }
        return CommonResponse.success(arr);
    }
}
