package com.lorlalio.business.procost.service.impl;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.lorlalio.business.procost.bean.ShareEntity;
import com.lorlalio.business.procost.mapper.ShareMapper;
import com.lorlalio.business.procost.service.IShareService;
import com.lorlalio.business.procost.vo.SubjectReportsVO;
import com.lorlalio.business.procost.vo.UnitDetailVO;
import com.lorlalio.business.targetcost.vo.CostReportVO;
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
 * Registered under the bean name "shareService". changeCbData works only on its arguments and does
 * not touch the ShareMapper.
 */
@Service("shareService")
public class ShareServiceImpl extends BaseServiceImpl<ShareMapper, ShareEntity> implements IShareService {

    private Logger logger = LoggerFactory.getLogger(getClass());

    // Converts target cost report rows into per-subject cost summaries, aggregating amounts and
    // quantities by subject and scaling quantities by unit conversion factors.
    public Map<Long, SubjectReportsVO> changeCbData(List<CostReportVO> mbReportVOList,Map<Long, String> subjectMap, Map<Long, List<UnitDetailVO>> unitMap){
        // The result is keyed by subjectId, with one entry per subject. Amounts are totals over
        // all of the subject's rows. The quantity fields hold only what could be expressed in the
        // subject's main unit.
        logger.info("开始转换目标成本信息-----");
        Map<Long, SubjectReportsVO> cbMap=new HashMap<>();
        // A null or empty input list yields an empty map, never null.
        if(CollectionUtils.isNotEmpty(mbReportVOList)) {
            // The mapped objects are what this method mutates and stores in the result. Callers
            // get these objects, not the CostReportVO instances.
            List<SubjectReportsVO> cbList = BeanMapper.mapList(mbReportVOList, SubjectReportsVO.class);
            cbList.forEach(e->{
                String cbUnitName = e.getCbUnitName();
                logger.info("目标成本信息单位-----"+cbUnitName);
                // HashMap accepts a null key, so rows without a subject are aggregated together
                // under null.
                Long subjectId = e.getSubjectId();
                logger.info("目标成本信息科目主键-----"+subjectId);
                // With no unit, the quantity cannot be converted, so it is zeroed and only the
                // four amount fields take part in the per-subject sum.
                if(StringUtils.isEmpty(cbUnitName)){
                    logger.info("目标成本数据单位为空，则直接将数量为0  按照subjectId金额相加-----");
                    e.setCbNum(BigDecimal.ZERO);
                    e.setCbNumAll(BigDecimal.ZERO);
                    // The first row for a subject is stored as the entry itself, and later rows
                    // are added into that same object. Amounts are summed, but the quantity
                    // already accumulated is left as it is, because this row's unit cannot be
                    // related to the main unit.
                    if(cbMap.containsKey(subjectId)){
                        SubjectReportsVO subjectReportsVO = cbMap.get(subjectId);
                        BigDecimal cbHappenMny = subjectReportsVO.getCbHappenMny()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenMny();
                        BigDecimal cbHappenTaxMny = subjectReportsVO.getCbHappenTaxMny()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenTaxMny();
                        BigDecimal cbHappenMnyAll = subjectReportsVO.getCbHappenMnyAll()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenMnyAll();
                        BigDecimal cbHappenTaxMnyAll = subjectReportsVO.getCbHappenTaxMnyAll()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenTaxMnyAll();
                        cbHappenMny=cbHappenMny.add(e.getCbHappenMny()==null?BigDecimal.ZERO:e.getCbHappenMny());
                        cbHappenTaxMny=cbHappenTaxMny.add(e.getCbHappenTaxMny()==null?BigDecimal.ZERO:e.getCbHappenTaxMny());
                        cbHappenMnyAll=cbHappenMnyAll.add(e.getCbHappenMnyAll()==null?BigDecimal.ZERO:e.getCbHappenMnyAll());
                        cbHappenTaxMnyAll=cbHappenTaxMnyAll.add(e.getCbHappenTaxMnyAll()==null?BigDecimal.ZERO:e.getCbHappenTaxMnyAll());
                        subjectReportsVO.setCbHappenMny(cbHappenMny);
                        subjectReportsVO.setCbHappenTaxMny(cbHappenTaxMny);
                        subjectReportsVO.setCbHappenMnyAll(cbHappenMnyAll);
                        subjectReportsVO.setCbHappenTaxMnyAll(cbHappenTaxMnyAll);
                        cbMap.put(subjectId,subjectReportsVO);
                    }else{
                        cbMap.put(subjectId,e);
                    }
                }else{
                    // A row that has a unit but whose subject is absent from subjectMap matches no
                    // branch, so it adds nothing to the result, not even its amounts.
                    if(subjectMap.containsKey(subjectId)){
                        logger.info("目标成本数据科目在转换表里有-----");
                        String unitName = subjectMap.get(subjectId);
                        // A subject that is listed but has an empty main unit gets the same
                        // treatment as a row without a unit: its quantity is zeroed and only its
                        // amounts are summed.
                        if(StringUtils.isEmpty(unitName)){
                            logger.info("目标成本数据科目 未设置主表单位!!!!!!!");
                            e.setCbNum(BigDecimal.ZERO);
                            e.setCbNumAll(BigDecimal.ZERO);
                            if(cbMap.containsKey(subjectId)){
                                SubjectReportsVO subjectReportsVO = cbMap.get(subjectId);
                                BigDecimal cbHappenMny = subjectReportsVO.getCbHappenMny()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenMny();
                                BigDecimal cbHappenTaxMny = subjectReportsVO.getCbHappenTaxMny()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenTaxMny();
                                BigDecimal cbHappenMnyAll = subjectReportsVO.getCbHappenMnyAll()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenMnyAll();
                                BigDecimal cbHappenTaxMnyAll = subjectReportsVO.getCbHappenTaxMnyAll()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenTaxMnyAll();
                                cbHappenMny=cbHappenMny.add(e.getCbHappenMny()==null?BigDecimal.ZERO:e.getCbHappenMny());
                                cbHappenTaxMny=cbHappenTaxMny.add(e.getCbHappenTaxMny()==null?BigDecimal.ZERO:e.getCbHappenTaxMny());
                                cbHappenMnyAll=cbHappenMnyAll.add(e.getCbHappenMnyAll()==null?BigDecimal.ZERO:e.getCbHappenMnyAll());
                                cbHappenTaxMnyAll=cbHappenTaxMnyAll.add(e.getCbHappenTaxMnyAll()==null?BigDecimal.ZERO:e.getCbHappenTaxMnyAll());
                                subjectReportsVO.setCbHappenMny(cbHappenMny);
                                subjectReportsVO.setCbHappenTaxMny(cbHappenTaxMny);
                                subjectReportsVO.setCbHappenMnyAll(cbHappenMnyAll);
                                subjectReportsVO.setCbHappenTaxMnyAll(cbHappenTaxMnyAll);
                                cbMap.put(subjectId,subjectReportsVO);
                            }else{
                                cbMap.put(subjectId,e);
                            }
                        }else{
                            // The detail list is fetched before the unit comparison, but it is
                            // only read when the row's unit differs from the main unit.
                            List<UnitDetailVO> unitDetailVOList = unitMap.get(subjectId);
                            // The match is an exact, case-sensitive string comparison. A quantity
                            // already in the main unit is added unchanged, so every quantity
                            // summed into an entry is in the subject's main unit.
                            if(unitName.equals(cbUnitName)){
                                logger.info("目标成本数据科目 与设置主表单位一致=====");
                                if(cbMap.containsKey(subjectId)){
                                    SubjectReportsVO subjectReportsVO = cbMap.get(subjectId);
                                    BigDecimal cbHappenMny = subjectReportsVO.getCbHappenMny()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenMny();
                                    BigDecimal cbHappenTaxMny = subjectReportsVO.getCbHappenTaxMny()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenTaxMny();
                                    BigDecimal cbHappenMnyAll = subjectReportsVO.getCbHappenMnyAll()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenMnyAll();
                                    BigDecimal cbHappenTaxMnyAll = subjectReportsVO.getCbHappenTaxMnyAll()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenTaxMnyAll();
                                    // The entry's quantities may be null when its first row
                                    // carried none, so null counts as zero here, as it does for
                                    // the amounts.
                                    BigDecimal num = subjectReportsVO.getCbNum()==null?BigDecimal.ZERO:subjectReportsVO.getCbNum();
                                    BigDecimal numAll = subjectReportsVO.getCbNumAll()==null?BigDecimal.ZERO:subjectReportsVO.getCbNumAll();
                                    cbHappenMny=cbHappenMny.add(e.getCbHappenMny()==null?BigDecimal.ZERO:e.getCbHappenMny());
                                    cbHappenTaxMny=cbHappenTaxMny.add(e.getCbHappenTaxMny()==null?BigDecimal.ZERO:e.getCbHappenTaxMny());
                                    cbHappenMnyAll=cbHappenMnyAll.add(e.getCbHappenMnyAll()==null?BigDecimal.ZERO:e.getCbHappenMnyAll());
                                    cbHappenTaxMnyAll=cbHappenTaxMnyAll.add(e.getCbHappenTaxMnyAll()==null?BigDecimal.ZERO:e.getCbHappenTaxMnyAll());
                                    num=num.add(e.getCbNum()==null?BigDecimal.ZERO:e.getCbNum());
                                    numAll=numAll.add(e.getCbNumAll()==null?BigDecimal.ZERO:e.getCbNumAll());
                                    subjectReportsVO.setCbHappenMny(cbHappenMny);
                                    subjectReportsVO.setCbHappenTaxMny(cbHappenTaxMny);
                                    subjectReportsVO.setCbHappenMnyAll(cbHappenMnyAll);
                                    subjectReportsVO.setCbHappenTaxMnyAll(cbHappenTaxMnyAll);
                                    subjectReportsVO.setCbNum(num);
                                    subjectReportsVO.setCbNumAll(numAll);
                                    cbMap.put(subjectId,subjectReportsVO);
                                }else{
                                    cbMap.put(subjectId,e);
                                }
                            }else{
                                // unitMap may have no entry for the subject. The null list
                                // returned then is treated the same as an empty list.
                                if(CollectionUtils.isEmpty(unitDetailVOList)){
                                    logger.info("目标成本数据科目 对应未设置子表!!!!!!!!!");
                                    // The quantity is zeroed on the row before it is stored. If
                                    // this row is the first for its subject, a zero quantity, not
                                    // its raw one, becomes the entry's starting total.
                                    e.setCbNum(BigDecimal.ZERO);
                                    e.setCbNumAll(BigDecimal.ZERO);
                                    if(cbMap.containsKey(subjectId)){
                                        SubjectReportsVO subjectReportsVO = cbMap.get(subjectId);
                                        BigDecimal cbHappenMny = subjectReportsVO.getCbHappenMny()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenMny();
                                        BigDecimal cbHappenTaxMny = subjectReportsVO.getCbHappenTaxMny()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenTaxMny();
                                        BigDecimal cbHappenMnyAll = subjectReportsVO.getCbHappenMnyAll()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenMnyAll();
                                        BigDecimal cbHappenTaxMnyAll = subjectReportsVO.getCbHappenTaxMnyAll()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenTaxMnyAll();
                                        cbHappenMny=cbHappenMny.add(e.getCbHappenMny()==null?BigDecimal.ZERO:e.getCbHappenMny());
                                        cbHappenTaxMny=cbHappenTaxMny.add(e.getCbHappenTaxMny()==null?BigDecimal.ZERO:e.getCbHappenTaxMny());
                                        cbHappenMnyAll=cbHappenMnyAll.add(e.getCbHappenMnyAll()==null?BigDecimal.ZERO:e.getCbHappenMnyAll());
                                        cbHappenTaxMnyAll=cbHappenTaxMnyAll.add(e.getCbHappenTaxMnyAll()==null?BigDecimal.ZERO:e.getCbHappenTaxMnyAll());
                                        subjectReportsVO.setCbHappenMny(cbHappenMny);
                                        subjectReportsVO.setCbHappenTaxMny(cbHappenTaxMny);
                                        subjectReportsVO.setCbHappenMnyAll(cbHappenMnyAll);
                                        subjectReportsVO.setCbHappenTaxMnyAll(cbHappenTaxMnyAll);
                                        cbMap.put(subjectId,subjectReportsVO);
                                    }else{
                                        cbMap.put(subjectId,e);
                                    }
                                }else{
                                    // 根据获取的数据  转换单位名称和转换系数成map
                                    Map<String, BigDecimal> map = unitDetailVOList.stream().collect(Collectors.toMap(UnitDetailVO::getConversionUnitName, UnitDetailVO::getScaleFactor));
                                    // The map built above throws IllegalStateException if two
                                    // detail rows share a conversion unit name, and a null scale
                                    // factor also throws. A row is converted only when its own
                                    // unit appears among the subject's conversion units.
                                    if(!map.containsKey(cbUnitName)){
                                        logger.info("目标成本数据科目 对应设置子表 没有该单位!!!!!!!!!");
                                        e.setCbNum(BigDecimal.ZERO);
                                        e.setCbNumAll(BigDecimal.ZERO);
                                        if(cbMap.containsKey(subjectId)){
                                            SubjectReportsVO subjectReportsVO = cbMap.get(subjectId);
                                            BigDecimal cbHappenMny = subjectReportsVO.getCbHappenMny()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenMny();
                                            BigDecimal cbHappenTaxMny = subjectReportsVO.getCbHappenTaxMny()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenTaxMny();
                                            BigDecimal cbHappenMnyAll = subjectReportsVO.getCbHappenMnyAll()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenMnyAll();
                                            BigDecimal cbHappenTaxMnyAll = subjectReportsVO.getCbHappenTaxMnyAll()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenTaxMnyAll();
                                            cbHappenMny=cbHappenMny.add(e.getCbHappenMny()==null?BigDecimal.ZERO:e.getCbHappenMny());
                                            cbHappenTaxMny=cbHappenTaxMny.add(e.getCbHappenTaxMny()==null?BigDecimal.ZERO:e.getCbHappenTaxMny());
                                            cbHappenMnyAll=cbHappenMnyAll.add(e.getCbHappenMnyAll()==null?BigDecimal.ZERO:e.getCbHappenMnyAll());
                                            cbHappenTaxMnyAll=cbHappenTaxMnyAll.add(e.getCbHappenTaxMnyAll()==null?BigDecimal.ZERO:e.getCbHappenTaxMnyAll());
                                            subjectReportsVO.setCbHappenMny(cbHappenMny);
                                            subjectReportsVO.setCbHappenTaxMny(cbHappenTaxMny);
                                            subjectReportsVO.setCbHappenMnyAll(cbHappenMnyAll);
                                            subjectReportsVO.setCbHappenTaxMnyAll(cbHappenTaxMnyAll);
                                            cbMap.put(subjectId,subjectReportsVO);
                                        }else{
                                            cbMap.put(subjectId,e);
                                        }
                                    }else{
                                        logger.info("目标成本数据科目 开始转换------>");
                                        BigDecimal scaleFactor = map.get(cbUnitName);
                                        logger.info("目标成本数据科目 转换系数------>"+scaleFactor);
                                        // A null quantity converts to 0.00 instead of failing the
                                        // division.
                                        BigDecimal cbNum = e.getCbNum()==null?BigDecimal.ZERO:e.getCbNum();
                                        BigDecimal cbNumAll = e.getCbNumAll()==null?BigDecimal.ZERO:e.getCbNumAll();
                                        // The quantity is divided by the factor, not multiplied,
                                        // and each row is rounded to 2 places with HALF_DOWN
                                        // before summing. For example, 1.25 / 2 = 0.625 becomes
                                        // 0.62. Two rows of 1 with factor 3 give 0.33 + 0.33 =
                                        // 0.66, not 2 / 3 = 0.67. A zero factor throws
                                        // ArithmeticException and stops the whole conversion.
                                        e.setCbNum(cbNum.divide(scaleFactor, 2,BigDecimal.ROUND_HALF_DOWN));
                                        e.setCbNumAll(cbNumAll.divide(scaleFactor, 2,BigDecimal.ROUND_HALF_DOWN));
                                        if(cbMap.containsKey(subjectId)){
                                            SubjectReportsVO subjectReportsVO = cbMap.get(subjectId);
                                            BigDecimal cbHappenMny = subjectReportsVO.getCbHappenMny()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenMny();
                                            BigDecimal cbHappenTaxMny = subjectReportsVO.getCbHappenTaxMny()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenTaxMny();
                                            BigDecimal cbHappenMnyAll = subjectReportsVO.getCbHappenMnyAll()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenMnyAll();
                                            BigDecimal cbHappenTaxMnyAll = subjectReportsVO.getCbHappenTaxMnyAll()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenTaxMnyAll();
                                            // This branch also adds the converted quantities. They
                                            // are in the main unit, so they sum correctly with
                                            // rows that were already in that unit.
                                            BigDecimal num = subjectReportsVO.getCbNum()==null?BigDecimal.ZERO:subjectReportsVO.getCbNum();
                                            BigDecimal numAll = subjectReportsVO.getCbNumAll()==null?BigDecimal.ZERO:subjectReportsVO.getCbNumAll();
                                            cbHappenMny=cbHappenMny.add(e.getCbHappenMny()==null?BigDecimal.ZERO:e.getCbHappenMny());
                                            cbHappenTaxMny=cbHappenTaxMny.add(e.getCbHappenTaxMny()==null?BigDecimal.ZERO:e.getCbHappenTaxMny());
                                            cbHappenMnyAll=cbHappenMnyAll.add(e.getCbHappenMnyAll()==null?BigDecimal.ZERO:e.getCbHappenMnyAll());
                                            cbHappenTaxMnyAll=cbHappenTaxMnyAll.add(e.getCbHappenTaxMnyAll()==null?BigDecimal.ZERO:e.getCbHappenTaxMnyAll());
                                            num=num.add(e.getCbNum()==null?BigDecimal.ZERO:e.getCbNum());
                                            numAll=numAll.add(e.getCbNumAll()==null?BigDecimal.ZERO:e.getCbNumAll());
                                            subjectReportsVO.setCbHappenMny(cbHappenMny);
                                            subjectReportsVO.setCbHappenTaxMny(cbHappenTaxMny);
                                            subjectReportsVO.setCbHappenMnyAll(cbHappenMnyAll);
                                            subjectReportsVO.setCbHappenTaxMnyAll(cbHappenTaxMnyAll);
                                            subjectReportsVO.setCbNum(num);
                                            subjectReportsVO.setCbNumAll(numAll);
                                            cbMap.put(subjectId,subjectReportsVO);
                                        }else{
                                            cbMap.put(subjectId,e);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
        return cbMap;
    }

}
