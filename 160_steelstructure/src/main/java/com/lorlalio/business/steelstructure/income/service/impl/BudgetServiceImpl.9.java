package com.lorlalio.business.steelstructure.income.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.steelstructure.income.bean.BudgetDetailEntity;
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
import com.lorlalio.business.steelstructure.income.vo.BudgetDetailVO;
import com.lorlalio.business.steelstructure.income.vo.BudgetFeeVO;
import com.lorlalio.business.steelstructure.income.vo.BudgetMeasureVO;
import com.lorlalio.business.steelstructure.income.vo.BudgetOtherVO;
import com.lorlalio.business.steelstructure.income.vo.ImportErrorVo;
import com.lorlalio.business.steelstructure.income.vo.ImportVo;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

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
     * Imports a four-sheet budget workbook into the budget given by the "budgetId" parameter. If
     * any sheet has a row error, nothing is written. Otherwise each section's old rows are
     * replaced and the budget header totals are recomputed.
     */
    @Override
    public CommonResponse<JSONObject> excelImportZzyjInfo(HttpServletRequest request, HttpServletResponse response) {
        Long budgetId = null;
        if (StringUtils.isNotEmpty(request.getParameter("budgetId"))){
            // Long.valueOf throws NumberFormatException on a non-numeric id; only an empty or
            // missing id gets the friendly error.
            budgetId = Long.valueOf(request.getParameter("budgetId"));
        }else{
            return CommonResponse.error("预算书主键为空！");
        }
        // The request must be multipart, or this cast throws ClassCastException.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        boolean isFailed = false;
        MultipartFile mf = null;
        String originalFileName = null;
        // Every uploaded file must be .xls or .xlsx. When several are sent, mf ends as the last
        // one iterated, and only that file is read below.
        for (Map.Entry<String, MultipartFile> fileEntry : fileMap.entrySet()) {
            mf = fileEntry.getValue();
            originalFileName = mf.getOriginalFilename();
            String extName = null;
            // Slashes, pipes, colons, wildcards, quotes, angle brackets and control characters
            // become underscores before the extension is taken.
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            originalFileName.replaceAll("00.", "");
            extName = FileUtils.getFileExt(originalFileName, false);
            if (!("xls".equals(extName) || "xlsx".equals(extName))) {
                isFailed = true;
                break;
            }
        }
        JSONObject resp = new JSONObject();
        if (isFailed) {
            return CommonResponse.error("文件格式不合法！");
        }
        // A null sheet count is treated as an outdated template. The sheets are then read by
        // position: 0 sub-items, 1 measures, 2 other items, 3 fees.
        Integer size = DetailIndexExcelReader.getNumberOfSheets(mf);
        if (size == null) {
            return CommonResponse.error("文件页签不完整，请下载最新模板！");
        }
        List<List<List<String>>> resList = DetailIndexExcelReader.readExcel(mf);
        List<List<String>> zzyjResult = resList.get(0);
        // Only the first row's width is checked. An empty sheet passes and simply imports nothing.
        if(zzyjResult.size()>0){
            if(zzyjResult.get(0).size()<10){
                return CommonResponse.error("[分部分项清单]数据不完整，请下载最新模板！");
            }
        }
        List<List<String>> measureResult = resList.get(1);
        if(measureResult.size()>0){
            if(measureResult.get(0).size()<9){
                return CommonResponse.error("[措施项清单]数据不完整，请下载最新模板！");
            }
        }
        List<List<String>> otherResult = resList.get(2);
        if(otherResult.size()>0){
            if(otherResult.get(0).size()<9){
                return CommonResponse.error("[其它项清单]数据不完整，请下载最新模板！");
            }
        }
        List<List<String>> feeResult = resList.get(3);
        if(feeResult.size()>0){
            if(feeResult.get(0).size()<6){
                return CommonResponse.error("[费税项清单]数据不完整，请下载最新模板！");
            }
        }
        // The budget is loaded once and shared by all four sheet importers.
        BudgetEntity entity = baseMapper.selectById(budgetId);
        ImportVo zzyjVo = excelImportZzyj(zzyjResult, entity);
        ImportVo measureVo = excelImportMeasure(measureResult, entity);
        ImportVo otherVo = excelImportOther(otherResult, entity);
        ImportVo feeVo = excelImportFee(feeResult, entity);
        // Errors from all four sheets are pooled, so one bad row anywhere blocks the whole import.
        List<ImportErrorVo> errorList = new ArrayList();
        errorList.addAll(zzyjVo.getErrorList());
        errorList.addAll(measureVo.getErrorList());
        errorList.addAll(otherVo.getErrorList());
        errorList.addAll(feeVo.getErrorList());
        if(errorList.size()>0){
            resp.put("successList", null);
            resp.put("successNum", 0);
            resp.put("errorNum", errorList.size());
            // At most 100 errors are returned, but errorNum still reports the full count.
            if (errorList.size() > 100) {
                resp.put("errorList", errorList.subList(0, 100));
            } else {
                resp.put("errorList", errorList);
            }
        }else {
            List<BudgetDetailVO> successList = zzyjVo.getDetailList();
            BigDecimal subTotalMny = BigDecimal.ZERO;
            BigDecimal subTotalTaxMny = BigDecimal.ZERO;
            BigDecimal subTotalTax = BigDecimal.ZERO;
            List<BudgetSubEntity> subList =new ArrayList<>();
            List<BudgetDetailVO> detailList = new ArrayList<>();
            // Level-1 rows become sub entries, and only their amounts feed the sub totals. Rows
            // below level 1 go to the detail table and never add to those totals.
            for (BudgetDetailVO bv : successList) {
                // nodeLevel must be non-null; comparing it with an int unboxes it.
                if (bv.getNodeLevel() == 1) {
                    BudgetSubEntity subVo = new BudgetSubEntity();
                    subVo.setId(bv.getId());
                    subVo.setBudgetId(bv.getBudgetId());
                    subVo.setParentId(bv.getParentId());
                    subVo.setDetailIndex(bv.getDetailIndex());
                    subVo.setSubCode(bv.getDetailCode());
                    subVo.setSubName(bv.getDetailName());
                    subVo.setSubFeature(bv.getDetailSpec());
                    subVo.setSubUnit(bv.getDetailUnit());
                    subVo.setSubNum(bv.getDetailNum());
                    subVo.setSubTaxRate(bv.getDetailTaxRate());
                    // Unit price is derived from amount over quantity, e.g. 1200 / 30 = 40. The
                    // same applies to the tax-inclusive price.
                    subVo.setSubPrice(MathUtil.safeDiv(bv.getDetailMny(), bv.getDetailNum()));
                    subVo.setSubTaxPrice(MathUtil.safeDiv(bv.getDetailTaxMny(), bv.getDetailNum()));
                    subVo.setSubMny(bv.getDetailMny());
                    subVo.setSubTaxMny(bv.getDetailTaxMny());
                    subVo.setSubTax(bv.getDetailTax());
                    subVo.setSubMemo(bv.getDetailMemo());
                    subVo.setLeafFlag(bv.getLeafFlag());
                    subVo.setTid(bv.getTid());
                    subVo.setTpid(bv.getTpid());
                    subVo.setSubSubjectId(bv.getDetailSubjectId());
                    subVo.setSubSubjectName(bv.getDetailSubjectName());
                    subList.add(subVo);
                    subTotalMny = MathUtil.safeAdd(subTotalMny, subVo.getSubMny());
                    subTotalTaxMny = MathUtil.safeAdd(subTotalTaxMny, subVo.getSubTaxMny());
                    subTotalTax = MathUtil.safeAdd(subTotalTax, subVo.getSubTax());
                }else {
                    if (bv.getNodeLevel() == 2) {
                        // The parents of level-2 rows are stored as sub entries rather than detail
                        // rows, so these rows are saved with no parent id.
                        bv.setParentId(null);
                    }
                    detailList.add(bv);
                }
            }
            List<BudgetMeasureVO> measureList = measureVo.getMeasureList();
            // Each section is built into a tree and amounts are rolled up before totalling. The
            // totals add only the top-level nodes, so they rely on upSum having run on the three
            // amount fields first.
            List<BudgetMeasureVO> measureVOS = TreeNodeBUtil.buildTree(measureList);
            new UpSumUtil<BudgetMeasureVO>().upSum(measureVOS,"measureMny","measureTaxMny","measureTax");
            BigDecimal measureTotalMny = BigDecimal.ZERO;
            BigDecimal measureTotalTaxMny = BigDecimal.ZERO;
            BigDecimal measureTotalTax = BigDecimal.ZERO;
            for (BudgetMeasureVO bv : measureVOS){
                measureTotalMny = MathUtil.safeAdd(measureTotalMny, bv.getMeasureMny());
                measureTotalTaxMny = MathUtil.safeAdd(measureTotalTaxMny, bv.getMeasureTaxMny());
                measureTotalTax = MathUtil.safeAdd(measureTotalTax, bv.getMeasureTax());
            }
            // The tree is flattened back into a list so every node, parents included, is saved.
            List<BudgetMeasureVO> budgetMeasureVOS = new UpSumUtil<BudgetMeasureVO>().treeToList(measureVOS);
            List<BudgetOtherVO> otherList = otherVo.getOtherList();
            List<BudgetOtherVO> otherVOS = TreeNodeBUtil.buildTree(otherList);
            new UpSumUtil<BudgetOtherVO>().upSum(otherVOS,"otherMny","otherTaxMny","otherTax");
            BigDecimal otherTotalMny = BigDecimal.ZERO;
            BigDecimal otherTotalTaxMny = BigDecimal.ZERO;
            BigDecimal otherTotalTax = BigDecimal.ZERO;
            for (BudgetOtherVO bv : otherVOS){
                otherTotalMny = MathUtil.safeAdd(otherTotalMny, bv.getOtherMny());
                otherTotalTaxMny = MathUtil.safeAdd(otherTotalTaxMny, bv.getOtherTaxMny());
                otherTotalTax = MathUtil.safeAdd(otherTotalTax, bv.getOtherTax());
            }
            List<BudgetOtherVO> budgetOtherVOS = new UpSumUtil<BudgetOtherVO>().treeToList(otherVOS);
            List<BudgetFeeVO> feeList = feeVo.getFeeList();
            List<BudgetFeeVO> feeVOS = TreeNodeBUtil.buildTree(feeList);
            new UpSumUtil<BudgetFeeVO>().upSum(feeVOS,"feeMny","feeTaxMny","feeTax");
            BigDecimal feeTotalMny = BigDecimal.ZERO;
            BigDecimal feeTotalTaxMny = BigDecimal.ZERO;
            BigDecimal feeTotalTax = BigDecimal.ZERO;
            for (BudgetFeeVO bv : feeVOS){
                feeTotalMny = MathUtil.safeAdd(feeTotalMny, bv.getFeeMny());
                feeTotalTaxMny = MathUtil.safeAdd(feeTotalTaxMny, bv.getFeeTaxMny());
                feeTotalTax = MathUtil.safeAdd(feeTotalTax, bv.getFeeTax());
            }
            List<BudgetFeeVO> budgetFeeVOS = new UpSumUtil<BudgetFeeVO>().treeToList(feeVOS);
            resp.put("successList", null);
            resp.put("errorList", null);
            // successNum counts every imported row, including level-1 sub rows and all tree nodes.
            resp.put("successNum", successList.size()+budgetMeasureVOS.size()+budgetOtherVOS.size()+budgetFeeVOS.size());
            resp.put("errorNum", 0);
            //删除原有数据
            budgetDetailService.delDetailByBudgetId(budgetId);
            if(detailList.size()>0){
                List<BudgetDetailEntity> detailEntities = BeanMapper.mapList(detailList, BudgetDetailEntity.class);
                budgetDetailService.saveOrUpdateBatch(detailEntities,detailEntities.size(),false);
            }
            budgetSubService.delSubByBudgetId(budgetId);
            if(subList.size()>0){
                budgetSubService.saveOrUpdateBatch(subList,subList.size(),false);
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
            // The budget totals are the sum of the four section totals, e.g. 100 + 20 + 5 + 3 =
            // 128. The same sum is done for the tax-inclusive amount and for the tax.
            BigDecimal budgetMny = MathUtil.safeAdd(MathUtil.safeAdd(subTotalMny,measureTotalMny), MathUtil.safeAdd(otherTotalMny,feeTotalMny));
            BigDecimal budgetTaxMny = MathUtil.safeAdd(MathUtil.safeAdd(subTotalTaxMny,measureTotalTaxMny), MathUtil.safeAdd(otherTotalTaxMny,feeTotalTaxMny));
            BigDecimal budgetTax = MathUtil.safeAdd(MathUtil.safeAdd(subTotalTax,measureTotalTax), MathUtil.safeAdd(otherTotalTax,feeTotalTax));
            LambdaUpdateWrapper<BudgetEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.set(BudgetEntity::getSubTotalMny, subTotalMny);
            updateWrapper.set(BudgetEntity::getSubTotalTaxMny, subTotalTaxMny);
            updateWrapper.set(BudgetEntity::getSubTotalTax, subTotalTax);
            updateWrapper.set(BudgetEntity::getMeasureTotalMny, measureTotalMny);
            updateWrapper.set(BudgetEntity::getMeasureTotalTaxMny, measureTotalTaxMny);
            updateWrapper.set(BudgetEntity::getMeasureTotalTax, measureTotalTax);
            updateWrapper.set(BudgetEntity::getOtherTotalMny, otherTotalMny);
            updateWrapper.set(BudgetEntity::getOtherTotalTaxMny, otherTotalTaxMny);
            updateWrapper.set(BudgetEntity::getOtherTotalTax, otherTotalTax);
            updateWrapper.set(BudgetEntity::getFeeTotalMny, feeTotalMny);
            updateWrapper.set(BudgetEntity::getFeeTotalTaxMny, feeTotalTaxMny);
            updateWrapper.set(BudgetEntity::getFeeTotalTax, feeTotalTax);
            updateWrapper.set(BudgetEntity::getBudgetMny, budgetMny);
            updateWrapper.set(BudgetEntity::getBudgetTaxMny, budgetTaxMny);
            updateWrapper.set(BudgetEntity::getBudgetTax, budgetTax);
            // Only the header row of this budget is updated.
            updateWrapper.eq(BaseEntity::getId, budgetId);
            super.update(updateWrapper);
        }
        return CommonResponse.success(resp);
    }

}
