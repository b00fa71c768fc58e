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
     * Reads three sheets: index 0 is the sub-item list, 1 the measure list and 2 the other list.
     * Stored rows are replaced and the budget totals rewritten only when no sheet reports a row
     * error. userRate and priceType are passed through to the row parsers.
     */
    private CommonResponse<JSONObject> excelImportSX2JHKRcdcListMode(HttpServletRequest request, HttpServletResponse response, boolean userRate, Integer priceType) {
        Long budgetId = null;
        if(StringUtils.isNotEmpty( request.getParameter("budgetId"))){
            // A non-numeric budgetId makes Long.valueOf throw a NumberFormatException.
            budgetId = Long.valueOf(request.getParameter("budgetId"));
        }else{
            return CommonResponse.error("预算书主键为空！");
        }
        // 获取文件
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String,MultipartFile> fileMap = multipartRequest.getFileMap();
        // 校验文件
        boolean isFailed = false;
        MultipartFile mf = null;
        // Every uploaded file must end in xls or xlsx. After the loop, mf holds the last file
        // visited, and only that file is parsed below.
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            mf = entity.getValue();// 获取上传文件对象
            String originalFileName = mf.getOriginalFilename();
            String extName = null;
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|" +
                    "\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            originalFileName.replaceAll("00.", "");
            extName = FileUtils.getFileExt(originalFileName,false);
            if ("xls".equals(extName) || "xlsx".equals(extName)) {
            }else{
                isFailed = true;
                break;
            }
        }
        JSONObject resp = new JSONObject();
        if(isFailed){

            return CommonResponse.error("文件格式不合法！");
        }
        Integer size = DetailIndexExcelReader.getNumberOfSheets(mf);
        // A null sheet count is taken to mean the file does not match the template.
        if (size == null) {
            return CommonResponse.error("文件页签不完整，请下载最新模板！");
        }
        List<List<List<String>>> resList = DetailIndexExcelReader.readExcel(mf);

        List<List<String>> result0 = resList.get(0);

        //验证excel数据格式
        if(result0.size()>0 && result0.get(0).size()<17){
            return CommonResponse.error("[分部分项清单]数据不完整，请下载最新模板！");
        }

        List<List<String>> result1 = resList.get(1);

        if(result1.size()>0 && result1.get(0).size()<9){
            return CommonResponse.error("[措施项清单]数据不完整，请下载最新模板！");
        }

        List<List<String>> result2 = resList.get(2);

        if(result2.size()>0 && result2.get(0).size()<9){
            return CommonResponse.error("[其它项清单]数据不完整，请下载最新模板！");
        }
        //预算书信息
        BudgetEntity entity = (BudgetEntity) ((BudgetMapper) baseMapper).selectById(budgetId);
        //excel数据放到list中
        //分部
        ImportVo importVo = excelImportSX2JHKRcdc(result0, entity, priceType, userRate);
        //措施
        ImportVo importVo1 = excelImportMeasureHKRcdc(result1, entity, priceType, userRate);
        //其他
        ImportVo importVo2 = excelImportOtherHKRcdc(result2, entity, priceType, userRate);
        List<ImportErrorVo> errorList = new ArrayList<>();
        errorList.addAll(importVo.getErrorList());
        errorList.addAll(importVo1.getErrorList());
        errorList.addAll(importVo2.getErrorList());
        Integer sucNum = 0;
        // This counts rows parsed from all three sheets. It is reported even when errors stop the
        // save.
        sucNum = sucNum + importVo.getDetailList().size();
        sucNum = sucNum + importVo1.getMeasureList().size();
        sucNum = sucNum + importVo2.getOtherList().size();
        //如果有错误，不进行数据处理
        if(errorList.size()>0){
            // successList is null in both outcomes. Callers get counts, plus errors when there are
            // any.
            resp.put("successList",null);
            resp.put("successNum",sucNum);
            resp.put("errorNum",errorList.size());
            //只返回前100行
            if(errorList.size()>100){
                // The list is capped at 100 entries, but errorNum keeps the full count. For
                // example, with 250 errors errorNum is 250 and errorList holds the first 100.
                resp.put("errorList",errorList.subList(0,100));
            }else{
                resp.put("errorList",errorList);
            }
        }else {
            //分部分项处理分部分项子节点，以及各层合计
            List<BudgetDetailVO> successList = importVo.getDetailList();
            //子节点(分部分项清单)
            BigDecimal subTotalMny = BigDecimal.ZERO;
            BigDecimal subTotalTaxMny = BigDecimal.ZERO;
            BigDecimal subTotalTax = BigDecimal.ZERO;

            List<BudgetSubEntity> subList = new ArrayList<>();

            //分部分项+定额
            List<BudgetDetailVO> detailList = new ArrayList<>();

            // Rows at level 2 or above go to the sub list. Deeper rows go to the detail list
            // together with quotas.
            for (BudgetDetailVO bv : successList){
                //小于等于2的是均为分部分项子节点
                if(bv.getNodeLevel()<=2){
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
                    subVo.setSubDeName(bv.getSubDeName());
                    subVo.setSubContent(bv.getSubContent());
                    // When no unit price was given, it is derived from amount over quantity. For
                    // example, an amount of 1000 over a quantity of 4 gives 250.
                    if(null==bv.getDetailPrice()){
                        subVo.setSubPrice(MathUtil.safeDiv(bv.getDetailMny(),bv.getDetailNum()));
                    }else{
                        subVo.setSubPrice(bv.getDetailPrice());
                    }
                    if(null==bv.getDetailTaxPrice()){
                        subVo.setSubTaxPrice(MathUtil.safeDiv(bv.getDetailTaxMny(),bv.getDetailNum()));
                    }else{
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
                    //分部分项汇总
                    if(ExcelDetailTypeEnum.分部_明细项.getCode().equals(subVo.getSubItemType())){
                        subTotalMny = MathUtil.safeAdd(subTotalMny,subVo.getSubMny());
                        subTotalTaxMny = MathUtil.safeAdd(subTotalTaxMny,subVo.getSubTaxMny());
                        subTotalTax = MathUtil.safeAdd(subTotalTax,subVo.getSubTax());
                    }
                }else{
                    //所有定额父id设为空，自成一级树
                    if(ExcelDetailTypeEnum.定额.getCode().equals(bv.getDetailItemType())){
                        // Quota rows lose their parent, so each one is stored as a top-level node.
                        bv.setParentId(null);
                    }
                    detailList.add(bv);
                }
            }
            //重新计算措施项清单的合计
            List<BudgetMeasureVO> measureList = importVo1.getMeasureList();
            List<BudgetMeasureVO> measureVOS = TreeNodeBUtil.buildTree(measureList);
            //tree子节点向上汇总
            new UpSumUtil<BudgetMeasureVO>().upSum(measureVOS,"measureMny","measureTaxMny","measureTax");
            BigDecimal measureTotalMny = BigDecimal.ZERO;
            BigDecimal measureTotalTaxMny = BigDecimal.ZERO;
            BigDecimal measureTotalTax = BigDecimal.ZERO;
            for (BudgetMeasureVO bv : measureVOS){
                measureTotalMny = MathUtil.safeAdd(measureTotalMny,bv.getMeasureMny());
                measureTotalTaxMny = MathUtil.safeAdd(measureTotalTaxMny,bv.getMeasureTaxMny());
                measureTotalTax = MathUtil.safeAdd(measureTotalTax,bv.getMeasureTax());
            }
            //措施项tree转为list拍平
            List<BudgetMeasureVO> newMeasureVos = new ArrayList<>();
            //处理措施项清单，将定额拿出来
            handleBudgetMeasureVos(measureVOS,newMeasureVos,detailList);
            // This flattened list only feeds successNum in the response. The measure rows are
            // saved from newMeasureVos.
            List<BudgetMeasureVO> budgetMeasureVOS = new UpSumUtil<BudgetMeasureVO>().treeToList(newMeasureVos);


            //重新计算其它项清单汇总
            List<BudgetOtherVO> otherList = importVo2.getOtherList();
            List<BudgetOtherVO> otherVOS = TreeNodeBUtil.buildTree(otherList);
            //tree子节点向上汇总
            new UpSumUtil<BudgetOtherVO>().upSum(otherVOS,"otherMny","otherTaxMny","otherTax");
            BigDecimal otherTotalMny = BigDecimal.ZERO;
            BigDecimal otherTotalTaxMny = BigDecimal.ZERO;
            BigDecimal otherTotalTax = BigDecimal.ZERO;
            for (BudgetOtherVO bv : otherVOS){
                otherTotalMny = MathUtil.safeAdd(otherTotalMny,bv.getOtherMny());
                otherTotalTaxMny = MathUtil.safeAdd(otherTotalTaxMny,bv.getOtherTaxMny());
                otherTotalTax = MathUtil.safeAdd(otherTotalTax,bv.getOtherTax());
            }
            //其他项tree转为list拍平,此处去掉树结构之后便于存库
            List<BudgetOtherVO> budgetOtherVOS = new UpSumUtil<BudgetOtherVO>().treeToList(otherVOS);
            //规费合计，此处为零
            BigDecimal feeTotalMny = BigDecimal.ZERO;
            BigDecimal feeTotalTaxMny = BigDecimal.ZERO;
            BigDecimal feeTotalTax = BigDecimal.ZERO;
            resp.put("successList",null);
            resp.put("errorList",null);
            resp.put("successNum",successList.size()+budgetMeasureVOS.size()+budgetOtherVOS.size());
            resp.put("errorNum",0);

             //删除分部和定额
            budgetDetailService.delDetailByBudgetId(budgetId);
            //批量保存分部、定额记录
            if(detailList.size()>0){
                List<BudgetDetailEntity> detailEntities = BeanMapper.mapList(detailList, BudgetDetailEntity.class);
                // The batch size equals the list size, so all rows go in as a single batch.
                budgetDetailService.saveOrUpdateBatch(detailEntities,detailEntities.size(),false);
            }
            //批量保存汇总分部
            //删除分部分项子节点记录
            budgetSubService.delSubByBudgetId(budgetId);
            if(subList.size()>0){
                budgetSubService.saveOrUpdateBatch(subList,subList.size(),false);
            }

            //删除措施项清单
            budgetMeasureService.delMeasureByBudgetId(budgetId);
            //批量保存措施项清单
            if(newMeasureVos.size()>0){
                List<BudgetMeasureEntity> budgetMeasureEntities = BeanMapper.mapList(newMeasureVos, BudgetMeasureEntity.class);
                budgetMeasureService.saveOrUpdateBatch(budgetMeasureEntities,budgetMeasureEntities.size(),false);
            }
            //批量保存 不含树结构的其它项清单(抽取为list并拍平)
            //删除其它项清单
            budgetOtherService.delOtherByBudgetId(budgetId);
            if(budgetOtherVOS.size()>0){
                List<BudgetOtherEntity> budgetOtherEntities = BeanMapper.mapList(budgetOtherVOS, BudgetOtherEntity.class);
                budgetOtherService.saveOrUpdateBatch(budgetOtherEntities,budgetOtherEntities.size(),false);
            }

            //删除规费清单
            budgetFeeService.delFeeByBudgetId(budgetId);


            //更新预算书金额
            BigDecimal budgetMny = MathUtil.safeAdd(MathUtil.safeAdd(subTotalMny,measureTotalMny),MathUtil.safeAdd(otherTotalMny,feeTotalMny));
            BigDecimal budgetTaxMny = MathUtil.safeAdd(MathUtil.safeAdd(subTotalTaxMny,measureTotalTaxMny),MathUtil.safeAdd(otherTotalTaxMny,feeTotalTaxMny));
            BigDecimal budgetTax = MathUtil.safeAdd(MathUtil.safeAdd(subTotalTax,measureTotalTax),MathUtil.safeAdd(otherTotalTax,feeTotalTax));
            LambdaUpdateWrapper<BudgetEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.set(BudgetEntity::getSubTotalMny,subTotalMny);
            updateWrapper.set(BudgetEntity::getSubTotalTaxMny,subTotalTaxMny);
            updateWrapper.set(BudgetEntity::getSubTotalTax,subTotalTax);
            updateWrapper.set(BudgetEntity::getMeasureTotalMny,measureTotalMny);
            updateWrapper.set(BudgetEntity::getMeasureTotalTaxMny,measureTotalTaxMny);
            updateWrapper.set(BudgetEntity::getMeasureTotalTax,measureTotalTax);
            updateWrapper.set(BudgetEntity::getOtherTotalMny,otherTotalMny);
            updateWrapper.set(BudgetEntity::getOtherTotalTaxMny,otherTotalTaxMny);
            updateWrapper.set(BudgetEntity::getOtherTotalTax,otherTotalTax);
            updateWrapper.set(BudgetEntity::getFeeTotalMny,feeTotalMny);
            updateWrapper.set(BudgetEntity::getFeeTotalTaxMny,feeTotalTaxMny);
            updateWrapper.set(BudgetEntity::getFeeTotalTax,feeTotalTax);
            updateWrapper.set(BudgetEntity::getBudgetMny,budgetMny);
            updateWrapper.set(BudgetEntity::getBudgetTaxMny,budgetTaxMny);
            updateWrapper.set(BudgetEntity::getBudgetTax,budgetTax);
            // Only the columns set above are written, and only on the row of this budget.
            updateWrapper.eq(BaseEntity::getId,budgetId);
            super.update(updateWrapper);
        }

        return CommonResponse.success(resp);
    }
}
