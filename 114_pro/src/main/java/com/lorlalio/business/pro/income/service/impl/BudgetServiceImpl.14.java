package com.lorlalio.business.pro.income.service.impl;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.business.pro.income.bean.BudgetEntity;
import com.lorlalio.business.pro.income.bean.CompositiveCoefficientEntity;
import com.lorlalio.business.pro.income.enums.ExcelDetailTypeEnum;
import com.lorlalio.business.pro.income.mapper.BudgetMapper;
import com.lorlalio.business.pro.income.service.IBudgetService;
import com.lorlalio.business.pro.income.utils.MathUtil;
import com.lorlalio.business.pro.income.utils.SX2JExcelImportHandlerUtil;
import com.lorlalio.business.pro.income.utils.TreeNodeBUtil;
import com.lorlalio.business.pro.income.utils.UpSumUtil;
import com.lorlalio.business.pro.income.vo.BudgetDetailVO;
import com.lorlalio.business.pro.income.vo.BudgetFeeVO;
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
     * Turns fee-sheet rows into BudgetFeeVO items. Valid rows go to feeList and rejected rows go
     * to errorList. A null or empty result returns an ImportVo with neither list set.
     */
    private ImportVo excelImportFee(List<List<String>> result, BudgetEntity entity, Integer priceType, boolean useRate, Map<String, Integer> fieldsIndex) {
        ImportVo res = new ImportVo();
        List<ImportErrorVo> errorList = new ArrayList<>();
        Set<String> compositiveCoefficientNames = new HashSet<>();
        Set<String> parentIndex = new HashSet<>();
        Integer rootIndex = 0;
        BigDecimal hundred = new BigDecimal("100");
        if(result != null && result.size() > 0){
            List<String> detailIndexList = new ArrayList<>();
            Map<String, Long> parentMap = new HashMap<>();
            List<BudgetFeeVO> detailVoList = new ArrayList<>();
            List<String> subjectList = new ArrayList<>();
            boolean importFlag = true;
            String indexCode = null;
            for(int i = 0; i < result.size(); i++){
                List<String> datas = result.get(i);
                BudgetFeeVO vo = new BudgetFeeVO();
                boolean flag = false;
                String warnType = "";
                // Each column index comes from fieldsIndex and falls back to fixed columns 0 to 4.
                // Feature and composite coefficient have no fallback and stay null when they are
                // not mapped.
                String code = datas.get(null != fieldsIndex && null != fieldsIndex.get("feeIndex") ? fieldsIndex.get("feeIndex") : 0);
                String costCode = datas.get(null != fieldsIndex && null != fieldsIndex.get("feeCode") ? fieldsIndex.get("feeCode") : 1);
                String costName = datas.get(null != fieldsIndex && null != fieldsIndex.get("feeName") ? fieldsIndex.get("feeName") : 2);
                String feeFeature = null != fieldsIndex && null != fieldsIndex.get("feeFeature") ? datas.get(fieldsIndex.get("feeFeature")) : null;
                String costTaxMny = datas.get(null != fieldsIndex && null != fieldsIndex.get("feeTaxMny") ? fieldsIndex.get("feeTaxMny") : 3);
                BigDecimal costTaxRate = entity.getTaxRate();
                String subjectName = datas.get(null != fieldsIndex && null != fieldsIndex.get("feeSubjectName") ? fieldsIndex.get("feeSubjectName") : 4);
                String compositiveCoefficient = null != fieldsIndex && null != fieldsIndex.get("feeCompositiveCoefficient") ? datas.get(fieldsIndex.get("feeCompositiveCoefficient")) : null;
                if(StringUtils.isNotEmpty(subjectName)){
                    int index = 0;
                    // Finds the first non-digit so a leading numeric code is dropped, e.g. "5401
                    // 材料费" becomes "材料费". A name made only of digits is kept whole because index
                    // stays 0.
                    for (int j = 0; j < subjectName.length(); j++) {
                        if(!Character.isDigit((subjectName.charAt(j)))){
                            index = j;
                            break;
                        }
                    }
                    subjectName = subjectName.substring(index).trim();
                    if(StringUtils.isNotEmpty(subjectName)){
                        vo.setFeeSubjectName(subjectName);
                    }
                }


                if(useRate){
                    vo.setFeeTaxRate(costTaxRate);
                }else{
                    // Without a tax rate, every row needs a coefficient name, so blank ones share
                    // the default name.
                    if(StringUtils.isBlank(compositiveCoefficient)){
                        compositiveCoefficient = "默认系数";
                    }
                    vo.setFeeCompositiveCoefficientName(compositiveCoefficient);
                    compositiveCoefficientNames.add(compositiveCoefficient);
                }
                vo.setFeePriceType(priceType);
                Long id = IdWorker.getId();
                vo.setId(id);
                vo.setBudgetId(entity.getId());

                // Sheet codes are renumbered by root. A code without a dot starts the next root
                // "1", "2", and so on. A dotted code keeps its tail after the first dot under the
                // current root, e.g. root 2 and "7.1.3" become "2.1.3".
                indexCode = code;
                if(StringUtils.isNotEmpty(indexCode)){
                    if(indexCode.indexOf(".") < 0){
                        // Clearing per root means duplicate codes are only caught within one
                        // root's group.
                        detailIndexList.clear();
                        indexCode = (++ rootIndex).toString();
                        parentMap.put(indexCode, id);
                    }else{
                        indexCode = rootIndex + indexCode.substring(indexCode.indexOf("."));
                    }
                }else{
                    vo.setIndexCode(null);
                    warnType += "[序号为空]";
                    flag = true;
                }

                if(!flag){
                    vo.setDetailIndex(i + "");
                    vo.setIndexCode(indexCode);
                    // The parent is the rewritten code minus its last segment, e.g. "2.1.3" has
                    // parent "2.1". A parent must appear on an earlier row because parentMap fills
                    // in sheet order.
                    if(indexCode.indexOf(".") > 0){
                        vo.setTpid(indexCode.substring(0, indexCode.lastIndexOf(".")));
                        if(!parentMap.containsKey(vo.getTpid())){
                            warnType += "[序号对应上级不存在]";
                            vo.setTpid(code.substring(0, code.lastIndexOf(".") - 1));
                            flag = true;
                        }else{
                            // Only rows whose parent resolved are registered, so children of an
                            // orphan row are also reported as orphans.
                            parentMap.put(indexCode, id);
                            parentIndex.add(vo.getTpid());
                        }

                    }

                    if(detailIndexList.contains(indexCode)){
                        warnType += "[序号重复]";
                        vo.setIndexCode(code);
                        flag = true;
                    }else{
                        detailIndexList.add(indexCode);
                    }
                }

                if(StringUtils.isEmpty(costCode)){
                    vo.setFeeCode(null);
                    warnType += "[编码为空]";
                    flag = true;
                }else{
                    vo.setFeeCode(costCode);
                }
                if(StringUtils.isEmpty(costName)){
                    vo.setFeeName(null);
                    warnType += "[费用项名称为空]";
                    flag = true;
                }else{
                    vo.setFeeName(costName);
                }
                vo.setFeeFeature(feeFeature);
                vo.setFeeTaxRate(costTaxRate);
                // Price type 1 reads the amount column as tax-inclusive. Any other value reads it
                // as excluding tax. Both are rounded to 4 places, half up.
                if(vo.getFeePriceType().intValue() == 1){//含税
                    if(StringUtils.isEmpty(costTaxMny)){
                        vo.setFeeTaxMny(null);
                    }else{
                        if(SX2JExcelImportHandlerUtil.validateDecimal(costTaxMny)){
                            vo.setFeeTaxMny(new BigDecimal(costTaxMny).setScale(4, BigDecimal.ROUND_HALF_UP));
                        }else{
                            vo.setFeeTaxMny(null);
                            warnType += "[金额(含税)只能为数字或小数]";
                            flag = true;
                        }
                    }
                }else{//不含税

                    if(StringUtils.isEmpty(costTaxMny)){
                        vo.setFeeMny(null);
                    }else{
                        if(SX2JExcelImportHandlerUtil.validateDecimal(costTaxMny)){
                            vo.setFeeMny(new BigDecimal(costTaxMny).setScale(4, BigDecimal.ROUND_HALF_UP));
                        }else{
                            vo.setFeeMny(null);
                            warnType += "[金额(无税)只能为数字或小数]";
                            flag = true;
                        }
                    }

                }
                vo.setImportFlag(!flag);
                // Once any row fails, importFlag stays false for the rest of the sheet.
                if(importFlag){
                    importFlag = !flag;
                }
                vo.setWarnType(warnType);
                detailVoList.add(vo);

                if(StringUtils.isNotEmpty(vo.getFeeSubjectName())){
                    subjectList.add(vo.getFeeSubjectName());
                }
            }

            Map<String, Long> subjectMap = new HashMap<>();
            // Subject names are resolved in one batch query. A failed response aborts the whole
            // import. Names the query does not return are cleared later.
            if(subjectList.size() > 0){
                QueryParam param = new QueryParam();
                param.getParams().put("subjectName", new Parameter("in", subjectList));
                CommonResponse<List<SubjectOrgVO>> commonResponse = subjectOrgApi.querySubjectOrg(param);
                if(!commonResponse.isSuccess()){
                    throw new BusinessException("成本科目查询失败!");
                }
                List<SubjectOrgVO> data = commonResponse.getData();
                for(SubjectOrgVO subjectOrgVO : data){
                    subjectMap.put(subjectOrgVO.getSubjectName(), subjectOrgVO.getId());
                }
            }

            List<BudgetFeeVO> successList = new ArrayList<>();
            CompositiveCoefficientEntity compositiveCoefficient = null;
            Boolean leafFlag = true;
            // Runs after all rows are read because leaf status needs parentIndex complete.
            for(BudgetFeeVO vo : detailVoList){
                // A row is a leaf unless some row named it as its parent.
                leafFlag = !parentIndex.contains(vo.getIndexCode());
                vo.setLeafFlag(leafFlag);
                vo.setParentId(parentMap.get(vo.getTpid()));
                if(leafFlag) {
                    // The rate is a percentage, e.g. 9 gives 0.09. Inclusive 100 gives tax 9 and
                    // net 91. Exclusive 100 gives inclusive 109 and tax 9.
                    BigDecimal taxRate = MathUtil.safeDiv(vo.getFeeTaxRate(), hundred);
                    BigDecimal rate = MathUtil.safeAdd(taxRate, BigDecimal.ONE);
                    if (vo.getFeePriceType().intValue() == 1) {
                        // A leaf with no amount gets 0 and no tax is derived for it.
                        if (vo.getFeeTaxMny() == null) {
                            vo.setFeeTaxMny(new BigDecimal(0));
                        } else {
                            vo.setFeeTax(MathUtil.safeMultiply(taxRate, vo.getFeeTaxMny()));
                            vo.setFeeMny(MathUtil.safeSub(vo.getFeeTaxMny(), vo.getFeeTax()));
                        }
                    } else {
                        if (vo.getFeeMny() == null) {
                            vo.setFeeMny(new BigDecimal(0));
                        } else {
                            vo.setFeeTaxMny(MathUtil.safeMultiply(rate, vo.getFeeMny()));
                            vo.setFeeTax(MathUtil.safeSub(vo.getFeeTaxMny(), vo.getFeeMny()));
                        }
                    }
                    vo.setFeeItemType(ExcelDetailTypeEnum.其他_明细项.getCode());
                }else{
                    // Category rows carry no own amounts. Their fields are cleared and only leaves
                    // hold money.
                    vo.setFeeTaxRate(null);
                    vo.setFeeMny(null);
                    vo.setFeeTaxMny(null);
                    vo.setFeeTax(null);
                    vo.setFeeItemType(ExcelDetailTypeEnum.其他_类别.getCode());
                }
                if(StringUtils.isNotEmpty(vo.getFeeSubjectName())){
                    if(subjectMap.containsKey(vo.getFeeSubjectName())){
                        vo.setFeeSubjectId(subjectMap.get(vo.getFeeSubjectName()));
                    }else{
                        vo.setFeeSubjectId(null);
                        vo.setFeeSubjectName(null);
                    }
                }
                if(vo.getImportFlag()){
                    successList.add(vo);
                }else{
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

    /**
     * 处理导入的明细清单
     */
    private List<BudgetDetailVO> dealContentHK(List<BudgetDetailVO> list){
        // Lookup by index code. A later row with the same code replaces the earlier one.
        Map<String, BudgetDetailVO> map = new HashMap<>();
        for(BudgetDetailVO vo : list){
            map.put(vo.getIndexCode(), vo);
        }
        BudgetDetailVO parent = null;
        for(BudgetDetailVO vo : list){
            // Codes may use '-', '/' or '.'. Only rows with three or more segments are
            // recalculated here. Upper levels enter the roll-up as they are.
            String[] split = vo.getIndexCode().split("[-/.]");
            BudgetDetailVO detailVO = map.get(split[0]);
            parent = map.get(vo.getTpid());
            if(split.length > 2) {
                // The link is the second-level ancestor. It is always looked up with '.', so
                // "1-2-3" looks for "1.2".
                detailVO = map.get(split[0] + "." + split[1]);
                vo.setBudgetBid(detailVO.getId());

                BigDecimal pnum = parent.getDetailNum();
                if(pnum == null){
                    pnum = BigDecimal.ZERO;
                }
                // Quantity is the parent's quantity times the content when content is given, e.g.
                // 10 × 0.5 = 5. Otherwise the row's own quantity is kept.
                BigDecimal num = (null != vo.getDetailContent()) ? MathUtil.safeMultiply(pnum, vo.getDetailContent()) : vo.getDetailNum();
                BigDecimal taxRate = MathUtil.safeDiv(vo.getDetailTaxRate(), new BigDecimal("100"));
                BigDecimal rate = null;
                // With an inclusive price, net price = taxPrice − taxPrice × rate, e.g. 109 at 9%
                // gives 99.19.
                if(1 == vo.getDetailPriceType().intValue()){//含税

                    rate = MathUtil.safeSub(BigDecimal.ONE, taxRate);

                    if(null == vo.getDetailTaxPrice()){
                        vo.setDetailTaxPrice(BigDecimal.ZERO);
                    }else{
                        vo.setDetailPrice(MathUtil.safeSub(vo.getDetailTaxPrice(), MathUtil.safeMultiply(taxRate, vo.getDetailTaxPrice())));
                    }

                    if(null == vo.getDetailTaxMny()){
                        vo.setDetailTaxMny(BigDecimal.ZERO);
                    }else{
                        vo.setDetailTax(MathUtil.safeMultiply(taxRate, vo.getDetailTaxMny()));
                        vo.setDetailMny(MathUtil.safeSub(vo.getDetailTaxMny(), vo.getDetailTax()));
                    }
                }else{
                    // With an exclusive price, inclusive values are net × (1 + rate), e.g. 100 at
                    // 9% gives 109.
                    rate = MathUtil.safeAdd(BigDecimal.ONE, taxRate);

                    if(null == vo.getDetailPrice()){
                        vo.setDetailPrice(BigDecimal.ZERO);
                    }else{
                        vo.setDetailTaxPrice(MathUtil.safeMultiply(rate, vo.getDetailPrice()));
                    }

                    if(null == vo.getDetailMny()){
                        vo.setDetailMny(BigDecimal.ZERO);
                    }else{
                        vo.setDetailTaxMny(MathUtil.safeMultiply(rate, vo.getDetailMny()));
                        vo.setDetailTax(MathUtil.safeSub(vo.getDetailTaxMny(), vo.getDetailMny()));
                    }

                }

                // Section rows keep their derived amounts but lose content, price type, price and
                // quantity.
                if(ExcelDetailTypeEnum.分部.getCode().equals(vo.getDetailItemType())){
                    vo.setContent(null);
                    vo.setDetailContent(null);
                    vo.setDetailPriceType(null);
                    vo.setDetailPrice(null);
                    vo.setDetailNum(null);
                }else{
                    vo.setDetailNum(num);
                }
            }

        }
        // The list is rebuilt as a tree so UpSumUtil can roll up the three amount fields, then it
        // is flattened back for return.
        List<BudgetDetailVO> subVOS = TreeNodeBUtil.buildTree(list);
        UpSumUtil<BudgetDetailVO> upSumUtil = new UpSumUtil<>();
        upSumUtil.upSum(subVOS,"detailMny","detailTaxMny","detailTax");
        List<BudgetDetailVO> budgetVOS = new UpSumUtil<BudgetDetailVO>().treeToList(subVOS);
        return budgetVOS;
    }

    /**
     * 处理导入的明细清单
     */
    private List<BudgetDetailVO> dealContent(List<BudgetDetailVO> list){

        Map<String, BudgetDetailVO> map = new HashMap<>();
        for(BudgetDetailVO vo : list){
            map.put(vo.getIndexCode(), vo);
        }

        for(BudgetDetailVO vo : list){
            String[] split = vo.getIndexCode().split("[-/.]");
            // Unlike the method above, the link here is the root row, which is the first code
            // segment.
            BudgetDetailVO detailVO = map.get(split[0]);
            vo.setBudgetBid(detailVO.getId());

                // Only leaf rows below level 1 are recalculated. Their quantity is the root row's
                // quantity times content.
                if(vo.getNodeLevel().intValue() != 1) {
                    if(vo.getLeafFlag()) {
                        BigDecimal pnum = detailVO.getDetailNum();
                        BigDecimal num = MathUtil.safeMultiply(pnum, vo.getContent());

                        //计算含税单价、含税金额和税额
                        BigDecimal taxRate = MathUtil.safeDiv(vo.getDetailTaxRate(), new BigDecimal("100"));
                        // Inputs are taken as excluding tax, e.g. price 100 at 13% gives 113. The
                        // tax is the inclusive amount minus the net amount.
                        BigDecimal taxPrice = MathUtil.safeAdd(MathUtil.safeMultiply(vo.getDetailPrice(), taxRate), vo.getDetailPrice());

                        BigDecimal taxMny = MathUtil.safeAdd(MathUtil.safeMultiply(vo.getDetailMny(), taxRate), vo.getDetailMny());
                        BigDecimal tax = MathUtil.safeSub(taxMny, vo.getDetailMny());

                        vo.setDetailNum(num);
                        vo.setDetailTaxPrice(taxPrice);
                        vo.setDetailTaxMny(taxMny);
                        vo.setDetailTax(tax);
                    }
                }

        }
        List<BudgetDetailVO> subVOS = TreeNodeBUtil.buildTree(list);
        UpSumUtil<BudgetDetailVO> upSumUtil = new UpSumUtil<>();
        upSumUtil.upSum(subVOS,"detailMny","detailTaxMny","detailTax");
        List<BudgetDetailVO> budgetVOS = new UpSumUtil<BudgetDetailVO>().treeToList(subVOS);

        return budgetVOS;
    }
}
