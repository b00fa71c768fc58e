/*
 * Handles workflow hooks for a bill that stores materials and sends them straight out: approval
 * turns the in-store bill into a linked out-store bill, and revoking approval undoes it. On
 * approval the InstoreEntity is loaded and each material line is marked STORED. Each line is then
 * copied into an OutStoreSubEntity marked USED, with links back to the source bill and line. Cost
 * processing runs, the in-store bill is saved, and a header mapped from it is saved as an
 * out-store bill tied by straightInId. On revoke, a quote check and a search for pickReturn lines
 * that reference the generated out-store bills come first; then line states reset, relationFlag is
 * cleared and those out-store bills are removed. processCostState is the switch both paths share.
 */
package com.lorlalio.business.material.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.material.bean.InstoreEntity;
import com.lorlalio.business.material.bean.InstoreMaterialEntity;
import com.lorlalio.business.material.bean.OutStoreEntity;
import com.lorlalio.business.material.bean.OutStoreSubEntity;
import com.lorlalio.business.material.pub.MaterialStoreState;
import com.lorlalio.business.material.pub.MaterialStoreType;
import com.lorlalio.business.material.service.IInstoreService;
import com.lorlalio.business.material.service.IOutStoreService;
import com.lorlalio.business.material.service.IUseApplyService;
import com.lorlalio.business.material.vo.InstoreMaterialVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("straightInout")
public class StraightInoutBpmService implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    private static final String OUT_STORE_BILL_CODE = "ZYDX_MATERIAL-OUTSTORE";

    @Autowired
    IInstoreService iInstoreService;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    IOutStoreService iOutStoreService;
    @Autowired
    private InstoreMaterialService instoreMaterialService;
    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    IUseApplyService useApplyService;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("审批通过后的回调开始-------------------billId：{}，state：{}，billTypeCode：{}", billId, state, billTypeCode);
        InstoreEntity entity = iInstoreService.selectById(billId);
        // A missing bill returns an error before anything is changed or saved.
        if (entity == null) { return CommonResponse.error("没有找到相关入库单！");
        }
        logger.info("审批通过后的回调，修改InstoreEntity状态------" + entity.getBillState());
        //需要把直接入库单入库的材料生成到直接出库单
        List<OutStoreSubEntity> outStoreSubEntities =new ArrayList<>();
        // With no material lines no sub lines are built, but the in-store save and the out-store
        // bill below still happen, the latter with an empty list.
        if(!ListUtil.isEmpty(entity.getInstoreMaterialList())){
            OutStoreSubEntity subEntity = new OutStoreSubEntity();
            for (InstoreMaterialEntity sub : entity.getInstoreMaterialList()){
                //直接入库单材料出库
                sub.setStoreState(MaterialStoreState.STORED.getCode());
                subEntity = BeanMapper.map(sub,OutStoreSubEntity.class);
                subEntity.setStoreState(MaterialStoreState.USED.getCode());
                // Cleared so the out-store line does not carry the in-store line's id into its
                // save.
                subEntity.setId(null);
                // The whole in-store quantity of the line goes out, so a line with 5 in gives 5
                // out.
                subEntity.setOutStoreNumber(sub.getInstoreNumber());
                subEntity.setSourceMainId(entity.getId()); //直接入库id
                subEntity.setSourceSubId(sub.getId()); //直接入库子表Id
                subEntity.setStoreType(MaterialStoreType.STRAIGHT_OUT_STORE.getCode()); //直接出库
                subEntity.setOutDate(entity.getInstoreDate());
                subEntity.setInstallFlag(0);
                outStoreSubEntities.add(subEntity);
            }
        }
        // Flag 1 selects processCost; it runs before the save so any change it makes to entity is
        // stored with the new line states.
        processCostState(entity,1);
        iInstoreService.saveOrUpdate(entity,false);
        //保存出库数据
        OutStoreEntity outentity = BeanMapper.map(entity,OutStoreEntity.class);

        // This link is what afterAbstainingProcessor queries as straight_in_id to find and remove
        // the generated out-store bill.
        outentity.setStraightInId(entity.getId());
        // Cleared because the header was mapped from the in-store bill and would otherwise carry
        // its id.
        outentity.setId(null);
        outentity.setOutStoreSubEntities(outStoreSubEntities);
        outentity.setOutDate(entity.getInstoreDate());  //出库日期
        outentity.setOutMoney(entity.getTotalAmount());  //出库金额
        outentity.setOutNum(entity.getTotalCount());    //出库数量
        outentity.setMaterialNames(entity.getMaterialName());   //材料名称
        outentity.setStoreType(MaterialStoreType.STRAIGHT_OUT_STORE.getCode());    //直接出库
        outentity.setSupplierId(entity.getLabourArmyId());  //供应商id
        outentity.setSupplierName(entity.getLabourArmy());  //供应商

        logger.info("直入直出 保存 出库单详情--------------->outentity.getBillState(){}",outentity.getBillState());
        iOutStoreService.saveOrUpdate(outentity,false);

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("弃审后的回调开始-------------------");
        InstoreEntity entity =iInstoreService.selectById(billId);
        if(entity == null){
            // A missing bill is refused before any check or change.
            return CommonResponse.error("没有找到相关入库单！");
        }

        //校验单据是否引用
        CommonResponse<String> resp = billTypeApi.checkQuote(billTypeCode, billId);
        //是否能弃审 可弃审返回true
        if(!resp.isSuccess()){
            // A failed quote check aborts with that check's message before anything is changed.
            logger.info("直入直出单据【billId-{}】,【billTypeCode-{}】执行撤回操作校验结束，未通过校验，原因：{}",
                    billId, billTypeCode, resp.getMsg());
            return CommonResponse.error(resp.getMsg());
        }
        //是否有被引用生成的单据
        // 查询出库单表主表中的straight_in_id 为billId的单据  又生成出库单的id的集合
        QueryWrapper<OutStoreEntity> queryWrapper = new QueryWrapper<>();
        // Finds every out-store bill generated from this in-store bill on approval.
        queryWrapper.eq("straight_in_id",billId);
        List<OutStoreEntity> vos = iOutStoreService.list(queryWrapper);
        List<Long> outStoreIds = vos.stream().map(BaseEntity::getId).collect(Collectors.toList());

        //领料退库引用
        QueryWrapper<InstoreMaterialEntity> wrapper = new QueryWrapper<>();
        // A downstream reference counts only for rows with dr equal to 0 and source type
        // pickReturn that point at one of those out-store bills.
        wrapper.eq("dr",0);
        wrapper.eq("source_type","pickReturn");
        wrapper.in("source_main_id",outStoreIds);
        List<InstoreMaterialVO> pickReturn = instoreMaterialService.querylist(wrapper);
        // Any such line blocks the revoke; a null or empty result lets it go on.
        if(pickReturn != null && pickReturn.size()>0){
            return  CommonResponse.error("该单据已被下游单据（领料退库引用）");
        }
        //先校验，再修改
        if(!ListUtil.isEmpty(entity.getInstoreMaterialList())){
            entity.getInstoreMaterialList().forEach(sub -> {
                // Lines go back to STORING, undoing the STORED state set on approval.
                sub.setStoreState(MaterialStoreState.STORING.getCode());
            });
        }
        // Flag 0 skips processCost and only sets relationFlag to "0" before the save.
        processCostState(entity,0);
        iInstoreService.saveOrUpdate(entity,false);
        logger.info("删除出库数据--------");
        // Removed only after the in-store bill is saved, and every out-store bill found above is
        // deleted in this one call.
        iOutStoreService.removeByIds(outStoreIds,true);
        logger.info("删除出库数据成功--------");
        return CommonResponse.success();
    }

    /**
     * Only a process of 1 runs processCost; any other value, 0 included, sets relationFlag to "0".
     * A null process throws NullPointerException, since comparing an Integer with 1 unboxes it.
     */
    public void processCostState(InstoreEntity entity,Integer process){
        if(process == 1){
            iInstoreService.processCost(entity);
        }else{
            entity.setRelationFlag("0");
        }
    }

}
