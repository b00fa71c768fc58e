package com.lorlalio.business.pro.income.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.pro.income.bean.BudgetDetailEntity;
import com.lorlalio.business.pro.income.bean.BudgetEntity;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
     * Imports the three-sheet budget workbook (sub-items, measures, other items) into the budget
     * named by the budgetId request parameter. Rows are written only when no sheet reports an
     * error, and then all existing rows are replaced and the budget totals recomputed.
     */
    private CommonResponse<JSONObject> excelImportSX2JHKSjdcListMode(HttpServletRequest request, HttpServletResponse response,boolean userRate, Integer priceType) {
        //首先取得页面提交的额外参数
        Long budgetId=null;
        // Without budgetId no file is read and nothing is changed.
        if (StringUtils.isNotEmpty(request.getParameter("budgetId")))
        {
            budgetId=Long.valueOf(request.getParameter("budgetId"));//预算书主键
            MultipartHttpServletRequest multipartRequest= (MultipartHttpServletRequest) request;
            Map<String, MultipartFile> m=multipartRequest.getFileMap();
            boolean isFailed = false;
            MultipartFile mf = null;
            Set es=m.entrySet();
            Iterator it=es.iterator();
            while(it.hasNext()){
                Map.Entry entity=(Map.Entry)it.next();
                mf = (MultipartFile)entity.getValue();
                String originalFileName = mf.getOriginalFilename();
                //将可能存在的非法字符过滤
                String extName = null;
                // Slashes, pipes, colons, ?, *, quotes, angle brackets and control characters
                // become "_" before the extension is taken.
                originalFileName = originalFileName.replaceAll("\\/|\\/|\\||\\:|\\?|\\*|\"|\\<|\\>|\\p{Cntrl}", "_");
                originalFileName.replaceAll("00.", "");
                extName = FileUtils.getFileExt(originalFileName,false);
                //判断文件是否excel
                if("xls".equals(extName)||"xlsx".equals(extName)){
                }
                else{
                    // A single file that is not xls or xlsx fails the whole request. After the
                    // loop, mf holds the last file checked, and only that file is read below.
                    isFailed=true;
                    break;

                }
            }
            JSONObject resp = new JSONObject();
            if(isFailed) {
                return CommonResponse.error("文件格式不合法！");
            }
            // A null sheet count is reported as missing tabs. The reads below assume sheets 0, 1
            // and 2 exist.
            Integer size =  DetailIndexExcelReader.getNumberOfSheets(mf);
            if (size == null){
                return CommonResponse.error("文件页签不完整，请下载最新模板！");
            }
            List<List<List<String>>> resList =DetailIndexExcelReader.readExcel(mf);
            List<List<String>> result0 = resList.get(0);
            // Only the first row's width is checked: 20 columns for sub-items, 13 for measures and
            // other items. An empty sheet skips the check.
            if(result0.size() > 0 ){
                List<String> row = result0.get(0);
                if(row.size()<20) {
                    return  CommonResponse.error("[分部分项清单]数据不完整，请下载最新模板！");
                }
            }
            List<List<String>> result1 = resList.get(1);
            if(result1.size() > 0 ){
                List<String> row = result1.get(0);
                if(row.size()<13) {
                    return CommonResponse.error("[措施项清单]数据不完整，请下载最新模板！");
                }
            }
            List<List<String>> result2 = resList.get(2);
            if(result2.size() > 0 ){
                List<String> row = result2.get(0);
                if(row.size()<13) {
                    return CommonResponse.error("[其它项清单]数据不完整，请下载最新模板！");
                }
            }
            BudgetEntity entity = baseMapper.selectById(budgetId);
            ImportVo importVo = excelImportSX2JHKSjdc(result0, entity, priceType, userRate);
            ImportVo importVo1 = excelImportMeasureHKSjdc(result1, entity, priceType, userRate);
            ImportVo importVo2 = excelImportOtherHKSjdc(result2, entity, priceType, userRate);

            List<ImportErrorVo> errorList = new ArrayList<>();
            errorList.addAll(importVo.getErrorList());
            errorList.addAll(importVo1.getErrorList());
            errorList.addAll(importVo2.getErrorList());

            Integer sucNum =0;
            sucNum += importVo.getDetailList().size();
            sucNum += importVo1.getMeasureList().size();
            sucNum += importVo2.getOtherList().size();

            // If any sheet has an error, nothing is saved or deleted. successNum still counts rows
            // that parsed, and at most 100 errors are returned, though errorNum gives the full
            // count.
            if(errorList.size() > 0 ){
                //有错误数据
                resp.put("successList", null);
                resp.put("successNum", sucNum);
                resp.put("errorNum", errorList.size());
                if(errorList.size() > 100) {
                    resp.put("errorList", errorList.subList(0, 100));
                }else {
                    resp.put("errorList", errorList);
                }
            }else{
                //导入成功
                List<BudgetDetailVO> successList = importVo.getDetailList();
                BigDecimal subTotalMny = BigDecimal.ZERO;
                BigDecimal subTotalTaxMny = BigDecimal.ZERO;
                BigDecimal subTotalTax = BigDecimal.ZERO;
                List<BudgetSubEntity> subList = new ArrayList<>();
                List<BudgetDetailVO> detailList = new ArrayList<>();
                for (BudgetDetailVO bv : successList) {
                    BudgetSubEntity subVo = null;
                    // Rows at node level 1 or 2 become sub-item rows. Deeper rows stay detail rows
                    // and are passed to the measure linking below.
                    if (bv.getNodeLevel() <= 2) {
                        subVo = new BudgetSubEntity();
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

                        // A missing price is derived from amount and quantity, e.g. mny 1000 and
                        // num 4 give 250. The tax price at 182 follows the same rule.
                        if(null == bv.getDetailPrice()){
                            subVo.setSubPrice(MathUtil.safeDiv(bv.getDetailMny(),bv.getDetailNum()));
                        }else {
                            subVo.setSubPrice(bv.getDetailPrice());
                        }

                        if(null == bv.getDetailTaxPrice()){
                            subVo.setSubTaxPrice(MathUtil.safeDiv(bv.getDetailTaxMny(),bv.getDetailNum()));
                        }else {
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

                        // Only 分部_明细项 rows add to the sub-item totals, so other level-1/2 rows are
                        // not counted.
                        if (ExcelDetailTypeEnum.分部_明细项.getCode().equals(subVo.getSubItemType())) {
                            subTotalMny = MathUtil.safeAdd(subTotalMny, subVo.getSubMny());
                            subTotalTaxMny = MathUtil.safeAdd(subTotalTaxMny, subVo.getSubTaxMny());
                            subTotalTax = MathUtil.safeAdd(subTotalTax, subVo.getSubTax());
                        }
                    }else{
                        //定额清空分部分项父节点
                        if(ExcelDetailTypeEnum.定额.getCode().equals(bv.getDetailItemType())){
                            // 定额 rows lose their parent so they no longer hang under a sub-item
                            // node.
                            bv.setParentId(null);
                        }
                        detailList.add(bv);
                    }
                }
                List<BudgetMeasureVO> measureList = importVo1.getMeasureList();
                List<BudgetMeasureVO> measureVOS = TreeNodeBUtil.buildTree(measureList);
                UpSumUtil upSumUtil = new UpSumUtil();
                // upSum rolls the amount fields up the tree before the loop below. The loop adds
                // only the entries of measureVOS, so the totals depend on this roll-up having run
                // first.
                upSumUtil.upSum(measureVOS,"measureMny","measureTaxMny","measureTax");
                BigDecimal measureTotalMny = BigDecimal.ZERO;
                BigDecimal measureTotalTaxMny = BigDecimal.ZERO;
                BigDecimal measureTotalTax = BigDecimal.ZERO;
                //汇总
                for (BudgetMeasureVO bv : measureVOS) {
                    measureTotalMny = MathUtil.safeAdd(measureTotalMny, bv.getMeasureMny());
                    measureTotalTaxMny = MathUtil.safeAdd(measureTotalTaxMny, bv.getMeasureTaxMny());
                    measureTotalTax = MathUtil.safeAdd(measureTotalTax, bv.getMeasureTax());
                }
                //处理措施清单节点与明细数据的关联
                List<BudgetMeasureVO> newMeasureVos = new ArrayList<>();
                // Fills newMeasureVos from the measure tree and the detail rows. newMeasureVos,
                // not measureVOS, is what gets saved.
                handleBudgetMeasureVos(measureVOS,newMeasureVos,detailList);
                //处理完后将树转为列表
                UpSumUtil upSumUtil2 = new UpSumUtil();
                // The flattened list is used only for the success count.
                List<BudgetMeasureVO> budgetMeasureVOS = upSumUtil2.treeToList(newMeasureVos);
                List<BudgetOtherVO> otherList = importVo2.getOtherList();

                List<BudgetOtherVO> otherVOS = TreeNodeBUtil.buildTree(otherList);
                UpSumUtil upSumUtil3 = new UpSumUtil();
                // Same roll-up-then-sum order as the measure sheet. The flattened list at 252 is
                // what gets saved.
                upSumUtil3.upSum(otherVOS,"otherMny","otherTaxMny","otherTax");
                BigDecimal otherTotalMny = BigDecimal.ZERO;
                BigDecimal otherTotalTaxMny = BigDecimal.ZERO;
                BigDecimal otherTotalTax = BigDecimal.ZERO;
                //汇总
                for (BudgetOtherVO bv : otherVOS) {
                    otherTotalMny = MathUtil.safeAdd(otherTotalMny, bv.getOtherMny());
                    otherTotalTaxMny = MathUtil.safeAdd(otherTotalTaxMny, bv.getOtherTaxMny());
                    otherTotalTax = MathUtil.safeAdd(otherTotalTax, bv.getOtherTax());
                }
                List<BudgetOtherVO> budgetOtherVOS = upSumUtil3.treeToList(otherVOS);
                BigDecimal feeTotalMny = BigDecimal.ZERO;//TODO 规费和税金暂时没有导入
                BigDecimal feeTotalTaxMny = BigDecimal.ZERO;
                BigDecimal feeTotalTax = BigDecimal.ZERO;

                resp.put("successList", null);
                resp.put("errorList", null);
                // Counts sub-item sheet rows plus the flattened measure and other rows.
                resp.put("successNum", (successList.size() + budgetMeasureVOS.size() + budgetOtherVOS.size()));
                resp.put("errorNum", 0);

                //清除后重新导入
                budgetDetailService.delDetailByBudgetId(budgetId);
                if(detailList.size()>0){
                    List<BudgetDetailEntity> detailEntities = BeanMapper.mapList(detailList, BudgetDetailEntity.class);
                    // Batch size equals the list size, so each table is written in a single batch.
                    budgetDetailService.saveOrUpdateBatch(detailEntities, detailEntities.size(), false);
                }

                budgetSubService.delSubByBudgetId(budgetId);
                if(subList.size()>0){
                    budgetSubService.saveOrUpdateBatch(subList, subList.size(), false);
                }

                budgetMeasureService.delMeasureByBudgetId(budgetId);
                if(newMeasureVos.size()>0){
                    List<BudgetMeasureEntity> budgetMeasureEntities = BeanMapper.mapList(newMeasureVos, BudgetMeasureEntity.class);
                    budgetMeasureService.saveOrUpdateBatch(budgetMeasureEntities, budgetMeasureEntities.size(), false);
                }

                budgetOtherService.delOtherByBudgetId(budgetId);
                if(budgetOtherVOS.size()>0){
                    List<BudgetOtherEntity> budgetOtherEntities = BeanMapper.mapList(budgetOtherVOS, BudgetOtherEntity.class);
                    budgetOtherService.saveOrUpdateBatch(budgetOtherEntities, budgetOtherEntities.size(), false);
                }

                // Fee rows are cleared but none are imported, so the fee totals stay zero.
                budgetFeeService.delFeeByBudgetId(budgetId);
                // Budget total is sub + measure + other + fee, e.g. 100 + 50 + 20 + 0 = 170. Tax
                // amount and tax follow the same sum.
                BigDecimal budgetMny = MathUtil.safeAdd(MathUtil.safeAdd(subTotalMny,measureTotalMny),MathUtil.safeAdd(otherTotalMny,feeTotalMny));
                BigDecimal budgetTaxMny = MathUtil.safeAdd(MathUtil.safeAdd(subTotalTaxMny,measureTotalTaxMny),MathUtil.safeAdd(otherTotalTaxMny,feeTotalTaxMny));
                BigDecimal budgetTax = MathUtil.safeAdd(MathUtil.safeAdd(subTotalTax,measureTotalTax),MathUtil.safeAdd(otherTotalTax,feeTotalTax));
                LambdaUpdateWrapper<BudgetEntity> updateWrapper = new LambdaUpdateWrapper<BudgetEntity>();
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
                // Only this budget's row gets the new totals.
                updateWrapper.eq(BudgetEntity::getId, budgetId);
                super.update(updateWrapper);
            }
            return CommonResponse.success(resp);
        }else{
            return CommonResponse.error("预算书主键为空！");
        }

    }
}
