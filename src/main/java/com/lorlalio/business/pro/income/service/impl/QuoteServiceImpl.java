/*
 * Saves, loads and summarises quote records tied to a contract, along with each record's detail
 * rows. saveOrUpdate first checks the contract and budget versions. It then refuses the save if
 * the contract has another quote in a bill state other than 1 or 3, or a quote whose start/end
 * period overlaps. New records get a bill code. The header and its details are written, and the
 * record is returned reloaded through queryDetail. queryDetail turns each detail's five flat child
 * lists (cost, sub, measure, other, fee) into sorted trees keyed by tid/tpid strings, and
 * dealParentId maps those strings back to database ids on save. queryQuoteHistory totals a
 * contract's quotes in states 1 and 3, and pushSettleToPool and delSettleFromPool add or remove a
 * quote in the settle pool.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.lorlalio.business.contractbase.pool.settlepool.api.ISettlePoolApi;
import com.lorlalio.business.contractbase.pool.settlepool.vo.SettlePoolVO;
import com.lorlalio.business.contractpub.util.BeanConvertorUtil;
import com.lorlalio.business.pro.income.bean.ContractRegisterEntity;
import com.lorlalio.business.pro.income.bean.QuoteDetailCostEntity;
import com.lorlalio.business.pro.income.bean.QuoteDetailEntity;
import com.lorlalio.business.pro.income.bean.QuoteDetailFeeEntity;
import com.lorlalio.business.pro.income.bean.QuoteDetailMeasureEntity;
import com.lorlalio.business.pro.income.bean.QuoteDetailOtherEntity;
import com.lorlalio.business.pro.income.bean.QuoteDetailSubEntity;
import com.lorlalio.business.pro.income.bean.QuoteEntity;
import com.lorlalio.business.pro.income.mapper.QuoteMapper;
import com.lorlalio.business.pro.income.service.IContractRegisterService;
import com.lorlalio.business.pro.income.service.IQuoteDetailService;
import com.lorlalio.business.pro.income.service.IQuoteService;
import com.lorlalio.business.pro.ref.utils.BillTypeCodeEnum;
import com.lorlalio.business.pro.income.utils.DetailListUtil;
import com.lorlalio.business.prosub.utils.TreeNodeBUtil;
import com.lorlalio.business.pro.income.utils.TreeSortUtil;
import com.lorlalio.business.pro.income.utils.ValidateUtil;
import com.lorlalio.business.pro.income.vo.QuoteDetailCostVO;
import com.lorlalio.business.pro.income.vo.QuoteDetailFeeVO;
import com.lorlalio.business.pro.income.vo.QuoteDetailMeasureVO;
import com.lorlalio.business.pro.income.vo.QuoteDetailOtherVO;
import com.lorlalio.business.pro.income.vo.QuoteDetailSubVO;
import com.lorlalio.business.pro.income.vo.QuoteDetailVO;
import com.lorlalio.business.pro.income.vo.QuoteHistoryVO;
import com.lorlalio.business.pro.income.vo.QuoteVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("quoteService")
public class QuoteServiceImpl extends BaseServiceImpl<QuoteMapper, QuoteEntity> implements IQuoteService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Rule code handed to the bill code service when a new quote, one whose id is null or 0, needs
     * its number.
     */
    private final static String BILL_CODE = "PRO_INCOME_QUOTE";

    @Autowired
    private ValidateUtil validateUtil;

    /**
     * Receives the stored detail list in queryDetail before the entity is mapped to a VO; it is
     * used nowhere else here.
     */
    @Autowired
    private DetailListUtil detailListUtilOne;

    @Autowired
    private IQuoteDetailService detailService;

    @Autowired
    private IContractRegisterService registerService;

    @Autowired
    private ISettlePoolApi settlePoolApi;

    /**
     * Validation runs before any write, so a rejected save leaves the database untouched. Every
     * failure is thrown as a BusinessException carrying a user-facing message.
     */
    @Override
    public QuoteVO saveOrUpdate(QuoteVO saveorUpdateVO) {
        // The contract id is passed as a string together with the construction-contract bill type
        // code. A version mismatch means the contract changed after the client loaded it, and the
        // user is told to refresh.
        if (!validateUtil.validateUpStreamVersion(String.valueOf(saveorUpdateVO.getContractId()), BillTypeCodeEnum.施工合同.getCode(), saveorUpdateVO.getContractVersion())) {
            throw new BusinessException("该合同已被更新，请刷新后重做！");
        }
        List<QuoteDetailVO> detailVOList = saveorUpdateVO.getDetailList();
        if (CollectionUtils.isNotEmpty(detailVOList)) {
            for (QuoteDetailVO detail : detailVOList) {
                // Only rows marked "add" are checked against their budget version; rows being
                // edited or deleted skip the check.
                if ("add".equals(detail.getRowState())) {
                    if (!validateUtil.validateUpStreamVersion(String.valueOf(detail.getBudgetId()), BillTypeCodeEnum.项目预算书.getCode(), detail.getBudgetVersion())) {
                        throw new BusinessException("【" + detail.getBudgetCode() + "】项目预算书已被更新，请刷新后重做！");
                    }
                }
            }
        }
        //判断当前合同是否存在非审批通过态的报量
        QueryParam queryParam = new QueryParam();
        // Looks for other quotes on the same contract whose bill_state is neither 1 nor 3; finding
        // any blocks the save.
        queryParam.getParams().put("contractId", new Parameter("eq", saveorUpdateVO.getContractId()));
        queryParam.getParams().put("bill_state", new Parameter("not_in", "1,3"));
        if (saveorUpdateVO.getId() != null) {
            // When updating, the record's own id is excluded so its current state does not block
            // its own save.
            queryParam.getParams().put("id", new Parameter("ne", saveorUpdateVO.getId()));
        }
        List<QuoteEntity> list = super.queryList(queryParam, false);
        if (CollectionUtils.isNotEmpty(list)) {
            throw new BusinessException("当前合同存在非审批通过态的对甲报量，不允许保存!");
        }
        QuoteEntity entity = BeanMapper.map(saveorUpdateVO, QuoteEntity.class);
        QuoteEntity exist = null;
        // For a new record, matches any undeleted quote of the contract whose period contains the
        // new one, or whose start or end falls inside it. With a new period of 10..20, an existing
        // 5..25 matches the first branch, 15..30 matches by start and 1..12 by end. limit 1 keeps
        // getOne to a single row for the message.
        if (entity.getId() == null || entity.getId() == 0L) {
            exist = this.getOne(new QueryWrapper<QuoteEntity>().lambda().eq(QuoteEntity::getContractId, entity.getContractId())
                    .eq(BaseEntity::getDr, BaseVO.DR_UNDELETE)
                    .and(x -> x.and(y -> y.le(QuoteEntity::getStartDate, entity.getStartDate()).ge(QuoteEntity::getEndDate, entity.getEndDate()))
                            .or(y -> y.between(QuoteEntity::getStartDate, entity.getStartDate(), entity.getEndDate()).or().between(QuoteEntity::getEndDate, entity.getStartDate(), entity.getEndDate())))
                    .last(" limit 1 ")
            );
        } else {
            // Same overlap test for an update, with ne on id so the record is not reported as
            // overlapping itself.
            exist = this.getOne(new QueryWrapper<QuoteEntity>().lambda().eq(QuoteEntity::getContractId, entity.getContractId())
                    .eq(BaseEntity::getDr, BaseVO.DR_UNDELETE)
                    .and(x -> x.and(y -> y.le(QuoteEntity::getStartDate, entity.getStartDate()).ge(QuoteEntity::getEndDate, entity.getEndDate()))
                            .or(y -> y.between(QuoteEntity::getStartDate, entity.getStartDate(), entity.getEndDate()).or().between(QuoteEntity::getEndDate, entity.getStartDate(), entity.getEndDate())))
                    .ne(BaseEntity::getId, entity.getId())
                    .last(" limit 1 ")
            );
        }
        // The error names the first overlapping quote's bill code so the user can find it.
        if (exist != null) {
            throw new BusinessException("该合同下存在重叠产值区间的报量，报量编号:" + exist.getBillCode());
        }
        // Only new records get a code. A failed response aborts before the header is written, so
        // no quote is ever stored without a code.
        if (entity.getId() == null || entity.getId() == 0L) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveorUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }

        // The header is saved before its details because each detail takes entity.getId() as its
        // quoteId below.
        super.saveOrUpdate(entity, false);
        List<QuoteDetailEntity> detailList = entity.getDetailList();
        if (CollectionUtils.isNotEmpty(detailList)) {
            for (QuoteDetailEntity detail : detailList) {
                detail.setQuoteId(entity.getId());
                // Detail rows marked "del" are removed by id; every other row is saved with the
                // quote id set.
                if ("del".equals(detail.getRowState())) {
                    detailService.removeById(detail.getId(), false);
                } else {
                    // Two saves per detail: dealParentId reads the child rows' ids, so it runs
                    // after the first save, and the second save writes the parentId values it
                    // sets.
                    detailService.saveOrUpdate(detail, false);
                    this.dealParentId(detail);
                    detailService.saveOrUpdate(detail, false);
                }
            }
        }
        // The caller gets the record reloaded from storage and rebuilt into trees, not the object
        // it sent.
        return queryDetail(entity.getId());
    }

    /**
     * For each child list, maps every row's tid to its id, then sets parentId to the id of the row
     * whose tid equals its tpid. With rows tid "a"/id 101 and tid "b"/tpid "a"/id 102, b gets
     * parentId 101. Building the map first lets a child listed before its parent still resolve. An
     * empty tpid leaves parentId as it was, a tpid with no matching tid yields null, and for
     * duplicate tids the last row wins.
     */
    private void dealParentId(QuoteDetailEntity detail) {
        List<QuoteDetailCostEntity> costList = detail.getCostList();
        if (CollectionUtils.isNotEmpty(costList)) {
            Map<String, Long> idMap = new HashMap<>();
            costList.forEach(i -> idMap.put(i.getTid(), i.getId()));
            costList.forEach(i -> {
                if (StringUtils.isNotEmpty(i.getTpid())) {
                    i.setParentId(idMap.get(i.getTpid()));
                }
            });
        }

        // Same tid-to-id resolution for the sub list.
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

        // Same resolution for the fee list, the last of the five.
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
     * Returns null when no record has the id; otherwise returns the VO with every non-empty child
     * list replaced by a sorted tree.
     */
    @Override
    public QuoteVO queryDetail(Long id) {
        QuoteEntity entity = this.selectById(id);
        if (entity == null) {
            return null;
        }
        detailListUtilOne.setDetailList(entity.getDetailList());
        QuoteVO vo = BeanMapper.map(entity, QuoteVO.class);
        if (entity != null) {
            // 处理详细数据  1、排序  2、树结构构建
            List<QuoteDetailVO> detailList = vo.getDetailList();
            if (CollectionUtils.isNotEmpty(detailList)) {
                for (QuoteDetailVO detail : detailList) {
                    List<QuoteDetailCostVO> costList = detail.getCostList();
                    if (CollectionUtils.isNotEmpty(costList)) {
                        costList.forEach(i -> {
                            // tid comes from the stored id, and tpid from parentId only when it is
                            // positive, so rows with a null or 0 parent become roots with an empty
                            // tpid. Id 102 with parent 101 gives tid "102" and tpid "101", which
                            // dealParentId maps back on the next save.
                            i.setTid(i.getId().toString());
                            i.setTpid(i.getParentId() != null && i.getParentId() > 0 ? i.getParentId().toString() : "");
                            i.setShadowId(i.getTid());
                            // "edit" marks rows loaded from storage, setting them apart from the
                            // "add" and "del" states that saveOrUpdate checks.
                            i.setRowState("edit");
                        });
                        //排序
                        TreeSortUtil sort = new TreeSortUtil();
                        // The flat list is sorted before buildTree so that siblings keep the
                        // sorted order inside the tree.
                        sort.entryListToSort(costList);
                        // 树形结构构建
                        detail.setCostList(TreeNodeBUtil.buildTree(costList));
                    }
                    // The sub list gets the same tid/tpid setup, sort and tree build as the cost
                    // list.
                    List<QuoteDetailSubVO> subList = detail.getSubList();
                    if (CollectionUtils.isNotEmpty(subList)) {
                        subList.forEach(i -> {
                            i.setTid(i.getId().toString());
                            i.setTpid(i.getParentId() != null && i.getParentId() > 0 ? i.getParentId().toString() : "");
                            i.setShadowId(i.getTid());
                            i.setRowState("edit");
                        });
                        //排序
                        TreeSortUtil sort = new TreeSortUtil();
                        sort.entryListToSort(subList);
                        // 树形结构构建
                        detail.setSubList(TreeNodeBUtil.buildTree(subList));
                    }
                    // The measure list is handled the same way.
                    List<QuoteDetailMeasureVO> measureList = detail.getMeasureList();
                    if (CollectionUtils.isNotEmpty(measureList)) {
                        measureList.forEach(i -> {
                            i.setTid(i.getId().toString());
                            i.setTpid(i.getParentId() != null && i.getParentId() > 0 ? i.getParentId().toString() : "");
                            i.setShadowId(i.getTid());
                            i.setRowState("edit");
                        });
                        //排序
                        TreeSortUtil sort = new TreeSortUtil();
                        sort.entryListToSort(measureList);
                        // 树形结构构建
                        detail.setMeasureList(TreeNodeBUtil.buildTree(measureList));
                    }
                    // The other list is handled the same way.
                    List<QuoteDetailOtherVO> otherList = detail.getOtherList();
                    if (CollectionUtils.isNotEmpty(otherList)) {
                        otherList.forEach(i -> {
                            i.setTid(i.getId().toString());
                            i.setTpid(i.getParentId() != null && i.getParentId() > 0 ? i.getParentId().toString() : "");
                            i.setShadowId(i.getTid());
                            i.setRowState("edit");
                        });
                        //排序
                        TreeSortUtil sort = new TreeSortUtil();
                        sort.entryListToSort(otherList);
                        // 树形结构构建
                        detail.setOtherList(TreeNodeBUtil.buildTree(otherList));
                    }
                    // The fee list is handled the same way and is the last list converted.
                    List<QuoteDetailFeeVO> feeList = detail.getFeeList();
                    if (CollectionUtils.isNotEmpty(feeList)) {
                        feeList.forEach(i -> {
                            i.setTid(i.getId().toString());
                            i.setTpid(i.getParentId() != null && i.getParentId() > 0 ? i.getParentId().toString() : "");
                            i.setShadowId(i.getTid());
                            i.setRowState("edit");
                        });
                        //排序
                        TreeSortUtil sort = new TreeSortUtil();
                        sort.entryListToSort(feeList);
                        // 树形结构构建
                        detail.setFeeList(TreeNodeBUtil.buildTree(feeList));
                    }
                }
            }
        }
        // The VO is built from the entity mapped above, so only the child lists have been
        // restructured.
        return vo;

    }

    /**
     * Uses the same blocking query as saveOrUpdate but with no id exclusion, so any quote on the
     * contract in a state other than 1 or 3 makes it throw. Otherwise it returns a fixed pass
     * message.
     */
    @Override
    public String validateContract(Long id) {

        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contractId", new Parameter("eq", id));
        queryParam.getParams().put("bill_state", new Parameter("not_in", "1,3"));

        List<QuoteEntity> list = super.queryList(queryParam, false);
        if (CollectionUtils.isNotEmpty(list)) {
            throw new BusinessException("当前合同存在非审批通过态的对甲报量，不允许新增!");
        }
        return "校验通过！";
    }

    @Override
    public QuoteHistoryVO queryQuoteHistory(Long id) {
        // The contract's change, finish, relieve and suspend flags are copied into the result
        // before any quotes are read.
        ContractRegisterEntity entity = registerService.selectById(id);
        QuoteHistoryVO vo = new QuoteHistoryVO();
        vo.setContractId(id);
        vo.setChangeStatus(entity.getChangeStatus());
        vo.setIsFinish(entity.getIsFinish());
        vo.setIsRelieve(entity.getIsRelieve());
        vo.setIsSuspend(entity.getIsSuspend());

        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contractId", new Parameter("eq", id));
        // Only quotes in bill states 1 and 3 count toward history and totals.
        queryParam.getParams().put("billState", new Parameter("in", "1,3"));

        // Newest quote date first, with create time breaking ties between quotes on the same date.
        queryParam.getOrderMap().put("quoteDate", "desc");
        queryParam.getOrderMap().put("createTime", "desc");

        List<QuoteEntity> list = this.queryList(queryParam);
        // With no matching quotes, the result holds only the contract flags, and the sums and
        // record list stay unset.
        if (CollectionUtils.isEmpty(list)) {
            return vo;
        }
        // 报量金额合计
        BigDecimal sumQuoteMny = list.stream().map(QuoteEntity::getQuoteMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        // 报量含税金额合计
        BigDecimal sumQuoteTaxMny = list.stream().map(QuoteEntity::getQuoteTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        // 批复金额合计
        BigDecimal sumReplyMny = list.stream().filter(e -> e.getReplyMny() != null).map(QuoteEntity::getReplyMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        // 批复含税金额合计
        BigDecimal sumReplyTaxMny = list.stream().filter(e -> e.getReplyTaxMny() != null).map(QuoteEntity::getReplyTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        // The quote totals add every record's amount, while the reply totals drop records whose
        // reply amount is null. Replies of 100, null and 50 give a sumReplyMny of 150.
        vo.setSumQuoteMny(sumQuoteMny);
        vo.setSumQuoteTaxMny(sumQuoteTaxMny);
        vo.setSumReplyMny(sumReplyMny);
        vo.setSumReplyTaxMny(sumReplyTaxMny);
        // quoteRecord lists the same records in the descending order requested above.
        vo.setQuoteRecord(BeanMapper.mapList(list, QuoteVO.class));
        return vo;
    }

    /**
     * Returns true when the pool accepts the entry and false when it answers with a failure. Any
     * exception, including one from conversion or the contract lookup, is logged and rethrown as a
     * BusinessException.
     */
    @Override
    public boolean pushSettleToPool(QuoteVO vo) {
        SettlePoolVO spv = new SettlePoolVO();
        boolean flag = false;
        try {
            logger.info("结算单对象 -> 结算池对象自动转换开始-----" + JSONObject.toJSONString(vo));
            // Fields with matching names are copied first.
            BeanConvertorUtil.convert(vo, spv);
            logger.info("结算单对象 -> 结算池对象自动转换结束，下面开始手动转换");
            // The manual conversion runs after the automatic copy, so its values overwrite any
            // same-named fields.
            this.convertSettleVOToSettlePoolVO(vo, spv);
            logger.info("推送参数----" + JSONObject.toJSONString(spv));
            CommonResponse<SettlePoolVO> res = settlePoolApi.saveOrUpdateSettle(spv);
            if (res.isSuccess()) {
                flag = true;
                logger.info("结算单推送结算池成功---{}", res.getMsg());
            } else {
                logger.error("结算单推送结算池失败！结算单id-{}，{}", vo.getId(), res.getMsg());
            }
            return flag;
        } catch (Exception e) {
            logger.error("结算单推送结算池失败！结算单id-{}", vo.getId(), e);
            throw new BusinessException("结算单推送结算池异常!");
        }
    }

    /**
     * The pool entry is identified only by sourceId, which pushSettleToPool sets to the quote id.
     * Returns false on a failure response and throws on an exception.
     */
    @Override
    public boolean delSettleFromPool(Long id) {
        SettlePoolVO spv = new SettlePoolVO();
        boolean flag = false;
        spv.setSourceId(id);
        try {
            logger.info("结算单弃审推送结算池开始,结算单id-{}", id);
            CommonResponse<SettlePoolVO> res = settlePoolApi.deleteSettle(spv);
            if (res.isSuccess()) {
                flag = true;
                logger.info("结算单弃审推送结算池成功---{}", res.getMsg());
            } else {
                logger.error("结算单推送结算池失败！结算单id-{}，{}", id, res.getMsg());
            }
            return flag;
        } catch (Exception e) {
            logger.error("结算单弃审推送结算池失败！结算单id-{}", id, e);
            throw new BusinessException("结算单弃审推送结算池异常!");
        }
    }

    /**
     * id and sourceId both hold the quote id, which is the key delSettleFromPool later deletes by.
     */
    private void convertSettleVOToSettlePoolVO(QuoteVO vo, SettlePoolVO spv) {
        spv.setSourceType("product_value_first");
        spv.setSourceId(vo.getId());
        spv.setId(vo.getId());
        spv.setSettleProperty(1);
        spv.setUltimateFlag(0);
        spv.setCreateUserCode(vo.getCreateUserCode());
        spv.setCreateTime(vo.getCreateTime());
        spv.setUpdateUserCode(vo.getUpdateUserCode());
        spv.setUpdateTime(vo.getUpdateTime());
        // The current tax is the reply amount with tax minus the reply amount without tax; 113 and
        // 100 give 13.
        spv.setCurTax(ComputeUtil.safeSub(vo.getReplyTaxMny(), vo.getReplyMny()));
        // Front-end link that opens this quote's card by id.
        spv.setBillCodeUrl("/ejc-proincome-frontend/#/quote/card?id=" + vo.getId());

        // Contract data and prior totals are filled only when the quote has a contract id;
        // otherwise those fields keep whatever the automatic copy set.
        if (vo.getContractId() != null) {
            ContractRegisterEntity contractEntity = registerService.selectById(vo.getContractId());
            spv.setContractType("contraction");
            spv.setContractFlag(1);
            spv.setSupplementFlag(contractEntity.getSupplementFlag());
            spv.setMaiContractId(contractEntity.getMainContractId());
            spv.setMaiContractName(contractEntity.getMainContractName());
            spv.setMaiContractCode(contractEntity.getMainContractCode());
            spv.setContractCode(contractEntity.getBillCode());
            spv.setPartyaId(contractEntity.getCustomerId());
            spv.setPartyaName(contractEntity.getCustomerName());
            spv.setPartybId(contractEntity.getSupplierId());
            spv.setPartybName(contractEntity.getSupplierName());
            spv.setSignDate(contractEntity.getSignDate());

            // Prior totals start at zero, so a contract with no earlier matching quotes reports
            // zeros.
            BigDecimal lastTaxMny = BigDecimal.ZERO;
            BigDecimal lastMny = BigDecimal.ZERO;
            BigDecimal lastTax = BigDecimal.ZERO;
            LambdaQueryWrapper<QuoteEntity> wrapper = new LambdaQueryWrapper<>();
            wrapper.orderByDesc(QuoteEntity::getCreateTime);
            // Counts the contract's undeleted quotes in states 1 or 3, excluding this one so its
            // own amounts, already in curTax, are not counted again.
            wrapper.in(QuoteEntity::getBillState, new Object[] { 1, 3 });
            wrapper.eq(QuoteEntity::getDr, 0);
            wrapper.eq(QuoteEntity::getContractId, vo.getContractId());
            wrapper.ne(QuoteEntity::getId, vo.getId());
            List<QuoteEntity> list = super.list(wrapper);
            if (CollectionUtils.isNotEmpty(list)) {
                for (QuoteEntity settlementEntity : list) {
                    // A null reply amount counts as zero. Prior quotes of 113/100 and 226/200 give
                    // lastTaxMny 339, lastMny 300 and lastTax 39.
                    BigDecimal settTaxMny = settlementEntity.getReplyTaxMny() == null ? BigDecimal.ZERO : settlementEntity.getReplyTaxMny();
                    BigDecimal settMny = settlementEntity.getReplyMny() == null ? BigDecimal.ZERO : settlementEntity.getReplyMny();
                    BigDecimal settTax = ComputeUtil.safeSub(settTaxMny, settMny);
                    lastTaxMny = lastTaxMny.add(settTaxMny);
                    lastMny = lastMny.add(settMny);
                    lastTax = lastTax.add(settTax);
                }
            }
            spv.setLastTaxMny(lastTaxMny);
            spv.setLastMny(lastMny);
            spv.setLastTax(lastTax);
        }

        logger.info("结算单对象 -> 结算池对象手动转换完成");
    }
}
