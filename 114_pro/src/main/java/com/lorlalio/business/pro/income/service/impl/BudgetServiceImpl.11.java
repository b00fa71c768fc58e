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

@Service("budgetService")
public class BudgetServiceImpl extends BaseServiceImpl<BudgetMapper, BudgetEntity> implements IBudgetService {
    //成本科目 api
    @Autowired
    private IShareSubjectOrgApi subjectOrgApi;



    /**
     *其它清单导入(人材设备费)
     * @param result
     * @param entity
     */
    private ImportVo excelImportOtherHKRcdc(List<List<String>> result, BudgetEntity entity,Integer priceType,boolean ifZn) {
        ImportVo res = new ImportVo();
        Set<String> afterTpidSet = new HashSet<>();
        List<ImportErrorVo> errorVoList = new ArrayList<ImportErrorVo>();
        Set<String> parentIndexSet = new HashSet<>();
        Integer parentCount = 0;
        Integer childCount = 0;
        BigDecimal hundred = new BigDecimal(100);
        if (result != null && result.size() > 0) {
            Map<String, Long> parentIds = new HashMap<String, Long>();
            List<BudgetOtherVO> dataList = new ArrayList<>();
            //序号层级存储
            List<String> indexCode = new ArrayList<String>();
            List<String> subjectNameList = new ArrayList<>();

            boolean flag = true;
            for (int j = 0; j < result.size(); j++) {
                List<String> datas = result.get(j);
                BudgetOtherVO budgetOtherVO = new BudgetOtherVO();
                boolean errorFlag = false;
                String otherNameCheck = "";
                String code = datas.get(0); //序号
                String name = datas.get(1); //项目名称
                String feature = datas.get(2); //项目特征
                String unitname = datas.get(3); //单位
                String quantity = datas.get(4); //工程量
                String price = datas.get(5); //综合单价(无税)
                String mny = datas.get(6); //合价(无税)
                String remark = datas.get(7); //备注
                String subjectCode = datas.get(8); //成本科目编码或名称
                BigDecimal taxRate = entity.getTaxRate();
                String[] splitStr = null;

                // Rows whose unit is 工日 are skipped entirely: they produce no entry and no error.
                if (!StringUtils.equals(unitname,"工日")) {
                    if(StringUtils.isNotEmpty(subjectCode)){
                        int subj = 0;
                        // Leading digits are stripped so the rest is used as the subject name,
                        // e.g. "5001 材料费" gives "材料费". An all-digit value is kept whole, because
                        // subj stays 0.
                        for (int i = 0; i < subjectCode.length(); i++) {
                            char c = subjectCode.charAt(i);
                            //判断这个字符是否是数字
                            if (!Character.isDigit(c)) {
                                subj = i;
                                break;
                            }
                        }
                        subjectCode = subjectCode.substring(subj).trim();
                        if(StringUtils.isNotEmpty(subjectCode)){
                            //成本科目暂时用名称
                            budgetOtherVO.setOtherSubjectName(subjectCode);
                        }
                    }
                    Long id = IdWorker.getId();
                    budgetOtherVO.setId(id);
                    budgetOtherVO.setBudgetId(entity.getId());
                    budgetOtherVO.setOtherTaxRate(taxRate);
                    budgetOtherVO.setOtherPriceType(priceType);

                    String str = code;
                    // 序号
                    if (StringUtils.isNotEmpty(str) && !str.matches("^[\\u4e00-\\u9fa5]{0,}$")) {
                        //整理序号
                        str = str.trim();
                        // The number written in the sheet is not used. Each dot-less code becomes
                        // root.nextChild, e.g. the third such row under the second root gives
                        // "2.3".
                        if (str.indexOf(".") < 0) {
                            childCount++;
                            str = parentCount.toString() + "." + childCount.toString();
                            indexCode.clear();
                        } else {
                            // Everything from the first dot is appended to the current root.child.
                            // So "1.2" under root 2, child 3 becomes "2.3.2", and the digits
                            // before the dot are ignored.
                            str = parentCount.toString() + "." + childCount.toString() + str.substring(str.indexOf("."));
                            if (indexCode.contains(str)) {
                                otherNameCheck = otherNameCheck + "[序号重复]";
                                errorFlag = true;
                                budgetOtherVO.setIndexCode(code);
                            }
                        }
                    } else if (StringUtils.isNotBlank(str) && str.matches("^[\\u4e00-\\u9fa5]{0,}$")) {
                        //汉字序号作为根节点
                        parentCount++;
                        childCount = 0;
                        indexCode.clear();
                        str = parentCount.toString();
                        parentIds.put(budgetOtherVO.getIndexCode(), id);
                    } else {
                        budgetOtherVO.setIndexCode(null);
                        otherNameCheck = otherNameCheck + "[序号为空]";
                        errorFlag = true;
                    }
                    if (!errorFlag) {
                        budgetOtherVO.setIndexCode(str);
                        // The code is registered before the later checks run. Rows that fail on
                        // name or numbers can therefore still act as parents.
                        parentIds.put(str, id);
                        // More than five segments is rejected, e.g. "1.2.3.4.5.6". The split also
                        // counts '-' and '/' as separators.
                        if((str.indexOf(".")>0) && !(splitStr = str.split("[-/.]")).equals(null) && splitStr.length >5){
                            otherNameCheck = otherNameCheck + "[序号只支持五级结构]";
                            errorFlag = true;
                        }else if((str.indexOf(".")>0)){
                            // The parent code is everything before the last dot, e.g. "2.3.2" has
                            // parent "2.3".
                            budgetOtherVO.setTpid(str.substring(0,str.lastIndexOf(".")));
                        }
                        if((str.indexOf(".")>0)&&(null!=budgetOtherVO.getTpid())){
                            // A parent must appear on an earlier row. A child placed above its
                            // parent is reported as missing its parent.
                            if(!parentIds.containsKey(budgetOtherVO.getTpid())){
                                otherNameCheck = otherNameCheck + "[序号对应上级不存在]";
                                // Puts the raw sheet code back so the error list shows what the
                                // user typed.
                                budgetOtherVO.setIndexCode(code);
                                errorFlag = true;
                            }else{
                                afterTpidSet.add(budgetOtherVO.getTpid());
                            }
                        }
                        // Records the zero-based row position in the sheet.
                        budgetOtherVO.setDetailIndex(j + "");
                    }

                    if (StringUtils.isEmpty(name)) {
                        budgetOtherVO.setOtherName(null);
                        otherNameCheck = otherNameCheck + "[费用项名称为空]";
                        errorFlag = true;
                    } else {
                        budgetOtherVO.setOtherName(name);
                    }

                    budgetOtherVO.setOtherFeature(feature);
                    budgetOtherVO.setOtherUnit(unitname);
                    // 工程量(数量)
                    if (StringUtils.isEmpty(quantity)) {
                        budgetOtherVO.setOtherNum(null);
                    } else if (quantity != null && SX2JExcelImportHandlerUtil.validateDecimal(quantity)) {
                        budgetOtherVO.setOtherNum(new BigDecimal(quantity));
                    } else {
                        budgetOtherVO.setOtherNum(null);
                        otherNameCheck = otherNameCheck + "[工程量只能为数字或小数]";
                        errorFlag = true;
                    }

                    // 综合单价(无税)
                    if (StringUtils.isEmpty(price)) {
                        budgetOtherVO.setOtherPrice(null);
                    } else if (price != null && SX2JExcelImportHandlerUtil.validateDecimal(price)) {
                        budgetOtherVO.setOtherPrice(new BigDecimal(price));
                    } else {
                        budgetOtherVO.setOtherPrice(null);
                        otherNameCheck = otherNameCheck + "[综合单价(无税)只能为数字或小数]";
                        errorFlag = true;
                    }

                    // 合价(无税)
                    if (StringUtils.isEmpty(mny)) {
                        budgetOtherVO.setOtherMny(null);
                    } else if (mny != null && SX2JExcelImportHandlerUtil.validateDecimal(mny)) {

                        budgetOtherVO.setOtherMny(new BigDecimal(mny));
                    } else {
                        budgetOtherVO.setOtherMny(null);
                        otherNameCheck = otherNameCheck + "[合价(无税)只能为数字或小数]";
                        errorFlag = true;
                    }

                    budgetOtherVO.setOtherMemo(remark);

                    // Only rows that passed every check go to the success list. All failure texts
                    // are gathered in warnType.
                    budgetOtherVO.setImportFlag(!errorFlag);
                    if (flag) {
                        flag = !errorFlag;
                    }
                    budgetOtherVO.setWarnType(otherNameCheck);
                    dataList.add(budgetOtherVO);

                    if (StringUtils.isNotEmpty(budgetOtherVO.getOtherSubjectName())) {
                        subjectNameList.add(budgetOtherVO.getOtherSubjectName());
                    }
                }
            }
            //按名称查询成本科目
            Map<String, Long> subjectMap = new HashMap<>();
            // One batch query covers all subject names. A failed response aborts the whole import.
            // If a name appears twice in the response, the later id wins.
            if (subjectNameList.size() > 0) {
                QueryParam queryParamSubject = new QueryParam();
                queryParamSubject.getParams().put("subjectName", new Parameter("in", subjectNameList));
                CommonResponse<List<SubjectOrgVO>> subjectOrgBycondition = subjectOrgApi.querySubjectOrg(queryParamSubject);
                if (!subjectOrgBycondition.isSuccess()) {
                    throw new BusinessException("成本科目查询失败!");
                }
                List<SubjectOrgVO> subjectOrgVOList = subjectOrgBycondition.getData();
                for (SubjectOrgVO item : subjectOrgVOList) {
                    subjectMap.put(item.getSubjectName(), item.getId());
                }
            }
            List<BudgetOtherVO> successDataList = new ArrayList<BudgetOtherVO>();
            CompositiveCoefficientEntity cce = null;
            Boolean isLeaf = true;
            for (BudgetOtherVO budgetOtherVO : dataList) {
                // A row is a leaf only if no row named its code as parent.
                isLeaf = afterTpidSet.contains(budgetOtherVO.getIndexCode()) ? false : true;
                budgetOtherVO.setLeafFlag(isLeaf);
                if (StringUtils.isEmpty(budgetOtherVO.getOtherFeature())) {
                    budgetOtherVO.setParentId(null);
                }else{
                    budgetOtherVO.setParentId(parentIds.get(budgetOtherVO.getTpid()));
                }
                if (isLeaf) {//生成金额
                    budgetOtherVO.setOtherNum(budgetOtherVO.getOtherNum() == null ? BigDecimal.ZERO : budgetOtherVO.getOtherNum());
                    // The rate is a percentage, e.g. 9 gives 0.09 and a factor of 1.09.
                    BigDecimal taxRate = MathUtil.safeDiv(budgetOtherVO.getOtherTaxRate(),hundred);
                    BigDecimal taxRate_rate = MathUtil.safeAdd(taxRate, BigDecimal.ONE);
                    // priceType must be non-null here, or intValue() throws as soon as a leaf
                    // exists.
                    if (budgetOtherVO.getOtherPriceType().intValue() == 1) {
                        if (budgetOtherVO.getOtherTaxPrice() == null) {
                            budgetOtherVO.setOtherTaxPrice(BigDecimal.ZERO);
                        }else{
                            // The untaxed price is taxPrice × (1 − rate), e.g. 100 at 9% gives 91.
                            budgetOtherVO.setOtherPrice(MathUtil.safeSub(budgetOtherVO.getOtherTaxPrice(), MathUtil.safeMultiply(taxRate,budgetOtherVO.getOtherTaxPrice())));

                        }
                        if(budgetOtherVO.getOtherTaxMny()==null){
                            budgetOtherVO.setOtherTaxMny(BigDecimal.ZERO);
                        }else{
                            budgetOtherVO.setOtherTax(MathUtil.safeMultiply(taxRate,budgetOtherVO.getOtherTaxMny()));
                            budgetOtherVO.setOtherMny(MathUtil.safeSub(budgetOtherVO.getOtherTaxMny(),budgetOtherVO.getOtherTax()));

                        }
                    }else{//不含税
                        // A missing untaxed price becomes zero, and the taxed price is then left
                        // unset.
                        if (budgetOtherVO.getOtherPrice() == null) {
                            budgetOtherVO.setOtherPrice(BigDecimal.ZERO);
                        }else{
                            // The taxed values are untaxed values × (1 + rate), e.g. an amount of
                            // 200 at 9% gives 218 with 18 tax.
                            budgetOtherVO.setOtherTaxPrice(MathUtil.safeMultiply(taxRate_rate,budgetOtherVO.getOtherPrice()));
                        }
                        if(budgetOtherVO.getOtherMny()==null){
                            budgetOtherVO.setOtherMny(BigDecimal.ZERO);
                        }else{
                            budgetOtherVO.setOtherTaxMny(MathUtil.safeMultiply(taxRate_rate,budgetOtherVO.getOtherMny()));
                            budgetOtherVO.setOtherTax(MathUtil.safeSub(budgetOtherVO.getOtherTaxMny(),budgetOtherVO.getOtherMny()));
                        }
                    }
                    budgetOtherVO.setOtherItemType(ExcelDetailTypeEnum.其他_明细项.getCode());
                } else {
                    // Category rows carry no quantities, prices or tax, so their amounts are
                    // cleared.
                    budgetOtherVO.setOtherNum(null);
                    budgetOtherVO.setOtherTaxRate(null);
                    budgetOtherVO.setOtherPrice(null);
                    budgetOtherVO.setOtherTaxPrice(null);
                    budgetOtherVO.setOtherMny(null);
                    budgetOtherVO.setOtherTaxMny(null);
                    budgetOtherVO.setOtherTax(null);
                    budgetOtherVO.setOtherItemType(ExcelDetailTypeEnum.其他_类别.getCode());
                }

                if (StringUtils.isNotEmpty(budgetOtherVO.getOtherSubjectName())) {
                    if (subjectMap.containsKey(budgetOtherVO.getOtherSubjectName())) {
                        budgetOtherVO.setOtherSubjectId(subjectMap.get(budgetOtherVO.getOtherSubjectName()));
                    } else {
                        budgetOtherVO.setOtherSubjectId(null);
                        budgetOtherVO.setOtherSubjectName(null);
                    }
                }
                if (budgetOtherVO.getImportFlag()) {
                    successDataList.add(budgetOtherVO);
                } else {
                    // Error entries keep the row id, so the user can match them back to their
                    // rows.
                    ImportErrorVo iev = new ImportErrorVo();
                    iev.setPageName("其它清单");
                    iev.setId(budgetOtherVO.getId());
                    iev.setIndexCode(budgetOtherVO.getIndexCode());
                    iev.setCode(budgetOtherVO.getOtherCode());
                    iev.setName(budgetOtherVO.getOtherName());
                    iev.setUnit(budgetOtherVO.getOtherUnit());
                    iev.setWarnType(budgetOtherVO.getWarnType());
                    errorVoList.add(iev);
                }
            }

            res.setErrorList(errorVoList);
            res.setOtherList(successDataList);
        }

        return res;
    }

}
