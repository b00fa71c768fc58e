/*
 * Records payments and refunds against payment applications and pushes notices about them. Each
 * save copies the application's descriptive fields onto the record and adds the signed amount to
 * the application's running paid total. It then spreads the amount over the application's
 * settlement lines: a payment fills the remaining balance of lines in turn, and a refund takes
 * money back from the newest lines first. Each share is stored as a record-settlement row. The
 * notice methods reload a stored record by id, build a subject and an HTML body with a link, and
 * pass them to sendMsg, which catches push failures, so the notices report success whatever the
 * push outcome.
 */
package com.lorlalio.business.promaterial.finance.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.promaterial.contract.service.IContractService;
import com.lorlalio.business.promaterial.finance.bean.PayContractEntity;
import com.lorlalio.business.promaterial.finance.bean.PayContractSettleEntity;
import com.lorlalio.business.promaterial.finance.bean.PayRecordEntity;
import com.lorlalio.business.promaterial.finance.bean.PayRecordSettleEntity;
import com.lorlalio.business.promaterial.finance.mapper.PayRecordMapper;
import com.lorlalio.business.promaterial.finance.service.IPayContractService;
import com.lorlalio.business.promaterial.finance.service.IPayContractSettleService;
import com.lorlalio.business.promaterial.finance.service.IPayRecordService;
import com.lorlalio.business.promaterial.finance.service.IPayRecordSettleService;
import com.lorlalio.business.promaterial.finance.vo.PayRecordVO;
import com.lorlalio.business.finance.util.MathUtil;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.supplier.api.ISupplierApi;
import com.lorlalio.foundation.supplier.vo.SupplierVO;
import com.lorlalio.foundation.tenant.api.ITenantApi;
import com.lorlalio.foundation.tenant.vo.TenantVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * Registered under an explicit bean name, so other beans can look it up by "payRecordService".
 */
@Service("payRecordService")
public class PayRecordServiceImpl extends BaseServiceImpl<PayRecordMapper, PayRecordEntity> implements IPayRecordService {

    /**
     * Loads and saves the payment application that each record points to through payapplyId.
     */
    @Autowired
    private IPayContractService contractService;

    @Autowired
    private IContractService ContractService;

    /**
     * Reads and updates the settlement lines of an application, whose sumPayMny tracks how much of
     * each line is paid.
     */
    @Autowired
    private IPayContractSettleService contractSettleService;

    /**
     * Stores one allocation row per settlement line touched by a payment or refund.
     */
    @Autowired
    private IPayRecordSettleService settleService;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IPushMessageApi pushMessageApi;
    @Autowired
    private ISupplierApi iSupplierApi;
    @Autowired
    private ITenantApi iTenantApi;

    /**
     * Front-end host prefix for the links embedded in notice bodies; it is injected from
     * configuration.
     */
    @Value("${common.env.base-host}")
    private String baseHost;

    @Autowired
    private IUserApi iUserApi;

    /**
     * Saves a payment record, updates its application and allocates the amount to settlement
     * lines. The returned VO carries the message fields used for notices.
     */
    @Override
    public PayRecordVO insertOrUpdate(PayRecordVO vo, boolean isBatchPay){
        PayRecordEntity entity = BeanMapper.map(vo, PayRecordEntity.class);
        BigDecimal msgPayMny = BigDecimal.ZERO;
        // The application is used without a null check, so payapplyId must name an existing
        // application.
        PayContractEntity contract = contractService.selectById(entity.getPayapplyId());
        //冗余付款单相关信息
        entity.setBillCode(contract.getBillCode());
        entity.setContractId(contract.getContractId());
        entity.setContractName(contract.getContractName());
        entity.setProjectId(contract.getProjectId());
        entity.setProjectName(contract.getProjectName());
        entity.setOrgId(contract.getOrgId());
        entity.setOrgName(contract.getOrgName());
        entity.setApplyUserId(contract.getApplyUserId());
        entity.setApplyUserName(contract.getApplyUserName());
        entity.setApplyTime(contract.getApplyTime());
        entity.setApplyMny(contract.getApplyMny());
        entity.setReceiveUnitId(contract.getReceiveUnitId());
        entity.setReceiveUnitName(contract.getReceiveUnitName());
        entity.setFeeType(contract.getFeeType());
        entity.setExplanation(contract.getPayReason());
        // Saving before allocation gives the entity the id that calculateSettlePayMny writes into
        // every allocation row.
        super.saveOrUpdate(entity);

        // 保存请款单
        contract.setPayStatus(2);
        // Besides status 2, the application takes the confirm time and handling employee of this
        // latest record.
        contract.setConfirmTime(entity.getConfirmTime());
        contract.setEmployeeId(entity.getEmployeeId());
        contract.setEmployeeName(entity.getEmployeeName());
        // 付款单生成时累加付款金额
        contract.setPayMny(MathUtil.safeAdd(contract.getPayMny(), entity.getThisPayMny()));
        // msgPayMny is the cumulative total, not this payment: 300 already paid plus 200 now gives
        // 500.
        msgPayMny = contract.getPayMny();

        //查询此付款单在上次付款生成的付款单，并取出付款凭证信息自动带出到本次付款信息
        QueryParam queryParam = new QueryParam();
        // Finds the newest record of the same application. The current record is saved above, so
        // it is itself a candidate for that row.
        queryParam.getParams().put("payapplyId", new Parameter("eq", entity.getPayapplyId()));
        queryParam.getOrderMap().put("createTime", "desc");
        QueryWrapper<PayRecordEntity> wrapper = this.changeToQueryWrapper(queryParam);
        // The raw "limit 1" is appended to the SQL so getOne sees at most one row.
        wrapper.last("limit 1");
        PayRecordEntity payRecordEntity = super.getOne(wrapper);
        // With no earlier record, the application keeps its current account fields.
        if(payRecordEntity != null){
           contract.setPayAccountName(payRecordEntity.getAccountName());
           contract.setPayAccountNum(payRecordEntity.getAccountNum());
           contract.setPayAccountBank(payRecordEntity.getAccountBank());
        }
        // The application is written once here, with status, total and account fields together.
        contractService.saveOrUpdate(contract);

        // 自动按顺序分解付款明细
        calculateSettlePayMny(entity);

        // Message fields are filled on the returned VO only; they are not written to the stored
        // record.
        PayRecordVO payRecordVO = BeanMapper.map(entity, PayRecordVO.class);
        payRecordVO.setMsgPayMny(msgPayMny);

        // 新增本次付款金额、付款单号
        payRecordVO.setMsgBillCode(entity.getBillCode());
        payRecordVO.setMsgId(entity.getId());
        // 获取付款申请单申请人id
        String.valueOf(payRecordVO.getApplyUserId()).split(",");

        return payRecordVO;
    }

    /**
     * Fills settlement lines with this payment up to each line's unpaid balance and persists the
     * shares. The caller ignores the returned list.
     */
    private List<PayRecordSettleEntity> calculateSettlePayMny(PayRecordEntity entity){
        BigDecimal pendPayMny = entity.getThisPayMny();
        // No ordering is requested, so lines are filled in the order the database returns them.
        List<PayContractSettleEntity> contractSettleList = contractSettleService.list(new QueryWrapper<PayContractSettleEntity>().eq("payapply_id",entity.getPayapplyId()));

        List<PayRecordSettleEntity> settleLsit = new ArrayList<>();
        for (PayContractSettleEntity contractSettle : contractSettleList) {
            // Unpaid balance of the line, computed as applied amount minus amount already paid.
            BigDecimal surplusPayMny = MathUtil.safeSub(contractSettle.getBodyApplyMny(), contractSettle.getSumPayMny());
            // A line is skipped once the payment is used up or when the line has no unpaid balance
            // left.
            if (MathUtil.safeCompareTo(pendPayMny, BigDecimal.ZERO) > 0 &&
                    MathUtil.safeCompareTo(surplusPayMny, BigDecimal.ZERO) > 0) {
                PayRecordSettleEntity settle = new PayRecordSettleEntity();
                settle.setRecordId(entity.getId());
                settle.setPayapplyId(entity.getPayapplyId());
                settle.setSettleId(contractSettle.getSettleId());
                settle.setSettleApplyMny(contractSettle.getBodyApplyMny());
                // The share is the smaller of the pending amount and the unpaid balance. With 150
                // to pay over balances 100 and 80, the lines get 100 and then 50.
                if (MathUtil.safeCompareTo(pendPayMny, surplusPayMny) > 0) {
                    settle.setSettlePayMny(surplusPayMny);
                } else {
                    settle.setSettlePayMny(pendPayMny);
                }
                // Any amount beyond the total of all balances is left unassigned after the loop.
                pendPayMny = MathUtil.safeSub(pendPayMny, settle.getSettlePayMny());
                // Updating the line in memory matters because the whole list is batch-saved below.
                contractSettle.setSumPayMny(MathUtil.safeAdd(contractSettle.getSumPayMny(), settle.getSettlePayMny()));
                settleLsit.add(settle);
            }
        }

        // Nothing is written when no line received a share. Otherwise every loaded line is saved,
        // including the lines left unchanged.
        if(CollectionUtils.isNotEmpty(settleLsit)){
            settleService.saveOrUpdateBatch(settleLsit);
            contractSettleService.saveOrUpdateBatch(contractSettleList);
        }
        return settleLsit;
    }

    /**
     * Records a refund as a negative payment, lowers the application's paid total, takes the
     * refund back from settlement lines, and can close the application.
     */
    @Override
    public PayRecordVO returnPayment(PayRecordVO vo){
        PayRecordEntity entity = BeanMapper.map(vo, PayRecordEntity.class);
        // The caller passes the refund as a positive amount. Negating it lets the same add below
        // reduce the paid total, for example 500 plus -120 gives 380.
        entity.setThisPayMny(entity.getThisPayMny().negate());

        PayContractEntity contract = contractService.selectById(entity.getPayapplyId());
        //冗余付款单相关信息
        entity.setBillCode(contract.getBillCode());
        entity.setContractId(contract.getContractId());
        entity.setContractName(contract.getContractName());
        entity.setProjectId(contract.getProjectId());
        entity.setProjectName(contract.getProjectName());
        entity.setOrgId(contract.getOrgId());
        entity.setOrgName(contract.getOrgName());
        entity.setApplyUserId(contract.getApplyUserId());
        entity.setApplyUserName(contract.getApplyUserName());
        entity.setApplyTime(contract.getApplyTime());
        entity.setApplyMny(contract.getApplyMny());
        entity.setReceiveUnitId(contract.getReceiveUnitId());
        entity.setReceiveUnitName(contract.getReceiveUnitName());
        entity.setFeeType(contract.getFeeType());
        entity.setExplanation(contract.getPayReason());

        super.saveOrUpdate(entity);

        // Status, confirm time and employee are set the same way as for a payment.
        contract.setPayStatus(2);
        contract.setConfirmTime(entity.getConfirmTime());
        contract.setEmployeeId(entity.getEmployeeId());
        contract.setEmployeeName(entity.getEmployeeName());
        // 累加付款金额（退款金额为负数）
        contract.setPayMny(MathUtil.safeAdd(contract.getPayMny(), entity.getThisPayMny()));
        contractService.saveOrUpdate(contract);

        // 按创建时间倒序分解至付款明细
        calcSettlePayMnyAfterReturnPayment(entity);

        // Closing happens only after the totals and lines are updated, and only when the VO asks
        // for it.
        if(vo.getClosed()){
            contractService.closePayment(vo.getPayapplyId());
        }

        PayRecordVO payRecordVO = BeanMapper.map(entity, PayRecordVO.class);

        return payRecordVO;
    }

    /**
     * Takes a refund back from settlement lines, newest first, and records how much each line
     * returned.
     */
    private List<PayRecordSettleEntity> calcSettlePayMnyAfterReturnPayment(PayRecordEntity entity){
        List<PayRecordSettleEntity> settleLsit = new ArrayList<>();
        // Negates the stored negative amount again, so the loop works with a positive pending
        // refund.
        BigDecimal pendPayMny = entity.getThisPayMny().negate();
        // Newest lines come first, so the most recently added settlement lines lose their paid
        // amount first.
        List<PayContractSettleEntity> contractSettleList = contractSettleService.list(new LambdaQueryWrapper<PayContractSettleEntity>()
                .eq(PayContractSettleEntity::getPayapplyId, entity.getPayapplyId())
                .orderByDesc(PayContractSettleEntity::getCreateTime));
        for (PayContractSettleEntity contractSettle : contractSettleList) {
            // While any refund is pending, even a line with nothing paid gets a row whose returned
            // amount is zero.
            if (MathUtil.safeCompareTo(pendPayMny, BigDecimal.ZERO) > 0) {
                PayRecordSettleEntity settle = new PayRecordSettleEntity();
                settle.setRecordId(entity.getId());
                settle.setPayapplyId(entity.getPayapplyId());
                settle.setSettleId(contractSettle.getSettleId());
                settle.setSettleApplyMny(contractSettle.getBodyApplyMny());
                // A line that covers the rest absorbs it all. Otherwise the line is emptied and
                // the remainder moves on. A refund of 120 over paid amounts 50 then 200 returns 50
                // and 70, leaving 0 and 130.
                if (MathUtil.safeCompareTo(contractSettle.getSumPayMny(), pendPayMny) >= 0) {
                    settle.setReturnPayMny(pendPayMny);
                    contractSettle.setSumPayMny(MathUtil.safeSub(contractSettle.getSumPayMny(), pendPayMny));
                    pendPayMny = BigDecimal.ZERO;
                }else{
                    settle.setReturnPayMny(contractSettle.getSumPayMny());
                    pendPayMny = MathUtil.safeSub(pendPayMny, contractSettle.getSumPayMny());
                    contractSettle.setSumPayMny(BigDecimal.ZERO);
                }
                // After a refund, settlePayMny holds what is still paid on the line rather than
                // the amount moved.
                settle.setSettlePayMny(contractSettle.getSumPayMny());
                settleLsit.add(settle);
            }
        }

        // Saving is skipped when no line was visited. Otherwise all loaded lines are saved, as in
        // the payment path.
        if(CollectionUtils.isNotEmpty(settleLsit)){
            settleService.saveOrUpdateBatch(settleLsit);
            contractSettleService.saveOrUpdateBatch(contractSettleList);
        }

        return settleLsit;
    }

    /**
     * Tells the applicant of the payment application that this record's amount has been paid.
     */
    @Override
    public CommonResponse<String> sendPayRecordMsgToCG(Long id) {
        PayRecordEntity payRecordEntity = super.selectById(id);
        logger.info("---接收开始---{}", JSONObject.toJSONString(payRecordEntity));
        List<String> messageType = new ArrayList<>();
        messageType.add("sys");
        List<String> sender = new ArrayList<>();//消息接收人
        //查询该请款单的经办人
        if (payRecordEntity.getApplyUserId() != null) {
            sender.add(payRecordEntity.getApplyUserId().toString());//经办人
        } else {
            logger.error("查询经办人失败！");
        }
        String frontendBaseHost = baseHost;
        logger.info("发送信息给发布人:>----------" + sender + frontendBaseHost);
        // The link opens the payment application page filtered by the record's bill code.
        String formurl = frontendBaseHost + "/ejc-promaterial-frontend/#/payContract?news=1&billCode=" + payRecordEntity.getBillCode();//跳转链接
        String subject = "【" + payRecordEntity.getProjectName() + "】-【" + payRecordEntity.getContractName() + "】-的【付款单:" + payRecordEntity.getBillCode() + "】，已完成" + payRecordEntity.getThisPayMny() + "元的付款。请及时查看";
        // The body repeats the subject and adds an HTML anchor to the link.
        String content = "【" + payRecordEntity.getProjectName() + "】-【" + payRecordEntity.getContractName() + "】-的【付款单:" + payRecordEntity.getBillCode() + "】，已完成" + payRecordEntity.getThisPayMny() + "元的付款。请及时查看<a href=" + '"' + formurl + '"' + ">前往点击</a>";
        // The message is sent under the record's own tenant.
        sendMsg(messageType, sender, "notice", subject, content,payRecordEntity.getTenantId().toString());
        return CommonResponse.success("操作成功");
    }

    /**
     * Tells the supplier side that the purchaser has paid. The receivers are a named supplier
     * contact or, failing that, every user of the receiving supplier.
     */
    @Override
    public CommonResponse<String> sendPayRecordMsgToGF(Long id) {
        PayRecordEntity payRecordEntity = super.selectById(id);
        logger.info("---接收开始---{}", JSONObject.toJSONString(payRecordEntity));
        List<String> messageType = new ArrayList<>();
        messageType.add("sys");
        List<String> sender = new ArrayList<>();//消息接收人
        //查询该请款单的供方负责人
        if (payRecordEntity.getSupplierEmployeeId() != null) {
            sender.add(payRecordEntity.getSupplierEmployeeId().toString());//供方负责人
        } else {
            //未指定供方负责人，查询该供方所有用户
            CommonResponse<List<Long>> listCommonResponse = iSupplierApi.queryUserListBySupplierId(payRecordEntity.getReceiveUnitId());
            if(listCommonResponse.isSuccess() && listCommonResponse.getData() != null){
                List<Long> userIds = listCommonResponse.getData();
                for (Long userId : userIds) {
                    sender.add(String.valueOf(userId));//供方用户
                }
            }else{
                logger.error("查询供应商用户失败！");
            }
        }
        // The supplier's tenant, not the payer's, becomes the message tenant below.
        CommonResponse<SupplierVO> supplierInfo = iSupplierApi.getSupplierInfo(payRecordEntity.getReceiveUnitId());
        // The tenant stays 0 when the supplier lookup fails or returns no data.
        Long supplierId = 0L;
        if(supplierInfo.isSuccess() && supplierInfo.getData()!= null){
             supplierId =  supplierInfo.getData().getTenant();
        }else{
            logger.error("查询供应商信息失败！");
        }
        String frontendBaseHost = baseHost;
        logger.info("发送信息给发布人:>----------" + sender + frontendBaseHost);
        // Looks up the tenant of the current call, which is the paying side, so its name can lead
        // the subject.
        CommonResponse<TenantVO> tenantVOCommonResponse = iTenantApi.queryDetail(InvocationInfoProxy.getTenantid());
        // The name stays empty when the tenant lookup fails, so the subject then starts with empty
        // brackets.
        String name="";
        if(tenantVOCommonResponse.isSuccess() && tenantVOCommonResponse.getData() != null){
             name = tenantVOCommonResponse.getData().getName();
        }else{
            logger.error("查询租户名称失败！");
        }
        String formurl = frontendBaseHost + "/ejc-promaterial-frontend/#/payContractGF?news=1&billCode=" + payRecordEntity.getBillCode();//跳转链接
        String subject = "【" + name + "】-【"+payRecordEntity.getProjectName()+"】-【" + payRecordEntity.getContractName() + "】的【付款单:" + payRecordEntity.getBillCode() + "】，采购方已完成" + payRecordEntity.getThisPayMny() + "元的付款。请及时查看。";
        String content = "【" + name + "】-【"+payRecordEntity.getProjectName()+"】-【" + payRecordEntity.getContractName() + "】的【付款单:" + payRecordEntity.getBillCode() + "】，采购方已完成" + payRecordEntity.getThisPayMny() + "元的付款。请及时查看。<a href=" + '"' + formurl + '"' + ">前往点击</a>";
        // Passing the supplier tenant routes the notice into the supplier's space.
        sendMsg(messageType, sender, "notice", subject, content,String.valueOf(supplierId));
        return CommonResponse.success("操作成功");
    }


    /**
     * Builds a push request from the given receivers and texts, sent as the current user, and logs
     * the outcome instead of returning it.
     */
    @Override
    public void sendMsg(List<String> messageType, List<String> user, String msgType, String subject, String content, String tenantId) {
        logger.info("发送消息开始！===========");
        PushMsgParameter parameter = new PushMsgParameter();
        List<String> channel = new ArrayList<>();
        // Only "sys" is carried over. Any other requested type results in an empty channel array.
        if (messageType.contains("sys")) {
            channel.add("sys");
        }
        String[] receivers = user.toArray(new String[user.size()]);
        parameter.setReceivers(receivers);
        parameter.setChannel(channel.toArray(new String[channel.size()]));
        parameter.setMsgType(msgType);
        parameter.setSubject(subject);
        parameter.setContent(content);
        parameter.setTenantId(tenantId);
        // The sender is the user of the current invocation context, not the record's employee.
        parameter.setSendUserId(InvocationInfoProxy.getUserid());
        // Push exceptions are caught and logged, so callers never see a failed delivery.
        try {
            CommonResponse<String> result = pushMessageApi.pushMessage(parameter);
            if (result.isSuccess()) {
                logger.error("消息发送成功---------------->" + result.getMsg());
            } else {
                logger.error("消息发送失败---------------->" + result.getMsg());
            }
        } catch (Exception e) {
            logger.error("调用消息中心RPC服务异常--------------" + e);
        }
    }
}
