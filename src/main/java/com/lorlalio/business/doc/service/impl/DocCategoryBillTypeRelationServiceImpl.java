/*
 * Spring service for folder-to-bill-type links. The save and delete methods convert caller VOs and
 * hand them to the inherited MyBatis-Plus batch calls, then return a fixed success message. The
 * query method returns the current tenant's links for a single bill type code.
 */
package com.lorlalio.business.doc.service.impl;

import com.lorlalio.business.doc.bean.DocCategoryBillTypeRelationEntity;
import com.lorlalio.business.doc.mapper.DocCategoryBillTypeRelationMapper;
import com.lorlalio.business.doc.service.IDocCategoryBillTypeRelationService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.doc.vo.DocCategoryBillTypeRelationVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;
import java.util.stream.Collectors;
import org.springframework.stereotype.Service;

/**
 * 文档文件夹对应的单据类型
 */
@Service("docCategoryBillTypeRelationService")
public class DocCategoryBillTypeRelationServiceImpl extends BaseServiceImpl<DocCategoryBillTypeRelationMapper, DocCategoryBillTypeRelationEntity> implements IDocCategoryBillTypeRelationService {

    @Override
    public CommonResponse<String> saveDocCategoryBillType(List<DocCategoryBillTypeRelationVO> voList) {
        // Copies each VO to an entity by property name, so an id present on a VO is carried over.
        List<DocCategoryBillTypeRelationEntity> entities = BeanMapper.mapList(voList, DocCategoryBillTypeRelationEntity.class);
        // Uses the list size as the batch size, so everything goes in one batch. Under
        // MyBatis-Plus saveOrUpdate rules, a row with a null id is inserted, and a row whose id
        // already exists is updated.
        saveOrUpdateBatch(entities, entities.size());
        return CommonResponse.success("保存成功！");
    }

    @Override
    public CommonResponse<String> deleteDocCategoryBillType(List<DocCategoryBillTypeRelationVO> voList) {
        // Only each VO's id is used; the other fields are ignored when deleting.
        removeByIds(voList.stream().map(BaseVO::getId).collect(Collectors.toList()));
        return CommonResponse.success("删除成功！");
    }

    @Override
    public List<DocCategoryBillTypeRelationEntity> queryBillTypeIdList(String billType) {
        // Restricts the rows to the tenant from the current invocation context, so links in other
        // tenants with the same code are never returned. The result is full entities, not just
        // ids.
        return list(new LambdaQueryWrapper<DocCategoryBillTypeRelationEntity>()
                .eq(DocCategoryBillTypeRelationEntity::getTenantId, InvocationInfoProxy.getTenantid())
                .eq(DocCategoryBillTypeRelationEntity::getBillTypeCode, billType));
    }
}
