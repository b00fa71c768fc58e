package com.lorlalio.business.procost.service.impl;

import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.lorlalio.business.pro.income.vo.BudgetReportVO;
import com.lorlalio.business.procost.bean.ShareEntity;
import com.lorlalio.business.procost.mapper.ShareMapper;
import com.lorlalio.business.procost.service.IShareService;
import com.lorlalio.business.procost.vo.SubjectReportsVO;
import com.lorlalio.business.procost.vo.UnitDetailVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Spring bean named "shareService"; it turns budget report rows into per-subject totals.
 */
@Service("shareService")
public class ShareServiceImpl extends BaseServiceImpl<ShareMapper, ShareEntity> implements IShareService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());


    /**
     * 转换预算数据
     * @param ysReportList 预算报表返回值 包含各个单位金额
     * @param ysSubjectMap  预算数据科目单位对应关系
     * @param ysUnitListMap  预算数据科目单位转换关系
     */
    public Map<Long,SubjectReportsVO> changeYsData(List<BudgetReportVO> ysReportList,Map<Long,String> ysSubjectMap ,Map<Long,List<UnitDetailVO>> ysUnitListMap){
        // Folds the report rows into one entry per subjectId, processed in list order. For every
        // row kept, the money fields (ysHappenMny, ysHappenTaxMny and their All forms) are summed
        // with nulls as zero. Quantities (ysNum, ysNumAll) are summed only when the row's unit
        // matches the subject's unit in ysSubjectMap, or can be converted through ysUnitListMap.
        // Otherwise they count as zero.
        logger.info("开始转换预算信息-----");
        Map<Long,SubjectReportsVO> resultMap = new HashMap<>();
        // A null or empty report list gives an empty map. The two lookup maps are read only for
        // rows that carry a unit.
        if(CollectionUtils.isNotEmpty(ysReportList)){
            List<SubjectReportsVO> searchVOList = BeanMapper.mapList(ysReportList,SubjectReportsVO.class );

            searchVOList.forEach(e -> {
                String ysUnitName = e.getYsUnitName();
                logger.info("预算信息单位-----"+ ysUnitName);
                Long subjectId = e.getSubjectId();
                logger.info("预算信息科目主键-----"+ subjectId);
                // StringUtils.isEmpty is true only for null or "". A blank name such as " " counts
                // as a unit and goes on to the mapping branch.
                if(StringUtils.isEmpty(ysUnitName)){
                    logger.info("预算数据单位为空，则直接将数量为0  按照subjectId金额相加-----");
                    // Without a unit the quantity cannot be compared, so only money is summed. The
                    // row's quantities are zeroed so that, if it becomes the accumulator, it
                    // starts the subject's quantity totals at zero.
                    e.setYsNum(BigDecimal.ZERO);
                    e.setYsNumAll(BigDecimal.ZERO);
                    if(resultMap.containsKey(subjectId)){
                        SubjectReportsVO scmAndXcl5511VO = resultMap.get(subjectId);
                        // Null totals on the accumulator count as zero, so a first row with null
                        // money still sums correctly.
                        BigDecimal ysHappenMny = scmAndXcl5511VO.getYsHappenMny() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsHappenMny();
                        BigDecimal ysHappenTaxMny = scmAndXcl5511VO.getYsHappenTaxMny() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsHappenTaxMny();
                        BigDecimal ysHappenMnyAll = scmAndXcl5511VO.getYsHappenMnyAll() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsHappenMnyAll();
                        BigDecimal ysHappenTaxMnyAll = scmAndXcl5511VO.getYsHappenTaxMnyAll() == null ? BigDecimal.ZERO:scmAndXcl5511VO.getYsHappenTaxMnyAll();


                        ysHappenMny = ysHappenMny.add( e.getYsHappenMny()==null? BigDecimal.ZERO : e.getYsHappenMny());
                        ysHappenTaxMny = ysHappenTaxMny.add(e.getYsHappenTaxMny() == null?BigDecimal.ZERO :e.getYsHappenTaxMny());
                        ysHappenMnyAll = ysHappenMnyAll.add(e.getYsHappenMnyAll() == null?BigDecimal.ZERO:e.getYsHappenMnyAll());
                        ysHappenTaxMnyAll = ysHappenTaxMnyAll.add(e.getYsHappenTaxMnyAll() == null?BigDecimal.ZERO:e.getYsHappenTaxMnyAll());
                        scmAndXcl5511VO.setYsHappenMny(ysHappenMny);
                        scmAndXcl5511VO.setYsHappenTaxMny(ysHappenTaxMny);
                        scmAndXcl5511VO.setYsHappenMnyAll(ysHappenMnyAll);
                        scmAndXcl5511VO.setYsHappenTaxMnyAll(ysHappenTaxMnyAll);
                        resultMap.put(subjectId,scmAndXcl5511VO);
                    }  else {
                        // The first row of a subject becomes the accumulator itself. Later rows of
                        // that subject are added onto this same mapped object, so the returned map
                        // holds mutated rows rather than new ones.
                        resultMap.put(subjectId,e);
                    }
                } else {
                    // A row that has a unit but whose subject has no entry in ysSubjectMap reaches
                    // none of the branches below and is left out of the result entirely.
                    // ysSubjectMap must be non-null from here on.
                    if (ysSubjectMap.containsKey(subjectId)) {
                        logger.info("预算数据科目在对应关系表里。。");
                        String ysUnitNameOne = ysSubjectMap.get(subjectId);
                        // The subject is mapped but has no unit of its own, so quantities cannot
                        // be aligned and are zeroed like a row without a unit.
                        if (StringUtils.isEmpty(ysUnitNameOne)) {
                            logger.info("预算数据科目 对应主表单位为空!!!!!!!!!!!");
                            e.setYsNum(BigDecimal.ZERO);
                            e.setYsNumAll(BigDecimal.ZERO);
                            if(resultMap.containsKey(subjectId)){
                                SubjectReportsVO scmAndXcl5511VO = resultMap.get(subjectId);
                                BigDecimal ysHappenMny = scmAndXcl5511VO.getYsHappenMny() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsHappenMny();
                                BigDecimal ysHappenTaxMny = scmAndXcl5511VO.getYsHappenTaxMny() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsHappenTaxMny();
                                BigDecimal ysHappenMnyAll = scmAndXcl5511VO.getYsHappenMnyAll() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsHappenMnyAll();
                                BigDecimal ysHappenTaxMnyAll = scmAndXcl5511VO.getYsHappenTaxMnyAll() == null ? BigDecimal.ZERO:scmAndXcl5511VO.getYsHappenTaxMnyAll();

                                ysHappenMny = ysHappenMny.add( e.getYsHappenMny()==null? BigDecimal.ZERO : e.getYsHappenMny());
                                ysHappenTaxMny = ysHappenTaxMny.add(e.getYsHappenTaxMny() == null?BigDecimal.ZERO :e.getYsHappenTaxMny());
                                ysHappenMnyAll = ysHappenMnyAll.add(e.getYsHappenMnyAll() == null?BigDecimal.ZERO:e.getYsHappenMnyAll());
                                ysHappenTaxMnyAll = ysHappenTaxMnyAll.add(e.getYsHappenTaxMnyAll() == null?BigDecimal.ZERO:e.getYsHappenTaxMnyAll());
                                scmAndXcl5511VO.setYsHappenMny(ysHappenMny);
                                scmAndXcl5511VO.setYsHappenTaxMny(ysHappenTaxMny);
                                scmAndXcl5511VO.setYsHappenMnyAll(ysHappenMnyAll);
                                scmAndXcl5511VO.setYsHappenTaxMnyAll(ysHappenTaxMnyAll);
                                resultMap.put(subjectId,scmAndXcl5511VO);
                            }  else {
                                resultMap.put(subjectId,e);
                            }
                        } else {
                            // Read before the unit comparison but used only when the units differ.
                            // It may be null, which CollectionUtils.isEmpty treats as empty.
                            List<UnitDetailVO> unitDetailVOS = ysUnitListMap.get(subjectId);
                            // ysUnitNameOne is non-empty here, so equals never sees null on its
                            // own side. Matching units keep their quantities unchanged and add
                            // them to the subject's totals.
                            if (ysUnitNameOne.equals(ysUnitName)) {
                                logger.info("预算数据科目 对应主表单位一致==========");
                                if(resultMap.containsKey(subjectId)){
                                    SubjectReportsVO scmAndXcl5511VO = resultMap.get(subjectId);
                                    BigDecimal ysHappenMny = scmAndXcl5511VO.getYsHappenMny() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsHappenMny();
                                    BigDecimal ysHappenTaxMny = scmAndXcl5511VO.getYsHappenTaxMny() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsHappenTaxMny();
                                    BigDecimal ysHappenMnyAll = scmAndXcl5511VO.getYsHappenMnyAll() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsHappenMnyAll();
                                    BigDecimal ysHappenTaxMnyAll = scmAndXcl5511VO.getYsHappenTaxMnyAll() == null ? BigDecimal.ZERO:scmAndXcl5511VO.getYsHappenTaxMnyAll();
                                    BigDecimal ysNum = scmAndXcl5511VO.getYsNum() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsNum();
                                    BigDecimal ysNumAll = scmAndXcl5511VO.getYsNumAll() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsNumAll();
                                    ysHappenMny = ysHappenMny.add( e.getYsHappenMny()==null? BigDecimal.ZERO : e.getYsHappenMny());
                                    ysHappenTaxMny = ysHappenTaxMny.add(e.getYsHappenTaxMny() == null?BigDecimal.ZERO :e.getYsHappenTaxMny());
                                    ysHappenMnyAll = ysHappenMnyAll.add(e.getYsHappenMnyAll() == null?BigDecimal.ZERO:e.getYsHappenMnyAll());
                                    ysHappenTaxMnyAll = ysHappenTaxMnyAll.add(e.getYsHappenTaxMnyAll() == null?BigDecimal.ZERO:e.getYsHappenTaxMnyAll());
                                    ysNum = ysNum.add(e.getYsNum() == null ? BigDecimal.ZERO : e.getYsNum());
                                    ysNumAll = ysNumAll.add(e.getYsNumAll() == null ? BigDecimal.ZERO : e.getYsNumAll());
                                    scmAndXcl5511VO.setYsHappenMny(ysHappenMny);
                                    scmAndXcl5511VO.setYsHappenTaxMny(ysHappenTaxMny);
                                    scmAndXcl5511VO.setYsHappenMnyAll(ysHappenMnyAll);
                                    scmAndXcl5511VO.setYsHappenTaxMnyAll(ysHappenTaxMnyAll);
                                    scmAndXcl5511VO.setYsNum(ysNum);
                                    scmAndXcl5511VO.setYsNumAll(ysNumAll);
                                    resultMap.put(subjectId,scmAndXcl5511VO);
                                }  else {
                                    resultMap.put(subjectId,e);
                                }
                            } else if(CollectionUtils.isEmpty(unitDetailVOS)){
                                logger.info("预算数据科目 对应未设置子表!!!!!!!!!");
                                e.setYsNum(BigDecimal.ZERO);
                                e.setYsNumAll(BigDecimal.ZERO);
                                if(resultMap.containsKey(subjectId)){
                                    SubjectReportsVO scmAndXcl5511VO = resultMap.get(subjectId);
                                    BigDecimal ysHappenMny = scmAndXcl5511VO.getYsHappenMny() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsHappenMny();
                                    BigDecimal ysHappenTaxMny = scmAndXcl5511VO.getYsHappenTaxMny() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsHappenTaxMny();
                                    BigDecimal ysHappenMnyAll = scmAndXcl5511VO.getYsHappenMnyAll() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsHappenMnyAll();
                                    BigDecimal ysHappenTaxMnyAll = scmAndXcl5511VO.getYsHappenTaxMnyAll() == null ? BigDecimal.ZERO:scmAndXcl5511VO.getYsHappenTaxMnyAll();

                                    ysHappenMny = ysHappenMny.add( e.getYsHappenMny()==null? BigDecimal.ZERO : e.getYsHappenMny());
                                    ysHappenTaxMny = ysHappenTaxMny.add(e.getYsHappenTaxMny() == null?BigDecimal.ZERO :e.getYsHappenTaxMny());
                                    ysHappenMnyAll = ysHappenMnyAll.add(e.getYsHappenMnyAll() == null?BigDecimal.ZERO:e.getYsHappenMnyAll());
                                    ysHappenTaxMnyAll = ysHappenTaxMnyAll.add(e.getYsHappenTaxMnyAll() == null?BigDecimal.ZERO:e.getYsHappenTaxMnyAll());
                                    scmAndXcl5511VO.setYsHappenMny(ysHappenMny);
                                    scmAndXcl5511VO.setYsHappenTaxMny(ysHappenTaxMny);
                                    scmAndXcl5511VO.setYsHappenMnyAll(ysHappenMnyAll);
                                    scmAndXcl5511VO.setYsHappenTaxMnyAll(ysHappenTaxMnyAll);
                                    resultMap.put(subjectId,scmAndXcl5511VO);
                                }  else {
                                    resultMap.put(subjectId,e);
                                }
                            } else {
                                //存在单位对应关系
                                Map<String, BigDecimal> unitMap = unitDetailVOS.stream().collect(Collectors.toMap(UnitDetailVO::getConversionUnitName, UnitDetailVO::getScaleFactor));

                                // unitMap is built with Collectors.toMap, so a duplicate
                                // conversion unit name throws IllegalStateException. A null scale
                                // factor throws NullPointerException before this check is reached.
                                // Unit names are matched exactly and case-sensitively.
                                if (!unitMap.containsKey(ysUnitName)) {
                                    logger.info("预算数据科目 对应设置子表 没有该单位!!!!!!!!!");
                                    //不包含单位
                                    e.setYsNum(BigDecimal.ZERO);
                                    e.setYsNumAll(BigDecimal.ZERO);

                                    if(resultMap.containsKey(subjectId)){
                                        SubjectReportsVO scmAndXcl5511VO = resultMap.get(subjectId);
                                        BigDecimal ysHappenMny = scmAndXcl5511VO.getYsHappenMny() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsHappenMny();
                                        BigDecimal ysHappenTaxMny = scmAndXcl5511VO.getYsHappenTaxMny() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsHappenTaxMny();
                                        BigDecimal ysHappenMnyAll = scmAndXcl5511VO.getYsHappenMnyAll() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsHappenMnyAll();
                                        BigDecimal ysHappenTaxMnyAll = scmAndXcl5511VO.getYsHappenTaxMnyAll() == null ? BigDecimal.ZERO:scmAndXcl5511VO.getYsHappenTaxMnyAll();

                                        ysHappenMny = ysHappenMny.add( e.getYsHappenMny()==null? BigDecimal.ZERO : e.getYsHappenMny());
                                        ysHappenTaxMny = ysHappenTaxMny.add(e.getYsHappenTaxMny() == null?BigDecimal.ZERO :e.getYsHappenTaxMny());
                                        ysHappenMnyAll = ysHappenMnyAll.add(e.getYsHappenMnyAll() == null?BigDecimal.ZERO:e.getYsHappenMnyAll());
                                        ysHappenTaxMnyAll = ysHappenTaxMnyAll.add(e.getYsHappenTaxMnyAll() == null?BigDecimal.ZERO:e.getYsHappenTaxMnyAll());
                                        scmAndXcl5511VO.setYsHappenMny(ysHappenMny);
                                        scmAndXcl5511VO.setYsHappenTaxMny(ysHappenTaxMny);
                                        scmAndXcl5511VO.setYsHappenMnyAll(ysHappenMnyAll);
                                        scmAndXcl5511VO.setYsHappenTaxMnyAll(ysHappenTaxMnyAll);
                                        resultMap.put(subjectId,scmAndXcl5511VO);
                                    }  else {
                                        resultMap.put(subjectId,e);
                                    }
                                } else {
                                    logger.info("预算数据科目 转换开始------>");
                                    BigDecimal scaleFactor = unitMap.get(ysUnitName);
                                    logger.info("预算数据科目 转换系数------>"+scaleFactor);
                                    BigDecimal ysNum = e.getYsNum() == null ? BigDecimal.ZERO : e.getYsNum();
                                    BigDecimal ysNumAll = e.getYsNumAll() == null ? BigDecimal.ZERO : e.getYsNumAll();
                                    // Quantities are divided by the scale factor of the row's unit
                                    // and kept to two decimals, with exact ties rounded toward
                                    // zero. For example, 10 ÷ 4 gives 2.50, 1 ÷ 3 gives 0.33, and
                                    // 0.125 ÷ 1 gives 0.12. A zero factor throws
                                    // ArithmeticException. A null quantity is taken as zero, so
                                    // the row carries 0.00 rather than null.
                                    e.setYsNum(ysNum.divide(scaleFactor, 2, BigDecimal.ROUND_HALF_DOWN));
                                    e.setYsNumAll(ysNumAll.divide(scaleFactor, 2, BigDecimal.ROUND_HALF_DOWN));

                                    // Quantities added here are already converted. The subject's
                                    // totals therefore only ever sum quantities that are in the
                                    // subject's unit or converted to it, plus zeros.
                                    if(resultMap.containsKey(subjectId)){
                                        SubjectReportsVO scmAndXcl5511VO = resultMap.get(subjectId);
                                        BigDecimal ysHappenMny = scmAndXcl5511VO.getYsHappenMny() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsHappenMny();
                                        BigDecimal ysHappenTaxMny = scmAndXcl5511VO.getYsHappenTaxMny() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsHappenTaxMny();
                                        BigDecimal ysHappenMnyAll = scmAndXcl5511VO.getYsHappenMnyAll() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsHappenMnyAll();
                                        BigDecimal ysHappenTaxMnyAll = scmAndXcl5511VO.getYsHappenTaxMnyAll() == null ? BigDecimal.ZERO:scmAndXcl5511VO.getYsHappenTaxMnyAll();
                                        BigDecimal ysNumOne = scmAndXcl5511VO.getYsNum() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsNum();
                                        BigDecimal ysNumAllOne = scmAndXcl5511VO.getYsNumAll() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsNumAll();

                                        ysHappenMny = ysHappenMny.add( e.getYsHappenMny()==null? BigDecimal.ZERO : e.getYsHappenMny());
                                        ysHappenTaxMny = ysHappenTaxMny.add(e.getYsHappenTaxMny() == null?BigDecimal.ZERO :e.getYsHappenTaxMny());
                                        ysHappenMnyAll = ysHappenMnyAll.add(e.getYsHappenMnyAll() == null?BigDecimal.ZERO:e.getYsHappenMnyAll());
                                        ysHappenTaxMnyAll = ysHappenTaxMnyAll.add(e.getYsHappenTaxMnyAll() == null?BigDecimal.ZERO:e.getYsHappenTaxMnyAll());
                                        ysNumOne = ysNumOne.add(e.getYsNum() == null ? BigDecimal.ZERO : e.getYsNum());
                                        ysNumAllOne = ysNumAllOne.add(e.getYsNumAll() == null ? BigDecimal.ZERO : e.getYsNumAll());
                                        scmAndXcl5511VO.setYsHappenMny(ysHappenMny);
                                        scmAndXcl5511VO.setYsHappenTaxMny(ysHappenTaxMny);
                                        scmAndXcl5511VO.setYsHappenMnyAll(ysHappenMnyAll);
                                        scmAndXcl5511VO.setYsHappenTaxMnyAll(ysHappenTaxMnyAll);
                                        scmAndXcl5511VO.setYsNum(ysNumOne);
                                        scmAndXcl5511VO.setYsNumAll(ysNumAllOne);
                                        resultMap.put(subjectId,scmAndXcl5511VO);
                                    }  else {
                                        resultMap.put(subjectId,e);
                                    }
                                }
                            }
                        }

                    }
                }


            });
        }

        return resultMap;
    }

}
