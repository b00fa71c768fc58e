/*
 * Saves a tender template header together with its detail rows and reads it back with the details
 * reshaped for the client. insertOrUpdate clears the retender flag held by stored templates of the
 * same type and gives new headers a bill code. It then saves the header, links the details to
 * their parents through client-side tid/tpid keys, batch-saves them and ends with queryDetail.
 * queryDetail turns the stored parent ids back into tid/tpid strings before building the tree.
 */
package com.lorlalio.business.tender.template.service.impl;

import com.lorlalio.business.tender.template.bean.TemplateTenderDetailEntity;
import com.lorlalio.business.tender.template.bean.TemplateTenderEntity;
import com.lorlalio.business.tender.template.mapper.TemplateTenderMapper;
import com.lorlalio.business.tender.template.service.ITemplateTenderDetailService;
import com.lorlalio.business.tender.template.service.ITemplateTenderService;
import com.lorlalio.business.tender.template.vo.TemplateTenderDetailVO;
import com.lorlalio.business.tender.template.vo.TemplateTenderVO;
import com.lorlalio.business.tender.util.TreeNodeBUtil;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.CollectionUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("templateTenderService")
public class TemplateTenderServiceImpl extends BaseServiceImpl<TemplateTenderMapper, TemplateTenderEntity> implements ITemplateTenderService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * The rule key that is sent, together with the tenant id and the VO, to the bill code service.
     */
    private static final String BILL_CODE = "template-tender-code";

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private ITemplateTenderDetailService tenderDetailService;

    /**
     * The class's own service bean, used for every header query, update and save below instead of
     * inherited calls on this.
     */
    @Autowired
    private ITemplateTenderService service;

    /**
     * retenderFlag is unboxed immediately, so it must not be null. The result is the queryDetail
     * view of the saved id, not the input.
     */
    @Override
    public TemplateTenderVO insertOrUpdate(TemplateTenderVO saveOrUpdateVO) {
        Boolean retenderFlag = saveOrUpdateVO.getRetenderFlag();
        if (retenderFlag) {
            Integer tenderType = saveOrUpdateVO.getTenderType();
            // If the incoming template is flagged, a stored template of the same tender type that
            // already holds the flag has it set to false, so that the type keeps a single flagged
            // template; one() expects at most one such row.
            TemplateTenderEntity templateTenderEntity = service.lambdaQuery()
                    .eq(TemplateTenderEntity::getTenderType, tenderType)
                    .eq(TemplateTenderEntity::getRetenderFlag, retenderFlag)
                    .one();
            if (templateTenderEntity != null) {
                service.lambdaUpdate().eq(BaseEntity::getId, templateTenderEntity.getId()).set(TemplateTenderEntity::getRetenderFlag, false).update();
            }
        }
        TemplateTenderEntity entity = BeanMapper.map(saveOrUpdateVO, TemplateTenderEntity.class);
        // An id of null or 0 marks a new template. Only new templates get a bill code, and updates
        // keep whatever code the VO carries.
        if (entity.getId() == null || entity.getId() == 0) {
            if (retenderFlag) {
                Integer tenderType = saveOrUpdateVO.getTenderType();
                TemplateTenderEntity templateTenderEntity = service.lambdaQuery()
                        .eq(TemplateTenderEntity::getTenderType, tenderType)
                        .eq(TemplateTenderEntity::getRetenderFlag, retenderFlag)
                        .one();
                if (templateTenderEntity != null) {
                    service.lambdaUpdate().eq(BaseEntity::getId, templateTenderEntity.getId()).set(TemplateTenderEntity::getRetenderFlag, false).update();
                }
            }
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // On a failed response the header and details are not written, but the flag cleared
            // above is not restored here.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        // The header is saved first, so entity.getId() holds the id that the final queryDetail
        // call needs.
        service.saveOrUpdateNoES(entity);
        List<TemplateTenderDetailEntity> detailList = entity.getTemplateTenderDetailList();
        if (CollectionUtils.isNotEmpty(detailList)) {
            // Each tid is mapped to the row id as it stands before the batch save. If two rows
            // share a tid, the last id wins.
            Map<String, Long> idMap = new HashMap<>();
            for (TemplateTenderDetailEntity cdEntity : detailList) {
                idMap.put(cdEntity.getTid(), cdEntity.getId());
            }
            for (TemplateTenderDetailEntity cdEntity : detailList) {
                // A non-empty tpid resolves to the id of the row with that tid. For example, a
                // parent with tid "r1" and id 15 gives its child parentId 15. An unknown tpid, or
                // a parent whose id is still null, gives null.
                if (StringUtils.isNotEmpty(cdEntity.getTpid())) {
                    cdEntity.setParentId(idMap.get(cdEntity.getTpid()));
                }
            }
            this.tenderDetailService.saveOrUpdateBatch(detailList);
        }
        return queryDetail(entity.getId());
    }

    @Override
    public TemplateTenderVO queryDetail(Long id) {
        TemplateTenderEntity entity = service.selectById(id);
        TemplateTenderVO vo = BeanMapper.map(entity, TemplateTenderVO.class);
        List<TemplateTenderDetailVO> templateTenderDetailList = vo.getTemplateTenderDetailList();
        if (CollectionUtil.isNotEmpty(templateTenderDetailList)) {
            for (TemplateTenderDetailVO cdEntity : templateTenderDetailList) {
                // Every row needs a non-null id here. The tpid is the parent id as text, or ""
                // when the parent id is null, 0 or negative. For example, 12 gives "12" and 0
                // gives "", which matches the empty-tpid root case in insertOrUpdate.
                cdEntity.setTid(cdEntity.getId().toString());
                cdEntity.setTpid(cdEntity.getParentId() != null && cdEntity.getParentId() > 0L ? cdEntity.getParentId().toString() : "");
                cdEntity.setRowState("edit");
            }
            // The flat list, now carrying tid and tpid, is replaced by whatever
            // TreeNodeBUtil.buildTree returns.
            vo.setTemplateTenderDetailList(TreeNodeBUtil.buildTree(templateTenderDetailList));
        }
        return vo;
    }

    /**
     * 按明细序号（如 1.2.3）逐级数值比较排序
     */
    private List<TemplateTenderDetailVO> entryListToVoWithSort(List<TemplateTenderDetailEntity> detailEntities) {
        List<TemplateTenderDetailVO> detailVOList = BeanMapper.mapList(detailEntities, TemplateTenderDetailVO.class);
        detailVOList.sort((o1, o2) -> {
            String[] preArrs = o1.getDetailIndex().split("\\.");
            String[] sufArrs = o2.getDetailIndex().split("\\.");
            // The comparison runs to the longer index, and a missing segment counts as 0, so "1.2"
            // equals "1.2.0" and sorts before "1.2.1".
            int len = preArrs.length > sufArrs.length ? preArrs.length : sufArrs.length;
            for (int i = 0; i < len; i++) {
                int preNum = 0, sufNum = 0;
                if (i < preArrs.length) {
                    // A null detailIndex or a non-numeric segment throws during the sort.
                    preNum = Integer.parseInt(preArrs[i]);
                }
                if (i < sufArrs.length) {
                    sufNum = Integer.parseInt(sufArrs[i]);
                }
                // The first segment that differs decides the order. For example, "1.9" sorts
                // before "1.10" because 9 < 10, whereas plain string order would put "1.10" first.
                if (preNum > sufNum) {
                    return 1;
                } else if (preNum < sufNum) {
                    return -1;
                }
            }
            return 0;
        });
        return detailVOList;
    }

    /**
     * Flattens a tree of maps depth first, appending each node's descendants before the node
     * itself. The "children" value must be a list of maps.
     */
    private void treeToList(List<Map<String, Object>> list, List<TemplateTenderDetailEntity> entities) {
        for (Map<String, Object> ypd : list) {
            if (ypd.get("children") != null) {
                treeToList((List<Map<String, Object>>) ypd.get("children"), entities);
            }
            entities.add(BeanMapper.map(ypd, TemplateTenderDetailEntity.class));
        }
    }

    /**
     * Writes path labels into each node in place and returns the same list. structCode joins the
     * codes from the root with "&&", nodeLevel counts those segments, and innerCode joins the ids
     * with "|". For example, a root with code "A" and id 1 whose child has code "B" and id 7 gives
     * the child "A&&B", level 2 and "1|7".
     */
    private List<Map<String, Object>> creatCode(List<Map<String, Object>> list, String structCode, String innerCode) {
        for (Map<String, Object> ypd : list) {
            if (StringUtils.isNotEmpty(structCode)) {
                ypd.put("structCode", structCode + "&&" + ypd.get("code"));
            } else {
                ypd.put("structCode", ypd.get("code"));
            }
            int length = ypd.get("structCode").toString().split("&&").length;
            ypd.put("nodeLevel", length);
            if (StringUtils.isNotEmpty(innerCode)) {
                ypd.put("innerCode", innerCode + "|" + ypd.get("id"));
            } else {
                ypd.put("innerCode", ypd.get("id"));
            }
            // Any non-null children value, even an empty list, makes leafFlag false. The node's
            // own structCode and innerCode become the prefixes for its children.
            if (ypd.get("children") != null) {
                List<Map<String, Object>> child = creatCode((List<Map<String, Object>>) ypd.get("children"),
                        ypd.get("structCode").toString(), ypd.get("innerCode").toString());
                ypd.put("children", child);
                ypd.put("leafFlag", false);
            } else {
                ypd.put("leafFlag", true);
            }
        }
        return list;
    }

}
