/*
 * Serves outbound warehouse orders that draw down materials already received under a
 * material-issue record. `queryExcelExport` turns loosely typed request parameters into a filter
 * object for an export query. `getReceiveDetail` rebuilds the receivable detail lines of one issue
 * record, with how much of each line earlier orders have already taken out. `saveOrUpdate` calls
 * `getReceiveDetail` to validate quantities, assigns a bill code to new orders, saves the order
 * and then adjusts the running outbound total on the issue record. The two `check` methods pass
 * straight through to the mapper.
 */
package com.lorlalio.business.promaterial.outWarehouseOrder.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.beust.jcommander.internal.Lists;
import com.lorlalio.business.promaterial.out.bean.OutStoreEntity;
import com.lorlalio.business.promaterial.out.bean.OutStoreSubEntity;
import com.lorlalio.business.promaterial.out.mapper.OutStoreMapper;
import com.lorlalio.business.promaterial.out.service.IOutStoreSubService;
import com.lorlalio.business.promaterial.outWarehouseOrder.bean.OutWarehouseOrderDetailEntity;
import com.lorlalio.business.promaterial.outWarehouseOrder.bean.OutWarehouseOrderEntity;
import com.lorlalio.business.promaterial.outWarehouseOrder.mapper.OutWarehouseOrderMapper;
import com.lorlalio.business.promaterial.outWarehouseOrder.service.IOutWarehouseOrderDetailService;
import com.lorlalio.business.promaterial.outWarehouseOrder.service.IOutWarehouseOrderService;
import com.lorlalio.business.promaterial.outWarehouseOrder.vo.OutWarehouseOrderDetailVO;
import com.lorlalio.business.promaterial.outWarehouseOrder.vo.OutWarehouseOrderExportVO;
import com.lorlalio.business.promaterial.outWarehouseOrder.vo.OutWarehouseOrderVO;
import com.lorlalio.business.prosub.util.ToolUtil;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("outWarehouseOrderService")
public class OutWarehouseOrderServiceImpl extends BaseServiceImpl<OutWarehouseOrderMapper, OutWarehouseOrderEntity> implements IOutWarehouseOrderService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Runs the export query and the per-line counting and checking queries that the inherited base
     * mapper does not provide.
     */
    @Autowired
    private OutWarehouseOrderMapper outWarehouseOrderMapper;

    /**
     * This service's own bean. `getReceiveDetail` uses it for the generic `queryList` lookup of
     * orders by issue record.
     */
    @Autowired
    private IOutWarehouseOrderService outWarehouseOrderService;

    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private OutStoreMapper outStoreMapper;

    /**
     * Detail-line service, used both for parameter-map queries and for QueryWrapper queries
     * through its base mapper.
     */
    @Autowired
    private IOutWarehouseOrderDetailService service;

    @Autowired
    private IOutStoreSubService outStoreSubService;

    /**
     * Issues the sequential bill code that a new order receives in `saveOrUpdate`.
     */
    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Rule key passed to the bill code service; it selects which numbering sequence new orders
     * draw from.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Override
    public List<OutWarehouseOrderExportVO> queryExcelExport(QueryParam param){
        // The filter always starts restricted to the caller's tenant and to the organisations
        // returned as children of the caller's current org; the request parameters below only
        // narrow it further.
        OutWarehouseOrderVO outWarehouseOrderVO = new OutWarehouseOrderVO();
        outWarehouseOrderVO.setTenantId(InvocationInfoProxy.getTenantid());
        List<Long> orgIdList = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList());
        outWarehouseOrderVO.setOrgIdList(orgIdList);
        Map<String, Parameter> params = param.getParams();
        Parameter approveTime = params.get("approveTime");
        // Only a comma-separated pair sets the approval-time range; a single value without a comma
        // is ignored. For "2020-01-01,2020-02-01" the start becomes the first part and the end the
        // second; a trailing-empty pair such as "2020-01-01," leaves the end null.
        if(ToolUtil.isNotEmpty(approveTime)){
            String string = approveTime.getValue().toString();
            if(string.contains(",")){
                String[] split = string.split(",");
                for(int i=0;i<split.length;i++){
                    outWarehouseOrderVO.setApproveTimeStart(split[0]);
                    outWarehouseOrderVO.setApproveTimeEnd(split.length > 1 ? split[1] : null);
                }
            }
        }

        Parameter secMaterialCategory = params.get("secMaterialCategory");
        // Category parameters arrive as one string; "a,b" becomes the list [a, b] and "a" becomes
        // [a], matched as text.
        if(ToolUtil.isNotEmpty(secMaterialCategory)){
            List<String> objects = new ArrayList<>();
            String string = secMaterialCategory.getValue().toString();
            if(string.contains(",")){
                String[] split = string.split(",");
                objects.addAll(Arrays.asList(split));
            }else {
                objects.add(string);
            }
            outWarehouseOrderVO.setSecMaterialCategoryList(objects);
        }

        Parameter firstMaterialCategory = params.get("firstMaterialCategory");
        if(ToolUtil.isNotEmpty(firstMaterialCategory)){
            List<String> objects = new ArrayList<>();
            String string = firstMaterialCategory.getValue().toString();
            if(string.contains(",")){
                String[] split = string.split(",");
                objects.addAll(Arrays.asList(split));
            }else {
                objects.add(string);
            }
            outWarehouseOrderVO.setFirstMaterialCategoryList(objects);
        }

        Parameter materialRequisitionBasis = params.get("materialRequisitionBasis");
        // Numeric list parameters are parsed element by element, so a non-numeric entry makes
        // `Integer.valueOf` throw `NumberFormatException` and aborts the export.
        if(ToolUtil.isNotEmpty(materialRequisitionBasis)){
            List<Integer> objects = new ArrayList<>();
            String string = materialRequisitionBasis.getValue().toString();
            if(string.contains(",")){
                String[] split = string.split(",");
                for(int i = 0; i < split.length; i++){
                    objects.add(Integer.valueOf(split[i]));
                }
            }else {
                objects.add(Integer.valueOf(string));
            }
            outWarehouseOrderVO.setMaterialRequisitionBasisList(objects);
        }

        Parameter billState = params.get("billState");
        if(ToolUtil.isNotEmpty(billState)){
            List<Integer> objects = new ArrayList<>();
            String string = billState.getValue().toString();
            if(string.contains(",")){
                String[] split = string.split(",");
                for(int i = 0; i < split.length; i++){
                    objects.add(Integer.valueOf(split[i]));
                }
            }else {
                objects.add(Integer.valueOf(string));
            }
            outWarehouseOrderVO.setBillStateList(objects);
        }

        Parameter id = params.get("id");
        // Restricts the export to the given order ids; "3,7" becomes [3L, 7L].
        if(ToolUtil.isNotEmpty(id)){
            List<Long> objects = new ArrayList<>();
            String string = id.getValue().toString();
            if(string.contains(",")){
                String[] split = string.split(",");
                for(int i=0;i<split.length;i++){
                    objects.add(Long.valueOf(split[i]));
                }
            }else {
                objects.add(Long.valueOf(string));
            }
            outWarehouseOrderVO.setListId(objects);
        }

        Parameter outDate = params.get("outDate");
        // As with approval time, only a comma-separated value sets the outbound date range, and it
        // reads both halves of the split.
        if(ToolUtil.isNotEmpty(outDate)){
            String string = outDate.getValue().toString();
            if(string.contains(",")){
                String[] split = string.split(",");
                for(int i=0;i<split.length;i++){
                    outWarehouseOrderVO.setOutDateStart(split[0]);
                    outWarehouseOrderVO.setOutDateEnd(split[1]);
                }
            }
        }

        Parameter signStatus = params.get("signStatus");
        if(ToolUtil.isNotEmpty(signStatus)){
            outWarehouseOrderVO.setSignStatus(Integer.valueOf(signStatus.getValue().toString()));
        }

        Parameter attrFlag = params.get("attrFlag");
        if(ToolUtil.isNotEmpty(attrFlag)){
            outWarehouseOrderVO.setAttrFlag(Integer.valueOf(attrFlag.getValue().toString()));
        }

        Parameter claimType = params.get("claimType");
        if(ToolUtil.isNotEmpty(claimType)){
            outWarehouseOrderVO.setClaimType(Integer.valueOf(claimType.getValue().toString()));
        }

        // Unlike the other list filters, org and parent-org ids are sent as a JSON array text such
        // as "[1,2]" and parsed by fastjson into Longs.
        Parameter orgId = params.get("orgId");
        if(ToolUtil.isNotEmpty(orgId)){
            String string = orgId.getValue().toString();
            List<Long> orgListId = JSONArray.parseArray(string, Long.class);
            outWarehouseOrderVO.setOrgListId(orgListId);
        }

        Parameter parentOrgId = params.get("parentOrgId");
        if(ToolUtil.isNotEmpty(parentOrgId)){
            String string = parentOrgId.getValue().toString();
            List<Long> parentOrgListId = JSONArray.parseArray(string, Long.class);
            outWarehouseOrderVO.setParentOrgListId(parentOrgListId);
        }

        Parameter outTaxMny = params.get("outTaxMny");
        if(ToolUtil.isNotEmpty(outTaxMny)){
            String s = outTaxMny.getValue().toString();
            String type = outTaxMny.getType().toString();
            // A pair is normalised so the smaller amount is the start: "500,100" gives start 100
            // and end 500, and "100,500" gives the same. Equal amounts set both bounds to that
            // value.
            if(s.contains(",")){
                String[] split = s.split(",");
                BigDecimal bigDecimal = new BigDecimal(split[0]);
                BigDecimal bigDecimals = new BigDecimal(split[1]);
                if(bigDecimal.compareTo(bigDecimals) == 1){
                    outWarehouseOrderVO.setOutTaxMnyStart(bigDecimals);
                    outWarehouseOrderVO.setOutTaxMnyEnd(bigDecimal);
                }else if(bigDecimal.compareTo(bigDecimals) == -1){
                    outWarehouseOrderVO.setOutTaxMnyStart(bigDecimal);
                    outWarehouseOrderVO.setOutTaxMnyEnd(bigDecimals);
                }else{
                    outWarehouseOrderVO.setOutTaxMnyStart(bigDecimals);
                    outWarehouseOrderVO.setOutTaxMnyEnd(bigDecimal);
                }
            }else {
                // A single amount is an open bound chosen by the parameter type: "le" sets only
                // the upper limit and "ge" only the lower. Any other type leaves the amount filter
                // unset.
                if ("le".equals(type)){
                    outWarehouseOrderVO.setOutTaxMnyEnd(new BigDecimal(s));
                }else if ("ge".equals(type)){
                    outWarehouseOrderVO.setOutTaxMnyStart(new BigDecimal(s));
                }
            }
        }

        if (ToolUtil.isNotEmpty(param.getSearchText())){
            outWarehouseOrderVO.setSearchText(param.getSearchText());
        }
        // The sort direction comes from the client's order entry for `createTime`; it is null when
        // the client sent none.
        outWarehouseOrderVO.setSort(param.getOrderMap().get("createTime"));

        List<OutWarehouseOrderExportVO> exportVOS = outWarehouseOrderMapper.queryExcelExport(outWarehouseOrderVO);
        if(ToolUtil.isNotEmpty(exportVOS)){
            // Exports of more than 20000 rows return an empty list rather than a truncated one.
            // Callers therefore get the same empty result for "too many" as for "no match".
            if(exportVOS.size()>20000){
                return new ArrayList<>();
            }else {
                return exportVOS;
            }
        }else {
            return new ArrayList<>();
        }
    }

    @Override
    public List<OutWarehouseOrderDetailVO> getReceiveDetail(String id) {
        // 已领用的单据
        QueryParam queryParam = new QueryParam();
        // Finds every outbound order raised against this issue record, by matching its
        // `promaterial_id` column.
        queryParam.getParams().put("promaterial_id", new Parameter("eq", id));
        List<OutWarehouseOrderEntity> list = outWarehouseOrderService.queryList(queryParam);
        List<Long> ids = list.stream()
                .map(BaseEntity::getId)
                .collect(Collectors.toList());

        Map<Long, BigDecimal> alreadyNumMap = new HashMap<>();
        // With no earlier orders, `alreadyNumMap` stays empty and every line below reports zero
        // already taken out.
        if (!ids.isEmpty()) {
            // 已领用的明细
            QueryParam queryParam1 = new QueryParam();
            queryParam1.getParams().put("out_warehouse_id", new Parameter("in", ids));
            List<OutWarehouseOrderDetailEntity> list1 = service.queryList(queryParam1);
            List<OutWarehouseOrderDetailVO> voList = BeanMapper.mapList(list1, OutWarehouseOrderDetailVO.class);

            // 已领用合并
            Map<Long, List<OutWarehouseOrderDetailVO>> map = voList
                    .stream()
                    .filter(a-> a.getCheckDetailId() != null)
                    .collect(Collectors
                            .groupingBy(OutWarehouseOrderDetailVO::getCheckDetailId, Collectors.toList()));
            map.forEach((k, v) -> {
                OutWarehouseOrderDetailVO vo1 = BeanMapper.map(v.get(0), OutWarehouseOrderDetailVO.class);

                // 已出库
                BigDecimal thisVoAlreadyNum = BigDecimal.ZERO;
                // Sums the outbound quantity of every earlier order line for the same receive
                // line. For example, orders of 3 and 4 against one line give an already-out total
                // of 7.
                for (OutWarehouseOrderDetailVO vo11 : v) {
                    thisVoAlreadyNum = thisVoAlreadyNum.add(vo11.getOutNewNum());
                }
                vo1.setAlreadyNum(thisVoAlreadyNum);
                vo1.setOutNewNum(vo1.getNum().subtract(vo1.getAlreadyNum()));
                // Only the summed total leaves this loop; it is keyed by `checkDetailId` for the
                // lookup in the receive-line loop below.
                alreadyNumMap.put(vo1.getCheckDetailId(), vo1.getAlreadyNum());
            });
        }

        // 签收明细
        List<OutStoreSubEntity> list1 = outStoreMapper.getReceiveDetail(id);
        List<OutWarehouseOrderDetailVO> voList = new ArrayList<>();
        for (OutStoreSubEntity outStoreSubEntity : list1) {
            OutWarehouseOrderDetailVO vo = new OutWarehouseOrderDetailVO();
            // A receive line no order has touched yet reports zero taken out, instead of the null
            // that the map lookup would give.
            vo.setAlreadyNum(alreadyNumMap.get(outStoreSubEntity.getCheckDetailId()) == null ? BigDecimal.ZERO : alreadyNumMap.get(outStoreSubEntity.getCheckDetailId()));

            vo.setMaterialCode(outStoreSubEntity.getMaterialCode());
            vo.setMaterialName(outStoreSubEntity.getMaterialName());
            vo.setSpec(outStoreSubEntity.getSpec());
            vo.setModel(outStoreSubEntity.getModel());
            vo.setDef1(outStoreSubEntity.getDef1());
            vo.setUnit(outStoreSubEntity.getUnit());
            vo.setNum(outStoreSubEntity.getNum());
            vo.setPrice(outStoreSubEntity.getPrice());
            vo.setTaxPrice(outStoreSubEntity.getTaxPrice());
            vo.setTaxRate(outStoreSubEntity.getTaxRate());
            vo.setMny(outStoreSubEntity.getMoney());
            vo.setTaxMny(outStoreSubEntity.getTaxMoney());
            vo.setTax(outStoreSubEntity.getOutTax());
            vo.setMemo(outStoreSubEntity.getMemo());
            vo.setInvoiceTypeId(outStoreSubEntity.getInvoiceTypeId());
            vo.setMaterialTypeId(outStoreSubEntity.getMaterialCategoryId());
            vo.setMaterialTypeName(outStoreSubEntity.getMaterialCategoryName());
            vo.setMaterialId(outStoreSubEntity.getMaterialId());
            vo.setCheckDetailId(outStoreSubEntity.getCheckDetailId());
            vo.setCheckDetailId(outStoreSubEntity.getCheckDetailId());
            // The default quantity still available to take out is the received quantity minus what
            // was already taken. For a line of 10 with 7 already out, this is 3.
            vo.setOutNewNum(outStoreSubEntity.getNum().subtract(alreadyNumMap.get(outStoreSubEntity.getCheckDetailId()) == null ? BigDecimal.ZERO : alreadyNumMap.get(outStoreSubEntity.getCheckDetailId())));
            // 领用次数
            vo.setCollectionNum(outWarehouseOrderMapper.getNumByCheckDetailId(outStoreSubEntity.getCheckDetailId()));
            // Links the returned line to its receive line through `sourceDetailId`. `saveOrUpdate`
            // groups on this id when totalling quantities.
            vo.setSourceDetailId(outStoreSubEntity.getId());
            voList.add(vo);
        }

        return voList;
    }

    @Override
    public CommonResponse<OutWarehouseOrderVO> saveOrUpdate(OutWarehouseOrderVO saveOrUpdateVO) {
        List<OutWarehouseOrderDetailVO> detailList = saveOrUpdateVO.getOutWarehouseOrderDetailList();
        OutWarehouseOrderEntity entity = BeanMapper.map(saveOrUpdateVO, OutWarehouseOrderEntity.class);
        // Loads every stored order line, from any order, that draws on the same receive lines as
        // the incoming lines.
        List<OutWarehouseOrderDetailEntity> outWarehouseOrderDetailEntityList = service.getBaseMapper()
                .selectList(new QueryWrapper<OutWarehouseOrderDetailEntity>()
                        .in("source_detail_id", detailList.stream().map(OutWarehouseOrderDetailVO::getSourceDetailId).collect(Collectors.toSet())));


        List<OutWarehouseOrderDetailEntity> alreadyOutWarehouseOrderDetailList = Lists.newArrayList();
        // On an update, the stored copies of this order's own lines are excluded, so their old
        // quantities are not counted twice next to the incoming values. A new order, with a null
        // or zero id, keeps all stored lines.
        if (entity.getId() != null && entity.getId() != 0) {
            Set<Long> detailIds = entity.getOutWarehouseOrderDetailList().stream().map(BaseEntity::getId).collect(Collectors.toSet());
            for (OutWarehouseOrderDetailEntity detailEntity : outWarehouseOrderDetailEntityList) {
                if (!detailIds.contains(detailEntity.getId())) {
                    alreadyOutWarehouseOrderDetailList.add(detailEntity);
                }
            }
        } else {
            alreadyOutWarehouseOrderDetailList.addAll(outWarehouseOrderDetailEntityList);
        }
        // The incoming lines are added last, so each receive line's total covers other orders plus
        // this order's new quantities.
        alreadyOutWarehouseOrderDetailList.addAll(entity.getOutWarehouseOrderDetailList());

        // Totals the outbound quantity per receive line. With other orders at 6 and this order at
        // 5 on one line, the total is 11.
        Map<Long, BigDecimal> longBigDecimalMap = alreadyOutWarehouseOrderDetailList.stream().collect(Collectors.groupingBy(OutWarehouseOrderDetailEntity::getSourceDetailId, Collectors.reducing(BigDecimal.ZERO, OutWarehouseOrderDetailEntity::getOutNewNum, BigDecimal::add)));
        // 出库数量不能超过领用数量
        for (OutWarehouseOrderDetailEntity detailEntity : entity.getOutWarehouseOrderDetailList()) {
            BigDecimal countNum = longBigDecimalMap.get(detailEntity.getSourceDetailId());
            // A line fails when its quantity is below the combined total. A received 10 against a
            // total of 11 returns an error response before anything is saved.
            if (detailEntity.getNum().subtract(countNum).compareTo(BigDecimal.ZERO) < 0) {
                return CommonResponse.error(-1, "出库数量超过领用数量");
            }
        }
        // 出库数量+已出库数量不能大于领用数
        List<OutWarehouseOrderDetailVO> receiveDetail = getReceiveDetail(String.valueOf(saveOrUpdateVO.getPromaterialId()));
        Map<Long, OutWarehouseOrderDetailVO> collect = receiveDetail.stream()
                .collect(Collectors.toMap(OutWarehouseOrderDetailVO::getCheckDetailId, a -> a, (v1, v2) -> v1));

        // 本次出库数量
        BigDecimal newCountOutNum = new BigDecimal(0);
        // 已经出库数量
        BigDecimal oldCountOutNum = new BigDecimal(0);
        // All three figures in this check are read from the receive-line view. The incoming line's
        // own quantity only feeds the running `newCountOutNum`, which sums every incoming line
        // whether or not it matched a receive line.
        for (OutWarehouseOrderDetailVO vo : detailList) {
            if (collect.containsKey(vo.getCheckDetailId())) {
                OutWarehouseOrderDetailVO detailVO = collect.get(vo.getCheckDetailId());

                BigDecimal outNewNum = detailVO.getOutNewNum();
                BigDecimal num = detailVO.getNum();
                BigDecimal alreadyNum = detailVO.getAlreadyNum();
                logger.info("outNewNum: " + outNewNum + " num:" + num + " alreadyNum:" + alreadyNum);
                if (alreadyNum.add(outNewNum).subtract(num).compareTo(BigDecimal.ZERO) > 0) {
                    return CommonResponse.error(-1, "出库数量+已出库数量大于领用数");
                }
            }
            newCountOutNum = newCountOutNum.add(vo.getOutNewNum());
        }
        // 编码生成
        if (entity.getId() == null || entity.getId() == 0) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        } else {
            // On an update, the previously stored quantities of the incoming lines are summed
            // here. This read must happen before `super.saveOrUpdate` overwrites those rows.
            List<Long> detailIds = detailList.stream().map(BaseVO::getId).collect(Collectors.toList());
            List<OutWarehouseOrderDetailEntity> outWarehouseOrderDetailList = service.list(new QueryWrapper<OutWarehouseOrderDetailEntity>().in("id", detailIds));
            for (OutWarehouseOrderDetailEntity detailEntity : outWarehouseOrderDetailList) {
                oldCountOutNum = oldCountOutNum.add(detailEntity.getOutNewNum());
            }
        }

        // Saves the header, and its detail lines through the base implementation, before the issue
        // record's total is adjusted.
        super.saveOrUpdate(entity, false);
        // 更改总数
        OutStoreEntity outStoreEntity = outStoreMapper.selectById(entity.getPromaterialId());
        // 更改出库单关联出库数量
        outStoreEntity.setAlreadyOutNum(outStoreEntity.getAlreadyOutNum().add(newCountOutNum.subtract(oldCountOutNum)));
        outStoreMapper.updateById(outStoreEntity);

        OutWarehouseOrderVO vo = BeanMapper.map(entity, OutWarehouseOrderVO.class);
        List<OutWarehouseOrderDetailVO> outWarehouseOrderDetailList = vo.getOutWarehouseOrderDetailList();
        // Each returned line reports the total computed above for its receive line. That figure
        // includes this order's own quantities.
        outWarehouseOrderDetailList.forEach(r -> r.setAlreadyNum(longBigDecimalMap.get(r.getSourceDetailId())));
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @Override
    public List<Long> checkIsBill(Long id) {
        // Returns whatever ids the mapper's query yields for the given id.
        return outWarehouseOrderMapper.checkIsBill(id);
    }

    @Override
    public boolean checkIsAudit(Long orgId, String approveTime) {
        // True when the mapper counts at least one matching row for this org and approval time,
        // and false for a count of zero.
        Integer num = outWarehouseOrderMapper.checkIsAudit(orgId, approveTime);
        return num > 0 ? true : false;
    }
}
