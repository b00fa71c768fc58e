package com.lorlalio.business.tender.sub.mapper;

import com.lorlalio.business.tender.sub.bean.SubDocumentSellEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * C30发售公告 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SubDocumentSellMapper extends BaseCrudMapper<SubDocumentSellEntity> {
    /**
     * Has no annotation, so its bound statement must refer to the parameter by the name
     * documentId.
     */
    List<SubDocumentSellEntity> selectMaterialType(@Param("documentId") Long documentId);
}
