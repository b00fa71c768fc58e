package com.lorlalio.business.zdsmaterial.material.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.zdsmaterial.accept.bean.AcceptEntity;
import com.lorlalio.business.zdsmaterial.accept.service.IAcceptService;
import com.lorlalio.business.zdsmaterial.erp.service.IMessageInfoService;
import com.lorlalio.business.zdsmaterial.material.bean.MatFeeApplyDetailEntity;
import com.lorlalio.business.zdsmaterial.material.bean.MatFeeApplyEntity;
import com.lorlalio.business.zdsmaterial.material.bean.MatFeeApplyFileDetailEntity;
import com.lorlalio.business.zdsmaterial.material.bean.PurchaseContractEntity;
import com.lorlalio.business.zdsmaterial.material.mapper.MatFeeApplyMapper;
import com.lorlalio.business.zdsmaterial.material.service.IMatFeeApplyDetailService;
import com.lorlalio.business.zdsmaterial.material.service.IMatFeeApplyService;
import com.lorlalio.business.zdsmaterial.material.service.IPurchaseContractService;
import com.lorlalio.business.zdsmaterial.material.vo.MatFeeApplyVO;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.enums.InstructionStatusEnum;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.business.zdsmaterial.util.PushFileUtil;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.orgcenter.api.IEmployeeApi;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.EmployeeVO;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import com.lorlalio.business.zdsmaterial.erp.bean.ContractEntity;
import com.lorlalio.business.zdsmaterial.erp.service.IContractService;
import com.lorlalio.business.zdsmaterial.util.ZDSInterfaceCommonUtil;
import com.lorlalio.business.zdssupplier.material.api.IMatSupplierApi;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.framework.core.util.HttpTookit;
import java.text.SimpleDateFormat;
import com.lorlalio.business.zdsmaterial.cons.PlanConstant;

@Service("matFeeApplyService")
public class MatFeeApplyServiceImpl extends BaseServiceImpl<MatFeeApplyMapper, MatFeeApplyEntity> implements IMatFeeApplyService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Rule key passed to the bill code service whenever saveData creates a new bill.
     */
    private static final String BILL_CODE = "MAT-FEE-CODE";

    /**
     * Used both as the prefix of the Redis lock key in pushBill and as the lock value, so release
     * must be given the same value that acquired the lock.
     */
    private final String OPERATE = "matFeeApplyBill";

    private static final String BILL_TYPE_CODE = "EJCBT202403000028";

    /**
     * Joined to relative paths with no separator added, both for message links and for attachment
     * preview URLs.
     */
    @Value("${common.env.base-host}")
    private String BASE_HOST;

    /**
     * Relative path on the supply chain side that pushBill sends bills to.
     */
    private final String BILL_PUSH_PM_SERVER_URL = "/ejc-zdssupbusiness-web/openapi/matFeeApply/syncBill";

    /**
     * Supplies the connection for the pushBill lock; releaseLock closes it again.
     */
    @Autowired
    private JedisPool jedisPool;
    @Autowired
    private ISystemDataPushService systemDataPushService;
    @Autowired
    private IPushMessageApi pushMessageApi;
    @Autowired
    private MatFeeApplyMapper mapper;
    @Autowired
    private PushFileUtil pushFileUtil;
    @Autowired
    private IEmployeeApi employeeApi;
    @Autowired
    private IMessageInfoService messageInfoService;

    @Autowired
    private IAcceptService acceptService;
    @Autowired
    private IContractService contractService;
    @Autowired
    private IMatSupplierApi supplierApi;
    @Autowired
    private IAttachmentApi attachmentApi;
    @Autowired
    private IPurchaseContractService purchaseContractService;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IMatFeeApplyDetailService detailService;
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Returns the saved bill as a VO. The free-state check runs first, so a clash throws before a
     * bill code is used up. The contract payment texts are rebuilt only when the contract can be
     * found, and the memo texts are rebuilt on every save.
     */
    public MatFeeApplyVO saveData(MatFeeApplyVO vo) {
        checkCertificateByCode(vo);
        MatFeeApplyEntity entity = BeanMapper.map(vo, MatFeeApplyEntity.class);
        // A null or zero id both count as a new bill. Only then is a code requested, so an edited
        // bill keeps its code.
        if (entity.getId() == null || entity.getId() == 0) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), vo);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code request throws, so a new bill is never stored without a code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        //获取当前合同支付方式和付款周期
        if (null != vo.getContractId()) {
            PurchaseContractEntity purchaseContractEntity = purchaseContractService.selectById(vo.getContractId());
            if (null != purchaseContractEntity) {
                StringBuffer stringBuffer = new StringBuffer();
                // Null ratios count as zero. setScale(2, 4) uses the legacy half-up rounding
                // constant, so 30 prints as 30.00% and 12.345 as 12.35%. The bank acceptance
                // segment is fixed text with no ratio.
                stringBuffer.append("预付款:").append(ComputeUtil.nullToZero(purchaseContractEntity.getAdvancePaymentRatio()).setScale(2,
                        4)).append("% ；")
                        .append("发货款:").append(ComputeUtil.nullToZero(purchaseContractEntity.getDeliveryPaymentRatio()).setScale(2,
                                4)).append("% ；")
                        .append("到货款:").append(ComputeUtil.nullToZero(purchaseContractEntity.getArrivalPaymentRatio()).setScale(2,
                                4)).append("% ；")
                        .append("银行承兑").append("；")
                        .append("调试款:").append(ComputeUtil.nullToZero(purchaseContractEntity.getCommissioningPaymentRatio()).setScale(2,
                                4)).append("% ；")
                        .append("验收款:").append(ComputeUtil.nullToZero(purchaseContractEntity.getAcceptancePaymentRatio()).setScale(2,
                                4)).append("% ；")
                        .append("质保金:").append(ComputeUtil.nullToZero(purchaseContractEntity.getQualityDepositRatio()).setScale(2,
                                4)).append("% ；");
                entity.setPaymentWayCom(stringBuffer.toString());
                StringBuffer stringBuffer1 = new StringBuffer();
                // Null terms print as nothing before the unit, for example 预付款:天；. Commissioning
                // and quality deposit terms are counted in months, the rest in days.
                stringBuffer1.append("预付款:").append(null == purchaseContractEntity.getAdvancePaymentCreditDays() ? "" : purchaseContractEntity.getAdvancePaymentCreditDays()).append("天；")
                        .append("发货款:").append(null == purchaseContractEntity.getDeliveryPaymentCreditDays() ? "" : purchaseContractEntity.getDeliveryPaymentCreditDays()).append("天；")
                        .append("到货款:").append(null == purchaseContractEntity.getArrivalPaymentCreditDays() ? "" : purchaseContractEntity.getArrivalPaymentCreditDays()).append("天；")
                        .append("调试款:").append(null == purchaseContractEntity.getCommissioningPaymentMonth() ? "" : purchaseContractEntity.getCommissioningPaymentMonth()).append("月；")
                        .append("验收款:").append(null == purchaseContractEntity.getAcceptancePaymentCreditDays() ? "" : purchaseContractEntity.getAcceptancePaymentCreditDays()).append("天；")
                        .append("质保金:").append(null == purchaseContractEntity.getQualityDepositPeriod() ? "" : purchaseContractEntity.getQualityDepositPeriod()).append("月；");
                entity.setPaymentPeriodCom(stringBuffer1.toString());
            }
        }
        //终端描述
        StringBuffer stringBuffer3 = new StringBuffer();
        // Amounts are printed with BigDecimal toString after null becomes zero, with no scale set,
        // so 1500.5 shows as 1500.5元; while a missing amount shows as 0元;.
        stringBuffer3.append("总价合同:")
                .append("质保金;")
                .append("合同金额:")
                .append(ComputeUtil.nullToZero(entity.getContractMoney()))
                .append("元;")
                .append("本次核准金额:")
                .append(ComputeUtil.nullToZero(entity.getApproveMoney()))
                .append("元;")
                .append("本次申请金额:")
                .append(ComputeUtil.nullToZero(entity.getTotalApplyMny()))
                .append("元;");
        entity.setUseMemo(stringBuffer3.toString());
        //供应商信息
        StringBuffer stringBuffer = new StringBuffer();
        // Each null supplier field becomes an empty string, so every label still appears in the
        // memo.
        stringBuffer.append("单位名称:")
                .append(null == entity.getSupplierName() ? "" : entity.getSupplierName())
                .append(";")
                .append("开户银行:")
                .append(null == entity.getContactBank() ? "" : entity.getContactBank())
                .append(";")
                .append("银行账号:")
                .append(null == entity.getContactBankAccount() ? "" : entity.getContactBankAccount())
                .append(";")
                .append("联系人:")
                .append(null == entity.getSupplierManagerName() ? "" : entity.getSupplierManagerName())
                .append(";")
                .append("联系方式:")
                .append(null == entity.getSupplierManagerPhone() ? "" : entity.getSupplierManagerPhone())
                .append(";");
        entity.setSupplierMemo(stringBuffer.toString());
        // Only source type 1 resets the receive status here. Bills arriving through syncBill are
        // marked source type 2 and get their status there.
        if ("1".equals(entity.getSourceType())) {
            entity.setReceiveStatus(0);
        }
        // The default applies only when the field is blank, so an edit keeps the existing
        // progress.
        if (StringUtils.isBlank(entity.getPayProgress())) {
            entity.setPayProgress("申请");
        }
        super.saveOrUpdate(entity, false);
        // Built from the entity, so the caller sees the bill code and the composed texts.
        MatFeeApplyVO map = BeanMapper.map(entity, MatFeeApplyVO.class);
        return map;
    }

    @Override
    public CommonResponse<String> syncBill(HttpServletRequest request) {
        // The authority header is only written to the log.
        String authority = request.getHeader("authority");
        // JSON字符串数据
        String transData = request.getParameter("transData");
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        Map<String, String> mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        logger.info("接收到推送分包签章单据: {}, 当前上下文: {}", transData, authority);
        // This check comes after the mapping parameter has been parsed and logged.
        if (StringUtils.isBlank(transData)) {
            return CommonResponse.error("单据同步失败，单据内容为空！");
        }
        MatFeeApplyEntity entity = JSONObject.parseObject(transData, MatFeeApplyEntity.class);
        // Every call gets a fresh IdWorker id, so each push is stored as a new row and the
        // sender's id survives only as sourceId.
        long id = IdWorker.getId();
        entity.setSourceId(entity.getId());
        entity.setId(id);
        entity.setSourceType("2");

        //汇总本合同下已有采购费用申请中各来源明细的累计金额
        Map<Long, BigDecimal> detailMap = new HashMap<>();
        // Builds a running total per source bill from every undeleted bill on the same contract in
        // states 1, 3, 2 or 5. The incoming bill is not saved yet, so its own lines are not
        // counted.
        if (CollectionUtils.isNotEmpty(entity.getDetailList())) {
            LambdaQueryWrapper<MatFeeApplyEntity> lqw = Wrappers.lambdaQuery();
            lqw.in(MatFeeApplyEntity::getBillState, Arrays.asList(1, 3, 2, 5)).eq(BaseEntity::getDr, 0)
                    .eq(MatFeeApplyEntity::getContractId, entity.getContractId());
            List<MatFeeApplyEntity> list = super.list(lqw);
            if (CollectionUtils.isNotEmpty(list)) {
                List<Long> mainIds = list.stream().map(BaseEntity::getId).collect(Collectors.toList());
                Map<Long, MatFeeApplyEntity> mainMap = list.stream().collect(Collectors.toMap(item -> item.getId(), Function.identity()));
                // Only the source bills named by the incoming lines are queried, which limits the
                // totals to what those lines need.
                List<Long> ids = entity.getDetailList().stream().map(MatFeeApplyDetailEntity::getSourceBillId)
                        .collect(Collectors.toList());
                LambdaQueryWrapper<MatFeeApplyDetailEntity> detailLQW = Wrappers.lambdaQuery();
                detailLQW.in(MatFeeApplyDetailEntity::getSourceBillId, ids)
                        .eq(MatFeeApplyDetailEntity::getDr, 0)
                        .in(MatFeeApplyDetailEntity::getApplyId, mainIds);
                List<MatFeeApplyDetailEntity> detailList = detailService.list(detailLQW);
                if (CollectionUtils.isNotEmpty(detailList)) {
                    for (MatFeeApplyDetailEntity matFeeApplyDetailEntity : detailList) {
                        MatFeeApplyEntity matFeeApplyEntity = mainMap.get(matFeeApplyDetailEntity.getApplyId());
                        // Bills in state 1 or 3 add their approved line amount and other states
                        // add the applied amount. Example: for one source bill, an approved bill
                        // with 100 approved and a state 2 bill applying 50 give a total of 150.
                        if (detailMap.containsKey(matFeeApplyDetailEntity.getSourceBillId())) {
                            BigDecimal bigDecimal = detailMap.get(matFeeApplyDetailEntity.getSourceBillId());
                            BigDecimal sumMny = BigDecimal.ZERO;
                            if (matFeeApplyEntity.getBillState() == 1 || matFeeApplyEntity.getBillState() == 3) {
                                sumMny = ComputeUtil.safeAdd(bigDecimal, matFeeApplyDetailEntity.getDetailApproveMny());
                            } else {
                                sumMny = ComputeUtil.safeAdd(bigDecimal, matFeeApplyDetailEntity.getApplyMny());
                            }
                            detailMap.put(matFeeApplyDetailEntity.getSourceBillId(), sumMny);
                        } else {
                            if (matFeeApplyEntity.getBillState() == 1 || matFeeApplyEntity.getBillState() == 3) {
                                detailMap.put(matFeeApplyDetailEntity.getSourceBillId(), matFeeApplyDetailEntity.getDetailApproveMny());
                            } else {
                                detailMap.put(matFeeApplyDetailEntity.getSourceBillId(), matFeeApplyDetailEntity.getApplyMny());
                            }
                        }
                    }
                }
            }
        }

        // Status, tenant, version and user codes are reset so nothing from the sender's copy
        // carries over into the local record.
        entity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        entity.setReceiveStatus(InstructionStatusEnum.待审核.getStatus());
        entity.setTenantId(InvocationInfoProxy.getTenantid());
        entity.setVersion(null);
        entity.setCreateUserCode(null);
        entity.setUpdateUserCode(null);
        EmployeeVO craetor = null;
        // When an engineer id is given, a failed lookup or an empty result ends the call with an
        // error before anything is saved.
        if (null != entity.getPurchaseWorkerId()) {
            CommonResponse<EmployeeVO> creatorResp = employeeApi.getById(entity.getPurchaseWorkerId());
            if (!creatorResp.isSuccess()) {
                logger.error("查询合同录入人-{}信息失败,{}", entity.getPurchaseWorkerId(),
                        JSONObject.toJSONString(creatorResp, SerializerFeature.PrettyFormat));
                return CommonResponse.error("操作失败,查询采购工程师信息失败!");
            } else {
                if (null == creatorResp.getData()) {
                    logger.error("查询合同录入人-{}信息为空,{}", entity.getPurchaseWorkerId(),
                            JSONObject.toJSONString(creatorResp, SerializerFeature.PrettyFormat));
                    return CommonResponse.error("操作失败,查询采购工程师信息失败!");
                } else {
                    craetor = creatorResp.getData();
                }
            }
        }
        CommonResponse<OrgVO> orgResp = iOrgApi.getOneById(entity.getOrgId());
        if (orgResp.isSuccess() && null != orgResp.getData()) {
            String[] tmpOrgIdArr = null;
            OrgVO org = orgResp.getData();
            // The owning unit comes from the org's inner code split on |. With more than two
            // segments the second one is used, otherwise the last one, so 1|20|300 and 1|20 both
            // give 20 and 1 gives 1. Segments must be numeric for Long.valueOf to parse them.
            tmpOrgIdArr = org.getInnerCode().split("\\|");
            //属主组织
            Long belongUnitId = tmpOrgIdArr.length > 2 ? Long.valueOf(tmpOrgIdArr[1]) : Long.valueOf(tmpOrgIdArr[tmpOrgIdArr.length - 1]);
            // Failing to resolve either the org or the owning unit returns an error, so the bill
            // is only saved when it has a unit name and id.
            CommonResponse<OrgVO> belongUnitResp = iOrgApi.getOneById(belongUnitId);
            if (belongUnitResp.isSuccess() && null != belongUnitResp.getData()) {
                entity.setBelongUnit(belongUnitResp.getData().getShortName());
                entity.setBelongUnitId(belongUnitId);
            } else {
                logger.error("根据组织id列表-{}查询组织信息失败, {}", JSONObject.toJSONString(belongUnitId),
                        JSONObject.toJSONString(belongUnitResp, SerializerFeature.PrettyFormat));
                return CommonResponse.error("查询二级组织信息失败！");
            }
        } else {
            logger.error("根据组织id列表-{}查询组织信息失败, {}", JSONObject.toJSONString(entity.getOrgId()),
                    JSONObject.toJSONString(orgResp, SerializerFeature.PrettyFormat));
            return CommonResponse.error("查询组织信息失败！");
        }
        // Each file line gets its new id before the upload, because the upload is keyed on that
        // id. The returned attachment id then replaces the sender's one.
        for (MatFeeApplyFileDetailEntity detail : entity.getFileList()) {
            detail.setId(IdWorker.getId());
            detail.setCreateTime(null);
            detail.setUpdateTime(null);
            detail.setTenantId(InvocationInfoProxy.getTenantid());
            detail.setUpdateUserCode(null);
            detail.setCreateUserCode(craetor.getCode());
            detail.setVersion(null);
            Long fileId = pushFileUtil
                    .uploadFileFormNet(BILL_TYPE_CODE, detail.getId(), "file01", detail.getAttachmentId());
            detail.setAttachmentId(fileId);
        }

        for (MatFeeApplyDetailEntity detail : entity.getDetailList()) {
            detail.setId(IdWorker.getId());
            detail.setCreateTime(null);
            detail.setUpdateTime(null);
            detail.setTenantId(InvocationInfoProxy.getTenantid());
            detail.setUpdateUserCode(null);
            detail.setCreateUserCode(craetor.getCode());
            detail.setVersion(null);
            // Lines without earlier totals keep their incoming values. Otherwise the earlier total
            // becomes alreadyApproveMny, and sumApplyScale is the earlier total plus this amount,
            // divided by one hundredth of the contract amount. Example: 150 earlier, 50 applied
            // and a contract of 1000 give 200 / 10 = 20.
            if (null != detailMap.get(detail.getSourceBillId())) {
                detail.setAlreadyApproveMny(detailMap.get(detail.getSourceBillId()));
                BigDecimal addSum = ComputeUtil.safeAdd(detailMap.get(detail.getSourceBillId()), detail.getApplyMny());
                BigDecimal bigDecimal = ComputeUtil.safeDiv(addSum, ComputeUtil.safeDiv(detail.getContractMny(), new BigDecimal(100)));
                detail.setSumApplyScale(bigDecimal);
            }
        }
        entity.setCreateUserCode(craetor.getCode());
        logger.info("接收到推送分包签章转换保存单据: {}", JSONObject.toJSONString(entity));
        // Saved before any message is sent, so a messaging problem does not prevent the bill from
        // being stored.
        super.saveOrUpdate(entity, false);

        /**
         * 向采购工程师（合同录入人）发送消息
         */
        logger.info("采购费用申请向采购工程师（合同录入人）id-{}发送消息", entity.getPurchaseWorkerId().toString());
        PushMsgParameter parameter = new PushMsgParameter();
        parameter.setSubject("【采购费用申请】：【" + entity.getBillCode() + "】，【" + DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date()) + "】需要您审核！");
        StringBuilder content = new StringBuilder();
        content.append("【").append(entity.getBillCode()).append("】，")
                .append("【").append(entity.getProjectName()).append("】，【")
                .append(entity.getContractName()).append("】，【")
                .append(entity.getSupplierName())
                .append("】提交了费用申请，请您审核！");
        parameter.setContent(content.toString());
        // The link points at the card page for the new local id, not the sender's id.
        parameter.setPcUrl(BASE_HOST + "ejc-zdsmaterial-frontend/#/purCostApply/card?id=" + entity.getId().toString());
        String[] recIds = {entity.getPurchaseWorkerId().toString()};
        parameter.setReceivers(recIds);
        sendMsg(parameter, entity.getId(), "采购费用申请向采购工程师发送消息", "采购费用申请");
        messageInfoService.sendTodo(Collections.singletonList(entity.getPurchaseWorkerId().toString()), entity.getId().toString(),
                BILL_TYPE_CODE, content.toString(), null, parameter.getPcUrl(), null, "待办", "0", "费用申请", null, null);
        return CommonResponse.success("单据同步成功！");
    }

    /**
     * Fills in the common message fields and sends through the system and email channels. The type
     * defaults to 提醒 when notice is blank. A failed send is only logged, so callers carry on
     * either way.
     */
    public void sendMsg(PushMsgParameter parameter, Long billId, String oprMsg, String notice) {
        parameter.setSaveFlag(true);
        parameter.setTenantId(InvocationInfoProxy.getTenantid().toString());
        parameter.setMsgType(StringUtils.isNotBlank(notice) ? notice : "提醒");
        parameter.setChannel(new String[]{"sys", "email"});
        CommonResponse<String> sendResp = pushMessageApi.pushMessage(parameter);
        if (!sendResp.isSuccess()) {
            logger.error("{}-发送消息失败，单据Id-{}，发送消息结果-{}", oprMsg, billId,
                    JSONObject.toJSONString(sendResp,
                            SerializerFeature.PrettyFormat,
                            SerializerFeature.WriteMapNullValue));
        } else {
            logger.info("{}-发送消息成功！", oprMsg);
        }
    }

    @Override
    public String pushBill(MatFeeApplyEntity entity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        String key = OPERATE + "::" + entity.getId().toString() + "::sup";
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 10 * 60);
            // The early return still runs the finally block, which closes the connection and skips
            // the release because no lock was taken.
            if (!locked) {
                return "采购合同结算推送供应链平台失败，加锁失败！";
            }
            Map<String, String> params = new HashMap<>();
            params.put("transData", JSONObject.toJSONString(entity));

            logger.info("采购合同结算推送供应链平台: url-{}, 采购合同结算：{}", BILL_PUSH_PM_SERVER_URL, JSONObject.toJSONString(entity));
            CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(BILL_PUSH_PM_SERVER_URL,
                    params
                    , entity.getSupplierId().toString(), null);
            logger.error("采购合同结算推送供应链平台请求结果，{}", JSONObject.toJSONString(writeBackResp));
            // Success is checked at two levels: the transport response first, then the platform's
            // own response, parsed from its data string.
            if (!writeBackResp.isSuccess()) {
                logger.error("采购合同结算id-{}推送供应链平台发送请求失败，{}", entity.getId(), writeBackResp.getMsg());
                return "采购合同结算推送供应链平台失败";
            } else {
                String operateRespStr = writeBackResp.getData();
                CommonResponse<String> operateResp = JSONObject.parseObject(operateRespStr, CommonResponse.class);
                if (!operateResp.isSuccess()) {
                    logger.error("采购合同结算id-{}推送供应链，平台处理失败，{}", entity.getId(), operateResp.getMsg());
                    return "采购合同结算推送供应链平台失败";
                }
            }
        } catch (Exception e) {
            logger.error("采购合同结算id-{}推送供应链平台失败，", entity.getId(), e);
            msg = "操作失败，采购合同结算推送供应链平台失败！";
        } finally {
            // Always runs, so the lock is released and the connection closed on success, on the
            // early returns and on exceptions.
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    public int pageCount(Map<String, Object> queryParam) {
        //查询操作
        return mapper.pageCount(queryParam);
    }

    public List<JSONObject> pageList(Map<String, Object> queryParam) {
        //查询操作
        return mapper.pageList(queryParam);
    }

    public BigDecimal thisYearApplyMny(Long linkerId, String linkerSid, Long supplierId) {
        return mapper.thisYearApplyMny(linkerId, linkerSid, supplierId);
    }

    public String changeAminEmp(JSONObject changeParam) {
        List<Long> billIds = JSONArray.parseArray(JSONObject.toJSONString(changeParam.get("ids")), Long.class);
        Long adminId = changeParam.getLong("adminId");
        Long startUserId = changeParam.getLong("startUserId");
        String adminName = changeParam.getString("adminName");
        List<MatFeeApplyEntity> billList = super.listByIds(billIds);
        if (CollectionUtils.isNotEmpty(billList)) {
            for (MatFeeApplyEntity entity : billList) {
                // startUserId must be present, because the comparison is made on it and a null
                // would throw.
                if (!startUserId.equals(entity.getPurchaseWorkerId())) {
                    throw new BusinessException("转签失败，当前登录人和单据" + entity.getBillCode() + "采购工程师不一致！");
                }
                // 发消息给采购工程师，并处理待办
                PushMsgParameter parameter = new PushMsgParameter();
                parameter.setSubject("【采购费用审核】：【" + entity.getBillCode() + "】，【" + DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date()) + "】需要您审核！！");
                StringBuilder content = new StringBuilder();
                content.append("【").append(entity.getBillCode()).append("】，")
                        .append("【").append(entity.getProjectName()).append("】，【")
                        .append(entity.getContractName()).append("】，【")
                        .append(entity.getSupplierName())
                        .append("】提交了采购费用申请，请您审核！");
                parameter.setContent(content.toString());
                parameter.setPcUrl(BASE_HOST + "ejc-zdsmaterial-frontend/#/purCostApply/card?id=" + entity.getId().toString());
                String[] recIds = {adminId.toString()};
                parameter.setReceivers(recIds);
                sendMsg(parameter, entity.getId(), "采购费用申请转签向采购工程师发送消息", "采购费用申请");
                messageInfoService.sendTodo(Arrays.asList(entity.getPurchaseWorkerId().toString()), entity.getId().toString(),
                        BILL_TYPE_CODE, content.toString(), startUserId.toString(), parameter.getPcUrl(), null, "已办", "1", "采购费用申请转签", "采购费用申请转签", "1");
                messageInfoService.sendTodo(Collections.singletonList(adminId.toString()), entity.getId().toString(),
                        BILL_TYPE_CODE, content.toString(), startUserId.toString(), parameter.getPcUrl(), null, "待办", "0", "采购费用申请转签", null, null);
                // The engineer fields change only after the messages go out, which still name the
                // bill and link to it, and all bills are then saved in a single batch.
                entity.setPurchaseWorkerId(adminId);
                entity.setPurchaseWorkerName(adminName);
            }
            super.saveOrUpdateBatch(billList, billList.size(), false);
        }
        return null;
    }

    @Override
    public CommonResponse<MatFeeApplyVO> getMnyDataByContractId(HttpServletRequest request) {
        MatFeeApplyVO matFeeApplyVO = new MatFeeApplyVO();
        String transData = request.getParameter("transData");
        JSONObject jsonObject = JSONObject.parseObject(transData, JSONObject.class);
        String contractId = jsonObject.getString("contractId");
        String supplierId = jsonObject.getString("supplierId");
        logger.info("获取到合同id-" + contractId);
        logger.info("获取到供应商id-" + supplierId);
        matFeeApplyVO.setTotalApplyMoney(BigDecimal.ZERO);
        matFeeApplyVO.setApproveMoney(BigDecimal.ZERO);
        matFeeApplyVO.setStoreMoney(BigDecimal.ZERO);

        //查询付款申请部分和核准部分
        BigDecimal approveMoney = BigDecimal.ZERO;
        BigDecimal totalApplyMny = BigDecimal.ZERO;
        LambdaQueryWrapper<MatFeeApplyEntity> lambdaQueryWrapper = Wrappers.lambdaQuery();
        lambdaQueryWrapper
                .eq(MatFeeApplyEntity::getContractId, contractId)
                .in(MatFeeApplyEntity::getBillState, Arrays.asList(1, 3));
        List<MatFeeApplyEntity> list = super.list(lambdaQueryWrapper);
        for (MatFeeApplyEntity item : list) {
            approveMoney = ComputeUtil.safeAdd(approveMoney, item.getApproveMoney());
            totalApplyMny = ComputeUtil.safeAdd(totalApplyMny, item.getTotalApplyMny());
        }
        matFeeApplyVO.setTotalApplyMoney(totalApplyMny);
        matFeeApplyVO.setApproveMoney(approveMoney);
        //查询验收累计金额
        QueryWrapper<AcceptEntity> queryWrapperAc = new QueryWrapper<>();
        List<AcceptEntity> acceptEntityList = acceptService.list(queryWrapperAc
                .eq("contract_id", contractId)
                .eq("supplier_id", supplierId)
                .in("bill_state", Arrays.asList(1, 3)));
        if (CollectionUtils.isNotEmpty(acceptEntityList) && acceptEntityList.size() > 0) {
            // The stored money is the sum of the taxed acceptance amounts over acceptance bills in
            // state 1 or 3 for the same contract and supplier.
            matFeeApplyVO.setStoreMoney(acceptEntityList.stream().map(AcceptEntity::getAcceptTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add));
        }
        logger.info("返回通过合同查询项目方信息-" + JSONObject.toJSONString(matFeeApplyVO));
        return CommonResponse.success("查询详情数据成功！", matFeeApplyVO);
    }

    /**
     * Gives the same totals as getMnyDataByContractId, but takes its ids from a VO. It also counts
     * only bills whose receive status is 2.
     */
    public CommonResponse<MatFeeApplyVO> getMnyData(MatFeeApplyVO vo) {
        MatFeeApplyVO matFeeApplyVO = new MatFeeApplyVO();
        Long contractId = vo.getContractId();
        Long supplierId = vo.getSupplierId();
        logger.info("获取到合同id-" + contractId);
        logger.info("获取到供应商id-" + supplierId);
        matFeeApplyVO.setTotalApplyMoney(BigDecimal.ZERO);
        matFeeApplyVO.setApproveMoney(BigDecimal.ZERO);
        matFeeApplyVO.setStoreMoney(BigDecimal.ZERO);

        //查询付款申请部分和核准部分
        BigDecimal approveMoney = BigDecimal.ZERO;
        BigDecimal totalApplyMny = BigDecimal.ZERO;
        LambdaQueryWrapper<MatFeeApplyEntity> lambdaQueryWrapper = Wrappers.lambdaQuery();
        lambdaQueryWrapper
                .eq(MatFeeApplyEntity::getContractId, contractId)
                .eq(MatFeeApplyEntity::getReceiveStatus, 2)
                .in(MatFeeApplyEntity::getBillState, Arrays.asList(1, 3));
        List<MatFeeApplyEntity> list = super.list(lambdaQueryWrapper);
        for (MatFeeApplyEntity item : list) {
            approveMoney = ComputeUtil.safeAdd(approveMoney, item.getApproveMoney());
            totalApplyMny = ComputeUtil.safeAdd(totalApplyMny, item.getTotalApplyMny());
        }
        matFeeApplyVO.setTotalApplyMoney(totalApplyMny);
        matFeeApplyVO.setApproveMoney(approveMoney);
        //查询验收累计金额
        QueryWrapper<AcceptEntity> queryWrapperAc = new QueryWrapper<>();
        List<AcceptEntity> acceptEntityList = acceptService.list(queryWrapperAc
                .eq("contract_id", contractId)
                .eq("supplier_id", supplierId)
                .in("bill_state", Arrays.asList(1, 3)));
        if (CollectionUtils.isNotEmpty(acceptEntityList) && acceptEntityList.size() > 0) {
            matFeeApplyVO.setStoreMoney(acceptEntityList.stream().map(AcceptEntity::getAcceptTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add));
        }
        logger.info("返回通过合同查询项目方信息-" + JSONObject.toJSONString(matFeeApplyVO));
        return CommonResponse.success("查询详情数据成功！", matFeeApplyVO);
    }

    public CommonResponse<MatFeeApplyVO> pushStatus(Long id) {
        MatFeeApplyEntity entity = super.selectById(id);
        entity.setReceiveStatus(InstructionStatusEnum.已驳回.getStatus());
        // 推送供应链平台
        String s = pushBill(entity);
        if (StringUtils.isNotBlank(s)) {
            throw new BusinessException(s);
        }
        super.saveOrUpdate(entity, false);
        MatFeeApplyVO instructionSetVO = BeanMapper.map(entity, MatFeeApplyVO.class);
        // 向采购工程师 待办自动办理
        PushMsgParameter parameter = new PushMsgParameter();
        parameter.setSubject("【采购费用审核】：【" + entity.getBillCode() + "】，【" + DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date()) + "】需要您审核！！");
        StringBuilder content = new StringBuilder();
        content.append("【").append(entity.getBillCode()).append("】，")
                .append("【").append(entity.getProjectName()).append("】，【")
                .append(entity.getContractName()).append("】，【")
                .append(entity.getSupplierName())
                .append("】提交了采购费用申请，请您审核！");
        parameter.setContent(content.toString());
        parameter.setPcUrl(BASE_HOST + "ejc-zdsmaterial-frontend/#/purCostApply/card?id=" + entity.getId().toString());
        String[] recIds = {entity.getPurchaseWorkerId().toString()};
        parameter.setReceivers(recIds);
        messageInfoService.sendTodo(Arrays.asList(entity.getPurchaseWorkerId().toString()), entity.getId().toString(),
                BILL_TYPE_CODE, content.toString(), entity.getPurchaseWorkerId().toString(), parameter.getPcUrl(), null, "已办", "1", "采购费用申请转签", "采购费用申请转签", "1");
        return CommonResponse.success("驳回成功！", instructionSetVO);
    }

    /**
     * Releases the lock only if it was taken. The nested finally closes the connection even when
     * the release throws. The OPERATE parameter shadows the field of the same name.
     */
    public void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE) {
        try {
            if (locked) {
                RedisTool.releaseLock(jedis, key, OPERATE);
            }
        } finally {
            if (null != jedis) {
                jedis.close();
            }
        }
    }

    /**
     * Returns 1 when the response's success field is the text true, and 3 when it is anything else
     * or on any exception, including failures while building the payload. pushErpFlag is still 0
     * when it is checked, so the request block always runs.
     */
    public String pushErp(MatFeeApplyEntity entity) {
        logger.info("采购费用申请id-{}至ERP   start*********", entity.getId());
        Map<String, String> headers = null;
        //推送成功返回1，失败返回3
        String pushErpFlag = "0";
        try {
            if ("0".equals(pushErpFlag)) {
                JSONArray syncData = transferToErpParam(entity);
                headers = ZDSInterfaceCommonUtil.getErpHeaders();
                // Sends the payload from transferToErpParam as JSON, with headers from the shared
                // interface helper, to the fixed service path on the ERP host.
                String reqResp = HttpTookit.postByJson(ZDSInterfaceCommonUtil.getErpReqSecHost() + "/rest/services/EL001" +
                        "/ELTOESB/v202512_01/MESupplierInfoApplyNew", JSONObject.toJSONString(syncData), headers, 180000,
                        180000);
                logger.info("采购费用申请推送ERP：url-{}, 参数：{}，结果：{}", "/rest/services/EL001" +
                                "/ELTOESB/v202512_01/MESupplierInfoApplyNew",
                        JSONObject.toJSONString(syncData,
                                SerializerFeature.PrettyFormat), reqResp);
                JSONObject reqJson = JSONObject.parseObject(reqResp);
                if ("true".equals(reqJson.getString("success"))) {
                    logger.info("示例公司 采购费用申请id-{}推送ERP成功!", entity.getId());
                    pushErpFlag = "1";
                } else {
                    logger.error("示例公司 采购费用申请id-{}推送ERP失败!", entity.getId());
                    pushErpFlag = "3";
                }
            }
        } catch (Exception e) {
            logger.error("采购费用申请id-{}异常，", entity.getId(), e);
            pushErpFlag = "3";
        }
        logger.info("采购费用申请id-{}至ERP   end*********", entity.getId());
        return pushErpFlag;
    }


    /**
     * 保存校验：同一采购合同下只能存在一张自由态单据
     */
    private void checkCertificateByCode(MatFeeApplyVO saveOrUpdateVO) {
        QueryWrapper<MatFeeApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("contract_id", saveOrUpdateVO.getContractId());
        queryWrapper.eq("bill_state", 0);
        // Leaving out the bill's own id lets the free-state bill itself be saved again while any
        // other free-state bill on the contract blocks the save.
        if (null != saveOrUpdateVO.getId()) {
            queryWrapper.ne("id", saveOrUpdateVO.getId());
        }
        long count = super.count(queryWrapper);
        if (count > 0) {
            throw new BusinessException("当前采购合同已经存在自由态的单据,无法保存！");
        }
    }


    /**
     * Builds a one-element array describing the bill, its contract, its supplier, the approving
     * employee, attachments and lines. A failed supplier lookup is only logged and leaves out
     * Company_Sid. A failed or empty employee lookup throws, which pushErp turns into 3.
     */
    private JSONArray transferToErpParam(MatFeeApplyEntity entity) {
        JSONArray resp = new JSONArray();

        JSONObject data = new JSONObject();
        resp.add(data);
        ContractEntity contractEntity = contractService.selectById(entity.getContractId());

        CommonResponse<MatSupplierVO> supplierResp = supplierApi.getOneById(entity.getSupplierId());
        if (supplierResp.isSuccess() && null != supplierResp.getData()) {
            MatSupplierVO supplierVO = supplierResp.getData();
            data.put("Company_Sid", supplierVO.getThirdSourceId());
        } else {
            logger.error("查询供应商id-{}信息失败，{}", JSONObject.toJSONString(supplierResp));
        }
        // The approver is the last updater if there is one, otherwise the creator, and ApprDate
        // follows the same rule with updateTime and createTime.
        String userCode = null == entity.getUpdateUserCode() ? entity.getCreateUserCode() : entity.getUpdateUserCode();
        CommonResponse<EmployeeVO> empResp = employeeApi.getByEmpmloyeeCode(userCode);
        if (!empResp.isSuccess()) {
            logger.error("推送采购费用申请失败，调整人code-{}信息失败，{}", userCode,
                    JSONObject.toJSONString(empResp, SerializerFeature.PrettyFormat));
            throw new BusinessException("推送采购费用申请失败，调整人code-" + userCode + "信息失败");
        }

        EmployeeVO emp = empResp.getData();
        if (null == emp) {
            logger.error("推送采购费用申请失败，调整人code-{}为空", userCode);
            throw new BusinessException("推送采购费用申请失败，调整人code-" + userCode + "信息为空");
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        data.put("YQL_SID", entity.getId());
        data.put("Current_Apply_Amount", entity.getTotalApplyMny());
        data.put("Contract_Title", entity.getContractName());
        data.put("Account_Project_Id", entity.getProjectCode());
        data.put("ApprHumanCode", emp.getCode());
        data.put("ContractID", contractEntity.getContractCode());
        data.put("MEContractInfo_Sid", contractEntity.getSourceContractId());
        data.put("ApprHuman", emp.getUserName());
        data.put("Account_Project_Sid", entity.getProjectSid());
        data.put("ApprDate", sdf.format(null != entity.getUpdateTime() ? entity.getUpdateTime() : entity.getCreateTime()));
        data.put("Account_Project_Shortname", entity.getProjectName());
        data.put("Company_Name", entity.getSupplierName());
        data.put("ApprHuman_sid", emp.getSourceId());
        //附件信息
        JSONArray archiveArr = new JSONArray();
        data.put("ArchivesList", archiveArr);
        handleSupArchive(archiveArr, entity.getFileList());
        //明细
        JSONArray detailArr = new JSONArray();
        data.put("SubDetailList", detailArr);
        for (MatFeeApplyDetailEntity detail : entity.getDetailList()) {
            JSONObject detailJson = new JSONObject();
            detailJson.put("ContractID", detail.getDetailContractCode());
            detailJson.put("OrderCode", detail.getDetailOrderCode());
            detailJson.put("Contract_Type", detail.getContractType());
            detailJson.put("Contract_Flag", detail.getDetailPriceType());
            // Payment type ids are looked up as strings in a constant map, and a line with no type
            // gets an empty string.
            detailJson.put("PaymentStyle", null != detail.getPaymentTypeId() ? PlanConstant.MAT_FEE_PATY_TYPE.get(detail.getPaymentTypeId().toString()) : "");
            // toPlainString keeps amounts out of exponent form, so a value held as 1E+3 is sent as
            // 1000.
            detailJson.put("ApplyMoney", detail.getApplyMny().toPlainString());
            detailJson.put("ApplyPercentage", detail.getApplyScale().toPlainString());
            //采购合同本次申请待付款行SID
            detailJson.put("YQL_SID", detail.getId());
            detailArr.add(detailJson);
        }
        return resp;
    }


    /**
     * Looks up every attachment id in one call and maps the results by id. A failed lookup is only
     * logged and leaves the map empty, so no archive entries are added. Files whose attachment is
     * not returned are skipped.
     */
    private void handleSupArchive(JSONArray archiveArr, List<MatFeeApplyFileDetailEntity> attachesList) {
        if (CollectionUtils.isNotEmpty(attachesList)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            List<Long> sourceIds = attachesList.stream().map(MatFeeApplyFileDetailEntity::getAttachmentId)
                    .collect(Collectors.toList());
            CommonResponse<List<AttachmentVO>> attachResp = attachmentApi.queryAllByIds(sourceIds);
            Map<Long, AttachmentVO> attachMap = new HashMap<>();
            if (!attachResp.isSuccess()) {
                logger.error("根据id列表-{}查询对应附件信息失败，",
                        JSONObject.toJSONString(sourceIds),
                        JSONObject.toJSONString(attachResp, SerializerFeature.PrettyFormat));
            } else {
                if (CollectionUtils.isNotEmpty(attachResp.getData())) {
                    attachMap.putAll(attachResp.getData().stream().collect(Collectors.toMap(item -> item.getId(),
                            item -> item)));
                }
            }
            AttachmentVO tmpAttach = null;
            for (MatFeeApplyFileDetailEntity archive : attachesList) {
                JSONObject archiveJson = new JSONObject();
                logger.info("附件项：{}", JSONObject.toJSONString(archive, SerializerFeature.PrettyFormat));
                tmpAttach = attachMap.get(archive.getAttachmentId());
                if (null != tmpAttach) {
                    // 附件名称   Attach_Name
                    archiveJson.put("Attach_Name", tmpAttach.getFileName());
                    // 附件类型  Attach_Extension
                    archiveJson.put("Attach_Extension", tmpAttach.getFileName().substring(tmpAttach.getFileName().lastIndexOf(".")));
                    // 附件格式  Attach_Type
                    archiveJson.put("Attach_Type", tmpAttach.getFileName().substring(tmpAttach.getFileName().lastIndexOf(".") + 1));
                    // 附件存储路径 AttachBase64
                    archiveJson.put("AttachBase64", BASE_HOST + "filepreview/" + tmpAttach.getFilePath());
                    // 合同附件SID YQL_SID
                    archiveJson.put("YQL_SID", archive.getId());
                    archiveArr.add(archiveJson);
                }
            }
        }
    }
}
