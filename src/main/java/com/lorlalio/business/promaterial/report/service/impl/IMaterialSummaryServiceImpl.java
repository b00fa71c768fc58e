/*
 * Builds and reads monthly material-usage summaries for one project, identified by orgId.
 * getStartDate proposes where the next period begins: the day after the newest saved summary ends,
 * or else the approve time of the project's earliest out-store bill. save turns the out-store rows
 * for a date range into one header row plus one detail row per department, and carries each
 * department's running total forward from materialSummaryDao.getFirstHalf. queryList and
 * getPrintInfo read a saved header and its details back for display or printing.
 */
package com.lorlalio.business.promaterial.report.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.promaterial.out.bean.MaterialSummaryDto;
import com.lorlalio.business.promaterial.out.bean.OutStoreEntity;
import com.lorlalio.business.promaterial.out.service.IOutStoreService;
import com.lorlalio.business.promaterial.plan.enumvo.FirstMaterialCategoryEnum;
import com.lorlalio.business.promaterial.report.bean.MaterialSummaryDetailEntity;
import com.lorlalio.business.promaterial.report.bean.MaterialSummaryEntity;
import com.lorlalio.business.promaterial.report.dao.MaterialSummaryDao;
import com.lorlalio.business.promaterial.report.dao.MaterialSummaryDetailDao;
import com.lorlalio.business.promaterial.report.dto.MaterialSummaryAndDetailDto;
import com.lorlalio.business.promaterial.report.res.MaterialSummaryRes;
import com.lorlalio.business.promaterial.report.service.IMaterialSummaryService;
import com.lorlalio.business.promaterial.report.vo.MaterialSummaryVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.SneakyThrows;
import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@AllArgsConstructor
public class IMaterialSummaryServiceImpl implements IMaterialSummaryService {
    private static final Logger log = LoggerFactory.getLogger(IMaterialSummaryServiceImpl.class);

    /**
     * 增值税专用发票
     */
    private static final Long INVOICE = 1277537516768632833L;
    /**
     * 增值税普票
     */
    private static final Long TAX_INVOICE = 1277537563879055362L;

    /**
     * Supplied through the constructor that Lombok generates for these final fields.
     */
    private final MaterialSummaryDao materialSummaryDao;
    private final MaterialSummaryDetailDao materialSummaryDetailDao;
    private final IOutStoreService storeService;

    @Override
    public String getStartDate(String orgId) {
        // Sorting by monthlyDate descending puts the newest summary first, so its end date marks
        // where the previous period stopped.
        final List<MaterialSummaryEntity> list = materialSummaryDao.lambdaQuery().eq(MaterialSummaryEntity::getOrgId, orgId)
                .orderByDesc(MaterialSummaryEntity::getMonthlyDate).list();
        if (!list.isEmpty()) {
            final MaterialSummaryEntity materialSummaryEntity = list.get(NumberUtils.INTEGER_ZERO);
            // Adds one day so the new period starts just after the saved one; an end date on the
            // last day of a month yields the first day of the next month.
            return DateUtil.format(DateUtil.offsetDay(materialSummaryEntity.getEndTabDate(), 1), "yyyy-MM-dd");
        }
        QueryWrapper<OutStoreEntity> query = new QueryWrapper<>();
        query.eq("org_id", orgId);
        query.in("bill_state", 1,3);
        query.orderByAsc("approve_time");
        // Passing false makes getOne return the first row instead of throwing when several match,
        // and ascending approve_time makes that row the earliest approved bill in state 1 or 3.
        OutStoreEntity outStoreEntity = storeService.getOne(query, false);
        if(Objects.nonNull(outStoreEntity)){
            return DateUtil.format(outStoreEntity.getApproveTime(),"yyyy-MM-dd");
        }
        // Reached only when the project has neither a saved summary nor any bill in those states.
        throw new BusinessException("该项目不存在领用记录，无法汇总");
    }

    /**
     * SneakyThrows lets the checked ParseException from the date parsing escape unchecked, and
     * rollbackFor makes any exception undo both the header and detail inserts.
     */
    @SneakyThrows
    @Override
    @Transactional(rollbackFor = Exception.class)
    public MaterialSummaryRes save(MaterialSummaryVO materialSummaryVo) {
        final MaterialSummaryRes res = MaterialSummaryRes.builder().build();
        //项目id
        final String orgId = materialSummaryVo.getProjectId();
        //开始时间
        final String startDate = materialSummaryVo.getStartDate();
        //结束时间
        final String endDate = materialSummaryVo.getEndDate();
        //汇总到月份
        final String monthlyDate = materialSummaryVo.getMonthlyDate();
        // Only one summary may exist per project and month; a second save for the same monthlyDate
        // is rejected before anything is written.
        final MaterialSummaryEntity one = materialSummaryDao.lambdaQuery()
                .eq(MaterialSummaryEntity::getOrgId, orgId).eq(MaterialSummaryEntity::getMonthlyDate, monthlyDate).one();
        if (Objects.nonNull(one)) {
            throw new BusinessException("该项目已存在定义时间的汇总信息 请查询历史数据");
        }
        // 开始时间
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        final Date startTime = sdf.parse(startDate);
        // 结束时间
        final Date endTime = sdf.parse(endDate);

        // Each returned row is one priced usage line carrying department, first-level category,
        // invoice type and both money amounts.
        final List<MaterialSummaryDto> materialSummaryDtos = storeService.materialSummary(orgId, startTime, endTime);
        if (materialSummaryDtos.isEmpty()) {
            throw new BusinessException("该时间段内 项目不存在领用记录 无法汇总");
        }
        //汇总信息
        final MaterialSummaryDto dtoInfo = materialSummaryDtos.get(NumberUtils.INTEGER_ZERO);
        final MaterialSummaryEntity materialSummaryEntity = new MaterialSummaryEntity();
        BeanUtil.copyProperties(dtoInfo, materialSummaryEntity);
        materialSummaryEntity.setStartTabDate(startTime);
        materialSummaryEntity.setEndTabDate(endTime);
        materialSummaryEntity.setMonthlyDate(monthlyDate);
        // After the insert the entity holds its generated id, which every detail row below uses as
        // summaryId.
        materialSummaryDao.save(materialSummaryEntity);
        final Long summaryId = materialSummaryEntity.getId();
        //结果信息

        BeanUtil.copyProperties(materialSummaryEntity, res);
        res.setId(summaryId);
        //按部门分组
        final Map<String, List<MaterialSummaryDto>> deptIdAndCategoryMap = materialSummaryDtos.stream().collect(Collectors.groupingBy(MaterialSummaryDto::getDeptName));
        ArrayList<MaterialSummaryDetailEntity> detailList = Lists.newArrayList();

        //查询是否已存在该项目中已存在上半年的汇总信息
        final List<MaterialSummaryAndDetailDto> firstHalf = materialSummaryDao.getFirstHalf(orgId, monthlyDate);
        // Holds the earlier totals per department; entries are removed as departments are matched,
        // leaving only those with no usage this period.
        final Map<String, List<MaterialSummaryAndDetailDto>> lastMap = firstHalf.stream().collect(Collectors.groupingBy(MaterialSummaryAndDetailDto::getDeptName));
        for (Map.Entry<String, List<MaterialSummaryDto>> stringListEntry : deptIdAndCategoryMap.entrySet()) {
            final String deptName = stringListEntry.getKey();
            final List<MaterialSummaryDto> value = stringListEntry.getValue();
            //部门id 编码一致
            final MaterialSummaryDto dto = value.get(NumberUtils.INTEGER_ZERO);
            final MaterialSummaryDetailEntity materialSummaryDetailEntity = new MaterialSummaryDetailEntity();
            materialSummaryDetailEntity.setSummaryId(summaryId);
            materialSummaryDetailEntity.setDeptId(dto.getDeptId());
            materialSummaryDetailEntity.setDeptName(deptName);
            materialSummaryDetailEntity.setDeptCode(dto.getDeptCode());
            //按材料类型汇总金额 根据发票类型来区分价格
            final Map<String, BigDecimal> collect = value.stream().collect(Collectors.groupingBy(item -> item.getFirstMaterialCategory() != null ? item.getFirstMaterialCategory() : "other",
                    Collectors.reducing(BigDecimal.ZERO, summary -> Objects.nonNull(summary.getInvoiceTypeId()) && summary.getInvoiceTypeId().equals(INVOICE) ? summary.getMoney() : summary.getTaxMoney(), BigDecimal::add)));
            // Adds every category, including ones no column below stores, then rounds half up to
            // two places; the example above gives 145.20.
            final BigDecimal sum = collect.values().stream().reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, RoundingMode.HALF_UP);
            // A category with no rows in this department leaves its column null rather than zero.
            materialSummaryDetailEntity.setZzxclAmount(collect.get(FirstMaterialCategoryEnum.装置性材料.getCode()));
            materialSummaryDetailEntity.setXhxclAmount(collect.get(FirstMaterialCategoryEnum.消耗性材料.getCode()));
            materialSummaryDetailEntity.setGrlbAmount(collect.get(FirstMaterialCategoryEnum.个人劳保.getCode()));
            materialSummaryDetailEntity.setXxjgjAmount(collect.get(FirstMaterialCategoryEnum.小型机工具.getCode()));
            materialSummaryDetailEntity.setXmcdxhxclAmount(collect.get(FirstMaterialCategoryEnum.项目承担消耗性材料.getCode()));
            materialSummaryDetailEntity.setBgsypAmount(collect.get(FirstMaterialCategoryEnum.办公室用.getCode()));
            materialSummaryDetailEntity.setWhpAmount(collect.get(FirstMaterialCategoryEnum.危化品.getCode()));
            materialSummaryDetailEntity.setLbypAmount(collect.get(FirstMaterialCategoryEnum.劳保用品.getCode()));
            materialSummaryDetailEntity.setSbAmount(collect.get(FirstMaterialCategoryEnum.设备.getCode()));
            materialSummaryDetailEntity.setZhouzxclAmount(collect.get(FirstMaterialCategoryEnum.周转性材料.getCode()));
            materialSummaryDetailEntity.setOtherAmount(collect.get("other"));

            // Only the first earlier row for the department is used, and a null earlier total
            // counts as zero.
            if (lastMap.containsKey(deptName)) {
                //上期
                final MaterialSummaryAndDetailDto materialSummaryAndDetailDto = lastMap.get(deptName).get(NumberUtils.INTEGER_ZERO);
                materialSummaryDetailEntity.setLastAccumulatedAmount(Objects.nonNull(materialSummaryAndDetailDto.getAccumulatedAmount()) ? materialSummaryAndDetailDto.getAccumulatedAmount() : BigDecimal.ZERO);
                lastMap.remove(deptName);
            } else {
                materialSummaryDetailEntity.setLastAccumulatedAmount(BigDecimal.ZERO);
            }
            // Running total is this period's sum plus the earlier total, for example 145.20 +
            // 1000.00 = 1145.20.
            materialSummaryDetailEntity.setAccumulatedAmount(sum.add(materialSummaryDetailEntity.getLastAccumulatedAmount()).setScale(2,RoundingMode.HALF_UP));
            detailList.add(materialSummaryDetailEntity);
        }

        //上期存在但本期无领用记录的部门
        if (!lastMap.isEmpty()) {
            for (Map.Entry<String, List<MaterialSummaryAndDetailDto>> lastDeptNameDetail : lastMap.entrySet()) {
                final MaterialSummaryDetailEntity materialSummaryDetailEntity = dealFirstHalf(lastDeptNameDetail, summaryId);
                detailList.add(materialSummaryDetailEntity);
            }
        }
        // Details are inserted in one batch after the header, inside the same transaction.
        materialSummaryDetailDao.saveBatch(detailList);
        res.setDetailList(detailList);
        return res;
    }

    /***
     * 取上半年汇总配置为上期数据
     */
    private static MaterialSummaryDetailEntity dealFirstHalf(Map.Entry<String, List<MaterialSummaryAndDetailDto>> lastDeptNameDetail, Long summaryId) {
        // Copies the department identity from the first earlier row and sets both totals to the
        // earlier amount, so this period adds nothing; every category column stays unset.
        final List<MaterialSummaryAndDetailDto> value = lastDeptNameDetail.getValue();
        final MaterialSummaryAndDetailDto materialSummaryAndDetailDto = value.get(NumberUtils.INTEGER_ZERO);
        final MaterialSummaryDetailEntity materialSummaryDetailEntity = new MaterialSummaryDetailEntity();
        materialSummaryDetailEntity.setSummaryId(summaryId);
        materialSummaryDetailEntity.setDeptId(materialSummaryAndDetailDto.getDeptId());
        materialSummaryDetailEntity.setDeptName(materialSummaryAndDetailDto.getDeptName());
        materialSummaryDetailEntity.setDeptCode(materialSummaryAndDetailDto.getDeptCode());
        final BigDecimal accumulatedAmount = Objects.nonNull(materialSummaryAndDetailDto.getAccumulatedAmount()) ? materialSummaryAndDetailDto.getAccumulatedAmount() : BigDecimal.ZERO;
        materialSummaryDetailEntity.setAccumulatedAmount(accumulatedAmount);
        materialSummaryDetailEntity.setLastAccumulatedAmount(accumulatedAmount);
        return materialSummaryDetailEntity;
    }

    @Override
    public MaterialSummaryRes queryList(String orgId, String monthlyDate) {
        MaterialSummaryRes res = new MaterialSummaryRes();
        // Each row holds header fields and one department's detail fields together, with detailId
        // carrying the detail key.
        final List<MaterialSummaryAndDetailDto> dtoList = materialSummaryDao.queryList(orgId, monthlyDate);
        return buildRes(res, dtoList);
    }

    @Override
    public JSONObject getPrintInfo(Long id) {
        // Loads the header by id and then every detail row whose summaryId matches that id.
        MaterialSummaryEntity materialSummaryEntity = materialSummaryDao.getById(id);
        final List<MaterialSummaryDetailEntity> materialSummaryDetailEntityList = materialSummaryDetailDao.lambdaQuery().eq(MaterialSummaryDetailEntity::getSummaryId, id).list();
        JSONObject print = new JSONObject();
        JSONObject voJson = new JSONObject();
        BeanUtil.copyProperties(materialSummaryEntity, voJson);
        // Copying the header fields before the detail list is added keeps the top level free of
        // details, while the nested "MaterialSummary" object gets header and details both.
        print.putAll(voJson);
        voJson.put("MaterialSummaryDetail", materialSummaryDetailEntityList);
        print.put("MaterialSummary", voJson);
        return print;
    }

    private MaterialSummaryRes buildRes(MaterialSummaryRes res, List<MaterialSummaryAndDetailDto> dtoList) {
        // With no rows the response stays empty, without header fields or a detail list.
        if (dtoList.isEmpty()) {
            return res;
        }
        ArrayList<MaterialSummaryDetailEntity> detailList = Lists.newArrayList();
        final MaterialSummaryAndDetailDto info = dtoList.get(NumberUtils.INTEGER_ZERO);
        BeanUtil.copyProperties(info, res);
        for (MaterialSummaryAndDetailDto dto : dtoList) {
            final MaterialSummaryDetailEntity entity = new MaterialSummaryDetailEntity();
            BeanUtil.copyProperties(dto, entity);
            // Replaces whatever id copyProperties set with detailId, so each detail keeps its own
            // key rather than the shared one.
            entity.setId(dto.getDetailId());
            detailList.add(entity);
        }
        res.setDetailList(detailList);
        return res;
    }
}
