package com.lorlalio.business.pro.income.service.impl;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.business.pro.income.bean.BudgetEntity;
import com.lorlalio.business.pro.income.bean.CompositiveCoefficientEntity;
import com.lorlalio.business.pro.income.enums.ExcelDetailTypeEnum;
import com.lorlalio.business.pro.income.mapper.BudgetMapper;
import com.lorlalio.business.pro.income.service.IBudgetService;
import com.lorlalio.business.pro.income.utils.MathUtil;
import com.lorlalio.business.pro.income.utils.SX2JExcelImportHandlerUtil;
import com.lorlalio.business.pro.income.utils.SubjectEnum;
import com.lorlalio.business.pro.income.vo.BudgetFeeVO;
import com.lorlalio.business.pro.income.vo.BudgetOtherVO;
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

/**
 * Service for budget entities. The two import helpers turn sheet rows into the "other" and
 * "fee/tax" lists of an ImportVo, splitting rows that import from rows that carry warnings.
 */
@Service("budgetService")
public class BudgetServiceImpl extends BaseServiceImpl<BudgetMapper, BudgetEntity> implements IBudgetService {

    @Autowired
    private IShareSubjectOrgApi subjectOrgApi;

    /**
     * Builds the "other" list from sheet rows. fieldsIndex maps field keys to column positions; a
     * missing key falls back to fixed columns 0 to 7. Feature and compositive coefficient are read
     * only when mapped. priceType 1 means the price columns hold tax-inclusive values; any other
     * value means tax-exclusive. If result is null or empty, neither list is set on the returned
     * ImportVo.
     */
    private ImportVo excelImportOther(List<List<String>> result, BudgetEntity entity,
                                      Integer priceType, boolean useRate, Map<String, Integer> fieldsIndex) {
        ImportVo res = new ImportVo();
        Set<String> compositiveCoefficientNames = new HashSet<>();
        List<ImportErrorVo> errorList = new ArrayList<>();
        Set<String> parentIndex = new HashSet<>();
        Integer rootIndex = 0;
        BigDecimal deductRate = new BigDecimal("100");
        if (result != null && result.size() > 0) {
            List<String> detailIndexList = new ArrayList<>();

            Map<String, Long> parentMap = new HashMap<>();
            List<BudgetOtherVO> detailVoList = new ArrayList<>();
            List<String> subjectList = new ArrayList<>();

            boolean importFlag = true;
            String indexCode = null;
            for (int i = 0; i < result.size(); i++) {
                List<String> datas = result.get(i);
                BudgetOtherVO vo = new BudgetOtherVO();
                boolean flag = false;
                String warnType = "";
                String code = datas.get((null != fieldsIndex && null != fieldsIndex.get("otherIndex") ? fieldsIndex.get("otherIndex") : 0));
                String costCode = datas.get(null != fieldsIndex && null != fieldsIndex.get("otherCode") ? fieldsIndex.get("otherCode") : 1);
                String costName = datas.get(null != fieldsIndex && null != fieldsIndex.get("otherName") ? fieldsIndex.get("otherName") : 2);
                String feeFeature = null != fieldsIndex && null != fieldsIndex.get("otherFeature") ? datas.get(fieldsIndex.get("otherFeature")) : null;
                String costUnit = datas.get(null != fieldsIndex && null != fieldsIndex.get("otherUnit") ? fieldsIndex.get("otherUnit") : 3);
                String costNum = datas.get(null != fieldsIndex && null != fieldsIndex.get("otherNum") ? fieldsIndex.get("otherNum") : 4);
                String costTaxPrice = datas.get(null != fieldsIndex && null != fieldsIndex.get("otherTaxPrice") ? fieldsIndex.get("otherTaxPrice") : 5);
                String costTaxMny = datas.get(null != fieldsIndex && null != fieldsIndex.get("otherTaxMny") ? fieldsIndex.get("otherTaxMny") : 6);
                String costSubjectName = datas.get(null != fieldsIndex && null != fieldsIndex.get("otherSubjectName") ? fieldsIndex.get("otherSubjectName") : 7);
                String costPositiveCoefficientName = null != fieldsIndex && null != fieldsIndex.get("otherCompositiveCoefficient") ? datas.get(fieldsIndex.get("otherCompositiveCoefficient")) : null;

                BigDecimal costTaxRate = entity.getTaxRate();
                // Rows measured in "工日" are dropped before they get an id, so they appear in
                // neither the success list nor the error list.
                if (StringUtils.equals(costUnit, "工日")) {
                    continue;
                }
                if (StringUtils.isNotEmpty(costSubjectName)) {
                    // Strips leading digits from the subject, so "5201材料费" becomes "材料费". If the
                    // text is all digits, no non-digit is found, index stays 0, and the whole
                    // string is kept.
                    int index = 0;
                    for (int j = 0; j < costSubjectName.length(); j++) {
                        if (!Character.isDigit(costSubjectName.charAt(j))) {
                            index = j;
                            break;
                        }
                    }
                    costSubjectName = costSubjectName.substring(index).trim();
                    if (StringUtils.isNotEmpty(costSubjectName)) {
                        vo.setOtherSubjectName(costSubjectName);
                    }
                }
                Long id = IdWorker.getId();
                vo.setId(id);
                vo.setBudgetId(entity.getId());

                // With useRate false, each row carries a coefficient name, defaulting to "默认系数",
                // and no tax rate. Otherwise every row takes the budget's tax rate.
                if (!useRate) {
                    if (StringUtils.isBlank(costPositiveCoefficientName)) {
                        costPositiveCoefficientName = "默认系数";
                    }
                    vo.setOtherCompositiveCoefficientName(costPositiveCoefficientName);
                    compositiveCoefficientNames.add(costPositiveCoefficientName);
                } else {
                    vo.setOtherTaxRate(costTaxRate);
                }
                vo.setOtherPriceType(priceType);


                indexCode = code;
                if (StringUtils.isNotEmpty(indexCode)) {
                    indexCode = indexCode.trim();
                    // A code with no dot starts a new root. Its sheet number is replaced by a
                    // running counter, so roots are numbered 1, 2, 3 in sheet order.
                    if (indexCode.indexOf(".") < 0) {
                        // Root rows with neither unit nor quantity are skipped and do not advance
                        // the counter.
                        if (StringUtils.isBlank(costUnit) && StringUtils.isBlank(costNum)) {
                            continue;
                        }
                        // Duplicate checks only cover the current root's children, because this
                        // list is cleared at each new root.
                        detailIndexList.clear();
                        indexCode = String.valueOf(++rootIndex);
                        vo.setIndexCode(indexCode);
                        parentMap.put(indexCode, id);
                    } else {
                        // The first segment is replaced by the current root number. After two
                        // roots, sheet code "3.2.1" becomes "2.2.1" with parent "2.2". A child
                        // must come after its parent. One appearing before any root gets prefix 0
                        // and fails the parent lookup.
                        indexCode = rootIndex + indexCode.substring(indexCode.indexOf("."));
                        vo.setIndexCode(indexCode);

                        vo.setTpid(indexCode.substring(0, indexCode.lastIndexOf(".")));
                        // A row whose parent is missing is not registered in parentMap, so all of
                        // its descendants are flagged too. Its tpid falls back to the code as
                        // written in the sheet, for the error report.
                        if (!parentMap.containsKey(vo.getTpid())) {
                            warnType += "[序号对应上级不存在]";
                            vo.setTpid(code.substring(0, code.lastIndexOf(".")));
                            flag = true;
                        } else {
                            parentMap.put(indexCode, id);
                            parentIndex.add(vo.getTpid());
                        }
                        if (detailIndexList.contains(indexCode)) {
                            warnType += "[序号重复]";
                            // A duplicate keeps its sheet code in the error report instead of the
                            // renumbered one.
                            vo.setIndexCode(code);
                            flag = true;
                        } else {
                            detailIndexList.add(indexCode);
                        }
                    }
                    // detailIndex records the row's position within result, not a sheet row
                    // number.
                    vo.setDetailIndex(i + "");
                } else {
                    vo.setIndexCode(null);
                    warnType += "[序号为空]";
                    flag = true;
                }
                if (StringUtils.isEmpty(costCode)) {
                    vo.setOtherCode(null);
                    warnType += "[编码为空]";
                    flag = true;
                } else {
                    vo.setOtherCode(costCode);
                }
                if (StringUtils.isEmpty(costName)) {
                    vo.setOtherName(null);
                    warnType += "[费用项名称为空]";
                    flag = true;
                } else {
                    vo.setOtherName(costName);
                }
                vo.setOtherFeature(feeFeature);
                vo.setOtherUnit(costUnit);
                if (StringUtils.isEmpty(costNum)) {
                    vo.setOtherNum(null);
                } else if (SX2JExcelImportHandlerUtil.validateDecimal(costNum)) {
                    vo.setOtherNum(new BigDecimal(costNum));
                } else {
                    vo.setOtherNum(null);
                    warnType += "[工程量只能为数字或小数]";
                    flag = true;
                }
                // The same two columns are read as tax-inclusive or tax-exclusive values,
                // depending on priceType.
                if (vo.getOtherPriceType() == 1) {
                    if (StringUtils.isEmpty(costTaxPrice)) {
                        vo.setOtherTaxPrice(null);
                    } else if (SX2JExcelImportHandlerUtil.validateDecimal(costTaxPrice)) {
                        vo.setOtherTaxPrice(new BigDecimal(costTaxPrice));
                    } else {
                        vo.setOtherTaxPrice(null);
                        warnType += "[综合单价(含税)只能为数字或小数]";
                        flag = true;
                    }
                    if (StringUtils.isEmpty(costTaxMny)) {
                        vo.setOtherTaxMny(null);
                    } else if (SX2JExcelImportHandlerUtil.validateDecimal(costTaxMny)) {
                        vo.setOtherTaxMny(new BigDecimal(costTaxMny));
                    } else {
                        vo.setOtherTaxMny(null);
                        warnType += "[合价(含税)只能为数字或小数]";
                        flag = true;
                    }
                } else {
                    if (StringUtils.isEmpty(costTaxPrice)) {
                        vo.setOtherPrice(null);
                    } else if (SX2JExcelImportHandlerUtil.validateDecimal(costTaxPrice)) {
                        vo.setOtherPrice(new BigDecimal(costTaxPrice));
                    } else {
                        vo.setOtherPrice(null);
                        warnType += "[综合单价(无税)只能为数字或小数]";
                        flag = true;
                    }
                    if (StringUtils.isEmpty(costTaxMny)) {
                        vo.setOtherMny(null);
                    } else if (SX2JExcelImportHandlerUtil.validateDecimal(costTaxMny)) {
                        vo.setOtherMny(new BigDecimal(costTaxMny));
                    } else {
                        vo.setOtherMny(null);
                        warnType += "[合价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }
                vo.setImportFlag(!flag);
                if (importFlag) {
                    importFlag = !flag;
                }

                vo.setWarnType(warnType);
                detailVoList.add(vo);
                if (StringUtils.isNotEmpty(vo.getOtherSubjectName())) {
                    subjectList.add(vo.getOtherSubjectName());
                }
            }

            Map<String, Long> subjectMap = new HashMap<>();
            if (subjectList.size() > 0) {
                QueryParam param = new QueryParam();
                // All subject names go out in one "in" query. A failed call aborts the whole
                // import with a BusinessException.
                param.getParams().put("subjectName", new Parameter("in", subjectList));
                CommonResponse<List<SubjectOrgVO>> commonResponse = subjectOrgApi.querySubjectOrg(param);
                //如果调用失败
                if (!commonResponse.isSuccess()) {
                    throw new BusinessException("成本科目查询失败!");
                }

                List<SubjectOrgVO> data = commonResponse.getData();
                for (SubjectOrgVO subjectOrgVO : data) {
                    subjectMap.put(subjectOrgVO.getSubjectName(), subjectOrgVO.getId());
                }
            }
            List<BudgetOtherVO> successList = new ArrayList<>();
            CompositiveCoefficientEntity compositiveCoefficient = null;
            Boolean leafFlag = true;
            for (BudgetOtherVO vo : detailVoList) {
                // Only tpids of children that found their parent are in parentIndex. A root with
                // no valid children is therefore a leaf and keeps its amounts.
                leafFlag = !parentIndex.contains(vo.getIndexCode());
                vo.setLeafFlag(leafFlag);

                vo.setParentId(parentMap.get(vo.getTpid()));
                if (leafFlag) {
                    // Leaf rows get zero for any missing quantity, price or amount.
                    vo.setOtherNum(vo.getOtherNum() == null ? BigDecimal.ZERO : vo.getOtherNum());
                    BigDecimal taxRate = MathUtil.safeDiv(vo.getOtherTaxRate(), new BigDecimal("100")); //税率
                    BigDecimal rate = MathUtil.safeAdd(taxRate, BigDecimal.ONE);

                    if (vo.getOtherPriceType() == 1) {
                        if (vo.getOtherTaxPrice() == null) {
                            vo.setOtherTaxPrice(BigDecimal.ZERO);
                        } else {
                            vo.setOtherPrice(MathUtil.safeSub(vo.getOtherTaxPrice(),
                                    MathUtil.safeMultiply(taxRate, vo.getOtherTaxPrice())));
                        }
                        if (vo.getOtherTaxMny() == null) {
                            vo.setOtherTaxMny(BigDecimal.ZERO);
                        } else {
                            vo.setOtherTax(MathUtil.safeMultiply(taxRate, vo.getOtherTaxMny()));

                            vo.setOtherMny(MathUtil.safeSub(vo.getOtherTaxMny(), vo.getOtherTax()));
                        }
                    }else {
                        if (vo.getOtherPrice() == null) {
                            vo.setOtherPrice(BigDecimal.ZERO);
                        } else {
                            // Example with rate 9: the factor is 1.09, so a price of 100 gives
                            // 109, and an amount of 200 gives 218 with tax 18.
                            vo.setOtherTaxPrice(MathUtil.safeMultiply(rate, vo.getOtherPrice()));
                        }
                        if (vo.getOtherMny() == null) {
                            vo.setOtherMny(BigDecimal.ZERO);
                        } else {
                            vo.setOtherTaxMny(MathUtil.safeMultiply(rate, vo.getOtherMny()));
                            vo.setOtherTax(MathUtil.safeSub(vo.getOtherTaxMny(), vo.getOtherMny()));
                        }
                    }

                    vo.setOtherItemType(ExcelDetailTypeEnum.其他_明细项.getCode());
                } else {
                    // Category rows never carry quantities or amounts, whatever the sheet held.
                    vo.setOtherNum(null);
                    vo.setOtherTaxRate(null);
                    vo.setOtherPrice(null);
                    vo.setOtherTaxPrice(null);
                    vo.setOtherMny(null);
                    vo.setOtherTaxMny(null);
                    vo.setOtherTax(null);

                    vo.setOtherItemType(ExcelDetailTypeEnum.其他_类别.getCode());
                }

                if (StringUtils.isNotEmpty(vo.getOtherSubjectName())) {
                    // Subject names with no match from the query are cleared, so they are never
                    // stored without an id.
                    if (subjectMap.containsKey(vo.getOtherSubjectName())) {
                        vo.setOtherSubjectId(subjectMap.get(vo.getOtherSubjectName()));
                    } else {
                        vo.setOtherSubjectId(null);
                        vo.setOtherSubjectName(null);
                    }
                }

                // Rows with any warning go only to the error list. Their children still go to the
                // success list if they are valid themselves.
                if (vo.getImportFlag()) {
                    successList.add(vo);
                } else {
                    ImportErrorVo errorVo = new ImportErrorVo();
                    errorVo.setPageName("其它清单");
                    errorVo.setId(vo.getId());
                    errorVo.setIndexCode(vo.getIndexCode());
                    errorVo.setCode(vo.getOtherCode());
                    errorVo.setName(vo.getOtherName());
                    errorVo.setUnit(vo.getOtherUnit());
                    errorVo.setWarnType(vo.getWarnType());
                    errorList.add(errorVo);
                }
            }

            res.setErrorList(errorList);
            res.setOtherList(successList);
        }
        return res;
    }

    /**
     * Builds the fee/tax list from fixed columns: 0 code index, 1 code, 2 name, 3 feature, 4
     * tax-exclusive amount, 5 subject. Index codes are kept as written and may use "-", "/" or "."
     * as separators. If result is null or empty, neither list is set.
     */
    private ImportVo excelImportFee(List<List<String>> result, BudgetEntity entity) {
        ImportVo res = new ImportVo();
        List<ImportErrorVo> errorList = new ArrayList<>();
        if (result != null && result.size() > 0) {
            List<String> detailIndexList = new ArrayList<>();

            Map<String, Long> parentMap = new HashMap<>();
            List<BudgetFeeVO> detailVoList = new ArrayList<>();
            List<String> subjectList = new ArrayList<>();

            boolean importFlag = true;
            for (int i = 0; i < result.size(); i++) {
                List<String> datas = result.get(i);
                BudgetFeeVO vo = new BudgetFeeVO();
                boolean flag = false;
                String warnType = "";
                String indexCode = datas.get(0);
                String costCode = datas.get(1);
                String costName = datas.get(2);
                String feeFeature = datas.get(3);
                String costMny = datas.get(4);
                BigDecimal costTaxRate = entity.getTaxRate();
                String str = datas.get(5);
                if (StringUtils.isNotEmpty(str)) {
                    int index = 0;
                    for (int j = 0; j < str.length(); j++) {
                        if (!Character.isDigit(str.charAt(j))) {
                            index = j;
                            break;
                        }
                    }
                    String subject = str.substring(index).trim();
                    if (StringUtils.isNotEmpty(subject)) {
                        vo.setFeeSubjectName(subject);
                    }
                }

                Long id = IdWorker.getId();
                vo.setId(id);
                vo.setBudgetId(entity.getId());

                if (StringUtils.isNotEmpty(indexCode)) {
                    indexCode = indexCode.trim();
                    vo.setIndexCode(indexCode);
                    // This is registered before the duplicate check, so a repeated code overwrites
                    // the earlier id, and its children link to the later row.
                    parentMap.put(indexCode, id);
                    String[] split = indexCode.split("[-/.]");
                    if (split.length > 1) {
                        // The parent is the code minus its last segment and separator. "1-2/3" has
                        // parent "1-2", and "4.1" has parent "4".
                        vo.setTpid(indexCode.substring(0, indexCode.length() - split[split.length - 1].length() - 1));
                    }
                    vo.setDetailIndex(i + "");

                    if (detailIndexList.contains(indexCode)) {
                        warnType += "[序号重复]";
                        flag = true;
                    } else {
                        detailIndexList.add(indexCode);
                    }
                } else {
                    vo.setIndexCode(null);
                    warnType += "[序号为空]";
                    flag = true;
                }
                if (StringUtils.isEmpty(costCode)) {
                    vo.setFeeCode(null);
                    warnType += "[编码为空]";
                    flag = true;
                } else {
                    // VAT rows are left out entirely. Other known subject codes replace the
                    // subject name read from column 5.
                    if (SubjectEnum.增值税.getSubjectCode().equals(costCode)) {
                        continue;
                    } else if (SubjectEnum.getCodeList().contains(costCode)) {
                        vo.setFeeSubjectName(SubjectEnum.getNameByCode(costCode));
                    }

                    vo.setFeeCode(costCode);
                }
                if (StringUtils.isEmpty(costName)) {
                    vo.setFeeName(null);
                    warnType += "[费用项名称为空]";
                    flag = true;
                } else {
                    vo.setFeeName(costName);
                }
                vo.setFeeFeature(feeFeature);
                vo.setFeeTaxRate(costTaxRate);
                if (StringUtils.isEmpty(costMny)) {
                    vo.setFeeMny(null);
                } else {
                    // Any text that BigDecimal cannot parse marks the row with a warning instead
                    // of failing the import.
                    try {
                        vo.setFeeMny(new BigDecimal(costMny));
                    } catch (Exception e) {
                        vo.setFeeMny(null);
                        warnType += "[金额(无税)只能为数字或小数]";
                        flag = true;
                    }
                }

                vo.setImportFlag(!flag);
                if (importFlag) {
                    importFlag = !flag;
                }
                vo.setWarnType(warnType);
                detailVoList.add(vo);
                if (StringUtils.isNotEmpty(vo.getFeeSubjectName())) {
                    subjectList.add(vo.getFeeSubjectName());
                }
            }

            Map<String, Long> subjectMap = new HashMap<>();
            if (subjectList.size() > 0) {
                QueryParam param = new QueryParam();
                param.getParams().put("subjectName", new Parameter("in", subjectList));
                CommonResponse<List<SubjectOrgVO>> commonResponse = subjectOrgApi.querySubjectOrg(param);
                //如果调用失败
                if (!commonResponse.isSuccess()) {
                    throw new BusinessException("成本科目查询失败!");
                }

                List<SubjectOrgVO> data = commonResponse.getData();
                for (SubjectOrgVO subjectOrgVO : data) {
                    subjectMap.put(subjectOrgVO.getSubjectName(), subjectOrgVO.getId());
                }
            }
            List<BudgetFeeVO> successList = new ArrayList<>();
            for (BudgetFeeVO vo : detailVoList) {
                String indexCode = vo.getIndexCode();
                Boolean leafFlag = true;
                // A row is a parent when another code extends it with a separator. "1" is a parent
                // of "1.2" but not of "10". No error is raised when a code's parent row is absent.
                // Its parentId just stays null.
                for (String code : detailIndexList) {
                    if (indexCode != null && code.startsWith(indexCode) && !code.equals(indexCode)) {
                        String sub = code.substring(indexCode.length(), indexCode.length() + 1);
                        if (("-/.").indexOf(sub) != -1) {
                            leafFlag = false;
                            break;
                        }
                    }
                }
                vo.setLeafFlag(leafFlag);

                vo.setParentId(parentMap.get(vo.getTpid()));
                if (leafFlag) {
                    BigDecimal taxRate = MathUtil.safeDiv(vo.getFeeTaxRate(), new BigDecimal("100")); //税率
                    BigDecimal rate = MathUtil.safeAdd(taxRate, BigDecimal.ONE);
                    if (vo.getFeeMny() == null) {
                        vo.setFeeMny(BigDecimal.ZERO);
                    } else {
                        // Example with rate 6: an amount of 100 gives a tax-inclusive amount of
                        // 106 and tax of 6.
                        vo.setFeeTaxMny(MathUtil.safeMultiply(rate, vo.getFeeMny()));
                        vo.setFeeTax(MathUtil.safeSub(vo.getFeeTaxMny(), vo.getFeeMny()));
                    }
                } else {
                    // Category rows have all rates and amounts cleared.
                    vo.setFeeTaxRate(null);
                    vo.setFeeMny(null);
                    vo.setFeeTaxMny(null);
                    vo.setFeeTax(null);
                }
                if (StringUtils.isNotEmpty(vo.getFeeSubjectName())) {
                    if (subjectMap.containsKey(vo.getFeeSubjectName())) {
                        vo.setFeeSubjectId(subjectMap.get(vo.getFeeSubjectName()));
                    } else {
                        vo.setFeeSubjectId(null);
                        vo.setFeeSubjectName(null);
                    }
                }

                if (vo.getImportFlag()) {
                    successList.add(vo);
                } else {
                    ImportErrorVo errorVo = new ImportErrorVo();
                    errorVo.setPageName("费税项清单");
                    errorVo.setId(vo.getId());
                    errorVo.setIndexCode(vo.getIndexCode());
                    errorVo.setCode(vo.getFeeCode());
                    errorVo.setName(vo.getFeeName());
                    errorVo.setWarnType(vo.getWarnType());
                    errorList.add(errorVo);
                }
            }

            res.setErrorList(errorList);
            res.setFeeList(successList);
        }
        return res;
    }

}
