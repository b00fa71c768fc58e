package com.lorlalio.business.pro.income.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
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
import com.lorlalio.business.pro.income.vo.BudgetFeeVO;
import com.lorlalio.business.pro.income.vo.BudgetMeasureVO;
import com.lorlalio.business.pro.income.vo.BudgetOtherVO;
import com.lorlalio.business.pro.income.vo.BudgetSubVO;
import com.lorlalio.business.pro.income.vo.ImportErrorVo;
import com.lorlalio.business.pro.income.vo.ImportVo;
import com.lorlalio.business.pub.tax.TaxCalculateUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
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
    private IBudgetSubService budgetSubService; // 分项
    @Autowired
    private IBudgetMeasureService budgetMeasureService; // 措施项
    @Autowired
    private IBudgetOtherService budgetOtherService; // 其它项
    @Autowired
    private IBudgetFeeService budgetFeeService; // 费税项

    @Autowired
    private IBudgetDetailService budgetDetailService;

    @Override
    public CommonResponse<JSONObject> excelImportInfo(HttpServletRequest req, HttpServletResponse response) {
        Long budgetId = null;
        // Without a budgetId, nothing is read and the error at the end is returned. A non-numeric
        // value makes Long.valueOf throw NumberFormatException.
        if (StringUtils.isNotEmpty(req.getParameter("budgetId"))) {
            budgetId = Long.valueOf(req.getParameter("budgetId"));
            MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) req;
            Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
            boolean isFailed = false;
            MultipartFile mf = null;
            // Every uploaded file must have an xls or xlsx extension. The comparison is
            // case-sensitive. After the loop, mf holds the last file iterated, and only that file
            // is read below.
            for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
                mf = entity.getValue();
                String originalFileName = mf.getOriginalFilename();
                String extName = null;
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
            // 判断页签
            Integer size = DetailIndexExcelReader.getNumberOfSheets(mf);
            // The workbook must have exactly four sheets, in the order read below. A template with
            // an added or removed sheet is rejected before any row is parsed.
            if (size == null || size != 4)
                return CommonResponse.error("文件页签不完整，请下载最新模板！");
            List<List<List<String>>> resList = DetailIndexExcelReader.readExcel(mf);
            // 第1个工作表 - 分部分项清单
            List<List<String>> result0 = resList.get(0);
            // Only the first row's width is checked. Thirteen cells cover the indexes 0 to 12 that
            // excelImportSub reads by position. An empty sheet passes this check and yields no
            // rows.
            if (result0.size() > 0 && result0.get(0).size() < 13) {
                return CommonResponse.error("[分部分项清单]数据不完整，请下载最新模板！");
            }
            // 第2个工作表 - 措施项清单
            List<List<String>> result1 = resList.get(1);
            if (result1.size() > 0 && result1.get(0).size() < 13) {
                return CommonResponse.error("[措施项清单]数据不完整，请下载最新模板！");
            }
            // 第3个工作表 - 其它项清单
            List<List<String>> result2 = resList.get(2);
            if (result2.size() > 0 && result2.get(0).size() < 13) {
                return CommonResponse.error("[其它项清单]数据不完整，请下载最新模板！");
            }
            // 第4个工作表 - 费税汇总
            List<List<String>> result3 = resList.get(3);
            // The fee sheet needs only nine columns, unlike the thirteen required on the other
            // three sheets.
            if (result3.size() > 0 && result3.get(0).size() < 9) {
                return CommonResponse.error("[费税项清单]数据不完整，请下载最新模板！");
            }
            // 处理数据 - 分部分项
            ImportVo importVo0 = excelImportSub(result0, budgetId);
            // 处理数据 - 措施项
            ImportVo importVo1 = excelImportMeasure(result1, budgetId);
            // 处理数据 - 其它项
            ImportVo importVo2 = excelImportOther(result2, budgetId);
            // 处理数据 - 费税项
            ImportVo importVo3 = excelImportFee(result3, budgetId);

            //处理错误
            List<ImportErrorVo> errorList = new ArrayList<>();
            errorList.addAll(importVo0.getErrorList());
            errorList.addAll(importVo1.getErrorList());
            errorList.addAll(importVo2.getErrorList());
            errorList.addAll(importVo3.getErrorList());

            //有数据不合法，直接返回
            if (errorList.size() > 0) {
                resp.put("successList", null);
                resp.put("successNum", 0);
                resp.put("errorNum", errorList.size());
                // Only the first 100 errors are sent back. errorNum still reports the full count.
                if (errorList.size() > 100)
                    resp.put("errorList", errorList.subList(0, 100));
                else
                    resp.put("errorList", errorList);
            } else {
                // 分项
                List<BudgetSubVO> subList = importVo0.getSubList();
                // The order matters. Tax amounts are calculated on the flat rows, then the rows
                // are built into a tree, then upSum rolls amounts up the tree. Finally treeToList
                // flattens the tree again so every node, parents included, is saved.
                TaxCalculateUtil util1 = new TaxCalculateUtil();
                util1.calculate(subList);
                List<BudgetSubVO> subVOS = TreeNodeBUtil.buildTree(subList);
                UpSumUtil util1U = new UpSumUtil();
                util1U.upSum(subVOS, "subMny", "subTaxMny", "subTax");
                BigDecimal subTotalMny = BigDecimal.ZERO, subTotalTaxMny = BigDecimal.ZERO;
                // Only the list returned by buildTree is summed, not the flattened list. This way
                // each amount rolled up by upSum is counted once in the sheet total.
                for (BudgetSubVO bv : subVOS) {
                    subTotalMny = MathUtil.safeAdd(subTotalMny, bv.getSubMny());
                    subTotalTaxMny = MathUtil.safeAdd(subTotalTaxMny, bv.getSubTaxMny());
                }
                List<BudgetSubVO> budgetSubVOS = util1U.treeToList(subVOS);
                // 措施项
                List<BudgetMeasureVO> measureList = importVo1.getMeasureList();
                TaxCalculateUtil util2 = new TaxCalculateUtil();
                util2.calculate(measureList);
                List<BudgetMeasureVO> measureVOS = TreeNodeBUtil.buildTree(measureList);
                UpSumUtil util2U = new UpSumUtil();
                util2U.upSum(measureVOS, "measureMny", "measureTaxMny", "measureTax");
                BigDecimal measureTotalMny = BigDecimal.ZERO, measureTotalTaxMny = BigDecimal.ZERO;
                for (BudgetMeasureVO bv : measureVOS) {
                    measureTotalMny = MathUtil.safeAdd(measureTotalMny, bv.getMeasureMny());
                    measureTotalTaxMny = MathUtil.safeAdd(measureTotalTaxMny, bv.getMeasureTaxMny());
                }
                List<BudgetMeasureVO> budgetMeasureVOS = util2U.treeToList(measureVOS);
                // 其它项
                List<BudgetOtherVO> otherList = importVo2.getOtherList();
                TaxCalculateUtil util3 = new TaxCalculateUtil();
                util3.calculate(otherList);
                List<BudgetOtherVO> otherVOS = TreeNodeBUtil.buildTree(otherList);
                UpSumUtil util3U = new UpSumUtil();
                util3U.upSum(otherVOS, "otherMny", "otherTaxMny", "otherTax");
                BigDecimal otherTotalMny = BigDecimal.ZERO, otherTotalTaxMny = BigDecimal.ZERO;
                for (BudgetOtherVO bv : otherVOS) {
                    otherTotalMny = MathUtil.safeAdd(otherTotalMny, bv.getOtherMny());
                    otherTotalTaxMny = MathUtil.safeAdd(otherTotalTaxMny, bv.getOtherTaxMny());
                }
                List<BudgetOtherVO> budgetOtherVOS = util3U.treeToList(otherVOS);
                // 费税项
                List<BudgetFeeVO> feeList = importVo3.getFeeList();
                TaxCalculateUtil util4 = new TaxCalculateUtil();
                util4.calculate(feeList);
                List<BudgetFeeVO> feeVOS = TreeNodeBUtil.buildTree(feeList);
                UpSumUtil util4U = new UpSumUtil();
                util4U.upSum(feeVOS, "feeMny", "feeTaxMny", "feeTax");
                BigDecimal feeTotalMny = BigDecimal.ZERO, feeTotalTaxMny = BigDecimal.ZERO;
                for (BudgetFeeVO bv : feeVOS) {
                    feeTotalMny = MathUtil.safeAdd(feeTotalMny, bv.getFeeMny());
                    feeTotalTaxMny = MathUtil.safeAdd(feeTotalTaxMny, bv.getFeeTaxMny());
                }
                List<BudgetFeeVO> budgetFeeVOS = util4U.treeToList(feeVOS);
                // 全部成功
                resp.put("successList", null);
                resp.put("errorList", null);
                // This counts every saved row across the four sheets, parent rows included.
                resp.put("successNum", budgetSubVOS.size() + budgetMeasureVOS.size() +
                        budgetOtherVOS.size() + budgetFeeVOS.size());
                resp.put("errorNum", 0);
                // 删除该预算之前的明细、分项、措施项、其它项、费税项
                budgetDetailService.delDetailByBudgetId(budgetId);
                budgetSubService.delSubByBudgetId(budgetId);
                // 分项
                if (budgetSubVOS.size() > 0) {
                    List<BudgetSubEntity> budgetSubEntities = BeanMapper.mapList(budgetSubVOS, BudgetSubEntity.class);
                    // Batch size equals the list size, so all rows go in a single batch.
                    budgetSubService.saveOrUpdateBatch(budgetSubEntities, budgetSubEntities.size(), false);
                }
                // 措施项
                budgetMeasureService.delMeasureByBudgetId(budgetId);
                if (budgetMeasureVOS.size() > 0) {
                    List<BudgetMeasureEntity> budgetMeasureEntities = BeanMapper.mapList(budgetMeasureVOS, BudgetMeasureEntity.class);
                    budgetMeasureService.saveOrUpdateBatch(budgetMeasureEntities, budgetMeasureEntities.size(), false);
                }
                // 其它项
                budgetOtherService.delOtherByBudgetId(budgetId);
                if (budgetOtherVOS.size() > 0) {
                    List<BudgetOtherEntity> budgetOtherEntities = BeanMapper.mapList(budgetOtherVOS, BudgetOtherEntity.class);
                    budgetOtherService.saveOrUpdateBatch(budgetOtherEntities, budgetOtherEntities.size(), false);
                }
                // 费税项
                budgetFeeService.delFeeByBudgetId(budgetId);
                if (budgetFeeVOS.size() > 0) {
                    List<BudgetFeeEntity> budgetFeeEntities = BeanMapper.mapList(budgetFeeVOS, BudgetFeeEntity.class);
                    budgetFeeService.saveOrUpdateBatch(budgetFeeEntities, budgetFeeEntities.size(), false);
                }
                // 更新预算书金额
                BigDecimal budgetMny = MathUtil.safeAdd(
                        MathUtil.safeAdd(subTotalMny, measureTotalMny),
                        MathUtil.safeAdd(otherTotalMny, feeTotalMny)
                );
                BigDecimal budgetTaxMny = MathUtil.safeAdd(
                        MathUtil.safeAdd(subTotalTaxMny, measureTotalTaxMny),
                        MathUtil.safeAdd(otherTotalTaxMny, feeTotalTaxMny)
                );
                // The eight per-sheet totals and the two grand totals are written onto the budget
                // row matching budgetId.
                LambdaUpdateWrapper<BudgetEntity> updateWrapper = new LambdaUpdateWrapper<>();
                updateWrapper.set(BudgetEntity::getSubTotalMny, subTotalMny);
                updateWrapper.set(BudgetEntity::getSubTotalTaxMny, subTotalTaxMny);
                updateWrapper.set(BudgetEntity::getMeasureTotalMny, measureTotalMny);
                updateWrapper.set(BudgetEntity::getMeasureTotalTaxMny, measureTotalTaxMny);
                updateWrapper.set(BudgetEntity::getOtherTotalMny, otherTotalMny);
                updateWrapper.set(BudgetEntity::getOtherTotalTaxMny, otherTotalTaxMny);
                updateWrapper.set(BudgetEntity::getFeeTotalMny, feeTotalMny);
                updateWrapper.set(BudgetEntity::getFeeTotalTaxMny, feeTotalTaxMny);
                updateWrapper.set(BudgetEntity::getBudgetMny, budgetMny);
                updateWrapper.set(BudgetEntity::getBudgetTaxMny, budgetTaxMny);
                updateWrapper.eq(BudgetEntity::getId, budgetId);
                super.update(updateWrapper);
            }
            return CommonResponse.success(resp);
        }
        return CommonResponse.error("预算书主键为空！");
    }

    /**
     * Parses the sub-item sheet row by row, reading cells by position. The result is
     * all-or-nothing: if any row fails validation, the success list stays empty and only the
     * failed rows are reported. Only when result has rows are the error and success lists set on
     * res.
     */
    private ImportVo excelImportSub(List<List<String>> result, Long budgetId) {
        ImportVo res = new ImportVo();
        List<ImportErrorVo> errorList = new ArrayList<>();
        if (result != null && result.size() > 0) {
            List<String> detailIndexList = new ArrayList<>();
            Map<String, Long> parentMap = new HashMap<>();
            List<BudgetSubVO> detailVoList = new ArrayList<>();
            //判断数据整体是否合法
            boolean importFlag = true;
            for (int i = 0; i < result.size(); i++) {
                List<String> datas = result.get(i);
                BudgetSubVO vo = new BudgetSubVO();
                String indexCode = null, costCode = null, costName = null, costUnit = null,
                        feeFeature = null, costTax = null, costTaxRate = null,
                        costTaxMny = null, costPrice = null, costMny = null, costTaxPrice = null, costNum = null, costMemo = null;
                //判断是否不合法信息
                boolean flag = false;
                // All problems on a row are concatenated into this one string, so a single row can
                // report several reasons.
                String warnType = "";

                indexCode = datas.get(0);
                costCode = datas.get(1);
                costName = datas.get(2);
                feeFeature = datas.get(3);
                costUnit = datas.get(4);
                costNum = datas.get(5);
                costTaxRate = datas.get(6);
                costPrice = datas.get(7);
                costTaxPrice = datas.get(8);
                costMny = datas.get(9);
                costTaxMny = datas.get(10);
                costTax = datas.get(11);
                costMemo = datas.get(12);
                //生成主键
                Long id = IdWorker.getId();
                vo.setId(id);
                vo.setBudgetId(budgetId);
                if (StringUtils.isNotEmpty(indexCode)) {
                    indexCode = indexCode.trim();
                    vo.setIndexCode(indexCode);
                    // This maps the trimmed index code to the row id so children can find their
                    // parent. A duplicate code overwrites the earlier id, but that row is flagged
                    // below anyway.
                    parentMap.put(indexCode, id);
                    String[] split = indexCode.split("[-/.]");
                    // 处理pid
                    if (split.length > 1) {
                        // The parent code is the index code with its last segment and separator
                        // removed. For example, "1.2.3" splits into three parts, the last of
                        // length 1, so substring(0, 5 - 1 - 1) gives "1.2". A code with one
                        // segment gets no tpid and becomes a root.
                        vo.setTpid(indexCode.substring(0, indexCode.length() - split[split.length - 1].length() - 1));
                    }
                    // 处理detailIndex
                    vo.setDetailIndex(i + "");
                    // Codes are compared after trimming, so " 1.1" and "1.1" count as duplicates.
                    if (detailIndexList.contains(indexCode)) {
                        warnType += "[序号重复]";
                        flag = true;
                    } else
                        detailIndexList.add(indexCode);
                } else {
                    vo.setIndexCode(null);
                    warnType += "[序号为空]";
                    flag = true;
                }

                if (StringUtils.isEmpty(costCode)) {
                    vo.setSubCode(null);
                    warnType += "[编码为空]";
                    flag = true;
                } else {
                    vo.setSubCode(costCode);
                }
                if (StringUtils.isEmpty(costName)) {
                    vo.setSubName(null);
                    warnType += "[费用项名称为空]";
                    flag = true;
                } else {
                    vo.setSubName(costName);
                }

                vo.setSubFeature(feeFeature);
                vo.setSubUnit(costUnit);
                // A blank numeric cell is allowed and stored as null. Text that BigDecimal cannot
                // parse, such as "12%" or "1,000", marks the row invalid.
                if (StringUtils.isEmpty(costNum)) {
                    vo.setSubNum(null);
                } else {
                    try {
                        vo.setSubNum(new BigDecimal(costNum));
                    } catch (Exception e) {
                        vo.setSubNum(null);
                        warnType += "[工程量只能为数字或小数]";
                        flag = true;
                    }
                }

                // The rate is taken as the number written in the percent column, for example 9 for
                // 9%.
                if (StringUtils.isEmpty(costTaxRate)) {
                    vo.setSubTaxRate(null);
                } else {
                    try {
                        vo.setSubTaxRate(new BigDecimal(costTaxRate));
                    } catch (Exception e) {
                        vo.setSubTaxRate(null);
                        warnType += "[税率(%)只能为数字或小数]";
                        flag = true;
                    }
                }

                if (StringUtils.isEmpty(costPrice)) {
                    vo.setSubPrice(null);
                } else {
                    try {
                        vo.setSubPrice(new BigDecimal(costPrice));
                    } catch (Exception e) {
                        vo.setSubPrice(null);
                        warnType += "[综合单价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }

                if (StringUtils.isEmpty(costTaxPrice)) {
                    vo.setSubTaxPrice(null);
                } else {
                    try {
                        vo.setSubTaxPrice(new BigDecimal(costTaxPrice));
                    } catch (Exception e) {
                        vo.setSubTaxPrice(null);
                        warnType += "[综合单价只能为数字或小数]";
                        flag = true;
                    }
                }

                if (StringUtils.isEmpty(costMny)) {
                    vo.setSubMny(null);
                } else {
                    try {
                        vo.setSubMny(new BigDecimal(costMny));
                    } catch (Exception e) {
                        vo.setSubMny(null);
                        warnType += "[合价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }

                if (StringUtils.isEmpty(costTaxMny)) {
                    vo.setSubTaxMny(null);
                } else {
                    try {
                        vo.setSubTaxMny(new BigDecimal(costTaxMny));
                    } catch (Exception e) {
                        vo.setSubTaxMny(null);
                        warnType += "[合价只能为数字或小数]";
                        flag = true;
                    }
                }

                if (StringUtils.isEmpty(costTax)) {
                    vo.setSubTax(null);
                } else {
                    try {
                        vo.setSubTax(new BigDecimal(costTax));
                    } catch (Exception e) {
                        vo.setSubTax(null);
                        warnType += "[税额只能为数字或小数]";
                        flag = true;
                    }
                }
                vo.setSubMemo(costMemo);
                vo.setImportFlag(!flag);
                // Once any row fails, importFlag stays false for the rest of the sheet.
                if (importFlag)
                    importFlag = !flag;

                vo.setWarnType(warnType);
                detailVoList.add(vo);
            }
            List<BudgetSubVO> successList = new ArrayList<>();
            for (BudgetSubVO vo : detailVoList) {
                if (vo.getImportFlag()) {
                    // When any row on the sheet is invalid, valid rows are skipped too. They are
                    // neither returned as successes nor listed as errors.
                    if (importFlag) {
                        String indexCode = vo.getIndexCode();
                        Boolean leafFlag = true;
                        // 判断是否是叶子节点
                        for (String code : detailIndexList) {
                            // A row is a parent when another code extends it by a separator. For
                            // example, "1.1.2" is a child of "1.1" because the next character is
                            // ".". "1.10" is not, because the next character is "0".
                            if (code.startsWith(indexCode) && !code.equals(indexCode)) {
                                String sub = code.substring(indexCode.length(), indexCode.length() + 1);
                                if ("-/.".indexOf(sub) != -1) {
                                    leafFlag = false;
                                    break;
                                }
                            }
                        }
                        vo.setLeafFlag(leafFlag);
                        // 处理父id
                        vo.setParentId(parentMap.get(vo.getTpid()));
                        // Parent rows lose their own quantities, prices and amounts. Their values
                        // then come only from the roll-up of their children.
                        if (!leafFlag) {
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

}
