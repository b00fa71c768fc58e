/*
 * Stores and queries contract payment applications, and builds the money summaries and project
 * dashboards that read them. Each application is a header row with child invoice rows and child
 * settle rows, linked back through payapply_id. Saving goes through insertOrUpdate. It checks
 * upstream versions, assigns a bill code and replaces the child rows. When the pay status turns to
 * 2, it pushes the paid amounts back to the subcontract, equipment or material module through
 * writeBackSumPayMny. Many queries narrow rows to the caller's tenant and org subtree, read from
 * InvocationInfoProxy. The dashboard methods pull figures from the income, subcontract, material,
 * equipment and tax services, and throw a BusinessException as soon as one of those calls reports
 * failure.
 */
package com.lorlalio.business.finance.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.equipment.api.IEquipmentContractApi;
import com.lorlalio.business.equipment.vo.EquipmentReportVo;
import com.lorlalio.business.finance.bean.LoadReimburseEntity;
import com.lorlalio.business.finance.bean.PayContractEntity;
import com.lorlalio.business.finance.bean.PayContractSettleEntity;
import com.lorlalio.business.finance.bean.PayForegiftEntity;
import com.lorlalio.business.finance.bean.PayForegiftPlanEntity;
import com.lorlalio.business.finance.bean.PayForegiftRecordEntity;
import com.lorlalio.business.finance.bean.PayInvoiceEntity;
import com.lorlalio.business.finance.bean.PayReimburseEntity;
import com.lorlalio.business.finance.bean.PaySporadicEntity;
import com.lorlalio.business.finance.bean.ReceiveEntity;
import com.lorlalio.business.finance.controller.SqlParam;
import com.lorlalio.business.finance.enums.ConstantTypeEnum;
import com.lorlalio.business.finance.mapper.PayContractMapper;
import com.lorlalio.business.finance.pub.vo.PubContractSettleVO;
import com.lorlalio.business.finance.pub.vo.PubContractSubQueryVO;
import com.lorlalio.business.finance.pub.vo.PubWarnQueryVO;
import com.lorlalio.business.finance.service.ILoadReimburseService;
import com.lorlalio.business.finance.service.IPayContractService;
import com.lorlalio.business.finance.service.IPayContractSettleService;
import com.lorlalio.business.finance.service.IPayForegiftPlanService;
import com.lorlalio.business.finance.service.IPayForegiftRecordService;
import com.lorlalio.business.finance.service.IPayForegiftService;
import com.lorlalio.business.finance.service.IPayInvoiceService;
import com.lorlalio.business.finance.service.IPayReimburseService;
import com.lorlalio.business.finance.service.IPaySporadicService;
import com.lorlalio.business.finance.service.IReceiveService;
import com.lorlalio.business.finance.util.BillTypeCodeEnum;
import com.lorlalio.business.finance.util.MathUtil;
import com.lorlalio.business.finance.util.ValidateUtil;
import com.lorlalio.business.finance.utils.HttpTookit;
import com.lorlalio.business.finance.utils.MonthUtil;
import com.lorlalio.business.finance.vo.FinanceCostVO;
import com.lorlalio.business.finance.vo.FinanceMonthVO;
import com.lorlalio.business.finance.vo.ManageDetailVO;
import com.lorlalio.business.finance.vo.PayAndReceiveMnyWarnVO;
import com.lorlalio.business.finance.vo.PayApplyPubVO;
import com.lorlalio.business.finance.vo.PayContractSettleVO;
import com.lorlalio.business.finance.vo.PayContractVO;
import com.lorlalio.business.finance.vo.PayForegiftVO;
import com.lorlalio.business.finance.vo.PayInvoiceVO;
import com.lorlalio.business.finance.vo.PayMnyWarnVO;
import com.lorlalio.business.finance.vo.PayReimburseVO;
import com.lorlalio.business.finance.vo.PaySporadicVO;
import com.lorlalio.business.finance.vo.ProjectAppVo;
import com.lorlalio.business.finance.vo.ReportAppVo;
import com.lorlalio.business.finance.vo.SumMnyStatisticVO;
import com.lorlalio.business.finance.vo.SumPayMnyVO;
import com.lorlalio.business.income.api.IContractReportApi;
import com.lorlalio.business.income.api.IIncomeContractApi;
import com.lorlalio.business.income.vo.ContractVo;
import com.lorlalio.business.income.vo.report.IncomeReportMnyVo;
import com.lorlalio.business.income.vo.report.ProjectReportVo;
import com.lorlalio.business.material.api.IMaterialContractApi;
import com.lorlalio.business.material.api.IMaterialSettlementApi;
import com.lorlalio.business.material.vo.MaterialReportVo;
import com.lorlalio.business.sub.api.ISubContractForPayApi;
import com.lorlalio.business.sub.api.ISubReportApi;
import com.lorlalio.business.sub.vo.SubProjectReportVo;
import com.lorlalio.business.tax.api.IInvoiceApi;
import com.lorlalio.business.tax.vo.InvoiceReceiveVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.Data;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service over the pay contract table. Through BaseServiceImpl, calls such as super.list,
 * super.queryList and super.saveOrUpdate work on PayContractEntity via PayContractMapper. The
 * injected services handle the sibling tables and the other modules.
 */
@Service
public class PayContractServiceImpl extends BaseServiceImpl<PayContractMapper, PayContractEntity> implements IPayContractService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Rule code handed to billCodeApi when a header arrives without a bill code. The generated
     * code is then checked for uniqueness within the tenant.
     */
    private static final String PAY_CONTRACT_BILL_CODE = "PAY_CONTRACT";
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi orgApi;
    /**
     * invoiceService and settleService own the child rows. Each child row points at its header
     * through payapply_id, which queryDetail, delete and the two update helpers filter on.
     */
    @Autowired
    private IPayInvoiceService invoiceService;
    @Autowired
    private IPayContractSettleService settleService;
    @Autowired
    private IPaySporadicService sporadicService;
    @Autowired
    private IPayReimburseService reimburseService;
    @Autowired
    private IPayForegiftService foregiftService;
    @Autowired
    private IPayForegiftRecordService recordService;
    @Autowired
    private IPayForegiftPlanService planService;
    @Autowired
    private IReceiveService receiveService;
    /**
     * subApi, equipmentApi and materialApi receive the paid-amount write-backs. equipmentApi also
     * serves the settle reference pages, the monthly equipment cost and the equipment figures in
     * projectOut.
     */
    @Autowired
    private ISubContractForPayApi subApi;
    @Autowired
    private IEquipmentContractApi equipmentApi;
    @Autowired
    private IMaterialSettlementApi materialApi;
    @Autowired
    private IIncomeContractApi incomeApi;
    @Autowired
    private ILoadReimburseService loadReimburseService;

    /**
     * These report APIs supply the per-project contract, production, subcontract, material and
     * invoice figures behind projectProgress, projectIncome and projectOut.
     */
    @Autowired
    private IContractReportApi contractReportApi;
    @Autowired
    private ISubReportApi subReportApi;
    @Autowired
    private IMaterialContractApi materialContractApi;
    @Autowired
    private IInvoiceApi invoiceApi;

    /**
     * Saves a header with its invoice and settle rows and returns the stored state. The steps run
     * in a fixed order because later ones need the bill code and the id produced by earlier ones.
     */
    @Override
    public PayContractVO insertOrUpdate(PayContractVO vo) {
        PayContractEntity entity = BeanMapper.map(vo, PayContractEntity.class);
        // Must run before saveOrUpdate. It compares the incoming payStatus with the one still in
        // the database. After the save the stored value would already be the incoming one, so the
        // change to 2 would be missed.
        boolean writeFlag = getWriteFlag(vo);

        // With manageFlag false, a second not-yet-effective bill for the same contract and org is
        // rejected. With manageFlag true that duplicate check is skipped entirely.
        if (!vo.getManageFlag()) {
            validateBeforeSave(entity);
        }
        String billTypeCode = BillTypeCodeEnum.getContractBillTypeCode(vo.getContractType());
        // The upstream contract's version is looked up under a bill type chosen from contractType.
        // A mismatch means the contract changed after the caller loaded it, and the save stops
        // before this method writes anything.
        if (!ValidateUtil.validateUpstreamVersion(String.valueOf(vo.getContractId()), billTypeCode, vo.getContractVersion())) {
            throw new BusinessException("该合同已被更新，请刷新后重做！");
        }
        // Fills a missing bill code and rejects a code already used by another header of the
        // tenant, before the row is written.
        autoSetBillCode(entity);
        super.saveOrUpdate(entity);
        // For a new header the id exists only after saveOrUpdate. Both child helpers stamp this id
        // into each child's payapplyId.
        Long id = entity.getId();

        // Each helper upserts the rows sent in the VO and deletes the header's other stored rows,
        // so the sent lists replace what was stored. A null or empty list clears that child table
        // for this header.
        List<PayInvoiceVO> invoiceVOList = updateInvoiceVOS(vo, id);
        List<PayContractSettleVO> settleVOList = updateSettleVOS(vo, id);

        // Passing true sends positive amounts, so the upstream contract and settle totals grow by
        // this payment.
        if (writeFlag) {
            writeBackSumPayMny(id, entity, true);
        }

        // The header is read back so the returned VO carries the stored values. The child lists
        // come from the helpers, with their saved ids.
        PayContractVO backVO = BeanMapper.map(super.getById(id), PayContractVO.class);
        backVO.setInvoiceVOList(invoiceVOList);
        backVO.setSettleVOList(settleVOList);
        return backVO;
    }

    @Override
    public PayContractVO queryDetail(Long id) {
        // Loads the header by id; the child queries below reuse its id.
        PayContractEntity entity = (PayContractEntity) baseMapper.selectById(id);
        PayContractVO vo = BeanMapper.map(entity, PayContractVO.class);

        // Both child tables link to the header by payapplyId, so one QueryParam filters the
        // invoice query and the settle query and orders each newest first.
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("payapplyId", new Parameter("eq", vo.getId()));
        queryParam.getOrderMap().put("createTime", "desc");
        List<PayInvoiceEntity> invoiceEntityList = invoiceService.queryList(queryParam, false);
        vo.setInvoiceVOList(BeanMapper.mapList(invoiceEntityList, PayInvoiceVO.class));
        List<PayContractSettleEntity> settleEntityList = settleService.queryList(queryParam, false);
        vo.setSettleVOList(BeanMapper.mapList(settleEntityList, PayContractSettleVO.class));

        return vo;
    }

    @Override
    public List<PayContractVO> queryExportList(QueryParam param) {
        // Export reads a single page of at most 10000 rows through queryPageJson. The tenant and
        // org-subtree filters of that method apply here too, and rows beyond the first 10000 are
        // not returned.
        param.setPageIndex(0);
        param.setPageSize(10000);

        // queryPageJson stores the mapped VO list under the records key, which is read back here.
        List<PayContractVO> resVos = (List<PayContractVO>) queryPageJson(param, false).get("records");
        if (!resVos.isEmpty()) {
            for (int i = 0; i < resVos.size(); i++) {
                PayContractVO vo = resVos.get(i);
                // Display names are filled in from the fee type and bill state enums, using the
                // codes stored on each row.
                vo.setFeeTypeName(ConstantTypeEnum.getEnumByCode(vo.getFeeType()).getName());
                vo.setBillStateName(BillStateEnum.getEnumByStateCode(vo.getBillState()).getDescription());
            }
        }
        return resVos;
    }

    @Override
    public String delete(List<Long> ids) {
        // The existence check is limited to the current tenant. When it finds rows, the headers
        // and their invoice and settle rows are removed by the ids it found.
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("id", new Parameter("in", ids));
        queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        List<PayContractEntity> entityList = super.queryList(queryParam, false);
        if (CollectionUtils.isNotEmpty(entityList)) {
            List<Long> ownIds = entityList.stream().map(PayContractEntity::getId).collect(Collectors.toList());
            super.removeByIds(ownIds, false);
            invoiceService.remove(new QueryWrapper<PayInvoiceEntity>().in("payapply_id", ownIds), false);
            settleService.remove(new QueryWrapper<PayContractSettleEntity>().in("payapply_id", ownIds), false);
        }

        // The same message is returned whether or not any of the ids matched a row of the tenant.
        return "删除成功！";
    }

    @Override
    public JSONObject queryPageJson(QueryParam param, boolean isEs) {
        // The four name fields are added to the caller's own fuzzy list, so filters on them are
        // matched loosely rather than exactly.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("contractName");
        fuzzyFields.add("orgName");
        fuzzyFields.add("receiveUnitName");
        fuzzyFields.add("applyUserName");
        // The tenant filter and the org filter are written into the caller's QueryParam, replacing
        // any values the caller set under those keys.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The ids of the current org's subtree become an in filter, so a user sees bills of their
        // org and of the orgs below it.
        List<? extends BaseVO> orgs = orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData();
        param.getParams().put("org_id", new Parameter("in", orgs.stream().map(BaseVO::getId).collect(Collectors.toList())));

        IPage<PayContractEntity> pageData = super.queryPage(param, false);
        // The page is rebuilt as JSON with VOs in records plus the paging figures total, current,
        // size and pages taken from MyBatis-Plus.
        JSONObject page = new JSONObject();
        page.put("records", BeanMapper.mapList(pageData.getRecords(), PayContractVO.class));
        page.put("total", pageData.getTotal());
        page.put("current", pageData.getCurrent());
        page.put("size", pageData.getSize());
        page.put("pages", pageData.getPages());
        return page;
    }

    @Override
    public JSONObject querySettleRefer(QueryParam param, Integer contractType) {
        // Only contract types 2 and 3 have a reference source. Any other value, including null,
        // leaves apiContract null and ends in the unsupported-type error.
        CommonResponse<JSONObject> apiContract = null;
        if (contractType != null) {
            switch (contractType) {
                case 2:
                    apiContract = equipmentApi.getContractSettle(param);
                    break;
                case 3:
                    apiContract = equipmentApi.getRentSettle(param);
                    break;
            }
        }

        if (apiContract == null) {
            throw new BusinessException("该合同类型不支持结算参照！");
        }
        JSONObject page = new JSONObject();
        if (apiContract.isSuccess()) {
            // page is the same JSON object the API returned. Only its records entry is replaced
            // below, and the paging figures keep the API's values even after rows are dropped.
            page = apiContract.getData();
            Object object = apiContract.getData().get("records");
            ObjectMapper mapper = new ObjectMapper();
            // The untyped records are converted into settle VOs so their amounts can be adjusted.
            List<PubContractSettleVO> settleVOList = mapper.convertValue(apiContract.getData().get("records"), new TypeReference<List<PubContractSettleVO>>() {
            });
            if (!settleVOList.isEmpty()) {
                // Collectors.toMap throws IllegalStateException if two returned settle rows share
                // an id.
                Map<Long, PubContractSettleVO> settleMap = settleVOList.stream().collect(Collectors.toMap(PubContractSettleVO::getId, Function.identity()));
                List<Long> ids = settleVOList.stream().map(PubContractSettleVO::getId).collect(Collectors.toList());

                // Existing settle lines that point at these settle ids are counted only when their
                // header is not deleted and has bill_state 1 or 3. The last() call appends that
                // header condition as raw SQL after the in clause.
                QueryWrapper wrapper = (QueryWrapper) new QueryWrapper().in("settle_id", ids);
                wrapper.last("and payapply_id in (select id from ejc_finance_pay_contract where dr = 0 and bill_state in (1,3))");

                List<PayContractSettleEntity> entityList = settleService.list(wrapper);
                // Each counted line adds its bodyApplyMny to the matching settle's sumApplyMny, so
                // several payment bills against one settle accumulate.
                for (PayContractSettleEntity entity : entityList) {
                    if (settleMap.containsKey(entity.getSettleId())) {
                        PubContractSettleVO vo = settleMap.get(entity.getSettleId());
                        vo.setSumApplyMny(MathUtil.safeAdd(vo.getSumApplyMny(), entity.getBodyApplyMny()));
                    }
                }
                // 遍历键的副本，以便在循环中移除已无剩余可申请金额的结算单
                for (Long id : new ArrayList<>(settleMap.keySet())) {
                    // Surplus is settleMny minus sumApplyMny. For example, settleMny 1000 with
                    // counted lines of 300 and 700 gives 0, and the settle is dropped. With only
                    // the 300 line it gives 700, and the settle stays offered.
                    PubContractSettleVO vo = settleMap.get(id);
                    vo.setSurplusApplyMny(MathUtil.safeSub(vo.getSettleMny(), vo.getSumApplyMny()));
                    // Only a surplus of exactly zero is removed; a negative surplus stays in the
                    // list.
                    if (vo.getSurplusApplyMny().compareTo(new BigDecimal(0)) == 0) {
                        settleMap.remove(id);
                    }
                }
                // The records come from a HashMap, so the order the API returned is not kept.
                page.put("records", new ArrayList<>(settleMap.values()));
            }

            return page;
        } else {
            throw new BusinessException("网络异常， 请稍后再试");
        }
    }

    @Override
    public SumPayMnyVO getSumPayMny(Long contractId, Long orgId) {
        QueryParam param = new QueryParam();
        param.getParams().put("contractId", new Parameter("eq", contractId));
        if (orgId != null)
            param.getParams().put("orgId", new Parameter("eq", orgId));
        param.getParams().put("payStatus", new Parameter("eq", 2));
        param.getComplexParams().add(ComplexParam.getApprovedComplexParam("and"));
        List<PayContractEntity> entityList = super.queryList(param, false);
        SumPayMnyVO vo = new SumPayMnyVO();
        vo.setContractId(contractId);
        vo.setOrgId(orgId);
        // Both totals start as null. With no matching bill the VO carries null sums rather than
        // zero.
        BigDecimal sumPayMny = null;
        BigDecimal sumPrePayMny = null;
        for (PayContractEntity entity : entityList) {
            sumPayMny = MathUtil.safeAdd(sumPayMny, entity.getPayMny());
            // Fee type 1 payments go into sumPrePayMny as well as into the overall sumPayMny.
            if (entity.getFeeType() == 1) {
                sumPrePayMny = MathUtil.safeAdd(sumPrePayMny, entity.getPayMny());
            }
        }
        vo.setSumPrePayMny(sumPrePayMny);
        vo.setSumPayMny(sumPayMny);

        return vo;
    }

    @Override
    public SumPayMnyVO getSumPayMnyVOList(Long contractId, Long orgId) {
        QueryParam param = new QueryParam();
        param.getParams().put("contractId", new Parameter("eq", contractId));
        // A null orgId falls back to the caller's org. That resolved id is the one set on the
        // returned VO.
        if (orgId == null) {
            orgId = InvocationInfoProxy.getOrgId();
        }
        // The org filter covers the subtree under orgId, not just orgId itself.
        List<? extends BaseVO> orgs = orgApi.findChildrenByParentId(orgId).getData();
        param.getParams().put("orgId", new Parameter("in", orgs.stream().map(BaseVO::getId).collect(Collectors.toList())));
        param.getParams().put("payStatus", new Parameter("eq", 2));
        param.getComplexParams().add(ComplexParam.getApprovedComplexParam("and"));
        param.getOrderMap().put("createTime", "desc");
        List<PayContractEntity> entityList = super.queryList(param, false);
        BigDecimal sumPayMny = null;
        for (PayContractEntity entity : entityList) {
            sumPayMny = MathUtil.safeAdd(sumPayMny, entity.getPayMny());
        }
        SumPayMnyVO vo = new SumPayMnyVO();
        vo.setContractId(contractId);
        vo.setOrgId(orgId);
        vo.setSumPayMny(sumPayMny);
        vo.setContractVOList(BeanMapper.mapList(entityList, PayContractVO.class));
        return vo;
    }

    @Override
    public JSONObject queryPendingPageJson(QueryParam param, boolean isEs) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("contractName");
        fuzzyFields.add("orgName");
        fuzzyFields.add("receiveUnitName");
        fuzzyFields.add("applyUserName");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        List<? extends BaseVO> orgs = orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData();
        param.getParams().put("orgId", new Parameter("in", orgs.stream().map(BaseVO::getId).collect(Collectors.toList())));
        param.getComplexParams().add(ComplexParam.getApprovedComplexParam("and"));
        param.getParams().put("payStatus", new Parameter("eq", 1));
        param.getParams().put("dr", new Parameter("eq", 0));
        param.getOrderMap().put("approveTime", "desc");

        // MyBatis-Plus paging fills total and pages into this Page during queryPendingList, so
        // those figures are read after the call.
        Page<PayApplyPubVO> pages = new Page<>(param.getPageIndex(), param.getPageSize());
        // changeToQueryWrapper converts the accumulated QueryParam into the wrapper the custom
        // query runs with.
        QueryWrapper wrapper = this.changeToQueryWrapper(param);
        List<PayApplyPubVO> list = baseMapper.queryPendingList(pages, wrapper);

        JSONObject page = new JSONObject();
        page.put("records", list);
        page.put("total", pages.getTotal());
        page.put("current", pages.getCurrent());
        page.put("size", pages.getSize());
        page.put("pages", pages.getPages());
        return page;
    }

    @Override
    public String batchConfirm(List<PayApplyPubVO> vos) {
        for (PayApplyPubVO vo : vos) {
            if ("合同付款".equals(vo.getApplyType())) {
                // For contract payments the full save path runs again. That path includes the
                // upstream version checks and the write-back when payStatus becomes 2.
                PayContractVO updateVO = this.queryDetail(vo.getId());
                updateVO.setEmployeeId(vo.getEmployeeId());
                updateVO.setEmployeeName(vo.getEmployeeName());
                updateVO.setConfirmTime(vo.getConfirmTime());
                updateVO.setPayMny(vo.getPayMny());
                updateVO.setPayStatus(vo.getPayStatus());
                this.insertOrUpdate(updateVO);
            }
            if ("零星采购".equals(vo.getApplyType())) {
                PaySporadicVO updateVO = sporadicService.queryDetail(vo.getId());
                updateVO.setEmployeeId(vo.getEmployeeId());
                updateVO.setEmployeeName(vo.getEmployeeName());
                updateVO.setConfirmTime(vo.getConfirmTime());
                updateVO.setPayMny(vo.getPayMny());
                updateVO.setPayStatus(vo.getPayStatus());
                sporadicService.insertOrUpdate(updateVO);
            }
            if ("报销".equals(vo.getApplyType())) {
                PayReimburseVO updateVO = reimburseService.queryDetail(vo.getId());
                updateVO.setEmployeeId(vo.getEmployeeId());
                updateVO.setEmployeeName(vo.getEmployeeName());
                updateVO.setConfirmTime(vo.getConfirmTime());
                updateVO.setPayMny(vo.getPayMny());
                updateVO.setPayStatus(vo.getPayStatus());
                reimburseService.insertOrUpdate(updateVO);
            }
            if ("押金".equals(vo.getApplyType())) {
                PayForegiftVO updateVO = foregiftService.queryDetail(vo.getId());
                updateVO.setEmployeeId(vo.getEmployeeId());
                updateVO.setEmployeeName(vo.getEmployeeName());
                updateVO.setConfirmTime(vo.getConfirmTime());
                updateVO.setPayMny(vo.getPayMny());
                updateVO.setPayStatus(vo.getPayStatus());
                foregiftService.insertOrUpdate(updateVO);
            }
        }
        return "批量支付成功！";
    }

    @Override
    public ManageDetailVO getManageDetail(Long projectId) {
        QueryParam param = new QueryParam();
        param.getParams().put("projectId", new Parameter("eq", projectId));
        // The same filter, projectId plus approved state, is used for both the receive rows and
        // the payment headers.
        param.getComplexParams().add(ComplexParam.getApprovedComplexParam("and"));
        List<ReceiveEntity> receiveList = receiveService.queryList(param, false);
        BigDecimal sumReceiveMny = null;
        for (ReceiveEntity receive : receiveList) {
            sumReceiveMny = MathUtil.safeAdd(sumReceiveMny, receive.getReceiveMny());
        }
        List<PayContractEntity> contractList = super.queryList(param, false);
        BigDecimal sumPayMny = null;
        for (PayContractEntity contract : contractList) {
            sumPayMny = MathUtil.safeAdd(sumPayMny, contract.getPayMny());
        }
        BigDecimal manageFeeRate = null;
        BigDecimal manageFee = null;
        CommonResponse<ContractVo> incomeContract = incomeApi.searchContract(projectId);
        // If the income contract call fails or finds nothing, the rate and the fee stay null.
        if (incomeContract.isSuccess() && incomeContract.getData() != null) {
            manageFeeRate = incomeContract.getData().getManageChargeRate();
            // The rate is a percentage. For example, received 10000 at rate 5 gives 10000 × 0.05 =
            // 500.
            manageFee = MathUtil.safeMultiply(sumReceiveMny, MathUtil.safeDiv(manageFeeRate, new BigDecimal(100)));
        }
        // Surplus is received minus fee minus paid. For example, 10000 − 500 − 6000 = 3500.
        BigDecimal surplusPayMny = MathUtil.safeSub(MathUtil.safeSub(sumReceiveMny, manageFee), sumPayMny);

        ManageDetailVO vo = new ManageDetailVO();
        vo.setProjectId(projectId);
        vo.setSumReceiveMny(sumReceiveMny);
        vo.setManageFeeRate(manageFeeRate);
        vo.setManageFee(manageFee);
        vo.setSumPayMny(sumPayMny);
        vo.setSurplusPayMny(surplusPayMny);
        return vo;
    }

    @Override
    public SumMnyStatisticVO getStatisticsMny() {
        QueryParam param = new QueryParam();
        List<? extends BaseVO> orgVO = orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData();
        List<Long> orgIds = orgVO.stream().map(BaseVO::getId).collect(Collectors.toList());
        param.getParams().put("orgId", new Parameter("in", orgIds));
        // One QueryParam filters all four kinds, so the four tables must share the orgId field and
        // the approved-state condition.
        param.getComplexParams().add(ComplexParam.getApprovedComplexParam("and"));

        List<PayContractEntity> contractList = super.queryList(param, false);
        List<PaySporadicEntity> sporadicList = sporadicService.queryList(param, false);
        List<PayReimburseEntity> reimburseList = reimburseService.queryList(param, false);
        List<PayForegiftEntity> foregiftList = foregiftService.queryList(param, false);
        BigDecimal sumApplyMny = null;
        BigDecimal sumPayMny = null;
        BigDecimal sumContractPayMny = null;
        BigDecimal sumSporadicPayMny = null;
        BigDecimal sumReimbursePayMny = null;
        BigDecimal sumForegiftPayMny = null;

        for (PayContractEntity contract : contractList) {
            sumApplyMny = MathUtil.safeAdd(sumApplyMny, contract.getApplyMny());
            sumPayMny = MathUtil.safeAdd(sumPayMny, contract.getPayMny());
            sumContractPayMny = MathUtil.safeAdd(sumContractPayMny, contract.getPayMny());
        }
        for (PaySporadicEntity sporadic : sporadicList) {
            sumApplyMny = MathUtil.safeAdd(sumApplyMny, sporadic.getApplyMny());
            sumPayMny = MathUtil.safeAdd(sumPayMny, sporadic.getPayMny());
            sumSporadicPayMny = MathUtil.safeAdd(sumSporadicPayMny, sporadic.getPayMny());
        }
        for (PayReimburseEntity reimburse : reimburseList) {
            sumApplyMny = MathUtil.safeAdd(sumApplyMny, reimburse.getApplyMny());
            sumPayMny = MathUtil.safeAdd(sumPayMny, reimburse.getPayMny());
            sumReimbursePayMny = MathUtil.safeAdd(sumReimbursePayMny, reimburse.getPayMny());
        }
        for (PayForegiftEntity foregift : foregiftList) {
            sumApplyMny = MathUtil.safeAdd(sumApplyMny, foregift.getApplyMny());
            sumPayMny = MathUtil.safeAdd(sumPayMny, foregift.getPayMny());
            sumForegiftPayMny = MathUtil.safeAdd(sumForegiftPayMny, foregift.getPayMny());
        }

        // Foregift return records and plans are found through the foregift bills' ids.
        List<Long> payapplyIds = foregiftList.stream().map(PayForegiftEntity::getId).collect(Collectors.toList());
        BigDecimal sumReturnMny = null;
        BigDecimal sumPlanMny = null;
        // When there are no foregift bills both queries are skipped, and sumReturnMny and
        // sumPlanMny stay null.
        if (!payapplyIds.isEmpty()) {
            List<PayForegiftRecordEntity> recordList = recordService.list(new QueryWrapper<PayForegiftRecordEntity>().in("payapply_id", payapplyIds));
            for (PayForegiftRecordEntity record : recordList) {
                sumReturnMny = MathUtil.safeAdd(sumReturnMny, record.getReturnMny());
            }

            QueryWrapper<PayForegiftPlanEntity> wrapper = new QueryWrapper<>();
            wrapper.in("payapply_id", payapplyIds);
            // Only plans whose plan_time falls within the current calendar month count toward
            // sumPlanMny.
            wrapper.between("plan_time", getTime("min"), getTime("max"));

            List<PayForegiftPlanEntity> planList = planService.list(wrapper);
            for (PayForegiftPlanEntity plan : planList) {
                sumPlanMny = MathUtil.safeAdd(sumPlanMny, plan.getPlanMny());
            }
        }
        // Unpaid is the combined applied amount minus the combined paid amount across all four
        // kinds.
        BigDecimal sumUnPayMny = MathUtil.safeSub(sumApplyMny, sumPayMny);

        SumMnyStatisticVO vo = new SumMnyStatisticVO();
        vo.setOrgIds(orgIds);
        vo.setSumApplyMny(sumApplyMny);
        vo.setSumPayMny(sumPayMny);
        vo.setSumUnPayMny(sumUnPayMny);
        vo.setSumContractPayMny(sumContractPayMny);
        vo.setSumSporadicPayMny(sumSporadicPayMny);
        vo.setSumReimbursePayMny(sumReimbursePayMny);
        vo.setSumForegiftPayMny(sumForegiftPayMny);
        vo.setSumReturnMny(sumReturnMny);
        vo.setSumPlanMny(sumPlanMny);

        return vo;
    }

    @Override
    public Map<String, Object> countAmt(Long tenantId, List<Long> projectIds){
        QueryWrapper<PayContractEntity> queryWrapper = new QueryWrapper<>();
        // ifnull makes the sum 0 instead of null when no row matches.
        queryWrapper.select("ifnull(sum(pay_mny),0) as amt");
        queryWrapper.eq("tenant_id",tenantId);
        queryWrapper.eq("dr",BaseVO.DR_UNDELETE);
        queryWrapper.eq("pay_type",2);
        queryWrapper.eq("pay_status",2);
        // A null or empty projectIds list adds no project filter, so the total covers the whole
        // tenant.
        if(CollectionUtils.isNotEmpty(projectIds)) {
            queryWrapper.in("project_id", projectIds);
        }
        queryWrapper.in("bill_state", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
        return getMap(queryWrapper);
    }

    @Override
    public List<FinanceMonthVO> getMonthInfo(Long projectId) {
        List<FinanceMonthVO> listReceive = baseMapper.getMonthReceiveMny(projectId);



        List<FinanceMonthVO> listOut = baseMapper.getMonthOutMny(projectId);


        // Collectors.toMap throws if the receive query returns the same term twice.
        Map<String, FinanceMonthVO> map = listReceive.stream().collect(Collectors.toMap(FinanceMonthVO::getTerm, Function.identity()));

        if(ListUtil.isNotEmpty(listOut)){
            listOut.forEach(financeMonthVO -> {
                // A month present in both lists takes the outgoing amount into the receive entry.
                if(map.containsKey(financeMonthVO.getTerm())){
                    map.get(financeMonthVO.getTerm()).setSumOutMny(financeMonthVO.getSumOutMny());
                }else {
                    // A month that has only outgoing money is added as the outgoing entry itself.
                    map.put(financeMonthVO.getTerm(),financeMonthVO);
                }
            });

        }

        List<FinanceMonthVO> financeMonthVOList = map.entrySet().stream().map(et -> et.getValue()).collect(Collectors.toList());
        for (FinanceMonthVO financeMonthVO : financeMonthVOList) {
            // Profit is received minus outgoing. For example, 100 received and 40 out gives 60.
            // Both amounts must be non-null for every month, including months that came only from
            // one list.
            financeMonthVO.setProfit(financeMonthVO.getSumReceiveMny().subtract(financeMonthVO.getSumOutMny()));
        }
        // Months where both amounts compare equal to zero are dropped. The rest are sorted by the
        // term string in ascending order.
        List<FinanceMonthVO> bodys = financeMonthVOList.stream()
                .filter(s -> s.getSumOutMny().compareTo(BigDecimal.ZERO) != 0 || s.getSumReceiveMny().compareTo(BigDecimal.ZERO) != 0).collect(Collectors.toList());
        List<FinanceMonthVO> collect = bodys.stream().sorted(Comparator.comparing(FinanceMonthVO::getTerm)).collect(Collectors.toList());
        return collect;
    }

    @Override
    public List<FinanceCostVO> getCostInfo(Long projectId) {
        List<FinanceCostVO> listReceive = baseMapper.getCostInfo(projectId);

        return listReceive;
    }

    @Override
    public Map<String, BigDecimal> getSubSettlePay(PubContractSubQueryVO pubContractSubQueryVO) {
        Long thisMny = baseMapper.selectSubThisPay(pubContractSubQueryVO.getContractId(), pubContractSubQueryVO.getProjectId(), pubContractSubQueryVO.getSettleId());
        Long sumMny = baseMapper.selectSubSumPay(pubContractSubQueryVO.getContractId(), pubContractSubQueryVO.getProjectId(), pubContractSubQueryVO.getSettleDate(),
                pubContractSubQueryVO.getSettleIdList());
        Map<String, BigDecimal> map = new HashMap<>();
        map.put("thisMny", thisMny != null ? BigDecimal.valueOf(thisMny) : BigDecimal.ZERO);
        map.put("sumMny", sumMny != null ? BigDecimal.valueOf(sumMny) : BigDecimal.ZERO);
        return map;
    }


    @Override
    public Map<String, PayMnyWarnVO> getPayMnyByTenantIds(PubWarnQueryVO pubWarnQueryVO) {
        if (null == pubWarnQueryVO.getContractType()) {
            throw new BusinessException("合同类型不能为空！");
        }
        Map<String, PayMnyWarnVO> map = new HashMap<>();
        List<PayMnyWarnVO> list = baseMapper.getPayMnyByTenantIds(pubWarnQueryVO);
        for (PayMnyWarnVO payMnyWarnVO : list) {
            map.put(payMnyWarnVO.getTenantId() + "@" + payMnyWarnVO.getOrgId() + "@" + payMnyWarnVO.getContractId(), payMnyWarnVO);
        }
        return map;
    }

    @Override
    public Map<Long, PayAndReceiveMnyWarnVO> getSumPayMnyMap(List<Long> tenantIds) {
        Map<Long, PayAndReceiveMnyWarnVO> map = new HashMap<>();
        transPayContractToMap(map, tenantIds);
        transPaySporadicToMap(map, tenantIds);
        transPayReimburseToMap(map, tenantIds);
        transLoadReimburseToMap(map, tenantIds);
        return map;
    }

    /**
     * Adds contract payment bills with pay status 2 in passed or committed state to the
     * per-project map. Rows without a project id are skipped.
     */
    private void transPayContractToMap(Map<Long, PayAndReceiveMnyWarnVO> map, List<Long> tenantIds) {
        LambdaQueryWrapper<PayContractEntity> lambda = new LambdaQueryWrapper<>();
        lambda.eq(PayContractEntity::getPayStatus, 2);
        lambda.in(PayContractEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode());
        lambda.in(BaseEntity::getTenantId, tenantIds);
        List<PayContractEntity> list = super.list(lambda);
        for (PayContractEntity entity : list) {
            Long projectId = entity.getProjectId();
            if (projectId == null) {
                continue;
            } else {
                PayAndReceiveMnyWarnVO vo = new PayAndReceiveMnyWarnVO();
                // The first row of a project creates its entry and sets the sum to this row's
                // amount. Later rows add to that sum with safeAdd.
                if (!map.containsKey(projectId)) {
                    vo.setProjectId(projectId);
                    vo.setProjectName(entity.getProjectName());
                    vo.setOrgId(entity.getOrgId());
                    vo.setOrgName(entity.getOrgName());
                    vo.setTenantId(entity.getTenantId());
                    vo.setSumPayMny(entity.getPayMny());
                    map.put(projectId, vo);
                } else {
                    vo = map.get(projectId);
                    vo.setSumPayMny(MathUtil.safeAdd(vo.getSumPayMny(), entity.getPayMny()));
                }
            }
        }
    }

    /**
     * Same merge as the contract helper, applied to sporadic purchase payments with pay status 2.
     */
    private void transPaySporadicToMap(Map<Long, PayAndReceiveMnyWarnVO> map, List<Long> tenantIds) {
        LambdaQueryWrapper<PaySporadicEntity> lambda = new LambdaQueryWrapper<>();
        lambda.eq(PaySporadicEntity::getPayStatus, 2);
        lambda.in(PaySporadicEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode());
        lambda.in(BaseEntity::getTenantId, tenantIds);
        List<PaySporadicEntity> list = sporadicService.list(lambda);
        for (PaySporadicEntity entity : list) {
            Long projectId = entity.getProjectId();
            if (projectId == null) {
                continue;
            } else {
                PayAndReceiveMnyWarnVO vo = new PayAndReceiveMnyWarnVO();
                if (!map.containsKey(projectId)) {
                    vo.setProjectId(projectId);
                    vo.setProjectName(entity.getProjectName());
                    vo.setOrgId(entity.getOrgId());
                    vo.setOrgName(entity.getOrgName());
                    vo.setTenantId(entity.getTenantId());
                    vo.setSumPayMny(entity.getPayMny());
                    map.put(projectId, vo);
                } else {
                    vo = map.get(projectId);
                    vo.setSumPayMny(MathUtil.safeAdd(vo.getSumPayMny(), entity.getPayMny()));
                }
            }
        }
    }

    /**
     * Same merge for reimburse payments with pay status 2. getSumReimburseMnyMap reuses it as
     * well.
     */
    private void transPayReimburseToMap(Map<Long, PayAndReceiveMnyWarnVO> map, List<Long> tenantIds) {
        LambdaQueryWrapper<PayReimburseEntity> lambda = new LambdaQueryWrapper<>();
        lambda.eq(PayReimburseEntity::getPayStatus, 2);
        lambda.in(PayReimburseEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode());
        lambda.in(BaseEntity::getTenantId, tenantIds);
        List<PayReimburseEntity> list = reimburseService.list(lambda);
        for (PayReimburseEntity entity : list) {
            Long projectId = entity.getProjectId();
            if (projectId == null) {
                continue;
            } else {
                PayAndReceiveMnyWarnVO vo = new PayAndReceiveMnyWarnVO();
                if (!map.containsKey(projectId)) {
                    vo.setProjectId(projectId);
                    vo.setProjectName(entity.getProjectName());
                    vo.setOrgId(entity.getOrgId());
                    vo.setOrgName(entity.getOrgName());
                    vo.setTenantId(entity.getTenantId());
                    vo.setSumPayMny(entity.getPayMny());
                    map.put(projectId, vo);
                } else {
                    vo = map.get(projectId);
                    vo.setSumPayMny(MathUtil.safeAdd(vo.getSumPayMny(), entity.getPayMny()));
                }
            }
        }
    }

    /**
     * Load reimburse rows are filtered only by bill state and tenant, with no pay status filter.
     * They contribute reimburseMny rather than a pay amount.
     */
    private void transLoadReimburseToMap(Map<Long, PayAndReceiveMnyWarnVO> map, List<Long> tenantIds) {
        LambdaQueryWrapper<LoadReimburseEntity> lambda = new LambdaQueryWrapper<>();
        lambda.in(LoadReimburseEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode());
        lambda.in(BaseEntity::getTenantId, tenantIds);
        List<LoadReimburseEntity> list = loadReimburseService.list(lambda);
        for (LoadReimburseEntity entity : list) {
            Long projectId = entity.getProjectId();
            if (projectId == null) {
                continue;
            } else {
                PayAndReceiveMnyWarnVO vo = new PayAndReceiveMnyWarnVO();
                if (!map.containsKey(projectId)) {
                    vo.setProjectId(projectId);
                    vo.setProjectName(entity.getProjectName());
                    vo.setOrgId(entity.getOrgId());
                    vo.setOrgName(entity.getOrgName());
                    vo.setTenantId(entity.getTenantId());
                    vo.setSumPayMny(entity.getReimburseMny());
                    map.put(projectId, vo);
                } else {
                    vo = map.get(projectId);
                    vo.setSumPayMny(MathUtil.safeAdd(vo.getSumPayMny(), entity.getReimburseMny()));
                }
            }
        }
    }

    @Override
    public Map<Long, PayAndReceiveMnyWarnVO> getSumReceiveMnyMap(List<Long> tenantIds) {
        LambdaQueryWrapper<ReceiveEntity> lambda = new LambdaQueryWrapper<>();
        lambda.in(ReceiveEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode());
        lambda.in(BaseEntity::getTenantId, tenantIds);
        List<ReceiveEntity> list = receiveService.list(lambda);
        Map<Long, PayAndReceiveMnyWarnVO> map = new HashMap<>();
        for (ReceiveEntity entity : list) {
            Long projectId = entity.getProjectId();
            if (projectId == null) {
                continue;
            } else {
                PayAndReceiveMnyWarnVO vo = new PayAndReceiveMnyWarnVO();
                if (!map.containsKey(projectId)) {
                    vo.setProjectId(projectId);
                    vo.setProjectName(entity.getProjectName());
                    vo.setOrgId(entity.getOrgId());
                    vo.setOrgName(entity.getOrgName());
                    vo.setTenantId(entity.getTenantId());
                    vo.setSumReceiveMny(entity.getReceiveMny());
                    map.put(projectId, vo);
                } else {
                    vo = map.get(projectId);
                    vo.setSumReceiveMny(MathUtil.safeAdd(vo.getSumReceiveMny(), entity.getReceiveMny()));
                }
            }
        }

        return map;
    }

    @Override
    public Map<Long, PayAndReceiveMnyWarnVO> getSumReimburseMnyMap(List<Long> tenantIds) {
        Map<Long, PayAndReceiveMnyWarnVO> map = new HashMap<>();
        transPayReimburseToMap(map, tenantIds);
        transLoadReimburseToMap(map, tenantIds);
        return map;
    }

    @Override
    public List<Map<String, Object>> queryBondExpireWarn(List<SqlParam> sqlParamList) {
        //上级：对外保函和保证金
        List<Map<String, Object>> upList = baseMapper.queryBondUpExpireWarn(sqlParamList);
        //下级：对上保函和保证金
        List<Map<String, Object>> downList = baseMapper.queryBondDownExpireWarn(sqlParamList);
        // The down rows are appended to the up list itself, so the up rows come first in the
        // result.
        upList.addAll(downList);
        return upList;
    }

    @Override
    public JSONObject projectProgress(Long projectId, Date startDate, Date endDate) {
        // This value is passed unchanged to every monthly query below.
        Integer lastDay = 29; //最后一天

        /**
         * 返回数据
         */
        List<String> label = new ArrayList<>(); //月份数据
        List<BigDecimal> baseValue = new ArrayList<>(); //基准值
        List<BigDecimal> outputValue = new ArrayList<>(); //累计产值（占合同总金额%）
        List<BigDecimal> payment = new ArrayList<>(); //累计收款
        List<BigDecimal> cost = new ArrayList<>(); //累计成本
        JSONObject jsonObject = new JSONObject();
        // Months are handled as yyyy-MM strings, and now is the current month in that form.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM");
        String now =sf.format(new Date());
        String start = null;
        String end = null;
        ProjectReportVo sumVo = new ProjectReportVo();

        //查询合同信息
        CommonResponse<ProjectReportVo> res = contractReportApi.projectMonth(projectId,lastDay);
        if (res.isSuccess()) {
            //查询基准日信息
            sumVo = res.getData();
            // Each early exit returns the JSON with an empty ReportAppVo under speedLineData
            // instead of throwing.
            if(sumVo.getContractCount()<=0 ){
                logger.debug("合同为空或起始结束日期查询为空");
                jsonObject.put("speedLineData", new ReportAppVo());
                return jsonObject;
            }
            // 合同起始日期
            if(StringUtils.isEmpty(sumVo.getStartDate())){
                logger.debug("合同起始日期为空");
                jsonObject.put("speedLineData", new ReportAppVo());
                return jsonObject;
            }
            //合同开始起始日期大于当前月
            if(MonthUtil.compareTime(sumVo.getStartDate(), now)>0){
                logger.debug("合同起始日期大于当前日期");
                jsonObject.put("speedLineData", new ReportAppVo());
                return jsonObject;
            }
            start = sumVo.getStartDate();
            //合同结束日期
            if(StringUtils.isEmpty(sumVo.getEndDate())){
                logger.debug("合同结束日期为空");
                jsonObject.put("speedLineData", new ReportAppVo());
                return jsonObject;
            }

            end = sumVo.getEndDate();
            //最大月
            String maxmon = null ;
            //统计截止月份
            String lastMon = null;
            // Without an endDate, the chart runs to the current month. With one, it runs to six
            // months after endDate's month, but never past the current month.
            if(endDate == null){//无限期
                lastMon = now;
            }else{ //有限期
                //截止月+6
                maxmon = sf.format(MonthUtil.monthAdd(endDate,6));
                //截止月份与当月比较
                lastMon = MonthUtil.compareTime(maxmon,now)>=1?now:maxmon;
            }
        }else {
            logger.error("起始结束日期查询失败");
            throw new BusinessException("基准值查询失败");
        }

        //（1）合同总金额
        BigDecimal contractTaxMny = BigDecimal.ZERO;
        CommonResponse<BigDecimal> res1 = contractReportApi.sumContractMny(projectId);
        if (res1.isSuccess()) {
            //查询合同总金额
            contractTaxMny = res1.getData();
        }else {
            logger.error("合同金额查询失败");
            throw new BusinessException("合同金额查询失败");
        }

        //（2）累计产值
        List<ProjectReportVo> productionList = new ArrayList<>();
        CommonResponse<List<ProjectReportVo>> res2 = contractReportApi.getMonthProductionMny(projectId,lastDay);
        if (res2.isSuccess()) {
            //查询合同收入按月统计各月产值
            productionList = res2.getData();
        }else {
            logger.error("产值金额查询失败");
            throw new BusinessException("产值金额查询失败");
        }
        // Production rows of the same month are added together, so the map holds one total per
        // month.
        Map<String, BigDecimal> czMap = new HashMap<>();
        //处理数据 ，根据月份处理
        for(ProjectReportVo rv:productionList){
            if(czMap.containsKey(rv.getFinishMonth())){
                BigDecimal mny = czMap.get(rv.getFinishMonth());
                czMap.put(rv.getFinishMonth(),mny.add(rv.getMny()));
            }else{
                czMap.put(rv.getFinishMonth(),rv.getMny());
            }
        }

        //（3）累计收款
        List<ProjectAppVo> receiveList = baseMapper.getReceiveMny(projectId,lastDay);
        Map<String, BigDecimal> skMap = new HashMap<>();
        //处理数据 ，根据月份处理
        for(ProjectAppVo rv:receiveList){
            if(skMap.containsKey(rv.getFinishMonth())){
                BigDecimal mny = skMap.get(rv.getFinishMonth());
                skMap.put(rv.getFinishMonth(),mny.add(rv.getMny()));
            }else{
                skMap.put(rv.getFinishMonth(),rv.getMny());
            }
        }
        //（4)累计成本
        Map<String,BigDecimal> cbMap = getCostMonth(projectId,lastDay);//查询处理实际成本

        //（5）返回数据
        List<String> monthList = MonthUtil.getMonthList(start,lastMon);
        Integer zq = MonthUtil.getSubMonth(start,lastMon);
        for(String mon : monthList){
            BigDecimal cz = czMap.get(mon);
            BigDecimal sk = skMap.get(mon);
            BigDecimal cb = cbMap.get(mon);
            // A month with no production, receipt or cost value is skipped. The label and all four
            // series are appended together, so they stay index-aligned.
            if(cz==null && sk == null && cb == null){
                continue;
            }

            BigDecimal output = BigDecimal.ZERO;
            BigDecimal pay = BigDecimal.ZERO;
            BigDecimal costmny = BigDecimal.ZERO;
            //（2）累计产值
            //产值比例：合同总金额不为0时才计算，否则为0
            if (contractTaxMny.compareTo(BigDecimal.ZERO) != 0) {
                output = cz==null?BigDecimal.ZERO:(cz.divide(contractTaxMny, 8, BigDecimal.ROUND_HALF_UP)).multiply(new BigDecimal(100));
                pay = sk==null?BigDecimal.ZERO:(sk.divide(contractTaxMny, 8, BigDecimal.ROUND_HALF_UP)).multiply(new BigDecimal(100));
                costmny = cb==null?BigDecimal.ZERO:(cb.divide(contractTaxMny, 8, BigDecimal.ROUND_HALF_UP)).multiply(new BigDecimal(100));
            }
            //（1）基准值:总时间为0, 占比100%
            if(zq.intValue()==0){
                baseValue.add(new BigDecimal("100.00"));
            }else{
                Integer subMonth = MonthUtil.getSubMonth(start,mon);
                if(((subMonth.intValue()/(zq.intValue()*1.0))>= 1)){
                    baseValue.add(new BigDecimal("100.00"));//占比大于1，赋值100%
                }else{
                    Double f = (subMonth.intValue()/(zq.intValue()*1.0))*100;
                    BigDecimal b = new BigDecimal(f);
                    BigDecimal bigDecimal = b.setScale(2, RoundingMode.HALF_UP);
                    baseValue.add(bigDecimal);
                }

            }

            label.add(mon);
            // All series are rounded to 2 decimals with HALF_UP before being added.
            outputValue.add(output.setScale(2, RoundingMode.HALF_UP));
            payment.add(pay.setScale(2, RoundingMode.HALF_UP));
            cost.add(costmny.setScale(2, RoundingMode.HALF_UP));
        }

        ReportAppVo rvo = new ReportAppVo();
        rvo.setLabel(label);
        rvo.setBaseValue(baseValue);
        rvo.setOutputValue(outputValue);
        rvo.setPayment(payment);
        rvo.setCost(cost);

        jsonObject.put("speedLineData",rvo);

        return jsonObject;
    }

    /**
     * Totals cost per month from four sources: subcontract, material and equipment from their
     * modules, and other cost registrations from this mapper. A failed remote call throws, so no
     * partial map is returned. Amounts of the same month from different sources add up; for
     * example, 100 subcontract plus 50 material gives 150.
     */
    private Map<String,BigDecimal> getCostMonth(Long projectId,Integer lastDay){
        //(1)分包合同结算
        List<SubProjectReportVo> subList = new ArrayList<>();
        CommonResponse<List<SubProjectReportVo>> res3 = subReportApi.getMonthSubMny(projectId,lastDay);
        if (res3.isSuccess()) {
            // 按月进行统计
            subList = res3.getData();
        }else {
            logger.error("分包结算查询失败");
            throw new BusinessException("分包结算查询失败");
        }
        //（2）物资采购合同
        List<MaterialReportVo> materialList = new ArrayList<>();
        CommonResponse<List<MaterialReportVo>> res4 = materialContractApi.getMonthMaterialMny(projectId,lastDay);
        if (res4.isSuccess()) {
            //按月进行统计
            materialList = res4.getData();
        }else {
            logger.error("物资结算查询失败");
            throw new BusinessException("物资结算查询失败");
        }
        //（3）设备采购/租赁合同
        List<EquipmentReportVo> equipmentList = new ArrayList<>();
        CommonResponse<List<EquipmentReportVo>> res5 = equipmentApi.getMonthEquipmentMny(projectId,lastDay);
        if (res5.isSuccess()) {
            //按月进行统计
            equipmentList = res5.getData();
        }else {
            logger.error("设备采购租赁查询失败");
            throw new BusinessException("实际成本查询失败");
        }
        //（4）其他成本登记
        List<ProjectAppVo> costList = baseMapper.getMonthCostMny(projectId,lastDay);
        //统计各月成本
        Map<String, BigDecimal> cbMap = new HashMap<>();
        //处理（1-3）数据 ，根据月份处理
        for(SubProjectReportVo rv :subList){
            if(cbMap.containsKey(rv.getFinishMonth())){
                BigDecimal mny = cbMap.get(rv.getFinishMonth());
                cbMap.put(rv.getFinishMonth(),mny.add(rv.getMny()));
            }else{
                cbMap.put(rv.getFinishMonth(),rv.getMny());
            }
        }
        for(MaterialReportVo rv :materialList){
            if(cbMap.containsKey(rv.getFinishMonth())){
                BigDecimal mny = cbMap.get(rv.getFinishMonth());
                cbMap.put(rv.getFinishMonth(),mny.add(rv.getMny()));
            }else{
                cbMap.put(rv.getFinishMonth(),rv.getMny());
            }
        }
        for(EquipmentReportVo rv :equipmentList){
            if(cbMap.containsKey(rv.getFinishMonth())){
                BigDecimal mny = cbMap.get(rv.getFinishMonth());
                cbMap.put(rv.getFinishMonth(),mny.add(rv.getMny()));
            }else{
                cbMap.put(rv.getFinishMonth(),rv.getMny());
            }
        }
        //处理(4)数据 ，根据月份处理
        for(ProjectAppVo rv :costList){
            if(cbMap.containsKey(rv.getFinishMonth())){
                BigDecimal mny = cbMap.get(rv.getFinishMonth());
                cbMap.put(rv.getFinishMonth(),mny.add(rv.getMny()));
            }else{
                cbMap.put(rv.getFinishMonth(),rv.getMny());
            }
        }

        return cbMap;
    }


    @Override
    public JSONObject projectIncome(Long projectId) {
        //返回数据
        IncomeReportMnyVo inVo= new IncomeReportMnyVo();
        // 调用收入总金额统计
        CommonResponse<IncomeReportMnyVo> res1 = contractReportApi.getIncomeMny(projectId);
        if (res1.isSuccess()){
            // 收入总金额统计
            inVo = res1.getData();
        }else {
            logger.error("收入数据查询失败");
            throw new BusinessException("收入数据查询失败");
        }
        //调用月度产值查询
        List<ProjectReportVo> pList = new ArrayList<>();
        CommonResponse<List<ProjectReportVo>> res2 = contractReportApi.getMonthProduction(projectId);
        if (res2.isSuccess()){
            //月度产值数据
            pList = res2.getData();
        }else {
            logger.error("月度产值查询失败");
            throw new BusinessException("月度产值查询失败");
        }
        //调用合同开票查询
        BigDecimal billingContract = BigDecimal.ZERO;
        CommonResponse<BigDecimal> res3 = invoiceApi.sumContractMny(projectId);
        if (res3.isSuccess()){
             // 合同开票
            billingContract = res3.getData();
        }else {
            logger.error("合同开票查询失败");
            throw new BusinessException("合同开票查询失败");
        }

        //合同收款金额
        BigDecimal contractReceived = BigDecimal.ZERO;
        List<Integer> billStatus = new ArrayList<>();
        billStatus.add(1);
        billStatus.add(3);

        LambdaQueryWrapper<ReceiveEntity> lambda = Wrappers.lambdaQuery();
        lambda.eq(ReceiveEntity::getProjectId, projectId);
        lambda.eq(BaseEntity::getDr, 0);
        lambda.in(ReceiveEntity::getBillState, billStatus);
        // Received money counts not-deleted receive rows of the project with bill state 1 or 3.
        List<ReceiveEntity> quoteEntities = receiveService.list(lambda);
        for(ReceiveEntity ce : quoteEntities){
            contractReceived = contractReceived.add(ce.getReceiveMny());
        }

        //返回数据
        //总金额
        BigDecimal totalAmount = roundTwoPre(inVo.getContractAmount()).add(roundTwoPre(inVo.getVisaAmount()));
        Map inMap = new HashMap<>();
        // 合同数量
        inMap.put("contractQuantity",roundTwoPre(inVo.getContractQuantity()));
        // 签证数量
        inMap.put("visasNumber",roundTwoPre(inVo.getVisasNumber()));
        //合同金额
        inMap.put("contractAmount", roundTwoPre(inVo.getContractAmount()));
        // 签证金额
        inMap.put("visaAmount", roundTwoPre(inVo.getVisaAmount()));
        //总金额
        inMap.put("totalAmount", roundTwoPre(totalAmount));

        Map payMap = new HashMap<>();
        // A zero total gives a progress of 0.00 stored as a double. Otherwise progress is received
        // / total at 8 decimals, times 100; for example, 250 of 1000 gives 25.
        if(totalAmount.compareTo(BigDecimal.ZERO)==0){
            payMap.put("paymentProgress",0.00);
        }else {
            payMap.put("paymentProgress", contractReceived.divide(totalAmount, 8, BigDecimal.ROUND_HALF_UP).multiply((new BigDecimal(100))));
        }
        //合同签证已收款
        payMap.put("contractReceived", roundTwoPre(contractReceived));
        //合同签证未收款
        payMap.put("uncollectedContractVisa", totalAmount.subtract(contractReceived));
        ///产值金额
        payMap.put("outputAmount", roundTwoPre(inVo.getOutputAmount()));

        //代付金额已收款
        payMap.put("batchAmount", roundTwoPre(inVo.getBatchAmount()));
        //合同开票
        payMap.put("billingContract", roundTwoPre(billingContract));
        //合同收款
        payMap.put("contractCollection", roundTwoPre(contractReceived));

        Map monthValue = new HashMap<>();
        List<String> label = new ArrayList<>();
        List<BigDecimal> value = new ArrayList<>();
        // Monthly labels and values keep the order the production API returned them in.
        for(ProjectReportVo pr:pList){
            label.add(pr.getFinishMonth());
            value.add(roundTwoPre(pr.getMny()));
        }
        monthValue.put("label",label);
        monthValue.put("value",value);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("revenueManagement", inMap);
        jsonObject.put("paymentProgress", payMap);
        jsonObject.put("monthlyOutputValue", monthValue);
        return jsonObject;
    }

    @Override
    public JSONObject projectOut(Long projectId) {
        //分包合同数量、金额、结算、付款、开票
        SubProjectReportVo sub = new SubProjectReportVo();
        CommonResponse<SubProjectReportVo> res1 = subReportApi.getSubContract(projectId);
        if (res1.isSuccess()){
            sub = res1.getData();
        }else {
            logger.error("分包合同查询失败");
            throw new BusinessException("分包合同查询失败");
        }

        //物资采购合同数量、金额、结算、付款
        MaterialReportVo material = new MaterialReportVo();
        CommonResponse<MaterialReportVo> res2 = materialContractApi.getMaterialContract(projectId);
        if (res2.isSuccess()){
            material = res2.getData();
        }else {
            logger.error("物资采购合同查询失败");
            throw new BusinessException("物资采购合同查询失败");
        }

        //设备采购和租赁
        List<EquipmentReportVo> equipment = new ArrayList<>();
        CommonResponse<List<EquipmentReportVo>> res3 = equipmentApi.getEquipment(projectId);
        if (res3.isSuccess()){
            equipment = res3.getData();
        }else {
            logger.error("设备采购/租赁合同查询失败");
            throw new BusinessException("设备采购/租赁合同查询失败");
        }
        // The equipment list must have at least two entries. Index 0 is reported as purchase, with
        // paid amounts of contract type 2. Index 1 is reported as leasing, with type 3.
        EquipmentReportVo cg = equipment.get(0);
        EquipmentReportVo zl = equipment.get(1);

        //收票数据
        List<InvoiceReceiveVO> taxInvoice = new ArrayList<>();
        CommonResponse<List<InvoiceReceiveVO>> res4 = invoiceApi.getTaxReceive(projectId);
        if (res4.isSuccess()){
            // 收票合计数据
            //1-有订单 2-无订单
            //1-分包合同 2-设备采购合同 3-设备租赁合同 4-物资合同 5-商品上批次合同
            taxInvoice = res4.getData();
        }else {
            logger.error("合同收票查询失败");
            throw new BusinessException("合同收票查询失败");
        }
        //处理收票数据，获取进项发票
        Map<String,BigDecimal> withMap = new HashMap<>();
        BigDecimal without = BigDecimal.ZERO;
        // Type 1 invoices are totalled per contractType string. Type 2 invoices are totalled into
        // the without sum, which is reported as salesInvoice.
        for(InvoiceReceiveVO pc : taxInvoice){
            if(pc.getType()!= null && pc.getType()==1){
                if(withMap.containsKey(pc.getContractType())){
                    BigDecimal payMny = withMap.get(pc.getContractType()).add(pc.getInvoiceTaxMny());
                    withMap.put(pc.getContractType(),payMny);
                }else{
                    withMap.put(pc.getContractType(),pc.getInvoiceTaxMny());
                }
            }
            if(pc.getType()!= null && pc.getType()==2){
                without = without.add(pc.getInvoiceTaxMny());
            }
        }

        //付款数据金额、累计付款
        List<Integer> billStatus = new ArrayList<>();
        billStatus.add(1);
        billStatus.add(3);

        LambdaQueryWrapper<PayContractEntity> lambda = Wrappers.lambdaQuery();
        lambda.eq(PayContractEntity::getProjectId, projectId);
        lambda.eq(BaseEntity::getDr, 0);
        lambda.eq(PayContractEntity::getPayStatus, 2);
        lambda.in(PayContractEntity::getBillState, billStatus);
        List<PayContractEntity> payContractEntities = super.list(lambda);
        //得到不同类型的付款金额
        //处理付款数据 ，根据合同类型进行分类处理
        // 1-分包合同 2-设备采购合同 3-设备租赁合同 4-物资合同 5-商品上批次合同
        Map<Long,BigDecimal> payMap = new HashMap<>();
        BigDecimal cumulativePayment = BigDecimal.ZERO; //累计付款
        // Paid headers are totalled per contractType and in one running cumulative figure.
        for(PayContractEntity pc : payContractEntities){
            if(payMap.containsKey(pc.getContractType())){
                BigDecimal payMny = payMap.get(pc.getContractType()).add(pc.getPayMny());
                payMap.put(pc.getContractType(),payMny);
            }else{
                payMap.put(pc.getContractType(),pc.getPayMny());
            }
            cumulativePayment = cumulativePayment.add(pc.getPayMny());
        }

        // 项目沉淀外：项目沉淀，其他付款
        BigDecimal projectCollection = baseMapper.projectCollection(projectId); //项目金额

        //拼接返回数据
        Map target = new HashMap<>();
        ///支出合同金额
        target.put("expenditureContractAmount",sub.getMny().
                add(material.getMny()).add(cg.getMny()).add(zl.getMny()));
        target.put("contractSettlementAmount",sub.getSettleMny().
                add(material.getSettleMny()).add(cg.getSettleMny()).add(zl.getSettleMny()));
        target.put("otherPayments", roundTwoPre(projectCollection));
        target.put("cumulativePayment", cumulativePayment.add(projectCollection));

        //分包合同
        Map subcontract = new HashMap<>();
        subcontract.put("number", roundTwoPre(sub.getNum()));
        subcontract.put("contractAmount", roundTwoPre(sub.getMny()));
        subcontract.put("settlementAmount", roundTwoPre(sub.getSettleMny()));
        // payMap is looked up with Long keys and withMap with strings. A key of another type never
        // matches, and roundTwoPre then reports 0.00.
        subcontract.put("amountPaid", roundTwoPre(payMap.get(1L)));
        subcontract.put("inputInvoice", roundTwoPre(withMap.get("1")));

        //物资采购合同
        Map materialPurchaseContract = new HashMap<>();
        materialPurchaseContract.put("number", roundTwoPre(material.getNum()));
        materialPurchaseContract.put("contractAmount", roundTwoPre(material.getMny()));
        materialPurchaseContract.put("settlementAmount", roundTwoPre(material.getSettleMny()));
        materialPurchaseContract.put("amountPaid", roundTwoPre(payMap.get(4L)));
        materialPurchaseContract.put("inputInvoice", roundTwoPre(withMap.get("4")));

        //设备采购合同
        Map equipmentProcurementContract = new HashMap<>();
        equipmentProcurementContract.put("number", roundTwoPre(cg.getNum()));
        equipmentProcurementContract.put("contractAmount", roundTwoPre(cg.getMny()));
        equipmentProcurementContract.put("settlementAmount", roundTwoPre(cg.getSettleMny()));
        equipmentProcurementContract.put("amountPaid", roundTwoPre(payMap.get(2L)));
        equipmentProcurementContract.put("inputInvoice", roundTwoPre(withMap.get("2")));

        //租赁合同
        Map equipmentLeasingContract = new HashMap<>();
        equipmentLeasingContract.put("number", roundTwoPre(zl.getNum()));
        equipmentLeasingContract.put("contractAmount", roundTwoPre(zl.getMny()));
        equipmentLeasingContract.put("settlementAmount", roundTwoPre(zl.getSettleMny()));
        equipmentLeasingContract.put("amountPaid", roundTwoPre(payMap.get(3L)));
        equipmentLeasingContract.put("inputInvoice", roundTwoPre(withMap.get("3")));

        //其他支出
        Map otherExpenses = new HashMap<>();
        otherExpenses.put("projectCollection", roundTwoPre(projectCollection));
        otherExpenses.put("salesInvoice", roundTwoPre(without));

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("target", target);
        jsonObject.put("subcontract", subcontract);
        jsonObject.put("materialPurchaseContract", materialPurchaseContract);
        jsonObject.put("equipmentLeasingContract", equipmentLeasingContract);
        jsonObject.put("equipmentProcurementContract", equipmentProcurementContract);
        jsonObject.put("otherExpenses", otherExpenses);
        return jsonObject;
    }

    @Override
    public Map<String, PayMnyWarnVO> warnPayMny(PubWarnQueryVO pubWarnQueryVO) {
        if (null == pubWarnQueryVO.getContractType()) {
            throw new BusinessException("合同类型不能为空！");
        }
        Map<String, PayMnyWarnVO> map = new HashMap<>();
        List<PayMnyWarnVO> list = baseMapper.warnPayMny(pubWarnQueryVO);
        for (PayMnyWarnVO payMnyWarnVO : list) {
            map.put(payMnyWarnVO.getTenantId() + "@" + payMnyWarnVO.getOrgId() + "@" + payMnyWarnVO.getContractId(), payMnyWarnVO);
        }
        return map;
    }

    @Override
    public Map<String, PayMnyWarnVO> warnMaterialPayMny(PubWarnQueryVO pubWarnQueryVO) {
        if (null == pubWarnQueryVO.getContractType()) {
            throw new BusinessException("合同类型不能为空！");
        }
        Map<String, PayMnyWarnVO> map = new HashMap<>();
        List<PayMnyWarnVO> list = baseMapper.warnMaterialPayMny(pubWarnQueryVO);
        for (PayMnyWarnVO payMnyWarnVO : list) {
            map.put(payMnyWarnVO.getTenantId() + "@" + payMnyWarnVO.getContractId(), payMnyWarnVO);
        }
        return map;
    }

    @Override
    public Map<String, PayMnyWarnVO> warnMaterialPrePayMny(PubWarnQueryVO pubWarnQueryVO) {
        if (null == pubWarnQueryVO.getContractType()) {
            throw new BusinessException("合同类型不能为空！");
        }
        Map<String, PayMnyWarnVO> map = new HashMap<>();
        List<PayMnyWarnVO> list = baseMapper.warnMaterialPrePayMny(pubWarnQueryVO);
        for (PayMnyWarnVO payMnyWarnVO : list) {
            map.put(payMnyWarnVO.getTenantId() + "@" + payMnyWarnVO.getContractId(), payMnyWarnVO);
        }
        return map;
    }


    @Override
    public CommonResponse<String> pushNc(Long id) {
        PayContractEntity payContractEntity = baseMapper.selectById(id);

        Map<String,String> headers = new HashMap<>();
        MidVO midVO = new MidVO();
        // Both fields carry applyMny.
        midVO.setPay_local(payContractEntity.getApplyMny());
        midVO.setPay_primal(payContractEntity.getApplyMny());

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("method","zjBillSave");
        jsonObject.put("bodydata",JSONObject.toJSON(midVO));
        try {
            HttpTookit.postByJson("http://203.0.113.10:8010/servlet/MobileBillServlet",jsonObject.toString(),headers);
        }catch (Exception e){
            logger.error(e.getMessage());
            throw new BusinessException("推送NC失败");

        }

        return CommonResponse.success("推送NC成功");
    }

    @Data
    class MidVO{
        private BigDecimal pay_primal;
        private BigDecimal pay_local;
    }



    /**
     * Null becomes 0.00. Other values are set to 2 decimals with HALF_EVEN, so 2.345 gives 2.34
     * and 2.355 gives 2.36. This differs from the HALF_UP used in projectProgress.
     */
    public static BigDecimal roundTwoPre(BigDecimal src){
        return  src==null?new BigDecimal("0.00") : src.setScale(2,BigDecimal.ROUND_HALF_EVEN);
    }
    /**
     * Null becomes 0; other values are returned unchanged.
     */
    public static Integer roundTwoPre(Integer src){
        return  src==null?0 : src;
    }


    /**
     * Rejects a save when the same contract, org and tenant already has another header that is not
     * committed or passed. The header's own id is excluded when it is positive, so re-saving an
     * open bill does not block itself.
     */
    private void validateBeforeSave(PayContractEntity entity) {
        LambdaQueryWrapper<PayContractEntity> lambda = Wrappers.lambdaQuery();
        lambda.eq(PayContractEntity::getContractId, entity.getContractId());
        lambda.eq(PayContractEntity::getOrgId, entity.getOrgId());
        lambda.eq(BaseEntity::getTenantId, InvocationInfoProxy.getTenantid());
        lambda.ne(entity.getId() != null && entity.getId() > 0, BaseEntity::getId, entity.getId());
        lambda.notIn(PayContractEntity::getBillState, Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(),BillStateEnum.PASSED_STATE.getBillStateCode()));
        List<PayContractEntity> entityList = super.list(lambda);
        if (entityList != null && entityList.size() > 0) {
            throw new BusinessException("该合同在同一组织下存在未生效单据,不允许新增!");
        }
    }

    /**
     * A new header, with a null id, never triggers a write-back. An existing one does only when
     * the incoming pay status is 2 and the check against the stored status sees a change, so
     * saving an already paid bill again does not add its amounts twice.
     */
    private boolean getWriteFlag(PayContractVO vo) {
        boolean writeFlag = false;
        if (vo.getId() != null) {
            PayContractEntity data = (PayContractEntity) super.selectById(vo.getId());
            Integer payStatus = data.getPayStatus();
            //新支付并且提交支付时需要反写
            if (payStatus != vo.getPayStatus() && vo.getPayStatus() == 2) {
                writeFlag = true;
            }
        }
        return writeFlag;
    }

    /**
     * Checks each invoice's upstream version, stamps the header id, upserts the batch and maps the
     * entities back so the returned VOs carry their saved ids.
     */
    private List<PayInvoiceVO> updateInvoiceVOS(PayContractVO vo, Long id) {
        List<PayInvoiceVO> voList = vo.getInvoiceVOList();
        if (voList != null && !voList.isEmpty()) {
            for (PayInvoiceVO invoiceVO : voList) {
                if (!ValidateUtil.validateUpstreamVersion(String.valueOf(invoiceVO.getInvoiceId()), BillTypeCodeEnum.税务收票.getBillTypeCode(), invoiceVO.getInvoiceVersion())) {
                    throw new BusinessException("发票已被更新，请刷新后重做！");
                }
                invoiceVO.setPayapplyId(id);
            }
            List<PayInvoiceEntity> entityList = BeanMapper.mapList(voList, PayInvoiceEntity.class);
            invoiceService.saveOrUpdateBatch(entityList, entityList.size(), false);
            voList = BeanMapper.mapList(entityList, PayInvoiceVO.class);
        }

        List<Long> ids = voList == null ? new ArrayList<Long>() : voList.stream().map(PayInvoiceVO::getId).collect(Collectors.toList());
        QueryWrapper wrapper = new QueryWrapper();
        wrapper.eq("payapply_id", id);
        // With no ids, the notIn condition is switched off, so every invoice row of the header is
        // deleted.
        wrapper.notIn(!ids.isEmpty(), "id", ids);
        invoiceService.remove(wrapper, false);

        return voList;
    }

    /**
     * Settle rows are handled like the invoice rows, but the version check uses a settle bill type
     * chosen from the contract type.
     */
    private List<PayContractSettleVO> updateSettleVOS(PayContractVO vo, Long id) {
        List<PayContractSettleVO> vos = vo.getSettleVOList();
        if (vos != null && !vos.isEmpty()) {
            String billTypeCode = BillTypeCodeEnum.getSettleBillTypeCode(vo.getContractType());
            for (PayContractSettleVO settleVO : vos) {
                if (!ValidateUtil.validateUpstreamVersion(String.valueOf(settleVO.getSettleId()), billTypeCode, settleVO.getSettleVersion())) {
                    throw new BusinessException("结算单已被更新，请刷新后重做！");
                }
                settleVO.setPayapplyId(id);
            }
            List<PayContractSettleEntity> entityList = BeanMapper.mapList(vos, PayContractSettleEntity.class);
            settleService.saveOrUpdateBatch(entityList, entityList.size(), false);
            vos = BeanMapper.mapList(entityList, PayContractSettleVO.class);
        }

        List<Long> ids = vos == null ? new ArrayList<Long>() : vos.stream().map(PayContractSettleVO::getId).collect(Collectors.toList());
        QueryWrapper wrapper = new QueryWrapper();
        wrapper.eq("payapply_id", id);
        // As with invoices, an empty list removes every settle row of the header.
        wrapper.notIn(!ids.isEmpty(), "id", ids);
        settleService.remove(wrapper, false);

        return vos;
    }

    @Override
    public boolean writeBackSumPayMny(Long billId, PayContractEntity entity, boolean flag) {
        // For example, payMny 500 with flag false sends −500.
        BigDecimal payMny = flag ? entity.getPayMny() : MathUtil.safeSub(new BigDecimal(0), entity.getPayMny());
        // Only fee type 1 sends the amount as prepay as well; every other fee type sends zero
        // prepay.
        BigDecimal prepayMny = entity.getFeeType() == 1 ? payMny : BigDecimal.ZERO;
        List<PayContractSettleEntity> settleEntityList = settleService.list(new QueryWrapper<PayContractSettleEntity>().eq("payapply_id", billId));
        Map<Long, BigDecimal> settleApplyMnyMap = new HashMap<>();
        for (PayContractSettleEntity settleEntity : settleEntityList) {
            // Per-settle amounts are keyed by settle id and follow the same sign rule as payMny.
            BigDecimal applyMny = flag ? settleEntity.getBodyApplyMny() : MathUtil.safeSub(new BigDecimal(0), settleEntity.getBodyApplyMny());
            settleApplyMnyMap.put(settleEntity.getSettleId(), applyMny);
        }

        // Types 1, 2 and 3 update both the contract total and each settle. Type 4 updates only the
        // settles.
        if (entity.getContractType() == 1) {// 分包
            subApi.updateSubContractSumPayMny(entity.getContractId(), payMny, prepayMny);
            for (PayContractSettleEntity settleEntity : settleEntityList) {
                subApi.updateSubSettleSumPayMny(settleEntity.getSettleId(), settleApplyMnyMap.get(settleEntity.getSettleId()));
            }
        }
        if (entity.getContractType() == 2) {// 设备采购
            equipmentApi.updatePurchaseContractSumPayMny(entity.getContractId(), payMny, prepayMny);
            for (PayContractSettleEntity settleEntity : settleEntityList) {
                equipmentApi.updatePurchaseSettleSumPayMny(settleEntity.getSettleId(), settleApplyMnyMap.get(settleEntity.getSettleId()));
            }
        }
        if (entity.getContractType() == 3) {// 设备租赁
            equipmentApi.updateRentContractSumPayMny(entity.getContractId(), payMny, prepayMny);
            for (PayContractSettleEntity settleEntity : settleEntityList) {
                equipmentApi.updateRentSettleSumPayMny(settleEntity.getSettleId(), settleApplyMnyMap.get(settleEntity.getSettleId()));
            }
        }
        if (entity.getContractType() == 4) {// 物资采购
            for (PayContractSettleEntity settleEntity : settleEntityList) {
                materialApi.updateSettlementBillAlreadyPaidAmount(settleEntity.getSettleId(), settleApplyMnyMap.get(settleEntity.getSettleId()));
            }
        }
        if (entity.getContractType() == 5) {// 商品上批次
        }

        return true;
    }

    /**
     * Generates a bill code when the header has none, then rejects the save if another header of
     * the tenant already uses that code. The header's own id is excluded when it is positive.
     */
    private void autoSetBillCode(PayContractEntity entity) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        if (StringUtils.isEmpty(entity.getBillCode())) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(PAY_CONTRACT_BILL_CODE, tenantId);
            if (billCode.isSuccess()) {
                entity.setBillCode(billCode.getData());
            } else {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }

        LambdaQueryWrapper<PayContractEntity> lambda = Wrappers.lambdaQuery();
        lambda.eq(PayContractEntity::getBillCode, entity.getBillCode());
        lambda.eq(BaseEntity::getTenantId, tenantId);
        lambda.ne(entity.getId() != null && entity.getId() > 0, BaseEntity::getId, entity.getId());
        List<PayContractEntity> entityList = super.list(lambda);
        if (entityList != null && entityList.size() > 0) {
            throw new BusinessException("存在相同编码，不允许保存!");
        }
    }

    /**
     * Returns the first day of the current month at 00:00:00 for "min", or its last day at
     * 23:59:59 for "max". Any other value returns the current moment.
     */
    private static Date getTime(String limit) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, 0);
        if ("min".equals(limit)) {
            cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.getActualMinimum(Calendar.DAY_OF_MONTH), 0,0,0);
        } else if ("max".equals(limit)) {
            cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.getActualMaximum(Calendar.DAY_OF_MONTH), 23,59,59);
        }
        return cal.getTime();
    }
}
