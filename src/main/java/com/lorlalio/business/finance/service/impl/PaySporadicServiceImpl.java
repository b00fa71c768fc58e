/*
 * Stores and maintains sporadic payment bills: a header row plus child tables keyed by
 * payapply_id, holding invoices, odd jobs, inbound stock, team salary, summaries and equipment
 * records. insertOrUpdate validates the input, assigns a bill code and saves the header first.
 * Each update*VOS helper then reconciles one child table against the incoming rows and flips usage
 * flags in the upstream odd-job, inbound, equipment and team services. delete walks the same
 * tables to release those flags. Other methods query, total, push cost details, check budgets,
 * import cost lines from Excel, and close or refund payments.
 */
package com.lorlalio.business.finance.service.impl;

import cn.hutool.core.util.NumberUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.bank.consts.BankFlowSourceType;
import com.lorlalio.business.bank.service.IBankFlowService;
import com.lorlalio.business.bank.vo.BankFlowVO;
import com.lorlalio.business.budget.api.IBudgetProjectProApi;
import com.lorlalio.business.budget.vo.BudgetProjectProParamControlVO;
import com.lorlalio.business.budget.vo.BudgetProjectProQuantityAndMnyVO;
import com.lorlalio.business.budget.vo.cons.CostTypeEnum;
import com.lorlalio.business.procost.api.ICostDetailApi;
import com.lorlalio.business.procost.vo.CostDetailVO;
import com.lorlalio.business.equipment.api.IEquipmentContractApi;
import com.lorlalio.business.equipment.vo.RentUseRecordVO;
import com.lorlalio.business.finance.bean.PayContractSalaryEntity;
import com.lorlalio.business.finance.bean.PayInvoiceEntity;
import com.lorlalio.business.finance.bean.PayRecordEntity;
import com.lorlalio.business.finance.bean.PaySporadicEntity;
import com.lorlalio.business.finance.bean.PaySporadicEquipmentRecordEntity;
import com.lorlalio.business.finance.bean.PaySporadicOddjobEntity;
import com.lorlalio.business.finance.bean.PaySporadicSalaryEntity;
import com.lorlalio.business.finance.bean.PaySporadicStockEntity;
import com.lorlalio.business.finance.bean.PaySporadicSummaryEntity;
import com.lorlalio.business.finance.enums.ReceiveInvoiceFlagConst;
import com.lorlalio.business.finance.mapper.LoadReimburseMapper;
import com.lorlalio.business.finance.mapper.PayReimburseMapper;
import com.lorlalio.business.finance.mapper.PaySporadicMapper;
import com.lorlalio.business.finance.service.ILoadReimburseService;
import com.lorlalio.business.finance.service.IPayInvoiceService;
import com.lorlalio.business.finance.service.IPayRecordService;
import com.lorlalio.business.finance.service.IPayReimburseService;
import com.lorlalio.business.finance.service.IPaySporadicEquipmentRecordService;
import com.lorlalio.business.finance.service.IPaySporadicOddjobService;
import com.lorlalio.business.finance.service.IPaySporadicOtherService;
import com.lorlalio.business.finance.service.IPaySporadicSalaryService;
import com.lorlalio.business.finance.service.IPaySporadicService;
import com.lorlalio.business.finance.service.IPaySporadicStockService;
import com.lorlalio.business.finance.service.IPaySporadicSummaryService;
import com.lorlalio.business.promaterial.finance.utils.BillTypeCodeEnum;
import com.lorlalio.business.finance.util.MathUtil;
import com.lorlalio.business.promaterial.finance.utils.ValidateUtil;
import com.lorlalio.business.finance.utils.NumberToCN;
import com.lorlalio.business.finance.vo.LoadReimburseVO;
import com.lorlalio.business.finance.vo.ParamsCheckDsSpreadVO;
import com.lorlalio.business.finance.vo.ParamsCheckSpreadVO;
import com.lorlalio.business.finance.vo.PayInvoiceVO;
import com.lorlalio.business.finance.vo.PayRecordVO;
import com.lorlalio.business.finance.vo.PayReimburseVO;
import com.lorlalio.business.finance.vo.PaySporadicEquipmentRecordVO;
import com.lorlalio.business.finance.vo.PaySporadicOddjobVO;
import com.lorlalio.business.finance.vo.PaySporadicOtherVO;
import com.lorlalio.business.finance.vo.PaySporadicSalaryVO;
import com.lorlalio.business.finance.vo.PaySporadicStockVO;
import com.lorlalio.business.finance.vo.PaySporadicSummaryVO;
import com.lorlalio.business.finance.vo.PaySporadicVO;
import com.lorlalio.business.finance.vo.ProjectFinanceVO;
import com.lorlalio.business.finance.vo.TotalColumnVO;
import com.lorlalio.business.income.api.IIncomeContractApi;
import com.lorlalio.business.labor.api.IProjectTeamApi;
import com.lorlalio.business.material.api.IInstoreApi;
import com.lorlalio.business.material.api.IMaterialContractApi;
import com.lorlalio.business.material.vo.InstoreVO;
import com.lorlalio.business.other.api.IOtherContractApi;
import com.lorlalio.business.rmat.api.IRmatContractApi;
import com.lorlalio.business.sub.api.ISubContractApi;
import com.lorlalio.business.sub.api.ISubOddjobApi;
import com.lorlalio.business.sub.vo.OddjobVO;
import com.lorlalio.foundation.metadata.vo.CustomBusinessDataVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.BillParamVO;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.core.util.ExcelReader;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.skeleton.extdata.service.ICustomBusinessDataService;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * <p>
 * 服务实现类
 * </p>
 */
@Service
public class PaySporadicServiceImpl extends BaseServiceImpl<PaySporadicMapper, PaySporadicEntity> implements IPaySporadicService {

    /**
     * Rule code handed to billCodeApi by autoSetBillCode when a bill arrives without a code; the
     * generated code is scoped to the current tenant.
     */
    private static final String PAY_SPORADIC_BILL_CODE = "PAY_SPORADIC";
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Receives paymentFlag 1 or 0 for inbound receipts linked to or released from a bill, from
     * updateStockVOS and delete.
     */
    @Autowired
    private IInstoreApi instoreApi;//物资入库

    /**
     * Receives used / unused markers for odd jobs picked on a bill, from updateOddjovVOS and
     * delete.
     */
    @Autowired
    private ISubOddjobApi oddjobApi; //分包零工

    @Autowired
    private IPayInvoiceService invoiceService;

    @Autowired
    private IOtherContractApi otherContractApi;

    @Autowired
    private IPaySporadicStockService stockService;

    @Autowired
    private IPayRecordService payRecordService;

    @Autowired
    private IPaySporadicOddjobService paySporadicOddjobService;

    @Autowired
    private IOrgApi orgApi;

    @Autowired
    private ICostDetailApi costDetailApi;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IPaySporadicOtherService paySporadicOtherService;

    @Autowired
    private IPaySporadicEquipmentRecordService equipmentRecordService;

    /**
     * Receives sporadicUseFlag 1 or 0 for rent use records, keyed by the equipment row's
     * sourceMainId, and also supplies the equipment purchase and rent totals summed in getSjzcje.
     */
    @Autowired
    private IEquipmentContractApi equipmentContractApi;

    @Autowired
    private IParamConfigApi paramConfigApi;


    @Autowired
    private IBudgetProjectProApi budgetProjectProApi;

    @Autowired
    private IPayReimburseService payReimburseService;

    @Autowired
    private ILoadReimburseService loadReimburseService;

    @Autowired
    private IPaySporadicSalaryService paySporadicSalaryService;

    @Autowired
    private IPaySporadicSummaryService paySporadicSummaryService;

    /**
     * Receives the recomputed per-salaryId applied amounts from writeBackAlreadyApplyMny.
     */
    @Autowired
    private IProjectTeamApi projectTeamApi;

    /**
     * Parameter code read in checkBudgetParams; each returned BillParamVO's roleValue is a
     * percentage applied to the bill's proSurplusApplyMny before it is compared with applyMny.
     */
    private static final String CAN_USE_MNY_CHECK_CODE = "P-M478G960";

    /**
     * Parameter code read in checkBudgetParams for the indirect-cost check: the summed actual
     * indirect amount is compared with the budget indirect tax amount times roleValue percent.
     */
    private static final String PARAM_TOTAL_MNY = "P-6zD11147";

    /**
     * Parameter code read in checkBudgetParams for the check that compares getSjzcje's total with
     * the income contract total times roleValue percent.
     */
    private static final String SGHTZJE_K_SJZCJE = "P-nkX4Sk61";

    //收入收入合同
    @Autowired
    private IIncomeContractApi incomeContractApi;
    //分包合同
    @Autowired
    private ISubContractApi subContractApi;
    //物资合同
    @Autowired
    private IMaterialContractApi materialContractApi;
    //周转材
    @Autowired
    private IRmatContractApi rmatContractApi;
    //费用报销
    @Autowired
    private PayReimburseMapper payReimburseMapper;
    //工会报销
    @Autowired
    private LoadReimburseMapper loadReimburseMapper;
    //流水
    @Autowired
    private IBankFlowService bankFlowService;

    /**
     * Parameter read by insertOrUpdate for material-type bills (sporadicPaymentType 1); when its
     * valueData is "2", at least one stock row not marked "del" is required.
     */
    private static final String PARAM_STOCK = "P-Ri945r72";

    @Autowired
    private ICustomBusinessDataService customBusinessDataService;

    /**
     * Bound from extend.field.mode, false when the property is absent; when true, queryPageJson
     * attaches each record's custom business data as customField.
     */
    @Value("${extend.field.mode:false}")
    private Boolean extFieldsMode;//是否查询自定义字段数据，默认false

    /**
     * Raw static map from the payment type code, as a string, to its display name, filled once by
     * the static block below. queryPageJson looks it up with String.valueOf(type), so a code
     * outside 1 to 4 yields a null name.
     */
    private static Map sporadicPaymentTypeNameMap = new HashMap();

    static {
        sporadicPaymentTypeNameMap.put("1", "零星材料");
        sporadicPaymentTypeNameMap.put("2", "零星机械");
        sporadicPaymentTypeNameMap.put("3", "其他");
        sporadicPaymentTypeNameMap.put("4", "零星用工");
    }

    /**
     * Saves a bill and all of its child rows, then returns the stored state. Validation and
     * invoice version checks run before the header is written. The header is saved before the
     * child helpers, because each of them keys its rows on the header id. Rent-use flags are
     * flipped after the equipment rows are synced. The returned VO is rebuilt from a fresh read,
     * so it shows stored values rather than the caller's input.
     */
    @Override
    public PaySporadicVO insertOrUpdate(PaySporadicVO vo) {
        PaySporadicEntity entity = BeanMapper.map(vo, PaySporadicEntity.class);

        //零星类型-》物资材料，服务配置-》必填入库单
        if (null != entity.getSporadicPaymentType() && 1 == entity.getSporadicPaymentType()) {
            CommonResponse<ParamRegisterSetVO> byCode = paramConfigApi.getByCode(PARAM_STOCK);
            if (byCode.isSuccess() && null != byCode.getData()) {
                ParamRegisterSetVO paramRegisterSetVO = byCode.getData();
                String valueData = paramRegisterSetVO.getValueData();
                List<PaySporadicStockVO> stockVOS = vo.getStockVOList();
                if (null != stockVOS) {
                    List<PaySporadicStockVO> collect = stockVOS.stream().filter(d -> !"del".equals(d.getRowState())).collect(Collectors.toList());
                    if ("2".equals(valueData) && collect.size() == 0) {
                        throw new BusinessException("请选择入库单!");
                    }
                } else if ("2".equals(valueData)) {
                    throw new BusinessException("请选择入库单!");
                }

            }
        }

        //款项名称记录
        List<PaySporadicOtherVO> payOtherVOList = vo.getOtherVOList();
        if (CollectionUtils.isNotEmpty(payOtherVOList)) {
            // Builds the summary columns that queryPageJson later filters with a like condition.
            // Deleted rows and rows without a cost type are dropped, and duplicates are removed:
            // costTypeIds 5, 5 and 7 become "5,7". A blank names result is stored as null. An
            // empty or null list clears both columns.
            String otherTypeIds = payOtherVOList.stream().filter(s -> !"del".equals(s.getRowState()) && null != s.getCostTypeId()).map(e -> e.getCostTypeId().toString()).distinct().collect(Collectors.joining(","));
            String otherTypeNames = payOtherVOList.stream().filter(s -> !"del".equals(s.getRowState()) && StringUtils.isNotBlank(s.getCostType())).map(PaySporadicOtherVO::getCostType).distinct().collect(Collectors.joining(","));
            entity.setOtherCostTypeIds(otherTypeIds);
            entity.setOtherCostTypeNames(StringUtils.isBlank(otherTypeNames) ? null : otherTypeNames);
        } else {
            entity.setOtherCostTypeIds(null);
            entity.setOtherCostTypeNames(null);
        }
        // Must run before the save: it fills a missing bill code and throws when another bill of
        // the tenant already has the same code.
        autoSetBillCode(entity);
        List<PaySporadicStockVO> stockVO = vo.getStockVOList();
        // The flag reflects only whether the list has elements, so a list whose rows are all
        // marked "del" still sets inputFlag to "1".
        if (ListUtil.isNotEmpty(stockVO)) {
            entity.setInputFlag("1");
        } else {//输入关联入库单状态为“否”
            entity.setInputFlag("0");
        }
        // Both flags are reset on every save; relationFlag goes back to "1" only when costPush
        // later runs with a subject id set.
        entity.setProportionFlag("0");
        entity.setRelationFlag("0");

        List<PayInvoiceVO> voList = vo.getInvoiceVOList();
        if (CollectionUtils.isNotEmpty(voList)) {
            for (PayInvoiceVO invoiceVO : voList) {
                // Every invoice's version is checked against the upstream tax receipt bill, so a
                // stale invoice aborts the save before anything is written.
                if (!ValidateUtil.validateUpstreamVersion(String.valueOf(invoiceVO.getInvoiceId()), BillTypeCodeEnum.税务收票.getBillTypeCode(), invoiceVO.getInvoiceVersion())) {
                    throw new BusinessException("发票已被更新，请刷新后重做！");
                }
            }
        }
        // Invoice used amounts are updated before the header save, using the header id as it
        // stands, which is still null for a new bill. A failed response aborts with the service's
        // message.
        CommonResponse<String> usedMnyRes = invoiceService.updateInvoiceUsedMnyBySave(voList, entity.getId());
        if (!usedMnyRes.isSuccess()) {
            throw new BusinessException(usedMnyRes.getMsg());
        }
        entity.setReceiveInvoiceFlag(ReceiveInvoiceFlagConst.NO);
        // The child helpers below read entity.getId(), so they rely on this save leaving the
        // generated id on the entity for a new bill.
        super.saveOrUpdate(entity, false);
        Long id = entity.getId();
        //零工
        List<PaySporadicOddjobVO> oddjovList = updateOddjovVOS(vo, id);
        //发票
        List<PayInvoiceVO> invoiceVOList = updateInvoiceVOS(vo, id);
        //物资
        List<PaySporadicStockVO> stockVOList = updateStockVOS(vo, id);
        //劳务
        List<PaySporadicSalaryVO> sporadicSalaryVOList = updateSalaryVOS(vo, id);
        //总结
        List<PaySporadicSummaryVO> sporadicSummaryVOList = updateSummaryVOS(vo, id);
        // 设备
        List<PaySporadicEquipmentRecordVO> equipmentRecordList = updateEquipmentRecordVOS(vo, id);
        //删除的设备记录取消零星使用标识，新增的设备记录设置零星使用标识
        List<PaySporadicEquipmentRecordVO> equipmentRecordVOS = vo.getEquipmentRecordList();
        // Only rows marked "del" or "add" touch the rent side; "del" clears sporadicUseFlag and
        // "add" sets it on the record named by sourceMainId. Rows in any other state leave the
        // flag as it is. A failed response throws and stops the remaining steps.
        if (CollectionUtils.isNotEmpty(equipmentRecordVOS)) {
            List<PaySporadicEquipmentRecordVO> equipmentRecordDelList = equipmentRecordVOS.stream().filter(s -> "del".equals(s.getRowState())).collect(Collectors.toList());
            List<PaySporadicEquipmentRecordVO> equipmentRecordAddList = equipmentRecordVOS.stream().filter(s -> "add".equals(s.getRowState())).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(equipmentRecordDelList)) {
                List<RentUseRecordVO> delList = new ArrayList<>();
                for (PaySporadicEquipmentRecordVO recordVO : equipmentRecordDelList) {
                    RentUseRecordVO rentUseRecordVO = new RentUseRecordVO();
                    rentUseRecordVO.setId(recordVO.getSourceMainId());
                    rentUseRecordVO.setSporadicUseFlag(0);
                    delList.add(rentUseRecordVO);
                }
                CommonResponse<String> commonResponse = equipmentContractApi.updateRentUseRecordSporadicUseFlag(delList);
                if (!commonResponse.isSuccess()) {
                    throw new BusinessException(commonResponse.getMsg());
                }
            }
            if (CollectionUtils.isNotEmpty(equipmentRecordAddList)) {
                List<RentUseRecordVO> addList = new ArrayList<>();
                for (PaySporadicEquipmentRecordVO recordVO : equipmentRecordAddList) {
                    RentUseRecordVO rentUseRecordVO = new RentUseRecordVO();
                    rentUseRecordVO.setId(recordVO.getSourceMainId());
                    rentUseRecordVO.setSporadicUseFlag(1);
                    addList.add(rentUseRecordVO);
                }
                CommonResponse<String> commonResponse = equipmentContractApi.updateRentUseRecordSporadicUseFlag(addList);
                if (!commonResponse.isSuccess()) {
                    throw new BusinessException(commonResponse.getMsg());
                }
            }
        }

        // Reloads the header so the returned values match the stored row.
        PaySporadicEntity byId = this.selectById(id);
        //直接返回主表信息
        PaySporadicVO backVO = BeanMapper.map(byId, PaySporadicVO.class);
        // After the save the id is set, so the invoice list returned by updateInvoiceVOS is
        // replaced by a fresh query of every invoice row for the bill.
        if (null != entity.getId()) {
            QueryWrapper wrapper = new QueryWrapper();
            wrapper.eq("payapply_id", entity.getId());
            invoiceVOList = invoiceService.list(wrapper);
        }
        backVO.setInvoiceVOList(BeanMapper.mapList(invoiceVOList, PayInvoiceVO.class));
        backVO.setStockVOList(stockVOList);
        backVO.setSporadicSalaryList(sporadicSalaryVOList);
        backVO.setSporadicSummaryList(sporadicSummaryVOList);
        backVO.setEquipmentRecordList(equipmentRecordList);
        backVO.setSporadicOddjobList(oddjovList);

        // The project finance block is mapped from the same reloaded header.
        ProjectFinanceVO v = BeanMapper.map(byId, ProjectFinanceVO.class);
        backVO.setProjectFinanceVO(v);
        return backVO;
    }

    //修改设备
    private List<PaySporadicEquipmentRecordVO> updateEquipmentRecordVOS(PaySporadicVO vo, Long id) {
        // Every incoming row is saved with the bill id, including rows marked "del", and the "del"
        // rows are then removed by id. A null or empty list removes every equipment row of the
        // bill instead. In both cases the result is re-queried by payapply_id, so the return value
        // is always the stored set.
        List<PaySporadicEquipmentRecordVO> voList = vo.getEquipmentRecordList();
        if (null != voList && !voList.isEmpty()) {
            List<Long> ids = voList.stream().filter(s -> "del".equals(s.getRowState())).map(BaseVO::getId).collect(Collectors.toList());
            for (PaySporadicEquipmentRecordVO recordVO : voList) {
                recordVO.setPayapplyId(id);
            }
            List<PaySporadicEquipmentRecordEntity> entityList = BeanMapper.mapList(voList, PaySporadicEquipmentRecordEntity.class);
            equipmentRecordService.saveOrUpdateBatch(entityList);
            voList = BeanMapper.mapList(entityList, PaySporadicEquipmentRecordVO.class);
            if (CollectionUtils.isNotEmpty(ids)) {
                equipmentRecordService.removeByIds(ids);
            }
        } else {
            QueryWrapper<PaySporadicEquipmentRecordEntity> wrapper = new QueryWrapper<>();
            wrapper.eq("payapply_id", id);
            equipmentRecordService.remove(wrapper, false);
        }
        QueryWrapper<PaySporadicEquipmentRecordEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("payapply_id", id);
        List<PaySporadicEquipmentRecordEntity> list = equipmentRecordService.list(wrapper);
        voList = BeanMapper.mapList(list, PaySporadicEquipmentRecordVO.class);
        return voList;
    }

    /**
     * Unlike the equipment helper, deletion here is by absence: after the incoming rows are saved,
     * every stored row of the bill whose id is not among them is removed. Both the saved rows and
     * the removed rows feed writeBackAlreadyApplyMny, so each team salary touched in either
     * direction gets its applied amount recomputed.
     */
    private List<PaySporadicSalaryVO> updateSalaryVOS(PaySporadicVO vo, Long id) {
        List<PaySporadicSalaryVO> voList = vo.getSporadicSalaryList();
        QueryWrapper wrapper = new QueryWrapper();
        wrapper.eq("payapply_id", id);
        List<PaySporadicSalaryVO> updSalarys = new ArrayList<>();
        if (null != voList && !voList.isEmpty()) {
            for (PaySporadicSalaryVO salaryVO : voList) {
                salaryVO.setPayapplyId(id);
            }
            List<PaySporadicSalaryEntity> entityList = BeanMapper.mapList(voList, PaySporadicSalaryEntity.class);
            paySporadicSalaryService.saveOrUpdateBatch(entityList, entityList.size(), false);
            voList = BeanMapper.mapList(entityList, PaySporadicSalaryVO.class);

            updSalarys.addAll(voList);

            List<Long> ids = voList.stream().map(BaseVO::getId).collect(Collectors.toList());
            // The notIn is added only for a non-empty id list. For example, with stored ids 10, 11
            // and 12 and incoming ids 10 and 12, only row 11 matches. With no incoming rows, the
            // wrapper matches every salary row of the bill.
            wrapper.notIn(!ids.isEmpty(), "id", ids);
        }

        // The rows are listed before the remove below, so their salaryIds are still known when the
        // write-back recomputes them.
        List<PayContractSalaryEntity> delSalList = paySporadicSalaryService.list(wrapper);
        if (CollectionUtils.isNotEmpty(delSalList)) {
            List<PaySporadicSalaryVO> delSalVOList = BeanMapper.mapList(delSalList, PaySporadicSalaryVO.class);
            updSalarys.addAll(delSalVOList);
        }

        paySporadicSalaryService.remove(wrapper, false);

        // Runs after both the save and the remove, so the applied-amount query sees the
        // post-change rows.
        writeBackAlreadyApplyMny(updSalarys);
        return voList;
    }

    //修改信息总结
    private List<PaySporadicSummaryVO> updateSummaryVOS(PaySporadicVO vo, Long id) {
        // Same reconciliation as the salary helper, without a write-back: incoming rows are saved,
        // and stored rows of the bill whose ids are absent from them are removed. A null or empty
        // list removes them all.
        List<PaySporadicSummaryVO> voList = vo.getSporadicSummaryList();
        QueryWrapper wrapper = new QueryWrapper();
        wrapper.eq("payapply_id", id);
        if (null != voList && !voList.isEmpty()) {
            for (PaySporadicSummaryVO summaryVO : voList) {
                summaryVO.setPayapplyId(id);
            }
            List<PaySporadicSummaryEntity> entityList = BeanMapper.mapList(voList, PaySporadicSummaryEntity.class);
            paySporadicSummaryService.saveOrUpdateBatch(entityList, entityList.size(), false);
            voList = BeanMapper.mapList(entityList, PaySporadicSummaryVO.class);
            List<Long> ids = voList.stream().map(BaseVO::getId).collect(Collectors.toList());
            wrapper.notIn(!ids.isEmpty(), "id", ids);
        }
        paySporadicSummaryService.remove(wrapper, false);
        return voList;
    }

    //修改发票
    private List<PayInvoiceVO> updateInvoiceVOS(PaySporadicVO vo, Long id) {
        // Incoming invoice rows are saved under the bill id, and any stored invoice row of the
        // bill not among them is removed. A null or empty list removes every invoice row of the
        // bill. The saved list is returned, though insertOrUpdate replaces it with a fresh query.
        List<PayInvoiceVO> voList = vo.getInvoiceVOList();
        if (null != voList && !voList.isEmpty()) {
            for (PayInvoiceVO invoiceVO : voList) {
                invoiceVO.setPayapplyId(id);
            }
            List<PayInvoiceEntity> entityList = BeanMapper.mapList(voList, PayInvoiceEntity.class);
            invoiceService.saveOrUpdateBatch(entityList);
            voList = BeanMapper.mapList(entityList, PayInvoiceVO.class);

        }
        QueryWrapper wrapper = new QueryWrapper();
        wrapper.eq("payapply_id", id);
        if (null != voList && !voList.isEmpty()) {
            List<Long> ids = voList.stream().map(BaseVO::getId).collect(Collectors.toList());
            wrapper.notIn(!ids.isEmpty(), "id", ids);
        }
        invoiceService.remove(wrapper, false);
        return voList;
    }

    //修改零工
    private List<PaySporadicOddjobVO> updateOddjovVOS(PaySporadicVO vo, Long id) {
        // Reconciles odd-job rows and their upstream usage markers. Incoming rows are saved and
        // their oddjobIds collected. Stored rows of the bill missing from the incoming ids are
        // released (FALSE) and removed. The kept and new ones are then marked used (TRUE). Because
        // the TRUE call comes last, an odd job present both in a removed row and in an incoming
        // row ends up marked used.
        List<PaySporadicOddjobVO> voList = vo.getSporadicOddjobList();
        List<OddjobVO> oddjobVOList = new ArrayList<>();
        List<Long> oddjobIds = new ArrayList<>();
        if (null != voList && !voList.isEmpty()) {
            for (PaySporadicOddjobVO oddjobVO : voList) {
                oddjobVO.setPayapplyId(id);
                OddjobVO oddjobVOOne = new OddjobVO();
                oddjobVOOne.setId(oddjobVO.getOddjobId());
                oddjobIds.add(oddjobVO.getOddjobId());
                oddjobVOList.add(oddjobVOOne);
            }
            List<PaySporadicOddjobEntity> entityList = BeanMapper.mapList(voList, PaySporadicOddjobEntity.class);
            paySporadicOddjobService.saveOrUpdateBatch(entityList, entityList.size(), false);
            voList = BeanMapper.mapList(entityList, PaySporadicOddjobVO.class);
        }
        // A null incoming list gives an empty id list, so every stored row of the bill counts as
        // removed.
        List<Long> voIds = null == voList ? new ArrayList<>() : voList.stream().map(BaseVO::getId).collect(Collectors.toList());
        List<PaySporadicOddjobEntity> dataList = paySporadicOddjobService.list((Wrapper) new QueryWrapper().eq("payapply_id", id));
        List<Long> dataIds = dataList.stream().map(BaseEntity::getId).collect(Collectors.toList()); //需要删除的零工数据
        dataIds.removeAll(voIds);
        List<Long> delIds = dataIds;
        if (!delIds.isEmpty()) {
            // The removed rows are read again to get their oddjobIds before they are deleted.
            QueryWrapper wrapper = (QueryWrapper) new QueryWrapper().in("id", delIds);
            List<OddjobVO> delOddjobVOList = new ArrayList<>();
            List<PaySporadicOddjobEntity> oddList = paySporadicOddjobService.list(wrapper);
            for (PaySporadicOddjobEntity paySporadicOddjobEntity : oddList) {
                OddjobVO oddjobVO = new OddjobVO();
                oddjobVO.setId(paySporadicOddjobEntity.getOddjobId());
                delOddjobVOList.add(oddjobVO);
            }
            if (!delOddjobVOList.isEmpty()) {
                oddjobApi.updateOddjobUse(delOddjobVOList, Boolean.FALSE);
            }
            paySporadicOddjobService.remove(wrapper, false);
        }
        if (!oddjobVOList.isEmpty()) {
            oddjobApi.updateOddjobUse(oddjobVOList, Boolean.TRUE);
        }
        return voList;
    }

    //修改物资
    private List<PaySporadicStockVO> updateStockVOS(PaySporadicVO vo, Long id) {
        // Each stock row's version is checked against the upstream inbound bill before any write,
        // and each referenced receipt is queued with paymentFlag 1. Cleanup runs only when the
        // incoming list is non-empty. With a null or empty list, stored stock rows stay and
        // updatePayment is not called.
        List<PaySporadicStockVO> voList = vo.getStockVOList();
        List<InstoreVO> instoreVOList = new ArrayList<>();
        List<Long> stockIds = new ArrayList<>();
        if (null != voList && !voList.isEmpty()) {
            for (PaySporadicStockVO stockVO : voList) {
                if (!ValidateUtil.validateUpstreamVersion(String.valueOf(stockVO.getStockId()), BillTypeCodeEnum.物资入库.getBillTypeCode(), stockVO.getStockVersion())) {
                    throw new BusinessException("入库单已被更新，请刷新后重做！");
                }
                stockVO.setPayapplyId(id);
                InstoreVO instoreVO = new InstoreVO();
                instoreVO.setId(stockVO.getStockId());
                instoreVO.setPaymentFlag(1);
                stockIds.add(stockVO.getStockId());
                instoreVOList.add(instoreVO);
            }
            List<PaySporadicStockEntity> entityList = BeanMapper.mapList(voList, PaySporadicStockEntity.class);
            stockService.saveOrUpdateBatch(entityList, entityList.size(), false);
            voList = BeanMapper.mapList(entityList, PaySporadicStockVO.class);
        }
        if (null != voList && !voList.isEmpty()) {
            List<Long> voIds = voList.stream().map(BaseVO::getId).collect(Collectors.toList());
            List<PaySporadicStockEntity> dataList = stockService.list((Wrapper) new QueryWrapper().eq("payapply_id", id));
            List<Long> dataIds = dataList.stream().map(BaseEntity::getId).collect(Collectors.toList()); //需要删除的数据
            dataIds.removeAll(voIds);
            List<Long> delIds = dataIds;
            if (!delIds.isEmpty()) {
                stockService.remove((Wrapper) new QueryWrapper().in("id", delIds), false);
            }
            for (PaySporadicStockEntity data : dataList) {
                // A removed row's receipt is reset to 0 only when no incoming row still references
                // it. For example, if a removed row used stock 7 and the incoming rows use 7 and
                // 9, receipt 7 is not reset, and both 7 and 9 keep paymentFlag 1.
                if (delIds.contains(data.getId()) && !stockIds.contains(data.getStockId())) {
                    InstoreVO instoreVO = new InstoreVO();
                    instoreVO.setId(data.getStockId());
                    instoreVO.setPaymentFlag(0);
                    instoreVOList.add(instoreVO);
                }
            }
            // One call carries both the 1 entries for current receipts and the 0 entries for
            // released ones.
            if (!instoreVOList.isEmpty()) {
                instoreApi.updatePayment(instoreVOList);
            }
        }
        return voList;
    }

    //回写班组已申请金额
    public Boolean writeBackAlreadyApplyMny(List<PaySporadicSalaryVO> list) {
        // Recomputes the applied amount for every salaryId in the list through
        // querySalaryAlreadyApplyMny and pushes the whole map to the team service. Ids the query
        // no longer returns get zero. For example, salaryIds 3 and 5, with only 3 returned at
        // 1200, produce {3: 1200, 5: 0}. An empty list makes no call. The method returns true in
        // every case.
        if(CollectionUtils.isNotEmpty(list)){
            List<Long> salaryIds = list.stream().distinct().map(PaySporadicSalaryVO::getSalaryId).collect(Collectors.toList());
            List<PaySporadicSalaryVO> salarylist = paySporadicSalaryService.querySalaryAlreadyApplyMny(salaryIds);
            Map<Long, BigDecimal> map = salarylist.stream().collect(Collectors.toMap(PaySporadicSalaryVO::getSalaryId, salary -> salary.getApplyMny()));
            for (Long salaryId : salaryIds) {
                if(!map.containsKey(salaryId)){
                    map.put(salaryId,BigDecimal.ZERO);
                }
            }
            projectTeamApi.updateAlreadyApplyMny(map);
        }
        return true;
    }

    /**
     * Loads the header, then fills each child list with one shared QueryParam (payapplyId equal to
     * the bill id, newest createTime first) reused across the child services. It also fills pay
     * records and equipment rows. When payMny is set, its spelled-out form is added in payMnyCn
     * through NumberToCN.
     */
    @Override
    public PaySporadicVO queryDetail(Long id) {
        PaySporadicEntity entity = selectById(id);
        PaySporadicVO vo = BeanMapper.map(entity, PaySporadicVO.class);
        //发票
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("payapplyId", new Parameter("eq", vo.getId()));
        queryParam.getOrderMap().put("createTime", "desc");
        List<PayInvoiceEntity> invoiceEntityList = invoiceService.queryList(queryParam, false);
        vo.setInvoiceVOList(BeanMapper.mapList(invoiceEntityList, PayInvoiceVO.class));
        //零工
        List<PaySporadicOddjobEntity> oddjobEntityList = paySporadicOddjobService.queryList(queryParam, false);
        vo.setSporadicOddjobList(BeanMapper.mapList(oddjobEntityList, PaySporadicOddjobVO.class));
        // 物资
        List<PaySporadicStockEntity> stockEntityList = stockService.queryList(queryParam, false);
        vo.setStockVOList(BeanMapper.mapList(stockEntityList, PaySporadicStockVO.class));
        //劳务
        List<PaySporadicSalaryEntity> salaryEntityList = paySporadicSalaryService.queryList(queryParam, false);
        vo.setSporadicSalaryList(BeanMapper.mapList(salaryEntityList, PaySporadicSalaryVO.class));
        //总结
        List<PaySporadicSummaryEntity> summaryEntityList = paySporadicSummaryService.queryList(queryParam, false);
        vo.setSporadicSummaryList(BeanMapper.mapList(summaryEntityList, PaySporadicSummaryVO.class));
        // 付款信息
        List<PayRecordEntity> recordList = payRecordService.queryList(queryParam);
        vo.setRecordList(BeanMapper.mapList(recordList, PayRecordVO.class));
        //设备
        List<PaySporadicEquipmentRecordEntity> equipmentRecordList = equipmentRecordService.queryList(queryParam);
        vo.setEquipmentRecordList(BeanMapper.mapList(equipmentRecordList, PaySporadicEquipmentRecordVO.class));
        // 项目财务信息汇总
        vo.setProjectFinanceVO(BeanMapper.map(vo, ProjectFinanceVO.class));

        if (null != vo.getPayMny()) {
            vo.setPayMnyCn(NumberToCN.number2CN(vo.getPayMny()));
        }
        return vo;
    }

    /**
     * Reuses queryPageJson, so export applies the same tenant, organisation and creator
     * restrictions as the list page. The negative page size asks MyBatis-Plus pagination for every
     * row in one page, and each record then gets its bill state description.
     */
    @Override
    public List<PaySporadicVO> queryExportList(QueryParam param) {
        param.setPageIndex(0);
        param.setPageSize(-1);
        List<PaySporadicVO> resVos = (List<PaySporadicVO>) this.queryPageJson(param, false).get("records");
        if (!resVos.isEmpty()) {
            for (int i = 0; i < resVos.size(); i++) {
                PaySporadicVO vo = resVos.get(i);
                vo.setBillStateName(BillStateEnum.getEnumByStateCode(vo.getBillState()).getDescription());
            }
        }
        return resVos;
    }

    /**
     * Removes the bills found and releases everything they held. First the salary rows are listed
     * for the final write-back. Then the header, salary and summary rows go; odd jobs are released
     * and removed; invoice used amounts are restored and invoices removed; receipts get
     * paymentFlag 0; rent records get sporadicUseFlag 0 and equipment rows are removed. Team
     * applied amounts are recomputed last. The same message is returned whether or not anything
     * was found.
     */
    @Override
    public String delete(List<Long> ids) {
        //查询待删除单据
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("id", new Parameter("in", ids));
        // The lookup is limited to the current tenant, and only the bills found there are removed.
        // Nothing below runs when no bill in ids is found there.
        queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        List<PaySporadicEntity> entityList = super.queryList(queryParam, false);
        if (CollectionUtils.isNotEmpty(entityList)) {
            // ids is narrowed to the bills actually found, so later steps never touch rows of ids
            // outside the tenant.
            ids = entityList.stream().map(PaySporadicEntity::getId).collect(Collectors.toList());
            LambdaQueryWrapper<PaySporadicSalaryEntity> removeWrapper = new LambdaQueryWrapper<>();
            removeWrapper.in(PaySporadicSalaryEntity::getPayapplyId, ids);
            List<PaySporadicSalaryEntity> removeSalaryList = paySporadicSalaryService.list(removeWrapper);

            super.removeByIds(ids, false);
            paySporadicSalaryService.remove((Wrapper) new QueryWrapper().in("payapply_id", ids), false);
            paySporadicSummaryService.remove((Wrapper) new QueryWrapper().in("payapply_id", ids), false);
            QueryWrapper wrapperOdd = (QueryWrapper) new QueryWrapper().in("payapply_id", ids);
            List<PaySporadicOddjobEntity> oddList = paySporadicOddjobService.list(wrapperOdd);
            paySporadicOddjobService.remove(wrapperOdd, false);
            List<OddjobVO> oddVOList = new ArrayList<>();
            for (PaySporadicOddjobEntity data : oddList) {
                OddjobVO oddVO = new OddjobVO();
                oddVO.setId(data.getOddjobId());
                oddVOList.add(oddVO);
            }
            if (!oddVOList.isEmpty()) {
                oddjobApi.updateOddjobUse(oddVOList, Boolean.FALSE);
            }

            QueryWrapper wrapper = (QueryWrapper) new QueryWrapper().in("payapply_id", ids);
            // Called while the invoice rows still exist; the remove on the next line deletes them.
            invoiceService.updateInvoiceUsedMnyByDel(ids);
            invoiceService.remove(wrapper, false);
            // The same payapply_id wrapper is reused for the stock table; the rows are listed
            // before removal so their stockIds can be released afterwards.
            List<PaySporadicStockEntity> stockList = stockService.list(wrapper);
            stockService.remove(wrapper, false);
            List<InstoreVO> instoreVOList = new ArrayList<>();
            for (PaySporadicStockEntity data : stockList) {
                InstoreVO instoreVO = new InstoreVO();
                instoreVO.setId(data.getStockId());
                instoreVO.setPaymentFlag(0);
                instoreVOList.add(instoreVO);
            }
            if (!instoreVOList.isEmpty()) {
                instoreApi.updatePayment(instoreVOList);
            }

            //变更租赁设备使用零星用工标识
            //查询设备记录
            QueryWrapper<PaySporadicEquipmentRecordEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.in("payapply_id", ids);
            List<PaySporadicEquipmentRecordEntity> equipmentRecordEntities = equipmentRecordService.list(queryWrapper);
            List<RentUseRecordVO> delList = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(equipmentRecordEntities)) {
                for (PaySporadicEquipmentRecordEntity entity : equipmentRecordEntities) {
                    RentUseRecordVO rentUseRecordVO = new RentUseRecordVO();
                    rentUseRecordVO.setId(entity.getSourceMainId());
                    rentUseRecordVO.setSporadicUseFlag(0);
                    delList.add(rentUseRecordVO);
                }
            }
            if (CollectionUtils.isNotEmpty(delList)) {
                equipmentContractApi.updateRentUseRecordSporadicUseFlag(delList);
            }

            //删除设备记录
            QueryWrapper paySporadicEquipmentWrapper = (QueryWrapper) new QueryWrapper().in("payapply_id", ids);
            equipmentRecordService.remove(paySporadicEquipmentWrapper, false);

            // Runs after every salary row of the bills is gone, so each affected team's amount is
            // recomputed without these bills, falling to zero if nothing else remains.
            writeBackAlreadyApplyMny(BeanMapper.mapList(removeSalaryList,PaySporadicSalaryVO.class));
        }
        return "删除成功！";
    }

    @Override
    public JSONObject queryPageJson(QueryParam param, boolean isEs) {
        // The caller's QueryParam is modified in place: fuzzy fields are appended and tenant, org
        // and creator filters are added, so reusing one param across calls repeats the fuzzy
        // entries.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("orgName");
        fuzzyFields.add("supplierName");
        fuzzyFields.add("applyUserName");
        fuzzyFields.add("purchasePeople");
        fuzzyFields.add("employeeName");
        fuzzyFields.add("payUnitName");
        fuzzyFields.add("payReason");
        fuzzyFields.add("applyMny");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        UserContext userContext = sessionManager.getUserContext();
        String authOrgIds = userContext.getAuthOrgIds();
        logger.info(">>>>>>>>>>>>>>>>>>>>>>1authOrgIds:{}", authOrgIds);
        if (StringUtils.isNotEmpty(authOrgIds)) {
            // authOrgIds is a comma-separated list of numeric org ids; their child orgs, as
            // returned by orgApi, become the org filter. Without authorised orgs, the children of
            // the current org are used instead.
            CommonResponse<List<OrgVO>> authResponse = orgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList()));
            logger.info(">>>>>>>>>>>>>>>>>>>>>>2authOrgIds:{}, authResponse.getData():{}", authOrgIds, authResponse.getData() == null ? null : authResponse.getData().size());
            param.getParams().put("orgId", new Parameter("in", authResponse.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        } else {
            param.getParams().put("orgId", new Parameter("in", orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        }
        // When the bill type is set to view-own-only, results are limited to the current user's
        // bills, unless the caller already filtered by creator under either key spelling.
        if (StringUtils.isNotEmpty(param.getBillTypeId()) && viewSelf(param.getBillTypeId())) {
            if (null == param.getParams().get("createUserCode") && null == param.getParams().get("create_user_code")) {
                param.getParams().put("createUserCode", new Parameter("eq", InvocationInfoProxy.getUsercode()));
            }
        }
        // relationInvoiceFlag is not a column filter: it is removed from the params and passed to
        // queryPageList as a separate string argument.
        Parameter parameterFlag = param.getParams().get("relationInvoiceFlag");
        param.getParams().remove("relationInvoiceFlag");
        String flag = parameterFlag == null ? null : parameterFlag.getValue().toString();
        Page<PaySporadicVO> pages = new Page<>(param.getPageIndex(), param.getPageSize());
        String otherCostTypeIds = null;
        // The camel-case key is swapped for a like condition on the column that insertOrUpdate
        // fills with comma-joined cost type ids.
        if (param.getParams().containsKey("otherCostTypeIds")) {
            otherCostTypeIds = param.getParams().get("otherCostTypeIds").getValue().toString();
            param.getParams().remove("otherCostTypeIds");
            param.getParams().put("other_cost_type_ids", new Parameter("like", otherCostTypeIds));
        }
        QueryWrapper wrapper = changeToQueryWrapper(param);
        // The mapper receives the Page, so MyBatis-Plus pagination fills its total, current and
        // pages values, which are copied into the JSON result below.
        List<PaySporadicVO> list = baseMapper.queryPageList(pages, wrapper, flag);
        List<Long> businessIdList = new ArrayList<>();
        list.forEach(vo -> {
            if (null != vo.getApplyMny()) {
                // Unpaid amount is applyMny minus payMny, with a null payMny taken as zero:
                // applied 1000 and paid 300 gives 700. A null applyMny leaves the unpaid amount
                // unset.
                vo.setUnpaidMny(vo.getApplyMny().subtract(vo.getPayMny() == null ? BigDecimal.ZERO : vo.getPayMny()));
            }
            if (null != vo.getSporadicPaymentType()) {
                vo.setSporadicPaymentTypeName((String) sporadicPaymentTypeNameMap.get(String.valueOf(vo.getSporadicPaymentType())));
            }
            businessIdList.add(vo.getId());
        });
        CommonResponse<Map<Long, CustomBusinessDataVO>> customBusinessDataResponse = null;
        // Custom data is fetched in one call for all ids of the page, and only when the page has
        // records. A failed response leaves customField unset on every record.
        if (extFieldsMode) {
            if (ListUtil.isNotEmpty(businessIdList)) {
                customBusinessDataResponse = customBusinessDataService.queryCustomBusinessData(businessIdList);
                if (customBusinessDataResponse.isSuccess()) {
                    Map<Long, CustomBusinessDataVO> customBusinessDataMap = customBusinessDataResponse.getData();
                    for (PaySporadicVO vo : list) {
                        CustomBusinessDataVO subCustomBusinessDataVo = customBusinessDataMap.get(vo.getId());
                        if (null != subCustomBusinessDataVo) {
                            // The stored businessData JSON text is parsed into a map and set on
                            // the record.
                            Map<String, Object> subCustomField = JSONObject.parseObject(subCustomBusinessDataVo.getBusinessData());
                            vo.setCustomField(subCustomField);
                        }
                    }
                }
            }
        }

        // The result mirrors the Page fields under the keys records, total, current, size and
        // pages.
        JSONObject page = new JSONObject();
        page.put("records", list);
        page.put("total", pages.getTotal());
        page.put("current", pages.getCurrent());
        page.put("size", pages.getSize());
        page.put("pages", pages.getPages());
        return page;
    }

    /**
     * Returns one map whose "amt" entry is the sum of pay_mny, which ifnull turns into 0 when
     * nothing matches. Rows must belong to the tenant, be undeleted, have pay_type 2 and
     * pay_status 2, and be in the committed or passed state. Optionally they must be in the given
     * projects, and they must fall within the same org scope that queryPageJson uses.
     */
    @Override
    public Map<String, Object> countAmt(Long tenantId, List<Long> projectIds) {
        QueryWrapper<PaySporadicEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.select("ifnull(sum(pay_mny),0) as amt");
        queryWrapper.eq("tenant_id", tenantId);
        queryWrapper.eq("dr", BaseVO.DR_UNDELETE);
        queryWrapper.eq("pay_type", 2);
        queryWrapper.eq("pay_status", 2);
        if (CollectionUtils.isNotEmpty(projectIds)) {
            queryWrapper.in("project_id", projectIds);
        }
        queryWrapper.in("bill_state", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
        List<Long> orgIds = new ArrayList<>();
        UserContext userContext = sessionManager.getUserContext();
        String authOrgIds = userContext.getAuthOrgIds();
        if (StringUtils.isNotEmpty(authOrgIds)) {
            CommonResponse<List<OrgVO>> authResponse = orgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList()));
            orgIds = authResponse.getData().stream().map(BaseVO::getId).collect(Collectors.toList());
        } else {
            orgIds = orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList());
        }
        // The org condition is added only when the org lookup returns at least one id.
        if (ListUtil.isNotEmpty(orgIds)) {
            queryWrapper.in("org_id", orgIds);
        }
        return super.getMap(queryWrapper);
    }

    //成本推送
    @Override
    public CommonResponse<PaySporadicVO> pushCost(PaySporadicVO paySporadicVO) {
        // Stores the chosen subject on the header first, because costPush reads the subject id to
        // set relationFlag and to build the cost row. The returned detail is re-read after the
        // push.
        PaySporadicEntity paySporadicEntity = baseMapper.selectById(paySporadicVO.getId());
        paySporadicEntity.setSubjectId(paySporadicVO.getSubjectId());
        paySporadicEntity.setSubjectName(paySporadicVO.getSubjectName());
        super.saveOrUpdate(paySporadicEntity, false);
        costPush(paySporadicEntity);
        return CommonResponse.success(queryDetail(paySporadicEntity.getId()));
    }

    /**
     * Does nothing unless dependOnProject is "1". relationFlag becomes "1" with a subject id and
     * "0" without one, yet the cost row is still rebuilt in both cases. Existing cost details for
     * the bill are deleted before saveCost adds the new one, so repeated pushes replace the entry
     * instead of adding to it.
     */
    @Override
    public void costPush(PaySporadicEntity paySporadicEntity) { //成本推送逻辑
        logger.info("推送开始:{}", JSONObject.toJSONString(paySporadicEntity.getId()));
        if (!"1".equals(paySporadicEntity.getDependOnProject())) {
            return;
        }
        Long subjectId = paySporadicEntity.getSubjectId();
        boolean newRelationFlag = true;
        if (null == subjectId) {
            newRelationFlag = false;
        }
        LambdaUpdateWrapper<PaySporadicEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.in(PaySporadicEntity::getId, paySporadicEntity.getId());
        updateWrapper.set(PaySporadicEntity::getRelationFlag, newRelationFlag ? "1" : "0");
        super.update(updateWrapper);
        //先删后加
        costDetailApi.deleteSubject(paySporadicEntity.getId());
        //保存
        saveCost(paySporadicEntity);
    }

    /**
     * Builds a single cost row from the header. payMny is used as both the taxed and untaxed
     * amount, happenDate is applyTime, and period is applyTime formatted as yyyy-MM in the system
     * default zone. The source ids, bill code and a front-end card path carrying the bill id link
     * the row back to this bill. A failed save response throws with the remote message.
     */
    private void saveCost(PaySporadicEntity entity) {
        logger.info("推送实体转换:{}", JSONObject.toJSONString(entity.getId()));
        List<CostDetailVO> costDetailVOList = new ArrayList<>();
        CostDetailVO costDetailVO = new CostDetailVO();
        costDetailVO.setSubjectId(entity.getSubjectId());
        costDetailVO.setSourceId(entity.getId());
        costDetailVO.setSourceDetailId(entity.getId());
        costDetailVO.setHappenTaxMny(entity.getPayMny());
        costDetailVO.setHappenMny(entity.getPayMny());
        costDetailVO.setHappenDate(entity.getApplyTime());
        costDetailVO.setCreateUserName(sessionManager.getUserContext().getUserName());
        costDetailVO.setSourceType("PAY_SPORADIC");
        costDetailVO.setSourceTabType("PAY_SPORADIC");
        costDetailVO.setProjectId(entity.getProjectId());
        DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM");
        LocalDate settlementDate = entity.getApplyTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        // Default cost type: labour when salaryFlag is 1 and no subject is set, otherwise
        // indirect.
        if (null != entity.getSalaryFlag() && 1 == entity.getSalaryFlag() && null == entity.getSubjectId()) {
            costDetailVO.setCostType(CostTypeEnum.LABOR_COST_TYPE.getType());
            costDetailVO.setCostTypeName(CostTypeEnum.LABOR_COST_TYPE.getName());
        } else {
            costDetailVO.setCostType(CostTypeEnum.INDIRECTION_COST_TYPE.getType());
            costDetailVO.setCostTypeName(CostTypeEnum.INDIRECTION_COST_TYPE.getName());
        }
        // 按零星付款类型确定成本类型：1材料 2机械 3其他 4用工
        if (null != entity.getSporadicPaymentType()) {
            if (entity.getSporadicPaymentType().equals(1)) {
                costDetailVO.setCostType(CostTypeEnum.MATERIAL_COST_TYPE.getType());
                costDetailVO.setCostTypeName(CostTypeEnum.MATERIAL_COST_TYPE.getName());
            } else if (entity.getSporadicPaymentType().equals(2)) {
                costDetailVO.setCostType(CostTypeEnum.MECHANICAL_COST_TYPE.getType());
                costDetailVO.setCostTypeName(CostTypeEnum.MECHANICAL_COST_TYPE.getName());
            } else if (entity.getSporadicPaymentType().equals(3)) {
                costDetailVO.setCostType(CostTypeEnum.INDIRECTION_COST_TYPE.getType());
                costDetailVO.setCostTypeName(CostTypeEnum.INDIRECTION_COST_TYPE.getName());
            } else if (entity.getSporadicPaymentType().equals(4)) {
                costDetailVO.setCostType(CostTypeEnum.LABOR_COST_TYPE.getType());
                costDetailVO.setCostTypeName(CostTypeEnum.LABOR_COST_TYPE.getName());
            }
        }
        costDetailVO.setPeriod(settlementDate.format(df));
        costDetailVO.setShareFlag(0);
        costDetailVO.setSourceBillCode(entity.getBillCode());
        costDetailVO.setSourceBillName("零星付款申请");
        costDetailVO.setSourceBillUrl("/ejc-finance-frontend/#/paymentList/sporadicCard?id=" + entity.getId());
        costDetailVOList.add(costDetailVO);
        if (ListUtil.isNotEmpty(costDetailVOList)) {
            costDetailVOList.toString();
            CommonResponse<String> stringCommonResponse = costDetailApi.saveSubject(costDetailVOList);
            logger.info("推送返回结果:{}", JSONObject.toJSONString(stringCommonResponse));
            if (!stringCommonResponse.isSuccess()) {
                throw new BusinessException(stringCommonResponse.getMsg());
            }
        }

    }

    private void validateBeforeSave(PaySporadicEntity entity) {
        LambdaQueryWrapper<PaySporadicEntity> lambda = Wrappers.lambdaQuery();
        lambda.eq(PaySporadicEntity::getSupplierId, entity.getSupplierId());
        lambda.eq(PaySporadicEntity::getOrgId, entity.getOrgId());
        lambda.eq(BaseEntity::getTenantId, InvocationInfoProxy.getTenantid());
        lambda.ne(entity.getId() != null && entity.getId() > 0, BaseEntity::getId, entity.getId());

        lambda.notIn(PaySporadicEntity::getBillState, Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));

        List<PaySporadicEntity> entityList = super.list(lambda);
        if (entityList != null && entityList.size() > 0) {
            throw new BusinessException("该供应商在当前组织下存在未审批通过的申请单[" + entityList.get(0).getBillCode() + "]，无法发起申请!");
        }

    }

    private void autoSetBillCode(PaySporadicEntity entity) {
        // When the bill has no code, one is requested under the rule code for the current tenant,
        // and a failed call throws. In every case the code must then be unique within the tenant.
        // The bill's own row is excluded only when it already has a positive id, so a new bill is
        // compared against every row.
        Long tenantId = InvocationInfoProxy.getTenantid();
        if (StringUtils.isEmpty(entity.getBillCode())) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(PAY_SPORADIC_BILL_CODE, tenantId);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        LambdaQueryWrapper<PaySporadicEntity> lambda = Wrappers.lambdaQuery();
        lambda.eq(PaySporadicEntity::getBillCode, entity.getBillCode());
        lambda.eq(BaseEntity::getTenantId, tenantId);
        lambda.ne(entity.getId() != null && entity.getId() > 0, BaseEntity::getId, entity.getId());

        List<PaySporadicEntity> entityList = super.list(lambda);
        if (entityList != null && entityList.size() > 0) {
            throw new BusinessException("存在相同编码，不允许保存!");
        }
    }

    @Override
    public void pullCost(Long id) {//拉回成本
        // Reverses costPush: relationFlag goes back to "0" and the bill's cost details are
        // deleted. It does this without checking dependOnProject.
        LambdaUpdateWrapper<PaySporadicEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.in(BaseEntity::getId, id);
        updateWrapper.set(PaySporadicEntity::getRelationFlag, "0");
        super.update(updateWrapper);
        costDetailApi.deleteSubject(id);
    }

    @Override
    public TotalColumnVO getTotalColumnInfo(QueryParam param, boolean isEs) {
        // Sums applyMny and payMny, skipping nulls, across all matching rows; passing a null page
        // to queryPageList means no paging. The filters match queryPageJson except that the org
        // scope always comes from the current org's children and authOrgIds are ignored. For
        // example, rows applied 100, null and 50 give sumApplyMny 150.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("orgName");
        fuzzyFields.add("supplierName");
        fuzzyFields.add("applyUserName");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("org_id", new Parameter("in", orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        if (StringUtils.isNotEmpty(param.getBillTypeId()) && viewSelf(param.getBillTypeId())) {
            if (null == param.getParams().get("createUserCode") && null == param.getParams().get("create_user_code")) {
                param.getParams().put("createUserCode", new Parameter("eq", InvocationInfoProxy.getUsercode()));
            }
        }
        Parameter parameterFlag = param.getParams().get("relationInvoiceFlag");
        param.getParams().remove("relationInvoiceFlag");
        String flag = parameterFlag == null ? null : parameterFlag.getValue().toString();
        QueryWrapper wrapper = changeToQueryWrapper(param);
        List<PaySporadicVO> list = baseMapper.queryPageList(null, wrapper, flag);
        BigDecimal sumApplyMny = list.stream()
                .filter(entity -> entity.getApplyMny() != null)
                .map(PaySporadicVO::getApplyMny)
                .reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal sumPayMny = list.stream()
                .filter(entity -> entity.getPayMny() != null)
                .map(PaySporadicVO::getPayMny)
                .reduce(BigDecimal.ZERO, BigDecimal::add);

        TotalColumnVO vo = new TotalColumnVO();
        vo.setSumApplyMny(sumApplyMny);
        vo.setSumPayMny(sumPayMny);
        return vo;
    }

    @Override
    public TotalColumnVO getApproveTotalColumnInfo(QueryParam param, boolean isEs) {
        // Same totals as getTotalColumnInfo, but without the view-own-only creator restriction.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("orgName");
        fuzzyFields.add("supplierName");
        fuzzyFields.add("applyUserName");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("org_id", new Parameter("in", orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        Parameter parameterFlag = param.getParams().get("relationInvoiceFlag");
        param.getParams().remove("relationInvoiceFlag");
        String flag = parameterFlag == null ? null : parameterFlag.getValue().toString();
        QueryWrapper wrapper = changeToQueryWrapper(param);
        List<PaySporadicVO> list = baseMapper.queryPageList(null, wrapper, flag);
        BigDecimal sumApplyMny = list.stream()
                .filter(entity -> entity.getApplyMny() != null)
                .map(PaySporadicVO::getApplyMny)
                .reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal sumPayMny = list.stream()
                .filter(entity -> entity.getPayMny() != null)
                .map(PaySporadicVO::getPayMny)
                .reduce(BigDecimal.ZERO, BigDecimal::add);

        TotalColumnVO vo = new TotalColumnVO();
        vo.setSumApplyMny(sumApplyMny);
        vo.setSumPayMny(sumPayMny);
        return vo;
    }

    @Override
    public BigDecimal totalBudgetMny(PaySporadicVO vo) {
        // Returns this bill's applyMny plus the summed apply_mny of the project's other bills that
        // depend on the project and have payment type 3. The bill's own row is excluded by id so
        // an edited bill is not counted twice. For example, other bills at 2000 and 500 and this
        // bill at 300 give 2800.
        BigDecimal applyMny = BigDecimal.ZERO;
        QueryWrapper<PaySporadicEntity> sporadicQuery = new QueryWrapper<>();
        sporadicQuery.eq("project_Id", vo.getProjectId());
        sporadicQuery.eq("depend_on_project", 1);
        sporadicQuery.eq("sporadic_payment_type", 3);

        if (null != vo.getId()) {
            sporadicQuery.ne("id", vo.getId());
        }
        if (null != vo.getApplyMny()) {
            applyMny = applyMny.add(vo.getApplyMny());
        }
        sporadicQuery.select("sum(apply_mny) as applyMny");
        // The select turns the query into a single aggregate row, whose applyMny holds the sum, or
        // null when no rows match.
        PaySporadicEntity sporadicEntity = super.getOne(sporadicQuery);

        if (null != sporadicEntity && null != sporadicEntity.getApplyMny() && !"0".equals(sporadicEntity.getApplyMny())) {
            applyMny = applyMny.add(sporadicEntity.getApplyMny());
        }
        return applyMny;
    }

    /**
     * 可用金额校验
     * 零星付款：申请金额≤项目可用金额
     *
     * @param vo
     * @return
     */
    @Override
    public ParamsCheckSpreadVO checkBudgetParams(PaySporadicVO vo) {
        // Runs up to three limit checks and gathers each breach into the "alert" or "warn" list.
        // The returned warnType is "alert" if any alert exists, else "warn", else "none". The org
        // for parameter lookup is the bill's org, falling back to the current org.
        Long curOrgId = Optional.ofNullable(vo.getOrgId()).orElse(InvocationInfoProxy.getOrgId());

        // Indexed by controlType: 0 none, 1 warn, 2 alert. updateParamsCheckVOMap reads this
        // array, so a controlType outside 0 to 2 would fall outside it.
        String[] paramsArray = new String[]{"none", "warn", "alert"};
        Map<String, List<ParamsCheckDsSpreadVO>> paramsCheckVOMap = new HashMap<>();
        paramsCheckVOMap.put("alert", new ArrayList<>());
        paramsCheckVOMap.put("warn", new ArrayList<>());

        BudgetProjectProParamControlVO requestVo = new BudgetProjectProParamControlVO();
        requestVo.setProjectId(vo.getProjectId());
        requestVo.setCostType(CostTypeEnum.INDIRECTION_COST_TYPE.getType());
        CommonResponse<BudgetProjectProQuantityAndMnyVO> res = budgetProjectProApi.fetchQuantityAndMny(requestVo);
        logger.info(
                "预算间接费总金额 返回内容:{}", JSONObject.toJSONString(res));
        // A failed budget call throws even when the payment type is not 3 and the budget data
        // would not be used.
        if (!res.isSuccess()) {
            throw new BusinessException(
                    "网络错误" + res.getMsg());
        }
        // The indirect-cost check applies only to payment type 3, and only when budget data came
        // back; a null indirect budget counts as zero.
        if (null != res.getData() && 3 == vo.getSporadicPaymentType()) {
            BudgetProjectProQuantityAndMnyVO data = res.getData();
            BigDecimal budgetTaxMny = (data.getIndirectionTaxMny() == null ? BigDecimal.ZERO : data.getIndirectionTaxMny());

            CommonResponse<List<BillParamVO>> response = paramConfigApi.getBillParamByCodeAndOrgId(PARAM_TOTAL_MNY, curOrgId);
            if (!response.isSuccess()) {
                throw new BusinessException(" 【预算间接费总金额】控 【实际间接费总金额】，获取控制参数失败，失败原因：" + response.getMsg());
            }

            List<BillParamVO> billParamVOS = response.getData();


            // Actual indirect spend is this project's type 3 sporadic total from totalBudgetMny,
            // plus the other-contract total, plus expense reimbursements, plus union fund
            // reimbursements.
            if (CollectionUtils.isNotEmpty(billParamVOS)) {
                //获取实际间接费总金额
                //零星实际总金额
                BigDecimal totalContractMny = totalBudgetMny(vo);
                //间接费和其他合同金额
                CommonResponse<BigDecimal> bigDecimalCommonResponse = otherContractApi.budgetControlTotal(vo.getProjectId());
                logger.info(
                        "预算间接费 其他合同总金额 返回内容:{}", JSONObject.toJSONString(bigDecimalCommonResponse));
                if (!bigDecimalCommonResponse.isSuccess()) {
                    throw new BusinessException(bigDecimalCommonResponse.getMsg());
                }
                totalContractMny = totalContractMny.add(bigDecimalCommonResponse.getData());

                //费用报销
                PayReimburseVO payReimburse = new PayReimburseVO();
                payReimburse.setProjectId(vo.getProjectId());
                totalContractMny = totalContractMny.add(payReimburseService.totalBudgetMny(payReimburse));

                //工会经费
                LoadReimburseVO loadReimburse = new LoadReimburseVO();
                loadReimburse.setProjectId(vo.getProjectId());
                totalContractMny = totalContractMny.add(loadReimburseService.totalBudgetMny(loadReimburse));

                for (BillParamVO billParamVO : billParamVOS) {
                    if (0 != billParamVO.getControlType()) {
                        BigDecimal roleValue = billParamVO.getRoleValue();
                        // Dividing by 100 always terminates, so this divide without a scale cannot
                        // throw. For example, roleValue 90 and a budget of 10000 give a limit of
                        // 9000; actual spend of 9500 records an excess of 500.
                        BigDecimal scale = roleValue.divide(new BigDecimal("100"));
                        BigDecimal budgetTaxMnyResult = budgetTaxMny.multiply(scale);
                        if (totalContractMny.compareTo(
                                budgetTaxMnyResult) > 0) {
                            BigDecimal over = totalContractMny.subtract(budgetTaxMnyResult);
                            ParamsCheckDsSpreadVO paramsCheckDsVO = new ParamsCheckDsSpreadVO();
                            paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
                            paramsCheckDsVO.setWarnItem("实际间接费总金额超预算间接费总金额");
                            paramsCheckDsVO.setWarnName("实际间接费总金额大于预算间接费总金额 * " + roleValue + "%");
                            StringBuffer stringBuffer = new StringBuffer();
                            stringBuffer.append("该项目实际间接费总金额：").append(totalContractMny.setScale(2, RoundingMode.HALF_UP))
                                    .append("元，"
                                    ).append(" 预算间接费总金额 * ").append(roleValue).append("%：").append(budgetTaxMnyResult.setScale(2, RoundingMode.HALF_UP))
                                    .append("元，"
                                    ).append("超出金额：").append(over.setScale(2, RoundingMode.HALF_UP)).append("元。");
                            paramsCheckDsVO.setContent(stringBuffer.toString());
                            // 消息类型
                            updateParamsCheckVOMap(paramsArray, paramsCheckVOMap, billParamVO, paramsCheckDsVO);
                        }
                    }
                }
            }
        }

        // Second check: this bill's applyMny against roleValue percent of proSurplusApplyMny.
        // Parameters with controlType 0 are not skipped here, but updateParamsCheckVOMap maps 0 to
        // "none", which adds to neither list. For example, roleValue 100 with 5000 remaining and
        // 5200 applied reports an excess of 200.
        CommonResponse<List<BillParamVO>> response = paramConfigApi.getBillParamByCodeAndOrgId(CAN_USE_MNY_CHECK_CODE, curOrgId);
        if (!response.isSuccess()) {
            logger.info(response.getMsg());
            throw new BusinessException("获取控制参数失败");
        }
        List<BillParamVO> billParamVOS = response.getData();

        if (CollectionUtils.isNotEmpty(billParamVOS)) {
            for (BillParamVO billParamVO : billParamVOS) {
                //逻辑为 剩余可支付*控制参数
                BigDecimal roleValue = billParamVO.getRoleValue();
                BigDecimal surplusApplyMny = ComputeUtil.safeMultiply(roleValue.divide(BigDecimal.valueOf(100)), vo.getProSurplusApplyMny());
                BigDecimal payMny = vo.getApplyMny();
                if (ComputeUtil.isGreaterThan(payMny, surplusApplyMny)) {
                    ParamsCheckDsSpreadVO paramsCheckDsVO = new ParamsCheckDsSpreadVO();
                    paramsCheckDsVO.setWarnItem("付款申请额超项目可用资金");
                    paramsCheckDsVO.setWarnName("本期申请金额大于剩余可申请金额");
                    paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
                    StringBuffer stringBuffer = new StringBuffer();
                    // setScale(2, 4) uses BigDecimal's HALF_UP rounding constant, matching the
                    // RoundingMode.HALF_UP used by the other messages.
                    stringBuffer.append("本次申请金额：").append(payMny.setScale(2, 4)).append("元，")
                            .append("剩余可申请金额*").append(roleValue.setScale(2, 4)).append("%:").append(surplusApplyMny.setScale(2, 4)).append("元。")
                            .append("超出金额：").append(payMny.subtract(surplusApplyMny.setScale(2, 4)).setScale(2, 4)).append("元");
                    paramsCheckDsVO.setContent(stringBuffer.toString());
                    updateParamsCheckVOMap(paramsArray, paramsCheckVOMap, billParamVO, paramsCheckDsVO);
                }
            }
        }

        // Third check: unlike the two above, a failed or empty parameter response skips it
        // silently. getSjzcje already includes this bill's applyMny, and the stored sporadic sum
        // excludes its id, so an edited bill is counted once.
        CommonResponse<List<BillParamVO>> sghtkzc = paramConfigApi.getBillParamByCodeAndOrgId(SGHTZJE_K_SJZCJE, curOrgId);
        if (sghtkzc.isSuccess() && null != sghtkzc.getData()) {
            List<BillParamVO> billParamVOS1 = sghtkzc.getData();
            if (CollectionUtils.isNotEmpty(billParamVOS1)) {
                BigDecimal sjzcje = getSjzcje(vo.getId(), vo.getProjectId(), vo.getApplyMny());
                //收入合同总金额
                CommonResponse<BigDecimal> res996 = incomeContractApi.fetchSghtzje(vo.getProjectId());
                if (!res996.isSuccess()) {
                    throw new BusinessException("获取施工合同工总金额失败");
                }
                BigDecimal sght = res996.getData();
                for (BillParamVO billParamVO : billParamVOS1) {
                    if (0 != billParamVO.getControlType()) {
                        BigDecimal roleValue = billParamVO.getRoleValue();
                        // Hutool's div here keeps 8 decimal places before the percentage is
                        // applied to the contract total.
                        BigDecimal scale = NumberUtil.div(roleValue, new BigDecimal("100"), 8);
                        BigDecimal sghtzje = NumberUtil.mul(sght, scale);
                        if (sjzcje.compareTo(sghtzje) > 0) {
                            StringBuffer stringBuffer = new StringBuffer();
                            stringBuffer.append("该项目实际支出总金额：").append(sjzcje.setScale(2, RoundingMode.HALF_UP)).append("，")
                                    .append("施工合同工总金额*").append(roleValue).append("%：").append(sghtzje.setScale(2, RoundingMode.HALF_UP)).append("，")
                                    .append("超出金额：").append(ComputeUtil.safeSub(sjzcje, sghtzje).setScale(2, RoundingMode.HALF_UP));
                            ParamsCheckDsSpreadVO paramsCheckDsVO = new ParamsCheckDsSpreadVO();
                            paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
                            paramsCheckDsVO.setWarnItem("实际支出总金额超施工合同总金额");
                            paramsCheckDsVO.setWarnName("实际支出总金额大于施工合同总金额");
                            paramsCheckDsVO.setContent(stringBuffer.toString());
                            updateParamsCheckVOMap(paramsArray, paramsCheckVOMap, billParamVO, paramsCheckDsVO);
                        }
                    }
                }
            }
        }

        // Alerts take precedence: if both lists have entries, only the alert list is returned.
        ParamsCheckSpreadVO paramsCheckVO = new ParamsCheckSpreadVO();
        if (CollectionUtils.isNotEmpty(paramsCheckVOMap.get("alert"))) {
            paramsCheckVO.setWarnType("alert");
            paramsCheckVO.setDataSource(paramsCheckVOMap.get("alert"));
        } else if (CollectionUtils.isNotEmpty(paramsCheckVOMap.get("warn"))) {
            paramsCheckVO.setWarnType("warn");
            paramsCheckVO.setDataSource(paramsCheckVOMap.get("warn"));
        } else {
            paramsCheckVO.setWarnType("none");
            paramsCheckVO.setDataSource(null);
        }
        return paramsCheckVO;
    }

    /**
     * 获取实际支出金额
     */
    private BigDecimal getSjzcje(Long id, Long projectId, BigDecimal mny) {
        //实际支出金额
        //分包合同
        CommonResponse<BigDecimal> fbCommonResponse = subContractApi.fetchSjzcje(projectId);
        // Adds the given amount to the project's actual expenditure from the sub, material,
        // rotating material, equipment purchase, equipment rent and other contract services; each
        // remote failure throws its own message. Reimbursement, union fund and stored sporadic
        // totals come from local mappers, with this bill's id excluded from the sporadic total.
        // Hutool's NumberUtil.add counts null values as zero.
        if (!fbCommonResponse.isSuccess()) {
            throw new
                    BusinessException("获取分包实际支出金额失败");
        }
        BigDecimal fb = fbCommonResponse.getData();
        //物资合同
        CommonResponse<BigDecimal> wzCommonResponse = materialContractApi.fetchSjzcje(projectId);
        if (!wzCommonResponse.isSuccess()) {
            throw new
                    BusinessException("获取物资实际支出金额失败");
        }
        BigDecimal wz = wzCommonResponse.getData();
        //周转材
        CommonResponse<BigDecimal> zzcCommonResponse = rmatContractApi.fetchSjzcje(projectId);
        if (!zzcCommonResponse.isSuccess()) {
            throw new
                    BusinessException("获取周转材实际支出金额失败");
        }
        BigDecimal zzc =
                zzcCommonResponse.getData();
        //设备采购
        CommonResponse<BigDecimal> sbcgCommonResponse = equipmentContractApi.fetchSjzcjePurchase(projectId);
        if (!sbcgCommonResponse.isSuccess()) {
            throw new
                    BusinessException("获取设备采购实际支出金额失败");
        }
        BigDecimal sbcg = sbcgCommonResponse.getData();
        //设备租赁
        CommonResponse<BigDecimal> sbzlCommonResponse = equipmentContractApi.fetchSjzcjeRent(projectId);
        if (!sbzlCommonResponse.isSuccess()) {
            throw new
                    BusinessException("获取设备租赁实际支出金额失败");
        }
        BigDecimal sbzl = sbzlCommonResponse.getData();
        //其他
        CommonResponse<BigDecimal> qtCommonResponse = otherContractApi.fetchSjzcje(projectId);
        if (!qtCommonResponse.isSuccess()) {
            throw new
                    BusinessException("获取其他实际支出金额失败");
        }
        BigDecimal qt = qtCommonResponse.getData();
        //费用报销
        BigDecimal fybx = payReimburseMapper.fetchSjzcje(projectId, null);
        //零星
        BigDecimal lx = baseMapper.fetchSjzcje(projectId, id);

        //工会经费
        BigDecimal yj = loadReimburseMapper.fetchSjzcje(projectId, null);
        return NumberUtil.add(mny, fb, wz, zzc, sbcg, sbzl, qt, fybx, lx, yj);
    }

    private Integer totalMnyControl(PaySporadicVO vo, List<ParamsCheckDsSpreadVO> checkDsVOS, Integer controlType) {
        BudgetProjectProParamControlVO requestVo = new BudgetProjectProParamControlVO();
        requestVo.setProjectId(vo.getProjectId());
        requestVo.setCostType(CostTypeEnum.INDIRECTION_COST_TYPE.getType());
        CommonResponse<BudgetProjectProQuantityAndMnyVO> res = budgetProjectProApi.fetchQuantityAndMny(requestVo);
        logger.info(
                "预算间接费总金额 返回内容:{}", JSONObject.toJSONString(res));
        if (!res.isSuccess()) {
            throw new BusinessException(
                    "网络错误" + res.getMsg());
        }
        if (null != res.getData()) {
            BudgetProjectProQuantityAndMnyVO data = res.getData();
            BigDecimal budgetTaxMny = (data.getBudgetTaxMny() == null ? BigDecimal.ZERO :
                    data.getBudgetTaxMny());
            CommonResponse<List<BillParamVO>> response = paramConfigApi.getBillParamByCodeAndOrgId(PARAM_TOTAL_MNY,
                    InvocationInfoProxy.getOrgId());
            if (!response.isSuccess()) {
                throw new BusinessException(" 【预算间接费总金额】控 【实际间接费总金额】，获取控制参数失败，失败原因："
                        + response.getMsg());
            }

            List<BillParamVO> billParamVOS = response.getData();
            if (CollectionUtils.isNotEmpty(billParamVOS)) {
                //获取实际间接费总金额
                //零星实际总金额
                BigDecimal totalContractMny = totalBudgetMny(vo);
                //间接费和其他合同金额
                CommonResponse<BigDecimal> bigDecimalCommonResponse = otherContractApi.budgetControlTotal(vo.getProjectId());
                logger.info(
                        "预算间接费 其他合同总金额 返回内容:{}", JSONObject.toJSONString(bigDecimalCommonResponse));
                if (!bigDecimalCommonResponse.isSuccess()) {
                    throw new BusinessException(bigDecimalCommonResponse.getMsg());
                }
                totalContractMny = totalContractMny.add(bigDecimalCommonResponse.getData());
                //费用报销
                PayReimburseVO payReimburse = new PayReimburseVO();
                payReimburse.setProjectId(vo.getProjectId());
                totalContractMny = totalContractMny.add(payReimburseService.totalBudgetMny(payReimburse));

                //工会经费
                LoadReimburseVO loadReimburse = new LoadReimburseVO();
                loadReimburse.setProjectId(vo.getProjectId());
                totalContractMny = totalContractMny.add(loadReimburseService.totalBudgetMny(loadReimburse));

                for (BillParamVO billParamVO : billParamVOS) {
                    BigDecimal roleValue = billParamVO.getRoleValue();
                    BigDecimal scale = roleValue.divide(new
                            BigDecimal("100"));
                    BigDecimal budgetTaxMnyResult = budgetTaxMny.multiply(scale);
                    if (totalContractMny.compareTo(
                            budgetTaxMnyResult) > 0) {
                        controlType = billParamVO.getControlType() > controlType ? billParamVO.getControlType() : controlType;
                        BigDecimal over = totalContractMny.subtract(budgetTaxMnyResult);
                        ParamsCheckDsSpreadVO paramsCheckDsVO = new ParamsCheckDsSpreadVO();
                        paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
                        paramsCheckDsVO.setWarnItem("实际间接费总金额超预算间接费总金额");
                        paramsCheckDsVO.setWarnName("实际间接费总金额大于预算间接费总金额 * " + roleValue + "%");
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append(
                                "实际间接费总金额：").append(totalContractMny.setScale(2, RoundingMode.HALF_UP)).append(
                                "元，"
                        ).append(
                                " 预算间接费总金额 * ").append(roleValue).append("%："
                        ).append(budgetTaxMnyResult.setScale(2, RoundingMode.HALF_UP)).append(
                                "元，"
                        ).append("超出金额：").append(over.setScale(2,
                                RoundingMode.HALF_UP)).append("元。");
                        paramsCheckDsVO.setContent(stringBuffer.toString());
                        checkDsVOS.add(paramsCheckDsVO);
                    }
                }
            }

        }
        return controlType;
    }

    /**
     * Appends the warning to the list matching the parameter's controlType; "none" adds nothing.
     * Both lists must already exist in the map, as checkBudgetParams sets them up before any call.
     */
    public static void updateParamsCheckVOMap(String[] paramsArray, Map<String, List<ParamsCheckDsSpreadVO>> paramsCheckVOMap, BillParamVO billParamVO, ParamsCheckDsSpreadVO paramsCheckDsVO) {
        if ("alert".equals(paramsArray[billParamVO.getControlType()])) {
            List<ParamsCheckDsSpreadVO> alert = paramsCheckVOMap.get("alert");
            alert.add(paramsCheckDsVO);
        }
        if ("warn".equals(paramsArray[billParamVO.getControlType()])) {
            List<ParamsCheckDsSpreadVO> warn = paramsCheckVOMap.get("warn");
            warn.add(paramsCheckDsVO);

        }
    }

    @Override
    public CommonResponse<JSONObject> excelImport(HttpServletRequest request, HttpServletResponse response) {
        // Every uploaded file must have an xls or xlsx extension, checked after unsafe filename
        // characters become underscores; the first bad one fails the whole request. Only the file
        // held in mf after the loop, the last one iterated, is read.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;

        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        boolean isFailed = false;
        MultipartFile mf = null;
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            mf = entity.getValue();
            String originalFileName = mf.getOriginalFilename();
            String extName = null;
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            originalFileName.replaceAll("00.", "");
            extName = FileUtils.getFileExt(originalFileName, false);
            if (!("xls".equals(extName) || "xlsx".equals(extName))) {
                isFailed = true;
                break;
            }

        }
        if (isFailed) {
            return CommonResponse.error("文件格式不合法");
        }
        List<List<String>> result = ExcelReader.readExcel(mf);
        List<PaySporadicOtherVO> successList = new ArrayList<>();
        List<PaySporadicOtherVO> errorList = new ArrayList<>();
        if (result != null && result.size() > 0) {
            // The first row is the header and must have exactly 6 columns. Data rows start at
            // index 1. Columns 0, 1 and 2 are the required name, quantity and taxed unit price;
            // column 3 is an optional tax rate; column 5 is the memo. Column 4 is not read.
            if (result.get(0).size() != 6) {
                throw new BusinessException("请按照导入模板导入数据");
            }
            for (int i = 1; i < result.size(); i++) {
                StringBuilder errMsg = new StringBuilder();
                List<String> datas = result.get(i);
                PaySporadicOtherVO paySporadicOtherVO = new PaySporadicOtherVO();
                if (org.apache.commons.lang3.StringUtils.isBlank(datas.get(0))) {
                    errMsg.append("`费用名称必填项`");
                } else {
                    paySporadicOtherVO.setName(datas.get(0));
                }
                if (org.apache.commons.lang3.StringUtils.isNotBlank(datas.get(1))) {
                    try {
                        BigDecimal num = new BigDecimal(datas.get(1));
                        paySporadicOtherVO.setNum(num);
                    } catch (Exception e) {
                        errMsg.append("`数量为必须为数字`");
                    }
                } else {
                    errMsg.append("`数量为必填项`");
                }
                if (org.apache.commons.lang3.StringUtils.isNotBlank(datas.get(2))) {
                    try {
                        paySporadicOtherVO.setTaxPrice(new BigDecimal(datas.get(2)));
                    } catch (Exception e) {
                        errMsg.append("`单价必须为数字`");
                    }
                } else {
                    errMsg.append("`单价为必填项`");
                }

                if (org.apache.commons.lang3.StringUtils.isNotBlank(datas.get(3))) {
                    try {
                        paySporadicOtherVO.setTaxRate(new BigDecimal(datas.get(3)));
                    } catch (Exception e) {
                        errMsg.append("`税率必须为数字`");
                    }
                }


                //含税金额
                BigDecimal taxMoney = ComputeUtil.safeMultiply(paySporadicOtherVO.getNum(), paySporadicOtherVO.getTaxPrice());
                paySporadicOtherVO.setTaxMoney(taxMoney);
                //非含税金额
                if (Objects.isNull(paySporadicOtherVO.getTaxRate())) {
                    paySporadicOtherVO.setMoney(taxMoney);
                    paySporadicOtherVO.setTax(BigDecimal.ZERO);
                } else {
                    BigDecimal taxPrice = paySporadicOtherVO.getTaxPrice();
                    BigDecimal rate = ComputeUtil.safeDiv(paySporadicOtherVO.getTaxRate(), new BigDecimal(100));
                    BigDecimal price = ComputeUtil.safeDiv(taxPrice, ComputeUtil.safeAdd(BigDecimal.ONE, rate));
                    //单价（不含税）=单价（含税）/（1+税率/100）
                    BigDecimal money = ComputeUtil.safeMultiply(price, paySporadicOtherVO.getNum());
                    paySporadicOtherVO.setMoney(money);
                    paySporadicOtherVO.setPrice(price);
                    //税额
                    BigDecimal tax = ComputeUtil.safeSub(paySporadicOtherVO.getTaxMoney(), paySporadicOtherVO.getMoney());
                    paySporadicOtherVO.setTax(tax);
                }
                paySporadicOtherVO.setMemo(datas.get(5));
                paySporadicOtherVO.setErrorMessage(errMsg.toString());

                // A row with any error text goes to errorList but still carries whatever values
                // were parsed and computed; nothing is saved here.
                if (StringUtils.isNotEmpty(paySporadicOtherVO.getErrorMessage())) {
                    errorList.add(paySporadicOtherVO);
                } else {
                    successList.add(paySporadicOtherVO);
                }
            }
        }

        JSONObject json = new JSONObject();
        json.put("successList", successList);
        json.put("errorList", errorList);
        return CommonResponse.success(json);
    }

    @Override
    public void closePayRecord(Long id) {
        // Closing caps the applied amount at what was already paid, so the unpaid amount in
        // queryPageJson becomes zero. For example, applied 1000 and paid 600 leaves applyMny 600
        // and applyMnyBeforeClose 1000. The spelled-out amount is recomputed, and the close state,
        // time and current user name are recorded.
        PaySporadicEntity entity = super.selectById(id);
        entity.setApplyMnyBeforeClose(entity.getApplyMny());
        entity.setApplyMny(entity.getPayMny());
        entity.setApplyMnyCn(NumberToCN.number2CN(entity.getApplyMny()));
        entity.setCloseFlag(Boolean.TRUE);
        entity.setCloseState("已关闭");
        entity.setCloseTime(new Date());
        entity.setCloseUser(sessionManager.getUserContext().getUserName());
        super.updateById(entity);

    }

    @Override
    public void returnPayRecord(PayRecordVO vo) {
        // Records a refund as a new pay record with a negated amount: an incoming 200 becomes
        // -200, and the header's payMny drops from, say, 1000 to 800. Clearing the id makes the
        // save insert a new row. The header fields needed for reporting are copied onto it.
        PayRecordEntity entity = BeanMapper.map(vo, PayRecordEntity.class);
        entity.setId(null);
        entity.setThisPayMny(entity.getThisPayMny().negate());
        PaySporadicEntity sporadic = super.selectById(entity.getPayapplyId());
        entity.setBillCode(sporadic.getBillCode());
        entity.setProjectId(sporadic.getProjectId());
        entity.setProjectName(sporadic.getProjectName());
        entity.setOrgId(sporadic.getOrgId());
        entity.setOrgName(sporadic.getOrgName());
        entity.setApplyUserId(sporadic.getApplyUserId());
        entity.setApplyUserName(sporadic.getApplyUserName());
        entity.setApplyTime(vo.getConfirmTime());
        entity.setApplyMny(sporadic.getApplyMny());
        entity.setExplanation(sporadic.getPayReason());
        entity.setFeeType(sporadic.getApplyType());
        sporadic.setPayStatus(2);
        sporadic.setConfirmTime(entity.getConfirmTime());
        sporadic.setEmployeeId(entity.getEmployeeId());
        sporadic.setEmployeeName(entity.getEmployeeName());
        sporadic.setPayMny(MathUtil.safeAdd(sporadic.getPayMny(), entity.getThisPayMny()));
        // 获取最后一条记录的付款账号
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("payapplyId", new Parameter("eq", entity.getPayapplyId()));
        queryParam.getOrderMap().put("createTime", "desc");
        // The latest existing pay record is read before the new record is saved, so the header
        // takes its account details from the previous payment rather than from the refund.
        QueryWrapper<PayRecordEntity> wrapper = changeToQueryWrapper(queryParam);
        wrapper.last("limit 1");
        PayRecordEntity payRecordEntity = payRecordService.getOne(wrapper);
        if (null != payRecordEntity) {
            sporadic.setPayAccountName(payRecordEntity.getAccountName());
            sporadic.setPayAccountNum(payRecordEntity.getAccountNum());
            sporadic.setPayAccountBank(payRecordEntity.getAccountBank());
        }
        // The header is saved before the optional close, because closePayRecord re-reads it and
        // must see the reduced payMny to set applyMny from it.
        super.saveOrUpdate(sporadic);// 更新已付金额 & 状态
        payRecordService.saveOrUpdate(entity);
        if (vo.getClosed()) {
            closePayRecord(vo.getPayapplyId());
        }
        // The cost row is rebuilt so it carries the reduced payMny.
        costPush(sporadic);
        //新增收支流水
        BankFlowVO bankFlowVO = BankFlowVO.instanceVOBySourceType(BankFlowSourceType.付款退还, "零星付款退回");
        bankFlowVO.setTradeOrgId(sporadic.getSupplierId());
        bankFlowVO.setTradeOrgName(sporadic.getSupplierName());
        bankFlowVO.setOrgId(entity.getOrgId());
        bankFlowVO.setOrgName(entity.getOrgName());
        bankFlowVO.setSourceId(entity.getId());
        bankFlowVO.setBillId(entity.getPayapplyId());
        bankFlowVO.setBillCode(entity.getBillCode());
        bankFlowVO.setBillDate(entity.getConfirmTime());
        bankFlowVO.setAccountId(entity.getAccountId());
        bankFlowVO.setAccountName(entity.getAccountName());
        bankFlowVO.setAccountNum(entity.getAccountNum());
        bankFlowVO.setAccountBank(entity.getAccountBank());
        bankFlowVO.setReceiveMoney(entity.getThisPayMny() != null ? entity.getThisPayMny().abs() : entity.getThisPayMny());
        bankFlowVO.setMemo(entity.getMemo());
        bankFlowService.saveFlowVO(bankFlowVO);

    }

    @Override
    public BigDecimal fetchSjzcje(Long projectId) {
        // A null projectId fails the assertion with an IllegalArgumentException. Passing a null
        // exclusion id to the mapper counts every stored bill of the project, unlike the call in
        // getSjzcje.
        Assert.notNull(projectId, "项目id不能为空");
        return baseMapper.fetchSjzcje(projectId, null);
    }
}
