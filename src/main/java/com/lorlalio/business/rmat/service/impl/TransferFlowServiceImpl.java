/*
 * Maintains a ledger of material movement rows built from transfer and exit bills, tracks how much
 * of each inbound row later outbound rows consume, and builds per-project and per-material
 * summaries from it. Writes go from insertTransferFlow or insertExitFlow, through transfer or a
 * per-row build, into writeBack, which allocates outbound amounts against the supplier's effective
 * inbound rows oldest first, and finally into insertFlow. Deletion goes through verify, then
 * backNumAndId to release allocations, then delFlow. Consumption is stored as comma-separated
 * strings: an outbound row lists the inbound row ids and the amounts taken from each, in the same
 * order, and an inbound row lists its consumers' source detail ids and a total occupied number.
 */
package com.lorlalio.business.rmat.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.rmat.bean.ExitEntity;
import com.lorlalio.business.rmat.bean.ExitSupplierEntity;
import com.lorlalio.business.rmat.bean.TransferDetailEntity;
import com.lorlalio.business.rmat.bean.TransferEntity;
import com.lorlalio.business.rmat.bean.TransferFlowEntity;
import com.lorlalio.business.rmat.consts.RmatCommonConsts;
import com.lorlalio.business.rmat.consts.TransFlowTypeEnum;
import com.lorlalio.business.rmat.mapper.TransferFlowMapper;
import com.lorlalio.business.rmat.service.ITransferFlowService;
import com.lorlalio.business.rmat.vo.TransferFlowVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 流水台账 服务实现类
 *
 */
@Service("transferFlowService")
public class TransferFlowServiceImpl extends BaseServiceImpl<TransferFlowMapper, TransferFlowEntity> implements ITransferFlowService {

    /**
     * Used only when no project id is given, to widen the unallotted query to the current org's
     * child orgs.
     */
    @Autowired
    private IOrgApi orgApi;

    /**
     * Chooses between withdrawing, activating or rebuilding the rows of one transfer bill, based
     * on effectiveState and flowType.
     */
    @Override
    public Boolean insertTransferFlow(TransferEntity entity, Integer flowType, Integer effectiveState) {
        // Withdrawal path: it is refused when any effective inbound row of this source is already
        // consumed, because resetting it would leave other bills pointing at stock that is no
        // longer effective.
        if (effectiveState.equals(RmatCommonConsts.TWO)) {
            //判断子表是否被占用，若被占用不能插入
            Boolean flag = this.verify(entity.getId(), TransFlowTypeEnum.调入.getFlowType());
            if (Boolean.FALSE.equals(flag)) {
                throw new BusinessException("撤回失败!子表材料已被占用！");
            }
            //未生效
            List<TransferFlowEntity> flowList = this.list(new QueryWrapper<TransferFlowEntity>().eq("source_id", entity.getId()));
            // Rows are kept but marked not effective with no effective date, so writeBack, which
            // only reads effective rows, stops offering them as stock.
            flowList.forEach(e -> {
                e.setEffectiveDate(null);
                e.setEffectiveState(RmatCommonConsts.NO);
            });
            return this.saveOrUpdateBatch(flowList);
        } else if (effectiveState.equals(RmatCommonConsts.YES) && flowType.equals(TransFlowTypeEnum.调出.getFlowType())) {
            //生效
            List<TransferFlowEntity> flowList = this.list(new QueryWrapper<TransferFlowEntity>().eq("source_id", entity.getId()));
            // Activation of an outbound transfer updates only the stored rows' state and date;
            // quantities and allocations stay as they were.
            flowList.forEach(e -> {
                e.setEffectiveDate(new Date());
                e.setEffectiveState(RmatCommonConsts.YES);
            });
            return this.saveOrUpdateBatch(flowList);
        } else {
            // Every other combination rebuilds the rows from the bill's details and upserts them,
            // so details marked "del" are removed.
            return this.insertFlow(transfer(entity, flowType, effectiveState), flowType);
        }
    }

    /**
     * Builds one outbound row per exit supplier detail and allocates each against that supplier's
     * inbound stock before saving.
     */
    @Override
    public Boolean insertExitFlow(ExitEntity entity, Integer flowType, Integer effectiveState) {
        // Withdrawal of an exit bill resets effectiveness without the occupation check that the
        // transfer path performs.
        if (effectiveState.equals(RmatCommonConsts.TWO)) {
            //未生效
            List<TransferFlowEntity> flowList =
                    this.list(new QueryWrapper<TransferFlowEntity>().eq("source_id", entity.getId()));
            flowList.forEach(e -> {
                e.setEffectiveDate(null);
                e.setEffectiveState(RmatCommonConsts.NO);
            });
            return this.saveOrUpdateBatch(flowList);
        } else {
            List<TransferFlowVO> flowList = new ArrayList<>();
            List<TransferFlowVO> flowLists = new ArrayList<>();

            // Stored rows for this bill, keyed by row id, supply each detail's previous occupation
            // so writeBack can release it before allocating again.
            List<TransferFlowEntity> list = this.list(new QueryWrapper<TransferFlowEntity>().eq("source_id", entity.getId()));
            Map<Long, TransferFlowEntity> maps = list.stream().collect(Collectors.toMap(TransferFlowEntity::getId, Function.identity()));
            List<ExitSupplierEntity> detailList = entity.getExitSupplierList();
            for (ExitSupplierEntity detail : detailList) {
                // Details with no row state are left out, so unchanged lines are not rewritten.
                if (detail.getRowState() == null) {
                    continue;
                }
                TransferFlowVO vo = new TransferFlowVO();
                // 填充单据主表
                vo.setCreateTime(detail.getCreateTime());
                vo.setCreateUserCode(detail.getCreateUserCode());
                vo.setTenantId(detail.getTenantId());
                vo.setBillTypeCode(TransFlowTypeEnum.退场.getBillTypeCode());
                vo.setSourceId(entity.getId());
                vo.setSourceDetailId(detail.getId());
                vo.setBillCode(entity.getBillCode());
                vo.setParentOrgId(entity.getParentOrgId());
                vo.setProjectId(entity.getProjectId());
                vo.setProjectName(entity.getProjectName());
                vo.setOrgId(entity.getOrgId());
                vo.setOrgName(entity.getOrgName());
                vo.setEmployeeId(entity.getEmployeeId());
                vo.setEmployeeName(entity.getEmployeeName());
                vo.setBillDate(entity.getExitDate());
                // Only an effective row gets a date, and writeBack sorts inbound stock by that
                // date.
                vo.setEffectiveDate(RmatCommonConsts.YES.equals(effectiveState) ? new Date() : null);
                vo.setEffectiveState(effectiveState);

                // 填充单据子表
                vo.setMaterialTypeId(detail.getMaterialTypeId());
                vo.setMaterialTypeName(detail.getMaterialTypeName());
                vo.setMaterialId(detail.getMaterialId());
                vo.setMaterialCode(detail.getMaterialCode());
                vo.setMaterialName(detail.getMaterialName());
                vo.setMaterialSourceId(detail.getMaterialSourceId());
                vo.setSpec(detail.getSpec());

                vo.setUnitId(detail.getUnitId());
                vo.setUnitName(detail.getUnitName());
                vo.setNum(detail.getNum());

                vo.setRealUnitId(detail.getRealUnitId());
                vo.setRealUnitName(detail.getRealUnitName());
                vo.setRealNum(detail.getRealNum());
                vo.setRealTransScale(detail.getRealTransScale());

                // 带入租赁数量
                vo.setRowState(detail.getRowState());
                vo.setRentUnitId(detail.getRentUnitId());
                vo.setRentUnitName(detail.getRentUnitName());
                vo.setRentNum(detail.getRentNum());
                vo.setRentTransScale(detail.getRentTransScale());

                vo.setRealUnitId(detail.getRealUnitId());
                vo.setRealUnitName(detail.getRealUnitName());
                vo.setRealNum(detail.getRealNum());
                //带入租赁转换系数
                vo.setRealTransScale(detail.getRentTransScale());

                vo.setUnitId(detail.getUnitId());
                vo.setUnitName(detail.getUnitName());
                vo.setNum(detail.getNum());

                // The amount that writeBack consumes from inbound stock is the detail's real exit
                // quantity, not num or realNum.
                vo.setAmount(detail.getRealOutNum());
                vo.setMaterialSourceId(detail.getMaterialSourceId());

                vo.setSupplierId(detail.getSupplierId());
                vo.setSupplierName(detail.getSupplierName());

                vo.setFlowType(String.valueOf(flowType));
                vo.setInOutFlag(RmatCommonConsts.OUT);
                // The query key has the form projectId_supplierId, for example "12_34".
                vo.setQueryId(entity.getProjectId() + "_" + detail.getSupplierId());
                vo.setUseStatus("0");

                // New lines have no stored row, so only edited or deleted lines carry their old
                // occupation into writeBack.
                if (!"add".equals(vo.getRowState())) {
                    Long key = detail.getId();
                    if (maps.containsKey(key)) {
                        vo.setOccupId(maps.get(key).getOccupId());
                        vo.setOccupNum(maps.get(key).getOccupNum());
                    }
                }

                // The row id is the detail id, and insertFlow later sets it to sourceDetailId as
                // well, which for this bill is the same value.
                vo.setId(detail.getId());
                flowLists.add(vo);
                // writeBack gets a one-element list so each detail is allocated on its own;
                // because it changes the same object, get(0) below returns this vo with its new
                // occupation. The list is cleared for the next detail.
                this.writeBack(flowLists, vo.getSupplierId());
                flowList.add(flowLists.get(0));
                flowLists.clear();
            }
            // All built rows are passed as the 退场 flow type, so insertFlow gives each row its
            // source detail id and hard-deletes rows marked "del".
            return this.insertFlow(flowList, flowType);
        }
    }

    /**
     * 删除流水
     *
     * @param sourceIds
     * @param flowType
     * @return
     */
    @Override
    public Boolean delFlow(List<Long> sourceIds, Integer flowType) {
        // An empty or null id list deletes nothing and reports success.
        if (CollectionUtils.isEmpty(sourceIds)) {
            return true;
        }
        QueryWrapper ew = new QueryWrapper();
        ew.in("source_id", sourceIds);
        // Restricting by bill type means one source id can carry rows of other bill types that
        // this call leaves alone.
        ew.eq("bill_type_code", TransFlowTypeEnum.getEnumByInOutType(flowType).getBillTypeCode());
        return super.remove(ew);
    }

    @Override
    public List<TransferFlowVO> getListData(List<TransferFlowVO> flowVo) {
        // Groups rows by the projectId_supplierId string, for example project 12 and supplier 34
        // give "12_34", and the key is split back into the two ids below, so both ids must be
        // non-null numbers.
        Map<String, List<TransferFlowVO>> flowMap = flowVo.stream().collect(Collectors.groupingBy(x -> x.getProjectId() + "_" + x.getSupplierId()));
        List<TransferFlowVO> flowVoS = new ArrayList<>();
        int iudex = 0;
        for (Map.Entry<String, List<TransferFlowVO>> entry : flowMap.entrySet()) {
            TransferFlowVO fvo = entry.getValue().get(0);
            TransferFlowVO vo = new TransferFlowVO();
            String[] temp = entry.getKey().split("_");
            // Ids come from the clock plus a running counter, so they are distinct within one
            // call; they are display ids and are not stored.
            vo.setId(System.currentTimeMillis() + ++iudex);
            vo.setProjectId(Long.valueOf(temp[0]));
            vo.setProjectCode(fvo.getProjectCode() != null ? fvo.getProjectCode() : null);
            vo.setSupplierId(Long.valueOf(temp[1]));
            vo.setProjectName(fvo.getProjectName());
            vo.setSupplierName(fvo.getSupplierName());
            vo.setOrgId(fvo.getOrgId());
            vo.setOrgName(fvo.getOrgName());
            vo.setOrgCode(fvo.getOrgCode() != null ? fvo.getOrgCode() : null);
            vo.setParentOrgId(fvo.getParentOrgId());
            vo.setParentOrgCode(fvo.getParentOrgCode() != null ? fvo.getParentOrgCode() : null);
            vo.setParentOrgName(fvo.getParentOrgName() != null ? fvo.getParentOrgName() : null);
            // Totals add only rows with a non-null amount: inbound rows go into sumOnHandNums and
            // outbound rows into sumExitNums. A group with no inbound rows yields zero.
            vo.setSumOnHandNums(
                    entry.getValue().stream()
                            .filter(x -> RmatCommonConsts.IN.equals(x.getInOutFlag()) && x.getAmount() != null)
                            .map(TransferFlowVO::getAmount)
                            .reduce(BigDecimal.ZERO, BigDecimal::add)
            );
            vo.setSumExitNums(
                    entry.getValue().stream()
                            .filter(x -> RmatCommonConsts.OUT.equals(x.getInOutFlag()) && x.getAmount() != null)
                            .map(TransferFlowVO::getAmount)
                            .reduce(BigDecimal.ZERO, BigDecimal::add)
            );
            flowVoS.add(vo);

        }
        return flowVoS;
    }

    /**
     * Summarises unallotted stock across the current tenant's child orgs, with one line per
     * project.
     */
    @Override
    public List<TransferFlowVO> getAllList(QueryParam param) {
        String text = param.getSearchText();
        // With both arguments null, getUnAllotDetail filters by tenant and child orgs instead of
        // by project.
        List<TransferFlowVO> flowList = getUnAllotDetail(null, null);
        
        // A blank search text keeps every row; otherwise only rows whose project name contains the
        // text remain.
        flowList = flowList.stream().filter(x -> StringUtils.isBlank(text) || (StringUtils.isNotEmpty(x.getProjectName()) && x.getProjectName().contains(text))).collect(Collectors.toList());
        Map<Long, List<TransferFlowVO>> flowMap = flowList.stream().collect(Collectors.groupingBy(x -> x.getProjectId()));
        List<TransferFlowVO> result = new ArrayList<>();
        for (Long projectId : flowMap.keySet()) {
            List<TransferFlowVO> dataList = flowMap.get(projectId);
            TransferFlowVO data = dataList.get(0);
            TransferFlowVO vo = new TransferFlowVO();
            // Each summary line gets a new generated id, so ids differ between calls.
            vo.setId(IdWorker.getId());
            vo.setProjectId(projectId);
            vo.setProjectName(data.getProjectName());
            vo.setSupplierId(data.getSupplierId());
            vo.setSupplierName("未分配劳务");
            vo.setOrgId(data.getOrgId());
            vo.setOrgName(data.getOrgName());
            // Here the totals are chosen by flow type, acceptance against exit, rather than by the
            // in/out flag, and flowType must parse as an integer.
            vo.setSumOnHandNums(dataList.stream().filter(x -> TransFlowTypeEnum.验收.getFlowType().equals(Integer.valueOf(x.getFlowType())) && x.getAmount() != null).map(TransferFlowVO::getAmount).reduce(BigDecimal.ZERO, BigDecimal::add));
            vo.setSumExitNums(dataList.stream().filter(x -> TransFlowTypeEnum.退场.getFlowType().equals(Integer.valueOf(x.getFlowType())) && x.getAmount() != null).map(TransferFlowVO::getAmount).reduce(BigDecimal.ZERO, BigDecimal::add));
            result.add(vo);
        }

        return result;
    }

    /**
     * Collapses the rows of one material into a single balance line; the caller must pass a
     * non-empty list.
     */
    @Override
    public TransferFlowVO getFlowData(List<TransferFlowEntity> v) {
        // Descriptive material and unit fields come from the first row only, so all rows are
        // expected to share them.
        TransferFlowEntity e = v.get(0);
        TransferFlowVO fvo = new TransferFlowVO();
        fvo.setId(e.getId());
        fvo.setMaterialId(e.getMaterialId());
        fvo.setMaterialCode(e.getMaterialCode());
        fvo.setMaterialName(e.getMaterialName());
        fvo.setMaterialTypeId(e.getMaterialTypeId());
        fvo.setMaterialTypeName(e.getMaterialTypeName());
        fvo.setUnitId(e.getUnitId());
        fvo.setUnitName(e.getUnitName());
        fvo.setRealUnitId(e.getRealUnitId());
        fvo.setRealUnitName(e.getRealUnitName());
        fvo.setRealNum(e.getRealNum());
        fvo.setNum(e.getNum());
        fvo.setSpec(e.getSpec());
        fvo.setMaterialSourceId(e.getMaterialSourceId());
        fvo.setRealTransScale(e.getRealTransScale());
        //累计入场
        BigDecimal sumOnHandNums = v.stream().filter(x -> RmatCommonConsts.IN.equals(x.getInOutFlag()) && x.getAmount() != null).map(TransferFlowEntity::getAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
        fvo.setSumOnHandNums(sumOnHandNums);
        //累计退场
        BigDecimal sumExitNums = v.stream().filter(x -> RmatCommonConsts.OUT.equals(x.getInOutFlag()) && x.getAmount() != null).map(TransferFlowEntity::getAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
        // Real on-hand is inbound minus outbound, and sumNums scales it by the first row's
        // conversion factor. For example, inbound 10 and 5 with outbound 4 gives 11, and with a
        // factor of 2 gives 22.
        fvo.setSumExitNums(sumExitNums);
        //实时在场
        fvo.setRealOnHandNums(ComputeUtil.safeSub(sumOnHandNums, sumExitNums));
        //实物数量  实时在场 * 转换系数
        fvo.setSumNums(ComputeUtil.safeMultiply(fvo.getRealOnHandNums(), fvo.getRealTransScale()));

        return fvo;
    }

    /**
     * Balance line for unallotted stock: accepted minus exited minus transferred out, chosen by
     * flow type instead of the in/out flag.
     */
    private TransferFlowVO getFlowDataDetail(List<TransferFlowVO> v) {
        TransferFlowVO e = v.get(0);
        TransferFlowVO fvo = new TransferFlowVO();
        fvo.setId(e.getId());
        fvo.setMaterialId(e.getMaterialId());
        fvo.setMaterialCode(e.getMaterialCode());
        fvo.setMaterialName(e.getMaterialName());
        fvo.setMaterialTypeId(e.getMaterialTypeId());
        fvo.setMaterialTypeName(e.getMaterialTypeName());
        fvo.setUnitId(e.getUnitId());
        fvo.setUnitName(e.getUnitName());
        fvo.setRealUnitId(e.getRealUnitId());
        fvo.setRealUnitName(e.getRealUnitName());
        fvo.setRealNum(e.getRealNum());
        fvo.setNum(e.getNum());
        fvo.setSpec(e.getSpec());
        fvo.setMaterialSourceId(e.getMaterialSourceId());
        fvo.setRealTransScale(e.getRealTransScale());
        //累计入场
        BigDecimal sumOnHandNums = v.stream().filter(x -> TransFlowTypeEnum.验收.getFlowType().equals(Integer.valueOf(x.getFlowType())) && x.getAmount() != null).map(TransferFlowVO::getAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
        fvo.setSumOnHandNums(sumOnHandNums);
        //累计退场
        BigDecimal sumExitNums = v.stream().filter(x -> TransFlowTypeEnum.退场.getFlowType().equals(Integer.valueOf(x.getFlowType())) && x.getAmount() != null).map(TransferFlowVO::getAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
        sumExitNums = ComputeUtil.safeSub(sumExitNums);
        // Transfer-out amounts are summed separately and subtracted, so stock handed to a supplier
        // no longer counts as unallotted.
        fvo.setSumExitNums(sumExitNums);
        //累计调拨到劳务的
        BigDecimal allotNum = v.stream().filter(x -> TransFlowTypeEnum.调出.getFlowType().equals(Integer.valueOf(x.getFlowType())) && x.getAmount() != null).map(TransferFlowVO::getAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
        //实时在场 项目入场 - 累计退场 - 累计调拨
        fvo.setRealOnHandNums(ComputeUtil.safeSub(sumOnHandNums, sumExitNums,allotNum));
        //实物数量  实时在场 * 转换系数
        fvo.setSumNums(ComputeUtil.safeMultiply(fvo.getRealOnHandNums(), fvo.getRealTransScale()));
        // For example, acceptance 20, exit 3 and transfer-out 5 give an on-hand of 12.
        return fvo;
    }

    /**
     * Builds the unallotted view of one project: a header, one balance line per material, and the
     * raw rows.
     */
    @Override
    public TransferFlowVO queryUnAlllotDetail(Long projectId) {
        List<TransferFlowVO> flowList = getUnAllotDetail(projectId, null);
        TransferFlowVO vo = new TransferFlowVO();
        // The header is copied from the first row, so a project with no rows fails at get(0).
        TransferFlowVO entity = flowList.get(0);
        vo.setProjectId(entity.getProjectId());
        vo.setProjectName(entity.getProjectName());
        vo.setSupplierId(entity.getSupplierId());
        vo.setSupplierName("未分配劳务");
        vo.setOrgId(entity.getOrgId());
        vo.setOrgName(entity.getOrgName());
        List<TransferFlowVO> details = new ArrayList<>();
        // Grouping by material id gives each material one line from getFlowDataDetail.
        Map<Long, List<TransferFlowVO>> flowMap = flowList.stream().collect(Collectors.groupingBy(TransferFlowVO::getMaterialId));
        for (Long materialId : flowMap.keySet()) {
            List<TransferFlowVO> dataList = flowMap.get(materialId);
            TransferFlowVO fvo = getFlowDataDetail(dataList);
            details.add(fvo);
        }
        // detailList holds the per-material balances and rmatList a mapped copy of every
        // underlying row.
        vo.setDetailList(details);
        vo.setRmatList(BeanMapper.mapList(flowList, TransferFlowVO.class));
        return vo;
    }

    @Override
    public List<TransferFlowVO> getUnAllotDetail(Long projectId, Long materialId) {
        QueryParam queryParam = new QueryParam();
        // A project id is enough to scope the query; without one it is limited to the current
        // tenant and the direct results of findChildrenByParentId for the current org.
        if (projectId != null) {
            queryParam.getParams().put("projectId", new Parameter("eq", projectId));
        } else {
            queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
            // The child-org lookup runs on every call without a project id, and its data list
            // becomes an "in" filter.
            queryParam.getParams().put("orgId", new Parameter("in", orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        }
        if (materialId != null) {
            queryParam.getParams().put("materialId", new Parameter("eq", materialId));
        }
        // The generic parameters are turned into a wrapper that the mapper's custom query applies.
        QueryWrapper wrapper = changeToQueryWrapper(queryParam);
        List<TransferFlowVO> list = baseMapper.getUnAllotDetail(wrapper);

        return list;
    }

    /**
     * 调入判断数量是否被占用
     *
     * @param id
     * @param flowType
     * @return
     */
    @Override
    public Boolean verify(Long id, Integer flowType) {
        // Looks only for effective rows of this source and flow type that already have an occupied
        // number.
        List<TransferFlowEntity> list = this.list(new QueryWrapper<TransferFlowEntity>()
                .eq("source_id", id)
                .eq("flow_type", flowType.toString())
                .eq("effective_state", RmatCommonConsts.YES)
                .isNotNull("occup_num")
        );
        // True means nothing is consumed and the change may go ahead; false means at least one row
        // is occupied.
        return !CollectionUtils.isNotEmpty(list);
    }

    /**
     * Checks and releases allocations for each source, then deletes its rows. A BusinessException
     * stops the loop before delFlow runs.
     */
    @Override
    public String delete(List<Long> sourceIds, Integer flowType) {
        //删除调入表要先去查该子表有没有被占用，若被占用不能删除
        if (flowType.equals(TransFlowTypeEnum.调出.getFlowType()) || flowType.equals(TransFlowTypeEnum.退场.getFlowType())) {
            // Outbound and exit rows hold allocations on inbound rows, so those must be released
            // before the rows disappear.
            for (Long id : sourceIds) {
                if (flowType.equals(TransFlowTypeEnum.调出.getFlowType())) {
                    // A transfer-out also wrote inbound rows under the same source, and these may
                    // already be consumed by other bills.
                    Boolean flag = this.verify(id, TransFlowTypeEnum.调入.getFlowType());
                    if (Boolean.FALSE.equals(flag)) {
                        throw new BusinessException("删除失败!子表材料已被占用！");
                    }
                }
                // Returns this source's share to the inbound rows it consumed and saves them.
                this.backNumAndId(id, flowType);
            }
        } else {
            // Other flow types are verified against each source id.
            for (Long id : sourceIds) {
                // Other flow types, such as inbound ones, may only be deleted while nothing has
                // consumed them.
                Boolean flag = this.verify(id, flowType);
                if (Boolean.FALSE.equals(flag)) {
                    throw new BusinessException("删除失败!子表材料已被占用！");
                }
            }
        }
        // Deletion runs only after every id has passed its check.
        this.delFlow(sourceIds, flowType);
        return "删除成功！";
    }

    /**
     * 新增流水
     *
     * @param vos
     * @param flowType
     * @return
     */
    @Override
    public Boolean insertFlow(List<TransferFlowVO> vos, Integer flowType) {

        // Splits the rows into upserts and deletions.
        List<TransferFlowVO> addList = new ArrayList<>();
        List<Long> delIds = new ArrayList<>();
        for (TransferFlowVO vo : vos) {
            // Outside transfer-out, a row's id is its source detail id, so saving again overwrites
            // the same row. For transfer-out, only the inbound half takes that id; the outbound
            // half keeps the id set by queryOcc.
            if (!flowType.equals(TransFlowTypeEnum.调出.getFlowType())) {
                vo.setId(vo.getSourceDetailId());
            } else {
                // 调出数据
                if (vo.getInOutFlag() == 1) {
                    // 调入数据
                    vo.setId(vo.getSourceDetailId());
                }
            }
            // A row marked "del" is collected for deletion; every other state, including null, is
            // upserted.
            if (!"del".equals(vo.getRowState())) {
                addList.add(vo);
            } else {
                // For transfer-out the key is the source detail id, because the inbound and
                // outbound halves share it.
                delIds.add(flowType.equals(TransFlowTypeEnum.调出.getFlowType()) ? vo.getSourceDetailId() : vo.getId());
            }
        }
        if (CollectionUtils.isNotEmpty(addList)) {
            List<TransferFlowEntity> list = BeanMapper.mapList(addList, TransferFlowEntity.class);
            // Upserting by id inserts new details and overwrites rows that were saved before.
            super.saveOrUpdateBatch(list);
        }
        if (CollectionUtils.isNotEmpty(delIds)) {
            // Other flow types are removed by id. Transfer-out rows are flagged with dr = 1
            // instead, which affects both halves of each detail.
            if(!flowType.equals(TransFlowTypeEnum.调出.getFlowType())){
                super.removeByIds(delIds);
            } else {
                LambdaUpdateWrapper<TransferFlowEntity> query = new LambdaUpdateWrapper<>();
                query.set(TransferFlowEntity::getDr, 1);
                query.in(TransferFlowEntity::getSourceDetailId, delIds);
                this.update(query);
            }
        }
        // Always reports success; failures surface as exceptions.
        return true;
    }

    /**
     * Turns a transfer bill into ledger rows. A transfer-out detail produces both an outbound row
     * for the sending supplier and an inbound row for the receiving one.
     */
    @SuppressWarnings("all")
    public List<TransferFlowVO> transfer(TransferEntity entity, Integer flowType, Integer effectiveState) {
        List<TransferFlowVO> flowList = new ArrayList<>();
        List<TransferFlowVO> inFlowList = new ArrayList<>();
        List<TransferDetailEntity> detailList = entity.getDetailList();
        for (TransferDetailEntity detail : detailList) {
            //如果是新增子表调出，但是表单没保存，rowState是null，跳过；若是新增子表调入或修改，必须要插入
            if (detail.getRowState() == null && flowType.equals(TransFlowTypeEnum.调出.getFlowType())) {
                continue;
            }
            TransferFlowVO vo = new TransferFlowVO();
            // 填充单据主表
            vo.setCreateTime(detail.getCreateTime());
            vo.setCreateUserCode(detail.getCreateUserCode());
            vo.setTenantId(detail.getTenantId());
            // The bill type is taken from the enum looked up for this flow type, which delFlow
            // uses to scope deletion.
            vo.setBillTypeCode(TransFlowTypeEnum.getEnumByInOutType(flowType).getBillTypeCode());
            vo.setSourceId(entity.getId());
            // The detail id links a row to its bill line; insertFlow, queryOcc and the occupation
            // strings all depend on it.
            vo.setSourceDetailId(detail.getId());
            vo.setBillCode(entity.getBillCode());

            vo.setProjectId(entity.getProjectId());
            vo.setProjectCode(entity.getProjectCode());
            vo.setProjectName(entity.getProjectName());
            vo.setParentOrgId(entity.getParentOrgId());
            vo.setParentOrgCode(entity.getParentOrgCode());
            vo.setParentOrgName(entity.getParentOrgName());
            vo.setOrgId(entity.getOrgId());
            vo.setOrgCode(entity.getOrgCode());
            vo.setOrgName(entity.getOrgName());
            vo.setEmployeeId(entity.getEmployeeId());
            vo.setEmployeeName(entity.getEmployeeName());
            vo.setBillDate(entity.getTransferDate());
            vo.setEffectiveDate(RmatCommonConsts.YES.equals(effectiveState) ? new Date() : null);
            vo.setEffectiveState(effectiveState);

            // 填充单据子表
            vo.setMaterialTypeId(detail.getMaterialTypeId());
            vo.setMaterialTypeName(detail.getMaterialTypeName());
            vo.setMaterialId(detail.getMaterialId());
            vo.setMaterialCode(detail.getMaterialCode());
            vo.setMaterialName(detail.getMaterialName());
            vo.setSpec(detail.getSpec());

            vo.setUnitId(detail.getUnitId());
            vo.setUnitName(detail.getUnitName());
            // When num is missing, the book quantity becomes the transfer quantity times the
            // conversion factor, for example 5 × 2 = 10.
            vo.setNum(detail.getNum() == null ? ComputeUtil.safeMultiply(detail.getAllotInNum(), detail.getRealTransScale()) : detail.getNum());  //账面数量

            vo.setRealUnitId(detail.getRealUnitId());
            vo.setRealUnitName(detail.getRealUnitName());
            // When realNum is missing, the transfer quantity is used as the physical count.
            vo.setRealNum(detail.getRealNum() == null ? detail.getAllotInNum() : detail.getRealNum());
            vo.setRealTransScale(detail.getRealTransScale());
            vo.setRowState(detail.getRowState());

            // The transfer quantity is the amount that allocation consumes or offers.
            vo.setAmount(detail.getAllotInNum());

            vo.setMaterialSourceId(detail.getMaterialSourceId());

            // The inbound copy is made here, before the supplier fields are set, so it shares
            // every common field, including the source detail id.
            if (TransFlowTypeEnum.getEnumByInOutType(flowType).equals(TransFlowTypeEnum.调出)) {
                // 调出，同时也调入了
                TransferFlowVO inVo = BeanMapper.map(vo, TransferFlowVO.class);
                // 调入数据
                inVo.setFlowType(String.valueOf(TransFlowTypeEnum.调入.getFlowType()));
                // The inbound half belongs to the receiving supplier and names the sender as its
                // counterpart.
                inVo.setUseStatus("0");
                inVo.setInOutFlag(RmatCommonConsts.IN);
                // The query key of the inbound half uses the receiving supplier, so later lookups
                // treat it as that supplier's stock.
                inVo.setSupplierId(entity.getAllotInId());
                inVo.setSupplierName(entity.getAllotInName());
                inVo.setQueryId(entity.getProjectId() + "_" + entity.getAllotInId());
                inVo.setInOutId(entity.getAllotOutId());
                inVo.setInOutName(entity.getAllotOutName());
                // 调出数据
                vo.setSupplierId(entity.getAllotOutId());
                vo.setSupplierName(entity.getAllotOutName());
                vo.setInOutId(entity.getAllotInId());
                vo.setInOutName(entity.getAllotInName());
                vo.setQueryId(entity.getProjectId() + "_" + entity.getAllotOutId());
                vo.setFlowType(String.valueOf(TransFlowTypeEnum.调出.getFlowType()));
                vo.setInOutFlag(RmatCommonConsts.OUT);
                vo.setUseStatus("0");
                // Inbound halves are kept apart until the outbound rows have been allocated.
                inFlowList.add(inVo);
            } else {
                // 调入，剩下的都是正
                vo.setSupplierId(entity.getAllotInId());
                vo.setSupplierName(entity.getAllotInName());
                vo.setQueryId(entity.getProjectId() + "_" + entity.getAllotInId());
                vo.setFlowType(String.valueOf(TransFlowTypeEnum.调入.getFlowType()));
                vo.setUseStatus("0");
                vo.setInOutFlag(RmatCommonConsts.IN);
            }
            flowList.add(vo);
        }
        // In this case the rows first take over stored ids and occupation, then allocate against
        // the sending supplier's stock.
        if (flowType.equals(RmatCommonConsts.FOUR)) {
            this.queryOcc(entity.getId(), flowType, flowList);
            // Allocation draws only on the sending supplier's effective inbound rows.
            this.writeBack(flowList, entity.getAllotOutId());
            // Inbound halves are appended after allocation so they do not consume stock
            // themselves.
            flowList.addAll(inFlowList);
        }
        return flowList;
    }

    /**
     * Allocates each row's amount against the supplier's effective inbound rows of the same
     * material, oldest effective date first, after first releasing what the row held before; every
     * loaded inbound row is then saved.
     */
    private void writeBack(List<TransferFlowVO> flowList, Long supplierId) {
        // Only materials present in the batch are loaded.
        List<Long> ids = flowList.stream().map(TransferFlowVO::getMaterialId).distinct().collect(Collectors.toList());
        // The order by effective date, kept by the LinkedHashMap and the grouping below, makes the
        // oldest stock get consumed first.
        List<TransferFlowEntity> list = this.list(new QueryWrapper<TransferFlowEntity>()
                .eq("supplier_id", supplierId).eq("in_out_flag", RmatCommonConsts.IN).eq("effective_state", RmatCommonConsts.YES)
                .in("material_id", ids)
                .orderByAsc("effective_date")
        );
        // With no inbound stock nothing is allocated or released, so occupation on the rows stays
        // as it was.
        if (list.isEmpty()) return;
        // Keyed by the id as a string, to match the entries in occupId.
        Map<String, TransferFlowEntity> maps = list.stream().collect(Collectors.toMap(x -> String.valueOf(x.getId()), Function.identity(), (a, b) -> a, LinkedHashMap::new));
        for (TransferFlowVO vo : flowList) {
            // Rows that held nothing before have nothing to release; "del" rows are released here
            // and get no new allocation.
            if ("add".equals(vo.getRowState()) || vo.getOccupId() == null) continue;
            this.backNumAndId(vo, maps);
        }
        // Grouping runs after release, so stock freed by a row can be allocated again in the same
        // call.
        Map<Long, List<TransferFlowEntity>> flowMap = new ArrayList<>(maps.values()).stream().collect(Collectors.groupingBy(TransferFlowEntity::getMaterialId, LinkedHashMap::new, Collectors.toList()));
        for (TransferFlowVO vo : flowList) {
            // Deleted rows only release; they take nothing new.
            if ("del".equals(vo.getRowState())) continue;
            List<TransferFlowEntity> flows = flowMap.get(vo.getMaterialId());
            if (flows == null) continue;
            // count is the amount still to cover, and it shrinks with each inbound row.
            BigDecimal count = vo.getAmount();

            for (TransferFlowEntity e : flows) {

                // onNum is what the inbound row still has free: its amount minus what is already
                // occupied.
                BigDecimal onNum = ComputeUtil.safeSub(e.getAmount(), convertStringToBigDecimal(e.getOccupNum()));
                count = ComputeUtil.safeSub(count, onNum);
                // The id is appended before the amount is known, so occupId and occupNum stay
                // aligned position by position, which backNumAndId depends on.
                vo.setOccupId(StringUtils.isNotBlank(vo.getOccupId()) ? vo.getOccupId() + "," + e.getId() : e.getId().toString());
                e.setOccupId(StringUtils.isNotBlank(e.getOccupId()) ? e.getOccupId() + "," + vo.getSourceDetailId() : vo.getSourceDetailId().toString());

                // A negative remainder means this row covers the rest. For example, with 4 still
                // needed and 8 free, count becomes -4 and 8 + (-4) = 4 is taken; the row becomes
                // partly used with status "2" and the loop stops.
                if (count.compareTo(BigDecimal.ZERO) < 0) {
                    String occNum = ComputeUtil.safeAdd(onNum, count).toString();
                    e.setUseStatus("2");
                    e.setOccupNum(ComputeUtil.safeAdd(convertStringToBigDecimal(e.getOccupNum()), convertStringToBigDecimal(occNum)).toPlainString());
                    vo.setOccupNum(StringUtils.isNotBlank(vo.getOccupNum()) ? vo.getOccupNum() + "," + occNum : occNum);

                    maps.put(e.getId().toString(), e);
                    break;
                } else if (count.compareTo(BigDecimal.ZERO) > 0) {
                    // A positive remainder means the whole free amount is taken; the row is marked
                    // "1" as fully occupied and the next row is tried.
                    e.setUseStatus("1");
                    e.setOccupNum(null != e.getAmount() ? e.getAmount().toPlainString() : null);
                    vo.setOccupNum(StringUtils.isNotBlank(vo.getOccupNum()) ? vo.getOccupNum() + "," + onNum : onNum.toPlainString());
                    maps.put(e.getId().toString(), e);

                } else {
                    // A remainder of exactly zero consumes this row fully and completes the
                    // allocation.
                    e.setUseStatus("1");
                    e.setOccupNum(null != e.getAmount() ? e.getAmount().toPlainString() : null);
                    vo.setOccupNum(StringUtils.isNotBlank(vo.getOccupNum()) ? vo.getOccupNum() + "," + onNum : onNum.toPlainString());
                    maps.put(e.getId().toString(), e);
                    break;
                }
            }

        }
        // Every loaded inbound row is saved, changed or not, including rows that were only
        // released.
        List<TransferFlowEntity> entities = new ArrayList<>(maps.values());
        this.saveOrUpdateBatch(entities);

    }

    /**
     * 删除单据后回退对应台账占用数量以及被占用id
     *
     * @param sourceId
     * @param flowType
     */
    public void backNumAndId(Long sourceId, Integer flowType) {
        // Reloads the stored rows of a source and releases every inbound row they point at.
        List<TransferFlowEntity> list = this.list(new QueryWrapper<TransferFlowEntity>().eq("source_id", sourceId).eq("flow_type", flowType.toString()));
        // Rows with no occupation are ignored, and if none has any, nothing is loaded or saved.
        List<String> sids = list.stream().map(TransferFlowEntity::getOccupId).filter(StringUtils::isNotBlank).collect(Collectors.toList());
        if (sids.isEmpty()) return;
        List<String> stemp = new ArrayList<>();
        sids.forEach(e -> {
            // For example, occupId "101,102" becomes the ids 101 and 102.
            if (e.contains(",")) {
                stemp.addAll(new ArrayList<>(Arrays.asList(e.split(","))));
            } else {
                stemp.add(e);
            }
        });
        // Every entry must parse as a Long, or Long.valueOf throws.
        List<Long> ids = stemp.stream().map(Long::valueOf).collect(Collectors.toList());
        List<TransferFlowEntity> entityList = this.list(new QueryWrapper<TransferFlowEntity>().in("id", ids));
        Map<String, TransferFlowEntity> maps = entityList.stream().collect(Collectors.toMap(x -> String.valueOf(x.getId()), Function.identity()));
        // Each stored row is converted so the shared release logic can work on its occupId and
        // occupNum.
        for (TransferFlowVO vo : BeanMapper.mapList(list, TransferFlowVO.class)) {
            this.backNumAndId(vo, maps);
        }
        // Only the referenced inbound rows are saved; the source rows themselves are not changed
        // here.
        List<TransferFlowEntity> entities = new ArrayList<>(maps.values());
        this.saveOrUpdateBatch(entities);

    }

    /**
     * 调出表数量回退到调入表
     *
     * @param vo
     * @param maps
     */
    public void backNumAndId(TransferFlowVO vo, Map<String, TransferFlowEntity> maps) {
        // Undoes one row's allocation on the inbound rows found in maps, clearing each returned
        // entry from both sides and storing the changed inbound rows back into maps.
        TransferFlowEntity t;
        List<String> temps;
        List<String> femp;
        int index;
        List<String> femps;
        BigDecimal amount;
        // A row with no occupation has nothing to release.
        if (StringUtils.isBlank(vo.getOccupId())) {
            return;
        }
        // When several inbound rows are referenced, occupNum holds one amount per id in the same
        // order.
        if (vo.getOccupId().contains(",")) {
            temps = new ArrayList<>(Arrays.asList(vo.getOccupNum().split(",")));
            femp = new ArrayList<>(Arrays.asList(vo.getOccupId().split(",")));
            femps = new ArrayList<>(femp);
            for (String s : femp) {
                t = maps.get(s);
                // Referenced rows absent from maps are skipped, and their id and amount stay on
                // the row.
                if (t == null || StringUtils.isBlank(t.getOccupId())) {
                    continue;
                }
                // The inbound row is shared with other consumers, so only this row's amount is
                // subtracted, its own source detail id is removed from the list, and the status
                // becomes "2".
                if (t.getOccupId().contains(",")) {
                    // The index is looked up again in the current list, since earlier iterations
                    // have shortened it.
                    index = Arrays.asList(vo.getOccupId().split(",")).indexOf(s);
                    t.setOccupNum(ComputeUtil.safeSub(convertStringToBigDecimal(t.getOccupNum()), convertStringToBigDecimal(temps.get(index))).toPlainString());
                    t.setUseStatus("2");
                    femps.remove(s);
                    temps.remove(index);
                    vo.setOccupId(String.join(",", femps));
                    vo.setOccupNum(String.join(",", temps));
                    List<String> list = new ArrayList<>(Arrays.asList(t.getOccupId().split(",")));
                    list.remove(vo.getSourceDetailId().toString());
                    t.setOccupId(String.join(",", list));
                } else {
                    // The inbound row served only this consumer, so it is cleared completely and
                    // returns to status "0".
                    index = Arrays.asList(vo.getOccupId().split(",")).indexOf(s);
                    t.setOccupNum(null);
                    t.setOccupId(null);
                    t.setUseStatus("0");
                    femps.remove(s);
                    temps.remove(index);
                    vo.setOccupId(String.join(",", femps));
                    vo.setOccupNum(String.join(",", temps));
                }
                // Putting the row back under its id replaces the map entry, and the caller saves
                // it from there.
                maps.put(t.getId().toString(), t);
            }
        } else {
            // A single id uses the whole occupNum as its amount.
            t = maps.get(vo.getOccupId());
            if (t == null || StringUtils.isBlank(t.getOccupId())) {
                return;
            }
            // For example, an inbound row shared by two consumers with 10 occupied, of which this
            // row took 4, keeps 6 and stays at status "2".
            if (t.getOccupId().contains(",")) {
                femps = new ArrayList<>(Arrays.asList(t.getOccupId().split(",")));
                femps.remove(vo.getSourceDetailId().toString());
                t.setOccupId(String.join(",", femps));
                amount = ComputeUtil.safeSub(convertStringToBigDecimal(t.getOccupNum()), convertStringToBigDecimal(vo.getOccupNum()));
                t.setOccupNum(amount.toPlainString());
                t.setUseStatus("2");
            } else {
                // Clearing the only consumer empties the occupation and resets the status to "0".
                t.setOccupNum(null);
                t.setOccupId(null);
                t.setUseStatus("0");
            }
            vo.setOccupId(null);
            vo.setOccupNum(null);
            maps.put(t.getId().toString(), t);
        }


    }

    /**
     * Copies occupation and id from the rows already stored for this source, matched by source
     * detail id. writeBack can then release them, and saveOrUpdate overwrites the stored rows.
     */
    public void queryOcc(Long id, Integer flowType, List<TransferFlowVO> flowList) {
        List<TransferFlowEntity> list = this.list(new QueryWrapper<TransferFlowEntity>().eq("source_id", id).eq("flow_type", flowType.toString()));
        // Rows are matched by source detail id; two stored rows with the same one would make toMap
        // throw IllegalStateException.
        Map<Long, TransferFlowEntity> maps = list.stream().collect(Collectors.toMap(TransferFlowEntity::getSourceDetailId, Function.identity()));
        for (TransferFlowVO vo : flowList) {
            if ("add".equals(vo.getRowState())) continue;
            Long key = vo.getSourceDetailId();
            if (maps.containsKey(key)) {
                vo.setOccupId(maps.get(key).getOccupId());
                vo.setOccupNum(maps.get(key).getOccupNum());
                vo.setId(maps.get(key).getId());
            }
        }
    }

    /**
     * Turns a stored occupation string into a number for arithmetic; blank or null gives zero.
     */
    private BigDecimal convertStringToBigDecimal(String source) {
        // "0E-8" is zero at scale 8 and is treated like blank; any other non-numeric text throws
        // NumberFormatException.
        return !StringUtils.isBlank(source) && !"0E-8".equals(source) ? new BigDecimal(source) : BigDecimal.ZERO;
    }
}
