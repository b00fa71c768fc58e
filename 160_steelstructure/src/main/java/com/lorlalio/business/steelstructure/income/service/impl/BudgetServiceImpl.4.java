package com.lorlalio.business.steelstructure.income.service.impl;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.business.steelstructure.income.bean.BudgetEntity;
import com.lorlalio.business.steelstructure.income.mapper.BudgetMapper;
import com.lorlalio.business.steelstructure.income.service.IBudgetService;
import com.lorlalio.business.steelstructure.income.vo.BudgetMeasureVO;
import com.lorlalio.business.steelstructure.income.vo.BudgetSubVO;
import com.lorlalio.business.steelstructure.income.vo.ImportErrorVo;
import com.lorlalio.business.steelstructure.income.vo.ImportVo;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("budgetService")
public class BudgetServiceImpl extends BaseServiceImpl<BudgetMapper, BudgetEntity> implements IBudgetService {
    // Parses imported spreadsheet rows into sub-item entries, validating each cell and collecting error entries.
    private ImportVo excelImportSub(List<List<String>> result, Long budgetId){
        // A null or empty sheet returns a result with neither the error list nor the row list set.
        ImportVo res = new ImportVo();
        List<ImportErrorVo> errorList = new ArrayList<>();
        if(result != null && result.size() > 0){
            List<String> detailIndexList = new ArrayList<>();
            Map<String, Long> parentMap = new HashMap<>();
            List<BudgetSubVO> detailVoList = new ArrayList<>();
            boolean importFlag = true;
            for(int i = 0; i < result.size(); i ++){
                // Each row must hold at least 13 cells, with the index code first and the memo
                // last; a shorter row throws IndexOutOfBoundsException.
                List<String> datas = result.get(i);
                BudgetSubVO vo = new BudgetSubVO();
                boolean flag = false;
                String warnType = "";
                String indexCode = datas.get(0);
                String costCode = datas.get(1);
                String costName = datas.get(2);
                String feeFeature = datas.get(3);
                String costUnit = datas.get(4);
                String costNum = datas.get(5);
                String costTaxRate = datas.get(6);
                String costPrice = datas.get(7);
                String costTaxPrice = datas.get(8);
                String costMny = datas.get(9);
                String costTaxMny = datas.get(10);
                String costTax = datas.get(11);
                String costMemo = datas.get(12);
                // Every row gets an id before validation, so a rejected row's error entry carries
                // the same id.
                Long id = IdWorker.getId();
                vo.setId(id);
                vo.setBudgetId(budgetId);
                // Only the index code is trimmed, and only after this check, so a code of spaces
                // alone passes and is stored as an empty string.
                if(StringUtils.isNotEmpty(indexCode)){
                    indexCode = indexCode.trim();
                    vo.setIndexCode(indexCode);
                    // This is registered before the duplicate check, so a repeated code overwrites
                    // the first row's id here. Any duplicate fails the whole import, so that entry
                    // is never looked up.
                    parentMap.put(indexCode, id);
                    // parent index code is the index code without its last segment and separator
                    String[] split = indexCode.split("[-/.]");
                    if(split.length > 1){
                        // For example, "1.2.3" splits into three parts and the last part has
                        // length 1, so tpid is the first 5 - 1 - 1 = 3 characters, "1.2".
                        // Separators may be mixed, so "1-2/3" gives "1-2".
                        vo.setTpid(indexCode.substring(0, indexCode.length() - split[split.length - 1].length() - 1));
                    }
                    // This is the zero-based position of the row in the sheet, set only when an
                    // index code is present.
                    vo.setDetailIndex(i + "");
                    if(detailIndexList.contains(indexCode)){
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
                // Code and name count as present even when they hold only spaces. Every check runs
                // after an earlier one fails, so warnType lists all of the row's problems in
                // column order.
                if(StringUtils.isEmpty(costCode)){
                    vo.setSubCode(null);
                    warnType += "[编码为空]";
                    flag = true;
                } else {
                    vo.setSubCode(costCode);
                }
                if(StringUtils.isEmpty(costName)){
                    vo.setSubName(null);
                    warnType += "[费用项名称为空]";
                    flag = true;
                } else {
                    vo.setSubName(costName);
                }
                vo.setSubFeature(feeFeature);
                vo.setSubUnit(costUnit);
                // An empty numeric cell is allowed and stays null. Any other text must parse as a
                // BigDecimal, so values with spaces, thousands separators or a percent sign are
                // rejected.
                if(StringUtils.isEmpty(costNum)){
                    vo.setSubNum(null);
                } else {
                    try{
                        vo.setSubNum(new BigDecimal(costNum));
                    } catch(Exception e){
                        vo.setSubNum(null);
                        warnType += "[工程量只能为数字或小数]";
                        flag = true;
                    }
                }
                if(StringUtils.isEmpty(costTaxRate)){
                    vo.setSubTaxRate(null);
                } else {
                    try{
                        vo.setSubTaxRate(new BigDecimal(costTaxRate));
                    } catch(Exception e){
                        vo.setSubTaxRate(null);
                        warnType += "[税率(%)只能为数字或小数]";
                        flag = true;
                    }
                }
                if(StringUtils.isEmpty(costPrice)){
                    vo.setSubPrice(null);
                } else {
                    try{
                        vo.setSubPrice(new BigDecimal(costPrice));
                    } catch(Exception e){
                        vo.setSubPrice(null);
                        warnType += "[综合单价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }
                if(StringUtils.isEmpty(costTaxPrice)){
                    vo.setSubTaxPrice(null);
                } else {
                    try{
                        vo.setSubTaxPrice(new BigDecimal(costTaxPrice));
                    } catch(Exception e){
                        vo.setSubTaxPrice(null);
                        warnType += "[综合单价只能为数字或小数]";
                        flag = true;
                    }
                }
                if(StringUtils.isEmpty(costMny)){
                    vo.setSubMny(null);
                } else {
                    try{
                        vo.setSubMny(new BigDecimal(costMny));
                    } catch(Exception e){
                        vo.setSubMny(null);
                        warnType += "[合价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }
                if(StringUtils.isEmpty(costTaxMny)){
                    vo.setSubTaxMny(null);
                } else {
                    try{
                        vo.setSubTaxMny(new BigDecimal(costTaxMny));
                    } catch(Exception e){
                        vo.setSubTaxMny(null);
                        warnType += "[合价只能为数字或小数]";
                        flag = true;
                    }
                }
                if(StringUtils.isEmpty(costTax)){
                    vo.setSubTax(null);
                } else {
                    try{
                        vo.setSubTax(new BigDecimal(costTax));
                    } catch(Exception e){
                        vo.setSubTax(null);
                        warnType += "[税额只能为数字或小数]";
                        flag = true;
                    }
                }
                vo.setSubMemo(costMemo);
                vo.setImportFlag(!flag);
                // Once any row fails, importFlag stays false for the rest of the sheet.
                if(importFlag){
                    importFlag = !flag;
                }
                vo.setWarnType(warnType);
                detailVoList.add(vo);
            }
            List<BudgetSubVO> successList = new ArrayList<>();
            for(BudgetSubVO vo : detailVoList){
                if(vo.getImportFlag()){
                    // The import is all or nothing. If any row failed, the valid rows are dropped
                    // from the success list and do not appear in the error list either, so only
                    // failing rows are reported.
                    if(importFlag){
                        String indexCode = vo.getIndexCode();
                        // a row is a leaf unless another index code continues it with a separator
                        Boolean leafFlag = true;
                        for(String code : detailIndexList){
                            // The prefix must be followed by a separator, so "1.10" does not make
                            // "1.1" a parent, while "1.1.2" does. The substring cannot overrun
                            // because code is strictly longer than indexCode here.
                            if(code.startsWith(indexCode) && !code.equals(indexCode)){
                                String sub = code.substring(indexCode.length(), indexCode.length() + 1);
                                if("-/.".indexOf(sub) != -1){
                                    leafFlag = false;
                                    break;
                                }
                            }
                        }
                        vo.setLeafFlag(leafFlag);
                        // This is null for top-level codes and for codes whose parent code has no
                        // row in the sheet.
                        vo.setParentId(parentMap.get(vo.getTpid()));
                        // Only leaf rows keep quantities, rates, prices and amounts, so parent
                        // rows carry no figures of their own.
                        if(!leafFlag){
                            vo.setSubNum(null);
                            vo.setSubTaxRate(null);
                            vo.setSubPrice(null);
                            vo.setSubTaxPrice(null);
                            vo.setSubMny(null);
                            vo.setSubTaxMny(null);
                            vo.setSubTax(null);
                        }
                        successList.add(vo);
                    }
                } else {
                    // The error entry copies only the identifying fields and the collected
                    // warnings, not the numeric cells.
                    ImportErrorVo errorVo = new ImportErrorVo();
                    errorVo.setPageName("分部分项清单");
                    errorVo.setId(vo.getId());
                    errorVo.setIndexCode(vo.getIndexCode());
                    errorVo.setCode(vo.getSubCode());
                    errorVo.setName(vo.getSubName());
                    errorVo.setUnit(vo.getSubUnit());
                    errorVo.setWarnType(vo.getWarnType());
                    errorList.add(errorVo);
                }
            }
            res.setErrorList(errorList);
            res.setSubList(successList);
        }
        return res;
    }

    // Parses imported spreadsheet rows into measure-item entries, validating each cell and collecting error entries.
    private ImportVo excelImportMeasure(List<List<String>> result, Long budgetId){
        ImportVo res = new ImportVo();
        List<ImportErrorVo> errorList = new ArrayList<>();
        // This follows the same column layout and rules as excelImportSub but writes measure
        // fields and the measure list. Keep both methods in step when columns or validation
        // change.
        if(result != null && result.size() > 0){
            List<String> detailIndexList = new ArrayList<>();
            Map<String, Long> parentMap = new HashMap<>();
            List<BudgetMeasureVO> detailVoList = new ArrayList<>();
            boolean importFlag = true;
            for(int i = 0; i < result.size(); i ++){
                List<String> datas = result.get(i);
                BudgetMeasureVO vo = new BudgetMeasureVO();
                boolean flag = false;
                String warnType = "";
                String indexCode = datas.get(0);
                String costCode = datas.get(1);
                String costName = datas.get(2);
                String feeFeature = datas.get(3);
                String costUnit = datas.get(4);
                String costNum = datas.get(5);
                String costTaxRate = datas.get(6);
                String costPrice = datas.get(7);
                String costTaxPrice = datas.get(8);
                String costMny = datas.get(9);
                String costTaxMny = datas.get(10);
                String costTax = datas.get(11);
                String costMemo = datas.get(12);
                Long id = IdWorker.getId();
                vo.setId(id);
                vo.setBudgetId(budgetId);
                if(StringUtils.isNotEmpty(indexCode)){
                    indexCode = indexCode.trim();
                    vo.setIndexCode(indexCode);
                    parentMap.put(indexCode, id);
                    // Parent derivation is the same as for sub-items: "2-1" gives tpid "2", and a
                    // code without a separator gets none.
                    String[] split = indexCode.split("[-/.]");
                    if(split.length > 1){
                        vo.setTpid(indexCode.substring(0, indexCode.length() - split[split.length - 1].length() - 1));
                    }
                    vo.setDetailIndex(i + "");
                    if(detailIndexList.contains(indexCode)){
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
                if(StringUtils.isEmpty(costCode)){
                    vo.setMeasureCode(null);
                    warnType += "[编码为空]";
                    flag = true;
                } else {
                    vo.setMeasureCode(costCode);
                }
                if(StringUtils.isEmpty(costName)){
                    vo.setMeasureName(null);
                    warnType += "[费用项名称为空]";
                    flag = true;
                } else {
                    vo.setMeasureName(costName);
                }
                vo.setMeasureFeature(feeFeature);
                vo.setMeasureUnit(costUnit);
                if(StringUtils.isEmpty(costNum)){
                    vo.setMeasureNum(null);
                } else {
                    try{
                        vo.setMeasureNum(new BigDecimal(costNum));
                    } catch(Exception e){
                        vo.setMeasureNum(null);
                        warnType += "[工程量只能为数字或小数]";
                        flag = true;
                    }
                }
                if(StringUtils.isEmpty(costTaxRate)){
                    vo.setMeasureTaxRate(null);
                } else {
                    try{
                        vo.setMeasureTaxRate(new BigDecimal(costTaxRate));
                    } catch(Exception e){
                        vo.setMeasureTaxRate(null);
                        warnType += "[税率(%)只能为数字或小数]";
                        flag = true;
                    }
                }
                if(StringUtils.isEmpty(costPrice)){
                    vo.setMeasurePrice(null);
                } else {
                    try{
                        vo.setMeasurePrice(new BigDecimal(costPrice));
                    } catch(Exception e){
                        vo.setMeasurePrice(null);
                        warnType += "[综合单价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }
                if(StringUtils.isEmpty(costTaxPrice)){
                    vo.setMeasureTaxPrice(null);
                } else {
                    try{
                        vo.setMeasureTaxPrice(new BigDecimal(costTaxPrice));
                    } catch(Exception e){
                        vo.setMeasureTaxPrice(null);
                        warnType += "[综合单价只能为数字或小数]";
                        flag = true;
                    }
                }
                if(StringUtils.isEmpty(costMny)){
                    vo.setMeasureMny(null);
                } else {
                    try{
                        vo.setMeasureMny(new BigDecimal(costMny));
                    } catch(Exception e){
                        vo.setMeasureMny(null);
                        warnType += "[合价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }
                if(StringUtils.isEmpty(costTaxMny)){
                    vo.setMeasureTaxMny(null);
                } else {
                    try{
                        vo.setMeasureTaxMny(new BigDecimal(costTaxMny));
                    } catch(Exception e){
                        vo.setMeasureTaxMny(null);
                        warnType += "[合价只能为数字或小数]";
                        flag = true;
                    }
                }
                if(StringUtils.isEmpty(costTax)){
                    vo.setMeasureTax(null);
                } else {
                    try{
                        vo.setMeasureTax(new BigDecimal(costTax));
                    } catch(Exception e){
                        vo.setMeasureTax(null);
                        warnType += "[税额只能为数字或小数]";
                        flag = true;
                    }
                }
                vo.setMeasureMemo(costMemo);
                vo.setImportFlag(!flag);
                if(importFlag){
                    importFlag = !flag;
                }
                vo.setWarnType(warnType);
                detailVoList.add(vo);
            }
            List<BudgetMeasureVO> successList = new ArrayList<>();
            for(BudgetMeasureVO vo : detailVoList){
                if(vo.getImportFlag()){
                    // As with sub-items, any failed row leaves the measure list empty and reports
                    // only the failing rows.
                    if(importFlag){
                        String indexCode = vo.getIndexCode();
                        Boolean leafFlag = true;
                        for(String code : detailIndexList){
                            // The child test requires a separator after the prefix, so "2.10" is
                            // not a child of "2.1".
                            if(code.startsWith(indexCode) && !code.equals(indexCode)){
                                String sub = code.substring(indexCode.length(), indexCode.length() + 1);
                                if("-/.".indexOf(sub) != -1){
                                    leafFlag = false;
                                    break;
                                }
                            }
                        }
                        vo.setLeafFlag(leafFlag);
                        vo.setParentId(parentMap.get(vo.getTpid()));
                        // Numeric fields are kept only on leaf rows.
                        if(!leafFlag){
                            vo.setMeasureNum(null);
                            vo.setMeasureTaxRate(null);
                            vo.setMeasurePrice(null);
                            vo.setMeasureTaxPrice(null);
                            vo.setMeasureMny(null);
                            vo.setMeasureTaxMny(null);
                            vo.setMeasureTax(null);
                        }
                        successList.add(vo);
                    }
                } else {
                    ImportErrorVo errorVo = new ImportErrorVo();
                    // The page name tells which sheet an entry came from when errors from both
                    // sheets are listed together.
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
            res.setErrorList(errorList);
            res.setMeasureList(successList);
        }
        return res;
    }
}
