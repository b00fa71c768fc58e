/*
 * Builds rent calculation bills for one contract and saves them. saveOrUpdate rejects a second
 * bill for the same project, contract and rent date, then checks the contract lock and date order,
 * stamps the real corp fields and a bill code, numbers the daily rows and persists the bill.
 * autoCalculate drafts an unsaved bill in stages: packParameterDetail, dealFlowList, setBeginNum,
 * transferCacheVO and setValue split each material's ledger into dated quantity segments.
 * setRentalDayDetailValue then prices those segments from price flow records, dealDailyList splits
 * them at contract price changes, and addTotalLine and setRentalValue add subtotal rows and header
 * sums. dailyQueryList runs only the segment and pricing stages, across every contract, for a date
 * range.
 */
package com.lorlalio.business.rmat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.market.api.IProjectApi;
import com.lorlalio.business.market.vo.ProjectRegisterVO;
import com.lorlalio.business.rmat.bean.CalculateDailyEntity;
import com.lorlalio.business.rmat.bean.CalculateEntity;
import com.lorlalio.business.rmat.bean.PriceFlowEntity;
import com.lorlalio.business.rmat.bean.RestituteEntity;
import com.lorlalio.business.rmat.consts.BillTypeEnum;
import com.lorlalio.business.rmat.consts.MaterialStateEnum;
import com.lorlalio.business.rmat.consts.RmatCommonConsts;
import com.lorlalio.business.rmat.mapper.CalculateMapper;
import com.lorlalio.business.rmat.service.ICalculateService;
import com.lorlalio.business.rmat.service.IContInfoPriceRecordService;
import com.lorlalio.business.rmat.service.IMaterialService;
import com.lorlalio.business.rmat.service.IPriceFlowService;
import com.lorlalio.business.rmat.service.IRestituteService;
import com.lorlalio.business.rmat.util.DateUtil;
import com.lorlalio.business.rmat.vo.CalculateDailyVO;
import com.lorlalio.business.rmat.vo.CalculateVO;
import com.lorlalio.business.rmat.vo.ContInfoPriceRecordVO;
import com.lorlalio.business.rmat.vo.MaterialFlowVO;
import com.lorlalio.business.rmat.vo.MaterialVO;
import com.lorlalio.business.rmat.vo.RestituteVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered as the bean "calculateService". The inherited count, queryList and saveOrUpdate from
 * BaseServiceImpl work on the rent calculation table through CalculateMapper.
 */
@Service("calculateService")
public class CalculateServiceImpl extends BaseServiceImpl<CalculateMapper, CalculateEntity> implements ICalculateService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Issues the bill code for new bills, using the rule code BILL_CODE and the current tenant.
     */
    @Autowired
    private IBillCodeApi billCodeApi;
    /**
     * Handles the contract lock check, the last-date lookup used by validateTime, and the ledger
     * retrieval that feeds both calculation paths.
     */
    @Autowired
    private IMaterialService materialService;
    /**
     * Read only by queryRestituteData.
     */
    @Autowired
    private IRestituteService restituteService;
    /**
     * Source of the price flow records that getPriceFlowList filters by materialId or infoId.
     */
    @Autowired
    private IPriceFlowService priceService;
    /**
     * Supplies the price history of each contract item; dealDailyList uses it to split rows at
     * each price change.
     */
    @Autowired
    private IContInfoPriceRecordService contInfoPriceRecordService;
    /**
     * Looked up in saveOrUpdate to fill in the real corp fields on the bill.
     */
    @Autowired
    private IProjectApi projectApi ;

    /**
     * Rule code passed to billCodeApi when a new bill needs a code.
     */
    private static final String BILL_CODE = "CSCEC_RMAT_CALCULATE";
    /**
     * Passed as the bill type both to the contract lock check and to the last-date lookup, so both
     * are scoped to rent calculation bills.
     */
    private static final String BILL_NAME = BillTypeEnum.租金计算单.getName();

    /**
     * Checks run before any write: the duplicate check, then the contract lock, then the date
     * order. A failure in any of them throws BusinessException and nothing is saved.
     */
    @Override
    public CalculateVO saveOrUpdate(CalculateVO saveOrUpdateVO) {
        // 校验控制:同一个项目、在同一天、同一个合同不能多次计算
        LambdaQueryWrapper<CalculateEntity> queryWrapper = new LambdaQueryWrapper<>();
        // On an update the bill's own id is excluded, so saving the same bill again does not count
        // as a duplicate. For a new bill (null id) the condition is skipped.
        queryWrapper.ne(null != saveOrUpdateVO.getId(), BaseEntity::getId, saveOrUpdateVO.getId());
        queryWrapper.eq(CalculateEntity::getProjectId, saveOrUpdateVO.getProjectId());
        queryWrapper.eq(CalculateEntity::getContractId, saveOrUpdateVO.getContractId());
        queryWrapper.eq(CalculateEntity::getRentDate, saveOrUpdateVO.getRentDate());
        // Any remaining row with the same project, contract and rent date means a bill already
        // exists for that day.
        if (count(queryWrapper) > 0) {
            throw new BusinessException("同一项目的同一合同在所选日期已做过租金计算，不能多次制单！");
        }

        //校验合同变更锁定, 只校验当前的单据对应的合同
        materialService.validateContract(saveOrUpdateVO.getContractId(), BILL_NAME, saveOrUpdateVO.getId(), "保存");

        // 校验控制:当前保存的单据日期不能小于单据表中该合同的最大单据日期
        validateTime(saveOrUpdateVO,"保存");

        // The mapped entity also carries the daily rows, which are renumbered below before saving.
        CalculateEntity entity = BeanMapper.map(saveOrUpdateVO, CalculateEntity.class);


        //获取单据真实承租方id 这个项目得id
        CommonResponse<List<ProjectRegisterVO>> commonResponse = projectApi.queryProjectByIds(Arrays.asList(entity.getProjectId()));
        // Only the first project in the response is used. If the call fails or returns no data,
        // the real corp fields keep whatever the VO mapped in.
        if(commonResponse.isSuccess() && CollectionUtils.isNotEmpty(commonResponse.getData())){
            ProjectRegisterVO projectRegisterVO =  commonResponse.getData().get(0);
            entity.setRealCorpId(projectRegisterVO.getRealCorpId());
            entity.setRealNcCorp(projectRegisterVO.getRealNcCorp());
            entity.setRealCorpName(projectRegisterVO.getRealCorpName());
        }


        // The settle flag is reset to 0 on every save, updates included.
        entity.setNcSettleFlag(0);
        // A null id and an id of 0 both count as new. Only new bills request a code; updates keep
        // the billCode mapped from the VO.
        if (entity.getId() == null || entity.getId() == 0) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            // A failed code request aborts the save before anything is written.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }

        // Sequences are 1-based in list order and are rewritten on every save, so three rows
        // always become 1, 2 and 3, whatever their earlier numbers were.
        if(CollectionUtils.isNotEmpty(entity.getDailyList())){
            for(int i =0;i < entity.getDailyList().size();i++){
                CalculateDailyEntity dailyEntity = entity.getDailyList().get(i);
                dailyEntity.setSequence(i+1);
            }
        }
        // Runs only after every check has passed and the code is set. The VO returned below is
        // mapped from the entity after the save, so it reflects any values the save put on the
        // entity.
        super.saveOrUpdate(entity, false);

        return BeanMapper.map(entity, CalculateVO.class);
    }

    /**
     *
     * @param vo 页面上的vo 若是vo的id为null，这另一种有限制的情况
     * @param type 操作类型，用于提示信息
     */
    @Override
    public String validateTime(CalculateVO vo,String type) {
        // The lookup always filters by contract. For a bill already saved, it also receives this
        // bill's type and id.
        Map<String, Object> params = new HashMap<>();
        params.put("contractId", vo.getContractId());
        //若是vo的id不为null 则另一种情况
        if (vo.getId() != null) {
            params.put("billType", BILL_NAME);
            params.put("billId", vo.getId());
        }
        // The method returns a message without throwing when a check cannot fail. saveOrUpdate
        // ignores the return value, so only the exception below stops a save.
        Date lastDate = materialService.getLastDate(params); // 获取入场登记单中的最大单据日期
        // With no last date there is nothing to compare against, so the check passes with a
        // message instead of an exception.
        if (lastDate == null) {
            return "未获取最大租金计算日期！";
        }
        // Only a rent date strictly earlier than lastDate is rejected. A date for which
        // DateUtil.compareDate returns 0 passes.
        if(DateUtil.compareDate(vo.getRentDate(),lastDate)<0){
            throw new BusinessException(DateUtil.formatDate(vo.getRentDate())+"小于等于最大租金计算日期【"+DateUtil.formatDate(lastDate)+"】，不允许"+type+"!");
        }
        return "校验通过！";
    }



    /**
     * 自动计算
     */
    @Override
    public CalculateVO autoCalculate(CalculateVO vo) {
        // The vo null check comes first, so a missing request and a missing contract give the same
        // error.
        if (vo == null || vo.getContractId() == null) {
            throw new BusinessException("合同信息不能为空");
        }
        if (vo.getRentDate() == null) {
            throw new BusinessException("租金计算日期不能为空");
        }

        String contractId = vo.getContractId();
        // The end is stretched to the end of the rent day, so ledger entries made later that day
        // still fall inside the calculation.
        Date endDate = DateUtil.endOfDate(vo.getRentDate());
        logger.info("开始租金自动计算，合同id：{}，租金计算日期：{}。>>>>>>>>>>>>>>>>>>>>>>>>>>", contractId, endDate);

        QueryParam param = new QueryParam();
        // Finds other bills of this contract whose billState is outside "1,3". When an existing
        // bill is recalculated, its own id is excluded.
        param.getParams().put("contractId", new Parameter("eq", contractId));
        param.getParams().put("billState", new Parameter("not_in", "1,3"));
        if (null != vo.getId()) {
            param.getParams().put("id", new Parameter("ne", vo.getId()));
        }
        List<CalculateEntity> checkList = super.queryList(param, false);
        // Any such bill blocks the calculation.
        if (CollectionUtils.isNotEmpty(checkList)) {
            throw new BusinessException("当前合同存在未生效的租金计算单");
        }

        // Reuses the same param, so the id exclusion stays. billState is switched to "1,3" and
        // results are ordered newest rentDate first, which makes the first row the previous bill.
        param.getParams().put("billState", new Parameter("in", "1,3"));
        param.getOrderMap().put("rentDate", "desc");
        List<CalculateEntity> lastList = super.queryList(param, false);
        // Stays null when the contract has no earlier bill. In that case dealFlowList starts each
        // segment at its ledger date instead of at a carried-over date.
        Date startDate = null;
        if (CollectionUtils.isNotEmpty(lastList)) {
            CalculateEntity last = lastList.get(0);
            // Starts at the beginning of the day after the previous rent date, so that date is not
            // charged twice. For example, a previous rent date of day 10 gives day 11 at 00:00.
            startDate = DateUtil.beginOfDate(DateUtil.dayAddOne(last.getRentDate()));
        }

        logger.info(">>>>查询已入场物料信息start");
        // Returns one MaterialVO per material, each holding its opening entries (beginList) and
        // its ledger movements (flowList) for the window.
        List<MaterialVO> reportList = materialService.queryCalculateList(contractId, startDate, endDate);
        if (CollectionUtils.isEmpty(reportList)) {
            throw new BusinessException("未查询到当前合同下物料入场信息");
        }
        logger.info("<<<<查询已入场台账信息end，查询结果：{}", JSONObject.toJSONString(reportList));

        logger.info(">>>>对查询数据进行操作");
        // Only the daily list and the totals are filled on this draft header.
        CalculateEntity entity = new CalculateEntity();
        List<CalculateDailyEntity> dailyList = new ArrayList<>();
        List<CalculateDailyVO> dailyVOList = new ArrayList<>();
        // Each material appends its own date-ordered segments to dailyVOList.
        for (MaterialVO materialVO : reportList) {
            packParameterDetail(dailyVOList, startDate, endDate, materialVO);
        }
        // Turns the segments into priced rows in dailyList, sorted by material type, material and
        // start date.
        setRentalDayDetailValue(dailyVOList, dailyList, contractId);
        // Splits rows at contract price changes and recomputes days and money, rounded to two
        // places.
        entity.setDailyList(dealDailyList(dailyList, contractId));

        addTotalLine(entity);

        // Must run after addTotalLine. It skips rows without materialTypeId, so the 小计 and 合计 rows
        // inserted there are not counted twice.
        setRentalValue(entity);
        logger.info(">>>>租金自动计算结束，输出结果：{}", JSONObject.toJSONString(entity));
        // Nothing is saved here; the caller submits the result through saveOrUpdate.
        return BeanMapper.map(entity, CalculateVO.class);
    }

    /**
     * Rebuilds the daily list with a 小计 row after each run of consecutive rows that share an
     * infoId, plus one final 合计 row. Only adjacent rows form a run, so an infoId that appears
     * twice apart gets two subtotals. Example: infoIds A, A, B with rents 10, 20, 5 give A, A, 小计
     * 30, B, 小计 5, 合计 35.
     */
    private void addTotalLine(CalculateEntity entity) {
        List<CalculateDailyEntity> result = new ArrayList<>();
        // An empty list is left as it is; no subtotal or total rows are added.
        if (CollectionUtils.isEmpty(entity.getDailyList())) {
            return;
        }
        String contInfoId = entity.getDailyList().get(0).getInfoId(); // 当信息的金额小计
        BigDecimal mny = BigDecimal.ZERO;
        BigDecimal taxMny = BigDecimal.ZERO;
        BigDecimal totalMny = BigDecimal.ZERO;
        BigDecimal totalTaxMny = BigDecimal.ZERO;
        for (CalculateDailyEntity dailyEntity : entity.getDailyList()) {
            // The grand totals take in every row, whatever run it belongs to.
            totalMny = ComputeUtil.safeAdd(totalMny, dailyEntity.getDailyRentMny()); // 算合计
            totalTaxMny = ComputeUtil.safeAdd(totalTaxMny, dailyEntity.getDailyRentTaxMny());
            // If the first row's infoId is null, this branch never fires, so all rows fall into
            // the single closing subtotal.
            if (null != contInfoId && !contInfoId.equals(dailyEntity.getInfoId())) { // 不相等插入小计
                CalculateDailyEntity newDailyEntity = new CalculateDailyEntity();
                newDailyEntity.setId(IdWorker.getId());
                newDailyEntity.setContractId(entity.getContractId());
                newDailyEntity.setContractName(entity.getContractName());
                newDailyEntity.setInfoId(contInfoId);
                newDailyEntity.setMaterialName("小计");
                newDailyEntity.setDailyRentMny(mny);
                newDailyEntity.setDailyRentTaxMny(taxMny);
                result.add(newDailyEntity);

                // Starts the next run at this row; its amounts are added just below, after the
                // reset.
                contInfoId = dailyEntity.getInfoId();
                mny = BigDecimal.ZERO;
                taxMny = BigDecimal.ZERO;
            }
            mny = ComputeUtil.safeAdd(mny, dailyEntity.getDailyRentMny());
            taxMny = ComputeUtil.safeAdd(taxMny, dailyEntity.getDailyRentTaxMny());
            result.add(dailyEntity);
        }

        //插入最后一条小计明细
        CalculateDailyEntity newDailyEntity = new CalculateDailyEntity();
        // Closes the last run, which the loop never reaches because a subtotal is only emitted
        // when the infoId changes.
        newDailyEntity.setId(IdWorker.getId());
        newDailyEntity.setContractId(entity.getContractId());
        newDailyEntity.setContractName(entity.getContractName());
        newDailyEntity.setInfoId(contInfoId);
        newDailyEntity.setMaterialName("小计");
        newDailyEntity.setDailyRentMny(mny);
        newDailyEntity.setDailyRentTaxMny(taxMny);
        result.add(newDailyEntity);

        CalculateDailyEntity totalDailyEntity = new CalculateDailyEntity();
        // The 合计 row takes the last run's infoId and the sums of all data rows.
        totalDailyEntity.setId(IdWorker.getId());
        totalDailyEntity.setContractId(entity.getContractId());
        totalDailyEntity.setContractName(entity.getContractName());
        totalDailyEntity.setInfoId(contInfoId);
        totalDailyEntity.setMaterialName("合计");
        totalDailyEntity.setDailyRentMny(totalMny);
        totalDailyEntity.setDailyRentTaxMny(totalTaxMny);
        result.add(totalDailyEntity);
        // Replaces the list, so the entity now holds both the data rows and the summary rows.
        entity.setDailyList(result);
    }

    /**
     * Splits each row at contract price changes, then recomputes money. Example: a row from day 1
     * to day 20 with price records effective day 0 at 2 and day 11 at 3 becomes day 1 to end of
     * day 10 at price 2, and day 11 to day 20 at price 3.
     */
    private List<CalculateDailyEntity> dealDailyList(List<CalculateDailyEntity> dailyList, String contractId) {
        List<CalculateDailyEntity> result = new ArrayList<>();
        Map<String, List<ContInfoPriceRecordVO>> priceMap = new HashMap<>();
        Set<Long> materialSet = new HashSet<>();
        for (CalculateDailyEntity dailyEntity : dailyList) {
            // Records are cached per infoId. An empty result is cached as well, so each infoId is
            // queried at most once. The split relies on the records being in effective-date order.
            List<ContInfoPriceRecordVO> priceRecordVOS = priceMap.containsKey(dailyEntity.getInfoId())
                    ? priceMap.get(dailyEntity.getInfoId())
                    : contInfoPriceRecordService.qryByContId(contractId, dailyEntity.getInfoId());
            if (CollectionUtils.isNotEmpty(priceRecordVOS)) {
                // The first price period used is the one in force on the row's start date.
                int anInt = findInt(dailyEntity.getStartDate(), priceRecordVOS);
                for (int i = anInt; i < priceRecordVOS.size(); i++) {
                    CalculateDailyEntity newDailyEntity = BeanMapper.map(dailyEntity, CalculateDailyEntity.class);
                    newDailyEntity.setId(IdWorker.getId());
                    newDailyEntity.setUnitPrice(priceRecordVOS.get(i).getNhireprice());
                    // Copies after the first one start on their record's effective date. The first
                    // copy keeps the row's own start date.
                    if (i != anInt) {
                        newDailyEntity.setStartDate(priceRecordVOS.get(i).getDactivedate());
                    } else {
                        //处理原材暂率但是只有一行的情况  期数为空
                        if (null != dailyEntity.getMaterialId() && materialSet.contains(dailyEntity.getMaterialId())) {
                            newDailyEntity.setPeriodNum(null);
                        }
                    }
                    // A period is closed only when a later record exists. The last period runs to
                    // the row's own end date.
                    if (i + 1 <= priceRecordVOS.size() - 1) {
                        // The period ends at the end of the day before the next record takes
                        // effect.
                        Date calcEndDate = DateUtil.endOfDate(DateUtil.addDays(priceRecordVOS.get(i + 1).getDactivedate(), -1));
                        // The row ends inside this period, so the copy is kept and no later prices
                        // apply.
                        if (newDailyEntity.getEndDate().compareTo(calcEndDate) <= 0) {
                            result.add(newDailyEntity);
                            break;
                        }
                        newDailyEntity.setEndDate(calcEndDate);
                    }
                    // A copy whose start falls after its end is dropped.
                    if (newDailyEntity.getStartDate().compareTo(newDailyEntity.getEndDate()) <= 0) {
                        result.add(newDailyEntity);
                    }
                }
            } else {
                // Without price records, the row keeps the prices set in setRentalDayDetailValue.
                result.add(dailyEntity);
            }
            // The material is marked only after its row is handled, so the check above sees
            // earlier rows only.
            materialSet.add(dailyEntity.getMaterialId());
            priceMap.put(dailyEntity.getInfoId(), priceRecordVOS);
        }

        List<CalculateDailyEntity> resultDaily = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            CalculateDailyEntity dailyEntity = result.get(i);
            // The day count comes from DateUtil.getSubDay on the row's end and start dates.
            dailyEntity.setRentDayDate(DateUtil.getSubDay(dailyEntity.getEndDate(), dailyEntity.getStartDate()));
            // Tax-inclusive price = unitPrice × (1 + taxRate/100). For example, 10 at rate 13
            // gives 11.3.
            dailyEntity.setUnitTaxPrice(ComputeUtil.safeMultiply(
                    dailyEntity.getUnitPrice(),
                    ComputeUtil.safeAdd(
                            ComputeUtil.safeDiv(
                                    dailyEntity.getTaxRate(),
                                    BigDecimal.valueOf(100)), BigDecimal.ONE)));
            dailyEntity.setStopUnitTaxPrice(ComputeUtil.safeMultiply(
                    dailyEntity.getStopUnitPrice(),
                    ComputeUtil.safeAdd(ComputeUtil.safeDiv(dailyEntity.getTaxRate(), BigDecimal.valueOf(100)), BigDecimal.ONE)));
            // A useStatus of "0" charges the unit price and "1" the stop unit price. Any other
            // value keeps the preliminary money. Money is price × days × rentNum; the
            // tax-inclusive amount multiplies that by (1 + rate/100); each result is rounded to
            // two places. Example: 0.5 × 10 days × 100 = 500.00; at rate 13 that gives 565.00,
            // with tax 65.00.
            if ("0".equals(dailyEntity.getUseStatus())) {
                dailyEntity.setDailyRentMny(ComputeUtil.scaleTwo(getMny(dailyEntity.getUnitPrice(), dailyEntity.getRentDayDate(), dailyEntity.getRentNum())));
                dailyEntity.setDailyRentTaxMny(ComputeUtil.scaleTwo(
                        ComputeUtil.safeMultiply(dailyEntity.getDailyRentMny(),
                                ComputeUtil.safeAdd(BigDecimal.ONE, ComputeUtil.safeDiv(dailyEntity.getTaxRate(), BigDecimal.valueOf(100))))));
                dailyEntity.setDailyTax(ComputeUtil.scaleTwo(ComputeUtil.safeSub(dailyEntity.getDailyRentTaxMny(), dailyEntity.getDailyRentMny())));
            } else if ("1".equals(dailyEntity.getUseStatus())) {
                dailyEntity.setDailyRentMny(ComputeUtil.scaleTwo(getMny(dailyEntity.getStopUnitPrice(), dailyEntity.getRentDayDate(), dailyEntity.getRentNum())));
                dailyEntity.setDailyRentTaxMny(ComputeUtil.scaleTwo(ComputeUtil.safeMultiply(dailyEntity.getDailyRentMny(),
                        ComputeUtil.safeAdd(BigDecimal.ONE, ComputeUtil.safeDiv(dailyEntity.getTaxRate(), BigDecimal.valueOf(100))))));
                dailyEntity.setDailyTax(ComputeUtil.scaleTwo(ComputeUtil.safeSub(dailyEntity.getDailyRentTaxMny(), dailyEntity.getDailyRentMny())));
            }
            resultDaily.add(dailyEntity);
        }
        return resultDaily;
    }

    /**
     * Scans the whole list and returns the index of the last record, in list order, that is
     * effective on or before the date. It returns 0 when none qualifies. Example: effective dates
     * d1, d5, d9 and date d6 give 1.
     */
    private int findInt(Date date, List<ContInfoPriceRecordVO> priceRecordVOS) {
        int k = 0; // 最后一条生效日期不晚于该日期的价格记录下标
        for (int i = 0; i < priceRecordVOS.size(); i++) {
            ContInfoPriceRecordVO recordVO = priceRecordVOS.get(i);
            // A record that takes effect on the same day counts as in force.
            if (date.compareTo(recordVO.getDactivedate()) >= 0) {
                k = i;
            }
        }
        return k;
    }

    /**
     * 对物料出场明细数据进行拆分合并计算
     *
     * @param resultList
     * @param contractId
     */
    private void setRentalDayDetailValue(List<CalculateDailyVO> resultList, List<CalculateDailyEntity> dailyList, String contractId) {
        // With no segments, dailyList is left untouched.
        if (CollectionUtils.isEmpty(resultList)) {
            return;
        }

        // Segments that have a material id are priced by material. Segments without one are priced
        // by infoId below.
        List<String> materialIds = resultList.stream().filter(x -> x.getMaterialId() != null).map(x -> String.valueOf(x.getMaterialId())).collect(Collectors.toList());
        List<PriceFlowEntity> mateList = getPriceFlowList(contractId, "materialId", materialIds);
        // Start prices are keyed by material id. Stop prices are keyed by material id plus "@" and
        // the yyyyMMdd detail date. For each key, only the most recently created record is kept.
        Map<String, PriceFlowEntity> mateStartMap = getPriceFlowMap(String.valueOf(RmatCommonConsts.YES), false, mateList);
        Map<String, PriceFlowEntity> mateStopMap = getPriceFlowMap(String.valueOf(RmatCommonConsts.NO), false, mateList);

        Set<String> infoIds = resultList.stream().filter(x -> x.getMaterialId() == null).map(CalculateDailyVO::getInfoId).collect(Collectors.toSet());
        List<PriceFlowEntity> infoList = getPriceFlowList(contractId, "infoId", new ArrayList<>(infoIds));
        // Info-keyed maps hold one record per infoId for each status.
        Map<String, PriceFlowEntity> infoStartMap = getPriceFlowMap(String.valueOf(RmatCommonConsts.YES), true, infoList);
        Map<String, PriceFlowEntity> infoStopMap = getPriceFlowMap(String.valueOf(RmatCommonConsts.NO), true, infoList);

        // Each segment becomes a new row. Header and unit fields are copied, and prices are filled
        // from the maps.
        for (CalculateDailyVO vo : resultList) {
            CalculateDailyEntity entity = new CalculateDailyEntity();
            entity.setContractId(vo.getContractId());
            entity.setProjectId(vo.getProjectId());
            entity.setContractName(vo.getContractName());
            entity.setSupplierName(vo.getSupplierName());
            entity.setInfoId(vo.getInfoId());
            entity.setMaterialTypeId(vo.getMaterialTypeId());
            entity.setMaterialTypeName(vo.getMaterialTypeName());
            entity.setMaterialId(vo.getMaterialId());
            entity.setMaterialCode(vo.getMaterialCode());
            entity.setMaterialName(vo.getMaterialName());
            entity.setMaterialSourceId(vo.getMaterialSourceId());
            entity.setSpec(vo.getSpec());
            entity.setUnitId(vo.getUnitId());
            entity.setUnitName(vo.getUnitName());
            entity.setRealUnitId(vo.getRealUnitId());
            entity.setRealUnitName(vo.getRealUnitName());
            entity.setRealTransScale(vo.getRealTransScale());
            entity.setRentUnitId(vo.getRentUnitId());
            entity.setRentUnitName(vo.getRentUnitName());
            entity.setRentTransScale(vo.getRentTransScale());
            entity.setPeriodNum(vo.getPeriodNum());
            entity.setCheckNum(vo.getCheckNum());
            entity.setExitNum(vo.getExitNum());
            entity.setScrapNum(vo.getScrapNum());
            entity.setStopNum(vo.getStopNum());
            // For info-priced rows, the stop record's tax rate overwrites the start record's when
            // both exist.
            if (vo.getMaterialId() == null) {
                String infoId = vo.getInfoId();
                if (infoStartMap.containsKey(infoId)) {
                    entity.setUnitTaxPrice(infoStartMap.get(infoId).getTaxPrice());
                    entity.setUnitPrice(infoStartMap.get(infoId).getPrice());
                    entity.setTaxRate(infoStartMap.get(infoId).getTaxRate());
                }
                if (infoStopMap.containsKey(infoId)) {
                    entity.setStopUnitTaxPrice(infoStopMap.get(infoId).getTaxPrice());
                    entity.setStopUnitPrice(infoStopMap.get(infoId).getPrice());
                    entity.setTaxRate(infoStopMap.get(infoId).getTaxRate());
                }
            } else {
                String mmaterialId = String.valueOf(vo.getMaterialId());
                if (mateStartMap.containsKey(mmaterialId)) {
                    entity.setUnitTaxPrice(mateStartMap.get(mmaterialId).getTaxPrice());
                    entity.setUnitPrice(mateStartMap.get(mmaterialId).getPrice());
                    entity.setTaxRate(mateStartMap.get(mmaterialId).getTaxRate());
                }
                // The stop price is matched to the exact day the segment starts.
                String key = mmaterialId + "@" + new SimpleDateFormat("yyyyMMdd").format(vo.getStartDate());
                if (mateStopMap.containsKey(key)) {
                    PriceFlowEntity priceFlowEntity = mateStopMap.get(key);
                    entity.setStopUnitTaxPrice(priceFlowEntity.getTaxPrice());
                    entity.setStopUnitPrice(priceFlowEntity.getPrice());
                    entity.setTaxRate(priceFlowEntity.getTaxRate());
                } else if (MaterialStateEnum.停用.getCode().equals(vo.getMaterialState())) {
                    // stopNum is cleared when the segment also carries a check, exit or scrap
                    // quantity.
                    if ((null != entity.getCheckNum() || null != entity.getExitNum() || null != entity.getScrapNum()) && null != entity.getStopNum()) {
                        entity.setStopNum(null);
                    }
                    PriceFlowEntity priceFlowEntity = getStopPriceFlow(mateStopMap, vo);
                    entity.setStopUnitTaxPrice(priceFlowEntity.getTaxPrice());
                    entity.setStopUnitPrice(priceFlowEntity.getPrice());
                    entity.setTaxRate(priceFlowEntity.getTaxRate());
                }
            }
            entity.setStartDate(vo.getStartDate());
            entity.setEndDate(vo.getEndDate());
            entity.setNum(vo.getNum());
            // useStatus is derived by subtracting 2 from materialState. This is the value
            // dealDailyList tests against "0" and "1".
            entity.setUseStatus(String.valueOf(vo.getMaterialState() - 2));
            entity.setRentDayDate(DateUtil.getSubDay(vo.getEndDate(), vo.getStartDate()));
            // Preliminary, unrounded money: price × days × num at the start or stop price,
            // depending on state. dealDailyList recomputes it for autoCalculate.
            if (MaterialStateEnum.启用.getCode().equals(vo.getMaterialState())) {
                entity.setDailyRentMny(getMny(entity.getUnitPrice(), entity.getRentDayDate(), entity.getNum()));
                entity.setDailyRentTaxMny(getMny(entity.getUnitTaxPrice(), entity.getRentDayDate(), entity.getNum()));
            } else if (MaterialStateEnum.停用.getCode().equals(vo.getMaterialState())) {
                entity.setDailyRentMny(getMny(entity.getStopUnitPrice(), entity.getRentDayDate(), entity.getNum()));
                entity.setDailyRentTaxMny(getMny(entity.getStopUnitTaxPrice(), entity.getRentDayDate(), entity.getNum()));
            }
            entity.setDailyTax(ComputeUtil.safeSub(entity.getDailyRentTaxMny(), entity.getDailyRentMny()));
            // The segment quantity moves to rentNum and num is cleared, so later code reads
            // rentNum.
            entity.setRentNum(vo.getNum());
            entity.setNum(null);
            entity.setId(IdWorker.getId());
            entity.setRowState("add");
            // A row with a null rentNum is never added. A rentNum of zero or less is skipped
            // unless there is an exit or scrap quantity.
            if (null != entity.getRentNum()) {
                if (ComputeUtil.isLessOrEqual(entity.getRentNum(), BigDecimal.ZERO) &&
                        ComputeUtil.isEmpty(entity.getExitNum()) &&
                        ComputeUtil.isEmpty(entity.getScrapNum())) {
                    continue;
                }
                dailyList.add(entity);
            }
        }
        if (CollectionUtils.isNotEmpty(dailyList)) {
            // Ordered by material type, then material with null ids first, then start date.
            // dealDailyList keeps this order.
            dailyList.sort(Comparator
                    .comparing(CalculateDailyEntity::getMaterialTypeId)
                    .thenComparing(CalculateDailyEntity::getMaterialId, Comparator.nullsFirst(Long::compareTo))
                    .thenComparing(CalculateDailyEntity::getStartDate));
        }
    }

    /**
     * Among stop-price keys that contain the material id text, picks the detail date latest
     * strictly before the segment start. It then rebuilds that date's key to fetch the record.
     * With no candidate it returns an empty entity, whose prices are null.
     */
    private PriceFlowEntity getStopPriceFlow(Map<String, PriceFlowEntity> priceMap, CalculateDailyVO vo) {
        Date closestDate = null;
        for (String key : priceMap.keySet()) {
            if (key.contains(String.valueOf(vo.getMaterialId())) && priceMap.get(key).getDetailDate().before(vo.getStartDate())) {
                if (closestDate == null || priceMap.get(key).getDetailDate().after(closestDate)) {
                    closestDate = priceMap.get(key).getDetailDate(); // 获取仅次于参考时间的日期
                }
            }
        }
        if (null != closestDate) {
            return priceMap.get(vo.getMaterialId() + "@" + new SimpleDateFormat("yyyyMMdd").format(closestDate));
        }
        return new PriceFlowEntity();
    }

    /**
     * Keeps records whose useStatus equals the given string. The key is the infoId when isInfo is
     * true. Otherwise it is material id plus "@" plus the yyyyMMdd detail date for the NO status,
     * and the material id alone for any other status. When two records share a key, the one with
     * the later createTime wins; on a tie the second is kept. Every group has at least one
     * element, so Optional::get always has a value.
     */
    private Map<String, PriceFlowEntity> getPriceFlowMap(String useStatus, boolean isInfo, List<PriceFlowEntity> list) {
        Map<String, PriceFlowEntity> map = list.parallelStream().filter(x -> useStatus.equals(x.getUseStatus()))
                .collect(
                        Collectors.groupingBy(
                                x -> isInfo ?
                                        x.getInfoId() :
                                        String.valueOf(RmatCommonConsts.NO).equals(useStatus) ?
                                                x.getMaterialId() + "@" + new SimpleDateFormat("yyyyMMdd").format(x.getDetailDate()) :
                                                String.valueOf(x.getMaterialId()),
                                Collectors.collectingAndThen(Collectors.reducing((c1, c2) -> DateUtil.compareDate(c1.getCreateTime(), c2.getCreateTime()) > 0 ? c1 : c2), Optional::get)));
        return map;
    }

    /**
     * A blank contractId, as passed by dailyQueryList, drops the contract filter. An empty id list
     * skips the query and returns an empty list.
     */
    private List<PriceFlowEntity> getPriceFlowList(String contractId, String fieldName, List<String> ids) {
        QueryParam param = new QueryParam();
        if (StringUtils.isNotBlank(contractId)) {
            param.getParams().put("contractId", new Parameter("eq", contractId));
        }
        param.getOrderMap().put("createTime", "desc");
        List<PriceFlowEntity> list = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(ids)) {
            param.getParams().put(fieldName, new Parameter("in", ids));
            list = priceService.queryList(param);
        }
        return list;
    }

    /**
     * 租金相关的字段进行统计
     *
     * @param entity
     */
    private void setRentalValue(CalculateEntity entity) {
        // Only rows with a materialTypeId are summed, which leaves out the 小计 and 合计 rows that
        // addTotalLine created.
        BigDecimal rentMny = BigDecimal.ZERO;
        BigDecimal rentTaxMny = BigDecimal.ZERO;
        BigDecimal rentTax = BigDecimal.ZERO;
        if (CollectionUtils.isNotEmpty(entity.getDailyList())) {
            for (CalculateDailyEntity detail : entity.getDailyList()) {
                if (null != detail.getMaterialTypeId()) {
                    rentMny = ComputeUtil.safeAdd(rentMny, detail.getDailyRentMny());
                    rentTaxMny = ComputeUtil.safeAdd(rentTaxMny, detail.getDailyRentTaxMny());
                    rentTax = ComputeUtil.safeAdd(rentTax, detail.getDailyTax());
                }
            }
        }

        entity.setDailyMny(rentMny);
        entity.setDailyTaxMny(rentTaxMny);
        entity.setDailyTax(rentTax);

        // The rent totals are set to the same sums as the daily totals.
        entity.setRentMny(rentMny);
        entity.setRentTaxMny(rentTaxMny);
        entity.setRentTax(rentTax);
    }

    /**
     * 存入一个参数 然后自己判断是否需要算从开始时间进场的数据
     *
     * @param resultList
     * @param lastDate
     * @param rentDate
     * @param materialVO
     */
    private void packParameterDetail(List<CalculateDailyVO> resultList, Date lastDate, Date rentDate, MaterialVO materialVO) {
        // flowList holds the ledger movements in the window. beginList holds the opening positions
        // carried into it.
        List<MaterialFlowVO> flowList = materialVO.getFlowList();
        List<CalculateDailyVO> result = new ArrayList<>();
        List<MaterialFlowVO> beginList = materialVO.getBeginList();
        // With no opening but at least one movement, two zero-quantity openings are made from a
        // copy of the first movement: one in that movement's own state and one in 停用 with
        // useStatus "0".
        if (CollectionUtils.isEmpty(beginList) && CollectionUtils.isNotEmpty(flowList)) {
            // 若是入场起始 则beginList中直接setNum = 0; useStatus 根据入场主单的状态判断
            MaterialFlowVO start = BeanMapper.map(flowList.get(0), MaterialFlowVO.class);
            start.setNum(BigDecimal.ZERO);
            beginList = new ArrayList<>(Arrays.asList(start));

            MaterialFlowVO stop = BeanMapper.map(start, MaterialFlowVO.class);
            stop.setMaterialState(MaterialStateEnum.停用.getCode());
            stop.setUseStatus("0");
            //直接将那张表的vo set 为大类中的list
            beginList.add(stop);

        }
        // With exactly one opening, a zero-quantity partner in the other state is added. An
        // opening with useStatus "0" gets a 启用 partner with "1"; any other opening gets a 停用
        // partner with "0".
        if (CollectionUtils.isNotEmpty(beginList) && beginList.size() == 1 && CollectionUtils.isNotEmpty(flowList)) {
            //判断虚拟起始出场的启用停用独立二合一为一
            MaterialFlowVO data = BeanMapper.map(beginList.get(0), MaterialFlowVO.class);
            data.setNum(BigDecimal.ZERO);
            if ("0".equals(beginList.get(0).getUseStatus())) {
                data.setMaterialState(MaterialStateEnum.启用.getCode());
                data.setSourceType(MaterialStateEnum.启用.getDescription());
                data.setUseStatus("1");
            } else {
                data.setMaterialState(MaterialStateEnum.停用.getCode());
                data.setSourceType(MaterialStateEnum.停用.getDescription());
                data.setUseStatus("0");
            }
            beginList.add(data);
        }
        //如果是直接从起始时间没有物料台账数据则计算按照起始到结束时间天数来
        if (CollectionUtils.isNotEmpty(beginList)) {
            // Each opening yields a segment that runs up to the day before the first movement, or
            // to rentDate when there is no movement. beginFlag is null, so the quantity comes
            // straight from the opening's num.
            for (MaterialFlowVO begin : beginList) {
                dealFlowList(materialVO, lastDate, rentDate, begin, CollectionUtils.isNotEmpty(flowList) ? flowList.get(0) : null, result, null);
            }
        }

        //有物料台账数据
        if (CollectionUtils.isNotEmpty(flowList)) {
            // Sorts the material's list in place. setBeginNum depends on this order, because it
            // carries counts from each movement to the next.
            flowList.sort(Comparator.comparing(MaterialFlowVO::getOperationDate));
            // The movements are walked once per opening. An opening with useStatus "1" produces 启用
            // segments from startedNum; any other opening produces 停用 segments from stopedNum. The
            // running counts are recomputed on each pass.
            for (MaterialFlowVO begin : beginList) {
                for (int i = 0; i < flowList.size(); i++) {
                    MaterialFlowVO detailVO = flowList.get(i);
                    // The last movement has no successor, so its segment runs to rentDate.
                    MaterialFlowVO detailVO1 = i == flowList.size() - 1 ? null : flowList.get(i + 1);
                    dealFlowList(materialVO, lastDate, rentDate, detailVO, detailVO1, result, "1".equals(begin.getUseStatus()));
                }
            }
        }
        // Sorts only this material's segments by start date before they are appended.
        result.sort(Comparator.comparing(CalculateDailyVO::getStartDate));
        resultList.addAll(result);
        logger.info("组装结果：{}", JSONObject.toJSONString(resultList));
    }

    /**
     * 处理上表中的台账数据
     *
     * @param materialVO
     * @param lastDate
     * @param rentDate
     * @param detailVO
     * @param detailVO1
     * @param result
     * @param beginFlag
     */
    private void dealFlowList(MaterialVO materialVO, Date lastDate, Date rentDate, MaterialFlowVO detailVO, MaterialFlowVO detailVO1, List<CalculateDailyVO> result, Boolean beginFlag) {
        // Derives the next movement's running counts from this one before they are used. The next
        // call then sees counts that are already up to date.
        if (detailVO1 != null) {
            setBeginNum(detailVO, detailVO1);
        }
        CalculateDailyVO vo = transferCacheVO(materialVO, detailVO, beginFlag);
        // Here lastDate is the first day after the previous bill, or null when there is none.
        Date startDate = detailVO.getOperationDate();
        if (detailVO1 == null) {
            // The last movement with no previous bill runs from its own date to rentDate.
            if (lastDate == null) {
                //如果入场时间小于结束时间  则计算入场到结束时间
                setValue(detailVO.getOperationDate(), rentDate, vo, result);
            } else if (DateUtil.compareDate(detailVO.getOperationDate(), lastDate) > 0) {

                // A last movement after lastDate but past rentDate produces nothing. A last
                // movement on or before lastDate is charged from lastDate instead, so days that
                // were already billed are not charged again.
                if (DateUtil.compareDate(detailVO.getOperationDate(), rentDate) > 0) {
                    //如果入场时间大于结束时间 则不计算
                    return;
                }
                //如果入场时间小于结束时间   则计算入场到结束时间
                setValue(startDate, rentDate, vo, result);

            } else {
                //如果入场时间不晚于上次租金时间 则从上次租金时间计算到结束
                setValue(lastDate, rentDate, vo, result);
            }
        } else {
            //下一条台账日期
            Date endDate = DateUtil.endOfDate(DateUtil.daySubOne(detailVO1.getOperationDate()));
            // A segment ends at the end of the day before the next movement, or at rentDate when
            // the next movement comes later. Example: a movement on day 3, the next on day 8,
            // rentDate day 20 gives day 3 to the end of day 7.
            if (lastDate == null) {
                if (DateUtil.compareDate(detailVO.getOperationDate(), rentDate) > 0) {
                    //入场时间大于计算时间则不进行任何操作

                    return;
                }
                //如果下条时间大于结束台账 则此台账直接到结束时间
                if (DateUtil.compareDate(detailVO1.getOperationDate(), rentDate) > 0) {
                    setValue(startDate, rentDate, vo, result);
                } else {

                    setValue(startDate, endDate, vo, result);
                }

            } else if (DateUtil.compareDate(detailVO.getOperationDate(), lastDate) > 0) {

                if (DateUtil.compareDate(detailVO.getOperationDate(), rentDate) > 0) {
                    //入场时间大于计算时间则不进行任何操作
                    return;
                }
                //如果下条时间大于结束台账 则此台账直接到结束时间
                if (DateUtil.compareDate(detailVO1.getOperationDate(), rentDate) > 0) {
                    setValue(startDate, rentDate, vo, result);
                } else {
                    setValue(startDate, endDate, vo, result);
                }
            } else {
                //如果下条台账时间大于结束  则从上次结束时间 到结束
                if (DateUtil.compareDate(detailVO1.getOperationDate(), rentDate) > 0) {
                    // When the movement lies on or before lastDate, the segment starts at
                    // lastDate. If the next movement is also before lastDate, the range is
                    // inverted and setValue drops it.
                    setValue(lastDate, rentDate, vo, result);
                } else {
                    //如果下条台账时间小于结束  则从上次结束时间 到下一条时间
                    setValue(lastDate, endDate, vo, result);
                }

            }
        }
    }

    /**
     * 设置起始数量
     *
     * @param detailVO
     * @param detailVO1
     */
    private void setBeginNum(MaterialFlowVO detailVO, MaterialFlowVO detailVO1) {
        // An exit (退场) or compensation (赔偿) reduces the pool named by its useStatus: "1" reduces
        // startedNum, anything else reduces stopedNum. Example: started 100, stopped 20, then a 退场
        // with "1" of 30 leaves started 70, stopped 20.
        if (MaterialStateEnum.退场.getCode().equals(detailVO1.getMaterialState()) || MaterialStateEnum.赔偿.getCode().equals(detailVO1.getMaterialState())) {
            if ("1".equals(detailVO1.getUseStatus())) {
                detailVO1.setStartedNum(ComputeUtil.safeSub(detailVO.getStartedNum(), detailVO1.getNum()));
                detailVO1.setStopedNum(detailVO.getStopedNum());
            } else {
                detailVO1.setStartedNum(detailVO.getStartedNum());
                detailVO1.setStopedNum(ComputeUtil.safeSub(detailVO.getStopedNum(), detailVO1.getNum()));
            }
        } else if (MaterialStateEnum.停用.getCode().equals(detailVO1.getMaterialState()) || MaterialStateEnum.启用.getCode().equals(detailVO1.getMaterialState())) {
            // 启用 and 停用 move quantity between the pools. With "1" the amount goes from stopped to
            // started; otherwise from started to stopped. Example: started 100, stopped 0, then 40
            // with "0" gives 60 and 40.
            if ("1".equals(detailVO1.getUseStatus())) {
                detailVO1.setStartedNum(ComputeUtil.safeAdd(detailVO.getStartedNum(), detailVO1.getNum()));
                detailVO1.setStopedNum(ComputeUtil.safeSub(detailVO.getStopedNum(), detailVO1.getNum()));
            } else {
                detailVO1.setStartedNum(ComputeUtil.safeSub(detailVO.getStartedNum(), detailVO1.getNum()));
                detailVO1.setStopedNum(ComputeUtil.safeAdd(detailVO.getStopedNum(), detailVO1.getNum()));
            }
        } else if (MaterialStateEnum.入场.getCode().equals(detailVO1.getMaterialState())) {
            // An entry (入场) adds its num to the pool named by its useStatus.
            if ("1".equals(detailVO1.getUseStatus())) {
                detailVO1.setStartedNum(ComputeUtil.safeAdd(detailVO.getStartedNum(), detailVO1.getNum()));
                detailVO1.setStopedNum(detailVO.getStopedNum());
            } else {
                detailVO1.setStartedNum(detailVO.getStartedNum());
                detailVO1.setStopedNum(ComputeUtil.safeAdd(detailVO.getStopedNum(), detailVO1.getNum()));
            }
        }

        //处理进场退场在同一天的问题
        SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
        // Movements on the same day add onto the previous movement's same-day quantities, so
        // several movements in one day sum up. Example: two 退场 with "1" of 5 and 7 give
        // exitStartNum 12 on the second. On a different day, the quantity restarts from this
        // movement's num.
        if (fmt.format(detailVO.getOperationDate()).equals(fmt.format(detailVO1.getOperationDate()))) {
            if (MaterialStateEnum.退场.getCode().equals(detailVO1.getMaterialState())) {
                if ("1".equals(detailVO1.getUseStatus())) {
                    detailVO1.setExitStartNum(ComputeUtil.safeAdd(detailVO.getExitStartNum(), detailVO1.getNum()));
                } else {
                    detailVO1.setExitStopNum(ComputeUtil.safeAdd(detailVO.getExitStopNum(), detailVO1.getNum()));
                }

            } else if (MaterialStateEnum.赔偿.getCode().equals(detailVO1.getMaterialState())) {
                if ("1".equals(detailVO1.getUseStatus())) {
                    detailVO1.setScrapStartNum(ComputeUtil.safeAdd(detailVO.getScrapStartNum(), detailVO1.getNum()));
                } else {
                    detailVO1.setScrapStopNum(ComputeUtil.safeAdd(detailVO.getScrapStopNum(), detailVO1.getNum()));
                }
            } else if (MaterialStateEnum.停用.getCode().equals(detailVO1.getMaterialState()) || MaterialStateEnum.启用.getCode().equals(detailVO1.getMaterialState())) {
                if ("1".equals(detailVO1.getUseStatus())) {
                    // A same-day movement with "1" lowers stopNum; any other value raises it.
                    detailVO1.setStopNum(ComputeUtil.safeSub(detailVO.getStopNum(), detailVO1.getNum()));
                } else {
                    detailVO1.setStopNum(ComputeUtil.safeAdd(detailVO.getStopNum(), detailVO1.getNum()));
                }
            } else if (MaterialStateEnum.入场.getCode().equals(detailVO1.getMaterialState())) {
                detailVO1.setCheckNum(ComputeUtil.safeAdd(detailVO.getCheckNum(), detailVO1.getNum()));
            }
        } else {
            if (MaterialStateEnum.退场.getCode().equals(detailVO1.getMaterialState())) {
                if ("1".equals(detailVO1.getUseStatus())) {
                    detailVO1.setExitStartNum(detailVO1.getNum());
                } else {
                    detailVO1.setExitStopNum(detailVO1.getNum());
                }

            } else if (MaterialStateEnum.赔偿.getCode().equals(detailVO1.getMaterialState())) {
                if ("1".equals(detailVO1.getUseStatus())) {
                    detailVO1.setScrapStartNum(detailVO1.getNum());
                } else {
                    detailVO1.setScrapStopNum(detailVO1.getNum());
                }
            } else if (MaterialStateEnum.停用.getCode().equals(detailVO1.getMaterialState()) || MaterialStateEnum.启用.getCode().equals(detailVO1.getMaterialState())) {
                if ("1".equals(detailVO1.getUseStatus())) {
                    // On a new day, a movement with "1" records its num as a negative stopNum.
                    detailVO1.setStopNum(ComputeUtil.safeSub(BigDecimal.ZERO, detailVO1.getNum()));
                } else {
                    detailVO1.setStopNum(detailVO1.getNum());
                }
            } else if (MaterialStateEnum.入场.getCode().equals(detailVO1.getMaterialState())) {
                detailVO1.setCheckNum(detailVO1.getNum());
            }
        }
    }


    /**
     * 用来判断台账的计算时间 并且对天数为0的以及日期为小于0进行过滤
     *
     * @param startDate
     * @param endDate
     * @param vo
     * @param result
     */
    private void setValue(Date startDate, Date endDate, CalculateDailyVO vo, List<CalculateDailyVO> result) {
        // An inverted range yields no segment.
        if (DateUtil.compareDate(startDate, endDate) > 0) {
            return;
        }
        // The range is written onto the vo itself. Each call receives a freshly built vo, so
        // earlier segments are not affected.
        vo.setStartDate(startDate);
        vo.setEndDate(endDate);
        //没有物料可计算的日期则不差入
        if (null != vo.getNum()) {
            // A null num is never added; transferCacheVO nulls it for movements that belong to the
            // other pool. A quantity of zero or less is dropped unless there is an exit or scrap
            // quantity.
            if (ComputeUtil.isLessOrEqual(vo.getNum(), BigDecimal.ZERO) &&
                    ComputeUtil.isEmpty(vo.getExitNum()) &&
                    ComputeUtil.isEmpty(vo.getScrapNum())) {
                return;
            }
            // Only this material's first added segment gets a computed period number, and only
            // when none is set.
            if (CollectionUtils.isEmpty(result) && null == vo.getPeriodNum()) {
                vo.setPeriodNum(calcPeriodNum(vo));
            }
            result.add(vo);
        }
    }

    /**
     * 期数计算
     *
     * @param dailyVO
     * @return
     */
    private BigDecimal calcPeriodNum(CalculateDailyVO dailyVO) {
        // Takes num minus checkNum, or else num plus exitNum, or else num plus scrapNum; only the
        // first non-null of these applies. Example: num 80 with exitNum 20 gives 100.
        BigDecimal periodNum = dailyVO.getNum();
        if (null != dailyVO.getCheckNum()) {
            periodNum = ComputeUtil.safeSub(periodNum, dailyVO.getCheckNum());
        } else if (null != dailyVO.getExitNum()) {
            periodNum = ComputeUtil.safeAdd(periodNum, dailyVO.getExitNum());
        } else if (null != dailyVO.getScrapNum()) {
            periodNum = ComputeUtil.safeAdd(periodNum, dailyVO.getScrapNum());
        }
        return periodNum;
    }

    /**
     * Copies the material header fields. The flag picks the quantity: null (an opening) uses the
     * movement's num and state and sets periodNum; true uses startedNum as 启用; false uses
     * stopedNum as 停用.
     */
    private CalculateDailyVO transferCacheVO(MaterialVO materialVO, MaterialFlowVO detailVO, Boolean flag) {
        CalculateDailyVO vo = new CalculateDailyVO();

        vo.setContractId(materialVO.getContractId());
        vo.setProjectId(materialVO.getProjectId());
        vo.setContractName(materialVO.getContractName());
        vo.setSupplierName(materialVO.getSupplierName());
        vo.setMaterialId(materialVO.getMaterialId());
        vo.setMaterialCode(materialVO.getMaterialCode());
        vo.setMaterialName(materialVO.getMaterialName());
        vo.setMaterialSourceId(materialVO.getMaterialSourceId());
        vo.setInfoId(materialVO.getInfoId());
        vo.setMaterialTypeId(materialVO.getMaterialTypeId());
        vo.setMaterialTypeName(materialVO.getMaterialTypeName());
        vo.setSpec(materialVO.getSpec());
        vo.setUnitId(materialVO.getUnitId());
        vo.setUnitName(materialVO.getUnitName());
        vo.setRealUnitId(materialVO.getRealUnitId());
        vo.setRealUnitName(materialVO.getRealUnitName());
        vo.setRealTransScale(materialVO.getRealTransScale());
        vo.setRentUnitId(materialVO.getRentUnitId());
        vo.setRentUnitName(materialVO.getRentUnitName());
        vo.setRentTransScale(materialVO.getRentTransScale());
        vo.setParameterId(materialVO.getId());
        if (flag == null) {
            vo.setPeriodNum(detailVO.getNum());
            vo.setNum(detailVO.getNum());
            vo.setMaterialState(detailVO.getMaterialState());
        } else if (flag) {
            vo.setNum(detailVO.getStartedNum());
            vo.setMaterialState(MaterialStateEnum.启用.getCode());
        } else {
            vo.setNum(detailVO.getStopedNum());
            vo.setMaterialState(MaterialStateEnum.停用.getCode());
        }
        if (MaterialStateEnum.入场.getCode().equals(detailVO.getMaterialState())) {
            vo.setCheckNum(detailVO.getCheckNum());
        } else if (flag != null && MaterialStateEnum.启用.getCode().equals(detailVO.getMaterialState())) {
            vo.setStopNum(detailVO.getStopNum());
        } else if (MaterialStateEnum.停用.getCode().equals(detailVO.getMaterialState())) {
            vo.setStopNum(detailVO.getStopNum());
        } else if (MaterialStateEnum.退场.getCode().equals(detailVO.getMaterialState())) {
            // An exit in the 停用 pool reports exitStopNum and a matching negative stopNum. Its num
            // is nulled when the movement came from the 启用 side, so setValue drops it from this
            // pool.
            if (MaterialStateEnum.停用.getCode().equals(vo.getMaterialState())) {
                vo.setExitNum(detailVO.getExitStopNum());
                vo.setStopNum(ComputeUtil.safeSub(BigDecimal.ZERO, detailVO.getExitStopNum()));
                if (!flag && "1".equals(detailVO.getUseStatus())) {
                    vo.setNum(null);
                }
            } else {
                vo.setExitNum(detailVO.getExitStartNum());
                // In the 启用 pool, an exit that came from the stopped side (useStatus "0") has its
                // num nulled.
                if ((flag != null && flag) && "0".equals(detailVO.getUseStatus())) {
                    vo.setNum(null);
                }
            }
        } else if (MaterialStateEnum.赔偿.getCode().equals(detailVO.getMaterialState())) {
            // A compensation follows the same rules as an exit, using the scrap quantities.
            if (MaterialStateEnum.停用.getCode().equals(vo.getMaterialState())) {
                vo.setScrapNum(detailVO.getScrapStopNum());
                vo.setStopNum(ComputeUtil.safeSub(BigDecimal.ZERO, detailVO.getScrapStopNum()));
                if (!flag && "1".equals(detailVO.getUseStatus())) {
                    vo.setNum(null);
                }
            } else {
                vo.setScrapNum(detailVO.getScrapStartNum());
                if ((flag != null && flag) && "0".equals(detailVO.getUseStatus())) {
                    vo.setNum(null);
                }
            }
        }
        return vo;
    }

    private BigDecimal getMny(BigDecimal price, Integer days, BigDecimal num) {
        // Money = price × days × num through safeMultiply. days must not be null. Example: 0.5 ×
        // 10 × 100 = 500.
        return ComputeUtil.safeMultiply(price, new BigDecimal(days), num);
    }

    /**
     * 根据合同、和上次计算时间及本次计算时间查询该合同下入库的赔偿单
     *
     * @param param
     * @param contractId
     * @param lastRentDate
     * @param rentDate
     * @return
     */
    @Override
    public List<RestituteVO> queryRestituteData(QueryParam param, String contractId, String lastRentDate, String rentDate) {
        // Adds its filters to the caller's param, overwriting any keys of the same name: this
        // contract, settleFlag 0, billState in "1,3", the current tenant, and newest first.
        param.getParams().put("contractId", new Parameter("eq", contractId));
        param.getParams().put("settleFlag", new Parameter("eq", 0));
        param.getParams().put("billState", new Parameter("in", "1,3"));
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getOrderMap().put("createTime", "desc");
        // With no previous rent date, every entry up to rentDate is included. Otherwise the two
        // dates are passed comma-joined to the between operator.
        if (StringUtils.isBlank(lastRentDate)) {
            param.getParams().put("restituteDate", new Parameter("le", rentDate));
        } else {
            param.getParams().put("restituteDate", new Parameter("between", lastRentDate + "," + rentDate));
        }
        List<RestituteEntity> list = restituteService.queryList(param);
        // No match gives a new empty list, never null.
        if (ListUtil.isEmpty(list)) {
            return new ArrayList<>();
        }
        return BeanMapper.mapList(list, RestituteVO.class);
    }


    /**
     * 查询上次租金计算日期
     *
     * @param contractId
     * @return
     */
    @Override
    public Date getLastRentDate(String contractId) {
        // Same filter and order as the previous-bill lookup in autoCalculate, but without the id
        // exclusion. Returns the newest rentDate, or null when the contract has no such bill.
        QueryParam param = new QueryParam();
        param.getParams().put("contractId", new Parameter("eq", contractId));
        param.getParams().put("billState", new Parameter("in", "1,3"));
        param.getOrderMap().put("rentDate", "desc");
        List<CalculateEntity> lastList = super.queryList(param, false);
        if (CollectionUtils.isNotEmpty(lastList)) {
            return lastList.get(0).getRentDate();
        }
        return null;
    }

    /**
     * 按日期区间计算所有合同的租金明细
     */
    @Override
    public List<CalculateDailyEntity> dailyQueryList(Date startDate, Date endDate) {
        logger.info(">>>>查询已入场物料信息start");
        // A null contract loads ledgers for every contract. startDate takes the place of the
        // previous bill's date, so movements from before it are charged from startDate.
        List<MaterialVO> reportList = materialService.queryCalculateList(null, startDate, endDate);
        if (CollectionUtils.isEmpty(reportList)) {
            throw new BusinessException("未查询到当前合同下物料入场信息");
        }
        logger.info("<<<<查询已入场台账信息end，查询结果：{}", JSONObject.toJSONString(reportList));

        logger.info(">>>>对查询数据进行操作");
        List<CalculateDailyEntity> dailyList = new ArrayList<>();
        List<CalculateDailyVO> dailyVOList = new ArrayList<>();
        for (MaterialVO materialVO : reportList) {
            packParameterDetail(dailyVOList, startDate, endDate, materialVO);
        }
        // With a null contract id, price lookups run without a contract filter. Rows keep the
        // preliminary unrounded money from setRentalDayDetailValue; no price-change split or
        // summary rows are added.
        setRentalDayDetailValue(dailyVOList, dailyList, null);

        return dailyList;
    }
}
