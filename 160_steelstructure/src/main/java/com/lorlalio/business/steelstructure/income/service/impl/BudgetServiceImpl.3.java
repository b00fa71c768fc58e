package com.lorlalio.business.steelstructure.income.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.lorlalio.business.pub.tax.TaxCalculateUtil;
import com.lorlalio.business.steelstructure.income.bean.BudgetEntity;
import com.lorlalio.business.steelstructure.income.bean.BudgetFeeEntity;
import com.lorlalio.business.steelstructure.income.bean.BudgetMeasureEntity;
import com.lorlalio.business.steelstructure.income.bean.BudgetOtherEntity;
import com.lorlalio.business.steelstructure.income.bean.BudgetSubEntity;
import com.lorlalio.business.steelstructure.income.mapper.BudgetMapper;
import com.lorlalio.business.steelstructure.income.service.IBudgetDetailService;
import com.lorlalio.business.steelstructure.income.service.IBudgetFeeService;
import com.lorlalio.business.steelstructure.income.service.IBudgetMeasureService;
import com.lorlalio.business.steelstructure.income.service.IBudgetOtherService;
import com.lorlalio.business.steelstructure.income.service.IBudgetService;
import com.lorlalio.business.steelstructure.income.service.IBudgetSubService;
import com.lorlalio.business.steelstructure.income.utils.DetailIndexExcelReader;
import com.lorlalio.business.steelstructure.income.utils.MathUtil;
import com.lorlalio.business.steelstructure.income.utils.TreeNodeBUtil;
import com.lorlalio.business.steelstructure.income.utils.UpSumUtil;
import com.lorlalio.business.steelstructure.income.vo.BudgetFeeVO;
import com.lorlalio.business.steelstructure.income.vo.BudgetMeasureVO;
import com.lorlalio.business.steelstructure.income.vo.BudgetOtherVO;
import com.lorlalio.business.steelstructure.income.vo.BudgetSubVO;
import com.lorlalio.business.steelstructure.income.vo.ImportErrorVo;
import com.lorlalio.business.steelstructure.income.vo.ImportVo;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Service("budgetService")
public class BudgetServiceImpl extends BaseServiceImpl<BudgetMapper, BudgetEntity> implements IBudgetService {
    @Autowired
    private IBudgetSubService budgetSubService;
    @Autowired
    private IBudgetMeasureService budgetMeasureService;
    @Autowired
    private IBudgetOtherService budgetOtherService;
    @Autowired
    private IBudgetFeeService budgetFeeService;
    @Autowired
    private IBudgetDetailService budgetDetailService;

    /**
     * Imports the four-sheet budget workbook, replaces the budget's item lists and updates its totals.
     */
    @Override
    public CommonResponse<JSONObject> excelImportInfo(HttpServletRequest request, HttpServletResponse response) {
        Long budgetId = null;
        if(StringUtils.isNotEmpty(request.getParameter("budgetId"))){
            // A budgetId that is not a whole number makes Long.valueOf throw
            // NumberFormatException.
            budgetId = Long.valueOf(request.getParameter("budgetId"));
        }else{
            return CommonResponse.error("预算书主键为空！");
        }

        // The cast requires a multipart request; any other request type makes it throw
        // ClassCastException.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        boolean isFailed = false;
        MultipartFile mf = null;
        // The first file whose extension is not xls or xlsx stops the loop and rejects the whole
        // request.
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            mf = entity.getValue();
            String originalFileName = mf.getOriginalFilename();
            String extName = null;
            // Path separators, pipe, colon, wildcards, quote, angle brackets and control
            // characters are replaced with underscores before the extension is read.
            String regEx = "\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}";
            originalFileName = originalFileName.replaceAll(regEx, "_");
            originalFileName.replaceAll("00.", "");
            extName = FileUtils.getFileExt(originalFileName, false);
            if (!"xls".equals(extName) && !"xlsx".equals(extName)) {
                isFailed = true;
                break;
            }
        }
        JSONObject resp = new JSONObject();
        if (isFailed) {
            return CommonResponse.error("文件格式不合法！");
        }
        // mf holds the last file visited by the loop above; that file's sheet count and contents
        // are what get imported.
        Integer size = DetailIndexExcelReader.getNumberOfSheets(mf);
        // The workbook must have exactly four sheets, read by position: 0 sub items, 1 measures, 2
        // other items, 3 fees.
        if (size == null || size != 4) {
            return CommonResponse.error("文件页签不完整，请下载最新模板！");
        }else {
            List<List<List<String>>> resList = DetailIndexExcelReader.readExcel(mf);
            List<List<String>> subResult = resList.get(0);
            // Only the first row's width is checked, so an empty sheet passes. The first three
            // sheets need at least 13 columns and the fee sheet at least 9.
            if (subResult.size()>0&&subResult.get(0).size()<13){
                return CommonResponse.error("[分部分项清单]数据不完整，请下载最新模板！");
            }
            List<List<String>> measureResult = resList.get(1);
            if (measureResult.size()>0&&measureResult.get(0).size()<13){
                return CommonResponse.error("[措施项清单]数据不完整，请下载最新模板！");
            }
            List<List<String>> otherResult = resList.get(2);
            if (otherResult.size()>0&&otherResult.get(0).size()<13){
                return CommonResponse.error("[其它项清单]数据不完整，请下载最新模板！");
            }
            List<List<String>> feeResult = resList.get(3);
            if (feeResult.size()>0&&feeResult.get(0).size()<9){
                return CommonResponse.error("[费税项清单]数据不完整，请下载最新模板！");
            }
            // All four sheets are parsed before anything is written, so errors from every sheet
            // are gathered and reported together.
            ImportVo subImportVo = excelImportSub(subResult, budgetId);
            ImportVo measureImportVo = excelImportMeasure(measureResult, budgetId);
            ImportVo otherImportVo = excelImportOther(otherResult, budgetId);
            ImportVo feeImportVo = excelImportFee(feeResult, budgetId);
            List<ImportErrorVo> errorList = new ArrayList<>();
            errorList.addAll(subImportVo.getErrorList());
            errorList.addAll(measureImportVo.getErrorList());
            errorList.addAll(otherImportVo.getErrorList());
            errorList.addAll(feeImportVo.getErrorList());

            // Any error in any sheet rejects the whole import; nothing is deleted or saved and the
            // budget totals stay as they were.
            if (errorList.size() > 0) {
                // successList is null on both paths; callers get counts only.
                resp.put("successList", null);
                resp.put("successNum", 0);
                // errorNum is the full count while errorList is capped at the first 100 entries;
                // with 250 errors the response shows errorNum 250 and 100 listed errors.
                resp.put("errorNum", errorList.size());
                if (errorList.size() > 100) {
                    resp.put("errorList", errorList.subList(0, 100));
                } else {
                    resp.put("errorList", errorList);
                }
            }else {
                List<BudgetSubVO> subList = subImportVo.getSubList();
                TaxCalculateUtil util = new TaxCalculateUtil();
                // Tax amounts are worked out per row before the tree is built, so the roll-up
                // below adds computed values.
                util.calculate(subList);
                List<BudgetSubVO> subVOS = TreeNodeBUtil.buildTree(subList);
                UpSumUtil<BudgetSubVO> budgetSubVOUpSumUtil = new UpSumUtil<>();
                // The totals below are read from the tree only after upSum has run on it, so this
                // call must stay ahead of the totals loop.
                budgetSubVOUpSumUtil.upSum(subVOS,"subMny","subTaxMny","subTax");
                BigDecimal subTotalMny = BigDecimal.ZERO;
                BigDecimal subTotalTaxMny = BigDecimal.ZERO;
                // Only the nodes returned by buildTree are added here; treeToList then flattens
                // the tree into the rows that are saved.
                for (BudgetSubVO bv : subVOS){
                    subTotalMny = MathUtil.safeAdd(subTotalMny,bv.getSubMny());
                    subTotalTaxMny = MathUtil.safeAdd(subTotalTaxMny,bv.getSubTaxMny());
                }
                List<BudgetSubVO> budgetSubVOS = budgetSubVOUpSumUtil.treeToList(subVOS);
                List<BudgetMeasureVO> measureList = measureImportVo.getMeasureList();
                TaxCalculateUtil measureVOTaxCalculateUtil = new TaxCalculateUtil();
                measureVOTaxCalculateUtil.calculate(measureList);
                List<BudgetMeasureVO> measureVOS = TreeNodeBUtil.buildTree(measureList);
                UpSumUtil<BudgetMeasureVO> budgetMeasureVOUpSumUtil = new UpSumUtil<>();
                budgetMeasureVOUpSumUtil.upSum(measureVOS,"measureMny","measureTaxMny","measureTax");
                BigDecimal measureTotalMny = BigDecimal.ZERO;
                BigDecimal measureTotalTaxMny = BigDecimal.ZERO;
                for (BudgetMeasureVO bv : measureVOS){
                    measureTotalMny = MathUtil.safeAdd(measureTotalMny,bv.getMeasureMny());
                    measureTotalTaxMny = MathUtil.safeAdd(measureTotalTaxMny,bv.getMeasureTaxMny());
                }
                List<BudgetMeasureVO> budgetMeasureVOS = budgetMeasureVOUpSumUtil.treeToList(measureVOS);

                List<BudgetOtherVO> otherList = otherImportVo.getOtherList();
                TaxCalculateUtil otherVOTaxCalculateUtil = new TaxCalculateUtil();
                otherVOTaxCalculateUtil.calculate(otherList);
                List<BudgetOtherVO> otherVOS = TreeNodeBUtil.buildTree(otherList);
                UpSumUtil<BudgetOtherVO> budgetOtherVOUpSumUtil = new UpSumUtil<>();
                budgetOtherVOUpSumUtil.upSum(otherVOS,"otherMny","otherTaxMny","otherTax");
                BigDecimal otherTotalMny = BigDecimal.ZERO;
                BigDecimal otherTotalTaxMny = BigDecimal.ZERO;
                for (BudgetOtherVO bv : otherVOS){
                    otherTotalMny = MathUtil.safeAdd(otherTotalMny,bv.getOtherMny());
                    otherTotalTaxMny = MathUtil.safeAdd(otherTotalTaxMny,bv.getOtherTaxMny());
                }
                List<BudgetOtherVO> budgetOtherVOS = budgetOtherVOUpSumUtil.treeToList(otherVOS);

                List<BudgetFeeVO> feeList = feeImportVo.getFeeList();
                TaxCalculateUtil feeVOTaxCalculateUtil = new TaxCalculateUtil();
                feeVOTaxCalculateUtil.calculate(feeList);
                List<BudgetFeeVO> feeVOS = TreeNodeBUtil.buildTree(feeList);
                UpSumUtil<BudgetFeeVO> budgetFeeVOUpSumUtil = new UpSumUtil<>();
                budgetFeeVOUpSumUtil.upSum(feeVOS,"feeMny","feeTaxMny","feeTax");
                BigDecimal feeTotalMny = BigDecimal.ZERO;
                BigDecimal feeTotalTaxMny = BigDecimal.ZERO;
                for (BudgetFeeVO bv : feeVOS){
                    feeTotalMny = MathUtil.safeAdd(feeTotalMny,bv.getFeeMny());
                    feeTotalTaxMny = MathUtil.safeAdd(feeTotalTaxMny,bv.getFeeTaxMny());
                }
                List<BudgetFeeVO> budgetFeeVOS = budgetFeeVOUpSumUtil.treeToList(feeVOS);

                resp.put("successList", null);
                resp.put("errorList", null);
                // Counts every flattened row from all four sheets, parent rows included.
                resp.put("successNum", budgetSubVOS.size()+budgetMeasureVOS.size()+budgetOtherVOS.size()+budgetFeeVOS.size());
                resp.put("errorNum", 0);
                // Each section is replaced wholesale: its old rows are deleted before the new ones
                // are inserted. The delete runs even when the new list is empty, so an empty sheet
                // clears that section.
                budgetDetailService.delDetailByBudgetId(budgetId);
                budgetSubService.delSubByBudgetId(budgetId);
                if(budgetSubVOS.size()>0){
                    List<BudgetSubEntity> budgetSubEntities = BeanMapper.mapList(budgetSubVOS, BudgetSubEntity.class);
                    // The batch size equals the list size, so each section is written in one
                    // batch.
                    budgetSubService.saveOrUpdateBatch(budgetSubEntities,budgetSubEntities.size(),false);
                }
                budgetMeasureService.delMeasureByBudgetId(budgetId);
                if(budgetMeasureVOS.size()>0){
                    List<BudgetMeasureEntity> budgetMeasureEntities = BeanMapper.mapList(budgetMeasureVOS, BudgetMeasureEntity.class);
                    budgetMeasureService.saveOrUpdateBatch(budgetMeasureEntities,budgetMeasureEntities.size(),false);
                }
                budgetOtherService.delOtherByBudgetId(budgetId);
                if(budgetOtherVOS.size()>0){
                    List<BudgetOtherEntity> budgetOtherEntities = BeanMapper.mapList(budgetOtherVOS, BudgetOtherEntity.class);
                    budgetOtherService.saveOrUpdateBatch(budgetOtherEntities,budgetOtherEntities.size(),false);
                }
                budgetFeeService.delFeeByBudgetId(budgetId);
                if(budgetFeeVOS.size()>0){
                    List<BudgetFeeEntity> budgetFeeEntities = BeanMapper.mapList(budgetFeeVOS, BudgetFeeEntity.class);
                    budgetFeeService.saveOrUpdateBatch(budgetFeeEntities,budgetFeeEntities.size(),false);
                }

                // The budget total is the sum of the four section totals; for example 100 + 20 + 5
                // + 3 gives 128. budgetTaxMny is built the same way from the tax-inclusive totals.
                BigDecimal budgetMny = MathUtil.safeAdd(MathUtil.safeAdd(subTotalMny,measureTotalMny),MathUtil.safeAdd(otherTotalMny,feeTotalMny));
                BigDecimal budgetTaxMny = MathUtil.safeAdd(MathUtil.safeAdd(subTotalTaxMny,measureTotalTaxMny),MathUtil.safeAdd(otherTotalTaxMny,feeTotalTaxMny));

                // Only the total columns of the row matching budgetId are set; other budget
                // columns keep their values.
                LambdaUpdateWrapper<BudgetEntity> updateWrapper = new LambdaUpdateWrapper<>();
                updateWrapper.set(BudgetEntity::getSubTotalMny,subTotalMny);
                updateWrapper.set(BudgetEntity::getSubTotalTaxMny,subTotalTaxMny);
                updateWrapper.set(BudgetEntity::getMeasureTotalMny,measureTotalMny);
                updateWrapper.set(BudgetEntity::getMeasureTotalTaxMny,measureTotalTaxMny);
                updateWrapper.set(BudgetEntity::getOtherTotalMny,otherTotalMny);
                updateWrapper.set(BudgetEntity::getOtherTotalTaxMny,otherTotalTaxMny);
                updateWrapper.set(BudgetEntity::getFeeTotalMny,feeTotalMny);
                updateWrapper.set(BudgetEntity::getFeeTotalTaxMny,feeTotalTaxMny);

                updateWrapper.set(BudgetEntity::getBudgetMny,budgetMny);
                updateWrapper.set(BudgetEntity::getBudgetTaxMny,budgetTaxMny);

                updateWrapper.eq(BudgetEntity::getId, budgetId);
                super.update(updateWrapper);
            }
            return CommonResponse.success(resp);
        }
    }
}
