/*
 * Implements contract payment applications on top of the framework's BaseServiceImpl and the
 * PayContractMapper. insertOrUpdate saves a bill together with its invoice and settlement child
 * rows. The list, export and total methods share one recipe: add fuzzy fields and tenant or org
 * filters, build a QueryWrapper with changeToQueryWrapper, call a custom mapper query, then derive
 * unpaid amounts. closePayment, writeBackSumApplyMny and batchConfirm keep settlements and payment
 * records in line with bill amounts. sendMsg is the single path through which both notification
 * builders reach the message centre.
 */
package com.lorlalio.business.promaterial.finance.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.promaterial.contract.bean.ContractEntity;
import com.lorlalio.business.promaterial.contract.service.IContractService;
import com.lorlalio.business.finance.enums.ConstantTypeEnum;
import com.lorlalio.business.finance.enums.ReceiveInvoiceFlagConst;
import com.lorlalio.business.promaterial.finance.bean.PayContractEntity;
import com.lorlalio.business.promaterial.finance.bean.PayContractSettleEntity;
import com.lorlalio.business.promaterial.finance.bean.PayInvoiceEntity;
import com.lorlalio.business.promaterial.finance.bean.PayRecordEntity;
import com.lorlalio.business.promaterial.finance.mapper.PayContractMapper;
import com.lorlalio.business.promaterial.finance.service.IPayContractService;
import com.lorlalio.business.promaterial.finance.service.IPayContractSettleService;
import com.lorlalio.business.promaterial.finance.service.IPayInvoiceService;
import com.lorlalio.business.promaterial.finance.service.IPayRecordService;
import com.lorlalio.business.promaterial.finance.vo.PayApplyPubVO;
import com.lorlalio.business.promaterial.finance.vo.PayContractSettleVO;
import com.lorlalio.business.promaterial.finance.vo.PayContractVO;
import com.lorlalio.business.promaterial.finance.vo.PayInvoiceVO;
import com.lorlalio.business.promaterial.finance.vo.PayRecordVO;
import com.lorlalio.business.promaterial.finance.vo.SumPayMnyVO;
import com.lorlalio.business.promaterial.finance.vo.TotalColumnVO;
import com.lorlalio.business.promaterial.settlement.bean.SettlementEntity;
import com.lorlalio.business.promaterial.settlement.service.ISettlementService;
import com.lorlalio.business.finance.util.MathUtil;
import com.lorlalio.business.finance.utils.NumberToCN;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.share.vo.dto.SupplierDTO;
import com.lorlalio.foundation.supplier.api.ISupplierApi;
import com.lorlalio.foundation.supplier.vo.SupplierVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.tenant.api.ITenantApi;
import com.lorlalio.foundation.tenant.vo.TenantVO;
import com.lorlalio.foundation.usercenter.api.ICooperateEnterpriseApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * Description: 合同付款服务实现类
 */
@Service("payContractService")
public class PayContractServiceImpl extends BaseServiceImpl<PayContractMapper, PayContractEntity> implements IPayContractService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Rule key passed to the bill-code service when a bill arrives without a code.
     */
    private static final String PAY_CONTRACT_BILL_CODE = "PAY_CONTRACT_CODE";

    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IPayInvoiceService invoiceService;
    @Autowired
    private ICooperateEnterpriseApi cooperateEnterpriseApi;
    @Autowired
    private ISupplierApi supplierApi;
    @Autowired
    private IPayContractSettleService settleService;
    @Autowired
    private ISettlementService settlementService;
    @Autowired
    private IPayRecordService payRecordService;
    @Autowired
    private IOrgApi orgApi;
    @Autowired
    private SessionManager sessionManager;

    private static final String BILL_CODE_C = "JS_CODE";

    @Autowired
    private IContractService contractService;

    @Autowired
    private IPushMessageApi pushMessageApi;

    @Autowired
    private ISupplierApi iSupplierApi;
    @Autowired
    private ITenantApi iTenantApi;

    /**
     * Host prefix from configuration, used to build the bill-card link placed in notification
     * content.
     */
    @Value("${common.env.base-host}")
    private String baseHost;

    @Autowired
    private IUserApi iUserApi;

    /**
     * Rejects the save when another bill on the same contract is in a bill state outside 1 and 3.
     * Otherwise it adjusts invoice used amounts, assigns a code if needed, saves the header,
     * replaces the invoice and settlement child rows, and returns the bill reloaded with its
     * children.
     */
    @Override
    public PayContractVO insertOrUpdate(PayContractVO vo) {
        PayContractEntity entity = BeanMapper.map(vo, PayContractEntity.class);
        LambdaQueryWrapper<PayContractEntity> lambda = Wrappers.lambdaQuery();
        lambda.eq(PayContractEntity::getContractId, entity.getContractId());
        lambda.notIn(PayContractEntity::getBillState, Arrays.asList(1, 3));
        // When updating an existing bill (id > 0), the bill itself is excluded from the check, so
        // resaving a bill does not block itself. A new bill with no id is checked against every
        // bill on the contract.
        lambda.ne(entity.getId() != null && entity.getId() > 0, BaseEntity::getId, entity.getId());
        lambda.orderByDesc(PayContractEntity::getApplyTime);
        List<PayContractEntity> entityList = super.list(lambda);
        if (CollectionUtils.isNotEmpty(entityList)) {
            throw new BusinessException("该合同存在未生效支付申请单，不允许新增!");
        }
        List<PayInvoiceVO> voList = vo.getInvoiceVOList();
        //先修改原发票已使用金额，在更新新的
        invoiceService.updateInvoiceUsedMnyBySave(voList, entity.getId());

        //如果根据生成设置编号规则为空，则自己生成
        if (StringUtils.isEmpty(entity.getBillCode())) {
            Long tenantid = InvocationInfoProxy.getTenantid();
            // For source type "2" bills, the code is generated under the tenant id carried in the
            // VO rather than the caller's tenant.
            if ("2".equals(entity.getSourceType())) {
                tenantid = vo.getTenantId();
            }
            BillCodeParam billCodeParam = BillCodeParam.build(PAY_CONTRACT_BILL_CODE, tenantid, vo);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        // Every save resets the receive-invoice flag to NO, including updates of bills that had
        // already been flagged.
        entity.setReceiveInvoiceFlag(ReceiveInvoiceFlagConst.NO);
        // The id is read after this call, so this save must assign the id before the child rows
        // are linked to it.
        super.saveOrUpdateNoES(entity);

        Long id = entity.getId();
        List<PayInvoiceVO> invoiceVOList = updateInvoiceVOS(vo, id);
        List<PayContractSettleVO> settleVOList = updateSettleVOS(vo, id);

        // Invoice rows are re-read from storage for the response, while settlement rows come back
        // as the VOs that were just saved.
        if (entity.getId() != null) {
            QueryWrapper wrapper = new QueryWrapper();
            wrapper.eq("payapply_id", entity.getId());
            invoiceVOList = invoiceService.list(wrapper);
        }
        PayContractEntity payContractEntity = super.getById(id);
        PayContractVO backVO = BeanMapper.map(payContractEntity, PayContractVO.class);
        backVO.setInvoiceVOList(BeanMapper.mapList(invoiceVOList, PayInvoiceVO.class));
        backVO.setSettleVOList(settleVOList);
        return backVO;
    }

    /**
     * Links each incoming settlement row to the bill, saves the batch, then deletes any stored
     * rows of the bill whose ids are not in the saved set. Example: stored rows 1, 2 and 3 with
     * incoming rows 2, 3 and one new row leave 2, 3 and the new row, and delete row 1.
     */
    private List<PayContractSettleVO> updateSettleVOS(PayContractVO vo, Long id) {
        List<PayContractSettleVO> vos = vo.getSettleVOList();
        if (vos != null && !vos.isEmpty()) {
            for (PayContractSettleVO settleVO : vos) {
                settleVO.setPayapplyId(id);
            }
            List<PayContractSettleEntity> entityList = BeanMapper.mapList(vos, PayContractSettleEntity.class);
            // Ids are read back from the mapped entities after the batch save, so new rows take
            // part in the keep list.
            settleService.saveOrUpdateBatch(entityList, entityList.size(), false);
            vos = BeanMapper.mapList(entityList, PayContractSettleVO.class);
        }

        QueryWrapper wrapper = new QueryWrapper();
        wrapper.eq("payapply_id", id);
        // With no incoming rows, no notIn condition is added, so every settlement row of the bill
        // is removed.
        if (CollectionUtils.isNotEmpty(vos)) {
            List<Long> ids = vos.stream().map(BaseVO::getId).collect(Collectors.toList());
            wrapper.notIn(!ids.isEmpty(), "id", ids);
        }
        settleService.remove(wrapper, false);

        return vos;
    }

    /**
     * Same replace-by-difference logic as updateSettleVOS, applied to invoice rows: save the
     * incoming rows, then delete stored rows of this bill that were not sent.
     */
    private List<PayInvoiceVO> updateInvoiceVOS(PayContractVO vo, Long id) {
        List<PayInvoiceVO> voList = vo.getInvoiceVOList();
        if (voList != null && !voList.isEmpty()) {
            for (PayInvoiceVO invoiceVO : voList) {
                invoiceVO.setPayapplyId(id);
            }
            List<PayInvoiceEntity> entityList = BeanMapper.mapList(voList, PayInvoiceEntity.class);
            invoiceService.saveOrUpdateBatch(entityList, entityList.size(), false);
            voList = BeanMapper.mapList(entityList, PayInvoiceVO.class);
        }

        QueryWrapper wrapper = new QueryWrapper();
        wrapper.eq("payapply_id", id);
        if (CollectionUtils.isNotEmpty(voList)) {
            List<Long> ids = voList.stream().map(BaseVO::getId).collect(Collectors.toList());
            wrapper.notIn(!ids.isEmpty(), "id", ids);
        }
        invoiceService.remove(wrapper, false);
        return voList;
    }

    @Override
    public PayContractVO queryDetail(Long id) {
        // The one payapplyId filter, newest first, is reused to load invoices, settlement lines
        // and payment records, so all three lists belong to this bill.
        PayContractEntity entity = selectById(id);
        PayContractVO vo = BeanMapper.map(entity, PayContractVO.class);

        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("payapplyId", new Parameter("eq", vo.getId()));
        queryParam.getOrderMap().put("createTime", "desc");
        List<PayInvoiceEntity> invoiceEntityList = invoiceService.queryList(queryParam, false);
        vo.setInvoiceVOList(BeanMapper.mapList(invoiceEntityList, PayInvoiceVO.class));
        List<PayContractSettleEntity> settleEntityList = settleService.queryList(queryParam, false);
        vo.setSettleVOList(BeanMapper.mapList(settleEntityList, PayContractSettleVO.class));

        List<PayRecordEntity> recordList = payRecordService.queryList(queryParam);
        vo.setRecordList(BeanMapper.mapList(recordList, PayRecordVO.class));

        return vo;
    }

    @Override
    public List<PayContractVO> queryExportList(QueryParam param) {
        // Removes paging, reuses queryPageJson's filters and unpaid-amount logic, then adds
        // display names for fee type, source, change state and bill state to each row.
        param.setPageIndex(0);
        param.setPageSize(-1);
        List<PayContractVO> resVos = (List<PayContractVO>) queryPageJson(param, false).get("records");
        if (!resVos.isEmpty()) {
            for (int i = 0; i < resVos.size(); i++) {
                PayContractVO vo = resVos.get(i);
                vo.setFeeTypeName(ConstantTypeEnum.getEnumByCode(vo.getFeeType()).getName());
                // Any source type other than "1", including null, is labelled as supplier-side.
                vo.setSourceTypeName("1".equals(vo.getSourceType()) ? "采购方" : "供方");
                if (null != vo.getChangState()) {
                    // Unknown change states leave the name unset, and a null state is skipped
                    // entirely.
                    switch (vo.getChangState()) {
                        case "free":
                            vo.setChangStateName("未生效");
                            break;
                        case "checking":
                            vo.setChangStateName("审核中");
                            break;
                        case "pass":
                            vo.setChangStateName("已生效");
                            break;
                        case "returned":
                            vo.setChangStateName("审核驳回");
                            break;
                        default:
                            break;
                    }
                }
                vo.setBillStateName(BillStateEnum.getEnumByStateCode(vo.getBillState()).getDescription());
            }
        }
        return resVos;
    }

    @Override
    public String delete(List<Long> ids) {
        // Looks up the requested ids within the caller's tenant first, so ids from other tenants
        // are dropped before anything is removed.
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("id", new Parameter("in", ids));
        queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        List<PayContractEntity> entityList = super.queryList(queryParam, false);
        if (CollectionUtils.isNotEmpty(entityList)) {
            // The found ids replace the input, so the bill rows, invoice used amounts and child
            // rows are all changed for the same set.
            ids = entityList.stream().map(PayContractEntity::getId).collect(Collectors.toList());
            super.removeByIds(ids, false);
            // Runs after the bill rows are removed and before the invoice rows are deleted, so the
            // invoice rows are still there for the used-amount adjustment.
            invoiceService.updateInvoiceUsedMnyByDel(ids);
            invoiceService.remove((Wrapper<PayInvoiceEntity>) new QueryWrapper().in("payapply_id", ids), false);
            settleService.remove((Wrapper<PayContractSettleEntity>) new QueryWrapper().in("payapply_id", ids), false);
        }
        return "删除成功！";
    }

    @Override
    public JSONObject queryPageJson(QueryParam param, boolean isEs) {
        // Fuzzy fields are appended to the caller's own list, so calling again with the same
        // QueryParam adds the names once more.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("orgName");
        fuzzyFields.add("receiveUnitName");
        fuzzyFields.add("applyUserName");
        fuzzyFields.add("accountName");
        fuzzyFields.add("employeeName");
        fuzzyFields.add("payUnitName");
        fuzzyFields.add("payReason");
        fuzzyFields.add("applyMny");

        // A caller-supplied tenant_id list (cooperating tenants) takes the place of the default
        // single-tenant filter.
        if (!param.getParams().containsKey("tenant_id")) {
            param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        }
        // relationInvoiceFlag is taken out of the generic filters and passed to the mapper as a
        // separate argument, so changeToQueryWrapper never turns it into a column condition.
        Parameter parameterFlag = param.getParams().get("relationInvoiceFlag");
        param.getParams().remove("relationInvoiceFlag");
        String flag = parameterFlag == null ? null : parameterFlag.getValue().toString();
        // The mapper fills in the page totals through this Page object. A page size of -1, as set
        // by the export paths, returns every row.
        Page<PayContractVO> pages = new Page<>(param.getPageIndex(), param.getPageSize());
        logger.info("param{}", JSONObject.toJSONString(param));
        QueryWrapper wrapper = changeToQueryWrapper(param);
        List<PayContractVO> list = baseMapper.queryPageList(pages, wrapper, flag);
        list.forEach(vo -> {
            if (null != vo.getApplyMny()) {
                // The unpaid amount is applied minus paid, with a null paid amount counted as
                // zero. Example: 1000 applied and 400 paid give 600. Rows with a null applied
                // amount keep unpaidMny unset.
                vo.setUnpaidMny(vo.getApplyMny().subtract(vo.getPayMny() == null ? BigDecimal.ZERO : vo.getPayMny()));
            }
            vo.setApplyHasPenaltyMny(ComputeUtil.safeAdd(vo.getApplyMny(), vo.getCurPenaltyMoney()));
        });
        JSONObject page = new JSONObject();
        page.put("records", list);
        page.put("total", pages.getTotal());
        page.put("current", pages.getCurrent());
        page.put("size", pages.getSize());
        page.put("pages", pages.getPages());
        return page;
    }

    @Override
    public JSONObject queryGFPageJson(QueryParam param, boolean isEs) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("orgName");
        fuzzyFields.add("receiveUnitName");
        fuzzyFields.add("applyUserName");
        fuzzyFields.add("accountName");
        fuzzyFields.add("employeeName");
        fuzzyFields.add("payUnitName");
        fuzzyFields.add("payReason");
        fuzzyFields.add("applyMny");
        Parameter parameterFlag = param.getParams().get("relationInvoiceFlag");
        param.getParams().remove("relationInvoiceFlag");
        String flag = parameterFlag == null ? null : parameterFlag.getValue().toString();
        Page<PayContractVO> pages = new Page<>(param.getPageIndex(), param.getPageSize());
        logger.info("param{}", JSONObject.toJSONString(param));
        QueryWrapper wrapper = changeToQueryWrapper(param);
        List<PayContractVO> list = baseMapper.queryPageList(pages, wrapper, flag);
        list.forEach(vo -> {
            if (null != vo.getApplyMny()) {
                vo.setUnpaidMny(vo.getApplyMny().subtract(vo.getPayMny() == null ? BigDecimal.ZERO : vo.getPayMny()));
            }
            vo.setApplyHasPenaltyMny(ComputeUtil.safeAdd(vo.getApplyMny(), vo.getCurPenaltyMoney()));
        });
        JSONObject page = new JSONObject();
        page.put("records", list);
        page.put("total", pages.getTotal());
        page.put("current", pages.getCurrent());
        page.put("size", pages.getSize());
        page.put("pages", pages.getPages());
        return page;
    }

    @Override
    public SumPayMnyVO getSumPayMny(Long contractId, Long orgId, Boolean applyMnyContainFree) {
        // 同一个业务主体下申请的本币值
        QueryParam param = new QueryParam();
        param.getParams().put("contractId", new Parameter("eq", contractId));

        QueryWrapper queryWrapper = new QueryWrapper();
        StringBuffer selectSql = new StringBuffer();
        //已登账的
        selectSql.append(" SUM( IF ( pay_status = 2 AND bill_state IN ( 1, 3 ) and org_id = '" + orgId + "', pay_mny, 0 ) ) AS sumPayMny, ");
        //fee_type = 1 的申请金额合计
        selectSql.append(" SUM( IF ( fee_type = 1 , apply_mny, 0 ) ) AS sumPrePayMny,");
        //applyMnyContainFree 为 true 时申请金额包含未生效单据
        if (applyMnyContainFree != null && applyMnyContainFree) {
            selectSql.append(" SUM( IF(org_id = '" + orgId + "',IFNULL( apply_mny, 0 ),0) + IFNULL( cur_penalty_money, 0 ) ) AS sumApplyMny ");
        } else {
            //已审结的+申请中的
            selectSql.append(" SUM( IF ( bill_state IN ( 1, 3 ) and org_id = '" + orgId + "' , IFNULL( apply_mny, 0 ) + IFNULL( cur_penalty_money, 0 ), 0 ) ) AS sumApplyMny ");
        }

        queryWrapper.select(selectSql.toString());
        queryWrapper.eq("dr", BaseVO.DR_UNDELETE);
        queryWrapper.eq("contract_id", contractId);
        // With no matching rows, the sums are set to zero explicitly rather than left to whatever
        // the aggregate returns.
        Map<String, Object> map = getMap(queryWrapper);
        SumPayMnyVO vo = new SumPayMnyVO();
        vo.setContractId(contractId);
        vo.setOrgId(orgId);
        if (MapUtils.isEmpty(map)) {
            vo.setSumApplyMny(BigDecimal.ZERO);
            vo.setSumPrePayMny(BigDecimal.ZERO);
            vo.setSumPayMny(BigDecimal.ZERO);
        } else {
            vo.setSumApplyMny(ComputeUtil.toBigDecimal(map.get("sumApplyMny")));
            vo.setSumPrePayMny(ComputeUtil.toBigDecimal(map.get("sumPrePayMny")));
            vo.setSumPayMny(ComputeUtil.toBigDecimal(map.get("sumPayMny")));
        }
        // sumPayLaborMny is always returned as zero.
        BigDecimal sumPayLaborMny = BigDecimal.ZERO;
        LambdaQueryWrapper<PayRecordEntity> wrapper1 = new LambdaQueryWrapper<>();
        wrapper1.eq(PayRecordEntity::getContractId, contractId);
        wrapper1.eq(PayRecordEntity::getOrgId, orgId);
        this.payRecordService.list(wrapper1);
        vo.setSumPayLaborMny(sumPayLaborMny);
        return vo;
    }

    @Override
    public JSONObject queryPendingPageJson(QueryParam param, boolean isEs) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("orgName");
        fuzzyFields.add("receiveUnitName");
        fuzzyFields.add("applyUserName");
        fuzzyFields.add("accountName");
        fuzzyFields.add("payUnitName");
        fuzzyFields.add("payReason");
        fuzzyFields.add("applyMny");

        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("orgId", new Parameter("in", orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        param.getComplexParams().add(ComplexParam.getApprovedComplexParam("and"));
        param.getParams().put("dr", new Parameter("eq", 0));
        Page<PayApplyPubVO> pages = new Page<>(param.getPageIndex(), param.getPageSize());
        List<String> feeTypeIds = new ArrayList<>();
        // feeTypeId arrives as a comma-separated string, for example "12,15", which becomes the
        // list ["12", "15"] passed to the mapper. The feeType filter is then replaced with "1",
        // unless feeType is absent or already contains "费用报销", in which case it becomes that text.
        if (null != param.getParams().get("feeTypeId")) {
            String feeTypeId = param.getParams().get("feeTypeId").getValue().toString();
            feeTypeIds = Arrays.asList(feeTypeId.split(","));
            param.getParams().remove("feeTypeId");
            if (null != param.getParams().get("feeType") && !param.getParams().get("feeType").getValue().toString().contains("费用报销")) {
                param.getParams().put("feeType", new Parameter("in", "1"));
            } else {
                param.getParams().put("feeType", new Parameter("in", "费用报销"));
            }
        }
        QueryWrapper<PayApplyPubVO> wrapper = changeToQueryWrapper(param);

        // A bill is pending when pay_status is 1, or when paid plus deducted is less than applied,
        // and only if close_flag is not set. Example: applied 1000, paid 600, deducted 100 gives
        // 700, which is below 1000, so the bill stays listed.
        wrapper.and(x -> x.last("(pay_status = 1 or (IFNULL(pay_mny,0) + IFNULL(this_deduct_mny,0)) < apply_mny) AND IFNULL(close_flag,0) = 0"));
        List<PayApplyPubVO> list = baseMapper.queryPendingList(pages, wrapper, feeTypeIds);
        list.forEach(vo -> {
            if (null != vo.getApplyMny()) {
                // Unpaid here also subtracts deductions. In the example above, 1000 − 600 − 100 =
                // 300.
                vo.setUnpaidMny(ComputeUtil.safeSub(vo.getApplyMny(), new BigDecimal[]{vo.getPayMny(), vo.getThisDeductMny()}));
            }
        });
        JSONObject page = new JSONObject();
        page.put("records", list);
        page.put("total", pages.getTotal());
        page.put("current", pages.getCurrent());
        page.put("size", pages.getSize());
        page.put("pages", pages.getPages());
        return page;
    }

    @Override
    public JSONObject queryAllList(QueryParam param, String type) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("orgName");
        fuzzyFields.add("receiveUnitName");
        fuzzyFields.add("applyUserName");
        fuzzyFields.add("accountName");
        fuzzyFields.add("payUnitName");
        fuzzyFields.add("payReason");
        fuzzyFields.add("applyMny");

        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("orgId", new Parameter("in", orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        param.getComplexParams().add(ComplexParam.getApprovedComplexParam("and"));
        param.getParams().put("dr", new Parameter("eq", 0));
        Page<PayApplyPubVO> pages = new Page<>(param.getPageIndex(), param.getPageSize());
        List<String> feeTypeIds = new ArrayList<>();
        if (null != param.getParams().get("feeTypeId")) {
            String feeTypeId = param.getParams().get("feeTypeId").getValue().toString();
            feeTypeIds = Arrays.asList(feeTypeId.split(","));
            param.getParams().remove("feeTypeId");
            if (null != param.getParams().get("feeType") && !param.getParams().get("feeType").getValue().toString().contains("费用报销")) {
                param.getParams().put("feeType", new Parameter("in", "1"));
            } else {
                param.getParams().put("feeType", new Parameter("in", "费用报销"));
            }
        }
        QueryWrapper<PayApplyPubVO> wrapper = changeToQueryWrapper(param);
        List<PayApplyPubVO> list;
        if ("detail".equals(type)) {
            list = baseMapper.queryALLDetailList(pages, wrapper, feeTypeIds);
        } else {
            list = baseMapper.queryPendingList(pages, wrapper, feeTypeIds);
        }
        list.forEach(vo -> {
            if (null != vo.getApplyMny()) {
                vo.setUnpaidMny(ComputeUtil.safeSub(vo.getApplyMny(), new BigDecimal[]{vo.getPayMny(), vo.getThisDeductMny()}));
            }
        });
        JSONObject page = new JSONObject();
        page.put("records", list);
        page.put("total", pages.getTotal());
        page.put("current", pages.getCurrent());
        page.put("size", pages.getSize());
        page.put("pages", pages.getPages());
        return page;
    }

    @Override
    public List<PayApplyPubVO> queryExportPendingList(QueryParam param) {
        // Removes paging so the pending export contains every row from queryPendingPageJson.
        param.setPageIndex(0);
        param.setPageSize(-1);
        List<PayApplyPubVO> records = (List<PayApplyPubVO>) queryPendingPageJson(param, false).get("records");
        return records;
    }

    @Override
    public String batchConfirm(List<PayApplyPubVO> vos) {

        // For each bill, loads its full detail and creates a new payment record. Bill data comes
        // from storage, while payer account, method, confirmer and memo come from the submitted
        // row.
        for (PayApplyPubVO vo : vos) {
            PayRecordVO record = new PayRecordVO();
            PayContractVO data = queryDetail(vo.getId());    //获取单据详情

            record.setBillCode(data.getBillCode());
            record.setPayapplyId(data.getId());
            record.setContractId(data.getContractId());
            record.setContractName(data.getContractName());
            record.setProjectId(data.getProjectId());
            record.setProjectName(data.getProjectName());
            record.setOrgId(data.getOrgId());
            record.setOrgName(data.getOrgName());
            record.setApplyUserId(data.getApplyUserId());
            record.setApplyUserName(data.getApplyUserName());
            record.setApplyTime(data.getApplyTime());
            record.setApplyMny(data.getApplyMny());
            // The record pays whatever remains. Example: applied 1000, already paid 600, deducted
            // 100 gives 300. The record is saved without checking that the remainder is positive.
            BigDecimal surplusPayMny = ComputeUtil.safeSub(data.getApplyMny(), new BigDecimal[]{data.getPayMny(), data.getThisDeductMny()});
            record.setThisPayMny(surplusPayMny);     //可付款金额：申请金额-已付款-扣款 <==> 该笔财务付款记录实际付款
            record.setReceiveUnitId(data.getReceiveUnitId());
            record.setReceiveUnitName(data.getReceiveUnitName());
            record.setApplyType("合同付款");
            record.setFeeType(data.getFeeType());

            //财务确认人员信息
            record.setEmployeeId(vo.getEmployeeId());
            record.setEmployeeName(vo.getEmployeeName());

            //财务确认时间
            record.setConfirmTime(vo.getConfirmTime());

            //付款账户信息
            record.setAccountId(vo.getAccountId());
            record.setAccountName(vo.getAccountName());
            record.setAccountNum(vo.getAccountNum());
            record.setAccountBank(vo.getAccountBank());

            //付款方式信息
            record.setPayWay(vo.getPayWay());
            record.setPayWayName(vo.getPayWayName());

            //备注
            record.setMemo(vo.getMemo());

            //生成财务付款记录
            payRecordService.insertOrUpdate(record, true);
        }
        return "批量支付成功！";
    }

    @Override
    public TotalColumnVO getTotalColumnInfo(QueryParam param, boolean isEs) {
        //全文检索
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("orgName");
        fuzzyFields.add("receiveUnitName");
        fuzzyFields.add("applyUserName");
        fuzzyFields.add("accountName");
        fuzzyFields.add("employeeName");
        fuzzyFields.add("payUnitName");
        fuzzyFields.add("payReason");
        fuzzyFields.add("applyMny");
        if (!isEs) {
            List<String> supState = new ArrayList<>();
            supState.add("checking");
            supState.add("pass");
            param.getComplexParams().add(getPageQueryParam(supState));
            param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
            param.getParams().put("org_id", new Parameter("in", orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
            // The creator filter is added only when the request has no createUserCode or
            // create_user_code filter already, so an explicit creator filter from the caller takes
            // priority.
            if (StringUtils.isNotEmpty(param.getBillTypeId()) && viewSelf(param.getBillTypeId()) && param.getParams().get("createUserCode") == null && param.getParams().get("create_user_code") == null) {
                param.getParams().put("createUserCode", new Parameter("eq", InvocationInfoProxy.getUsercode()));
            }
        } else {
            param.getParams().remove("isSupplier");


            // 获取合作企业信息
            CommonResponse<List<String>> response = cooperateEnterpriseApi.getCooperateEnterpriseByTenantId(InvocationInfoProxy.getTenantid());
            if (!response.isSuccess()) {
                logger.error("获取合作企业信息失败！失败原因：{}", response.getMsg());
                throw new BusinessException("获取合作企业信息失败");
            }
            List<String> systemIdList = response.getData();
            logger.info("合作企业信息：{}", systemIdList);
            if (CollectionUtils.isNotEmpty(systemIdList)) {
                param.getParams().put("tenant_id", new Parameter("in", systemIdList));
            }
            // 获取供应商信息
            CommonResponse<SupplierDTO> commonResponse = supplierApi.getSupplierBySupplierTenantId(InvocationInfoProxy.getTenantid());
            if (!commonResponse.isSuccess()) {
                logger.error("获取供应商信息失败！失败原因：{}", commonResponse.getMsg());
                throw new BusinessException("获取供应商信息失败！");
            }
            Long supplierId = commonResponse.getData().getId();
            param.getParams().put("supplierId", new Parameter("eq", supplierId));

            param.getComplexParams().add(getGFPageQueryParam());
        }
        Parameter parameterFlag = param.getParams().get("relationInvoiceFlag");
        param.getParams().remove("relationInvoiceFlag");
        String flag = parameterFlag == null ? null : parameterFlag.getValue().toString();

        QueryWrapper wrapper = changeToQueryWrapper(param);
        // Passing no Page fetches every matching row, and the sums below skip null amounts instead
        // of failing on them.
        List<PayContractVO> list = baseMapper.queryPageList(null, wrapper, flag);

        BigDecimal sumApplyMny = list.stream().filter(entity -> entity.getApplyMny() != null).map(PayContractVO::getApplyMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal sumPayMny = list.stream().filter(entity -> entity.getPayMny() != null).map(PayContractVO::getPayMny).reduce(BigDecimal.ZERO, BigDecimal::add);

        TotalColumnVO vo = new TotalColumnVO();
        vo.setSumApplyMny(sumApplyMny);
        vo.setSumPayMny(sumPayMny);

        return vo;
    }

    /**
     * Private copy of the controller's supplier-side group: source types 1 and 3 must also be
     * approved, and source type 2 has no state condition.
     */
    private ComplexParam getGFPageQueryParam() {
        ComplexParam c1 = new ComplexParam();
        c1.setLogic("and");


        ComplexParam c2 = new ComplexParam();
        c2.setLogic("or");

        c2.getParams().put("sourceType", new Parameter("in", Arrays.asList(1, 3)));
        c2.getComplexParams().add(ComplexParam.getApprovedComplexParam("and"));


        c1.getComplexParams().add(c2);


        ComplexParam c3 = new ComplexParam();
        c3.setLogic("or");

        c3.getParams().put("sourceType", new Parameter("eq", 2));
        c1.getComplexParams().add(c3);

        return c1;
    }

    /**
     * Private copy of the controller's buyer-side group, used by getTotalColumnInfo so totals
     * filter the same way as queryList.
     */
    private ComplexParam getPageQueryParam(List<String> supState) {
        ComplexParam c1 = new ComplexParam();
        c1.setLogic("and");


        ComplexParam c2 = new ComplexParam();
        c2.setLogic("or");

        c2.getParams().put("sourceType", new Parameter("in", Arrays.asList(1, 3)));


        c1.getComplexParams().add(c2);


        ComplexParam c3 = new ComplexParam();
        c3.setLogic("or");

        c3.getParams().put("sourceType", new Parameter("eq", 2));
        c3.getParams().put("changState", new Parameter("in", supState));
        c1.getComplexParams().add(c3);

        return c1;
    }

    @Override
    public TotalColumnVO getApproveTotalColumnInfo(QueryParam param, boolean isEs) {
        //全文检索
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("orgName");
        fuzzyFields.add("receiveUnitName");
        fuzzyFields.add("applyUserName");

        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("org_id", new Parameter("in", orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

        Parameter parameterFlag = param.getParams().get("relationInvoiceFlag");
        param.getParams().remove("relationInvoiceFlag");
        String flag = parameterFlag == null ? null : parameterFlag.getValue().toString();

        QueryWrapper wrapper = changeToQueryWrapper(param);
        List<PayContractVO> list = baseMapper.queryPageList(null, wrapper, flag);

        BigDecimal sumApplyMny = list.stream().filter(entity -> entity.getApplyMny() != null).map(PayContractVO::getApplyMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal sumPayMny = list.stream().filter(entity -> entity.getPayMny() != null).map(PayContractVO::getPayMny).reduce(BigDecimal.ZERO, BigDecimal::add);

        TotalColumnVO vo = new TotalColumnVO();
        vo.setSumApplyMny(sumApplyMny);
        vo.setSumPayMny(sumPayMny);

        return vo;
    }

    @Override
    public TotalColumnVO getPendingTotalColumnInfo(QueryParam param, boolean isEs, String type) {
        //全文检索
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("orgName");
        fuzzyFields.add("receiveUnitName");
        fuzzyFields.add("applyUserName");

        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("orgId", new Parameter("in", orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        param.getComplexParams().add(ComplexParam.getApprovedComplexParam("and"));
        param.getParams().put("dr", new Parameter("eq", 0));
        param.getOrderMap().put("approveTime", "desc");
        List<String> feeTypeIds = new ArrayList<>();
        if (null != param.getParams().get("feeTypeId")) {
            String feeTypeId = param.getParams().get("feeTypeId").getValue().toString();
            feeTypeIds = Arrays.asList(feeTypeId.split(","));
            param.getParams().remove("feeTypeId");
            if (null != param.getParams().get("feeType") && !param.getParams().get("feeType").getValue().toString().contains("费用报销")) {
                param.getParams().put("feeType", new Parameter("in", "1"));
            } else {
                param.getParams().put("feeType", new Parameter("in", "费用报销"));
            }
        }
        QueryWrapper<PayApplyPubVO> wrapper = changeToQueryWrapper(param);
        if ("pending".equals(type)) {
            wrapper.and(x -> x.last("(pay_status = 1 or (IFNULL(pay_mny,0) + IFNULL(this_deduct_mny,0)) < apply_mny) AND IFNULL(close_flag,0) = 0"));
        }

        List<PayApplyPubVO> list = baseMapper.queryPendingList(null, wrapper, feeTypeIds);

        BigDecimal sumApplyMny = list.stream().filter(entity -> entity.getApplyMny() != null).map(PayApplyPubVO::getApplyMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal sumPayMny = list.stream().filter(entity -> entity.getPayMny() != null).map(PayApplyPubVO::getPayMny).reduce(BigDecimal.ZERO, BigDecimal::add);

        TotalColumnVO vo = new TotalColumnVO();
        vo.setSumApplyMny(sumApplyMny);
        vo.setSumPayMny(sumPayMny);

        return vo;
    }

    @Override
    public void closePayment(Long id) {
        Assert.notNull(id, "付款申请id不能为空");
        PayContractEntity entity = super.selectById(id);
        if (entity == null) {
            throw new BusinessException("付款申请不存在");
        }
        entity.setApplyMnyBeforeClose(entity.getApplyMny());
        entity.setApplyMny(entity.getPayMny());
        // 大写金额
        entity.setApplyMnyCn(NumberToCN.number2CN(entity.getApplyMny()));

        LambdaQueryWrapper<PayContractSettleEntity> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(PayContractSettleEntity::getPayapplyId, id);
        List<PayContractSettleEntity> list = settleService.list(wrapper);
        // Settlement lines must be updated before writeBackSumApplyMny runs, because it reads
        // their new and before-close amounts from storage.
        if (CollectionUtils.isNotEmpty(list)) {
            list.forEach(settle -> {
                settle.setBodyApplyMnyBeforeClose(settle.getBodyApplyMny());
                settle.setBodyApplyMny(settle.getSumPayMny());
            });
            settleService.updateBatchById(list);
        }
        entity.setCloseFlag(true);
        entity.setCloseState("已关闭");
        entity.setCloseTime(new Date());
        // The closing user comes from the session user context, so a missing session would fail
        // here after the settlement lines have already been updated.
        entity.setCloseUser(sessionManager.getUserContext().getUserName());
        super.updateById(entity);
        //关闭时回写结算单本次申请数
        this.writeBackSumApplyMny(id, entity, false);
    }


    /**
     * 回写结算的本次申请数
     * 计算方法为本次支付申请金额再加上之前的申请金额
     */
    @Override
    public boolean writeBackSumApplyMny(Long billId, PayContractEntity entity, boolean flag) {
        // For each settlement line of the bill, adds an amount to the settlement's applied total
        // and recomputes its remaining amount. Flag true adds the whole line amount; flag false
        // adds the line amount minus its before-close amount.
        List<PayContractSettleEntity> settleEntityList = settleService.list(new QueryWrapper<PayContractSettleEntity>().eq("payapply_id", billId));
        Map<Long, BigDecimal> settleApplyMnyMap = new HashMap<>();
        for (PayContractSettleEntity settleEntity : settleEntityList) {
            BigDecimal applyMny =
                    flag ? settleEntity.getBodyApplyMny() : MathUtil.safeSub(settleEntity.getBodyApplyMny(), settleEntity.getBodyApplyMnyBeforeClose());
            settleApplyMnyMap.put(settleEntity.getSettleId(), applyMny);
            SettlementEntity settlementEntity = settlementService.selectById(settleEntity.getSettleId());
            // A line pointing to a missing settlement stops the loop with an exception.
            // Settlements handled earlier in the loop have already been saved by then.
            if (settlementEntity == null) {
                throw new BusinessException("没有找到相应结算单！");
            }
            //1.获取本次合计金额【结算：本次合计金额(含税) Settlement_tax_mny】
            BigDecimal currentSettlementAmountTax = settlementEntity.getSettlementTaxMny();

            //2.获取已申请金额【结算：本次申请数 current_apply_amount】
            //2.1取出已申请金额
            BigDecimal alreadyApplyAmount = settlementEntity.getCurrentApplyAmount();
            if (alreadyApplyAmount == null) {
                //将null改为0.00，以方便计算
                alreadyApplyAmount = new BigDecimal("0.00");
            }
            //2.2累加本次申请金额，保留两位小数
            alreadyApplyAmount = alreadyApplyAmount.add(applyMny).setScale(2, RoundingMode.HALF_UP);
            //2.3将累加后的已申请金额回写回去
            settlementEntity.setCurrentApplyAmount(alreadyApplyAmount);

            //3.计算可申请金额（本次合计数-本次申请数）
            //3.1将null改为0.00
            if (currentSettlementAmountTax == null) {
                currentSettlementAmountTax = new BigDecimal("0.00");
            }
            // The remaining amount is the settlement amount minus the new applied total, here 5000
            // − 2600 = 2400. A null settlement amount counts as zero.
            BigDecimal remainCanApplyAmount = currentSettlementAmountTax.subtract(alreadyApplyAmount).setScale(2, RoundingMode.HALF_UP);
            settlementEntity.setRemainCanApplyAmount(remainCanApplyAmount);
            settlementService.saveOrUpdate(settlementEntity, false);
        }
        return true;
    }

    @Override
    public String deleteGF(List<Long> ids) {
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("id", new Parameter("in", ids));
        List<PayContractEntity> entityList = super.queryList(queryParam, false);
        if (CollectionUtils.isNotEmpty(entityList)) {
            super.removeByIds(ids, false);
            invoiceService.updateInvoiceUsedMnyByDel(ids);
            invoiceService.remove((Wrapper<PayInvoiceEntity>) new QueryWrapper().in("payapply_id", ids), false);
            settleService.remove((Wrapper<PayContractSettleEntity>) new QueryWrapper().in("payapply_id", ids), false);
        }
        return "删除成功！";
    }


    @Override
    public List<PayContractVO> queryPageJsonExport(QueryParam param, boolean isEs) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("orgName");
        fuzzyFields.add("receiveUnitName");
        fuzzyFields.add("applyUserName");
        fuzzyFields.add("accountName");
        fuzzyFields.add("employeeName");
        fuzzyFields.add("payUnitName");
        fuzzyFields.add("payReason");
        fuzzyFields.add("applyMny");

        if (!param.getParams().containsKey("tenant_id")) {
            param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        }
        Parameter parameterFlag = param.getParams().get("relationInvoiceFlag");
        param.getParams().remove("relationInvoiceFlag");
        String flag = parameterFlag == null ? null : parameterFlag.getValue().toString();
        Page<PayContractVO> pages = new Page<>(param.getPageIndex(), param.getPageSize());
        logger.info("param{}", JSONObject.toJSONString(param));
        QueryWrapper wrapper = changeToQueryWrapper(param);
        List<PayContractVO> list = baseMapper.queryPageList(pages, wrapper, flag);
        list.forEach(vo -> {
            if (null != vo.getApplyMny()) {
                vo.setUnpaidMny(vo.getApplyMny().subtract(vo.getPayMny() == null ? BigDecimal.ZERO : vo.getPayMny()));
            }
            vo.setApplyHasPenaltyMny(ComputeUtil.safeAdd(vo.getApplyMny(), vo.getCurPenaltyMoney()));
        });

        return list;
    }

    @Override
    public Map<Long, BigDecimal> getApplyMnyHasFree(List<Long> settleIds, Long id) {
        List<PayContractSettleVO> settleVOList = baseMapper.getApplyMnyHasFree(settleIds, id);
        Map<Long, BigDecimal> map = new HashMap<>();
        if (CollectionUtils.isNotEmpty(settleVOList)) {
            map = settleVOList.stream().collect(Collectors.toMap(PayContractSettleVO::getSettleId, PayContractSettleVO::getSumApplyMny));
        }
        return map;
    }

    @Override
    public CommonResponse<String> sendPayContractMsgGF(Long id) {
        // 查询当前支付申请单详情
        PayContractEntity payContractEntity = super.selectById(id);
        logger.info("---接收开始---{}", JSONObject.toJSONString(payContractEntity));

        List<String> messageType = new ArrayList<>();
        messageType.add("sys");
        List<String> sender = new ArrayList<>();

        // 查询合同详情
        ContractEntity contractEntity = contractService.selectById(payContractEntity.getContractId());
        if (contractEntity.getCustomerEmployeeId() != null) {
            sender.add(contractEntity.getCustomerEmployeeId().toString());
        } else {
            logger.error("查询客户经办人失败！");
        }

        String frontendBaseHost = this.baseHost;
        logger.info("发送信息给发布人:>----------" + sender + frontendBaseHost);
        // The link to the bill card is built from the configured host and the bill id, and
        // embedded in the HTML content.
        String formurl = frontendBaseHost + "/ejc-promaterial-frontend/#/payContract/contractCard?id=" + payContractEntity.getId();

        String subject = "【" + payContractEntity.getProjectName() + "】-【" + payContractEntity.getContractName() + "】收到一条供方提交的付款申请单。请及时审核";
        String content = "【" + (payContractEntity.getProjectName()) + "】-【" + payContractEntity.getContractName() + "】收到一条供方提交的付款申请单。请及时审核。<a href=" + '"' + formurl + '"' + ">前往点击</a>";
        sendMsg(messageType, sender, "notice", subject, content, payContractEntity.getTenantId().toString());
        return CommonResponse.success("操作成功");
    }

    @Override
    public CommonResponse<String> sendPayContractMsgCG(Long id) {
        // 查询当前支付申请单详情
        PayContractEntity payContractEntity = super.selectById(id);
        logger.info("---接收开始---{}", JSONObject.toJSONString(payContractEntity));

        List<String> messageType = new ArrayList<>();
        messageType.add("sys");
        List<String> sender = new ArrayList<>();

        // 查询合同详情
        ContractEntity contractEntity = contractService.selectById(payContractEntity.getContractId());
        if (payContractEntity.getSupplierEmployeeId() != null) {
            sender.add(payContractEntity.getSupplierEmployeeId().toString());
        } else {
            CommonResponse<List<Long>> listCommonResponse = iSupplierApi.queryUserListBySupplierId(payContractEntity.getSupplierId());
            if (listCommonResponse.isSuccess() && listCommonResponse.getData() != null) {
                List<Long> userIds = listCommonResponse.getData();
                for (Long userId : userIds) {
                    sender.add(String.valueOf(userId));
                }
            } else {
                logger.error("查询供应商用户失败！");
            }
        }

        //查询供应商 租户id
        CommonResponse<SupplierVO> supplierInfo = iSupplierApi.getSupplierInfo(payContractEntity.getSupplierId());
        // If the supplier lookup fails, tenant id 0 is used for the message.
        Long supplierId = 0L;
        if (supplierInfo.isSuccess() && supplierInfo.getData() != null) {
            supplierId = supplierInfo.getData().getTenant();
        } else {
            logger.error("查询供应商信息失败！");
        }

        String frontendBaseHost = this.baseHost;
        logger.info("发送信息给发布人:>----------" + sender + frontendBaseHost);
        //查询租户名称
        CommonResponse<TenantVO> tenantVOCommonResponse = iTenantApi.queryDetail(InvocationInfoProxy.getTenantid());
        // A failed tenant lookup leaves the name empty, so the subject shows an empty bracket.
        String name = "";
        if (tenantVOCommonResponse.isSuccess() && tenantVOCommonResponse.getData() != null) {
            name = tenantVOCommonResponse.getData().getName();
        } else {
            logger.error("查询租户名称失败！");
        }

        String formurl = frontendBaseHost + "/ejc-promaterial-frontend/#/payContractGF/contractCard?id=" + payContractEntity.getId();
        String subject = "收到一条【" + name + "】-【" + payContractEntity.getProjectName() + "】-【" + payContractEntity.getContractName() + "】提交的付款申请单。请及时查看。";
        String content = "收到一条【" + name + "】-【" + payContractEntity.getProjectName() + "】-【" + payContractEntity.getContractName() + "】提交的付款申请单。请及时查看。<a href=" + '"' + formurl + '"' + ">前往点击</a>";
        sendMsg(messageType, sender, "notice", subject, content, String.valueOf(supplierId));
        return CommonResponse.success("操作成功");
    }

    @Override
    public void sendMsg(List<String> messageType, List<String> user, String msgType, String subject, String content, String tenantId) {
        logger.info("发送消息开始！===========");
        // 发送消息通知
        PushMsgParameter parameter = new PushMsgParameter();
        List<String> channel = new ArrayList<>();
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
        parameter.setSendUserId(InvocationInfoProxy.getUserid());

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
