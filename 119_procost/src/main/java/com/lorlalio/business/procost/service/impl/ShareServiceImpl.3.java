package com.lorlalio.business.procost.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.lorlalio.business.pro.income.api.IProincomeBudgetApi;
import com.lorlalio.business.pro.income.vo.BudgetReportVO;
import com.lorlalio.business.procost.bean.ShareEntity;
import com.lorlalio.business.procost.mapper.ShareMapper;
import com.lorlalio.business.procost.service.IShareService;
import com.lorlalio.business.procost.vo.SubjectReportsVO;
import com.lorlalio.business.procost.vo.ThreeReportVO;
import com.lorlalio.business.targetcost.api.ITargetCostFinishApi;
import com.lorlalio.business.targetcost.vo.CostReportVO;
import com.lorlalio.foundation.share.api.IShareSubjectOrgApi;
import com.lorlalio.foundation.share.vo.SubjectOrgVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("shareService")
public class ShareServiceImpl extends BaseServiceImpl<ShareMapper, ShareEntity> implements IShareService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IProincomeBudgetApi budgetApi;

    @Autowired
    private ITargetCostFinishApi targetCostFinishApi;
    @Autowired
    private IShareSubjectOrgApi shareSubjectOrgApi;

    /**
     * Gathers budget, cost and target figures per subject, arranges them
     * into a subject tree and works out the variance and share rates.
     */
    @Override
    public List<ThreeReportVO> getThreeReports(Long projectId, String beginPeriod, String endPeriod) {
        int type = 0;
        QueryParam param = new QueryParam();
        // The "ne" filter excludes subjects whose name equals this value.
        param.getParams().put("subject_name", new Parameter("ne", "税金"));
        CommonResponse<List<SubjectOrgVO>> resDate = shareSubjectOrgApi.querySubjectOrg(param);
        if (!resDate.isSuccess()) {
            throw new BusinessException("查询科目信息失败!");
        }
        logger.info("科目信息-----" + JSONObject.toJSONString(resDate.getData()));
        CommonResponse<List<BudgetReportVO>> ysRes = budgetApi.querySumBudgetMny(projectId, beginPeriod, endPeriod);
        if (!ysRes.isSuccess()) {
            throw new BusinessException("查询预算信息失败!");
        }
        List<BudgetReportVO> budgetReportVOList = ysRes.getData();
        logger.info("预算返回信息---------" + JSONObject.toJSONString(budgetReportVOList));
        Map<Long, SubjectReportsVO> ysMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(budgetReportVOList)) {
            List<SubjectReportsVO> ysList = BeanMapper.mapList(budgetReportVOList, SubjectReportsVO.class);
            // Rows are keyed by subject id, so a later row with the same id replaces an earlier
            // one. The same holds for mapPeriod, cbMap and sjMap.
            ysList.forEach(e -> ysMap.put(e.getSubjectId(), e));
        }
        List<SubjectReportsVO> listPeriod = this.baseMapper.getCostDetail(projectId, beginPeriod, endPeriod);
        Map<Long, SubjectReportsVO> mapPeriod = new HashMap<>();
        if (CollectionUtils.isNotEmpty(listPeriod)) {
            listPeriod.forEach(e ->
                    mapPeriod.put(e.getSubjectId(), e));
        }
        // This query runs with blank periods. Its amounts are kept as the *All* figures, and
        // happenMny is then overwritten with the period amount from mapPeriod.
        List<SubjectReportsVO> listAll = this.baseMapper.getCostDetail(projectId, "", "");
        Map<Long, SubjectReportsVO> cbMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(listAll)) {
            listAll.forEach(e -> {
                e.setHappenMnyAll(e.getHappenMny());
                e.setHappenTaxMnyAll(e.getHappenTaxMny());
                if (mapPeriod.containsKey(e.getSubjectId())) {
                    // A subject found in the period with a null amount gets zero. A subject absent
                    // from the period gets null, which the rate step also reads as zero.
                    e.setHappenMny(mapPeriod.get(e.getSubjectId()).getHappenMny() == null ? BigDecimal.ZERO : mapPeriod.get(e.getSubjectId()).getHappenMny());
                    e.setHappenTaxMny(mapPeriod.get(e.getSubjectId()).getHappenTaxMny() == null ? BigDecimal.ZERO : mapPeriod.get(e.getSubjectId()).getHappenTaxMny());
                } else {
                    e.setHappenMny(null);
                    e.setHappenTaxMny(null);
                }
                cbMap.put(e.getSubjectId(), e);
            });
        }
        CommonResponse<List<CostReportVO>> mbRes = targetCostFinishApi.costReportQuery(projectId, endPeriod, beginPeriod);
        if (!mbRes.isSuccess()) {
            throw new BusinessException("查询，目标信息失败!");
        }
        List<CostReportVO> mbReportVOList = mbRes.getData();
        logger.info("目标返回信息---------" + JSONObject.toJSONString(mbReportVOList));

        Map<Long, SubjectReportsVO> sjMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(mbReportVOList)) {
            List<SubjectReportsVO> sjList = BeanMapper.mapList(mbReportVOList, SubjectReportsVO.class);
            sjList.forEach(e -> sjMap.put(e.getSubjectId(), e));
        }
        List<SubjectOrgVO> subjectOrgVOList = resDate.getData();
        Map<Long, SubjectReportsVO> mapList = new HashMap<>();
        if (CollectionUtils.isNotEmpty(subjectOrgVOList)) {
            subjectOrgVOList.forEach(e -> {
                SubjectReportsVO vo1 = new SubjectReportsVO();
                // All three lookups use the subject id. A subject missing from a source keeps null
                // in that source's fields.
                SubjectReportsVO ysvo = ysMap.get(e.getId());
                SubjectReportsVO cbvo = cbMap.get(e.getId());
                SubjectReportsVO sjvo = sjMap.get(e.getId());
                vo1.setSubjectId(e.getId());
                vo1.setSubjectName(e.getSubjectName());
                vo1.setSubjectCode(e.getSubjectCode());
                if (null != ysvo) {
                    vo1.setYsHappenMny(ysvo.getYsHappenMny());
                    vo1.setYsHappenTaxMny(ysvo.getYsHappenTaxMny());
                    vo1.setYsHappenMnyAll(ysvo.getYsHappenMnyAll());
                    vo1.setYsHappenTaxMnyAll(ysvo.getYsHappenTaxMnyAll());
                }
                if (null != cbvo) {
                    vo1.setHappenMny(cbvo.getHappenMny());
                    vo1.setHappenMnyAll(cbvo.getHappenMnyAll());
                    vo1.setHappenTaxMny(cbvo.getHappenTaxMny());
                    vo1.setHappenTaxMnyAll(cbvo.getHappenTaxMnyAll());
                }
                if (null != sjvo) {
                    vo1.setCbHappenMny(sjvo.getCbHappenMny());
                    vo1.setCbHappenTaxMny(sjvo.getCbHappenTaxMny());
                    vo1.setCbHappenMnyAll(sjvo.getCbHappenMnyAll());
                    vo1.setCbHappenTaxMnyAll(sjvo.getCbHappenTaxMnyAll());
                }
                mapList.put(e.getId(), vo1);
            });
        }
        //根据科目id组织治理
        List<SubjectReportsVO> allList = new ArrayList<>();
        for (int i = 0; i < subjectOrgVOList.size(); i++) {
            SubjectOrgVO subjectOrgVO = subjectOrgVOList.get(i);
            SubjectReportsVO vo = mapList.get(subjectOrgVO.getId());
            // A missing parent is set to 999, which hangs top-level subjects under the synthetic
            // root added below. The category filters later rely on parent 999 meaning top level.
            if(null == subjectOrgVO.getParentId()){
                subjectOrgVO.setParentId(999L);
            }
            if (null != vo) {
                vo.setId(subjectOrgVO.getId());
                // The position in the subject list, plus one, fixes the output order after
                // sorting.
                vo.setNumber(i + 1);
                vo.setSubjectId(subjectOrgVO.getId());
                vo.setSubjectCode(subjectOrgVO.getSubjectCode());
                vo.setSubjectName(subjectOrgVO.getSubjectName());
                vo.setParentId(subjectOrgVO.getParentId());
            } else {
                // Subjects with no combined figures still appear, with zero actual amounts.
                vo = new SubjectReportsVO();
                vo.setId(subjectOrgVO.getId());
                vo.setNumber(i + 1);
                vo.setSubjectId(subjectOrgVO.getId());
                vo.setSubjectCode(subjectOrgVO.getSubjectCode());
                vo.setSubjectName(subjectOrgVO.getSubjectName());
                vo.setParentId(subjectOrgVO.getParentId());
                vo.setHappenDate(null);
                vo.setHappenMny(BigDecimal.ZERO);
                vo.setHappenMnySum(BigDecimal.ZERO);
            }
            allList.add(vo);
        }
        // This is the synthetic root with id 999 and parent 0. Its number 0 sorts it ahead of
        // every subject, whose numbers start at 1.
        SubjectReportsVO tempVo = new SubjectReportsVO();
        tempVo.setId(999L);
        tempVo.setNumber(0);
        tempVo.setParentId(0L);
        allList.add(tempVo);
        //计算合计
        List<SubjectReportsVO> listres = new ArrayList<>();
        SubjectReportsVO vo = calculateValue2(allList);
        printGoal(vo,listres);
        listres=listres.stream().sorted(Comparator.comparing(SubjectReportsVO::getNumber)).collect(Collectors.toList());
        // After sorting by number, the first entry is dropped. The synthetic root carries number
        // 0, the lowest, so it is that entry whenever it is present.
        listres.remove(0);
        logger.info("listres---"+JSONObject.toJSONString(listres));
        /**处理分类的合计 **/
        //需要的分类信息
        Map<String,BigDecimal> sjcbFlMap = listres.stream().filter(item ->999L == item.getParentId() && null != item.getHappenMny()).collect(Collectors.toMap(SubjectReportsVO::getSubjectCode,SubjectReportsVO::getHappenMny));
        logger.info("分类Map---"+ sjcbFlMap);
        //需要的合计信息
        BigDecimal sjcbAllMny = listres.stream().filter(item -> 999L == item.getParentId() && null != item.getHappenMny()).map(SubjectReportsVO::getHappenMny).reduce(BigDecimal.ZERO,BigDecimal::add);
        listres.forEach(e -> {
            BigDecimal happenMny = e.getHappenMny() == null ? BigDecimal.ZERO : e.getHappenMny();
            BigDecimal ysHappenMny = e.getYsHappenMny() == null ? BigDecimal.ZERO : e.getYsHappenMny();
            BigDecimal cbHappenMny = e.getCbHappenMny() == null ? BigDecimal.ZERO : e.getCbHappenMny();

            // Budget minus target, and the rate as a percentage of budget, rounded to 2 places
            // with HALF_DOWN. For example, budget 200 and target 150 give a difference of 50 and a
            // rate of 25.00. A zero budget or zero difference leaves the rate at 0, so there is no
            // division by zero.
            BigDecimal srmbdifMny = ysHappenMny.subtract(cbHappenMny);
            BigDecimal srmbRate = BigDecimal.ZERO;
            if (srmbdifMny.compareTo(BigDecimal.ZERO) != 0 && ysHappenMny.compareTo(BigDecimal.ZERO) != 0) {
                srmbRate = srmbdifMny.multiply(new BigDecimal(100)).divide(ysHappenMny, 2, BigDecimal.ROUND_HALF_DOWN);
            }
            e.setSrmbdifMny(srmbdifMny);
            e.setSrmbRate(srmbRate);

            // Target minus actual, as a percentage of target, with the same rounding and zero
            // guard.
            BigDecimal mbsjdifMny = cbHappenMny.subtract(happenMny);
            BigDecimal mbsjRate = BigDecimal.ZERO;
            if (mbsjdifMny.compareTo(BigDecimal.ZERO) != 0 && cbHappenMny.compareTo(BigDecimal.ZERO) != 0) {
                mbsjRate = mbsjdifMny.multiply(new BigDecimal(100)).divide(cbHappenMny, 2, BigDecimal.ROUND_HALF_DOWN);
            }
            e.setMbsjdifMny(mbsjdifMny);
            e.setMbsjRate(mbsjRate);

            // Budget minus actual, as a percentage of budget.
            BigDecimal srsjdifMny = ysHappenMny.subtract(happenMny);
            BigDecimal srsjRate = BigDecimal.ZERO;
            if (srsjdifMny.compareTo(BigDecimal.ZERO) != 0 && ysHappenMny.compareTo(BigDecimal.ZERO) != 0) {
                srsjRate = srsjdifMny.multiply(new BigDecimal(100)).divide(ysHappenMny, 2, BigDecimal.ROUND_HALF_DOWN);
            }
            e.setSrsjdifMny(srsjdifMny);
            e.setSrsjRate(srsjRate);

            //设置实际成本占分类的百分比
            //科目编码的前两位
            String subjectCode = e.getSubjectCode().substring(0,2);
            //获取对应的分类金额
            BigDecimal sjcbFlMny =sjcbFlMap.get(subjectCode) == null?BigDecimal.ZERO:sjcbFlMap.get(subjectCode);
            logger.info("编码---"+subjectCode+"   "+" 分类金额=="+sjcbFlMny);
            // The share is set only when both the actual amount and the category total are
            // positive, so negative amounts yield 0. For example, 30 out of a category total of
            // 120 gives 25.00.
            if(happenMny.compareTo(BigDecimal.ZERO) > 0 && sjcbFlMny.compareTo(BigDecimal.ZERO)>0){
                e.setSjcbFlRate(happenMny.multiply(new BigDecimal(100)).divide(sjcbFlMny, 2, BigDecimal.ROUND_HALF_DOWN));
                logger.info("分类占比---" + e.getSjcbFlRate());
            }else{
                e.setSjcbFlRate(BigDecimal.ZERO);
            }
            if (happenMny.compareTo(BigDecimal.ZERO) > 0 && sjcbAllMny.compareTo(BigDecimal.ZERO) > 0) {
                logger.info("合计金额=="+sjcbAllMny);
                e.setSjcbAllRate(happenMny.multiply(new BigDecimal(100)).divide(sjcbAllMny, 2, BigDecimal.ROUND_HALF_DOWN));
            } else {
                logger.info("合计金额======"+sjcbAllMny);
                e.setSjcbAllRate(BigDecimal.ZERO);
            }
        });
        return BeanMapper.mapList(listres, ThreeReportVO.class);
    }

}
