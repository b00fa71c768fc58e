package com.lorlalio.business.pro.income.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.lorlalio.business.pro.income.bean.BudgetDetailEntity;
import com.lorlalio.business.pro.income.bean.BudgetEntity;
import com.lorlalio.business.pro.income.bean.BudgetFeeEntity;
import com.lorlalio.business.pro.income.bean.BudgetMeasureEntity;
import com.lorlalio.business.pro.income.bean.BudgetOtherEntity;
import com.lorlalio.business.pro.income.bean.BudgetSubEntity;
import com.lorlalio.business.pro.income.enums.ExcelDetailTypeEnum;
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
     * Imports all four sheets of one budget workbook. If any row fails, nothing is written and
     * only counts and errors are returned. Otherwise every child table of the budget is replaced
     * and the totals on the budget row are recomputed.
     */
    private CommonResponse<JSONObject> excelImportSX2JListMode(HttpServletRequest request, HttpServletResponse response, boolean userRate, Integer priceType, Map<String, Integer> fieldsIndex) {
        Long budgetId = null;
        // budgetId is required. It must parse as a Long, or Long.valueOf throws.
        if (StringUtils.isNotEmpty(request.getParameter("budgetId"))) {
            budgetId = Long.valueOf(request.getParameter("budgetId"));
        } else {
            return CommonResponse.error("预算书主键为空！");
        }
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        boolean isFailed = false;
        MultipartFile mf = null;
        // Stops at the first file whose extension is not xls or xlsx. mf is left holding the last
        // file examined, and that is the one read below.
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            mf = entity.getValue();
            String originalFileName = mf.getOriginalFilename();
            String extName = null;
            // Path separators, reserved characters and control characters become underscores
            // before the extension is taken.
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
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
        // A null sheet count is treated as a workbook missing tabs.
        Integer size = DetailIndexExcelReader.getNumberOfSheets(mf);
        if (size == null) {
            return CommonResponse.error("文件页签不完整，请下载最新模板！");
        }
        // Sheets are read by position: 0 分部分项, 1 措施项, 2 其它项, 3 费税项.
        List<List<List<String>>> resList = DetailIndexExcelReader.readExcel(mf);
        List<List<String>> result0 = resList.get(0);
        // Only the first row's column count is checked, and only when the sheet has rows. The
        // minimum widths are 10, 10, 9 and 6 for the four sheets.
        if (result0.size() > 0 && result0.get(0).size() < 10) {
            return CommonResponse.error("[分部分项清单]数据不完整，请下载最新模板！");
        }
        List<List<String>> result1 = resList.get(1);
        if (result1.size() > 0 && result1.get(0).size() < 10) {
            return CommonResponse.error("[措施项清单]数据不完整，请下载最新模板！");
        }
        List<List<String>> result2 = resList.get(2);
        if (result2.size() > 0 && result2.get(0).size() < 9) {
            return CommonResponse.error("[其它项清单]数据不完整，请下载最新模板！");
        }
        List<List<String>> result3 = resList.get(3);
        if (result3.size() > 0 && result3.get(0).size() < 6) {
            return CommonResponse.error("[费税项清单]数据不完整，请下载最新模板！");
        }
        BudgetEntity entity = this.baseMapper.selectById(budgetId);
        //分部分项导入
        ImportVo importVo = excelImportSX2JInProvince(result0, entity, priceType, userRate, fieldsIndex);
        // 措施项导入
        ImportVo importVo1 = excelImportMeasure(result1, entity, priceType, userRate, fieldsIndex);
        // 其它项导入
        ImportVo importVo2 =excelImportOther(result2, entity, priceType, userRate, fieldsIndex);
        // 费税项导入
        ImportVo importVo3 = excelImportFee(result3, entity, priceType, userRate, fieldsIndex);

        List<ImportErrorVo> errorList = new ArrayList<>();
        errorList.addAll(importVo.getErrorList());
        errorList.addAll(importVo1.getErrorList());
        errorList.addAll(importVo2.getErrorList());
        errorList.addAll(importVo3.getErrorList());
        Integer sucNum = 0;
        sucNum += importVo.getDetailList().size();
        sucNum += importVo1.getMeasureList().size();
        sucNum += importVo2.getOtherList().size();
        sucNum += importVo3.getFeeList().size();
        // With any error, successNum still reports how many rows parsed, and no data is saved.
        if (errorList.size() > 0) {
            resp.put("successList", null);
            resp.put("successNum", sucNum);
            resp.put("errorNum", errorList.size());
            // At most the first 100 errors are returned. errorNum keeps the full count.
            if (errorList.size() > 100) {
                resp.put("errorList", errorList.subList(0, 100));
            } else {
                resp.put("errorList", errorList);
            }
        } else {
            //1.处理分部分项
            List<BudgetDetailVO> successList = importVo.getDetailList();
            BigDecimal subTotalMny = BigDecimal.ZERO;
            BigDecimal subTotalTaxMny = BigDecimal.ZERO;
            BigDecimal subTotalTax = BigDecimal.ZERO;
            List<BudgetSubEntity> subList = new ArrayList<>();
            List<BudgetDetailVO> detailList = new ArrayList<>();
            // Rows at level 2 or above go to the sub table. Deeper rows stay as detail rows.
            for (BudgetDetailVO bv : successList) {
                if (bv.getNodeLevel() <= 2) {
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
                    // When the sheet gives no unit price, it is derived from amount divided by
                    // quantity, e.g. 1000 / 4 = 250.
                    if (null == bv.getDetailPrice()) {
                        subVo.setSubPrice(MathUtil.safeDiv(bv.getDetailMny(), bv.getDetailNum()));
                    } else {
                        subVo.setSubPrice(bv.getDetailPrice());
                    }
                    if (null == bv.getDetailTaxPrice()) {
                        subVo.setSubTaxPrice(MathUtil.safeDiv(bv.getDetailTaxMny(), bv.getDetailNum()));
                    } else {
                        subVo.setSubTaxPrice(bv.getDetailTaxPrice());
                    }
                    subVo.setSubMny(bv.getDetailMny());
                    subVo.setSubTaxMny(bv.getDetailTaxMny());
                    subVo.setSubTax(bv.getDetailTax());
                    subVo.setSubMemo(bv.getDetailMemo());
                    subVo.setLeafFlag(bv.getLeafFlag());
                    subVo.setTid(bv.getTid());
                    subVo.setTpid(bv.getTpid());
                    subVo.setSubSubjectId(bv.getDetailSubjectId());
                    subVo.setSubSubjectName(bv.getDetailSubjectName());
                    subVo.setSubCompositiveCoefficient(bv.getDetailCompositiveCoefficient());
                    subVo.setSubCompositiveCoefficientId(bv.getDetailCompositiveCoefficientId());
                    subVo.setSubCompositiveCoefficientName(bv.getDetailCompositiveCoefficientName());
                    subVo.setSubItemType(bv.getDetailItemType());
                    subVo.setSubPriceType(bv.getDetailPriceType());
                    subList.add(subVo);
                    // Only rows typed 分部_明细项 add to the subsection totals. Other level 1–2 rows
                    // are stored but not summed.
                    if (ExcelDetailTypeEnum.分部_明细项.getCode().equals(subVo.getSubItemType())) {
                        subTotalMny = MathUtil.safeAdd(subTotalMny, subVo.getSubMny());
                        subTotalTaxMny = MathUtil.safeAdd(subTotalTaxMny, subVo.getSubTaxMny());
                        subTotalTax = MathUtil.safeAdd(subTotalTax, subVo.getSubTax());
                    }
                } else {
                    // 定额 rows are stored without a parent id.
                    if (ExcelDetailTypeEnum.定额.getCode().equals(bv.getDetailItemType())) {
                        bv.setParentId(null);
                    }
                    detailList.add(bv);
                }
            }
            //2.处理措施项
            List<BudgetMeasureVO> measureList = importVo1.getMeasureList();
            // The totals below sum the list buildTree returns, after upSum has rolled child
            // amounts up into their parents.
            List<BudgetMeasureVO> measureVOS = TreeNodeBUtil.buildTree(measureList);
            UpSumUtil<BudgetMeasureVO> upSumUtil = new UpSumUtil<>();
            upSumUtil.upSum(measureVOS, "measureMny", "measureTaxMny", "measureTax");
            BigDecimal measureTotalMny = BigDecimal.ZERO;
            BigDecimal measureTotalTaxMny = BigDecimal.ZERO;
            BigDecimal measureTotalTax = BigDecimal.ZERO;
            for (BudgetMeasureVO bv : measureVOS) {
                measureTotalMny = MathUtil.safeAdd(measureTotalMny, bv.getMeasureMny());
                measureTotalTaxMny = MathUtil.safeAdd(measureTotalTaxMny, bv.getMeasureTaxMny());
                measureTotalTax = MathUtil.safeAdd(measureTotalTax, bv.getMeasureTax());
            }
            //处理措施项中的定额项
            List<BudgetMeasureVO> newMeasureVos = new ArrayList<>();
            // Runs after the measure totals are taken, so the rows moved here into detailList are
            // still counted in the measure totals.
            handleBudgetMeasureVos(measureVOS, newMeasureVos, detailList);
            // This flattened list is only used for successNum. newMeasureVos is what gets saved.
            List<BudgetMeasureVO> budgetMeasureVOS = new UpSumUtil<BudgetMeasureVO>().treeToList(newMeasureVos);
            //3.处理其它项
            List<BudgetOtherVO> otherList = importVo2.getOtherList();
            List<BudgetOtherVO> otherVOS = TreeNodeBUtil.buildTree(otherList);
            UpSumUtil<BudgetOtherVO> upSumUtil2 = new UpSumUtil<BudgetOtherVO>();
            upSumUtil2.upSum(otherVOS, "otherMny", "otherTaxMny", "otherTax");
            BigDecimal otherTotalMny = BigDecimal.ZERO;
            BigDecimal otherTotalTaxMny = BigDecimal.ZERO;
            BigDecimal otherTotalTax = BigDecimal.ZERO;
            for (BudgetOtherVO bv : otherVOS) {
                otherTotalMny = MathUtil.safeAdd(otherTotalMny, bv.getOtherMny());
                otherTotalTaxMny = MathUtil.safeAdd(otherTotalTaxMny, bv.getOtherTaxMny());
                otherTotalTax = MathUtil.safeAdd(otherTotalTax, bv.getOtherTax());
            }
            List<BudgetOtherVO> budgetOtherVOS = new UpSumUtil<BudgetOtherVO>().treeToList(otherVOS);
            //4.处理费用项
            List<BudgetFeeVO> feeList = importVo3.getFeeList();
            List<BudgetFeeVO> feeVOS = TreeNodeBUtil.buildTree(feeList);
            UpSumUtil<BudgetFeeVO> upSumUtil1 = new UpSumUtil<BudgetFeeVO>();
            upSumUtil1.upSum(feeVOS, "feeMny", "feeTaxMny", "feeTax");
            BigDecimal feeTotalMny = BigDecimal.ZERO;
            BigDecimal feeTotalTaxMny = BigDecimal.ZERO;
            BigDecimal feeTotalTax = BigDecimal.ZERO;
            for (BudgetFeeVO bv : feeVOS) {
                feeTotalMny = MathUtil.safeAdd(feeTotalMny, bv.getFeeMny());
                feeTotalTaxMny = MathUtil.safeAdd(feeTotalTaxMny, bv.getFeeTaxMny());
                feeTotalTax = MathUtil.safeAdd(feeTotalTax, bv.getFeeTax());
            }
            List<BudgetFeeVO> budgetFeeVOS = new UpSumUtil<BudgetFeeVO>().treeToList(feeVOS);
            //5.保存预算书以及子表
            resp.put("successList", null);
            resp.put("errorList", null);
            // Counts every 分部分项 row plus the flattened measure, other and fee rows.
            resp.put("successNum", successList.size() + budgetMeasureVOS.size() + budgetOtherVOS.size() + budgetFeeVOS.size());
            resp.put("errorNum", 0);
            // Each child table is cleared for this budget and then refilled. The delete runs even
            // when the new list is empty, so an empty sheet removes that section's old rows.
            budgetDetailService.delDetailByBudgetId(budgetId);
            if (detailList.size() > 0) {
                List<BudgetDetailEntity> detailEntities = BeanMapper.mapList(detailList, BudgetDetailEntity.class);
                // Batch size equals the list size, so all rows go in one batch.
                budgetDetailService.saveOrUpdateBatch(detailEntities, detailEntities.size(), false);
            }
            budgetSubService.delSubByBudgetId(budgetId);
            if (subList.size() > 0) {
                budgetSubService.saveOrUpdateBatch(subList, subList.size(), false);
            }
            budgetMeasureService.delMeasureByBudgetId(budgetId);
            if (newMeasureVos.size() > 0) {
                List<BudgetMeasureEntity> budgetMeasureEntities = BeanMapper.mapList(newMeasureVos, BudgetMeasureEntity.class);
                budgetMeasureService.saveOrUpdateBatch(budgetMeasureEntities, budgetMeasureEntities.size(), false);
            }
            budgetOtherService.delOtherByBudgetId(budgetId);
            if (budgetOtherVOS.size() > 0) {
                List<BudgetOtherEntity> budgetOtherEntities = BeanMapper.mapList(budgetOtherVOS, BudgetOtherEntity.class);
                budgetOtherService.saveOrUpdateBatch(budgetOtherEntities, budgetOtherEntities.size(), false);
            }
            budgetFeeService.delFeeByBudgetId(budgetId);
            if (budgetFeeVOS.size() > 0) {
                List<BudgetFeeEntity> budgetFeeEntities = BeanMapper.mapList(budgetFeeVOS, BudgetFeeEntity.class);
                budgetFeeService.saveOrUpdateBatch(budgetFeeEntities, budgetFeeEntities.size(), false);
            }
            //6.保存预算书主表
            BigDecimal budgetMny = MathUtil.safeAdd(MathUtil.safeAdd(subTotalMny, measureTotalMny), MathUtil.safeAdd(otherTotalMny, feeTotalMny));
            BigDecimal budgetTaxMny = MathUtil.safeAdd(MathUtil.safeAdd(subTotalTaxMny, measureTotalTaxMny), MathUtil.safeAdd(otherTotalTaxMny, feeTotalTaxMny));
            BigDecimal budgetTax = MathUtil.safeAdd(MathUtil.safeAdd(subTotalTax, measureTotalTax), MathUtil.safeAdd(otherTotalTax, feeTotalTax));
            LambdaUpdateWrapper<BudgetEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.set(BudgetEntity::getSubTotalMny, subTotalMny);
            wrapper.set(BudgetEntity::getSubTotalTaxMny, subTotalTaxMny);
            wrapper.set(BudgetEntity::getSubTotalTax, subTotalTax);
            wrapper.set(BudgetEntity::getMeasureTotalMny, measureTotalMny);
            wrapper.set(BudgetEntity::getMeasureTotalTaxMny, measureTotalTaxMny);
            wrapper.set(BudgetEntity::getMeasureTotalTax, measureTotalTax);
            wrapper.set(BudgetEntity::getOtherTotalMny, otherTotalMny);
            wrapper.set(BudgetEntity::getOtherTotalTaxMny, otherTotalTaxMny);
            wrapper.set(BudgetEntity::getOtherTotalTax, otherTotalTax);
            wrapper.set(BudgetEntity::getFeeTotalMny, feeTotalMny);
            wrapper.set(BudgetEntity::getFeeTotalTaxMny, feeTotalTaxMny);
            wrapper.set(BudgetEntity::getFeeTotalTax, feeTotalTax);
            wrapper.set(BudgetEntity::getBudgetMny, budgetMny);
            wrapper.set(BudgetEntity::getBudgetTaxMny, budgetTaxMny);
            wrapper.set(BudgetEntity::getBudgetTax, budgetTax);
            // Only the total columns of this one budget row are changed.
            wrapper.eq(BudgetEntity::getId, budgetId);
            super.update(wrapper);
        }
        return CommonResponse.success(resp);
    }

    /**
     * Walks the measure tree depth first and flattens it. Children are handled before their
     * parent, so they land in the output lists ahead of it. Rows deeper than level 2 become detail
     * rows. Levels 1 and 2 stay as measure rows in newMeasureVos.
     */
    private void handleBudgetMeasureVos(List<BudgetMeasureVO> measures, List<BudgetMeasureVO> newMeasureVos, List<BudgetDetailVO> detailList) {
        measures.stream().forEach(measure -> {
            if (CollectionUtils.isNotEmpty(measure.getChildren())) {
                handleBudgetMeasureVos(BeanMapper.mapList(measure.getChildren(), BudgetMeasureVO.class), newMeasureVos, detailList);
            }
            if (measure.getNodeLevel() > 2) {
                detailList.add(transferMeasureToDetailVo(measure));
            } else {
                if (measure.getNodeLevel() == 2) {
                    // Level 2 is the lowest level kept as a measure row, so its children are
                    // dropped once they have been moved out.
                    measure.setChildren(null);
                }
                newMeasureVos.add(measure);
            }
        });
    }

    /**
     * Copies a measure row field by field into a detail row, so measure items below level 2 are
     * stored with the detail rows.
     */
    private BudgetDetailVO transferMeasureToDetailVo(BudgetMeasureVO measure) {
        BudgetDetailVO detailVO = new BudgetDetailVO();
        detailVO.setId(measure.getId());
        detailVO.setBudgetId(measure.getBudgetId());
        detailVO.setBudgetBid(measure.getBudgetBid());
        // 定额 rows get no parent id, the same as 定额 rows taken from the 分部分项 sheet.
        if (!ExcelDetailTypeEnum.定额.getCode().equals(measure.getMeasureItemType())) {
            detailVO.setParentId(measure.getParentId());
        }
        detailVO.setNodeLevel(measure.getNodeLevel());
        detailVO.setIndexCode(measure.getIndexCode());
        detailVO.setDetailIndex(measure.getDetailIndex());
        detailVO.setDetailCode(measure.getMeasureCode());
        detailVO.setDetailName(measure.getMeasureName());
        detailVO.setDetailSpec(measure.getMeasureFeature());
        detailVO.setDetailUnit(measure.getMeasureUnit());
        detailVO.setDetailNum(measure.getMeasureNum());
        detailVO.setDetailTaxRate(measure.getMeasureTaxRate());
        detailVO.setDetailPrice(measure.getMeasurePrice());
        detailVO.setDetailTaxPrice(measure.getMeasureTaxPrice());
        detailVO.setDetailMny(measure.getMeasureMny());
        detailVO.setDetailTaxMny(measure.getMeasureTaxMny());
        detailVO.setDetailTax(measure.getMeasureTax());
        detailVO.setDetailMemo(measure.getMeasureMemo());
        detailVO.setLeafFlag(measure.getLeafFlag());
        detailVO.setTpid(measure.getTpid());
        detailVO.setTid(measure.getTid());
        detailVO.setDetailSubjectId(measure.getMeasureSubjectId());
        detailVO.setDetailSubjectName(measure.getMeasureSubjectName());
        detailVO.setDetailCompositiveCoefficientId(measure.getMeasureCompositiveCoefficientId());
        detailVO.setDetailCompositiveCoefficient(measure.getMeasureCompositiveCoefficient());
        detailVO.setDetailCompositiveCoefficientName(measure.getMeasureCompositiveCoefficientName());
        detailVO.setDetailItemType(measure.getMeasureItemType());
        detailVO.setDetailPriceType(measure.getMeasurePriceType());
        detailVO.setDetailContent(measure.getDetailContent());
        detailVO.setContent(measure.getMeasureContent());
        return detailVO;
    }
}
