/*
 * Maintains and reports price history for contract lease lines. qryByContId reconciles one line's
 * stored price records with the earliest qualifying price flow and the remote contract service's
 * price list. It saves what is new or changed and returns the merged history sorted by active
 * date. queryRentList picks contracts from passed or committed calculation bills and reads their
 * stored price records and remote lease lines. It groups prices by material type and unit and
 * returns, for each group, the prices inside a date window and their average.
 */
package com.lorlalio.business.rmat.service.impl;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.dataexchange.api.ICmContractInfoApi;
import com.lorlalio.business.dataexchange.vo.CmContractInfoVO;
import com.lorlalio.business.dataexchange.vo.LeaseInfoPriceRecordVO;
import com.lorlalio.business.rmat.bean.CalculateEntity;
import com.lorlalio.business.rmat.bean.ContInfoPriceRecordEntity;
import com.lorlalio.business.rmat.bean.PriceFlowEntity;
import com.lorlalio.business.rmat.mapper.ContInfoPriceRecordMapper;
import com.lorlalio.business.rmat.service.ICalculateService;
import com.lorlalio.business.rmat.service.IContInfoPriceRecordService;
import com.lorlalio.business.rmat.service.IPriceFlowService;
import com.lorlalio.business.rmat.vo.ContInfoPriceRecordVO;
import com.lorlalio.business.rmat.vo.ReportCorpPcDetailVO;
import com.lorlalio.business.rmat.vo.ReportCorpPcVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 合同明细价格记录 服务实现类
 */
@Service("contInfoPriceRecordService")
public class ContInfoPriceRecordServiceImpl extends BaseServiceImpl<ContInfoPriceRecordMapper, ContInfoPriceRecordEntity> implements IContInfoPriceRecordService {

    /**
     * Logs parse failures and, in qryByContId, the whole remote response at error level on every
     * call.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Source of price flow rows; qryByContId reads only the earliest qualifying one for a lease
     * line.
     */
    @Autowired
    private IPriceFlowService priceFlowService;


    /**
     * Remote contract service that supplies a lease line's price list and a contract's lease
     * lines.
     */
    @Autowired
    private ICmContractInfoApi cmContractInfoApi;

    /**
     * Calculation bills that decide which contracts queryRentList reports on.
     */
    @Autowired
    private ICalculateService calculateService;

    @Override
    public ContInfoPriceRecordVO queryDetail(Long id) {
        ContInfoPriceRecordEntity entity = this.selectById(id);
        return BeanMapper.map(entity, ContInfoPriceRecordVO.class);
    }

    /**
     * Matches pkContractInfo against pkLeaselist. Stored records are read first, then the earliest
     * price flow, then the remote price list. New or changed rows are saved in one batch before
     * the untouched stored rows are merged back into the result.
     */
    @Override
    public List<ContInfoPriceRecordVO> qryByContId(String pkContract, String pkContractInfo) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        LambdaQueryWrapper<ContInfoPriceRecordEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(ContInfoPriceRecordEntity::getPkContract, pkContract);
        queryWrapper.eq(ContInfoPriceRecordEntity::getPkLeaselist, pkContractInfo);
        queryWrapper.orderByAsc(ContInfoPriceRecordEntity::getDactivedate);
        List<ContInfoPriceRecordEntity> list = this.list(queryWrapper);
        // Dedup keys made of contract id, yyyy-MM-dd active date and price with trailing zeros
        // stripped, so 12.50 and 12.5 give the same key; the price flow and remote records are
        // skipped when their key is already here.
        Set<String> set = new HashSet<>();
        ContInfoPriceRecordEntity priceRecordEntity = null;
        // Ends up as the last check-flagged record in active-date order, so a price flow
        // overwrites this row instead of adding a second check row.
        ContInfoPriceRecordEntity priceCheckRecordEntity = null;
        if (CollectionUtils.isNotEmpty(list)) {
            for (ContInfoPriceRecordEntity recordEntity : list) {
                set.add(recordEntity.getPkContract() + "@" + format.format(recordEntity.getDactivedate()) + "@" +
                        recordEntity.getNhireprice().stripTrailingZeros());
                if (recordEntity.getCheckFlag()) {
                    priceCheckRecordEntity = recordEntity;
                }
            }
            // Ascending order makes this the earliest stored record, whose date decides whether
            // the price flow predates all stored history.
            priceRecordEntity = list.get(0);
        }
        //最早调价单记录
        LambdaQueryWrapper<PriceFlowEntity> query = new LambdaQueryWrapper<>();
        // Earliest flow of type 1 for this line, excluding one bill type code; getOne with false
        // returns the first row rather than throwing when several match.
        query.eq(PriceFlowEntity::getFlowType, 1);
        query.ne(PriceFlowEntity::getBillTypeCode, "BT230606000000001");
        query.eq(PriceFlowEntity::getInfoId, pkContractInfo);
        query.orderByAsc(PriceFlowEntity::getDetailDate);
        query.last("limit 1");
        PriceFlowEntity priceFlowEntity = priceFlowService.getOne(query, false);

        List<ContInfoPriceRecordEntity> recordEntities = new ArrayList<>();
        // Remote price list for the same line; entries not already present become rows with
        // checkFlag false.
        CommonResponse<List<LeaseInfoPriceRecordVO>> response = cmContractInfoApi.queryLeasePriceById(pkContract, pkContractInfo);
        logger.error(JSONObject.toJSONString(response));
        if (response.isSuccess() && CollectionUtils.isNotEmpty(response.getData())) {
            try {
                //查询调价单并校对数据
                if (null != priceFlowEntity &&
                        (null == priceRecordEntity ||
                                priceRecordEntity.getDactivedate().compareTo(priceFlowEntity.getDetailDate()) > 0)) {
                    // Reached only when the flow is dated before the earliest stored record, or
                    // nothing is stored. The flow is added when its key is new and the first
                    // remote entry's active date is later than the flow's detail date.
                    String key = pkContract + "@" + format.format(priceFlowEntity.getDetailDate()) + "@" +
                            priceFlowEntity.getPrice().stripTrailingZeros();
                    //增加当前生效价格
                    if (!set.contains(key) && format.parse(response.getData().get(0).getDactivedate())
                            .compareTo(priceFlowEntity.getDetailDate()) > 0) {
                        //存在则更新
                        if (null != priceCheckRecordEntity) {
                            // Reusing the check row keeps a single flow-derived row per line; all
                            // four dates take the flow's detail date.
                            priceCheckRecordEntity.setDmakedate(priceFlowEntity.getDetailDate());
                            priceCheckRecordEntity.setNhireprice(priceFlowEntity.getPrice());
                            priceCheckRecordEntity.setDactivedate(priceFlowEntity.getDetailDate());
                            priceCheckRecordEntity.setTs(priceFlowEntity.getDetailDate());
                            recordEntities.add(priceCheckRecordEntity);
                        } else {
                            // No check row yet, so a new one is built with checkFlag true and
                            // periodFlag false; the next call picks it up as
                            // priceCheckRecordEntity.
                            ContInfoPriceRecordEntity recordEntity = new ContInfoPriceRecordEntity();
                            recordEntity.setPkContract(pkContract);
                            recordEntity.setPkLeaselist(pkContractInfo);
                            recordEntity.setDmakedate(priceFlowEntity.getDetailDate());
                            recordEntity.setNhireprice(priceFlowEntity.getPrice());
                            recordEntity.setDactivedate(priceFlowEntity.getDetailDate());
                            recordEntity.setTs(priceFlowEntity.getDetailDate());
                            recordEntity.setPeriodFlag(false);
                            recordEntity.setCheckFlag(true);
                            recordEntities.add(recordEntity);
                        }
                        // Recorded so the remote loop below does not add a row with the same
                        // contract, date and price.
                        set.add(key);
                    }

                }

            } catch (ParseException e) {
                // A remote date that fails to parse only skips the price flow step; the remote
                // records are still processed below.
                logger.error(e.getMessage());
            }
            for (LeaseInfoPriceRecordVO recordVO : response.getData()) {
                // The remote active date is used as the raw string, so this key matches a stored
                // one only when the service returns the date as yyyy-MM-dd.
                String key = recordVO.getPkContract() + "@" + recordVO.getDactivedate() + "@" + recordVO.getNhireprice().stripTrailingZeros();
                if (!set.contains(key)) {
                    ContInfoPriceRecordEntity recordEntity = new ContInfoPriceRecordEntity();
                    recordEntity.setPkContract(pkContract);
                    recordEntity.setPkLeaselist(pkContractInfo);
                    recordEntity.setNhireprice(recordVO.getNhireprice());
                    recordEntity.setPeriodFlag(false);
                    recordEntity.setCheckFlag(false);
                    // A parse failure is logged and the record is still saved, with the dates left
                    // unset from the failing one onward.
                    try {
                        recordEntity.setDmakedate(format.parse(recordVO.getDmakedate()));
                        recordEntity.setDactivedate(format.parse(recordVO.getDactivedate()));
                        recordEntity.setTs(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(recordVO.getTs()));
                    } catch (ParseException e) {
                        logger.error(e.getMessage());
                    }
                    recordEntities.add(recordEntity);
                }
            }
        } else {
            // The remote call failed or returned nothing: the same price flow check runs, without
            // the comparison against the first remote date.
            if (null != priceFlowEntity &&
                    (null == priceRecordEntity ||
                            priceRecordEntity.getDactivedate().compareTo(priceFlowEntity.getDetailDate()) > 0)) {
                String key = pkContract + "@" + format.format(priceFlowEntity.getDetailDate()) + "@" + priceFlowEntity.getPrice().stripTrailingZeros();
                if (!set.contains(key)) {
                    if (null != priceCheckRecordEntity) {
                        priceCheckRecordEntity.setDmakedate(priceFlowEntity.getDetailDate());
                        priceCheckRecordEntity.setNhireprice(priceFlowEntity.getPrice());
                        priceCheckRecordEntity.setDactivedate(priceFlowEntity.getDetailDate());
                        priceCheckRecordEntity.setTs(priceFlowEntity.getDetailDate());
                        recordEntities.add(priceCheckRecordEntity);
                    } else {
                        ContInfoPriceRecordEntity recordEntity = new ContInfoPriceRecordEntity();
                        recordEntity.setPkContract(pkContract);
                        recordEntity.setPkLeaselist(pkContractInfo);
                        recordEntity.setDmakedate(priceFlowEntity.getDetailDate());
                        recordEntity.setNhireprice(priceFlowEntity.getPrice());
                        recordEntity.setDactivedate(priceFlowEntity.getDetailDate());
                        recordEntity.setTs(priceFlowEntity.getDetailDate());
                        recordEntity.setPeriodFlag(false);
                        recordEntity.setCheckFlag(true);
                        recordEntities.add(recordEntity);
                    }
                }
            }
        }
        // saveOrUpdateBatch inserts the new rows and updates the reused check row, which already
        // carries its id from the stored list.
        if (CollectionUtils.isNotEmpty(recordEntities)) {
            this.saveOrUpdateBatch(recordEntities);
        }
        // Stored records untouched by this call are appended; the identity check (==) keeps the
        // updated check row from appearing twice.
        for (ContInfoPriceRecordEntity stored : list) {
            if (recordEntities.stream().noneMatch(r -> r == stored)) {
                recordEntities.add(stored);
            }
        }
        List<ContInfoPriceRecordVO> result = BeanMapper.mapList(recordEntities, ContInfoPriceRecordVO.class);
        // Sorting by active date restores chronological order after the merge.
        Collections.sort(result, Comparator.comparing(ContInfoPriceRecordVO::getDactivedate));
        return result;
    }

    /**
     * 按物料类别统计租赁单价
     */
    @Override
    public List<ReportCorpPcVO> queryRentList(String materialTypeName, List<Long> orgIds,
                                              List<Long> projectIds, String beginDate, String endDate) {
        //默认半年（6个月）
        LocalDateTime now = StringUtils.isNotBlank(endDate) ?
                LocalDateTime.parse(endDate, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")) : LocalDateTime.now();

        // now is endDate, or the current time when it is blank; a malformed endDate throws from
        // LocalDateTime.parse above before the parse below runs.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // These bounds form an inclusive window that decides which price dates count toward a
        // group's details and average.
        Date compareBeginDate = null;
        Date compareEndDate = null;
        if (StringUtils.isNotBlank(beginDate)) {
            try {
                // If parsing fails, the input is rejected.
                compareBeginDate = simpleDateFormat.parse(beginDate);
            } catch (ParseException e) {
                throw new IllegalArgumentException("beginDate must be in yyyy-MM-dd HH:mm:ss format", e);
            }
        } else {
            // Default begin is midnight six months before now; for example, an endDate in month 9
            // starts the window on the same day of month 3.
            LocalDateTime sixMonthsAgo = now.minus(6, ChronoUnit.MONTHS).
                    withHour(0).withMinute(0).withSecond(0).withNano(0);
            compareBeginDate = Date.from(sixMonthsAgo.atZone(ZoneId.systemDefault()).toInstant());
        }
        if (StringUtils.isNotBlank(endDate)) {
            try {
                compareEndDate = simpleDateFormat.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Default end is the last moment of the current month, formatted to seconds and
                // parsed back, which drops the milliseconds.
                compareEndDate = simpleDateFormat.parse(DateUtil.endOfMonth(new Date()).toString(simpleDateFormat));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        List<ReportCorpPcVO> returnData = new ArrayList<>();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        LambdaQueryWrapper<CalculateEntity> queryWrapper = Wrappers.lambdaQuery();
        // The rent date filters use the raw strings and apply only when given. With no beginDate
        // the bills are unbounded, while the price window still starts six months back.
        queryWrapper.ge(StringUtils.isNotBlank(beginDate), CalculateEntity::getRentDate, beginDate);
        queryWrapper.le(StringUtils.isNotBlank(endDate), CalculateEntity::getRentDate, endDate);
        queryWrapper.in(CalculateEntity::getBillState, new Object[]{BillStateEnum.PASSED_STATE.getBillStateCode(),
                BillStateEnum.COMMITED_STATE.getBillStateCode()});
        // orgIds filter on realCorpId and projectIds filter on orgId; an empty or null list drops
        // that filter.
        queryWrapper.in(CollectionUtils.isNotEmpty(orgIds), CalculateEntity::getRealCorpId, orgIds);
        queryWrapper.in(CollectionUtils.isNotEmpty(projectIds), CalculateEntity::getOrgId, projectIds);
        queryWrapper.orderByDesc(CalculateEntity::getCreateTime);
        List<CalculateEntity> list = calculateService.list(queryWrapper);
        // Maps the key materialTypeId@materialTypeName@unit to a map of active date to price;
        // LinkedHashMap keeps groups in first-seen order in the output.
        Map<String, Map<Date, BigDecimal>> result = new LinkedHashMap<>();
        if(CollectionUtils.isNotEmpty(list)) {
            // The set makes each contract processed once, however many bills reference it.
            Set<String> contIdSet = list.stream().map(CalculateEntity::getContractId).collect(Collectors.toSet());
            LambdaQueryWrapper<ContInfoPriceRecordEntity> query = Wrappers.lambdaQuery();
            // All price records of these contracts are read in one query and grouped by contract,
            // then by lease line inside the loop.
            query.in(ContInfoPriceRecordEntity::getPkContract, new ArrayList<>(contIdSet));
            List<ContInfoPriceRecordEntity> recordEntities = this.list(query);
            Map<String, List<ContInfoPriceRecordEntity>> map = recordEntities.stream().collect(
                    Collectors.groupingBy(ContInfoPriceRecordEntity::getPkContract));
            for (String pkCont : contIdSet) {
                // One remote call per contract. Lines without a material type are skipped, and so
                // are lines whose type name does not contain materialTypeName when a name is
                // given.
                CommonResponse<List<CmContractInfoVO>> response = cmContractInfoApi.queryLeaseContractInfoById(pkCont);
                List<CmContractInfoVO> infoVOS = response.getData();
                if(CollectionUtils.isNotEmpty(infoVOS)) {
                    List<ContInfoPriceRecordEntity> records = map.get(pkCont);
                    if(CollectionUtils.isNotEmpty(records)) {
                        Map<String, List<ContInfoPriceRecordEntity>> infoMap = records.stream().collect(
                                Collectors.groupingBy(ContInfoPriceRecordEntity::getPkLeaselist));
                        for(CmContractInfoVO infoVO : infoVOS) {
                            if(null != infoVO.getMaterialTypeId() && (!StringUtils.isNotBlank(materialTypeName) ||
                                    infoVO.getMaterialTypeName().contains(materialTypeName))) {
                                String key = infoVO.getMaterialTypeId() + "@"+infoVO.getMaterialTypeName()+"@"+infoVO.getInfounit();
                                Map<Date, BigDecimal> resultMap = result.containsKey(key) ? result.get(key) : new HashMap<>();

                                List<ContInfoPriceRecordEntity> entities = infoMap.get(infoVO.getPkContractinfo());
                                if(CollectionUtils.isNotEmpty(entities)) {
                                    for(ContInfoPriceRecordEntity recordEntity : entities) {
                                        // Lines of the same material type and unit share one map,
                                        // so a later line's price for the same active date
                                        // replaces the earlier one.
                                        resultMap.put(recordEntity.getDactivedate(), recordEntity.getNhireprice());
                                    }
                                    // A group enters the result only once a line contributes at
                                    // least one price record.
                                    result.put(key, resultMap);
                                }
                            }
                        }
                    }
                }
            }

            for(String key : result.keySet()) {
                Map<Date, BigDecimal> decimalMap = result.get(key);
                ReportCorpPcVO pcVO = new ReportCorpPcVO();
                pcVO.setId(IdWorker.getId());
                // Splitting the key recovers the type id, type name and unit for the report row.
                String[] arr = key.split("@");
                pcVO.setMaterialTypeId(Long.valueOf(arr[0]));
                pcVO.setMaterialTypeName(arr[1]);
                pcVO.setRentUnitName(arr[2]);
                BigDecimal total = BigDecimal.ZERO;
                int num = 0;
                List<ReportCorpPcDetailVO> detailVOS = new ArrayList<>();
                for(Date date : decimalMap.keySet()) {
                    // Only dates inside the inclusive window count; for example, prices 10 and 14
                    // inside it give total 24 and num 2 for safeDiv.
                    if(compareBeginDate.compareTo(date) <=0 && compareEndDate.compareTo(date) >=0) {
                        num ++;
                        ReportCorpPcDetailVO detailVO = new ReportCorpPcDetailVO();
                        detailVO.setId(IdWorker.getId());
                        detailVO.setActiveDate(dateFormat.format(date));
                        detailVO.setActiveDateCom(date);
                        detailVO.setPrice(decimalMap.get(date));
                        total = ComputeUtil.safeAdd(total, detailVO.getPrice());
                        detailVOS.add(detailVO);
                    }
                }
                pcVO.setDamagePrice(ComputeUtil.safeDiv(total, BigDecimal.valueOf(num)));
                // Groups with no price inside the window are dropped, so a returned row never
                // carries an average built from num zero.
                if(CollectionUtils.isNotEmpty(detailVOS)) {
                    detailVOS.sort(Comparator.comparing(ReportCorpPcDetailVO::getActiveDateCom));
                    pcVO.setLinkList(detailVOS);
                    returnData.add(pcVO);
                }
            }
        }

        return returnData;
    }
}
