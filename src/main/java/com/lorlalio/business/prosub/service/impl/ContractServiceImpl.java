/*
 * Keeps subcontracts (labour when contractType is 0, professional otherwise) and their supplements
 * in the contract table, and mirrors them to outside services: the contract pool gets status
 * changes, pushes and deletes, the target-cost service gets an execution built by targetCost, and
 * the attachment service deletes files by id. insertOrUpdate writes a contract with its first-save
 * defaults and a unique bill code, and saveOrUpdateSupplement numbers a supplement from its main
 * contract before calling it. The parameter controls reuse the change rules by turning the card
 * into a ChangeVO through toChangeVO. The signing methods move signStatus and signatureStatus by
 * sign id, and the rest read links, sums, report pages and payment lists, or parse an uploaded
 * detail sheet without saving it.
 */
package com.lorlalio.business.prosub.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.contractbase.filing.enums.FilingStatusEnum;
import com.lorlalio.business.contractbase.pool.contractpool.api.IContractPoolApi;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.contractbase.pool.enums.ContractPropertyEnum;
import com.lorlalio.business.contractbase.pool.enums.ContractTypeEnum;
import com.lorlalio.business.contractpub.util.BeanConvertorUtil;
import com.lorlalio.business.income.api.IIncomeContractApi;
import com.lorlalio.business.pay.bean.PaymentApplyEntity;
import com.lorlalio.business.pay.service.IPaymentApplyService;
import com.lorlalio.business.pay.vo.PaymentApplyVO;
import com.lorlalio.business.prosub.bean.ContractEntity;
import com.lorlalio.business.prosub.bean.ContractPaymentEntity;
import com.lorlalio.business.prosub.enums.PerformanceStatusEnum;
import com.lorlalio.business.prosub.enums.ProsubBillTypeCodeEnum;
import com.lorlalio.business.prosub.enums.ProsubBillTypeEnum;
import com.lorlalio.business.prosub.enums.SignatureStatusEnum;
import com.lorlalio.business.prosub.mapper.ContractMapper;
import com.lorlalio.business.prosub.service.IChangeService;
import com.lorlalio.business.prosub.service.IContractPaymentService;
import com.lorlalio.business.prosub.service.IContractService;
import com.lorlalio.business.prosub.util.SignUtil;
import com.lorlalio.business.prosub.vo.ChangeVO;
import com.lorlalio.business.prosub.vo.ContractDetailVO;
import com.lorlalio.business.prosub.vo.ContractPaymentResultVO;
import com.lorlalio.business.prosub.vo.ContractPaymentVO;
import com.lorlalio.business.prosub.vo.ContractSettleDetailsReportVO;
import com.lorlalio.business.prosub.vo.ContractVO;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.enums.BillCategoryEnum;
import com.lorlalio.business.targetcost.enums.BussinessTypeEnum;
import com.lorlalio.business.targetcost.enums.DocTypeEnum;
import com.lorlalio.business.targetcost.vo.DetailExecutionVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckDsVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.business.tender.common.vo.SignContractVo;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelReader;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * @Description: 合同主表服务: the subcontract (labour contractType 0, professional otherwise) with its
 * performance status, its copy in the contract pool and its target-cost push; its supplements, the
 * parameter controls of its card, its settle report and its electronic signing state.
 */
@Service("contractService")
public class ContractServiceImpl extends BaseServiceImpl<ContractMapper, ContractEntity> implements IContractService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /** Bill states of an effective bill: 1 approved, 3 effective. */
    private static final List<Integer> EFFECTIVE_BILL_STATES = Arrays.asList(1, 3);

    /**
     * Host used for card links when BASE_HOST_FRONTEND is unset.
     */
    @Value("${common.env.base-host}")
    private String BASE_HOST;

    /**
     * With the key absent the default is the literal text "null", which the link builders treat
     * the same as a blank value.
     */
    @Value("${refer.base-host:null}")
    private String BASE_HOST_FRONTEND;

    /** 合同归档类型：1 结算归档，2 签约归档（签约归档时，变更、结算等业务需合同已归档） */
    @Value("${contract.filingType:1}")
    private String filingType;

    /**
     * Holds the pool copy of each contract; status changes, pushes and deletions here are passed
     * on to it.
     */
    @Autowired
    private IContractPoolApi contractPoolApi;

    /**
     * Deletes stored files by id; used for the watermarked copy, the contract file and the signed
     * file.
     */
    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * Holds the parameter-control rules that the contract and supplement controls borrow.
     */
    @Autowired
    private IChangeService changeService;

    /**
     * Supplies the project's construction contract total for the labour amount control.
     */
    @Autowired
    private IIncomeContractApi incomeContractApi;

    /**
     * Generates a bill code when a contract is saved without one.
     */
    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Receives the execution built by targetCost in the manual push.
     */
    @Autowired
    private IExecutionApi executionApi;

    /**
     * Read only by queryPaymentApplyList, together with paymentApplyService.
     */
    @Autowired
    private IContractPaymentService contractPaymentService;

    @Autowired
    private IPaymentApplyService paymentApplyService;

    @Override
    public ContractVO queryDetail(Long id) {
        // Returns null when no row has this id, so callers must check before using the VO.
        ContractEntity entity = selectById(id);
        return entity == null ? null : BeanMapper.map(entity, ContractVO.class);
    }

    /**
     * The contract card's address, by the rules of the change card: the list follows contractType
     * (0 labour, else professional), the card type follows addType (0 from a plan, else direct).
     */
    @Override
    public String getLinkUrl(ContractVO vo) {
        // The frontend host wins only when it is set and not the literal "null". The host is
        // joined with no separator, so it is expected to end with a slash.
        String host = StringUtils.isNotBlank(BASE_HOST_FRONTEND) && !"null".equals(BASE_HOST_FRONTEND) ? BASE_HOST_FRONTEND : BASE_HOST;
        // A null contractType counts as professional, not labour.
        boolean labour = vo.getContractType() != null && vo.getContractType() == 0;
        // Any addType other than null or 0 counts as direct. For example, contractType 0 with
        // addType 2 gives laborSubList and cardType laborSubDirectCard.
        boolean direct = vo.getAddType() != null && vo.getAddType() != 0;
        return host + "ejc-prosub-frontend/#/" + (labour ? "laborSubList" : "proSubList") + "/card?id=" + vo.getId()
                + "&supplementFlag=" + vo.getSupplementFlag() + "&routeType=1&cardType="
                + (labour ? "laborSub" : "proSub") + (direct ? "DirectCard" : "Card") + "&performanceStatus=" + vo.getPerformanceStatus();
    }

    @Override
    public String getLinkUrl(Long id) {
        // Returns null for an unknown id instead of building a link with empty values.
        ContractEntity entity = selectById(id);
        return entity == null ? null : getLinkUrl(BeanMapper.map(entity, ContractVO.class));
    }

    /**
     * The contract (or the bill that stands for it: a change, a settlement) as a target-cost
     * execution. Its callers pass the card's link, the contract type and the bill type code in the
     * three last places.
     */
    @Override
    public ExecutionVO targetCost(ContractVO contractVO, String linkUrl, Integer contractType, String billTypeCode) {
        // A new formatter on each call, since SimpleDateFormat keeps state and must not be shared
        // between threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The contractType argument, not the one on the VO, picks the business and document types.
        // A caller pushing a change or settlement can pass the contract's type this way.
        boolean labour = contractType != null && contractType == 0;
        TotalExecutionVO totalVO = new TotalExecutionVO();
        totalVO.setSourceId(contractVO.getId());
        totalVO.setTenantId(contractVO.getTenantId());
        totalVO.setBillCode(contractVO.getBillCode());
        totalVO.setOrgId(contractVO.getOrgId());
        totalVO.setProjectId(contractVO.getProjectId());
        // The bill type is taken as passed. pushTargetCost passes the labour or professional
        // contract code.
        totalVO.setBillType(billTypeCode);
        totalVO.setBussinessType(labour ? BussinessTypeEnum.劳务分包合同.getCode() : BussinessTypeEnum.专业分包合同.getCode());
        totalVO.setBillCategory(BillCategoryEnum.合同.getCode());
        // Head amounts come straight from the contract's untaxed and taxed totals. No detail sums
        // are recomputed here.
        totalVO.setMoney(contractVO.getContractMny());
        totalVO.setTaxMoney(contractVO.getContractTaxMny());
        totalVO.setLinkUrl(linkUrl);
        // The bill date is left unset when there is no create time, as on a VO that has not been
        // saved yet.
        if (contractVO.getCreateTime() != null) {
            totalVO.setBillDate(sdf.format(contractVO.getCreateTime()));
        }
        // The detail list is never null in the result; a contract without rows sends an empty
        // list.
        List<DetailExecutionVO> detailList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(contractVO.getDetailList())) {
            for (ContractDetailVO row : contractVO.getDetailList()) {
                DetailExecutionVO detail = new DetailExecutionVO();
                detail.setSourceId(row.getId());
                detail.setSourceBillId(contractVO.getId());
                detail.setCategoryId(row.getDocCategoryId());
                // A row with no docId marks a category-level line, so the category id carries it
                // instead of a document.
                detail.setCategoryFlag(row.getDocId() == null);
                // Category rows are sent as not containing sub-categories.
                detail.setCategoryContainFlag(false);
                detail.setDocId(row.getDocId());
                detail.setDocType(labour ? DocTypeEnum.劳务分包档案.getCode() : DocTypeEnum.专业分包档案.getCode());
                detail.setCode(row.getDetailCode());
                detail.setName(row.getDetailName());
                detail.setSpec(row.getDetailMeasurementRules());
                detail.setUnitName(row.getDetailUnit());
                detail.setNum(row.getDetailNum());
                detail.setMoney(row.getDetailMny());
                detail.setTaxMoney(row.getDetailTaxMny());
                detailList.add(detail);
            }
        }
        ExecutionVO executionVO = new ExecutionVO();
        executionVO.setTotalVO(totalVO);
        executionVO.setDetailList(detailList);
        return executionVO;
    }

    /**
     * Sets the contract's performance status and the pool's copy of it; null when both are done,
     * else what failed.
     */
    @Override
    public String changePerformanceStatus(Long contractId, String status) {
        // getById and not selectById, so only the head row is loaded before the status is set.
        ContractEntity entity = getById(contractId);
        if (entity == null) {
            return "合同不存在";
        }
        entity.setPerformanceStatus(status);
        // The local row is written before the pool call. If the pool call fails, the returned
        // message reports it, but this update is not undone here.
        updateById(entity);
        ContractPoolVO poolVO = new ContractPoolVO();
        poolVO.setSourceId(contractId);
        poolVO.setPerformanceStatus(status);
        CommonResponse<ContractPoolVO> response = contractPoolApi.updatePerformanceStatusByContractId(poolVO);
        // A null result means both writes succeeded. A non-null result is the pool's message,
        // which updatePerformanceStatusByContractId turns into an exception.
        return response.isSuccess() ? null : response.getMsg();
    }

    /**
     * Puts the contract into the contract pool as the manual push of its card does: its marked
     * fields, an expense contract of its type (labour or professional), its performance status and
     * its cards.
     */
    @Override
    public boolean pushContract(ContractVO contractVO) {
        ContractPoolVO poolVO = new ContractPoolVO();
        try {
            // The copy of marked fields may throw. A failed copy is logged and reported as false
            // without calling the pool.
            BeanConvertorUtil.convert(contractVO, poolVO);
        } catch (Exception e) {
            logger.error("合同-{}推送合同池转换失败", contractVO.getId(), e);
            return false;
        }
        // A contract without a performance status is pushed as in performance.
        poolVO.setPerformanceStatus(contractVO.getPerformanceStatus() == null ? PerformanceStatusEnum.履约中.getCode() : String.valueOf(contractVO.getPerformanceStatus()));
        // Integer.valueOf(0).equals keeps a null contractType professional, without unboxing.
        boolean labour = Integer.valueOf(0).equals(contractVO.getContractType());
        poolVO.setContractProperty(ContractPropertyEnum.支出合同.getPropertyCode());
        poolVO.setSourceType(labour ? ContractTypeEnum.劳务分包合同.getTypeCode() : ContractTypeEnum.专业分包合同.getTypeCode());
        poolVO.setMobileCardUrl("ejc-prosub-mobile/#/" + (labour ? "labContract" : "proContract") + "/card?id=" + contractVO.getId());
        // Unlike getLinkUrl, only addType 1 picks DirectCard here. The performance status in the
        // link is the one just defaulted on the pool VO.
        poolVO.setPcCardUrl("/ejc-prosub-frontend/#/" + (labour ? "laborSubList" : "proSubList") + "/contractMultiCards?id=" + contractVO.getId()
                + "&supplementFlag=" + contractVO.getSupplementFlag() + "&cardType=" + (labour ? "laborSub" : "proSub")
                + (Integer.valueOf(1).equals(contractVO.getAddType()) ? "DirectCard" : "Card") + "&performanceStatus=" + poolVO.getPerformanceStatus());
        // The pool copy is always marked with addType 0, whatever the contract's own addType is.
        poolVO.setAddType(0);
        CommonResponse<ContractPoolVO> response = contractPoolApi.saveOrUpdateContract(poolVO);
        logger.info("合同推送合同池：{}，结果：{}", contractVO.getId(), response.isSuccess());
        return response.isSuccess();
    }

    /** Takes the contract out of the contract pool; null when done, else why not. */
    @Override
    public String delContractFromPool(Long id) {
        ContractPoolVO poolVO = new ContractPoolVO();
        poolVO.setSourceId(id);
        // The pool finds the copy by sourceId, the contract id, so no other pool field is needed.
        CommonResponse<String> response = contractPoolApi.deleteContract(poolVO);
        return response.isSuccess() ? null : response.getMsg();
    }

    /** Deletes the watermarked copy of the contract file (the attachment of that id). */
    @Override
    public boolean delWatermarkContractFile(Long id) {
        // A null id returns false without calling the attachment service.
        return id != null && attachmentApi.delete(String.valueOf(id)).isSuccess();
    }

    /** A supplement may be added while none of the contract's supplements is still unapproved. */
    @Override
    public Boolean addSupplementFlag(Long id) {
        // Counts supplements of this main contract whose bill state is null or neither 1 nor 3.
        // For example, supplements in states 3 and 0 count one, so the answer is false until the
        // state-0 one is approved. The isNull branch is needed because NOT IN never matches a null
        // state.
        return count(new QueryWrapper<ContractEntity>().eq("main_contract_id", id)
                .and(w -> w.isNull("bill_state").or().notIn("bill_state", EFFECTIVE_BILL_STATES))) == 0;
    }





















    @Override
    public String getFilingTypeConfig() {
        // The configured filing type: "1" settlement filing (the default), "2" signing filing.
        return filingType;
    }

    @Override
    public Boolean checkFilingType(Long id, String apptype) {
        // Outside signing filing, every contract passes this check, and the contract is not
        // loaded.
        if (!"2".equals(getFilingTypeConfig())) {
            return true;
        }
        ContractEntity contract = getById(id);
        // With signing filing, a missing contract or one not yet filed fails.
        return contract != null && FilingStatusEnum.已归档.getTypeCode().equals(contract.getFilingStatus());
    }

    /**
     * 【合同金额】控【补充协议金额】：补充协议与主合同的其他补充协议一起，按合同变更的金额参数校验，
     * 基础金额为主合同的初始金额。
     */
    @Override
    public List<ParamsCheckVO> supplementMnyCtrl(ContractVO data) {
        // Without the main contract nothing can be checked, so an empty result lets the save go
        // on.
        ContractEntity main = selectById(data.getMainContractId());
        if (main == null) {
            return new ArrayList<>();
        }
        BigDecimal others = BigDecimal.ZERO;
        // Sums the taxed amounts of the main contract's other supplements, skipping this one by id
        // so an edited supplement is not counted twice. Null amounts add nothing.
        for (ContractEntity supplement : list(new QueryWrapper<ContractEntity>().eq("main_contract_id", main.getId()))) {
            if (!supplement.getId().equals(data.getId()) && supplement.getContractTaxMny() != null) {
                others = others.add(supplement.getContractTaxMny());
            }
        }
        // The base for the percentage rules is the main contract's starting amount, falling back
        // to its current amount when no base was stored.
        BigDecimal base = main.getBaseTaxMny() != null ? main.getBaseTaxMny() : main.getContractTaxMny();
        ChangeVO changeVO = toChangeVO(data);
        // The pricing type comes from the supplement, then the main contract, and finally 0.
        changeVO.setPricingTypeId(data.getPricingTypeId() != null ? data.getPricingTypeId() : main.getPricingTypeId() != null ? main.getPricingTypeId() : 0L);
        changeVO.setBaseTaxMny(base);
        // Worked example: main 100, other supplements 20 and 30, this one 10. The amount before is
        // 150 and the amount after is 160, checked against the base.
        changeVO.setBeforeChangeTaxMny(main.getContractTaxMny().add(others));
        changeVO.setContractTaxMny(main.getContractTaxMny().add(others).add(data.getContractTaxMny() == null ? BigDecimal.ZERO : data.getContractTaxMny()));
        return changeService.changeMnyCtrl(changeVO);
    }

    /** 【总计划量】控【合同量】：与合同变更同一规则，本合同的明细替代其已存的明细。 */
    @Override
    public List<ParamsCheckVO> planNumCtrlContractNum(ContractVO data) {
        // toChangeVO gives the change rules this contract's id and rows, so they stand in for what
        // is stored.
        return changeService.planNumCtrlContractNum(toChangeVO(data));
    }

    /** 【总计划金额】控【合同金额】：与合同变更同一规则，本合同的金额替代其已存的金额。 */
    @Override
    public List<ParamsCheckVO> planMnyCtrlContractMny(ContractVO data) {
        return changeService.planMnyCtrlContractMny(toChangeVO(data));
    }

    @Override
    public List<ParamsCheckVO> historyPriceCtrlContractPrice(ContractVO contractVO) {
        // Same rule as a change: the card's unit prices are checked against history prices.
        return changeService.historyPriceCtrlContractPrice(toChangeVO(contractVO));
    }

    @Override
    public List<ParamsCheckVO> targetCostPriceCtrlContractPrice(ContractVO contractVO) {
        // The change service's result is copied into a new list before it is returned.
        return new ArrayList<>(changeService.targetCostPriceCtrlContractPrice(toChangeVO(contractVO)));
    }

    /** The contract as the change its controls are written for: its own id stands for the change and the contract. */
    private ChangeVO toChangeVO(ContractVO contractVO) {
        // Fields are mapped by name, so ChangeVO fields with no match on ContractVO stay unset.
        ChangeVO changeVO = BeanMapper.map(contractVO, ChangeVO.class);
        // The contract's id serves both as the change and as the contract it changes, which is how
        // the change rules replace the stored contract values with the card's.
        changeVO.setContractId(contractVO.getId());
        // The change rules get an empty list rather than null when the card has no rows.
        if (changeVO.getDetailList() == null) {
            changeVO.setDetailList(new ArrayList<>());
        }
        return changeVO;
    }

    /**
     * 【施工合同金额 - 专业合同金额】控【劳务分包合同金额】：项目的劳务分包合同（含本合同）金额不得超过
     * 施工合同总金额减去专业分包合同金额，超出时预警。
     */
    @Override
    public List<ParamsCheckVO> contractionMnyCtrlLabConMny(ContractVO data) {
        List<ParamsCheckVO> result = new ArrayList<>();
        // A failed or empty answer for the construction total ends the check with no warning.
        CommonResponse<BigDecimal> sghtResp = incomeContractApi.fetchSghtzje(data.getProjectId());
        if (!sghtResp.isSuccess() || sghtResp.getData() == null) {
            logger.info("查询施工合同总金额失败：{}", sghtResp.getMsg());
            return result;
        }
        Long tenantId = InvocationInfoProxy.getTenantid();
        // Professional contracts of the project (type 1) with no contract excluded.
        BigDecimal proMny = lastConTaxMny(baseMapper.queryCountConTaxMny(1, tenantId, data.getProjectId(), null, null));
        // Labour contracts (type 0) are queried with this contract's id and main id, then the
        // card's own amount is added. The total therefore includes this contract even before it is
        // saved.
        BigDecimal labMny = lastConTaxMny(baseMapper.queryCountConTaxMny(0, tenantId, data.getProjectId(), data.getId(), data.getMainContractId()))
                .add(data.getContractTaxMny() == null ? BigDecimal.ZERO : data.getContractTaxMny());
        // Worked example: construction 1000 and professional 300 give a limit of 700. Labour
        // stored 650 plus card 100 makes 750, so one warning row is written with an excess of
        // 50.00.
        BigDecimal limit = sghtResp.getData().subtract(proMny);
        ParamsCheckVO check = new ParamsCheckVO();
        check.setWarnType("warn");
        List<ParamsCheckDsVO> dataSource = new ArrayList<>();
        // At or under the limit the check is still returned, with an empty data source.
        if (labMny.compareTo(limit) > 0) {
            ParamsCheckDsVO ds = new ParamsCheckDsVO();
            ds.setWarnItem("劳务分包合同金额");
            ds.setWarnName("劳务分包合同金额大于施工合同金额减专业分包合同金额");
            // Amounts are cut, not rounded, to two decimals for display only; the comparison above
            // used the full values.
            ds.setContent("含本合同劳务分包合同金额：" + labMny.setScale(2, RoundingMode.DOWN) + "，施工合同金额-专业分包合同金额："
                    + limit.setScale(2, RoundingMode.DOWN) + "。超出金额：" + labMny.subtract(limit).setScale(2, RoundingMode.DOWN));
            dataSource.add(ds);
        }
        check.setDataSource(dataSource);
        result.add(check);
        return result;
    }

    private static BigDecimal lastConTaxMny(Map<String, Object> row) {
        // A missing row or a null sum counts as zero. The value is parsed through toString, so any
        // numeric type from the mapper is accepted.
        return row == null || row.get("lastConTaxMny") == null ? BigDecimal.ZERO : new BigDecimal(row.get("lastConTaxMny").toString());
    }

    /** 合同恢复履约中（如冻结撤销后） */
    @Override
    public boolean updatePerformanceStatusById(Long projectId) {
        // The mapper's count of updated rows; a null count is treated as nothing updated.
        Integer count = baseMapper.updatePerformanceStatusById(projectId);
        return count != null && count > 0;
    }

    /** 按合同id更新履约状态，同步合同池 */
    @Override
    public ContractVO updatePerformanceStatusByContractId(ContractVO contractVO) {
        // Reuses changePerformanceStatus so the pool copy follows the same change.
        String msg = changePerformanceStatus(contractVO.getId(), contractVO.getPerformanceStatus());
        if (msg != null) {
            // Both a missing contract and a failed pool update end here as an exception.
            throw new BusinessException(msg);
        }
        return queryDetail(contractVO.getId());
    }

    /**
     * 保存合同（含明细、条款、其他费用、付款）。updateImplementStatus 为 true 时只作参数控制：不保存，
     * 返回整理后的合同。
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ContractVO insertOrUpdate(ContractVO masterData, String formId, Boolean updateImplementStatus) {
        // New means no id yet. The id is taken before the rows are mapped so details can refer to
        // it.
        boolean isNew = masterData.getId() == null;
        Long id = isNew ? IdWorker.getId() : masterData.getId();
        masterData.setId(id);
        // Rows carry temporary keys: tid for the row itself and tpid for its parent. Two passes
        // are needed because a child may come before its parent in the list.
        if (CollectionUtils.isNotEmpty(masterData.getDetailList())) {
            Map<String, Long> idMap = new HashMap<>();
            for (ContractDetailVO detail : masterData.getDetailList()) {
                // Rows marked "del" get no id and are left out of the key map, so nothing can be
                // linked to them.
                if (!"del".equals(detail.getRowState())) {
                    if (detail.getId() == null) {
                        detail.setId(IdWorker.getId());
                    }
                    if (detail.getTid() != null) {
                        // Maps the row's temporary key to its real id, whether the id is new or
                        // kept.
                        idMap.put(detail.getTid(), detail.getId());
                    }
                }
            }
            for (ContractDetailVO detail : masterData.getDetailList()) {
                if (!"del".equals(detail.getRowState()) && StringUtils.isNotEmpty(detail.getTpid())) {
                    // A tpid that is not in the map gives a null parentId, and the row ends up at
                    // the top level.
                    detail.setParentId(idMap.get(detail.getTpid()));
                }
            }
        }
        ContractEntity entity = BeanMapper.map(masterData, ContractEntity.class);
        // New contracts skip the lookup. A given id with no stored row is handled like a new one
        // below.
        ContractEntity stored = isNew ? null : getById(id);
        // First save: free state, not signed, not sealed, not filed, not a supplement unless set.
        // The base amount starts equal to the taxed amount, as supplementMnyCtrl later expects.
        if (stored == null) {
            entity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
            entity.setPerformanceStatus(PerformanceStatusEnum.未签订.getCode());
            entity.setSignatureStatus(SignatureStatusEnum.未签章.getCode());
            entity.setFilingStatus(FilingStatusEnum.未归档.getTypeCode());
            if (entity.getSupplementFlag() == null) {
                entity.setSupplementFlag(0);
            }
            if (entity.getBaseTaxMny() == null) {
                entity.setBaseTaxMny(entity.getContractTaxMny());
            }
            entity.setMainContractCreateDate(new Date());
        } else {
            // On update the main creation date is kept from the row, so supplements stay sorted
            // with their main contract. An empty bill code on the card keeps the stored one.
            entity.setMainContractCreateDate(stored.getMainContractCreateDate());
            if (StringUtils.isBlank(entity.getBillCode())) {
                entity.setBillCode(stored.getBillCode());
            }
        }
        // Control-only mode returns the prepared entity before any bill code is generated or
        // anything is written.
        if (Boolean.TRUE.equals(updateImplementStatus)) {
            return BeanMapper.map(entity, ContractVO.class);
        }
        if (StringUtils.isBlank(entity.getBillCode())) {
            // The bill code rule follows contractType; an unknown type falls back to professional.
            ProsubBillTypeCodeEnum billType = ProsubBillTypeCodeEnum.getEnumByContractType(entity.getContractType());
            BillCodeParam billCodeParam = BillCodeParam.build(billType == null ? ProsubBillTypeCodeEnum.专业分包合同.getDescription() : billType.getDescription(), InvocationInfoProxy.getTenantid(), masterData);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        // Bill codes must be unique per tenant. The contract's own row is excluded so an update
        // keeps its code.
        if (count(new QueryWrapper<ContractEntity>().eq("bill_code", entity.getBillCode()).eq("tenant_id", InvocationInfoProxy.getTenantid()).ne("id", id)) > 0) {
            throw new BusinessException("编码重复，不允许保存!");
        }
        super.saveOrUpdate(entity, false);
        // Re-read after saving, so the result shows what was stored and not the card.
        return queryDetail(id);
    }

    /** 列表条件下合同的不含税、含税金额合计 */
    @Override
    public Map<String, Object> countContractAmount(QueryParam queryParam) {
        LinkedHashMap<String, String> orderMap = queryParam.getOrderMap();
        // The order map is cleared while the wrapper is built, so the sum query carries no ORDER
        // BY. It is put back afterwards because the caller's queryParam is shared.
        queryParam.setOrderMap(new LinkedHashMap<>());
        QueryWrapper<ContractEntity> wrapper = changeToQueryWrapper(queryParam);
        queryParam.setOrderMap(orderMap);
        // Deleted rows are left out, and ifnull turns an empty match into 0 rather than null.
        wrapper.eq("dr", 0).select("ifnull(sum(contract_mny), 0) as contractMny", "ifnull(sum(contract_tax_mny), 0) as contractTaxMny");
        List<Map<String, Object>> rows = listMaps(wrapper);
        // An empty map comes back only when the query returns no row at all.
        return rows.isEmpty() || rows.get(0) == null ? new HashMap<>() : rows.get(0);
    }

    /** 合同及其补充协议（按创建时间） */
    @Override
    public ContractVO querySupplementRecord(Long id) {
        ContractVO vo = queryDetail(id);
        if (vo != null) {
            // Supplements are linked by main_contract_id, oldest first; an unknown id returns null
            // with no list.
            vo.setSupplementList(BeanMapper.mapList(list(new QueryWrapper<ContractEntity>().eq("main_contract_id", id).orderByAsc("create_time")), ContractVO.class));
        }
        return vo;
    }

    /**
     * 保存补充协议：主合同的编码加“-2-”与序号，明细等随补充协议保存。confirmSupply 为 true 时只作参数控制。
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ContractVO saveOrUpdateSupplement(ContractVO supplementVO, Boolean confirmSupply) {
        ContractEntity main = selectById(supplementVO.getMainContractId());
        if (main == null) {
            throw new BusinessException("保存失败，主合同不存在！");
        }
        // A supplement always has supplementFlag 1 and takes the main contract's code, name and,
        // when unset, its type.
        supplementVO.setSupplementFlag(1);
        supplementVO.setMainContractCode(main.getBillCode());
        supplementVO.setMainContractName(main.getContractName());
        if (supplementVO.getContractType() == null) {
            supplementVO.setContractType(main.getContractType());
        }
        // Only a new supplement without a code is numbered. Edits keep their code.
        if (supplementVO.getId() == null && StringUtils.isBlank(supplementVO.getBillCode())) {
            // Sequence = existing supplements of the main contract + 1, padded to two digits. For
            // example, main HT01 with two supplements gets HT01-2-03, and the tenth gets
            // HT01-2-10.
            long num = count(new QueryWrapper<ContractEntity>().eq("main_contract_id", main.getId())) + 1;
            supplementVO.setBillCode(main.getBillCode() + "-2-" + (num < 10 ? "0" + num : String.valueOf(num)));
        }
        // confirmSupply becomes the control-only flag, so with true nothing is saved and no bill
        // code is generated.
        ContractVO saved = insertOrUpdate(supplementVO, null, confirmSupply);
        // Only after a real save, and only when both dates exist, is the supplement's date
        // overwritten.
        if (!Boolean.TRUE.equals(confirmSupply) && saved.getMainContractCreateDate() != null && main.getMainContractCreateDate() != null) {
            // 补充协议随主合同排序
            ContractEntity entity = getById(saved.getId());
            entity.setMainContractCreateDate(main.getMainContractCreateDate());
            updateById(entity);
            saved.setMainContractCreateDate(main.getMainContractCreateDate());
        }
        return saved;
    }

    /** 补充协议卡片地址 */
    @Override
    public String getSupplementLinkUrl(ContractVO vo) {
        String host = StringUtils.isNotBlank(BASE_HOST_FRONTEND) && !"null".equals(BASE_HOST_FRONTEND) ? BASE_HOST_FRONTEND : BASE_HOST;
        boolean labour = vo.getContractType() != null && vo.getContractType() == 0;
        // supplementFlag is fixed at 1 and the card is always the supplement card; addType plays
        // no part.
        return host + "ejc-prosub-frontend/#/" + (labour ? "laborSubList" : "proSubList") + "/card?id=" + vo.getId()
                + "&supplementFlag=1&routeType=1&cardType=" + (labour ? "laborSub" : "proSub") + "SupplementCard&performanceStatus=" + vo.getPerformanceStatus();
    }

    /** 由主合同生成新补充协议（未保存）：主合同的内容，明细等去掉id */
    @Override
    public ContractVO addConvertByConId(Long id) {
        // The new supplement starts from the main contract's current content, then loses
        // everything that belongs to a saved or signed bill.
        ContractEntity main = selectById(id);
        if (main == null) {
            throw new BusinessException("主合同不存在！");
        }
        ContractVO vo = BeanMapper.map(main, ContractVO.class);
        vo.setId(null);
        vo.setBillCode(null);
        vo.setBillState(null);
        vo.setMainContractId(id);
        vo.setMainContractCode(main.getBillCode());
        vo.setMainContractName(main.getContractName());
        vo.setSupplementFlag(1);
        // Amounts start at zero, because a supplement carries its own amount on top of the main
        // contract's.
        vo.setContractMny(BigDecimal.ZERO);
        vo.setContractTaxMny(BigDecimal.ZERO);
        vo.setPerformanceStatus(PerformanceStatusEnum.未签订.getCode());
        vo.setSignatureStatus(SignatureStatusEnum.未签章.getCode());
        vo.setSignId(null);
        vo.setSignStatus(null);
        vo.setContractFileId(null);
        vo.setContractFilePath(null);
        vo.setWatermarkContractFileId(null);
        vo.setCreateTime(null);
        vo.setCreateUserCode(null);
        vo.setUpdateTime(null);
        vo.setUpdateUserCode(null);
        vo.setVersion(null);
        if (vo.getDetailList() != null) {
            for (ContractDetailVO detail : vo.getDetailList()) {
                detail.setSourceId(detail.getId());
                // The old ids become temporary keys, tid for the row and tpid for its parent. When
                // saved, insertOrUpdate assigns new ids and relinks parents through them; sourceId
                // keeps the main contract's row id.
                detail.setTid(String.valueOf(detail.getId()));
                detail.setTpid(detail.getParentId() == null ? null : String.valueOf(detail.getParentId()));
                detail.setId(null);
                detail.setContractId(null);
                // Quantity and amounts are cleared so each supplement row starts empty, while
                // code, name, unit and price stay.
                detail.setDetailNum(null);
                detail.setDetailMny(null);
                detail.setDetailTaxMny(null);
            }
        }
        if (vo.getPaymentList() != null) {
            // Payment and other-cost rows lose their ids so saving inserts copies instead of
            // moving the main contract's rows.
            vo.getPaymentList().forEach(row -> row.setId(null));
        }
        if (vo.getOtherCostList() != null) {
            vo.getOtherCostList().forEach(row -> row.setId(null));
        }
        return vo;
    }

    /** 删除合同的合同文件（type contract）或签字后文件（其他） */
    @Override
    public Boolean delContractFile(Long id, String type) {
        ContractEntity entity = getById(id);
        if (entity == null) {
            return false;
        }
        // The type "contract" picks the contract file. Any other value, null included, picks the
        // signed file.
        Long fileId = "contract".equals(type) ? entity.getContractFileId() : entity.getSignedFileId();
        if (fileId != null) {
            // The attachment service's answer is not checked. The id and path fields are cleared
            // either way.
            attachmentApi.delete(String.valueOf(fileId));
        }
        LambdaUpdateWrapper<ContractEntity> wrapper = new LambdaUpdateWrapper<ContractEntity>().eq(ContractEntity::getId, id);
        if ("contract".equals(type)) {
            wrapper.set(ContractEntity::getContractFileId, null).set(ContractEntity::getContractFilePath, null);
        } else {
            wrapper.set(ContractEntity::getSignedFileId, null).set(ContractEntity::getSignFilePath, null);
        }
        return update(wrapper);
    }

    /** 删除自由态（未提交）的合同，其他状态的拒绝；删除的合同移出合同池 */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> deleteByIds(List<ContractVO> contractVOS) {
        if (CollectionUtils.isEmpty(contractVOS)) {
            return CommonResponse.error("请选择要删除的合同！");
        }
        List<Long> ids = new ArrayList<>();
        // All contracts are checked before any is removed, so one non-free bill aborts the whole
        // batch and nothing is deleted.
        for (ContractVO vo : contractVOS) {
            ContractEntity entity = getById(vo.getId());
            // Ids that no longer exist are skipped without an error.
            if (entity == null) {
                continue;
            }
            // A null bill state is treated as free and may be deleted.
            if (entity.getBillState() != null && !BillStateEnum.UNCOMMITED_STATE.getBillStateCode().equals(entity.getBillState())) {
                return CommonResponse.error("合同【" + entity.getBillCode() + "】不是自由态，不能删除！");
            }
            ids.add(entity.getId());
        }
        if (!ids.isEmpty()) {
            removeByIds(ids);
            for (Long id : ids) {
                // Pool removal failures are only logged. The rows stay removed and the response
                // still says success.
                String msg = delContractFromPool(id);
                if (msg != null) {
                    logger.error("合同-{}移出合同池失败：{}", id, msg);
                }
            }
        }
        return CommonResponse.success("删除成功！");
    }

    /** 清除合同文件，答复合同的新版本号，失败时 -1 */
    @Override
    public Integer deleteContractFileById(Long id) {
        ContractEntity entity = getById(id);
        if (entity == null) {
            return -1;
        }
        // Clears the file id, path and sync flag, and raises the version: null becomes 1, and 4
        // becomes 5.
        boolean done = update(new LambdaUpdateWrapper<ContractEntity>().eq(ContractEntity::getId, id)
                .set(ContractEntity::getContractFileId, null).set(ContractEntity::getContractFilePath, null)
                .set(ContractEntity::getContractFileSyncFlag, false)
                .set(ContractEntity::getVersion, entity.getVersion() == null ? 1 : entity.getVersion() + 1));
        // The version is re-read from the row; -1 means the contract was missing or no row was
        // updated.
        return done ? getById(id).getVersion() : -1;
    }

    /**
     * 分包合同结算明细报表：条件 contractType、projectId、contractId、settleType（params 中 eq）与搜索文本
     * （合同编码、名称、清单名称）；export 为 true 时不分页。
     */
    @Override
    public IPage<ContractSettleDetailsReportVO> queryLabProSettleDetails(QueryParam queryParam, boolean isSearchCount) {
        Map<String, Object> param = new HashMap<>();
        param.put("tenantId", InvocationInfoProxy.getTenantid());
        // Only these four keys are taken from params, and blank values are dropped so the mapper
        // sees them as absent.
        for (String key : Arrays.asList("contractType", "projectId", "contractId", "settleType")) {
            Parameter p = queryParam.getParams().get(key);
            if (p != null && p.getValue() != null && StringUtils.isNotBlank(p.getValue().toString())) {
                param.put(key, p.getValue());
            }
        }
        if (StringUtils.isNotBlank(queryParam.getSearchText())) {
            param.put("searchText", queryParam.getSearchText().trim());
        }
        // With the flag true, pageIndex -1 tells settlePage not to page and to return every row.
        return settlePage(param, isSearchCount ? -1 : queryParam.getPageIndex(), queryParam.getPageSize(), false);
    }

    /**
     * 一条合同明细的结算记录（pageIndex 自 0 起）：结算类型、合同类型，工作内容与计量规则模糊匹配。
     */
    @Override
    public IPage<ContractSettleDetailsReportVO> queryLabProSettleDetailsList(Integer pageIndex, Integer pageSize, Long contractDetailId, Integer settleType, Integer contractType, String detailWorkContent, String detailRule) {
        Map<String, Object> param = new HashMap<>();
        param.put("tenantId", InvocationInfoProxy.getTenantid());
        param.put("contractDetailId", contractDetailId);
        param.put("settleType", settleType);
        param.put("contractType", contractType);
        param.put("detailWorkContent", StringUtils.trimToNull(detailWorkContent));
        param.put("detailRule", StringUtils.trimToNull(detailRule));
        // pageIndex is zero-based here and one-based in settlePage: 0 becomes page 1 with offset
        // 0.
        return settlePage(param, pageIndex + 1, pageSize, true);
    }

    private IPage<ContractSettleDetailsReportVO> settlePage(Map<String, Object> param, long pageIndex, long pageSize, boolean list) {
        // The page object never has a current page below 1, even when paging is off.
        Page<ContractSettleDetailsReportVO> page = new Page<>(pageIndex < 1 ? 1 : pageIndex, pageSize);
        // Offset and size reach the mapper only when paging. For example, page 3 of 20 gives
        // offset 40. Without them the mapper is expected to return all rows.
        if (pageIndex >= 0 && pageSize > 0) {
            param.put("offset", (page.getCurrent() - 1) * pageSize);
            param.put("pageSize", pageSize);
        }
        // The flag picks the per-detail list queries or the report queries; each pair has its own
        // count, and a null count is zero.
        Long total = list ? baseMapper.queryLabProSettleDetailsListCount(param) : baseMapper.querySettleDetailsCount(param);
        page.setTotal(total == null ? 0 : total);
        page.setRecords(list ? baseMapper.queryLabProSettleDetailsList(param) : baseMapper.querySettleDetails(param));
        if (pageIndex < 0 || pageSize <= 0) {
            // Without paging, the size is set to the total so the page reports one page holding
            // all rows.
            page.setSize(page.getTotal());
        }
        return page;
    }

    /** 合同的付款条款与其付款申请 */
    @Override
    public ContractPaymentResultVO queryPaymentApplyList(Long id) {
        ContractPaymentResultVO result = new ContractPaymentResultVO();
        result.setContractId(id);
        // Payment terms and payment applications both match on contract_id, oldest first, and are
        // read independently.
        result.setPaymentList(BeanMapper.mapList(contractPaymentService.list(new QueryWrapper<ContractPaymentEntity>().eq("contract_id", id).orderByAsc("create_time")), ContractPaymentVO.class));
        result.setPaymentApplyList(BeanMapper.mapList(paymentApplyService.list(new QueryWrapper<PaymentApplyEntity>().eq("contract_id", id).orderByAsc("create_time")), PaymentApplyVO.class));
        return result;
    }

    /** 手动推送合同（补充协议）至目标成本 */
    @Override
    public void pushTargetCost(Long conId) {
        ContractEntity entity = selectById(conId);
        if (entity == null) {
            throw new BusinessException("合同不存在！");
        }
        ContractVO vo = BeanMapper.map(entity, ContractVO.class);
        // Supplements (flag 1) link to the supplement card; anything else, null included, links to
        // the contract card.
        String linkUrl = Integer.valueOf(1).equals(vo.getSupplementFlag()) ? getSupplementLinkUrl(vo) : getLinkUrl(vo);
        ExecutionVO executionVO = targetCost(vo, linkUrl, vo.getContractType(), Integer.valueOf(0).equals(vo.getContractType())
                ? ProsubBillTypeEnum.劳务分包合同.getBillTypeCode() : ProsubBillTypeEnum.专业分包合同.getBillTypeCode());
        CommonResponse<String> response = executionApi.aggPush(executionVO);
        logger.info("合同{}目标成本推送结果：{}", conId, response.isSuccess());
        // A failed push is raised as an exception after being logged, so the caller sees the
        // target-cost message.
        if (!response.isSuccess()) {
            throw new BusinessException("目标成本推送失败," + response.getMsg());
        }
    }

    /** 目标成本结果（招标定标）对应的合同 */
    @Override
    public List<SignContractVo> queryContractByTargetResultId(List<String> ids) {
        List<SignContractVo> list = new ArrayList<>();
        // Returns at once for no ids, so no IN query is built from an empty list.
        if (CollectionUtils.isEmpty(ids)) {
            return list;
        }
        for (ContractEntity entity : list(new QueryWrapper<ContractEntity>().in("target_result_id", ids))) {
            SignContractVo vo = new SignContractVo();
            vo.setId(entity.getId());
            vo.setBillCode(entity.getBillCode());
            vo.setContractName(entity.getContractName());
            vo.setBillState(entity.getBillState());
            list.add(vo);
        }
        return list;
    }

    /**
     * 同步电子签约中（signStatus 2）合同的签署状态：完成为 3，作废为 4，撤回则清除签约。
     */
    @Override
    public void syncSignStatus() {
        // Only contracts of the current tenant that are signing (status 2) with a sign id are
        // polled.
        List<ContractEntity> signing = list(new QueryWrapper<ContractEntity>().eq("sign_status", 2).isNotNull("sign_id")
                .eq("tenant_id", InvocationInfoProxy.getTenantid()));
        for (ContractEntity entity : signing) {
            String status;
            try {
                status = SignUtil.queryStatus(entity.getSignId());
            } catch (Exception e) {
                logger.error("同步合同{}签署状态失败", entity.getId(), e);
                continue;
            }
            if ("COMPLETE".equals(status)) {
                entity.setSignStatus(3);
                updateById(entity);
            } else if ("CANCELLED".equals(status)) {
                entity.setSignStatus(4);
                updateById(entity);
            } else if ("RECALLED".equals(status)) {
                // A recalled signing clears sign id and status on every contract holding that sign
                // id. Any other status leaves the contract at 2 for the next run.
                updateSignStatusWhenCancel(Collections.singletonList(entity.getSignId()));
            }
        }
    }

    /** 签署完成并上传签字后文件：合同已签章、履约中，同步合同池 */
    @Override
    public void updateBillStatus(Long signId) {
        // Every contract holding this sign id is sealed and made effective as of now.
        for (ContractEntity entity : list(new QueryWrapper<ContractEntity>().eq("sign_id", signId))) {
            entity.setSignatureStatus(SignatureStatusEnum.已签章.getCode());
            entity.setEffectiveDate(new Date());
            updateById(entity);
            // Reloads the row and also updates the pool copy. Its failure message is not checked
            // here.
            changePerformanceStatus(entity.getId(), PerformanceStatusEnum.履约中.getCode());
        }
    }

    /** 签约撤回：合同回到未发起电子签约 */
    @Override
    public void updateSignStatusWhenCancel(List<Long> signIds) {
        // Returns without updating, so no IN clause is built from an empty list.
        if (CollectionUtils.isEmpty(signIds)) {
            return;
        }
        update(new LambdaUpdateWrapper<ContractEntity>().in(ContractEntity::getSignId, signIds)
                .set(ContractEntity::getSignId, null).set(ContractEntity::getSignStatus, null));
    }

    /**
     * 导入合同明细（模板 contractDetailItem-import.xlsx，首行表头；行号自表头起算）：编码、名称、工作内容、计量规则、单位、
     * 数量、含税单价、税率(%)。detailList 为卡片上已有的明细（JSON 数组），导入的行接在其后。
     */
    @Override
    public CommonResponse<JSONObject> contractDetailImportForDocItem(HttpServletRequest request, HttpServletResponse response, String detailList) {
        // Only a multipart request can carry a file; anything else is refused.
        if (!(request instanceof MultipartHttpServletRequest)) {
            return CommonResponse.error("请上传文件！");
        }
        Map<String, MultipartFile> fileMap = ((MultipartHttpServletRequest) request).getFileMap();
        if (fileMap.isEmpty()) {
            return CommonResponse.error("请上传文件！");
        }
        // Only the first uploaded file is read.
        MultipartFile mf = fileMap.values().iterator().next();
        String extName = FileUtils.getFileExt(mf.getOriginalFilename(), false);
        if (!"xls".equals(extName) && !"xlsx".equals(extName)) {
            return CommonResponse.error("文件格式不合法");
        }
        List<List<String>> rows = ExcelReader.readExcel(mf);
        // Rows already on the card are parsed from JSON and kept in front; imported rows are
        // appended and nothing is saved.
        List<ContractDetailVO> details = StringUtils.isBlank(detailList) ? new ArrayList<>() : JSONArray.parseArray(detailList, ContractDetailVO.class);
        List<JSONObject> errorList = new ArrayList<>();
        int imported = 0;
        for (int i = 0; i < rows.size(); i++) {
            List<String> row = rows.get(i);
            // Columns by position: 0 code, 1 name, 2 work content, 3 rule, 4 unit, 5 quantity, 6
            // taxed price, 7 tax rate in percent.
            String name = cell(row, 1);
            try {
                if (StringUtils.isBlank(name)) {
                    throw new BusinessException("名称不能为空");
                }
                ContractDetailVO detail = new ContractDetailVO();
                detail.setDetailCode(cell(row, 0));
                detail.setDetailName(name);
                detail.setDetailWorkContent(cell(row, 2));
                detail.setDetailMeasurementRules(cell(row, 3));
                detail.setDetailUnit(cell(row, 4));
                BigDecimal num = StringUtils.isBlank(cell(row, 5)) ? null : new BigDecimal(cell(row, 5).trim());
                BigDecimal taxPrice = StringUtils.isBlank(cell(row, 6)) ? null : new BigDecimal(cell(row, 6).trim());
                // A blank quantity or price stays null, while a blank tax rate counts as 0
                // percent.
                BigDecimal taxRate = StringUtils.isBlank(cell(row, 7)) ? BigDecimal.ZERO : new BigDecimal(cell(row, 7).trim());
                detail.setDetailNum(num);
                detail.setDetailTaxPrice(taxPrice);
                detail.setDetailTaxRate(taxRate);
                if (taxPrice != null) {
                    // Untaxed price = taxed price / (1 + rate/100), to 8 decimals. For example,
                    // 109 at 9 percent gives 100.00000000.
                    BigDecimal price = taxPrice.divide(BigDecimal.ONE.add(taxRate.divide(new BigDecimal(100), 8, RoundingMode.HALF_UP)), 8, RoundingMode.HALF_UP);
                    detail.setDetailPrice(price);
                    if (num != null) {
                        // Amounts need both quantity and price. Quantity 3 of the example gives
                        // 327.00 taxed and 300.00 untaxed.
                        detail.setDetailTaxMny(num.multiply(taxPrice).setScale(2, RoundingMode.HALF_UP));
                        detail.setDetailMny(num.multiply(price).setScale(2, RoundingMode.HALF_UP));
                    }
                }
                // A fresh temporary key, so insertOrUpdate can give the row a real id when the
                // card is saved.
                detail.setTid(String.valueOf(IdWorker.getId()));
                detail.setRowState("add");
                details.add(detail);
                imported++;
            } catch (NumberFormatException e) {
                errorList.add(errorRow(i + 1, "数量、单价或税率不是数字"));
            } catch (BusinessException e) {
                errorList.add(errorRow(i + 1, e.getMessage()));
            }
        }
        JSONObject result = new JSONObject();
        result.put("detailList", details);
        result.put("successNum", imported);
        result.put("errorList", errorList);
        // Success is returned even when rows failed; errorList names them and successNum counts
        // the rows added.
        return CommonResponse.success("导入完成！", result);
    }

    private static String cell(List<String> row, int index) {
        // A missing row or a short row reads as null rather than raising an index error.
        return row == null || row.size() <= index ? null : row.get(index);
    }

    private static JSONObject errorRow(int index, String msg) {
        JSONObject error = new JSONObject();
        // The caller passes i + 1, so this adds one more: the first data row (i = 0) is reported
        // as row 2.
        error.put("rowNum", index + 1);
        error.put("errorMsg", msg);
        return error;
    }
}
