package com.lorlalio.business.steelstructure.income.service.impl;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.business.steelstructure.income.bean.BudgetEntity;
import com.lorlalio.business.steelstructure.income.mapper.BudgetMapper;
import com.lorlalio.business.steelstructure.income.service.IBudgetService;
import com.lorlalio.business.steelstructure.income.vo.BudgetFeeVO;
import com.lorlalio.business.steelstructure.income.vo.BudgetOtherVO;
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

/**
 * Budget import service. The two private helpers below turn parsed spreadsheet rows into budget
 * detail VOs, linked into a tree by their index codes.
 */
@Service("budgetService")
public class BudgetServiceImpl extends BaseServiceImpl<BudgetMapper, BudgetEntity> implements IBudgetService {

    /**
     * Imports the "other" sheet. Each row becomes a BudgetOtherVO, and rows that fail validation
     * are returned as ImportErrorVo entries. If result is null or empty, the returned ImportVo has
     * neither list set.
     */
    private ImportVo excelImportOther(List<List<String>> result, Long budgetId) {
        ImportVo res = new ImportVo();
        List<ImportErrorVo> errorList = new ArrayList();
        //将list数据逐条读取
        if(result!=null && result.size()>0){
            //明细序号记录值,父节点映射
            List<String> detailIndexList = new ArrayList<>();
            Map<String,Long> parentMap = new HashMap<>();
            //明细数据集合
            List<BudgetOtherVO> detailVoList = new ArrayList<>();
            //错误记录状态
            boolean importFlag = true;
            for (int i = 0;i< result.size();i++) {
                //遍历
                List<String> datas = result.get(i);
                BudgetOtherVO vo = new BudgetOtherVO();
                boolean flag = false; //记录整行值转换是否有异常
                String warnType = ""; //每行异常记录字符串累加
                //将同行的每一列依次读取出来
                String indexCode = datas.get(0); //序号[0]
                String costCode = datas.get(1); //费用项编码[1]
                String costName = datas.get(2); //费用项名称[2]
                String feeFeature = datas.get(3); //费用特征[3]
                String costUnit = datas.get(4); //工程单位[4]
                String costNum = datas.get(5); //工程量[5]
                String costTaxRate = datas.get(6); //税率(%)[6]
                String costPrice = datas.get(7); //综合单价[7]
                String costTaxPrice = datas.get(8); //综合单价(含税)[8]
                String costMny = datas.get(9); //合计[9]
                String costTaxMny = datas.get(10); //合计(含税)[10]
                String costTax = datas.get(11); //税额[11]
                String costMemo = datas.get(12); //备注信息[12]
                //主键
                Long id = IdWorker.getId();
                vo.setId(id);
                vo.setBudgetId(budgetId);
                // A whitespace-only code passes this check and trims to "", so it is kept as a
                // code rather than flagged as empty.
                if(StringUtils.isNotEmpty(indexCode)){
                    indexCode = indexCode.trim();
                    // The code is mapped to this row's id before the duplicate check. A later
                    // duplicate therefore replaces the earlier id, and child rows resolve to the
                    // later row's id.
                    vo.setIndexCode(indexCode);
                    //序号[0]
                    parentMap.put(indexCode,id);
                    // tpid is the code without its last segment and separator. For "1-2.3", the
                    // split gives [1,2,3] and substring(0, 5-1-1) gives "1-2". Single-segment
                    // codes get no tpid.
                    String[] split = indexCode.split("[-/.]");
                    if(split.length > 1){
                        vo.setTpid(indexCode.substring(0,indexCode.length()-split[split.length-1].length()-1));
                    }
                    // Zero-based position of the row in result, kept as a string.
                    vo.setDetailIndex(i+"");
                    //检查明细工程量序号重复
                    if(detailIndexList.contains(indexCode)){
                        warnType += "[序号重复]";
                        flag = true;
                    }else{
                        detailIndexList.add(indexCode);
                    }
                }else{
                    vo.setIndexCode(null);
                    warnType += "[序号为空]";
                    flag = true;
                }
                //编码[1]
                if(StringUtils.isEmpty(costCode)){
                    vo.setOtherCode(null);
                    warnType += "[编码为空]";
                    flag = true;
                }else{
                    vo.setOtherCode(costCode);
                }
                //名称[2]
                if(StringUtils.isEmpty(costName)){
                    vo.setOtherName(null);
                    warnType += "[费用项名称为空]";
                    flag = true;
                }else{
                    vo.setOtherName(costName);
                }
                //特征[3]
                vo.setOtherFeature(feeFeature);
                //单位[4]
                vo.setOtherUnit(costUnit);
                //工程量[5]
                if(StringUtils.isEmpty(costNum)){
                    vo.setOtherNum(null);
                }else{
                    // An empty cell stays null without an error. Text that BigDecimal rejects,
                    // including text with surrounding spaces, flags the row.
                    try{
                        vo.setOtherNum(new BigDecimal(costNum));
                    }catch (Exception e){
                        vo.setOtherNum(null);
                        warnType += "[工程量只能为数字或小数]";
                        flag = true;
                    }
                }
                //税率(%)[6]
                if(StringUtils.isEmpty(costTaxRate)){
                    vo.setOtherTaxRate(null);
                }else{
                    try{
                        vo.setOtherTaxRate(new BigDecimal(costTaxRate));
                    }catch (Exception e){
                        vo.setOtherTaxRate(null);
                        warnType += "[税率(%)只能为数字或小数]";
                        flag = true;
                    }
                }
                //综合单价[7]
                if(StringUtils.isEmpty(costPrice)){
                    vo.setOtherPrice(null);
                }else{
                    try{
                        vo.setOtherPrice(new BigDecimal(costPrice));
                    }catch (Exception e){
                        vo.setOtherPrice(null);
                        warnType += "[综合单价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }
                //综合单价(含税)[8]
                if(StringUtils.isEmpty(costTaxPrice)){
                    vo.setOtherTaxPrice(null);
                }else{
                    try{
                        vo.setOtherTaxPrice(new BigDecimal(costTaxPrice));
                    }catch (Exception e){
                        vo.setOtherTaxPrice(null);
                        warnType += "[综合单价只能为数字或小数]";
                        flag = true;
                    }
                }
                //合计[9]
                if(StringUtils.isEmpty(costMny)){
                    vo.setOtherMny(null);
                }else{
                    try{
                        vo.setOtherMny(new BigDecimal(costMny));
                    }catch (Exception e){
                        vo.setOtherMny(null);
                        warnType += "[合价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }
                //合计(含税)[10]
                if(StringUtils.isEmpty(costTaxMny)){
                    vo.setOtherTaxMny(null);
                }else{
                    try{
                        vo.setOtherTaxMny(new BigDecimal(costTaxMny));
                    }catch (Exception e){
                        vo.setOtherTaxMny(null);
                        warnType += "[合价只能为数字或小数]";
                        flag = true;
                    }
                }
                //税额[11]
                if(StringUtils.isEmpty(costTax)){
                    vo.setOtherTax(null);
                }else{
                    try{
                        vo.setOtherTax(new BigDecimal(costTax));
                    }catch (Exception e){
                        vo.setOtherTax(null);
                        warnType += "[税额只能为数字或小数]";
                        flag = true;
                    }
                }
                //备注信息[12]
                vo.setOtherMemo(costMemo);
                //是否导入(true导入/false不导入)
                vo.setImportFlag(!flag);
                // importFlag latches to false at the first row with any error, so the import is
                // all-or-nothing.
                if(importFlag){
                    importFlag = !flag;
                }
                //错误类型
                vo.setWarnType(warnType);
                //将明细导入数据放入detailList
                detailVoList.add(vo);
            }
            // The second pass runs only after every code is collected, because a parent may appear
            // after its children.
            List<BudgetOtherVO> successList = new ArrayList<>();
            //遍历明细VO
            for(BudgetOtherVO vo:detailVoList){
                if(vo.getImportFlag()){
                    // If any row failed, valid rows are dropped and only the error list is
                    // returned, so successList stays empty.
                    if (importFlag){
                        String indexCode = vo.getIndexCode();
                        //判定最底层明细表
                        Boolean leafFlag = true;
                        // A row is a parent only if another code extends it with a separator next.
                        // "1.2" is a child of "1", but "10" is not.
                        for(String code:detailIndexList){
                            if(code.startsWith(indexCode) && !code.equals(indexCode)){
                                // The prefix is strictly shorter here, so this single character
                                // always exists.
                                String sub = code.substring(indexCode.length(),indexCode.length()+1);
                                if("-/.".indexOf(sub) != -1){
                                    leafFlag = false;
                                    break;
                                }
                            }
                        }
                        vo.setLeafFlag(leafFlag);
                        //处理parent_id外键
                        vo.setParentId(parentMap.get(vo.getTpid()));
                        //清空非末级节点工程量/税率/单价/合价/税额
                        if(!leafFlag){
                            // Only leaf rows keep quantities, rates, prices and amounts. Parent
                            // rows have them cleared.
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
                }else{
                    // Rows with errors are reported even when the import as a whole proceeds. They
                    // keep the id assigned before validation.
                    ImportErrorVo errorVo = new ImportErrorVo();
                    errorVo.setPageName("其它清单");
                    errorVo.setId(vo.getId());
                    errorVo.setIndexCode(vo.getIndexCode());
                    errorVo.setCode(vo.getOtherCode());
                    errorVo.setName(vo.getOtherName());
                    errorVo.setUnit(vo.getOtherUnit());
                    errorVo.setWarnType(vo.getWarnType());
                    //添加到错误集合
                    errorList.add(errorVo);
                }
            }
            //将所有有效清单和错误清单放入返回对象
            res.setErrorList(errorList);

            res.setOtherList(successList);
        }
        return res;
    }

    /**
     * Imports the fee-and-tax sheet with the same rules as excelImportOther. Codes become a tree,
     * any row error blocks all rows, and parent rows lose their amounts. Each row must hold at
     * least 9 cells.
     */
    private ImportVo excelImportFee(List<List<String>> result, Long budgetId) {
        ImportVo res = new ImportVo();
        List<ImportErrorVo> errorList = new ArrayList();
        //将list数据逐条读取
        if(result!=null && result.size()>0){
            //明细序号记录值,父节点映射
            List<String> detailIndexList = new ArrayList<>();
            Map<String,Long> parentMap = new HashMap<>();
            //明细数据集合
            List<BudgetFeeVO> detailVoList = new ArrayList<>();
            //错误记录状态
            boolean importFlag = true;
            for (int i = 0;i< result.size();i++) {
                //遍历
                List<String> datas = result.get(i);
                BudgetFeeVO vo = new BudgetFeeVO();
                boolean flag = false; //记录整行值转换是否有异常
                String warnType = ""; //每行异常记录字符串累加
                //将同行的每一列依次读取出来
                String indexCode = datas.get(0); //序号[0]
                String costCode = datas.get(1); //费用项编码[1]
                String costName = datas.get(2); //费用项名称[2]
                String feeFeature = datas.get(3); //费用特征[3]
                String costTaxRate = datas.get(4); //税率(%)[4]
                String costMny = datas.get(5); //金额(无税)[5]
                String costTaxMny = datas.get(6); //金额(含税)[6]
                String costTax = datas.get(7); //税额[7]
                String costMemo = datas.get(8); //备注信息[8]
                //主键
                Long id = IdWorker.getId();
                vo.setId(id);
                vo.setBudgetId(budgetId);
                // A whitespace-only code passes this check and trims to "" rather than being
                // flagged.
                if(StringUtils.isNotEmpty(indexCode)){
                    indexCode = indexCode.trim();
                    vo.setIndexCode(indexCode);
                    //序号[0]
                    parentMap.put(indexCode,id);
                    // The parent code drops the last segment and its separator, so "2/1" gives
                    // "2".
                    String[] split = indexCode.split("[-/.]");
                    if(split.length > 1){
                        vo.setTpid(indexCode.substring(0,indexCode.length()-split[split.length-1].length()-1));
                    }
                    vo.setDetailIndex(i+"");
                    //检查明细工程量序号重复
                    if(detailIndexList.contains(indexCode)){
                        warnType += "[序号重复]";
                        flag = true;
                    }else{
                        detailIndexList.add(indexCode);
                    }
                }else{
                    vo.setIndexCode(null);
                    warnType += "[序号为空]";
                    flag = true;
                }
                //编码[1]
                if(StringUtils.isEmpty(costCode)){
                    vo.setFeeCode(null);
                    warnType += "[编码为空]";
                    flag = true;
                }else{
                    vo.setFeeCode(costCode);
                }
                //名称[2]
                if(StringUtils.isEmpty(costName)){
                    vo.setFeeName(null);
                    warnType += "[费用项名称为空]";
                    flag = true;
                }else{
                    vo.setFeeName(costName);
                }
                //特征[3]
                vo.setFeeFeature(feeFeature);
                //税率(%)[4]
                if(StringUtils.isEmpty(costTaxRate)){
                    vo.setFeeTaxRate(null);
                }else{
                    // An empty cell stays null. Non-numeric text flags the row.
                    try{
                        vo.setFeeTaxRate(new BigDecimal(costTaxRate));
                    }catch (Exception e){
                        vo.setFeeTaxRate(null);
                        warnType += "[税率(%)只能为数字或小数]";
                        flag = true;
                    }
                }
                //金额(无税)[5]
                if(StringUtils.isEmpty(costMny)){
                    vo.setFeeMny(null);
                }else{
                    try{
                        vo.setFeeMny(new BigDecimal(costMny));
                    }catch (Exception e){
                        vo.setFeeMny(null);
                        warnType += "[金额(无税)只能为数字或小数]";
                        flag = true;
                    }
                }
                //金额(含税)[6]
                if(StringUtils.isEmpty(costTaxMny)){
                    vo.setFeeTaxMny(null);
                }else{
                    try{
                        vo.setFeeTaxMny(new BigDecimal(costTaxMny));
                    }catch (Exception e){
                        vo.setFeeTaxMny(null);
                        warnType += "[金额只能为数字或小数]";
                        flag = true;
                    }
                }
                //税额[7]
                if(StringUtils.isEmpty(costTax)){
                    vo.setFeeTax(null);
                }else{
                    try{
                        vo.setFeeTax(new BigDecimal(costTax));
                    }catch (Exception e){
                        vo.setFeeTax(null);
                        warnType += "[税额只能为数字或小数]";
                        flag = true;
                    }
                }
                //备注信息[8]
                vo.setFeeMemo(costMemo);
                //是否导入(true导入/false不导入)
                vo.setImportFlag(!flag);
                // Once any row fails, importFlag stays false and no fee row is returned as
                // successful.
                if(importFlag){
                    importFlag = !flag;
                }
                //错误类型
                vo.setWarnType(warnType);
                //将明细导入数据放入detailList
                detailVoList.add(vo);
            }
            List<BudgetFeeVO> successList = new ArrayList<>();
            //遍历明细VO
            for(BudgetFeeVO vo:detailVoList){
                if(vo.getImportFlag()){
                    // Successful rows are kept only when the whole sheet is free of errors.
                    if (importFlag){
                        String indexCode = vo.getIndexCode();
                        //判定最底层明细表
                        Boolean leafFlag = true;
                        // Parent detection needs a separator right after the prefix, so "1" is not
                        // the parent of "11".
                        for(String code:detailIndexList){
                            if(code.startsWith(indexCode) && !code.equals(indexCode)){
                                String sub = code.substring(indexCode.length(),indexCode.length()+1);
                                if("-/.".indexOf(sub) != -1){
                                    leafFlag = false;
                                    break;
                                }
                            }
                        }
                        vo.setLeafFlag(leafFlag);
                        //处理parent_id外键
                        vo.setParentId(parentMap.get(vo.getTpid()));
                        //清空非末级节点税率/金额/税额
                        if(!leafFlag){
                            // Parent rows keep only code, name and feature. Their tax rate and
                            // amounts are cleared.
                            vo.setFeeTaxRate(null);
                            vo.setFeeMny(null);
                            vo.setFeeTaxMny(null);
                            vo.setFeeTax(null);
                        }
                        successList.add(vo);
                    }
                }else{
                    // Fee error entries carry no unit, since this sheet has no unit column.
                    ImportErrorVo errorVo = new ImportErrorVo();
                    errorVo.setPageName("费税项清单");
                    errorVo.setId(vo.getId());
                    errorVo.setIndexCode(vo.getIndexCode());
                    errorVo.setCode(vo.getFeeCode());
                    errorVo.setName(vo.getFeeName());
                    errorVo.setWarnType(vo.getWarnType());
                    //添加到错误集合
                    errorList.add(errorVo);
                }
            }
            //将所有有效清单和错误清单放入返回对象
            res.setErrorList(errorList);

            res.setFeeList(successList);
        }
        return res;
    }
}
