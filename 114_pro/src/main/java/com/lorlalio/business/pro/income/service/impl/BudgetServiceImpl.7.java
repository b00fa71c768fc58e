package com.lorlalio.business.pro.income.service.impl;

import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.business.pro.income.bean.BudgetEntity;
import com.lorlalio.business.pro.income.bean.CompositiveCoefficientEntity;
import com.lorlalio.business.pro.income.enums.ExcelDetailTypeEnum;
import com.lorlalio.business.pro.income.mapper.BudgetMapper;
import com.lorlalio.business.pro.income.service.IBudgetService;
import com.lorlalio.business.pro.income.utils.MathUtil;
import com.lorlalio.business.pro.income.utils.SX2JExcelImportHandlerUtil;
import com.lorlalio.business.pro.income.vo.BudgetMeasureVO;
import com.lorlalio.business.pro.income.vo.ImportErrorVo;
import com.lorlalio.business.pro.income.vo.ImportVo;
import com.lorlalio.foundation.share.api.IShareSubjectOrgApi;
import com.lorlalio.foundation.share.vo.SubjectOrgVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("budgetService")
public class BudgetServiceImpl extends BaseServiceImpl<BudgetMapper, BudgetEntity> implements IBudgetService {


    @Autowired
    private IShareSubjectOrgApi subjectOrgApi;



    /**
     * Builds the measure-item list from parsed sheet rows. Each row's error messages accumulate in
     * its warn text, and every checked row gets a fresh id. Rows that pass go to the measure list;
     * the rest go to the error list. For a null or empty result the returned ImportVo has neither
     * list set.
     */
    private ImportVo excelImportMeasureHKRcdc(List<List<String>> result, BudgetEntity entity, Integer priceType, boolean flag) {
        ImportVo res = new ImportVo();
        List<ImportErrorVo> errorList = new ArrayList<>();
        Set<String> codeSet = new HashSet<>();
        Set<String> parentIndex = new HashSet<>(); // 存在下级的编号
        Integer rootItemIndex = 0; // 一级节点标识
        BigDecimal ratio = new BigDecimal("100");
        BigDecimal taxRate = entity.getTaxRate(); // 预算书税率
        BigDecimal taxDetailRate = MathUtil.safeDiv(taxRate, ratio);
        // taxRate is a percentage: a rate of 9 gives a multiplier of 1.09, used below to derive
        // taxed prices and amounts from untaxed ones.
        BigDecimal rateXs = MathUtil.safeAdd(taxDetailRate, BigDecimal.ONE);

        if(null != result && result.size() > 0){
            List<String> detailIndexList = new ArrayList<>(); // 同级节点编号
            Map<String, Long> parentMap = new HashMap<>(); // 上级节点标识
            List<BudgetMeasureVO> detailVoList = new ArrayList<>();
            List<String> subjectList = new ArrayList<>();
            boolean importFlag = true;
            String indexCode = null;
            Integer detailItemIndex = 0; // 同级节点标识
            for (int i = 0; i < result.size(); i++) {
                List<String> datas = result.get(i);
                BudgetMeasureVO vo = new BudgetMeasureVO();
                boolean flag1 = false;
                String feeTypeName;
                feeTypeName = "";
                // Every row must hold at least nine cells, or get() throws and the whole import
                // fails.
                String code = datas.get(0);
                String costName = datas.get(1);
                String feeFeature = datas.get(2);
                String costUnit = datas.get(3);
                String costNum = datas.get(4);
                String measurePrice = datas.get(5);
                String measureMny = datas.get(6);
                String measureMemo = datas.get(7);
                String subjectName = datas.get(8);


                // Rows in the unit 工日 or named 材料费差价 are dropped without any error entry and take
                // no numbering.
                if((StringUtils.equals(costUnit, "工日") || StringUtils.equals(costName, "材料费差价"))){
                    //不做处理
                }
                else{
                    // Leading digits are stripped from the subject, so "0101人工费" becomes "人工费". A
                    // value made only of digits is kept whole, because the index stays 0.
                    if (StringUtils.isNotEmpty(subjectName)) {
                        int index = 0;
                        for (int j = 0; j < subjectName.length(); j++) {
                            if (!Character.isDigit(subjectName.charAt(j))) {
                                index = j;
                                break;
                            }
                        }
                        String subject = subjectName.substring(index).trim();
                        if (StringUtils.isNotEmpty(subject)) {
                            vo.setMeasureSubjectName(subject);
                        }
                    }
                    vo.setMeasurePriceType(priceType);

                    Long id = IdWorker.getId();
                    vo.setId(id);
                    vo.setBudgetId(entity.getId());
                    indexCode = code;
                    // Numbering is rebuilt from running counters rather than taken from the file.
                    // A code without a dot starts the next level-2 item under the current root. A
                    // dotted code keeps only the part from its first dot.
                    if (StringUtils.isNotEmpty(indexCode) && !indexCode.matches("^[\\u4e00-\\u9fa5]{0,}$")) {
                        indexCode = indexCode.trim();
                        if (indexCode.indexOf(".") < 0) {
                            detailItemIndex++;
                            indexCode = rootItemIndex.toString() + "." + detailItemIndex.toString();
                            detailIndexList.clear();
                        } else {
                            // The number before the first dot is replaced by the current level-2
                            // counter: under root 2 and item 1, code "5.3" becomes "2.1.3".
                            indexCode = rootItemIndex.toString() + "." + detailItemIndex.toString() + indexCode.substring(indexCode.indexOf("."));
                            if (detailIndexList.contains(indexCode)) {
                                feeTypeName += "[序号重复]";
                                flag1 = true;
                                vo.setIndexCode(code);
                            }
                        }
                    } else if (StringUtils.isNotBlank(indexCode) && indexCode.matches("^[\\u4e00-\\u9fa5]{0,}$")) {
                        // A code made only of Chinese characters opens a new root and resets
                        // level-2 counting, so the next undotted code becomes "<root>.1". Rows
                        // before the first root are numbered under "0", which has no parent entry
                        // and is flagged.
                        rootItemIndex++;
                        detailIndexList.clear();
                        indexCode = rootItemIndex.toString();
                        detailItemIndex = 0;
                        parentMap.put(vo.getIndexCode(), id);
                    } else {
                        vo.setIndexCode(null);
                        feeTypeName += "[序号为空]";
                        flag1 = true;
                    }
                    if (!flag1) {
                        vo.setIndexCode(indexCode);
                        // A later row with the same rebuilt code overwrites this entry, so
                        // following children attach to the most recent row with that code.
                        parentMap.put(indexCode, id);
                        if(indexCode.indexOf(".") > 0){
                            // '-', '/' and '.' all count as level separators here, while the
                            // parent code is cut only at the last '.'.
                            String[] split = indexCode.split("[-/.]");
                            if (split.length > 5) {
                                feeTypeName += "[序号只支持五级结构]";
                                flag1 = true;
                            } else {
                                vo.setTpid(indexCode.substring(0, indexCode.lastIndexOf(".")));
                            }

                            // The level is set even when the depth check fails. tpid then stays
                            // null, which skips the parent check below.
                            vo.setNodeLevel(split.length);
                        }else {
                            vo.setNodeLevel(1);
                        }

                        // 节点类型
                        switch (vo.getNodeLevel()) {
                            case 1:
                                vo.setMeasureItemType(ExcelDetailTypeEnum.分部.getCode());
                                break;
                            case 2:
                                vo.setMeasureItemType(ExcelDetailTypeEnum.分部_明细项.getCode());
                                break;
                            case 3:
                                vo.setMeasureItemType(ExcelDetailTypeEnum.定额.getCode());
                                break;
                            case 4:
                                vo.setMeasureItemType(ExcelDetailTypeEnum.定额_单价构成.getCode());
                                break;
                            default:
                                vo.setMeasureItemType(ExcelDetailTypeEnum.定额_单价构成下人材机明细.getCode());
                                break;
                        }


                        // Rows are read top-down, so a parent has to appear before its children;
                        // otherwise the child is flagged. Parents that are found are recorded for
                        // the leaf test later.
                        if (indexCode.indexOf(".") > 0 && null != vo.getTpid()) {
                            if(!parentMap.containsKey(vo.getTpid())){
                                feeTypeName += "[序号对应上级不存在]";
                                vo.setIndexCode(code);
                                flag1 = true;
                            }
                            else{
                                parentIndex.add(vo.getTpid());
                            }

                        }
                        // The row's position in the incoming list, counting dropped rows too.
                        vo.setDetailIndex(i + "");
                    }

                    if (StringUtils.isEmpty(costName)) {
                        vo.setMeasureName(null);
                        feeTypeName += "[费用项名称为空]";
                        flag1 = true;
                    } else {
                        vo.setMeasureName(costName);
                    }
                    vo.setMeasureFeature(feeFeature);
                    vo.setMeasureUnit(costUnit);
                    if(StringUtils.isEmpty(costNum)){
                        vo.setMeasureNum(null);
                    }
                    else{
                        try {
                            vo.setMeasureNum(new BigDecimal(costNum));
                        }catch (Exception e){
                            vo.setMeasureNum(null);
                            feeTypeName += "[工程量只能为数字或小数]";
                            flag1 = true;
                        }
                    }
                    vo.setMeasureTaxRate(taxRate);
                    if (StringUtils.isNotBlank(measurePrice)) {
                        if(SX2JExcelImportHandlerUtil.validateDecimal(measurePrice)){
                            vo.setMeasurePrice(new BigDecimal(measurePrice));
                        }
                        else{
                            vo.setMeasurePrice(null);
                            feeTypeName += "[综合单价(无税)只能为数字或小数]";
                            flag1 = true;
                        }
                    }
                    if (StringUtils.isNotBlank(measureMny)) {
                        if(SX2JExcelImportHandlerUtil.validateDecimal(measureMny)){
                            vo.setMeasureMny(new BigDecimal(measureMny));
                        }
                        else{
                            vo.setMeasureMny(null);
                            feeTypeName += "[合价(无税)只能为数字或小数]";
                            flag1 = true;
                        }
                    }

                    // A blank price becomes zero and leaves the taxed price unset. A price of 100
                    // at 9 percent gives a taxed price of 109.
                    if(vo.getMeasurePrice()== null){
                        vo.setMeasurePrice(BigDecimal.ZERO);
                    }
                    else{
                        vo.setMeasureTaxPrice(MathUtil.safeMultiply(rateXs , vo.getMeasurePrice()));
                    }
                    if(vo.getMeasureMny()== null){
                        vo.setMeasureMny(BigDecimal.ZERO);
                    }
                    else{
                        // An amount of 200 at 9 percent gives a taxed amount of 218 and tax of 18.
                        vo.setMeasureTaxMny(MathUtil.safeMultiply(rateXs , vo.getMeasureMny()));
                        vo.setMeasureTax(MathUtil.safeSub(vo.getMeasureTaxMny() , vo.getMeasureMny()));
                    }

                    vo.setMeasureMemo(measureMemo);
                    vo.setImportFlag(!flag1);
                    if(importFlag){
                        importFlag = !flag1;
                    }
                    vo.setWarnType(feeTypeName);
                    detailVoList.add(vo);

                    if(StringUtils.isNotEmpty(vo.getMeasureSubjectName())){
                        subjectList.add(vo.getMeasureSubjectName());
                    }
                    else{
                        // With no subject column, unit-price parts take a subject from their own
                        // name. Names not listed below get none.
                        if(StringUtils.equals(ExcelDetailTypeEnum.定额_单价构成.getCode() , vo.getMeasureItemType())
                                && null != vo.getMeasureName()){
                            switch (vo.getMeasureName()){
                                case "材料费":
                                case "辅材费":
                                    vo.setMeasureSubjectName("材料费");
                                    break;
                                case "人工费":
                                    vo.setMeasureSubjectName("人工费");
                                    break;
                                case "辅材费及机械费":
                                case "机械费":
                                    vo.setMeasureSubjectName("机械费");
                                    break;
                                case "综合取费":
                                    vo.setMeasureSubjectName("间接费用");
                            }
                            if(StringUtils.isNotBlank(vo.getMeasureSubjectName())){
                                subjectList.add(vo.getMeasureSubjectName());
                            }
                        }
                    }
                }
            }
            Map<String, Long> subjectMap = new HashMap<>();
            if(subjectList.size() > 0) {

                QueryParam param = new QueryParam();
                param.getParams().put("subjectName", new Parameter("in", subjectList));
                CommonResponse<List<SubjectOrgVO>> commonResponse = subjectOrgApi.querySubjectOrg(param);
                // A failed subject lookup aborts the whole import rather than importing rows
                // without subjects.
                if (!commonResponse.isSuccess()) {
                    throw new BusinessException("成本科目查询失败!");
                }
                List<SubjectOrgVO> data = commonResponse.getData();
                for (SubjectOrgVO subjectOrgVO : data) {
                    // If two subjects share a name, the last one returned wins.
                    subjectMap.put(subjectOrgVO.getSubjectName(), subjectOrgVO.getId());
                }
            }
            List<BudgetMeasureVO> successList = new ArrayList<>();

            CompositiveCoefficientEntity compositiveCoefficient = null;

            Boolean leafFlag = true;
            Set<Long> hasSubjectIds = new HashSet<>();
            for(BudgetMeasureVO vo: detailVoList){
                // A row is a leaf when nothing names it as a parent. Level-2 and
                // level-5-and-deeper rows always count as leaves, even with children.
                leafFlag = !parentIndex.contains(vo.getIndexCode())
                        || ExcelDetailTypeEnum.分部_明细项.getCode().equals(vo.getMeasureItemType())
                        || ExcelDetailTypeEnum.定额_单价构成下人材机明细.getCode().equals(vo.getMeasureItemType());
                vo.setLeafFlag(leafFlag);

                if(ExcelDetailTypeEnum.分部.getCode().equals(vo.getMeasureItemType())){
                    vo.setParentId(null);
                }
                else if(null != vo.getTpid()){
                    vo.setParentId(parentMap.get(vo.getTpid()));
                }

                vo.setMeasureNum(vo.getMeasureNum() == null ? BigDecimal.ZERO : vo.getMeasureNum());

                // A row whose direct parent already got a subject loses its own. This relies on
                // parents being handled before children, which the ordering check above ensures. A
                // grandchild under a cleared row can take a subject again.
                if(hasSubjectIds.contains(vo.getParentId())){
                    vo.setMeasureSubjectId(null);
                    vo.setMeasureSubjectName(null);
                }
                else if(StringUtils.isNotEmpty(vo.getMeasureSubjectName()) && subjectMap.containsKey(vo.getMeasureSubjectName())){
                    vo.setMeasureSubjectId(subjectMap.get(vo.getMeasureSubjectName()));
                    hasSubjectIds.add(vo.getId());
                }
                else{
                    vo.setMeasureSubjectId(null);
                    vo.setMeasureSubjectName(null);
                }

                if(vo.getImportFlag()){
                    successList.add(vo);
                } else{
                    ImportErrorVo errorVo = new ImportErrorVo();
                    errorVo.setPageName("措施项清单");
                    errorVo.setId(vo.getId());
                    errorVo.setIndexCode(vo.getIndexCode());
                    errorVo.setCode(vo.getMeasureCode());
                    errorVo.setName(vo.getMeasureName());
                    errorVo.setUnit(vo.getMeasureUnit());
                    errorVo.setWarnType(vo.getWarnType());
                    errorList.add(errorVo);
                }
            }
            if(CollectionUtils.isNotEmpty(successList)){
                handleSucList(successList);
            }

            res.setErrorList(errorList);
            res.setMeasureList(successList);

        }
        return res;
    }








}
