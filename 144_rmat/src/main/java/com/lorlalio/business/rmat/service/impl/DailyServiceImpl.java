/*
 * Builds daily rent ledger bills and rent reports for leased materials. generation turns one
 * period's daily calculation rows into one saved bill per project, fills in project, parent
 * organisation and contract-line prices from remote APIs, then hands the bills to the daily report
 * service. The report queries start from qryCalcList or qryCalcListNew, which turn effective
 * material flow records into opening rows and per-flow rows; fullPriceAndMny then splits each row
 * at contract price changes and computes days, amounts and taxed amounts. The report methods fold
 * these rows into per-material, per-contract or per-rent-unit lines and add compensation, repair
 * and other fees from restitute and calculation records. Each report call passes one price-record
 * map down through these steps and fills it as rows are priced, so later passes in the same call
 * reuse it.
 */
package com.lorlalio.business.rmat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.lorlalio.business.dataexchange.api.ICmContractInfoApi;
import com.lorlalio.business.dataexchange.vo.CmContractInfoVO;
import com.lorlalio.business.market.api.IProjectApi;
import com.lorlalio.business.market.vo.ProjectRegisterVO;
import com.lorlalio.business.rmat.bean.CalculateDailyEntity;
import com.lorlalio.business.rmat.bean.CalculateEntity;
import com.lorlalio.business.rmat.bean.CalculateOtherEntity;
import com.lorlalio.business.rmat.bean.DailyDetailEntity;
import com.lorlalio.business.rmat.bean.DailyEntity;
import com.lorlalio.business.rmat.bean.RestituteEntity;
import com.lorlalio.business.rmat.bean.RestituteMaintainEntity;
import com.lorlalio.business.rmat.bean.RestituteOtherEntity;
import com.lorlalio.business.rmat.bean.RestituteScrapEntity;
import com.lorlalio.business.rmat.bean.RmatFlowEntity;
import com.lorlalio.business.rmat.bean.StopDetailEntity;
import com.lorlalio.business.rmat.bean.StopEntity;
import com.lorlalio.business.rmat.consts.RmatCommonConsts;
import com.lorlalio.business.rmat.mapper.DailyMapper;
import com.lorlalio.business.rmat.service.ICalculateOtherService;
import com.lorlalio.business.rmat.service.ICalculateService;
import com.lorlalio.business.rmat.service.IContInfoPriceRecordService;
import com.lorlalio.business.rmat.service.IDailyService;
import com.lorlalio.business.rmat.service.IReportDailyService;
import com.lorlalio.business.rmat.service.IRestituteMaintainService;
import com.lorlalio.business.rmat.service.IRestituteOtherService;
import com.lorlalio.business.rmat.service.IRestituteScrapService;
import com.lorlalio.business.rmat.service.IRestituteService;
import com.lorlalio.business.rmat.service.IRmatFlowService;
import com.lorlalio.business.rmat.service.IStopDetailService;
import com.lorlalio.business.rmat.service.IStopService;
import com.lorlalio.business.rmat.util.DateUtil;
import com.lorlalio.business.rmat.vo.ContInfoPriceRecordVO;
import com.lorlalio.business.rmat.vo.DailyVO;
import com.lorlalio.business.rmat.vo.RentReportCalcVO;
import com.lorlalio.business.rmat.vo.RentReportDetailNewVO;
import com.lorlalio.business.rmat.vo.RentReportDetailVO;
import com.lorlalio.business.rmat.vo.RentReportOtherVO;
import com.lorlalio.business.rmat.vo.RentReportRepairVO;
import com.lorlalio.business.rmat.vo.RentReportRestituteVO;
import com.lorlalio.business.rmat.vo.RentReportVO;
import com.lorlalio.business.rmat.vo.ReportCorpNewVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.api.IMaterialApi;
import com.lorlalio.foundation.share.vo.MaterialCategoryVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("dailyService")
public class DailyServiceImpl extends BaseServiceImpl<DailyMapper, DailyEntity> implements IDailyService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Bill-code rule passed to the bill-code API by saveOrUpdate, generation and copyToDate, so
     * every daily bill these methods create draws its code from the same rule.
     */
    private static final String RMAT_DAILY = "RMAT_DAILY";

    @Autowired
    private IRmatFlowService rmatFlowService;

    @Autowired
    private IProjectApi projectApi;

    @Autowired
    private IOrgApi orgApi;

    @Autowired
    private ICmContractInfoApi cmContractInfoApi;

    /**
     * Supplies the daily calculation rows read by generation, and the CalculateEntity rows whose
     * amounts and other-fee lines feed the daily totals and the other-fee sections of the reports.
     */
    @Autowired
    private ICalculateService calculateService;

    @Autowired
    private ICalculateOtherService calculateOtherService;

    @Autowired
    private IReportDailyService reportDailyService;

    @Autowired
    private IStopService stopService;

    @Autowired
    private IStopDetailService stopDetailService;

    /**
     * Read only by fullPriceAndMny, and only for contract lines not yet present in the caller's
     * price map.
     */
    @Autowired
    private IContInfoPriceRecordService contInfoPriceRecordService;

    /**
     * Restitute bill headers: the report methods select them by project or corporation, bill state
     * and date, then pass their IDs to the scrap, maintain and other-line services below.
     */
    @Autowired
    private IRestituteService restituteService;

    @Autowired
    private IRestituteScrapService restituteScrapService;

    @Autowired
    private IRestituteMaintainService restituteMaintainService;

    @Autowired
    private IRestituteOtherService restituteOtherService;

    /**
     * Used by qryNewCorpList to expand three parent material categories into their child category
     * IDs.
     */
    @Autowired
    private IMaterialApi materialApi;

    /**
     * Maps the VO to an entity and assigns a bill code from the RMAT_DAILY rule only when none was
     * supplied, so updates keep their existing code. It then saves and maps the entity back, so
     * the caller sees the code assigned here. A failed code request throws before anything is
     * saved.
     */
    @Override
    public DailyVO saveOrUpdate(DailyVO dailyVO) {
        DailyEntity entity = BeanMapper.map(dailyVO, DailyEntity.class);
        if (StringUtils.isEmpty(entity.getBillCode())) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(RMAT_DAILY, InvocationInfoProxy.getTenantid());
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        saveOrUpdate(entity, false);
        return BeanMapper.map(entity, DailyVO.class);
    }

    /**
     * 按项目汇总日租费计算结果，生成台账日报
     * 默认取前一日，可通过请求参数beginTime、endTime指定时间范围
     *
     * @param request
     */
    @Override
    public CommonResponse<String> generation(HttpServletRequest request) {
        // Runs in three phases: read the calculation rows for the range, build one DailyEntity per
        // project with its detail rows in memory, then total and save each bill and pass the whole
        // set to the daily report service. Saving only starts after the first loop, so an
        // exception in that loop leaves no bill of this run saved. With no rows in the range
        // nothing is saved and the report service receives an empty list.
        logger.info("生成日租金报表开始》》》》》》》》》》》》》");
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        // The default range is the whole of the previous day: the calendar is moved back one day
        // and the formatted date is padded with start and end times, so a run on day D covers D-1
        // 00:00:00 to D-1 23:59:59.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        String beginTime = df.format(calendar.getTime()) + " 00:00:00";
        String endTime = df.format(calendar.getTime()) + " 23:59:59";
        // Each parameter replaces the whole string, so it must carry both date and time in
        // yyyy-MM-dd HH:mm:ss form; a bare date fails the parse below. The bills' rent date still
        // comes from the calendar above, not from these parameters.
        if (request.getParameter("beginTime") != null) {
            beginTime = request.getParameter("beginTime");
        }

        if (request.getParameter("endTime") != null) {
            endTime = request.getParameter("endTime");
        }
        logger.info("beginTime------->" + beginTime);
        logger.info("endTime------->" + endTime);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date startDate = null;
        Date endDate = null;
        try {
            startDate = dateFormat.parse(beginTime);
            endDate = dateFormat.parse(endTime);
        } catch (ParseException e) {
            logger.error("日期转换错误！");
            throw new BusinessException(e.getMessage());
        }
        // 1.查询计算表
        List<CalculateDailyEntity> dailyEntityList = calculateService.dailyQueryList(startDate, endDate);
        // 2.组织日报主表
        Map<Long, DailyEntity> map = new HashMap<>();
        Map<String, CmContractInfoVO> infoMap = new HashMap<>();
        Map<Long, ProjectRegisterVO> projMap = new HashMap<>();
        Map<Long, OrgVO> orgMap = new HashMap<>();
        // Rows are grouped by project ID in map. The first row of a project creates the bill
        // header, and every row, the first included, becomes one detail line of that bill.
        for (CalculateDailyEntity calcDailyEntity : dailyEntityList) {
            DailyEntity dailyEntity = null;
            if (!map.containsKey(calcDailyEntity.getProjectId())) {
                // 组织主表
                dailyEntity = BeanMapper.map(calcDailyEntity, DailyEntity.class);
                // The header gets its ID now because each detail line stores it as dailyId before
                // anything is saved.
                dailyEntity.setId(IdWorker.getId());
                dailyEntity.setRentDate(calendar.getTime());
                // Audit fields, memo and version copied from the calculation row are cleared, so
                // the bill starts as a new record at version 1.
                dailyEntity.setCreateTime(null);
                dailyEntity.setCreateUserCode(null);
                dailyEntity.setUpdateTime(null);
                dailyEntity.setUpdateUserCode(null);
                dailyEntity.setVersion(1);
                dailyEntity.setMemo(null);

                // One bill code is requested per project, not per row. A failed request throws,
                // and nothing from this run has been saved at that point.
                CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(RMAT_DAILY, InvocationInfoProxy.getTenantid());
                if (!billCode.isSuccess()) {
                    throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
                }
                dailyEntity.setBillCode(billCode.getData());
                dailyEntity.setBillState(BillStateEnum.COMMITED_STATE.getBillStateCode());

                // 调用项目接口，获取主体公司
                ProjectRegisterVO projectRegisterVO = new ProjectRegisterVO();
                // When the project lookup fails or returns nothing, the freshly built
                // ProjectRegisterVO supplies the project, organisation and corporation fields
                // below, and nothing is put into projMap.
                if (projMap.containsKey(calcDailyEntity.getProjectId())) {
                    projectRegisterVO = projMap.get(calcDailyEntity.getProjectId());
                } else {
                    CommonResponse<List<ProjectRegisterVO>> commonResponse = projectApi.queryProjectByIds(Arrays.asList(calcDailyEntity.getProjectId()));
                    if (commonResponse.isSuccess() && CollectionUtils.isNotEmpty(commonResponse.getData())) {
                        projectRegisterVO = commonResponse.getData().get(0);
                        projMap.put(calcDailyEntity.getProjectId(), projectRegisterVO);
                    }
                }
                dailyEntity.setProjectCode(projectRegisterVO.getCode());
                dailyEntity.setProjectName(projectRegisterVO.getName());
                dailyEntity.setProjectSourceId(projectRegisterVO.getSourceId());
                dailyEntity.setOrgId(projectRegisterVO.getProjectDepartmentId());
                dailyEntity.setOrgName(projectRegisterVO.getName());
                dailyEntity.setRealCorpId(projectRegisterVO.getRealCorpId());
                dailyEntity.setRealNcCorp(projectRegisterVO.getRealNcCorp());
                dailyEntity.setRealCorpName(projectRegisterVO.getRealCorpName());

                // 获取项目所属的上级组织
                OrgVO orgVO = new OrgVO();
                // The parent organisation is looked up by the project's orgId and cached by that
                // ID, so projects under the same organisation share one remote call. A failed
                // lookup leaves the fresh OrgVO's values on the bill and is not cached.
                if (orgMap.containsKey(projectRegisterVO.getOrgId())) {
                    orgVO = orgMap.get(projectRegisterVO.getOrgId());
                } else {
                    CommonResponse<OrgVO> response = orgApi.getOneById(projectRegisterVO.getOrgId());
                    if (response.isSuccess() && response.getData() != null) {
                        orgVO = response.getData();
                        orgMap.put(projectRegisterVO.getOrgId(), orgVO);
                    }
                }
                dailyEntity.setParentOrgId(orgVO.getId());
                dailyEntity.setParentOrgCode(orgVO.getCode());
                dailyEntity.setParentOrgName(orgVO.getName());
            } else {
                // 已经存在日报
                dailyEntity = map.get(calcDailyEntity.getProjectId());
            }
            // 组织明细表
            DailyDetailEntity detailEntity = BeanMapper.map(calcDailyEntity, DailyDetailEntity.class);
            detailEntity.setId(IdWorker.getId());
            detailEntity.setDailyId(dailyEntity.getId());
            detailEntity.setCreateTime(null);
            detailEntity.setCreateUserCode(null);
            detailEntity.setUpdateTime(null);
            detailEntity.setUpdateUserCode(null);
            detailEntity.setVersion(1);
            detailEntity.setMemo(null);

            // Contract lines are fetched per contract and indexed by their line key, so one call
            // covers every line of that contract. The check uses the row's info ID, so rows whose
            // line is already loaded skip the call.
            if (!infoMap.containsKey(calcDailyEntity.getInfoId())) {
                // 获取租赁合同明细
                CommonResponse<List<CmContractInfoVO>> response = cmContractInfoApi.queryLeaseContractInfoById(calcDailyEntity.getContractId());
                if (response.isSuccess() && CollectionUtils.isNotEmpty(response.getData())) {
                    for (CmContractInfoVO infoVO : response.getData()) {
                        infoMap.put(infoVO.getPkContractinfo(), infoVO);
                    }
                }
            }

            // A line missing from the contract data is only logged. Its prices stay as they were
            // after mapping, and the amounts below are computed from those.
            CmContractInfoVO infoVO = infoMap.get(detailEntity.getInfoId());
            if (null == infoVO) {
                logger.error("NC不存在的合同明细：" + detailEntity.getInfoId());
            } else {
                detailEntity.setRentPrice(BigDecimal.valueOf(infoVO.getHireprice()));
                detailEntity.setRentTaxPrice(BigDecimal.valueOf(infoVO.getTaxhireprice()));
            }
            // Worked example: rent quantity 10 at price 5.00 gives 50.00; at tax-inclusive price
            // 5.45 it gives 54.50; the VAT line is the difference, 4.50.
            detailEntity.setRentMny(ComputeUtil.safeMultiply(detailEntity.getRentNum(), detailEntity.getRentPrice()));// 日租金金额
            detailEntity.setRentTaxMny(ComputeUtil.safeMultiply(detailEntity.getRentNum(), detailEntity.getRentTaxPrice())); // 含税租金
            detailEntity.setRentTax(ComputeUtil.safeSub(detailEntity.getRentTaxMny(), detailEntity.getRentMny()));// 日增值税

            // Details accumulate on the header in memory. The put below stores the header on its
            // project's first row and simply replaces it with the same object afterwards.
            List<DailyDetailEntity> detailList = null != dailyEntity.getDetailList() ? dailyEntity.getDetailList() : new ArrayList<>();
            detailList.add(detailEntity);
            dailyEntity.setDetailList(detailList);

            map.put(dailyEntity.getProjectId(), dailyEntity);
        }
        // Second phase: for each project bill, sum the calculation amounts and the detail rent
        // amounts into the header, then save the bill with its details.
        if (CollectionUtils.isNotEmpty(map.values())) {
            for (Long projectId : map.keySet()) {
                DailyEntity dailyEntity = map.get(projectId);
                // Calculation totals come from CalculateEntity rows of the same project whose rent
                // date equals the bill's rent date and whose bill state is 1 or 3. They are kept
                // alongside the rent totals summed from the detail lines, not mixed with them.
                LambdaQueryWrapper<CalculateEntity> query = new LambdaQueryWrapper<>();
                query.eq(CalculateEntity::getProjectId, dailyEntity.getProjectId());
                query.eq(CalculateEntity::getRentDate, dailyEntity.getRentDate());
                query.in(CalculateEntity::getBillState, 1, 3);
                List<CalculateEntity> calculateEntities = calculateService.list(query);
                for (CalculateEntity calculateEntity : calculateEntities) {
                    dailyEntity.setCalcMny(ComputeUtil.safeAdd(dailyEntity.getCalcMny(), calculateEntity.getRentMny())); // 计算金额
                    dailyEntity.setCalcTaxMny(ComputeUtil.safeAdd(dailyEntity.getCalcTaxMny(), calculateEntity.getRentTaxMny())); // 计算含税金额
                    dailyEntity.setCalcTax(ComputeUtil.safeAdd(dailyEntity.getCalcTax(), calculateEntity.getRentTax())); // 计算税额

                }
                // Header rent, taxed rent and VAT are sums over the bill's detail lines, e.g.
                // details of 50.00 and 30.00 give a header rent of 80.00.
                for (DailyDetailEntity detailEntity : dailyEntity.getDetailList()) {
                    dailyEntity.setRentMny(ComputeUtil.safeAdd(dailyEntity.getRentMny(), detailEntity.getRentMny())); // 日租金金额
                    dailyEntity.setRentTaxMny(ComputeUtil.safeAdd(dailyEntity.getRentTaxMny(), detailEntity.getRentTaxMny())); // 含税租金
                    dailyEntity.setRentTax(ComputeUtil.safeAdd(dailyEntity.getRentTax(), detailEntity.getRentTax())); // 日增值税
                }
                // 保存日报及明细
                saveOrUpdate(dailyEntity, false);
            }
        }
        // 日租费报表明细生成
        reportDailyService.makeReportDailyData(new ArrayList<>(map.values()));
        return CommonResponse.success("执行成功");
    }

    /**
     * 查询项目 beginDate-endDate期间内的租费报表
     *
     * @param projectId
     * @param beginDate
     * @param endDate
     * @return
     */
    @Override
    public RentReportVO qryReport(Long projectId, String beginDate, String endDate) {
        // Builds a per-material rent report. Quantities and amounts accumulate from the fixed
        // start date 1990-01-01 up to endDate; rent is taken for [beginDate, endDate];
        // compensation, repair and other-fee sections come from restitute and calculation records.
        // totalMny collects period rent plus the period fees the helpers add, rentMny holds period
        // rent only, and otherMny holds the period fees.
        final String billStateList = "1,3";
        RentReportVO rentReportVO = new RentReportVO();
        rentReportVO.setId(IdWorker.getId());

        // 合同价格变更记录缓存
        Map<String, List<ContInfoPriceRecordVO>> priceMap = new HashMap<>();
        // 查询的是无效期间到当前查询期间的计算信息
        List<RentReportCalcVO> sumCalcList = qryCalcList(projectId, "1990-01-01", endDate, null, priceMap);
        // The same priceMap goes to both qryCalcList calls, so contract lines priced in this
        // cumulative pass are not fetched again for the period pass.
        Map<Long, RentReportDetailVO> detailMap = new HashMap<>();
        // fullPriceAndMny can split one flow into several rows, one per price segment, all sharing
        // its source detail ID. This set lets only the first of them add to the quantities, while
        // every segment adds its amount.
        Set<Long> detailAddedSet = new HashSet<>();
        // 1.截至计息期末的累计租赁情况
        for (RentReportCalcVO calcVO : sumCalcList) {
            RentReportDetailVO detailVO = null;
            // Materials are keyed by material ID only, so lines from different contracts or
            // suppliers for the same material merge into one report line.
            if (!detailMap.containsKey(calcVO.getMaterialId())) {
                detailVO = BeanMapper.map(calcVO, RentReportDetailVO.class);
                detailVO.setReportId(rentReportVO.getId());
            } else {
                detailVO = detailMap.get(calcVO.getMaterialId());
            }
            // Only rows typed 进场 add to the entered quantity. Exit and compensation types add
            // their negative quantities to rentNum. Opening, stop and restart rows change amounts
            // only.
            if ("进场".equals(calcVO.getBillType())) {
                // 同一来源明细只计一次数量
                if (!detailAddedSet.contains(calcVO.getSourceDetailId())) {
                    detailVO.setMaxInNum(ComputeUtil.safeAdd(detailVO.getMaxInNum(), calcVO.getInOutNum()));
                }
            } else if ((calcVO.getBillType().contains("退场") || calcVO.getBillType().contains("赔偿"))) {
                if (!detailAddedSet.contains(calcVO.getSourceDetailId())) {
                    detailVO.setRentNum(ComputeUtil.safeAdd(detailVO.getRentNum(), calcVO.getInOutNum()));
                }
            }
            // Amounts are added for every row, whatever its type and whether its source detail was
            // already counted, so each price segment contributes its own money.
            detailVO.setSumRentMny(ComputeUtil.safeAdd(detailVO.getSumRentMny(), calcVO.getMny()));// 金额
            detailVO.setSumRentTaxMny(ComputeUtil.safeAdd(detailVO.getSumRentTaxMny(), calcVO.getTaxMny()));// 金额
            detailAddedSet.add(calcVO.getSourceDetailId());// 排除，不再重复计算
            // 不管什么类型，这里都记录最新的状态
            detailMap.put(calcVO.getMaterialId(), detailVO);
        }
        // 2.查询计息期内的租赁情况
        List<RentReportCalcVO> reportCalcVOS = qryCalcList(projectId, beginDate, endDate, null, priceMap);
        rentReportVO.setCalcList(reportCalcVOS);
        for (RentReportCalcVO calcVO : reportCalcVOS) {
            // Every period row also appears in the cumulative pass, because [beginDate, endDate]
            // lies inside the range from 1990-01-01 to endDate. The lookup therefore finds an
            // existing line for each material.
            RentReportDetailVO detailVO = detailMap.get(calcVO.getMaterialId());
            detailVO.setRentMny(ComputeUtil.safeAdd(detailVO.getRentMny(), calcVO.getMny()));
            detailVO.setRentTaxMny(ComputeUtil.safeAdd(detailVO.getRentTaxMny(), calcVO.getTaxMny()));
            detailMap.put(calcVO.getMaterialId(), detailVO);
        }
        // 3.期初+期间
        if (!detailMap.isEmpty()) {
            for (RentReportDetailVO detailVO : detailMap.values()) {
                // 在场数量 = 进场数量 + 退场及赔偿数量（负数）
                detailVO.setRentNum(ComputeUtil.safeAdd(detailVO.getMaxInNum(), detailVO.getRentNum()));
                // Example: 100 entered, -30 exited and -5 compensated leave rentNum at 65. Period
                // rent is added to both totalMny and rentMny; the helpers below add their fees to
                // totalMny and otherMny only.
                rentReportVO.setTotalMny(ComputeUtil.safeAdd(rentReportVO.getTotalMny(), detailVO.getRentMny()));
                rentReportVO.setRentMny(ComputeUtil.safeAdd(rentReportVO.getRentMny(), detailVO.getRentMny()));
            }
            rentReportVO.setDetailList(new ArrayList<>(detailMap.values()));
        }

        // 4.责任单位
        LambdaQueryWrapper<RestituteEntity> queryWrapper = new LambdaQueryWrapper<>();
        // Restitute bills are read from 1990-01-01 to endDate so the helpers can show cumulative
        // sums. Each helper separates period amounts by comparing a bill's date with beginDate.
        queryWrapper.eq(RestituteEntity::getProjectId, projectId);
        queryWrapper.in(RestituteEntity::getBillState, billStateList);
        queryWrapper.between(RestituteEntity::getRestituteDate, "1990-01-01", endDate);
        List<RestituteEntity> restituteEntities = restituteService.list(queryWrapper);
        if (CollectionUtils.isNotEmpty(restituteEntities)) {
            // Both helpers group lines by material and, as a side effect, add their period amounts
            // to the report's totalMny and otherMny.
            rentReportVO.setRestituteList(qryRestituteVOList(rentReportVO, beginDate, restituteEntities));
        }
        if (CollectionUtils.isNotEmpty(restituteEntities)) {
            rentReportVO.setRepairList(qryRepairVOList(rentReportVO, beginDate, restituteEntities));
        }
        // 没有其他费用时为NULL
        rentReportVO.setOtherList(qryOtherVOList(rentReportVO, projectId, beginDate, endDate, restituteEntities));
        return rentReportVO;
    }


    @Override
    public List<RentReportCalcVO> qryReportCalcList(Long projectId, String beginDate, String endDate, Long materialId) {
        // Returns the priced calculation rows for one project and period, optionally for one
        // material, using a fresh price cache so nothing is shared between calls.
        Map<String, List<ContInfoPriceRecordVO>> priceMap = new HashMap<>();
        return qryCalcList(projectId, beginDate, endDate, materialId, priceMap);
    }

    /**
     * 根据日期，复制台账日报
     *
     * @param fromDate
     * @param newDate
     */
    @Override
    public String copyToDate(String fromDate, String newDate) {
        // The query is a prefix LIKE on the rent date with fromDate, so a yyyy-MM-dd value is
        // meant to select the bills of that day.
        LambdaQueryWrapper<DailyEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.likeRight(DailyEntity::getRentDate, fromDate);
        List<DailyEntity> dailyEntities = list(queryWrapper);
        for(DailyEntity dailyEntity : dailyEntities) {
            // Each bill is reloaded by ID and mapped to a new entity, and its detail list is
            // iterated below. The copy is therefore built from what selectById returns, not from
            // the list query row.
            DailyEntity newEntity = BeanMapper.map(selectById(dailyEntity.getId()), DailyEntity.class);
            // The bill ID, and below each line's ID and parent link, are cleared so the copy and
            // its lines are not tied to the source bill's records; the source bills are left
            // unchanged.
            newEntity.setId(null);
            // If code generation fails, the copy is aborted before this bill is saved.
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(RMAT_DAILY, InvocationInfoProxy.getTenantid());
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            newEntity.setBillCode(billCode.getData());
            // Only the bill code and the rent date differ from the source; amounts, state and
            // details are copied as they were. DateUtil.parseDate decides which formats of newDate
            // are accepted.
            newEntity.setRentDate(DateUtil.parseDate(newDate));
            for(DailyDetailEntity detailEntity : newEntity.getDetailList()) {
                detailEntity.setId(null);
                detailEntity.setDailyId(null);
            }
            saveOrUpdate(newEntity);
        }
        return "成功";
    }

    @Override
    public RentReportVO qryReportNew(Long projectId, String beginDate, String endDate) {
        // Variant of qryReport keyed by contract, supplier and material, with compensation, repair
        // and other fees attached to each line so that every line carries its own total. Restitute
        // bills are read and lines are filled only when the cumulative pass produced at least one
        // line; otherwise the report has no detail list.
        final String billStateList = "1,3";
        RentReportVO rentReportVO = new RentReportVO();
        rentReportVO.setId(IdWorker.getId());

        // 合同价格变更记录缓存
        Map<String, List<ContInfoPriceRecordVO>> priceMap = new HashMap<>();
        // 查询的是无效期间到当前查询期间的计算信息
        List<RentReportCalcVO> sumCalcList = qryCalcList(projectId, "1990-01-01", endDate, null, priceMap);
        Map<String, RentReportDetailNewVO> detailMap = new HashMap<>();
        Set<Long> detailAddedSet = new HashSet<>();
        // 1.截至计息期末的累计租赁情况
        for (RentReportCalcVO calcVO : sumCalcList) {
            RentReportDetailNewVO detailVO = null;
            // 合同ID_供应商ID_材料ID 存为一条明细
            String key = calcVO.getContractId() + "@" + calcVO.getSupplierId() + "@" + calcVO.getMaterialId();
            // Example key: contract 7, supplier 3 and material 12 give "7@3@12". Rows sharing all
            // three IDs merge into one line.
            if (!detailMap.containsKey(key)) {
                detailVO = BeanMapper.map(calcVO, RentReportDetailNewVO.class);
                detailVO.setReportId(rentReportVO.getId());
            } else {
                detailVO = detailMap.get(key);
            }
            if ("进场".equals(calcVO.getBillType())) {
                if (!detailAddedSet.contains(calcVO.getSourceDetailId())) {
                    detailVO.setMaxInNum(ComputeUtil.safeAdd(detailVO.getMaxInNum(), calcVO.getInOutNum()));
                }
            } else if ((calcVO.getBillType().contains("退场") || calcVO.getBillType().contains("赔偿"))) {
                if (!detailAddedSet.contains(calcVO.getSourceDetailId())) {
                    detailVO.setRentNum(ComputeUtil.safeAdd(detailVO.getRentNum(), calcVO.getInOutNum()));
                }
            }
            detailVO.setSumRentMny(ComputeUtil.safeAdd(detailVO.getSumRentMny(), calcVO.getMny()));// 金额
            detailVO.setSumRentTaxMny(ComputeUtil.safeAdd(detailVO.getSumRentTaxMny(), calcVO.getTaxMny()));// 金额
            detailAddedSet.add(calcVO.getSourceDetailId());// 排除，不再重复计算
            detailMap.put(key, detailVO);
        }
        // 2.查询计息期内的租赁情况
        List<RentReportCalcVO> reportCalcVOS = qryCalcList(projectId, beginDate, endDate, null, priceMap);
        rentReportVO.setCalcList(reportCalcVOS);
        for (RentReportCalcVO calcVO : reportCalcVOS) {
            String key = calcVO.getContractId() + "@" + calcVO.getSupplierId() + "@" + calcVO.getMaterialId();
            // As in qryReport, the period rows are a subset of the cumulative rows, so each key
            // already has a line.
            RentReportDetailNewVO detailVO = detailMap.get(key);
            detailVO.setRentMny(ComputeUtil.safeAdd(detailVO.getRentMny(), calcVO.getMny()));
            detailVO.setRentTaxMny(ComputeUtil.safeAdd(detailVO.getRentTaxMny(), calcVO.getTaxMny()));
            detailMap.put(key, detailVO);
        }
        // 3.期初+期间
        if (!detailMap.isEmpty()) {
            for (RentReportDetailNewVO detailVO : detailMap.values()) {
                detailVO.setRentNum(ComputeUtil.safeAdd(detailVO.getMaxInNum(), detailVO.getRentNum()));
                rentReportVO.setTotalMny(ComputeUtil.safeAdd(rentReportVO.getTotalMny(), detailVO.getRentMny()));
                rentReportVO.setRentMny(ComputeUtil.safeAdd(rentReportVO.getRentMny(), detailVO.getRentMny()));
            }

            // 4.责任单位
            LambdaQueryWrapper<RestituteEntity> queryWrapper = new LambdaQueryWrapper<>();
            queryWrapper.eq(RestituteEntity::getProjectId, projectId);
            queryWrapper.in(RestituteEntity::getBillState, billStateList);
            queryWrapper.between(RestituteEntity::getRestituteDate, "1990-01-01", endDate);
            List<RestituteEntity> restituteEntities = restituteService.list(queryWrapper);
            if (CollectionUtils.isNotEmpty(restituteEntities)) {
                // With isMaterialType false the helper keys by material ID, which matches the
                // contract@supplier@material key of the lines here.
                List<RentReportRestituteVO> restituteVOS = qryRestituteVOListNew(rentReportVO, beginDate, restituteEntities, false);
                for (RentReportRestituteVO restituteVO : restituteVOS) {
                    String key = restituteVO.getContractId() + "@" + restituteVO.getSupplierId() + "@" + restituteVO.getMaterialId();
                    RentReportDetailNewVO detailVO = detailMap.get(key);
                    // The helper has already summed each key, so values are assigned rather than
                    // added. sumNum holds only the period quantity, because the helper adds
                    // quantities just for bills dated on or after beginDate.
                    detailVO.setSumRestituteNum(restituteVO.getSumNum());// 费用统计报表 赔偿数量(租赁报表)
                    detailVO.setRentRestMny(restituteVO.getRentMny());
                    detailVO.setRentRestTaxMny(restituteVO.getRentTaxMny());
                }
                // Repair amounts from maintenance lines are attached to the lines in the same way,
                // by the same three-part key.
                List<RentReportRepairVO> repairVOS = qryRepairVOListNew(rentReportVO, beginDate, restituteEntities, false);
                for (RentReportRepairVO repairVO : repairVOS) {
                    String key = repairVO.getContractId() + "@" + repairVO.getSupplierId() + "@" + repairVO.getMaterialId();
                    RentReportDetailNewVO detailVO = detailMap.get(key);
                    detailVO.setRentRepairMny(repairVO.getRentMny());
                    detailVO.setRentRepairTaxMny(repairVO.getRentTaxMny());
                }
            }
            List<RentReportDetailNewVO> result = new ArrayList<>(detailMap.values());
            // Sorted by supplier ID, then contract ID, then material ID, so the lines of one
            // contract and supplier sit together. The other-fee step below relies on this order to
            // place each fee on the first line of its pair.
            result.sort(Comparator.comparingLong(RentReportDetailNewVO::getSupplierId)
                    .thenComparing(RentReportDetailNewVO::getContractId)
                    .thenComparingLong(RentReportDetailNewVO::getMaterialId));

            Map<String, RentReportOtherVO> otherVOMap = qryOtherVOListNew(rentReportVO, projectId, beginDate, endDate, restituteEntities);
            if (!otherVOMap.isEmpty()) {
                // Other fees are kept per contract and supplier, not per material. Each fee is
                // therefore written to just one line, the first of that pair in sorted order, so
                // it is not counted once per material.
                Set<String> set = new HashSet<>();
                for (RentReportDetailNewVO newVO : result) {
                    String key = newVO.getContractId() + "@" + newVO.getSupplierId();
                    if (!set.contains(key) && otherVOMap.containsKey(key)) {
                        RentReportOtherVO otherVO = otherVOMap.get(key);
                        newVO.setRentOtherMny(otherVO.getRentMny());
                        newVO.setRentOtherTaxMny(otherVO.getRentTaxMny());
                        set.add(key);
                    }
                }
            }
            for (RentReportDetailNewVO detailNewVO : result) {
                // Line total = rent + compensation + repair + other fees, both with and without
                // tax, e.g. 80.00 + 10.00 + 5.00 + 2.00 = 97.00.
                detailNewVO.setDetailTotalMny(ComputeUtil.safeAdd(detailNewVO.getRentMny(),
                        detailNewVO.getRentRestMny(), detailNewVO.getRentRepairMny(), detailNewVO.getRentOtherMny()));
                detailNewVO.setDetailTotalTaxMny(ComputeUtil.safeAdd(detailNewVO.getRentTaxMny(),
                        detailNewVO.getRentRestTaxMny(), detailNewVO.getRentRepairTaxMny(), detailNewVO.getRentOtherTaxMny()));
            }

            rentReportVO.setDetailNewList(result);
        }
        return rentReportVO;
    }

    @Override
    public List<ReportCorpNewVO> qryNewList(List<Long> orgIds, Long projectId, String beginDate, String endDate) {
        // Builds one row per rent unit and material type for a project. Quantities and settled
        // amounts come from all effective flows up to endDate; compensation and repair quantities
        // come from restitute bills dated within [beginDate, endDate]; exit and compensation
        // ratios are taken against the entered quantity. Returns an empty list when no calculation
        // rows exist.
        List<ReportCorpNewVO> result = new ArrayList<>();
        // 合同价格变更记录缓存
        Map<String, List<ContInfoPriceRecordVO>> priceMap = new HashMap<>();
        // 查询的是无效期间到当前查询期间的计算信息
        List<RentReportCalcVO> sumCalcList = qryCalcList(projectId, "1990-01-01", endDate, null, priceMap);
        Map<String, ReportCorpNewVO> detailMap = new HashMap<>();
        Set<Long> detailAddedSet = new HashSet<>();
        // 1.截至计息期末的累计租赁情况
        for (RentReportCalcVO calcVO : sumCalcList) {
            ReportCorpNewVO detailVO = null;
            // 单位名称_材料类型 存为一条明细
            String key = calcVO.getRentUnitName() + "@" + calcVO.getMaterialTypeId();
            // The key is rent unit name plus material type ID, e.g. "UnitA@5", so contracts and
            // materials of one unit and type merge into a row whose contract name comes from the
            // first row seen.
            if (!detailMap.containsKey(key)) {
                detailVO = BeanMapper.map(calcVO, ReportCorpNewVO.class);
                detailVO.setId(IdWorker.getId());
                detailVO.setContName(calcVO.getContractName());
            } else {
                detailVO = detailMap.get(key);
            }
            if ("进场".equals(calcVO.getBillType())) {
                if (!detailAddedSet.contains(calcVO.getSourceDetailId())) {
                    detailVO.setInNum(ComputeUtil.safeAdd(detailVO.getInNum(), calcVO.getInOutNum()));
                }
            } else if ((calcVO.getBillType().contains("退场") || calcVO.getBillType().contains("赔偿"))) {
                if (!detailAddedSet.contains(calcVO.getSourceDetailId())) {
                    // 退场明细
                    if (calcVO.getBillType().contains("退场")) {
                        // exitNum collects only exit rows, while rentNum collects both exits and
                        // compensation; both receive negative quantities here.
                        detailVO.setExitNum(ComputeUtil.safeAdd(detailVO.getExitNum(), calcVO.getInOutNum()));
                    }
                    // 退场和赔偿计入租赁数量
                    detailVO.setRentNum(ComputeUtil.safeAdd(detailVO.getRentNum(), calcVO.getInOutNum()));
                }
            }
            detailVO.setSumSettleMny(ComputeUtil.safeAdd(detailVO.getSumSettleMny(), calcVO.getMny()));// 金额
            detailVO.setSumSettleTaxMny(ComputeUtil.safeAdd(detailVO.getSumSettleTaxMny(), calcVO.getTaxMny()));// 金额
            detailAddedSet.add(calcVO.getSourceDetailId());// 排除，不再重复计算
            detailMap.put(key, detailVO);
        }
        if (!detailMap.isEmpty()) {
            for (ReportCorpNewVO detailVO : detailMap.values()) {
                // After netting, rentNum is entered plus negative exits and compensation, e.g. 200
                // - 30 - 10 = 160, and exitNum is turned positive: 0 - (-30) = 30.
                detailVO.setRentNum(ComputeUtil.safeAdd(detailVO.getInNum(), detailVO.getRentNum()));
                detailVO.setExitNum(ComputeUtil.safeSub(BigDecimal.ZERO, detailVO.getExitNum()));
            }
            // A report object that is never returned receives the totals the helpers add as side
            // effects; only the helpers' returned lines are used.
            RentReportVO rentReportVO = new RentReportVO();
            // 4.责任单位(计息期)
            LambdaQueryWrapper<RestituteEntity> queryWrapper = new LambdaQueryWrapper<>();
            // Unlike the quantities, restitute bills are limited to [beginDate, endDate], so every
            // selected bill counts as in-period in the helpers.
            queryWrapper.eq(RestituteEntity::getProjectId, projectId);
            queryWrapper.in(RestituteEntity::getBillState, "1,3");
            queryWrapper.between(RestituteEntity::getRestituteDate, beginDate, endDate);
            List<RestituteEntity> restituteEntities = restituteService.list(queryWrapper);
            if (CollectionUtils.isNotEmpty(restituteEntities)) {
                // With isMaterialType true the helpers key by material type. The lookup here
                // rebuilds the rent-unit@type key from each returned line's rent unit name and
                // material type ID.
                List<RentReportRestituteVO> restituteVOS = qryRestituteVOListNew(rentReportVO, beginDate, restituteEntities, true);
                for (RentReportRestituteVO restituteVO : restituteVOS) {
                    String key = restituteVO.getRentUnitName() + "@" + restituteVO.getMaterialTypeId();
                    ReportCorpNewVO detailVO = detailMap.get(key);
                    detailVO.setScapeNum(ComputeUtil.safeAdd(detailVO.getScapeNum(), restituteVO.getSumNum()));
                }
                List<RentReportRepairVO> repairVOS = qryRepairVOListNew(rentReportVO, beginDate, restituteEntities, true);
                for (RentReportRepairVO repairVO : repairVOS) {
                    String key = repairVO.getRentUnitName() + "@" + repairVO.getMaterialTypeId();
                    ReportCorpNewVO detailVO = detailMap.get(key);
                    detailVO.setRepareNum(ComputeUtil.safeAdd(detailVO.getRepareNum(), repairVO.getSumNum()));
                }
            }
            result = new ArrayList<>(detailMap.values());
            for(ReportCorpNewVO newVO : result) {
                // Ratios are percentages of the entered quantity, e.g. 30 exited of 200 entered
                // gives 15. Division precision and the zero case follow ComputeUtil.safeDiv.
                newVO.setExitScale(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(newVO.getExitNum(), newVO.getInNum()), BigDecimal.valueOf(100)));
                newVO.setScapeScale(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(newVO.getScapeNum(), newVO.getInNum()), BigDecimal.valueOf(100)));
            }
            result.sort(Comparator.comparing(ReportCorpNewVO::getMaterialTypeName)
                    .thenComparing(ReportCorpNewVO::getRentUnitName));
        }
        return result;
    }

    @Override
    public List<ReportCorpNewVO> qryNewCorpList(List<Long> orgIds, String beginDate, String endDate) {
        // Company-wide report limited to three material groups. It reads the given corporations'
        // flows for [beginDate, endDate] only and builds rent-unit@material-type rows as
        // qryNewList does. It then rolls those rows up to one row per rent unit and group, and
        // computes ratios on the rolled-up rows.
        List<ReportCorpNewVO> result = new ArrayList<>();
        // 合同价格变更记录缓存
        Map<String, List<ContInfoPriceRecordVO>> priceMap = new HashMap<>();
        // 查询架管材料类型ID
        CommonResponse<List<MaterialCategoryVO>> pipeResponse = materialApi.queryCategoryListByPid(1328902423640543234L);
        // The three sets hold the child category IDs under the three parent categories; membership
        // in a set decides which group a row rolls up into below.
        Set<Long> pipeCtySet = pipeResponse.getData().stream().map(MaterialCategoryVO::getId).collect(Collectors.toSet());
        // 查询扣件材料类型ID
        CommonResponse<List<MaterialCategoryVO>> clampResponse = materialApi.queryCategoryListByPid(1328902425322459138L);
        Set<Long> clampCtySet = clampResponse.getData().stream().map(MaterialCategoryVO::getId).collect(Collectors.toSet());
        // 轮扣
        CommonResponse<List<MaterialCategoryVO>> koujResponse = materialApi.queryCategoryListByPid(1328902426949849089L);
        Set<Long> koujCtySet = koujResponse.getData().stream().map(MaterialCategoryVO::getId).collect(Collectors.toSet());

        // The union of the three sets restricts the flow query to these material types.
        List<Long> keyList = new ArrayList<>();
        keyList.addAll(pipeCtySet);
        keyList.addAll(clampCtySet);
        keyList.addAll(koujCtySet);
        // 查询期间内的计算信息
        List<RentReportCalcVO> sumCalcList = qryCalcListNew(orgIds, beginDate, endDate, null, priceMap, keyList);
        Map<String, ReportCorpNewVO> detailMap = new HashMap<>();
        Set<Long> detailAddedSet = new HashSet<>();
        // 1.汇总租赁情况
        for (RentReportCalcVO calcVO : sumCalcList) {
            ReportCorpNewVO detailVO = null;
            // 单位名称_材料类型 存为一条明细
            String key = calcVO.getRentUnitName() + "@" + calcVO.getMaterialTypeId();
            // Unlike qryNewList, new rows get no generated ID or contract name here; their other
            // fields come from mapping the calculation row.
            if (!detailMap.containsKey(key)) {
                detailVO = BeanMapper.map(calcVO, ReportCorpNewVO.class);
            } else {
                detailVO = detailMap.get(key);
            }
            if ("进场".equals(calcVO.getBillType())) {
                if (!detailAddedSet.contains(calcVO.getSourceDetailId())) {
                    detailVO.setInNum(ComputeUtil.safeAdd(detailVO.getInNum(), calcVO.getInOutNum()));
                }
            } else if ((calcVO.getBillType().contains("退场") || calcVO.getBillType().contains("赔偿"))) {
                if (!detailAddedSet.contains(calcVO.getSourceDetailId())) {
                    // 退场明细
                    if (calcVO.getBillType().contains("退场")) {
                        detailVO.setExitNum(ComputeUtil.safeAdd(detailVO.getExitNum(), calcVO.getInOutNum()));
                    }
                    // 退场和赔偿计入租赁数量
                    detailVO.setRentNum(ComputeUtil.safeAdd(detailVO.getRentNum(), calcVO.getInOutNum()));
                }
            }
            detailVO.setSumSettleMny(ComputeUtil.safeAdd(detailVO.getSumSettleMny(), calcVO.getMny()));// 金额
            detailVO.setSumSettleTaxMny(ComputeUtil.safeAdd(detailVO.getSumSettleTaxMny(), calcVO.getTaxMny()));// 金额
            detailAddedSet.add(calcVO.getSourceDetailId());// 排除，不再重复计算
            detailMap.put(key, detailVO);
        }
        if (!detailMap.isEmpty()) {
            for (ReportCorpNewVO detailVO : detailMap.values()) {
                // Netting and the exit sign flip work as in qryNewList.
                detailVO.setRentNum(ComputeUtil.safeAdd(detailVO.getInNum(), detailVO.getRentNum()));
                detailVO.setExitNum(ComputeUtil.safeSub(BigDecimal.ZERO, detailVO.getExitNum()));
            }
            RentReportVO rentReportVO = new RentReportVO();
            // 4.责任单位(计息期)
            LambdaQueryWrapper<RestituteEntity> queryWrapper = new LambdaQueryWrapper<>();
            // Restitute bills are selected by corporation and by the same date range, so again
            // every selected bill counts as in-period.
            queryWrapper.between(RestituteEntity::getRestituteDate, beginDate, endDate);
            queryWrapper.in(RestituteEntity::getRealCorpId, orgIds);
            queryWrapper.in(RestituteEntity::getBillState, "1,3");
            List<RestituteEntity> restituteEntities = restituteService.list(queryWrapper);
            if (CollectionUtils.isNotEmpty(restituteEntities)) {
                List<RentReportRestituteVO> restituteVOS = qryRestituteVOListNew(rentReportVO, beginDate, restituteEntities, true);
                for (RentReportRestituteVO restituteVO : restituteVOS) {
                    String key = restituteVO.getRentUnitName() + "@" + restituteVO.getMaterialTypeId();
                    ReportCorpNewVO detailVO = detailMap.get(key);
                    // A restitute line whose rent unit and type have no quantity row is logged and
                    // skipped.
                    if (null != detailVO) {
                        detailVO.setScapeNum(ComputeUtil.safeAdd(detailVO.getScapeNum(), restituteVO.getSumNum()));
                    } else {
                        logger.error("RentReportRestituteVO is " + JSONObject.toJSONString(restituteVO));
                    }
                }
                List<RentReportRepairVO> repairVOS = qryRepairVOListNew(rentReportVO, beginDate, restituteEntities, true);
                for (RentReportRepairVO repairVO : repairVOS) {
                    String key = repairVO.getRentUnitName() + "@" + repairVO.getMaterialTypeId();
                    ReportCorpNewVO detailVO = detailMap.get(key);
                    if (null != detailVO) {
                        detailVO.setRepareNum(ComputeUtil.safeAdd(detailVO.getRepareNum(), repairVO.getSumNum()));
                    } else {
                        logger.error("RentReportRepairVO is " + JSONObject.toJSONString(repairVO));
                    }
                }
            }
            result = new ArrayList<>(detailMap.values());
            // Rolls the per-type rows up into one row per rent unit and group, keyed by rent unit
            // name plus the group's parent category ID.
            Map<String, ReportCorpNewVO> map = new HashMap<>();
            for (ReportCorpNewVO newVO : result) {
                if (pipeCtySet.contains(newVO.getMaterialTypeId())) {
                    ReportCorpNewVO corpNewVO = null;
                    String key = newVO.getRentUnitName() + "@1328902423640543234";
                    if (!map.containsKey(key)) {
                        // The first row of a group is copied whole, so its quantities and amounts
                        // seed the group. Contract fields are cleared because the group spans
                        // contracts, and the type name is replaced by the group label.
                        corpNewVO = BeanMapper.map(newVO, ReportCorpNewVO.class);
                        corpNewVO.setContCode(null);
                        corpNewVO.setContName(null);
                        corpNewVO.setMaterialTypeName("架管");
                        corpNewVO.setRentUnitName(newVO.getRentUnitName());
                    } else {
                        // Later rows add their quantities and settled amounts. Ratio fields are
                        // not added, because they are recomputed after the roll-up.
                        corpNewVO = map.get(key);
                        corpNewVO.setInNum(ComputeUtil.safeAdd(corpNewVO.getInNum(), newVO.getInNum()));
                        corpNewVO.setExitNum(ComputeUtil.safeAdd(corpNewVO.getExitNum(), newVO.getExitNum()));
                        corpNewVO.setScapeNum(ComputeUtil.safeAdd(corpNewVO.getScapeNum(), newVO.getScapeNum()));
                        corpNewVO.setRentNum(ComputeUtil.safeAdd(corpNewVO.getRentNum(), newVO.getRentNum()));
                        corpNewVO.setRepareNum(ComputeUtil.safeAdd(corpNewVO.getRepareNum(), newVO.getRepareNum()));
                        corpNewVO.setSumSettleMny(ComputeUtil.safeAdd(corpNewVO.getSumSettleMny(), newVO.getSumSettleMny()));
                        corpNewVO.setSumSettleTaxMny(ComputeUtil.safeAdd(corpNewVO.getSumSettleTaxMny(), newVO.getSumSettleTaxMny()));
                    }
                    map.put(key, corpNewVO);
                } else if (clampCtySet.contains(newVO.getMaterialTypeId())) {
                    // The clamp group, and the wheel-clamp group below, repeat the same roll-up
                    // with their own parent category ID in the key.
                    ReportCorpNewVO corpNewVO = null;
                    String key = newVO.getRentUnitName() + "@1328902425322459138";
                    if (!map.containsKey(key)) {
                        corpNewVO = BeanMapper.map(newVO, ReportCorpNewVO.class);
                        corpNewVO.setContCode(null);
                        corpNewVO.setContName(null);
                        corpNewVO.setMaterialTypeName("扣件");
                        corpNewVO.setRentUnitName(newVO.getRentUnitName());
                    } else {
                        corpNewVO = map.get(key);
                        corpNewVO.setInNum(ComputeUtil.safeAdd(corpNewVO.getInNum(), newVO.getInNum()));
                        corpNewVO.setExitNum(ComputeUtil.safeAdd(corpNewVO.getExitNum(), newVO.getExitNum()));
                        corpNewVO.setScapeNum(ComputeUtil.safeAdd(corpNewVO.getScapeNum(), newVO.getScapeNum()));
                        corpNewVO.setRentNum(ComputeUtil.safeAdd(corpNewVO.getRentNum(), newVO.getRentNum()));
                        corpNewVO.setRepareNum(ComputeUtil.safeAdd(corpNewVO.getRepareNum(), newVO.getRepareNum()));
                        corpNewVO.setSumSettleMny(ComputeUtil.safeAdd(corpNewVO.getSumSettleMny(), newVO.getSumSettleMny()));
                        corpNewVO.setSumSettleTaxMny(ComputeUtil.safeAdd(corpNewVO.getSumSettleTaxMny(), newVO.getSumSettleTaxMny()));
                    }
                    map.put(key, corpNewVO);
                } else if (koujCtySet.contains(newVO.getMaterialTypeId())) {
                    ReportCorpNewVO corpNewVO = null;
                    String key = newVO.getRentUnitName() + "@1328902426949849089";
                    if (!map.containsKey(key)) {
                        corpNewVO = BeanMapper.map(newVO, ReportCorpNewVO.class);
                        corpNewVO.setContCode(null);
                        corpNewVO.setContName(null);
                        corpNewVO.setMaterialTypeName("轮扣");
                        corpNewVO.setRentUnitName(newVO.getRentUnitName());
                    } else {
                        corpNewVO = map.get(key);
                        corpNewVO.setInNum(ComputeUtil.safeAdd(corpNewVO.getInNum(), newVO.getInNum()));
                        corpNewVO.setExitNum(ComputeUtil.safeAdd(corpNewVO.getExitNum(), newVO.getExitNum()));
                        corpNewVO.setScapeNum(ComputeUtil.safeAdd(corpNewVO.getScapeNum(), newVO.getScapeNum()));
                        corpNewVO.setRentNum(ComputeUtil.safeAdd(corpNewVO.getRentNum(), newVO.getRentNum()));
                        corpNewVO.setRepareNum(ComputeUtil.safeAdd(corpNewVO.getRepareNum(), newVO.getRepareNum()));
                        corpNewVO.setSumSettleMny(ComputeUtil.safeAdd(corpNewVO.getSumSettleMny(), newVO.getSumSettleMny()));
                        corpNewVO.setSumSettleTaxMny(ComputeUtil.safeAdd(corpNewVO.getSumSettleTaxMny(), newVO.getSumSettleTaxMny()));
                    }
                    map.put(key, corpNewVO);
                }
            }
            // When no row fell into any group, the per-type rows are returned as built, without
            // ratios.
            if (!map.isEmpty()) {
                result = new ArrayList<>(map.values());
                for(ReportCorpNewVO newVO : result) {
                    // Ratios use the group's summed quantities, e.g. 500 entered and 100 exited
                    // gives 20, not an average of the per-type ratios.
                    newVO.setExitScale(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(newVO.getExitNum(), newVO.getInNum()), BigDecimal.valueOf(100)));
                    newVO.setScapeScale(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(newVO.getScapeNum(), newVO.getInNum()), BigDecimal.valueOf(100)));
                }
                result.sort(Comparator.comparing(ReportCorpNewVO::getMaterialTypeName)
                        .thenComparing(ReportCorpNewVO::getRentUnitName));
            }
        }

        return result;
    }

    /**
     * Groups the scrap lines of the given restitute bills by contract, supplier and either
     * material type or material. For each key it returns the period quantity, period amounts and
     * cumulative amounts, and it adds period amounts to the report's totalMny and otherMny.
     */
    private List<RentReportRestituteVO> qryRestituteVOListNew(RentReportVO rentReportVO, String beginDate, List<RestituteEntity> restituteEntities, boolean isMaterialType) {
        Map<String, RentReportRestituteVO> restituteMap = new HashMap<>();
        Set<Long> bqSet = new HashSet<>();
        List<Long> allList = new ArrayList<>();
        Map<Long, RestituteEntity> map = new HashMap<>();
        Date begin = null;
        try {
            // beginDate is parsed as a plain date, so a bill dated on beginDate itself counts as
            // in-period.
            begin = new SimpleDateFormat("yyyy-MM-dd").parse(beginDate);
        } catch (ParseException e) {
            logger.error(e.getMessage());
            throw new BusinessException(e.getMessage());
        }
        // 全部单据ID及本期内单据ID
        for (RestituteEntity entity : restituteEntities) {
            allList.add(entity.getId());
            map.put(entity.getId(), entity);
            if (begin.compareTo(entity.getRestituteDate()) <= 0) {
                bqSet.add(entity.getId());
            }
        }
        // The scrap query runs only when bills exist, so its IN list always has at least one ID.
        if (CollectionUtils.isNotEmpty(restituteEntities)) {
            LambdaQueryWrapper<RestituteScrapEntity> query = new LambdaQueryWrapper<>();
            query.in(RestituteScrapEntity::getRestituteId, allList);
            List<RestituteScrapEntity> scrapEntities = restituteScrapService.list(query);
            for (RestituteScrapEntity scrapEntity : scrapEntities) {
                RestituteEntity entity = map.get(scrapEntity.getRestituteId());
                // The key combines the parent bill's contract and supplier with the line's type or
                // material ID. The returned line keeps the fields mapped from the first scrap line
                // of its key.
                String key = entity.getContractId() + "@" + entity.getSupplierId() + "@" + (isMaterialType ? scrapEntity.getMaterialTypeId() : scrapEntity.getMaterialId());
                RentReportRestituteVO restituteVO = null;
                if (!restituteMap.containsKey(key)) {
                    restituteVO = BeanMapper.map(scrapEntity, RentReportRestituteVO.class);
                    restituteVO.setId(IdWorker.getId());
                    restituteVO.setReportId(rentReportVO.getId());
                    restituteVO.setContractId(entity.getContractId());
                    restituteVO.setSupplierId(entity.getSupplierId());
                } else {
                    restituteVO = restituteMap.get(key);
                }
                // 本期内的赔偿计入本期金额
                if (bqSet.contains(scrapEntity.getRestituteId())) {
                    restituteVO.setSumNum(ComputeUtil.safeAdd(restituteVO.getSumNum(), scrapEntity.getDamageNum()));
                    restituteVO.setRentMny(ComputeUtil.safeAdd(restituteVO.getRentMny(), scrapEntity.getDamageMny()));
                    restituteVO.setRentTaxMny(ComputeUtil.safeAdd(restituteVO.getRentTaxMny(), scrapEntity.getDamageTaxMny()));
                    rentReportVO.setTotalMny(ComputeUtil.safeAdd(rentReportVO.getTotalMny(), scrapEntity.getDamageMny()));
                    rentReportVO.setOtherMny(ComputeUtil.safeAdd(rentReportVO.getOtherMny(), scrapEntity.getDamageMny()));

                }
                // Cumulative amounts include every bill passed in, whether in-period or not.
                restituteVO.setSumRentMny(ComputeUtil.safeAdd(restituteVO.getSumRentMny(), scrapEntity.getDamageMny()));
                restituteVO.setSumRentTaxMny(ComputeUtil.safeAdd(restituteVO.getSumRentTaxMny(), scrapEntity.getDamageTaxMny()));
                restituteMap.put(key, restituteVO);
            }
        }
        return new ArrayList<>(restituteMap.values());
    }

    /**
     * Applies the grouping of qryRestituteVOListNew to maintenance lines, giving repair quantities
     * and amounts per key.
     */
    private List<RentReportRepairVO> qryRepairVOListNew(RentReportVO rentReportVO, String beginDate, List<RestituteEntity> restituteEntities, boolean isMaterialType) {
        Map<String, RentReportRepairVO> repairMap = new HashMap<>();
        Set<Long> bqSet = new HashSet<>();
        List<Long> allList = new ArrayList<>();
        Map<Long, RestituteEntity> map = new HashMap<>();
        Date begin = null;
        try {
            begin = new SimpleDateFormat("yyyy-MM-dd").parse(beginDate);
        } catch (ParseException e) {
            logger.error(e.getMessage());
            throw new BusinessException(e.getMessage());
        }
        for (RestituteEntity entity : restituteEntities) {
            allList.add(entity.getId());
            map.put(entity.getId(), entity);
            if (begin.compareTo(entity.getRestituteDate()) <= 0) {
                bqSet.add(entity.getId());
            }
        }
        // Callers invoke this only after checking that restituteEntities is non-empty, so the IN
        // list here has at least one ID.
        LambdaQueryWrapper<RestituteMaintainEntity> query = new LambdaQueryWrapper<>();
        query.in(RestituteMaintainEntity::getRestituteId, allList);
        List<RestituteMaintainEntity> detailEntities = restituteMaintainService.list(query);
        for (RestituteMaintainEntity maintainEntity : detailEntities) {
            RestituteEntity entity = map.get(maintainEntity.getRestituteId());
            String key = entity.getContractId() + "@" + entity.getSupplierId() + "@" + (isMaterialType ? maintainEntity.getMaterialTypeId() : maintainEntity.getMaterialId());
            RentReportRepairVO repairVO = null;
            if (!repairMap.containsKey(key)) {
                repairVO = BeanMapper.map(maintainEntity, RentReportRepairVO.class);
                repairVO.setId(IdWorker.getId());
                repairVO.setReportId(rentReportVO.getId());
                repairVO.setContractId(entity.getContractId());
                repairVO.setSupplierId(entity.getSupplierId());
            } else {
                repairVO = repairMap.get(key);
            }
            if (bqSet.contains(maintainEntity.getRestituteId())) {
                repairVO.setSumNum(ComputeUtil.safeAdd(repairVO.getSumNum(), maintainEntity.getMaintainNum()));
                repairVO.setRentMny(ComputeUtil.safeAdd(repairVO.getRentMny(), maintainEntity.getMaintainMny()));
                repairVO.setRentTaxMny(ComputeUtil.safeAdd(repairVO.getRentTaxMny(), maintainEntity.getMaintainTaxMny()));
                rentReportVO.setTotalMny(ComputeUtil.safeAdd(rentReportVO.getTotalMny(), maintainEntity.getMaintainMny()));
                rentReportVO.setOtherMny(ComputeUtil.safeAdd(rentReportVO.getOtherMny(), maintainEntity.getMaintainMny()));
            }
            repairVO.setSumRentMny(ComputeUtil.safeAdd(repairVO.getSumRentMny(), maintainEntity.getMaintainMny()));
            repairVO.setSumRentTaxMny(ComputeUtil.safeAdd(repairVO.getSumRentTaxMny(), maintainEntity.getMaintainTaxMny()));
            repairMap.put(key, repairVO);
        }
        return new ArrayList<>(repairMap.values());
    }

    /**
     * Collects other fees per contract@supplier from two sources: restitute other lines, and
     * CalculateOtherEntity lines of the project's calculation records. It also stores the parsed
     * period on the report and adds in-period fees to totalMny and otherMny.
     */
    private Map<String, RentReportOtherVO> qryOtherVOListNew(RentReportVO rentReportVO, Long projectId, String beginDate, String endDate, List<RestituteEntity> restituteEntities) {
        Map<String, RentReportOtherVO> otherMap = new HashMap<>();
        Set<Long> bqSet = new HashSet<>();
        List<Long> allList = new ArrayList<>();
        Map<Long, RestituteEntity> map = new HashMap<>();
        Date begin = null;
        Date end = null;
        try {
            begin = new SimpleDateFormat("yyyy-MM-dd").parse(beginDate);
            end = new SimpleDateFormat("yyyy-MM-dd").parse(endDate);
        } catch (ParseException e) {
            logger.error(e.getMessage());
            throw new BusinessException(e.getMessage());
        }
        rentReportVO.setBeginDate(begin);
        rentReportVO.setEndDate(end);
        for (RestituteEntity entity : restituteEntities) {
            allList.add(entity.getId());
            map.put(entity.getId(), entity);
            if (begin.compareTo(entity.getRestituteDate()) <= 0) {
                bqSet.add(entity.getId());
            }
        }
        if (CollectionUtils.isNotEmpty(restituteEntities)) {
            LambdaQueryWrapper<RestituteOtherEntity> query = new LambdaQueryWrapper<>();
            query.in(RestituteOtherEntity::getRestituteId, allList);
            List<RestituteOtherEntity> detailEntities = restituteOtherService.list(query);
            for (RestituteOtherEntity otherEntity : detailEntities) {
                RestituteEntity entity = map.get(otherEntity.getRestituteId());
                // Other fees have no material dimension, so the key stops at contract and
                // supplier; qryReportNew attaches each entry to the first line of the same pair.
                String key = entity.getContractId() + "@" + entity.getSupplierId();
                RentReportOtherVO otherVO = null;
                if (!otherMap.containsKey(key)) {
                    otherVO = new RentReportOtherVO();
                    otherVO.setId(IdWorker.getId());
                    otherVO.setReportId(rentReportVO.getId());
                    otherVO.setContractId(entity.getContractId());
                    otherVO.setSupplierId(entity.getSupplierId());
                } else {
                    otherVO = otherMap.get(key);
                }
                if (bqSet.contains(otherEntity.getRestituteId())) {
                    otherVO.setRentMny(ComputeUtil.safeAdd(otherVO.getRentMny(), otherEntity.getCurrentAmount()));
                    otherVO.setRentTaxMny(ComputeUtil.safeAdd(otherVO.getRentTaxMny(), otherEntity.getCurrentTaxAmount()));
                    rentReportVO.setTotalMny(ComputeUtil.safeAdd(rentReportVO.getTotalMny(), otherEntity.getCurrentAmount()));
                    rentReportVO.setOtherMny(ComputeUtil.safeAdd(rentReportVO.getOtherMny(), otherEntity.getCurrentAmount()));
                }
                otherVO.setSumMny(ComputeUtil.safeAdd(otherVO.getSumMny(), otherEntity.getCurrentAmount()));
                otherVO.setSumTaxMny(ComputeUtil.safeAdd(otherVO.getSumTaxMny(), otherEntity.getCurrentTaxAmount()));
                otherMap.put(key, otherVO);
            }
        }

        // Reads calculation records from 1990-01-01 to endDate with bill state filter "1,3". Their
        // other-fee lines count as in-period when the record's rent date is on or after beginDate.
        LambdaQueryWrapper<CalculateEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(CalculateEntity::getProjectId, projectId);
        queryWrapper.in(CalculateEntity::getBillState, "1,3");
        queryWrapper.between(CalculateEntity::getRentDate, "1990-01-01", endDate);
        List<CalculateEntity> calculateEntities = calculateService.list(queryWrapper);
        // The sets are rebuilt for the second source, so in-period is judged by calculation rent
        // date rather than restitute date.
        bqSet = new HashSet<>();
        allList = new ArrayList<>();
        Map<Long, CalculateEntity> calcMap = new HashMap<>();
        for (CalculateEntity entity : calculateEntities) {
            allList.add(entity.getId());
            calcMap.put(entity.getId(), entity);
            if (begin.compareTo(entity.getRentDate()) <= 0) {
                bqSet.add(entity.getId());
            }
        }
        if (CollectionUtils.isNotEmpty(calculateEntities)) {
            LambdaQueryWrapper<CalculateOtherEntity> qry = new LambdaQueryWrapper<>();
            qry.in(CalculateOtherEntity::getCalculateId, allList);
            List<CalculateOtherEntity> otherEntities = calculateOtherService.list(qry);
            for (CalculateOtherEntity otherEntity : otherEntities) {
                CalculateEntity entity = calcMap.get(otherEntity.getCalculateId());
                // Both sources share otherMap, so a contract and supplier with fees from both get
                // one combined entry.
                String key = entity.getContractId() + "@" + entity.getSupplierId();
                RentReportOtherVO otherVO = null;
                if (!otherMap.containsKey(key)) {
                    otherVO = new RentReportOtherVO();
                    otherVO.setId(IdWorker.getId());
                    otherVO.setReportId(rentReportVO.getId());
                    otherVO.setContractId(entity.getContractId());
                    otherVO.setSupplierId(entity.getSupplierId());
                } else {
                    otherVO = otherMap.get(key);
                }
                if (bqSet.contains(otherEntity.getCalculateId())) {
                    otherVO.setRentMny(ComputeUtil.safeAdd(otherVO.getRentMny(), otherEntity.getMny()));
                    otherVO.setRentTaxMny(ComputeUtil.safeAdd(otherVO.getRentTaxMny(), otherEntity.getTaxMny()));
                    rentReportVO.setTotalMny(ComputeUtil.safeAdd(rentReportVO.getTotalMny(), otherEntity.getMny()));
                    rentReportVO.setOtherMny(ComputeUtil.safeAdd(rentReportVO.getOtherMny(), otherEntity.getMny()));
                }
                otherVO.setSumMny(ComputeUtil.safeAdd(otherVO.getSumMny(), otherEntity.getMny()));
                otherVO.setSumTaxMny(ComputeUtil.safeAdd(otherVO.getSumTaxMny(), otherEntity.getTaxMny()));
                otherMap.put(key, otherVO);
            }
        }

        return otherMap;
    }

    /**
     * Per-material version of qryRestituteVOListNew used by qryReport. Lines from different
     * contracts or suppliers for the same material merge into one entry.
     */
    private List<RentReportRestituteVO> qryRestituteVOList(RentReportVO rentReportVO, String beginDate, List<RestituteEntity> restituteEntities) {
        Map<Long, RentReportRestituteVO> restituteMap = new HashMap<>();
        Set<Long> bqSet = new HashSet<>();
        List<Long> allList = new ArrayList<>();
        Date begin = null;
        try {
            begin = new SimpleDateFormat("yyyy-MM-dd").parse(beginDate);
        } catch (ParseException e) {
            logger.error(e.getMessage());
            throw new BusinessException(e.getMessage());
        }
        // 全部单据ID及本期内单据ID
        for (RestituteEntity entity : restituteEntities) {
            allList.add(entity.getId());
            if (begin.compareTo(entity.getRestituteDate()) <= 0) {
                bqSet.add(entity.getId());
            }
        }
        if (CollectionUtils.isNotEmpty(restituteEntities)) {
            LambdaQueryWrapper<RestituteScrapEntity> query = new LambdaQueryWrapper<>();
            query.in(RestituteScrapEntity::getRestituteId, allList);
            List<RestituteScrapEntity> scrapEntities = restituteScrapService.list(query);
            for (RestituteScrapEntity scrapEntity : scrapEntities) {
                RentReportRestituteVO restituteVO = null;
                if (!restituteMap.containsKey(scrapEntity.getMaterialId())) {
                    restituteVO = BeanMapper.map(scrapEntity, RentReportRestituteVO.class);
                    restituteVO.setId(IdWorker.getId());
                    restituteVO.setReportId(rentReportVO.getId());
                } else {
                    restituteVO = restituteMap.get(scrapEntity.getMaterialId());
                }
                // 本期内的赔偿计入本期金额
                if (bqSet.contains(scrapEntity.getRestituteId())) {
                    restituteVO.setSumNum(ComputeUtil.safeAdd(restituteVO.getSumNum(), scrapEntity.getDamageNum()));
                    restituteVO.setRentMny(ComputeUtil.safeAdd(restituteVO.getRentMny(), scrapEntity.getDamageMny()));
                    restituteVO.setRentTaxMny(ComputeUtil.safeAdd(restituteVO.getRentTaxMny(), scrapEntity.getDamageTaxMny()));
                    rentReportVO.setTotalMny(ComputeUtil.safeAdd(rentReportVO.getTotalMny(), scrapEntity.getDamageMny()));
                    rentReportVO.setOtherMny(ComputeUtil.safeAdd(rentReportVO.getOtherMny(), scrapEntity.getDamageMny()));

                }
                restituteVO.setSumRentMny(ComputeUtil.safeAdd(restituteVO.getSumRentMny(), scrapEntity.getDamageMny()));
                restituteVO.setSumRentTaxMny(ComputeUtil.safeAdd(restituteVO.getSumRentTaxMny(), scrapEntity.getDamageTaxMny()));
                restituteMap.put(scrapEntity.getMaterialId(), restituteVO);
            }
        }
        return new ArrayList<>(restituteMap.values());
    }

    /**
     * Per-material repair grouping for qryReport. Like qryRepairVOListNew, it runs only after the
     * caller has checked that restitute bills exist.
     */
    private List<RentReportRepairVO> qryRepairVOList(RentReportVO rentReportVO, String beginDate, List<RestituteEntity> restituteEntities) {
        Map<Long, RentReportRepairVO> repairMap = new HashMap<>();
        Set<Long> bqSet = new HashSet<>();
        List<Long> allList = new ArrayList<>();
        Date begin = null;
        try {
            begin = new SimpleDateFormat("yyyy-MM-dd").parse(beginDate);
        } catch (ParseException e) {
            logger.error(e.getMessage());
            throw new BusinessException(e.getMessage());
        }
        for (RestituteEntity entity : restituteEntities) {
            allList.add(entity.getId());
            if (begin.compareTo(entity.getRestituteDate()) <= 0) {
                bqSet.add(entity.getId());
            }
        }

        LambdaQueryWrapper<RestituteMaintainEntity> query = new LambdaQueryWrapper<>();
        query.in(RestituteMaintainEntity::getRestituteId, allList);
        List<RestituteMaintainEntity> detailEntities = restituteMaintainService.list(query);
        for (RestituteMaintainEntity maintainEntity : detailEntities) {
            RentReportRepairVO repairVO = null;
            if (!repairMap.containsKey(maintainEntity.getMaterialId())) {
                repairVO = BeanMapper.map(maintainEntity, RentReportRepairVO.class);
                repairVO.setId(IdWorker.getId());
                repairVO.setReportId(rentReportVO.getId());
            } else {
                repairVO = repairMap.get(maintainEntity.getMaterialId());
            }
            if (bqSet.contains(maintainEntity.getRestituteId())) {
                repairVO.setSumNum(ComputeUtil.safeAdd(repairVO.getSumNum(), maintainEntity.getMaintainNum()));
                repairVO.setRentMny(ComputeUtil.safeAdd(repairVO.getRentMny(), maintainEntity.getMaintainMny()));
                repairVO.setRentTaxMny(ComputeUtil.safeAdd(repairVO.getRentTaxMny(), maintainEntity.getMaintainTaxMny()));
                rentReportVO.setTotalMny(ComputeUtil.safeAdd(rentReportVO.getTotalMny(), maintainEntity.getMaintainMny()));
                rentReportVO.setOtherMny(ComputeUtil.safeAdd(rentReportVO.getOtherMny(), maintainEntity.getMaintainMny()));
            }
            repairVO.setSumRentMny(ComputeUtil.safeAdd(repairVO.getSumRentMny(), maintainEntity.getMaintainMny()));
            repairVO.setSumRentTaxMny(ComputeUtil.safeAdd(repairVO.getSumRentTaxMny(), maintainEntity.getMaintainTaxMny()));
            repairMap.put(maintainEntity.getMaterialId(), repairVO);
        }
        return new ArrayList<>(repairMap.values());
    }

    /**
     * Returns at most one other-fee line for the whole project, summing restitute other lines and
     * calculation other lines. It returns null when there are neither restitute bills nor
     * calculation records, and it also sets the report's begin and end dates.
     */
    private List<RentReportOtherVO> qryOtherVOList(RentReportVO rentReportVO, Long projectId, String beginDate, String endDate, List<RestituteEntity> restituteEntities) {
        RentReportOtherVO otherVO = null;
        Set<Long> bqSet = new HashSet<>();
        List<Long> allList = new ArrayList<>();
        Date begin = null;
        Date end = null;
        try {
            begin = new SimpleDateFormat("yyyy-MM-dd").parse(beginDate);
            end = new SimpleDateFormat("yyyy-MM-dd").parse(endDate);
        } catch (ParseException e) {
            logger.error(e.getMessage());
            throw new BusinessException(e.getMessage());
        }
        rentReportVO.setBeginDate(begin);
        rentReportVO.setEndDate(end);
        for (RestituteEntity entity : restituteEntities) {
            allList.add(entity.getId());
            if (begin.compareTo(entity.getRestituteDate()) <= 0) {
                bqSet.add(entity.getId());
            }
        }
        // The line is created as soon as restitute bills exist, even if none has other lines. In
        // that case the result is a line whose sums were never set, not null.
        if (CollectionUtils.isNotEmpty(restituteEntities)) {
            otherVO = new RentReportOtherVO();
            otherVO.setId(IdWorker.getId());
            otherVO.setReportId(rentReportVO.getId());
            LambdaQueryWrapper<RestituteOtherEntity> query = new LambdaQueryWrapper<>();
            query.in(RestituteOtherEntity::getRestituteId, allList);
            List<RestituteOtherEntity> detailEntities = restituteOtherService.list(query);
            for (RestituteOtherEntity otherEntity : detailEntities) {
                if (bqSet.contains(otherEntity.getRestituteId())) {
                    otherVO.setRentMny(ComputeUtil.safeAdd(otherVO.getRentMny(), otherEntity.getCurrentAmount()));
                    otherVO.setRentTaxMny(ComputeUtil.safeAdd(otherVO.getRentTaxMny(), otherEntity.getCurrentTaxAmount()));
                    rentReportVO.setTotalMny(ComputeUtil.safeAdd(rentReportVO.getTotalMny(), otherEntity.getCurrentAmount()));
                    rentReportVO.setOtherMny(ComputeUtil.safeAdd(rentReportVO.getOtherMny(), otherEntity.getCurrentAmount()));
                }
                otherVO.setSumMny(ComputeUtil.safeAdd(otherVO.getSumMny(), otherEntity.getCurrentAmount()));
                otherVO.setSumTaxMny(ComputeUtil.safeAdd(otherVO.getSumTaxMny(), otherEntity.getCurrentTaxAmount()));
            }
        }

        LambdaQueryWrapper<CalculateEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(CalculateEntity::getProjectId, projectId);
        queryWrapper.in(CalculateEntity::getBillState, "1,3");
        queryWrapper.between(CalculateEntity::getRentDate, "1990-01-01", endDate);
        List<CalculateEntity> calculateEntities = calculateService.list(queryWrapper);
        bqSet = new HashSet<>();
        allList = new ArrayList<>();
        for (CalculateEntity entity : calculateEntities) {
            allList.add(entity.getId());
            if (begin.compareTo(entity.getRentDate()) <= 0) {
                bqSet.add(entity.getId());
            }
        }
        if (CollectionUtils.isNotEmpty(calculateEntities)) {
            // Reuses the line from the restitute part, so both sources add into the same sums.
            if (otherVO == null) {
                otherVO = new RentReportOtherVO();
                otherVO.setId(IdWorker.getId());
                otherVO.setReportId(rentReportVO.getId());
            }
            LambdaQueryWrapper<CalculateOtherEntity> qry = new LambdaQueryWrapper<>();
            qry.in(CalculateOtherEntity::getCalculateId, allList);
            List<CalculateOtherEntity> otherEntities = calculateOtherService.list(qry);
            for (CalculateOtherEntity otherEntity : otherEntities) {
                if (bqSet.contains(otherEntity.getCalculateId())) {
                    otherVO.setRentMny(ComputeUtil.safeAdd(otherVO.getRentMny(), otherEntity.getMny()));
                    otherVO.setRentTaxMny(ComputeUtil.safeAdd(otherVO.getRentTaxMny(), otherEntity.getTaxMny()));
                    rentReportVO.setTotalMny(ComputeUtil.safeAdd(rentReportVO.getTotalMny(), otherEntity.getMny()));
                    rentReportVO.setOtherMny(ComputeUtil.safeAdd(rentReportVO.getOtherMny(), otherEntity.getMny()));
                }
                otherVO.setSumMny(ComputeUtil.safeAdd(otherVO.getSumMny(), otherEntity.getMny()));
                otherVO.setSumTaxMny(ComputeUtil.safeAdd(otherVO.getSumTaxMny(), otherEntity.getTaxMny()));
            }
        }
        if (null == otherVO) {
            return null;
        }
        return Arrays.asList(otherVO);
    }

    /**
     * 查询项目下有效的流水明细（effectiveState=1）
     * beginDate之前的流水汇总为期初记录，[beginDate, endDate]内的流水逐条生成计算记录，再按合同价格变更记录计算金额
     * @param projectId 项目ID
     * @param beginDate 计算期起始日期 yyyy-MM-dd
     * @param endDate 计算期结束日期 yyyy-MM-dd
     * @param materialId 材料ID，为空时不过滤
     * @param priceMap 合同价格变更记录缓存
     * @return
     */
    private List<RentReportCalcVO> qryCalcList(Long projectId, String beginDate, String endDate, Long materialId, Map<String, List<ContInfoPriceRecordVO>> priceMap) {
        // Maps flow type codes to bill type labels. Exit and compensation are looked up with the
        // use status appended, e.g. type 4 with status 0 gives key "40".
        Map<String, String> billTypeMap = new HashMap<>();
        billTypeMap.put("1", "进场");
        billTypeMap.put("2", "停租");
        billTypeMap.put("3", "再启租");
        billTypeMap.put("40", "退场(停用)");
        billTypeMap.put("41", "退场(启用)");
        billTypeMap.put("50", "赔偿(停用)");
        billTypeMap.put("51", "赔偿(启用)");

        List<RentReportCalcVO> result = new ArrayList<>();
        Map<String, CmContractInfoVO> infoMap = new HashMap<>();
        // The first project in the lookup result supplies code, parent organisation and
        // corporation to every row, so the lookup must return at least one project.
        CommonResponse<List<ProjectRegisterVO>> response = projectApi.queryProjectByIds(Arrays.asList(projectId));
        ProjectRegisterVO projectRegisterVO = response.getData().get(0);

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date begin = null;
        Date end = null;
        try {
            begin = format.parse(beginDate);
            end = format.parse(endDate);
        } catch (ParseException e) {
            logger.error(e.getMessage());
            throw new BusinessException(e.getMessage());
        }
        LambdaQueryWrapper<RmatFlowEntity> queryWrapper = new LambdaQueryWrapper<>();

        queryWrapper.eq(RmatFlowEntity::getProjectId, projectId);
        // All effective flows of the project are read regardless of date and split in memory
        // below; the material condition applies only when materialId is given.
        queryWrapper.eq(RmatFlowEntity::getEffectiveState, 1);
        queryWrapper.eq(null != materialId, RmatFlowEntity::getMaterialId, materialId);
        List<RmatFlowEntity> flowEntities = rmatFlowService.list(queryWrapper);
        if (CollectionUtils.isNotEmpty(flowEntities)) {
            List<RmatFlowEntity> periodList = new ArrayList<>(); // 期初流水
            List<RmatFlowEntity> flowList = new ArrayList<>(); // 本期流水
            for (RmatFlowEntity flowEntity : flowEntities) {
                // Flows before beginDate become opening rows, flows from beginDate up to end
                // become one row each, and later flows are ignored. end is midnight at the start
                // of endDate, so only flows at or before that instant are included.
                if (flowEntity.getDetailDate().compareTo(begin) < 0) {
                    periodList.add(flowEntity);
                } else if (flowEntity.getDetailDate().compareTo(begin) >= 0 && flowEntity.getDetailDate().compareTo(end) <= 0) {
                    flowList.add(flowEntity);
                }
            }

            if (CollectionUtils.isNotEmpty(periodList)) {
                Map<String, RentReportCalcVO> map = new HashMap<>();
                for (RmatFlowEntity flowEntity : periodList) {
                    // Contract lines are loaded per contract and cached by line key, as in
                    // generation, so transferVO can read each line's tax rate.
                    if (!infoMap.containsKey(flowEntity.getInfoId())) {
                        CommonResponse<List<CmContractInfoVO>> commonResponse = cmContractInfoApi.queryLeaseContractInfoById(flowEntity.getContractId());
                        if (commonResponse.isSuccess() && CollectionUtils.isNotEmpty(commonResponse.getData())) {
                            for (CmContractInfoVO infoVO : commonResponse.getData()) {
                                infoMap.put(infoVO.getPkContractinfo(), infoVO);
                            }
                        }
                    }

                    // 合同ID_材料ID_启用状态
                    String key = flowEntity.getContractId() + "@" + flowEntity.getMaterialId() + "@" + flowEntity.getUseStatus();
                    // Opening rows are netted per contract, material and use status. For example,
                    // enabled flows of 100 in and 30 out for one contract and material give a
                    // single 期初启用 row of 70 that starts at beginDate.
                    RentReportCalcVO calcVO = null;
                    if ("1".equals(flowEntity.getUseStatus())) { // 启用状态流水
                        if (!map.containsKey(key)) {
                            calcVO = new RentReportCalcVO();
                            transferVO(flowEntity, calcVO, projectRegisterVO, infoMap);
                            calcVO.setBillType("期初启用");
                            calcVO.setBillCode("/");
                            calcVO.setBillDate(begin);
                            calcVO.setBillCreateTime("/");
                            calcVO.setRentEndDate(end);
                        } else {
                            calcVO = map.get(key);
                        }
                        // For enabled stock an outgoing flow lowers the balance and any other flag
                        // raises it.
                        if (RmatCommonConsts.OUT.equals(flowEntity.getInOutFlag())) {
                            calcVO.setInOutNum(ComputeUtil.safeSub(calcVO.getInOutNum(), flowEntity.getRentNum()));
                        } else {
                            calcVO.setInOutNum(ComputeUtil.safeAdd(calcVO.getInOutNum(), flowEntity.getRentNum()));
                        }
                    } else if ("0".equals(flowEntity.getUseStatus())) { // 停用状态流水
                        if (!map.containsKey(key)) {
                            calcVO = new RentReportCalcVO();
                            transferVO(flowEntity, calcVO, projectRegisterVO, infoMap);
                            calcVO.setBillType("期初停用");
                            calcVO.setBillCode("/");
                            calcVO.setBillDate(begin);
                            calcVO.setBillCreateTime("/");
                            calcVO.setRentEndDate(end);
                        } else {
                            calcVO = map.get(key);
                        }
                        // Each disabled flow overwrites the row's stop price: a type 2 flow
                        // supplies its stop detail's price and any other type sets null. The row
                        // therefore keeps the value from the last such flow in list order.
                        calcVO.setStopPrice(
                                "2".equals(flowEntity.getFlowType()) ? stopDetailService.selectById(flowEntity.getSourceDetailId()).getStopPrice() : null);
                        // For disabled stock the signs are reversed: an outgoing flow adds and any
                        // other flag subtracts.
                        if (RmatCommonConsts.OUT.equals(flowEntity.getInOutFlag())) {
                            calcVO.setInOutNum(ComputeUtil.safeAdd(calcVO.getInOutNum(), flowEntity.getRentNum()));
                        } else {
                            calcVO.setInOutNum(ComputeUtil.safeSub(calcVO.getInOutNum(), flowEntity.getRentNum()));
                        }
                    }
                    map.put(key, calcVO);
                }
                if (!map.isEmpty()) { /* 期初汇总记录与本期流水分别加入结果*/
                    result.addAll(map.values());
                }
            }

            if (CollectionUtils.isNotEmpty(flowList)) {
                for (RmatFlowEntity flowEntity : flowList) {
                    if (!infoMap.containsKey(flowEntity.getInfoId())) {
                        CommonResponse<List<CmContractInfoVO>> commonResponse = cmContractInfoApi.queryLeaseContractInfoById(flowEntity.getContractId());
                        if (commonResponse.isSuccess() && CollectionUtils.isNotEmpty(commonResponse.getData())) {
                            for (CmContractInfoVO infoVO : commonResponse.getData()) {
                                infoMap.put(infoVO.getPkContractinfo(), infoVO);
                            }
                        }
                    }

                    // Each in-period flow becomes its own row running from its detail date to
                    // endDate, so it is charged for the remaining days of the period.
                    RentReportCalcVO calcVO = new RentReportCalcVO();
                    transferVO(flowEntity, calcVO, projectRegisterVO, infoMap); // 复制流水信息
                    // This is a substring test on "4, 5": types 4 and 5 take the status-suffixed
                    // key, and other types use the type code alone.
                    if ("4, 5".contains(flowEntity.getFlowType())) { // 退场、赔偿
                        // 区分停用启用
                        calcVO.setBillType(billTypeMap.get(flowEntity.getFlowType() + flowEntity.getUseStatus()));
                    } else {
                        calcVO.setBillType(billTypeMap.get(flowEntity.getFlowType())); // 按流水类型分类
                    }
                    calcVO.setBillCode(flowEntity.getBillCode()); // 来源单据编号
                    calcVO.setBillDate(flowEntity.getDetailDate());
                    calcVO.setBillCreateTime(DateUtil.formatDate(flowEntity.getBillCreateTime()));
                    calcVO.setRentEndDate(end);
                    // Disabled flows take the stop price of the most recent stop detail, by stop
                    // time, chosen across all of the contract's stop bills matching state filter
                    // "1,3".
                    if ("0".equals(flowEntity.getUseStatus())) {
                        // 获取合同下最近的停租明细
                        LambdaQueryWrapper<StopEntity> qry = new LambdaQueryWrapper<>();
                        qry.eq(StopEntity::getContractId, flowEntity.getContractId());
                        qry.in(StopEntity::getBillState, "1,3");
                        List<StopEntity> stopEntities = stopService.list(qry);
                        if (CollectionUtils.isNotEmpty(stopEntities)) {
                            List<Long> stopIdList = stopEntities.stream().map(StopEntity::getId).collect(Collectors.toList());
                            LambdaQueryWrapper<StopDetailEntity> query = new LambdaQueryWrapper<>();
                            query.in(StopDetailEntity::getStopId, stopIdList);
                            query.orderByDesc(StopDetailEntity::getStopTime);
                            // Descending stop time with limit 1 selects the latest stop detail.
                            // getOne with false returns a row without throwing when more than one
                            // matches.
                            query.last("limit 1");
                            StopDetailEntity stopDetailEntity = stopDetailService.getOne(query, false);
                            calcVO.setStopPrice(stopDetailEntity.getStopPrice());
                        }
                    }

                    // Flow types whose text is contained in "1,3", such as entry and restart, keep
                    // a positive quantity. All others, such as stop, exit and compensation, are
                    // negated, e.g. an exit of 30 becomes -30.
                    if ("1,3".contains(flowEntity.getFlowType())) {
                        calcVO.setInOutNum(flowEntity.getRentNum());
                    } else {
                        calcVO.setInOutNum(ComputeUtil.safeSub(BigDecimal.ZERO, flowEntity.getRentNum()));
                    }
                    result.add(calcVO);
                }
            }
        }
        // All rows, opening and per-flow alike, are split by price segment and priced before being
        // returned.
        return fullPriceAndMny(result, priceMap);
    }

    private List<RentReportCalcVO> qryCalcListNew(List<Long> orgIds, String beginDate, String endDate, Long materialId, Map<String, List<ContInfoPriceRecordVO>> priceMap, List<Long> keyList) {
        // Company-wide counterpart of qryCalcList: flows are selected by corporation and material
        // type instead of project. The project-derived fields on each row come from this newly
        // constructed ProjectRegisterVO, which the method never fills.
        ProjectRegisterVO projectRegisterVO = new ProjectRegisterVO();
        Map<String, String> billTypeMap = new HashMap<>();
        billTypeMap.put("1", "进场");
        billTypeMap.put("2", "停租");
        billTypeMap.put("3", "再启租");
        billTypeMap.put("40", "退场(停用)");
        billTypeMap.put("41", "退场(启用)");
        billTypeMap.put("50", "赔偿(停用)");
        billTypeMap.put("51", "赔偿(启用)");

        List<RentReportCalcVO> result = new ArrayList<>();
        Map<String, CmContractInfoVO> infoMap = new HashMap<>();

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date begin = null;
        Date end = null;
        try {
            begin = format.parse(beginDate);
            end = format.parse(endDate);
        } catch (ParseException e) {
            logger.error(e.getMessage());
            throw new BusinessException(e.getMessage());
        }
        LambdaQueryWrapper<RmatFlowEntity> queryWrapper = new LambdaQueryWrapper<>();

        queryWrapper.eq(RmatFlowEntity::getEffectiveState, 1);
        queryWrapper.in(RmatFlowEntity::getRealCorpId, orgIds);
        // keyList limits the flows to the three material groups of qryNewCorpList. The remaining
        // steps match qryCalcList, including opening netting, bill type labels, stop prices and
        // quantity signs.
        queryWrapper.in(RmatFlowEntity::getMaterialTypeId, keyList);
        queryWrapper.eq(null != materialId, RmatFlowEntity::getMaterialId, materialId);
        List<RmatFlowEntity> flowEntities = rmatFlowService.list(queryWrapper);
        if (CollectionUtils.isNotEmpty(flowEntities)) {
            List<RmatFlowEntity> periodList = new ArrayList<>(); // 期初流水
            List<RmatFlowEntity> flowList = new ArrayList<>(); // 本期流水
            for (RmatFlowEntity flowEntity : flowEntities) {
                if (flowEntity.getDetailDate().compareTo(begin) < 0) {
                    periodList.add(flowEntity);
                } else if (flowEntity.getDetailDate().compareTo(begin) >= 0 && flowEntity.getDetailDate().compareTo(end) <= 0) {
                    flowList.add(flowEntity);
                }
            }

            if (CollectionUtils.isNotEmpty(periodList)) {
                Map<String, RentReportCalcVO> map = new HashMap<>();
                for (RmatFlowEntity flowEntity : periodList) {
                    if (!infoMap.containsKey(flowEntity.getInfoId())) {
                        CommonResponse<List<CmContractInfoVO>> commonResponse = cmContractInfoApi.queryLeaseContractInfoById(flowEntity.getContractId());
                        if (commonResponse.isSuccess() && CollectionUtils.isNotEmpty(commonResponse.getData())) {
                            for (CmContractInfoVO infoVO : commonResponse.getData()) {
                                infoMap.put(infoVO.getPkContractinfo(), infoVO);
                            }
                        }
                    }

                    // 合同ID_材料ID_启用状态
                    String key = flowEntity.getContractId() + "@" + flowEntity.getMaterialId() + "@" + flowEntity.getUseStatus();
                    RentReportCalcVO calcVO = null;
                    if ("1".equals(flowEntity.getUseStatus())) { // 启用状态流水
                        if (!map.containsKey(key)) {
                            calcVO = new RentReportCalcVO();
                            transferVO(flowEntity, calcVO, projectRegisterVO, infoMap);
                            calcVO.setBillType("期初启用");
                            calcVO.setBillCode("/");
                            calcVO.setBillDate(begin);
                            calcVO.setBillCreateTime("/");
                            calcVO.setRentEndDate(end);
                        } else {
                            calcVO = map.get(key);
                        }
                        if (RmatCommonConsts.OUT.equals(flowEntity.getInOutFlag())) {
                            calcVO.setInOutNum(ComputeUtil.safeSub(calcVO.getInOutNum(), flowEntity.getRentNum()));
                        } else {
                            calcVO.setInOutNum(ComputeUtil.safeAdd(calcVO.getInOutNum(), flowEntity.getRentNum()));
                        }
                    } else if ("0".equals(flowEntity.getUseStatus())) { // 停用状态流水
                        if (!map.containsKey(key)) {
                            calcVO = new RentReportCalcVO();
                            transferVO(flowEntity, calcVO, projectRegisterVO, infoMap);
                            calcVO.setBillType("期初停用");
                            calcVO.setBillCode("/");
                            calcVO.setBillDate(begin);
                            calcVO.setBillCreateTime("/");
                            calcVO.setRentEndDate(end);
                        } else {
                            calcVO = map.get(key);
                        }
                        calcVO.setStopPrice(
                                "2".equals(flowEntity.getFlowType()) ? stopDetailService.selectById(flowEntity.getSourceDetailId()).getStopPrice() : null);
                        if (RmatCommonConsts.OUT.equals(flowEntity.getInOutFlag())) {
                            calcVO.setInOutNum(ComputeUtil.safeAdd(calcVO.getInOutNum(), flowEntity.getRentNum()));
                        } else {
                            calcVO.setInOutNum(ComputeUtil.safeSub(calcVO.getInOutNum(), flowEntity.getRentNum()));
                        }
                    }
                    map.put(key, calcVO);
                }
                if (!map.isEmpty()) { /* 期初汇总记录与本期流水分别加入结果*/
                    result.addAll(map.values());
                }
            }

            if (CollectionUtils.isNotEmpty(flowList)) {
                for (RmatFlowEntity flowEntity : flowList) {
                    if (!infoMap.containsKey(flowEntity.getInfoId())) {
                        CommonResponse<List<CmContractInfoVO>> commonResponse = cmContractInfoApi.queryLeaseContractInfoById(flowEntity.getContractId());
                        if (commonResponse.isSuccess() && CollectionUtils.isNotEmpty(commonResponse.getData())) {
                            for (CmContractInfoVO infoVO : commonResponse.getData()) {
                                infoMap.put(infoVO.getPkContractinfo(), infoVO);
                            }
                        }
                    }

                    RentReportCalcVO calcVO = new RentReportCalcVO();
                    transferVO(flowEntity, calcVO, projectRegisterVO, infoMap); // 复制流水信息
                    if ("4, 5".contains(flowEntity.getFlowType())) { // 退场、赔偿
                        // 区分停用启用
                        calcVO.setBillType(billTypeMap.get(flowEntity.getFlowType() + flowEntity.getUseStatus()));
                    } else {
                        calcVO.setBillType(billTypeMap.get(flowEntity.getFlowType())); // 按流水类型分类
                    }
                    calcVO.setBillCode(flowEntity.getBillCode()); // 来源单据编号
                    calcVO.setBillDate(flowEntity.getDetailDate());
                    calcVO.setBillCreateTime(DateUtil.formatDate(flowEntity.getBillCreateTime()));
                    calcVO.setRentEndDate(end);
                    if ("0".equals(flowEntity.getUseStatus())) {
                        // 获取合同下最近的停租明细
                        LambdaQueryWrapper<StopEntity> qry = new LambdaQueryWrapper<>();
                        qry.eq(StopEntity::getContractId, flowEntity.getContractId());
                        qry.in(StopEntity::getBillState, "1,3");
                        List<StopEntity> stopEntities = stopService.list(qry);
                        if (CollectionUtils.isNotEmpty(stopEntities)) {
                            List<Long> stopIdList = stopEntities.stream().map(StopEntity::getId).collect(Collectors.toList());
                            LambdaQueryWrapper<StopDetailEntity> query = new LambdaQueryWrapper<>();
                            query.in(StopDetailEntity::getStopId, stopIdList);
                            query.orderByDesc(StopDetailEntity::getStopTime);
                            query.last("limit 1");
                            StopDetailEntity stopDetailEntity = stopDetailService.getOne(query, false);
                            calcVO.setStopPrice(stopDetailEntity.getStopPrice());
                        }
                    }

                    if ("1,3".contains(flowEntity.getFlowType())) {
                        calcVO.setInOutNum(flowEntity.getRentNum());
                    } else {
                        calcVO.setInOutNum(ComputeUtil.safeSub(BigDecimal.ZERO, flowEntity.getRentNum()));
                    }
                    result.add(calcVO);
                }
            }
        }
        return fullPriceAndMny(result, priceMap);
    }

    /**
     * 将流水信息赋值到报表行记录当中
     * @param detail 流水
     * @param vo 租赁明细
     * @param projectRegisterVO 项目主数据
     * @param infoMap Map<合同明细ID, 租赁合同明细>
     */
    private void transferVO(RmatFlowEntity detail, RentReportCalcVO vo, ProjectRegisterVO projectRegisterVO, Map<String, CmContractInfoVO> infoMap) {
        // Copies identity, contract, supplier, unit and material fields from the flow, takes
        // project code, parent organisation and corporation from the project VO, and assigns a
        // fresh ID. Quantity, dates, bill type and prices are left to the caller.
        vo.setId(IdWorker.getId());
        vo.setProjectId(detail.getProjectId());
        vo.setProjectCode(projectRegisterVO.getCode());
        vo.setProjectName(detail.getProjectName());
        vo.setContractId(detail.getContractId());
        vo.setContractCode(detail.getContractCode());
        vo.setContractName(detail.getContractName());
        vo.setContractInfoId(detail.getInfoId());
        vo.setOrgId(detail.getOrgId());
        vo.setOrgName(detail.getOrgName());
        vo.setSupplierId(detail.getSupplierId());
        vo.setSupplierName(detail.getSupplierName());
        vo.setParentOrgId(projectRegisterVO.getOrgId());
        vo.setParentOrgName(projectRegisterVO.getOrgName());
        vo.setRealCorpId(projectRegisterVO.getRealCorpId());
        vo.setRealNcCorp(projectRegisterVO.getRealNcCorp());
        vo.setRealCorpName(projectRegisterVO.getRealCorpName());
        vo.setSourceDetailId(detail.getSourceDetailId());
        vo.setRentUnitId(detail.getRentUnitId());
        vo.setRentUnitName(detail.getRentUnitName());
        vo.setUnitName(detail.getUnitName());
        vo.setRealUnitName(detail.getRealUnitName());
        vo.setMaterialTypeId(detail.getMaterialTypeId());
        vo.setMaterialTypeName(detail.getMaterialTypeName());
        vo.setMaterialId(detail.getMaterialId());
        vo.setMaterialCode(detail.getMaterialCode());
        vo.setMaterialName(detail.getMaterialName());
        vo.setMaterialSourceId(detail.getMaterialSourceId());
        vo.setSpec(detail.getSpec());
        vo.setMemo(detail.getMemo());
        // The tax rate comes from the cached contract line when present, else null; it later sets
        // the tax factor in fullPriceAndMny.
        vo.setTaxRate(infoMap.containsKey(vo.getContractInfoId()) ? infoMap.get(vo.getContractInfoId()).getSl() : null); // 装配租赁合同税率字段
    }

    private List<RentReportCalcVO> fullPriceAndMny(List<RentReportCalcVO> calcList, Map<String, List<ContInfoPriceRecordVO>> priceMap) {
        // The first pass splits rows at price changes; the second computes price, rent days,
        // amount and taxed amount for every resulting row. The returned list replaces the input,
        // and rows without price records pass through unsplit.
        List<RentReportCalcVO> result = new ArrayList<>();
        for (RentReportCalcVO calcVO : calcList) {
            // A cache hit also covers earlier lookups that returned null or nothing, so each
            // contract line is queried at most once per priceMap.
            List<ContInfoPriceRecordVO> priceRecordVOS = priceMap.containsKey(calcVO.getContractInfoId()) ? priceMap.get(
                    calcVO.getContractInfoId())
                    : contInfoPriceRecordService.qryByContId(calcVO.getContractId(), calcVO.getContractInfoId());
            if (CollectionUtils.isNotEmpty(priceRecordVOS)) {
                // Segments start at the latest record already effective on the row's bill date. A
                // bill date before every record starts at index 0 with the first price.
                int anInt = findInt(calcVO.getBillDate(), priceRecordVOS);// 该行从哪条变更记录开始计算
                for (int i = anInt; i < priceRecordVOS.size(); i++) {
                    // Each segment is a copy of the row with a fresh ID and that record's hire
                    // price.
                    RentReportCalcVO newCalcVO = BeanMapper.map(calcVO, RentReportCalcVO.class);
                    newCalcVO.setId(IdWorker.getId());
                    newCalcVO.setStartPrice(priceRecordVOS.get(i).getNhireprice());
                    if (i != anInt) { // 不是开始计算的那条变更记录，日期从变更记录中获取
                        newCalcVO.setBillDate(priceRecordVOS.get(i).getDactivedate());
                        newCalcVO.setBillCreateTime(DateUtil.formatDate(priceRecordVOS.get(i).getDmakedate()));
                    }
                    // For every record but the last, the segment ends the day before the next
                    // record takes effect. If the row's own end date is earlier, the row ends
                    // inside this segment: it is added with its original end and the remaining
                    // records are skipped.
                    if (i + 1 <= priceRecordVOS.size() - 1) { // 不是最后一条
                        // 本段截止到下一条记录生效日前一日
                        Date calcEndDate = DateUtil.addDays(priceRecordVOS.get(i + 1).getDactivedate(), -1);
                        if (newCalcVO.getRentEndDate().compareTo(calcEndDate) < 0) { // 计息期截止时间小于 本期的截止时间
                            // 取计息期 结束日期为截止时间
                            result.add(newCalcVO);
                            break;
                        }
                        // Worked example: records effective on day 1 at price 10 and day 40 at
                        // price 12, row from day 20 to day 70. Segment one runs day 20 to day 39
                        // at 10; segment two runs day 40 to day 70 at 12.
                        newCalcVO.setRentEndDate(calcEndDate);
                    }
                    result.add(newCalcVO);
                }
            } else {
                result.add(calcVO);
            }
            priceMap.put(calcVO.getContractInfoId(), priceRecordVOS);
        }

        for (RentReportCalcVO calcVO : result) {
            // The charged price is start price minus stop price, so rows carrying a stop price are
            // charged the difference.
            calcVO.setPrice(ComputeUtil.safeSub(calcVO.getStartPrice(), calcVO.getStopPrice()));
            // Rent days come from DateUtil.getSubDay between the segment's end date and its bill
            // date, taken as an int.
            calcVO.setRentDayNum(BigDecimal.valueOf(DateUtil.getSubDay(calcVO.getRentEndDate(), calcVO.getBillDate()).intValue()));
            // Amount = days × price × quantity, rounded by scaleTwo, e.g. 10 days × 2.00 × 70 =
            // 1400.00. Negative quantities from exits and stops give negative amounts that offset
            // entries.
            calcVO.setMny(ComputeUtil.scaleTwo(ComputeUtil.safeMultiply(calcVO.getRentDayNum(), ComputeUtil.safeMultiply(calcVO.getPrice(), calcVO.getInOutNum()))));
            // Taxed amount = amount × (1 + taxRate/100), rounded by scaleTwo, e.g. 1400.00 at rate
            // 9 gives 1526.00.
            calcVO.setTaxMny(ComputeUtil.scaleTwo(ComputeUtil.safeMultiply(calcVO.getMny(), ComputeUtil.safeAdd(ComputeUtil.safeDiv(calcVO.getTaxRate(), BigDecimal.valueOf(100)), BigDecimal.ONE))));
        }
        return result;
    }

    /**
     * Returns the index of the last record, in list order, whose activation date is on or before
     * date, or 0 when there is none. It picks the latest effective record when the list is in
     * ascending activation order.
     */
    private int findInt(Date date, List<ContInfoPriceRecordVO> priceRecordVOS) {
        int k = 0;
        for (int i = 0; i < priceRecordVOS.size(); i++) {
            ContInfoPriceRecordVO recordVO = priceRecordVOS.get(i);
            if (date.compareTo(recordVO.getDactivedate()) >= 0) {
                k = i;
            }
        }
        return k;
    }

}
