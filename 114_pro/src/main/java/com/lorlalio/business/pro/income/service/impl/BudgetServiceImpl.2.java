package com.lorlalio.business.pro.income.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.business.pro.income.bean.BudgetCostEntity;
import com.lorlalio.business.pro.income.bean.BudgetEntity;
import com.lorlalio.business.pro.income.mapper.BudgetMapper;
import com.lorlalio.business.pro.income.service.IBudgetCostService;
import com.lorlalio.business.pro.income.service.IBudgetService;
import com.lorlalio.business.pro.income.utils.DetailIndexExcelReader;
import com.lorlalio.business.pro.income.utils.MathUtil;
import com.lorlalio.business.pro.income.utils.TreeNodeBUtil;
import com.lorlalio.business.pro.income.utils.UpSumUtil;
import com.lorlalio.business.pro.income.vo.BudgetCostVO;
import com.lorlalio.business.pro.income.vo.ImportErrorVo;
import com.lorlalio.business.pub.tax.TaxCalculateUtil;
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


    /****
     * 导入Excel
     * @param request  请求
     * @param response 响应
     * @return
     */
    @Override
    public CommonResponse<JSONObject> excelImportCost(HttpServletRequest request, HttpServletResponse response){
        Long budgetId = null;
        // budgetId is required. A value that is not numeric makes Long.valueOf throw
        // NumberFormatException.
        if(StringUtils.isNotEmpty(request.getParameter("budgetId"))){
            budgetId = Long.valueOf(request.getParameter("budgetId"));
            //1.处理文件
            MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
            Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
            //2.校验数据
            boolean isFailed = false;
            MultipartFile mf = null;
            for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
                //上传的文件
                mf = entity.getValue();
                String originalFileName = mf.getOriginalFilename();
                String extName = null;
                // Slashes, pipes, colons, wildcards, quotes, angle brackets and control characters
                // become "_" before the extension is taken.
                originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
                originalFileName.replaceAll("00.", "");
                extName = FileUtils.getFileExt(originalFileName, false);
                // One file that is not xls or xlsx rejects the whole request.
                if (!"xls".equals(extName) && !"xlsx".equals(extName)) {
                    isFailed = true;
                    break;
                }
            }
            JSONObject resp = new JSONObject();
            //3.校验文件
            if (isFailed){
                return CommonResponse.error("文件格式不合法！");
            }
            // Only the workbook held in mf is read, which is the last file the loop above visited,
            // and line 83 takes only its first sheet.
            List<List<List<String>>> resList = DetailIndexExcelReader.readExcel(mf);

            List<List<String>> result = resList.get(0);
            //4.校验导入数据
            if (result != null && result.size() > 0){
                List<String> detailIndexList = new ArrayList<>();
                Map<String,Long> parentMap = new HashMap<>();
                List<BudgetCostVO> detailVoList = new ArrayList<>();
                boolean importFlag = true;
                for (int i = 0; i < result.size(); i++) {
                    List<String> datas = result.get(i);
                    // A single row with fewer than 12 columns aborts the whole import before any
                    // other check.
                    if (datas.size() < 12){
                        return CommonResponse.error("文件数据不完整，请下载最新模板！");
                    }
                    BudgetCostVO vo = new BudgetCostVO();
                    //根据校验结果设置状态
                    boolean flag = false;
                    //错误类型
                    String warnType = "";
                    //序号
                    String indexCode = datas.get(0);
                    //编码
                    String costCode = datas.get(1);
                    //费用项名称
                    String costName = datas.get(2);
                    //单位
                    String costUnit = datas.get(3);
                    //工程量
                    String costNum = datas.get(4);
                    //税率
                    String costTaxRate = datas.get(5);
                    //无税综合单价
                    String costPrice = datas.get(6);
                    //综合单价
                    String costTaxPrice = datas.get(7);
                    //无税合价
                    String costMny = datas.get(8);
                    //合价
                    String costTaxMny = datas.get(9);
                    //税额
                    String costTax = datas.get(10);
                    //备注
                    String costMemo = datas.get(11);

                    Long id = IdWorker.getId();
                    vo.setId(id);
                    vo.setBudgetId(budgetId);
                    if (StringUtils.isNotEmpty(indexCode)){
                        indexCode = indexCode.trim();
                        vo.setIndexCode(indexCode);
                        // A repeated code overwrites the id stored here, but the repeat is flagged
                        // below, so that import is rejected anyway.
                        parentMap.put(indexCode,id);
                        String[] split = indexCode.split("[-/.]");
                        if(split.length>1){
                            // Drops the last segment and the separator before it to get the parent
                            // code. For "1.2.3", split gives three parts and the last is "3", so
                            // this is substring(0, 5-1-1) = "1.2". Mixed separators work the same
                            // way, so "1-2/3" gives "1-2". A single-segment code such as "1" gets
                            // no tpid.
                            vo.setTpid(indexCode.substring(0,indexCode.length()-split[split.length-1].length()-1));
                        }
                        // detailIndex records the row's position in the sheet as a string,
                        // starting at "0".
                        vo.setDetailIndex(i+"");
                        // The first occurrence of a code is accepted and every later repeat is
                        // flagged.
                        if (detailIndexList.contains(indexCode)){
                            //当前树编码在整棵树下重复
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
                    if (StringUtils.isEmpty(costCode)){
                        vo.setCostCode(null);
                        warnType+="[编码为空]";
                        flag = true;
                    }else{
                        vo.setCostCode(costCode);
                    }
                    if (StringUtils.isEmpty(costName)){
                        vo.setCostName(null);
                        warnType+="[费用项名称为空]";
                        flag = true;
                    }else{
                        vo.setCostName(costName);
                    }
                    vo.setCostUnit(costUnit);
                    // An empty numeric cell is stored as null and is not an error. Text that
                    // BigDecimal cannot parse, such as "1,000", flags the row.
                    if (StringUtils.isEmpty(costNum)){
                        vo.setCostNum(null);
                    }else{
                        try {
                            vo.setCostNum(new BigDecimal(costNum));
                        }catch (Exception e){
                            vo.setCostNum(null);
                            warnType+="[工程量只能为数字或小数]";
                            flag = true;
                        }
                    }
                    if (StringUtils.isEmpty(costTaxRate)){
                        vo.setCostTaxRate(null);
                    }else{
                        try {
                            vo.setCostTaxRate(new BigDecimal(costTaxRate));
                        }catch (Exception e){
                            vo.setCostTaxRate(null);
                            warnType+="[税率(%)只能为数字或小数]";
                            flag = true;
                        }
                    }
                    if (StringUtils.isEmpty(costPrice)){
                        vo.setCostPrice(null);
                    }else{
                        try {
                            vo.setCostPrice(new BigDecimal(costPrice));
                        }catch (Exception e){
                            vo.setCostPrice(null);
                            warnType+="[综合单价(无税)只能为数字或小数]";
                            flag = true;
                        }
                    }

                    if (StringUtils.isEmpty(costTaxPrice)){
                        vo.setCostTaxPrice(null);
                    }else{
                        try {
                            vo.setCostTaxPrice(new BigDecimal(costTaxPrice));
                        }catch (Exception e){
                            vo.setCostTaxPrice(null);
                            warnType+="[综合单价只能为数字或小数]";
                            flag = true;
                        }
                    }

                    if (StringUtils.isEmpty(costMny)){
                        vo.setCostMny(null);
                    }else{
                        try {
                            vo.setCostMny(new BigDecimal(costMny));
                        }catch (Exception e){
                            vo.setCostMny(null);
                            warnType+="[合价(无税)只能为数字或小数]";
                            flag = true;
                        }
                    }

                    if (StringUtils.isEmpty(costTaxMny)){
                        vo.setCostTaxMny(null);
                    }else{
                        try {
                            vo.setCostTaxMny(new BigDecimal(costTaxMny));
                        }catch (Exception e){
                            vo.setCostTaxMny(null);
                            warnType+="[合价只能为数字或小数]";
                            flag = true;
                        }
                    }

                    if (StringUtils.isEmpty(costTax)){
                        vo.setCostTax(null);
                    }else{
                        try {
                            vo.setCostTax(new BigDecimal(costTax));
                        }catch (Exception e){
                            vo.setCostTax(null);
                            warnType+="[税额只能为数字或小数]";
                            flag = true;
                        }
                    }

                    vo.setCostMemo(costMemo);

                    vo.setImportFlag(!flag);
                    // importFlag starts true and turns false at the first failing row, and it
                    // never turns back.
                    if (importFlag){
                        importFlag = !flag;
                    }
                    vo.setWarnType(warnType);
                    detailVoList.add(vo);
                }
                List<BudgetCostVO> successList = new ArrayList<>();
                List<ImportErrorVo> errorList = new ArrayList<>();
                for (BudgetCostVO vo : detailVoList) {
                    if (vo.getImportFlag()){
                        // Rows are collected only when every row in the sheet passed. Once one row
                        // fails, only the error list is built.
                        if (importFlag){
                            String indexCode = vo.getIndexCode();
                            //存在以当前序号加分隔符开头的序号时，当前行不是叶子节点
                            Boolean leafFlag = true;
                            // A code is a child only if the next character after this prefix is a
                            // separator. "1.1.2" makes "1.1" a non-leaf, while "1.10" does not,
                            // because the character after "1.1" is "0".
                            for (String code : detailIndexList) {
                                if (code.startsWith(indexCode) && !code.equals(indexCode)){
                                    String sub = code.substring(indexCode.length(), indexCode.length() + 1);
                                    if("-/.".indexOf(sub) != -1){
                                        leafFlag= false;
                                        break;
                                    }
                                }
                            }
                            vo.setLeafFlag(leafFlag);
                            // Top-level rows have a null tpid, and HashMap.get(null) returns null,
                            // so their parentId stays null.
                            vo.setParentId(parentMap.get(vo.getTpid()));

                            // Amounts typed on parent rows are discarded, so that parent totals
                            // come only from the roll-up of their children.
                            if(!leafFlag){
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
                    }else{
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
                if(errorList.size() == 0){

                    //自动计算税额
                    TaxCalculateUtil taxCalculateUtil = new TaxCalculateUtil();
                    // Taxes are calculated on the flat rows before the tree is built and amounts
                    // are summed upward.
                    taxCalculateUtil.calculate(successList);

                    //成功数据
                    List<BudgetCostVO> budgetCostVOS = TreeNodeBUtil.buildTree(successList);
                    UpSumUtil<BudgetCostVO> upSumUtil = new UpSumUtil<BudgetCostVO>();
                    upSumUtil.upSum(budgetCostVOS,"costMny","costTaxMny","costTax");
                    //计算预算金额
                    BigDecimal budgetMny = BigDecimal.ZERO;
                    BigDecimal budgetTaxMny = BigDecimal.ZERO;
                    // Only the entries returned by buildTree are added into the budget totals.
                    // MathUtil.safeAdd is used so that null amounts can be added.
                    for (BudgetCostVO bv:budgetCostVOS){
                        budgetMny = MathUtil.safeAdd(budgetMny,bv.getCostMny());
                        budgetTaxMny = MathUtil.safeAdd(budgetTaxMny,bv.getCostTaxMny());
                    }
                    List<BudgetCostVO> budgetCostVOS1 = upSumUtil.treeToList(budgetCostVOS);
                    // On success the rows themselves are not returned, only the counts.
                    resp.put("successList", null);
                    resp.put("errorList", null);
                    resp.put("successNum", budgetCostVOS1.size());
                    resp.put("errorNum", 0);

                    //根据选定预算书ID   删除已导入的费用项清单
                    budgetCostService.delCostByBudgetId(budgetId);
                    //保存费用项清单
                    List<BudgetCostEntity> budgetCostEntities = BeanMapper.mapList(budgetCostVOS1, BudgetCostEntity.class);
                    // The batch size equals the list size, so all entities go in one batch.
                    budgetCostService.saveOrUpdateBatch(budgetCostEntities,budgetCostEntities.size(),false);
                    //更新预算书金额
                    LambdaUpdateWrapper<BudgetEntity> wrapper = new LambdaUpdateWrapper<>();
                    wrapper.set(BudgetEntity::getBudgetMny,budgetMny);
                    wrapper.set(BudgetEntity::getBudgetTaxMny,budgetTaxMny);
                    wrapper.eq(BudgetEntity::getId,budgetId);
                    // Only the budget with this id gets the new totals.
                    super.update(wrapper);
                }else{
                    resp.put("successList", null);
                    resp.put("successNum", 0);
                    resp.put("errorNum", errorList.size());
                    // At most the first 100 errors are returned, while errorNum still reports the
                    // full count.
                    if (errorList.size() > 100){
                        resp.put("errorList", errorList.subList(0,100));
                    }else{
                        resp.put("errorList", errorList);
                    }
                }
                return CommonResponse.success(resp);
            }else{
                return CommonResponse.error("Excel为空");
            }

        }else{
            return CommonResponse.error("预算书主键为空！");
        }

    }
}
