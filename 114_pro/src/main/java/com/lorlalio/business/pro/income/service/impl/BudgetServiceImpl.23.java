package com.lorlalio.business.pro.income.service.impl;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.business.pro.income.bean.BudgetEntity;
import com.lorlalio.business.pro.income.bean.CompositiveCoefficientEntity;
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

/**
 * Budget service. This part turns a parsed measurement sheet into a tree of budget detail rows
 * plus generated unit-price components, and resolves cost subjects through the shared subject API.
 */
@Service("budgetService")
public class BudgetServiceImpl extends BaseServiceImpl<BudgetMapper, BudgetEntity> implements IBudgetService {

    @Autowired
    private IShareSubjectOrgApi subjectOrgApi;

    /**
     * 计量导入，设计单价之后的Excel
     *
     * @param result    解析好的Excel
     * @param entity    预算抬头信息
     * @param priceType 单价类型
     * @param useRate   未使用
     * @return 导入结果（错误列表及明细列表）
     */
    private ImportVo excelImportSX2JHKSjdc(List<List<String>> result, BudgetEntity entity, Integer priceType, boolean useRate) {
        ImportVo res = new ImportVo();
        List<ImportErrorVo> errorList = new ArrayList<>();
        Integer rootDetailNums = 0;
        Set<String> parentIndexList = new HashSet<>();
        // A null or empty sheet returns an ImportVo with neither list set.
        if (result != null && result.size() > 0) {
            List<String> detailIndexList = new ArrayList<>();
            Integer detailItemIndex = 0;
            Map<String, Long> parentMap = new HashMap<>();
            List<BudgetDetailVO> detailVoList = new ArrayList<>();
            List<String> subjectList = new ArrayList<>();
            String originalIndex = null;
            String zhqfRate = null;//综合取费
            for (int i = 1; i < result.size(); i++) {
                List<String> datas = result.get(i);
                // Row 0 is the header and is skipped. Row 1 only supplies the overall fee rate
                // from column 17, which every generated fee share uses. Items start at row 2, and
                // each needs at least 20 columns.
                if (i == 1) {
                    zhqfRate = datas.get(17);//综合取费率
                } else {
                    BudgetDetailVO detailVO = new BudgetDetailVO();
                    boolean flag = false;//标记是否是异常数据
                    String warnType = "";
                    String indexCode = datas.get(0);//序号
                    String indexCodeName = datas.get(0);//序号名称
                    String code = datas.get(1);//编码
                    String name = datas.get(2);//名称
                    String feature = datas.get(3);//项目特征
                    String unit = datas.get(4);//单位
                    String num = datas.get(5);// 工程量
                    String taxRate = datas.get(6);//增值税率
                    String price = datas.get(7);//综合单价
                    String subMny = datas.get(8);//综合合价
                    String priceTax = datas.get(9);//含税单价
                    String subTaxMny = datas.get(10);//含税合价
                    String subTax = datas.get(11);//税金
                    String priceCl = datas.get(12);//材料费单价
                    String shRate = datas.get(13);//损耗率
                    String priceFc = datas.get(14);//辅材费单价
                    String priceRg = datas.get(15);//人工费单价
                    String priceJx = datas.get(16);//机械费单价
                    String priceZh = datas.get(17);//综合取费单价
                    String subjectName = datas.get(19);//归口科目
                    Long id = IdWorker.getId();
                    detailVO.setId(id);
                    detailVO.setBudgetId(entity.getId());

                    //税率
                    BigDecimal taxRateData = BigDecimal.ZERO;
                    if (SX2JExcelImportHandlerUtil.validateDecimal(taxRate)) {
                        // The sheet holds the tax rate as a fraction and it is stored as a
                        // percentage, so 0.09 becomes 9. A missing or non-numeric rate counts as
                        // 0.
                        taxRateData = new BigDecimal(taxRate).multiply(new BigDecimal(100));
                    }
                    detailVO.setDetailTaxRate(taxRateData);
                    //单价
                    if (SX2JExcelImportHandlerUtil.validateDecimal(price)) {
                        detailVO.setDetailPrice(new BigDecimal(price));
                    }
                    //含税单价
                    if (SX2JExcelImportHandlerUtil.validateDecimal(priceTax)) {
                        detailVO.setDetailTaxPrice(new BigDecimal(priceTax));
                    }
                    //综合合价
                    if (SX2JExcelImportHandlerUtil.validateDecimal(subMny)) {
                        detailVO.setDetailMny(new BigDecimal(subMny));
                    }
                    //含税合价
                    if (SX2JExcelImportHandlerUtil.validateDecimal(subTaxMny)) {
                        detailVO.setDetailTaxMny(new BigDecimal(subTaxMny));
                    }
                    //税额
                    if (SX2JExcelImportHandlerUtil.validateDecimal(subTax)) {
                        detailVO.setDetailTax(new BigDecimal(subTax));
                    }
                    // 项目编码为空时，不生成单价构成明细
                    if(StringUtils.isNotEmpty(code)){
                        // 自动生成单价构成明细 1材料费  2辅材费 3人工费 4机械费 5综合取费
                        for (int j = 1; j < 6; j++) {
                            BudgetDetailVO detailChildVO = new BudgetDetailVO();
                            detailChildVO.setIndexCode(j + "");
                            detailChildVO.setCostRate(null);
                            detailChildVO.setDetailUnit("元");
                            Long idChild = IdWorker.getId();
                            detailChildVO.setId(idChild);
                            detailChildVO.setBudgetId(entity.getId());
                            detailChildVO.setBudgetBid(id);
                            detailChildVO.setDetailSubjectName(subjectName);
                            detailChildVO.setDetailTaxRate(taxRateData);

                            // 工程量
                            if (SX2JExcelImportHandlerUtil.validateDecimal(num)) {
                                if (j == 1) {// 材料费工程量
                                    // The material share carries the loss rate in its quantity, so
                                    // 10 units with a loss rate of 0.05 give 10.5. Column 13 is
                                    // parsed here without a check, so it must hold a number
                                    // whenever the quantity does.
                                    detailChildVO.setDetailNum(new BigDecimal(num).multiply(BigDecimal.ONE.add(new BigDecimal(shRate))));
                                } else {// 其他
                                    detailChildVO.setDetailNum(new BigDecimal(num));
                                }
                            }

                            if (j == 1) {// 材料费单价
                                if (SX2JExcelImportHandlerUtil.validateDecimal(priceCl)) {
                                    detailChildVO.setDetailPrice(new BigDecimal(priceCl));
                                    detailChildVO.setCostRate(new BigDecimal(shRate).multiply(new BigDecimal(100)));
                                }
                                detailChildVO.setDetailName("材料费");
                                detailChildVO.setDetailSubjectName("材料费");
                                subjectList.add("材料费");
                            }
                            if (j == 2) {// 辅材费
                                if (SX2JExcelImportHandlerUtil.validateDecimal(priceFc)) {
                                    detailChildVO.setDetailPrice(new BigDecimal(priceFc));
                                }
                                detailChildVO.setDetailName("辅材费");
                                detailChildVO.setDetailSubjectName("材料费");
                                subjectList.add("材料费");
                            }
                            if (j == 3) {// 人工费
                                if (SX2JExcelImportHandlerUtil.validateDecimal(priceRg)) {
                                    detailChildVO.setDetailPrice(new BigDecimal(priceRg));
                                }
                                detailChildVO.setDetailName("人工费");
                                detailChildVO.setDetailSubjectName("人工费");
                                subjectList.add("人工费");
                            }
                            if (j == 4) {// 机械费
                                if (SX2JExcelImportHandlerUtil.validateDecimal(priceJx)) {
                                    detailChildVO.setDetailPrice(new BigDecimal(priceJx));
                                }
                                detailChildVO.setDetailName("机械费");
                                detailChildVO.setDetailSubjectName("机械费");
                                subjectList.add("机械费");
                            }
                            if (j == 5) {// 综合取费
                                if (SX2JExcelImportHandlerUtil.validateDecimal(priceZh)) {
                                    detailChildVO.setDetailPrice(new BigDecimal(priceZh));
                                    // The overall fee rate from row 1 is parsed without a check,
                                    // so it must be numeric whenever a row has a fee unit price.
                                    detailChildVO.setCostRate(new BigDecimal(zhqfRate).multiply(new BigDecimal(100)));
                                }
                                detailChildVO.setDetailName("综合取费");
                                detailChildVO.setDetailSubjectName("间接费用");
                                subjectList.add("间接费用");
                            }
                            detailChildVO.setDetailItemType(ExcelDetailTypeEnum.定额_单价构成.getCode());
                            detailChildVO.setDetailMny(MathUtil.safeMultiply(detailChildVO.getDetailNum(), detailChildVO.getDetailPrice()));

                            // Tax factor from the percentage rate: a rate of 9 gives 1.09, so a
                            // net unit price of 100 becomes 109 with tax.
                            BigDecimal xs = MathUtil.safeAdd(BigDecimal.ONE, MathUtil.safeDiv(detailChildVO.getDetailTaxRate(), new BigDecimal(100)));
                            detailChildVO.setDetailTaxPrice(MathUtil.safeMultiply(detailChildVO.getDetailPrice(), xs));

                            detailChildVO.setDetailTaxMny(MathUtil.safeMultiply(detailChildVO.getDetailNum(), detailChildVO.getDetailTaxPrice()));
                            // Tax is taken as the difference of the two totals, e.g. 109 minus 100
                            // gives 9.
                            detailChildVO.setDetailTax(MathUtil.safeSub(detailChildVO.getDetailTaxMny(), detailChildVO.getDetailMny()));
                            detailChildVO.setNodeLevel(3);

                            // flag is still false here, so generated children are always marked as
                            // importable, whatever their own row's validation later finds.
                            detailChildVO.setImportFlag(!flag);
                            detailVoList.add(detailChildVO);
                        }
                    }
                    detailVO.setDetailPriceType(priceType);

                    if (StringUtils.isNotEmpty(subjectName)) {
                        int index = 0;
                        for (int j = 0; j < subjectName.length(); j++) {
                            if (!Character.isDigit(subjectName.charAt(j))) {
                                index = j;
                                break;
                            }
                        }
                        String subject = subjectName.substring(index).trim();
                        if (StringUtils.isNotEmpty(subject))
                            detailVO.setDetailSubjectName(subject);
                    }
                    detailVO.setDetailSubjectName(subjectName);
                    detailVO.setDetailCode(code);

                    if (StringUtils.isNotEmpty(code)) {
                        //项目编码不为空
                        indexCode = indexCode.trim();
                        if (indexCode.indexOf(".") < 0) {
                            //序号没有层级，根据上级序号自动变换当前序号
                            indexCode = rootDetailNums.toString() + "." + ++detailItemIndex;
                            detailIndexList.clear();
                        }
                    } else if (StringUtils.isEmpty(code)) {
                        //项目编码为空，表示为一级节点
                        rootDetailNums++;
                        detailIndexList.clear();
                        indexCode = rootDetailNums.toString();
                        detailItemIndex = 0;
                        detailVO.setIndexCode(indexCode);
                        //存入父级节点集合
                        parentMap.put(detailVO.getIndexCode(), id);
                    }
                    if (StringUtils.isEmpty(indexCodeName)) {
                        detailVO.setIndexCode(null);
                        warnType += "[序号为空]";
                        flag = true;
                    }
                    // A row without a code must carry a non-numeric serial, as a group title. A
                    // numeric serial with no code or no name is rejected.
                    if (NumberUtils.isCreatable(indexCodeName) && StringUtils.isEmpty(code)) {
                        detailVO.setIndexCode(null);
                        warnType += "[项目编号为空]";
                        flag = true;
                    }
                    if (NumberUtils.isCreatable(indexCodeName) && StringUtils.isEmpty(name)) {
                        detailVO.setIndexCode(null);
                        warnType += "[项目名称为空]";
                        flag = true;
                    }
                    if (!flag) {
                        if (indexCode.indexOf(".") > 0) {
                            String[] split = indexCode.split("[-/.]");
                            // Serials deeper than five levels are rejected, matching the five item
                            // types assigned below.
                            if (split.length > 5) {
                                warnType += "[序号只支持五级结构]";
                                flag = true;
                            } else {
                                // The parent serial is everything before the last separator, e.g.
                                // "2.3.1" gives "2.3" and node level 3. Only serials with a dot
                                // after their first character reach this branch; "-" and "/" also
                                // split levels.
                                detailVO.setTpid(indexCode.substring(0, indexCode.length() - split[split.length - 1].length() - 1));
                            }
                            detailVO.setNodeLevel(split.length);
                        } else {
                            detailVO.setNodeLevel(1);
                        }
                        // Records the sheet row number, counting the header as row 0.
                        detailVO.setDetailIndex(i + "");
                        detailVO.setIndexCode(indexCode);
                        if (StringUtils.isNotBlank(detailVO.getTpid())) {
                            // A parent must already be in parentMap. It therefore has to appear in
                            // an earlier row and have passed validation, because rows are not
                            // reordered.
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
                        parentMap.put(indexCode, id);
                        detailIndexList.add(indexCode);
                        // The item type follows the depth: level 1 is a group, 2 a group detail, 3
                        // a quota, 4 a price component, 5 a labour, material or machine detail.
                        if (StringUtils.isBlank(detailVO.getDetailItemType())) {
                            switch (detailVO.getNodeLevel()) {
                                case 1:
                                    detailVO.setDetailItemType(ExcelDetailTypeEnum.分部.getCode());
                                    break;
                                case 2:
                                    detailVO.setDetailItemType(ExcelDetailTypeEnum.分部_明细项.getCode());
                                    break;
                                case 3:
                                    detailVO.setDetailItemType(ExcelDetailTypeEnum.定额.getCode());
                                    break;
                                case 4:
                                    detailVO.setDetailItemType(ExcelDetailTypeEnum.定额_单价构成.getCode());
                                    break;
                                case 5:
                                    detailVO.setDetailItemType(ExcelDetailTypeEnum.定额_单价构成下人材机明细.getCode());
                                    break;
                            }
                        }
                    }
                    // 如果编码为空的话，indexCodeName是有值的
                    if (StringUtils.isEmpty(code)) {
                        detailVO.setDetailName(indexCodeName);
                    } else {
                        detailVO.setDetailName(name);
                    }
                    detailVO.setDetailSpec(feature);
                    detailVO.setDetailUnit(unit);

                    // Quantities are not read for level 1 and level 4 rows, nor for rows already
                    // flagged. A blank quantity counts as 0, while a non-numeric one is stored as
                    // null without an error.
                    if (!flag && detailVO.getNodeLevel().intValue() != 1 && detailVO.getNodeLevel().intValue() != 4) {
                        if (StringUtils.isNotBlank(num)) {
                            if (SX2JExcelImportHandlerUtil.validateDecimal(num)) {
                                detailVO.setDetailNum(new BigDecimal(num));
                            } else {
                                detailVO.setDetailNum(null);
                                if (detailVO.getNodeLevel().intValue() == 1) {
                                    warnType += "[工程量不能为空]";
                                    flag = true;
                                }
                            }
                        } else {
                            detailVO.setDetailNum(BigDecimal.ZERO);
                        }
                    }

                    detailVO.setImportFlag(!flag);//标识是否导入成功
                    detailVO.setWarnType(warnType);//预警提示
                    detailVoList.add(detailVO);
                    if (StringUtils.isNotEmpty(detailVO.getDetailSubjectName())) {
                        subjectList.add(detailVO.getDetailSubjectName());
                    } else if (StringUtils.equals(detailVO.getDetailItemType(), ExcelDetailTypeEnum.定额_单价构成.getCode())) {
                        switch (detailVO.getDetailName()) {
                            case "材料费":
                            case "辅材费":
                                detailVO.setDetailSubjectName("材料费");
                                break;
                            case "人工费":
                                detailVO.setDetailSubjectName("人工费");
                                break;
                            case "机械费":
                            case "辅材费及机械费":
                                detailVO.setDetailSubjectName("机械费");
                                break;
                            case "综合取费":

                                detailVO.setDetailSubjectName("间接费用");
                                break;
                        }
                        if (StringUtils.isNotBlank(detailVO.getDetailSubjectName())) {
                            subjectList.add(detailVO.getDetailSubjectName());
                        }
                    }
                }
            }
            Map<String, Long> subjectMap = new HashMap<>();
            if (subjectList.size() > 0) {
                QueryParam param = new QueryParam();
                // All collected subject names are resolved in one remote query. A failed response
                // aborts the whole import with an exception. If two results share a name, the
                // later id wins.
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
            CompositiveCoefficientEntity compositiveCoefficient = null;//综合系数
            Set<Long> hasSubjectItemIds = new HashSet<>();//已设置归口科目的明细
            for (BudgetDetailVO vo : detailVoList) {
                // A row counts as a leaf when no other row names it as parent. It also counts as a
                // leaf when its type is group detail or labour, material or machine detail,
                // whatever its children.
                vo.setLeafFlag((!parentIndexList.contains(vo.getIndexCode()) || ExcelDetailTypeEnum.分部_明细项.getCode().equals(vo.getDetailItemType()))
                        || ExcelDetailTypeEnum.定额_单价构成下人材机明细.getCode().equals(vo.getDetailItemType()));//是否是明细
                if (hasSubjectItemIds.contains(vo.getParentId())) {//已设置过归口科目，则其下级不再需要设置归口科目
                    vo.setDetailSubjectId(null);
                    vo.setDetailSubjectName(null);
                } else {
                    // A subject name is kept only if the lookup returned it; otherwise both name
                    // and id are cleared.
                    if (StringUtils.isNotEmpty(vo.getDetailSubjectName()) && subjectMap.containsKey(vo.getDetailSubjectName())) {
                        hasSubjectItemIds.add(vo.getId());
                        vo.setDetailSubjectId(subjectMap.get(vo.getDetailSubjectName()));
                    } else {
                        vo.setDetailSubjectId(null);
                        vo.setDetailSubjectName(null);
                    }
                }
                if (!vo.getImportFlag()) {//匹配错误数据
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
                    // The parent id is resolved only now, after all rows are read. Rows without
                    // tpid, including generated children, get null.
                    vo.setParentId(parentMap.get(vo.getTpid()));
                    successList.add(vo);
                }
            }
            res.setErrorList(errorList);
            // The import is all or nothing. Any error row leaves the detail list unset, and only a
            // sheet with no errors is passed on to dealContentHK.
            if (errorList.size() <= 0) {
                successList = dealContentHK(successList);
                res.setDetailList(successList);
            }
        }
        return res;
    }

}
