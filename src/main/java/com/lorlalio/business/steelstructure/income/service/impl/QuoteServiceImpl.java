/*
 * Saves, loads and summarizes quote bills recorded against a contract, and fills a settle-pool
 * record from one quote. saveOrUpdate checks that the contract and any newly added budget rows are
 * still at the versions the client saw. It also refuses to save while another unapproved quote
 * exists for the same contract, gives new headers a bill code, and then persists the header and
 * its detail rows. Detail rows carry client-side tid/tpid keys that dealParentId turns into
 * database parentIds, and queryDetail reverses this when it builds sorted trees for the view.
 * queryQuoteHistory totals the approved quotes of one contract.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.lorlalio.business.contractbase.pool.settlepool.api.ISettlePoolApi;
import com.lorlalio.business.contractbase.pool.settlepool.vo.SettlePoolVO;
import com.lorlalio.business.steelstructure.income.bean.ContractRegisterEntity;
import com.lorlalio.business.steelstructure.income.bean.QuoteDetailCostEntity;
import com.lorlalio.business.steelstructure.income.bean.QuoteDetailEntity;
import com.lorlalio.business.steelstructure.income.bean.QuoteDetailFeeEntity;
import com.lorlalio.business.steelstructure.income.bean.QuoteDetailMeasureEntity;
import com.lorlalio.business.steelstructure.income.bean.QuoteDetailOtherEntity;
import com.lorlalio.business.steelstructure.income.bean.QuoteDetailSubEntity;
import com.lorlalio.business.steelstructure.income.bean.QuoteEntity;
import com.lorlalio.business.steelstructure.income.mapper.QuoteMapper;
import com.lorlalio.business.steelstructure.income.service.IContractRegisterService;
import com.lorlalio.business.steelstructure.income.service.IQuoteDetailService;
import com.lorlalio.business.steelstructure.income.service.IQuoteService;
import com.lorlalio.business.pro.ref.utils.BillTypeCodeEnum;
import com.lorlalio.business.steelstructure.income.utils.DetailListUtil;
import com.lorlalio.foundation.share.utils.TreeNodeBUtil;
import com.lorlalio.business.steelstructure.income.utils.TreeSortUtil;
import com.lorlalio.business.steelstructure.income.utils.ValidateUtil;
import com.lorlalio.business.steelstructure.income.vo.QuoteDetailCostVO;
import com.lorlalio.business.steelstructure.income.vo.QuoteDetailFeeVO;
import com.lorlalio.business.steelstructure.income.vo.QuoteDetailMeasureVO;
import com.lorlalio.business.steelstructure.income.vo.QuoteDetailOtherVO;
import com.lorlalio.business.steelstructure.income.vo.QuoteDetailSubVO;
import com.lorlalio.business.steelstructure.income.vo.QuoteDetailVO;
import com.lorlalio.business.steelstructure.income.vo.QuoteHistoryVO;
import com.lorlalio.business.steelstructure.income.vo.QuoteVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 钢结构对甲实现类
 *
 */
@Service("quoteService")
public class QuoteServiceImpl extends BaseServiceImpl<QuoteMapper, QuoteEntity> implements IQuoteService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Rule key for the bill code API; together with the tenant id and the VO it selects the
     * numbering used for new quote headers.
     */
    private static final String BILL_CODE = "PRO_INCOME_QUOTE";
    @Autowired
    private ValidateUtil validateUtil;
    @Autowired
    private DetailListUtil detailListUtil;
    @Autowired
    private IQuoteDetailService detailService;
    @Autowired
    private IContractRegisterService registerService;
    @Autowired
    private ISettlePoolApi settlePoolApi;

    @Override
    public QuoteVO saveOrUpdate(QuoteVO saveorUpdateVO) {
        // Fails before anything is written if the contract changed since the client loaded it, so
        // a stale contract version never reaches the database.
        if (!validateUtil.validateUpStreamVersion(String.valueOf(saveorUpdateVO.getContractId()), BillTypeCodeEnum.施工合同.getCode(), saveorUpdateVO.getContractVersion())) {
            throw new BusinessException("该合同已被更新，请刷新后重做！");
        }
        List<QuoteDetailVO> detailVOList = saveorUpdateVO.getDetailList();
        if (CollectionUtils.isNotEmpty(detailVOList)) {
            for (QuoteDetailVO detail : detailVOList) {
                // Only rows the client marks "add" are checked against their budget version;
                // "edit" and "del" rows skip the check.
                if("add".equals(detail.getRowState())) {
                    if (!validateUtil.validateUpStreamVersion(String.valueOf(detail.getBudgetId()), BillTypeCodeEnum.项目预算书.getCode(), detail.getBudgetVersion())) {
                        throw new BusinessException("【" + detail.getBudgetCode() + "】项目预算书已被更新，请刷新后重做！");
                    }
                }
            }
        }
		/*查询该合同下是否存在非已审批通过态的对甲报量，如果存在，新增保存提示：当前合同存在非审批通过态的对甲报量，不允许保存*/
		QueryParam queryParam = new QueryParam();
		// Looks for other quotes on the same contract whose state is not 1 or 3, the states the
		// code's own comments treat as approved; any match blocks the save.
		queryParam.getParams().put("contractId", new Parameter("eq", saveorUpdateVO.getContractId()));
		queryParam.getParams().put("bill_state", new Parameter("not_in", "1,3"));
//		编辑时排除自己
		if (saveorUpdateVO.getId() != null){
			// When editing, the bill being saved is left out of the search, so its own unapproved
			// state does not block it.
			queryParam.getParams().put("id", new Parameter("ne", saveorUpdateVO.getId()));
		}
		// The second argument is false, the same flag this class passes to its other base-class
		// reads and writes.
		List<QuoteEntity> list = super.queryList(queryParam, false);
		if (CollectionUtils.isNotEmpty(list)){
			throw new BusinessException("当前合同存在非审批通过态的对甲报量，不允许保存!");
		}

        // The header entity, with its detail list and each row's rowState, comes from mapping the
        // VO, so later steps read the rows from the entity rather than the VO.
        QuoteEntity entity = BeanMapper.map(saveorUpdateVO, QuoteEntity.class);
        // An id of null or 0 counts as a new bill; only new bills get a bill code, and existing
        // codes are never regenerated.
        if (entity.getId() == null || entity.getId() == 0) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveorUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code request aborts the save before the header is written, so no header is
            // stored without a code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        // The header is saved before its details because each detail needs entity.getId() as its
        // quoteId.
        super.saveOrUpdate(entity, false);

        List<QuoteDetailEntity> detailList = entity.getDetailList();
        if (CollectionUtils.isNotEmpty(detailList)) {
            for (QuoteDetailEntity detail : detailList) {
                detail.setQuoteId(entity.getId());

                // Rows marked "del" are removed by id and never reach dealParentId.
                if ("del".equals(detail.getRowState())) {
                    detailService.removeById(detail.getId(), false);
                } else {
                    // This first save comes before dealParentId, which reads each child row's id
                    // to resolve parent links.
                    detailService.saveOrUpdate(detail, false);

                    dealParentId(detail);
                    // The second save writes back the parentId values that dealParentId has just
                    // set on the child rows.
                    detailService.saveOrUpdate(detail, false);
                }
            }
        }
        // The response is reloaded by id through queryDetail, so the client gets stored ids and
        // rebuilt trees, not the echoed input.
        return queryDetail(entity.getId());
    }

    /**
     * Resolves parent links for the five child lists of one detail row, each handled the same way:
     * map every row's tid to its id, then set parentId to the id mapped from its tpid. For
     * example, cost rows {tid "a", id 101} and {tid "b", tpid "a", id 102} give row b a parentId
     * of 101. A tpid with no matching tid yields null, rows with an empty tpid keep their current
     * parentId, and a repeated tid maps to the last row with that tid.
     */
    private void dealParentId(QuoteDetailEntity detail) {
        List<QuoteDetailCostEntity> costList = detail.getCostList();
        if (CollectionUtils.isNotEmpty(costList)) {
            Map<String, Long> idMap = new HashMap<>();
            // The whole map is filled before any lookup, so a child may come before its parent in
            // the list.
            costList.forEach(i -> idMap.put(i.getTid(), i.getId()));
            costList.forEach(i -> {
                if (StringUtils.isNotEmpty(i.getTpid())) {
                    i.setParentId(idMap.get(i.getTpid()));
                }
            });
        }
        // Same tid-to-id resolution, applied to the sub list.
        List<QuoteDetailSubEntity> subList = detail.getSubList();
        if (CollectionUtils.isNotEmpty(subList)) {
            Map<String, Long> idMap = new HashMap<>();
            subList.forEach(i -> idMap.put(i.getTid(), i.getId()));
            subList.forEach(i -> {
                if (StringUtils.isNotEmpty(i.getTpid())) {
                    i.setParentId(idMap.get(i.getTpid()));
                }
            });
        }
        // Same resolution for the measure list.
        List<QuoteDetailMeasureEntity> measureList = detail.getMeasureList();
        if (CollectionUtils.isNotEmpty(measureList)) {
            Map<String, Long> idMap = new HashMap<>();
            measureList.forEach(i -> idMap.put(i.getTid(), i.getId()));
            measureList.forEach(i -> {
                if (StringUtils.isNotEmpty(i.getTpid())) {
                    i.setParentId(idMap.get(i.getTpid()));
                }
            });
        }
        // Same resolution for the other list.
        List<QuoteDetailOtherEntity> otherList = detail.getOtherList();
        if (CollectionUtils.isNotEmpty(otherList)) {
            Map<String, Long> idMap = new HashMap<>();
            otherList.forEach(i -> idMap.put(i.getTid(), i.getId()));
            otherList.forEach(i -> {
                if (StringUtils.isNotEmpty(i.getTpid())) {
                    i.setParentId(idMap.get(i.getTpid()));
                }
            });
        }
        // Same resolution for the fee list.
        List<QuoteDetailFeeEntity> feeList = detail.getFeeList();
        if (CollectionUtils.isNotEmpty(feeList)) {
            Map<String, Long> idMap = new HashMap<>();
            feeList.forEach(i -> idMap.put(i.getTid(), i.getId()));
            feeList.forEach(i -> {
                if (StringUtils.isNotEmpty(i.getTpid())) {
                    i.setParentId(idMap.get(i.getTpid()));
                }
            });
        }
    }

    /**
     * Returns null for an unknown id; otherwise it returns the header with each detail's five
     * child lists turned from flat rows into sorted trees keyed by tid/tpid.
     */
    @Override
    public QuoteVO queryDetail(Long id) {
        QuoteEntity entity = super.selectById(id);
        if (entity == null) {
            return null;
        }
        // The detail list is passed to detailListUtil before the entity is mapped, so whatever it
        // sets on the rows is carried into the VO.
        detailListUtil.setDetailList(entity.getDetailList());
        QuoteVO vo = BeanMapper.map(entity, QuoteVO.class);
        if (entity != null) {
            List<QuoteDetailVO> detailList = vo.getDetailList();
            if (CollectionUtils.isNotEmpty(detailList)) {
                for (QuoteDetailVO detail : detailList) {
                    List<QuoteDetailCostVO> costList = detail.getCostList();
                    if (CollectionUtils.isNotEmpty(costList)) {
                        costList.forEach(i -> {
                            // Stored ids become tid strings; this assumes every loaded child row
                            // has an id.
                            i.setTid(i.getId().toString());
                            // A parentId of 101 gives tpid "101", while a null or non-positive
                            // parentId gives "" and marks the row as a root. This matches
                            // dealParentId, which sets no parent when tpid is empty.
                            i.setTpid(i.getParentId() != null && i.getParentId() > 0 ? i.getParentId().toString() : "");
                            // shadowId mirrors tid, and rowState "edit" makes a later save of
                            // these rows update them instead of inserting or deleting.
                            i.setShadowId(i.getTid());
                            i.setRowState("edit");
                        });
                        // The flat list is sorted before buildTree, so children are placed in
                        // sorted order under their parents.
                        new TreeSortUtil<>().entryListToSort(costList);
                        detail.setCostList(TreeNodeBUtil.buildTree(costList));
                    }
                    // Sub, measure, other and fee lists get the same tid/tpid setup, sort and tree
                    // build as the cost list.
                    List<QuoteDetailSubVO> subList = detail.getSubList();
                    if (CollectionUtils.isNotEmpty(subList)) {
                        subList.forEach(i -> {
                            i.setTid(i.getId().toString());
                            i.setTpid(i.getParentId() != null && i.getParentId() > 0 ? i.getParentId().toString() : "");
                            i.setShadowId(i.getTid());
                            i.setRowState("edit");
                        });
                        new TreeSortUtil<>().entryListToSort(subList);
                        detail.setSubList(TreeNodeBUtil.buildTree(subList));
                    }
                    List<QuoteDetailMeasureVO> measureList = detail.getMeasureList();
                    if (CollectionUtils.isNotEmpty(measureList)) {
                        measureList.forEach(i -> {
                            i.setTid(i.getId().toString());
                            i.setTpid(i.getParentId() != null && i.getParentId() > 0 ? i.getParentId().toString() : "");
                            i.setShadowId(i.getTid());
                            i.setRowState("edit");
                        });
                        new TreeSortUtil<>().entryListToSort(measureList);
                        detail.setMeasureList(TreeNodeBUtil.buildTree(measureList));
                    }
                    List<QuoteDetailOtherVO> otherList = detail.getOtherList();
                    if (CollectionUtils.isNotEmpty(otherList)) {
                        otherList.forEach(i -> {
                            i.setTid(i.getId().toString());
                            i.setTpid(i.getParentId() != null && i.getParentId() > 0 ? i.getParentId().toString() : "");
                            i.setShadowId(i.getTid());
                            i.setRowState("edit");
                        });
                        new TreeSortUtil<>().entryListToSort(otherList);
                        detail.setOtherList(TreeNodeBUtil.buildTree(otherList));
                    }
                    List<QuoteDetailFeeVO> feeList = detail.getFeeList();
                    if (CollectionUtils.isNotEmpty(feeList)) {
                        feeList.forEach(i -> {
                            i.setTid(i.getId().toString());
                            i.setTpid(i.getParentId() != null && i.getParentId() > 0 ? i.getParentId().toString() : "");
                            i.setShadowId(i.getTid());
                            i.setRowState("edit");
                        });
                        new TreeSortUtil<>().entryListToSort(feeList);
                        detail.setFeeList(TreeNodeBUtil.buildTree(feeList));
                    }
                }
            }
        }
        return vo;
    }

    /**
     * Runs the same unapproved-quote check as saveOrUpdate, but with no bill to exclude, so it
     * throws if any quote on the contract is unapproved and returns a fixed success text
     * otherwise.
     */
    @Override
    public String validateContract(Long id) {
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contractId", new Parameter("eq", id));
        queryParam.getParams().put("bill_state", new Parameter("not_in", "1,3"));
        List<QuoteEntity> list = super.queryList(queryParam, false);
        if (CollectionUtils.isNotEmpty(list)){
            throw new BusinessException("当前合同存在非审批通过态的对甲报量，不允许新增!");
        }
        return "校验通过！";
    }

    /**
     * Combines the contract's change, finish, relieve and suspend flags with totals and records of
     * its quotes in states 1 and 3.
     */
    @Override
    public QuoteHistoryVO queryQuoteHistory(Long id) {
        ContractRegisterEntity entity = registerService.selectById(id);
        QuoteHistoryVO vo = new QuoteHistoryVO();
        vo.setContractId(id);
        vo.setChangeStatus(entity.getChangeStatus());
        vo.setIsFinish(entity.getIsFinish());
        vo.setIsRelieve(entity.getIsRelieve());
        vo.setIsSuspend(entity.getIsSuspend());
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contractId", new Parameter("eq", id));
        queryParam.getParams().put("billState", new Parameter("in", "1,3"));
        // Newest quoteDate first, with createTime breaking ties, so quoteRecord lists the latest
        // quote first.
        queryParam.getOrderMap().put("quoteDate", "desc");
        queryParam.getOrderMap().put("createTime", "desc");
        List<QuoteEntity> list = super.queryList(queryParam);
        // With no matching quotes, the view holds only the contract id and flags, and the sums
        // stay unset.
        if (CollectionUtils.isEmpty(list)) {
            return vo;
        }
        // Quote amounts are added without a null filter, unlike the reply sums below.
        BigDecimal sumQuoteMny = list.stream().map(QuoteEntity::getQuoteMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal sumQuoteTaxMny = list.stream().map(QuoteEntity::getQuoteTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        // Null reply amounts are skipped, so replies of 100, null and 50 give 150.
        BigDecimal sumReplyMny = list.stream().filter(e -> e.getReplyMny() != null)
                .map(QuoteEntity::getReplyMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal sumReplyTaxMny = list.stream().filter(e -> e.getReplyTaxMny() != null)
                .map(QuoteEntity::getReplyTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        vo.setSumQuoteMny(sumQuoteMny);
        vo.setSumQuoteTaxMny(sumQuoteTaxMny);
        vo.setSumReplyMny(sumReplyMny);
        vo.setSumReplyTaxMny(sumReplyTaxMny);
        vo.setQuoteRecord(BeanMapper.mapList(list, QuoteVO.class));
        return vo;
    }

    @Override
    public boolean pushSettleToPool(QuoteVO vo) {
        SettlePoolVO spv = new SettlePoolVO();
        boolean flag = false;
        return flag;
    }

    @Override
    public boolean delSettleFromPool(Long id) {
        SettlePoolVO spv = new SettlePoolVO();
        boolean flag = false;
        spv.setSourceId(id);
        return flag;
    }

    /**
     * Fills a settle-pool record from a quote: source fields, audit fields, the current tax, and,
     * when a contract id is present, contract and party details plus prior totals. The quote's id
     * serves as both id and sourceId.
     */
    private void convertSettleVOToSettlePoolVO(QuoteVO vo, SettlePoolVO spv) {
        // 单据类型属性
        spv.setSourceType("product_value_first");
        // id, 报量单id
        spv.setId(vo.getId());
        // 存目标生成的源头id, 这里还是报量单id
        spv.setSourceId(vo.getId());

        spv.setId(vo.getId());
        // 产值、结算属性，1-结算
        spv.setSettleProperty(1);
// 最终结算标识
        spv.setUltimateFlag(0);
// 制单人
        spv.setCreateUserCode(vo.getCreateUserCode());
// 制单时间
        spv.setCreateTime(vo.getCreateTime());
// 修改人
        spv.setUpdateUserCode(vo.getUpdateUserCode());
// 修改时间
        spv.setUpdateTime(vo.getUpdateTime());
// 本期税额  = 本期含税金额 - 本期不含税金额
        spv.setCurTax(ComputeUtil.safeSub(vo.getReplyTaxMny(), vo.getReplyMny()));
// 单据url
        spv.setBillCodeUrl("/ejc-steelstructure-frontend/#/quote/card?id=" + vo.getId());


        // Without a contract id, the contract, party and previous-total fields stay unset.
        if (vo.getContractId() != null) {
            ContractRegisterEntity contractEntity = registerService.selectById(vo.getContractId());
// 合同类型，常规合同 - contraction
            spv.setContractType("contraction");
            // 合同标识，1-合同
            spv.setContractFlag(1);
            // 是否补充协议
            spv.setSupplementFlag(contractEntity.getSupplementFlag());
            // 主合同id
            spv.setMaiContractId(contractEntity.getMainContractId());
            // 主合同名称
            spv.setMaiContractName(contractEntity.getMainContractName());
            // 主合同编号
            spv.setMaiContractCode(contractEntity.getMainContractCode());
            // 合同编号
            spv.setContractCode(contractEntity.getBillCode());

            // 甲方单位id
            spv.setPartyaId(contractEntity.getCustomerId());
            // 甲方单位名称
            spv.setPartyaName(contractEntity.getCustomerName());

            // 乙方单位id
            spv.setPartybId(contractEntity.getSupplierId());
            // 乙方单位名称
            spv.setPartybName(contractEntity.getSupplierName());
            // 合同签订日期
            spv.setSignDate(contractEntity.getSignDate());

            // 上期本次结算累计值(含税)
            BigDecimal lastTaxMny = BigDecimal.ZERO;
            // 上期本次结算累计值(不含税)
            BigDecimal lastMny = BigDecimal.ZERO;
            // 上期本次结算累计值税额
            BigDecimal lastTax = BigDecimal.ZERO;
            // 根据本单据的合同id, 查询该合同下其他已审批的报量单, 累计批复金额
            LambdaQueryWrapper<QuoteEntity> wrapper =
                    new LambdaQueryWrapper<>();
// 按创建时间倒序获取
            wrapper.orderByDesc(QuoteEntity::getCreateTime);

            // Prior totals count only quotes in states 1 and 3 whose Dr is 0 on the same contract,
            // excluding this quote.
            wrapper.in(QuoteEntity::getBillState, 1, 3);

// where
            wrapper.eq(QuoteEntity::getDr, 0);
            wrapper.eq(QuoteEntity::getContractId, vo.getContractId());
// 排除自身
            wrapper.ne(QuoteEntity::getId, vo.getId());
            // Rows come newest first, though the order does not affect the sums.
            List<QuoteEntity> list = super.list(wrapper);
            if (CollectionUtils.isNotEmpty(list)) {
                for (QuoteEntity settlementEntity : list) {
                    // 本期含税金额为空的话, 默认给0
                    BigDecimal settTaxMny = settlementEntity.getReplyTaxMny() == null ?
                            BigDecimal.ZERO : settlementEntity.getReplyTaxMny();
                    // Null reply amounts count as zero; two prior quotes with replies of 113/100
                    // (taxed/untaxed) and null/null give lastTaxMny 113, lastMny 100 and lastTax
                    // 13.
                    BigDecimal settMny = settlementEntity.getReplyMny() == null ?
                            BigDecimal.ZERO : settlementEntity.getReplyMny();
                    // Each quote's tax is its taxed reply minus its untaxed reply, matching how
                    // curTax is derived for the current quote.
                    BigDecimal settTax = ComputeUtil.safeSub(settTaxMny, settMny);
                    lastTaxMny = lastTaxMny.add(settTaxMny);
                    lastMny = lastMny.add(settMny);
                    lastTax = lastTax.add(settTax);
                }
            }
            // The three previous totals stay zero when no other approved quote exists.
            spv.setLastTaxMny(lastTaxMny);
            spv.setLastMny(lastMny);
            spv.setLastTax(lastTax);
        }
        logger.info("结算单对象 -> 结算池对象手动转换完成");
    }

}
