package com.lorlalio.business.pro.income.service.impl;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.business.pro.income.bean.BudgetEntity;
import com.lorlalio.business.pro.income.mapper.BudgetMapper;
import com.lorlalio.business.pro.income.service.IBudgetService;
import com.lorlalio.business.pro.income.vo.BudgetFeeVO;
import com.lorlalio.business.pro.income.vo.BudgetMeasureVO;
import com.lorlalio.business.pro.income.vo.BudgetOtherVO;
import com.lorlalio.business.pro.income.vo.ImportErrorVo;
import com.lorlalio.business.pro.income.vo.ImportVo;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * Budget service. The three private importers turn parsed spreadsheet rows into measure, other and
 * fee detail lists. Each row is checked, its tree links are built from its index code, and rows
 * that fail checks come back as ImportErrorVo entries.
 */
@Service("budgetService")
public class BudgetServiceImpl extends BaseServiceImpl<BudgetMapper, BudgetEntity> implements IBudgetService {

    /**
     * Builds measure rows from result, where each row holds at least 13 cells in fixed column
     * order. The import is all-or-nothing: if any row fails a check, the measure list is empty and
     * only errors are returned. A null or empty result returns an ImportVo with neither list set.
     */
    private ImportVo excelImportMeasure(List<List<String>> result, Long budgetId){
        ImportVo res = new ImportVo();
        List<ImportErrorVo> errorList = new ArrayList<ImportErrorVo>();
        if(result != null && result.size()> 0){
            List<String> detailIndexList = new ArrayList<String>();
            Map<String,Long> parentMap = new HashMap<String,Long>();
            List<BudgetMeasureVO> detailVoList = new ArrayList<BudgetMeasureVO>();
            Boolean importFlag = true,flag = false,leafFlag = true;
            String warnType = "";
            Long id = null;
            // First pass: validate every row and record its id by index code. Parents are linked
            // only in the second pass, so a parent row may appear below its children in the sheet.
            for(int i = 0;i<result.size();i++) {
                List<String> datas = result.get(i);
                BudgetMeasureVO vo = new BudgetMeasureVO();
                flag = false;
                warnType = "";

                // A short row throws IndexOutOfBoundsException here; null cells are handled by the
                // isEmpty checks below.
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

                // The id is assigned before validation so that rejected rows can still be named in
                // the error list.
                id = IdWorker.getId();
                vo.setId(id);
                vo.setBudgetId(budgetId);

                // Only the index code is trimmed; the code, name and numeric cells are used as
                // given.
                if(StringUtils.isNotEmpty(indexCode)){
                    indexCode = indexCode.trim();
                    vo.setIndexCode(indexCode);
                    // A duplicate index code overwrites the earlier id here. This has no effect on
                    // output, because a duplicate marks the row as failed and so blocks the whole
                    // import.
                    parentMap.put(indexCode,id);

                    // The parent code is everything before the last separator, and "-", "/" and
                    // "." may be mixed. For example, "1-2-3" splits into three parts, and cutting
                    // the last part and its separator (5-1-1=3 chars kept) gives "1-2". A code
                    // with no separator has no tpid and becomes a root.
                    String split[] = indexCode.split("[-/.]");
                    if(split.length>1){
                        vo.setTpid(indexCode.substring(0,indexCode.length()-split[split.length-1].length()-1));
                    }
                    // detailIndex is the zero-based row position in result, not the index code.
                    vo.setDetailIndex(i + "");

                    // A linear search over earlier codes, so duplicate checking grows
                    // quadratically with the row count.
                    if(detailIndexList.contains(indexCode)){
                        warnType+="[序号重复]";
                        flag = true;
                    }else{
                        detailIndexList.add(indexCode);
                    }

                }else{
                    vo.setIndexCode(null);
                    warnType+="[序号为空]";
                    flag = true;
                }

                if(StringUtils.isEmpty(costCode)){
                    vo.setMeasureCode(null);
                    warnType+="[编码为空]";
                    flag = true;
                }else {
                    vo.setMeasureCode(costCode);
                }

                if(StringUtils.isEmpty(costName)){
                    vo.setMeasureName(null);
                    warnType+="[费用项名称为空]";
                    flag = true;
                }else {
                    vo.setMeasureName(costName);
                }

                vo.setMeasureFeature(feeFeature);
                vo.setMeasureUnit(costUnit);

                // An empty numeric cell is allowed and stays null. Text that BigDecimal rejects,
                // such as "1,000" or a value with surrounding spaces, fails the row. Forms like
                // "1E3" are accepted.
                if(StringUtils.isEmpty(costNum)){
                    vo.setMeasureNum(null);
                }else {
                    try{
                        vo.setMeasureNum(new BigDecimal(costNum));
                    }catch (Exception e){
                        vo.setMeasureNum(null);
                        warnType+="[工程量只能为数字或小数]";
                        flag = true;
                    }

                }

                if(StringUtils.isEmpty(costTaxRate)){
                    vo.setMeasureTaxRate(null);
                }else {
                    try{
                        vo.setMeasureTaxRate(new BigDecimal(costTaxRate));
                    }catch (Exception e){
                        vo.setMeasureTaxRate(null);
                        warnType+="[税率(%)只能为数字或小数]";
                        flag = true;
                    }
                }

                if(StringUtils.isEmpty(costPrice)){
                    vo.setMeasurePrice(null);
                }else {
                    try{
                        vo.setMeasurePrice(new BigDecimal(costPrice));
                    }catch (Exception e){
                        vo.setMeasurePrice(null);
                        warnType+="[综合单价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }


                if(StringUtils.isEmpty(costTaxPrice)){
                    vo.setMeasureTaxPrice(null);
                }else {
                    try{
                        vo.setMeasureTaxPrice(new BigDecimal(costTaxPrice));
                    }catch (Exception e){
                        vo.setMeasureTaxPrice(null);
                        warnType+="[综合单价只能为数字或小数]";
                        flag = true;
                    }
                }

                if(StringUtils.isEmpty(costMny)){
                    vo.setMeasureMny(null);
                }else {
                    try{
                        vo.setMeasureMny(new BigDecimal(costMny));
                    }catch (Exception e){

                        vo.setMeasureMny(null);
                        warnType+="[合价(无税)只能为数字或小数]";
                        flag = true;
                    }

                }

                if(StringUtils.isEmpty(costTaxMny)){
                    vo.setMeasureTaxMny(null);
                }else {
                    try{
                        vo.setMeasureTaxMny(new BigDecimal(costTaxMny));
                    }catch (Exception e){

                        vo.setMeasureTaxMny(null);
                        warnType+="[合价只能为数字或小数]";
                        flag = true;
                    }
                }

                if(StringUtils.isEmpty(costTax)){
                    vo.setMeasureTax(null);
                }else {
                    try{
                        vo.setMeasureTax(new BigDecimal(costTax));
                    }catch (Exception e){
                        vo.setMeasureTax(null);
                        warnType+="[税额只能为数字或小数]";
                        flag = true;
                    }
                }

                vo.setMeasureMemo(costMemo);

                // warnType collects every problem found in the row, so one error entry can list
                // several reasons.
                vo.setImportFlag(!flag);

                // Once any row fails, importFlag stays false for the rest of the sheet.
                if(importFlag){
                    importFlag = !flag;
                }

                vo.setWarnType(warnType);

                detailVoList.add(vo);

            }



            List<BudgetMeasureVO> successList = new ArrayList<BudgetMeasureVO>();

            // Second pass: runs only when every row passed. It sets leaf status and the parent id,
            // and routes failed rows to the error list.
            for(BudgetMeasureVO vo:detailVoList){
                if(vo.getImportFlag()){
                    if(importFlag){
                        String indexCode = vo.getIndexCode();
                        leafFlag = true;
                        // A code counts as a child only when the character right after the
                        // matching prefix is a separator. For example, "1-2-1" makes "1-2" a
                        // non-leaf, but "1-20" does not. Any deeper descendant also makes the row
                        // a non-leaf.
                        for(String code:detailIndexList){
                            if(!code.startsWith(indexCode)){
                                continue;
                            }
                            if(code.equals(indexCode)){
                                continue;
                            }
                            // startsWith plus the equals check above ensures code is longer than
                            // indexCode, so this one-character substring is in range.
                            String sub = code.substring(indexCode.length(),indexCode.length()+1);
                            if("-/.".indexOf(sub)!=-1){
                                leafFlag =false;
                                break;
                            }
                        }
                        vo.setLeafFlag(leafFlag);
                        // parentId is null for roots and also when the derived parent code is not
                        // among the imported rows.
                        vo.setParentId(parentMap.get(vo.getTpid()));
                        // Non-leaf rows keep only their code, name and descriptive fields;
                        // quantities, prices, rates and amounts are cleared.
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
                }else {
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

            res.setErrorList(errorList);
            res.setMeasureList(successList);
        }

        return res;
    }

    /**
     * Same rules as the measure import, applied to other-list rows with the same 13-column layout.
     * The other list is empty unless every row passes.
     */
    private ImportVo excelImportOther(List<List<String>> result, Long budgetId){
        ImportVo res = new ImportVo();
        List<ImportErrorVo> errorList = new ArrayList<ImportErrorVo>();
        if(result != null && result.size()> 0){
            List<String> detailIndexList = new ArrayList<String>();
            Map<String,Long> parentMap = new HashMap<String,Long>();
            List<BudgetOtherVO> detailVoList = new ArrayList<BudgetOtherVO>();
            Boolean importFlag = true,flag = false,leafFlag = true;
            String warnType = "";
            Long id = null;
            for(int i = 0;i<result.size();i++) {
                List<String> datas = result.get(i);
                BudgetOtherVO vo = new BudgetOtherVO();
                flag = false;
                warnType = "";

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

                id = IdWorker.getId();
                vo.setId(id);
                vo.setBudgetId(budgetId);

                // A duplicate code overwrites the parent map entry here, which is harmless because
                // the duplicate also fails the import.
                if(StringUtils.isNotEmpty(indexCode)){
                    indexCode = indexCode.trim();
                    vo.setIndexCode(indexCode);
                    parentMap.put(indexCode,id);

                    // For example, "3.1/2" gives tpid "3.1". A code with no separator becomes a
                    // root.
                    String split[] = indexCode.split("[-/.]");
                    if(split.length>1){
                        vo.setTpid(indexCode.substring(0,indexCode.length()-split[split.length-1].length()-1));
                    }
                    vo.setDetailIndex(i + "");

                    if(detailIndexList.contains(indexCode)){
                        warnType+="[序号重复]";
                        flag = true;
                    }else{
                        detailIndexList.add(indexCode);
                    }

                }else{
                    vo.setIndexCode(null);
                    warnType+="[序号为空]";
                    flag = true;
                }

                if(StringUtils.isEmpty(costCode)){
                    vo.setOtherCode(null);
                    warnType+="[编码为空]";
                    flag = true;
                }else {
                    vo.setOtherCode(costCode);
                }

                if(StringUtils.isEmpty(costName)){
                    vo.setOtherName(null);
                    warnType+="[费用项名称为空]";
                    flag = true;
                }else {
                    vo.setOtherName(costName);
                }

                vo.setOtherFeature(feeFeature);
                vo.setOtherUnit(costUnit);

                // Empty numeric cells are allowed and stay null; unparseable text fails the row.
                if(StringUtils.isEmpty(costNum)){
                    vo.setOtherNum(null);
                }else {
                    try{
                        vo.setOtherNum(new BigDecimal(costNum));
                    }catch (Exception e){
                        vo.setOtherNum(null);
                        warnType+="[工程量只能为数字或小数]";
                        flag = true;
                    }

                }

                if(StringUtils.isEmpty(costTaxRate)){
                    vo.setOtherTaxRate(null);
                }else {
                    try{
                        vo.setOtherTaxRate(new BigDecimal(costTaxRate));
                    }catch (Exception e){
                        vo.setOtherTaxRate(null);
                        warnType+="[税率(%)只能为数字或小数]";
                        flag = true;
                    }
                }

                if(StringUtils.isEmpty(costPrice)){
                    vo.setOtherPrice(null);
                }else {
                    try{
                        vo.setOtherPrice(new BigDecimal(costPrice));
                    }catch (Exception e){
                        vo.setOtherPrice(null);
                        warnType+="[综合单价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }


                if(StringUtils.isEmpty(costTaxPrice)){
                    vo.setOtherTaxPrice(null);
                }else {
                    try{
                        vo.setOtherTaxPrice(new BigDecimal(costTaxPrice));
                    }catch (Exception e){
                        vo.setOtherTaxPrice(null);
                        warnType+="[综合单价只能为数字或小数]";
                        flag = true;
                    }
                }

                if(StringUtils.isEmpty(costMny)){
                    vo.setOtherMny(null);
                }else {
                    try{
                        vo.setOtherMny(new BigDecimal(costMny));
                    }catch (Exception e){

                        vo.setOtherMny(null);
                        warnType+="[合价(无税)只能为数字或小数]";
                        flag = true;
                    }

                }

                if(StringUtils.isEmpty(costTaxMny)){
                    vo.setOtherTaxMny(null);
                }else {
                    try{
                        vo.setOtherTaxMny(new BigDecimal(costTaxMny));
                    }catch (Exception e){

                        vo.setOtherTaxMny(null);
                        warnType+="[合价只能为数字或小数]";
                        flag = true;
                    }
                }

                if(StringUtils.isEmpty(costTax)){
                    vo.setOtherTax(null);
                }else {
                    try{
                        vo.setOtherTax(new BigDecimal(costTax));
                    }catch (Exception e){
                        vo.setOtherTax(null);
                        warnType+="[税额只能为数字或小数]";
                        flag = true;
                    }
                }

                vo.setOtherMemo(costMemo);

                vo.setImportFlag(!flag);

                // A single failed row leaves importFlag false for all remaining rows.
                if(importFlag){
                    importFlag = !flag;
                }

                vo.setWarnType(warnType);

                detailVoList.add(vo);

            }



            List<BudgetOtherVO> successList = new ArrayList<BudgetOtherVO>();

            // Leaf detection, parent linking and clearing of parent amounts happen here, only when
            // all rows passed.
            for(BudgetOtherVO vo:detailVoList){
                if(vo.getImportFlag()){
                    if(importFlag){
                        String indexCode = vo.getIndexCode();
                        leafFlag = true;
                        // The separator check keeps "3-1" from treating "3-10" as its child.
                        for(String code:detailIndexList){
                            if(!code.startsWith(indexCode)){
                                continue;
                            }
                            if(code.equals(indexCode)){
                                continue;
                            }
                            String sub = code.substring(indexCode.length(),indexCode.length()+1);
                            if("-/.".indexOf(sub)!=-1){
                                leafFlag =false;
                                break;
                            }
                        }
                        vo.setLeafFlag(leafFlag);
                        // Null when the row is a root or its parent code was not imported.
                        vo.setParentId(parentMap.get(vo.getTpid()));
                        if(!leafFlag){
                            vo.setOtherNum(null);
                            vo.setOtherTaxRate(null);
                            vo.setOtherPrice(null);
                            vo.setOtherTaxPrice(null);
                            vo.setOtherMny(null);
                            vo.setOtherTaxMny(null);
                            vo.setOtherTax(null);
                        }

                        successList.add(vo);
                    }
                }else {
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
     * Same rules as the other importers, but fee rows need only 9 cells: index, code, name,
     * feature, tax rate, amount without tax, amount, tax, memo. There is no unit, quantity or
     * price column.
     */
    private ImportVo excelImportFee(List<List<String>> result, Long budgetId){
        ImportVo res = new ImportVo();
        List<ImportErrorVo> errorList = new ArrayList<ImportErrorVo>();
        if(result != null && result.size()> 0){
            List<String> detailIndexList = new ArrayList<String>();
            Map<String,Long> parentMap = new HashMap<String,Long>();
            List<BudgetFeeVO> detailVoList = new ArrayList<BudgetFeeVO>();
            Boolean importFlag = true,flag = false,leafFlag = true;
            String warnType = "";
            Long id = null;
            for(int i = 0;i<result.size();i++) {
                List<String> datas = result.get(i);
                BudgetFeeVO vo = new BudgetFeeVO();
                flag = false;
                warnType = "";

                String indexCode = datas.get(0);
                String costCode = datas.get(1);
                String costName = datas.get(2);
                String feeFeature = datas.get(3);

                // The column positions differ from the measure and other layouts from here on,
                // because fee rows have no unit, quantity or price cells.
                String costTaxRate = datas.get(4);
                String costMny = datas.get(5);
                String costTaxMny = datas.get(6);
                String costTax = datas.get(7);
                String costMemo = datas.get(8);

                id = IdWorker.getId();
                vo.setId(id);
                vo.setBudgetId(budgetId);

                // The index code is trimmed and mapped to this row's id; a later duplicate
                // overwrites the entry but fails the import.
                if(StringUtils.isNotEmpty(indexCode)){
                    indexCode = indexCode.trim();
                    vo.setIndexCode(indexCode);
                    parentMap.put(indexCode,id);

                    // For example, "2/1" gives tpid "2". A code with no separator becomes a root.
                    String split[] = indexCode.split("[-/.]");
                    if(split.length>1){
                        vo.setTpid(indexCode.substring(0,indexCode.length()-split[split.length-1].length()-1));
                    }
                    vo.setDetailIndex(i + "");

                    if(detailIndexList.contains(indexCode)){
                        warnType+="[序号重复]";
                        flag = true;
                    }else{
                        detailIndexList.add(indexCode);
                    }

                }else{
                    vo.setIndexCode(null);
                    warnType+="[序号为空]";
                    flag = true;
                }

                if(StringUtils.isEmpty(costCode)){
                    vo.setFeeCode(null);
                    warnType+="[编码为空]";
                    flag = true;
                }else {
                    vo.setFeeCode(costCode);
                }

                if(StringUtils.isEmpty(costName)){
                    vo.setFeeName(null);
                    warnType+="[费用项名称为空]";
                    flag = true;
                }else {
                    vo.setFeeName(costName);
                }

                vo.setFeeFeature(feeFeature);

                if(StringUtils.isEmpty(costTaxRate)){
                    vo.setFeeTaxRate(null);
                }else {
                    try{
                        vo.setFeeTaxRate(new BigDecimal(costTaxRate));
                    }catch (Exception e){
                        vo.setFeeTaxRate(null);
                        warnType+="[税率(%)只能为数字或小数]";
                        flag = true;
                    }
                }

                // Empty amounts stay null; text BigDecimal cannot parse fails the row.
                if(StringUtils.isEmpty(costMny)){
                    vo.setFeeMny(null);
                }else {
                    try{
                        vo.setFeeMny(new BigDecimal(costMny));
                    }catch (Exception e){
                        vo.setFeeMny(null);
                        warnType+="[金额(无税)只能为数字或小数]";
                        flag = true;
                    }

                }

                if(StringUtils.isEmpty(costTaxMny)){
                    vo.setFeeTaxMny(null);
                }else {
                    try{
                        vo.setFeeTaxMny(new BigDecimal(costTaxMny));
                    }catch (Exception e){

                        vo.setFeeTaxMny(null);
                        warnType+="[金额只能为数字或小数]";
                        flag = true;
                    }
                }

                if(StringUtils.isEmpty(costTax)){
                    vo.setFeeTax(null);
                }else {
                    try{
                        vo.setFeeTax(new BigDecimal(costTax));
                    }catch (Exception e){
                        vo.setFeeTax(null);
                        warnType+="[税额只能为数字或小数]";
                        flag = true;
                    }
                }

                vo.setFeeMemo(costMemo);

                vo.setImportFlag(!flag);

                // importFlag stays false once any row fails.
                if(importFlag){
                    importFlag = !flag;
                }

                vo.setWarnType(warnType);

                detailVoList.add(vo);

            }



            List<BudgetFeeVO> successList = new ArrayList<BudgetFeeVO>();

            // Leaf status and parent ids are resolved only when every fee row passed.
            for(BudgetFeeVO vo:detailVoList){
                if(vo.getImportFlag()){
                    if(importFlag){
                        String indexCode = vo.getIndexCode();
                        leafFlag = true;
                        for(String code:detailIndexList){
                            if(!code.startsWith(indexCode)){
                                continue;
                            }
                            if(code.equals(indexCode)){
                                continue;
                            }
                            // A code is a child only if a separator follows the shared prefix.
                            String sub = code.substring(indexCode.length(),indexCode.length()+1);
                            if("-/.".indexOf(sub)!=-1){
                                leafFlag =false;
                                break;
                            }
                        }
                        vo.setLeafFlag(leafFlag);
                        vo.setParentId(parentMap.get(vo.getTpid()));
                        // Parent fee rows keep no rate or amounts.
                        if(!leafFlag){
                            vo.setFeeTaxRate(null);
                            vo.setFeeMny(null);
                            vo.setFeeTaxMny(null);
                            vo.setFeeTax(null);
                        }

                        successList.add(vo);
                    }
                }else {
                    // Fee errors carry no unit, since fee rows have no unit column.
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
