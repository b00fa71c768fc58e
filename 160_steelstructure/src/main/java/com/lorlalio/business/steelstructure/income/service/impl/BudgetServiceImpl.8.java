package com.lorlalio.business.steelstructure.income.service.impl;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.business.steelstructure.income.bean.BudgetEntity;
import com.lorlalio.business.steelstructure.income.mapper.BudgetMapper;
import com.lorlalio.business.steelstructure.income.service.IBudgetService;
import com.lorlalio.business.steelstructure.income.utils.MathUtil;
import com.lorlalio.business.steelstructure.income.utils.SubjectEnum;
import com.lorlalio.business.steelstructure.income.utils.TreeNodeBUtil;
import com.lorlalio.business.steelstructure.income.utils.UpSumUtil;
import com.lorlalio.business.steelstructure.income.vo.BudgetDetailVO;
import com.lorlalio.business.steelstructure.income.vo.BudgetFeeVO;
import com.lorlalio.business.steelstructure.income.vo.BudgetOtherVO;
import com.lorlalio.business.steelstructure.income.vo.ImportErrorVo;
import com.lorlalio.business.steelstructure.income.vo.ImportVo;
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
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Budget service implementation.
 */
@Service("budgetService")
public class BudgetServiceImpl extends BaseServiceImpl<BudgetMapper, BudgetEntity> implements IBudgetService {

    /**
     * Resolves subject names from both sheets to ids in a single query per import.
     */
    @Autowired
    private IShareSubjectOrgApi subjectOrgApi;

    /**
     * Fills budgetBid and the tax figures on leaf rows. It then sums detailMny, detailTaxMny and
     * detailTax up the tree built from the index codes, and returns that tree flattened back into
     * a list.
     */
    private List<BudgetDetailVO> dealContent(List<BudgetDetailVO> list) {
        Map<String, BudgetDetailVO> map = new HashMap<>();
        for (BudgetDetailVO vo : list) {
            // If an index code repeats, the map keeps the last row.
            map.put(vo.getIndexCode(), vo);
        }
        for (BudgetDetailVO vo : list) {
            String[] split = vo.getIndexCode().split("[-/.]");
            // The first segment of every index code must itself be an index code in the list. Its
            // row is the root: its id becomes budgetBid, and its detailNum scales the leaf
            // quantity. If that root is not in the list, detailVO is null here.
            BudgetDetailVO detailVO = map.get(split[0]);
            vo.setBudgetBid(detailVO.getId());
            // Level-1 rows and non-leaf rows keep their own figures here; their amounts come from
            // the up-sum below.
            if (vo.getNodeLevel() != 1 && vo.getLeafFlag()) {
                BigDecimal pnum = detailVO.getDetailNum();
                // Leaf quantity is the root's detailNum times the row's content, for example 50 ×
                // 0.2 = 10.
                BigDecimal num = MathUtil.safeMultiply(pnum, vo.getContent());
                // A rate of 9 gives 0.09. A price of 100 then gets a tax price of 109, and an
                // amount of 1000 gets a tax amount of 1090 and a tax of 90.
                BigDecimal taxRate = MathUtil.safeDiv(vo.getDetailTaxRate(), new BigDecimal("100"));
                BigDecimal taxPrice = MathUtil.safeAdd(MathUtil.safeMultiply(vo.getDetailPrice(), taxRate), vo.getDetailPrice());
                BigDecimal taxMny = MathUtil.safeAdd(MathUtil.safeMultiply(vo.getDetailMny(), taxRate), vo.getDetailMny());
                BigDecimal tax = MathUtil.safeSub(taxMny, vo.getDetailMny());
                vo.setDetailNum(num);
                vo.setDetailTaxPrice(taxPrice);
                vo.setDetailTaxMny(taxMny);
                vo.setDetailTax(tax);
            }
        }
        List<BudgetDetailVO> subVOS = TreeNodeBUtil.buildTree(list);
        new UpSumUtil<BudgetDetailVO>().upSum(subVOS, "detailMny", "detailTaxMny", "detailTax");
        List<BudgetDetailVO> budgetVOS = new UpSumUtil<BudgetDetailVO>().treeToList(subVOS);
        return budgetVOS;
    }

    /**
     * Reads the "other" sheet. Its columns are index code, code, name, feature, unit, quantity,
     * price without tax, amount without tax, and a subject cell. The budget's tax rate is applied
     * to every row.
     */
    private ImportVo excelImportOther(List<List<String>> result, BudgetEntity entity){
        ImportVo res = new ImportVo();
        List<ImportErrorVo> errorList = new ArrayList<>();
        // A null or empty sheet returns an ImportVo with neither list set.
        if(result!=null && result.size()>0) {
            List<String> detailIndexList = new ArrayList<>();
            Map<String, Long> parentMap = new HashMap<>();
            List<BudgetOtherVO> detailVoList = new ArrayList<>();
            List<String> subjectList = new ArrayList<>();
            boolean importFlag = true;
            for(int i=0;i<result.size();i++){
                List<String> datas = result.get(i);
                BudgetOtherVO vo=new BudgetOtherVO();
                boolean flag = false;
                String warnType = "";
                String indexCode = datas.get(0);
                String costCode = datas.get(1);
                String costName = datas.get(2);
                String feeFeature = datas.get(3);
                String costUnit = datas.get(4);
                String costNum = datas.get(5);
                String costPrice = datas.get(6);
                String costMny = datas.get(7);
                BigDecimal costTaxRate = entity.getTaxRate();
                String str = datas.get(8);
                if(StringUtils.isNotEmpty(str)){
                    int index = 0;
                    // This skips the leading digits of the subject cell, so "12ab" gives "ab". If
                    // every character is a digit, index stays 0 and the whole cell is kept as the
                    // name.
                    for (int j = 0; j < str.length(); j++) {
                        if (!Character.isDigit(str.charAt(j))) {
                            index = j;
                            break;
                        }
                    }
                    String subject = str.substring(index).trim();
                    if(StringUtils.isNotEmpty(subject)) {
                        vo.setOtherSubjectName(subject);
                    }
                }
                Long id = IdWorker.getId();
                vo.setId(id);
                vo.setBudgetId(entity.getId());
                if(StringUtils.isNotEmpty(indexCode)){
                    indexCode = indexCode.trim();
                    vo.setIndexCode(indexCode);
                    // This is stored before the duplicate check, so a repeated index code maps to
                    // the id of its last row.
                    parentMap.put(indexCode, id);
                    String[] split = indexCode.split("[-/.]");
                    if(split.length>1){
                        // tpid is the index code minus its last segment and the separator before
                        // it. For example, "1.2.3" gives "1.2" and "A-1" gives "A". A
                        // single-segment code leaves tpid null, so the row gets no parent.
                        vo.setTpid(indexCode.substring(0, indexCode.length() - split[split.length - 1].length() -1));
                    }
                    // detailIndex is the row's position in the sheet, counted from zero. Rows
                    // skipped later still use up a position.
                    vo.setDetailIndex(i+"");
                    if(detailIndexList.contains(indexCode)){
                        warnType += "[序号重复]";
                        flag = true;
                    }else{
                        detailIndexList.add(indexCode);
                    }
                }else{
                    vo.setIndexCode(null);
                    warnType += "[序号为空]";
                    flag = true;
                }
                if(StringUtils.isEmpty(costCode)){
                    vo.setOtherCode(null);
                    warnType += "[编码为空]";
                    flag = true;
                }else{
                    if(SubjectEnum.增值税.getSubjectCode().equals(costCode)){
                        // VAT subject rows are dropped without an error. This happens only after
                        // their index code has gone into parentMap and detailIndexList, so they
                        // still count as parents when other rows get their leaf flag and parentId.
                        continue;
                    }
                    // A code listed in SubjectEnum overrides any subject name taken from the
                    // subject column.
                    if(SubjectEnum.getCodeList().contains(costCode)){
                        vo.setOtherSubjectName(SubjectEnum.getNameByCode(costCode));
                    }
                    vo.setOtherCode(costCode);
                }
                if(StringUtils.isEmpty(costName)){
                    vo.setOtherName(null);
                    warnType += "[费用项名称为空]";
                    flag = true;
                }else{
                    vo.setOtherName(costName);
                }
                vo.setOtherFeature(feeFeature);
                vo.setOtherUnit(costUnit);
                // An empty quantity is allowed and is read as zero on leaf rows. Only a value that
                // BigDecimal cannot parse marks the row as failed.
                if(StringUtils.isEmpty(costNum)){
                    vo.setOtherNum(null);
                }else{
                    try {
                        vo.setOtherNum(new BigDecimal(costNum));
                    }catch (Exception e){
                        vo.setOtherNum(null);
                        warnType += "[工程量只能为数字或小数]";
                        flag = true;
                    }
                }
                vo.setOtherTaxRate(costTaxRate);
                if(StringUtils.isEmpty(costPrice)){
                    vo.setOtherPrice(null);
                }else{
                    try {
                        vo.setOtherPrice(new BigDecimal(costPrice));
                    }catch (Exception e){
                        vo.setOtherPrice(null);
                        warnType += "[综合单价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }
                if(StringUtils.isEmpty(costMny)){
                    vo.setOtherMny(null);
                }else{
                    try {
                        vo.setOtherMny(new BigDecimal(costMny));
                    }catch (Exception e){
                        vo.setOtherMny(null);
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
                if(StringUtils.isNotEmpty(vo.getOtherSubjectName())){
                    subjectList.add(vo.getOtherSubjectName());
                }
            }
            Map<String, Long> subjectMap = new HashMap<>();
            if(subjectList.size()>0) {
                QueryParam param = new QueryParam();
                // All subject names go out in one "in" query. A failed response aborts the whole
                // import with a BusinessException.
                param.getParams().put("subjectName", new Parameter("in", subjectList));
                CommonResponse<List<SubjectOrgVO>> commonResponse = subjectOrgApi.querySubjectOrg(param);
                if (!commonResponse.isSuccess()) {
                    throw new BusinessException("成本科目查询失败!");
                }
                List<SubjectOrgVO> data = commonResponse.getData();
                for(SubjectOrgVO subjectOrgVO : data){
                    subjectMap.put(subjectOrgVO.getSubjectName(), subjectOrgVO.getId());
                }
            }
            List<BudgetOtherVO> successList = new ArrayList<>();
            for(BudgetOtherVO vo: detailVoList){
                String indexCode = vo.getIndexCode();
                Boolean leafFlag = true;
                // A row is a parent only if another code continues it with a separator. "1.1" is
                // the parent of "1.1.2" but not of "1.10". detailIndexList holds only the first
                // occurrence of each code.
                for(String code : detailIndexList){
                    // rows without an index code have no children
                    if(indexCode != null && code.startsWith(indexCode) && !code.equals(indexCode)){
                        String sub = code.substring(indexCode.length(), indexCode.length()+1);
                        if("-/.".indexOf(sub)!=-1){
                            leafFlag = false;
                            break;
                        }
                    }
                }
                vo.setLeafFlag(leafFlag);
                vo.setParentId(parentMap.get(vo.getTpid()));
                if(leafFlag){
                    vo.setOtherNum(vo.getOtherNum()==null?BigDecimal.ZERO:vo.getOtherNum());
                    BigDecimal taxRate = MathUtil.safeDiv(vo.getOtherTaxRate(), new BigDecimal("100"));
                    // rate is 1 + taxRate/100. A tax rate of 13 gives 1.13, so a price of 200 gets
                    // a tax price of 226, and an amount of 1000 gets 1130 with a tax of 130.
                    BigDecimal rate = MathUtil.safeAdd(taxRate, BigDecimal.ONE);
                    // A missing price becomes zero but its tax price stays unset. A missing amount
                    // is handled the same way, leaving its tax fields unset.
                    if(vo.getOtherPrice()==null){
                        vo.setOtherPrice(BigDecimal.ZERO);
                    }else{
                        vo.setOtherTaxPrice(MathUtil.safeMultiply(rate, vo.getOtherPrice()));
                    }
                    if(vo.getOtherMny()==null){
                        vo.setOtherMny(BigDecimal.ZERO);
                    }else{
                        vo.setOtherTaxMny(MathUtil.safeMultiply(rate, vo.getOtherMny()));
                        vo.setOtherTax(MathUtil.safeSub(vo.getOtherTaxMny(), vo.getOtherMny()));
                    }
                }else{
                    // Parent rows carry no figures of their own, so quantity, rate, prices and
                    // amounts are all cleared.
                    vo.setOtherNum(null);
                    vo.setOtherTaxRate(null);
                    vo.setOtherPrice(null);
                    vo.setOtherTaxPrice(null);
                    vo.setOtherMny(null);
                    vo.setOtherTaxMny(null);
                    vo.setOtherTax(null);
                }
                if(StringUtils.isNotEmpty(vo.getOtherSubjectName())){
                    // If the subject service does not return a name, both the name and the id are
                    // dropped, and the row is not marked as failed.
                    if(subjectMap.containsKey(vo.getOtherSubjectName())){
                        vo.setOtherSubjectId(subjectMap.get(vo.getOtherSubjectName()));
                    }else{
                        vo.setOtherSubjectId(null);
                        vo.setOtherSubjectName(null);
                    }
                }
                // Failed rows go only to the error list, tagged with the sheet name.
                if(vo.getImportFlag()){
                    successList.add(vo);
                }else{
                    ImportErrorVo errorVo = new ImportErrorVo();
                    errorVo.setPageName("其它清单");
                    errorVo.setId(vo.getId());
                    errorVo.setIndexCode(vo.getIndexCode());
                    errorVo.setCode(vo.getOtherCode());
                    errorVo.setName(vo.getOtherName());
                    errorVo.setUnit(vo.getOtherUnit());
                    errorVo.setWarnType(vo.getWarnType());
                    errorList.add(errorVo);
                }
            }
            res.setErrorList(errorList);
            res.setOtherList(successList);
        }
        return res;
    }

    /**
     * Reads the fee sheet. Its columns are index code, code, name, feature, amount without tax,
     * and a subject cell. It follows the same rules as excelImportOther, with the amount as the
     * only figure.
     */
    private ImportVo excelImportFee(List<List<String>> result, BudgetEntity entity){
        ImportVo res = new ImportVo();
        List<ImportErrorVo> errorList = new ArrayList<>();
        if(result!=null && result.size()>0) {
            List<String> detailIndexList = new ArrayList<>();
            Map<String, Long> parentMap = new HashMap<>();
            List<BudgetFeeVO> detailVoList = new ArrayList<>();
            List<String> subjectList = new ArrayList<>();
            boolean importFlag = true;
            for(int i=0;i<result.size();i++){
                List<String> datas = result.get(i);
                BudgetFeeVO vo = new BudgetFeeVO();
                boolean flag = false;
                String warnType = "";

                String indexCode = datas.get(0);
                String costCode = datas.get(1);
                String costName = datas.get(2);
                String feeFeature = datas.get(3);
                String costMny = datas.get(4);
                BigDecimal costTaxRate = entity.getTaxRate();
                String str = datas.get(5);
                if(StringUtils.isNotEmpty(str)){
                    int index = 0;
                    for (int j = 0; j < str.length(); j++) {
                        if (!Character.isDigit(str.charAt(j))) {
                            index = j;
                            break;
                        }
                    }
                    String subject = str.substring(index).trim();
                    if(StringUtils.isNotEmpty(subject)){
                        vo.setFeeSubjectName(subject);
                    }
                }
                Long id = IdWorker.getId();
                vo.setId(id);
                vo.setBudgetId(entity.getId());
                if(StringUtils.isNotEmpty(indexCode)){
                    indexCode = indexCode.trim();
                    vo.setIndexCode(indexCode);
                    parentMap.put(indexCode, id);
                    String[] split = indexCode.split("[-/.]");
                    if(split.length>1){
                        vo.setTpid(indexCode.substring(0, indexCode.length() - split[split.length - 1].length() -1));
                    }
                    vo.setDetailIndex(i+"");
                    if(detailIndexList.contains(indexCode)){
                        warnType += "[序号重复]";
                        flag = true;
                    }else{
                        detailIndexList.add(indexCode);
                    }
                }else{
                    vo.setIndexCode(null);
                    warnType += "[序号为空]";
                    flag = true;
                }
                if(StringUtils.isEmpty(costCode)){
                    vo.setFeeCode(null);
                    warnType += "[编码为空]";
                    flag = true;
                }else{
                    if(SubjectEnum.增值税.getSubjectCode().equals(costCode)){
                        // As in the other sheet, a VAT row is skipped only after its index code
                        // has been registered. It still counts as a parent for other rows.
                        continue;
                    }
                    if(SubjectEnum.getCodeList().contains(costCode)){
                        vo.setFeeSubjectName(SubjectEnum.getNameByCode(costCode));
                    }
                    vo.setFeeCode(costCode);
                }
                if(StringUtils.isEmpty(costName)){
                    vo.setFeeName(null);
                    warnType += "[费用项名称为空]";
                    flag = true;
                }else{
                    vo.setFeeName(costName);
                }
                vo.setFeeFeature(feeFeature);
                vo.setFeeTaxRate(costTaxRate);
                if(StringUtils.isEmpty(costMny)){
                    vo.setFeeMny(null);
                }else{
                    try {
                        vo.setFeeMny(new BigDecimal(costMny));
                    }catch (Exception e){
                        vo.setFeeMny(null);
                        warnType += "[金额(无税)只能为数字或小数]";
                        flag = true;
                    }
                }
                vo.setImportFlag(!flag);
                if(importFlag){
                    importFlag = !flag;
                }
                vo.setWarnType(warnType);
                detailVoList.add(vo);
                if(StringUtils.isNotEmpty(vo.getFeeSubjectName())){
                    subjectList.add(vo.getFeeSubjectName());
                }
            }
            Map<String, Long> subjectMap = new HashMap<>();
            if(subjectList.size()>0) {
                QueryParam param = new QueryParam();
                param.getParams().put("subjectName", new Parameter("in", subjectList));
                CommonResponse<List<SubjectOrgVO>> commonResponse = subjectOrgApi.querySubjectOrg(param);
                if (!commonResponse.isSuccess()) {
                    throw new BusinessException("成本科目查询失败!");
                }
                List<SubjectOrgVO> data = commonResponse.getData();
                for(SubjectOrgVO subjectOrgVO : data){
                    subjectMap.put(subjectOrgVO.getSubjectName(), subjectOrgVO.getId());
                }
            }
            List<BudgetFeeVO> successList = new ArrayList<>();
            for(BudgetFeeVO vo: detailVoList){
                String indexCode = vo.getIndexCode();
                Boolean leafFlag = true;
                for(String code : detailIndexList){
                    // rows without an index code have no children
                    if(indexCode != null && code.startsWith(indexCode) && !code.equals(indexCode)){
                        String sub = code.substring(indexCode.length(), indexCode.length()+1);
                        if("-/.".indexOf(sub)!=-1){
                            leafFlag = false;
                            break;
                        }
                    }
                }
                vo.setLeafFlag(leafFlag);
                vo.setParentId(parentMap.get(vo.getTpid()));
                if(leafFlag){
                    // With a tax rate of 9, an amount of 1000 gets a tax amount of 1090 and a tax
                    // of 90. A missing amount becomes zero and leaves both tax fields unset.
                    BigDecimal taxRate = MathUtil.safeDiv(vo.getFeeTaxRate(), new BigDecimal("100"));
                    BigDecimal rate = MathUtil.safeAdd(taxRate, BigDecimal.ONE);
                    if(vo.getFeeMny()==null){
                        vo.setFeeMny(BigDecimal.ZERO);
                    }else{
                        vo.setFeeTaxMny(MathUtil.safeMultiply(rate, vo.getFeeMny()));
                        vo.setFeeTax(MathUtil.safeSub(vo.getFeeTaxMny(), vo.getFeeMny()));
                    }
                }else{
                    // Parent fee rows keep no rate or amounts; only leaves carry figures.
                    vo.setFeeTaxRate(null);
                    vo.setFeeMny(null);
                    vo.setFeeTaxMny(null);
                    vo.setFeeTax(null);
                }
                if(StringUtils.isNotEmpty(vo.getFeeSubjectName())){
                    // Names that the subject service does not return are cleared along with the
                    // id. The row still imports.
                    if(subjectMap.containsKey(vo.getFeeSubjectName())){
                        vo.setFeeSubjectId(subjectMap.get(vo.getFeeSubjectName()));
                    }else{
                        vo.setFeeSubjectId(null);
                        vo.setFeeSubjectName(null);
                    }
                }
                if(vo.getImportFlag()){
                    successList.add(vo);
                }else{
                    ImportErrorVo errorVo = new ImportErrorVo();
                    errorVo.setPageName("费税项清单");
                    errorVo.setId(vo.getId());
                    errorVo.setIndexCode(vo.getIndexCode());
                    errorVo.setCode(vo.getFeeCode());
                    errorVo.setName(vo.getFeeName());
                    errorVo.setWarnType(vo.getWarnType());
                    errorList.add(errorVo);
                }
            }
            res.setErrorList(errorList);
            res.setFeeList(successList);
        }
        return res;
    }
}
