package com.lorlalio.business.pro.income.service.impl;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.business.pro.income.bean.BudgetEntity;
import com.lorlalio.business.pro.income.bean.CompositiveCoefficientEntity;
import com.lorlalio.business.pro.income.enums.ExcelDetailTypeEnum;
import com.lorlalio.business.pro.income.mapper.BudgetMapper;
import com.lorlalio.business.pro.income.service.IBudgetService;
import com.lorlalio.business.pro.income.utils.MathUtil;
import com.lorlalio.business.pro.income.utils.SX2JExcelImportHandlerUtil;
import com.lorlalio.business.pro.income.vo.BudgetMeasureVO;
import com.lorlalio.business.pro.income.vo.ImportErrorVo;
import com.lorlalio.business.pro.income.vo.ImportVo;
import com.lorlalio.foundation.share.api.IShareSubjectOrgApi;
import com.lorlalio.foundation.share.vo.SubjectOrgVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("budgetService")
public class BudgetServiceImpl extends BaseServiceImpl<BudgetMapper, BudgetEntity> implements IBudgetService {

    @Autowired
    private IShareSubjectOrgApi subjectOrgApi;

    /**
     * Parses measure-item rows from a sheet into BudgetMeasureVOs, splitting them into importable
     * rows and error rows. Each row must have at least 13 cells: columns 0 to 9, 11 and 12 are
     * read and column 10 is ignored. When result is null or empty, the returned ImportVo has no
     * lists set. priceType must not be null, because it is unboxed when compared to 1.
     */
    private ImportVo excelImportMeasureHKSjdc(List<List<String>> result, BudgetEntity entity, Integer priceType, boolean useRate) {
        ImportVo res = new ImportVo();
        List<ImportErrorVo> errorList = new ArrayList<>();
        Set<String> importIndexCodes = new HashSet<>();
        Set<String> parentIndex = new HashSet<>();
        //当前根节点序号
        Integer rootItemIndex = 0;
        //当前同层级子节序点号
        Integer detailItemIndex;
        BigDecimal hundred = new BigDecimal("100");
        if (result != null && result.size() > 0) {
            List<String> detailIndexList = new ArrayList<>();
            Map<String, Long> parentMap = new HashMap<>();
            List<BudgetMeasureVO> detailVoList = new ArrayList<>();
            List<String> subjectList = new ArrayList<>();
            boolean importFlag = true;
            String indexCode = null;
            detailItemIndex = 0;
            for (int i = 0; i < result.size(); ++i) {
                List<String> datas = result.get(i);
                BudgetMeasureVO vo = new BudgetMeasureVO();
                boolean flag = false;
                String warnType = "";
                String code = datas.get(0);
                String costName = datas.get(1);
                String feeFeature = datas.get(2);
                String costUnit = datas.get(3);
                String costNum = datas.get(4);
                String measureTaxRate = datas.get(5);
                String measurePrice = datas.get(6);
                String measureMny = datas.get(7);
                String measureTaxMny = datas.get(8);
                String measureTax = datas.get(9);
                String measureMemo = datas.get(11);
                String subjectName = datas.get(12);
                // Rows with these values are dropped without an error, and they do not advance the
                // sequence numbering.
                if (StringUtils.equals(costUnit, "工日") || StringUtils.equals(costName, "材料费差价")) {
                    continue;
                }

                if (StringUtils.isNotEmpty(subjectName)) {
                    int index = 0;
                    // Strips leading digits from the subject cell, so "5101材料费" becomes "材料费". A
                    // name made only of digits is kept whole, because index stays 0.
                    for (int k = 0; k < subjectName.length(); k++) {
                        char ch = subjectName.charAt(k);
                        if (!Character.isDigit(ch)) {
                            index = k;
                            break;
                        }
                    }
                    String subject = subjectName.substring(index).trim();
                    if (StringUtils.isNotEmpty(subject)) {
                        vo.setMeasureSubjectName(subject);
                    }
                }
                //表单标识
                vo.setMeasurePriceType(priceType);
                //生成id
                Long id = IdWorker.getId();
                vo.setId(id);
                vo.setBudgetId(entity.getId());
                //处理序号
                indexCode = code;
                // A code with any non-CJK character is renumbered under the current root. With
                // root 2 and sibling counter 3, "7" becomes "2.4". A following "1.5" then keeps
                // its tail after the first dot and becomes "2.4.5".
                if (StringUtils.isNotEmpty(indexCode) && !indexCode.matches("^[\\u4e00-\\u9fa5]{0,}$")) {
                    indexCode = indexCode.trim();
                    if (indexCode.indexOf(".") < 0) {
                        indexCode = rootItemIndex.toString() + "." + (++detailItemIndex).toString();
                        detailIndexList.clear();
                    } else {
                        indexCode = rootItemIndex.toString() + "." + detailItemIndex.toString() + indexCode.substring(indexCode.indexOf("."));
                        if (detailIndexList.contains(indexCode)) {
                            warnType += "[序号重复]";
                            flag = true;
                            vo.setIndexCode(code);
                        }
                    }
                } else if (StringUtils.isNotBlank(indexCode) && indexCode.matches("^[\\u4e00-\\u9fa5]{0,}$")) {
                    // A code made only of CJK characters starts a new root and restarts sibling
                    // numbering. After two roots, "一" becomes "3".
                    ++rootItemIndex;
                    detailIndexList.clear();
                    indexCode = rootItemIndex.toString();
                    detailItemIndex = 0;
                    parentMap.put(vo.getIndexCode(), id);
                } else {
                    // An empty code has no place in the tree, so the row is rejected.
                    vo.setIndexCode(null);
                    warnType += "[序号为空]";
                    flag = true;
                }
                if (!flag) {
                    vo.setIndexCode(indexCode);
                    parentMap.put(indexCode, id);
                    //计算层级和上级序号
                    if (indexCode.indexOf(".") > 0) {
                        // The level is the count of segments split on '-', '/' or '.', so "2.4.5"
                        // is level 3. Codes deeper than five levels are rejected but still get a
                        // level.
                        String[] split = indexCode.split("[-/.]");
                        if (split.length > 5) {
                            warnType += "[序号只支持五级结构]";
                            flag = true;
                        } else {
                            vo.setTpid(indexCode.substring(0, indexCode.lastIndexOf(".")));
                        }
                        vo.setNodeLevel(split.length);
                    } else {
                        vo.setNodeLevel(1);
                    }
                    switch (vo.getNodeLevel()) {
                        case 1:
                            vo.setMeasureItemType(ExcelDetailTypeEnum.分部.getCode());
                            break;
                        case 2:
                            vo.setMeasureItemType(ExcelDetailTypeEnum.分部_明细项.getCode());
                            break;
                        case 3:
                            vo.setMeasureItemType(ExcelDetailTypeEnum.定额.getCode());
                            break;
                        case 4:
                            vo.setMeasureItemType(ExcelDetailTypeEnum.定额_单价构成.getCode());
                            break;
                        default:
                            vo.setMeasureItemType(ExcelDetailTypeEnum.定额_单价构成下人材机明细.getCode());
                            break;
                    }
                    // A parent must appear on an earlier row, since parentMap holds only rows
                    // already read. A child listed above its parent is rejected.
                    if (indexCode.indexOf(".") > 0 && null != vo.getTpid()) {
                        if (!parentMap.containsKey(vo.getTpid())) {
                            warnType += "[序号对应上级不存在]";
                            vo.setIndexCode(code);
                            flag = true;
                        } else {
                            parentIndex.add(vo.getTpid());
                        }
                    }
                    // Records the row's position in the sheet, and that count includes skipped
                    // rows.
                    vo.setDetailIndex(i + "");
                }


                //项目名称
                if (StringUtils.isEmpty(costName)) {
                    vo.setMeasureName(null);
                    warnType += "[费用项名称为空]";
                    flag = true;
                } else {
                    vo.setMeasureName(costName);
                }
                //项目特征
                vo.setMeasureFeature(feeFeature);
                //单位
                vo.setMeasureUnit(costUnit);
                //工程量
                if (StringUtils.isEmpty(costNum)) {
                    vo.setMeasureNum(null);
                } else {
                    try {
                        vo.setMeasureNum(new BigDecimal(costNum));
                    } catch (Exception e) {
                        vo.setMeasureNum(null);
                        warnType += "[工程量只能为数字或小数]";
                        flag = true;
                    }
                }

                //增值税税率
                if (StringUtils.isNotBlank(measureTaxRate)) {
                    if (SX2JExcelImportHandlerUtil.validateDecimal(measureTaxRate)) {
                        // The sheet holds the rate as a fraction and it is stored as a percent, so
                        // "0.09" becomes 9. It is divided by 100 again before use.
                        vo.setMeasureTaxRate(new BigDecimal(measureTaxRate).multiply(new BigDecimal(100)));
                    } else {
                        vo.setMeasureTaxRate(null);
                        warnType += "[税率只能为数字或小数]";
                        flag = true;
                    }
                }
                //综合单价
                if (StringUtils.isNotBlank(measurePrice)) {
                    if (SX2JExcelImportHandlerUtil.validateDecimal(measurePrice)) {
                        vo.setMeasurePrice(new BigDecimal(measurePrice));
                    } else {
                        vo.setMeasurePrice(null);
                        warnType += "[综合单价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }
                //合价
                if (StringUtils.isNotBlank(measureMny)) {
                    if (SX2JExcelImportHandlerUtil.validateDecimal(measureMny)) {
                        vo.setMeasureMny(new BigDecimal(measureMny));
                    } else {
                        vo.setMeasureMny(null);
                        warnType += "[合价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }
                //含税合价
                if (StringUtils.isNotBlank(measureTaxMny)) {
                    if (SX2JExcelImportHandlerUtil.validateDecimal(measureTaxMny)) {
                        vo.setMeasureTaxMny(new BigDecimal(measureTaxMny));
                    } else {
                        vo.setMeasureTaxMny(null);
                        warnType += "[合价只能为数字或小数]";
                        flag = true;
                    }
                }
                //税额
                if (StringUtils.isNotBlank(measureTax)) {
                    if (SX2JExcelImportHandlerUtil.validateDecimal(measureTax)) {
                        vo.setMeasureTax(new BigDecimal(measureTax));
                    } else {
                        vo.setMeasureTax(null);
                        warnType += "[税额只能为数字或小数]";
                        flag = true;
                    }
                }

                vo.setMeasureMemo(measureMemo);

                vo.setImportFlag(!flag);
                if (importFlag) {
                    importFlag = !flag;
                }

                vo.setWarnType(warnType);
                detailVoList.add(vo);
                if (StringUtils.isNotEmpty(vo.getMeasureSubjectName())) {
                    subjectList.add(vo.getMeasureSubjectName());

                } else if (StringUtils.equals(vo.getMeasureName(), ExcelDetailTypeEnum.定额_单价构成.getCode())) {
                    // Maps cost-composition names to subject names. Any other name gets no subject
                    // here.
                    switch (vo.getMeasureName()) {
                        case "材料费":
                        case "辅材费":
                            vo.setMeasureSubjectName("材料费");
                            break;
                        case "人工费":
                            vo.setMeasureSubjectName("人工费");
                            break;
                        case "辅材费及机械费":
                        case "机械费":
                            vo.setMeasureSubjectName("机械费");
                            break;
                        case "综合取费":
                            vo.setMeasureSubjectName("间接费用");
                            break;
                        default:
                            break;
                    }
                    if (StringUtils.isNotBlank(vo.getMeasureSubjectName())) {
                        subjectList.add(vo.getMeasureSubjectName());
                    }
                }
            }
            Map<String, Long> subjectMap = new HashMap<>();
            // One remote lookup covers every collected name. A failed response aborts the whole
            // import, and names not returned leave their row without a subject.
            if (subjectList.size() > 0) {
                QueryParam param = new QueryParam();
                param.getParams().put("subjectName", new Parameter("in", subjectList));
                CommonResponse<List<SubjectOrgVO>> commonResponse = subjectOrgApi.querySubjectOrg(param);
                if (!commonResponse.isSuccess()) {
                    throw new BusinessException("成本科目查询失败!");
                }
                List<SubjectOrgVO> data = commonResponse.getData();
                for (SubjectOrgVO subjectOrgVO : data) {
                    subjectMap.put(subjectOrgVO.getSubjectName(), subjectOrgVO.getId());
                }

            }
            List<BudgetMeasureVO> successList = new ArrayList<>();
            //综合系数的值
            CompositiveCoefficientEntity compositiveCoefficient = null;
            Boolean leafFlag = true;
            // 已经有科目的清单id
            Set<Long> hasSubjectIds = new HashSet<>();
            for (BudgetMeasureVO vo : detailVoList) {
                // A row is a leaf when no row names it as parent. Level-2 rows and rows of level 5
                // or deeper are always leaves.
                leafFlag = !parentIndex.contains(vo.getIndexCode())
                        || ExcelDetailTypeEnum.分部_明细项.getCode().equals(vo.getMeasureItemType())
                        || ExcelDetailTypeEnum.定额_单价构成下人材机明细.getCode().equals(vo.getMeasureItemType());
                vo.setLeafFlag(leafFlag);
                // Root rows never have a parent, even if tpid is set.
                if (ExcelDetailTypeEnum.分部.getCode().equals(vo.getMeasureItemType())) {
                    vo.setParentId(null);
                } else if (null != vo.getTpid()) {
                    vo.setParentId(parentMap.get(vo.getTpid()));
                }
                // An empty quantity passes validation and is stored as zero.
                vo.setMeasureNum(vo.getMeasureNum() == null ? BigDecimal.ZERO : vo.getMeasureNum());
                // 比例转换小数
                BigDecimal taxRate = MathUtil.safeDiv(vo.getMeasureTaxRate(), new BigDecimal("100"));
                BigDecimal rate = MathUtil.safeAdd(taxRate, BigDecimal.ONE);
                // A priceType of 1 means tax-inclusive amounts. Tax is taken as the rate times the
                // inclusive amount: 109 at 9% gives a tax of 9.81 and an exclusive amount of
                // 99.19.
                if (vo.getMeasurePriceType() == 1) {//含税
                    if (vo.getMeasureTaxPrice() == null) {
                        vo.setMeasureTaxPrice(BigDecimal.ZERO);
                    } else {
                        vo.setMeasurePrice(MathUtil.safeSub(vo.getMeasureTaxPrice(), MathUtil.safeMultiply(taxRate, vo.getMeasureTaxPrice())));
                    }

                    if (vo.getMeasureTaxMny() == null) {
                        vo.setMeasureTaxMny(BigDecimal.ZERO);
                    } else {
                        vo.setMeasureTax(MathUtil.safeMultiply(taxRate, vo.getMeasureTaxMny()));
                        vo.setMeasureMny(MathUtil.safeSub(vo.getMeasureTaxMny(), vo.getMeasureTax()));
                    }
                } else {//不含税
                    // Tax-exclusive path: 100 at 9% gives an inclusive amount of 109 and a tax of
                    // 9. A missing price or amount becomes zero and derives nothing.
                    if (vo.getMeasurePrice() == null) {
                        vo.setMeasurePrice(BigDecimal.ZERO);
                    } else {
                        vo.setMeasureTaxPrice(MathUtil.safeMultiply(rate, vo.getMeasurePrice()));
                    }

                    if (vo.getMeasureMny() == null) {
                        vo.setMeasureTaxMny(BigDecimal.ZERO);
                    } else {
                        vo.setMeasureTaxMny(MathUtil.safeMultiply(rate, vo.getMeasureMny()));
                        vo.setMeasureTax(MathUtil.safeSub(vo.getMeasureTaxMny(), vo.getMeasureMny()));
                    }
                }

                // A row keeps its subject only when its direct parent has none, and only the
                // direct parent is checked. This relies on parents coming before children in
                // detailVoList, which the reading order gives.
                if (hasSubjectIds.contains(vo.getParentId())) {
                    vo.setMeasureSubjectId(null);
                    vo.setMeasureSubjectName(null);
                } else {
                    if (StringUtils.isNotEmpty(vo.getMeasureSubjectName()) && subjectMap.containsKey(vo.getMeasureSubjectName())) {
                        vo.setMeasureSubjectId(subjectMap.get(vo.getMeasureSubjectName()));
                        hasSubjectIds.add(vo.getId());
                    } else {
                        vo.setMeasureSubjectId(null);
                        vo.setMeasureSubjectName(null);
                    }
                }

                // Any warning on a row sends it to the error list under the measure page name.
                // Only rows with no warnings reach successList.
                if (vo.getImportFlag()) {
                    successList.add(vo);
                } else {
                    ImportErrorVo errorVo = new ImportErrorVo();
                    errorVo.setPageName("措施项清单");
                    errorVo.setId(vo.getId());
                    errorVo.setIndexCode(vo.getIndexCode());
                    errorVo.setCode(vo.getMeasureCode());
                    errorVo.setName(vo.getMeasureName());
                    errorVo.setUnit(vo.getMeasureUnit());
                    errorVo.setWarnType(vo.getWarnType());
                    errorList.add(errorVo);
                }
            }
            if (CollectionUtils.isNotEmpty(successList)) {
                handleSucList(successList);
            }
            res.setErrorList(errorList);
            res.setMeasureList(successList);

        }
        return res;
    }

}
