package com.lorlalio.business.pro.income.service.impl;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.business.pro.income.bean.BudgetEntity;
import com.lorlalio.business.pro.income.bean.CompositiveCoefficientEntity;
import com.lorlalio.business.pro.income.enums.ExcelDetailTypeEnum;
import com.lorlalio.business.pro.income.mapper.BudgetMapper;
import com.lorlalio.business.pro.income.service.IBudgetService;
import com.lorlalio.business.pro.income.utils.SX2JExcelImportHandlerUtil;
import com.lorlalio.business.pro.income.vo.BudgetDetailVO;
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
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("budgetService")
public class BudgetServiceImpl extends BaseServiceImpl<BudgetMapper, BudgetEntity> implements IBudgetService {

    /**
     * 内容EXCEL导入
     */
    private ImportVo excelImportSX2JInProvince(List<List<String>> result, BudgetEntity entity, Integer priceType, boolean useRate, Map<String, Integer> fieldsIndex) {
        ImportVo res = new ImportVo();
        List<ImportErrorVo> errorList = new ArrayList<>();
        Integer rootDetailNums = 0;
        Set<String> parentIndexList = new HashSet<>();
        Set<String> compositiveCoefficientNames = new HashSet<>();
        BigDecimal oneHundred = new BigDecimal("100");
        BudgetDetailVO parent = null;
        // A null or empty sheet returns an empty ImportVo with no error list set.
        if (result != null && result.size() > 0) {

            List<String> detailIndexList = new ArrayList<>();
            String curRootDetailIndex = "";
            Integer detailItemIndex = 0;
            Map<String, Long> parentMap = new HashMap<>();
            List<BudgetDetailVO> detailVoList = new ArrayList<>();
            List<String> subjectList = new ArrayList<>();
            String originalIndex = null;
            for (int i = 0; i < result.size(); i++) {
                List<String> datas = result.get(i);
                BudgetDetailVO detailVO = new BudgetDetailVO();
                boolean flag = false;
                String warnType = "";
                //序号
                String indexCode = datas.get(null != fieldsIndex && null != fieldsIndex.get("detailIndex") ? fieldsIndex.get("detailIndex") : 0);
                originalIndex = indexCode;
                // Spreadsheet cells can arrive in scientific notation. For example, "1.5E2" is
                // turned back into "150" before the index is parsed.
                Pattern pattern = Pattern.compile("(-?\\d+\\.?\\d*)[Ee]{1}[\\+-]?[0-9]*");
                boolean isMache = pattern.matcher(indexCode.trim()).matches();
                if (isMache) {
                    indexCode = new BigDecimal(indexCode).toPlainString();
                }
                //编码
                String code = datas.get(null != fieldsIndex && null != fieldsIndex.get("detailCode") ? fieldsIndex.get("detailCode") : 1);
                //名称
                String name = datas.get(null != fieldsIndex && null != fieldsIndex.get("detailName") ? fieldsIndex.get("detailName") : 2);
                //特征
                String feature = null != fieldsIndex && null != fieldsIndex.get("detailFeature") ? datas.get(fieldsIndex.get("detailFeature")) : null;
                //单位
                String unit = datas.get(null != fieldsIndex && null != fieldsIndex.get("detailUnit") ? fieldsIndex.get("detailUnit") : 3);
                //含量
                String content = datas.get(null != fieldsIndex && null != fieldsIndex.get("detailContent") ? fieldsIndex.get("detailContent") : 4);
                //工程量
                String num = datas.get(null != fieldsIndex && null != fieldsIndex.get("detailNum") ? fieldsIndex.get("detailNum") : 5);
                //综合单价（含税）
                String taxPrice = datas.get(null != fieldsIndex && null != fieldsIndex.get("detailTaxPrice") ? fieldsIndex.get("detailTaxPrice") : 6);
                //合价（含税）
                String taxMny = datas.get(null != fieldsIndex && null != fieldsIndex.get("detailTaxMny") ? fieldsIndex.get("detailTaxMny") : 7);
                //科目名称
                String subjectName = datas.get(null != fieldsIndex && null != fieldsIndex.get("detailSubjectName") ? fieldsIndex.get("detailSubjectName") : 8);
                //综合系数
                String compositiveCoefficient = null != fieldsIndex && null != fieldsIndex.get("detailCompositiveCoefficient") ? datas.get(fieldsIndex.get("detailCompositiveCoefficient")) : null;
                //跳过综合工日行
                if (StringUtils.equals(name, "综合工日") || StringUtils.equals(unit, "工日")) continue;
                // Without a tax rate, every row gets a coefficient name, and a blank one falls
                // back to "默认系数". With a tax rate, the budget's rate is copied onto each row
                // instead.
                if (!useRate) {
                    if (StringUtils.isBlank(compositiveCoefficient)) {
                        compositiveCoefficient = "默认系数";
                    }
                    detailVO.setDetailCompositiveCoefficientName(compositiveCoefficient);
                    compositiveCoefficientNames.add(compositiveCoefficient);
                } else {
                    detailVO.setDetailTaxRate(entity.getTaxRate());
                }
                detailVO.setDetailPriceType(priceType);
                //处理科目，科目中的序号需要去掉
                if (StringUtils.isNotEmpty(subjectName)) {
                    //去掉数字
                    int index = 0;
                    for (int j = 0; j < subjectName.length(); j++) {
                        if (!Character.isDigit(subjectName.charAt(j))) {
                            index = j;
                            break;
                        }
                    }
                    String subject = subjectName.substring(index).trim();
                    if (StringUtils.isNotEmpty(subject)) {
                        detailVO.setDetailSubjectName(subject);
                    }
                }
                //将导入数据转为BudgetDetailVO对象
                Long id = IdWorker.getId();
                detailVO.setId(id);
                detailVO.setBudgetId(entity.getId());
                detailVO.setDetailSubjectName(subjectName);
                if (StringUtils.isEmpty(code)) {
                    detailVO.setDetailCode(null);
                    warnType += "[编码为空]";
                    flag = true;
                } else {
                    detailVO.setDetailCode(code);
                }
                if (StringUtils.isNotEmpty(indexCode)) {
                    indexCode = indexCode.trim();
                    if (indexCode.indexOf(".") < 0) {
                        detailItemIndex++;
                        indexCode = rootDetailNums.toString() + "." + detailItemIndex.toString();
                        detailIndexList.clear();
                    } else {
                        indexCode = rootDetailNums.toString() + "." + detailItemIndex.toString() + indexCode.substring(indexCode.indexOf("."));
                        // The duplicate check only covers the current item, because
                        // detailIndexList is cleared at each new item and each new section.
                        if (detailIndexList.contains(indexCode)) {
                            warnType += "[序号重复]";
                            flag = true;
                            // On error the index is reset to the sheet's own value, so the error
                            // list shows what the user typed.
                            detailVO.setIndexCode(originalIndex);
                        }
                    }
                } else {
                    //判断是否是小节层级
                    if (StringUtils.isNotBlank(code) && code.indexOf(".") >= 0) {
                        rootDetailNums++;
                        //清空二级分部序号索引及子级分部、定额
                        detailIndexList.clear();
                        //重置子节点索引序列
                        indexCode = rootDetailNums.toString();
                        detailItemIndex = 0;
                        detailVO.setIndexCode(indexCode);
                        parentMap.put(detailVO.getIndexCode(), id);
                    } else {
                        // A row with neither an index nor a dotted code gets level 0 and is always
                        // rejected.
                        detailVO.setIndexCode(null);
                        warnType += "[序号为空]";
                        flag = true;
                        detailVO.setNodeLevel(0);
                    }
                }
                if (!flag) {
                    if (indexCode.indexOf(".") > 0) {
                        String[] split = indexCode.split("[-/.]");
                        // More than five index segments is rejected. Levels 1 to 5 map one-to-one
                        // onto the detail types below.
                        if (split.length > 5) {
                            warnType += "[序号只支持五级结构]";
                            flag = true;
                        } else {
                            // Parent index is the code minus its last segment and separator. For
                            // "3.2.1" the split gives 3 parts, the last has length 1, and
                            // substring(0, 5 - 1 - 1) gives "3.2".
                            detailVO.setTpid(indexCode.substring(0, indexCode.length() - split[split.length - 1].length() - 1));
                        }
                        detailVO.setNodeLevel(split.length);
                    } else {
                        detailVO.setNodeLevel(1);
                    }
                    // detailIndex is the zero-based position of the row in the imported list.
                    detailVO.setDetailIndex(i + "");
                    detailVO.setIndexCode(indexCode);
                    //是否存在上级序号
                    if (StringUtils.isNotBlank(detailVO.getTpid())) {
                        // Only rows that passed validation are put into parentMap, so every
                        // descendant of a failed row is also rejected.
                        if (!parentMap.containsKey(detailVO.getTpid())) {
                            warnType += "[序号对应上级数据不存在或上级数据校验未通过]";
                            flag = true;
                            detailVO.setIndexCode(originalIndex);
                        } else {
                            parentIndexList.add(detailVO.getTpid());
                        }
                    }
                }
                if (!flag) {
                    parentMap.put(indexCode, id);
                    detailIndexList.add(indexCode);
                    //赋值明细类型
                    switch (detailVO.getNodeLevel()) {
                        case 1:
                            detailVO.setDetailItemType(ExcelDetailTypeEnum.分部.getCode());
                            break;
                        case 2:
                            detailVO.setDetailItemType(ExcelDetailTypeEnum.分部_明细项.getCode());
                            break;
                        case 3:
                            detailVO.setDetailItemType(ExcelDetailTypeEnum.定额.getCode());
                            break;
                        case 4:
                            detailVO.setDetailItemType(ExcelDetailTypeEnum.定额_单价构成.getCode());
                            break;
                        case 5:
                            detailVO.setDetailItemType(ExcelDetailTypeEnum.定额_单价构成下人材机明细.getCode());
                            break;
                        default:
                            break;
                    }
                }
                /**************************************开始处理空数据校验*****************************************/
                if (StringUtils.isEmpty(name)) {
                    detailVO.setDetailName(null);
                    warnType += "[名称为空]";
                    flag = true;
                } else {
                    detailVO.setDetailName(name);
                }
                detailVO.setDetailSpec(feature);
                detailVO.setDetailUnit(unit);


                // When both content and quantity are blank, a level-4 price-composition row
                // defaults to a content of 1. Other blank rows keep null.
                if (StringUtils.isNotEmpty(content)) {
                    try {
                        detailVO.setDetailContent(new BigDecimal(content));
                    } catch (Exception e) {
                        detailVO.setDetailContent(null);
                        warnType += "[含量只能为数字或小数]";
                        flag = true;
                    }
                } else {
                    if (StringUtils.isEmpty(num)) {
                        if (ExcelDetailTypeEnum.定额_单价构成.getCode().equals(detailVO.getDetailItemType())) {
                            detailVO.setDetailContent(BigDecimal.ONE);
                        }
                    }
                }
                // Quantity is only read for levels 2, 3 and 5. A blank quantity becomes zero and a
                // non-decimal one is stored as null. Levels 1 and 4 never get a quantity.
                if (null != detailVO.getNodeLevel() && detailVO.getNodeLevel() != 1 && detailVO.getNodeLevel() != 4) {
                    if (StringUtils.isNotBlank(num)) {
                        if (SX2JExcelImportHandlerUtil.validateDecimal(num)) {
                            detailVO.setDetailNum(new BigDecimal(num));
                        } else {
                            detailVO.setDetailNum(null);
                            if (detailVO.getNodeLevel() == 1) {
                                warnType += "[工程量不能为空]";
                                flag = true;
                            }
                        }

                    } else {
                        detailVO.setDetailNum(BigDecimal.ZERO);
                    }
                }
                // priceType must not be null, because it is unboxed here. With 1, the price and
                // amount columns are stored as tax-inclusive values; with any other value the same
                // columns are stored as tax-exclusive.
                if (detailVO.getDetailPriceType() == 1) {
                    if (StringUtils.isEmpty(taxPrice)) {
                        detailVO.setDetailTaxPrice(BigDecimal.ZERO);
                    } else if (SX2JExcelImportHandlerUtil.validateDecimal(taxPrice)) {
                        detailVO.setDetailTaxPrice(new BigDecimal(taxPrice));
                    } else {
                        warnType += "[综合单价(含税)只能为数字或小数]";
                        flag = true;
                        detailVO.setDetailTaxPrice(null);
                    }
                    if (StringUtils.isEmpty(taxMny)) {
                        detailVO.setDetailTaxMny(BigDecimal.ZERO);
                    } else if (SX2JExcelImportHandlerUtil.validateDecimal(taxMny)) {
                        detailVO.setDetailTaxMny(new BigDecimal(taxMny));
                    } else {
                        detailVO.setDetailTaxMny(null);
                        warnType += "[合价(含税)只能为数字或小数]";
                        flag = true;
                    }
                } else {
                    if (StringUtils.isEmpty(taxPrice)) {
                        detailVO.setDetailPrice(BigDecimal.ZERO);
                    } else if (SX2JExcelImportHandlerUtil.validateDecimal(taxPrice)) {
                        detailVO.setDetailPrice(new BigDecimal(taxPrice));
                    } else {
                        warnType += "[综合单价(无税)只能为数字或小数]";
                        flag = true;
                        detailVO.setDetailPrice(null);
                    }
                    if (StringUtils.isEmpty(taxMny)) {
                        detailVO.setDetailMny(BigDecimal.ZERO);
                    } else if (SX2JExcelImportHandlerUtil.validateDecimal(taxMny)) {
                        detailVO.setDetailMny(new BigDecimal(taxMny));
                    } else {
                        detailVO.setDetailMny(null);
                        warnType += "[合价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }
                /**************************************处理空字段结束******************************************/
                detailVO.setImportFlag(!flag);
                detailVO.setWarnType(warnType);
                detailVoList.add(detailVO);
                if (StringUtils.isNotEmpty(detailVO.getDetailSubjectName())) {
                    subjectList.add(detailVO.getDetailSubjectName());
                } else {
                    //处理单价构成科目
                    if (StringUtils.equals(ExcelDetailTypeEnum.定额_单价构成.getCode(), detailVO.getDetailItemType())) {
                        if ("人工费".equals(detailVO.getDetailName())) {
                            detailVO.setDetailSubjectName("人工费");
                            subjectList.add("人工费");
                        } else if ("分项管理费".equals(detailVO.getDetailName()) || "分项利润".equals(detailVO.getDetailName()) || "管理费".equals(detailVO.getDetailName()) || "利润".equals(detailVO.getDetailName())) {
                            detailVO.setDetailSubjectName("间接费用");
                            subjectList.add("间接费用");
                        }
                    }

                }


            }
            //查询科目名称及id做匹配
            Map<String, Long> subjectMap = new HashMap<>();
            // All subject names are looked up in one remote call. A failed response aborts the
            // whole import. Names with no match are cleared from their rows below.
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
            List<BudgetDetailVO> successList = new ArrayList<>();
            CompositiveCoefficientEntity compositiveCoefficient = null;
            Set<Long> hasSubjectIds = new HashSet<>();
            for (BudgetDetailVO vo : detailVoList) {
                // A row is a leaf when no other row names it as its parent. Levels 2 and 5 are
                // always treated as leaves, even when they have children.
                vo.setLeafFlag(!parentIndexList.contains(vo.getIndexCode()) || ExcelDetailTypeEnum.分部_明细项.getCode().equals(vo.getDetailItemType()) || ExcelDetailTypeEnum.定额_单价构成下人材机明细.getCode().equals(vo.getDetailItemType()));
                //如果父节点已赋值，则子节点无需在赋值成本科目
                if (hasSubjectIds.contains(vo.getParentId())) {
                    vo.setDetailSubjectId(null);
                    vo.setDetailSubjectName(null);
                } else if (StringUtils.isNotEmpty(vo.getDetailSubjectName()) && subjectMap.containsKey(vo.getDetailSubjectName())) {
                    vo.setDetailSubjectId(subjectMap.get(vo.getDetailSubjectName()));
                    hasSubjectIds.add(vo.getId());
                } else {
                    vo.setDetailSubjectId(null);
                    vo.setDetailSubjectName(null);
                }
                if (!vo.getImportFlag()) {
                    ImportErrorVo errorVo = new ImportErrorVo();
                    errorVo.setPageName("分部分项清单");
                    errorVo.setId(vo.getId());
                    errorVo.setIndexCode(vo.getIndexCode());
                    errorVo.setCode(vo.getDetailCode());
                    errorVo.setName(vo.getDetailName());
                    errorVo.setUnit(vo.getDetailUnit());
                    errorVo.setWarnType(vo.getWarnType());
                    errorList.add(errorVo);
                } else {
                    // parentId is resolved from tpid only for accepted rows. Parents come before
                    // their children in the sheet, so the id is already in parentMap.
                    vo.setParentId(parentMap.get(vo.getTpid()));
                    successList.add(vo);
                }
            }
            res.setErrorList(errorList);
            // The detail list is only returned when every row passed. A single rejected row means
            // only the error list is filled.
            if (errorList.size() <= 0) {
                res.setDetailList(dealContent(successList));
            }
        }
        return res;
    }

    @Autowired
    private IShareSubjectOrgApi subjectOrgApi;
}
