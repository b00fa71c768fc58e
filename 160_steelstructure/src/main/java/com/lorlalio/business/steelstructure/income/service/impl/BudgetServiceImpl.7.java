package com.lorlalio.business.steelstructure.income.service.impl;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.business.steelstructure.income.bean.BudgetEntity;
import com.lorlalio.business.steelstructure.income.mapper.BudgetMapper;
import com.lorlalio.business.steelstructure.income.service.IBudgetService;
import com.lorlalio.business.steelstructure.income.utils.MathUtil;
import com.lorlalio.business.steelstructure.income.utils.SubjectEnum;
import com.lorlalio.business.steelstructure.income.vo.BudgetDetailVO;
import com.lorlalio.business.steelstructure.income.vo.BudgetMeasureVO;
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
import java.util.regex.Pattern;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("budgetService")
public class BudgetServiceImpl extends BaseServiceImpl<BudgetMapper, BudgetEntity> implements IBudgetService {

    @Autowired
    private IShareSubjectOrgApi subjectOrgApi;

    /**
     * Checks the itemised-bill sheet and turns it into detail rows for the budget. The columns
     * are, in order: index code, code, name, feature, unit, content, quantity, unit price, amount
     * and subject. Rows that fail go to the error list with their reasons. The detail list is
     * filled only when no row failed.
     */
    private ImportVo excelImportZzyj(List<List<String>> result, BudgetEntity entity) {
        ImportVo res = new ImportVo();
        List<ImportErrorVo> errorList = new ArrayList<>();
        if (result != null && result.size() > 0) {
            List<String> detailIndexList = new ArrayList<>();
            Map<String, Long> parentMap = new HashMap<>();
            List<BudgetDetailVO> detailVoList = new ArrayList<>();
            List<String> subjectList = new ArrayList<>();
            for (int i = 0; i < result.size(); i++) {
                // Each row needs at least ten cells and a non-null first cell.
                List<String> datas = result.get(i);
                BudgetDetailVO detailVO = new BudgetDetailVO();
                //判断是否存在未通过的数据
                boolean flag = false;
                String warnType = "";
                String indexCode = datas.get(0);
                // A numeric index code may arrive in scientific notation. BigDecimal turns it back
                // into plain digits, e.g. "1.5E+1" becomes "15".
                Pattern pattern = Pattern.compile("(-?\\d+\\.?\\d*)[Ee]{1}[\\+-]?[0-9]*");
                boolean isMache = pattern.matcher(indexCode.trim()).matches();
                if (isMache) {
                    indexCode = new BigDecimal(indexCode).toPlainString();
                }
                String code = datas.get(1);
                String name = datas.get(2);
                String feature = datas.get(3);
                String unit = datas.get(4);
                String content = datas.get(5);
                String num = datas.get(6);
                String price = datas.get(7);
                String mny = datas.get(8);
                // Leading digits of the subject cell are dropped, e.g. "5101 人工费" gives "人工费". If
                // the cell is all digits, index stays 0 and the whole text is kept.
                String str = datas.get(9);
                if (StringUtils.isNotEmpty(str)) {
                    int index = 0;
                    for (int j = 0; j < str.length(); j++) {
                        if (!Character.isDigit(str.charAt(j))) {
                            index = j;
                            break;
                        }
                    }
                    String subject = str.substring(index).trim();
                    if (StringUtils.isNotEmpty(subject)) {
                        detailVO.setDetailSubjectName(subject);
                    }
                }
                Long id = IdWorker.getId();
                detailVO.setId(id);
                detailVO.setBudgetId(entity.getId());
                if (StringUtils.isEmpty(code)) { // 判断编码为空
                    detailVO.setDetailCode(null);
                    warnType += "[编码为空]";
                    flag = true;
                } else {
                    // Rows with the 增值税 subject code are dropped without an error. This happens
                    // before the index code is registered, so such a row can neither parent other
                    // rows nor make one a non-leaf.
                    if (SubjectEnum.增值税.getSubjectCode().equals(code)) {
                        continue;
                    } else if (SubjectEnum.getCodeList().contains(code)) { // 编码查询名称
                        detailVO.setDetailSubjectName(SubjectEnum.getNameByCode(code));
                    }
                    detailVO.setDetailCode(code);
                }
                if (StringUtils.isNotEmpty(indexCode)) { // 判断序号为空
                    indexCode = indexCode.trim();
                    detailVO.setIndexCode(indexCode);
                    // This is stored before the duplicate check, so a repeated index code replaces
                    // the earlier row's id.
                    parentMap.put(indexCode, id);
                    // Any of '-', '/' or '.' separates levels. tpid is the code without its last
                    // segment and separator: "1.2.3" gives level 3 and tpid "1.2", and "2-1" gives
                    // level 2 and tpid "2".
                    String[] split = indexCode.split("[-/.]");
                    detailVO.setNodeLevel(split.length); // 设置节点层级
                    if (split.length > 1) {
                        detailVO.setTpid(indexCode.substring(0, indexCode.length() - split[split.length - 1].length() - 1));
                    }
                    // The row position in the sheet keeps the original order. Skipped 增值税 rows
                    // still use up a number, so gaps can appear.
                    detailVO.setDetailIndex(i + "");
                    if (split.length > 3) { // 序号只支持三级结构
                        warnType += "[序号只支持三级结构]";
                        flag = true;
                    }
                    if (detailIndexList.contains(indexCode)) { // 序号重复
                        warnType += "[序号重复]";
                        flag = true;
                    } else {
                        detailIndexList.add(indexCode);
                    }
                } else {
                    detailVO.setIndexCode(null);
                    warnType += "[序号为空]";
                    flag = true;
                    detailVO.setNodeLevel(0);
                }
                if (StringUtils.isEmpty(name)) { // 名称为空
                    detailVO.setDetailName(null);
                    warnType += "[名称为空]";
                    flag = true;
                } else {
                    detailVO.setDetailName(name);
                }
                detailVO.setDetailSpec(feature);
                detailVO.setDetailUnit(unit);
                // An empty content defaults to 0 on level-three rows and to 1 on every other
                // level.
                if (StringUtils.isEmpty(content)) {
                    if (detailVO.getNodeLevel() == 3) {
                        detailVO.setContent(BigDecimal.ZERO);
                    } else {
                        detailVO.setContent(BigDecimal.ONE);
                    }
                } else { // 含量
                    try {
                        detailVO.setContent(new BigDecimal(content));
                    } catch (Exception e) {
                        detailVO.setContent(null);
                        warnType += "[含量只能为数字或小数]";
                        flag = true;
                    }
                }
                // An empty quantity is only an error on level-one rows.
                if (StringUtils.isEmpty(num)) {
                    detailVO.setDetailNum(null);
                    if (detailVO.getNodeLevel() == 1) {
                        warnType += "[一级工程量不能为空]";
                        flag = true;
                    }
                } else { // 工程量
                    try {
                        detailVO.setDetailNum(new BigDecimal(num));
                    } catch (Exception e) {
                        detailVO.setDetailNum(null);
                        warnType += "[工程量只能为数字或小数]";
                        flag = true;
                    }
                }
                // Empty price and amount default to zero. The leaf checks further down therefore
                // only catch values that failed to parse here.
                if (StringUtils.isEmpty(price)) { // 综合单价
                    detailVO.setDetailPrice(BigDecimal.ZERO);
                } else {
                    try {
                        detailVO.setDetailPrice(new BigDecimal(price));
                    } catch (Exception e) {
                        detailVO.setDetailPrice(null);
                        warnType += "[综合单价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }
                if (StringUtils.isEmpty(mny)) { // 合价
                    detailVO.setDetailMny(BigDecimal.ZERO);
                } else {
                    try {
                        detailVO.setDetailMny(new BigDecimal(mny));
                    } catch (Exception e) {
                        detailVO.setDetailMny(null);
                        warnType += "[合价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }
                detailVO.setImportFlag(!flag);
                detailVO.setWarnType(warnType);
                detailVoList.add(detailVO);
                // 成本科目名称集合
                if (StringUtils.isNotEmpty(detailVO.getDetailSubjectName())) {
                    subjectList.add(detailVO.getDetailSubjectName());
                }
            }
            // 查询成本科目
            Map<String, Long> subjectMap = new HashMap<>();
            // One query with an "in" filter resolves all names at once, and a failed call aborts
            // the whole import. If two subjects share a name, the one read last wins.
            if (subjectList.size() > 0) {
                QueryParam param = new QueryParam();
                param.getParams().put("subjectName", new Parameter("in", subjectList));
                CommonResponse<List<SubjectOrgVO>> commonResponse = subjectOrgApi.querySubjectOrg(param);
                if (!commonResponse.isSuccess()) {
                    throw new BusinessException("成本科目查询失败!");
                }
                List<SubjectOrgVO> data = commonResponse.getData();
                for (SubjectOrgVO subjectOrgVO : data) {
                    subjectMap.put(subjectOrgVO.getSubjectName(), subjectOrgVO.getId());
                }
            }
            List<BudgetDetailVO> successList = new ArrayList<>();
            for (BudgetDetailVO vo : detailVoList) {
                String indexCode = vo.getIndexCode();
                Boolean leafFlag = true;
                // A row is a parent when another index code extends it by a separator, e.g. "1.1"
                // is a parent of "1.1.2" but not of "1.10". Level-one rows are never examined, so
                // they stay marked leaf and keep their figures and tax rate.
                if (vo.getNodeLevel() != 1 && indexCode != null) {
                    for (String code : detailIndexList) {
                        if (code.startsWith(indexCode) && !code.equals(indexCode)) {
                            // code is longer than indexCode here, so reading the one character
                            // after the prefix stays in range.
                            String sub = code.substring(indexCode.length(), indexCode.length() + 1);
                            if ("-/.".indexOf(sub) != -1) { // 存在子节点
                                leafFlag = false;
                                break;
                            }
                        }
                    }
                }
                vo.setLeafFlag(leafFlag);
                // Level-one rows need no parent. Rows without an index code have a null tpid and
                // are rejected with no extra message, since [序号为空] already gives the reason.
                if (!parentMap.containsKey(vo.getTpid()) && vo.getNodeLevel() != 1) { // 序号无法形成三级结构
                    if (vo.getTpid() != null) {
                        vo.setWarnType(vo.getWarnType() + "[缺少序号'" + vo.getTpid() + "'无法形成三级结构]");
                    }
                    vo.setImportFlag(false);
                }
                if (leafFlag && vo.getNodeLevel() != 1) { // 末级判断
                    // Only null when parsing failed above, since blank cells were already set to
                    // zero.
                    if (vo.getDetailPrice() == null) {
                        vo.setWarnType(vo.getWarnType() + "[清单明细末级综合单价(无税)不能为空]");
                        vo.setImportFlag(false);
                    }
                    if (vo.getDetailMny() == null) {
                        vo.setWarnType(vo.getWarnType() + "[清单明细末级合价(无税)不能为空]");
                        vo.setImportFlag(false);
                    }
                }
                // Names the query did not return are cleared together with the id, without marking
                // the row as failed.
                if (StringUtils.isNotEmpty(vo.getDetailSubjectName())) {
                    if (subjectMap.containsKey(vo.getDetailSubjectName())) {
                        vo.setDetailSubjectId(subjectMap.get(vo.getDetailSubjectName()));
                    } else {
                        vo.setDetailSubjectId(null);
                        vo.setDetailSubjectName(null);
                    }
                }
                // 判断是否存在错误数据
                if (!vo.getImportFlag()) {
                    ImportErrorVo errorVo = new ImportErrorVo();
                    errorVo.setPageName("分部分项清单");
                    errorVo.setId(vo.getId());
                    errorVo.setIndexCode(vo.getIndexCode());
                    errorVo.setCode(vo.getDetailCode());
                    errorVo.setName(vo.getDetailName());
                    errorVo.setUnit(vo.getDetailUnit());
                    errorVo.setWarnType(vo.getWarnType());
                    errorList.add(errorVo);
                } else {
                    // For level-one rows tpid is null and HashMap.get(null) returns null, so they
                    // become roots.
                    vo.setParentId(parentMap.get(vo.getTpid()));
                    // Parent rows keep no figures of their own. Only leaf rows take the budget's
                    // tax rate.
                    if (!leafFlag) {
                        vo.setContent(null);
                        vo.setDetailNum(null);
                        vo.setDetailPrice(null);
                        vo.setDetailMny(null);
                    } else {
                        // 设置税率
                        vo.setDetailTaxRate(entity.getTaxRate());
                    }
                    successList.add(vo);
                }
            }
            res.setErrorList(errorList);
            // One failing row withholds the whole detail list, and the caller then gets only the
            // errors.
            if (errorList.size() <= 0) {
                res.setDetailList(dealContent(successList));
            }
        }
        return res;
    }

    /**
     * Checks the measure sheet and turns it into measure rows. The columns are, in order: index
     * code, code, name, feature, unit, quantity, unit price, amount and subject. Leaf rows also
     * get a tax-inclusive price, a tax-inclusive amount and VAT from the budget's tax rate.
     */
    private ImportVo excelImportMeasure(List<List<String>> result, BudgetEntity entity) {
        ImportVo res = new ImportVo();
        List<ImportErrorVo> errorList = new ArrayList<>();
        if (result != null && result.size() > 0) {
            List<String> detailIndexList = new ArrayList<>();
            Map<String, Long> parentMap = new HashMap<>();
            List<BudgetMeasureVO> detailVoList = new ArrayList<>();
            List<String> subjectList = new ArrayList<>();
            boolean importFlag = true;
            for (int i = 0; i < result.size(); i++) {
                // Each row needs at least nine cells.
                List<String> datas = result.get(i);
                BudgetMeasureVO vo = new BudgetMeasureVO();
                //判断是否存在未通过的数据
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
                // Every row takes the budget's tax rate, because the sheet has no tax column.
                BigDecimal costTaxRate = entity.getTaxRate();
                String str = datas.get(8);
                if (StringUtils.isNotEmpty(str)) {
                    int index = 0;
                    for (int j = 0; j < str.length(); j++) {
                        if (!Character.isDigit(str.charAt(j))) {
                            index = j;
                            break;
                        }
                    }
                    String subject = str.substring(index).trim();
                    if (StringUtils.isNotEmpty(subject)) {
                        vo.setMeasureSubjectName(subject);
                    }
                }
                Long id = IdWorker.getId();
                vo.setId(id);
                vo.setBudgetId(entity.getId());
                if (StringUtils.isNotEmpty(indexCode)) { // 判断序号为空
                    indexCode = indexCode.trim();
                    vo.setIndexCode(indexCode);
                    parentMap.put(indexCode, id);
                    String[] split = indexCode.split("[-/.]");
                    if (split.length > 1) {
                        vo.setTpid(indexCode.substring(0, indexCode.length() - split[split.length - 1].length() - 1));
                    }
                    vo.setDetailIndex(i + "");
                    if (detailIndexList.contains(indexCode)) { // 序号重复
                        warnType += "[序号重复]";
                        flag = true;
                    } else {
                        detailIndexList.add(indexCode);
                    }
                } else {
                    vo.setIndexCode(null);
                    warnType += "[序号为空]";
                    flag = true;
                }
                if (StringUtils.isEmpty(costCode)) { // 判断编码为空
                    vo.setMeasureCode(null);
                    warnType += "[编码为空]";
                    flag = true;
                } else {
                    // Here the skip comes after the index code was put into parentMap and
                    // detailIndexList. A skipped 增值税 row therefore still counts as a parent and
                    // still makes its prefix a non-leaf.
                    if (SubjectEnum.增值税.getSubjectCode().equals(costCode)) {
                        continue;
                    } else if (SubjectEnum.getCodeList().contains(costCode)) { // 编码查询名称
                        vo.setMeasureSubjectName(SubjectEnum.getNameByCode(costCode));
                    }
                    vo.setMeasureCode(costCode);
                }
                if (StringUtils.isEmpty(costName)) { // 名称为空
                    vo.setMeasureName(null);
                    warnType += "[费用项名称为空]";
                    flag = true;
                } else {
                    vo.setMeasureName(costName);
                }
                vo.setMeasureFeature(feeFeature);
                vo.setMeasureUnit(costUnit);

                if (StringUtils.isEmpty(costNum)) { // 工程量
                    vo.setMeasureNum(null);
                } else {
                    try {
                        vo.setMeasureNum(new BigDecimal(costNum));
                    } catch (Exception e) {
                        vo.setMeasureNum(null);
                        warnType += "[工程量只能为数字或小数]";
                        flag = true;
                    }
                }
                vo.setMeasureTaxRate(costTaxRate);
                if (StringUtils.isEmpty(costPrice)) { // 综合单价
                    vo.setMeasurePrice(null);
                } else {
                    try {
                        vo.setMeasurePrice(new BigDecimal(costPrice));
                    } catch (Exception e) {
                        vo.setMeasurePrice(null);
                        warnType += "[综合单价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }
                if (StringUtils.isEmpty(costMny)) { // 合价
                    vo.setMeasureMny(null);
                } else {
                    try {
                        vo.setMeasureMny(new BigDecimal(costMny));
                    } catch (Exception e) {
                        vo.setMeasureMny(null);
                        warnType += "[合价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }
                vo.setImportFlag(!flag);
                if (importFlag) {
                    importFlag = !flag;
                }
                vo.setWarnType(warnType);
                detailVoList.add(vo);
                // 成本科目名称集合
                if (StringUtils.isNotEmpty(vo.getMeasureSubjectName())) {
                    subjectList.add(vo.getMeasureSubjectName());
                }
            }
            // 查询成本科目
            Map<String, Long> subjectMap = new HashMap<>();
            if (subjectList.size() > 0) {
                QueryParam param = new QueryParam();
                param.getParams().put("subjectName", new Parameter("in", subjectList));
                CommonResponse<List<SubjectOrgVO>> commonResponse = subjectOrgApi.querySubjectOrg(param);
                if (!commonResponse.isSuccess()) {
                    throw new BusinessException("成本科目查询失败!");
                }
                List<SubjectOrgVO> data = commonResponse.getData();
                for (SubjectOrgVO subjectOrgVO : data) {
                    subjectMap.put(subjectOrgVO.getSubjectName(), subjectOrgVO.getId());
                }
            }
            List<BudgetMeasureVO> successList = new ArrayList<>();
            for (BudgetMeasureVO vo : detailVoList) {
                String indexCode = vo.getIndexCode();
                Boolean leafFlag = true;
                if (indexCode != null) {
                    for (String code : detailIndexList) {
                        if (code.startsWith(indexCode) && !code.equals(indexCode)) {
                            String sub = code.substring(indexCode.length(), indexCode.length() + 1);
                            if ("-/.".indexOf(sub) != -1) { // 存在子节点
                                leafFlag = false;
                                break;
                            }
                        }
                    }
                }
                vo.setLeafFlag(leafFlag);
                // There is no missing-parent or depth check in this method. An unknown tpid simply
                // leaves parentId null.
                vo.setParentId(parentMap.get(vo.getTpid()));
                if (leafFlag) { // 叶子节点计算
                    vo.setMeasureNum(vo.getMeasureNum() == null ? BigDecimal.ZERO : vo.getMeasureNum());
                    // rate is 1 + taxRate / 100. With a tax rate of 9, a price of 100 gives a
                    // tax-inclusive price of 109, and an amount of 200 gives 218 with VAT of 18.
                    BigDecimal taxRate = MathUtil.safeDiv(vo.getMeasureTaxRate(), new BigDecimal("100"));
                    BigDecimal rate = MathUtil.safeAdd(taxRate, BigDecimal.ONE);
                    // A missing price becomes zero and the tax-inclusive price stays unset. The
                    // amount below works the same way.
                    if (vo.getMeasurePrice() == null) {
                        vo.setMeasurePrice(BigDecimal.ZERO);
                    } else {
                        vo.setMeasureTaxPrice(MathUtil.safeMultiply(rate, vo.getMeasurePrice())); // 含税单价
                    }
                    if (vo.getMeasureMny() == null) {
                        vo.setMeasureMny(BigDecimal.ZERO);
                    } else {
                        vo.setMeasureTaxMny(MathUtil.safeMultiply(rate, vo.getMeasureMny())); // 含税合价
                        vo.setMeasureTax(MathUtil.safeSub(vo.getMeasureTaxMny(), vo.getMeasureMny())); // 增值税
                    }
                } else {
                    // Parent rows keep no figures, including the tax rate set earlier.
                    vo.setMeasureNum(null);
                    vo.setMeasureTaxRate(null);
                    vo.setMeasurePrice(null);
                    vo.setMeasureTaxPrice(null);
                    vo.setMeasureMny(null);
                    vo.setMeasureTaxMny(null);
                    vo.setMeasureTax(null);
                }
                if (StringUtils.isNotEmpty(vo.getMeasureSubjectName())) {
                    if (subjectMap.containsKey(vo.getMeasureSubjectName())) {
                        vo.setMeasureSubjectId(subjectMap.get(vo.getMeasureSubjectName()));
                    } else {
                        vo.setMeasureSubjectId(null);
                        vo.setMeasureSubjectName(null);
                    }
                }
                if (vo.getImportFlag()) {
                    successList.add(vo);
                } else {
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
            // Unlike the itemised list, passing rows are returned even when other rows failed.
            res.setErrorList(errorList);
            res.setMeasureList(successList);
        }
        return res;
    }

}
