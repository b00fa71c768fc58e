package com.lorlalio.business.pro.income.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.pro.income.bean.BudgetDetailEntity;
import com.lorlalio.business.pro.income.bean.BudgetEntity;
import com.lorlalio.business.pro.income.bean.BudgetFeeEntity;
import com.lorlalio.business.pro.income.bean.BudgetMeasureEntity;
import com.lorlalio.business.pro.income.bean.BudgetOtherEntity;
import com.lorlalio.business.pro.income.bean.BudgetSubEntity;
import com.lorlalio.business.pro.income.mapper.BudgetMapper;
import com.lorlalio.business.pro.income.service.IBudgetDetailService;
import com.lorlalio.business.pro.income.service.IBudgetFeeService;
import com.lorlalio.business.pro.income.service.IBudgetMeasureService;
import com.lorlalio.business.pro.income.service.IBudgetOtherService;
import com.lorlalio.business.pro.income.service.IBudgetService;
import com.lorlalio.business.pro.income.service.IBudgetSubService;
import com.lorlalio.business.pro.income.utils.DetailIndexExcelReader;
import com.lorlalio.business.pro.income.utils.MathUtil;
import com.lorlalio.business.pro.income.utils.TreeNodeBUtil;
import com.lorlalio.business.pro.income.utils.UpSumUtil;
import com.lorlalio.business.pro.income.vo.BudgetDetailVO;
import com.lorlalio.business.pro.income.vo.BudgetFeeVO;
import com.lorlalio.business.pro.income.vo.BudgetMeasureVO;
import com.lorlalio.business.pro.income.vo.BudgetOtherVO;
import com.lorlalio.business.pro.income.vo.ImportErrorVo;
import com.lorlalio.business.pro.income.vo.ImportVo;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.FileUtils;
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

/**
 * Service for budget documents. It imports the four-sheet budget workbook and stores the sheet
 * rows and the rolled-up totals.
 */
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
     * 导入预算书（分部分项、措施项、其它项、费税项四个页签）
     *
     * @param request 文件信息
     * @param response 响应
     * @return 导入结果 {successNum, errorNum, errorList}
     */
    @Override
    public CommonResponse<JSONObject> excelImportZzyjInfo(HttpServletRequest request, HttpServletResponse response) {
        Long budgetId = null;
        // The budget id is required. A value that is present but not numeric makes Long.valueOf
        // throw rather than return an error response.
        if (StringUtils.isNotEmpty(request.getParameter("budgetId"))) {
            budgetId = Long.valueOf(request.getParameter("budgetId"));
        } else {
            return CommonResponse.error("\u9884\u7b97\u4e66\u4e3b\u952e\u4e3a\u7a7a\uff01");
        }
        // The request has to be multipart; any other request type makes this cast throw.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        boolean isFailed = false;
        MultipartFile mf = null;
        // Every uploaded file must be xls or xlsx, and the first one that is not ends the loop.
        // After the loop, mf holds the last file checked, and that file is the one read below.
        // With no files, mf stays null and isFailed stays false.
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            mf = entity.getValue();
            String originalFileName = mf.getOriginalFilename();
            String extName = null;
            // Path separators, pipe, colon, wildcard, quote, angle brackets and control characters
            // become underscores before the extension is taken.
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            originalFileName.replaceAll("00.", "");
            //文件扩展名
            extName = FileUtils.getFileExt(originalFileName, false);
            if (!("xls".equals(extName) || "xlsx".equals(extName))) {
                isFailed = true;
                break;
            }
        }
        JSONObject resp = new JSONObject();
        if (!isFailed) {
            //统计有多少个sheet页签
            Integer size = DetailIndexExcelReader.getNumberOfSheets(mf);
            // A null sheet count is treated as a workbook that does not match the template, and
            // the import is rejected.
            if(size==null){
                return CommonResponse.error("\u6587\u4ef6\u9875\u7b7e\u4e0d\u5b8c\u6574\uff0c\u8bf7\u4e0b\u8f7d\u6700\u65b0\u6a21\u677f\uff01");
            }
            List<List<List<String>>> resList = DetailIndexExcelReader.readExcel(mf);
            List<List<String>> result0 = resList.get(0);
            // The four sheets are read by fixed position: 0 is sub items, 1 is measures, 2 is
            // others and 3 is fees. Only the first row is checked for its minimum column count
            // (10, 9, 9, 6), and an empty sheet passes the check.
            if(result0.size()>0 && result0.get(0).size()<10){
                return CommonResponse.error("[\u5206\u90e8\u5206\u9879\u6e05\u5355]\u6570\u636e\u4e0d\u5b8c\u6574\uff0c\u8bf7\u4e0b\u8f7d\u6700\u65b0\u6a21\u677f\uff01");
            }
            List<List<String>> result1 = resList.get(1);
            if(result1.size()>0 && result1.get(0).size()<9){
                return CommonResponse.error("[\u63aa\u65bd\u9879\u6e05\u5355]\u6570\u636e\u4e0d\u5b8c\u6574\uff0c\u8bf7\u4e0b\u8f7d\u6700\u65b0\u6a21\u677f\uff01");
            }
            List<List<String>> result2 = resList.get(2);
            if(result2.size()>0 && result2.get(0).size()<9){
                return CommonResponse.error("[\u5176\u5b83\u9879\u6e05\u5355]\u6570\u636e\u4e0d\u5b8c\u6574\uff0c\u8bf7\u4e0b\u8f7d\u6700\u65b0\u6a21\u677f\uff01");
            }
            List<List<String>> result3 = resList.get(3);
            if(result3.size()>0 && result3.get(0).size()<6){
                return CommonResponse.error("[\u8d39\u7a0e\u9879\u6e05\u5355]\u6570\u636e\u4e0d\u5b8c\u6574\uff0c\u8bf7\u4e0b\u8f7d\u6700\u65b0\u6a21\u677f\uff01");
            }
            // The budget entity is read once and passed to all four sheet importers.
            BudgetEntity entity = baseMapper.selectById(budgetId);
            ImportVo importVo = excelImportZzyj(result0, entity);
            ImportVo importVo1 = excelImportMeasure(result1, entity);
            ImportVo importVo2 = excelImportOther(result2, entity);
            ImportVo importVo3 = excelImportFee(result3, entity);
            List<ImportErrorVo> errorList = new ArrayList<>();
            errorList.addAll(importVo.getErrorList());
            errorList.addAll(importVo1.getErrorList());
            errorList.addAll(importVo2.getErrorList());
            errorList.addAll(importVo3.getErrorList());
            // An error on any of the four sheets aborts the whole import, so nothing is deleted or
            // saved. errorNum keeps the full count while errorList is cut to the first 100; with
            // 250 errors, errorNum is 250 and the list holds 100.
            if(errorList.size()>0){
                resp.put("successList", null);
                resp.put("successNum", 0);
                resp.put("errorNum", errorList.size());
                if(errorList.size()>100){
                    resp.put("errorList", errorList.subList(0,100));
                }else{
                    resp.put("errorList", errorList);
                }
            }else{
                // 导入成功需要进行操作
                List<BudgetDetailVO> successList = importVo.getDetailList();
                // 第一层清单
                // 分部分项工程量清单计价合计
                BigDecimal subTotalMny = BigDecimal.ZERO;
                BigDecimal subTotalTaxMny = BigDecimal.ZERO;
                BigDecimal subTotalTax = BigDecimal.ZERO;
                // 第一层数据存为BudgetSubEntity，其余存为BudgetDetailEntity
                List<BudgetSubEntity> subList = new ArrayList<>();
                List<BudgetDetailVO> detailList = new ArrayList<>();
                // Level-1 rows go to the sub table and all deeper rows go to the detail table.
                // Only level-1 amounts are added to the sub totals.
                for (BudgetDetailVO bv : successList) {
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
                        // Unit prices are derived from amount divided by quantity, for example
                        // 1200 / 40 = 30. MathUtil.safeDiv is used because the quantity can be
                        // zero or empty.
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
                        // 累计到分部分项费用
                        subTotalMny = MathUtil.safeAdd(subTotalMny, subVo.getSubMny());
                        subTotalTaxMny = MathUtil.safeAdd(subTotalTaxMny, subVo.getSubTaxMny());
                        subTotalTax = MathUtil.safeAdd(subTotalTax, subVo.getSubTax());
                    } else {
                        // Level-2 rows hang under level-1 rows, which are stored in the sub table,
                        // so they keep no parentId in the detail table.
                        if (bv.getNodeLevel() == 2) {
                            // 第二层节点清空parentId
                            bv.setParentId(null);
                        }
                        detailList.add(bv);
                    }
                }
                // 措施项费用
                List<BudgetMeasureVO> measureList = importVo1.getMeasureList();
                List<BudgetMeasureVO> measureVOS = TreeNodeBUtil.buildTree(measureList);
                UpSumUtil<BudgetMeasureVO> measureUpSumUtil = new UpSumUtil<>();
                // upSum runs before the totals are taken so parent nodes already carry their
                // children's amounts. The loop below then adds only the nodes in measureVOS.
                measureUpSumUtil.upSum(measureVOS, "measureMny", "measureTaxMny", "measureTax");
                BigDecimal measureTotalMny = BigDecimal.ZERO;
                BigDecimal measureTotalTaxMny = BigDecimal.ZERO;
                BigDecimal measureTotalTax = BigDecimal.ZERO;
                for (BudgetMeasureVO bv : measureVOS) {
                    // 累计到措施项费用
                    measureTotalMny = MathUtil.safeAdd(measureTotalMny, bv.getMeasureMny());
                    measureTotalTaxMny = MathUtil.safeAdd(measureTotalTaxMny, bv.getMeasureTaxMny());
                    measureTotalTax = MathUtil.safeAdd(measureTotalTax, bv.getMeasureTax());
                }
                // The tree is flattened back into one list because every node, parent or child, is
                // saved as its own row.
                List<BudgetMeasureVO> budgetMeasureVOS = new UpSumUtil<BudgetMeasureVO>().treeToList(measureVOS);
                // 其他项费用
                List<BudgetOtherVO> otherList = importVo2.getOtherList();
                List<BudgetOtherVO> otherVOS = TreeNodeBUtil.buildTree(otherList);
                UpSumUtil<BudgetOtherVO> otherUpSumUtil = new UpSumUtil<>();
                otherUpSumUtil.upSum(otherVOS, "otherMny", "otherTaxMny", "otherTax");
                BigDecimal otherTotalMny = BigDecimal.ZERO;
                BigDecimal otherTotalTaxMny = BigDecimal.ZERO;
                BigDecimal otherTotalTax = BigDecimal.ZERO;
                for (BudgetOtherVO bv : otherVOS) {
                    // 累计到其他项费用
                    otherTotalMny = MathUtil.safeAdd(otherTotalMny, bv.getOtherMny());
                    otherTotalTaxMny = MathUtil.safeAdd(otherTotalTaxMny, bv.getOtherTaxMny());
                    otherTotalTax = MathUtil.safeAdd(otherTotalTax, bv.getOtherTax());
                }
                List<BudgetOtherVO> budgetOtherVOS = new UpSumUtil<BudgetOtherVO>().treeToList(otherVOS);
                // 规费、税金项费用
                List<BudgetFeeVO> feeList = importVo3.getFeeList();
                List<BudgetFeeVO> feeVOS = TreeNodeBUtil.buildTree(feeList);
                UpSumUtil<BudgetFeeVO> feeUpSumUtil = new UpSumUtil<>();
                feeUpSumUtil.upSum(feeVOS, "feeMny", "feeTaxMny", "feeTax");
                BigDecimal feeTotalMny = BigDecimal.ZERO;
                BigDecimal feeTotalTaxMny = BigDecimal.ZERO;
                BigDecimal feeTotalTax = BigDecimal.ZERO;
                for (BudgetFeeVO bv : feeVOS) {
                    // 累计到规费,税金项费用
                    feeTotalMny = MathUtil.safeAdd(feeTotalMny, bv.getFeeMny());
                    feeTotalTaxMny = MathUtil.safeAdd(feeTotalTaxMny, bv.getFeeTaxMny());
                    feeTotalTax = MathUtil.safeAdd(feeTotalTax, bv.getFeeTax());
                }
                List<BudgetFeeVO> budgetFeeVOS = new UpSumUtil<BudgetFeeVO>().treeToList(feeVOS);

                resp.put("successList", null);
                resp.put("errorList", null);
                // successNum counts every imported row on all four sheets, including the level-1
                // rows that go to the sub table.
                resp.put("successNum", successList.size()+budgetMeasureVOS.size()+budgetOtherVOS.size()+budgetFeeVOS.size());
                resp.put("errorNum", 0);
                // 如果有数据重新导入，先删除原来数据
                budgetDetailService.delDetailByBudgetId(budgetId);
                if(detailList.size()>0) {
                    List<BudgetDetailEntity> detailEntities = BeanMapper.mapList(detailList, BudgetDetailEntity.class);
                    // The batch size equals the list size, so each list is saved in a single
                    // batch.
                    budgetDetailService.saveOrUpdateBatch(detailEntities, detailEntities.size(), false);
                }
                budgetSubService.delSubByBudgetId(budgetId);
                if(subList.size()>0) {
                    budgetSubService.saveOrUpdateBatch(subList, subList.size(), false);
                }
                budgetMeasureService.delMeasureByBudgetId(budgetId);
                if(budgetMeasureVOS.size()>0) {
                    List<BudgetMeasureEntity> budgetMeasureEntities = BeanMapper.mapList(budgetMeasureVOS, BudgetMeasureEntity.class);
                    budgetMeasureService.saveOrUpdateBatch(budgetMeasureEntities, budgetMeasureEntities.size(), false);
                }
                budgetOtherService.delOtherByBudgetId(budgetId);
                if(budgetOtherVOS.size()>0) {
                    List<BudgetOtherEntity> budgetOtherEntities = BeanMapper.mapList(budgetOtherVOS, BudgetOtherEntity.class);
                    budgetOtherService.saveOrUpdateBatch(budgetOtherEntities, budgetOtherEntities.size(), false);
                }
                budgetFeeService.delFeeByBudgetId(budgetId);
                if(budgetFeeVOS.size()>0) {
                    List<BudgetFeeEntity> budgetFeeEntities = BeanMapper.mapList(budgetFeeVOS, BudgetFeeEntity.class);
                    budgetFeeService.saveOrUpdateBatch(budgetFeeEntities, budgetFeeEntities.size(), false);
                }
                // 汇总总预算费用
                BigDecimal budgetMny = MathUtil.safeAdd(MathUtil.safeAdd(subTotalMny, measureTotalMny), MathUtil.safeAdd(otherTotalMny, feeTotalMny));
                BigDecimal budgetTaxMny = MathUtil.safeAdd(MathUtil.safeAdd(subTotalTaxMny, measureTotalTaxMny), MathUtil.safeAdd(otherTotalTaxMny, feeTotalTaxMny));
                BigDecimal budgetTax = MathUtil.safeAdd(MathUtil.safeAdd(subTotalTax, measureTotalTax), MathUtil.safeAdd(otherTotalTax, feeTotalTax));
                // 保存总预算费用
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
                // Only the budget row with this id is updated. All fifteen total columns are
                // overwritten with the values from this import.
                updateWrapper.eq(BudgetEntity::getId, budgetId);
                super.update(updateWrapper);
            }
        } else {
            // This error is returned when any uploaded file is not xls or xlsx.
            return CommonResponse.error("\u6587\u4ef6\u683c\u5f0f\u4e0d\u5408\u6cd5\uff01");
        }
        return CommonResponse.success(resp);
    }

}
