package com.lorlalio.business.pro.income.service.impl;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.business.pro.income.bean.BudgetEntity;
import com.lorlalio.business.pro.income.enums.ExcelDetailTypeEnum;
import com.lorlalio.business.pro.income.mapper.BudgetMapper;
import com.lorlalio.business.pro.income.service.IBudgetService;
import com.lorlalio.business.pro.income.utils.MathUtil;
import com.lorlalio.business.pro.income.utils.SubjectEnum;
import com.lorlalio.business.pro.income.vo.BudgetMeasureVO;
import com.lorlalio.business.pro.income.vo.BudgetOtherVO;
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

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("budgetService")
public class BudgetServiceImpl extends BaseServiceImpl<BudgetMapper, BudgetEntity> implements IBudgetService {
	@Autowired
	private IShareSubjectOrgApi subjectOrgApi;

    private void handleSucList(List<BudgetMeasureVO> list) {
		// A later row with the same index code replaces the earlier one.
		Map<String, BudgetMeasureVO> map = new HashMap<>();
		for (BudgetMeasureVO vo : list) {
			map.put(vo.getIndexCode(), vo);
		}
		BudgetMeasureVO parent = null;
		BudgetMeasureVO detailVO = null;
		BigDecimal pnum;
		BigDecimal num;
		BigDecimal taxRate;
		BigDecimal rate;// (1+税率)或(1-税率)
		for (BudgetMeasureVO vo : list) {
			String[] split = vo.getIndexCode().split("[-/.]");
			parent = map.get(vo.getTpid());
			if (split.length > 2) {
				// The detail row is always looked up as the first two segments joined with ".",
				// e.g. "2-3-1" looks up "2.3".
				detailVO = map.get(split[0] + "." + split[1]);
				vo.setBudgetBid(detailVO.getId());
				// Every row with three or more segments needs its tpid row and its
				// first-two-segment row in the list, or this dereference throws.
				pnum = parent.getMeasureNum();
				if (pnum == null) {
					pnum = BigDecimal.ZERO;
				}
				// With a content set, the quantity is the parent's quantity times that content,
				// e.g. 10 × 0.5 = 5; a missing parent quantity counts as 0.
				num = null != vo.getDetailContent() ? MathUtil.safeMultiply(pnum, vo.getDetailContent()) : vo.getMeasureNum();

				// 计算金额
				taxRate = MathUtil.safeDiv(vo.getMeasureTaxRate(), new BigDecimal("100")); // 转换税率
				rate = null;
				// measurePriceType must be non-null; the int comparison unboxes it. Type 1 means
				// tax-inclusive input: rate 9 gives 0.09, and tax price 109 gives untaxed 109 -
				// 9.81 = 99.19.
				if (1 == vo.getMeasurePriceType()) {
					rate = MathUtil.safeSub(BigDecimal.ONE, taxRate);
					if (null == vo.getMeasureTaxPrice()) {
						vo.setMeasureTaxPrice(BigDecimal.ZERO);
					} else {
						vo.setMeasurePrice(MathUtil.safeSub(vo.getMeasureTaxPrice(), MathUtil.safeMultiply(taxRate, vo.getMeasureTaxPrice())));
					}
					if (null == vo.getMeasureTaxMny()) {
						vo.setMeasureTaxMny(BigDecimal.ZERO);
					} else {
						vo.setMeasureTax(MathUtil.safeMultiply(taxRate, vo.getMeasureTaxMny()));
						vo.setMeasureMny(MathUtil.safeSub(vo.getMeasureTaxMny(), vo.getMeasureTax()));
					}
				} else {
					// Untaxed input: price 100 at rate 9 gives tax price 109, and money 100 gives
					// tax 9.
					rate = MathUtil.safeAdd(BigDecimal.ONE, taxRate);
					if (null == vo.getMeasurePrice()) {
						vo.setMeasurePrice(BigDecimal.ZERO);
					} else {
						vo.setMeasureTaxPrice(MathUtil.safeMultiply(rate, vo.getMeasurePrice()));
					}
					if (null == vo.getMeasureMny()) {
						vo.setMeasureMny(BigDecimal.ZERO);
					} else {
						vo.setMeasureTaxMny(MathUtil.safeMultiply(rate, vo.getMeasureMny()));
						vo.setMeasureTax(MathUtil.safeSub(vo.getMeasureTaxMny(), vo.getMeasureMny()));
					}
				}

				// 分部不保留含量、工程量和单价
				if (ExcelDetailTypeEnum.分部.getCode().equals(vo.getMeasureItemType())) {
					vo.setDetailContent(null);
					vo.setMeasureContent(null);
					vo.setMeasureNum(null);
					vo.setMeasurePrice(null);// 综合单价(不含税)
					vo.setMeasurePriceType(null);
				} else {
					vo.setMeasureNum(num);
				}
				// 处理含量
				if (null != vo.getDetailContent()) {
					// 定额子目的含量处理
					if (ExcelDetailTypeEnum.定额_单价构成.getCode().equals(vo.getMeasureItemType()) || ExcelDetailTypeEnum.定额_单价构成下人材机明细.getCode().equals(vo.getMeasureItemType())) {
						// Reads the parent's content as it stands, so a parent must come before
						// its children in the list to have its content set already.
						vo.setMeasureContent(MathUtil.safeMultiply(vo.getDetailContent(), parent.getMeasureContent()));
					} else {
						// 计算原始含量
						vo.setMeasureContent(vo.getDetailContent());
					}
				} else if (null != vo.getMeasureNum() && null != parent && null != parent.getMeasureNum()) {
					// Content is the row's quantity over the parent's, e.g. 5 / 10 = 0.5.
					vo.setMeasureContent(MathUtil.safeDiv(vo.getMeasureNum(), parent.getMeasureNum()));
					// 定额子目的含量处理
					if (ExcelDetailTypeEnum.定额_单价构成.getCode().equals(vo.getMeasureItemType()) || ExcelDetailTypeEnum.定额_单价构成下人材机明细.getCode().equals(vo.getMeasureItemType())) {
						vo.setDetailContent(MathUtil.safeDiv(vo.getDetailContent(), parent.getMeasureContent()));
					} else {
						// 计算原始含量
						vo.setDetailContent(vo.getMeasureContent());
					}
				}
			}
		}
	}

	/**
	 * 处理其他清单
	 */
	private ImportVo excelImportOther(List<List<String>> result, BudgetEntity entity) {
		ImportVo res = new ImportVo();

		List<ImportErrorVo> errorList = new ArrayList<>();

		if (result != null && result.size() > 0) {
			List<String> detailIndexList = new ArrayList<>();
			Map<String, Long> parentMap = new HashMap<>();
			List<BudgetOtherVO> detailVoList = new ArrayList<>();

			List<String> subjectList = new ArrayList<>();// 成本科目名称集合(用于对比转化)

			boolean importFlag = true;
			for (int i = 0; i < result.size(); i++) {
				List<String> datas = result.get(i);

				BudgetOtherVO vo = new BudgetOtherVO();

				boolean flag = false;
				String warnType = "";

				// Each row needs at least nine cells; a shorter row throws here.
				String indexCode = datas.get(0);// 序号
				String costCode = datas.get(1);// 编码
				String costName = datas.get(2);// 名称
				String feeFeature = datas.get(3);// 特征
				String costUnit = datas.get(4);// 单位
				String costNum = datas.get(5);// 工程量
				String costPrice = datas.get(6);// 综合单价(无税)
				String costMny = datas.get(7);// 合计(无税)
				BigDecimal costTaxRate = entity.getTaxRate();// 税率
				// 成本科目名称(去掉开头的数字)
				String str = datas.get(8);
				if (StringUtils.isNotEmpty(str)) {
					int index = 0;
					// Only leading digits are stripped, e.g. "5001人工费" becomes "人工费"; an all-digit
					// value stays whole because index stays 0.
					for (int j = 0; j < str.length(); j++) {
						if (!Character.isDigit(str.charAt(j))) {
							index = j;
							break;
						}
					}
					String subject = str.substring(index).trim();
					if (StringUtils.isNotEmpty(subject)) {
						vo.setOtherSubjectName(subject);
					}
				}

				Long id = IdWorker.getId();
				vo.setId(id);
				vo.setBudgetId(entity.getId());

				// 序号
				if (StringUtils.isNotEmpty(indexCode)) {
					indexCode = indexCode.trim();
					vo.setIndexCode(indexCode);

					// With a duplicate code, the later row's id wins here.
					parentMap.put(indexCode, id);
					String[] split = indexCode.split("[-/.]");
					if (split.length > 1) {
						// Drops the last segment and its separator, e.g. "1.2.3" gives tpid "1.2".
						vo.setTpid(indexCode.substring(0, indexCode.length() - split[split.length - 1].length() - 1));// 父id(序号前缀)
					}

					// The 0-based position of the row in the sheet.
					vo.setDetailIndex(i + "");

					// 判断是否重复
					if (detailIndexList.contains(indexCode)) {
						warnType += "[序号重复]";
						flag = true;
					} else {
						detailIndexList.add(indexCode);
					}
				} else {
					vo.setIndexCode(null);
					// 校验处理
					warnType += "[序号为空]";
					flag = true;
				}

				// 编码
				if (StringUtils.isEmpty(costCode)) {
					vo.setOtherCode(null);
					// 校验处理
					warnType += "[编码为空]";
					flag = true;
				} else {
					// 暂不导入该税相关的数据
					if(SubjectEnum.增值税.getSubjectCode().equals(costCode)){
						// Value-added-tax rows are dropped without an error entry, but their code
						// is already in parentMap and detailIndexList, so they still count as a
						// parent for leaf checks and parentId.
						continue;
					}

					if (SubjectEnum.getCodeList().contains(costCode)) {
						// A known subject code overrides the name taken from column 8.
						vo.setOtherSubjectName(SubjectEnum.getNameByCode(costCode));
					}
					vo.setOtherCode(costCode);
				}

				// 名称
				if (StringUtils.isEmpty(costName)) {
					vo.setOtherName(null);
					// 校验处理
					warnType += "[费用项名称为空]";
					flag = true;
				} else {
					vo.setOtherName(costName);
				}
				// 特征
				vo.setOtherFeature(feeFeature);

				// 单位
				vo.setOtherUnit(costUnit);

				// 工程量
				if (StringUtils.isEmpty(costNum)) {
					vo.setOtherNum(null);
				} else {
					try {
						// Surrounding spaces or thousands separators make this throw and mark the
						// row invalid.
						vo.setOtherNum(new BigDecimal(costNum));
					} catch (Exception e) {
						vo.setOtherNum(null);

						warnType += "[工程量只能为数字或小数]";
						flag = true;
					}
				}

				// 税率
				vo.setOtherTaxRate(costTaxRate);

				// 综合单价(无税)
				if (StringUtils.isEmpty(costPrice)) {
					vo.setOtherPrice(null);
				} else {
					try {
						vo.setOtherPrice(new BigDecimal(costPrice));
					} catch (Exception e) {
						vo.setOtherPrice(null);

						warnType += "[综合单价(无税)只能为数字或小数]";
						flag = true;
					}
				}

				// 合计(无税)
				if (StringUtils.isEmpty(costMny)) {
					vo.setOtherMny(null);
				} else {
					try {
						vo.setOtherMny(new BigDecimal(costMny));
					} catch (Exception e) {
						vo.setOtherMny(null);

						warnType += "[合价(无税)只能为数字或小数]";
						flag = true;
					}
				}

				vo.setImportFlag(!flag);// 是否可以导入
				if (importFlag) {
					importFlag = !flag;
				}
				vo.setWarnType(warnType);

				detailVoList.add(vo);

				//subjectList 保存要执行的科目名称
				if(StringUtils.isNotEmpty(vo.getOtherSubjectName())){
					subjectList.add(vo.getOtherSubjectName());
				}
			}

			Map<String, Long> subjectMap = new HashMap<>();// 成本科目(用于科目名转ID使用)
			if(subjectList.size() > 0){
				QueryParam param = new QueryParam();
				param.getParams().put("subjectName", new Parameter("in", subjectList));
				CommonResponse<List<SubjectOrgVO>> commonResponse = subjectOrgApi.querySubjectOrg(param);
				// A failed lookup aborts the whole import.
				if (!commonResponse.isSuccess()) {
					throw new BusinessException("成本科目查询失败!");
				}

				List<SubjectOrgVO> data = commonResponse.getData();
				for(SubjectOrgVO subjectOrgVO : data){
					// Names the lookup does not return get no id; a repeated name keeps the last
					// id.
					subjectMap.put(subjectOrgVO.getSubjectName(), subjectOrgVO.getId());
				}
			}

			List<BudgetOtherVO> successList = new ArrayList<>();// 成功部分
			for (BudgetOtherVO vo : detailVoList) {
				String indexCode = vo.getIndexCode();
				Boolean leafFlag = true;// 判断是否是叶子节点(即无子节点)
				// 序号为空的行没有子节点
				if (indexCode != null) {
					for (String code : detailIndexList) {
						// A code counts as a child only when a separator follows the prefix, so
						// "1.2.1" is under "1.2" but "1.20" is not.
						if (code.startsWith(indexCode) && !code.equals(indexCode)) {
							// 截取比较
							String sub = code.substring(indexCode.length(), indexCode.length() + 1);
							if ("-/.".indexOf(sub) != -1) {// 存在子节点
								leafFlag = false;
								break;
							}
						}
					}
				}

				vo.setLeafFlag(leafFlag);
				vo.setParentId(parentMap.get(vo.getTpid()));

				// Leaf rows hold untaxed values; price 100 at rate 9 gives tax price 109.
				if (leafFlag) {
					// 工程量(初始为空设置成0)
					vo.setOtherNum(vo.getOtherNum() == null ? BigDecimal.ZERO : vo.getOtherNum());

					// 税相关计算
					BigDecimal taxRate = MathUtil.safeDiv(vo.getOtherTaxRate(), new BigDecimal("100"));
					BigDecimal rate = MathUtil.safeAdd(taxRate, BigDecimal.ONE);// (1+税率)

					if (vo.getOtherPrice() == null) {
						vo.setOtherPrice(BigDecimal.ZERO);
					} else {
						vo.setOtherTaxPrice(MathUtil.safeMultiply(rate, vo.getOtherPrice()));
					}
					if (vo.getOtherMny() == null) {
						vo.setOtherMny(BigDecimal.ZERO);
					} else {
						vo.setOtherTaxMny(MathUtil.safeMultiply(rate, vo.getOtherMny()));
						vo.setOtherTax(MathUtil.safeSub(vo.getOtherTaxMny(), vo.getOtherMny()));
					}
				} else {// 非叶子节点不保留数量和金额
					vo.setOtherNum(null);
					vo.setOtherTaxRate(null);
					vo.setOtherPrice(null);
					vo.setOtherTaxPrice(null);
					vo.setOtherMny(null);
					vo.setOtherTaxMny(null);
					vo.setOtherTax(null);
				}

				//设置科目相关
				if(StringUtils.isNotEmpty(vo.getOtherSubjectName())){
					if(subjectMap.containsKey(vo.getOtherSubjectName())){
						vo.setOtherSubjectId(subjectMap.get(vo.getOtherSubjectName()));
					}else{
						// Unresolved subject names are cleared so only matched subjects remain.
						vo.setOtherSubjectId(null);
						vo.setOtherSubjectName(null);
					}
				}

				// Rows with any warning go only to the error list.
				if (vo.getImportFlag()) {
					successList.add(vo);
				} else {// 放入错误列表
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
		// For null or empty input neither list is set.
		return res;
	}

}
