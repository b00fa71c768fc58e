package com.lorlalio.business.steelstructure.income.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.business.pub.tax.TaxCalculateUtil;
import com.lorlalio.business.steelstructure.income.bean.BudgetCostEntity;
import com.lorlalio.business.steelstructure.income.bean.BudgetEntity;
import com.lorlalio.business.steelstructure.income.mapper.BudgetMapper;
import com.lorlalio.business.steelstructure.income.service.IBudgetCostService;
import com.lorlalio.business.steelstructure.income.service.IBudgetService;
import com.lorlalio.business.steelstructure.income.utils.DetailIndexExcelReader;
import com.lorlalio.business.steelstructure.income.utils.MathUtil;
import com.lorlalio.business.steelstructure.income.utils.TreeNodeBUtil;
import com.lorlalio.business.steelstructure.income.utils.UpSumUtil;
import com.lorlalio.business.steelstructure.income.vo.BudgetCostVO;
import com.lorlalio.business.steelstructure.income.vo.ImportErrorVo;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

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
    private IBudgetCostService budgetCostService;


    @Override
    public CommonResponse<JSONObject> excelImportCost(HttpServletRequest request, HttpServletResponse response) {

        Long budgetId = null;
        if (StringUtils.isNotEmpty(request.getParameter("budgetId"))) {
            // A non-numeric budgetId throws NumberFormatException here instead of returning an
            // error response.
            budgetId = Long.valueOf(request.getParameter("budgetId"));
        } else {
            return CommonResponse.error("预算书主键为空！");
        }

        // The request must be multipart; any other request type fails this cast.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        boolean isFailed = false;
        MultipartFile mf = null;
        // Each file's extension is checked, but mf keeps only the last file of the map, and only
        // that file is read below.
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
        } else {
            //明细序号、费用项编码、费用项名称、单位、工程量、税率(%)、综合单价(无税)、综合单价、合价(无税)、合价、税额、备注
            List<List<List<String>>> resList = DetailIndexExcelReader.readExcel(mf);
            // Only the first sheet's rows are used.
            List<List<String>> result = resList.get(0);

            if (result == null || result.size() <= 0) {
                return CommonResponse.error("Excel为空");
            } else {
                List<String> detailIndexList = new ArrayList<>();
                Map<String, Long> parentMap = new HashMap<>();
                List<BudgetCostVO> detailVoList = new ArrayList<>();

                boolean importFlag = true;
                //明细序号、费用项编码、费用项名称、单位、工程量、税率(%)、综合单价(无税)、综合单价、合价(无税)、合价、税额、备注
                for (int i = 0; i < result.size(); i++) {
                    List<String> datas = result.get(i);
                    // A single row with fewer than 12 cells aborts the whole import with no
                    // per-row report.
                    if (datas.size() < 12) {
                        return CommonResponse.error("文件数据不完整，请下载最新模板！");
                    }
                    BudgetCostVO vo = new BudgetCostVO();
                    boolean flag = false;
                    String warnType = "";
                    String indexCode = datas.get(0);
                    String costCode = datas.get(1);
                    String costName = datas.get(2);
                    String costUnit = datas.get(3);
                    String costNum = datas.get(4);
                    String costTaxRate = datas.get(5);
                    String costPrice = datas.get(6);
                    String costTaxPrice = datas.get(7);
                    String costMny = datas.get(8);
                    String costTaxMny = datas.get(9);
                    String costTax = datas.get(10);
                    String costMemo = datas.get(11);

                    // A fresh id is generated per row on every import, so ids from an earlier
                    // import of the same budget are not reused.
                    Long id = IdWorker.getId();
                    //主键
                    vo.setId(id);
                    vo.setBudgetId(budgetId);
                    if (StringUtils.isNotEmpty(indexCode)) {
                        //排除序号两端空格
                        indexCode = indexCode.trim();
                        vo.setIndexCode(indexCode);
                        // The id is recorded before the duplicate check, so a later duplicate
                        // overwrites it. A duplicate also marks the row as failed, so nothing is
                        // saved in that case.
                        parentMap.put(indexCode, id);
                        String[] split = indexCode.split("[-/.]");

                        // The parent code is the index code minus its last segment and separator.
                        // For example, "1.2.3" splits into 3 parts, the last of length 1, giving
                        // substring(0, 5 - 1 - 1) = "1.2". Segments may mix "-", "/" and ".".
                        if (split.length > 1)
                            vo.setTpid(indexCode.substring(0, indexCode.length() - split[split.length - 1].length() - 1));//设置上级编号
                        // The detail index is the row's zero-based position in the sheet data,
                        // kept as text.
                        vo.setDetailIndex(i + "");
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
                        vo.setCostCode(null);
                        warnType += "[编码为空]";
                        flag = true;
                    } else {
                        vo.setCostCode(costCode);
                    }
                    if (StringUtils.isEmpty(costName)) {
                        vo.setCostName(null);
                        warnType += "[费用项名称为空]";
                        flag = true;
                    } else {
                        vo.setCostName(costName);
                    }
                    vo.setCostUnit(costUnit);
                    // A blank numeric cell is stored as null and is not an error. Only text that
                    // BigDecimal cannot parse marks the row as failed.
                    if (StringUtils.isEmpty(costNum)) {
                        vo.setCostNum(null);
                    } else {
                        try {
                            vo.setCostNum(new BigDecimal(costNum));
                        } catch (Exception e) {
                            vo.setCostNum(null);
                            warnType += "[工程量只能为数字或小数]";
                            flag = true;
                        }
                    }
                    if (StringUtils.isEmpty(costTaxRate)) {
                        vo.setCostTaxRate(null);
                    } else {
                        try {
                            vo.setCostTaxRate(new BigDecimal(costTaxRate));
                        } catch (Exception e) {
                            vo.setCostTaxRate(null);
                            warnType += "[税率(%)只能为数字或小数]";
                            flag = true;
                        }
                    }

                    if (StringUtils.isEmpty(costPrice)) {
                        vo.setCostPrice(null);
                    } else {
                        try {
                            vo.setCostPrice(new BigDecimal(costPrice));
                        } catch (Exception e) {
                            vo.setCostPrice(null);
                            warnType += "[综合单价(无税)只能为数字或小数]";
                            flag = true;
                        }
                    }
                    if (StringUtils.isEmpty(costTaxPrice)) {
                        vo.setCostTaxPrice(null);
                    } else {
                        try {
                            vo.setCostTaxPrice(new BigDecimal(costTaxPrice));
                        } catch (Exception e) {
                            vo.setCostTaxPrice(null);
                            warnType += "[综合单价只能为数字或小数]";
                            flag = true;
                        }
                    }
                    if (StringUtils.isEmpty(costMny)) {
                        vo.setCostMny(null);
                    } else {
                        try {
                            vo.setCostMny(new BigDecimal(costMny));
                        } catch (Exception e) {
                            vo.setCostMny(null);
                            warnType += "[合价(无税)只能为数字或小数]";
                            flag = true;
                        }
                    }
                    if (StringUtils.isEmpty(costTaxMny)) {
                        vo.setCostTaxMny(null);
                    } else {
                        try {
                            vo.setCostTaxMny(new BigDecimal(costTaxMny));
                        } catch (Exception e) {
                            vo.setCostTaxMny(null);
                            warnType += "[合价只能为数字或小数]";
                            flag = true;
                        }
                    }
                    if (StringUtils.isEmpty(costTax)) {
                        vo.setCostTax(null);
                    } else {
                        try {
                            vo.setCostTax(new BigDecimal(costTax));
                        } catch (Exception e) {
                            vo.setCostTax(null);
                            warnType += "[税额只能为数字或小数]";
                            flag = true;
                        }
                    }
                    vo.setCostMemo(costMemo);

                    // This per-row flag decides whether the row is routed to the success path or
                    // the error list.
                    vo.setImportFlag(!flag);

                    // Once any row fails, this stays false for the rest of the sheet.
                    if (importFlag)
                        importFlag = !flag;

                    vo.setWarnType(warnType);

                    detailVoList.add(vo);
                }

                List<BudgetCostVO> successList = new ArrayList<>();
                List<ImportErrorVo> errorList = new ArrayList<>();

                for (BudgetCostVO vo : detailVoList) {

                    if (vo.getImportFlag()) {
                        // Import is all-or-nothing: after a single bad row, no valid row reaches
                        // successList and nothing is saved.
                        if (importFlag) {
                            String indexCode = vo.getIndexCode();
                            Boolean leafFlag = true;
                            //没有错误再判断当前节点是否是叶子节点
                            for (String code : detailIndexList) {
                                if (code.startsWith(indexCode) && !code.equals(indexCode)) {
                                    // The startsWith check with unequal codes ensures code is
                                    // longer than indexCode, so this one-character substring
                                    // cannot run past the end. The row is a parent only when the
                                    // next character is a separator: "1.1" is a parent of "1.1.2"
                                    // but not of "1.10".
                                    String sub = code.substring(indexCode.length(), indexCode.length() + 1);
                                    if ("-/.".indexOf(sub) != -1) {
                                        leafFlag = false;
                                        break;
                                    }
                                }
                            }

                            vo.setLeafFlag(leafFlag);
                            //设置上级
                            vo.setParentId(parentMap.get(vo.getTpid()));

                            // Amounts on parent rows are cleared so they come only from the
                            // up-summation of their children below.
                            if (!leafFlag) {
                                vo.setCostNum(null);
                                vo.setCostTaxRate(null);
                                vo.setCostPrice(null);
                                vo.setCostTaxPrice(null);

                                vo.setCostMny(null);
                                vo.setCostTaxMny(null);
                                vo.setCostTax(null);
                            }

                            successList.add(vo);
                        }

                    } else {
                        ImportErrorVo errorVo = new ImportErrorVo();
                        errorVo.setPageName("费用项清单");
                        errorVo.setId(vo.getId());
                        errorVo.setIndexCode(vo.getIndexCode());
                        errorVo.setCode(vo.getCostCode());
                        errorVo.setName(vo.getCostName());
                        errorVo.setUnit(vo.getCostUnit());
                        errorVo.setWarnType(vo.getWarnType());
                        errorList.add(errorVo);
                    }

                }

                // The error list is empty exactly when every row passed, so this branch runs only
                // on a fully valid sheet.
                if(errorList.size() == 0){
                    //设置计算税值
                    new TaxCalculateUtil().calculate(successList);
                    List<BudgetCostVO> budgetCostVOS = TreeNodeBUtil.buildTree(successList);
                    //向上汇总
                    new UpSumUtil<>().upSum(budgetCostVOS, "costMny","costTaxMny","costTax");

                    BigDecimal budgetMny = BigDecimal.ZERO;
                    BigDecimal budgetTaxMny = BigDecimal.ZERO;
                    // Only root nodes are added here, since upSum has already rolled child amounts
                    // into them and adding every node would count them twice.
                    for(BudgetCostVO bv : budgetCostVOS){
                        budgetMny = MathUtil.safeAdd(budgetMny,bv.getCostMny());
                        budgetTaxMny = MathUtil.safeAdd(budgetTaxMny,bv.getCostTaxMny());
                    }

                    // The tree is flattened after summation so that the saved rows carry the
                    // summed parent amounts. successNum counts every node, not only leaves.
                    List<BudgetCostVO> budgetCostVOS1 = new UpSumUtil<>().treeToList(budgetCostVOS);
                    // On success the response carries only counts, not the rows themselves.
                    resp.put("successList", null);
                    resp.put("errorList", null);
                    resp.put("successNum", budgetCostVOS1.size());
                    resp.put("errorNum", 0);

                    //保存
                    budgetCostService.delCostByBudgetId(budgetId);
                    List<BudgetCostEntity> budgetCostEntities = BeanMapper.mapList(budgetCostVOS1,BudgetCostEntity.class);

                    // The whole list is written as a single batch.
                    budgetCostService.saveOrUpdateBatch(budgetCostEntities, budgetCostEntities.size(), false);
                    //修改预算总金额
                    LambdaUpdateWrapper<BudgetEntity> wrapper = new LambdaUpdateWrapper<>();
                    wrapper.set(BudgetEntity::getBudgetMny, budgetMny);
                    wrapper.set(BudgetEntity::getBudgetTaxMny, budgetTaxMny);
                    wrapper.eq(BudgetEntity::getId, budgetId);
                    super.update(wrapper);

                } else {
                    resp.put("successList", null);
                    resp.put("successNum", 0);
                    resp.put("errorNum", errorList.size());

                    //默认最多显示100条错误信息
                    if (errorList.size() > 100)
                        resp.put("errorList", errorList.subList(0, 100));
                    else
                        resp.put("errorList", errorList);
                }
                return CommonResponse.success(resp);
            }

        }

    }


}
