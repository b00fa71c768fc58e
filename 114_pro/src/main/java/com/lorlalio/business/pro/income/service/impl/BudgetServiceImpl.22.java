package com.lorlalio.business.pro.income.service.impl;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.business.pro.income.bean.BudgetEntity;
import com.lorlalio.business.pro.income.enums.ExcelDetailTypeEnum;
import com.lorlalio.business.pro.income.mapper.BudgetMapper;
import com.lorlalio.business.pro.income.service.IBudgetService;
import com.lorlalio.business.pro.income.utils.MathUtil;
import com.lorlalio.business.pro.income.utils.SX2JExcelImportHandlerUtil;
import com.lorlalio.business.pro.income.vo.BudgetDetailVO;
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
import org.apache.commons.lang3.math.NumberUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("budgetService")
public class BudgetServiceImpl extends BaseServiceImpl<BudgetMapper, BudgetEntity> implements IBudgetService {

    @Autowired
    private IShareSubjectOrgApi subjectOrgApi;
    @Autowired
    private BudgetMapper budgetMapper;
    @Override
    public String checkQuote(List<Long> compositiveCoefficientIds) {
        // A positive count means at least one given coefficient id is referenced, and the message
        // is returned. Null means none is.
        Long countNum = budgetMapper.checkQuote(compositiveCoefficientIds);
        if(countNum>0L){
            return "综合系数项被引用";
        }
        return null;
    }
    /**
     * Rows are processed top to bottom in one pass, so parent lookups and section numbering depend
     * on sheet order.
     */
    private ImportVo excelImportSX2JHKRcdc(List<List<String>> result, BudgetEntity entity, Integer priceType,boolean useRate) {
        //结果集对象
        ImportVo res = new ImportVo();
        //记录错误
        List<ImportErrorVo> errorList = new ArrayList<>();
        //记录父级索引
        List<String> detailIndexList;
        //记录父级对象id
        Map<String, Long> parentMap;
        //当前分部下的定额序号
        Integer detailItemIndex;
        //分部序号
        Integer rootDetailNums = 0;
        //结果集集合
        List<BudgetDetailVO> detailVoList;
        //项目名称
        String name;
        //工程内容
        String subContent;
        //工程量
        String num;
        //项目特征
        String feature;
        //单位
        String unit;
        //综合单价
        String price;
        //存在下级的序号
        Set<String> parentIndexList = new HashSet<>();
        //序号
        String indexCode;
        //所属定额编号名称
        String subDeName;
        //成本科目名称
        String subjectName;
        //明细合价
        String subMny;
        //备注
        String detailMemo;
        //人工费单价
        String priceRg;
        //材料费单价
        String priceCl;
        //综合取费单价
        String priceZh;
        //辅材费及机械费单价
        String priceFc;
        //索引
        String originalIndex = null;
        //分类编码
        String code;
        //材料损耗率
        String zc;
        //综合取费费率；
        String zhqfRate;
        //税率
        BigDecimal taxRate;
        //税率(小数)
        BigDecimal taxDetailRate;
        //含税系数
        BigDecimal rateXs;
        // With null or empty input the result carries neither an error list nor a detail list.
        if (result != null && result.size() > 0) {
            detailIndexList = new ArrayList<>();
            detailItemIndex = 0;
            parentMap = new HashMap<>();
            detailVoList = new ArrayList<>();
            //存储名称，用于后续数据处理转成其他字段数据；
            List<String> subjectList = new ArrayList<>();
            zhqfRate = null;
            //税率
            taxRate = entity.getTaxRate();
            // rateXs is 1 plus the tax rate as a fraction, so a tax rate of 9 gives 1.09.
            taxDetailRate = MathUtil.safeDiv(taxRate,new BigDecimal("100"));
            rateXs = MathUtil.safeAdd(taxDetailRate,BigDecimal.ONE);
            //逐行解析明细，第二行只取综合取费费率
            for (int i = 1; i < result.size(); i++) {
                List<String> datas = result.get(i);
                if (i == 1) {
                    zhqfRate = datas.get(13);
                    continue;
                }
                BudgetDetailVO detailVO = new BudgetDetailVO();
                // flag marks the row as failed, and warnType collects every reason in brackets for
                // the error list.
                boolean flag = false;
                String warnType = "";
                indexCode = datas.get(0);
                String indexCodeName = datas.get(0);
                code = datas.get(1);
                subDeName = datas.get(2);
                name = datas.get(3);
                subContent = datas.get(4);
                feature = datas.get(5);
                unit = datas.get(6);
                num = datas.get(7);
                price = datas.get(8);
                priceRg = datas.get(9);
                priceCl = datas.get(10);
                zc = datas.get(11);
                priceFc = datas.get(12);
                priceZh = datas.get(13);
                subMny = datas.get(14);
                detailMemo = datas.get(15);
                subjectName = datas.get(16);
                Long id = IdWorker.getId();
                detailVO.setId(id);
                detailVO.setBudgetId(entity.getId());
                //记录税率
                BigDecimal taxRateData = BigDecimal.ZERO;
                taxRateData = taxRate;
                detailVO.setDetailTaxRate(taxRateData);
                detailVO.setSubDeName(subDeName);
                detailVO.setDetailMemo(detailMemo);
                //序号
                if (StringUtils.isEmpty(indexCodeName)) {
                    detailVO.setIndexCode(null);
                    warnType += "[序号为空]";
                    flag = true;
                }
                //分类编码
                if (StringUtils.isEmpty(code)) {
                    detailVO.setIndexCode(null);
                    warnType += "[分类编码为空]";
                    flag = true;
                }
                //所属定额编号
                if (NumberUtils.isCreatable(indexCodeName) && StringUtils.isEmpty(subDeName)) {
                    detailVO.setIndexCode(null);
                    warnType += "[定额编号/名称为空]";
                    flag = true;
                }
                if (NumberUtils.isCreatable(indexCodeName) && StringUtils.isEmpty(name)) {
                    detailVO.setIndexCode(null);
                    warnType += "[项目名称为空]";
                    flag = true;
                }
                //明细名称
                if (StringUtils.isEmpty(subDeName)) {
                    detailVO.setDetailName(code);
                } else {
                    detailVO.setDetailName(name);
                }
                //工程内容
                detailVO.setSubContent(subContent);
                //综合单价
                if (StringUtils.isEmpty(price)) {
                    detailVO.setDetailPrice(null);
                } else {
                    if (SX2JExcelImportHandlerUtil.validateDecimal(price)) {
                        detailVO.setDetailPrice(new BigDecimal(price));
                    } else {
                        detailVO.setDetailPrice(null);
                        warnType += "[综合单价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }
                //合价
                if (StringUtils.isEmpty(subMny)) {
                    detailVO.setDetailMny(null);
                } else {
                    if (NumberUtils.isCreatable(subMny)) {
                        detailVO.setDetailMny(new BigDecimal(subMny));
                    } else {
                        detailVO.setDetailMny(null);
                        warnType += "[合价(无税)只能为数字或小数]";
                        flag = true;
                    }
                }
                //综合合价及合价空处理
                if (detailVO.getDetailPrice() == null) {
                    detailVO.setDetailPrice(BigDecimal.ZERO);
                } else {
                    detailVO.setDetailTaxPrice(MathUtil.safeMultiply(rateXs,detailVO.getDetailPrice()));
                }
                if (detailVO.getDetailMny() == null) {
                    detailVO.setDetailMny(BigDecimal.ZERO);
                } else {
                    detailVO.setDetailTaxMny(MathUtil.safeMultiply(rateXs,detailVO.getDetailMny()));
                    detailVO.setDetailTax(MathUtil.safeSub(detailVO.getDetailTaxMny(),detailVO.getDetailMny()));
                }
                //定额行拆分出人工、材料、机械、综合取费四条单价构成
                if(StringUtils.isNotEmpty(subDeName)){
                    // Each quota row expands into four price-composition rows with index codes "1"
                    // to "4": labour, material, auxiliary material and machinery, and
                    // comprehensive fee. They are level 3, point to the quota row through
                    // budgetBid, and are added to the list before the quota row itself.
                    for (int j = 1; j < 5; j++) {
                        BudgetDetailVO detailChildVO = new BudgetDetailVO();
                        detailChildVO.setIndexCode(j + "");
                        detailChildVO.setCostRate(null);
                        detailChildVO.setDetailUnit("元");
                        Long idChild = IdWorker.getId();
                        detailChildVO.setId(idChild);
                        detailChildVO.setBudgetId(entity.getId());
                        detailChildVO.setBudgetBid(id);
                        detailChildVO.setDetailSubjectName(subjectName);
                        detailChildVO.setDetailTaxRate(taxRate);
                        if(SX2JExcelImportHandlerUtil.validateDecimal(num)){
                            if(j==2){
                                // Material quantity includes the loss rate from column 11, which
                                // must then be numeric because it is parsed unguarded. Quantity 10
                                // with loss rate 0.05 gives 10.5.
                                detailChildVO.setDetailNum(new BigDecimal(num).multiply(BigDecimal.ONE.add(new BigDecimal(zc))));
                            }else{
                                detailChildVO.setDetailNum(new BigDecimal(num));
                            }
                        }
                        if (j == 1) {
                            if (SX2JExcelImportHandlerUtil.validateDecimal(priceRg)) {
                                detailChildVO.setDetailPrice(new BigDecimal(priceRg));
                            }
                            detailChildVO.setDetailName("人工费");
                            detailChildVO.setDetailSubjectName("人工费");
                            subjectList.add("人工费");
                        }
                        if (j == 2) {
                            if (SX2JExcelImportHandlerUtil.validateDecimal(priceCl)) {
                                detailChildVO.setDetailPrice(new BigDecimal(priceCl));
                                detailChildVO.setCostRate(new BigDecimal(zc).multiply(new BigDecimal(100)));
                            }
                            detailChildVO.setDetailName("材料费");
                            detailChildVO.setDetailSubjectName("材料费");
                            subjectList.add("材料费");
                        }
                        if (j == 3) {
                            if (SX2JExcelImportHandlerUtil.validateDecimal(priceFc)) {
                                detailChildVO.setDetailPrice(new BigDecimal(priceFc));
                            }
                            detailChildVO.setDetailName("辅材费及机械费");
                            detailChildVO.setDetailSubjectName("机械费");
                            subjectList.add("机械费");
                        }
                        if (j == 4) {
                            if(SX2JExcelImportHandlerUtil.validateDecimal(priceZh)){
                                detailChildVO.setDetailPrice(new BigDecimal(priceZh));
                                // The rate from row 1 is stored as a percentage, so 0.12 becomes a
                                // cost rate of 12. It must be numeric whenever a quota row has a
                                // valid comprehensive fee price.
                                detailChildVO.setCostRate(new BigDecimal(zhqfRate).multiply(new BigDecimal(100)));
                            }
                            detailChildVO.setDetailName("综合取费");
                            detailChildVO.setDetailSubjectName("间接费用");
                            subjectList.add("间接费用");
                        }
                        detailChildVO.setDetailItemType(ExcelDetailTypeEnum.定额_单价构成.getCode());
                        //单价构成的金额及税额
                        detailChildVO.setDetailMny(MathUtil.safeMultiply(detailChildVO.getDetailNum(),detailChildVO.getDetailPrice()));
                        BigDecimal xs = MathUtil.safeAdd(BigDecimal.ONE,MathUtil.safeDiv(detailChildVO.getDetailTaxRate(),new BigDecimal(100)));
                        detailChildVO.setDetailTaxPrice(MathUtil.safeMultiply(detailChildVO.getDetailPrice(),xs));
                        detailChildVO.setDetailTaxMny(MathUtil.safeMultiply(detailChildVO.getDetailNum(),detailChildVO.getDetailTaxPrice()));
                        detailChildVO.setDetailTax(MathUtil.safeSub(detailChildVO.getDetailTaxMny(),detailChildVO.getDetailMny()));

                        detailChildVO.setNodeLevel(3);
                        // The children take the quota row's validation result as it stands here.
                        // Errors found later on the quota row do not mark them.
                        detailChildVO.setImportFlag(!flag);
                        detailVoList.add(detailChildVO);
                    }
                }
                detailVO.setDetailPriceType(priceType);
                if (StringUtils.isNotEmpty(subjectName)) {
                    // 查找第一个非数字字符的位置
                    int index = 0;
                    for (int j = 0; j < subjectName.length(); j++) {
                        if (!Character.isDigit(subjectName.charAt(j))) {
                            index = j;
                            break;
                        }
                    }
                    String subject = subjectName.substring(index).trim();

                    // 设置成本科目

                    if (StringUtils.isNotEmpty(subject)){
                        detailVO.setDetailSubjectName(subject);
                    }
                }
                detailVO.setDetailSubjectName(subjectName);
                detailVO.setDetailCode(code);
                //定额行的序号不含层级时，按当前分部生成；非定额行作为新分部
                if(StringUtils.isNotEmpty(subDeName)){
                    indexCode = indexCode.trim();
                    if(indexCode.indexOf(".") < 0){
                        // A quota row whose index has no "." is numbered under the current
                        // section, so the third quota under section 2 becomes "2.3" at level 2. A
                        // quota row before any section becomes "0.n", whose parent "0" is never
                        // registered, so it fails the parent check.
                        indexCode = (rootDetailNums.toString() + "." + (++detailItemIndex).toString());
                        detailIndexList.clear();
                    }
                }else if (StringUtils.isEmpty(subDeName)){
                    // Any row without a quota number opens a new section. The section counter
                    // increments, item numbering restarts, and the row is registered as a parent
                    // at once, before the later checks on it.
                    indexCode = (++rootDetailNums).toString();
                    detailIndexList.clear();
                    detailItemIndex = 0;
                    detailVO.setIndexCode(indexCode);
                    parentMap.put(detailVO.getIndexCode(), id);
                }else{
                    detailVO.setIndexCode(null);
                    warnType += "[序号为空]";
                    flag = true;
                    detailVO.setNodeLevel(0);
                }
                if (!flag) {
                    //序号校验
                    if (indexCode.indexOf(".") > 0) {
                        String[] split = indexCode.split("[-/.]");
                        if (split.length > 5) {
                            warnType += "[序号只支持五级结构]";
                            flag = true;
                        } else {
                            // The parent index is the code minus its last segment and separator,
                            // so "1.2.3" gives "1.2" and "2.3" gives "2".
                            detailVO.setTpid(indexCode.substring(0, (indexCode.length() - split[split.length - 1].length() - 1)));
                        }
                        detailVO.setNodeLevel(split.length);
                    } else {
                        detailVO.setNodeLevel(1);
                    }
                    // detailIndex records the row's position in the sheet, counted from 0.
                    detailVO.setDetailIndex(i + "");
                    detailVO.setIndexCode(indexCode);

                    if (StringUtils.isNotBlank(detailVO.getTpid())){
                        // A parent must sit on an earlier row and have passed validation, because
                        // only such rows are in parentMap. The sheet must therefore list parents
                        // before children.
                        if (!parentMap.containsKey(detailVO.getTpid())) {
                            warnType += "[序号对应上级数据不存在或上级数据校验未通过]";
                            flag = true;
                            detailVO.setIndexCode(originalIndex);
                        } else {
                            parentIndexList.add(detailVO.getTpid());
                        }
                    }
                }
                if (!flag) {
                    // Only rows that passed every check so far can become parents of later rows.
                    parentMap.put(indexCode, id);
                    detailIndexList.add(indexCode);
                    if (StringUtils.isBlank(detailVO.getDetailItemType())) {
                        // Item type follows depth: 1 section, 2 section detail item, 3 quota, 4
                        // price composition, 5 labour, material and machine detail under a
                        // composition.
                        switch (detailVO.getNodeLevel()) {
                            case 1 :
                                detailVO.setDetailItemType(ExcelDetailTypeEnum.分部.getCode());
                                break;
                            case 2 :
                                detailVO.setDetailItemType(ExcelDetailTypeEnum.分部_明细项.getCode());
                                break;
                            case 3 :
                                detailVO.setDetailItemType(ExcelDetailTypeEnum.定额.getCode());
                                break;
                            case 4 :
                                detailVO.setDetailItemType(ExcelDetailTypeEnum.定额_单价构成.getCode());
                                break;
                            case 5 :
                                detailVO.setDetailItemType(ExcelDetailTypeEnum.定额_单价构成下人材机明细.getCode());
                                break;
                            default :
                                break;
                        }
                    }
                }
                detailVO.setDetailSpec(feature);
                detailVO.setDetailUnit(unit);
                // Quantity is read only for valid rows that are neither sections (level 1) nor
                // price compositions (level 4). A blank quantity becomes zero.
                if (!flag && detailVO.getNodeLevel() != 1 && detailVO.getNodeLevel() != 4) {
                    if (StringUtils.isNotBlank(num)) {
                        if (SX2JExcelImportHandlerUtil.validateDecimal(num)) {
                            detailVO.setDetailNum(new BigDecimal(num));
                        } else {
                            detailVO.setDetailNum(null);
                            if(detailVO.getNodeLevel() == 1){
                                warnType += "[工程量不能为空]";
                                flag = true;
                            }
                        }
                    } else {
                        detailVO.setDetailNum(BigDecimal.ZERO);
                    }
                }
                detailVO.setImportFlag(!flag);
                detailVO.setWarnType(warnType);
                detailVoList.add(detailVO);
                if(StringUtils.isNotEmpty(detailVO.getDetailSubjectName())){
                    subjectList.add(detailVO.getDetailSubjectName());
                }else{
                    // Price-composition rows without a subject name take one from their detail
                    // name, so they still reach the subject lookup.
                    if(StringUtils.equals(detailVO.getDetailItemType(),ExcelDetailTypeEnum.定额_单价构成.getCode())){
                        switch (detailVO.getDetailName()){
                            case "材料费":
                            case "辅材费":
                                detailVO.setDetailSubjectName("材料费");break;
                            case "人工费":
                                detailVO.setDetailSubjectName("人工费");break;
                            case "辅材费及机械费":
                            case "机械费":
                                detailVO.setDetailSubjectName("机械费");break;
                            case "综合取费":
                                detailVO.setDetailSubjectName("间接费用");break;
                            default:
                        }
                        if(StringUtils.isNotBlank(detailVO.getDetailSubjectName())){
                            subjectList.add(detailVO.getDetailSubjectName());
                        }
                    }
                }
            }
            //成本科目匹配
            Map<String,Long> subjectMap = new HashMap<>();
            if(subjectList.size()>0){
                QueryParam param = new QueryParam();
                param.getParams().put("subjectName",new Parameter("in",subjectList));
                // One remote query resolves every collected subject name, and a failed response
                // aborts the whole import.
                CommonResponse<List<SubjectOrgVO>> commonResponse = subjectOrgApi.querySubjectOrg(param);
                if(!commonResponse.isSuccess()){
                    throw new BusinessException("成本科目查询失败!");
                }
                List<SubjectOrgVO> data = commonResponse.getData();
                for(SubjectOrgVO subjectOrgVO : data){
                    // If two subjects share a name, the last one returned wins.
                    subjectMap.put(subjectOrgVO.getSubjectName(),subjectOrgVO.getId());
                }
            }
            List<BudgetDetailVO> successList = new ArrayList<>();
            Set<Long> hasSubjectIds = new HashSet<>();
            for (BudgetDetailVO vo : detailVoList) {
                // A row is a leaf when no valid row names its index as parent, or when its type is
                // a section detail item or a labour, material and machine detail.
                vo.setLeafFlag(!parentIndexList.contains(vo.getIndexCode()) || //不含下级
                        ExcelDetailTypeEnum.分部_明细项.getCode().equals(vo.getDetailItemType()) || //明细项
                        ExcelDetailTypeEnum.定额_单价构成下人材机明细.getCode().equals(vo.getDetailItemType()));//人材机明细
                if(hasSubjectIds.contains(vo.getParentId())){
                    vo.setDetailSubjectId(null);
                    vo.setDetailSubjectName(null);
                }else if(StringUtils.isNotEmpty(vo.getDetailSubjectName()) && subjectMap.containsKey(vo.getDetailSubjectName())){
                    vo.setDetailSubjectId(subjectMap.get(vo.getDetailSubjectName()));
                    hasSubjectIds.add(vo.getId());
                }else{
                    vo.setDetailSubjectId(null);
                    vo.setDetailSubjectName(null);
                }
                if(!vo.getImportFlag()){
                    ImportErrorVo errorVo = new ImportErrorVo();
                    errorVo.setPageName("分部分项清单");
                    errorVo.setId(vo.getId());
                    errorVo.setIndexCode(vo.getIndexCode());
                    errorVo.setSubDeName(vo.getSubDeName());
                    errorVo.setCode(vo.getDetailCode());
                    errorVo.setName(vo.getDetailName());
                    errorVo.setUnit(vo.getDetailUnit());
                    errorVo.setWarnType(vo.getWarnType());
                    errorList.add(errorVo);
                }else{
                    // Valid rows get their parent id from parentMap through the parent index. Rows
                    // without a parent index get null.
                    vo.setParentId(parentMap.get(vo.getTpid()));
                    successList.add(vo);
                }
            }
            //设置错误集合
            res.setErrorList(errorList);
            // A single failed row withholds the whole detail list, and the caller then gets only
            // the error list.
            if (errorList.size() <= 0) {
                res.setDetailList(dealContentHK(successList));
            }
        }
        return res;
    }

}
