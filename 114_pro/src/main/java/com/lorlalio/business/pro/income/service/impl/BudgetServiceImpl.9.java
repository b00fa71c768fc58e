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
     * 导入措施项excel数据
     */
    private ImportVo excelImportMeasure(List<List<String>> result, BudgetEntity entity, Integer priceType, boolean useRate, Map<String, Integer> fieldsIndex){
        // Parses measure-item rows into BudgetMeasureVO objects in two passes. The first pass
        // validates and renumbers each row. The second pass links parents, derives prices and
        // subjects, and splits rows into success and error lists. A null or empty result yields an
        // ImportVo with no lists set.
        ImportVo res = new ImportVo();
        //异常数据
        List<ImportErrorVo> errorList = new ArrayList<>();
        Set<String> compositiveCoefficientNames = new HashSet<>();
        Set<String> parentIndex = new HashSet<>();
        Integer rootItemIndex = 0;
        BigDecimal hundred = new BigDecimal("100");
        if(result != null && result.size() > 0){
            List<String> detailIndexList = new ArrayList<>();
            Map<String, Long> parentMap = new HashMap<>();
            //明细数据
            List<BudgetMeasureVO> detailVoList = new ArrayList<>();
            List<String> subjectList = new ArrayList<>();
            //判断数据是否全部可以正常导入
            boolean importFlag = true;
            String indexCode = null;
            Integer detailItemIndex = 0;
            for(int i = 0; i < result.size(); i++){
                List<String> datas = result.get(i);
                BudgetMeasureVO vo = new BudgetMeasureVO();
                boolean flag= false;
                String warnType = "";
                // Each cell position comes from fieldsIndex when it maps the key, otherwise from
                // the fixed default column 0 to 8. Every row must therefore have at least as many
                // cells as the highest position used.
                String code = datas.get((null != fieldsIndex && null != fieldsIndex.get("measureIndex")) ? fieldsIndex.get("measureIndex") : 0);
                String costCode = datas.get((null != fieldsIndex && null != fieldsIndex.get("measureCode")) ? fieldsIndex.get("measureCode") : 1);
                String costName = datas.get((null != fieldsIndex && null != fieldsIndex.get("measureName")) ? fieldsIndex.get("measureName") : 2);
                String feeFeature = (null != fieldsIndex && null != fieldsIndex.get("measureFeature")) ? datas.get(fieldsIndex.get("measureFeature")) : null;
                String costUnit = datas.get((null != fieldsIndex && null != fieldsIndex.get("measureUnit")) ? fieldsIndex.get("measureUnit") : 3);
                String measureContent = datas.get((null != fieldsIndex && null != fieldsIndex.get("measureContent")) ? fieldsIndex.get("measureContent") : 4);
                String costNum = datas.get((null != fieldsIndex && null != fieldsIndex.get("measureNum")) ? fieldsIndex.get("measureNum") : 5);
                String costTaxPrice = datas.get((null != fieldsIndex && null != fieldsIndex.get("measureTaxPrice")) ? fieldsIndex.get("measureTaxPrice") : 6);
                String costTaxMny = datas.get((null != fieldsIndex && null != fieldsIndex.get("measureTaxMny")) ? fieldsIndex.get("measureTaxMny") : 7);
                BigDecimal costTaxRate = entity.getTaxRate();
                String subjectName = datas.get((null != fieldsIndex && null != fieldsIndex.get("measureSubjectName")) ? fieldsIndex.get("measureSubjectName") : 8);
                String compositiveCoefficient = (null != fieldsIndex && null != fieldsIndex.get("measureCompositiveCoeffcient") && null != fieldsIndex.get("measureCompositiveCoeffcient")) ? datas.get(fieldsIndex.get("measureCompositiveCoeffcient")) : null;
                if(StringUtils.equals(costUnit, "工日") || StringUtils.equals(costName, "材料费差价")){
                    //工日及材料费差价不需要导入
                    continue;
                }
                //费用科目
                if(StringUtils.isNotEmpty(subjectName)){
                    //去掉科目名称前面的数字
                    int index = 0;
                    // Leading digits are dropped, so "01人工费" gives "人工费". If the name is all
                    // digits, index stays 0 and the whole name is kept.
                    for(int j = 0; j < subjectName.length(); j ++){
                        if(!Character.isDigit(subjectName.charAt(j))){
                            index = j;
                            break;
                        }
                    }
                    String subject = subjectName.substring(index).trim();
                    if(StringUtils.isNotEmpty(subject)) {
                        vo.setMeasureSubjectName(subject);
                    }
                }
                // Without a tax rate, each row carries a coefficient name, and a blank one falls
                // back to the default coefficient name.
                if(!useRate) {
                    if(StringUtils.isBlank(compositiveCoefficient)){
                        compositiveCoefficient = "默认系数";
                    }
                    vo.setMeasureCompositiveCoefficientName(compositiveCoefficient);
                    compositiveCoefficientNames.add(vo.getMeasureCompositiveCoefficientName());
                } else {
                    vo.setMeasureTaxRate(costTaxRate);
                }
                //计价类型
                vo.setMeasurePriceType(priceType);
                Long id = IdWorker.getId();
                vo.setId(id);
                vo.setBudgetId(entity.getId());
                //序号
                indexCode = code;
                if(StringUtils.isNotEmpty(indexCode)) {
                    indexCode = indexCode.trim();
                    if(indexCode.indexOf(".") < 0) {
                        detailItemIndex++;
                        // A dot-free code opens a new detail under the current root, whatever its
                        // own number is. For example, the first such row after root 2 becomes
                        // "2.1".
                        indexCode = rootItemIndex.toString() + "." + detailItemIndex.toString();
                        detailIndexList.clear();
                    } else {
                        indexCode = rootItemIndex.toString() + "." + detailItemIndex.toString() + indexCode.substring(indexCode.indexOf("."));
                        if(detailIndexList.contains(indexCode)) {
                            warnType += "[序号重复]";
                            flag = true;
                            vo.setIndexCode(code);
                        }
                    }
                }else if(StringUtils.isNotBlank(costCode) && costCode.matches("^[\\u4e00-\\u9fa5]{0,}$")){
                    rootItemIndex++;
                    detailIndexList.clear();
                    indexCode = rootItemIndex.toString();
                    detailItemIndex = 0;
                    parentMap.put(vo.getIndexCode(), id);
                }else{
                    vo.setIndexCode(null);
                    warnType += "[序号为空]";
                    flag = true;
                }

                if(!flag) {
                    vo.setIndexCode(indexCode);
                    parentMap.put(indexCode, id);
                    if(indexCode.indexOf(".") > 0){//设置节点级次
                        // Levels are counted across "-", "/" and "." separators. A code with more
                        // than five parts is flagged, but it still gets a level and is typed as
                        // level five below.
                        String[] split = indexCode.split("[-/.]");
                        if(split.length > 5) {
                            warnType += "[序号只支持五级结构]";
                            flag = true;
                        } else {
                            // The parent code is everything before the last dot, so "2.1.1" has
                            // parent "2.1".
                            vo.setTpid(indexCode.substring(0,indexCode.lastIndexOf(".")));
                        }
                        vo.setNodeLevel(split.length);
                    } else {
                        vo.setNodeLevel(1);
                    }
                    //目前层级上限最多支持到5级,超过5级按照5级处理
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
                    //如果有上级节点，校验是否在上级节点中存在
                    if(indexCode.indexOf(".") > 0 && null != vo.getTpid()) {
                        // Parents are found only in parentMap, which fills in sheet order. A child
                        // listed above its parent row is therefore rejected.
                        if(!parentMap.containsKey(vo.getTpid())) {
                            warnType += "[序号对应上级不存在]";
                            vo.setIndexCode(code);
                            flag = true;
                        } else {
                            parentIndex.add(vo.getTpid());
                        }
                    }
                    // The row's position in the parsed sheet is kept, counting skipped rows.
                    vo.setDetailIndex(i+"");
                }
                if(StringUtils.isEmpty(costCode)){
                    vo.setMeasureCode(null);
                    warnType += "[编码为空]";
                    flag = true;
                }else{
                    vo.setMeasureCode(costCode);
                }
                //费用项名称
                if(StringUtils.isEmpty(costName)){
                    vo.setMeasureName(null);
                    warnType += "[费用项名称为空]";
                    flag = true;
                }else{
                    vo.setMeasureName(costName);
                }
                //项目特征
                vo.setMeasureFeature(feeFeature);
                //单位
                vo.setMeasureUnit(costUnit);
                //工程量
                if(StringUtils.isEmpty(costNum)){
                    vo.setMeasureNum(null);
                }else{
                    try {
                        vo.setMeasureNum(new BigDecimal(costNum));
                    }catch (Exception e){
                        vo.setMeasureNum(null);
                        warnType += "[工程量只能为数字或小数]";
                        flag = true;
                    }
                }
                vo.setMeasureTaxRate(costTaxRate);
                //含量
                if(StringUtils.isNotBlank(measureContent)) {
                    if(SX2JExcelImportHandlerUtil.validateDecimal(measureContent)) {
                        vo.setDetailContent(new BigDecimal(measureContent));
                    } else {
                        vo.setDetailContent(null);
                        warnType += "[含量只能为数字或小数]";
                        flag = true;
                    }
                } else if(StringUtils.isEmpty(costNum) && ExcelDetailTypeEnum.定额.getCode().equals(vo.getMeasureItemType())) {
                    // 如果当前行没有含量与工程量数据，定额类型行数据含量默认为1
                    vo.setDetailContent(BigDecimal.ONE);
                }
                // Price type 1 reads the price and amount columns as tax-included. Any other value
                // reads the same columns as amounts without tax.
                if(vo.getMeasurePriceType() == 1){//如果计算方式是含税
                    //含税单价
                    if(StringUtils.isEmpty(costTaxPrice)){
                        vo.setMeasureTaxPrice(null);
                    }else{
                        try {
                            vo.setMeasureTaxPrice(new BigDecimal(costTaxPrice));
                        }catch (Exception e){
                            vo.setMeasureTaxPrice(null);
                            warnType += "[综合单价(含税)只能为数字或小数]";
                            flag = true;
                        }
                    }
                    //含税合计
                    if(StringUtils.isEmpty(costTaxMny)){
                        vo.setMeasureTaxMny(null);
                    }else{
                        try {
                            vo.setMeasureTaxMny(new BigDecimal(costTaxMny));
                        }catch (Exception e){
                            vo.setMeasureTaxMny(null);
                            warnType += "[合价(含税)只能为数字或小数]";
                            flag = true;
                        }
                    }
                }else{//如果计算方式是不含税
                    if(StringUtils.isEmpty(costTaxPrice)){
                        vo.setMeasurePrice(null);
                    }else{
                        try {
                            vo.setMeasurePrice(new BigDecimal(costTaxPrice));
                        }catch (Exception e){
                            vo.setMeasurePrice(null);
                            warnType += "[综合单价(无税)只能为数字或小数]";
                            flag = true;
                        }
                    }
                    if(StringUtils.isEmpty(costTaxMny)){
                        vo.setMeasureMny(null);
                    }else{
                        try {
                            vo.setMeasureMny(new BigDecimal(costTaxMny));
                        }catch (Exception e){
                            vo.setMeasureMny(null);
                            warnType += "[合价(无税)只能为数字或小数]";
                            flag = true;
                        }
                    }
                }
                // Any single validation problem keeps the row out of successList. All of the row's
                // messages still accumulate in warnType.
                vo.setImportFlag(!flag);
                if(importFlag){
                    importFlag = !flag;
                }
                vo.setWarnType(warnType);
                detailVoList.add(vo);
                if(StringUtils.isNotEmpty(vo.getMeasureSubjectName())){
                    subjectList.add(vo.getMeasureSubjectName());
                }else{
                    //特殊处理
                    if(StringUtils.equals(ExcelDetailTypeEnum.定额_单价构成.getCode(), vo.getMeasureItemType())){
                        if("人工费".equals(vo.getMeasureName())){
                            vo.setMeasureSubjectName("人工费");
                            subjectList.add("人工费");
                        }else if("分项管理费".equals(vo.getMeasureName()) || "分项利润".equals(vo.getMeasureName())
                                || "管理费".equals(vo.getMeasureName()) || "利润".equals(vo.getMeasureName())){
                            vo.setMeasureSubjectName("间接费用");
                            subjectList.add("间接费用");
                        }
                    }
                }


            }

            Map<String, Long> subjectMap = new HashMap<>();
            // All subject names are resolved in one "in" query. A failed response aborts the whole
            // import.
            if(subjectList.size() > 0){
                QueryParam param = new QueryParam();
                param.getParams().put("subjectName",new Parameter("in",subjectList));
                CommonResponse<List<SubjectOrgVO>> commonResponse = subjectOrgApi.querySubjectOrg(param);
                if(!commonResponse.isSuccess()){
                    throw new BusinessException("成本科目查询失败!");
                }
                List<SubjectOrgVO> data = commonResponse.getData();
                // Names absent from the response get no id, and their subject name is cleared in
                // the loop below.
                for (SubjectOrgVO subjectOrgVO : data) {
                    subjectMap.put(subjectOrgVO.getSubjectName(),subjectOrgVO.getId());
                }
            }
            List<BudgetMeasureVO> successList = new ArrayList<>();
            CompositiveCoefficientEntity compositiveCoefficient = null;
            //父级已设置科目的，子级不再设置科目
            Set<Long> hasSubjectItemIds = new HashSet<>();
            Boolean leafFlag = true;
            for (BudgetMeasureVO vo : detailVoList) {
                // A row is a leaf when no row names it as parent. Detail-item rows and labour,
                // material and machine detail rows are always leaves, even when they have
                // children.
                leafFlag = !parentIndex.contains(vo.getIndexCode()) || ExcelDetailTypeEnum.分部_明细项.getCode().equals(vo.getMeasureItemType()) || ExcelDetailTypeEnum.定额_单价构成下人材机明细.getCode().equals(vo.getMeasureItemType());
                vo.setLeafFlag(leafFlag);
                //分部为根节点父级为空，其他的父级为上层节点级次的ID
                if(ExcelDetailTypeEnum.分部.getCode().equals(vo.getMeasureItemType())) {
                    vo.setParentId(null);
                } else if(null != vo.getTpid()){
                    vo.setParentId(parentMap.get(vo.getTpid()));
                }
                // A missing quantity is stored as zero rather than null.
                vo.setMeasureNum(vo.getMeasureNum() == null ? BigDecimal.ZERO : vo.getMeasureNum());

                // Tax rate is stored as a percentage, for example 9. taxRate becomes 0.09 and rate
                // becomes 1.09.
                BigDecimal taxRate = MathUtil.safeDiv(vo.getMeasureTaxRate(), hundred);
                BigDecimal rate = MathUtil.safeAdd(taxRate, BigDecimal.ONE);

                if(vo.getMeasurePriceType() == 1){//如果计算方式是含税
                    //综合单价（无税）
                    if(vo.getMeasureTaxPrice() == null){
                        vo.setMeasureTaxPrice(BigDecimal.ZERO);
                    }else{
                        // The rate is a percentage. With rate 9 and tax-included price 100, the
                        // price without tax is 100 − 0.09 × 100 = 91.
                        vo.setMeasurePrice(MathUtil.safeSub(vo.getMeasureTaxPrice(), MathUtil.safeMultiply(taxRate, vo.getMeasureTaxPrice())));
                    }
                    //税额及合价（无税）
                    if(vo.getMeasureTaxMny() == null){
                        vo.setMeasureTaxMny(BigDecimal.ZERO);
                    }else{
                        vo.setMeasureTax(MathUtil.safeMultiply(taxRate, vo.getMeasureTaxMny()));
                        vo.setMeasureMny(MathUtil.safeSub(vo.getMeasureTaxMny(), vo.getMeasureTax()));
                    }
                }else{//如果计算方式是不含税
                    //综合单价（含税）
                    if(vo.getMeasurePrice() == null){
                        vo.setMeasurePrice(BigDecimal.ZERO);
                    }else{
                        // With rate 9 and price without tax 100, the tax-included price is 1.09 ×
                        // 100 = 109, and the tax on amounts works out the same way.
                        vo.setMeasureTaxPrice(MathUtil.safeMultiply(rate, vo.getMeasurePrice()));
                    }
                    //合价（含税）及税额
                    if(vo.getMeasureMny() == null){
                        vo.setMeasureTaxMny(BigDecimal.ZERO);
                    }else{
                        vo.setMeasureTaxMny(MathUtil.safeMultiply(rate, vo.getMeasureMny()));
                        vo.setMeasureTax(MathUtil.safeSub(vo.getMeasureTaxMny(), vo.getMeasureMny()));
                    }
                }
                //判断父级是否有设置科目了
                if(hasSubjectItemIds.contains(vo.getParentId())) {
                    vo.setMeasureSubjectId(null);
                    vo.setMeasureSubjectName(null);
                } else if(StringUtils.isNotEmpty(vo.getMeasureSubjectName()) && subjectMap.containsKey(vo.getMeasureSubjectName())) {
                    hasSubjectItemIds.add(vo.getId());
                    vo.setMeasureSubjectId(subjectMap.get(vo.getMeasureSubjectName()));
                }else{
                    vo.setMeasureSubjectId(null);
                    vo.setMeasureSubjectName(null);
                }

                if(vo.getImportFlag()){
                    successList.add(vo);
                }else{
                    ImportErrorVo errorVo=new ImportErrorVo();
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

            // Only rows that passed every check are handed on. Failed rows are returned in
            // errorList instead.
            if(CollectionUtils.isNotEmpty(successList)){
                handleSucList(successList);
            }

            res.setErrorList(errorList);
            res.setMeasureList(successList);
        }

        return res;
    }

}
