/*
 * MyBatis mapper for DcDrwgrpInfoEntity, adding list, page and code lookups to the inherited CRUD
 * methods.
 */
package com.lorlalio.business.dc.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.dc.bean.DcDrwgrpInfoEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 图纸册 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface DcDrwgrpInfoMapper extends BaseCrudMapper<DcDrwgrpInfoEntity> {

    /**
     * Binds the input list as dcDrwgrpInfoEntityList.
     */
    List<DcDrwgrpInfoEntity> checkDcDrwgrpInfoEntityList(@Param("dcDrwgrpInfoEntityList") List<DcDrwgrpInfoEntity> dcDrwgrpInfoEntityList);
    List<DcDrwgrpInfoEntity> page(List<String> list, IPage<DcDrwgrpInfoEntity> dcDrwgrpInfoEntityIPage);

    /**
     * Bound names keep underscores, drwgrp_code and draw_code, unlike the Java parameter names.
     */
    List<DcDrwgrpInfoEntity> queryIdsDr(@Param("drwgrp_code") String drwgrpCode, @Param("draw_code") String drawCode);

    /**
     * Binds projectId and codeList by name.
     */
    List<DcDrwgrpInfoEntity> queryListByProjectAndCodes(@Param("projectId") Long projectId, @Param("codeList") List<String> codeList);

}
