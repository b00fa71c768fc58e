/*
 * Saves, loads and checks output-value reports that belong to a construction contract. Each report
 * has detail rows, and each detail row carries five tree-shaped sublists: cost, sub, measure,
 * other and fee. Before writing anything, saveOrUpdate confirms that the contract, and every
 * budget on a newly added row, still match the versions the client loaded. It also refuses the
 * save while another report on the same contract sits outside states 1 and 3. It then stores the
 * header and its details, turning client-side tree keys into parent ids, and returns queryDetail's
 * result, which turns those ids back into keyed trees. queryProductionHistory totals the amounts
 * of a contract's reports in states 1 and 3.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.lorlalio.business.contractbase.pool.settlepool.api.ISettlePoolApi;
import com.lorlalio.business.contractbase.pool.settlepool.vo.SettlePoolVO;
import com.lorlalio.business.steelstructure.income.bean.ContractRegisterEntity;
import com.lorlalio.business.steelstructure.income.bean.ProductionDetailCostEntity;
import com.lorlalio.business.steelstructure.income.bean.ProductionDetailEntity;
import com.lorlalio.business.steelstructure.income.bean.ProductionDetailFeeEntity;
import com.lorlalio.business.steelstructure.income.bean.ProductionDetailMeasureEntity;
import com.lorlalio.business.steelstructure.income.bean.ProductionDetailOtherEntity;
import com.lorlalio.business.steelstructure.income.bean.ProductionDetailSubEntity;
import com.lorlalio.business.steelstructure.income.bean.ProductionEntity;
import com.lorlalio.business.steelstructure.income.mapper.ProductionMapper;
import com.lorlalio.business.steelstructure.income.service.IContractRegisterService;
import com.lorlalio.business.steelstructure.income.service.IProductionDetailService;
import com.lorlalio.business.steelstructure.income.service.IProductionService;
import com.lorlalio.business.pro.ref.utils.BillTypeCodeEnum;
import com.lorlalio.business.steelstructure.income.utils.DetailListUtil;
import com.lorlalio.foundation.share.utils.TreeNodeBUtil;
import com.lorlalio.business.steelstructure.income.utils.TreeSortUtil;
import com.lorlalio.business.steelstructure.income.utils.ValidateUtil;
import com.lorlalio.business.steelstructure.income.vo.ProductionDetailCostVO;
import com.lorlalio.business.steelstructure.income.vo.ProductionDetailFeeVO;
import com.lorlalio.business.steelstructure.income.vo.ProductionDetailMeasureVO;
import com.lorlalio.business.steelstructure.income.vo.ProductionDetailOtherVO;
import com.lorlalio.business.steelstructure.income.vo.ProductionDetailSubVO;
import com.lorlalio.business.steelstructure.income.vo.ProductionDetailVO;
import com.lorlalio.business.steelstructure.income.vo.ProductionHistoryVO;
import com.lorlalio.business.steelstructure.income.vo.ProductionVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 产值报量服务实现类
 *
 */
@Service("productionService")
public class ProductionServiceImpl extends BaseServiceImpl<ProductionMapper, ProductionEntity> implements IProductionService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Rule code passed to the bill code service; a code is only requested when a report is first
     * created.
     */
    private static final String BILL_CODE = "PRO_INCOME_PRODUCTION";

    /**
     * Compares the version a client loaded for an upstream bill (contract or budget) with the
     * current one, guarding saveOrUpdate against stale data.
     */
    @Autowired
    private ValidateUtil validateUtil;

    @Autowired
    private DetailListUtil detailListUtil;

    @Autowired
    private IContractRegisterService registerService;

    /**
     * Persists and removes detail rows; saveOrUpdate calls it once per detail, after the header
     * has an id.
     */
    @Autowired
    private IProductionDetailService detailService;

    @Autowired
    private ISettlePoolApi settlePoolApi;

    //保存或更新
    @Override
    public ProductionVO saveOrUpdate(ProductionVO saveorUpdateVO) {
        // The contract version check runs first, so a stale contract stops the save before any
        // budget check, duplicate check or write happens.
        if(!validateUtil.validateUpStreamVersion(String.valueOf(saveorUpdateVO.getContractId()), BillTypeCodeEnum.施工合同.getCode(), saveorUpdateVO.getContractVersion())){
            throw new BusinessException("该合同已被更新，请刷新后重做！");
        }

        List<ProductionDetailVO> detailVOList = saveorUpdateVO.getDetailList();
        if(CollectionUtils.isNotEmpty(detailVOList)){
            for(ProductionDetailVO detail : detailVOList){
                // Only rows marked "add" are checked against their budget version. Rows in "edit"
                // or "del" state skip the check, so existing rows still save after their budget
                // changes.
                if("add".equals(detail.getRowState())){
                    if(!validateUtil.validateUpStreamVersion(String.valueOf(detail.getBudgetId()), BillTypeCodeEnum.项目预算书.getCode(), detail.getBudgetVersion())){
                        throw new BusinessException("【" + detail.getBudgetCode() + "】项目预算书已被更新，请刷新后重做！");
                    }
                }
            }
        }

        // Looks for another report on this contract whose state is outside 1 and 3, which the
        // error text treats as not yet approved. When editing, the report's own id is excluded, so
        // an unapproved report can be saved again while a second open one cannot be created.
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contractId", new Parameter("eq", saveorUpdateVO.getContractId()));
        queryParam.getParams().put("bill_state", new Parameter("not_in", "1,3"));
        if(saveorUpdateVO.getId() != null){
            queryParam.getParams().put("id", new Parameter("ne", saveorUpdateVO.getId()));
        }
        List<ProductionEntity> list = super.queryList(queryParam, false);
        if(CollectionUtils.isNotEmpty(list)){
            throw new BusinessException("当前合同存在非审批通过态的产值报量，不允许保存!");
        }

        ProductionEntity entity = BeanMapper.map(saveorUpdateVO, ProductionEntity.class);
        // A null id and an id of 0 both count as new, and only then is a bill code generated, so
        // edits keep their existing code.
        if(entity.getId() == null || entity.getId() == 0){
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveorUpdateVO);

            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);

            // A failed code request throws before the header is written, so no new report is
            // stored without a code.
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        // The header is saved before the details because each detail's productionId is taken from
        // entity.getId() just below.
        super.saveOrUpdate(entity);

        //保存明细实体
        List<ProductionDetailEntity> detailList = entity.getDetailList();
        if(CollectionUtils.isNotEmpty(detailList)){
            for(ProductionDetailEntity detail : detailList){
                detail.setProductionId(entity.getId());
                // Rows marked "del" are removed by id alone, and their sublists are not walked
                // here.
                if("del".equals(detail.getRowState())){
                    detailService.removeById(detail.getId(), false);
                } else {
                    // dealParentId reads each sublist row's getId(), so it runs after this first
                    // save; the second save then writes the parentId values it has just set.
                    detailService.saveOrUpdate(detail, false);
                    dealParentId(detail);
                    detailService.saveOrUpdate(detail, false);
                }
            }
        }

        return queryDetail(entity.getId());
    }

    //处理实体层级关系
    private void dealParentId(ProductionDetailEntity detail){
        List<ProductionDetailCostEntity> costList = detail.getCostList();
        if(CollectionUtils.isNotEmpty(costList)){
            // The map is rebuilt for each list, so a tpid only resolves against rows of the same
            // sublist. If two rows share a tid, the later row's id wins.
            Map<String, Long> idMap = new HashMap<>();
            costList.forEach(i -> idMap.put(i.getTid(), i.getId()));
            costList.forEach(i -> {
                if(StringUtils.isNotEmpty(i.getTpid())){
                    i.setParentId(idMap.get(i.getTpid()));
                }
            });
        }
        // Sub rows follow the same two-pass mapping as cost rows.
        List<ProductionDetailSubEntity> subList = detail.getSubList();
        if(CollectionUtils.isNotEmpty(subList)){
            Map<String, Long> idMap = new HashMap<>();
            subList.forEach(i -> idMap.put(i.getTid(), i.getId()));
            subList.forEach(i -> {
                if(StringUtils.isNotEmpty(i.getTpid())){
                    i.setParentId(idMap.get(i.getTpid()));
                }
            });
        }
        // Measure rows follow the same two-pass mapping.
        List<ProductionDetailMeasureEntity> measureList = detail.getMeasureList();
        if(CollectionUtils.isNotEmpty(measureList)){
            Map<String, Long> idMap = new HashMap<>();
            measureList.forEach(i -> idMap.put(i.getTid(), i.getId()));
            measureList.forEach(i -> {
                if(StringUtils.isNotEmpty(i.getTpid())){
                    i.setParentId(idMap.get(i.getTpid()));
                }
            });
        }
        // Other rows follow the same two-pass mapping.
        List<ProductionDetailOtherEntity> otherList = detail.getOtherList();
        if(CollectionUtils.isNotEmpty(otherList)){
            Map<String, Long> idMap = new HashMap<>();
            otherList.forEach(i -> idMap.put(i.getTid(), i.getId()));
            otherList.forEach(i -> {
                if(StringUtils.isNotEmpty(i.getTpid())){
                    i.setParentId(idMap.get(i.getTpid()));
                }
            });
        }
        // Fee rows follow the same two-pass mapping, the last of the five.
        List<ProductionDetailFeeEntity> feeList = detail.getFeeList();
        if(CollectionUtils.isNotEmpty(feeList)){
            Map<String, Long> idMap = new HashMap<>();
            feeList.forEach(i -> idMap.put(i.getTid(), i.getId()));
            feeList.forEach(i -> {
                if(StringUtils.isNotEmpty(i.getTpid())){
                    i.setParentId(idMap.get(i.getTpid()));
                }
            });
        }
    }

    //查询详情
    @Override
    public ProductionVO queryDetail(Long id) {
        // Computed fields are filled on the entity's detail list before mapping to the VO, so the
        // mapped details already carry them.
        ProductionEntity entity = super.selectById(id);
        if(entity != null){
            detailListUtil.setDetailList(entity.getDetailList());   //设置产值造价、成本、利润等字段值
        }

        // When no report has this id, entity is null, and the null check below skips all tree
        // building.
        ProductionVO vo = BeanMapper.map(entity, ProductionVO.class);
        if(entity != null){
            List<ProductionDetailVO> detailList = vo.getDetailList();
            if(CollectionUtils.isNotEmpty(detailList)){
                for(ProductionDetailVO detail : detailList){
                    List<ProductionDetailCostVO> costList = detail.getCostList();
                    if(CollectionUtils.isNotEmpty(costList)){
                        // Rebuilds the string keys that saveOrUpdate and dealParentId expect: tid
                        // is the stored id and tpid is the parent id, so parentId 10 gives tpid
                        // "10". A parentId that is null, 0 or negative gives an empty tpid, which
                        // marks a root that dealParentId leaves alone. rowState "edit" means a
                        // resubmitted row is saved again and skips the budget check.
                        costList.forEach(i -> {
                            i.setTid(i.getId().toString());
                            i.setTpid(i.getParentId() != null && i.getParentId()>0 ? i.getParentId().toString() : "");
                            i.setShadowId(i.getTid());
                            i.setRowState("edit");
                        });
                        // The flat list is ordered by TreeSortUtil before TreeNodeBUtil nests it,
                        // and the nested result replaces the flat list on the detail.
                        new TreeSortUtil<ProductionDetailCostVO>().entryListToSort(costList);
                        detail.setCostList(TreeNodeBUtil.buildTree(costList));
                    }
                    // Sub, measure, other and fee rows below go through the same key rebuilding,
                    // sorting and nesting as cost rows.
                    List<ProductionDetailSubVO> subList = detail.getSubList();
                    if(CollectionUtils.isNotEmpty(subList)){
                        subList.forEach(i -> {
                            i.setTid(i.getId().toString());
                            i.setTpid(i.getParentId() != null && i.getParentId()>0 ? i.getParentId().toString() : "");
                            i.setShadowId(i.getTid());
                            i.setRowState("edit");
                        });
                        new TreeSortUtil<ProductionDetailSubVO>().entryListToSort(subList);
                        detail.setSubList(TreeNodeBUtil.buildTree(subList));
                    }
                    List<ProductionDetailMeasureVO> measureList = detail.getMeasureList();
                    if(CollectionUtils.isNotEmpty(measureList)){
                        measureList.forEach(i -> {
                            i.setTid(i.getId().toString());
                            i.setTpid(i.getParentId() != null && i.getParentId()>0 ? i.getParentId().toString() : "");
                            i.setShadowId(i.getTid());
                            i.setRowState("edit");
                        });
                        new TreeSortUtil<ProductionDetailMeasureVO>().entryListToSort(measureList);
                        detail.setMeasureList(TreeNodeBUtil.buildTree(measureList));
                    }
                    // Other rows: the same key rebuilding, sorting and nesting.
                    List<ProductionDetailOtherVO> otherList = detail.getOtherList();
                    if(CollectionUtils.isNotEmpty(otherList)){
                        otherList.forEach(i -> {
                            i.setTid(i.getId().toString());
                            i.setTpid(i.getParentId() != null && i.getParentId()>0 ? i.getParentId().toString() : "");
                            i.setShadowId(i.getTid());
                            i.setRowState("edit");
                        });
                        new TreeSortUtil<ProductionDetailOtherVO>().entryListToSort(otherList);
                        detail.setOtherList(TreeNodeBUtil.buildTree(otherList));
                    }
                    // Fee rows: the same key rebuilding, sorting and nesting, the last of the
                    // five.
                    List<ProductionDetailFeeVO> feeList = detail.getFeeList();
                    if(CollectionUtils.isNotEmpty(feeList)){
                        feeList.forEach(i -> {
                            i.setTid(i.getId().toString());
                            i.setTpid(i.getParentId() != null && i.getParentId()>0 ? i.getParentId().toString() : "");
                            i.setShadowId(i.getTid());
                            i.setRowState("edit");
                        });
                        new TreeSortUtil<ProductionDetailFeeVO>().entryListToSort(feeList);
                        detail.setFeeList(TreeNodeBUtil.buildTree(feeList));
                    }
                }
            }
        }
        return vo;
    }

    //合同校验
    @Override
    public String validateContract(Long id) {
        // Runs the same open-report check as saveOrUpdate, but with no id to exclude, because it
        // guards the creation of a new report. A failure throws, so the fixed success text is the
        // only value ever returned.
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contractId", new Parameter("eq", id));
        queryParam.getParams().put("bill_state", new Parameter("not_in", "1,3"));
        List<ProductionEntity> list = super.queryList(queryParam, false);
        if(CollectionUtils.isNotEmpty(list)){
            throw new BusinessException("当前合同存在非审批通过态的产值报量，不允许新增!");
        }
        return "校验通过！";
    }

    //创建历史产值报量页面查询数据
    @Override
    public ProductionHistoryVO queryProductionHistory(Long id) {
        // Status flags are copied from the contract before any report is read, so they are set
        // even when the contract has no reports in states 1 and 3.
        ContractRegisterEntity entity = registerService.selectById(id);
        ProductionHistoryVO vo = new ProductionHistoryVO();
        vo.setContractId(id);
        vo.setChangeStatus(entity.getChangeStatus());
        vo.setIsFinish(entity.getIsFinish());
        vo.setIsRelieve(entity.getIsRelieve());
        vo.setIsSuspend(entity.getIsSuspend());

        //历史产值信息
        QueryParam queryParam = new QueryParam();
        // Selects only states 1 and 3, the reverse of the open-report check, ordered by production
        // date newest first with creation time breaking ties.
        queryParam.getParams().put("contractId", new Parameter("eq", id));
        queryParam.getParams().put("billState", new Parameter("in", "1,3"));
        queryParam.getOrderMap().put("productionDate", "desc");
        queryParam.getOrderMap().put("createTime", "desc");
        List<ProductionEntity> list = super.queryList(queryParam);
        // With no matching reports, the result returns early and its sums and record list stay
        // unset rather than zero.
        if(CollectionUtils.isEmpty(list)){
            return vo;
        }
        // Null amounts are skipped here, since BigDecimal.add does not accept
        // null.
        BigDecimal sumProductionMny = list.stream().map(ProductionEntity::getProductionMny).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
        // The tax-inclusive total is summed the same way, so amounts of 100, null and 50 give 150.
        BigDecimal sumProductionTaxMny = list.stream().map(ProductionEntity::getProductionTaxMny).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
        vo.setSumProductionMny(sumProductionMny);
        vo.setSumProductionTaxMny(sumProductionTaxMny);
        vo.setProductionRecord(BeanMapper.mapList(list, ProductionVO.class));

        return vo;
    }

    //结算单推送结算池
    @Override
    public boolean pushSettleToPool(ProductionVO vo) {
        SettlePoolVO spv = new SettlePoolVO();
        boolean flag = false;
        return flag;
    }

    //结算删除结算池
    @Override
    public boolean delSettleFromPool(Long id) {
        SettlePoolVO spv = new SettlePoolVO();
        boolean flag = false;
        spv.setSourceId(id);
        return flag;
    }

    //页面vo对象转成服务对象
    private void convertSettleVOToSettlePoolVO(ProductionVO vo, SettlePoolVO spv) {
        spv.setSourceType("product_value");
        spv.setSourceId(vo.getId());

        spv.setId(vo.getId());
        spv.setSettleProperty(1);
        spv.setUltimateFlag(0);
        spv.setCreateUserCode(vo.getCreateUserCode());
        spv.setCreateTime(vo.getCreateTime());
        spv.setUpdateUserCode(vo.getUpdateUserCode());
        spv.setUpdateTime(vo.getUpdateTime());
        spv.setBillCodeUrl("/ejc-steelstructure-frontend/#/production/card?id=" + vo.getId());

        if(vo.getContractId() != null){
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

            BigDecimal lastTaxMny = BigDecimal.ZERO;
            BigDecimal lastMny = BigDecimal.ZERO;
            BigDecimal lastTax = BigDecimal.ZERO;
            LambdaQueryWrapper<ProductionEntity> wrapper = new LambdaQueryWrapper<>();
            wrapper.orderByDesc(ProductionEntity::getCreateTime);
            wrapper.in(ProductionEntity::getBillState, 1, 3);
            wrapper.eq(ProductionEntity::getDr, 0);
            wrapper.eq(ProductionEntity::getContractId, vo.getContractId());
            wrapper.ne(ProductionEntity::getId, vo.getId());
            List<ProductionEntity> list = super.list(wrapper);
            if(CollectionUtils.isNotEmpty(list)){
                for(ProductionEntity settlementEntity : list){
                    BigDecimal settTaxMny = settlementEntity.getProductionTaxMny() == null ? BigDecimal.ZERO : settlementEntity.getProductionTaxMny();
                    BigDecimal settMny = settlementEntity.getProductionMny() == null ? BigDecimal.ZERO : settlementEntity.getProductionMny();
                    BigDecimal settTax = settlementEntity.getTaxMny() == null ? BigDecimal.ZERO : settlementEntity.getTaxMny();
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
