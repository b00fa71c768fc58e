/*
 * Adds five operations on report data to the inherited CRUD; four of them take a contract and a
 * projectId, and three return SubpackagetotalVO rows or strings.
 */
package com.lorlalio.business.bedget.service;

import com.lorlalio.business.bedget.bean.SubpackagetotalEntity;
import com.lorlalio.business.bedget.vo.SubpackagetotalVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import com.baomidou.mybatisplus.core.metadata.IPage;

import java.util.List;

/**
 * The service of the labour subpackage budget total: CRUD from IBaseService, and its report
 * snapshots in the search index.
 */
public interface ISubpackagetotalService extends IBaseService<SubpackagetotalEntity> {

    /**
     * Takes no arguments and answers with a String payload.
     */
    CommonResponse<String> saveSnapshotData();

    /**
     * Also answers with a String, given a report name.
     */
    CommonResponse<String> saveESData(String reportName, String contract, String projectId);

    /**
     * Paged read filtered by a report item and a month, both passed as strings.
     */
    IPage<SubpackagetotalVO> queryEsByPage(QueryParam param, String reportItem, String monthQuery, String contract, String projectId);

    List<String> queryEsSnap(String snapShotTime, String contract, String projectId);

    /**
     * Paged like queryEsByPage, but without the item and month filters.
     */
    IPage<SubpackagetotalVO> selectEsList(QueryParam param, String contract, String projectId);

}
