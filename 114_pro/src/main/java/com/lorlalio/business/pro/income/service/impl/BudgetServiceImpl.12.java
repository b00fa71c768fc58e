package com.lorlalio.business.pro.income.service.impl;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.business.pro.income.bean.BudgetEntity;
import com.lorlalio.business.pro.income.bean.CompositiveCoefficientEntity;
import com.lorlalio.business.pro.income.enums.ExcelDetailTypeEnum;
import com.lorlalio.business.pro.income.mapper.BudgetMapper;
import com.lorlalio.business.pro.income.service.IBudgetService;
import com.lorlalio.business.pro.income.utils.MathUtil;
import com.lorlalio.business.pro.income.utils.SX2JExcelImportHandlerUtil;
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
 * Budget service built on BaseServiceImpl. The import below checks cost subject names against the
 * shared subject-org API.
 */
@Service("budgetService")
public class BudgetServiceImpl extends BaseServiceImpl<BudgetMapper, BudgetEntity> implements IBudgetService {

    @Autowired
    private IShareSubjectOrgApi subjectOrgApi;

    /**
     * Parses the rows of the "其它清单" sheet into budget detail VOs. Columns are read by position, so
     * each row must hold at least 13 cells or get() throws IndexOutOfBoundsException. Rows whose
     * unit is "工日" are dropped. Valid rows go to otherList and flagged rows to errorList. For a
     * null or empty result, neither list is set on the returned ImportVo.
     */
    private ImportVo excelImportOtherHKSjdc(List<List<String>> result, BudgetEntity entity, Integer priceType, boolean useRate) {
        ImportVo res = new ImportVo();
        Set<String> requiredFieldsNames = new HashSet<>();
        /**错误list*/
        List<ImportErrorVo> errorList = new ArrayList<>();
        /**作为上级的序号*/
        Set<String> parentIndex = new HashSet<>();
        int normalNum = 0;
        int rootItemIndex = 0;
        BigDecimal hundred = new BigDecimal("100");
        if (result != null && result.size() > 0) {
            int detailItemIndex = 0;
            List<String> detailIndexList = new ArrayList<>();
            Map<String, Long> parentMap = new HashMap<>();
            List<BudgetOtherVO> detailVoList = new ArrayList<>();
            List<String> subjectList = new ArrayList<>();
            boolean importFlag = true;
            String indexCode = null;
            // First pass: validates each row and assigns a hierarchical index code. Parents are
            // registered in parentMap in row order, so a parent row must come before its children
            // in the sheet.
            for (int i = 0; i < result.size(); i++) {
                List<String> datas = result.get(i);
                BudgetOtherVO vo = new BudgetOtherVO();
                String warnType = "";
                boolean flag = false;
                String code = datas.get(0);//序号
                String costName = datas.get(1);//费用项名称
                String feeFeature = datas.get(2);//特征
                String costUnit = datas.get(3);//计量单位
                String costNum = datas.get(4);//工程量
                String otherTaxRate = datas.get(5);//税率
                String otherPrice = datas.get(6);//综合单价
                String otherTaxPrice = datas.get(7);//含税综合单价
                String otherMny = datas.get(8);//合价
                String otherTaxMny = datas.get(9);//含税合价
                String otherTax = datas.get(10);//税额
                String costSubjectName = datas.get(11);//成本科目
                String otherMemo = datas.get(12);//备注
                BigDecimal costTaxRate = entity.getTaxRate();
                /**计量单位为工日的行不保存*/
                if (!StringUtils.equals(costUnit, "工日")) {
                    if (StringUtils.isNotEmpty(costSubjectName)) {
                        int index = 0;
                        // Strips leading digits from the subject, e.g. "5001 材料费" becomes "材料费".
                        // If every character is a digit, index stays 0 and the name is kept whole.
                        for (int j = 0; j < costSubjectName.length(); j++) {
                            if (!Character.isDigit(costSubjectName.charAt(j))) {
                                index = j;
                                break;
                            }
                        }
                        costSubjectName = costSubjectName.substring(index).trim();
                        if (StringUtils.isNotEmpty(costSubjectName))
                            vo.setOtherSubjectName(costSubjectName);
                    }
                    /**明细开始*/
                    Long id = IdWorker.getId();
                    vo.setId(id);
                    vo.setBudgetId(entity.getId());
                    vo.setOtherTaxRate(costTaxRate);
                    vo.setOtherPriceType(priceType);
                    //序号处理
                    indexCode = code;
                    // A code made only of Chinese characters starts a new root group. Any other
                    // non-empty code is a detail under the current root. The sheet's own numbering
                    // is replaced by the running counters.
                    if (StringUtils.isNotEmpty(indexCode) && !indexCode.matches("^[\\u4e00-\\u9fa5]{0,}$")) {
                        indexCode = indexCode.trim();
                        // A code without a dot is the next detail of the current root: with
                        // rootItemIndex 2 and two earlier details it becomes "2.3".
                        if (indexCode.indexOf(".") < 0) {
                            detailItemIndex++;
                            indexCode = rootItemIndex + "." + detailItemIndex;
                            detailIndexList.clear();
                        } else {
                            // A dotted code keeps its tail from the first dot, placed under the
                            // current detail: code "1.4" under detail "2.3" becomes "2.3.4".
                            indexCode = rootItemIndex + "." + detailItemIndex + indexCode.substring(indexCode.indexOf("."));
                            if (detailIndexList.contains(indexCode)) {
                                warnType += "[序号重复]";
                                flag = true;
                                vo.setIndexCode(code);
                            }
                        }
                    } else if (StringUtils.isNotBlank(indexCode) && indexCode.matches("^[\\u4e00-\\u9fa5]{0,}$")) {
                        // Starting a root resets the detail counter, so the next dotless code
                        // becomes "<root>.1".
                        rootItemIndex++;
                        detailIndexList.clear();
                        indexCode = rootItemIndex + "";
                        detailItemIndex = 0;
                        parentMap.put(vo.getIndexCode(), id);
                    } else {
                        // A null or empty code marks the row as an error, and the row is never
                        // registered as a parent.
                        vo.setIndexCode(null);
                        warnType += "[序号为空]";
                        flag = true;
                    }
                    // Only rows with a usable code are registered as possible parents. A child of
                    // a flagged row therefore reports a missing parent.
                    if (!flag) {
                        vo.setIndexCode(indexCode);
                        parentMap.put(indexCode, id);
                        if (indexCode.indexOf(".") > 0) {
                            // Depth counts the segments split on "-", "/" and ".". "2.3.4.5.6.7"
                            // has six and is rejected, although the row is already in parentMap by
                            // then.
                            String[] split = indexCode.split("[-/.]");
                            if (split.length > 5) {
                                warnType += "[序号只支持五级结构]";
                                flag = true;
                            } else {
                                // The parent code is everything before the last dot, e.g. "2.3.4"
                                // has parent "2.3".
                                vo.setTpid(indexCode.substring(0, indexCode.lastIndexOf(".")));
                            }
                        }
                        if (indexCode.indexOf(".") > 0 && null != vo.getTpid()) {
                            if (!parentMap.containsKey(vo.getTpid())) {
                                warnType += "[序号对应上级不存在]";
                                vo.setIndexCode(code);
                                flag = true;
                            } else {
                                parentIndex.add(vo.getTpid());
                            }
                        }
                        // detailIndex is the row's position in result, counting the skipped "工日"
                        // rows.
                        vo.setDetailIndex(i + "");
                    }
                    /**标准非异常数据赋值*/
                    if (StringUtils.isEmpty(costName)) {
                        vo.setOtherName(null);
                        warnType += "[费用项名称为空]";
                        flag = true;
                    } else {
                        vo.setOtherName(costName);
                    }
                    vo.setOtherFeature(feeFeature);
                    vo.setOtherUnit(costUnit);
                    //工程量校验
                    if (StringUtils.isEmpty(costNum)) {
                        vo.setOtherNum(null);
                    } else {
                        if (SX2JExcelImportHandlerUtil.validateDecimal(costNum)) {
                            vo.setOtherNum(new BigDecimal(costNum));
                        } else {
                            vo.setOtherNum(null);
                            warnType += "[工程量只能为数字或小数]";
                            flag = true;
                        }
                    }
                    //税率校验
                    if (StringUtils.isEmpty(otherTaxRate)) {
                        vo.setOtherTaxRate(null);
                    } else {
                        if (SX2JExcelImportHandlerUtil.validateDecimal(otherTaxRate)) {
                            // The sheet holds the rate as a fraction, so "0.09" is stored as 9. An
                            // empty cell leaves the rate null, replacing the budget's rate set
                            // earlier.
                            vo.setOtherTaxRate(new BigDecimal(otherTaxRate).multiply(new BigDecimal(100)));
                        } else {
                            vo.setOtherTaxRate(null);
                            warnType += "[税率(%)只能为数字或小数]";
                            flag = true;
                        }
                    }
                    //综合单价(无税)校验
                    if (StringUtils.isEmpty(otherPrice)) {
                        vo.setOtherPrice(null);
                    } else {
                        if (SX2JExcelImportHandlerUtil.validateDecimal(otherPrice)) {
                            vo.setOtherPrice(new BigDecimal(otherPrice));
                        } else {
                            vo.setOtherPrice(null);
                            warnType += "[综合单价(无税)只能为数字或小数]";
                            flag = true;
                        }
                    }
                    //含税综合单价 校验
                    if (StringUtils.isEmpty(otherTaxPrice)) {
                        vo.setOtherTaxPrice(null);
                    } else {
                        if (SX2JExcelImportHandlerUtil.validateDecimal(otherTaxPrice)) {
                            vo.setOtherTaxPrice(new BigDecimal(otherTaxPrice));
                        } else {
                            vo.setOtherTaxPrice(null);
                            warnType += "[综合单价只能为数字或小数]";
                            flag = true;
                        }
                    }
                    //合价(无税)校验
                    if (StringUtils.isEmpty(otherMny)) {
                        vo.setOtherMny(null);
                    } else {
                        if (SX2JExcelImportHandlerUtil.validateDecimal(otherMny)) {
                            vo.setOtherMny(new BigDecimal(otherMny));
                        } else {
                            vo.setOtherMny(null);
                            warnType += "[合价(无税)只能为数字或小数]";
                            flag = true;
                        }
                    }
                    //含税合价 校验
                    if (StringUtils.isEmpty(otherTaxMny)) {
                        vo.setOtherTaxMny(null);
                    } else {
                        if (SX2JExcelImportHandlerUtil.validateDecimal(otherTaxMny)) {
                            vo.setOtherTaxMny(new BigDecimal(otherTaxMny));
                        } else {
                            vo.setOtherTaxMny(null);
                            warnType += "[合价只能为数字或小数]";
                            flag = true;
                        }
                    }
                    //税额 校验
                    if (StringUtils.isEmpty(otherTax)) {
                        vo.setOtherTax(null);
                    } else {
                        if (SX2JExcelImportHandlerUtil.validateDecimal(otherTax)) {
                            vo.setOtherTax(new BigDecimal(otherTax));
                        } else {
                            vo.setOtherTax(null);
                            warnType += "[税额只能为数字或小数]";
                            flag = true;
                        }
                    }
                    vo.setOtherMemo(otherMemo);
                    // Any failed check above makes this an error row. All its messages are
                    // concatenated in warnType.
                    vo.setImportFlag(!flag);
                    if (importFlag)
                        importFlag = !flag;
                    vo.setWarnType(warnType);
                    detailVoList.add(vo);
                    if (StringUtils.isNotEmpty(vo.getOtherSubjectName()))
                        subjectList.add(vo.getOtherSubjectName());
                }
            }
            Map<String, Long> subjectMap = new HashMap<>();
            // All subject names are resolved in one query. A failed response aborts the whole
            // import with BusinessException. If two results share a name, the later one wins in
            // subjectMap.
            if (subjectList.size() > 0) {
                QueryParam param = new QueryParam();
                param.getParams().put("subjectName", new Parameter("in", subjectList));
                CommonResponse<List<SubjectOrgVO>> commonResponse = subjectOrgApi.querySubjectOrg(param);
                if (!commonResponse.isSuccess())
                    throw new BusinessException("成本科目查询失败!");
                List<SubjectOrgVO> data = commonResponse.getData();
                for (SubjectOrgVO subjectOrgVO : data) {
                    subjectMap.put(subjectOrgVO.getSubjectName(), subjectOrgVO.getId());
                }
            }
            List<BudgetOtherVO> successList = new ArrayList<>();
            CompositiveCoefficientEntity compositiveCoefficient = null;
            Boolean leafFlag = true;
            // Second pass, run once every row is known: a row is a leaf only if no row named it as
            // parent, which the first pass cannot yet decide.
            for (BudgetOtherVO vo : detailVoList) {
                /**是否为叶子节点*/
                leafFlag = !parentIndex.contains(vo.getIndexCode());
                vo.setLeafFlag(leafFlag);
                if (StringUtils.isEmpty(vo.getOtherFeature())) {
                    vo.setParentId(null);
                } else {
                    vo.setParentId(parentMap.get(vo.getTpid()));
                }
                if (leafFlag) {
                    //工程量为空时置为0
                    vo.setOtherNum(vo.getOtherNum() == null ? BigDecimal.ZERO : vo.getOtherNum());
                    BigDecimal taxRate = MathUtil.safeDiv(vo.getOtherTaxRate(), new BigDecimal("100"));
                    BigDecimal taxRateNew = MathUtil.safeAdd(taxRate, BigDecimal.ONE);
                    vo.setOtherItemType(ExcelDetailTypeEnum.其他_明细项.getCode());
                } else {
                    /**设置类别信息 清空标准赋值*/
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
                    // A subject name not found by the lookup is cleared together with its id,
                    // without flagging the row.
                    if (subjectMap.containsKey(vo.getOtherSubjectName()))
                        vo.setOtherSubjectId(subjectMap.get(vo.getOtherSubjectName()));
                    else {
                        vo.setOtherSubjectId(null);
                        vo.setOtherSubjectName(null);
                    }
                }
                // Error rows still go through the leaf and subject steps above. They are reported
                // in errorList with their warnings and left out of otherList.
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

}
