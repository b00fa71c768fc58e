package com.lorlalio.business.procost.service.impl;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.lorlalio.business.procost.bean.ShareEntity;
import com.lorlalio.business.procost.mapper.ShareMapper;
import com.lorlalio.business.procost.service.IShareService;
import com.lorlalio.business.procost.vo.SubjectReportsVO;
import com.lorlalio.business.procost.vo.UnitDetailVO;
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

@Service("shareService")
public class ShareServiceImpl extends BaseServiceImpl<ShareMapper, ShareEntity> implements IShareService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Groups actual-cost rows by subject id, summing their amounts and, where the subject's
     * unit settings allow it, converting their quantities into the subject's main unit.
     */
    public Map<Long,SubjectReportsVO> changeSjData(List<SubjectReportsVO> sjList, Map<Long, String> subjectMap, Map<Long, List<UnitDetailVO>> unitMap) {
        logger.info("开始转换实际信息-----");
        // Holds one entry per subject id that reached one of the branches below.
        Map<Long,SubjectReportsVO> sjMap = new HashMap<>();
        // Null or empty input returns an empty map, never null.
        if (CollectionUtils.isNotEmpty(sjList)){
            sjList.forEach(e->{
                String sjUnitName = e.getUnit();
                logger.info("实际信息单位-----"+sjUnitName);
                Long subjectId = e.getSubjectId();
                logger.info("实际成本信息科目主键-----"+subjectId);
                // StringUtils.isEmpty treats null and "" as no unit. A blank string such as " "
                // goes on to the unit lookups.
                if (StringUtils.isEmpty(sjUnitName)){
                    //如果没有单位
                    logger.info("实际成本数据单位为空，则直接将数量为0  按照subjectId金额相加-----");
                    //如果没有单位金额相加的相加
                    e.setNum(BigDecimal.ZERO);
                    // Rows here add only their four amounts, and the group's num is left as it
                    // was. A total started by a matching or converted row keeps that quantity. A
                    // total started here stays at zero until such a row arrives.
                    if (sjMap.containsKey(subjectId)){
                        SubjectReportsVO subjectReportsVO = sjMap.get(subjectId);
                        // Null amounts on the stored total or on the new row count as zero, so the
                        // sums never throw. A total whose first row had a null amount keeps null
                        // until a second row for that subject arrives.
                        BigDecimal sjHappenMny  = subjectReportsVO.getHappenMny() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenMny();
                        BigDecimal sjHappenTaxMny = subjectReportsVO.getHappenTaxMny() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenTaxMny();
                        BigDecimal sjHappenMnyAll = subjectReportsVO.getHappenMnyAll() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenMnyAll();
                        BigDecimal sjHappenTaxMnyAll = subjectReportsVO.getHappenTaxMnyAll() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenTaxMnyAll();
                        sjHappenMny = sjHappenMny.add(e.getHappenMny() == null ? BigDecimal.ZERO : e.getHappenMny());
                        sjHappenTaxMny = sjHappenTaxMny.add(e.getHappenTaxMny() == null ? BigDecimal.ZERO : e.getHappenTaxMny());
                        sjHappenMnyAll = sjHappenMnyAll.add(e.getHappenMnyAll() == null ? BigDecimal.ZERO : e.getHappenMnyAll());
                        sjHappenTaxMnyAll = sjHappenTaxMnyAll.add(e.getHappenTaxMnyAll() == null ? BigDecimal.ZERO : e.getHappenTaxMnyAll());
                        subjectReportsVO.setHappenMny(sjHappenMny);
                        subjectReportsVO.setHappenTaxMny(sjHappenTaxMny);
                        subjectReportsVO.setHappenMnyAll(sjHappenMnyAll);
                        subjectReportsVO.setHappenTaxMnyAll(sjHappenTaxMnyAll);
                        sjMap.put(subjectId,subjectReportsVO);
                    }else{
                        // The first row seen for a subject becomes the group total itself, and
                        // later rows are added into that same object. The caller's input rows are
                        // therefore changed, and the map values are those row objects rather than
                        // copies.
                        sjMap.put(subjectId,e);
                    }
                }else{
                    // A row with a unit whose subject is not a key of subjectMap reaches none of
                    // the branches below, so it is left out of the returned map. subjectMap must
                    // be non-null once any row carries a unit.
                    if (subjectMap.containsKey(subjectId)){
                        logger.info("实际成本数据科目在对应关系表里。。");
                        String unitName = subjectMap.get(subjectId);
                        // A subject mapped to an empty main unit name has nothing to convert into,
                        // so its quantity is zeroed as for a row without a unit.
                        if (StringUtils.isEmpty(unitName)){
                            //对应主表单位
                            logger.info("实际成本数据科目 对应主表单位为空!!!!!!!!!!!");
                            e.setNum(BigDecimal.ZERO);
                            // Same rule as rows without a unit: only amounts are summed, and the
                            // group's quantity is untouched.
                            if (sjMap.containsKey(subjectId)){
                                SubjectReportsVO subjectReportsVO = sjMap.get(subjectId);
                                BigDecimal sjHappenMny  = subjectReportsVO.getHappenMny() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenMny();
                                BigDecimal sjHappenTaxMny = subjectReportsVO.getHappenTaxMny() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenTaxMny();
                                BigDecimal sjHappenMnyAll = subjectReportsVO.getHappenMnyAll() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenMnyAll();
                                BigDecimal sjHappenTaxMnyAll = subjectReportsVO.getHappenTaxMnyAll() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenTaxMnyAll();
                                sjHappenMny = sjHappenMny.add(e.getHappenMny() == null ? BigDecimal.ZERO : e.getHappenMny());
                                sjHappenTaxMny = sjHappenTaxMny.add(e.getHappenTaxMny() == null ? BigDecimal.ZERO : e.getHappenTaxMny());
                                sjHappenMnyAll = sjHappenMnyAll.add(e.getHappenMnyAll() == null ? BigDecimal.ZERO : e.getHappenMnyAll());
                                sjHappenTaxMnyAll = sjHappenTaxMnyAll.add(e.getHappenTaxMnyAll() == null ? BigDecimal.ZERO : e.getHappenTaxMnyAll());
                                subjectReportsVO.setHappenMny(sjHappenMny);
                                subjectReportsVO.setHappenTaxMny(sjHappenTaxMny);
                                subjectReportsVO.setHappenMnyAll(sjHappenMnyAll);
                                subjectReportsVO.setHappenTaxMnyAll(sjHappenTaxMnyAll);
                                sjMap.put(subjectId,subjectReportsVO);
                            }else{
                                sjMap.put(subjectId,e);
                            }
                        }else{
                            //对应主表单位不为空
                            List<UnitDetailVO> unitDetailVOList = unitMap.get(subjectId);
                            // The row's unit must match the main unit exactly, case included. If
                            // it does, its quantity is summed as it stands, without any factor.
                            if (unitName.equals(sjUnitName)){
                                logger.info("实际成本数据科目 对应主表单位一致==========");
                                //单位一致
                                if (sjMap.containsKey(subjectId)){
                                    SubjectReportsVO subjectReportsVO = sjMap.get(subjectId);
                                    BigDecimal sjHappenMny  = subjectReportsVO.getHappenMny() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenMny();
                                    BigDecimal sjHappenTaxMny = subjectReportsVO.getHappenTaxMny() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenTaxMny();
                                    BigDecimal sjHappenMnyAll = subjectReportsVO.getHappenMnyAll() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenMnyAll();
                                    BigDecimal sjHappenTaxMnyAll = subjectReportsVO.getHappenTaxMnyAll() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenTaxMnyAll();
                                    // A null quantity on either the total or the row counts as
                                    // zero.
                                    BigDecimal num = subjectReportsVO.getNum() == null ? BigDecimal.ZERO : subjectReportsVO.getNum();
                                    sjHappenMny = sjHappenMny.add(e.getHappenMny() == null ? BigDecimal.ZERO : e.getHappenMny());
                                    sjHappenTaxMny = sjHappenTaxMny.add(e.getHappenTaxMny() == null ? BigDecimal.ZERO : e.getHappenTaxMny());
                                    sjHappenMnyAll = sjHappenMnyAll.add(e.getHappenMnyAll() == null ? BigDecimal.ZERO : e.getHappenMnyAll());
                                    sjHappenTaxMnyAll = sjHappenTaxMnyAll.add(e.getHappenTaxMnyAll() == null ? BigDecimal.ZERO : e.getHappenTaxMnyAll());
                                    num = num.add(e.getNum() == null ? BigDecimal.ZERO : e.getNum());
                                    subjectReportsVO.setHappenMny(sjHappenMny);
                                    subjectReportsVO.setHappenTaxMny(sjHappenTaxMny);
                                    subjectReportsVO.setHappenMnyAll(sjHappenMnyAll);
                                    subjectReportsVO.setHappenTaxMnyAll(sjHappenTaxMnyAll);
                                    subjectReportsVO.setNum(num);
                                    sjMap.put(subjectId,subjectReportsVO);
                                }else{
                                    sjMap.put(subjectId,e);
                                }
                            }else{
                                // isEmpty also covers a subject with no entry in unitMap, where
                                // get returns null. unitMap itself must be non-null whenever a
                                // unit differs from the main unit.
                                if (CollectionUtils.isEmpty(unitDetailVOList)){
                                    logger.info("实际成本数据科目 对应未设置子表!!!!!!!!!");
                                    //子表未设置
                                    e.setNum(BigDecimal.ZERO);
                                    // Same rule as rows without a unit: amounts are summed, and
                                    // the zeroed quantity does not reach the total.
                                    if (sjMap.containsKey(subjectId)){
                                        SubjectReportsVO subjectReportsVO = sjMap.get(subjectId);
                                        BigDecimal sjHappenMny  = subjectReportsVO.getHappenMny() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenMny();
                                        BigDecimal sjHappenTaxMny = subjectReportsVO.getHappenTaxMny() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenTaxMny();
                                        BigDecimal sjHappenMnyAll = subjectReportsVO.getHappenMnyAll() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenMnyAll();
                                        BigDecimal sjHappenTaxMnyAll = subjectReportsVO.getHappenTaxMnyAll() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenTaxMnyAll();
                                        sjHappenMny = sjHappenMny.add(e.getHappenMny() == null ? BigDecimal.ZERO : e.getHappenMny());
                                        sjHappenTaxMny = sjHappenTaxMny.add(e.getHappenTaxMny() == null ? BigDecimal.ZERO : e.getHappenTaxMny());
                                        sjHappenMnyAll = sjHappenMnyAll.add(e.getHappenMnyAll() == null ? BigDecimal.ZERO : e.getHappenMnyAll());
                                        sjHappenTaxMnyAll = sjHappenTaxMnyAll.add(e.getHappenTaxMnyAll() == null ? BigDecimal.ZERO : e.getHappenTaxMnyAll());
                                        subjectReportsVO.setHappenMny(sjHappenMny);
                                        subjectReportsVO.setHappenTaxMny(sjHappenTaxMny);
                                        subjectReportsVO.setHappenMnyAll(sjHappenMnyAll);
                                        subjectReportsVO.setHappenTaxMnyAll(sjHappenTaxMnyAll);
                                        sjMap.put(subjectId,subjectReportsVO);
                                    }else{
                                        sjMap.put(subjectId,e);
                                    }
                                }else{
                                    // Collectors.toMap throws IllegalStateException when two
                                    // detail rows share a conversion unit name, and
                                    // NullPointerException when a scale factor is null. Either way
                                    // one bad unit setting aborts the whole call.
                                    Map<String, BigDecimal> map = unitDetailVOList.stream().collect(Collectors.toMap(UnitDetailVO::getConversionUnitName, UnitDetailVO::getScaleFactor));
                                    // A unit missing from the detail list cannot be converted. The
                                    // row still adds its amounts, but its quantity is set to zero.
                                    if (!map.containsKey(sjUnitName)){
                                        logger.info("实际成本数据科目 对应设置子表 没有该单位!!!!!!!!!");
                                        //没有该单位
                                        e.setNum(BigDecimal.ZERO);
                                        // Same rule as rows without a unit: amounts are summed,
                                        // and the group's quantity is untouched.
                                        if (sjMap.containsKey(subjectId)){
                                            SubjectReportsVO subjectReportsVO = sjMap.get(subjectId);
                                            BigDecimal sjHappenMny  = subjectReportsVO.getHappenMny() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenMny();
                                            BigDecimal sjHappenTaxMny = subjectReportsVO.getHappenTaxMny() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenTaxMny();
                                            BigDecimal sjHappenMnyAll = subjectReportsVO.getHappenMnyAll() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenMnyAll();
                                            BigDecimal sjHappenTaxMnyAll = subjectReportsVO.getHappenTaxMnyAll() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenTaxMnyAll();
                                            sjHappenMny = sjHappenMny.add(e.getHappenMny() == null ? BigDecimal.ZERO : e.getHappenMny());
                                            sjHappenTaxMny = sjHappenTaxMny.add(e.getHappenTaxMny() == null ? BigDecimal.ZERO : e.getHappenTaxMny());
                                            sjHappenMnyAll = sjHappenMnyAll.add(e.getHappenMnyAll() == null ? BigDecimal.ZERO : e.getHappenMnyAll());
                                            sjHappenTaxMnyAll = sjHappenTaxMnyAll.add(e.getHappenTaxMnyAll() == null ? BigDecimal.ZERO : e.getHappenTaxMnyAll());
                                            subjectReportsVO.setHappenMny(sjHappenMny);
                                            subjectReportsVO.setHappenTaxMny(sjHappenTaxMny);
                                            subjectReportsVO.setHappenMnyAll(sjHappenMnyAll);
                                            subjectReportsVO.setHappenTaxMnyAll(sjHappenTaxMnyAll);
                                            sjMap.put(subjectId,subjectReportsVO);
                                        }else{
                                            sjMap.put(subjectId,e);
                                        }
                                    }else{
                                        logger.info("实际成本数据科目 转换开始------>");
                                        //有该单位
                                        BigDecimal scaleFactor = map.get(sjUnitName);
                                        logger.info("实际成本数据科目 转换系数------>"+scaleFactor);
                                        BigDecimal sjNum = e.getNum() == null ? BigDecimal.ZERO : e.getNum();
                                        // The row's own quantity is overwritten with num divided
                                        // by the conversion unit's factor, kept to 2 decimals with
                                        // HALF_DOWN rounding. So 10 at factor 3 gives 3.33, and
                                        // 0.125 at factor 1 gives 0.12. A zero factor throws
                                        // ArithmeticException and ends the grouping for every
                                        // subject.
                                        e.setNum(sjNum.divide(scaleFactor,2, BigDecimal.ROUND_HALF_DOWN));
                                        if (sjMap.containsKey(subjectId)){
                                            SubjectReportsVO subjectReportsVO = sjMap.get(subjectId);
                                            BigDecimal sjHappenMny  = subjectReportsVO.getHappenMny() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenMny();
                                            BigDecimal sjHappenTaxMny = subjectReportsVO.getHappenTaxMny() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenTaxMny();
                                            BigDecimal sjHappenMnyAll = subjectReportsVO.getHappenMnyAll() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenMnyAll();
                                            BigDecimal sjHappenTaxMnyAll = subjectReportsVO.getHappenTaxMnyAll() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenTaxMnyAll();
                                            // Quantities added here are already in the main unit
                                            // after the division above. A total can mix converted
                                            // rows with rows that matched the main unit directly.
                                            BigDecimal num = subjectReportsVO.getNum() == null ? BigDecimal.ZERO : subjectReportsVO.getNum();
                                            sjHappenMny = sjHappenMny.add(e.getHappenMny() == null ? BigDecimal.ZERO : e.getHappenMny());
                                            sjHappenTaxMny = sjHappenTaxMny.add(e.getHappenTaxMny() == null ? BigDecimal.ZERO : e.getHappenTaxMny());
                                            sjHappenMnyAll = sjHappenMnyAll.add(e.getHappenMnyAll() == null ? BigDecimal.ZERO : e.getHappenMnyAll());
                                            sjHappenTaxMnyAll = sjHappenTaxMnyAll.add(e.getHappenTaxMnyAll() == null ? BigDecimal.ZERO : e.getHappenTaxMnyAll());
                                            num = num.add(e.getNum() == null ? BigDecimal.ZERO : e.getNum());

                                            subjectReportsVO.setHappenMny(sjHappenMny);
                                            subjectReportsVO.setHappenTaxMny(sjHappenTaxMny);
                                            subjectReportsVO.setHappenMnyAll(sjHappenMnyAll);
                                            subjectReportsVO.setHappenTaxMnyAll(sjHappenTaxMnyAll);
                                            subjectReportsVO.setNum(num);
                                            sjMap.put(subjectId,subjectReportsVO);
                                        }else{
                                            sjMap.put(subjectId,e);
                                        }
                                    }


                                }
                            }
                        }
                    }
                }

            });
        }

        return sjMap;
    }

}
