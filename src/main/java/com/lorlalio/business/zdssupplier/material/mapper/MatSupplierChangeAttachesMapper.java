package com.lorlalio.business.zdssupplier.material.mapper;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierChangeAttachesEntity;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierChangeAttachesVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 供货商变更申请附件 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface MatSupplierChangeAttachesMapper extends BaseCrudMapper<MatSupplierChangeAttachesEntity> {

    /**
     * The parameter is bound as "changeId", so the mapped statement must use that name; rows come
     * back as VOs, not entities.
     */
    List<MatSupplierChangeAttachesVO> getDeledRecord(@Param("changeId") Long changeId);
}
