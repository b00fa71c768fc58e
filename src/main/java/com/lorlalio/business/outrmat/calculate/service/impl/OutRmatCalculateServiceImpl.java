/*
 * Builds outgoing rental charge calculation bills for a rental contract, and saves them with a
 * generated bill code. automaticRental drafts a bill without saving it. getContractRecord turns
 * the contract and its change records into dated price windows, keyed by rent type and by material
 * or category id. packParameterDetailAndContract and dealFlowList cut each material's quantity
 * flow into dated, stateful quantity segments inside those windows. packResultCacheVo splits
 * in-use monthly segments at the settlement day. The daily and monthly detail builders price each
 * segment, and setRentalValue fills the header and sums the detail amounts, so the detail lists
 * must be set on the bill first.
 */
package com.lorlalio.business.outrmat.calculate.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.assist.rmat.enums.BillTypeEnum;
import com.lorlalio.business.assist.rmat.enums.MaterialStateEnum;
import com.lorlalio.business.assist.rmat.utils.DateUtil;
import com.lorlalio.business.assist.rmat.utils.DetailListUtil;
import com.lorlalio.business.assist.rmat.utils.ValidateUtil;
import com.lorlalio.business.assist.rmat.vo.MaterialFlowVO;
import com.lorlalio.business.assist.rmat.vo.MaterialVO;
import com.lorlalio.business.outrmat.calculate.bean.OutRmatCalculateDailyEntity;
import com.lorlalio.business.outrmat.calculate.bean.OutRmatCalculateEntity;
import com.lorlalio.business.outrmat.calculate.bean.OutRmatCalculateMonthEntity;
import com.lorlalio.business.outrmat.calculate.mapper.OutRmatCalculateMapper;
import com.lorlalio.business.outrmat.calculate.service.IOutRmatCalculateService;
import com.lorlalio.business.outrmat.calculate.vo.OutRmatCalculateCacheVO;
import com.lorlalio.business.outrmat.calculate.vo.OutRmatCalculateVO;
import com.lorlalio.business.outrmat.contract.bean.OutRmatContractDailyRentEntity;
import com.lorlalio.business.outrmat.contract.bean.OutRmatContractEntity;
import com.lorlalio.business.outrmat.contract.bean.OutRmatContractMonthRentEntity;
import com.lorlalio.business.outrmat.contract.bean.OutRmatContractRecordDailyRentEntity;
import com.lorlalio.business.outrmat.contract.bean.OutRmatContractRecordEntity;
import com.lorlalio.business.outrmat.contract.bean.OutRmatContractRecordMonthRentEntity;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractRecordDailyRentService;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractRecordMonthRentService;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractRecordService;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractService;
import com.lorlalio.business.outrmat.contract.service.IOutRmatMaterialService;
import com.lorlalio.business.outrmat.contract.vo.OutRmatContractRecordDailyRentVO;
import com.lorlalio.business.outrmat.contract.vo.OutRmatContractRecordMonthRentVO;
import com.lorlalio.foundation.share.api.IShareMaterialApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 租出租金计算单 服务实现类
 */
@Service("outRmatCalculateService")
public class OutRmatCalculateServiceImpl extends BaseServiceImpl<OutRmatCalculateMapper, OutRmatCalculateEntity>
        implements IOutRmatCalculateService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IShareMaterialApi materialApi;
    @Autowired
    private SessionManager sessionManager;
    @Autowired
    private IOutRmatMaterialService materialService;
    @Autowired
    private IOutRmatContractService contractService;
    @Autowired
    private IOutRmatContractRecordService recordService;
    @Autowired
    private IOutRmatContractRecordDailyRentService dailyRecordService;
    @Autowired
    private IOutRmatContractRecordMonthRentService monthRecordService;

    /**
     * Rule key passed to the bill code generator when a new bill is saved.
     */
    private static final String BILL_CODE = "OUT_RMAT_RENT_CALCULATE";
    /**
     * Display name of this bill type, passed to contract validation for its messages.
     */
    private static final String BILL_NAME = BillTypeEnum.租出租金计算单.getName();

    /**
     * Values of rentCalculationType on a material row. They are also the outer keys of the map
     * that getContractRecord returns.
     */
    private static final String RENT_TYPE_DAY = "0";
    private static final String RENT_TYPE_MONTH = "1";

    /**
     * Checks the contract and the rent date before anything is mapped, so a failed check leaves
     * nothing persisted. The returned VO is mapped from the saved entity, so it carries the
     * generated bill code.
     */
    @Override
    public OutRmatCalculateVO saveOrUpdate(OutRmatCalculateVO saveOrUpdateVO) {
        materialService.validateContract(saveOrUpdateVO.getContractId(), BILL_NAME, saveOrUpdateVO.getId(), "保存");
        validateTime(saveOrUpdateVO, "保存");

        OutRmatCalculateEntity entity = BeanMapper.map(saveOrUpdateVO, OutRmatCalculateEntity.class);
        // 生成编码
        if (entity.getId() == null || entity.getId().longValue() == 0) {
            // A null or zero id marks a new bill. Only new bills get a code, so an edit keeps its
            // existing code.
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // Throws instead of saving without a code when the code service call does not succeed.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        super.saveOrUpdate(entity, false);
        return BeanMapper.map(entity, OutRmatCalculateVO.class);
    }

    /**
     * Returns a message string, or throws BusinessException when the rent date falls before the
     * contract's latest bill date; type is inserted into that message as the action being blocked.
     * When no latest date is found, it only returns a message and does not throw, so saveOrUpdate
     * (which ignores the return) goes on to save.
     */
    @Override
    public String validateTime(OutRmatCalculateVO rentVO, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("contractId", rentVO.getContractId());
        // For an existing bill, the bill type and id are added to the lookup parameters, so the
        // date lookups receive this bill's identity; new bills send only the contract id.
        if (rentVO.getId() != null) {
            params.put("billType", "租金计算单");
            params.put("billId", rentVO.getId());
        }
        Date lastDate = materialService.getLastDate(params);
        Map<Date, Date> maxTimeMap = materialService.getMaxTime(params);
        if (lastDate == null) {
            return "未获取最大单据日期！";
        }
        // The comparison also receives the max-time map and the bill's creation time, so the
        // result is not a plain day comparison of the two dates.
        if (ValidateUtil.compareDate(rentVO.getRentDate(), lastDate, maxTimeMap, rentVO.getCreateTime())) {
            throw new BusinessException(DateUtil.formatDate(rentVO.getRentDate()) + "小于最大单据日期【" + DateUtil.formatDate(lastDate) + "】，不允许" + type + "!");
        }
        return "校验通过！";
    }

    @Override
    public OutRmatCalculateVO automaticRental(OutRmatCalculateVO vo) {
        if (vo == null || vo.getContractId() == null) {
            throw new BusinessException("合同信息不能为空");
        }
        if (vo.getRentDate() == null) {
            throw new BusinessException("租金计算日期不能为空");
        }
        Long contractId = vo.getContractId();
        //结束时间增加了时分秒
        Date endDate = DateUtil.concatDate(vo.getRentDate(), new Date());
        // endDate carries the rent date plus the current time of day, and every later window and
        // segment is cut off at it.
        logger.info("开始租金自动计算，合同id：{}，租金计算日期：{}。>>>>>>>>>>>>>>>>>>>>>>>>>>", contractId, endDate);
        //校验合同是否存在未生效的租金计算单
        QueryParam param = new QueryParam();
        // One QueryParam serves both bill queries. The contract filter and the id exclusion stay
        // in place, while billState is overwritten for the second query.
        param.getParams().put("contractId", new Parameter("eq", contractId));
        // Any other bill of this contract whose state is outside 1 and 3 blocks the calculation.
        param.getParams().put("billState", new Parameter("not_in", "1,3"));
        if (null != vo.getId()) {
            param.getParams().put("id", new Parameter("ne", vo.getId()));
        }
        List<OutRmatCalculateEntity> checkList = super.queryList(param, false);
        if (CollectionUtils.isNotEmpty(checkList)) {
            throw new BusinessException("当前合同存在未生效的租金计算单");
        }
        //查询最后一次计算单
        param.getParams().put("billState", new Parameter("in", "1,3"));
        // Newest rent date first, so element 0 is the previous bill in states 1 or 3.
        param.getOrderMap().put("rentDate", "desc");
        List<OutRmatCalculateEntity> lastList = super.queryList(param, false);
        // With no previous bill, startDate stays null and the material query is made without a
        // lower bound.
        Date startDate = null;
        if (CollectionUtils.isNotEmpty(lastList)) {
            OutRmatCalculateEntity last = lastList.get(0);
            //加上计算时间、上次时间增加一天
            startDate = DateUtil.concatDate(DateUtil.dayAddOne(last.getRentDate()), last.getCreateTime());
        }
        //查询符合条件台账
        logger.info(">>>>查询已入场物料信息start");
        // Each row is one material with its opening entries and flow entries, which
        // packParameterDetailAndContract consumes.
        List<MaterialVO> reportList = materialService.queryCalculateList(contractId, startDate, endDate);
        if (CollectionUtils.isEmpty(reportList)) {
            throw new BusinessException("未查询到当前合同下物料入场信息");
        }
        logger.info("<<<<查询已入场台账信息end，查询结果：{}", JSONObject.toJSONString(reportList));
        //查询合同信息
        logger.info(">>>>查询合同信息start");
        OutRmatContractEntity contract = DetailListUtil.selectById(contractId, contractService);
        logger.info("主合同信息：{}", JSONObject.toJSONString(contract));
        // Map of rent type to (material id or category id) to a list of price windows, each window
        // holding the contract or change-record line in force.
        Map<String, Map<Long, List<OutRmatCalculateCacheVO>>> contractAllMap = getContractRecord(contract, endDate);

        //处理数据
        logger.info(">>>>对查询数据进行操作");
        OutRmatCalculateEntity entity = new OutRmatCalculateEntity();
        List<OutRmatCalculateDailyEntity> dailyList = new ArrayList<>();
        List<OutRmatCalculateMonthEntity> monthList = new ArrayList<>();
        List<OutRmatCalculateCacheVO> dailyVOList = new ArrayList<>();
        List<OutRmatCalculateCacheVO> monthVOList = new ArrayList<>();
        // Rows whose rentCalculationType is neither "0" nor "1" are skipped and add no detail
        // rows. The contract's monthly settlement day goes along for splitting monthly segments.
        for (MaterialVO materialVO : reportList) {
            if (RENT_TYPE_DAY.equals(materialVO.getRentCalculationType())) {
                packParameterDetailAndContract(dailyVOList, contractAllMap, materialVO, RENT_TYPE_DAY, contract.getMonthSettlementDay());
            } else if (RENT_TYPE_MONTH.equals(materialVO.getRentCalculationType())) {
                packParameterDetailAndContract(monthVOList, contractAllMap, materialVO, RENT_TYPE_MONTH, contract.getMonthSettlementDay());
            }
        }

        //查询物料信息
        Set<Long> ids = reportList.stream().map(MaterialVO::getMaterialId).collect(Collectors.toSet());
        // Material ids are deduplicated through the set before the remote lookup.
        CommonResponse<List<com.lorlalio.foundation.share.vo.MaterialVO>> resp = materialApi.queryMaterialByIds(new ArrayList<>(ids));
        Map<Long, com.lorlalio.foundation.share.vo.MaterialVO> materialMap = new HashMap<>();
        // When the call fails or returns nothing, the map stays empty. Collectors.toMap throws
        // IllegalStateException if the response holds two materials with the same id.
        if (resp.isSuccess() && CollectionUtils.isNotEmpty(resp.getData())) {
            materialMap = resp.getData().stream().collect(Collectors.toMap(com.lorlalio.foundation.share.vo.MaterialVO::getId, Function.identity()));
        }

        // Both detail lists are filled and attached before setRentalValue, since the header totals
        // are summed from them.
        setRentalDayDetailValue(dailyVOList, dailyList, materialMap);
        setRentalMonthDetailValue(monthVOList, monthList, materialMap);
        entity.setDailyList(dailyList);
        entity.setMonthList(monthList);
        setRentalValue(entity, contract, endDate);
        logger.info(">>>>租金自动计算结束，输出结果：{}", JSONObject.toJSONString(entity));
        return BeanMapper.map(entity, OutRmatCalculateVO.class);
    }

    /**
     * Turns each daily segment into one daily detail row priced as price × days × quantity, then
     * sorts the rows by material id and start date. Prices, tax rate and material fields come from
     * the segment's daily record; dates, quantity and state come from the segment.
     */
    private void setRentalDayDetailValue(List<OutRmatCalculateCacheVO> resultList,
                                         List<OutRmatCalculateDailyEntity> dailyList,
                                         Map<Long, com.lorlalio.foundation.share.vo.MaterialVO> materialMap) {
        if (CollectionUtils.isEmpty(resultList)) {
            return;
        }
        for (OutRmatCalculateCacheVO vo : resultList) {
            OutRmatContractRecordDailyRentVO recordVO = vo.getDailyRecord();
            OutRmatCalculateDailyEntity entity = new OutRmatCalculateDailyEntity();
            // sourceBid is set to the contract line id by packContractMap. For change-record
            // windows it is whatever the mapping from the change line produced.
            entity.setSourceId(recordVO.getSourceBid());
            entity.setMaterialTypeId(recordVO.getMaterialTypeId());
            entity.setMaterialTypeName(recordVO.getMaterialTypeName());
            entity.setMaterialId(recordVO.getMaterialId());
            entity.setMaterialCode(recordVO.getMaterialCode());
            entity.setMaterialName(recordVO.getMaterialName());
            entity.setSpec(recordVO.getSpec());
            entity.setUnitId(recordVO.getUnitId());
            entity.setUnitName(recordVO.getUnitName());
            entity.setUnitTaxPrice(recordVO.getUnitTaxPrice());
            entity.setUnitPrice(recordVO.getUnitPrice());
            entity.setStopUnitTaxPrice(recordVO.getStopUnitTaxPrice());
            entity.setStopUnitPrice(recordVO.getStopUnitPrice());
            entity.setTaxRate(recordVO.getTaxRate());
            entity.setStartDate(vo.getStartDate());
            entity.setEndDate(vo.getEndDate());
            entity.setNum(vo.getNum());
            // The use status is the numeric material state minus 2, stored as text.
            entity.setUseStatus(String.valueOf(vo.getMaterialState().intValue() - 2));
            // Rent days come from DateUtil.getSubDay on the segment's end and start dates.
            entity.setRentDayDate(DateUtil.getSubDay(vo.getEndDate(), vo.getStartDate()));
            // In-use segments are priced at the normal unit prices, and stopped segments at the
            // stop prices. Segments in any other state get no amounts.
            if (MaterialStateEnum.启用.getCode().equals(vo.getMaterialState())) {
                entity.setDailyRentMny(getMny(entity.getUnitPrice(), entity.getRentDayDate(), entity.getNum()));
                entity.setDailyRentTaxMny(getMny(entity.getUnitTaxPrice(), entity.getRentDayDate(), entity.getNum()));
            } else if (MaterialStateEnum.停用.getCode().equals(vo.getMaterialState())) {
                entity.setDailyRentMny(getMny(entity.getStopUnitPrice(), entity.getRentDayDate(), entity.getNum()));
                entity.setDailyRentTaxMny(getMny(entity.getStopUnitTaxPrice(), entity.getRentDayDate(), entity.getNum()));
            }
            // Tax is the tax-inclusive amount minus the tax-exclusive one. For example, 5 pieces
            // for 10 days at 2.00 net and 2.26 gross give 100.00 and 113.00, so the tax is 13.00.
            entity.setDailyTax(ComputeUtil.safeSub(entity.getDailyRentTaxMny(), entity.getDailyRentMny()));
            entity.setId(IdWorker.getId());
            entity.setRowState("add");
            dailyList.add(entity);
        }

        if (CollectionUtils.isNotEmpty(dailyList)) {
            dailyList.sort(Comparator.comparing(OutRmatCalculateDailyEntity::getMaterialId).thenComparing(OutRmatCalculateDailyEntity::getStartDate));
        }
    }

    /**
     * Turns each monthly segment into one monthly detail row. Stopped segments are charged per day
     * at the stop price, and every other state goes through monthSum's whole-months-plus-days
     * pricing. The rows end up ordered by material id, then start date.
     */
    private void setRentalMonthDetailValue(List<OutRmatCalculateCacheVO> resultList,
                                           List<OutRmatCalculateMonthEntity> monthList,
                                           Map<Long, com.lorlalio.foundation.share.vo.MaterialVO> materialMap) {
        if (CollectionUtils.isEmpty(resultList)) {
            return;
        }
        List<OutRmatCalculateMonthEntity> rstList = new ArrayList<>();
        for (OutRmatCalculateCacheVO vo : resultList) {
            OutRmatContractRecordMonthRentVO recordVO = vo.getMonthRecord();
            OutRmatCalculateMonthEntity entity = new OutRmatCalculateMonthEntity();
            entity.setSourceId(recordVO.getSourceBid());
            entity.setMaterialTypeId(recordVO.getMaterialTypeId());
            entity.setMaterialTypeName(recordVO.getMaterialTypeName());
            entity.setMaterialId(recordVO.getMaterialId());
            entity.setMaterialCode(recordVO.getMaterialCode());
            entity.setMaterialName(recordVO.getMaterialName());
            entity.setSpec(recordVO.getSpec());
            entity.setUnitId(recordVO.getUnitId());
            entity.setUnitName(recordVO.getUnitName());
            entity.setUnitTaxPrice(recordVO.getUnitTaxPrice());
            entity.setUnitPrice(recordVO.getUnitPrice());
            entity.setLackMonthDayUnitTaxPrice(recordVO.getLackMonthDayUnitTaxPrice());
            entity.setLackMonthDayUnitPrice(recordVO.getLackMonthDayUnitPrice());
            entity.setStopUnitTaxPrice(recordVO.getStopUnitTaxPrice());
            entity.setStopUnitPrice(recordVO.getStopUnitPrice());
            entity.setTaxRate(recordVO.getTaxRate());
            entity.setStartDate(vo.getStartDate());
            entity.setEndDate(vo.getEndDate());
            entity.setNum(vo.getNum());
            entity.setUseStatus(String.valueOf(vo.getMaterialState().intValue() - 2));

            // Stopped monthly segments never count whole months: the month count is set to 0 and
            // every day is charged at the stop price.
            if (MaterialStateEnum.停用.getCode().equals(vo.getMaterialState())) {
                Integer days = DateUtil.getSubDay(vo.getEndDate(), vo.getStartDate());
                entity.setMonthRentMny(getMny(entity.getStopUnitPrice(), days, entity.getNum()));
                entity.setMonthRentTaxMny(getMny(entity.getStopUnitTaxPrice(), days, entity.getNum()));
                entity.setRentDayDate(days);
                entity.setRentMonthDate(0);
            } else {
                monthSum(entity, vo);
            }
            entity.setMonthTax(ComputeUtil.safeSub(entity.getMonthRentTaxMny(), entity.getMonthRentMny()));
            entity.setId(IdWorker.getId());
            entity.setRowState("add");
            rstList.add(entity);
        }
        // The final order comes from the sort of the whole monthList below, by material id and
        // then start date. This first sort only orders the rows as they are logged.
        rstList.sort(Comparator.comparing(OutRmatCalculateMonthEntity::getStartDate));
        logger.info("合并前数据：{}",JSONObject.toJSONString(rstList));
        monthList.addAll(rstList);
        if (CollectionUtils.isNotEmpty(monthList)) {
            monthList.sort(Comparator.comparing(OutRmatCalculateMonthEntity::getMaterialId).thenComparing(OutRmatCalculateMonthEntity::getStartDate));
        }
    }

    /**
     * Prices a monthly segment as whole months at the unit price plus the leftover days at the
     * short-month day price, each multiplied by the quantity. For example, 2 months and 5 days of
     * 10 pieces at 300 per month and 12 per day gives 6000 + 600 = 6600.
     */
    private void monthSum(OutRmatCalculateMonthEntity entity, OutRmatCalculateCacheVO vo) {
        Date startDate = entity.getStartDate();
        // DateUtil.dayCompare returns the span as whole months at index 0 and leftover days at
        // index 1. Those two counts are also stored on the row.
        int[] mo = DateUtil.dayCompare(startDate, entity.getEndDate());
        int month = mo[0];
        int day = mo[1];
        //查询物料使用数量
        BigDecimal num = entity.getNum();
        BigDecimal monthMny = getMny(entity.getUnitPrice(), month, num);
        BigDecimal monthTaxMny = getMny(entity.getUnitTaxPrice(), month, num);
        BigDecimal dayMny = getMny(entity.getLackMonthDayUnitPrice(), day, num);
        BigDecimal dayTaxMny = getMny(entity.getLackMonthDayUnitTaxPrice(), day, num);
        entity.setMonthRentMny(ComputeUtil.safeAdd(monthMny, dayMny));
        entity.setMonthRentTaxMny(ComputeUtil.safeAdd(monthTaxMny, dayTaxMny));
        entity.setRentMonthDate(month);
        entity.setRentDayDate(day);
    }

    /**
     * Fills the draft header from the contract and the current session, then sums the detail rows
     * into the header totals. It reads dailyList and monthList from the entity, so both must
     * already be set.
     */
    private void setRentalValue(OutRmatCalculateEntity entity, OutRmatContractEntity contract, Date date) {
        entity.setRentDate(date);
        entity.setCalculateType("1");//自动
        entity.setSettleFlag(0);
        entity.setRentType(contract.getRentType());//租赁类型
        entity.setProjectId(contract.getProjectId());
        entity.setProjectCode(contract.getProjectCode());
        entity.setProjectName(contract.getProjectName());
        entity.setOrgId(contract.getOrgId());
        entity.setOrgCode(contract.getOrgCode());
        entity.setOrgName(contract.getOrgName());
        entity.setParentOrgId(contract.getParentOrgId());
        entity.setParentOrgCode(contract.getParentOrgCode());
        entity.setParentOrgName(contract.getParentOrgName());

        entity.setContractId(contract.getId());
        entity.setContractCode(contract.getBillCode());
        entity.setContractName(contract.getContractName());
        entity.setSupplierId(contract.getSupplierId());
        entity.setSupplierName(contract.getSupplierName());
        // 当前用户信息
        entity.setEmployeeId(sessionManager.getUserContext().getEmployeeId());
        entity.setEmployeeName(sessionManager.getUserContext().getEmployeeName());
        entity.setDeptId(sessionManager.getUserContext().getDeptId());
        entity.setDeptName(sessionManager.getUserContext().getDeptName());
        //本次计算方式
        entity.setRentCalculationType(contract.getRentCalculationType());
        //按月结算日
        entity.setMonthSettlementDay(contract.getMonthSettlementDay());

        // The totals start at zero, so a bill with no detail rows ends with zero amounts rather
        // than null.
        BigDecimal rentMny = BigDecimal.ZERO;
        BigDecimal rentTaxMny = BigDecimal.ZERO;
        BigDecimal rentTax = BigDecimal.ZERO;
        if (CollectionUtils.isNotEmpty(entity.getDailyList())) {
            for (OutRmatCalculateDailyEntity detail : entity.getDailyList()) {
                rentMny = ComputeUtil.safeAdd(rentMny, detail.getDailyRentMny());
                rentTaxMny = ComputeUtil.safeAdd(rentTaxMny, detail.getDailyRentTaxMny());
                rentTax = ComputeUtil.safeAdd(rentTax, detail.getDailyTax());
            }
        }
        if (CollectionUtils.isNotEmpty(entity.getMonthList())) {
            for (OutRmatCalculateMonthEntity detail : entity.getMonthList()) {
                rentMny = ComputeUtil.safeAdd(rentMny, detail.getMonthRentMny());
                rentTaxMny = ComputeUtil.safeAdd(rentTaxMny, detail.getMonthRentTaxMny());
                rentTax = ComputeUtil.safeAdd(rentTax, detail.getMonthTax());
            }
        }
        entity.setRentMny(rentMny);
        entity.setRentTaxMny(rentTaxMny);
        entity.setRentTax(rentTax);
    }


    /**
     * 通过参数、主合同、补充合同合并台账、合同
     */
    private void packParameterDetailAndContract(List<OutRmatCalculateCacheVO> resultList,
                                                Map<String, Map<Long, List<OutRmatCalculateCacheVO>>> contractAllMap,
                                                MaterialVO materialVO, String rentType, Integer day) {
        // The contract map for this rent type. When the contract has no lines of that type, the
        // material adds no segments.
        Map<Long, List<OutRmatCalculateCacheVO>> map = contractAllMap.get(rentType);
        if (MapUtils.isEmpty(map)) {
            return;
        }
        // Lines bound to the exact material take priority. Only when none exist are the lines for
        // the material's category used.
        List<OutRmatCalculateCacheVO> cacheList = map.get(materialVO.getMaterialId());
        if (CollectionUtils.isEmpty(cacheList)) {
            //没有材料，取物料分类
            cacheList = map.get(materialVO.getMaterialTypeId());
            if (CollectionUtils.isNotEmpty(cacheList)) {
                //设置当前台账的材料
                cacheList = cacheList.stream().map(c -> BeanMapper.map(c, OutRmatCalculateCacheVO.class)).collect(Collectors.toList());
                cacheList.forEach(e -> {
                    if (null != e.getDailyRecord()) {
                        e.setDailyRecord(BeanMapper.map(e.getDailyRecord(), OutRmatContractRecordDailyRentVO.class));
                        e.getDailyRecord().setMaterialId(materialVO.getMaterialId());
                        e.getDailyRecord().setMaterialCode(materialVO.getMaterialCode());
                        e.getDailyRecord().setMaterialName(materialVO.getMaterialName());
                    }
                    if (null != e.getMonthRecord()) {
                        e.setMonthRecord(BeanMapper.map(e.getMonthRecord(), OutRmatContractRecordMonthRentVO.class));
                        e.getMonthRecord().setMaterialId(materialVO.getMaterialId());
                        e.getMonthRecord().setMaterialCode(materialVO.getMaterialCode());
                        e.getMonthRecord().setMaterialName(materialVO.getMaterialName());
                    }
                });
            }
        }
        // A material with neither its own nor a category price line produces no segments.
        if (CollectionUtils.isEmpty(cacheList)) {
            return;
        }

        //处理合同时间
        cacheList.sort(Comparator.comparing(OutRmatCalculateCacheVO::getStartDate));
        //筛选台账时间段
        List<MaterialFlowVO> flowList = materialVO.getFlowList();
        // Collects every quantity segment of this material across all windows before the
        // settlement-day split.
        List<OutRmatCalculateCacheVO> result = new ArrayList<>();

        // Opening entries give the quantity and state the material held at the start of the
        // period.
        List<MaterialFlowVO> beginList = materialVO.getBeginList();
        //从上个月入场的，台账中没有第一条记录，此时把第一条流水记录的数量赋值到第一条记录的停用数量中。
        if(CollectionUtils.isEmpty(beginList) && CollectionUtils.isNotEmpty(flowList)) {
            // With no opening entries, two are built from copies of the first flow record. Both
            // have zero quantity, so neither ever yields a row of its own. Their job is to seed
            // the running counts on that first flow record (started 0, stopped equal to its
            // quantity). The second one is a stopped copy with use status "0".
            MaterialFlowVO start = BeanMapper.map(flowList.get(0), MaterialFlowVO.class);
            start.setNum(BigDecimal.ZERO);
            start.setStartedNum(BigDecimal.ZERO);
            start.setStopedNum(flowList.get(0).getNum());
            beginList = new ArrayList<>(Arrays.asList(start));
            MaterialFlowVO stop = BeanMapper.map(start, MaterialFlowVO.class);
            stop.setMaterialState(MaterialStateEnum.停用.getCode());
            stop.setUseStatus("0");
            beginList.add(stop);
        }
        //期初数量处理
        if (CollectionUtils.isNotEmpty(beginList)) {
            // Each opening entry is cut against every window. Its segment runs up to the first
            // flow record, and with no flow it runs to the window end. beginFlag is null, so the
            // entry's own quantity and state are used.
            for (OutRmatCalculateCacheVO cache : cacheList) {
                for (MaterialFlowVO begin : beginList) {
                    // Passing the first flow record also seeds that record's started and stopped
                    // counts from the opening entry (see setBeginNum). The flow pass below depends
                    // on those seeded counts.
                    dealFlowList(materialVO, cache, begin, CollectionUtils.isNotEmpty(flowList) ? flowList.get(0) : null, result, null);
                }
            }
        }
        //流水的开始数量、启用、停用数量处理
        if (CollectionUtils.isNotEmpty(flowList)) {
            // Flow records are ordered by operation date so that each record's counts derive from
            // the one before it and each segment ends at the next record.
            flowList.sort(Comparator.comparing(MaterialFlowVO::getOperationDate));
            for (OutRmatCalculateCacheVO cache : cacheList) {
                // The whole flow list is walked twice. The first walk emits the started count as
                // in-use rows, and the second emits the stopped count as stopped rows. So every
                // window gives one in-use row and one stopped row.
                for (Boolean flag : new Boolean[]{Boolean.TRUE, Boolean.FALSE}) {
                    for (int i = 0; i < flowList.size(); i++) {
                        MaterialFlowVO detailVO = flowList.get(i);
                        // The last record has no successor, so its segment runs to the window end.
                        MaterialFlowVO detailVO1 = i == flowList.size() - 1 ? null : flowList.get(i + 1);
                        dealFlowList(materialVO, cache, detailVO, detailVO1, result, flag);
                    }
                }
            }
        }
        //根据结算日进行拆分
        result = packResultCacheVo(result, day);
        // The split segments are appended to the caller's list, and it is the caller's list that
        // the following log line prints.
        resultList.addAll(result);
        logger.info("租赁方式：{}，组装结果：{}", rentType, JSONObject.toJSONString(resultList));
    }

    /**
     * Emits at most one segment for flow entry detailVO inside one price window. The segment runs
     * from the entry's date to the day before the next entry detailVO1, or to the window end when
     * there is no next entry, clipped to the window. As a side effect, it first updates
     * detailVO1's running counts. For example, an entry on 3 Mar followed by one on 10 Mar, in a
     * 1–31 Mar window, gives 3 Mar–9 Mar.
     */
    private void dealFlowList(MaterialVO materialVO, OutRmatCalculateCacheVO cache, MaterialFlowVO detailVO, MaterialFlowVO detailVO1, List<OutRmatCalculateCacheVO> result, Boolean beginFlag) {
        //处理起始数量
        if (detailVO1 != null) {
            // The counts of detailVO1 are recomputed from detailVO's counts on every call. Because
            // the chain always starts from the seeded first record, repeated passes give the same
            // values.
            setBeginNum(detailVO, detailVO1);
        }
        // The quantity and state come from transferCacheVO: the entry's own values when beginFlag
        // is null, otherwise its started count as in-use or its stopped count as stopped.
        OutRmatCalculateCacheVO vo = transferCacheVO(materialVO, detailVO, cache, beginFlag);
        // 退场从次日开始计算
        Date startDate = MaterialStateEnum.退场.getCode().equals(detailVO.getMaterialState())
                ? DateUtil.beginOfDate(DateUtil.dayAddOne(detailVO.getOperationDate())) : detailVO.getOperationDate();
        // An exit entry counts from the beginning of the following day. An entry dated on or
        // before the window start is clamped to the window start, and one after the window end
        // yields nothing.
        if (detailVO1 == null) {
            if (DateUtil.compareDate(detailVO.getOperationDate(), cache.getStartDate()) > 0) {
                if (DateUtil.compareDate(detailVO.getOperationDate(), cache.getEndDate()) > 0) {
                    return;
                } else {
                    setValue(startDate, cache.getEndDate(), vo, result);
                }
            } else {
                setValue(cache.getStartDate(), cache.getEndDate(), vo, result);
            }
        } else {
            // An exit as the next entry ends the segment on the exit date itself, because that
            // exit's own segment starts the day after. Any other next entry ends the segment the
            // day before it.
            Date endDate = detailVO1.getOperationDate();
            if (MaterialStateEnum.退场.getCode().equals(detailVO1.getMaterialState())) {
                endDate = detailVO1.getOperationDate();
            } else {
                endDate = DateUtil.daySubOne(detailVO1.getOperationDate());
            }
            // When the next entry falls after the window end, the segment is cut at the window end
            // instead.
            if (DateUtil.compareDate(detailVO.getOperationDate(), cache.getStartDate()) > 0) {
                if (DateUtil.compareDate(detailVO.getOperationDate(), cache.getEndDate()) > 0) {
                    return;
                } else if (DateUtil.compareDate(detailVO1.getOperationDate(), cache.getEndDate()) > 0) {
                    setValue(startDate, cache.getEndDate(), vo, result);
                } else {
                    setValue(startDate, endDate, vo, result);
                }
            } else {
                if (DateUtil.compareDate(detailVO1.getOperationDate(), cache.getEndDate()) > 0) {
                    setValue(cache.getStartDate(), cache.getEndDate(), vo, result);
                } else {
                    setValue(cache.getStartDate(), endDate, vo, result);
                }
            }
        }
    }

    /**
     * Carries the running started and stopped counts from detailVO to the next entry detailVO1,
     * applying detailVO1's quantity. For example, with 10 started and 0 stopped, a non-exit entry
     * of 4 whose use status is not "1" gives 6 started and 4 stopped.
     */
    private void setBeginNum(MaterialFlowVO detailVO, MaterialFlowVO detailVO1) {
        // An exit with use status "1" removes its quantity from the started count, and any other
        // exit removes it from the stopped count.
        if (MaterialStateEnum.退场.getCode().equals(detailVO1.getMaterialState())) {
            if ("1".equals(detailVO1.getUseStatus())) {
                detailVO1.setStartedNum(ComputeUtil.safeSub(detailVO.getStartedNum(), detailVO1.getNum()));
                detailVO1.setStopedNum(detailVO.getStopedNum());
            } else {
                detailVO1.setStartedNum(detailVO.getStartedNum());
                detailVO1.setStopedNum(ComputeUtil.safeSub(detailVO.getStopedNum(), detailVO1.getNum()));
            }
        } else {
            // Other entries move quantity between the two counts: use status "1" moves it from
            // stopped to started, and any other value moves it from started to stopped.
            if ("1".equals(detailVO1.getUseStatus())) {
                detailVO1.setStartedNum(ComputeUtil.safeAdd(detailVO.getStartedNum(), detailVO1.getNum()));
                detailVO1.setStopedNum(ComputeUtil.safeSub(detailVO.getStopedNum(), detailVO1.getNum()));
            } else {
                detailVO1.setStartedNum(ComputeUtil.safeSub(detailVO.getStartedNum(), detailVO1.getNum()));
                detailVO1.setStopedNum(ComputeUtil.safeAdd(detailVO.getStopedNum(), detailVO1.getNum()));
            }
        }
    }

    /**
     * Adds vo to result with the given dates, unless the range is inverted or the quantity is zero
     * or negative. Zero-quantity entries, such as the seeded opening copies, never become rows.
     */
    private void setValue(Date startDate, Date endDate, OutRmatCalculateCacheVO vo, List<OutRmatCalculateCacheVO> result) {
        if (DateUtil.compareDate(startDate, endDate) > 0) {
            return;
        }
        vo.setStartDate(startDate);
        vo.setEndDate(endDate);
        // The dates are written onto vo even when it is then dropped for having no quantity.
        if (ComputeUtil.isLessOrEqual(vo.getNum(), BigDecimal.ZERO)) {
            return;
        }
        result.add(vo);
    }

    /**
     * Builds a segment for one flow entry against one window. It carries the material row id and
     * rent type, plus the window's daily or monthly record according to the material's rent type,
     * as the same record object rather than a copy.
     */
    private OutRmatCalculateCacheVO transferCacheVO(MaterialVO materialVO, MaterialFlowVO detailVO, OutRmatCalculateCacheVO cache, Boolean flag) {
        OutRmatCalculateCacheVO vo = new OutRmatCalculateCacheVO();
        String rentType = materialVO.getRentCalculationType();
        vo.setParameterId(materialVO.getId());
        vo.setRentType(rentType);

        if (RENT_TYPE_DAY.equals(rentType)) {
            vo.setDailyRecord(cache.getDailyRecord());
        } else if (RENT_TYPE_MONTH.equals(rentType)) {
            vo.setMonthRecord(cache.getMonthRecord());
        }
        // A null flag is the opening-entry path. TRUE and FALSE are the in-use and stopped passes
        // over the flow list.
        if (flag == null) {
            vo.setNum(detailVO.getNum());
            vo.setMaterialState(detailVO.getMaterialState());
        } else {
            if (flag) {
                vo.setNum(detailVO.getStartedNum());
                vo.setMaterialState(MaterialStateEnum.启用.getCode());
            } else {
                vo.setNum(detailVO.getStopedNum());
                vo.setMaterialState(MaterialStateEnum.停用.getCode());
            }
        }
        return vo;
    }

    /**
     * Returns true when two segments cannot be joined: their states differ, the rent type is
     * unknown, or their tax-inclusive prices differ (the stop prices when stopped). Otherwise it
     * extends vo1's end date to vo2's and returns false.
     */
    private boolean checkCacheVoIsMerge(OutRmatCalculateCacheVO vo1, OutRmatCalculateCacheVO vo2) {
        if (!vo1.getMaterialState().equals(vo2.getMaterialState())) {
            return true;
        }
        BigDecimal price1 = null;
        BigDecimal price2 = null;
        if (RENT_TYPE_DAY.equals(vo1.getRentType())) {
            price1 = vo1.getDailyRecord().getUnitTaxPrice();
            price2 = vo2.getDailyRecord().getUnitTaxPrice();
            if (MaterialStateEnum.停用.getCode().equals(vo1.getMaterialState())) {
                price1 = vo1.getDailyRecord().getStopUnitTaxPrice();
                price2 = vo2.getDailyRecord().getStopUnitTaxPrice();
            }
        } else if (RENT_TYPE_MONTH.equals(vo1.getRentType())) {
            price1 = vo1.getMonthRecord().getUnitTaxPrice();
            price2 = vo2.getMonthRecord().getUnitTaxPrice();
            if (MaterialStateEnum.停用.getCode().equals(vo1.getMaterialState())) {
                price1 = vo1.getMonthRecord().getStopUnitTaxPrice();
                price2 = vo2.getMonthRecord().getStopUnitTaxPrice();
            }
        } else {
            return true;
        }
        // BigDecimal.equals also compares scale, so prices such as 2.0 and 2.00 count as different
        // here.
        if (price1.equals(price2)) {
            vo1.setEndDate(vo2.getEndDate());
            return false;
        }
        return true;
    }


    /**
     * Splits in-use monthly segments at the contract's monthly settlement day, and passes every
     * other segment through unchanged. The result is sorted by start date.
     */
    private List<OutRmatCalculateCacheVO> packResultCacheVo(List<OutRmatCalculateCacheVO> resultList, Integer day) {
        List<OutRmatCalculateCacheVO> rtnList = new ArrayList<>();
        logger.info("根据结算日:{}组装数据源：{}", day, JSONObject.toJSONString(resultList));

        for (OutRmatCalculateCacheVO vo : resultList) {
            if (RENT_TYPE_MONTH.equals(vo.getRentType()) && MaterialStateEnum.启用.getCode().equals(vo.getMaterialState())) {
                // The three boundaries are the settlement day in the start's month, in the month
                // after the start, and in the end's month.
                Date startBeginDate = DateUtil.monthDay(vo.getStartDate(), day);
                Date startEndDate = DateUtil.monthDay(DateUtil.monthAddOne(vo.getStartDate()), day);
                Date endBeginDate = DateUtil.monthDay(vo.getEndDate(), day);
                DateUtil.monthDay((DateUtil.monthAddOne(vo.getEndDate())), day);
                // A segment starting before its month's settlement day is cut at that day first.
                // When the end date lands exactly on a boundary, none of the conditions matches
                // and the segment is kept whole by the final else.
                if (DateUtil.compareDay(vo.getStartDate(), startBeginDate) < 0) {
                    if (DateUtil.compareDay(vo.getEndDate(), startBeginDate) < 0) {
                        rtnList.add(vo);
                    } else if (DateUtil.compareDay(vo.getEndDate(), startBeginDate) > 0 && DateUtil.compareDay(vo.getEndDate(), startEndDate) < 0) {
                        setRstValue(vo.getStartDate(), startBeginDate, vo, rtnList);
                        setRstValue(DateUtil.dayAddOne(startBeginDate), vo.getEndDate(), vo, rtnList);
                    } else if (DateUtil.compareDay(vo.getEndDate(), startEndDate) > 0 && DateUtil.compareDay(vo.getEndDate(), endBeginDate) < 0) {
                        setRstValue(vo.getStartDate(), startBeginDate, vo, rtnList);
                        Date endDate;
                        // The settlement day of the month before the end month. If it lies past
                        // the second boundary, the middle piece stretches up to it, so one piece
                        // can span several months.
                        Date endUpDate = DateUtil.monthDay(DateUtil.addMonths(vo.getEndDate(), -1), day);
                        if (DateUtil.compareDay(endUpDate, startEndDate) > 0) {
                            setRstValue(DateUtil.dayAddOne(startBeginDate), endUpDate, vo, rtnList);
                            endDate = endUpDate;
                        } else {
                            setRstValue(DateUtil.dayAddOne(startBeginDate), startEndDate, vo, rtnList);
                            endDate = startEndDate;
                        }
                        setRstValue(DateUtil.dayAddOne(endDate), vo.getEndDate(), vo, rtnList);
                    } else if (DateUtil.compareDay(vo.getEndDate(), startEndDate) > 0 && DateUtil.compareDay(vo.getEndDate(), endBeginDate) > 0) {
                        setRstValue(vo.getStartDate(), startBeginDate, vo, rtnList);
                        if (DateUtil.compareDay(endBeginDate, startEndDate) > 0) {
                            setRstValue(DateUtil.dayAddOne(startBeginDate), endBeginDate, vo, rtnList);
                        } else if (DateUtil.compareDay(endBeginDate, startBeginDate) > 0) {
                            setRstValue(DateUtil.dayAddOne(startBeginDate), endBeginDate, vo, rtnList);
                        }
                        setRstValue(DateUtil.dayAddOne(endBeginDate), vo.getEndDate(), vo, rtnList);
                    } else {
                        rtnList.add(vo);
                    }
                } else if (DateUtil.compareDay(vo.getStartDate(), startBeginDate) > 0) {
                    if (DateUtil.compareDay(vo.getEndDate(), startEndDate) < 0) {
                        rtnList.add(vo);
                    } else if (DateUtil.compareDay(vo.getEndDate(), startEndDate) > 0 && DateUtil.compareDay(vo.getEndDate(), endBeginDate) < 0) {
                        setRstValue(vo.getStartDate(), startEndDate, vo, rtnList);
                        Date endDate;
                        Date endUpDate = DateUtil.monthDay(DateUtil.addMonths(vo.getEndDate(), -1), day);
                        if (DateUtil.compareDay(endUpDate, startEndDate) > 0) {
                            setRstValue(DateUtil.dayAddOne(startEndDate), endUpDate, vo, rtnList);
                            endDate = endUpDate;
                        } else {
                            endDate = startEndDate;
                        }
                        setRstValue(DateUtil.dayAddOne(endDate), vo.getEndDate(), vo, rtnList);
                    } else if (DateUtil.compareDay(vo.getEndDate(), startEndDate) > 0 && DateUtil.compareDay(vo.getEndDate(), endBeginDate) > 0) {
                        setRstValue(vo.getStartDate(), startEndDate, vo, rtnList);
                        if (DateUtil.compareDay(endBeginDate, startEndDate) > 0) {
                            setRstValue(DateUtil.dayAddOne(startEndDate), endBeginDate, vo, rtnList);
                        }
                        setRstValue(DateUtil.dayAddOne(endBeginDate), vo.getEndDate(), vo, rtnList);
                    } else {
                        rtnList.add(vo);
                    }
                } else {
                    setRstValue(vo.getStartDate(), startBeginDate, vo, rtnList);
                    if (DateUtil.compareDay(vo.getEndDate(), startBeginDate) > 0) {
                        setRstValue(DateUtil.dayAddOne(startBeginDate), vo.getEndDate(), vo, rtnList);
                    }

                }
                continue;
            }
            // Daily segments, and monthly segments in any state other than in-use, are not split.
            rtnList.add(vo);
        }
        // Re-sorted, because the pieces were added in the order of the source segments.
        rtnList.sort(Comparator.comparing(OutRmatCalculateCacheVO::getStartDate));
        return rtnList;
    }

    /**
     * Adds a piece of vo with new dates. Only in-use monthly segments are split, so only the month
     * record is carried over; the daily record, version and material id are not set on the piece.
     */
    private void setRstValue(Date start, Date end, OutRmatCalculateCacheVO vo, List<OutRmatCalculateCacheVO> rtnList) {
        OutRmatCalculateCacheVO rstvo = new OutRmatCalculateCacheVO();
        rstvo.setStartDate(start);
        rstvo.setEndDate(end);
        rstvo.setNum(vo.getNum());
        rstvo.setMaterialState(vo.getMaterialState());
        rstvo.setRentType(vo.getRentType());
        rstvo.setMonthRecord(vo.getMonthRecord());
        rstvo.setParameterId(vo.getParameterId());
        rstvo.setContractType(vo.getContractType());
        rtnList.add(rstvo);
    }

    /**
     * Builds price windows from the contract's effective change records (states 1 and 3, change
     * date up to endDate, oldest first). Each record's lines cover the time before that change,
     * and the main contract's lines cover the last change to endDate. For example, signed 1 Jan
     * with changes on 1 Mar and 1 May: 1 Jan–end of Feb at version 0, 1 Mar–30 Apr at version 1,
     * and 1 May to the end at version 2.
     */
    private Map<String, Map<Long, List<OutRmatCalculateCacheVO>>> getContractRecord(OutRmatContractEntity contract, Date endDate) {
        //查询有效的变更记录
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contractId", new Parameter("eq", contract.getId()));
        queryParam.getParams().put("billState", new Parameter("in", "1,3"));
        queryParam.getParams().put("changeDate", new Parameter("le", endDate));
        queryParam.getOrderMap().put("changeDate", "asc");
        List<OutRmatContractRecordEntity> recordList = recordService.queryList(queryParam, false);
        Map<String, Map<Long, List<OutRmatCalculateCacheVO>>> rtnMap = new HashMap<>();
        int version = 0;
        // Without change records, the main contract covers the whole span from its sign date (with
        // its creation time of day) to endDate at version 0.
        if (CollectionUtils.isEmpty(recordList)) {
            packContractMap(contract, rtnMap, DateUtil.concatDate(contract.getSignDate(), contract.getCreateTime()), endDate, version);
            logger.info("<<<<合同未查询到变更记录，返回信息：{}", JSONObject.toJSONString(rtnMap));
            return rtnMap;
        }
        // The daily and monthly detail lines of all records are fetched in one query each, then
        // grouped by recordId.
        List<Long> recordIds = recordList.stream().map(BaseEntity::getId).collect(Collectors.toList());
        //查询变更记录明细
        QueryParam param = new QueryParam();
        param.getParams().put("recordId", new Parameter("in", recordIds));
        List<OutRmatContractRecordDailyRentEntity> dailyList = dailyRecordService.queryList(param, false);
        List<OutRmatContractRecordMonthRentEntity> monthList = monthRecordService.queryList(param, false);
        Map<Long, List<OutRmatContractRecordDailyRentEntity>> dayMap = dailyList.stream().collect(Collectors.groupingBy(OutRmatContractRecordDailyRentEntity::getRecordId));
        Map<Long, List<OutRmatContractRecordMonthRentEntity>> monthMap = monthList.stream().collect(Collectors.groupingBy(OutRmatContractRecordMonthRentEntity::getRecordId));
        Date startDate = null;
        Date changeDate = null;
        // startDate holds the start of the next window and changeDate the current record's change
        // moment.
        for (int i = 0; i < recordList.size(); i++) {
            OutRmatContractRecordEntity record = recordList.get(i);
            record.setDailyRentList(dayMap.get(record.getId()));
            record.setMonthRentList(monthMap.get(record.getId()));
            // The first record's sign date opens the first window.
            if (startDate == null) {
                startDate = DateUtil.concatDate(record.getSignDate(), record.getCreateTime());
            }
            changeDate = DateUtil.concatDate(record.getChangeDate(), record.getCreateTime());
            // A record dated before the current window start is skipped: it adds no window and
            // does not advance the version.
            if (DateUtil.compareDate(startDate, changeDate) <= 0) {
                if (CollectionUtils.isNotEmpty(record.getDailyRentList())) {
                    Map<Long, List<OutRmatCalculateCacheVO>> detailMap = rtnMap.get(RENT_TYPE_DAY);
                    if (detailMap == null) {
                        detailMap = new HashMap<>();
                    }
                    for (OutRmatContractRecordDailyRentEntity detail : record.getDailyRentList()) {
                        OutRmatCalculateCacheVO vo = new OutRmatCalculateCacheVO();
                        vo.setRentType(RENT_TYPE_DAY);
                        if (null != detail.getMaterialId()) {
                            vo.setMaterialId(detail.getMaterialId());
                        } else {
                            vo.setMaterialId(detail.getMaterialTypeId());
                        }
                        vo.setStartDate(startDate);
                        // The window closes the day before the change, so it does not overlap the
                        // next window, which starts on the change date.
                        vo.setEndDate(DateUtil.daySubOne(changeDate));
                        vo.setNum(detail.getCount());
                        vo.setContractType(1);
                        vo.setDailyRecord(BeanMapper.map(detail, OutRmatContractRecordDailyRentVO.class));
                        vo.setVersion(version);
                        packCacheMap(vo, detailMap);
                    }
                    rtnMap.put(RENT_TYPE_DAY, detailMap);
                }
                if (CollectionUtils.isNotEmpty(record.getMonthRentList())) {
                    Map<Long, List<OutRmatCalculateCacheVO>> detailMap = rtnMap.get(RENT_TYPE_MONTH);
                    if (detailMap == null) {
                        detailMap = new HashMap<>();
                    }
                    for (OutRmatContractRecordMonthRentEntity detail : record.getMonthRentList()) {
                        OutRmatCalculateCacheVO vo = new OutRmatCalculateCacheVO();
                        vo.setRentType(RENT_TYPE_MONTH);
                        if (null != detail.getMaterialId()) {
                            vo.setMaterialId(detail.getMaterialId());
                        } else {
                            vo.setMaterialId(detail.getMaterialTypeId());
                        }
                        vo.setStartDate(startDate);
                        vo.setEndDate(DateUtil.daySubOne(changeDate));
                        vo.setNum(detail.getCount());
                        vo.setContractType(1);
                        vo.setMonthRecord(BeanMapper.map(detail, OutRmatContractRecordMonthRentVO.class));
                        vo.setVersion(version);
                        packCacheMap(vo, detailMap);
                    }
                    rtnMap.put(RENT_TYPE_MONTH, detailMap);
                }
                // The next window starts at this change. The version counts the windows added so
                // far.
                startDate = DateUtil.concatDate(record.getChangeDate(), record.getCreateTime());
                version++;
            }
        }
        // changeDate is the last record's change moment, which is where the main contract's
        // current lines start.
        packContractMap(contract, rtnMap, changeDate, endDate, version);
        logger.info("<<<<处理合同信息结束，处理结果：{}", JSONObject.toJSONString(rtnMap));
        return rtnMap;
    }

    /**
     * Appends vo to the list under its material id, which is a category id for lines without a
     * material, and creates the list on first use. Callers always pass a non-null map.
     */
    private void packCacheMap(OutRmatCalculateCacheVO vo, Map<Long, List<OutRmatCalculateCacheVO>> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        if (map.containsKey(vo.getMaterialId())) {
            map.get(vo.getMaterialId()).add(vo);
        } else {
            map.put(vo.getMaterialId(), new ArrayList<>(Arrays.asList(vo)));
        }
    }

    /**
     * Adds one window per line of the main contract for startDate–endDate, and adds nothing when
     * endDate is earlier than startDate.
     */
    private void packContractMap(OutRmatContractEntity contract, Map<String, Map<Long, List<OutRmatCalculateCacheVO>>> rtnMap, Date startDate, Date endDate, int version) {
        if (DateUtil.compareDate(endDate, startDate) < 0) {
            return;
        }
        if (CollectionUtils.isNotEmpty(contract.getDailyRentList())) {
            Map<Long, List<OutRmatCalculateCacheVO>> detailMap = rtnMap.get(RENT_TYPE_DAY);
            if (detailMap == null) {
                detailMap = new HashMap<>();
            }
            OutRmatContractRecordDailyRentVO record = new OutRmatContractRecordDailyRentVO();

            for (OutRmatContractDailyRentEntity detail : contract.getDailyRentList()) {
                OutRmatCalculateCacheVO vo = new OutRmatCalculateCacheVO();
                vo.setRentType(RENT_TYPE_DAY);
                if (null != detail.getMaterialId()) {
                    vo.setMaterialId(detail.getMaterialId());
                } else {
                    vo.setMaterialId(detail.getMaterialTypeId());
                }
                vo.setStartDate(startDate);
                vo.setEndDate(endDate);
                vo.setNum(detail.getCount());
                // Contract type 0 marks windows from the main contract, and 1 marks those from
                // change records.
                vo.setContractType(0);
                record = BeanMapper.map(detail, OutRmatContractRecordDailyRentVO.class);
                // The contract line id becomes sourceBid, which the detail rows later store as
                // their sourceId.
                record.setSourceBid(detail.getId());
                vo.setDailyRecord(record);
                vo.setVersion(version);
                packCacheMap(vo, detailMap);
            }
            rtnMap.put(RENT_TYPE_DAY, detailMap);
        }
        if (CollectionUtils.isNotEmpty(contract.getMonthRentList())) {
            Map<Long, List<OutRmatCalculateCacheVO>> detailMap = rtnMap.get(RENT_TYPE_MONTH);
            if (detailMap == null) {
                detailMap = new HashMap<>();
            }
            OutRmatContractRecordMonthRentVO record = new OutRmatContractRecordMonthRentVO();

            for (OutRmatContractMonthRentEntity detail : contract.getMonthRentList()) {
                OutRmatCalculateCacheVO vo = new OutRmatCalculateCacheVO();
                vo.setRentType(RENT_TYPE_MONTH);
                if (null != detail.getMaterialId()) {
                    vo.setMaterialId(detail.getMaterialId());
                } else {
                    vo.setMaterialId(detail.getMaterialTypeId());
                }
                vo.setStartDate(startDate);
                vo.setEndDate(endDate);
                vo.setNum(detail.getCount());
                vo.setContractType(0);
                record = BeanMapper.map(detail, OutRmatContractRecordMonthRentVO.class);
                record.setSourceBid(detail.getId());
                vo.setMonthRecord(record);
                vo.setVersion(version);
                packCacheMap(vo, detailMap);
            }
            rtnMap.put(RENT_TYPE_MONTH, detailMap);
        }
    }

    /**
     * Amount = price × days × quantity, computed by ComputeUtil.safeMultiply. days must not be
     * null, because it is unboxed into the BigDecimal constructor.
     */
    private BigDecimal getMny(BigDecimal price, Integer days, BigDecimal num) {
        return ComputeUtil.safeMultiply(price, new BigDecimal(days), num);
    }


}
