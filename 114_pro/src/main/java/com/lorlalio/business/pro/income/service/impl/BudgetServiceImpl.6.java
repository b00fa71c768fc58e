package com.lorlalio.business.pro.income.service.impl;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.business.pro.income.bean.BudgetEntity;
import com.lorlalio.business.pro.income.mapper.BudgetMapper;
import com.lorlalio.business.pro.income.service.IBudgetService;
import com.lorlalio.business.pro.income.utils.MathUtil;
import com.lorlalio.business.pro.income.utils.SubjectEnum;
import com.lorlalio.business.pro.income.vo.BudgetDetailVO;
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
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("budgetService")
public class BudgetServiceImpl extends BaseServiceImpl<BudgetMapper, BudgetEntity> implements IBudgetService {



    @Autowired
    private IShareSubjectOrgApi subjectOrgApi;


    /**
     * Parses sheet rows into budget detail VOs. The columns are: 0 index, 1 subject code, 2 name,
     * 3 feature, 4 unit, 5 content, 6 quantity, 7 price, 8 amount, 9 detail subject. The first
     * pass validates each row and registers its index. The second pass needs all indexes to derive
     * leaf status, parent ids and subject ids.
     */
    private ImportVo excelImportZzyj(List<List<String>> result, BudgetEntity entity) {
        ImportVo res = new ImportVo();
        List<ImportErrorVo> errorList = new ArrayList<>();
        if (result != null && result.size() > 0) {
            List<String> detailIndexList =  new ArrayList<>();
            Map<String,Long> parentMap =  new HashMap<>();
            List<BudgetDetailVO> detailVoList = new ArrayList<>();
            List<String> subjectList = new ArrayList<>();
            for(int i=0;i<result.size();i++){
                List<String> datas = result.get(i);
                BudgetDetailVO detailVO = new BudgetDetailVO();
                boolean flag =false;
                String warnType = "";

                //序号
                String indexCode = datas.get(0);
                // Spreadsheet cells can turn a long numeric index into exponent form, so it is
                // expanded back to plain digits: "1E+2" becomes "100" and "1.2E+3" becomes "1200".
                Pattern pattern = Pattern.compile("(-?\\d+\\.?\\d*)[Ee]{1}[\\+-]?[0-9]*");
                boolean isMache = pattern.matcher(indexCode.trim()).matches();
                if(isMache){
                    indexCode = new BigDecimal(indexCode).toPlainString();
                }
                //科目编码
                String code = datas.get(1);
                //项目名称
                String name = datas.get(2);
                //特征
                String feature = datas.get(3);
                //单位
                String unit = datas.get(4);
                //含量
                String content = datas.get(5);
                //工程量
                String num = datas.get(6);
                //综合单价(无税)
                String price = datas.get(7);
                //合价(无税)
                String mny = datas.get(8);
                //明细科目
                String str = datas.get(9);
                if (StringUtils.isNotEmpty(str)){
                    int index = 0;
                    // Leading digits of the cell are stripped, so "5102人工费" becomes "人工费". If the
                    // cell is all digits, index stays 0 and the whole cell is kept as the name.
                    for (int j = 0; j < str.length(); j++) {
                        if (!Character.isDigit(str.charAt(j))) {
                            index = j;
                            break;
                        }
                    }
                    String subject = str.substring(index).trim();
                    if (StringUtils.isNotEmpty(subject)){
                        detailVO.setDetailSubjectName(subject);
                    }
                }



                //id
                Long id = IdWorker.getId();
                detailVO.setId(id);
                detailVO.setBudgetId(entity.getId());

                //科目编码
                if(StringUtils.isEmpty(code)){
                    // A missing code fails the row, but parsing continues so that all messages for
                    // the row are collected.
                    detailVO.setDetailCode(null);
                    warnType += "[编码为空]";
                    flag = true;
                }else {
                    // Rows with the 增值税 subject code are dropped completely. They get no VO and no
                    // error, and their index is never registered, so any children fail later with
                    // the missing-parent warning.
                    if(SubjectEnum.增值税.getSubjectCode().equals(code)){
                        continue;
                    }
                    //级联科目名称
                    if(SubjectEnum.getCodeList().contains(code)){
                        detailVO.setDetailSubjectName(SubjectEnum.getNameByCode(code));
                    }
                    detailVO.setDetailCode(code);
                }

                //序号
                if(StringUtils.isNotEmpty(indexCode)){
                    indexCode = indexCode.trim();
                    detailVO.setIndexCode(indexCode);
                    // The mapping is stored before the duplicate check, so a repeated index points
                    // at the later row's id.
                    parentMap.put(indexCode,id);
                    // The separators "-", "/" and "." are interchangeable. For "1.2.3", the level
                    // is 3 and tpid is "1.2". For "2-1", tpid is "2". A single segment such as "4"
                    // gets no tpid.
                    String[] split = indexCode.split("[-/.]");
                    detailVO.setNodeLevel(split.length);
                    if(split.length > 1){
                        detailVO.setTpid(indexCode.substring(0,indexCode.length()-split[split.length-1].length()-1));
                    }
                    // detailIndex is the zero-based row position in the sheet, not the index code.
                    detailVO.setDetailIndex(i+"");
                    if(split.length > 3){
                        warnType += "[序号只支持三级结构]";
                        flag = true;
                    }
                    if(detailIndexList.contains(indexCode)){
                        warnType += "[序号重复]";
                        flag = true;
                    }else {
                        detailIndexList.add(indexCode);
                    }
                }else {
                    detailVO.setIndexCode(null);
                    warnType += "[序号为空]";
                    flag = true;
                    detailVO.setNodeLevel(0);
                }

                //名称
                if(StringUtils.isEmpty(name)){
                    detailVO.setDetailName(null);
                    warnType += "[名称为空]";
                    flag =true;
                }else {
                    detailVO.setDetailName(name);
                }

                //特征
                detailVO.setDetailSpec(feature);
                //单位
                detailVO.setDetailUnit(unit);
                //含量
                if(StringUtils.isEmpty(content)){
                    //三级含量为空时，导入默认含量0
                    if(detailVO.getNodeLevel() == 3){
                        detailVO.setContent(BigDecimal.ZERO);
                    }else {
                        detailVO.setContent(BigDecimal.ONE);
                    }
                }else {
                    try{
                        detailVO.setContent(new BigDecimal(content));
                    }catch (Exception e){
                        detailVO.setContent(null);
                        warnType += "[含量只能为数字或小数]";
                        flag = true;
                    }
                }
                //工程量
                if(StringUtils.isEmpty(num)){
                    detailVO.setDetailNum(null);
                    // Only level-1 rows require a quantity. Lower levels may leave it empty.
                    if(detailVO.getNodeLevel() == 1){
                        warnType += "[一级工程量不能为空]";
                        flag = true;
                    }
                }else {
                    try{
                        detailVO.setDetailNum(new BigDecimal(num));
                    }catch (Exception e){
                        detailVO.setDetailNum(null);
                        warnType += "[工程量只能为数字或小数]";
                        flag = true;
                    }
                }

                //综合单价(无税)
                if(StringUtils.isEmpty(price)){
                    detailVO.setDetailPrice(BigDecimal.ZERO);
                }else {
                    try{
                        detailVO.setDetailPrice(new BigDecimal(price));
                    }catch (Exception e){
                        detailVO.setDetailPrice(null);
                        warnType += "[综合单价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }
                //合价(无税)
                if(StringUtils.isEmpty(mny)){
                    detailVO.setDetailMny(BigDecimal.ZERO);
                }else {
                    try{
                        detailVO.setDetailMny(new BigDecimal(mny));
                    }catch (Exception e){
                        detailVO.setDetailMny(null);
                        warnType += "[合价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }

                // This is the first-pass result. The second pass can only turn it false.
                detailVO.setImportFlag(!flag);
                detailVO.setWarnType(warnType);
                detailVoList.add(detailVO);
                if(StringUtils.isNotEmpty(detailVO.getDetailSubjectName())) {
                    subjectList.add(detailVO.getDetailSubjectName());
                }
            }

            //明细科目补充
            Map<String, Long> subjectMap = new HashMap<>();
            // All names are resolved in one "in" query. A failed call throws and aborts the whole
            // import. If the response repeats a name, the last id wins.
            if (subjectList.size() > 0){
                QueryParam param = new QueryParam();
                param.getParams().put("subjectName", new Parameter("in", subjectList));
                CommonResponse<List<SubjectOrgVO>> commonResponse = subjectOrgApi.querySubjectOrg(param);
                if(!commonResponse.isSuccess()){
                    throw new BusinessException("成本科目查询失败!");
                }
                List<SubjectOrgVO> data = commonResponse.getData();
                for(SubjectOrgVO subjectOrgVO : data){
                    subjectMap.put(subjectOrgVO.getSubjectName(), subjectOrgVO.getId());
                }
            }
            List<BudgetDetailVO> successList = new ArrayList<>();
            for(BudgetDetailVO vo : detailVoList){
                String indexCode = vo.getIndexCode();
                Boolean leafFlag = true;
                if(vo.getNodeLevel() != 1 && indexCode != null){
                    for(String code : detailIndexList){
                        // A node counts as a parent only if another index continues it with a
                        // separator. "1.10" is not a child of "1.1", because the next character is
                        // "0". Level-1 rows skip this check and always stay leaves.
                        if(code.startsWith(indexCode) && code.equals(indexCode) == false){
                            String sub = code.substring(indexCode.length(),indexCode.length()+1);
                            if("-/.".indexOf(sub) != -1){
                                leafFlag = false;
                                break;
                            }
                        }
                    }
                }
                vo.setLeafFlag(leafFlag);

                // Every row below level 1 needs its tpid present in parentMap. Rows with an empty
                // index have level 0 and a null tpid, so they fail here without another message,
                // because [序号为空] was already recorded.
                if(!parentMap.containsKey(vo.getTpid()) && vo.getNodeLevel() != 1){
                    if(vo.getTpid() != null){
                        vo.setWarnType(vo.getWarnType()+"[缺少序号'"+vo.getTpid()+"'无法形成三级结构]");
                    }
                    vo.setImportFlag(false);
                }
                //清单明细的综合单价和合价不能为空
                if (leafFlag&&vo.getNodeLevel()!=1){
                    if(vo.getDetailPrice()==null){
                        vo.setWarnType(vo.getWarnType()+"[清单明细末级综合单价(无税)不能为空]");
                        vo.setImportFlag(false);
                    }
                    if(vo.getDetailMny()==null){
                        vo.setWarnType(vo.getWarnType()+"[清单明细末级合价(无税)不能为空]");
                        vo.setImportFlag(false);
                    }
                }
                // An unknown subject name does not fail the row. Both the name and the id are
                // cleared instead.
                if(StringUtils.isNotEmpty(vo.getDetailSubjectName())) {
                    if(subjectMap.containsKey(vo.getDetailSubjectName())){
                        vo.setDetailSubjectId(subjectMap.get(vo.getDetailSubjectName()));
                    }else {
                        vo.setDetailSubjectId(null);
                        vo.setDetailSubjectName(null);
                    }
                }
                if(!vo.getImportFlag()){
                    ImportErrorVo errorVo = new ImportErrorVo();
                    errorVo.setPageName("分部分项清单");
                    errorVo.setId(vo.getId());
                    errorVo.setIndexCode(vo.getIndexCode());
                    errorVo.setCode(vo.getDetailCode());
                    errorVo.setName(vo.getDetailName());
                    errorVo.setUnit(vo.getDetailUnit());
                    errorVo.setWarnType(vo.getWarnType());
                    errorList.add(errorVo);
                }else {
                    vo.setParentId(parentMap.get(vo.getTpid()));
                    // A parent row carries no quantities or amounts of its own. Only leaves take
                    // the bill's tax rate.
                    if(!leafFlag){
                        vo.setContent(null);
                        vo.setDetailNum(null);
                        vo.setDetailPrice(null);
                        vo.setDetailMny(null);
                    }else {
                        vo.setDetailTaxRate(entity.getTaxRate());
                    }
                    successList.add(vo);
                }
            }
            res.setErrorList(errorList);
            // The import is all-or-nothing. Detail rows are returned only when no row failed,
            // while the error list is always set.
            if(errorList.size() <= 0){
                res.setDetailList(dealContent(successList));
            }
        }
        return res;
    }

    /**
     * 措施费用
     */
    private ImportVo excelImportMeasure(List<List<String>> result, BudgetEntity entity) {
        ImportVo res = new ImportVo();
        List<ImportErrorVo> errorList = new ArrayList<>();
        if (result != null && result.size() > 0) {
            List<String> detailIndexList =  new ArrayList<>();
            Map<String,Long> parentMap =  new HashMap<>();
            List<BudgetMeasureVO> detailVoList = new ArrayList<>();
            List<String> subjectList = new ArrayList<>();
            boolean importFlag = true;
            for(int i=0;i<result.size();i++){
                List<String> datas = result.get(i);
                BudgetMeasureVO vo = new BudgetMeasureVO();
                boolean flag =false;
                String warnType = "";
                //序号
                String indexCode = datas.get(0);
                //科目编码
                String costCode = datas.get(1);
                //费用项名称
                String costName = datas.get(2);
                //特征
                String feeFeature = datas.get(3);
                //单位
                String costUnit = datas.get(4);
                //工程量
                String costNum = datas.get(5);
                //综合单价
                String costPrice = datas.get(6);
                //合计
                String costMny = datas.get(7);
                //税率
                BigDecimal costTaxRate = entity.getTaxRate();
                //明细科目
                String str = datas.get(8);
                if (StringUtils.isNotEmpty(str)){
                    int index = 0;
                    for (int j = 0; j < str.length(); j++) {
                        if (!Character.isDigit(str.charAt(j))) {
                            index = j;
                            break;
                        }
                    }
                    String subject = str.substring(index).trim();
                    if (StringUtils.isNotEmpty(subject)){
                        vo.setMeasureSubjectName(subject);
                    }
                }



                //id
                Long id = IdWorker.getId();
                vo.setId(id);
                vo.setBudgetId(entity.getId());

                //序号
                if(StringUtils.isNotEmpty(indexCode)){
                    indexCode = indexCode.trim();
                    vo.setIndexCode(indexCode);
                    parentMap.put(indexCode,id);
                    // Measure indexes have no depth limit and no level rule. A missing parent only
                    // leaves parentId null and does not fail the row.
                    String[] split = indexCode.split("[-/.]");
                    if(split.length > 1){
                        vo.setTpid(indexCode.substring(0,indexCode.length()-split[split.length-1].length()-1));
                    }
                    vo.setDetailIndex(i+"");
                    if(detailIndexList.contains(indexCode)){
                        warnType += "[序号重复]";
                        flag = true;
                    }else {
                        detailIndexList.add(indexCode);
                    }
                }else {
                    vo.setIndexCode(null);
                    warnType += "[序号为空]";
                    flag = true;
                }

                //科目编码
                if(StringUtils.isEmpty(costCode)){
                    vo.setMeasureCode(null);
                    warnType += "[编码为空]";
                    flag = true;
                }else {
                    // The index was already registered in parentMap and detailIndexList above.
                    // Children of a skipped row therefore still count it as a parent and take its
                    // id as parentId.
                    if(SubjectEnum.增值税.getSubjectCode().equals(costCode)){
                        continue;
                    }
                    //级联科目名称
                    if(SubjectEnum.getCodeList().contains(costCode)){
                        vo.setMeasureSubjectName(SubjectEnum.getNameByCode(costCode));
                    }
                    vo.setMeasureCode(costCode);
                }

                //费用项名称
                if(StringUtils.isEmpty(costName)){
                    vo.setMeasureName(null);
                    warnType += "[费用项名称为空]";
                    flag =true;
                }else {
                    vo.setMeasureName(costName);
                }

                //特征
                vo.setMeasureFeature(feeFeature);
                //单位
                vo.setMeasureUnit(costUnit);

                //工程量
                if(StringUtils.isEmpty(costNum)){
                    vo.setMeasureNum(null);
                }else {
                    try{
                        vo.setMeasureNum(new BigDecimal(costNum));
                    }catch (Exception e){
                        vo.setMeasureNum(null);
                        warnType += "[工程量只能为数字或小数]";
                        flag = true;
                    }
                }

                //税率
                vo.setMeasureTaxRate(costTaxRate);

                //综合单价(无税)
                if(StringUtils.isEmpty(costPrice)){
                    vo.setMeasurePrice(null);
                }else {
                    try{
                        vo.setMeasurePrice(new BigDecimal(costPrice));
                    }catch (Exception e){
                        vo.setMeasurePrice(null);
                        warnType += "[综合单价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }
                //合价(无税)
                if(StringUtils.isEmpty(costMny)){
                    vo.setMeasureMny(null);
                }else {
                    try{
                        vo.setMeasureMny(new BigDecimal(costMny));
                    }catch (Exception e){
                        vo.setMeasureMny(null);
                        warnType += "[合价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }

                vo.setImportFlag(!flag);
                if(importFlag){
                    importFlag = !flag;
                }
                vo.setWarnType(warnType);
                detailVoList.add(vo);
                if(StringUtils.isNotEmpty(vo.getMeasureSubjectName())) {
                    subjectList.add(vo.getMeasureSubjectName());
                }
            }

            //明细科目补充
            Map<String, Long> subjectMap = new HashMap<>();
            if (subjectList.size() > 0){
                QueryParam param = new QueryParam();
                param.getParams().put("subjectName", new Parameter("in", subjectList));
                CommonResponse<List<SubjectOrgVO>> commonResponse = subjectOrgApi.querySubjectOrg(param);
                if(!commonResponse.isSuccess()){
                    throw new BusinessException("成本科目查询失败!");
                }
                List<SubjectOrgVO> data = commonResponse.getData();
                for(SubjectOrgVO subjectOrgVO : data){
                    subjectMap.put(subjectOrgVO.getSubjectName(), subjectOrgVO.getId());
                }
            }
            List<BudgetMeasureVO> successList = new ArrayList<>();
            for(BudgetMeasureVO vo : detailVoList){
                String indexCode = vo.getIndexCode();
                Boolean leafFlag = true;
                // Unlike the sub-item import, top-level measure rows can also become parents.
                for(String code : detailIndexList){
                    if(indexCode != null && code.startsWith(indexCode) && code.equals(indexCode) == false){
                        String sub = code.substring(indexCode.length(),indexCode.length()+1);
                        if("-/.".indexOf(sub) != -1){
                            leafFlag = false;
                            break;
                        }
                    }
                }
                vo.setLeafFlag(leafFlag);

                // The parent id is assigned before the import flag is checked, so failed rows get
                // it too.
                vo.setParentId(parentMap.get(vo.getTpid()));

                if(leafFlag){
                    //工程量
                    vo.setMeasureNum(vo.getMeasureNum() == null ? BigDecimal.ZERO : vo.getMeasureNum());

                    // The gross-up factor is 1 + taxRate/100. With a rate of 9, the factor is
                    // 1.09. A price of 100 gives a tax price of 109. An amount of 1000 gives a tax
                    // amount of 1090 and a tax of 90.
                    BigDecimal taxRate = MathUtil.safeDiv(vo.getMeasureTaxRate(), new BigDecimal("100"));
                    BigDecimal rate = MathUtil.safeAdd(taxRate, BigDecimal.ONE);

                    //综合单价(无税)、合价(无税)
                    if (vo.getMeasurePrice() == null){
                        vo.setMeasurePrice(BigDecimal.ZERO);
                    }else{
                        vo.setMeasureTaxPrice(MathUtil.safeMultiply(rate, vo.getMeasurePrice()));
                    }

                    if (vo.getMeasureMny() == null){
                        vo.setMeasureMny(BigDecimal.ZERO);
                    }else {
                        vo.setMeasureTaxMny(MathUtil.safeMultiply(rate, vo.getMeasureMny()));
                        vo.setMeasureTax(MathUtil.safeSub(vo.getMeasureTaxMny(), vo.getMeasureMny()));
                    }

                }else{
                    // Parent measure rows carry no quantities, rates or amounts.
                    vo.setMeasureNum(null);
                    vo.setMeasureTaxRate(null);
                    vo.setMeasurePrice(null);
                    vo.setMeasureTaxPrice(null);
                    vo.setMeasureMny(null);
                    vo.setMeasureTaxMny(null);
                    vo.setMeasureTax(null);
                }

                if(StringUtils.isNotEmpty(vo.getMeasureSubjectName())) {
                    if(subjectMap.containsKey(vo.getMeasureSubjectName())){
                        vo.setMeasureSubjectId(subjectMap.get(vo.getMeasureSubjectName()));
                    }else {
                        vo.setMeasureSubjectId(null);
                        vo.setMeasureSubjectName(null);
                    }
                }
                if(vo.getImportFlag()){
                    successList.add(vo);
                }else {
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
            res.setErrorList(errorList);
            // Unlike the sub-item import, successful measure rows are returned even when other
            // rows failed.
            res.setMeasureList(successList);
        }
        return res;
    }
}
